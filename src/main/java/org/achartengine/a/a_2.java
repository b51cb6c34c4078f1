package org.achartengine.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.List;

/**
 * An abstract chart base that draws the legend, labels, clipped paths and the background.
 * Extension classes implement the chart drawing and the legend shapes.
 */
public abstract class a_2 implements Serializable {
  /**
   * Returns whether the value cannot be drawn: NaN, infinite or Double.MAX_VALUE.
   * 
   * @param value a value
   * @return true if the value cannot be drawn
   */
  public boolean a(double value) {
    // Double.MAX_VALUE is treated like NaN, as a value with nothing to draw.
    return Double.isNaN(value) || Double.isInfinite(value) || value == Double.MAX_VALUE;
  }

  /**
   * Returns whether the renderer has a vertical orientation.
   * 
   * @return true for a vertically oriented renderer
   */
  public boolean a(org.achartengine.c.b renderer) {
    // Only x-y renderers carry an orientation; any other renderer counts as not vertical.
    return renderer instanceof org.achartengine.renderer.XYMultipleSeriesRenderer
        && ((org.achartengine.renderer.XYMultipleSeriesRenderer) renderer).I() == org.achartengine.c.e.VERTICAL;
  }

  /**
   * The legend reserves this value for series i as the shape's width before that series' title.
   */
  public abstract int a(int start);

  /**
   * Draws the chart.
   * 
   * @param canvas the canvas to paint to
   * @param left the left position
   * @param top the top position
   * @param width the width
   * @param height the height
   * @param paint the paint to be used for drawing
   */
  public abstract void a(Canvas canvas, int left, int top, int width, int height, Paint paint);

  /**
   * Draws the legend shape of a series.
   * 
   * @param canvas the canvas to paint to
   * @param renderer the series renderer
   * @param x the x position
   * @param y the y position
   * @param seriesIndex the series index
   * @param paint the paint to be used for drawing
   */
  public abstract void a(Canvas canvas, org.achartengine.c.c renderer, float x, float y, int seriesIndex,
      Paint paint);

  /**
   * Returns the object found at the given point; none by default.
   * 
   * @param point the point
   * @return null
   */
  public org.achartengine.b.c a(org.achartengine.b.b point) {
    return null;
  }

  /**
   * Returns the legend size: the renderer's size, the default when the legend is shown without a
   * size, or a size derived from the label text size when only labels are shown.
   */
  protected int a(org.achartengine.c.b renderer, int defaultCount, float scale) {
    // In the label-only case, h() = 12 and scale 0 give 12 * 4 / 3 = 16.
    int labels = renderer.D();
    if (renderer.n() && labels == 0) {
      labels = defaultCount;
    }
    if (!renderer.n() && renderer.j()) {
      labels = (int) (renderer.h() * 4.0F / 3.0F + scale);
    }
    return labels;
  }

  /**
   * Formats a value: with the given format if any, else as a whole number when it has no fraction.
   */
  protected String a(NumberFormat format, double value) {
    if (format != null) {
      return format.format(value);
    }
    // 3.0 prints as "3" and 3.5 as "3.5". Values beyond the long range never equal their rounding
    // and print as doubles.
    return value == Math.round(value) ? "" + Math.round(value) : "" + value;
  }

