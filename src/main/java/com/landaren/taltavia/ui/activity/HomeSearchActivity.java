/*
 * Runs the search screen: a text box drives a live lookup whose grouped results fill a
 * RecyclerView, while an idle box shows cached search history and a server-loaded list of hot
 * schools as tags. Every selection path (result row, history tag or school tag) ends up as a
 * HomeSearchBean.DataBean.ListBean passed to startRentListAct. That method records the choice in
 * the cached history, then either launches a list or detail screen or returns the choice to the
 * caller, depending on the "from" extra. The shared fields mHistoryList and canSave carry history
 * state between the tag listeners and that method. The offline banner is refreshed at startup and
 * again after each hot-school request.
 */
package com.landaren.taltavia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.HomeLinkSearchAdapter;
import com.landaren.taltavia.adapter.HomeSearchTagAdapter;
import com.landaren.taltavia.api.ApartmanetApi;
import com.landaren.taltavia.base.activity.WindowActivity;
import com.landaren.taltavia.bean.HomeLinkSearchBean;
import com.landaren.taltavia.bean.HomeSearchBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.fragment.HomeFragment;
import com.landaren.taltavia.ui.fragment.NewHomeFragment;
import com.landaren.taltavia.util.KeyBoardUtil;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 搜索页面
 */
public class HomeSearchActivity extends WindowActivity {

    /***搜索模式：只接受求租或出售的数据*/
    public static final int SEARCH_TYPE_RENT = 11;
    public static final int SEARCH_TYPE_BUY = 22;
    /**
     * Id types shared by search results and history entries; each one selects the extra key and
     * target screen used in startRentListAct, and they also tag the header rows built in
     * requestSearchListData.
     */
    public static final int ID_TYPE_CITY = 1;
    public static final int ID_TYPE_SCHOOL = 2;
    public static final int ID_TYPE_APARTMENT = 3;
    public static final int ID_TYPE_HOUSE = 4;
    public static final int ID_TYPE_LORD = 5;

    @BindView(R.id.home_search_ll)
    NestedScrollView mParentView;
    @BindView(R.id.home_search_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ask_search_edit)
    EditText askSearchEdit;
    @BindView(R.id.cancel_search_tv)
    TextView cancelSearchTv;
    @BindView(R.id.m_clear_history)// clear history button
    ImageView mClearHistory;
    @BindView(R.id.m_history_tagLayout)
    TagFlowLayout mHistoryTagLayout;
    @BindView(R.id.m_history_layout)
    RelativeLayout mHistoryLayout;
    @BindView(R.id.m_school_tagLayout)
    TagFlowLayout mSchoolTagLayout;
    @BindView(R.id.none_net_layout)
    LinearLayout mNoneNetView;

    /***开放接口固定参数*/
    private static final String HOT_SCHOOL_POSID = "10";
    /**
     * Page size sent with the hot-school request, alongside the fixed position id
     * HOT_SCHOOL_POSID.
     */
    private static final String SIZE = "10";
    /**
     * History cap: once the list reaches this size, only its first SEARCH_HISTORY_SIZE - 1 entries
     * are written back (see startRentListAct).
     */
    private static final int SEARCH_HISTORY_SIZE = 10;
    /**
     * Page number for the hot-school request; nothing in this class changes it, so the request
     * always asks for page 1.
     */
    private int mPage = 1;
    private HomeLinkSearchAdapter mLinkAdapter;//搜索相关列表页的Adapter
    /**
     * These three are created together on the first call to setEmptyView and reused for every
     * later empty state.
     */
    private ImageView mEmptyImg;
    private TextView mEmptyTv;
    private View mEmptyView;
    /***搜索模式：只接受求租或出售的数据*/
    private int getSearchType;
    /**
     * Simple class name of the calling screen; startRentListAct compares it with three screen
     * names to choose between launching a list and returning a result.
     */
    private String getFromStr;
    /**
     * Loaded from SPCacheUtil; while it is null, selections are not recorded in history.
     */
    private List<HomeSearchBean.DataBean.ListBean> mHistoryList;
    /**
     * Hot schools from the last successful recommendation request; null until then, which makes
     * school tag clicks do nothing.
     */
    private List<HomeSearchBean.DataBean.ListBean> mSchoolList;
    /**
     * Flat list of header rows and result rows, rebuilt on each search response and handed to
     * mLinkAdapter.
     */
    private List<HomeLinkSearchBean.DataBean.ApartmentBean>  mList = new ArrayList<>();
    /**
     * A history tag click clears this so the re-selected entry is not prepended again;
     * startRentListAct sets it back to true at the end of every call.
     */
    private boolean canSave = true;//是否添加到历史记录中

