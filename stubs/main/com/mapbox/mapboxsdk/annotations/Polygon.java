// Plain stand-in for the Mapbox map 6.x (renderer not rebuilt): only the members this app calls.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<LatLng> points;
    private final int fillColor;
    private final int strokeColor;
    private final float alpha;

    Polygon(List<LatLng> points, int fillColor, int strokeColor, float alpha) {
        this.points = new ArrayList<>(points);
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.alpha = alpha;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getAlpha() {
        return alpha;
    }
}
