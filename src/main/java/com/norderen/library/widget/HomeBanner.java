package com.norderen.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.landaren.taltavia.widget.banner.holder.Holder;
import com.landaren.taltavia.widget.banner.listener.OnItemClickListener;

import java.util.List;

import banner.ItemFactory;

/**
 * Banner of T pages drawn by H holders. Auto play turns the pages every interval (3 s unless
 * set).
 */
public class HomeBanner<T, H extends Holder<T>> extends com.landaren.taltavia.widget.HomeBanner<T> {

    private long intervalTime = 3000L;
    private boolean autoPlay;
    private int pageCount;

    public HomeBanner(Context context) {
        super(context);
    }

    public HomeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBanner<T, H> setPages(ItemFactory<H> factory, List<T> data) {
        pageCount = data == null ? 0 : data.size();
        super.setPages(factory, data);
        return this;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            startTurning(intervalTime);
        } else {
            stopTurning();
        }
    }

    public void setAutoTurning(boolean autoTurning) {
        setAutoPlay(autoTurning);
    }

    /** A banner already playing goes on at the new interval. */
    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
        if (autoPlay) {
            startTurning(intervalTime);
        }
    }

    public void setOnBannerClickListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    /** The data index of the page shown. */
    public int getCurrentItem() {
        return pageCount == 0 ? 0 : getViewPager().getCurrentItem() % pageCount;
    }
}
