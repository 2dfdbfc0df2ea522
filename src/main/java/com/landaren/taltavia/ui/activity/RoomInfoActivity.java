/*
 * Shows the details of one rental room, identified by the "HID" extra. initViews sets up the two
 * lists and requests the room from ApartmanetApi. It also records the id in a most-recent-first
 * history of at most ten ids stored through SPCacheUtil. When a response passes its check,
 * fillViewsData keeps it in mInfoBean and copies it into the bound views, the banner and its tab
 * strip, and a map marker; several click handlers, customer service and sharing read mInfoBean and
 * return early while it is null. Collecting toggles isCollect through GeneralApi and reports the
 * new state, with the opening list position, as the activity result. Scrolling fades the title bar
 * in over the banner's measured height.
 */
package com.landaren.taltavia.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.RoomInfoActTagAdapter;
import com.landaren.taltavia.adapter.RoomInfoAdapter;
import com.landaren.taltavia.adapter.RoomInfoApartRimAdapter;
import com.landaren.taltavia.api.ApartmanetApi;
import com.landaren.taltavia.api.GeneralApi;
import com.landaren.taltavia.base.activity.MapboxBaseActivity;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.RoomInfoBean;
import com.landaren.taltavia.bean.TabEntityBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.fragment.ShareDialogFragment;
import com.landaren.taltavia.unicorn.UnicornManager;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.StatusBarUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.CircleImageView;
import com.landaren.taltavia.widget.NorderenDialog;
import com.landaren.taltavia.widget.ExpandableTextView;
import com.landaren.taltavia.widget.banner.ConvenientBanner;
import com.landaren.taltavia.widget.banner.ProjectInfoBannerImageHolderView;
import com.landaren.taltavia.widget.banner.holder.CBViewHolderCreator;
import com.landaren.taltavia.widget.banner.listener.OnItemClickListener;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 房源详情Activity
 */

public class RoomInfoActivity extends MapboxBaseActivity implements NestedScrollView.OnScrollChangeListener {

