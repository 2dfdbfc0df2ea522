/*
 * Shows a map around one house, whose id arrives as the "HID" intent extra, with three tabs that
 * each load one category of nearby places into a list under the map. initViews builds the tabs,
 * the list and the marker tap handler, then loads category "1". Each tab switch calls requestRim,
 * whose success path clears the map and passes the response to setMapboxMap. setMapboxMap fills
 * the list and, once the map is ready, adds a house marker, moves the camera to it and adds one
 * marker per place. Tapping a marker switches it between a flat and a non-flat copy, tracked in
 * markerId and selectTitle, and highlights the matching list row; markerNormal puts the flattened
 * marker back.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.RimMapAdapter;
import com.landaren.taltavia.adapter.RoomInfoMarkerViewAdapter;
import com.landaren.taltavia.api.MapApi;
import com.landaren.taltavia.base.activity.MapboxBaseActivity;
import com.landaren.taltavia.bean.RimMapBean;
import com.landaren.taltavia.bean.TabEntityBean;
import com.landaren.taltavia.connector.OnMarkerClickListener;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.ScreenUtil;
import com.landaren.taltavia.widget.mapbox.PulseMarkView;
import com.landaren.taltavia.widget.mapbox.PulseMarkerViewOptions;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import java.util.ArrayList;
import java.util.List;

public class RimMapActivity extends MapboxBaseActivity {

    @BindView(R.id.mapview_tablayout)
    CommonTabLayout mapviewTablayout;
    @BindView(R.id.mapview_image)
    ImageView mapviewImage;
    @BindView(R.id.mapview_recyclerview)
    RecyclerView mapviewRecyclerview;
    @BindView(R.id.mapview_layout)
    LinearLayout mapviewLayout;
    @BindView(R.id.rim_back_img)
    ImageView backImage;
    @BindView(R.id.rim_title)
    TextView title;
    private ArrayList<CustomTabEntity> mTabList = new ArrayList<>();
    /**
     * Null until the first onMapReady callback stores it; onSuccess checks it for null before
     * clearing the map.
     */
    private MapboxMap mMapboxMap;
    /**
     * Positions of the current category's places, emptied and rebuilt on each map redraw.
     */
    private List<LatLng> latLngs = new ArrayList<>();
    private List<PulseMarkerViewOptions> mMarkerDatas = new ArrayList<>();

    /**
     * Snippet (the place name) of the marker now shown flat, or null when none is; markerNormal
     * uses it to find that marker and restore it.
     */
    private String markerId = null;
    /**
     * Name of the selected place, or empty when nothing is selected; the list adapter uses it to
     * highlight a row and to pick the scroll position.
     */
    private String selectTitle = "";
    private RimMapAdapter rimMapAdapter;
    private IconFactory iconFactory;
    /**
     * House id taken from the HID extra and sent with every category request.
     */
    private String getHouseId;
    /**
     * Provides the marker views and reports marker taps; it is registered with the map only on the
     * first onMapReady.
     */
    private RoomInfoMarkerViewAdapter mRoomInfoMarkerViewAdapter;

    @Override
    protected int getContentView() {
        return R.layout.rim_map_act;
    }

    @Override
    protected void initViews() {
        iconFactory = IconFactory.getInstance(this);
        // The order of these titles fixes the mapping in the tab listener below: index 0, 1 and 2
        // request types "1", "2" and "3".
        String[] mTabTitles = new String[]{getString(R.string.base_school_text),getString(R.string.base_bus_text),getString(R.string.base_subway_text)};
        getHouseId = getIntent().getStringExtra("HID");
        title.setText(getString(R.string.map_rim_text));
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The marker adapter has to exist before setMapboxMap hands it to the map.
        apartmentMarkClick();
        for (String tab : mTabTitles) {
            mTabList.add(new TabEntityBean(tab, 0, 0));
        }
        mapviewTablayout.setTabData(mTabList);
        // The current tab is set before the listener is attached, so this sends no request; the
        // first load is the explicit requestRim("1") at the end of initViews.
        mapviewTablayout.setCurrentTab(0);
        mapviewTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position){
                    case 0:
                        requestRim("1");
                        break;
                    case 1:
                        requestRim("2");
                        break;
                    case 2:
                        requestRim("3");
                        break;
                }

            }

            // Tapping the tab that is already selected does not reload its data.
            @Override
            public void onTabReselect(int position) {
                //doNothing
            }
        });

        // The list is one third of the screen height; a 1920-pixel screen gives 640 pixels, and
        // integer division drops any remainder.
        int height = ScreenUtil.getScreenHeight(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height / 3);
        mapviewRecyclerview.setLayoutParams(params);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mapviewRecyclerview.setLayoutManager(manager);
        // Starts with no data; setNewData fills it when a response arrives.
        rimMapAdapter = new RimMapAdapter(null, mActivity);
        mapviewRecyclerview.setAdapter(rimMapAdapter);
        requestRim("1");
    }

    /**
     * Sets up the tap handler that switches a marker between flat and non-flat forms. Each switch
     * removes the map's marker and adds a new one with the same position, title and snippet.
     */
    private void apartmentMarkClick() {
         mRoomInfoMarkerViewAdapter = new RoomInfoMarkerViewAdapter(mActivity);
        mRoomInfoMarkerViewAdapter.setOnMarkerClickListener(new OnMarkerClickListener() {
            @Override
            public void onMapClick(PulseMarkView marker) {
                Marker markViewTemp = null;
                // Tapping a non-flat marker first restores any marker flattened earlier. It then
                // finds the map marker with the same snippet (the place name) and replaces it with
                // a flat copy; if two places share a name, only the first match is replaced.
                if (!marker.isFlat()) {
                    markerNormal();
                    for (Marker markView : mMapboxMap.getMarkers()) {
                        if (markView.getSnippet().equals(marker.getSnippet())) {
                            markViewTemp = markView;
                            if (markViewTemp instanceof PulseMarkView) {
                                final PulseMarkView temp = (PulseMarkView) markViewTemp;
                                if (temp.isSelected()) {
                                    mMapboxMap.getMarkerViewManager().deselect(temp);
                                }
                            }
                            break;
                        }
                    }

                    // When no marker has that snippet, markViewTemp stays null and nothing is
                    // replaced, but markerId and selectTitle are still set below.
                    if (markViewTemp != null) {
                        mMapboxMap.removeMarker(markViewTemp);
                        PulseMarkerViewOptions marks = new PulseMarkerViewOptions()
                                .position(markViewTemp.getPosition())
                                .title(markViewTemp.getTitle())
                                .anchor(0.75f, 0.999f)
                                .flat(true)
                                .snippet(markViewTemp.getSnippet());
                        mMapboxMap.addMarker(marks);
                    }

                    // Records the flattened marker so that markerNormal, or the next tap on it,
                    // can restore it.
                    markerId = marker.getSnippet();
                    selectTitle = marker.getTitle();

                } else {
                    // Tapping the flat marker again clears the selection and puts back a non-flat
                    // copy, so only one marker is flat at a time.
                    markerId = null;
                    mMapboxMap.removeMarker(marker);
                    PulseMarkerViewOptions marks = new PulseMarkerViewOptions()
                            .position(marker.getPosition())
                            .title(marker.getTitle())
                            .anchor(0.75f, 0.999f)
                            .flat(false)
                            .snippet(marker.getSnippet());
                    mMapboxMap.addMarker(marks);
                    selectTitle = "";
                }
                // The tapped view's selected state in the marker view manager is toggled apart
                // from the flat swap above.
                if (marker.isSelected()) {
                    mMapboxMap.getMarkerViewManager().deselect(marker);

                } else {
                    mMapboxMap.getMarkerViewManager().select(marker);
                }
                // An empty title clears the list highlight; the list scrolls to the position the
                // adapter returns for that title.
                rimMapAdapter.setTitle(selectTitle);
                mapviewRecyclerview.smoothScrollToPosition(rimMapAdapter.getPosition(selectTitle));
            }
        });
    }

    /**
     * @param type
     *            1:学区 2:公交 3:地铁
     */
    private void requestRim(final String type) {
        // Each successful response replaces the whole map; onFinish closes the loading dialog that
        // onBegin opened.
        MapApi.getRimInfo(getHouseId, type, new SimpleOnHttpTaskListener<RimMapBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(RimMapBean bean) {
                // A null body leaves both the map and the list unchanged.
                if(bean==null){
                    return;
                }
                if(mMapboxMap!=null) {
                    // The map is cleared for any non-null body, even one that fails checkSuccess.
                    // In that case the map is left empty while the list still shows the previous
                    // category.
                    mMapboxMap.clear();
                }
                if (bean.checkSuccess()) {
                    setMapboxMap(bean, type);
                }
            }

            @Override
            public void onFaild(int resposeCode) {
                //none
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Fills the list from the response and, once the map is ready, redraws the map for the given
     * type. The callback uses the bean, type and list passed to this call.
     */
    private void setMapboxMap(final RimMapBean bean, final String type) {
        final List<RimMapBean.DataBean.MapInfoBean> mList = bean.getData().getMap_info();
        // An empty or missing list empties the adapter and leaves the map as onSuccess left it.
        if (!ListUtils.isEmpety(mList)) {
            rimMapAdapter.setNewData(mList);
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(MapboxMap mapboxMap) {

                    // The map reference and the marker view adapter are set only on the first
                    // callback, so later tab switches do not register the adapter a second time.
                    if(mMapboxMap == null) {
                        mMapboxMap = mapboxMap;
                        mapboxMap.getMarkerViewManager().addMarkerViewAdapter(mRoomInfoMarkerViewAdapter);
                    }

                    Icon icon = null;
                    // A type other than "1", "2" or "3" leaves icon null.
                    switch (type) {
                        case "1":
                            icon = iconFactory.fromResource(R.drawable.map_school);
                            break;
                        case "2":
                            icon = iconFactory.fromResource(R.drawable.map_bus);
                            break;
                        case "3":
                            icon = iconFactory.fromResource(R.drawable.map_subway);
                            break;
                    }

                    // This clear also covers the first load: onSuccess skipped its own clear then,
                    // because mMapboxMap was still null.
                    latLngs.clear();
                    mMarkerDatas.clear();
                    mMapboxMap.clear();
                    LatLng mLatLng = new LatLng(bean.getData().getLat(), bean.getData().getLng());
                    Icon icon2 = IconFactory.getInstance(mContext).fromResource(R.drawable.map_mark_icon);
                    // The house marker has an empty title and snippet, and markerNormal skips an
                    // empty markerId, so this marker is never swapped.
                    mapboxMap.addMarker(new MarkerOptions().position(mLatLng).title("").snippet("").icon(icon2));
                    CameraPosition curPosition = new CameraPosition.Builder().target(mLatLng) // Sets the new camera position
                            .zoom(13) // Sets the zoom
                            .bearing(180) // Rotate the camera
                            .build(); // Creates a CameraPosition from the builder
                    mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(curPosition), 3000);
                    // Each place's name serves as both title and snippet, and the snippet is the
                    // key the tap handler and markerNormal use to find a marker again.
                    for (RimMapBean.DataBean.MapInfoBean be : mList) {
                        LatLng latLng = new LatLng(be.getLat(), be.getLng());
                        latLngs.add(latLng);
                        PulseMarkerViewOptions marks = new PulseMarkerViewOptions()
                                .position(latLng)
                                .title(be.getName())
                                .flat(false)
                                .icon(icon)
                                .anchor(0.75f, 0.999f)
                                .snippet(be.getName());
                        mMapboxMap.addMarker(marks);
                    }

                    // Tapping empty map area restores the flattened marker but leaves selectTitle
                    // and the list highlight unchanged.
                    mMapboxMap.setOnMapClickListener(new MapboxMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(@NonNull LatLng point) {
                            markerNormal();
                        }
                    });
                    mRoomInfoMarkerViewAdapter.setType(type);
                }
            });


        } else {
            rimMapAdapter.setNewData(new ArrayList<RimMapBean.DataBean.MapInfoBean>());
        }
    }

    /**
     * Finds the marker whose snippet equals markerId, replaces it with a non-flat copy and sets
     * markerId to null. Later loop passes then match nothing, and a null or empty markerId changes
     * nothing.
     */
    private void markerNormal() {
        for (Marker markView : mMapboxMap.getMarkers()) {
            if (!TextUtils.isEmpty(markerId)&&markView.getSnippet().equals(markerId)) {
                mMapboxMap.removeMarker(markView);
                PulseMarkerViewOptions marks = new PulseMarkerViewOptions()
                        .position(markView.getPosition())
                        .title(markView.getTitle())
                        .anchor(0.75f, 0.999f)
                        .flat(false)
                        .snippet(markView.getSnippet());
                mMapboxMap.addMarker(marks);
                markerId = null;
            }
        }
    }

    /**
     * Shows or hides the list panel. When the arrow is at 270 degrees, the panel slides back to
     * offset 0 and the arrow turns to 90. Otherwise the panel slides down by the list's height and
     * the arrow turns to 270, so any start angle other than 270, including 0, counts as open.
     */
    @OnClick(R.id.down_image_layout)
    public void onViewClicked() {
        if (mapviewImage.getRotation() == 270) {
            mapviewImage.setRotation(90);
            mapviewLayout.animate().translationY(0).setDuration(300);
        } else {
            mapviewLayout.animate().translationY(mapviewRecyclerview.getHeight()).setDuration(300);
            mapviewImage.setRotation(270);
        }
    }

}
