/*
 * Shows the detail page of one apartment project, whose id arrives as the "HID" intent extra.
 * initViews reads that id, sets up both lists and fires three independent requests: project
 * detail, nearby apartments and latest review. The detail response is kept in mInfoBean. It fills
 * the header texts, banner, facility icons, the room tree behind the expandable adapter and a map
 * marker. Most button handlers need mInfoBean and do nothing until it has loaded. Scrolling fades
 * the title bar in over the banner's height, and section offsets are measured after layout and
 * delivered through MyHandler.
 */
package com.landaren.taltavia.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.ProjectExpandableAdapter;
import com.landaren.taltavia.adapter.ProjectInfoApartRimAdapter;
import com.landaren.taltavia.adapter.ProjectInfoTagAdapter;
import com.landaren.taltavia.api.ApartmanetApi;
import com.landaren.taltavia.api.GeneralApi;
import com.landaren.taltavia.base.activity.MapboxBaseActivity;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.ProjectInfoApartRimBean;
import com.landaren.taltavia.bean.ProjectInfoBean;
import com.landaren.taltavia.bean.RentCommentBean;
import com.landaren.taltavia.im.DemoCache;
import com.landaren.taltavia.im.IMManager;
import com.landaren.taltavia.im.session.SessionHelper;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.fragment.ShareDialogFragment;
import com.landaren.taltavia.unicorn.UnicornManager;
import com.landaren.taltavia.util.DateUtil;
import com.landaren.taltavia.util.DensityUtil;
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
import com.netease.nim.uikit.session.extension.HouseLinkCustomAttachment;
import com.qiyukf.unicorn.api.ProductDetail;
import com.umeng.socialize.UMShareAPI;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情信息
 */
