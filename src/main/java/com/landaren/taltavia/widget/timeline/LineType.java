/*
 * Four distinct int codes, 0 through 3, naming timeline line types.
 */
package com.landaren.taltavia.widget.timeline;

public class LineType {
    public static final int NORMAL = 0x00;
    public static final int BEGIN = 0x01;
    public static final int END = 0x02;
    public static final int ONLYONE = 0x03;
}
