package com.taltavia.hoolihomereborn.util;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Points on a circle in screen coordinates, for drawing it as a polygon.
 */
public class CircleUtil {

    private static final int POINTS = 72;

    /** POINTS points, evenly spaced, starting at the right of the centre; the ring is not closed. */
    public static List<PointF> getCirclePoints(float centerX, float centerY, double radius) {
        List<PointF> points = new ArrayList<>(POINTS);
        for (int i = 0; i < POINTS; i++) {
            double angle = 2 * Math.PI * i / POINTS;
            points.add(new PointF((float) (centerX + radius * Math.cos(angle)),
                    (float) (centerY + radius * Math.sin(angle))));
        }
        return points;
    }
}
