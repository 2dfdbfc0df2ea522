package com.landaren.taltavia.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.confing.CommonSign;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.UiSettings;

/**
 * A screen whose layout holds a MapView with id mapbox_id. The map's lifecycle follows the
 * activity's.
 */
public abstract class MapboxBaseActivity extends BaseActivity {

    @BindView(R.id.mapbox_id)
    protected MapView mapView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Mapbox must know the token before a MapView is inflated.
        Mapbox.getInstance(getApplicationContext(), CommonSign.MAPBOX_ACCESSTOKEN);
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    /**
     * For the small map on a detail page: a still picture inside the scrolling page, so no
     * gestures, compass, logo or attribution.
     */
    protected void setMapViewSetting(UiSettings uiSettings) {
        uiSettings.setAllGesturesEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setLogoEnabled(false);
        uiSettings.setAttributionEnabled(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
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
        mapView.onDestroy();
        super.onDestroy();
    }
}
