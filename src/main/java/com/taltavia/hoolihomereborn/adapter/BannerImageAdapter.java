package com.taltavia.hoolihomereborn.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * The home banner's pages: the same view pager adapter as ImagePagerAdapter.
 */
public class BannerImageAdapter extends ImagePagerAdapter {

    public BannerImageAdapter(Context context, List<? extends View> views) {
        super(context, views);
    }
}
