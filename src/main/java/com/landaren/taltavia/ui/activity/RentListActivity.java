/*
 * Lists rental houses for the city, school, county or house ids given in the launch intent, with
 * sort, room-type, price-range and "more" filters shown through FilterUtils popups.
 * reSearchDescData loads the filter options. Every confirmed filter choice stores its field,
 * resets mPage to 1 and calls requestData, which sends all current filter fields and passes each
 * page to inputNewData. inputNewData sets row types, may insert one advert row, advances mPage,
 * and decides when load-more ends. Tapping a collect button toggles is_collect on that row. A user
 * who is not logged in goes to login first (request code 2), and the detail screen reports collect
 * changes back (request code 1).
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.RentHouseAdapter;
import com.landaren.taltavia.api.ApartmanetApi;
import com.landaren.taltavia.api.GeneralApi;
import com.landaren.taltavia.base.activity.WindowActivity;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.RentHouseBean;
import com.landaren.taltavia.bean.SearchDescBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.FilterUtils;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.footer.NorderenFooterView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;
import com.landaren.taltavia.widget.pullrefresh.listener.XpullRefreshListener;

import java.util.HashMap;
import java.util.List;

/**
 * 租房列表页
 */

public class RentListActivity extends WindowActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.m_rent_list_searchTV)
    TextView mRentListSearchTV;
    @BindView(R.id.m_sortTV)
    TextView mSortTV;
    @BindView(R.id.m_roomTypeTV)
    TextView mRoomTypeTV;
    @BindView(R.id.m_sectionTV)
    TextView mSectionTV;
    @BindView(R.id.m_moreTV)
    TextView mMoreTV;
    @BindView(R.id.m_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.none_net_layout)
    LinearLayout mNoneNetView;
    @BindView(R.id.m_rent_list_XpullDownView)
    XPullDownView mRentListXpullDownView;
    @BindView(R.id.m_roomTypeImg)
    ImageView mRoomTypeImg;
    @BindView(R.id.m_sortImg)
    ImageView mSortImg;
    @BindView(R.id.m_section_img)
    ImageView mSectionImg;
    @BindView(R.id.m_more_img)
    ImageView mMoreImg;

    /**
     * Read once from launch extras in initViews and sent with every list request; getCityName is
     * also shown in the search bar and passed to the map screens.
     */
    private String getCityName;
    private String getCityId;
    private String getSchoolId;
    private String getHouseId;
    /**
     * Page sent with the next list request. Refresh and each filter change reset it to 1, and it
     * grows only after a non-empty page arrives.
     */
    private int mPage = 1;
    private String mFacilities;
    private String mHotSign;
    private String mTravel;
    /**
     * Room counts start as "0" until the room-type popup is confirmed. The other filter strings
     * stay null until their popup is confirmed, and those nulls are put into the request map as
     * they are.
     */
    private String mBathRoomNum = "0";
    private String mBedRoomNum = "0";
    private String mOrderType;
    private String mRoomType;
    private String mMaxPrice;
    private String mMinPrice;

    /**
     * Option lists for the filter popups, filled by reSearchDescData; each stays null until a
     * response brings a non-empty list for it.
     */
    private List<SearchDescBean.SearchDescItemBean> featureList;
    private List<SearchDescBean.SearchDescItemBean> facilityList;
    private List<SearchDescBean.SearchDescItemBean> travelList;
    private List<SearchDescBean.SearchDescItemBean> sortList;
    private List<SearchDescBean.SearchDescItemBean> badRoomList;
    private List<SearchDescBean.SearchDescItemBean> bathRoomList;
    private RentHouseAdapter mAdapter;
    /**
     * The collect button and adapter position of the last tapped collect child, kept so the
     * collect can be repeated when login returns with request code 2.
     */
    private ImageView collectImg;
    private int collectPos;
    private FilterUtils mFilter;

    /**
     * Price options for the section popup. minLists is only taken together with maxLists, and only
     * when the max list is non-empty.
     */
    private List<String> maxLists;
    private List<String> minLists;
    /**
     * True once an advert row has been inserted into the current list. Only pull-to-refresh clears
     * it.
     */
    private boolean isSetItemType;
    /**
     * From extra "schoolorcityType", default 1: values 1 and 3 open the city map, and 2 opens the
     * school map.
     */
    private int typeId;
    private String getCountyId;

    @Override
    protected int getContentView() {
        return R.layout.rent_list_layout;
    }

    @Override
    protected void initViews() {
        // The helper receives the four filter labels and their arrow images, which it needs before
        // any popup opens.
        mFilter = new FilterUtils(mContext, mSortTV, mRoomTypeTV, mSectionTV, mMoreTV);
        mFilter.initImg(mSortImg, mRoomTypeImg, mSectionImg, mMoreImg);
        mRentListXpullDownView.setHeader(new NorderenHeader());
        mRentListXpullDownView.setListener(new XpullRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over: the advert row may be inserted again, page 1 is
                // requested, and isRefresh=true keeps the loading dialog hidden because the pull
                // header already shows progress.
                isSetItemType = false;
                mPage = 1;
                requestData(true, false);
            }
        });
        Intent intent = getIntent();
        getCityName = intent.getStringExtra("city_name");
        getCityId = intent.getStringExtra("city_id");
        getSchoolId = intent.getStringExtra("school_id");
        getCountyId = intent.getStringExtra("country_id");
        getHouseId = intent.getStringExtra("HID");
        typeId = intent.getIntExtra("schoolorcityType", 1);

        if (!TextUtils.isEmpty(getCityName)) {
            mRentListSearchTV.setText(getCityName);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data. Load-more is attached to the RecyclerView but is not
        // triggered while the first page does not fill the screen.
        mAdapter = new RentHouseAdapter(null);
        mAdapter.setLoadMoreView(new NorderenFooterView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(R.layout.norderen_empty_layout);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ProjectInfoAcitvity.class);
                // The position goes to the detail screen so that it can be sent back with
                // "collect_id" under request code 1.
                intent.putExtra("HID", mAdapter.getData().get(position).getId());
                intent.putExtra("position", position);
                startActivityForResult(intent, 1);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped child is treated as the collect ImageView. An is_collect of 1 means
                // already collected and leads to cancelCollect; any other value leads to
                // toCollect.
                collectImg = (ImageView) view;
                collectPos = position;
                if (SPCacheUtil.isAccountLogin()) {
                    if (mAdapter.getData().get(collectPos).getIs_collect() == 1) {
                        cancelCollect(mAdapter.getData().get(collectPos).getId(), collectImg);
                    } else {
                        toCollect(mAdapter.getData().get(collectPos).getId(), collectImg);
                    }
                } else {
                    startActivityForResult(new Intent(mContext, LoginActivity.class)
                            .putExtra("login_from", RentListActivity.class.getSimpleName()), 2);
                }
            }
        });

        // Startup order: set the no-network view, run the first load with the loading dialog, then
        // fetch the filter options.
        setOffNetView();
        requestData(false, false);

        reSearchDescData(getCountyId);
    }

    private void reSearchDescData(String mCountryId) {
        ApartmanetApi.getSearchDesc(mCountryId, getCityId, getSchoolId, "", new SimpleOnHttpTaskListener<SearchDescBean>() {
            @Override
            public void onSuccess(SearchDescBean bean) {
                // Each option list is replaced only when the response holds a non-empty list, so
                // an empty field keeps the previous options.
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
                    if (!ListUtils.isEmpety(bean.getData().getOrder())) {
                        sortList = bean.getData().getOrder();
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
        });
    }

    /**
     * 请求数据
     */
    private void requestData(final boolean isRefresh, final boolean isLoadMore) {

        // The query is rebuilt from the current fields on each call. page comes from mPage, size
        // is fixed at "10", and lat, lng, post_code and search_key are always sent empty.
        HashMap<String, String> param = new HashMap<>();
        param.put("token", SPCacheUtil.getToken());
        param.put("page", String.valueOf(mPage));
        param.put("size", "10");
        param.put("bath_room", mBathRoomNum);
        param.put("bed_room", mBedRoomNum);
        param.put("facilities", mFacilities);
        param.put("hot_sign", mHotSign);
        param.put("trip_requirements", mTravel);
        param.put("lat", "");
        param.put("lng", "");
        param.put("post_code", "");
        param.put("max_price", mMaxPrice);
        param.put("min_price", mMinPrice);
        param.put("order_type", mOrderType);
        param.put("room_type", mRoomType);
        param.put("city_id", getCityId);
        param.put("house_id", getHouseId);
        param.put("country_id", getCountyId);
        param.put("school_id", getSchoolId);
        param.put("search_key", "");
        ApartmanetApi.getRentHouseList(param, new SimpleOnHttpTaskListener<RentHouseBean>() {

            @Override
            public void onBegin() {
                // Only plain loads (the first load, filter changes and retry) show the dialog;
                // refresh and load-more have their own progress views.
                if (!isRefresh && !isLoadMore) {
                    showGifLoadingDialog();
                }
            }

            @Override
            public void onSuccess(RentHouseBean bean) {
                // A response without data changes nothing, so the list and mPage stay as they
                // were.
                if (bean.getData() != null) {
                    inputNewData(bean, isLoadMore);
                }
            }

            @Override
            public void onFaild(int resposeCode) {
                // Only a failed load-more is reported to the adapter, so its footer can offer
                // another try; other failures leave the list untouched.
                if (isLoadMore) {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Runs for every kind of request, closing the dialog and resetting the pull header
                // and footer state.
                dismissLoadingDialog();
                mRentListXpullDownView.onFinishFreshAndLoad();
            }

        });

    }

    @OnClick({R.id.m_rent_list_backImg, R.id.m_rent_list_mapTV, R.id.m_rent_list_searchTV,
            R.id.m_sortTV, R.id.m_roomTypeTV, R.id.m_sectionTV, R.id.m_moreTV, R.id.none_net_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_rent_list_backImg: // 返回
                finish();
                break;
            case R.id.m_rent_list_mapTV: // 地图
                Intent intent = new Intent();
                // Type 1 or 3 opens the city map with city_id. Type 2 opens the school map with
                // school_id and coordinates.
                switch (typeId) {
                    case 1:
                    case 3:
                        intent.setClass(mContext, MapFindHouseAct.class);
                        intent.putExtra("city_id", getCityId);
                        break;
                    case 2:
                        intent.setClass(mContext, MapSchoolAct.class);
                        intent.putExtra("school_id", getSchoolId);
                        // The coordinates come from the launch intent and default to 0.0 when it
                        // did not carry them.
                        intent.putExtra("lat", getIntent().getDoubleExtra("lat", 0.0));
                        intent.putExtra("lng", getIntent().getDoubleExtra("lng", 0.0));
                        break;
                }
                intent.putExtra("city_name", getCityName);
                startActivity(intent);
                break;
            case R.id.m_rent_list_searchTV: // 搜索
                startActivity(new Intent(mContext, HomeSearchActivity.class));
                break;
            case R.id.m_sortTV: // 排序
                sortClick();
                break;
            case R.id.m_roomTypeTV: // 房型
                roomTypeClick();
                break;
            case R.id.m_sectionTV: // 区间
                sectionClick();
                break;
            case R.id.m_moreTV:  // 更多
                moreClick();
                break;
            case R.id.none_net_layout:
                // Retry happens only when NetWorkUtil reports a network. It repeats the startup
                // steps, including reloading the filter options.
                if (NetWorkUtil.hasMobileNet()) {
                    setOffNetView();
                    requestData(false, false);
                    reSearchDescData(getCountyId);
                }
                break;
        }
    }

    // 排序
    private void sortClick() {
        mFilter.popupSort(sortList, new FilterUtils.OnSortItemClickListener() {
            @Override
            public void onItemClick(String orderType) {
                // The chosen order type applies from page 1 onward; the other filters keep their
                // values.
                mOrderType = orderType;
                mPage = 1;
                requestData(false, false);
            }
        });
    }

    // 房型
    private void roomTypeClick() {
        mFilter.popupRoomType(badRoomList, bathRoomList, new FilterUtils.OnRoomTypeEnterClickListener() {
            @Override
            public void onEnterClick(String roomType, String bathRoom, String bedRoom) {
                // All three room values are replaced together, each with whatever the popup
                // returns.
                mRoomType = roomType;
                mBathRoomNum = bathRoom;
                mBedRoomNum = bedRoom;
                mPage = 1;
                requestData(false, false);
            }
        });
    }

    // 区间
    private void sectionClick() {
        mFilter.popupSection(minLists, maxLists, new FilterUtils.OnRentSectionEnterClickListener() {
            @Override
            public void onEnterClick(String maxPrice, String minPrice) {
                mMaxPrice = maxPrice;
                mMinPrice = minPrice;
                mPage = 1;
                requestData(false, false);
            }
        });
    }

    // 更多
    private void moreClick() {
        mFilter.popupMore(facilityList, featureList, travelList, new FilterUtils.OnMoreEnterClickListener() {
            @Override
            public void onEnterClick(String facility, String feature, String travel) {
                if (!TextUtils.isEmpty(facility)) {
                    // Each non-empty selection string loses its final character, so "a,b," becomes
                    // "a,b". An empty selection clears that filter to "".
                    mFacilities = facility.substring(0, facility.length() - 1);
                } else mFacilities = "";
                if (!TextUtils.isEmpty(feature)) {
                    mHotSign = feature.substring(0, feature.length() - 1);
                } else mHotSign = "";
                if (!TextUtils.isEmpty(travel)) {
                    mTravel = travel.substring(0, travel.length() - 1);
                } else mTravel = "";
                mPage = 1;
                requestData(false, false);
            }
        });
    }

    // 数据处理
    private void inputNewData(RentHouseBean bean, boolean isLoadMore) {

        // The server's total count of houses, used at the end to decide whether more pages exist.
        int totalSize = bean.getData().getTotal();

        List<RentHouseBean.DataBean.ListBeanX> dataList = bean.getData().getList();

        // An empty page returns here without advancing mPage: a load-more ends, any other request
        // clears the list.
        if (ListUtils.isEmpety(dataList)) {
            // On load-more this stops the footer for good; on any other request the list is
            // emptied so the empty view shows.
            if (isLoadMore) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.setNewData(null);
            }
            return;
        }

        List<RentHouseBean.DataBean.AdvertBean.ListBean> adList = bean.getData().getAdvert().getList();
        if (!ListUtils.isEmpety(adList)) {
            // 广告项尚未插入时，列表长度多留出一个位置给广告
            int i;
            int dataListSize;
            if (dataList.size() <= 3 && dataList.size() > 0 && !isSetItemType) {
                dataListSize = dataList.size() + 1;
            } else if (dataList.size() > 3 && !isSetItemType) {
                dataListSize = dataList.size() + 1;
            } else {
                dataListSize = dataList.size();
            }
            // Example with the flag unset: 10 houses give dataListSize 11, and at i=3 the advert
            // is inserted before the fourth house, while every other index, including the shifted
            // ones, gets type 1. With 2 houses, size 3 and the advert goes last at index 2. Once
            // the flag is set, size equals the list length and every row gets type 1.
            for (i = 0; i < dataListSize; i++) {
                if (dataListSize <= 4 && dataListSize > 0) {
                    if (i == dataListSize - 1 && !isSetItemType) {
                        isSetItemType = true;
                        RentHouseBean.DataBean.ListBeanX listBeanX = new RentHouseBean.DataBean.ListBeanX();
                        listBeanX.setItemType(2);
                        listBeanX.setList(adList);
                        dataList.add(i, listBeanX);
                    } else {
                        dataList.get(i).setItemType(1);
                    }
                } else {
                    if (i == 3 && !isSetItemType) {
                        isSetItemType = true;
                        RentHouseBean.DataBean.ListBeanX listBeanX = new RentHouseBean.DataBean.ListBeanX();
                        listBeanX.setItemType(2);
                        listBeanX.setList(adList);
                        dataList.add(i, listBeanX);
                    } else {
                        dataList.get(i).setItemType(1);
                    }
                }
            }
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setItemType(1);
            }
        }

        // Advanced only after a non-empty page. For example, the first load sends page 1 and
        // leaves mPage at 2 for the next load-more.
        mPage++;

        if (isLoadMore) {
            // Load-more appends this page's list; every other request replaces the adapter data.
            mAdapter.addData(bean.getData().getList());
        } else {
            mAdapter.setNewData(dataList);
        }
        // 已加载数量达到总数时结束加载更多
        int houseCount = 0;
        // Counts every row in the adapter whose type is not 2.
        for (RentHouseBean.DataBean.ListBeanX item : mAdapter.getData()) {
            if (item.getItemType() != 2) {
                houseCount++;
            }
        }
        if (houseCount >= totalSize) {
            // The compared count leaves out an inserted advert row.
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    // 收藏
    private void toCollect(String hid, final ImageView view) {

        GeneralApi.collect("1", hid, new SimpleOnHttpTaskListener<BaseBean>() {

            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // On success, the icon and the row's is_collect are updated. The server message is
                // shown whether or not the call succeeded.
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        view.setImageResource(R.drawable.rent_list_collected_icon);
                        mAdapter.getData().get(collectPos).setIs_collect(1);
                    }
                    ToastUtil.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

        });
    }

    // 取消收藏
    private void cancelCollect(String hid, final ImageView view) {
        GeneralApi.cancelCollect("1", hid, new SimpleOnHttpTaskListener<BaseBean>() {

            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        view.setImageResource(R.drawable.rent_list_uncollect_icon);
                        // After a cancel, is_collect becomes -1, which the next tap reads as "not
                        // collected".
                        mAdapter.getData().get(collectPos).setIs_collect(-1);
                    }
                    ToastUtil.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

        });
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open filter popup and only finishes the screen when no popup is
        // showing.
        if (mFilter.isShow()) {
            mFilter.hidePopupWindow();
        } else {
            finish();
        }
    }

    // 加载更多
    @Override
    public void onLoadMoreRequested() {
        // Uses the current mPage, which inputNewData already advanced after the previous page.
        requestData(false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // Position and collect_id come from the detail screen. collect_id is written
                // straight into is_collect, and only that row is redrawn.
                int position = data.getIntExtra("position", 0);
                int collectId = data.getIntExtra("collect_id", 0);
                mAdapter.getData().get(position).setIs_collect(collectId);
                mAdapter.notifyItemChanged(position);
            } else if (requestCode == 2) {
                // After login, the pending tap is replayed as a collect (never a cancel) using the
                // saved collectPos and collectImg.
                toCollect(mAdapter.getData().get(collectPos).getId(), collectImg);
            }
        }
    }

    /**
     * 根据当前网络状态显示或隐藏无网络页面
     */
    private void setOffNetView() {
        // Only NetWorkUtil.hasMobileNet decides whether the no-network layout covers the list.
        if (NetWorkUtil.hasMobileNet()) {
            mNoneNetView.setVisibility(View.GONE);
        } else {
            mNoneNetView.setVisibility(View.VISIBLE);
        }
    }

}
