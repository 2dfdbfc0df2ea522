/*
 * Shows a Mapbox map of either the schools in a city or the apartments around one school, with a
 * filter bar and a bottom list of rooms that slides in and out. initViews first reads the launch
 * extras in setTitleBar, where a non-empty city_id selects school mode, then fetches the filter
 * options and runs requestSchoolData or requestApartmentData. Both drawing callbacks store the map
 * the first time, clear it, redraw the markers and set isSchool to the mode just drawn. Clicking a
 * school marker switches to the apartments for that school. Clicking an apartment marker
 * highlights it through its flat flag and loads its rooms with requestRoomData. Filter choices and
 * search results are kept in fields that every reload reads, so each request carries all current
 * filters.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.MapSchoolAdapter;
import com.landaren.taltavia.adapter.PulseMarkerViewAdapter;
import com.landaren.taltavia.api.ApartmanetApi;
import com.landaren.taltavia.api.MapApi;
import com.landaren.taltavia.base.activity.MapboxBaseActivity;
import com.landaren.taltavia.bean.MapCityBean;
import com.landaren.taltavia.bean.RentHouseBean;
import com.landaren.taltavia.bean.SearchDescBean;
import com.landaren.taltavia.connector.OnMarkerClickListener;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.FilterUtils;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.widget.mapbox.PulseMarkView;
import com.landaren.taltavia.widget.mapbox.PulseMarkerViewOptions;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Uses the inherited mapView and loading-dialog helpers; getContentView supplies the layout and
 * initViews runs the startup sequence.
 */
public class MapSchoolAct extends MapboxBaseActivity {
    @BindView(R.id.m_rent_list_backImg)
    ImageView mRentListBackImg;
    @BindView(R.id.m_rent_list_searchTV)
    TextView mRentListSearchTV;
    @BindView(R.id.m_rent_list_mapTV)
    TextView mRentListMapTV;
    @BindView(R.id.m_sortTV)
    TextView mSortTV;
    @BindView(R.id.m_sortImg)
    ImageView mSortImg;
    @BindView(R.id.m_roomTypeTV)
    TextView mRoomTypeTV;
    @BindView(R.id.m_roomTypeImg)
    ImageView mRoomTypeImg;
    @BindView(R.id.m_sectionTV)
    TextView mSectionTV;
    @BindView(R.id.m_section_img)
    ImageView mSectionImg;
    @BindView(R.id.m_moreTV)
    TextView mMoreTV;
    @BindView(R.id.m_more_img)
    ImageView mMoreImg;
    @BindView(R.id.none_net_layout)
    LinearLayout mNoneNetView;
    @BindView(R.id.map_school_title)
    TextView mapSchoolTitle;
    @BindView(R.id.map_school_subtitle)
    TextView mapSchoolSubtitle;
    @BindView(R.id.city_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.map_school_recyclerview_layout)
    LinearLayout mapSchoolRecyclerviewLayout;
    @BindView(R.id.map_school_apartment_layout)
    RelativeLayout mapSchoolApartmentLayout;

    private MapboxMap mMapboxMap;
    /**
     * Request code for the search screen opened from the search text; onActivityResult does not
     * compare it and only checks RESULT_OK.
     */
    private static final int REQUESETCODE = 111;

    private MapSchoolAdapter mAdapter;
    /**
     * Draws the pulse marker views and reports their clicks; it is created in initViews before any
     * map callback, so the map can register it when the map is first obtained.
     */
    private PulseMarkerViewAdapter mMarkerAdapter;
    /**
     * The filter option lists below stay null until reSearchDescData succeeds. Each list is
     * replaced only when the server returns a non-empty one, so an empty response keeps the
     * earlier options.
     */
    private List<SearchDescBean.SearchDescItemBean> featureList;
    private List<SearchDescBean.SearchDescItemBean> facilityList;
    private List<SearchDescBean.SearchDescItemBean> travelList;
    private List<SearchDescBean.SearchDescItemBean> badRoomList;
    private List<SearchDescBean.SearchDescItemBean> bathRoomList;
    private List<SearchDescBean.SearchDescItemBean> distanceList;
    /**
     * maxLists and minLists are assigned together, and only when the max list is non-empty.
     */
    private List<String> maxLists;
    private List<String> minLists;
    private FilterUtils mFilter;

