/*
 * Shows a paged list of homes for sale in one city, narrowed by four popup filters, with
 * pull-to-refresh, load-more paging and a favourite toggle on each row. initViews reads the city,
 * community id and type from the launching intent, wires the refresh header and list adapter, then
 * sends the first list request and a separate request for the filter option lists. Every list
 * request reads the shared page counter and filter fields. Picking a filter stores its value,
 * resets the page to 1 and replaces the list, while load-more appends. Results from the detail and
 * login screens return through onActivityResult to update a row's favourite flag or retry the
 * favourite call.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.BuyHouseAdapter;
import com.landaren.taltavia.api.ApartmanetApi;
import com.landaren.taltavia.api.GeneralApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.BuyHouseBean;
import com.landaren.taltavia.bean.SellSearchDescBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.BuyHouseFilterUtils;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.footer.NorderenFooterView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;
import com.landaren.taltavia.widget.pullrefresh.listener.XpullRefreshListener;

import java.util.HashMap;
import java.util.List;

/**
 * 购房列表
 */
public class BuyHouseListActivity extends TopBarActivity implements
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The views below are assigned by BuyHouseListActivity_ViewBinding from these layout ids.
     */
    @BindView(R.id.m_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_buy_house_list_XPullDownView)
    XPullDownView mRentListXPullDownView;
    @BindView(R.id.none_net_layout)
    LinearLayout mNoneNetView;
    @BindView(R.id.m_buy_sortTV)
    TextView mSortTV;
    @BindView(R.id.m_buy_totalPriceTV)
    TextView mTotalPriceTV;
    @BindView(R.id.m_buy_houseTypeTV)
    TextView mHouseTypeTV;
    @BindView(R.id.m_buy_roomNumTV)
    TextView mRoomNumTV;

    @BindView(R.id.m_buy_sortImg)
    ImageView mBuySortImg;
    @BindView(R.id.m_buy_total_img)
    ImageView mBuyTotalImg;
    @BindView(R.id.m_buy_type_img)
    ImageView mBuyTypeImg;
    @BindView(R.id.m_buy_roomNum_img)
    ImageView mBuyRoomNumImg;

    private BuyHouseAdapter mAdapter;
    /**
     * Holds only the page most recently returned by the server, not the whole list shown. It is
     * still null when the adapter is created in initViews.
     */
    private List<BuyHouseBean.DataBean.ListBean> mList;

    // 排序分页的种种数据
    private int mPage = 1;  /* 请求数据的页码 */
    /**
     * The filter values below are sent as request parameters and stay null until the user picks an
     * option in the matching popup.
     */
    private String mOrderType;/* 排序类型 */
    private String mHouseType;/* 房源类型 */
    private String mTotalPrice;/* 总价 */
    private String mRoomNum;/* 户型 */
    private BuyHouseFilterUtils mFilter;/* 筛选 */
    /**
     * Row index and icon of the last favourite tap. They are kept so the favourite callbacks, and
     * the retry after login in onActivityResult, act on the same row.
     */
    private int collectPos;/* 记录点击收藏的pos */
    private ImageView collectImg;

    /**
     * Option lists for the four popups, filled by reSearchDescData. A list stays null if the
     * server has not sent entries for it.
     */
    private List<SellSearchDescBean.SearchDescItemBean> sortList;
    private List<SellSearchDescBean.SearchDescItemBean> totalPriceList;
    private List<SellSearchDescBean.SearchDescItemBean> houseTypeList;
    private List<SellSearchDescBean.SearchDescItemBean> roomNumList;

    private String getCityName, getCityId,houseId;//当前城市名称- id-小区id
    /**
     * Read from the "schoolorcityType" extra, defaulting to 1. Only 1 and 3 enable the map button.
     */
    private int typeId;/* 当前城市类型 */

    @Override
    protected int getContentView() {
        return R.layout.norderen_buy_house_list_act;
    }

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.buy_house_title));
        addRightItemView(R.drawable.rent_list_map_icon, new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {

                Intent intent = new Intent();
                // For any type other than 1 or 3 the handler returns before startActivity, so the
                // map button does nothing.
                switch (typeId) {

                    case 1:
                    case 3:
                        intent.setClass(mContext, MapFindHouseAct.class);
                        intent.putExtra("city_id", getCityId);
                        break;
                    default:
                        return;
                }
                // Only reached for the handled types, because the default branch has already
                // returned.
                intent.putExtra("city_name", getCityName);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initViews() {

        // The filter helper holds the four header labels and their arrow images, and it shows the
        // popups.
        mFilter = new BuyHouseFilterUtils(mContext, mSortTV, mTotalPriceTV, mHouseTypeTV, mRoomNumTV);
        mFilter.initImg(mBuySortImg, mBuyTotalImg, mBuyTypeImg, mBuyRoomNumImg);

        // 下拉刷新
        mRentListXPullDownView.setHeader(new NorderenHeader());
        mRentListXPullDownView.setListener(new XpullRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新重置PAGE为1
                mPage = 1;
                // isRefresh true stops onBegin from showing the loading dialog, because the pull
                // header already shows progress.
                requestData(true, false);
            }
        });


        Intent intent = getIntent();
        getCityName = intent.getStringExtra("city_name");
        getCityId = intent.getStringExtra("city_id");
        houseId = intent.getStringExtra("house_id");

        // Defaults to 1 when the extra is absent, which keeps the map button enabled.
        typeId = intent.getIntExtra("schoolorcityType", 1);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BuyHouseAdapter(mList);
        // 加载更多
        mAdapter.setLoadMoreView(new NorderenFooterView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Stops the footer from requesting another page when the first page does not fill the
        // screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(R.layout.norderen_empty_layout);
        // 列表点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, BuyHouseDetailActivity.class);
                // The row position goes to the detail screen and comes back in its result, so
                // onActivityResult can update that row (request code 1).
                intent.putExtra("HID", mAdapter.getData().get(position).getProject_id());
                intent.putExtra("position", position);
                startActivityForResult(intent, 1);
            }
        });
        // 列表内搜藏点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child view is cast to ImageView, so only the favourite icon may be
                // registered as a clickable child.
                collectImg = (ImageView) view;
                collectPos = position;
                if (SPCacheUtil.isAccountLogin()) {

                    // An is_collect value of 1 means the row is a favourite, so the tap removes
                    // it. Any other value adds it.
                    if (mAdapter.getData().get(collectPos).getIs_collect() == 1) {
                        cancelCollect(mAdapter.getData().get(collectPos).getProject_id(), collectImg);
                    } else {
                        toCollect(mAdapter.getData().get(collectPos).getProject_id(), collectImg);
                    }
                } else {
                    // A user who is not logged in is sent to login with request code 2. On
                    // RESULT_OK, onActivityResult retries toCollect on the stored row.
                    startActivityForResult(new Intent(mContext, LoginActivity.class)
                            .putExtra("login_from", BuyHouseListActivity.class.getSimpleName()), 2);
                }
            }
        });


        // 请求数据
        setOffNetView();
        // The list and the filter options are requested independently, so either response may
        // arrive first.
        requestData(false, false);
        reSearchDescData(getCityId);

    }

    /**
     * 获取排序说明
     */
    private void reSearchDescData(String mCityId) {
        ApartmanetApi.getSellSearchDesc("", mCityId, new SimpleOnHttpTaskListener<SellSearchDescBean>() {


            @Override
            public void onSuccess(SellSearchDescBean bean) {
                // Each list is replaced only when the reply has entries, so an empty reply keeps
                // an earlier list.
                if (bean != null && bean.checkSuccess()) {
                    if (!ListUtils.isEmpety(bean.getData().getOrder())) {
                        sortList = bean.getData().getOrder();
                    }
                    if (!ListUtils.isEmpety(bean.getData().getTotalPrice())) {
                        totalPriceList = bean.getData().getTotalPrice();
                    }
                    if (!ListUtils.isEmpety(bean.getData().getHouseType())) {
                        houseTypeList = bean.getData().getHouseType();
                    }
                    if (!ListUtils.isEmpety(bean.getData().getRoomNum())) {
                        roomNumList = bean.getData().getRoomNum();
                    }
                }
            }
        });
    }

    /**
     * 请求网络数据
     */
    private void requestData(final boolean isRefresh, final boolean isLoadMore) {
        // Filters not yet chosen go into the map as null values. The page size is fixed at 10, and
        // mPage is read here, so callers must set it before calling.
        HashMap<String, String> param = new HashMap<>();
        param.put("token", SPCacheUtil.getToken());
        param.put("page", String.valueOf(mPage));
        param.put("size", "10");
        param.put("house_type", mHouseType);
        param.put("order_type", mOrderType);
        param.put("room_num", mRoomNum);
        param.put("total_price", mTotalPrice);
        param.put("city_id", getCityId);
        param.put("id", houseId);
        ApartmanetApi.getBuyHouseList(param, new SimpleOnHttpTaskListener<BuyHouseBean>() {
            @Override
            public void onBegin() {
                // Only a plain load (first load, filter change or retry) shows the blocking
                // dialog. Refresh and load-more use their own indicators.
                if (!isRefresh && !isLoadMore) {
                    showGifLoadingDialog();
                }
            }

            @Override
            public void onSuccess(BuyHouseBean bean) {
                // Rows are only applied when data is present. Otherwise onFinish alone cleans up.
                if (bean.getData() != null) {
                    inputNewData(bean, isLoadMore);
                }
            }

            @Override
            public void onFinish() {
                // Runs on success or failure. If a load-more is still marked loading because no
                // data completed or ended it, it is marked failed.
                dismissLoadingDialog();
                mRentListXPullDownView.onFinishFreshAndLoad();
                if (isLoadMore && mAdapter.isLoading()) {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    @OnClick({R.id.m_buy_sortTV, R.id.m_buy_houseTypeTV, R.id.m_buy_totalPriceTV, R.id.m_buy_roomNumTV, R.id.none_net_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_buy_houseTypeTV:
                houseTypeClick();
                break;
            case R.id.m_buy_roomNumTV:
                roomNumClick();
                break;
            case R.id.m_buy_sortTV:
                sortClick();
                break;
            case R.id.m_buy_totalPriceTV:
                roomTotalClick();
                break;
            case R.id.none_net_layout:
                // The retry area reloads only when NetWorkUtil reports a connection. Otherwise the
                // tap is ignored and the layout stays visible.
                if (NetWorkUtil.hasMobileNet()) {
                    setOffNetView();
                    requestData(false, false);
                    reSearchDescData(getCityId);

                }
                break;
            default:
                break;
        }
    }


    /**
     * 排序选项
     */
    private void sortClick() {
        // Choosing an option resets the page to 1 and reloads as a plain request, so the result
        // replaces the list rather than appending.
        mFilter.popupSort(sortList, new BuyHouseFilterUtils.OnSortItemClickListener() {
            @Override
            public void onItemClick(String orderType) {
                mOrderType = orderType;
                mPage = 1;
                requestData(false, false);
            }
        });
    }

    /**
     * 总价
     */
    private void roomTotalClick() {

        // Same flow as sortClick: store the price, restart at page 1 and replace the list.
        mFilter.popupTotalPrice(totalPriceList, new BuyHouseFilterUtils.OnPriceItemClickListener() {
            @Override
            public void onItemClick(String totalPrice) {
                mTotalPrice = totalPrice;
                mPage = 1;
                requestData(false, false);
            }
        });
    }

    /**
     * 房源类型
     */
    private void houseTypeClick() {

        // Same flow as sortClick, for the house type.
        mFilter.popupHouseType(houseTypeList, new BuyHouseFilterUtils.OnTypeItemClickListener() {
            @Override
            public void onItemClick(String houseType) {
                mHouseType = houseType;
                mPage = 1;
                requestData(false, false);
            }
        });
    }

    /**
     * 户型
     */
    private void roomNumClick() {
        // Same flow as sortClick, for the room count.
        mFilter.popupRoomNum(roomNumList, new BuyHouseFilterUtils.OnNumItemClickListener() {
            @Override
            public void onItemClick(String roomNum) {
                mRoomNum = roomNum;
                mPage = 1;
                requestData(false, false);
            }
        });
    }

    /**
     * 新数据
     */
    private void inputNewData(BuyHouseBean bean, boolean isLoadMore) {
        // Example with total 25: the first load sets 10 rows and page 2. Load-more adds 10, giving
        // 20 of 25, so loadMoreComplete is called. The next load adds 5, giving 25 of 25, so
        // loadMoreEnd is called.
        int totalSize = bean.getData().getTotal();
        mList = bean.getData().getList();
        if (!ListUtils.isEmpety(mList)) {
            // The page advances only when rows came back, so an empty page asks for the same page
            // again next time.
            mPage++;
        }

        if (isLoadMore) {
            // Load-more appends, while every other request replaces the adapter data with this
            // page.
            mAdapter.addData(bean.getData().getList());
        } else {
            mAdapter.setNewData(mList);
        }

        if (mAdapter.getData().size() >= totalSize) {
            mAdapter.loadMoreEnd();
        } else {
            // When an empty page arrives below the total, the adapter is left loading, and
            // onFinish turns that into loadMoreFail.
            if (!ListUtils.isEmpety(mList)) mAdapter.loadMoreComplete();
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // Uses the current mPage, which the last non-empty page has already advanced.
        requestData(false, true);
    }

    /**
     * 收藏
     */
    private void toCollect(String hid, final ImageView view) {
        GeneralApi.collect("2", hid, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // On success the icon changes and the row's flag is set to 1. The server message
                // is toasted whether or not the call succeeded.
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        view.setImageResource(R.drawable.rent_room_list_collected_icon);
                        // Updating the row data means the next tap on this icon calls
                        // cancelCollect.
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

    /**
     * 取消收藏
     */
    private void cancelCollect(String hid, final ImageView view) {
        GeneralApi.cancelCollect("2", hid, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        view.setImageResource(R.drawable.rent_room_list_uncollect_icon);
                        // -1 marks the row as not a favourite. Any value other than 1 makes the
                        // next tap call toCollect.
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
        // Back first closes an open filter popup and only finishes the activity when none is
        // showing.
        if (mFilter.isShow()) {
            mFilter.hidePopupWindow();
        } else {
            finish();
        }
    }

    /**
     * 获取列表点击item的收藏信息
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // Code 1: the detail screen returns the position and the collect_id, both
                // defaulting to 0. The row is then redrawn. Code 2: login succeeded, so the
                // favourite is retried on the row tapped before login.
                int position = data.getIntExtra("position", 0);
                int collectId = data.getIntExtra("collect_id", 0);
                mAdapter.getData().get(position).setIs_collect(collectId);
                mAdapter.notifyItemChanged(position);
            } else if (requestCode == 2) {
                toCollect(mAdapter.getData().get(collectPos).getProject_id(), collectImg);
            }
        }
    }

    /**
     * 设置无网或有网布局
     */
    private void setOffNetView() {
        // The no-network layout is visible exactly when NetWorkUtil reports no connection. It also
        // acts as the retry button in onViewClicked.
        if (NetWorkUtil.hasMobileNet()) {
            mNoneNetView.setVisibility(View.GONE);
        } else {
            mNoneNetView.setVisibility(View.VISIBLE);
        }
    }

}
