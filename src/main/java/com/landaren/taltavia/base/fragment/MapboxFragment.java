/*
 * Keeps a bound MapView in step with the fragment by forwarding each lifecycle callback to it:
 * start-up calls go after super, shutdown calls before it. Mapbox receives its access token in
 * onCreate, ahead of onCreateView where the layout holding mapbox_id is inflated.
 */
package com.landaren.taltavia.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.landaren.taltavia.R;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.maps.MapView;
import com.landaren.taltavia.confing.CommonSign;

/**
 * A fragment whose layout holds a MapView with id mapbox_id. The map's lifecycle follows the
 * fragment's view.
 */
public abstract class MapboxFragment extends BaseFragment {

    @BindView(R.id.mapbox_id)
    protected MapView mapView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mapbox must know the token before a MapView is inflated.
        Mapbox.getInstance(getContext().getApplicationContext(), CommonSign.MAPBOX_ACCESSTOKEN);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super, so the subclass's loanData has already run before the map gets
        // onCreate.
        mapView.onCreate(savedInstanceState);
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
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // mapView is null whenever no view is bound, such as after onDestroyView has unbound it,
        // and these two callbacks can arrive then.
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        // Must come before super, whose ButterKnife unbind sets mapView to null.
        mapView.onDestroy();
        super.onDestroyView();
    }
}