    @Override
    protected int getContentView() {
        return R.layout.home_search_act;
    }

    @Override
    protected void initViews() {
        askSearchEdit.setHint(getString(R.string.home_search_text));
        getFromStr = getIntent().getStringExtra("from");// 来源页面
        getSearchType = getIntent().getIntExtra("house_type", 0);//0未传，其它为求租或出售
        initData();

        mLinkAdapter = new HomeLinkSearchAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mLinkAdapter);
        initListener();
        // Shows the offline banner at once if there is no network; requestHotSchool refreshes it
        // again when it finishes.
        setOffNetView();
    }

    private void initListener() {
        // Result rows are copied into a history entry so that live results and history tags share
        // one selection path; rows with no id are ignored.
        mLinkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeLinkSearchBean.DataBean.ApartmentBean data = (HomeLinkSearchBean.DataBean.ApartmentBean)adapter.getData().get(position);
                if (data == null||StringUtils.isNull(data.getId())) return;
                HomeSearchBean.DataBean.ListBean initHistoryBean = new HomeSearchBean.DataBean.ListBean();
                initHistoryBean.setIdType(data.getId_type());
                initHistoryBean.setId(data.getId());
                initHistoryBean.setName(data.getName_text());
                initHistoryBean.setCountry_id(data.getCountry_id());
                initHistoryBean.setLat(data.getLat());
                initHistoryBean.setLng(data.getLng());
                // Each id type picks the extra key that startRentListAct uses only when returning
                // the choice as a result; an unknown type does nothing.
                switch (initHistoryBean.getIdType()) {
                    case ID_TYPE_CITY://广告的TYPE=1 //城市（名称跳转列表）
                        startRentListAct("city_id", initHistoryBean);
                        break;
                    case ID_TYPE_SCHOOL://广告的TYPE=2 学校 （名称跳转列表）
                        startRentListAct("school_id", initHistoryBean);
                        break;
                    case ID_TYPE_APARTMENT://广告的TYPE=3 公寓（名称跳转列表）
                        startRentListAct("HID", initHistoryBean);
                        break;
                    case ID_TYPE_HOUSE://广告的TYPE=4 带ID的房子（广告跳转详情）
                        startRentListAct("house_id", initHistoryBean);
                        break;
                    case ID_TYPE_LORD://广告的TYPE=5 房主（名称跳转列表）
                        startRentListAct("landlord_id", initHistoryBean);
                        break;
                    default:
                        break;
                }
            }

        });

        //文本编辑监听
        askSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even a single space, hides the history/school panel, shows
                // the result list and sends a new request for every change; clearing the box
                // restores the panel.
                String temp = s.toString();
                if (temp.length() != 0) {
                    // 有数据
                    mParentView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    requestSearchListData(s.toString());
                } else {
                    mParentView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        });
        /***监听软键盘*/
        askSearchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter only hides the keyboard; both branches return false, so the key event
                // still goes to the default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    KeyBoardUtil.hideKeyboard(mActivity);// hide键盘！
                    return false;
                }
                return false;
            }
        });

        mHistoryTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                if (mHistoryList != null) {
                    // 历史记录
                    canSave = false;
                    // A history entry already stores its id type, so it is routed the same way as
                    // a live result row.
                    switch (mHistoryList.get(position).getIdType()) {
                        case ID_TYPE_CITY://广告的TYPE=1 //城市（名称跳转列表）
                            startRentListAct("city_id", mHistoryList.get(position));
                            break;
                        case ID_TYPE_SCHOOL://广告的TYPE=2 学校 （名称跳转列表）
                            startRentListAct("school_id", mHistoryList.get(position));
                            break;
                        case ID_TYPE_APARTMENT://广告的TYPE=3 公寓（名称跳转列表）
                            startRentListAct("HID", mHistoryList.get(position));
                            break;
                        case ID_TYPE_HOUSE://广告的TYPE=4 *出售房子（广告跳转列表）
                            startRentListAct("house_id", mHistoryList.get(position));
                            break;
                        case ID_TYPE_LORD://广告的TYPE=5 房主（名称跳转列表）
                            startRentListAct("landlord_id", mHistoryList.get(position));
                            break;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // 热门学校
        mSchoolTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // 跳转到租房详情里面
                //第一次跳转可能出现mHistoryList对象为空
                if (mSchoolList != null) {
                    // If history was never loaded, it is read from the cache here so that
                    // startRentListAct can still record the chosen school.
                    if (mHistoryList == null){
                        mHistoryList = SPCacheUtil.getSearchHistory();
                    }
                    // The server list may not carry an id type, so it is forced to school before
                    // routing; this changes the entry held in mSchoolList itself.
                    mSchoolList.get(position).setIdType(ID_TYPE_SCHOOL);//***手动添加，如果后台没有数据的情况下
                    startRentListAct("school_id", mSchoolList.get(position));
                }
                return false;
            }
        });
    }

    private void initData() {
        // Also rerun when the offline banner is tapped and a network is available.
        initSearchHistoryData();
        requestHotSchool();
    }

    /**
     * 进行搜索历史记录的显示
     */
    private void initSearchHistoryData() {
        // A null or empty cache hides the whole history section; otherwise the tag adapter
        // receives getSearchType along with the list.
        mHistoryList = SPCacheUtil.getSearchHistory();
        if (mHistoryList == null || mHistoryList.isEmpty()) {
            mHistoryLayout.setVisibility(View.GONE);
            return;
        }
        mHistoryLayout.setVisibility(View.VISIBLE);
        HomeSearchTagAdapter historyAdapter = new HomeSearchTagAdapter(mContext, getSearchType, mHistoryList);
        mHistoryTagLayout.setAdapter(historyAdapter);
    }

    /**
     * HomeSearchActivity_ViewBinding forwards clicks on these three views here.
     */
    @OnClick({R.id.cancel_search_tv, R.id.m_clear_history, R.id.none_net_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_search_tv:
                finish();
                break;
            case R.id.m_clear_history:
                // clear history
                mHistoryLayout.setVisibility(View.GONE);
                // The in-memory list is replaced by whatever clearSearchHistory returns, so later
                // selections are recorded only if that is a list.
                mHistoryList = SPCacheUtil.clearSearchHistory();
                break;
            case R.id.none_net_layout:
                // The retry reloads only when NetWorkUtil reports a network; the banner itself is
                // hidden by setOffNetView once the hot-school request finishes.
                if (NetWorkUtil.hasMobileNet()) {
                    initData();
                }
                break;
        }
    }

    /**
     * 保存搜索历史后，从首页或出租列表页进入时直接跳转相关列表，
     * 否则把选中结果通过 setResult 传回
     */
    private void startRentListAct(String id, HomeSearchBean.DataBean.ListBean bean) {
            // 增加搜索历史
        if (mHistoryList != null && canSave) {
            // Duplicates are found by name: any stored entry with the same name cancels saving, so
            // choosing the same place twice keeps one entry.
            for (HomeSearchBean.DataBean.ListBean listBean:mHistoryList ){
                if (listBean != null && listBean.getName().equals(bean.getName())){
                    canSave = false;
                }
            }
        }
        // New entries go to the front. Example: with 9 stored entries, adding one gives 10, which
        // meets the cap, so subList(0, 9) writes back the 9 newest; with 5 entries, all 6 are
        // written. initSearchHistoryData then reloads the list from the cache so mHistoryList
        // matches what was saved.
        if (mHistoryList != null && canSave) {
            mHistoryList.add(0, bean);
            // 只存最近的记录
            if (mHistoryList.size() >= SEARCH_HISTORY_SIZE) {
                SPCacheUtil.setSearchHistory(mHistoryList.subList(0, SEARCH_HISTORY_SIZE -1));
            } else {
                SPCacheUtil.setSearchHistory(mHistoryList);
            }
            initSearchHistoryData();
        }
        // Reset so the next selection is saved unless a history tag clears it again.
        canSave = true;
        Intent intent = new Intent();
        // When the caller is one of the two home fragments or the rent list screen, a new screen
        // is started directly; any other or missing "from" value makes this screen return its
        // choice to the caller.
        if (!TextUtils.isEmpty(getFromStr)
                && (getFromStr.equals(NewHomeFragment.class.getSimpleName())
                || getFromStr.equals(HomeFragment.class.getSimpleName())
                || getFromStr.equals(RentRoomListActivity.class.getSimpleName()))) {
            /*在首页的搜索或者出租列表页-房子选择-》直接跳转相关列表*/
            switch (bean.getIdType()) {
                //城市（名称跳转列表）
                case ID_TYPE_CITY:
                    intent.setClass(mContext, RentRoomListActivity.class);
                    intent.putExtra("city_id", bean.getId());
                    intent.putExtra("mTitle", bean.getName());
                    break;
                //学校 *（名称跳转列表）?
                case ID_TYPE_SCHOOL:
                    intent.setClass(mContext, RentRoomListActivity.class);
                    intent.putExtra("school_id", bean.getId());
                    intent.putExtra("city_id", bean.getCity_id());
                    intent.putExtra("mTitle", bean.getName());
                    break;
                //公寓（名称跳转列表）
                case ID_TYPE_APARTMENT://  如果是公寓就跳转到公寓的列表页
                    intent.setClass(mContext, RentRoomListActivity.class);
                    intent.putExtra("house_id", bean.getId());
                    intent.putExtra("city_id", bean.getCity_id());
                    intent.putExtra("mTitle", bean.getName());
                    break;
                //房子（广告跳转列表）
                case ID_TYPE_HOUSE:
                    intent.setClass(mContext, BuyHouseDetailActivity.class);
                    intent.putExtra("HID", bean.getId());
                    break;
                //房主（名称跳转列表）
                case ID_TYPE_LORD:
                    intent.setClass(mContext, RentRoomListActivity.class);
                    intent.putExtra("city_id", bean.getCity_id());
                    intent.putExtra("landlord_id", bean.getId());
                    intent.putExtra("mTitle", bean.getName());
                    break;
                default:
                    break;
            }
            // Location and origin extras are added for every type, with "from" telling the next
            // screen that it was opened from search.
            intent.putExtra("country_id", bean.getCountry_id());
            intent.putExtra("lat",bean.getLat());
            intent.putExtra("from", HomeSearchActivity.class.getSimpleName());
            intent.putExtra("lng",bean.getLng());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//***防止返回多次查询列表页***
            startActivity(intent);
        } else {
            // The caller receives the id under the key passed in as id (for example "school_id"
            // for a school), plus the id type as "search_type" and the entry name as "city_name".
            intent.putExtra("country_id", bean.getCountry_id());
            intent.putExtra("search_type", bean.getIdType());
            intent.putExtra("lat",bean.getLat());
            intent.putExtra("lng",bean.getLng());
            intent.putExtra("city_name", bean.getName());// 给到从求租到首页时的cityName
            intent.putExtra(id, bean.getId());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


    /***
     * 请求热门学校推荐
     */
    private void requestHotSchool() {

        // Shows the loading dialog on begin and fills the school tags only for a successful,
        // non-empty list; on finish it hides the dialog and refreshes the offline banner whatever
        // the outcome.
        ApartmanetApi.getSearchRecommend(HOT_SCHOOL_POSID, mPage + "", SIZE, new SimpleOnHttpTaskListener<HomeSearchBean>() {

            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(HomeSearchBean o) {
                if (o != null) {
                    // A failed check shows the server message; a null body or an empty list leaves
                    // the school tags unchanged.
                    if (o.checkSuccess()) {
                        if (o.getData() != null
                                && o.getData().getList() != null
                                && !o.getData().getList().isEmpty()) {
                            // success
                            mSchoolList = o.getData().getList();//mSchoolList为null无法记录下历史纪录；
                            // mSchoolList holds the same list the tags display, so tag positions
                            // index it directly in the click listener.
                            HomeSearchTagAdapter hotSchoolAdapter = new HomeSearchTagAdapter(mContext, 0,
                                    o.getData().getList());// type = 0 表示来自热门学校
                            mSchoolTagLayout.setAdapter(hotSchoolAdapter);
                        }
                    } else {
                        // show msg
                        ToastUtil.showShort(o.getMsg());
                    }
                }
            }

            @Override
            public void onFaild(int resposeCode) {

            }

            @Override
            public void onFinish() {
                // Runs after success or failure, so the banner reflects the network state at the
                // end of each attempt.
                setOffNetView();
                dismissLoadingDialog();
            }
        });
    }/*请求热门学校列表*/

    /*请求查询列表接口数据*/
    private void requestSearchListData(final String key) {
        // Responses can arrive out of order while the user types, so each callback keeps the key
        // it was sent with.
        ApartmanetApi.getLinkSearchList(key, getSearchType, new SimpleOnHttpTaskListener<HomeLinkSearchBean>() {

            @Override
            public void onSuccess(HomeLinkSearchBean bean) {
                // Example: typing "lo" then "lon" sends two requests; if the "lo" reply arrives
                // last, its key no longer equals "lon" and it is dropped.
                if (!key.equals(askSearchEdit.getText().toString())) return;
                // 总数据存在
                if (bean.getData() != null) {
                    // The list is rebuilt from scratch. Each non-empty group adds a header row
                    // carrying the group's title and id type, then its items, in the order city,
                    // school, apartment, house, landlord. Null data leaves the previous results on
                    // screen.
                    mList.clear();

                    HomeLinkSearchBean.DataBean data = bean.getData();
                    if (data.getCity() != null && !data.getCity().isEmpty()) {
                        HomeLinkSearchBean.DataBean.ApartmentBean cityTitle = new HomeLinkSearchBean.DataBean.ApartmentBean(getString(R.string.city_text), ID_TYPE_CITY);
                        mList.add(cityTitle);
                        mList.addAll(data.getCity());
                    }
                    if (data.getSchool() != null && !data.getSchool().isEmpty()) {
                        HomeLinkSearchBean.DataBean.ApartmentBean schoolTitle = new HomeLinkSearchBean.DataBean.ApartmentBean(getString(R.string.school_text), ID_TYPE_SCHOOL);
                        mList.add(schoolTitle);
                        mList.addAll(data.getSchool());
                    }

                    if (data.getApartment() != null && !data.getApartment().isEmpty()) {
                        HomeLinkSearchBean.DataBean.ApartmentBean apartmentTitle = new HomeLinkSearchBean.DataBean.ApartmentBean(getString(R.string.buy_house_desc_apartment), ID_TYPE_APARTMENT);
                        mList.add(apartmentTitle);
                        mList.addAll(data.getApartment());
                    }

                    if (data.getSellhouse() != null && !data.getSellhouse().isEmpty()) {
                        HomeLinkSearchBean.DataBean.ApartmentBean sellhouseTitle = new HomeLinkSearchBean.DataBean.ApartmentBean(getString(R.string.buy_house_text), ID_TYPE_HOUSE);
                        mList.add(sellhouseTitle);
                        mList.addAll(data.getSellhouse());
                    }

                    if (data.getLandlord() != null && !data.getLandlord().isEmpty()) {
                        HomeLinkSearchBean.DataBean.ApartmentBean landlordTitle = new HomeLinkSearchBean.DataBean.ApartmentBean(getString(R.string.landlord_text), ID_TYPE_LORD);
                        mList.add(landlordTitle);
                        mList.addAll(data.getLandlord());
                    }

                    if (mLinkAdapter != null) {
                        mLinkAdapter.setNewData(mList);
                    }
                }
            }

            @Override
            public void onError(HomeLinkSearchBean bean) {
                // 显示空状态
                setEmptyView();
            }

            @Override
            public void onFaild(int resposeCode) {
                // A failure while a network is present leaves the current list as it is; only a
                // failure while offline shows the empty state.
                if (!NetWorkUtil.hasMobileNet()) { 
                    // 显示空状态
                    setEmptyView();
                }
            }
        });
    }

    private void setEmptyView() {
        // Inflated once with no parent and then reused; the adapter's data is cleared first so
        // that only the empty view shows.
        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.norderen_empty_layout, null);
            mEmptyImg = mEmptyView.findViewById(R.id.empty_view_img);
            mEmptyTv = mEmptyView.findViewById(R.id.empty_view_tv);
            mEmptyImg.setImageResource(R.drawable.no_data_homesearch_icon);
            mEmptyTv.setText(getString(R.string.base_no_data_text));
        }
        mLinkAdapter.setNewData(null);
        mLinkAdapter.setEmptyView(mEmptyView);
    }

    private void setOffNetView() {
        // Visibility follows NetWorkUtil.hasMobileNet at call time only; nothing here listens for
        // network changes.
        if (NetWorkUtil.hasMobileNet()) {
            mNoneNetView.setVisibility(View.GONE);
        } else {
            mNoneNetView.setVisibility(View.VISIBLE);
        }
    }

}