    public static final int BEDROOM_TYPE = 1;
    public static final int BATH_TYPE = 2;
    public static final int COOK_TYPE = 3;
    public static final int LIVE_TYPE = 4;
    @BindView(R.id.norderen_porject_info_acitvity)
    RelativeLayout mRootView;
    @BindView(R.id.project_info_scroll)
    NestedScrollView mScroll;
    @BindView(R.id.project_info_banner)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.room_info_banner_tab)
    CommonTabLayout mBannerTab;
    @BindView(R.id.project_info_recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.Project_info_apartmentNameTv)
    TextView mApartmentName;
    @BindView(R.id.room_info_roomType_name)
    TextView mRoomTypeContentTv;
    @BindView(R.id.room_info_stu_apartName)
    TextView mStuApartName;
    @BindView(R.id.room_info_stu_apart)
    LinearLayout mStuApartY;
    @BindView(R.id.project_info_addressTv)
    TextView mApartmentAddress;
    @BindView(R.id.project_info_evaluate_headerView)
    CircleImageView mEvaluateHeaderView;
    @BindView(R.id.project_info_evaluate_NameTv)
    TextView mEvaluateNameTv;
    @BindView(R.id.project_info_evaluate_TimeTv)
    TextView mEvaluateTimeTv;
    @BindView(R.id.project_info_evaluate_ContentTv)
    TextView mEvaluateContentTv;
    @BindView(R.id.project_info_evaluate_Rl)
    LinearLayout mEvaluateParentView;
    @BindView(R.id.project_info_evaluate_ScrollY)
    LinearLayout mEvaluateY;
    @BindViews({R.id.room_info_studiotitle,R.id.room_info_ensuitetitle,R.id.room_info_xbybtitle})
    List<TextView> mPriceTitleTvListView;
    @BindView(R.id.room_info_num)
    TextView mRoomNum;
    @BindView(R.id.project_info_apartmentTabs)
    TagFlowLayout apartmentTabs;
    @BindView(R.id.room_info_assortTitle)
    TextView mAssortTitle;
    @BindView(R.id.room_info_service_infoTitle)
    TextView mServerY;
    @BindView(R.id.project_info_evaluate_moreTv)
    TextView mEvaluateMoreTv;
    @BindView(R.id.project_info_houseSituationY)
    TextView mHouseSituationY;
    @BindView(R.id.project_info_situationY)
    LinearLayout mSituationY;
    @BindView(R.id.project_info_LocationTitle)
    TextView mLocationY;
    @BindView(R.id.project_info_ApartLocationTitle)
    TextView mExitTitleY;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.img_4)
    ImageView img4;
    @BindView(R.id.img_5)
    ImageView img5;
    @BindView(R.id.tv_support_content)
    TextView tv_support_content;
    @BindView(R.id.project_info_ApartLocationInfo)
    ExpandableTextView mProjectInfoApartLocationInfo;
    @BindView(R.id.project_titleBar_state_view)
    View mStateView;
    @BindView(R.id.project_light_titleBar)
    RelativeLayout mTitleBarLayout;
    @BindView(R.id.project_light_backImage)
    ImageView mBackImage;
    @BindView(R.id.project_light_collectImage)
    ImageView mCollectImage;
    @BindView(R.id.project_light_shareImage)
    ImageView mShareImage;
    @BindView(R.id.project_info_apartRim)
    TextView mApartRimY;
    @BindView(R.id.room_info_bottom_recycleView)
    RecyclerView mBottomRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.room_info_secone_title)
    TextView mRoomSecTitle;


    private String mHid;//房源id
    private int mConvenientBannerHight;//轮播图的高度
    private RoomInfoAdapter mRoomInfoAdapter;//房源标签recycleView的adapter
    private RoomInfoApartRimAdapter mApartRimAdapter;
    private RoomInfoBean mInfoBean;
    private boolean isCollect;//是否收藏
    private double latitude;
    private double longitude;
    /**
     * List position passed by the caller in the "position" extra, 0 if absent; it is returned
     * unchanged in every result that setResultData sets, so the result identifies the row it came
     * from.
     */
    private int getPosition;
    /**
     * Upper bound on how many room ids the history list built in initViews keeps after each save.
     */
    public static final int TOTAL_HISTORY_SIZE = 10;
    /**
     * Banner's top offset inside its parent, measured after layout; the title-bar fade in
     * onScrollChange starts at this scroll position.
     */
    private int startInt;

    /**
     * Opens the screen for room hid. With isClearTop, FLAG_ACTIVITY_CLEAR_TOP closes the
     * activities above an instance already in the task instead of stacking a new one on top of
     * them.
     */
    public static void startRoomInfoActivity(Context context, String hid, boolean isClearTop) {
        Intent intent = new Intent(context, RoomInfoActivity.class);
        intent.putExtra("HID", hid);
        if (isClearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * 控制标签区域的显示
     */
    private static void isShowTagView(boolean isVisible, TextView titleView, View bottomView, View bottomLine,
            LinearLayout viewGroup) {
        // Toggles all four views as one unit: VISIBLE when isVisible, otherwise GONE so they also
        // give up their layout space.
        if (isVisible) {
            titleView.setVisibility(View.VISIBLE);
            viewGroup.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
            viewGroup.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, null);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_room_info_layout;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void initViews() {
        //设置状态栏的高度
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop the status-bar spacer is removed and takes no space at all.
            mStateView.setVisibility(View.GONE);
        } else {
            // INVISIBLE keeps the spacer's layout slot so its height can be set to the status bar
            // height in the posted runnable below.
            mStateView.setVisibility(View.INVISIBLE);
            // Posted so it runs after the window has been laid out; before that the visible
            // display frame may not yet hold its final top inset.
            mStateView.post(new Runnable() {
                @Override
                public void run() {
                    Rect rectangle = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(rectangle);
                    ViewGroup.LayoutParams layoutparams = mStateView.getLayoutParams();
                    // The visible frame's top is where content starts below the status bar, so the
                    // spacer ends up exactly as tall as the status bar.
                    layoutparams.height = rectangle.top;
                    mStateView.setLayoutParams(layoutparams);
                }
            });
        }
        // Defaults to 0 when the caller passed no position, and setResultData later sends back 0.
        getPosition = getIntent().getIntExtra("position", 0);
        // Without the extra mHid stays null. The room request still goes out with it, and the
        // history update below is skipped.
        if (getIntent().hasExtra("HID")) {
            mHid = getIntent().getStringExtra("HID");
        }

        //标签的recyclerView
        initRecyclerView();

        //周边房源
        initBottomRecyclerView();

        //请求房间详情数据
        requestData();

        //缓存数据,历史记录
        if (!TextUtils.isEmpty(mHid)) {
            // The history is rebuilt on each open: every earlier copy of this id is removed, the
            // id is put first, and the list is cut to TOTAL_HISTORY_SIZE before it is saved back
            // under the same key.
            List<String> roomIdList = SPCacheUtil.getDataList("roomHistoty");
            // An iterator is used so that removing during the walk does not throw
            // ConcurrentModificationException, and all duplicates go, not just the first.
            Iterator<String> it = roomIdList.iterator();
            while (it.hasNext()) {
                String x = it.next();
                if (x.equals(mHid)) {
                    it.remove();
                }
            }
            roomIdList.add(0, mHid);
            // Example: 10 stored ids without this one become 11 after the insert, and subList(0,
            // 10) drops the oldest. If the id was already present the count stays 10 and the cut
            // changes nothing.
            if (roomIdList.size() >= TOTAL_HISTORY_SIZE) {
                List<String> endHistoryList = roomIdList.subList(0, TOTAL_HISTORY_SIZE);
                SPCacheUtil.setDataList("roomHistoty", endHistoryList);
            } else {
                SPCacheUtil.setDataList("roomHistoty", roomIdList);
            }
        }


        // From here on each scroll of the page calls onScrollChange, which fades the title bar.
        mScroll.setOnScrollChangeListener(this);

        //测量banner高度
        mConvenientBanner.post(new Runnable() {
            @Override
            public void run() {
                // Measured in a posted runnable because getHeight and getTop return 0 before the
                // first layout pass; until this runs, both fields stay 0.
                mConvenientBannerHight = mConvenientBanner.getHeight();
                //联动需要
                startInt = mConvenientBanner.getTop();
            }
        });
    }

    /**
     * String resources for the ten section names in page order; initDarkTopBar builds a name array
     * of the same size from them.
     */
    private final int[] mTopBarArr = {
            R.string.project_info_topBar_pic,
            R.string.room_info_intr_text,
            R.string.room_info_type_text,
            R.string.buy_assort,
            R.string.service,
            R.string.room_info_apart_text,
            R.string.room_info_exit_text,
            R.string.project_info_topBar_location,
            R.string.room_info_evaluate_text,
            R.string.project_info_topBar_recommend
    };

    private void initDarkTopBar() {
        final String[] nameArr = new String[10];
        for (int i = 0; i < mTopBarArr.length; i++) {
            nameArr[i] = getString(mTopBarArr[i]);
        }
        ViewPager viewPger = new ViewPager(mContext);
        FragmentStatePagerAdapter mAdpter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return null;
            }

            @Override
            public int getCount() {
                return nameArr.length;
            }

        };
        viewPger.setAdapter(mAdpter);

    }

    /**
     * 设置周边房源列表
     */
    private void initBottomRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Nearby rooms are laid out as a single horizontal strip.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBottomRecyclerView.setLayoutManager(layoutManager);
        mApartRimAdapter = new RoomInfoApartRimAdapter();
        mBottomRecyclerView.setAdapter(mApartRimAdapter);

        // Tapping a nearby room opens another instance of this activity for that room's id without
        // clearing the stack, so going back returns to this room.
        mApartRimAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RoomInfoBean.DataBean.PeripheryBeanX item = (RoomInfoBean.DataBean.PeripheryBeanX) adapter.getItem(position);
                if (item != null) {
                    RoomInfoActivity.startRoomInfoActivity(mContext, item.getId(), false);
                }
            }
        });
    }

    private void initRecyclerView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created with mHid, so initViews must read the HID extra before calling
        // this method.
        mRoomInfoAdapter = new RoomInfoAdapter(mHid);
        mRecycleView.setAdapter(mRoomInfoAdapter);
        // Nested scrolling is off so the list is measured at full height inside the
        // NestedScrollView and the outer view does all the scrolling.
        mRecycleView.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        // Returns quietly until the response is stored in mInfoBean; fillViewsData assigns
        // mInfoBean before it calls here.
        if (mInfoBean == null || mInfoBean.getData() == null || mInfoBean.getData().getBanner() == null || mInfoBean.getData().getBanner().getList() == null) {
            return;
        }
        List<RoomInfoBean.DataBean.BannerBean.ListBean> bannerList = mInfoBean.getData().getBanner().getList();
        final List<String> bannerCoverList = new ArrayList<>();
        final List<String> bannerTabList = new ArrayList<>();
        // Builds two parallel lists, one image URL and one title per banner entry, so page i and
        // tab i always describe the same entry.
        for (RoomInfoBean.DataBean.BannerBean.ListBean bannerBean : bannerList) {
            bannerCoverList.add(bannerBean.getImg());
            bannerTabList.add(bannerBean.getTitle());
        }
        // With zero or one image there is nothing to cycle to, so looping is turned off; two or
        // more pages loop.
        if (bannerCoverList.size() <= 1) {
            //只有一项时不循环
            mConvenientBanner.setOnPageChangeListener(null);
            mConvenientBanner.setCanLoop(false);
        } else {
            mConvenientBanner.setCanLoop(true);
        }
        // Each page holder is told whether the banner has a video URL; createHolder reads
        // mInfoBean again every time it is called.
        mConvenientBanner.setPages(new CBViewHolderCreator<ProjectInfoBannerImageHolderView>() {
            @Override
            public ProjectInfoBannerImageHolderView createHolder() {
                return mInfoBean != null && mInfoBean.getData() != null && !TextUtils.isEmpty(mInfoBean.getData().getBanner().getVideo_url()) ?
                        new ProjectInfoBannerImageHolderView(true) : new ProjectInfoBannerImageHolderView(false);
            }
        }, bannerCoverList);

        mConvenientBanner.notifyDataSetChanged();
        // Tab titles come from the same entries as the pages, so the tab strip and the banner
        // share indices.
        initBannerTabData(bannerTabList);

        mConvenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip on the same index when the user swipes the banner.
                mBannerTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //点击条目
        mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mInfoBean == null || mInfoBean.getData() == null || mInfoBean.getData().getBanner() == null) {
                    return;
                }

                RoomInfoBean.DataBean.BannerBean data = mInfoBean.getData().getBanner();
                Intent intent = new Intent(RoomInfoActivity.this, ProjectInfoImageActivity.class);
                // The video URL and position are passed only when the first page is tapped; other
                // pages send just their image list.
                if (!TextUtils.isEmpty(data.getVideo_url()) && position == 0) {
                    intent.putExtra("position", position);
                    intent.putExtra("video_url", data.getVideo_url());
                }
                // Each banner entry carries its own image list, sent as "imgs"; position indexes
                // data.getList() directly, so it must stay within that list's size.
                if (data.getList() != null && !data.getList().isEmpty() && data.getList().get(position) != null) {
                    ArrayList<String> bannerList = data.getList().get(position).getList();
                    intent.putStringArrayListExtra("imgs", bannerList);
                }
                startActivity(intent);
            }
        });
    }

    private void initBannerTabData(final List<String> list) {
        // No titles means no tabs are built, and the tab strip keeps whatever it already showed.
        if (list == null || list.isEmpty()) {
            return;
        }
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            mTabEntities.add(new TabEntityBean(list.get(i), 0, 0));
        }
        mBannerTab.setTabData(mTabEntities);
        mBannerTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the banner to the page with the same index.
                if (mConvenientBanner != null && position <= list.size())
                    mConvenientBanner.setcurrentitem(position);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }


    /**
     * 请求数据
     */
    private void requestData() {
        //请求项目详情数据
        requestProjectinfo();
    }

    /**
     * 填充评论的数据
     */
    private void fillCommentViews(RoomInfoBean.DataBean.CommentBean.ListBean bean) {
        // A null comment shows nothing; the four views keep their earlier visibility.
        if (bean == null) {
            return;
        }
        // The four views are made visible before they are filled, so a loaded comment always shows
        // its avatar, name, time and text.
        mEvaluateHeaderView.setVisibility(View.VISIBLE);
        mEvaluateNameTv.setVisibility(View.VISIBLE);
        mEvaluateTimeTv.setVisibility(View.VISIBLE);
        mEvaluateContentTv.setVisibility(View.VISIBLE);
        ImageLoader.loadHeaderImage(mEvaluateHeaderView, bean.getAvatar());
        mEvaluateNameTv.setText(bean.getUser_name());
        // When StringUtils.isNull reports the creation time empty, the placeholder "- -" is shown
        // instead.
        mEvaluateTimeTv.setText(StringUtils.isNull(bean.getCreate_time()) ? "- -" : bean.getCreate_time());
        mEvaluateContentTv.setText(bean.getContent());

    }

    private void requestProjectinfo() {
        // The request is asynchronous. fillViewsData runs from onSuccess only when the response
        // passes checkSuccess, and a failure leaves the screen as it was first laid out.
        ApartmanetApi.getRoomInfo(mHid, new SimpleOnHttpTaskListener<RoomInfoBean>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onSuccess(RoomInfoBean bean) {
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        // A successful response without data, or without a room id, is treated as
                        // a delisted room: a toast is shown and the screen closes.
                        if (bean.getData() == null || bean.getData().getId() == null) {
                            ToastUtil.showShort("当前房源已下架");
                            finish();

                        } else {
                            // Stored before the views are filled because initBanner, the map click
                            // handler and the toolbar actions read mInfoBean.
                            mInfoBean = bean;
                            fillViewsData(bean);
                        }
                    } else {
                        // A failed check only shows the server message; mInfoBean stays null, so
                        // the actions that read it return early.
                        ToastUtil.showShort(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFaild(int resposeCode) {


            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void fillViewsData(RoomInfoBean bean) {
        if (bean.getData() != null) {
            RoomInfoBean.DataBean data = bean.getData();
            // Passes the house id, house image, room page URL and both names to the list adapter
            // before its rows are replaced further down.
            mRoomInfoAdapter.setmHouseParam(data.getHouse_id(),
                    data.getHouse_img(), data.getRoom_h5_url(), data.getHouse_name(), data.getName());
            // Only the exact string "1" counts as collected; null, empty or any other value shows
            // the uncollected icon.
            isCollect = !TextUtils.isEmpty(data.getIsCollect()) && data.getIsCollect().equals("1");
            if (isCollect) {
                mCollectImage.setImageResource(R.drawable.r_selected_collection);
            } else {
                mCollectImage.setImageResource(R.drawable.r_light_collection);
            }

            //房源名称
            tvTitle.setText(data.getName());
            mApartmentName.setText(data.getName());
            //房源副标题
            if (!TextUtils.isEmpty(data.getSubtitle())) {
                // The subtitle view is only made visible here and is never hidden, so an empty
                // subtitle leaves it at its layout default.
                mRoomSecTitle.setVisibility(View.VISIBLE);
                mRoomSecTitle.setText(data.getSubtitle());
            }
            //房源编号
            mRoomNum.setText(StringUtils.linkString(getString(R.string.room_num_text) + data.getRoom_code()));
            //房源标签
            if (data.getHot_sign() == null || data.getHot_sign().isEmpty()) {
                apartmentTabs.setVisibility(View.GONE);
            } else {
                apartmentTabs.setAdapter(new RoomInfoActTagAdapter(mContext, data.getHot_sign(), 0, R.layout.norderen_room_info_act_tags_item));
                apartmentTabs.setVisibility(View.VISIBLE);
            }
            //详细地址
            mApartmentAddress.setText(data.getAddress());

            //房型选择覆盖基础数据
            if (mRoomInfoAdapter != null && data.getLease_attr() != null && data.getLease_attr() != null && data.getLease_attr().getList() != null) {
                // The room type label and the list rows are replaced only when the lease
                // attributes include a list; otherwise both keep what they showed before.
                mRoomTypeContentTv.setText(data.getLease_attr().getType());
                mRoomInfoAdapter.setNewData(data.getLease_attr().getList());
            }

            if (data.getRent_house() != null) {
                RoomInfoBean.DataBean.RentHouseBean rentHouse = data.getRent_house();
                // Stored in fields because the map callback reads them later; without rent_house
                // they stay 0.0 and the marker is placed at latitude 0, longitude 0.
                latitude = rentHouse.getLat();
                longitude = rentHouse.getLng();
                //商圈
                if (!TextUtils.isEmpty(rentHouse.getHouse_name())) {
                    mStuApartName.setText(rentHouse.getHouse_name());
                }
                //户型名称
                String typeName = "";
                if (rentHouse.getRoom_type() != null) {
                    typeName = rentHouse.getRoom_type();
                }
                //退房信息
                if (rentHouse.getRefund() != null) {
                    RoomInfoBean.DataBean.RentHouseBean.RefundBean refund = rentHouse.getRefund();
                    // The refund text is HTML and is passed through Html.fromHtml, so its tags
                    // render as formatting rather than as raw text.
                    mProjectInfoApartLocationInfo.setText(Html.fromHtml(refund.getContent()));
                }

                //用户评价
                if (data.getComment() != null && data.getComment().getList() != null && !data.getComment().getList().isEmpty()) {

                    // Only the first comment is shown as a preview; the more link and the content
                    // text open the full review list.
                    RoomInfoBean.DataBean.CommentBean.ListBean listBean = data.getComment().getList().get(0);
                    mEvaluateParentView.setVisibility(View.VISIBLE);
                    fillCommentViews(listBean);

                } else {
                    // This branch sits inside the rent_house check, so without rent_house the
                    // comment area keeps its layout visibility instead of being hidden.
                    mEvaluateParentView.setVisibility(View.GONE);
                }
            }

            //房屋配套设施覆盖商圈
            if (data.getContainModule() != null && data.getContainModule().getSomeObject() != null && !data.getContainModule().getSomeObject().isEmpty()) {
                List<RoomInfoBean.DataBean.ContainModuleBean.SomeObjectBean> list = data.getContainModule().getSomeObject();

                // position counts the facilities seen so far, starting at 0, and also serves as
                // the 1-based slot number in the switch below.
                int position = 0;
                ImageView[] imageViews = {img1, img2, img3, img4, img5};
                for (RoomInfoBean.DataBean.ContainModuleBean.SomeObjectBean beanxx : list) {
                    if (position > 5) {
                        break;
                    }
                    String iconId = beanxx.getIcon_new();
                    position++;
                    if(position>5){
                        break;
                    }
                    if (!TextUtils.isEmpty(iconId)) {
                        switch (position) {
                            case 1:
                                ImageLoader.loadImage(img1, iconId);
                                break;
                            case 2:
                                ImageLoader.loadImage(img2, iconId);
                                break;
                            case 3:
                                ImageLoader.loadImage(img3, iconId);
                                break;
                            case 4:
                                ImageLoader.loadImage(img4, iconId);
                                break;
                            case 5:
                                ImageLoader.loadImage(img5, iconId);
                                break;
                            default:
                                break;
                        }
                    }

                }
                // After the loop, position is the list size when there are five or fewer
                // facilities. Otherwise it is 6, because the sixth item stops the loop. Example: 3
                // items fill img1 to img3, hide img4 and img5, and clear the label. 8 items fill
                // all five slots and set the label to "+3". An item with an empty icon still uses
                // up its slot, and that slot keeps its previous image.
                if (position <= imageViews.length) {
                    for (int i = position; i < imageViews.length; i++) {
                        imageViews[i].setVisibility(View.GONE);
                    }
                    tv_support_content.setText("");
                } else {
                    tv_support_content.setText("+" + (list.size() - imageViews.length));
                }

            }


            //轮播图
            initBanner();
            initDarkTopBar();
            //地图覆盖物点
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(MapboxMap mapboxMap) {
                    // Example: the camera flies over 1000 ms to zoom 11 at the room's coordinates,
                    // turned to bearing 180 and tilted 30 degrees.
                    setMapViewSetting(mapboxMap.getUiSettings());
                    //设置位置
                    LatLng latLng = new LatLng(latitude, longitude);
                    //创建定位
                    CameraPosition curPosition = new CameraPosition.Builder()
                            .target(latLng)
                            .zoom(11)
                            .bearing(180)
                            .tilt(30)
                            .build();
                    //给地图设置定位
                    mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(curPosition), 1000);
                    //设置覆盖物图标
                    Icon icon = IconFactory.getInstance(mContext).fromResource(R.drawable.map_mark_icon);
                    mapboxMap.addMarker(new MarkerOptions().position(latLng).icon(icon));

                    // A tap anywhere on the map opens the surrounding-area map for the parent
                    // house id, not for this room's id.
                    mapboxMap.setOnMapClickListener(new MapboxMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(@NonNull LatLng point) {
                            //地图点击跳转到周边地图
                            if (mInfoBean != null && mInfoBean.getData() != null) {
                                startActivity(new Intent(mContext, RimMapActivity.class).putExtra("HID", mInfoBean.getData().getHouse_id()));
                            }

                        }
                    });
                }
            });

            //周边配置
            if (data.getPeriphery() != null && !data.getPeriphery().isEmpty()) {
                // Nearby rooms replace the strip's data; with none, only the section title is
                // hidden and the strip keeps its previous contents.
                mApartRimAdapter.setNewData(data.getPeriphery());
                if (data.getPeriphery() != null && data.getPeriphery().size() > 0) {

                } else {
                    mApartRimY.setVisibility(View.GONE);
                }
            } else {
                mApartRimY.setVisibility(View.GONE);
            }
        }


    }


    @OnClick({R.id.room_info_checkApartInfo, R.id.room_info_checkAllRoom, R.id.room_info_roomType_more,
            R.id.room_info_kefu, R.id.room_info_tel,
            R.id.project_light_backImage, R.id.project_light_collectImage, R.id.project_light_shareImage,
            R.id.project_info_evaluate_moreTv, R.id.project_info_evaluate_ContentTv, R.id.project_info_evaluate_AddContentTv})
    public void onclick(View view) {
        // One handler serves every bound view. The review actions send mHid together with a fixed
        // "schoolorcityType" of "2", while the house, facility, service and share actions need
        // loaded room data and do nothing before it arrives.
        switch (view.getId()) {
            case R.id.project_info_evaluate_AddContentTv:
                startActivity(new Intent(mContext, AddReviewActivity.class).putExtra("HID", mHid).putExtra("schoolorcityType", "2"));
                break;
            case R.id.project_info_evaluate_ContentTv:
            case R.id.project_info_evaluate_moreTv:
                startActivity(new Intent(mContext, RentAllReviewActivity.class).putExtra("HID", mHid).putExtra("schoolorcityType", "2"));
                break;
            case R.id.room_info_checkApartInfo:
                //房屋信息
                if (mInfoBean != null && mInfoBean.getData() != null && !TextUtils.isEmpty(mInfoBean.getData().getHouse_id())) {
                    ProjectInfoAcitvity.startProjectInfoActivity(mContext, mInfoBean.getData().getHouse_id(), true);
                }
                break;
            case R.id.room_info_checkAllRoom:
                //房屋设施
                if (mInfoBean != null && mInfoBean.getData() != null && mInfoBean.getData().getFacilities() != null && mInfoBean.getData().getContainModule() != null) {
                    // Entered only when both the facilities and containModule are present, though
                    // only containModule's full object list is sent, with surround_type 1.
                    Intent intent = new Intent(this, RoomFacilityActivity.class);
                    intent.putExtra("object", mInfoBean.getData().getContainModule().getTotalObject());
                    intent.putExtra("surround_type", 1);
                    startActivity(intent);
                }
                break;
            case R.id.room_info_roomType_more:
                //跳转房屋信息
                if (mInfoBean != null && mInfoBean.getData() != null && !TextUtils.isEmpty(mInfoBean.getData().getHouse_id())) {
                    ProjectInfoAcitvity.startProjectInfoActivity(mContext, mInfoBean.getData().getHouse_id(), true);
                }
                break;
            case R.id.room_info_kefu:
                //跳转客服
                OpenKefu();
                break;
            case R.id.room_info_tel:
                //拨打电话
                callPhone();
                break;
            case R.id.project_light_backImage:
                //返回
                finish();
                break;
            case R.id.project_light_collectImage:
                //收藏
                if (SPCacheUtil.isAccountLogin()) {
                    // A logged-in user toggles according to isCollect; the icon and the flag
                    // change only after the server confirms in the callback.
                    if (isCollect) {
                        cancelCollect();
                    } else {
                        toCollect();
                    }

                } else {
                    // Without a login the login screen opens instead, and the collect state is
                    // left as it was.
                    startActivity(new Intent(RoomInfoActivity.this, LoginActivity.class));
                }

                break;
            case R.id.project_light_shareImage:
                //分享
                showSharePopWindow();
                break;
        }
    }

    /**
     * 客服
     */
    private void OpenKefu() {
        // Needs loaded room data for the product card and a logged-in account; otherwise it
        // returns, opening the login screen in the second case.
        if (mInfoBean == null || mInfoBean.getData() == null) {
            return;
        }
        if (!SPCacheUtil.isAccountLogin()) {
            mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
            return;
        }

        // The consultation carries a product card made of the room name, or an empty string when
        // it is missing, and the room's web page URL.
        ProductDetail.Builder builder = new ProductDetail.Builder()
                .setTitle(TextUtils.isEmpty(mInfoBean.getData().getName()) ? "" : mInfoBean.getData().getName())
                .setUrl(mInfoBean.getData().getRoom_h5_url());
        UnicornManager.consultService(mActivity, null, getString(R.string.customService_title), builder.create());
    }

    /**
     * 拨打电话
     */
    private void callPhone() {
        // The dialog text joins the label with the service number; on confirm the same number is
        // dialled with every "-" removed.
        NorderenDialog phoneDialog = DialogUtil.showNoTitleDialog(mContext, StringUtils.linkString(getString(R.string.service_phone_text),
                getString(R.string.service_phone)), new NorderenDialog.OnBtnClickListener() {
            @Override
            public void onEnter(Dialog dialog) {
                DialogUtil.callPhone(mContext, getString(R.string.service_phone).replaceAll("-", ""));
            }

            @Override
            public void onCancle() {

            }
        });
        phoneDialog.setBtnEnterText(getString(R.string.call_phone));
    }

    /**
     * 收藏房源
     */
    private void toCollect() {

        // The server result drives the UI: the icon, isCollect and the activity result change only
        // when checkSuccess passes, while the server message is shown either way; the loading
        // dialog from onBegin is closed in onFinish.
        GeneralApi.collect("5", mHid, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        mCollectImage.setImageResource(R.drawable.r_selected_collection);
                        isCollect = true;
                        // Reports collect_id 1 with the caller's list position so the result
                        // identifies which row changed.
                        setResultData(1, getPosition);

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
     * 房源收藏状态
     */
    private void setResultData(int value, int getPosition) {
        // Each call replaces the earlier result, so after several toggles the caller receives only
        // the last state: 1 for collected, 0 for not.
        Intent intent = new Intent();
        intent.putExtra("collect_id", value);
        intent.putExtra("position", getPosition);
        setResult(RESULT_OK, intent);
    }

    /**
     * 取消收藏
     */
    private void cancelCollect() {
        // Mirror of toCollect with the same type argument and room id; on success the icon, flag
        // and result switch back to uncollected with value 0.
        GeneralApi.cancelCollect("5", mHid, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        mCollectImage.setImageResource(R.drawable.r_light_collection);
                        isCollect = false;
                        setResultData(0, getPosition);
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
     * 分享
     */
    public void showSharePopWindow() {
        // Sharing needs loaded room data; a null house image is sent as an empty string instead.
        if (mInfoBean == null || mInfoBean.getData() == null) {
            return;
        }
        String content_img = "";
        RoomInfoBean.DataBean data = mInfoBean.getData();
        if (data.getHouse_img() != null) {
            content_img = data.getHouse_img();
        }
        ShareDialogFragment.shareMsg(this, data.getName(), data.getSubtitle(), data.getRoom_h5_url(), content_img);
    }

    /**
     * 分享回调方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI as well, so the sharing SDK can finish share
        // flows started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        mConvenientBanner.startTurning(2000);
    }

    @Override
    public void onPause() {
        // 停止轮播
        mConvenientBanner.stopTurning();
        // Turning stops before super.onPause, the reverse of the order used in onResume.
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills every @BindView and @BindViews field here; code that touches those
        // fields before this call sees null.
        ButterKnife.bind(this);
    }


    /**
     * titleBar颜色确定
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Acts only while the scroll offset lies within the banner's span; outside it the last
        // color stays, so a fast fling can leave the bar short of fully clear or fully opaque.
        if (scrollY >= startInt && scrollY <= startInt + mConvenientBannerHight) {
            // Maps the span to alpha 0 to 255. Example: a banner 600 px tall at top 0 with scrollY
            // 300 gives 127.5, rounded to 128, hex "80", so the colour is "#80FFFFFF".
            float temp = 255.0f * (scrollY - startInt) / mConvenientBannerHight;
            // Before the banner is measured both startInt and its height are 0, so only scrollY 0
            // gets here, and 0f/0 is NaN, which Math.round turns into 0.
            int alpha = Math.round(temp);
            String hexStr = Integer.toHexString(alpha);
            // toHexString gives one digit below 16, for example "5" for alpha 5, so it is padded
            // to "05" to keep an eight-digit #AARRGGBB string for Color.parseColor.
            if (hexStr.length() < 2) {
                hexStr = "0" + hexStr;
            }
            // The white background and the grey title text use the same alpha, so both fade in
            // together.
            String color = "#" + hexStr + "FFFFFF";
            String textColor = "#" + hexStr + "666666";
            mTitleBarLayout.setBackgroundColor(Color.parseColor(color));
            // The spacer is colored along with the bar only while it is VISIBLE; otherwise, on
            // Lollipop and later, the window is laid out full screen with a black status bar.
            if (mStateView.getVisibility() == View.VISIBLE) {
                mStateView.setBackgroundColor(Color.parseColor(color));
            } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                getWindow().setStatusBarColor(Color.parseColor("#000000"));
            }


            tvTitle.setTextColor(Color.parseColor(textColor));
        }
    }


}
