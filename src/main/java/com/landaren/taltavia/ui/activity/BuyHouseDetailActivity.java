/*
 * Shows the detail page of one property for sale: it reads the id from the launch intent, puts it
 * at the front of a viewing history of at most ten ids, requests the detail from the server and
 * fills the banner, text fields, facility icons, map and three lists from the response. After the
 * content is filled, posted runnables turn each section's on-screen position into a scroll offset.
 * Tab clicks scroll the NestedScrollView to those offsets, scrolling selects the matching tab
 * again, and scrolling past the banner swaps the transparent title bar for a white one. The
 * feature rich text is built from HTML-like content, clamped to a fixed height and toggled by an
 * animated expand control. The title bar also handles collecting and uncollecting, which need a
 * login, and sharing, while the bottom bar offers phone and online consultation; the banner turns
 * pages on its own only between onResume and onPause.
 */
package com.landaren.taltavia.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.BuyHouseOnsaleAdapter;
import com.landaren.taltavia.adapter.BuyHouseRecommendAdapter;
import com.landaren.taltavia.adapter.BuyHouseRimSchoolAdapter;
import com.landaren.taltavia.adapter.ProjectInfoTagAdapter;
import com.landaren.taltavia.api.ApartmanetApi;
import com.landaren.taltavia.api.GeneralApi;
import com.landaren.taltavia.base.activity.MapboxBaseActivity;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.BuyHouseDetailBean;
import com.landaren.taltavia.bean.FacilitiesBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.fragment.ShareDialogFragment;
import com.landaren.taltavia.unicorn.UnicornManager;
import com.landaren.taltavia.util.AnimUtil;
import com.landaren.taltavia.util.DensityUtil;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.util.LayoutUtil;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.StatusBarUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.NorderenDialog;
import com.landaren.taltavia.widget.DrawableTextView;
import com.landaren.taltavia.widget.ExpandableTextView;
import com.landaren.taltavia.widget.RichTextView;
import com.landaren.taltavia.widget.banner.ConvenientBanner;
import com.landaren.taltavia.widget.banner.ProjectInfoBannerImageHolderView;
import com.landaren.taltavia.widget.banner.holder.CBViewHolderCreator;
import com.landaren.taltavia.widget.banner.listener.OnItemClickListener;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.qiyukf.unicorn.api.ProductDetail;
import com.umeng.socialize.UMShareAPI;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 买房--房源详情界面
 */

public class BuyHouseDetailActivity extends MapboxBaseActivity implements NestedScrollView.OnScrollChangeListener,XPullDownView.OnRefereshListener{

    /**
     * Views are injected by ButterKnife from R.layout.buy_house_details_act. This placeholder
     * stays visible until initBanner finds at least one picture.
     */
    @BindView(R.id.m_buy_banner_default)
    View mDefaultBannerView;
    @BindView(R.id.m_buy_banner)
    ConvenientBanner mBuyBanner;
    @BindView(R.id.m_buy_tabLayout)
    SlidingTabLayout mBuyTabLayout;
    @BindView(R.id.m_buy_light_backImage)
    ImageView mBuyLightBackImage;
    @BindView(R.id.m_buy_light_shareImage)
    ImageView mBuyLightShareImage;
    @BindView(R.id.m_buy_recommend_recyclerView)
    RecyclerView mBuyRecommendRecyclerView;
    @BindView(R.id.m_buy_onsale_recyclerview)
    RecyclerView mBuyOnsaleRecyclerview;
    @BindView(R.id.m_buy_rim_school_recyclerview)
    RecyclerView mBuyRimSchoolRecyclerview;
    @BindView(R.id.project_info_facilities)
    LinearLayout projectInfoFacilities;
    @BindView(R.id.project_info_jianshen)
    TextView projectInfoJianshen;
    @BindView(R.id.project_info_dianying)
    TextView projectInfoDianying;
    @BindView(R.id.norderen_project_zixingc)
    TextView norderenProjectZixingc;
    @BindView(R.id.project_info_cheku)
    TextView projectInfoCheku;
    @BindView(R.id.project_info_wifi)
    TextView projectInfoWifi;
    @BindView(R.id.project_info_gengd)
    TextView projectInfoGengd;
    /**
     * Holds the address under the title. The same address is also written to mBuyMapPositionTv
     * beside the map.
     */
    @BindView(R.id.m_buy_coord_position_tv)
    TextView mBuyAddressTv;
    @BindView(R.id.m_buy_tagLayout)
    TagFlowLayout mBuyTagLayout;
    @BindView(R.id.m_buy_down_payment_tv)
    TextView mBuyDownPaymentTv;
    @BindView(R.id.m_buy_month_payment_tv)
    TextView mBuyMonthmentTv;
    @BindView(R.id.m_buy_overview_tv)
    TextView mBuyOverviewTv;
    @BindView(R.id.m_buy_households_tv)
    TextView mBuyHouseholdsTv;
    @BindView(R.id.m_but_total_money_tv)
    TextView mBuyTotalMoneyTv;
    @BindView(R.id.m_buy_appreciate_tv)
    TextView mBuyAppreciateTv;
    @BindView(R.id.m_buy_rent_tv)
    TextView mBuyRentTv;
    @BindView(R.id.m_buy_map_position_tv)
    TextView mBuyMapPositionTv;
    @BindView(R.id.m_buy_invest_tv)
    TextView mBuyInvestTv;
    @BindView(R.id.m_buy_age_limit_tv)
    TextView mBuyAgeLimitTv;
    @BindView(R.id.m_buy_check_out_tv)
    TextView mBuyCheckOutTv;
    @BindView(R.id.m_buy_rim_school_tv)
    TextView mBuyRimSchoolTv;
    @BindView(R.id.m_buy_recommend_tv)
    TextView mBuyRecommendTv;
    @BindView(R.id.m_buy_light_collectImage)
    ImageView mBuyLightCollectImage;
    @BindView(R.id.m_buy_light_titleBar)
    RelativeLayout mBuyLightTitleBar;
    @BindView(R.id.m_buy_scrollview)
    NestedScrollView mBuyScrollview;
    @BindView(R.id.m_buy_rim_assort_tv)
    TextView mBuyRimAssortTv;
    @BindView(R.id.m_buy_online_consult)
    DrawableTextView mBuyOnlineConsult;
    @BindView(R.id.m_buy_free_consult)
    TextView mBuyFreeConsult;
    @BindView(R.id.m_buy_developer_tv)
    TextView mBuyDeveloperTv;
    @BindView(R.id.m_buy_expandableTV)
    ExpandableTextView mBuyExpandableTV;
    @BindView(R.id.m_buy_project_assort_tv)
    TextView mBuyProjectAssortTv;
    @BindView(R.id.m_buy_image_text_tv)
    TextView mBuyImageTextTv;
    @BindView(R.id.m_buy_look_detail_tv)
    TextView mBuyLookDetailTv;
    @BindView(R.id.m_buy_power_tv)
    TextView mBuyPowerTv;
    @BindView(R.id.m_buy_tenement_tv)
    TextView mBuyTenementTv;
    @BindView(R.id.m_buy_area_tv)
    TextView mBuyAreaTv;
    @BindView(R.id.m_buy_image_text_content_tv)
    RichTextView mBuyImageTextContentTv;
    @BindView(R.id.norderen_project_xuexi)
    TextView norderenProjectXuexi;
    @BindView(R.id.norderen_project_yule)
    TextView norderenProjectYule;
    @BindView(R.id.norderen_project_ktv)
    TextView norderenProjectKtv;
    @BindView(R.id.norderen_project_youyong)
    TextView norderenProjectYouyong;
    @BindView(R.id.norderen_project_cookhouse)
    TextView norderenProjectCookHouse;
    @BindView(R.id.norderen_project_receptionRoomm)
    TextView norderenProjectReceptionRoom;
    @BindView(R.id.norderen_project_menjin)
    TextView norderenProjectMenjin;
    @BindView(R.id.norderen_project_shipin)
    TextView norderenProjectShipin;
    @BindView(R.id.project_info_jiedai)
    TextView norderenProjectJiedai;
    @BindView(R.id.project_info_bottomMenu)
    LinearLayout projectInfoBottomMenu;
    /**
     * Expand and collapse control for the feature rich text. showEditData shows it only when the
     * content is at least layoutHeight tall.
     */
    @BindView(R.id.expand_tv)
    TextView expandTV;
    @BindView(R.id.m_buy_denominator)
    TextView mBuyDenominator;
    @BindView(R.id.m_buy_numerator)
    TextView mBuyNumerator;
    /**
     * Divider shown together with the white title bar and hidden again with the transparent one.
     */
    @BindView(R.id.m_buy_item)
    View itemView;
    @BindView(R.id.m_buy_onsale_house_type_tv)
    TextView mBuyOnsaleHouseTypeTv;
    @BindView(R.id.check_out_item)
    View checkOutItem;
    @BindView(R.id.check_out_layout)
    LinearLayout checkOutLayout;
    /**
     * Pull-to-refresh container. onRefresh reloads the detail, and onFinish of that request ends
     * the refresh animation.
     */
    @BindView(R.id.pullrefresh)
    XPullDownView mPullrefresh;
    /**
     * Shown when the server reports success but returns no data or no info block.
     */
    @BindView(R.id.empty_layout)
    LinearLayout emptyView;
    @BindView(R.id.developer_layout)
    LinearLayout developerLayout;
    @BindView(R.id.developer_item)
    View developerItem;
    @BindView(R.id.area_layout)
    LinearLayout areaLayout;
    @BindView(R.id.area_item)
    View areaItem;
    /**
     * Status bar spacer inside the title bar. It is GONE below Lollipop and otherwise INVISIBLE,
     * so it keeps its height under the translucent status bar.
     */
    @BindView(R.id.m_buy_titleBar_state_view)
    View stateView;
    /**
     * Moved together with the share and collect icons when the title bar slides in and out.
     */
    @BindView(R.id.m_buy_ver_item)
    View verItemView;

