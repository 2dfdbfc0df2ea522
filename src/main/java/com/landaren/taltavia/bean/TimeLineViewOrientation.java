/*
 * Two layout directions for a timeline view.
 */
package com.landaren.taltavia.bean;

public enum TimeLineViewOrientation {
    /**
     * 垂直方向布局
     */
    VERTICAL,

    /**
     * 水平方向布局
     */
    HORIZONTAL
}