    /**
     * Current filter values sent with every school or apartment query; a value that was never
     * chosen stays null and goes into the request map as null.
     */
    private String mBathRoomNum, mBedRoomNum, mFacilities, mHotSign, mMaxPrice, mMinPrice,
            mCityId, mRoomType, mRound, mTravel, apartmentID;
    /**
     * Centre for the apartment query, the school icon and the camera target; it is 0 when the
     * launch or result extra is absent.
     */
    private double lat;
    private double lng;
    /**
     * True while the map shows school markers. It decides which request the filters and the retry
     * button rerun and how a marker click is handled; setMapBox sets it true and inputNewData sets
     * it false.
     */
    private boolean isSchool;
    private String getSchoolName, getSchoolId;
    /**
     * Snippet of the apartment marker now drawn as selected (flat), or null when none is.
     */
    private String markerId = null;
    /**
     * House id sent with the apartment query; a house search result sets it and city or school
     * results clear it.
     */
    private String getHid;

    @Override
    protected int getContentView() {
        return R.layout.map_school_activity;
    }

    @Override
    protected void initViews() {
        mRentListMapTV.setVisibility(View.GONE);
        setTitleBar();
        // Rooms of the selected apartment scroll sideways; the adapter starts with no data until
        // requestRoomData fills it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new MapSchoolAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details of the tapped room by the id of that list item.
                RoomInfoActivity.startRoomInfoActivity(mContext, mAdapter.getData().get(position).getId(), false);
            }
        });
        // The marker adapter must exist before the map is first obtained, because both drawing
        // callbacks register it at that point.
        apartmentMarkClick();
        setOffNetView();
        //请求接口
        reSearchDescData();
        // isSchool and the ids used by reSearchDescData were just set by setTitleBar, so
        // setTitleBar must run before these calls.
        if (isSchool)
            requestSchoolData();
        else
            requestApartmentData();
    }

    private void setTitleBar() {
        // Binds the four filter headers and their arrow images to FilterUtils, then relabels the
        // first header as the radius filter.
        mFilter = new FilterUtils(mContext, mSortTV, mRoomTypeTV, mSectionTV, mMoreTV);
        mFilter.initImg(mSortImg, mRoomTypeImg, mSectionImg, mMoreImg);
        mFilter.setCurClickSortMenu(-1);
        mSortImg.setImageResource(R.drawable.filter_normal_icon);
        mSortTV.setText(R.string.rent_list_radius_text);

        Intent intent = getIntent();
        // getSchoolName and getCityName both read the city_name extra, so the two checks below put
        // the same text into the search field.
        getSchoolName = intent.getStringExtra("city_name");
        getSchoolId = intent.getStringExtra("school_id");
        lat = intent.getDoubleExtra("lat", 0);
        lng = intent.getDoubleExtra("lng", 0);
        mCityId = intent.getStringExtra("city_id");
        // School mode needs a city id: city_id "12" gives true, while a null or empty extra gives
        // false.
        isSchool = TextUtils.isEmpty(mCityId) ? false : true;
        String getCityName = intent.getStringExtra("city_name");
        if (!TextUtils.isEmpty(getCityName))
            mRentListSearchTV.setText(getCityName);
        if (!TextUtils.isEmpty(getSchoolName))
            mRentListSearchTV.setText(getSchoolName);
    }

    //地图标点的点击事件
    private void apartmentMarkClick() {
        // Snippets hold the item id before the first comma (apartments use id,priceText and
        // schools use id,), so split(",")[0] recovers the id. For example "42,".split(",") gives
        // ["42"].
        mMarkerAdapter = new PulseMarkerViewAdapter(mContext);
        mMarkerAdapter.setOnMarkerClickListener(new OnMarkerClickListener() {
            @Override
            public void onMapClick(PulseMarkView marker) {
                // In school mode the tapped school becomes the id and centre of an apartment
                // query, and drawing its result leaves school mode.
                if (isSchool) {
                    String[] snippets = marker.getSnippet().split(",");
                    getSchoolId = snippets[0];
                    lat = marker.getPosition().getLatitude();
                    lng = marker.getPosition().getLongitude();
                    requestApartmentData();
                } else {
                    // A flat marker is the selected one, so tapping it again hides the room panel,
                    // clears markerId and redraws the marker as not flat. The flag is changed by
                    // removing the marker and adding a new one with the same position, title and
                    // snippet.
                    if (marker.isFlat()) {
                        markerId = null;
                        mapSchoolRecyclerviewLayout.animate().translationY(1000).setDuration(500);
                        mMapboxMap.removeMarker(marker);
                        PulseMarkerViewOptions options = new PulseMarkerViewOptions()
                                .position(marker.getPosition()).title(marker.getTitle())
                                .flat(false).snippet(marker.getSnippet());
                        mMapboxMap.addMarker(options);
                    } else {
                        // First restores the previous selection. It then finds the tapped marker
                        // by snippet, loads its rooms and redraws it flat, and stores the snippet
                        // so that markerNormal and a later tap can find it again.
                        markerNormal();
                        for (Marker markView : mMapboxMap.getMarkers()) {
                            if (markView.getSnippet() != null && markView.getSnippet().equals(marker.getSnippet())) {
                                String[] snippets = marker.getSnippet().split(",");
                                apartmentID = snippets[0];
                                requestRoomData(apartmentID);
                                mMapboxMap.removeMarker(markView);
                                PulseMarkerViewOptions options = new PulseMarkerViewOptions()
                                        .position(markView.getPosition()).title(markView.getTitle())
                                        .flat(true).snippet(markView.getSnippet());
                                mMapboxMap.addMarker(options);
                                markerId = marker.getSnippet();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Redraws the marker whose snippet equals markerId as not flat; with markerId null or empty
     * nothing changes. markerId itself is left alone and the caller replaces it.
     */
    private void markerNormal() {
        for (Marker markView : mMapboxMap.getMarkers()) {
            if (!TextUtils.isEmpty(markerId) && markView.getSnippet() != null && markView.getSnippet().equals(markerId)) {
                mMapboxMap.removeMarker(markView);
                PulseMarkerViewOptions options = new PulseMarkerViewOptions()
                        .position(markView.getPosition()).title(markView.getTitle())
                        .flat(false).snippet(markView.getSnippet());
                mMapboxMap.addMarker(options);
            }
        }
    }

    private void reSearchDescData() {
        // Loads the option lists shown by the filter popups for the current city and school. A
        // failed or unsuccessful response leaves the old lists, so a popup may receive null.
        ApartmanetApi.getSearchDesc("", mCityId, getSchoolId, "",
                new SimpleOnHttpTaskListener<SearchDescBean>() {
                    @Override
                    public void onSuccess(SearchDescBean bean) {
                        if (null != bean && bean.checkSuccess()) {
                            if (!ListUtils.isEmpety(bean.getData().getFilter().getHot_sign()))
                                featureList = bean.getData().getFilter().getHot_sign();
                            if (!ListUtils.isEmpety(bean.getData().getFilter().getFacilities()))
                                facilityList = bean.getData().getFilter().getFacilities();
                            if (!ListUtils.isEmpety(bean.getData().getFilter().getTrip_requirements()))
                                travelList = bean.getData().getFilter().getTrip_requirements();
                            if (!ListUtils.isEmpety(bean.getData().getDistance()))
                                distanceList = bean.getData().getDistance();
                            if (!ListUtils.isEmpety(bean.getData().getPriceRange().getMax())) {
                                maxLists = bean.getData().getPriceRange().getMax();
                                minLists = bean.getData().getPriceRange().getMin();
                            }
                            if (!ListUtils.isEmpety(bean.getData().getBedRoom()))
                                badRoomList = bean.getData().getBedRoom();
                            if (!ListUtils.isEmpety(bean.getData().getBathRoom()))
                                bathRoomList = bean.getData().getBathRoom();

                        }
                    }
                });
    }

    /**
     * 请求公寓列表数据
     */
    private void requestApartmentData() {
        // Page 1 with size 9999 asks for all apartments at once, since each one becomes a marker.
        // lat and lng are sent as text, so 51.5 becomes "51.5".
        HashMap<String, String> param = new HashMap<>();
        param.put("token", SPCacheUtil.getToken());
        param.put("page", "1");
        param.put("size", "9999");
        param.put("bath_room", mBathRoomNum);
        param.put("bed_room", mBedRoomNum);
        param.put("facilities", mFacilities);
        param.put("hot_sign", mHotSign);
        param.put("lat", String.valueOf(lat));
        param.put("lng", String.valueOf(lng));
        param.put("post_code", "");
        param.put("max_price", mMaxPrice);
        param.put("min_price", mMinPrice);
        param.put("room_type", mRoomType);
        param.put("range", mRound);
        param.put("school_id", getSchoolId);
        param.put("house_id", getHid);
        param.put("trip_requirements", mTravel);
        ApartmanetApi.getRentHouseList(param, new SimpleOnHttpTaskListener<RentHouseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(RentHouseBean bean) {
                // A non-empty list shows the map and redraws it. An empty list clears the old
                // markers, if the map was ever obtained, and hides the map.
                if (null != bean.getData()) {
                    List<RentHouseBean.DataBean.ListBeanX> dataList = bean.getData().getList();
                    if (!ListUtils.isEmpety(dataList)) {
                        mapView.setVisibility(View.VISIBLE);
                        inputNewData(dataList);
                    } else {
                        if (null != mMapboxMap)
                            mMapboxMap.clear();
                        mapView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFaild(int resposeCode) {

            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    // house
    private void requestRoomData(String houseId) {
        // Fetches the first 10 rooms of one apartment for the current school and fills the bottom
        // panel with them.
        HashMap<String, String> param = new HashMap<>();
        param.put("token", SPCacheUtil.getToken());
        param.put("page", "1");
        param.put("school_id", getSchoolId);
        param.put("size", "10");
        param.put("house_id", houseId);
        ApartmanetApi.getRoomHouseList(param, new SimpleOnHttpTaskListener<RentHouseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(RentHouseBean bean) {
                if (bean.getData() != null) {
                    List<RentHouseBean.DataBean.ListBeanX> mDataList = bean.getData().getList();
                    if (!ListUtils.isEmpety(mDataList)) {
                        // The panel title and subtitle come from the first room: its house name
                        // and its distance-to-school text. The panel slides up only when at least
                        // one room came back; otherwise it stays where it was.
                        mapSchoolTitle.setText(mDataList.get(0).getHouse_name());
                        mapSchoolSubtitle.setText(mDataList.get(0).getDistance_by_school_text());
                        mAdapter.setNewData(bean.getData().getList());
                        mapSchoolRecyclerviewLayout.animate().translationY(0).setDuration(500);
                    }
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    //将数据展示在地图上去
    private void inputNewData(final List<RentHouseBean.DataBean.ListBeanX> dataList) {
        // The map arrives asynchronously. The first callback stores it and registers the marker
        // adapter, so later redraws do not add the adapter twice.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapboxMap mapboxMap) {
                if (mMapboxMap == null) {
                    mMapboxMap = mapboxMap;
                    mapboxMap.getMarkerViewManager().addMarkerViewAdapter(mMarkerAdapter);
                }
                // Marks apartment mode before drawing, so later filter changes rerun
                // requestApartmentData.
                isSchool = false;
                mMapboxMap.clear();
                // Posted so it runs after layout: the panel becomes visible but is moved 1000 px
                // down at once, ready to slide up without being seen first.
                mapSchoolRecyclerviewLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mapSchoolRecyclerviewLayout.setVisibility(View.VISIBLE);
                        mapSchoolRecyclerviewLayout.animate().translationY(1000).setDuration(0);
                    }
                });
                for (RentHouseBean.DataBean.ListBeanX be : dataList) {
                    // Apartments without a price object get no marker. An empty price text still
                    // gives a snippet such as "42,", which matches the format the click code
                    // splits.
                    if (be.getMin_price() != null) {
                        String s = TextUtils.isEmpty(be.getMin_price().getMin_sale_price_text()) ?
                                "" : be.getMin_price().getMin_sale_price_text();
                        PulseMarkerViewOptions options = new PulseMarkerViewOptions()
                                .position(new LatLng(be.getLat(), be.getLng())).title(be.getName())
                                .flat(false).snippet(be.getId() + "," + s);
                        mMapboxMap.addMarker(options);
                    } else {
                        continue;
                    }
                }
                // The school is drawn as a plain icon marker with no snippet, so the snippet
                // checks in the click code never match it.
                LatLng mLatLng = new LatLng(lat, lng);
                Icon icon = IconFactory.getInstance(mContext).fromResource(R.drawable.map_school_marker_icon);
                mMapboxMap.addMarker(new MarkerOptions().position(mLatLng)
                        .title(getSchoolName).icon(icon));
                // Centres on the school at zoom 13, animated over 1000 ms.
                CameraPosition curPosition = new CameraPosition.Builder()
                        .target(mLatLng).zoom(13).bearing(360).build();
                mMapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(curPosition), 1000);
                // Tapping empty map hides the room panel and unselects the highlighted marker.
                mapboxMap.setOnMapClickListener(new MapboxMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(@NonNull LatLng point) {
                        mapSchoolRecyclerviewLayout.animate().translationY(1000).setDuration(500);
                        markerNormal();
                    }
                });
            }
        });
    }

    //学校点的展示数据
    private void requestSchoolData() {
        // Queries the school points of the city with the current filters; unlike the apartment
        // query it sends no token, page or school id.
        HashMap<String, String> param = new HashMap<>();
        param.put("bath_room", mBathRoomNum);
        param.put("bed_room", mBedRoomNum);
        param.put("city_id", mCityId);
        param.put("facilities", mFacilities);
        param.put("hot_sign", mHotSign);
        param.put("max_price", mMaxPrice);
        param.put("min_price", mMinPrice);
        param.put("room_type", mRoomType);   //RoomType
        param.put("rang", mRound);
        param.put("trip_requirements", mTravel);
        MapApi.getCityMap(param, new SimpleOnHttpTaskListener<MapCityBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(MapCityBean bean) {
                // Only a non-empty list redraws the map, so setMapBox always receives at least one
                // point.
                if (!ListUtils.isEmpety(bean.getData().getList())) {
                    mapView.setVisibility(View.VISIBLE);
                    setMapBox(bean);
                } else {
                    mapView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Draws one marker per school with snippet "id," and an empty title when the name is missing,
     * then switches to school mode.
     */
    private void setMapBox(final MapCityBean bean) {
        mapView.getMapAsync(new OnMapReadyCallback() {

            @Override
            public void onMapReady(MapboxMap mapboxMap) {
                if (mMapboxMap == null) {
                    mMapboxMap = mapboxMap;
                    mapboxMap.getMarkerViewManager().
                            addMarkerViewAdapter(mMarkerAdapter);
                }
                isSchool = true;
                mMapboxMap.clear();
                List<LatLng> latLngs = new ArrayList<>();
                for (MapCityBean.DataBean.ListBean be : bean.getData().getList()) {
                    LatLng ll = new LatLng(be.getLat(), be.getLng());
                    latLngs.add(ll);
                    PulseMarkerViewOptions options = new PulseMarkerViewOptions().position(ll)
                            .flat(false).snippet(be.getId() + ",")
                            .title(TextUtils.isEmpty(be.getName()) ? "" : be.getName());
                    mMapboxMap.addMarker(options);
                }
                // A single school is centred at zoom 13, since the bounds of one point have no
                // size. Two or more schools are fitted into view with 200 px padding over 100 ms.
                // get(0) relies on requestSchoolData having checked that the list is not empty.
                if (latLngs.size() < 2) {
                    CameraPosition curPosition = new CameraPosition.Builder()
                            .target(latLngs.get(0)).zoom(13).bearing(360).build();
                    mMapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(curPosition));
                } else {
                    LatLngBounds latLngBounds = new LatLngBounds.Builder().includes(latLngs).build();
                    mMapboxMap.easeCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 200), 100);
                }
            }
        });

    }


    @OnClick({R.id.m_rent_list_backImg, R.id.m_rent_list_searchTV, R.id.m_sortTV, R.id.m_roomTypeTV,
            R.id.m_sectionTV, R.id.m_moreTV, R.id.none_net_layout, R.id.map_school_apartment_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_rent_list_backImg:
                finish();
                break;
            case R.id.m_rent_list_searchTV:
                // Opens the search screen; its choice comes back through onActivityResult.
                startActivityForResult(new Intent(mContext, HomeSearchActivity.class).putExtra("from", MapFindHouseAct.class.getSimpleName()), REQUESETCODE);
                break;
            case R.id.m_sortTV:
                roundClick();
                break;
            case R.id.m_roomTypeTV:
                roomTypeClick();
                break;
            case R.id.m_sectionTV:
                sectionClick();
                break;
            case R.id.m_moreTV:
                moreClick();
                break;
            case R.id.none_net_layout:
                // Retry acts only when a mobile network is reported. It then hides the offline
                // view and reloads both the options and the data of the current mode.
                if (NetWorkUtil.hasMobileNet()) {
                    setOffNetView();
                    reSearchDescData();
                    if (isSchool)
                        requestSchoolData();
                    else
                        requestApartmentData();
                }
                break;
            case R.id.map_school_apartment_layout:
                // Opens the details of the apartment last selected on the map; apartmentID stays
                // null until an apartment marker has been tapped.
                Intent intent = new Intent(mContext, ProjectInfoAcitvity.class);
                intent.putExtra("HID", apartmentID);
                startActivity(intent);
                break;
        }
    }

    /**
     * Each filter popup handler stores its picks in the filter fields and reloads the mode now on
     * screen, so choices made in different popups add up.
     */
    private void roundClick() {
        mFilter.popupSort(distanceList, new FilterUtils.OnSortItemClickListener() {
            @Override
            public void onItemClick(String orderType) {
                mRound = orderType;
                if (isSchool)
                    requestSchoolData();
                else
                    requestApartmentData();
            }

        });
    }

    private void roomTypeClick() {
        mFilter.popupRoomType(badRoomList, bathRoomList, new FilterUtils.OnRoomTypeEnterClickListener() {
            @Override
            public void onEnterClick(String roomType, String bathRoom, String bedRoom) {
                // The room type and the bath and bed counts are replaced together each time the
                // popup is confirmed.
                mRoomType = roomType;
                mBathRoomNum = bathRoom;
                mBedRoomNum = bedRoom;
                if (isSchool)
                    requestSchoolData();
                else
                    requestApartmentData();
            }
        });
    }

    private void sectionClick() {
        mFilter.popupSection(minLists, maxLists, new FilterUtils.OnRentSectionEnterClickListener() {
            @Override
            public void onEnterClick(String maxPrice, String minPrice) {
                // The popup returns the max and min prices, and both fields are overwritten with
                // them.
                mMaxPrice = maxPrice;
                mMinPrice = minPrice;
                if (isSchool)
                    requestSchoolData();
                else
                    requestApartmentData();
            }
        });
    }

    private void moreClick() {
        mFilter.popupMore(facilityList, featureList, travelList, new FilterUtils.OnMoreEnterClickListener() {
            @Override
            public void onEnterClick(String facility, String feature, String travel) {
                // Each multi-select value loses its last character, so "3,7," of length 4 becomes
                // "3,7". A null or empty value becomes an empty string.
                if (!TextUtils.isEmpty(facility))
                    mFacilities = facility.substring(0, facility.length() - 1);
                else
                    mFacilities = "";
                if (!TextUtils.isEmpty(feature))
                    mHotSign = feature.substring(0, feature.length() - 1);
                else
                    mHotSign = "";
                if (!TextUtils.isEmpty(travel))
                    mTravel = travel.substring(0, travel.length() - 1);
                else
                    mTravel = "";
                if (isSchool)
                    requestSchoolData();
                else
                    requestApartmentData();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter popup and leaves the screen only when no popup is
        // shown.
        if (mFilter.isShow()) {
            mFilter.hidePopupWindow();
        } else {
            finish();
        }
    }

    private void setOffNetView() {
        // Shows the offline view when NetWorkUtil reports no mobile network; otherwise hides it.
        if (NetWorkUtil.hasMobileNet()) {
            mNoneNetView.setVisibility(View.GONE);
        } else {
            mNoneNetView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful search changes anything. The returned name replaces the search text,
        // and the search_type extra then decides what to load, with 0 or an unknown type loading
        // nothing.
        if (resultCode == RESULT_OK) {
            mRentListSearchTV.setText(data.getStringExtra("city_name"));
            // search_type: 1 city, 2 school, 3 house
            switch (data.getIntExtra("search_type", 0)) {
                // A city result clears the school and house ids and reloads the city's schools;
                // setMapBox then switches back to school mode.
                case 1:
                    mCityId = data.getStringExtra("city_id");
                    getSchoolId = "";
                    getHid = "";
                    requestSchoolData();
                    break;
                case 2:
                    // A school result sets the new school and centre, clears the house and reloads
                    // the apartments.
                    getSchoolId = data.getStringExtra("school_id");
                    getHid = "";
                    lat = data.getDoubleExtra("lat", 0);
                    lng = data.getDoubleExtra("lng", 0);
                    requestApartmentData();
                    break;
                case 3:
                    // A house result keeps the current school id, adds the house id to the
                    // apartment query and centres on the returned coordinates.
                    getHid = data.getStringExtra("HID");
                    lat = data.getDoubleExtra("lat", 0);
                    lng = data.getDoubleExtra("lng", 0);
                    requestApartmentData();
                    break;
            }
        }
    }
}