    /**
     * Tab titles, one per section. Index i matches case i in onTabSelect and the tab chosen in
     * onScrollChange, so the order must stay in line with those scroll offsets.
     */
    private String[] mTopBarArr;
    /**
     * Id sent to the collect and cancel-collect calls; it is taken from the info block of the last
     * filled response.
     */
    private String collectId;
    /**
     * Whether the user has collected this house. It comes from is_collect == "1" and is updated
     * only after a successful collect or cancel call.
     */
    private boolean isCollect;
    /**
     * Id of the house shown here, taken from the "HID" extra. It is sent as "id" in the detail
     * request and passed on to the map screen.
     */
    private String mHid;
    /**
     * Map coordinates parsed from the info strings. They stay 0.0 until a non-empty value arrives,
     * and an empty value later keeps the previous one.
     */
    private double latitude;
    private double longitude;
    /**
     * Data from the last response that had an info block. It stays null until then, so every click
     * handler checks it before use.
     */
    private BuyHouseDetailBean.DataBean mData;
    /**
     * The "position" extra, defaulting to 0. It is returned in the result intent after a
     * successful cancel-collect.
     */
    private int getPosition;
    /**
     * True while the white title bar is shown. It lets onScrollChange run the show and hide
     * animations only when the state changes, and picks the dark or light collect icon after a
     * cancel.
     */
    private boolean isAnim;
    /**
     * Length in milliseconds of the expand and collapse animation for the feature text.
     */
    private static final int DEFAULT_ANIM_DURATION = 200;

