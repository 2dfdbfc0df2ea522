/*
 * Shows rental or for-sale listings as pulse markers on a Mapbox map, with a separate filter bar
 * for each mode. At start it reads the location, school and city from the intent. It then loads
 * the filter options for both modes and requests the rental listings. Each listing becomes a
 * marker whose snippet packs "id,price", and the camera is fitted to the markers. Tapping a marker
 * toggles its open (flat) state by re-adding it: in rent mode this loads that complex's rooms into
 * a sliding bottom panel, and in buy mode it opens a detail screen. Filter popups and search
 * results update shared parameter fields and re-run a list request, and houseType, set by the last
 * request, picks the tap behaviour.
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
import com.flyco.tablayout.listener.CustomTabEntity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.MapSchoolAdapter;
import com.landaren.taltavia.adapter.PulseMarkerViewAdapter;
import com.landaren.taltavia.api.ApartmanetApi;
import com.landaren.taltavia.base.activity.MapboxBaseActivity;
import com.landaren.taltavia.bean.BuyHouseBean;
import com.landaren.taltavia.bean.RentHouseBean;
import com.landaren.taltavia.bean.SearchDescBean;
import com.landaren.taltavia.bean.SellSearchDescBean;
import com.landaren.taltavia.bean.TabEntityBean;
import com.landaren.taltavia.connector.OnMarkerClickListener;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.BuyHouseFilterUtils;
import com.landaren.taltavia.util.FilterUtils;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.widget.mapbox.PulseMarkView;
import com.landaren.taltavia.widget.mapbox.PulseMarkerViewOptions;
import com.mapbox.mapboxsdk.annotations.Marker;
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
 * 地图找房
 */

public class MapFindHouseAct extends MapboxBaseActivity {

