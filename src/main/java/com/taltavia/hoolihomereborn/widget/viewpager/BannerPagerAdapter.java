/*
 * Turns a list of banner items into ViewPager pages. setData copies the items and refreshes the
 * pager, and instantiateItem builds each page as a FrameLayout holding one centre-cropped
 * ImageView loaded from the item's string form. The page view itself is the key the pager keeps,
 * so isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.taltavia.hoolihomereborn.widget.viewpager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of banner pictures from their addresses. Each picture is inset by half the page margin
 * on either side, so neighbouring cards keep that gap; a tap reports the page's position.
 */
public class BannerPagerAdapter extends PagerAdapter {

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    private final Context context;
    /**
     * The adapter's own copy of the items: setData replaces its contents, so later changes to the
     * caller's list show only after setData is called again.
     */
    private final List<Object> data = new ArrayList<>();
    private int pageMargin;
    private OnBannerClickListener listener;

    public BannerPagerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<Object> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * This value is read only in instantiateItem and no refresh is triggered, so pages already
     * built keep their old padding; set it before setData.
     */
    public void setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        FrameLayout page = new FrameLayout(context);
        // Splits the margin so the two insets add up to it exactly: a margin of 15 gives 7 on the
        // left and 8 on the right, and two neighbouring pages then show 8 + 7 = 15 between their
        // pictures.
        page.setPadding(pageMargin / 2, 0, pageMargin - pageMargin / 2, 0);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Object item = data.get(position);
        ImageLoader.load(item == null ? null : item.toString(), R.drawable.img_default_banner, image);
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The page's position is captured when the page is built, while listener is read at tap
        // time, so a listener set after the pages exist still receives their taps.
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBannerClick(position);
                }
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