    /**
     * Starts this screen for house hid and puts "from" into the intent as well. With
     * needClearTask, FLAG_ACTIVITY_CLEAR_TOP makes Android finish any activities above an existing
     * instance in the task rather than stack a new one on top of them.
     */
    public static void startBuyHouseDetailActivity(Context from, String hid, String comeFrom, boolean needClearTask) {
        Intent buyHouseDetail = new Intent(from, BuyHouseDetailActivity.class);
        buyHouseDetail.putExtra("HID", hid);
        buyHouseDetail.putExtra("from", comeFrom);
        if(needClearTask){
            buyHouseDetail.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        from.startActivity(buyHouseDetail);
    }
    @Override
    protected int getContentView() {
        return R.layout.buy_house_details_act;
    }

    /**
     * Scroll offsets in pixels that getViewHeight fills after layout. Each is the section's screen
     * y minus six title bar heights; bannerHeight is the bottom edge of the banner and
     * titlebarHeight is the bar height plus, from Lollipop on, the status spacer.
     */
    private int powerHeight,surveyHeight,facilityHeight,houseTypeHeight,rimHeight,featureHeight,asessHeight,recommendHeight,bannerHeight,titlebarHeight;
    /**
     * Horizontal margin applied each time the rich text view's layout params are replaced, so the
     * animation and the clamp keep the same insets.
     */
    private int margin;
    /**
     * Natural height of the rich text content, measured after it is built. It is the target height
     * when expanding.
     */
    private int normalFeatureHeight;
    private boolean isExpand;//富文本的是否展开
    /**
     * Collapsed height of the rich text (the norderen_90dp dimension). Content below it is shown
     * in full with no expand control.
     */
    private int layoutHeight;

    @Override
    protected void initViews() {
        // getDimensionPixelOffset truncates the value to whole pixels, while getDimensionPixelSize
        // on the next line rounds it.
        layoutHeight = getResources().getDimensionPixelOffset(R.dimen.norderen_90dp);
        margin = getResources().getDimensionPixelSize(R.dimen.norderen_15dp);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            stateView.setVisibility(View.GONE);
        }else {
            stateView.setVisibility(View.INVISIBLE);
        }
        // Must run before initPullRefreshView, whose request sends mHid, and before initDrakBar,
        // which reads mTopBarArr for its tab count and titles.
        initData();
        LayoutUtil.setWidth(mContext,mBuyTabLayout);
        initPullRefreshView();
        initDrakBar();
    }

    private void initData() {
        if(getIntent() != null){
            getPosition = getIntent().getIntExtra("position",0);
            mHid = getIntent().getStringExtra("HID");
        }
        mTopBarArr = new String[]{
                getString(R.string.project_info_topBar_pic),
                getString(R.string.buy_describe),
                getString(R.string.buy_survey),
                getString(R.string.buy_assort),
                getString(R.string.buy_house_type),
                getString(R.string.buy_rim),
                getString(R.string.buy_feature),
                getString(R.string.buy_assess),
                getString(R.string.buy_recommend)};

        //缓存当次请求的房源id
        if(!TextUtils.isEmpty(mHid)) {
            // Updates the history so this id comes first with no duplicates. For example, [a, b,
            // c] opened with b becomes [b, a, c]. A list that grows to eleven entries is cut to
            // its first ten by subList, so the oldest id drops off.
            List<String> buyIdList = SPCacheUtil.getDataList("buyHistory");
            // The iterator's own remove is used because removing through the list while looping
            // over it would throw ConcurrentModificationException.
            Iterator<String> it = buyIdList.iterator();
            while (it.hasNext()) {
                if (it.next().equals(mHid)) {
                    it.remove();
                }
            }
            buyIdList.add(0, mHid);
            if(buyIdList.size() >=10){
                SPCacheUtil.setDataList("buyHistory",buyIdList.subList(0,10));
            }else{
                SPCacheUtil.setDataList("buyHistory", buyIdList);
            }
        }
    }

    private void initPullRefreshView() {
        mPullrefresh.setHeader(new NorderenHeader());
        mPullrefresh.setOnRefereshListener(this);
        // First load. false makes onBegin show the full loading dialog instead of relying on the
        // pull-down header.
        requestDetailData(false);
    }

