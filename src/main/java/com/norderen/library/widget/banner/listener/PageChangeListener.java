package com.norderen.library.widget.banner.listener;

import android.widget.ImageView;

import com.landaren.taltavia.widget.banner.listener.CBPageChangeListener;

import java.util.ArrayList;

/**
 * Keeps a banner's dots in step with its page: the current page's dot shows indicatorIds[1], the
 * others indicatorIds[0].
 */
public class PageChangeListener extends CBPageChangeListener {

    public PageChangeListener(ArrayList<ImageView> pointViews, int[] indicatorIds) {
        super(pointViews, indicatorIds);
    }
}
