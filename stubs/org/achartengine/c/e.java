/*
 * Stand-in for AChartEngine's chart orientation, written from its one caller, org.achartengine.a.a_2.
 */
package org.achartengine.c;

public enum e {
    HORIZONTAL, VERTICAL
}
