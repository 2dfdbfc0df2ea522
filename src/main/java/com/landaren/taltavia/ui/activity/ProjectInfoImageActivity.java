/*
 * Shows a project's video, its photos, or both in one container, with a tab bar to switch between
 * them. initViews reads the intent extras first, then builds a tab only for each kind of media
 * present; when neither is present it shows a toast and closes. A FragmentStatePagerAdapter is
 * driven by hand, without a ViewPager, to create the video and photo fragments once each, and
 * updateFragmentContent swaps them in mRootView whenever a tab is picked. Back first leaves
 * full-screen video before it closes the screen.
 */
package com.landaren.taltavia.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.WindowActivity;
import com.landaren.taltavia.base.fragment.WindowFragment;
import com.landaren.taltavia.bean.TabEntityBean;
import com.landaren.taltavia.ui.fragment.PorjectInfoVideoFragment;
import com.landaren.taltavia.ui.fragment.ProjectInfoPhotoFragment;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;

import java.util.ArrayList;

public class ProjectInfoImageActivity extends WindowActivity {

    /**
     * With both tabs present, these constants are at once the adapter positions and the tab
     * indexes: 0 is video and 1 is photos.
     */
    public static final int VIDEO_PAGE = 0;

    public static final int PHOTO_PAGE = 1;

    private String mVideoUrl; // 视频的url

    /**
     * Read from the "position" extra (default 0). It is passed to the photo fragment and also
     * chooses the first tab: 0 with a video opens the video page.
     */
    private int mPosition;  // 当前图片的位置

    private ArrayList<String> mImgList;

    @BindView(R.id.project_info_imagefragment_tab)
    CommonTabLayout mTabMenu;

    @BindView(R.id.projectImg_RootView)
    FrameLayout mRootView;

    private PorjectInfoVideoFragment mVideoFragment;

    private ProjectInfoPhotoFragment mPhotoFragment;

    @BindView(R.id.project_info_imagefragment_Ll)
    public LinearLayout mMenuParent;

    /**
     * Read from the "res" extra (default false) and only passed on to the photo fragment.
     */
    private boolean isResPhone;

    /**
     * 页面适配器，按位置提供视频或图片Fragment
     */
    FragmentStatePagerAdapter fragments = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

        // Each fragment is built on first request and cached, so it keeps the URL, list and
        // position read at that moment.
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public Fragment getItem(int position) {
            WindowFragment fragment = null;
            switch (position) {
                case VIDEO_PAGE:

                    if (mVideoFragment == null){
                        mVideoFragment = PorjectInfoVideoFragment.newInstance(mVideoUrl);
                    }
                    fragment = mVideoFragment;
                    break;

                case PHOTO_PAGE:

                    if (mPhotoFragment == null){
                        mPhotoFragment = ProjectInfoPhotoFragment.newInstance(mPosition, mImgList, mVideoUrl,isResPhone);
                    }
                    fragment = mPhotoFragment;
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // One page without a video and two with one; for example, a null URL gives 1.
            return StringUtils.isNull(mVideoUrl) ? 1 : 2;
        }

    };
    @Override
    protected int getContentView() {
        return R.layout.norderen_project_info_image_activity;
    }

    @Override
    protected void initViews() {
        // initData must run first, because the tab setup reads the values it fills in.
        initData();
        initTabMenu();
    }

    /**
     * 初始化顶部tab
     */
    private void initTabMenu() {

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

        if (!StringUtils.isNull(mVideoUrl))
            mTabEntities.add(new TabEntityBean(getString(R.string.project_info_Video), 0, 0));

        if (mImgList != null && !mImgList.isEmpty())
            mTabEntities.add(new TabEntityBean(getString(R.string.project_info_Photo), 0, 0));

        // Finishing and returning here skips all tab setup and never adds a fragment.
        if (mTabEntities.isEmpty()){
            ToastUtil.showShort(getString(R.string.no_img_video));
            finish();
            return;
        }else{
            mTabMenu.setTabData(mTabEntities);
        }

        // Example: no video and three images gives the single tab [Photo] at index 0, so
        // setCurrentTab(VIDEO_PAGE) selects it while the photo fragment is shown.
        if (mPosition == VIDEO_PAGE && !StringUtils.isNull(mVideoUrl)){
            mTabMenu.setCurrentTab(VIDEO_PAGE);
            updateFragmentContent(VIDEO_PAGE);
        }else{
            if (StringUtils.isNull(mVideoUrl))
                mTabMenu.setCurrentTab(VIDEO_PAGE);
            else
                mTabMenu.setCurrentTab(PHOTO_PAGE);
            updateFragmentContent(PHOTO_PAGE);
        }

        // The selected tab index is passed straight on as the page number.
        mTabMenu.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateFragmentContent(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void initData() {

        Intent mIntent = getIntent();
        // With no intent the fields keep their defaults: position 0, null URL and list, false
        // flag.
        if (mIntent != null){

            mPosition = mIntent.getIntExtra("position", 0);
            mVideoUrl = mIntent.getStringExtra("video_url");
            mImgList = mIntent.getStringArrayListExtra("imgs");
            isResPhone = mIntent.getBooleanExtra("res",false);
        }
    }

    public void updateFragmentContent(int position) {

        // The adapter is driven by hand with no ViewPager: instantiateItem adds the fragment to
        // mRootView inside a pending transaction. The other page is removed first so only one
        // fragment stays in the container.
        int other = position == VIDEO_PAGE ? PHOTO_PAGE : VIDEO_PAGE;
        Fragment shown = other == VIDEO_PAGE ? mVideoFragment : mPhotoFragment;
        if (shown != null && shown.isAdded()) {
            fragments.destroyItem(mRootView, other, shown);
        }
        // instantiateItem returns the adapter's stored fragment for this position, or asks getItem
        // for one and queues it for adding to mRootView.
        Fragment fragment = (Fragment) fragments.instantiateItem(mRootView, position);
        // Marks the shown fragment as the adapter's primary item.
        fragments.setPrimaryItem(mRootView, 0, fragment);
        // Commits the transaction that instantiateItem and destroyItem queued; without this call
        // the swap stays pending.
        fragments.finishUpdate(mRootView);
    }

    @Override
    public void onBackPressed() {

        // While the video is full screen, back only leaves full screen and keeps the activity
        // open; the null checks cover a video fragment that was never made or has no view.
        if (mVideoFragment !=null && mVideoFragment.mVideoView !=null&& mVideoFragment.isFullscreen){
            mVideoFragment.mVideoView.setFullscreen(false);
        }else{
            super.onBackPressed();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Does nothing beyond the superclass handling.
        super.onConfigurationChanged(newConfig);
    }
}