    private void initRecommendRecyclerView(BuyHouseDetailBean.DataBean buyData) {
        // An empty or missing recommend list hides the section title and sets no adapter.
        if(buyData.getRecommend() != null && !buyData.getRecommend().isEmpty()){
            mBuyRecommendTv.setVisibility(View.VISIBLE);
            // Horizontal list of recommended houses.
            LinearLayoutManager recommendmanager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false);
            mBuyRecommendRecyclerView.setLayoutManager(recommendmanager);
            BuyHouseRecommendAdapter mRecommendAdapter = new BuyHouseRecommendAdapter(buyData.getRecommend());
            mBuyRecommendRecyclerView.setAdapter(mRecommendAdapter);
            mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BuyHouseDetailBean.DataBean.RecommendBean recommendBean = (BuyHouseDetailBean.DataBean.RecommendBean) adapter.getItem(position);
                    if (recommendBean != null) {
                        // Opens another detail screen for the tapped item. It passes this class's
                        // simple name as the source, and with needClearTask false each new detail
                        // screen is stacked on this one.
                        startBuyHouseDetailActivity(mContext,recommendBean.getId(), BuyHouseDetailActivity.class.getSimpleName(),false);
                    }
                }
            });
        }else {
            mBuyRecommendTv.setVisibility(View.GONE);
        }
    }

    private void initOnsaleRecyclerView(BuyHouseDetailBean.DataBean buyData) {
        // A new horizontal adapter is created on every fill, so after a pull refresh the rooms
        // list is replaced and not appended to.
        LinearLayoutManager manager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false);
        mBuyOnsaleRecyclerview.setLayoutManager(manager);
        BuyHouseOnsaleAdapter mOnsaleAdapter = new BuyHouseOnsaleAdapter(buyData.getRooms());
        mBuyOnsaleRecyclerview.setAdapter(mOnsaleAdapter);
    }

    /**
     * Posts a runnable per view to read its screen position. The title bar is posted first so
     * that, when the queued runnables run in order, titlebarHeight is already set for the offsets
     * that subtract it.
     */
    private void initViewHeight() {
        getViewHeight(mBuyLightTitleBar);
        getViewHeight(mBuyBanner);
        getViewHeight(mBuyPowerTv);
        getViewHeight(mBuyOverviewTv);
        getViewHeight(mBuyProjectAssortTv);
        getViewHeight(mBuyOnsaleHouseTypeTv);
        getViewHeight(mBuyRimAssortTv);
        getViewHeight(mBuyImageTextTv);
    }

    @Override
    public void onRefresh() {
        requestDetailData(true);
    }

    private void requestDetailData(boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", mHid);
        map.put("token", SPCacheUtil.getToken());
        ApartmanetApi.getSellDetail(map, new SimpleOnHttpTaskListener<BuyHouseDetailBean>() {
            @Override
            public void onBegin() {
                // A refresh already shows the pull-down header, so the dialog is shown only for
                // the first load.
                if (!isRefresh) {
                    showGifLoadingDialog();
                }
            }

            @Override
            public void onSuccess(BuyHouseDetailBean buyHouseDetailBean) {
                if(buyHouseDetailBean != null){
                    if(buyHouseDetailBean.checkSuccess()){
                        // The page is filled only when both data and info exist. mData is replaced
                        // only in that case, so click handlers keep the previous data after an
                        // empty response.
                        if (buyHouseDetailBean.getData() != null && buyHouseDetailBean.getData().getInfo() != null) {
                            mData = buyHouseDetailBean.getData();
                            emptyView.setVisibility(View.GONE);
                            fillDetailView(buyHouseDetailBean.getData());
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }else{
                        // checkSuccess failing shows the server message and leaves the current
                        // content and mData unchanged.
                        ToastUtil.showShort(buyHouseDetailBean.getMsg());
                    }
                }
            }

            @Override
            public void onFinish() {
                // Always runs after the request. Dismissing covers the dialog from the first load,
                // and the refresh case also stops the pull-down header.
                dismissLoadingDialog();
                if (isRefresh) {
                    mPullrefresh.onFinishFreshAndLoad();
                }
            }
        });
    }


    private void fillDetailView(BuyHouseDetailBean.DataBean dataBean) {
        if (dataBean.getInfo() != null) {
            final BuyHouseDetailBean.DataBean.InfoBean infoBean = dataBean.getInfo();//房子信息
            // The info id, not mHid, is what collect and cancel-collect send.
            collectId = infoBean.getId();
            if(!TextUtils.isEmpty(infoBean.getLat())){
                // Double.valueOf needs a decimal string such as "51.5". The empty-string check
                // keeps the earlier coordinate in place of an empty value.
                latitude = Double.valueOf(infoBean.getLat());
            }
            if(!TextUtils.isEmpty(infoBean.getLng())){
                longitude = Double.valueOf(infoBean.getLng());
            }
            // The house counts as collected only when is_collect is exactly "1"; null, empty or
            // any other value means not collected.
            isCollect = !TextUtils.isEmpty(infoBean.getIs_collect()) && infoBean.getIs_collect().equals("1");
            if (isCollect) {
                mBuyLightCollectImage.setImageResource(R.drawable.collect_selected_icon);
            }else {
                mBuyLightCollectImage.setImageResource(R.drawable.norderen_light_collect);
            }

            mBuyPowerTv.setText(StringUtils.isNull(infoBean.getName())?"- -":infoBean.getName());
            mBuyAddressTv.setText(StringUtils.isNull(infoBean.getAddress())?"- -":infoBean.getAddress());
            if(infoBean.getHouse_special_sign() != null){
                // Tags are drawn only when the sign list is non-null. Once hidden, the tag layout
                // is never made visible again by this code.
                mBuyTagLayout.setAdapter(new ProjectInfoTagAdapter(mContext,infoBean.getHouse_special_sign(),0,R.layout.norderen_project_info_survey_tags_item));
            }else {
                mBuyTagLayout.setVisibility(View.GONE);
            }
            // Percent fields show "-%" when missing. Otherwise the value gets a "%" suffix, so
            // "30" shows as "30%".
            mBuyTotalMoneyTv.setText(StringUtils.isNull(infoBean.getDown_payment())?"-%" : StringUtils.linkString(infoBean.getDown_payment(), "%"));
            mBuyAppreciateTv.setText(StringUtils.isNull(infoBean.getLast_year_price())?"-%": StringUtils.linkString(infoBean.getLast_year_price(),"%"));
            mBuyRentTv.setText(StringUtils.isNull(infoBean.getRent_income())?"-%" : StringUtils.linkString(infoBean.getRent_income(), "%"));

            // "1" shows the perpetual text, "2" shows the year count plus the year suffix, and any
            // other value, null included, shows "- -".
            if("1".equals(infoBean.getRight_years_type())){
                mBuyAgeLimitTv.setText(getString(R.string.perpetual));
            }else if("2".equals(infoBean.getRight_years_type())){
                mBuyAgeLimitTv.setText(StringUtils.linkString(infoBean.getRight_years(),getString(R.string.year)));
            }else {
                mBuyAgeLimitTv.setText("- -");
            }

            final String checkout = infoBean.getHandover_date();
            // The handover row and its divider are hidden together when there is no date, so no
            // empty row is left.
            checkOutItem.setVisibility(TextUtils.isEmpty(checkout) ? View.GONE : View.VISIBLE);
            checkOutLayout.setVisibility(TextUtils.isEmpty(checkout) ? View.GONE :View.VISIBLE);
            if(!TextUtils.isEmpty(checkout)){
                mBuyCheckOutTv.setText(checkout);
            }
            //房屋类型: 1公寓，2独栋，3联排
            if(!StringUtils.isNull(infoBean.getType()) && infoBean.getType().equals("1")){
                mBuyTenementTv.setText(getString(R.string.buy_house_desc_apartment));
            }else if(!StringUtils.isNull(infoBean.getType()) && infoBean.getType().equals("2")){
                mBuyTenementTv.setText(getString(R.string.buy_house_desc_alone));
            }else if(!StringUtils.isNull(infoBean.getType()) && infoBean.getType().equals("3")){
                mBuyTenementTv.setText(getString(R.string.buy_house_desc_link));
            }else {
                // An unknown or missing type hides the row. Like the tag layout, it is not made
                // visible again on a later fill.
                mBuyTenementTv.setVisibility(View.GONE);
            }

            mBuyHouseholdsTv.setText(StringUtils.isNull(infoBean.getRoom_num()) ?"- -" :infoBean.getRoom_num());
            mBuyExpandableTV.setText(infoBean.getIntroduce());
            mBuyMapPositionTv.setText(StringUtils.isNull(infoBean.getAddress())?"- -":infoBean.getAddress());
            // The down payment is shown as "¥" + amount + the wan text; when the amount is missing
            // it falls back to "- -".
            mBuyDownPaymentTv.setText(StringUtils.isNull(infoBean.getDown_payment_price()) ? "- -" : StringUtils.linkString("¥" ,infoBean.getDown_payment_price(),getString(R.string.wan_text)));
            mBuyMonthmentTv.setText(StringUtils.linkString("¥", infoBean.getMonth_payment()));

            // Builds the rich text in a runnable posted on the view, so it runs after this fill
            // finishes. It is queued ahead of the position runnables that initViewHeight posts at
            // the end of this method.
            mBuyImageTextContentTv.post(new Runnable() {
                @Override
                public void run() {
                    showEditData(infoBean.getFeature());
                }
            });
            initSettingTags(infoBean);
            //Banner
            initBanner(infoBean);
            //地图
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(@NonNull final MapboxMap mapboxMap) {
                    setMapViewSetting(mapboxMap.getUiSettings());
                    LatLng latlng =new LatLng(latitude,longitude );
                    // Fixed camera: zoom 11, bearing 180, tilt 30, with a 1000 ms animation to the
                    // house position.
                    CameraPosition curPosition = new CameraPosition.Builder()
                            .target(latlng)
                            .zoom(11)
                            .bearing(180) // Rotate the camera
                            .tilt(30) // Set the camera tilt
                            .build();
                    mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(curPosition), 1000);
                    Icon icon = IconFactory.getInstance(mContext).fromResource(R.drawable.map_mark_icon);
                    // Clears old annotations before adding the marker, so a refresh leaves one
                    // marker and not one per load.
                    mapboxMap.clear();
                    mapboxMap.addMarker(new MarkerOptions()
                            .position(latlng)
                            .icon(icon));
                    //为地图增加点击事件监听
                    mapboxMap.setOnMapClickListener(new MapboxMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(@NonNull LatLng point) {
                            startActivity(new Intent(mContext, RimMapActivity.class).putExtra("HID", mHid));
                        }
                    });
                }
            });
        }
        // These lists and the position reads run even without an info block; requestDetailData
        // only calls this when info is present.
        initOnsaleRecyclerView(dataBean);
        initRimSchoolRecyclerView(dataBean);
        initRecommendRecyclerView(dataBean);
        // Runs last so the position runnables are queued after the content changes made above.
        initViewHeight();
    }

    private void initRimSchoolRecyclerView(BuyHouseDetailBean.DataBean dataBean) {
        // Vertical list. LinearLayoutManager defaults to vertical orientation.
        mBuyRimSchoolRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        BuyHouseRimSchoolAdapter rimSchoolAdapter = new BuyHouseRimSchoolAdapter(dataBean.getSchool());
        mBuyRimSchoolRecyclerview.setAdapter(rimSchoolAdapter);
    }

    /**
     * Shows up to five facility icons and an extra "more" icon when the list has more than six
     * entries, then sets the row padding from the count. A null or empty list leaves every icon as
     * laid out and keeps the padding.
     */
    private void initSettingTags(BuyHouseDetailBean.DataBean.InfoBean dataBean) {
        if(dataBean.getFacilities() == null || dataBean.getFacilities().isEmpty()){
            return;
        }
        // num is the 1-based index of the facility being handled. After a full loop it is the
        // count plus one.
        int num = 1;
        boolean isMoreFacilities = false;
        if(dataBean.getFacilities().size() > 6){
            isMoreFacilities = true;
        }
        for(FacilitiesBean bean: dataBean.getFacilities()){
            // Ids 1 to 14 each reveal one icon. Other ids show nothing but still count toward num.
            switch (bean.getId()){
                case 1:
                    //健身房
                    projectInfoJianshen.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    //学龄前教育
                    norderenProjectXuexi.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    //娱乐室
                    norderenProjectYule.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    //影院
                    projectInfoDianying.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    //自行车
                    norderenProjectZixingc.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    //ktv
                    norderenProjectKtv.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    //游泳池
                    norderenProjectYouyong.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    //停车场
                    projectInfoCheku.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    //wifi
                    projectInfoWifi.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    //接待室
                    norderenProjectReceptionRoom.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    //门禁系统
                    norderenProjectMenjin.setVisibility(View.VISIBLE);
                    break;
                case 12:
                    //智能识别视频
                    norderenProjectShipin.setVisibility(View.VISIBLE);
                    break;
                case 13:
                    //代收快递
                    norderenProjectJiedai.setVisibility(View.VISIBLE);
                    break;
                case 14:
                    //公用厨房
                    norderenProjectCookHouse.setVisibility(View.VISIBLE);
                    break;
            }
            // With more than six facilities the loop stops at the fifth before incrementing, so
            // num stays 5. For example, eight facilities show five icons plus the more icon, and
            // the row gets 50 dp padding.
            if(num == 5 && isMoreFacilities){
                projectInfoGengd.setVisibility(View.VISIBLE);
                break;
            }
            num ++;
        }
        // Worked values: three facilities end with num 4, giving 70 dp a side; exactly six end
        // with num 7, which uses the default 30 dp.
        setIconPadding(projectInfoFacilities,num);
    }

    /**
     * Pads the facility row symmetrically, with less padding as num grows: 110 dp at 2 down to 30
     * dp at 6 and above. num is always at least 2 here, because the empty list returns earlier.
     */
    private void setIconPadding(LinearLayout projectInfoFacilities, int num) {
        switch (num){
            case 2:
                projectInfoFacilities.setPadding(DensityUtil.dip2px(mContext,110),0,DensityUtil.dip2px(mContext,110),0);
                break;
            case 3:
                projectInfoFacilities.setPadding(DensityUtil.dip2px(mContext,90),0,DensityUtil.dip2px(mContext,90),0);
                break;
            case 4:
                projectInfoFacilities.setPadding(DensityUtil.dip2px(mContext,70),0,DensityUtil.dip2px(mContext,70),0);
                break;
            case 5:
                projectInfoFacilities.setPadding(DensityUtil.dip2px(mContext,50),0,DensityUtil.dip2px(mContext,50),0);
                break;
            case 6:
                projectInfoFacilities.setPadding(DensityUtil.dip2px(mContext,30),0,DensityUtil.dip2px(mContext,30),0);
                break;
            default:
                projectInfoFacilities.setPadding(DensityUtil.dip2px(mContext,30),0,DensityUtil.dip2px(mContext,30),0);
                break;
        }
    }

    private void initBanner(final BuyHouseDetailBean.DataBean.InfoBean data) {
        final List<String> bannerList = data.getPics_url();
        // With no pictures the default banner stays visible and no pages or listeners are set.
        if(ListUtils.isEmpety(bannerList)){
            return;
        }
        mDefaultBannerView.setVisibility(View.GONE);
        // When a video exists, the small cover image is put first so page 0 is the video's page.
        // This inserts into the list returned by getPics_url, which the click handler below also
        // reads.
        if(!StringUtils.isNull(data.getVideo_url())){
            bannerList.add(0, data.getImg_url().getSmall());
        }
        // The counter starts at page 1. Single digits get a leading space, so " 1" lines up with
        // two-digit numbers.
        mBuyNumerator.setText(StringUtils.linkString(" ","1"));
        // The total includes the video cover page when one was added.
        mBuyDenominator.setText(String.valueOf(bannerList.size()));

        mBuyBanner.setPages(new CBViewHolderCreator<ProjectInfoBannerImageHolderView>() {
            @Override
            public ProjectInfoBannerImageHolderView createHolder() {
                // Reads mData rather than data; onSuccess sets mData before fillDetailView runs,
                // so the video flag matches this response.
                return mData != null && mData.getInfo() != null && !TextUtils.isEmpty(mData.getInfo().getVideo_url())?
                        new ProjectInfoBannerImageHolderView(true) : new ProjectInfoBannerImageHolderView(false);
            }
        }, bannerList).setCanLoop(true);
        mBuyBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 shows " 1" and position 9 shows "10" with no padding.
                if(position+1 < 10){
                    mBuyNumerator.setText(StringUtils.linkString(" ",String.valueOf(position+1)));
                }else{
                    mBuyNumerator.setText(""+(position+1));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBuyBanner.setOnItemClickListener(new OnItemClickListener(){
            @Override
            public void onItemClick(int position) {
                // Opens the image viewer at the tapped index. It passes the video url and the
                // picture list for the viewer to show.
                Intent intent = new Intent(BuyHouseDetailActivity.this,ProjectInfoImageActivity.class);
                intent.putExtra("position",position);
                intent.putExtra("video_url",data.getVideo_url());
                intent.putStringArrayListExtra("imgs",data.getPics_url());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the rich text from content split at img tags. It resets to the collapsed state and
     * full width, then clamps the height once the content has been measured. It also queues
     * position reads for the assess and recommend headers, which sit below the feature section.
     */
    protected void showEditData(String content) {
        isExpand = false;
        // Clears views from an earlier fill, so a refresh does not add the content twice.
        mBuyImageTextContentTv.clearAllLayout();
        LinearLayout.LayoutParams norParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        norParams.setMargins(margin, 0, margin, 0);
        mBuyImageTextContentTv.setLayoutParams(norParams);
        List<String> textList = StringUtils.cutStringByImgTag(content);
        for (int i = 0; i < textList.size(); i++) {
            String text = textList.get(i);
            // A segment counts as an image only when it holds both "<img" and "src=". An image
            // with an empty src is dropped, and every other segment becomes a text view.
            if (text.contains("<img") && text.contains("src=")) {
                String imagePath = StringUtils.getImgSrc(text);
                if (!TextUtils.isEmpty(imagePath)) {
                    // getLastIndex is read on every add, so each segment is appended after the one
                    // before it, in content order.
                    mBuyImageTextContentTv.addImageViewAtIndex(mBuyImageTextContentTv.getLastIndex(), imagePath);
                }
            } else {
                mBuyImageTextContentTv.addTextViewAtIndex(mBuyImageTextContentTv.getLastIndex(), text);
            }
        }
        // Runs after layout so getHeight returns the real content height. For example, with
        // layoutHeight 270 px and content 600 px, the view is clamped to 270 and the expand
        // control appears; a later expand animates up to 600.
        mBuyImageTextContentTv.post(new Runnable() {
            @Override
            public void run() {
                normalFeatureHeight = mBuyImageTextContentTv.getHeight();
                if (normalFeatureHeight < layoutHeight) {
                    expandTV.setVisibility(View.GONE);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight);
                    params.setMargins(margin, 0, margin, 0);
                    mBuyImageTextContentTv.setLayoutParams(params);
                    expandTV.setVisibility(View.VISIBLE);
                    expandTV.setText(getString(R.string.expand));
                }
            }
        });
        // These two sections sit below the rich text, so their offsets are queued here, after the
        // content has been added.
        getViewHeight(mBuyInvestTv);
        getViewHeight(mBuyRecommendTv);
    }

    /**
     * Drives the tab strip from a ViewPager that is never added to the layout. It only supplies
     * the page count and titles, and tab clicks scroll the page in place of switching fragments.
     */
    private void initDrakBar() {
        ViewPager viewPager = new ViewPager(mContext);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return null;
            }

            @Override
            public int getCount() {
                return mTopBarArr.length;
            }
        });
        mBuyTabLayout.setViewPager(viewPager, mTopBarArr);
        mBuyTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 goes to the top; the others go to the offsets recorded by getViewHeight.
                // If a tap comes before those are measured, the offset is still 0 and the page
                // scrolls to the top.
                switch (position) {
                    case 0:
                        mBuyScrollview.smoothScrollTo(0, 0);
                        break;
                    case 1:
                        mBuyScrollview.smoothScrollTo(0, powerHeight);
                        break;
                    case 2:
                        mBuyScrollview.smoothScrollTo(0, surveyHeight);
                        break;
                    case 3:
                        mBuyScrollview.smoothScrollTo(0, facilityHeight);
                        break;
                    case 4:
                        mBuyScrollview.smoothScrollTo(0, houseTypeHeight);
                        break;
                    case 5:
                        mBuyScrollview.smoothScrollTo(0, rimHeight);
                        break;
                    case 6:
                        mBuyScrollview.smoothScrollTo(0, featureHeight);
                        break;
                    case 7:
                        mBuyScrollview.smoothScrollTo(0, asessHeight);
                        break;
                    case 8:
                        mBuyScrollview.smoothScrollTo(0, recommendHeight);
                        break;
                }
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        // Registers onScrollChange, which keeps the tabs and the title bar style in step with the
        // scroll position.
        mBuyScrollview.setOnScrollChangeListener(this);
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent so the banner shows behind it. The spacer view set up
        // in initViews takes its place once the white bar is shown.
        StatusBarUtil.setTranslucentForImageView(this, null);
    }

    /**
     * Single ButterKnife click handler for the title bar, bottom bar, expand control and "more
     * facilities" icon, dispatched by view id.
     */
    @OnClick({R.id.expand_tv,R.id.m_buy_free_consult,R.id.m_buy_light_backImage,R.id.m_buy_light_shareImage, R.id.m_buy_look_detail_tv,R.id.m_buy_light_collectImage,R.id.m_buy_online_consult,R.id.project_info_gengd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.expand_tv:
                featureAnim();
                break;
            case R.id.m_buy_light_shareImage:
                showSharePopWindow();
                break;
            case R.id.m_buy_look_detail_tv:
                //查看详细比较
                if (mData != null && mData.getInfo() != null) {
                    Intent intent = new Intent(mContext, InvestAssessActivity.class);
                    intent.putExtra("country_id", mData.getInfo().getCountry_id());
                    intent.putExtra("HID", mData.getInfo().getId());
                    intent.putExtra("object",mData.getInfo().getMoney_unit_text());
                    startActivity(intent);
                }
                break;
            case R.id.m_buy_light_collectImage:
                // Collecting needs a logged-in account; otherwise the login screen opens and
                // nothing changes here.
                if(SPCacheUtil.isAccountLogin()){
                    if (isCollect) {
                        cancelCollect();
                    } else {
                        toCollect();
                    }
                }else{
                    startActivity(new Intent(BuyHouseDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.m_buy_light_backImage:
               finish();
                break;
            case R.id.m_buy_free_consult:
                callPhone();
                break;
            case R.id.m_buy_online_consult:
                if (mData != null && mData.getInfo() != null) {
                    // Consultation also needs a login, and the break leaves the switch before any
                    // service session is built.
                    if(!SPCacheUtil.isAccountLogin()){
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        break;
                    }
                    // The product card shows the house name, the total price text and the h5 url,
                    // plus the first picture when there is one.
                    ProductDetail.Builder builder = new ProductDetail.Builder()
                            .setTitle(mData.getInfo().getName())
                            .setDesc(mData.getInfo().getTotal_price_text())
                            .setUrl(mData.getInfo().getProject_h5_url());
                    if (mData.getInfo().getPics_url() != null && !mData.getInfo().getPics_url().isEmpty()) {
                        builder.setPicture(mData.getInfo().getPics_url().get(0));
                    }
                    UnicornManager.consultService(mActivity, null, getString(R.string.customService_title), builder.create());
                }
                break;
            case R.id.project_info_gengd:
                // Opens the dialog with the full facility list, including those beyond the five
                // icons shown.
                if (mData != null && mData.getInfo() != null && mData.getInfo().getFacilities() != null) {
                    DialogUtil.showMoreDialog(mContext,mData.getInfo().getFacilities());
                }
                break;
        }
    }

    /**
     * Animates the rich text height between layoutHeight and normalFeatureHeight over 200 ms, with
     * the direction taken from isExpand. isExpand and the label flip only in onAnimationEnd, so
     * the state changes once the animation is over.
     */
    private void featureAnim() {
        LinearLayout.LayoutParams params;
        final LinearLayout.LayoutParams finalParams;
        ValueAnimator valueAnimator;
        if (isExpand) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight);
            valueAnimator = ValueAnimator.ofInt(normalFeatureHeight, layoutHeight);
        } else {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, normalFeatureHeight);
            // Expanding from the clamp: for example, 270 px grows to 600 px, and at the end the
            // label reads collapse.
            valueAnimator = ValueAnimator.ofInt(layoutHeight, normalFeatureHeight);
        }
        params.setMargins(margin,0,margin,0);
        finalParams = params;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The same params object is reused for every frame. Setting it again triggers a
                // new layout and keeps the side margins set above.
                finalParams.height = (int) animation.getAnimatedValue();
                mBuyImageTextContentTv.setLayoutParams(finalParams);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isExpand) {
                    isExpand = false;
                    expandTV.setText(R.string.expand);
                } else {
                    isExpand = true;
                    expandTV.setText(R.string.collapse);
                }
            }
        });
        valueAnimator.setDuration(DEFAULT_ANIM_DURATION);
        valueAnimator.start();
    }

    //收藏
    private void toCollect() {
        // Collects this house by collectId. The toast shows the server message for success and
        // failure alike, but the icon and isCollect change only on success.
        GeneralApi.collect("2", collectId, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if(baseBean != null){
                    if(baseBean.checkSuccess()){
                        // Uses the selected icon in both title bar styles; showTitleBar and
                        // hideTitleBar leave it as it is while isCollect is true.
                        mBuyLightCollectImage.setImageResource(R.drawable.collect_selected_icon);
                        isCollect = true;
                    }
                    ToastUtil.showShort(baseBean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }
    //取消收藏
    private void cancelCollect() {
        // Cancels the collection. On success, the icon goes back to the dark or light outline that
        // matches the current title bar.
        GeneralApi.cancelCollect("2", collectId, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if(baseBean != null) {
                    if(baseBean.checkSuccess()){
                        if(isAnim) {
                            mBuyLightCollectImage.setImageResource(R.drawable.norderen_dark_collect);
                        }else{
                            mBuyLightCollectImage.setImageResource(R.drawable.norderen_light_collect);
                        }
                        isCollect = false;
                        // Sets RESULT_OK with the position extra from the launch intent. The
                        // result is delivered when this screen finishes.
                        Intent intent = new Intent();
                        intent.putExtra("position",getPosition);
                        setResult(RESULT_OK , intent);
                    }
                    ToastUtil.showShort(baseBean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Posts a read of the view's screen y and stores the offset for its section. The subtraction
     * of six title bar heights uses whatever titlebarHeight holds when this runnable runs. For
     * example, a header at y 800 px with a 100 px bar gives 800 - 600 = 200.
     */
    private void getViewHeight(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                switch (view.getId()){
                    case R.id.m_buy_banner:
                        // The banner value is its bottom edge on screen, not a section start.
                        // onScrollChange compares it with the scroll offset to switch title bar
                        // styles.
                        bannerHeight = location[1] + mBuyBanner.getHeight();
                        break;
                    case R.id.m_buy_rim_assort_tv:
                        rimHeight = location[1] - titlebarHeight*6;
                        break;
                    case R.id.m_buy_onsale_house_type_tv:
                        houseTypeHeight = location[1] - titlebarHeight*6;
                        break;
                    case R.id.m_buy_invest_tv:
                        asessHeight = location[1] - titlebarHeight*6;
                        break;
                    case R.id.m_buy_image_text_tv:
                        featureHeight = location[1] - titlebarHeight*6;
                        break;
                    case R.id.m_buy_project_assort_tv:
                        facilityHeight = location[1] - titlebarHeight*6;
                        break;
                    case R.id.m_buy_light_titleBar:
                        // From Lollipop on, the bar also covers the status spacer, so its height
                        // is added.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            titlebarHeight = mBuyLightTitleBar.getHeight();
                        }else {
                            titlebarHeight = mBuyLightTitleBar.getHeight() + stateView.getHeight();
                        }
                        break;
                    case R.id.m_buy_recommend_tv:
                        recommendHeight = location[1] -titlebarHeight*6;
                        break;
                    case R.id.m_buy_overview_tv:
                        surveyHeight = location[1] -titlebarHeight*6;
                        break;
                    case R.id.m_buy_power_tv:
                        powerHeight = location[1] -titlebarHeight*6;
                        break;
                }

            }
        });
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The white bar appears once the scroll reaches the banner bottom minus the bar height.
        // isAnim makes sure each animation runs only on a change of state, not on every scroll
        // event.
        if(scrollY >= (bannerHeight-titlebarHeight)) {
            if(!isAnim) {
                showTitleBar();
            }
        }else if(isAnim){
            hideTitleBar();
        }

        // Picks the section whose offset range holds scrollY, with ranges in tab order. Above
        // powerHeight no tab is changed, so the last selection stays.
        if(scrollY >= powerHeight && scrollY < surveyHeight){
            setCurTabItem(1);
        } else if(scrollY >= surveyHeight && scrollY < facilityHeight){
            setCurTabItem(2);
        } else if(scrollY >= facilityHeight && scrollY < houseTypeHeight){
            setCurTabItem(3);
        } else if(scrollY >= houseTypeHeight && scrollY < rimHeight){
            setCurTabItem(4);
        } else if(scrollY >= rimHeight && scrollY < featureHeight){
            setCurTabItem(5);
        } else if(scrollY >= featureHeight && scrollY < asessHeight){
            setCurTabItem(6);
        } else if(scrollY >= asessHeight && scrollY < recommendHeight){
            setCurTabItem(7);
        } else if(scrollY >= recommendHeight){
            setCurTabItem(8);
        }
    }

    /**
     * Switches to the white title bar with dark icons and plays the AnimUtil slide-in calls. It
     * sets isAnim first so further scroll events don't start it again.
     */
    private void showTitleBar() {
        isAnim = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            stateView.setVisibility(View.VISIBLE);
        }
        itemView.setVisibility(View.VISIBLE);
        mBuyLightTitleBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color_white));
        mBuyLightBackImage.setImageResource(R.drawable.norderen_project_info_dark_left_arrow);
        mBuyLightShareImage.setImageResource(R.drawable.norderen_dark_share);
        if(!isCollect) {
            mBuyLightCollectImage.setImageResource(R.drawable.norderen_dark_collect);
        }
        // The slide distance is the gap between the back arrow's right edge and the share icon's
        // left edge, plus the arrow's end padding. Each animated view is moved left by this
        // amount.
        float shareDistance = mBuyLightShareImage.getLeft() - mBuyLightBackImage.getRight() + mBuyLightBackImage.getPaddingEnd();
        AnimUtil.alphaEnterAnim(mBuyLightTitleBar,100l);
        AnimUtil.translationEnterAnim(mBuyLightShareImage,200L,-shareDistance);
        AnimUtil.translationEnterAnim(mBuyLightCollectImage,200l,200l, -shareDistance);
        AnimUtil.translationEnterAnim(verItemView,200l,300l, -shareDistance);
        AnimUtil.translationEnterAnim(mBuyTabLayout,200l,400l, -shareDistance);
    }

    /**
     * Returns to the transparent bar with light icons and runs the exit animations. The status
     * spacer goes back to INVISIBLE, so it keeps its height.
     */
    private void hideTitleBar() {
        isAnim = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            stateView.setVisibility(View.INVISIBLE);
        }
        itemView.setVisibility(View.GONE);
        mBuyLightTitleBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color_transparent));
        mBuyLightBackImage.setImageResource(R.drawable.norderen_project_info_light_left_arrow);
        mBuyLightShareImage.setImageResource(R.drawable.norderen_light_share);
        // A collected house keeps the selected icon in both styles, so only the outline icon is
        // swapped.
        if(!isCollect) {
            mBuyLightCollectImage.setImageResource(R.drawable.norderen_light_collect);
        }
        AnimUtil.translationExitAnim(mBuyLightShareImage,200L,250l);
        AnimUtil.translationExitAnim(mBuyLightCollectImage,200L,200l);
        AnimUtil.translationExitAnim(verItemView,200L,150l);
        AnimUtil.translationExitAnim(mBuyTabLayout,150l);
    }

    /**
     * setCurrentTab selects the tab, and onPageScrolled moves the indicator to it, since no real
     * pager scroll happens.
     */
    private void setCurTabItem(int position){
        mBuyTabLayout.setCurrentTab(position);
        mBuyTabLayout.onPageScrolled(position, 0, 0);
    }

    private void callPhone() {
        // Shows the service number in a confirm dialog; Enter dials the number and Cancel does
        // nothing.
        NorderenDialog phoneDialog = DialogUtil.showNoTitleDialog(mContext, StringUtils.linkString(getString(R.string.service_phone_text), getString(R.string.service_phone)),
                new NorderenDialog.OnBtnClickListener() {
                    @Override
                    public void onEnter(Dialog dialog) {
                        // Hyphens are removed before dialing, so "12-34" is dialed as "1234".
                        DialogUtil.callPhone(mContext, getString(R.string.service_phone).replaceAll("-", ""));
                    }
                    @Override
                    public void onCancle() {

                    }
                });
        phoneDialog.setBtnEnterText(getString(R.string.call_phone));
    }

    public void showSharePopWindow() {
        // Does nothing until detail data has loaded. The share image is the first picture, or an
        // empty string when there are no pictures.
        if(mData != null && mData.getInfo() != null) {
            String content_img = "";
            BuyHouseDetailBean.DataBean.InfoBean dataBean = mData.getInfo();
            if (dataBean.getPics_url() != null && !dataBean.getPics_url().isEmpty()) {
                content_img = dataBean.getPics_url().get(0);
            }
            ShareDialogFragment.shareMsg(this, dataBean.getName(), dataBean.getIntroduce(), dataBean.getProject_h5_url(), content_img);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK so it receives the share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        mBuyBanner.startTurning(2000);
    }

    @Override
    public void onPause() {
        //停止翻页
        mBuyBanner.stopTurning();
        super.onPause();
    }
}