    /**
     * Serves two roles: it is the value of houseType while rental listings are on the map, and the
     * request code onActivityResult matches to read a rental search result. It must differ from
     * BUY_STATE for both switches to work.
     */
    public static final int RENT_STATE = 0x111;//租房状态
    /**
     * Counterpart of RENT_STATE for sale listings; requestBuyHouseData sets it and
     * onActivityResult matches it.
     */
    public static final int BUY_STATE = 0x222;//购房状态
    @BindView(R.id.map_fidn_house_back)
    ImageView mapFidnHouseBack;
    @BindView(R.id.rent_house_filter_layout)
    LinearLayout rentHouseFilterLayout;
    @BindView(R.id.buy_house_filter_layout)
    LinearLayout buyHouseFilterLayout;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.none_net_layout)
    LinearLayout noneNetLayout;
    @BindView(R.id.empty_view_img)
    ImageView emptyViewImg;
    @BindView(R.id.empty_view_tv)
    TextView emptyViewTv;
    @BindView(R.id.city_recyclerview)
    RecyclerView cityRecyclerview;
    @BindView(R.id.map_school_title)
    TextView mapSchoolTitle;
    @BindView(R.id.map_school_subtitle)
    TextView mapSchoolSubtitle;
    @BindView(R.id.map_school_apartment_layout)
    RelativeLayout mapSchoolApartmentLayout;
    @BindView(R.id.map_school_recyclerview_layout)
    LinearLayout mapSchoolRecyclerviewLayout;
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


    //租房搜索item框数据
    private List<SearchDescBean.SearchDescItemBean> distanceList;
    /**
     * Rental filter options filled by reSearchDescData. Each list stays null until a successful
     * reply carries a non-empty list, and it is handed as it is to the FilterUtils popups.
     */
    private List<SearchDescBean.SearchDescItemBean> travelList;
    private List<SearchDescBean.SearchDescItemBean> featureList;
    private List<SearchDescBean.SearchDescItemBean> facilityList;
    /**
     * maxLists and minLists are replaced together, but only when the max list is non-empty; the
     * min list is taken whatever its contents.
     */
    private List<String> maxLists;
    private List<String> minLists;
    private List<SearchDescBean.SearchDescItemBean> badRoomList;
    private List<SearchDescBean.SearchDescItemBean> bathRoomList;


    //Marker
    private MapboxMap mMapboxMap;
    /**
     * Renders PulseMarkView markers and reports taps; it is registered with the map only once, on
     * the first map-ready callback.
     */
    private PulseMarkerViewAdapter mMarkerAdapter;
    /**
     * Horizontal room list in the bottom panel. requeseRoomList fills it, and a sale search that
     * returns no listings empties it.
     */
    private MapSchoolAdapter mAdapter;
    /**
     * Snippet key of the currently open marker, or null when none is open. In rent mode it holds
     * the whole "id,price" snippet; in buy mode it holds only the id before the comma, which is
     * why markerNormal and markerNormalBuy compare differently.
     */
    private String markerId = null;

    //筛选工具
    private FilterUtils mFilter;

    //租房参数
    private double lat;
    /**
     * Map centre taken from the launching intent, 0 when the extra is absent; it is sent unchanged
     * with every rental list request.
     */
    private double lng;
    /**
     * School id from the intent; a search that picks a city clears it to "".
     */
    private String getSchoolId;
    /**
     * Id of the complex whose marker was last opened in rent mode. Tapping the apartment header
     * reads it, and it is null before any marker is opened.
     */
    private String aparmentId;
    private String mCityId;
    /**
     * These rental filter values stay null until their popup is confirmed, so the first request
     * puts null for each of them into the parameter map.
     */
    private String mFacilities;//房间设施
    private String mRoomType;
    /**
     * Set only by a rental search result and sent as "house_id".
     */
    private String mApartmentId;//小区id
    private String mBathRoomNum;//厕所
    private String mHotSign;//房子特征
    private String mRound;//地图范围
    private String mMaxPrice;
    private String mMinPrice;
    private String mBedRoomNum;//房间数目
    private String mTravel;//出行要求


    //购房参数
    @BindView(R.id.m_buy_sortTV)
    TextView mBuySortTV;
    @BindView(R.id.m_buy_sortImg)
    ImageView mBuySortImg;
    @BindView(R.id.m_buy_totalPriceTV)
    TextView mBuyTotalPriceTV;
    @BindView(R.id.m_buy_total_img)
    ImageView mBuyTotalImg;
    @BindView(R.id.m_buy_houseTypeTV)
    TextView mBuyHouseTypeTV;
    @BindView(R.id.m_buy_type_img)
    ImageView mBuyTypeImg;
    @BindView(R.id.m_buy_roomNumTV)
    TextView mBuyRoomNumTV;
    @BindView(R.id.m_buy_roomNum_img)
    ImageView mBuyRoomNumImg;
    /**
     * Sale filter values set by the four buy popups; like the rental ones, each is null until
     * first chosen.
     */
    private String mTotalPrice;
    private String mHouseType;
    private String mRoomNum;
    private String mOrderType;
    /**
     * Starts as the intent's city id in setTitleBar, then changes only through a sale search
     * result, independently of mCityId.
     */
    private String mBuyCityId;
    private String mBuySchoolId;
    private String mBuyHouseId;

    //购房筛选
    private BuyHouseFilterUtils mBuyFilter;
    /**
     * Sale filter options filled by reBuySearchDescData; each stays null until a successful reply
     * carries a non-empty list.
     */
    private List<SellSearchDescBean.SearchDescItemBean> buySortList;
    private List<SellSearchDescBean.SearchDescItemBean> buyTotalPriceList;
    private List<SellSearchDescBean.SearchDescItemBean> buyHouseTypeList;
    private List<SellSearchDescBean.SearchDescItemBean> buyRoomNumList;
    /**
     * Selects the marker-tap branch. It is set at the start of each list request, so the last
     * request issued decides the mode even before its reply arrives. It starts in rent mode to
     * match the first request.
     */
    private int houseType = RENT_STATE;


    @Override
    protected int getContentView() {
        return R.layout.map_find_house_act;
    }

    /**
     * The order of calls matters. setTitleBar must run first, because it creates both filter
     * helpers and reads the ids the requests send. apartmentMarkClick must create the marker
     * adapter before inputNewData registers it with the map.
     */
    @Override
    protected void initViews() {
        //默认租房
        buyHouseFilterLayout.setVisibility(View.GONE);
        rentHouseFilterLayout.setVisibility(View.VISIBLE);
        //筛选工具初始化
        setTitleBar();

        //出租/出售
        String tabStr[] = {
                getString(R.string.base_rent_house_text),
                getString(R.string.base_buy_house_text)
        };

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntityBean(tabStr[0], 0, 0));
        mTabEntities.add(new TabEntityBean(tabStr[1], 0, 0));

        //隐藏购房筛选
        buyHouseFilterLayout.setVisibility(View.GONE);
        //房间列表
        cityRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Starts empty; rows appear only after a marker tap loads a complex's rooms.
        mAdapter = new MapSchoolAdapter(null);
        cityRecyclerview.setAdapter(mAdapter);
        //点击进入房间详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the id from the adapter's current data, so the detail opened matches the
                // row displayed.
                RoomInfoActivity.startRoomInfoActivity(mContext, mAdapter.getData().get(position).getId(), false);
            }
        });

        //点击气泡事件
        apartmentMarkClick();

        //断网处理
        setOffNetView();
        //数据请求
        reSearchDescData();
        // If a filter popup is opened before its option request has succeeded, it receives null
        // option lists.
        reBuySearchDescData();
        requestRentHouseData();

    }

    /**
     * 隐藏筛选弹窗
     */
    private void hidePopupWindow() {
        // Closes whichever filter popups are open, so one back press closes both rental and sale
        // popups. Both helpers must already exist, so it depends on setTitleBar having run.
        if (mFilter.isShow())
            mFilter.hidePopupWindow();

        if (mBuyFilter.isShow()) {
            mBuyFilter.hidePopupWindow();
        }
    }

    /**
     * 初始化筛选工具并读取传入参数
     */
    private void setTitleBar() {
        // Builds the rental filter helper over the four rental header views. It then resets the
        // sort menu to none selected and shows the radius label with the normal icon.
        mFilter = new FilterUtils(mContext, mSortTV, mRoomTypeTV,
                mSectionTV, mMoreTV);
        mFilter.initImg(mSortImg, mRoomTypeImg, mSectionImg, mMoreImg);
        mFilter.setCurClickSortMenu(-1);
        mSortImg.setImageResource(R.drawable.filter_normal_icon);
        mSortTV.setText(R.string.rent_list_radius_text);

        //购房
        mBuyFilter = new BuyHouseFilterUtils(mContext, mBuySortTV, mBuyTotalPriceTV, mBuyHouseTypeTV, mBuyRoomNumTV);
        // The sale filter helper is built over the four sale header views, and its arrow images
        // are attached here.
        mBuyFilter.initImg(mBuySortImg, mBuyTotalImg, mBuyTypeImg, mBuyRoomNumImg);


        //经纬度，学校id，城市id
        Intent intent = getIntent();
        // The school and city ids may be null if their extras are absent, while both coordinates
        // default to 0.
        getSchoolId = intent.getStringExtra("school_id");
        lat = intent.getDoubleExtra("lat", 0);
        lng = intent.getDoubleExtra("lng", 0);
        mCityId = intent.getStringExtra("city_id");
        // The sale city starts equal to the rental city and diverges only through a sale search.
        mBuyCityId = mCityId;

    }

    /**
     * markerView点击变色
     */
    private void apartmentMarkClick() {
        // Both modes share one tap listener, and houseType decides the branch. The marker's flat
        // flag marks it as open. The flag is set on options, so toggling it removes the marker and
        // adds a new one with the flag flipped and the same position, title and snippet.
        mMarkerAdapter = new PulseMarkerViewAdapter(mActivity);
        mMarkerAdapter.setOnMarkerClickListener(new OnMarkerClickListener() {
            @Override
            public void onMapClick(PulseMarkView marker) {
                switch (houseType) {
                    //租房-气泡点击事件
                    case RENT_STATE:
                        // Tapping the open marker closes it: the selection is cleared, the room
                        // panel slides 1000 px down over 500 ms, and the marker is re-added unflat
                        // with the same anchor.
                        if (marker.isFlat()) {
                            markerId = null;
                            mapSchoolRecyclerviewLayout.animate().translationY(1000).setDuration(500);
                            mMapboxMap.removeMarker(marker);
                            PulseMarkerViewOptions options = (PulseMarkerViewOptions) new PulseMarkerViewOptions()
                                    .position(marker.getPosition())
                                    .title(marker.getTitle())
                                    .anchor(0.75f, 0.999f)
                                    .flat(false)//不打开view
                                    .snippet(marker.getSnippet());
                            mMapboxMap.addMarker(options);
                        } else {
                            //其他marker回归最初状态
                            markerNormal();
                            // First restores the previously open marker, then re-adds as flat
                            // every marker whose snippet equals the tapped one. For the snippet
                            // "42,300" the complex id is "42": it loads that complex's rooms and
                            // is kept for the apartment header, while markerId keeps the full
                            // "42,300".
                            for (Marker markView : mMapboxMap.getMarkers()) {
                                if (markView.getSnippet().equals(marker.getSnippet())) {
                                    aparmentId = marker.getSnippet().split(",")[0];//获取小区id
                                    requeseRoomList(aparmentId);
                                    mMapboxMap.removeMarker(markView);
                                    PulseMarkerViewOptions options = (PulseMarkerViewOptions) new PulseMarkerViewOptions()
                                            .position(markView.getPosition())
                                            .title(markView.getTitle())
                                            .anchor(0.75f, 0.999f)
                                            .flat(true)
                                            .snippet(markView.getSnippet());
                                    mMapboxMap.addMarker(options);
                                    markerId = marker.getSnippet();
                                }
                            }
                        }
                        break;
                    //出售-气泡点击事件
                    case BUY_STATE:
                        // Sale markers close the same way, but without the panel animation and
                        // without a custom anchor, matching how inputBuyHouseData creates them.
                        if (marker.isFlat()) {
                            markerId = null;
                            mMapboxMap.removeMarker(marker);
                            PulseMarkerViewOptions options = new PulseMarkerViewOptions()
                                    .position(marker.getPosition())
                                    .title(marker.getTitle())
                                    .flat(false)//不打开view
                                    .snippet(marker.getSnippet());
                            mMapboxMap.addMarker(options);
                        } else {
                            //其他marker回归最初状态
                            markerNormalBuy();
                            // After the old selection is restored, the matching marker is re-added
                            // flat and markerId takes only the id part. The sale detail screen
                            // then opens with that id as "HID". If several markers share the
                            // snippet, each match re-adds a marker and opens a screen.
                            for (Marker markView : mMapboxMap.getMarkers()) {
                                if (markView.getSnippet().equals(marker.getSnippet())) {
                                    mMapboxMap.removeMarker(markView);
                                    PulseMarkerViewOptions options = new PulseMarkerViewOptions()
                                            .position(markView.getPosition())
                                            .title(markView.getTitle())
                                            .flat(true)
                                            .snippet(markView.getSnippet());
                                    mMapboxMap.addMarker(options);
                                    markerId = marker.getSnippet().split(",")[0];
                                    //点击气泡进入详情页
                                    Intent intent = new Intent(mContext, BuyHouseDetailActivity.class);
                                    intent.putExtra("HID", markerId);
                                    startActivity(intent);
                                }
                            }
                        }
                        break;
                }

            }
        });
    }

    /**
     * 筛选Desc请求---租房
     */
    private void reSearchDescData() {
        // Fetches rental filter options for the current city and school, sending the other two
        // arguments empty. Only successful replies are used, and each list field is overwritten
        // only by a non-empty list, so an empty section keeps the earlier options.
        ApartmanetApi.getSearchDesc(
                "", mCityId, getSchoolId, "", new SimpleOnHttpTaskListener<SearchDescBean>() {
                    @Override
                    public void onSuccess(SearchDescBean bean) {
                        if (bean != null && bean.checkSuccess()) {
                            if (!ListUtils.isEmpety(bean.getData().getFilter().getHot_sign())) {
                                featureList = bean.getData().getFilter().getHot_sign();
                            }

                            if (!ListUtils.isEmpety(bean.getData().getFilter().getFacilities())) {
                                facilityList = bean.getData().getFilter().getFacilities();
                            }

                            if (!ListUtils.isEmpety(bean.getData().getFilter().getTrip_requirements())) {
                                travelList = bean.getData().getFilter().getTrip_requirements();
                            }

                            if (!ListUtils.isEmpety(bean.getData().getDistance())) {
                                distanceList = bean.getData().getDistance();
                            }

                            if (!ListUtils.isEmpety(bean.getData().getPriceRange().getMax())) {
                                maxLists = bean.getData().getPriceRange().getMax();
                                minLists = bean.getData().getPriceRange().getMin();
                            }

                            if (!ListUtils.isEmpety(bean.getData().getBedRoom())) {
                                badRoomList = bean.getData().getBedRoom();
                            }

                            if (!ListUtils.isEmpety(bean.getData().getBathRoom())) {
                                bathRoomList = bean.getData().getBathRoom();
                            }
                        }
                    }
                }
        );
    }

    /**
     * 筛选Desc请求---买房
     */
    private void reBuySearchDescData() {
        // Fetches sale filter options for mCityId with the first argument empty. The same rule
        // applies: a field keeps its earlier list when the reply's list is empty.
        ApartmanetApi.getSellSearchDesc(
                "", mCityId, new SimpleOnHttpTaskListener<SellSearchDescBean>() {
                    @Override
                    public void onSuccess(SellSearchDescBean bean) {
                        if (bean != null && bean.checkSuccess()) {
                            if (!ListUtils.isEmpety(bean.getData().getOrder()))
                                buySortList = bean.getData().getOrder();

                            if (!ListUtils.isEmpety(bean.getData().getTotalPrice()))
                                buyTotalPriceList = bean.getData().getTotalPrice();

                            if (!ListUtils.isEmpety(bean.getData().getHouseType()))
                                buyHouseTypeList = bean.getData().getHouseType();

                            if (!ListUtils.isEmpety(bean.getData().getRoomNum()))
                                buyRoomNumList = bean.getData().getRoomNum();
                        }
                    }
                }
        );
    }

    /**
     * 租房Room列表请求
     */
    private void requestRentHouseData() {
        // Setting houseType before sending switches marker taps to the rental branch. All rental
        // filters go out as one page of up to 999 listings.
        houseType = RENT_STATE;
        HashMap<String, String> param = new HashMap<>();
        param.put("token", SPCacheUtil.getToken());
        param.put("page", "1");
        param.put("size", "999");
        // Filters never chosen are put into the map as null values.
        param.put("bath_room", mBathRoomNum);
        param.put("bed_room", mBedRoomNum);
        param.put("facilities", mFacilities);
        param.put("hot_sign", mHotSign);
        // The coordinates become decimal strings; for example, 51.5 becomes "51.5".
        param.put("lat", String.valueOf(lat));
        param.put("lng", String.valueOf(lng));
        param.put("post_code", "");
        param.put("max_price", mMaxPrice);
        param.put("min_price", mMinPrice);
        param.put("room_type", mRoomType);
        param.put("range", mRound);
        param.put("school_id", getSchoolId);
        param.put("city_id", mCityId);
        param.put("house_id", mApartmentId);
        param.put("trip_requirements", mTravel);
        ApartmanetApi.getRentHouseList(
                param, new SimpleOnHttpTaskListener<RentHouseBean>() {

                    @Override
                    public void onBegin() {
                        showGifLoadingDialog();
                    }

                    @Override
                    public void onSuccess(RentHouseBean bean) {
                        // A reply with a non-empty list redraws the markers. An empty list clears
                        // the map, but only once the map has been obtained, and then hides it. A
                        // reply without data leaves everything as it was.
                        if (bean.getData() != null) {
                            List<RentHouseBean.DataBean.ListBeanX> dataList = bean.getData().getList();
                            if (!ListUtils.isEmpety(dataList)) {
                                // Made visible again here because an earlier empty reply may have
                                // hidden it.
                                mapView.setVisibility(View.VISIBLE);
                                //数据填充判断
                                inputNewData(dataList);
                            } else {
                                //1.清空map
                                if (mMapboxMap != null) {
                                    mMapboxMap.clear();
                                }
                                //2.隐藏mapView
                                mapView.setVisibility(View.GONE);
                            }

                        }
                    }

                    // A failure leaves the current markers and panel as they were.
                    @Override
                    public void onFaild(int resposeCode) {
                    }

                    @Override
                    public void onFinish() {
                        // Closes the gif dialog that onBegin showed.
                        dismissLoadingDialog();
                    }
                }
        );
    }

    /**
     * 购房Room列表请求
     */
    private void requestBuyHouseData() {
        // Setting houseType before sending switches marker taps to the sale branch. The sale
        // filters and location ids go out with "bath_num" always empty, and filters never chosen
        // are null.
        houseType = BUY_STATE;
        HashMap<String, String> param = new HashMap<>();
        param.put("token", SPCacheUtil.getToken());
        param.put("page", "1");
        param.put("size", "999");
        param.put("total_price", mTotalPrice);
        param.put("bath_num", "");
        param.put("city_id", mBuyCityId);
        param.put("school_id", mBuySchoolId);
        param.put("hosue_id", mBuyHouseId);
        param.put("house_type", mHouseType);
        param.put("order_type", mOrderType);
        param.put("room_num", mRoomNum);

        ApartmanetApi.getBuyHouseList(
                param, new SimpleOnHttpTaskListener<BuyHouseBean>() {

                    @Override
                    public void onBegin() {
                        showGifLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BuyHouseBean bean) {
                        if (bean.getData() != null) {
                            if (!ListUtils.isEmpety(bean.getData().getList())) {
                                mapView.setVisibility(View.VISIBLE);
                                //数据填充判断
                                inputBuyHouseData(bean.getData().getList());
                            } else {
                                //1.清空map
                                if (mMapboxMap != null) {
                                    mMapboxMap.clear();
                                }
                                // Unlike the rental empty case, the room list is also emptied, so
                                // rows from an earlier complex do not stay in the panel.
                                mAdapter.setNewData(null);
                                //2.隐藏mapView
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
                }
        );
    }

    /**
     * 填充数据--租房
     */
    private void inputNewData(final List<RentHouseBean.DataBean.ListBeanX> dataList) {
        // The map is obtained asynchronously. The first callback stores it and registers the
        // marker adapter, and the null check keeps later calls from registering the adapter again.
        // Every call clears all markers first, so each reply replaces the previous set completely.
        mapView.getMapAsync(
                new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(final MapboxMap mapboxMap) {
                        if (mMapboxMap == null) {
                            mMapboxMap = mapboxMap;
                            mapboxMap.getMarkerViewManager().addMarkerViewAdapter(mMarkerAdapter);
                        }
                        mMapboxMap.clear();

                        // Posted to the panel's queue: the panel is made visible but pushed 1000
                        // px down at once, so the later translationY(0) in requeseRoomList slides
                        // it into place.
                        mapSchoolRecyclerviewLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                mapSchoolRecyclerviewLayout.setVisibility(View.VISIBLE);
                                mapSchoolRecyclerviewLayout.animate().translationY(1000).setDuration(0);
                            }
                        });
                        List<LatLng> latLngs = new ArrayList<>();
                        for (RentHouseBean.DataBean.ListBeanX be : dataList) {
                            // Listings without a price object get no marker and are left out of
                            // the camera fit.
                            if (be.getMin_price() == null) {
                                continue;
                            }
                            LatLng latLng = new LatLng(be.getLat(), be.getLng());
                            latLngs.add(latLng);
                            String name = TextUtils.isEmpty(be.getName()) ? "" : be.getName();
                            String price = TextUtils.isEmpty(be.getMin_price().getMin_sale_price_text()) ?
                                    "" : be.getMin_price().getMin_sale_price_text();
                            String id = TextUtils.isEmpty(be.getId()) ? "" : be.getId();
                            // The snippet packs the id and the price text as "id,price"; for
                            // example, "42" and "300" give "42,300". Marker taps recover the id as
                            // the text before the first comma, and a missing id or price becomes
                            // an empty part.
                            String idAndPrice = id + "," + price;
                            PulseMarkerViewOptions options = (PulseMarkerViewOptions) new PulseMarkerViewOptions()
                                    .position(latLng)
                                    .title(name)
                                    .anchor(0.75f, 0.999f)
                                    .flat(false)//不打开view
                                    .snippet(idAndPrice);
                            mMapboxMap.addMarker(options);
                        }
                        //判断最大范围
                        if (latLngs.size() == 1) {
                            CameraPosition curPosition = new CameraPosition.Builder().target(latLngs.get(0))
                                    .zoom(13)
                                    .bearing(360)
                                    .build();
                            mMapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(curPosition));
                        } else if (latLngs.size() > 1) {
                            LatLngBounds latLngBounds = new LatLngBounds.Builder()
                                    .includes(latLngs)
                                    .build();
                            mMapboxMap.easeCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 200), 100);
                        }

                        // Tapping empty map slides the panel down and restores the open rental
                        // marker; the listener is set again on each rental redraw.
                        mMapboxMap.setOnMapClickListener(new MapboxMap.OnMapClickListener() {
                            @Override
                            public void onMapClick(@NonNull LatLng point) {
                                mapSchoolRecyclerviewLayout.animate().translationY(1000).setDuration(500);
                                markerNormal();
                            }
                        });

                    }
                }
        );
    }

    /**
     * 填充数据--购房
     */
    private void inputBuyHouseData(final List<BuyHouseBean.DataBean.ListBean> bean) {
        // Same map setup and clearing as inputNewData, with three differences: sale markers use
        // the default anchor, no listing is skipped, and no map-click listener is set here.
        mapView.getMapAsync(
                new OnMapReadyCallback() {

                    @Override
                    public void onMapReady(final MapboxMap mapboxMap) {
                        if (mMapboxMap == null) {
                            mMapboxMap = mapboxMap;
                            mapboxMap.getMarkerViewManager().addMarkerViewAdapter(mMarkerAdapter);
                        }
                        mMapboxMap.clear();

                        mapSchoolRecyclerviewLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                mapSchoolRecyclerviewLayout.setVisibility(View.VISIBLE);
                                mapSchoolRecyclerviewLayout.animate().translationY(1000).setDuration(0);
                            }
                        });
                        List<LatLng> latLngs = new ArrayList<>();
                        for (BuyHouseBean.DataBean.ListBean be : bean) {
                            LatLng latLng = new LatLng(be.getLat(), be.getLng());
                            latLngs.add(latLng);
                            String price = TextUtils.isEmpty(be.getCn_price_text()) ?
                                    "" : be.getCn_price_text();
                            String id = TextUtils.isEmpty(be.getProject_id()) ? "" : be.getProject_id();
                            String idAndPrice = id + "," + price;
                            PulseMarkerViewOptions options = new PulseMarkerViewOptions()
                                    .position(latLng)
                                    .title(be.getProject_name())
                                    .flat(false)//不打开view
                                    .snippet(idAndPrice);
                            mMapboxMap.addMarker(options);
                        }
                        //判断最大范围
                        if (latLngs.size() < 2) {
                            CameraPosition curPosition = new CameraPosition.Builder().target(latLngs.get(0))
                                    .zoom(13)
                                    .bearing(360)
                                    .build();
                            mMapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(curPosition));
                        } else {
                            LatLngBounds latLngBounds = new LatLngBounds.Builder()
                                    .includes(latLngs)
                                    .build();
                            mMapboxMap.easeCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 200), 100);
                        }

                    }
                }
        );
    }

    /**
     * 小区Room列表请求
     */
    private void requeseRoomList(String key) {
        // Loads every room of the given complex as one page of up to 999 once a rental marker
        // opens. It uses the plain loading dialog, not the gif one.
        HashMap<String, String> param = new HashMap<>();
        param.put("token", SPCacheUtil.getToken());
        param.put("page", "1");
        param.put("size", "999");
        param.put("house_id", key);

        ApartmanetApi.getRoomHouseList(
                param, new SimpleOnHttpTaskListener<RentHouseBean>() {

                    @Override
                    public void onBegin() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(RentHouseBean bean) {
                        if (bean.getData() != null) {
                            List<RentHouseBean.DataBean.ListBeanX> mDataList = bean.getData().getList();
                            // The header takes the first room's complex name and distance text,
                            // and then the panel slides up to 0 over 500 ms. An empty or missing
                            // list leaves the panel where it is, so the marker looks open while no
                            // rooms are shown.
                            if (!ListUtils.isEmpety(mDataList)) {
                                mapSchoolTitle.setText(mDataList.get(0).getHouse_name());
                                mapSchoolSubtitle.setText(mDataList.get(0).getDistance_by_school_text());
                                mAdapter.setNewData(mDataList);
                                mapSchoolRecyclerviewLayout.animate().translationY(0).setDuration(500);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }
                }
        );
    }

    /***********
     * 所有气泡恢复正常
     **********************/
    private void markerNormal() {
        // Re-adds unflat the marker whose full snippet equals markerId, then clears markerId. Once
        // markerId is null the isEmpty check fails, so at most one marker is restored per call,
        // and with no selection the loop changes nothing. The map must already be obtained.
        for (Marker markView : mMapboxMap.getMarkers()) {
            if (!TextUtils.isEmpty(markerId) && markView.getSnippet().equals(markerId)) {
                mMapboxMap.removeMarker(markView);
                PulseMarkerViewOptions options = (PulseMarkerViewOptions) new PulseMarkerViewOptions()
                        .position(markView.getPosition())
                        .title(markView.getTitle())
                        .anchor(0.75f, 0.999f)
                        .flat(false)//不打开view
                        .snippet(markView.getSnippet());
                mMapboxMap.addMarker(options);
                markerId = null;
            }
        }
    }

    /*购房恢复*/
    private void markerNormalBuy() {
        // In buy mode markerId holds only the id, so each snippet is compared by its text before
        // the first comma; for example, "42,300" matches "42". Restored markers are re-added
        // without the rental anchor.
        for (Marker markView : mMapboxMap.getMarkers()) {
            if (!TextUtils.isEmpty(markerId) && markView.getSnippet().split(",")[0].equals(markerId)) {
                mMapboxMap.removeMarker(markView);
                PulseMarkerViewOptions options = new PulseMarkerViewOptions()
                        .position(markView.getPosition())
                        .title(markView.getTitle())
                        .flat(false)//不打开view
                        .snippet(markView.getSnippet());
                mMapboxMap.addMarker(options);
                markerId = null;
            }
        }
    }


    /*********************
     * 地图区域范围
     **************************/
    private void roundClick() {
        // Shows the distance options. The chosen value becomes mRound, which is sent as "range",
        // and the rental list reloads at once.
        mFilter.popupSort(distanceList, new FilterUtils.OnSortItemClickListener() {
            @Override
            public void onItemClick(String orderType) {
                mRound = orderType;
                requestRentHouseData();
            }
        });
    }

    /*********************
     * 房间--浴室--床设施
     **************************/
    private void roomTypeClick() {
        // Confirming the popup sets the room type, bath count and bed count together, then reloads
        // the rental list.
        mFilter.popupRoomType(badRoomList, bathRoomList, new FilterUtils.OnRoomTypeEnterClickListener() {
            @Override
            public void onEnterClick(String roomType, String bathRoom, String bedRoom) {
                mRoomType = roomType;
                mBathRoomNum = bathRoom;
                mBedRoomNum = bedRoom;
                requestRentHouseData();
            }
        });
    }

    /*********************
     * 租金范围
     **************************/
    private void sectionClick() {
        // The popup receives the min list first and the max list second, while its callback
        // returns max before min.
        mFilter.popupSection(minLists, maxLists, new FilterUtils.OnRentSectionEnterClickListener() {
            @Override
            public void onEnterClick(String maxPrice, String minPrice) {
                mMaxPrice = maxPrice;
                mMinPrice = minPrice;
                requestRentHouseData();
            }
        });
    }

    /*********************
     * 更多筛选
     **************************/
    private void moreClick() {
        // Each non-empty selection string loses its last character before use; for example, a
        // 5-character value keeps its first 4. An empty or null selection is stored as "" rather
        // than null, so the parameter is still sent.
        mFilter.popupMore(facilityList, featureList, travelList, new FilterUtils.OnMoreEnterClickListener() {
            @Override
            public void onEnterClick(String facility, String feature, String travel) {
                if (!TextUtils.isEmpty(facility)) {
                    mFacilities = facility.substring(0, facility.length() - 1);
                } else {
                    mFacilities = "";
                }

                if (!TextUtils.isEmpty(feature)) {
                    mHotSign = feature.substring(0, feature.length() - 1);
                } else {
                    mHotSign = "";
                }

                if (!TextUtils.isEmpty(travel)) {
                    mTravel = travel.substring(0, travel.length() - 1);
                } else {
                    mTravel = "";
                }

                requestRentHouseData();
            }

        });
    }

    /*********************
     * 购房排序
     **************************/
    private void buySortClick() {
        // Stores the chosen order and reloads the sale list, which also switches marker taps to
        // sale mode.
        mBuyFilter.popupSort(buySortList, new BuyHouseFilterUtils.OnSortItemClickListener() {
            @Override
            public void onItemClick(String orderType) {
                mOrderType = orderType;
                requestBuyHouseData();
            }
        });
    }

    /*********************
     * 购房 总价
     **************************/
    private void buyRoomTotalClick() {
        // The chosen total-price value arrives in the parameter named orderType and is stored in
        // mTotalPrice before the sale list reloads.
        mBuyFilter.popupTotalPrice(buyTotalPriceList, new BuyHouseFilterUtils.OnPriceItemClickListener() {
            @Override
            public void onItemClick(String orderType) {
                mTotalPrice = orderType;
                requestBuyHouseData();
            }
        });

    }

    /*********************
     * 购房  筛选类型
     **************************/
    private void buyHouseTypeClick() {
        // Stores the chosen house type and reloads the sale list.
        mBuyFilter.popupHouseType(buyHouseTypeList, new BuyHouseFilterUtils.OnTypeItemClickListener() {
            @Override
            public void onItemClick(String orderType) {
                mHouseType = orderType;
                requestBuyHouseData();
            }
        });
    }

    /**
     * Stores the chosen room count and reloads the sale list.
     */
    private void buyRoomNumClick() {
        mBuyFilter.popupRoomNum(buyRoomNumList, new BuyHouseFilterUtils.OnNumItemClickListener() {
            @Override
            public void onItemClick(String orderType) {
                mRoomNum = orderType;
                requestBuyHouseData();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes any open filter popup; only when none is showing does it finish the
        // activity.
        if (mFilter.isShow() || mBuyFilter.isShow())
            hidePopupWindow();
        else
            finish();
    }

    /**
     * 断网提示
     */
    private void setOffNetView() {
        // Runs once, from initViews, so the banner does not follow later changes in connectivity.
        // It shows the no-network layout whenever hasMobileNet returns false.
        if (NetWorkUtil.hasMobileNet()) {//有网
            noneNetLayout.setVisibility(View.GONE);
        } else {
            noneNetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler serves every filter header, the back button and the panel's apartment header.
     * Each filter view opens its popup, and the popup's callback issues its own request.
     */
    @OnClick({R.id.m_sortTV, R.id.m_roomTypeTV, R.id.m_sectionTV, R.id.m_moreTV,
            R.id.map_fidn_house_back, R.id.map_school_apartment_layout, R.id.m_buy_sortTV,
            R.id.m_buy_totalPriceTV, R.id.m_buy_houseTypeTV, R.id.m_buy_roomNumTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //售卖
            case R.id.m_buy_sortTV:
                buySortClick();
                break;
            case R.id.m_buy_totalPriceTV:
                buyRoomTotalClick();
                break;
            case R.id.m_buy_houseTypeTV:
                buyHouseTypeClick();
                break;
            case R.id.m_buy_roomNumTV:
                buyRoomNumClick();
                break;

            //租赁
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

            case R.id.map_fidn_house_back:
                onBackPressed();
                break;
            case R.id.map_school_apartment_layout:
                // Opens the complex detail with the id of the last opened rental marker; before
                // any marker has been opened that id is null.
                Intent intent = new Intent(mContext, ProjectInfoAcitvity.class);
                intent.putExtra("HID", aparmentId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are read, and requestCode picks the mode. The "search_type"
        // extra says how narrow the search is: type 1 sets the city and clears school and complex,
        // type 2 sets the school and clears the complex, and the last type sets only the complex.
        // Clearing the narrower ids stops an old school or complex from filtering a new city.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RENT_STATE:
                    //获取搜索内容
                    switch (data.getIntExtra("search_type", 0)) {
                        case 1:
                            //城市id
                            mCityId = data.getStringExtra("city_id");
                            getSchoolId = "";
                            mApartmentId = "";
                            break;
                        case 2:
                            //学校id
                            getSchoolId = data.getStringExtra("school_id");
                            mApartmentId = "";
                            break;
                        case 3:
                            //小区id
                            mApartmentId = data.getStringExtra("HID");
                            break;
                    }
                    requestRentHouseData();
                    break;
                //购房
                case BUY_STATE:

                    // Sale results use type 4 for the complex, with its id under "house_id". An
                    // unknown type still reloads with unchanged parameters.
                    switch (data.getIntExtra("search_type", 0)) {
                        case 1:
                            //城市id
                            mBuyCityId = data.getStringExtra("city_id");
                            mBuySchoolId = "";
                            mBuyHouseId = "";
                            break;

                        case 2:
                            //学校id
                            mBuySchoolId = data.getStringExtra("school_id");
                            mBuyHouseId = "";
                            break;
                        case 4:
                            //小区id
                            mBuyHouseId = data.getStringExtra("house_id");
                            break;

                        default:
                            break;
                    }
                    // This call also sets houseType to BUY_STATE, so marker taps follow the sale
                    // branch from here on.
                    requestBuyHouseData();
                    break;
                default:
                    break;
            }
        }
    }

}
