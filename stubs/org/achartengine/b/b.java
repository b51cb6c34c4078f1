/*
 * Stand-in for AChartEngine's point type, written from its one caller: org.achartengine.a.a_2 names
 * it as the point its a(b) looks up. Nothing reads or writes a point here.
 */
package org.achartengine.b;

public class b {
}
