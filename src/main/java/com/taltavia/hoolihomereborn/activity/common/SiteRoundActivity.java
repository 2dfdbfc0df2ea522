/*
 * Shows a map centred on a site whose coordinates arrive as intent extras, with tabs for
 * nearby-place categories fetched from the server and markers for the places of the selected
 * category. initData loads the category list, builds one tab per category and loads places for the
 * first one. Later tab selections load places by matching the tab text to a category name. Each
 * places request records its type id in aroundTypeId, so a result that arrives before the map is
 * ready, and is not drawn, is requested again once onMapReady stores the map. Every request joins
 * one CompositeDisposable that is disposed in onDestroy, and the MapView receives each lifecycle
 * call of the activity.
 */
package com.taltavia.hoolihomereborn.activity.common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.base.Landaren;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.AroundInfoResult;
import com.taltavia.hoolihomereborn.model.MapSearchTypeResult;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.UiSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SiteRoundActivity extends BaseActivity {
    /**
     * Intent extra keys read with getDoubleExtra in initView; a caller must put doubles under
     * them, because a missing extra falls back to 0 and centres the map at latitude 0, longitude
     * 0.
     */
    public static final String LAT_KEY = "LAT";
    public static final String LNG_KEY = "LNG";

    @BindView(R.id.map_view)
    MapView mapView;

    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;

    @BindView(R.id.img_back)
    ImageView img_back;

    private Double latitude;
    private Double longitude;

    /**
     * Filled once from the category response and then searched by name on every tab selection;
     * tabs are added in this list's order.
     */
    private List<MapSearchTypeResult.ListBean> searchTypes = new ArrayList<>();

    /**
     * Null until onMapReady runs; loadAroundInfo skips drawing while it is null.
     */
    private MapboxMap map;

    /**
     * Type id of the latest places request, kept so onMapReady can request it again; null until
     * the first request.
     */
    private String aroundTypeId;

    /**
     * Holds every network subscription so onDestroy can cancel all pending requests at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read before anything else, because both the camera target and the lat/lng query params
        // of both requests use these values.
        latitude = getIntent().getDoubleExtra(LAT_KEY, 0d);
        longitude = getIntent().getDoubleExtra(LNG_KEY, 0d);

        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tabs carry only display text, so the category is found by comparing names; if
                // two categories share a name, both are requested and whichever response arrives
                // last is drawn.
                for(MapSearchTypeResult.ListBean info : searchTypes) {
                    if(tab.getText().toString().equals(info.getName())) {
                        loadAroundInfo(info.getId() + "");
                    }
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });

        // MapView must receive onCreate before getMapAsync and before the lifecycle calls
        // forwarded further down.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapboxMap mapboxMap) {
                UiSettings uiSettings = mapboxMap.getUiSettings();
                uiSettings.setCompassEnabled(true);
                uiSettings.setLogoEnabled(false);
                uiSettings.setTiltGesturesEnabled(true);
                uiSettings.setRotateGesturesEnabled(false);
                uiSettings.setAttributionEnabled(false);

                // 设置地图相机位置
                mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .target(new LatLng(latitude, longitude))
                        .zoom(10)
                        .tilt(30)
                        .build()));

                // map stays null until this callback runs; around results that arrive earlier are
                // not drawn (see loadAroundInfo), so the last requested type is loaded again here.
                map = mapboxMap;
                // The site marker is drawn here so it shows even before any places response has
                // been drawn.
                LatLng point = new LatLng(latitude, longitude);
                IconFactory iconFactory = IconFactory.getInstance(Landaren.getAppContext());
                Icon icon = iconFactory.fromResource(R.drawable.ic_site);
                mapboxMap.addMarker(new MarkerOptions().position(point).icon(icon));
                if (aroundTypeId != null) {
                    loadAroundInfo(aroundTypeId);
                }
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_site_round;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadSearchTypes();
    }


    /**
     * 请求搜索类型
     */
    private void loadSearchTypes() {
        // The loading indicator stays up until either the success or the failure handler runs.
        showLoading();
        Map<String, String> paramsMap = RequestParamsUtil.createParams();
        paramsMap.put("cityId", env.cityId);
        paramsMap.put("lat", latitude + "");
        paramsMap.put("lng", longitude + "");

        disposables.add(ApiClient.getService().getMapSearchTypes(RequestParamsUtil.buildQueryParams(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MapSearchTypeResult>() {
                    @Override
                    public void accept(MapSearchTypeResult result) throws Exception {
                        hideLoading();
                        // addAll appends, so a second call would duplicate the tabs; only initData
                        // calls this method.
                        searchTypes.addAll(result.getList());
                        for (MapSearchTypeResult.ListBean info : searchTypes) {
                            tabLayout.addTab(tabLayout.newTab().setText(info.getName()));
                        }
                        // The first category is loaded by default; its id becomes a string through
                        // + "", e.g. id 5 becomes "5".
                        loadAroundInfo(searchTypes.get(0).getId() + "");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only the indicator is hidden: no tabs are added and no places
                        // are requested.
                        hideLoading();
                    }
                }));
    }

    private void loadAroundInfo(String typeId) {
        // Stored before the request so that onMapReady can repeat it if this response arrives
        // while map is still null.
        aroundTypeId = typeId;
        showLoading();
        Map<String, String> paramsMap = RequestParamsUtil.createParams();
        paramsMap.put("typeId", typeId);
        paramsMap.put("lat", latitude + "");
        paramsMap.put("lng", longitude + "");

        disposables.add(ApiClient.getService().getAroundInfo(RequestParamsUtil.buildQueryParams(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AroundInfoResult>() {
                    @Override
                    public void accept(AroundInfoResult result) throws Exception {
                        if (map != null) {
                            // clear removes every marker, including the site marker, so the site
                            // marker is added back before the place markers.
                            map.clear();
                            LatLng point = new LatLng(latitude, longitude);
                            IconFactory iconFactory = IconFactory.getInstance(Landaren.getAppContext());
                            Icon icon = iconFactory.fromResource(R.drawable.ic_site);
                            map.addMarker(new MarkerOptions().position(point).icon(icon));

                            // One icon is built outside the loop and shared by every place marker.
                            Icon icon1 = iconFactory.fromResource(R.drawable.ic_site_around);
                            for (AroundInfoResult.ListBean info : result.getList()) {
                                LatLng point1 = new LatLng(info.getLat(), info.getLng());
                                map.addMarker(new MarkerOptions().position(point1).icon(icon1));
                            }
                        }
                        // Hidden whether or not drawing happened, so the indicator does not stay
                        // up while the map is still loading.
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                    }
                }));
    }

    /**
     * Each lifecycle override below calls super and then passes the same event to mapView, which
     * the map view needs to start, pause, stop and release its rendering in step with the
     * activity.
     */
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
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Disposing cancels any pending request, so no handler touches the views or the map after
        // destruction.
        disposables.dispose();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state, which mapView.onCreate(savedInstanceState) in
        // initView reads back.
        mapView.onSaveInstanceState(outState);
    }

}
