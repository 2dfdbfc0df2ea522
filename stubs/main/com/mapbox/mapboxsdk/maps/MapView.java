// Plain stand-in for the Mapbox map 6.x (renderer not rebuilt): only the members this app calls.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * A plain FrameLayout holding one MapboxMap; no tiles are loaded or drawn. Marker views are its
 * children. A tap reports a map click at the tapped point; a drag pans the camera.
 */
public class MapView extends FrameLayout {
    private static final String STATE_CAMERA = "mapbox_cameraPosition";

    private final MapboxMap map;
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new MapboxMap(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The map is handed over on the main looper, not before this call returns. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        // Always posted, even once the map exists; Mapbox's MapView calls back at once when its
        // map is already ready.
        map.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    callback.onMapReady(map);
                }
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] c = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE_CAMERA);
        if (c != null) {
            map.setCamera(new CameraPosition(new LatLng(c[0], c[1]), c[2], c[3], c[4]));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.getCameraPosition();
        outState.putDoubleArray(STATE_CAMERA, new double[]{
                c.target.getLatitude(), c.target.getLongitude(), c.zoom, c.tilt, c.bearing});
    }

    // No renderer to start, pause or trim.
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        destroyed = true;
        map.onDestroy();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.onViewChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one-finger pans and taps are handled here; Mapbox's MapView also zooms, rotates and
        // tilts through pinch, twist, double-tap and two-finger gestures.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && map.getUiSettings().scrollGesturesEnabled
                        && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    map.onScrollStart();
                }
                if (dragging) {
                    map.scrollBy(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.onScrollEnd();
                } else if (Math.hypot(event.getX() - downX, event.getY() - downY) <= touchSlop) {
                    map.onTap(new PointF(event.getX(), event.getY()));
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    map.onScrollEnd();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
