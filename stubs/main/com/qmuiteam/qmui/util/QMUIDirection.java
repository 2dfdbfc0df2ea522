// Stand-in for QMUI Android 1.x (not served): only the members this app calls.
package com.qmuiteam.qmui.util;

public enum QMUIDirection {
    // Starts one own height below its place.
    BOTTOM_TO_TOP(0f, 1f);

    final float fromX;
    final float fromY;

    QMUIDirection(float fromX, float fromY) {
        this.fromX = fromX;
        this.fromY = fromY;
    }
}
