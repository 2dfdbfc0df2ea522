/*
 * Shows a paged, filterable list of rental rooms and lets a signed-in user add rooms to favourites
 * or remove them. The search scope comes from the launching Intent and stays fixed: city, school,
 * county, landlord, house and coordinates. Sort, room type, price range and extra-feature choices
 * are kept in fields and sent with every list request. A separate request fetches the option lists
 * that fill the FilterUtils popups. Any filter change or pull-to-refresh resets the page counter
 * to 1 and replaces the list, while scrolling to the end appends the next page through the
 * adapter's load-more callback.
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
import com.landaren.taltavia.adapter.RentRoomAdapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own load-more listener, so onLoadMoreRequested drives paging through
 * requestData.
 */
public class RentRoomListActivity extends WindowActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.m_rent_list_searchTV)
    TextView                mRentListSearchTV;
    @BindView(R.id.m_rent_room_list_XPullDownView)
    XPullDownView           mRentListXpullDownView;
    @BindView(R.id.m_sortTV)
    TextView                mSortTV;
    @BindView(R.id.m_sortImg)
    ImageView               mSortImg;
    @BindView(R.id.m_roomTypeTV)
    TextView                mRoomTypeTV;
    @BindView(R.id.m_roomTypeImg)
    ImageView               mRoomTypeImg;
    @BindView(R.id.m_sectionTV)
    TextView                mSectionTV;
    @BindView(R.id.m_sectionImg)
    ImageView               mSectionImg;
    @BindView(R.id.m_moreTV)
    TextView                mMoreTV;
    @BindView(R.id.m_moreImg)
    ImageView               mMoreImg;
    @BindView(R.id.m_recyclerView)
    RecyclerView            mRecyclerView;
    @BindView(R.id.none_net_layout)
    LinearLayout            mNoneNetView;
    /**
     * Icon and row of the last collect tap; they are read again after the login screen returns
     * under request code 2.
     */
    private ImageView                      collectImg;
    private int                            collectPos;
    /**
     * Search scope read once from the Intent in initViews and sent unchanged with each list
     * request; a missing extra stays null.
     */
    private String getCityId;
    private String getSchoolId;
    private String getCountyId;
    private String getLordId;
    private String getHouseId;
    private String getLat;
    private String getLng;
    private FilterUtils                    mFilter;
    private RentRoomAdapter                mAdapter;
    /**
     * Filter options from the search description response. Each list is replaced only when the
     * response carries a non-empty one, so a later empty reply keeps the earlier options, and a
     * list stays null if none ever arrives.
     */
    private List<SearchDescBean.SearchDescItemBean> featureList;
    private List<SearchDescBean.SearchDescItemBean> facilityList;
    private List<SearchDescBean.SearchDescItemBean> travelList;
    private List<SearchDescBean.SearchDescItemBean> sortList;
    private List<String>                            maxLists;
    private List<String>                            minLists;
    private List<SearchDescBean.SearchDescItemBean> badRoomList;
    private List<SearchDescBean.SearchDescItemBean> bathRoomList;
    /**
     * Number of the next page to request: reset to 1 for any fresh load and incremented after each
     * non-empty page in inputNewData.
     */
    private int                            mPage = 1;
    /**
     * Current filter choices; until the user picks one, each is null and goes into the request map
     * as null.
     */
    private String                         mFacilities;
    private String                         mHotSign;
    private String                         mTravel;
    private String                         mOrderType;
    private String                         mRoomType;
    private String                         mMaxPrice;
    private String                         mMinPrice;
    /**
     * Room counts start at "0" so the first request already carries a value for bath_room and
     * bed_room.
     */
    private String                         mBathRoomNum = "0";
    private String                         mBedRoomNum = "0";

    private boolean isSetItemType;

    @Override protected int getContentView() {
        return R.layout.norderen_rent_room_list_act;
    }

    /**
     * Order matters here. The adapter and its listeners are set up before the first requestData so
     * the response has a list to land in, and the filter helper exists before any tab click can
     * reach it.
     */
    @Override protected void initViews() {
        mFilter = new FilterUtils(mContext, mSortTV, mRoomTypeTV, mSectionTV, mMoreTV);
        mFilter.initImg(mSortImg, mRoomTypeImg, mSectionImg, mMoreImg);
        mRentListXpullDownView.setHeader(new NorderenHeader());
        mRentListXpullDownView.setListener(new XpullRefreshListener() {
            // Pull-to-refresh reloads from page 1 without the blocking dialog; because it is not a
            // load-more, the result replaces the list.
            @Override public void onRefresh() {
                isSetItemType = false;
                mPage = 1;
                requestData(true, false);
            }
        });

        Intent intent = getIntent();
        getCityId = intent.getStringExtra("city_id");
        getSchoolId = intent.getStringExtra("school_id");
        getCountyId = intent.getStringExtra("country_id");
        getLordId = intent.getStringExtra("landlord_id");
        getHouseId = intent.getStringExtra("house_id");
        getLat = intent.getStringExtra("lat");
        getLng = intent.getStringExtra("lng");
        final String titleStr = intent.getStringExtra("mTitle");
        if (!TextUtils.isEmpty(titleStr)) {
            mRentListSearchTV.setText(titleStr);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RentRoomAdapter(null);
        mAdapter.setLoadMoreView(new NorderenFooterView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // In BaseQuickAdapter, load-more stays off while the first page does not fill the screen,
        // so a short list does not ask for another page.
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(R.layout.norderen_empty_layout);
        // Opens room details under request code 1 and passes the row position, so onActivityResult
        // can update that same row's favourite state.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, RoomInfoActivity.class);
                intent.putExtra("HID", mAdapter.getData().get(position).getId());
                intent.putExtra("position", position);
                startActivityForResult(intent, 1);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view,
                final int position) {
                // The tapped icon and row index are kept in fields because both the collect
                // callbacks and the login result under request code 2 read them later. The
                // callbacks keep the row index from when the request was made, so a newer tap
                // does not change which row is updated.
                collectImg = (ImageView) view;
                collectPos = position;
                // A signed-in user toggles the favourite according to the row's current
                // is_collect. Otherwise the login screen opens under request code 2, and the add
                // is retried in onActivityResult.
                if (SPCacheUtil.isAccountLogin()) {
                    if(mAdapter.getData().get(collectPos).getIs_collect() == 1){
                        cancelCollect(mAdapter.getData().get(collectPos).getId(), collectImg);
                    }else{
                        toCollect(mAdapter.getData().get(collectPos).getId(), collectImg);
                    }
                } else {
                    startActivityForResult(new Intent(mContext,LoginActivity.class).putExtra("login_from",RentRoomListActivity.class.getSimpleName()),2);
                }
            }
        });
        // The offline view is set first, then the list and the filter options load as two separate
        // requests.
        setOffNetView();
        requestData(false, false);
        reSearchDescData();
    }

    /**
     * Fetches filter options for the current scope. A failed or unsuccessful response changes
     * nothing, and the popups keep whatever lists they had.
     */
    private void reSearchDescData() {
        ApartmanetApi.getSearchDesc(getCountyId, getCityId, getSchoolId, getLordId,
            new SimpleOnHttpTaskListener<SearchDescBean>() {
                @Override public void onSuccess(SearchDescBean bean) {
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
                        // Max and min price lists are taken as a pair, and only the max list being
                        // non-empty is checked.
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
     * Builds the full query from the scope and filter fields and loads one page of 10 rooms.
     * isRefresh and isLoadMore only change how progress and failure are shown; mPage decides which
     * page is fetched.
     */
    private void requestData(final boolean isRefresh, final boolean isLoadMore) {
        HashMap<String, String> param = new HashMap<>();
        param.put("token", SPCacheUtil.getToken());
        param.put("page", String.valueOf(mPage));
        param.put("size", "10");
        param.put("bath_room", mBathRoomNum);
        param.put("bed_room", mBedRoomNum);
        param.put("facilities", mFacilities);
        param.put("hot_sign", mHotSign);
        param.put("trip_requirements", mTravel);
        param.put("lat", getLat);
        param.put("lng", getLng);
        param.put("post_code", "");
        param.put("max_price", mMaxPrice);
        param.put("min_price", mMinPrice);
        param.put("order_type", mOrderType);
        param.put("room_type", mRoomType);
        param.put("city_id", getCityId);
        param.put("house_id", getHouseId);
        param.put("country_id", getCountyId);
        param.put("school_id", getSchoolId);
        param.put("landlord_id", getLordId);
        param.put("search_key", "");
        ApartmanetApi.getRoomHouseList(param, new SimpleOnHttpTaskListener<RentHouseBean>() {
            @Override public void onBegin() {
                // The blocking dialog shows only for plain loads (first load, filter change,
                // retry), not for pull-to-refresh or load-more.
                if (!isRefresh && !isLoadMore) showGifLoadingDialog();
            }

            @Override public void onSuccess(RentHouseBean bean) {
                // A response without data leaves the list and mPage unchanged; onFinish still ends
                // the progress states.
                if (bean.getData() != null) {
                    inputNewData(bean, isLoadMore);
                }
            }

            @Override public void onFaild(int resposeCode) {
                // Only a load-more failure is reported to the adapter, which switches its footer
                // to the failed state; other failures leave the current list as it is.
                if (isLoadMore) {
                    mAdapter.loadMoreFail();
                }
            }

            @Override public void onFinish() {
                // Runs after both success and failure, closing the dialog and ending the pull-down
                // refresh state.
                dismissLoadingDialog();
                mRentListXpullDownView.onFinishFreshAndLoad();
            }
        });
    }

    @OnClick({
        R.id.m_sortTV, R.id.m_rent_list_searchTV, R.id.m_rent_list_backImg, R.id.m_roomTypeTV,
        R.id.m_sectionTV, R.id.m_moreTV,R.id.none_net_layout
    }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_rent_list_backImg:
                finish();
                break;
            case R.id.m_rent_list_searchTV:
                // When "from" names a screen other than HomeSearchActivity, a new search screen is
                // started. When it is empty or names HomeSearchActivity, only finish runs.
                String from = getIntent().getStringExtra("from");
                if(!TextUtils.isEmpty(from) && !from.equals(HomeSearchActivity.class.getSimpleName())){
                    Intent seachIntent = new Intent(this,HomeSearchActivity.class);
                    seachIntent.putExtra("from", RentRoomListActivity.class.getSimpleName());
                    startActivity(seachIntent);
                }
                finish();
                break;
            case R.id.m_sortTV:
                sortClick();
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
                // Retries only when a connection is found; otherwise the offline view stays.
                if(NetWorkUtil.hasMobileNet()){
                    setOffNetView();
                    requestData(false, false);
                    reSearchDescData();
                }
                break;
        }
    }

    /**
     * Each filter popup callback stores the choice, resets mPage to 1 and requests without
     * load-more, so setNewData replaces the list instead of appending to it.
     */
    private void sortClick() {
        mFilter.popupSort(sortList, new FilterUtils.OnSortItemClickListener() {
            @Override public void onItemClick(String orderType) {
                mOrderType = orderType;
                mPage = 1;
                requestData(false, false);
            }
        });
    }

    private void roomTypeClick() {
        mFilter.popupRoomType(badRoomList, bathRoomList,
            new FilterUtils.OnRoomTypeEnterClickListener() {
                @Override public void onEnterClick(String roomType, String bathRoom, String bedRoom) {
                    mRoomType = roomType;
                    mBathRoomNum = bathRoom;
                    mBedRoomNum = bedRoom;
                    mPage = 1;
                    requestData(false, false);
                }
            });
    }

    private void sectionClick() {
        // The popup gets min before max, but the callback delivers max first; the fields are
        // matched by name.
        mFilter.popupSection(minLists, maxLists, new FilterUtils.OnRentSectionEnterClickListener() {
            @Override public void onEnterClick(String maxPrice, String minPrice) {
                mMaxPrice = maxPrice;
                mMinPrice = minPrice;
                mPage = 1;
                requestData(false, false);
            }
        });
    }

    private void moreClick() {
        mFilter.popupMore(facilityList, featureList, travelList,
            new FilterUtils.OnMoreEnterClickListener() {
                @Override
                public void onEnterClick(String facility, String feature, String travel) {
                    // Each non-empty choice string loses its final character, so a 4-character
                    // "3,7," becomes "3,7". An empty or null one is sent as "".
                    if (!TextUtils.isEmpty(facility)) {
                        mFacilities = facility.substring(0, facility.length() - 1);
                    }else{
                        mFacilities = "";
                    }
                    if (!TextUtils.isEmpty(feature)) {
                        mHotSign = feature.substring(0, feature.length() - 1);
                    }else{
                        mHotSign = "";
                    }
                    if (!TextUtils.isEmpty(travel)) {
                        mTravel = travel.substring(0, travel.length() - 1);
                    }else {
                        mTravel = "";
                    }
                    mPage = 1;
                    requestData(false, false);
                }
            });
    }

    /**
     * Worked example with a total of 25. Page 1 returns 10 rows, mPage becomes 2, and 10 < 25
     * calls loadMoreComplete. After page 3 adds 5 more rows, the adapter holds 25 >= 25 and
     * loadMoreEnd stops further requests.
     */
    private void inputNewData(RentHouseBean bean, boolean isLoadMore) {
        int totalSize = bean.getData().getTotal();
        List<RentHouseBean.DataBean.ListBeanX> dataList = bean.getData().getList();
        // An empty page becomes an empty list and sends mPage back to 1. On a plain load,
        // setNewData then clears the list and the adapter shows its empty view.
        if (ListUtils.isEmpety(dataList)) {
            dataList = new ArrayList<>();
            mPage = 1;
        } else {
            mPage++;

        }

        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setItemType(1);
        }

        if (isLoadMore) {
            mAdapter.addData(dataList);
        } else {
            mAdapter.setNewData(dataList);
        }

        // Compares the loaded row count with the total, so a total of 0 calls loadMoreEnd even for
        // an empty list.
        if (mAdapter.getData().size() >= totalSize) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Adds a room to favourites; on success both the tapped icon and the row's is_collect are
     * updated, so the next tap on that row cancels instead. The server message is shown whenever a
     * response body arrives, whether or not it reports success.
     */
    private void toCollect(String hid, final ImageView view) {
        final int pos = collectPos;
        GeneralApi.collect("5", hid, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override public void onBegin() {
                showGifLoadingDialog();
            }

            @Override public void onSuccess(BaseBean bean) {
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        view.setImageResource(R.drawable.r_selected_collection);
                        mAdapter.getData().get(pos).setIs_collect(1);
                    }
                    ToastUtil.showShort(bean.getMsg());
                }
            }

            @Override public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Mirror of toCollect. On success it sets the lighter icon and sets is_collect to -1, so the
     * next tap on the row adds the room again.
     */
    private void cancelCollect(String hid, final ImageView view) {
        final int pos = collectPos;
        GeneralApi.cancelCollect("5", hid, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override public void onBegin() {
                showGifLoadingDialog();
            }

            @Override public void onSuccess(BaseBean bean) {
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        view.setImageResource(R.drawable.r_light_collection);
                        mAdapter.getData().get(pos).setIs_collect(-1);
                    }
                    ToastUtil.showShort(bean.getMsg());
                }
            }

            @Override public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Back first closes an open filter popup, and only closes the screen when no popup is showing.
     */
    @Override public void onBackPressed() {
        if (mFilter.isShow()) {
            mFilter.hidePopupWindow();
        } else {
            finish();
        }
    }

    /**
     * The adapter calls this at the end of the list; mPage already points at the next page, set by
     * the last inputNewData.
     */
    @Override public void onLoadMoreRequested() {
        requestData(false, true);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of login, leaves the list
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // collect_id  collect状态 1是已收藏， -1已取消
                int position = data.getIntExtra("position", 0);
                int collectId = data.getIntExtra("collect_id", 0);
                mAdapter.getData().get(position).setIs_collect(collectId);
                mAdapter.notifyItemChanged(position);
            } else if(requestCode == 2){
                // After login succeeds, the tapped room is always added, using collectPos and
                // collectImg saved before login; is_collect is not checked again here.
                toCollect(mAdapter.getData().get(collectPos).getId(), collectImg);
            }else if(requestCode == 111){
                // Shows the chosen city name and reloads the list as a plain load.
                mRentListSearchTV.setText(data.getStringExtra("city_name"));
                requestData(false, false);
            }
        }
    }

    /**
     * The offline view covers the content when NetWorkUtil.hasMobileNet reports no connection;
     * this is checked only at start and on retry taps.
     */
    private void setOffNetView(){
        if(NetWorkUtil.hasMobileNet()){
            mNoneNetView.setVisibility(View.GONE);
        }else{
            mNoneNetView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dismisses any open filter popup along with the screen.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        mFilter.hidePopupWindow();
    }
}
