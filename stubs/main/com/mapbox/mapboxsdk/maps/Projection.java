// Plain stand-in for the Mapbox map 6.x (renderer not rebuilt): only the members this app calls.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Web-Mercator mapping between LatLng and view pixels for the map's current camera: the target
 * sits at the view's centre, the world is 512 dp wide at zoom 0, and the bearing turns the map.
 * Tilt is ignored.
 */
public class Projection {
    private static final double EARTH_RADIUS_M = 6378137;
    static final double MAX_LATITUDE = 85.05112878;

    private final MapView mapView;
    private final MapboxMap map;

    Projection(MapView mapView, MapboxMap map) {
        this.mapView = mapView;
        this.map = map;
    }

    public PointF toScreenLocation(LatLng location) {
        CameraPosition c = map.getCameraPosition();
        double s = worldSize(c.zoom);
        double dx = (mercX(location.getLongitude()) - mercX(c.target.getLongitude())) * s;
        double dy = (mercY(location.getLatitude()) - mercY(c.target.getLatitude())) * s;
        double r = Math.toRadians(-c.bearing);
        return new PointF((float) (mapView.getWidth() / 2.0 + dx * Math.cos(r) - dy * Math.sin(r)),
                (float) (mapView.getHeight() / 2.0 + dx * Math.sin(r) + dy * Math.cos(r)));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition c = map.getCameraPosition();
        double s = worldSize(c.zoom);
        double px = point.x - mapView.getWidth() / 2.0;
        double py = point.y - mapView.getHeight() / 2.0;
        double r = Math.toRadians(c.bearing);
        double dx = px * Math.cos(r) - py * Math.sin(r);
        double dy = px * Math.sin(r) + py * Math.cos(r);
        double x = mercX(c.target.getLongitude()) + dx / s;
        double y = mercY(c.target.getLatitude()) + dy / s;
        return new LatLng(latitude(y), longitude(x));
    }

    public double getMetersPerPixelAtLatitude(double latitude) {
        return Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * EARTH_RADIUS_M
                / worldSize(map.getCameraPosition().zoom);
    }

    double worldSize(double zoom) {
        return 512 * mapView.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    int getWidth() {
        return mapView.getWidth();
    }

    int getHeight() {
        return mapView.getHeight();
    }

    /** Mercator x and y as fractions of the world, 0..1 (y grows southwards). */
    static double mercX(double longitude) {
        return (longitude + 180) / 360;
    }

    static double mercY(double latitude) {
        double phi = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(Math.PI / 4 + phi / 2)) / Math.PI) / 2;
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
