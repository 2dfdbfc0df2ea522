/*
 * Feeds a fixed list of views to a ViewPager. instantiateItem attaches a position's view,
 * destroyItem detaches it, and the view itself serves as the page key.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over ready-made views (the pictures of a gallery or banner), one view per page.
 */
public class ImagePagerAdapter extends PagerAdapter {

    protected final Context context;
    protected final List<? extends View> views;

    public ImagePagerAdapter(Context context, List<? extends View> views) {
        this.context = context;
        // A null list becomes empty, so getCount returns 0 instead of throwing.
        this.views = views == null ? new ArrayList<View>() : views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Matches because instantiateItem returns the view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view still attached to another parent would make addView throw IllegalStateException,
        // so it is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
