/*
 * Stand-in for AChartEngine's answer to a point look-up, written from its one caller:
 * org.achartengine.a.a_2's a(b) returns it, and finds nothing.
 */
package org.achartengine.b;

public class c {
}
