/*
 * Full-screen photo pager that shows a list of image paths, starting at a chosen index, with a
 * current/total title. newInstance stores the index, the image list, an optional video URL and a
 * local-or-remote flag in the arguments. initViews reads them through initData, builds one
 * PhotoView per image up front and hands those views to GalleryAdapter. When a video URL is
 * present, the incoming index counts the video as an extra first item, so initData shifts it.
 * Tapping a photo backs out, and the back button finishes the activity.
 */
package com.landaren.taltavia.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.base.fragment.WindowFragment;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.widget.PhoneViewPager;
import com.landaren.taltavia.widget.photoView.PhotoView;
import com.landaren.taltavia.widget.photoView.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

/**
 * function: 照片浏览页面
 **/

public class ProjectInfoPhotoFragment extends WindowFragment {

    @BindView(R.id.project_info_fragmentViewPager)
    PhoneViewPager mViewPager;
    /**
     * Index of the page to open first; initData adjusts it when a video URL is present.
     */
    private int mPosition;
    private boolean hasVideo;
    private List<String> images;
    @BindView(R.id.project_info_photoTitle)
    TextView mTitleTv;
    /**
     * One-based number shown in the title for the opening page.
     */
    private int mTextPositon;
    /**
     * When true, each path is loaded with loadLocalPhoto; when false, with loadImageBanner.
     */
    private boolean isResPhone;

    //获取该类对象，传入的是列表
    public static ProjectInfoPhotoFragment newInstance(int pos, ArrayList<String> imgList,
                                                       String videoUrl, boolean isResPhone) {
        ProjectInfoPhotoFragment frg = new ProjectInfoPhotoFragment();
        Bundle args = new Bundle();
        args.putInt("position", pos);
        args.putString("video_url", videoUrl);
        args.putStringArrayList("imgs", imgList);
        args.putBoolean("res",isResPhone);
        frg.setArguments(args);
        return frg;
    }
    private ArrayList<PhotoView> views;

    @Override
    protected int getContentView() {
        //找到当前页面布局
        return R.layout.norderen_project_info_photo_fragment;
    }

    @Override
    protected void loanData() {
    }

    @Override
    protected void initViews(View view) {
        //从bundle里面拿到数据，然后解析
        initData();

        //装载视图
        views = new ArrayList<>();
        // One view per path is created here and kept in views, so the adapter only attaches and
        // detaches them. A null path returns from initViews at once, before the adapter and page
        // listener are set.
        for (int i = 0; i < images.size(); i++) {
            PhotoView photoView = new PhotoView(mActivity);
            if (images.get(i) == null) {
                return;
            }
            if(isResPhone){
                ImageLoader.loadLocalPhoto(photoView,images.get(i));
            }else{
                ImageLoader.loadImageBanner(photoView, images.get(i));
            }
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    mActivity.onBackPressed();
                }
            });
            views.add(photoView);
        }
        mViewPager.setAdapter(new GalleryAdapter());
        // Both position trackers start at the opening page, so the first settled swipe is compared
        // against it.
        mViewPager.setCurrentItem(mPosition);
        mCurrentPosition = mPosition;
        mPreviousPosition = mPosition;
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (images != null) {
                    // The title is rebuilt from the one-based page number and "/" plus the image
                    // count.
                    mTitleTv.setText(StringUtils.setPartTextColor(mActivity, "/" + images.size(), position + 1 + "", R.color.base_theme_color));
                }
                mCurrentPosition =  position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once scrolling settles on a different page, update() is called on the page just
                // left, and that page is then replaced as the previous one. Changes in the middle
                // of a swipe do not trigger it.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (mCurrentPosition != mPreviousPosition) {
                        views.get(mPreviousPosition).update();
                        mPreviousPosition = mCurrentPosition;

                    }
                }
            }
        });
    }

    //上一页与当前页的位置
    int mPreviousPosition = 0;
    int mCurrentPosition = 0;

    private void initData() {
        if (getArguments() != null) {
            //拿到位置
            mPosition = getArguments().getInt("position", 0);
            //拿到video_url
            hasVideo = !StringUtils.isNull(getArguments().getString("video_url")) ? true : false;
            //获取图片列表
            images = getArguments().getStringArrayList("imgs");
            isResPhone = getArguments().getBoolean("res");
        }

        // With a video URL, position 3 shows "3" and opens image 2, and position 0 shows "1" and
        // opens image 0. Without one, position 2 shows "3" and opens image 2.
        if (hasVideo) {
            mTextPositon = mPosition;

            if (mPosition == 0) {
                mTextPositon = mTextPositon + 1;
            } else {
                mPosition = mPosition - 1;
            }
        } else {
            mTextPositon = mPosition + 1;
        }
        // Reads images.size(), so the arguments must carry an image list.
        mTitleTv.setText(StringUtils.setPartTextColor(mActivity, "/" + images.size(), mTextPositon + "", R.color.base_theme_color));
    }

    /**
     * Mirrors menu visibility onto the root view: VISIBLE when true, GONE when false, and skipped
     * before the view exists.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.projectinfo_photo_back)
    public void onclick() {
        mActivity.finish();
    }

    /**
     * Pages are the views built in initViews. instantiateItem adds the stored view and returns it
     * as the page key, which is why isViewFromObject compares by identity.
     */
    class GalleryAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

}