  /**
   * Draws the legend.
   * 
   * @param canvas the canvas to paint to
   * @param renderer the renderer
   * @param titles the titles to display
   * @param left the left position of the legend
   * @param right the right position of the legend
   * @param legendTop the top position of the chart
   * @param width the width of the chart
   * @param height the height of the chart
   * @param legendSize the size reserved for the legend
   * @param paint the paint to be used for drawing
   * @param calcIntervals if true, only the size is computed and nothing is drawn
   * @return the legend height
   */
  protected int a(Canvas canvas, org.achartengine.c.b renderer, String[] titles, int left,
      int right, int legendTop, int width, int height, int legendSize,
      Paint paint, boolean calcIntervals) {
    // Starts at 32 and grows by one text size per wrapped row, and the return adds one more. For
    // example, size 15 with two rows gives 32 + 15 + 15 = 62.
    float size = 32;
    if (renderer.n()) {
      float currentX = left;
      // The first row's baseline sits 32 below the top of the area reserved for the legend.
      float currentY = legendTop + height - legendSize + 32;
      paint.setTextAlign(Align.LEFT);
      paint.setTextSize(renderer.s());
      // Items past the shorter of titles and renderer.c() are not drawn.
      int sLength = Math.min(titles.length, renderer.c());
      for (int i = 0; i < sLength; i++) {
        org.achartengine.c.c r = renderer.getSeriesRendererAt(i);
        float[] widths;
        float extraW = a(i);
        if (r.m()) {
          String text = titles[i];
          // r.a() is used as the color only when titles.length equals renderer.c(); otherwise
          // every title is light gray.
          if (titles.length == renderer.c()) {
            paint.setColor(r.a());
          } else {
            paint.setColor(Color.LTGRAY);
          }
          widths = new float[text.length()];
          paint.getTextWidths(text, widths);
          float sum = 0;
          for (float value : widths) {
            sum += value;
          }
          // Item width is 10 of padding plus the shape and text widths. The text itself starts at
          // the shape width + 5.
          float extra = 10 + extraW + sum;
          float currentWidth = currentX + extra;
          // The first item never wraps, so an overlong first title is cut rather than moved to a
          // new row.
          if (i > 0 && a(currentWidth, renderer, right, width)) {
            currentX = left;
            currentY += renderer.s();
            size += renderer.s();
            currentWidth = currentX + extra;
          }
          // If the item is still too wide after wrapping, the text is cut to the space left and
          // "..." is appended.
          if (a(currentWidth, renderer, right, width)) {
            float diff = right - currentX - extraW - 10;
            if (a(renderer)) {
              diff = width - currentX - extraW - 10;
            }
            int nr = paint.breakText(text, true, diff, widths);
            text = text.substring(0, nr) + "...";
          }
          if (!calcIntervals) {
            a(canvas, r, currentX, currentY, i, paint);
            a(canvas, text, currentX + extraW + 5, currentY + 5, paint);
          }
          currentX += extra;
        }
      }
    }
    return Math.round(renderer.s() + size);
  }

  /**
   * Returns whether a legend item ending at the given position exceeds the available width.
   */
  protected boolean a(float currentWidth, org.achartengine.c.b renderer, int right, int width) {
    // Vertical charts measure against the full chart width instead of the right edge.
    boolean exceed = currentWidth > right;
    if (a(renderer)) {
      exceed = currentWidth > width;
    }
    return exceed;
  }

  /**
   * Draws a text on the canvas using the specified labelsPaint.
   * 
   * @param canvas the canvas to paint to
   * @param text the text to draw
   * @param x the x value of the text
   * @param y the y value of the text
   * @param paint the paint to be used for drawing
   */
  protected void a(Canvas canvas, String text, float x, float y, Paint paint) {
    if (text != null) {
      String[] lines = text.split("\n");
      Rect bound = new Rect();
      int space = 0;
      for (int i = 0; i < lines.length; i++) {
        canvas.drawText(lines[i], x, y + space, paint);
        paint.getTextBounds(lines[i], 0, lines[i].length(), bound);
        // Each following line sits its predecessor's bound height plus 5 lower.
        space += bound.height() + 5;
      }
    }
  }

  /**
   * Shortens the text with "..." until it fits into the given width.
   */
  private String a(String text, float width, Paint paint) {
    int length = text.length();
    int end = 0;
    String result = text;
    // One character is dropped per pass. If nothing fits, only "..." is returned, even when that
    // is wider than width.
    while (paint.measureText(result) > width && end < length) {
      end++;
      result = text.substring(0, length - end) + "...";
    }
    if (end == length) {
      return "...";
    }
    return result;
  }