public class ProjectInfoAcitvity extends MapboxBaseActivity implements View.OnClickListener,
        NestedScrollView.OnScrollChangeListener {

    /**
     * Root container of the inflated layout; the room popup in setTitlePop is shown centred on it.
     */
    @BindView(R.id.norderen_porject_info_acitvity)
    RelativeLayout mRootView;
    @BindView(R.id.project_info_banner)
    ConvenientBanner mConvenientBanner;                       //项目banner
    @BindView(R.id.Project_info_apartmentNameTv)
    TextView mApartmentName;                                  //公寓名称
    @BindView(R.id.project_info_apartmentTabs)
    TagFlowLayout apartmentTabs;            //公寓标签
    @BindView(R.id.project_info_addressTv)
    TextView mApartmentAddress;                               //公寓地址
    @BindView(R.id.project_info_apartment_icon)
    ImageView mApartmentLogoImg;                              //公寓图标
    @BindView(R.id.project_info_company_name)
    TextView mCompanyName;                                    //公司名称
    @BindView(R.id.etv)
    ExpandableTextView mExpandableText;                       //房源描述

    @BindView(R.id.project_info_apartRim)
    TextView mApartRimY;           //周边公寓标题
    @BindView(R.id.project_info_bottom_recycleView)
    RecyclerView mBottomRecyclerView;  //周边公寓列表

    @BindView(R.id.project_info_recycleView)
    RecyclerView mRecycleView;

    @BindView(R.id.project_item)
    View itemView;
    @BindView(R.id.project_ver_item)
    View mVerItemView;
    @BindView(R.id.project_light_backImage)
    ImageView mBackImage;
    @BindView(R.id.project_light_shareImage)
    ImageView mShareImage;

    @BindView(R.id.project_info_scroll)
    NestedScrollView mScroll;     //滚动布局
    /**
     * Text views inside the room popup; they are looked up once, when setTitlePop first inflates
     * the popup, and reused on later calls.
     */
    private TextView mTitlePopTitle, mTitlePopAcreage, mTitlePopBed, mTitlePopRoomDetail, mTitlePopRoomInfo;
    private PopupWindow mTitlePopWindow;
    //周边配套
    @BindView(R.id.project_info_LocationContent)
    TextView mProjectInfoLocationContent;
    private ProjectExpandableAdapter mExpandableAdapter;
    private ProjectInfoApartRimAdapter mApartRimAdapter;
    private String mHid;
    private ProjectInfoBean mInfoBean;
    /**
     * String resources for the section labels; initDarkTopBar resolves each one into text.
     */
    private final int[] mTopBarArr = new int[]{
            R.string.project_info_topBar_pic,
            R.string.project_info_topBar_situation,
            R.string.project_info_topBar_information,
            R.string.project_info_topBar_Facilities,
            R.string.project_info_topBar_rentContain,
            R.string.project_info_topBar_security,
            R.string.project_info_tripMode_anim,
            R.string.project_info_topBar_pet,
            R.string.project_info_topBar_location,
            R.string.project_info_topBar_evaluate,
            R.string.project_info_topBar_recommend};

    /**
     * Group labels for the first level of the room tree; generateData picks one by the group's
     * index, so the server's room list may hold at most three groups.
     */
    private final int[] mRoomNameArr = new int[]{
            R.string.project_info_studio,
            R.string.project_info_ensuite,
            R.string.project_info_xbxb};
    /**
     * Map coordinates parsed in fillViewsData; both stay 0.0 when the server sends an empty value,
     * so the marker then sits at 0,0.
     */
    private double latitude, longitude;
    /**
     * List position passed in by the caller under "position" (0 if absent), sent back with the
     * favourite result so the caller can update that row.
     */
    private int getPosition;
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

    /**
     * 控制标题及其内容区域的显示或隐藏
     */
    private static void isShowTagView(boolean isVisible, TextView containtLabel, View containSituation, View hintLineView,
                                      LinearLayout containLayout) {
        // All four views change together, so a section's label, content, description and divider
        // are never left half shown.
        if (isVisible) {
            containtLabel.setVisibility(View.VISIBLE);
            containLayout.setVisibility(View.VISIBLE);
            containSituation.setVisibility(View.VISIBLE);
            hintLineView.setVisibility(View.VISIBLE);
        } else {
            containtLabel.setVisibility(View.GONE);
            containLayout.setVisibility(View.GONE);
            containSituation.setVisibility(View.GONE);
            hintLineView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts this screen for houseId. With isTop, FLAG_ACTIVITY_CLEAR_TOP is added, so an existing
     * instance in the task is brought forward and the screens above it are closed. Without it, a
     * new detail page is stacked, as the nearby-apartment list does.
     */
    public static void startProjectInfoActivity(Context context, String houseId, boolean isTop) {
        Intent intent = new Intent(context, ProjectInfoAcitvity.class);
        intent.putExtra("HID", houseId);
        if (isTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_porject_info_acitvity;
    }

    /**
     * Runs once after the layout is inflated. The order matters: mHid must be read before
     * initExpandableRecyclerView, because the adapter takes the id in its constructor. mHandler
     * must exist before any layout measurement posts a message.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void initViews() {
        // Before Lollipop the status bar placeholder is removed. On newer versions it is kept
        // invisible and sized to the status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mStateView.setVisibility(View.GONE);
        } else {
            mStateView.setVisibility(View.INVISIBLE);
            // Posted so the window has been laid out. The top of the visible display frame then
            // equals the status bar height, which becomes the placeholder's height.
            mStateView.post(new Runnable() {
                @Override
                public void run() {
                    Rect frame = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                    ViewGroup.LayoutParams params = mStateView.getLayoutParams();
                    params.height = frame.top;
                    mStateView.setLayoutParams(params);
                }
            });
        }
        // Defaults to 0 when the caller supplied no position.
        getPosition = getIntent().getIntExtra("position", 0);
        mHandler = new MyHandler();
        // Without the extra, mHid stays null and the requests are sent with a null id.
        if (getIntent().hasExtra("HID")) {
            mHid = getIntent().getStringExtra("HID");
        }
        // Both lists are created before requestData so the network callbacks always find
        // mExpandableAdapter and mApartRimAdapter ready.
        initExpandableRecyclerView();   //公寓布局的初始化
        initBottomRecyclerView();       //底部公寓布局的初始化
        requestData();
        mAssortTitle.setText(R.string.apartment_coordinate);                  //设置配套标题
        mScroll.setOnScrollChangeListener(this);
        // Records the banner's height and top after layout. onScrollChange uses them to map the
        // scroll offset to a title bar alpha; until this runs, both are 0.
        mConvenientBanner.post(new Runnable() {
            @Override
            public void run() {
                mConvenientBannerHight = mConvenientBanner.getHeight();
                startInt = mConvenientBanner.getTop();
            }
        });
    }

    /**
     * Offsets and heights filled in by MyHandler from layout measurements.
     */
    private int mDarkBarHightY, mHouseSituationScrollY, mSituationTopY,
            mTripModeScrollY, mAnbaoScrollY, mApartFacilityScrollY, mRentContainScrollY
            , mPetScrollY, mEvaluateScrollY, mApartRimScrollY, mLocationScrollY;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Banner top within the scroll content; the fade starts when scrollY reaches it.
     */
    private int startInt;
    /**
     * Banner height; the fade completes after scrolling this many pixels past startInt.
     */
    private int mConvenientBannerHight;

    private void initDarkTopBar() {

        // 无用代码

        String[] topNutArr = new String[mTopBarArr.length];
        for (int i = 0; i < mTopBarArr.length; i++) {
            topNutArr[i] = getString(mTopBarArr[i]);
        }
        final ViewPager viewPager = new ViewPager(mContext);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return null;
            }

            @Override
            public int getCount() {
                return topNutArr.length;
            }

        });
    }

    /**
     * Horizontal list of nearby apartments; it is filled by requestRecommend.
     */
    private void initBottomRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        mBottomRecyclerView.setLayoutManager(layoutManager);
        mApartRimAdapter = new ProjectInfoApartRimAdapter();
        mBottomRecyclerView.setAdapter(mApartRimAdapter);
        mApartRimAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectInfoApartRimBean.DataBean.ListBean item =
                        (ProjectInfoApartRimBean.DataBean.ListBean) adapter.getItem(position);
                // Opens the tapped apartment's detail page as a new screen on top of this one,
                // without clearing the back stack.
                startProjectInfoActivity(mContext, item.getId(), false);
            }
        });
    }

    /**
     * Vertical list of room groups built by generateData; the adapter also gets the house id for
     * its own actions.
     */
    private void initExpandableRecyclerView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mExpandableAdapter = new ProjectExpandableAdapter(mContext, mHid);
        mRecycleView.setAdapter(mExpandableAdapter);
        // Disabled so the outer NestedScrollView does all the scrolling; the list lays out its
        // full height inside it.
        mRecycleView.setNestedScrollingEnabled(false);

        mExpandableAdapter.setOnCustomItemClickListener(new ProjectExpandableAdapter.OnCustomItemClickListener() {
            @Override
            public void onExpandAndCollapseItemChangeListener(boolean isExpaned) {

                // Expanding or collapsing rooms changes the list height and shifts every section
                // below it, so the section offsets are measured again.
                initViewWidthAndHeight();
            }
        });
    }

    @BindView(R.id.project_info_ApartLocationTitle)
    TextView mProjectInfoApartLocationTitle;
    @BindView(R.id.project_info_ApartLocationInfo)
    ExpandableTextView mProjectInfoApartLocationInfo;

    /**
     * Entry point for tag rendering after the detail response; it currently just fills the
     * facility icons.
     */
    private void initTags() {
        initFacilitiesViews();
    }

    /**
     * 周边配套
     */
    private void initFacilitiesViews() {

        // 最多显示5个标签
        if (mInfoBean.getData().getContainModule() == null ||
                mInfoBean.getData().getContainModule().getSomeObject() == null ||
                mInfoBean.getData().getContainModule().getSomeObject().isEmpty()) {
            // With no summary facilities, the five icon views and the "+N" label keep their layout
            // state.
            return;
        }
        List<ProjectInfoBean.DataBean.ContainModuleBean.SomeObjectBean> tagList =
                mInfoBean.getData().getContainModule().getSomeObject();
        // position counts the facilities taken so far, and the n-th one goes into img_n. The loop
        // stops on the sixth entry, so at most five icons load. A facility with an empty icon url
        // still uses up its slot; that view stays visible without a new image.
        int position = 0;
        ImageView[] imageViews = new ImageView[5];
        imageViews[0] = img1;
        imageViews[1] = img2;
        imageViews[2] = img3;
        imageViews[3] = img4;
        imageViews[4] = img5;
        for (ProjectInfoBean.DataBean.ContainModuleBean.SomeObjectBean so : tagList) {
            if (position > 5) {
                break;
            }
            String url = so.getIcon();
            position++;
            if (position > 5) {
                break;
            }
            if (!TextUtils.isEmpty(url)) {


                switch (position) {
                    case 1:
                        ImageLoader.loadImage(img1, url);
                        break;
                    case 2:
                        ImageLoader.loadImage(img2, url);
                        break;
                    case 3:
                        ImageLoader.loadImage(img3, url);
                        break;
                    case 4:
                        ImageLoader.loadImage(img4, url);
                        break;
                    case 5:
                        ImageLoader.loadImage(img5, url);
                        break;
                    default:
                        break;

                }

            }


        }


        // Hides the unused slots. For example, three facilities leave position at 3, which hides
        // img4 and img5. With six or more, position reaches 6 and nothing is hidden.
        if (position <= imageViews.length) {
            for (int i = position; i < imageViews.length; i++) {
                imageViews[i].setVisibility(View.GONE);
            }
        }

        List<ProjectInfoBean.DataBean.ContainModuleBean.TotalObjectBean> totalObject = mInfoBean.getData()
                .getContainModule().getTotalObject();
        // Counts every entry in every category of the full facility list; empty or null categories
        // add nothing.
        int num = 0;
        if (totalObject != null && totalObject.size() > 0) {
            for (ProjectInfoBean.DataBean.ContainModuleBean.TotalObjectBean bean : totalObject) {
                if (bean.getList() != null && bean.getList().size() > 0) {
                    for (ProjectInfoBean.DataBean.ContainModuleBean.TotalObjectBean.ListBean listBean : bean.getList()) {
                        num = num + 1;
                    }
                }
            }
        }

        // Shows how many facilities the five icons do not cover. For example, 8 facilities in
        // total gives "+3"; 5 or fewer clears the label.
        if (num <= imageViews.length) {
            tv_support_content.setText("");
        } else {
            tv_support_content.setText("+" + (num - imageViews.length));
        }

    }

    /**
     * Builds the banner pages from the project's picture urls; it returns early when the detail or
     * its picture list is missing.
     */
    private void initBanner() {
        if (mInfoBean == null || mInfoBean.getData() == null || mInfoBean.getData().getPics_url() == null) {
            return;
        }
        ArrayList<String> bannerList = mInfoBean.getData().getPics_url();
        // When the project has a video, the small cover image url (or "" if there is none) is
        // inserted as page 0 of the list read from the detail data. The holder below then renders
        // that page as the video entry.
        if (mInfoBean != null && mInfoBean.getData() != null)
            if (!StringUtils.isNull(mInfoBean.getData().getVideo_url())) {
                bannerList.add(0, mInfoBean.getData().getImg_url() == null ? "" :
                        mInfoBean.getData().getImg_url().getSmall());
            }
        // Each page holder is created with true when a video url exists. Looping is on, so the
        // banner wraps from the last page back to the first.
        mConvenientBanner.setPages(new CBViewHolderCreator<ProjectInfoBannerImageHolderView>() {

            @Override
            public ProjectInfoBannerImageHolderView createHolder() {
                return mInfoBean != null && mInfoBean.getData() != null && !TextUtils.isEmpty(mInfoBean.getData().getVideo_url()) ? new ProjectInfoBannerImageHolderView(true) :
                        new ProjectInfoBannerImageHolderView(false);
            }
        }, bannerList).setCanLoop(true);
        // Opens the full-screen gallery at the tapped index, passing the video url and the picture
        // list from the detail data.
        mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mInfoBean != null && mInfoBean.getData() != null) {

                    ProjectInfoBean.DataBean data = mInfoBean.getData();
                    Intent intent = new Intent(ProjectInfoAcitvity.this, ProjectInfoImageActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("video_url", data.getVideo_url());
                    intent.putStringArrayListExtra("imgs", data.getPics_url());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Sends three independent requests whose responses can arrive in any order; only the detail
     * response sets mInfoBean.
     */
    private void requestData() {
        requestProjectinfo();  //获取公寓详情
        requestRecommend();    //获取周边公寓
        requestComment();      //获取评论列表
    }

    /**
     * 最新评价
     */
    @BindView(R.id.project_info_evaluate_ContentTv)
    TextView mEvaluateContentTv;
    @BindView(R.id.project_info_evaluate_headerView)
    CircleImageView mEvaluateHeaderView;
    @BindView(R.id.project_info_evaluate_NameTv)
    TextView mEvaluateNameTv;
    @BindView(R.id.project_info_evaluate_TimeTv)
    TextView mEvaluateTimeTv;
    @BindView(R.id.project_info_evaluate_Rl)
    LinearLayout mEvaluateParentView;
    @BindView(R.id.project_info_evaluate_moreTv)
    TextView mEvaluateMoreTv;

    /**
     * 获取评论
     */
    private void requestComment() {
        //获取评论
        ApartmanetApi.getRentCommentList(mHid, 1, "1", new SimpleOnHttpTaskListener<RentCommentBean>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onSuccess(RentCommentBean response) {
                // Only the newest review is shown: the first list entry fills the card. An empty
                // or missing list hides the whole review block, and a failed status shows the
                // server message.
                if (response != null) {
                    if (response.checkSuccess()) {
                        if (response.getData() != null && response.getData().getList() != null && !response.getData()
                                .getList().isEmpty()) {
                            mEvaluateParentView.setVisibility(View.VISIBLE);
                            fillCommentViews(response.getData().getList().get(0));
                        } else {
                            mEvaluateParentView.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showShort(response.getMsg());
                    }
                }

            }

            @Override
            public void onFaild(int code) {

            }

            @Override
            public void onFinish() {

            }
        });


    }

    /**
     * 填充评论数据
     */
    private void fillCommentViews(RentCommentBean.DataBean.ListBean listBean) {
        // Fills the review card from one entry. A missing creation time shows "- -"; otherwise
        // DateUtil formats it as a date.
        ImageLoader.loadHeaderImage(mEvaluateHeaderView, listBean.getAvatar());
        mEvaluateNameTv.setText(listBean.getUser_name());
        mEvaluateTimeTv.setText(StringUtils.isNull(listBean.getCreate_time()) ? "- -"
                : DateUtil.getYMD(listBean.getCreate_time()));
        mEvaluateContentTv.setText(listBean.getContent());
    }

    /**
     * 获取周边公寓
     */
    private void requestRecommend() {

        // Asks for nearby apartments of this house and shows them in the horizontal list.
        ApartmanetApi.getRentRecommendList(mHid, "10", new SimpleOnHttpTaskListener<ProjectInfoApartRimBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(ProjectInfoApartRimBean response) {
                if (response != null) {
                    if (response.checkSuccess() && response.getData() != null) {
                        List<ProjectInfoApartRimBean.DataBean.ListBean> listBeen = response.getData()
                                .getList();
                        if (listBeen != null && !listBeen.isEmpty()) {
                            // The whole result replaces the list. Load-more is marked finished
                            // with its end view hidden, because this list never pages.
                            mApartRimAdapter.setNewData(listBeen);
                            mApartRimAdapter.loadMoreEnd(true);
                            mApartRimY.setVisibility(View.VISIBLE);
                        } else {
                            // With no nearby apartments the section title is hidden; the list
                            // itself is simply left empty.
                            mApartRimY.setVisibility(View.GONE);
                        }

                    } else {
                        ToastUtil.showShort(response.getMsg());
                    }
                }
            }

            @Override
            public void onFaild(int code) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取公寓详情
     */
    private void requestProjectinfo() {
        // Loads the project detail that drives most of the page.
        ApartmanetApi.getRentHouseDetail(mHid, new SimpleOnHttpTaskListener<ProjectInfoBean>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onSuccess(ProjectInfoBean response) {
                if (response != null) {
                    if (response.checkSuccess()) {
                        // Stored before fillViewsData, because initBanner and initFacilitiesViews
                        // read mInfoBean rather than the response argument.
                        mInfoBean = response;
                        if (mExpandableAdapter != null) {
                            mExpandableAdapter.setNewData(generateData(response));
                            //IM用数据
                            if (response.getData() != null && response.getData().getImg_url() != null) {
                                // The chat-related fields (image, IM account, name, page url) are
                                // passed to the adapter only when the detail has an image object.
                                // Otherwise the adapter keeps whatever it had.
                                mExpandableAdapter.setIMImgUrl(response.getData().getImg_url().getSmall());
                                mExpandableAdapter.setIMid(response.getData().getIm_accid());
                                mExpandableAdapter.setApartmentName(response.getData().getName());
                                mExpandableAdapter.setmProjectUrl(response.getData().getProject_h5_url());
                            }
                            // All room groups start expanded.
                            mExpandableAdapter.expandAll();

                        }
                        fillViewsData(response);

                    } else {
                        ToastUtil.showShort(response.getMsg());
                    }
                }
            }

            @Override
            public void onFaild(int code) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @BindView(R.id.project_light_collectImage)
    ImageView mCollectImage;
    @BindView(R.id.project_light_titleBar)
    RelativeLayout mTitleBarLayout;

    /**
     * isCollect mirrors the server's favourite flag and picks the action for the heart button.
     * isAnim picks the icon shown after a favourite is removed.
     */
    private boolean isCollect, isAnim;

    /**
     * 填充数据
     */
    private void fillViewsData(ProjectInfoBean response) {
        // Fills the header, map and sections from the detail; the whole step is skipped when the
        // response has no data.
        if (response.getData() != null) {
            ProjectInfoBean.DataBean data = response.getData();
            // Double.valueOf throws NumberFormatException on non-numeric text; empty text leaves
            // the previous value, 0.0 at first.
            if (!TextUtils.isEmpty(data.getLat())) {
                latitude = Double.valueOf(data.getLat());
            }
            if (!TextUtils.isEmpty(data.getLng())) {
                longitude = Double.valueOf(data.getLng());
            }
            tvTitle.setText(response.getData().getName());
            //	是否已收藏：0：否；1：是
            if (!TextUtils.isEmpty(data.getIs_collect()) && data.getIs_collect().equals("1")) {
                // Only the exact string "1" counts as favourited; null, empty or any other value
                // counts as not favourited.
                isCollect = true;
            } else {
                isCollect = false;
            }
            if (isCollect) {
                mCollectImage.setImageResource(R.drawable.r_selected_collection);
            } else {
                mCollectImage.setImageResource(R.drawable.r_light_collection);
            }

            mApartmentName.setText(data.getName());

            // A missing tag list hides the tag row; a present but empty list keeps it, with no
            // tags.
            if (data.getHot_sign_name() != null) {
                apartmentTabs.setAdapter(new ProjectInfoTagAdapter(mContext, data.getHot_sign_name(), 0,
                        R.layout.norderen_project_info_tags_item));
            } else {
                apartmentTabs.setVisibility(View.GONE);
            }
            mApartmentAddress.setText(data.getAddress());
            ImageLoader.loadImageLogo(mApartmentLogoImg, data.getLogo_url());
            mCompanyName.setText(data.getCompany_name());
            // The introduction and the refund text are rendered as HTML markup.
            mExpandableText.setText(Html.fromHtml(data.getIntroduce()));
            mProjectInfoLocationContent.setText(data.getAddress());
            mProjectInfoApartLocationInfo.setText(Html.fromHtml(data.getRefund()));
            // Runs after the texts are set, so that the measurement in initViewWidthAndHeight sees
            // the final content heights.
            initBanner();
            initTags();
            initViewWidthAndHeight();
            initDarkTopBar();

            // The map is configured when it is ready, which can be after this method returns; the
            // coordinates are read from the fields at that time.
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(MapboxMap mapboxMap) {

                    setMapViewSetting(mapboxMap.getUiSettings());

                    LatLng latLng = new LatLng(latitude, longitude);

                    // Points the camera at the project from zoom 11, rotated 180 degrees and
                    // tilted 30 degrees; the move animates over 1000 ms.
                    CameraPosition curPosition = new CameraPosition.Builder()
                            .target(latLng)
                            .zoom(11.0)
                            .bearing(180).tilt(30).build();

                    mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(curPosition), 1000);
                    // Places one marker at the project using the app's marker drawable.
                    Icon icon = IconFactory.getInstance(mContext).fromResource(R.drawable.map_mark_icon);
                    mapboxMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .icon(icon)
                    );

                    // Tapping anywhere on the small map opens the surroundings map for this house.
                    mapboxMap.setOnMapClickListener(new MapboxMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(@NonNull LatLng point) {
                            startActivity(new Intent(mContext, RimMapActivity.class)
                                    .putExtra("HID", mHid));
                        }
                    });

                }
            });

        }

    }

    /**
     * Handles the buttons bound through ButterKnife. Actions that read project data check
     * mInfoBean first, because the detail request may still be running.
     */
    @OnClick({R.id.project_light_backImage, R.id.project_light_collectImage, R.id.project_light_shareImage
            , R.id.room_info_checkAllRoom, R.id.project_info_menu_im, R.id.project_info_menu_email, R.id.project_info_menu_tel,
            R.id.project_info_evaluate_AddContentTv, R.id.project_info_evaluate_moreTv, R.id.project_info_evaluate_ContentTv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.project_light_backImage:
                finish();
                break;
            case R.id.room_info_checkAllRoom:
                // Opens the full facility list with the facility data from the detail and
                // surround_type 2.
                if (mInfoBean == null || mInfoBean.getData() == null) {
                    break;
                }
                Intent intent = new Intent(this, RoomFacilityActivity.class);
                intent.putExtra("object", mInfoBean.getData().getContainModule());
                intent.putExtra("surround_type", 2);
                startActivity(intent);
                break;
            case R.id.project_light_collectImage:
                // Favouriting needs a logged-in account. Otherwise the login screen opens and
                // isCollect is not changed.
                if (SPCacheUtil.isAccountLogin()) {
                    if (isCollect) {
                        cancelCollect();
                    } else {
                        toCollect();
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.project_light_shareImage:
                showSharePopWindow();
                break;
            // Confirms before dialling the service number.
            case R.id.project_info_menu_tel:
                callPhone();
                break;

            case R.id.project_info_evaluate_AddContentTv:
                startActivity(new Intent(mContext, AddReviewActivity.class).putExtra("HID", mHid));
                break;
            case R.id.project_info_evaluate_ContentTv:
            case R.id.project_info_evaluate_moreTv:
                startActivity(new Intent(mContext, RentAllReviewActivity.class).putExtra("HID", mHid));
                break;
            // Passes mInfoBean as it is at tap time, which is null before the detail has loaded.
            case R.id.project_info_menu_email:
                startActivity(new Intent(mContext, EmailConsultActivity.class)
                        .putExtra("HID", mHid).putExtra("object", mInfoBean));
                break;
            case R.id.project_info_menu_im:
                // return and break have the same effect here, since nothing follows the switch.
                if (mInfoBean == null || mInfoBean.getData() == null) {
                    return;
                }
                // Builds a product card from the name, price text, page url and, if present, the
                // small image. Null or empty text becomes "".
                if (SPCacheUtil.isAccountLogin()) {
                    ProductDetail.Builder builder = new ProductDetail.Builder()
                            .setTitle(TextUtils.isEmpty(mInfoBean.getData().getName()) ?
                                    "" : mInfoBean.getData().getName())
                            .setDesc(TextUtils.isEmpty(mInfoBean.getData().getMin_sale_price_text()) ?
                                    "" : mInfoBean.getData().getMin_sale_price_text())
                            .setUrl(mInfoBean.getData().getProject_h5_url());
                    if (mInfoBean.getData().getImg_url() != null) {
                        builder.setPicture(mInfoBean.getData().getImg_url().getSmall());
                    }
                    // Opens the customer service chat with that card attached; without a login,
                    // the login screen opens instead.
                    UnicornManager.consultService(mActivity, null, getString(R.string.customService_title),
                            builder.create());
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            default:
                break;
        }
    }

    /**
     * 选择使用邮件或者IM进行咨询
     */
    private void selectEmailOrIM() {
        // Offers two ways to ask about the project: the top choice opens the email form and the
        // bottom choice starts an in-app chat.
        DialogUtil.showSelectDialog(mContext, getString(R.string.project_info_email_contact),
                getString(R.string.project_info_online_contact), new DialogUtil.OnSelectDialogListener() {
                    @Override
                    public void topClick(String text) {
                        //邮件咨询
                        startActivity(new Intent(mContext, EmailConsultActivity.class)
                                .putExtra("HID", mHid).putExtra("object", mInfoBean));
                    }

                    @Override
                    public void bottomClick(String text) {
                        // 在线咨询
                        if (mInfoBean != null && mInfoBean.getData() != null) {
                            if (SPCacheUtil.isAccountLogin()) {
                                // An empty cached IM account means the chat client is not logged
                                // in. A login event is sent with the app account and a toast asks
                                // the user to try again; no chat opens on this tap.
                                if (TextUtils.isEmpty(DemoCache.getAccount())) {
                                    //重新登陆IM
                                    IMManager.sendLoginEvent(SPCacheUtil.getAccount().getYid(),
                                            SPCacheUtil.getAccount().getToken(), 3);
                                    ToastUtil.showShort(getString(R.string.contant_im_again));
                                } else {
                                    // The house link card carries the id, name, minimum price,
                                    // price text and small image, with "" when there is no image.
                                    // It is attached to a one-to-one session with the project's IM
                                    // account.
                                    HouseLinkCustomAttachment attachment = new HouseLinkCustomAttachment();
                                    attachment.id = mHid;
                                    attachment.title = mInfoBean.getData().getName();
                                    attachment.price = mInfoBean.getData().getMin_sale_price();
                                    attachment.tag = mInfoBean.getData().getMin_sale_price_text();
                                    attachment.img = mInfoBean.getData().getImg_url() == null ? "" :
                                            mInfoBean.getData().getImg_url().getSmall();
                                    attachment.type = "0";
                                    SessionHelper.startP2PSession(ProjectInfoAcitvity.this, mInfoBean.getData().getIm_accid(),
                                            null, attachment);
                                }
                            } else {
                                startActivity(new Intent(ProjectInfoAcitvity.this, LoginActivity.class));
                            }
                        }
                    }
                });
    }

    /**
     * Shows a confirm dialog with the service number; only the confirm button dials.
     */
    private void callPhone() {
        NorderenDialog phoneDialog = DialogUtil.showNoTitleDialog(mContext,
                StringUtils.linkString(getString(R.string.service_phone_text),
                        getString(R.string.service_phone)), new NorderenDialog.OnBtnClickListener() {
                    @Override
                    public void onEnter(Dialog dialog) {
                        // Hyphens are removed before dialling, so a formatted number such as
                        // "12-34" is dialled as "1234".
                        DialogUtil.callPhone(mContext, getString(R.string.service_phone).replaceAll("-", ""));
                    }

                    @Override
                    public void onCancle() {

                    }
                });
        // Relabels the confirm button, after the dialog is shown, with the call text.
        phoneDialog.setBtnEnterText(getString(R.string.call_phone));
    }

    /**
     * 收藏项目
     */
    private void toCollect() {

        // Adds this house to the user's favourites; a loading dialog covers the request from
        // onBegin to onFinish.
        GeneralApi.collect("1", mHid, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean response) {
                if (response != null) {
                    // Icon and flag change only on success. The server message is shown either
                    // way, so failures are reported too.
                    if (response.checkSuccess()) {
                        mCollectImage.setImageResource(R.drawable.r_selected_collection);
                        isCollect = true;
                        // 1 tells the calling screen that the item at getPosition is now a
                        // favourite.
                        setResultData(1, getPosition);
                    }
                    ToastUtil.showShort(response.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Stores the latest favourite state as this screen's result. Each toggle overwrites the
     * previous one, so the caller sees only the final state.
     */
    private void setResultData(int collectId, int position) {

        Intent intent = new Intent();
        intent.putExtra("collect_id", collectId);
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
    }

    /**
     * 取消收藏项目
     */
    private void cancelCollect() {

        // Removes this house from the favourites, mirroring toCollect.
        GeneralApi.cancelCollect("1", mHid, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean response) {
                if (response != null) {
                    if (response.checkSuccess()) {
                        // The icon after removal depends on isAnim; with it false the light icon
                        // is shown.
                        if (isAnim) {
                            mCollectImage.setImageResource(R.drawable.r_selected_collection);
                        } else {
                            mCollectImage.setImageResource(R.drawable.r_light_collection);
                        }
                        isCollect = false;
                        // 0 tells the calling screen that the item at getPosition is no longer a
                        // favourite.
                        setResultData(0, getPosition);
                    }
                    ToastUtil.showShort(response.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void setStatusBar() {
        // Lays the page out under a translucent status bar so the banner reaches the top edge.
        StatusBarUtil.setTranslucentForImageView(this, null);
    }

    /**
     * Turns the room data into the multi-level tree that the expandable adapter shows. Each group
     * label comes from mRoomNameArr. Rooms are the second level and lease attributes the third.
     * For rooms of type "3", each attribute gets a fourth level of items. Missing room data gives
     * an empty list.
     */
    private ArrayList<MultiItemEntity> generateData(ProjectInfoBean tmp) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        if (tmp.getData() == null || tmp.getData().getRooms() == null) return res;
        List<List<ProjectInfoBean.DataBean.RoomsBean.RoomBean>> firstList = tmp.getData().getRooms()
                .getFirstList();

        // Group i takes label mRoomNameArr[i], so a fourth group would index past the three
        // labels.
        for (int i = 0; i < firstList.size(); i++) {

            ProjectInfoBean.DataBean.RoomsBean.RoomsNameBean roomfirst =
                    new ProjectInfoBean.DataBean.RoomsBean.RoomsNameBean(getString(mRoomNameArr[i]));
            List<ProjectInfoBean.DataBean.RoomsBean.RoomBean> roomSecondList = firstList.get(i);
            if (roomSecondList != null) {
                for (int j = 0; j < roomSecondList.size(); j++) {

                    ProjectInfoBean.DataBean.RoomsBean.RoomBean roomSecond = roomSecondList.get(j);
                    if (roomSecond != null) {
                        // The room is attached before its children are added; addSubItem keeps the
                        // same object, so later additions still appear under it.
                        roomfirst.addSubItem(roomSecond);

                        List<ProjectInfoBean.DataBean.RoomsBean.RoomBean.LeaseAttrBeanXX> roomThirdList
                                = roomSecond.getLease_attr();
                        if (roomThirdList != null) {
                            for (int k = 0; k < roomThirdList.size(); k++) {

                                ProjectInfoBean.DataBean.RoomsBean.RoomBean.LeaseAttrBeanXX roomThird =
                                        roomThirdList.get(k);
                                if (roomThird != null) {
                                    // Type "3" rooms keep their attributes expandable and hang the
                                    // attribute items beneath them. An attribute with a null item
                                    // list is skipped with continue and is never added to the
                                    // room.
                                    if (roomSecond.getType().equals("3")) {

                                        List<ProjectInfoBean.DataBean.RoomsBean.RoomBean.LeaseAttrBeanXX.ItemsBean> roomFourthList = roomThird.getItems();
                                        if (roomFourthList == null) {
                                            continue;
                                        }
                                        for (int l = 0; l < roomFourthList.size(); l++) {
                                            ProjectInfoBean.DataBean.RoomsBean.RoomBean.LeaseAttrBeanXX.ItemsBean roomFouth = roomFourthList.get(l);
                                            if (roomFouth != null) {
                                                // Each item records its index within its attribute,
                                                // e.g. the third item gets 2.
                                                roomFouth.position = l;
                                                roomThird.addSubItem(roomFouth);
                                            }
                                        }
                                    } else {
                                        // Other rooms show attributes as leaves of level 3 and
                                        // view type 3, each tagged with its index k.
                                        roomThird.setLevel(3);
                                        roomThird.setItemType(3);
                                        roomThird.position = k;
                                    }
                                    roomSecond.addSubItem(roomThird);
                                }
                            }
                        }
                    }
                }
            }
            // Groups with no valid rooms are left out, so an empty group never shows a bare
            // header.
            if (roomfirst.hasSubItem()) {
                res.add(roomfirst);
            }
        }
        return res;
    }

    /**
     * Side padding for a row of facility icons, shrinking 20 dp per extra icon: 110 dp for 2, 90
     * for 3, 70 for 4, 50 for 5, 30 for 6. Any other count also gets 30 dp.
     */
    private void setIconPadding(LinearLayout linearLayout, int facilitiesSize) {
        switch (facilitiesSize) {
            case 2:
                linearLayout.setPadding(DensityUtil.dip2px(mContext, 110), 0,
                        DensityUtil.dip2px(mContext, 110), 0);
                break;
            case 3:
                linearLayout.setPadding(DensityUtil.dip2px(mContext, 90), 0,
                        DensityUtil.dip2px(mContext, 90), 0);
                break;
            case 4:
                linearLayout.setPadding(DensityUtil.dip2px(mContext, 70), 0,
                        DensityUtil.dip2px(mContext, 70), 0);
                break;
            case 5:
                linearLayout.setPadding(DensityUtil.dip2px(mContext, 50), 0,
                        DensityUtil.dip2px(mContext, 50), 0);
                break;
            case 6:
                linearLayout.setPadding(DensityUtil.dip2px(mContext, 30), 0,
                        DensityUtil.dip2px(mContext, 30), 0);
                break;
            default:
                linearLayout.setPadding(DensityUtil.dip2px(mContext, 30), 0,
                        DensityUtil.dip2px(mContext, 30), 0);
                break;
        }
    }

    /**
     * Shows a full-screen popup with a room's title, area, beds and details; the optional room
     * info line appears only when it has text.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setTitlePop(String title, String acreage, String bed, String roomdetail, String roomInfo) {

        // The popup and its views are created once and reused; later calls only replace the text.
        if (mTitlePopWindow == null) {

            View popTitleLayout = LayoutInflater.from(mContext).inflate(R.layout.norderen_project_info_poptitle_layout, null);
            mTitlePopWindow = new PopupWindow(popTitleLayout,
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, false);
            mTitlePopTitle = popTitleLayout.findViewById(R.id.project_poptitle_titleTv);
            mTitlePopAcreage = popTitleLayout.findViewById(R.id.project_poptitle_acreageTv);
            mTitlePopBed = popTitleLayout.findViewById(R.id.project_poptitle_bedTv);
            mTitlePopRoomDetail = popTitleLayout.findViewById(R.id.project_poptitle_roomdetailTv);
            mTitlePopRoomInfo = popTitleLayout.findViewById(R.id.project_poptitle_roomInfoTv);
            // Both the close icon and the dimmed background route to onClick, which dismisses the
            // popup.
            popTitleLayout.findViewById(R.id.project_poptitle_closeImg).setOnClickListener(this);
            popTitleLayout.findViewById(R.id.project_poptitle_bg).setOnClickListener(this);
            mTitlePopWindow.setTouchable(true);
            mTitlePopWindow.setOutsideTouchable(true);
            // A background drawable, here one wrapping a null bitmap, is what lets PopupWindow
            // close on outside touches on older platform versions.
            mTitlePopWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));

        }
        mTitlePopTitle.setText(title);

        mTitlePopAcreage.setText(StringUtils.setPartTextColor(mContext, acreage,
                mContext.getString(R.string.project_info_popTitle_acreage), R.color.color_999999));

        mTitlePopBed.setText(StringUtils.setPartTextColor(mContext, bed,
                mContext.getString(R.string.project_info_popTitle_bed), R.color.color_999999));

        mTitlePopRoomDetail.setText(StringUtils.setPartTextColor(mContext, roomdetail,
                mContext.getString(R.string.project_info_popTitle_roomdetail), R.color.color_999999));

        // The optional line is hidden when roomInfo is null or empty, so stale text from an
        // earlier call never shows.
        if (!TextUtils.isEmpty(roomInfo)) {
            mTitlePopRoomInfo.setText(StringUtils.setPartTextColor(mContext, roomInfo,
                    mContext.getString(R.string.project_info_popTitle_roomInfo), R.color.color_999999));
            mTitlePopRoomInfo.setVisibility(View.VISIBLE);
        } else {
            mTitlePopRoomInfo.setVisibility(View.GONE);
        }

        // Shows the popup centred over the page root.
        mTitlePopWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Click handler for the room popup's close icon and background; either one closes it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.project_poptitle_closeImg:
                dismissPopWindow(mTitlePopWindow);
                break;
            case R.id.project_poptitle_bg:
                dismissPopWindow(mTitlePopWindow);
                break;
            default:
                break;
        }
    }

    /**
     * Dismisses only a popup that exists and is showing, so repeated taps and a never-created
     * popup are both harmless.
     */
    public void dismissPopWindow(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Status bar placeholder at the top of the title bar; initViews hides it or sizes it.
     */
    @BindView(R.id.project_titleBar_state_view)
    View mStateView;
    @BindView(R.id.room_info_assortTitle)
    TextView mAssortTitle;        //设施标题

    /**
     * 监听各个控件的宽和高
     */
    private void initViewWidthAndHeight() {
        // Requests one fresh measurement of the title bar and four section anchors; each result
        // arrives later through mHandler.
        getViewWidthAndHeight(mTitleBarLayout);
        getViewWidthAndHeight(mHouseSituationY);
        getViewWidthAndHeight(mLocationY);
        getViewWidthAndHeight(mEvaluateY);
        getViewWidthAndHeight(mApartRimY);
    }

    @BindView(R.id.project_info_houseSituationY)
    TextView mHouseSituationY;
    @BindView(R.id.project_info_LocationTitle)
    TextView mLocationY;
    @BindView(R.id.project_info_evaluate_ScrollY)
    LinearLayout mEvaluateY;

    /**
     * 监听各个控件的宽和高
     */
    private void getViewWidthAndHeight(final View v) {

        // Waits for the next layout pass and then posts the view's id, measured height and top to
        // mHandler.
        ViewTreeObserver vto2 = v.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The listener removes itself on its first call, so each request yields one
                // message; later changes need a new call.
                v.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The id goes in what, the height in arg1 and the top in arg2. The top is relative
                // to the view's parent, not to the whole scroll content.
                Message msg = mHandler.obtainMessage();
                msg.what = v.getId();
                msg.arg1 = v.getMeasuredHeight();
                msg.arg2 = v.getTop();
                mHandler.sendMessage(msg);
            }
        });
    }


    /**
     * Receives the layout measurements on the main thread and stores each one by the id of the
     * measured view; ids without a case are ignored.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case R.id.project_light_titleBar:
                    // The title bar height is the bar alone before Lollipop. From Lollipop it also
                    // includes the status bar placeholder, which is part of the same header.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        mDarkBarHightY = msg.arg1;
                    } else {
                        mDarkBarHightY = msg.arg1 + mStateView.getHeight();
                    }
                    break;
                case R.id.project_info_houseSituationY:
                    mHouseSituationScrollY = msg.arg2;
                    break;
                case R.id.project_info_situationY:
                    mSituationTopY = msg.arg2;
                    break;
                case R.id.project_info_LocationTitle:
                    mLocationScrollY = msg.arg2;
                    break;
                case R.id.project_info_evaluate_ScrollY:
                    mEvaluateScrollY = msg.arg2;
                    break;
                case R.id.project_info_apartRim:
                    mApartRimScrollY = msg.arg2;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Created in initViews before any measurement can be requested.
     */
    private MyHandler mHandler;

    /**
     * Shares the project page; nothing happens until the detail has loaded.
     */
    public void showSharePopWindow() {
        if (mInfoBean == null || mInfoBean.getData() == null) {
            return;
        }
        String content_img = "";
        ProjectInfoBean.DataBean data = mInfoBean.getData();

        if (data.getImg_url() != null && !TextUtils.isEmpty(data.getImg_url().getSmall())) {
            content_img = data.getImg_url().getSmall();
        }

        // The share title is the price text, a space and the project name. The introduction is the
        // description, the project's web page the link, and the small image is used when present,
        // else "".
        ShareDialogFragment.shareMsg(this, data.getMin_sale_price_text() + " " + data.getName(),
                data.getIntroduce(), data.getProject_h5_url(), content_img);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs this result forwarded to finish its login and share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        // Auto-turning restarts each time the page is visible; the interval is 2000 ms.
        super.onResume();
        //开始轮播
        mConvenientBanner.startTurning(2000);
    }

    @Override
    public void onPause() {
        //停止轮播
        mConvenientBanner.stopTurning();
        // Stopped before the superclass call so the banner never turns pages while the screen is
        // paused.
        super.onPause();
    }

    /**
     * Fades in the title bar while the scroll offset is inside the banner. Above or below that
     * range nothing is updated, so the last colour set stays.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        // Alpha grows linearly from 0 at the banner top to 255 at its bottom. For example, 100 px
        // into a 400 px banner gives 255*100/400 = 63.75.
        if (scrollY >= startInt && scrollY <= startInt + mConvenientBannerHight) {
            //按滚动距离占banner高度的比例计算bar的透明度
            float d = (float) 255 * (scrollY - startInt) / mConvenientBannerHight;
            // Rounding gives 64 in that example. If the banner height is still 0 when scrollY
            // equals startInt, 0/0 yields NaN and Math.round returns 0, i.e. fully transparent.
            int alpha = Math.round(d);
            // Hex of the alpha, zero-padded to two digits, so 64 becomes "40" and 5 becomes "05";
            // Color.parseColor needs exactly eight digits after the '#'.
            String result = Integer.toHexString(alpha);
            if (result.length() < 2) {
                result = "0" + result;
            }
            // With alpha in front, #AARRGGBB gives white for the bar and grey #666666 for the
            // title text, both at the same alpha.
            String str = "#" + result + "FFFFFF";
            String titleStr = "#" + result + "666666";
            mTitleBarLayout.setBackgroundColor(Color.parseColor(str));
            // A visible placeholder fades with the bar. Otherwise, from Lollipop, the layout
            // extends under a black status bar instead.
            if (mStateView.getVisibility() == View.VISIBLE) {
                mStateView.setBackgroundColor(Color.parseColor(str));
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    View decorView = getWindow().getDecorView();
                    int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                    decorView.setSystemUiVisibility(option);
                    getWindow().setStatusBarColor(Color.parseColor("#000000"));

                }
            }
            // The title text fades in together with the bar, so it is invisible over the banner
            // and fully shown once the banner has scrolled past.
            tvTitle.setTextColor(Color.parseColor(titleStr));
        }


    }
}
