/*
 * Full-screen pager for images and videos. start passes the list and a start index; initViews
 * reads them and builds a pager adapter that inflates one page per item, with a video player when
 * the item has a video URL and a zoomable photo otherwise. The indicator shows "position/total".
 * All players are released on every page change, on pause, and whenever the player does not handle
 * the back press itself.
 */
package com.norderen.library.base.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import res.ColorRes;
import res.IdRes;
import res.LayoutRes;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.norderen.library.bean.ImageBean;
import com.github.chrisbanes.photoview.PhotoView;

import databinding.ActivityImageBigBinding;

import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.io.Serializable;
import java.util.List;

import utils.ListUtils;
import utils.ResourceUtils;
import utils.StatusBarUtils;
import utils.StringUtils;

/**
 * 功能:大图查看
 */
public class ImageBigAct extends AbstractBaseAct {

    private ActivityImageBigBinding binding;
    private List<ImageBean> images;

    public static void start(Context context, List<ImageBean> data, int index) {
        Intent intent = new Intent(context, ImageBigAct.class);
        // The list object itself must be Serializable, such as an ArrayList, or this cast throws
        // ClassCastException.
        intent.putExtra("image_url", (Serializable) data);
        intent.putExtra("position", index);
        context.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        binding = ActivityImageBigBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // An unchecked cast; the result is null when the extra is missing.
        images = (List<ImageBean>) getIntent().getSerializableExtra("image_url");
        int currentItem = getIntent().getIntExtra("position", 0);
        // The indicator is 1-based: start index 2 with 5 items shows "3/5".
        if (!ListUtils.isEmpty(images)) {
            binding.indicator.setText(StringUtils.concat(
                    String.valueOf(currentItem + 1), "/", String.valueOf(images.size())));
        }
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each call inflates a fresh page. The returned view is the page key that
                // isViewFromObject compares by identity and destroyItem removes.
                View view = View.inflate(context, LayoutRes.image_big_layout, null);
                PhotoView photoView = view.findViewById(IdRes.photoView);
                JzvdStd jzVideo = view.findViewById(IdRes.jz_video);
                ImageBean imageBean = images.get(position);
                if (!StringUtils.isEmpty(imageBean.getVideoUrl())) {
                    photoView.setVisibility(View.GONE);
                    jzVideo.setVisibility(View.VISIBLE);
                    jzVideo.setUp(imageBean.getVideoUrl(), "", 0);
                    // A static setting, so it changes drag speed for every Jzvd player in the
                    // process; it is set again on each video page.
                    Jzvd.PROGRESS_DRAG_RATE = 2;
                    // Uses the image URL as the video's poster, so a video item can also carry an
                    // image.
                    ImageLoader.load(jzVideo.posterImageView, imageBean.getImgUrl());
                } else {
                    ImageLoader.load(photoView, imageBean.getImgUrl());
                    photoView.setVisibility(View.VISIBLE);
                    jzVideo.setVisibility(View.GONE);
                }

                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });

        // Keeps up to 3 pages on each side alive, so as many as 7 pages, and their players, can
        // exist at once.
        binding.viewPager.setOffscreenPageLimit(3);
        // Set before the listener is added, so onPageSelected does not fire for the first page;
        // the indicator text above covers that case.
        binding.viewPager.setCurrentItem(currentItem);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.indicator.setText(StringUtils.concat(
                        String.valueOf(position + 1), "/", String.valueOf(images.size())));

                // Stops playback from the page just left, since off-screen pages stay alive.
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.close.setOnClickListener(this::onCloseClick);
    }


    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected void initStatusBar() {
        // Replaces the base white status bar with black to match the viewer.
        StatusBarUtils.setColor(this, ResourceUtils.getColor(ColorRes.base_color_black));
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, for example by leaving full screen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the page leaves the foreground, so no video keeps playing
        // behind other screens.
        Jzvd.releaseAllVideos();
    }
}