  /**
   * Draws a label outside a slice, moving it down past the labels already drawn.
   * 
   * @param canvas the canvas to paint to
   * @param labelText the label text
   * @param renderer the renderer
   * @param labelBounds the bounds of the labels already drawn
   * @param centerX the x of the center
   * @param centerY the y of the center
   * @param shortRadius the radius where the label line starts
   * @param longRadius the radius where the label line ends
   * @param currentAngle the start angle of the slice
   * @param angle the angle of the slice
   * @param left the left limit for the label
   * @param right the right limit for the label
   * @param color the label color
   * @param paint the paint to be used for drawing
   * @param line whether to draw the label line and avoid overlapping labels
   * @param display whether to draw the label regardless of the renderer
   */
  protected void a(Canvas canvas, String labelText, org.achartengine.c.b renderer, List labelBounds,
      int centerX, int centerY, float shortRadius, float longRadius, float currentAngle, float angle,
      int left, int right, int color, Paint paint, boolean line, boolean display) {
    if (renderer.j() || display) {
      paint.setColor(color);
      // Points along the slice's middle angle. With canvas y pointing down, 0 degrees points right
      // and 90 points straight below the center.
      double angleRadians = Math.toRadians(90.0F - (angle / 2.0F + currentAngle));
      double sin = Math.sin(angleRadians);
      double cos = Math.cos(angleRadians);
      int x1 = Math.round((float) centerX + (float) (shortRadius * sin));
      int y1 = Math.round((float) centerY + (float) (shortRadius * cos));
      int x2 = Math.round((float) (sin * longRadius) + centerX);
      int y2 = Math.round((float) (cos * longRadius) + centerY);
      float size = renderer.h();
      float extra = Math.max(size / 2.0F, 10.0F);
      paint.setTextAlign(Align.LEFT);
      // Labels left of the center are right-aligned and shifted left by extra.
      if (x1 > x2) {
        extra = -extra;
        paint.setTextAlign(Align.RIGHT);
      }
      float xLabel = x2 + extra;
      float yLabel = y2;
      // The text is shortened to fit the space between the label and the left or right limit.
      String text = a(labelText, x1 > x2 ? xLabel - left : right - xLabel, paint);
      float widthLabel = paint.measureText(text);
      boolean okBounds = false;
      // Moves the label down to the bottom of each label it overlaps until it overlaps none. This
      // happens only when line is true.
      while (!okBounds && line) {
        boolean intersects = false;
        int length = labelBounds.size();
        for (int j = 0; j < length && !intersects; j++) {
          RectF prevLabel = (RectF) labelBounds.get(j);
          if (prevLabel.intersects(xLabel, yLabel, xLabel + widthLabel, yLabel + size)) {
            yLabel = Math.max(yLabel, prevLabel.bottom);
            intersects = true;
          }
        }
        okBounds = !intersects;
      }
      if (line) {
        // The leader line meets the vertical middle of the label text.
        int lineY = (int) (yLabel - size / 2.0F);
        canvas.drawLine(x1, y1, x2, lineY, paint);
        canvas.drawLine(x2, lineY, x2 + extra, lineY, paint);
      } else {
        paint.setTextAlign(Align.CENTER);
      }
      canvas.drawText(text, xLabel, yLabel, paint);
      if (line) {
        // Only labels drawn with a line are recorded, so the others never push later labels down.
        labelBounds.add(new RectF(xLabel, yLabel, xLabel + widthLabel, yLabel + size));
      }
    }
  }

  /**
   * Draws the line after clipping the line in the graphical area.
   * 
   * @param canvas the canvas to paint to
   * @param points the array of points to be drawn on the canvas
   * @param paint the paint to be used for drawing
   * @param circular whether to close the path
   */
  protected void a(Canvas canvas, float[] points, Paint paint, boolean circular) {
    Path path = new Path();
    int height = canvas.getHeight();
    int width = canvas.getWidth();
    if (points.length >= 4) {
      float[] results = a(points[0], points[1], points[2], points[3], height, width);
      path.moveTo(results[0], results[1]);
      path.lineTo(results[2], results[3]);
      int length = points.length;
      for (int i = 4; i < length; i += 2) {
        // Segments entirely above or below the canvas are skipped; segments only left or right of
        // it are not.
        if ((points[i - 1] < 0 && points[i + 1] < 0)
            || (points[i - 1] > height && points[i + 1] > height)) {
          continue;
        }
        results = a(points[i - 2], points[i - 1], points[i], points[i + 1], height,
            width);
        // Open paths restart at each clipped start, so skipped segments leave a gap. Circular
        // paths stay joined and close to the unclipped first point.
        if (!circular) {
          path.moveTo(results[0], results[1]);
        }
        path.lineTo(results[2], results[3]);
      }
      if (circular) {
        path.lineTo(points[0], points[1]);
      }
      canvas.drawPath(path, paint);
    }
  }

