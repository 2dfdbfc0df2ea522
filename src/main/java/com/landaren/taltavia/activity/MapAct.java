/*
 * Shows one place on a full-screen Mapbox map with a red marker; start opens it with a latitude
 * and longitude. The map view is built in code inside a top-bar window and gets its saved state in
 * restoreState. It then receives each activity lifecycle call, so the map starts, pauses, saves
 * and releases along with the screen.
 */
package com.landaren.taltavia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.landaren.taltavia.R;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.norderen.library.base.activity.AbstractTopBarAct;
import com.norderen.library.widget.WindowView;

/**
 * Full-screen map of one place, with a marker on it.
 */
public class MapAct extends AbstractTopBarAct {

    private MapView mapView;

    /** Before the place is known (null) nothing opens. */
    public static void start(Context context, Double lat, Double lng) {
        if (lat == null || lng == null) {
            return;
        }
        Intent intent = new Intent(context, MapAct.class);
        // Stored as primitive doubles; initViews reads them back with 0 as the fallback.
        intent.putExtra("lat", lat.doubleValue());
        intent.putExtra("lng", lng.doubleValue());
        context.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        WindowView windowView = new WindowView(this);
        mapView = new MapView(this);
        // Height 0 with weight 1 lets the map fill the space left in the window view.
        windowView.addView(mapView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return windowView;
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // MapView must get onCreate with the saved state before any of its other lifecycle calls.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        LatLng place = new LatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lng", 0));
        // The camera and marker are set only once the map is ready. moveCamera jumps straight to
        // the place at zoom 14, with no animation.
        mapView.getMapAsync(mapboxMap -> {
            mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(place)
                    .zoom(14.0)
                    .build()));
            mapboxMap.addMarker(new MarkerOptions().position(place)
                    .icon(IconFactory.getInstance(getApplicationContext()).fromResource(R.drawable.location_red_ic)));
        });
    }

    @Override
    protected void initContent() {
        setTopBarTitle(getString(R.string.project_info_topBar_location));
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