  /**
   * Draws the line after clipping the line in the graphical area.
   * 
   * @param canvas the canvas to paint to
   * @param points the list of Float coordinates to be drawn on the canvas
   * @param paint the paint to be used for drawing
   * @param circular whether to close the path
   */
  protected void a(Canvas canvas, List points, Paint paint, boolean circular) {
    Path path = new Path();
    int height = canvas.getHeight();
    int width = canvas.getWidth();
    if (points.size() >= 4) {
      float[] results = a((Float) points.get(0), (Float) points.get(1), (Float) points.get(2),
          (Float) points.get(3), height, width);
      path.moveTo(results[0], results[1]);
      path.lineTo(results[2], results[3]);
      int length = points.size();
      for (int i = 4; i < length; i += 2) {
        if (((Float) points.get(i - 1) < 0 && (Float) points.get(i + 1) < 0)
            || ((Float) points.get(i - 1) > height && (Float) points.get(i + 1) > height)) {
          continue;
        }
        results = a((Float) points.get(i - 2), (Float) points.get(i - 1),
            (Float) points.get(i), (Float) points.get(i + 1), height, width);
        if (!circular) {
          path.moveTo(results[0], results[1]);
        }
        path.lineTo(results[2], results[3]);
      }
      if (circular) {
        path.lineTo((Float) points.get(0), (Float) points.get(1));
      }
      canvas.drawPath(path, paint);
    }
  }

  /**
   * Clips a line segment to the drawing area and returns the new start and stop points.
   */
  private static float[] a(float startX, float startY, float stopX, float stopY, int height,
      int width) {
    // In the stopY < 0 branch this first holds the clipped stop y
    float clippedStopX = 0.0F;
    float clippedStartY;
    float clippedStartX;
    // The start moves to where the line crosses y = height. For example, (0,120) to (10,80) with
    // height 100 gives slope -4 and x = (100 - 120 + 0) / -4 = 5.
    if (startY > height) {
      float slope = (stopY - startY) / (stopX - startX);
      clippedStartX = (height - startY + slope * startX) / slope;
      clippedStartY = height;
      // A crossing outside 0..width is moved to that side edge, with the line's y there.
      if (clippedStartX < 0.0F) {
        clippedStartY = startY - slope * startX;
        clippedStartX = 0.0F;
      } else if (clippedStartX > width) {
        clippedStartX = width;
        clippedStartY = width * slope + startY - slope * startX;
      }
    } else if (startY < 0.0F) {
      float slope = (stopY - startY) / (stopX - startX);
      clippedStartX = (-startY + slope * startX) / slope;
      if (clippedStartX < 0.0F) {
        clippedStartY = startY - slope * startX;
        clippedStartX = 0.0F;
      } else if (clippedStartX > width) {
        clippedStartX = width;
        clippedStartY = width * slope + startY - slope * startX;
      } else {
        clippedStartY = 0.0F;
      }
    } else {
      clippedStartY = startY;
      clippedStartX = startX;
    }
    if (stopY > height) {
      float slope = (stopY - startY) / (stopX - startX);
      float crossX = (height - startY + slope * startX) / slope;
      stopY = height;
      // x keeps its initial 0 here, and y is the line's value at x = 0.
      if (crossX < 0.0F) {
        stopY = startY - slope * startX;
      } else if (crossX > width) {
        clippedStopX = width;
        stopY = width * slope + startY - slope * startX;
      } else {
        clippedStopX = crossX;
      }
    } else if (stopY < 0.0F) {
      float slope = (stopY - startY) / (stopX - startX);
      float crossX = (-startY + slope * startX) / slope;
      if (crossX < 0.0F) {
        crossX = 0.0F;
        clippedStopX = startY - slope * startX;
      } else if (crossX > width) {
        crossX = width;
        clippedStopX = width * slope + startY - slope * startX;
      }
      // Moves the y held in clippedStopX into stopY. When the crossing lies within the width, that
      // is still the initial 0, the top edge.
      stopY = clippedStopX;
      clippedStopX = crossX;
    } else {
      clippedStopX = stopX;
    }
    return new float[] { clippedStartX, clippedStartY, clippedStopX, stopY };
  }

  /**
   * Draws the background rectangle.
   * 
   * @param renderer the renderer to be used
   * @param canvas the canvas to paint to
   * @param left the left position
   * @param top the top position
   * @param right the width of the rectangle
   * @param bottom the height of the rectangle
   * @param paint the paint to be used for drawing
   * @param isHorizontal if true, the given color is used and the background is always drawn
   * @param color the background color
   */
  protected void a(org.achartengine.c.b renderer, Canvas canvas, int left, int top, int right,
      int bottom, Paint paint, boolean isHorizontal, int color) {
    // right and bottom are a width and a height, so the rectangle spans left..left+right and
    // top..top+bottom.
    if (renderer.e() || isHorizontal) {
      if (isHorizontal) {
        paint.setColor(color);
      } else {
        paint.setColor(renderer.d());
      }
      paint.setStyle(Style.FILL);
      canvas.drawRect(left, top, left + right, top + bottom, paint);
    }
  }
}
