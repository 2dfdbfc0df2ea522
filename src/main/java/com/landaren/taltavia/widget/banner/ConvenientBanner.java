/*
 * Shows a data list as ViewPager pages built by holders from a creator, with a dot row laid over
 * the bottom. When looping with two or more items, the adapter repeats the data LOOP_REPEAT times
 * and starts midway. Each raw pager position is reduced modulo the data size before it reaches the
 * dots, listeners, holders and click handler. Auto turning posts a task that advances one page and
 * reposts itself. canTurn records that turning was asked for, while turning is cleared during a
 * touch and restored on release.
 */
package com.landaren.taltavia.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.landaren.taltavia.widget.banner.holder.CBViewHolderCreator;
import com.landaren.taltavia.widget.banner.holder.Holder;
import com.landaren.taltavia.widget.banner.listener.CBPageChangeListener;
import com.landaren.taltavia.widget.banner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: pages made by a holder creator from a data list, optional page dots, endless looping,
 * auto turning and item clicks. Positions reported to listeners are data indexes.
 */
public class ConvenientBanner<T> extends FrameLayout {
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** When looping, the adapter repeats the data this many times and starts in the middle. */
    private static final int LOOP_REPEAT = 300;

    private final BannerViewPager viewPager;
    private final LinearLayout pointGroup;
    private final ArrayList<ImageView> pointViews = new ArrayList<>();
    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator holderCreator;
    private BannerAdapter adapter;
    private int[] pageIndicatorId;
    private CBPageChangeListener pageChangeListener;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private OnItemClickListener onItemClickListener;
    private boolean canLoop = true;
    private boolean canTurn;
    private boolean turning;
    private long autoTurningTime;

    /**
     * Advances one page and reposts itself while turning. Past the last page it jumps back to the
     * middle start when looping, or to 0 otherwise: 3 items without looping, at page 2, go to page
     * 0. With fewer than two pages it returns without reposting, which ends the chain.
     */
    private final Runnable adSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (!turning || adapter == null || adapter.getCount() < 2) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            if (next >= adapter.getCount()) {
                next = isLooping() ? startPosition() : 0;
            }
            viewPager.setCurrentItem(next, true);
            postDelayed(adSwitchTask, autoTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        viewPager.setId(View.generateViewId());
        // The pager is the first child, so the dot row added after it is drawn on top.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointGroup = new LinearLayout(context);
        pointGroup.setOrientation(LinearLayout.HORIZONTAL);
        int margin = dp(10);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        pointParams.setMargins(margin, margin, margin, margin);
        addView(pointGroup, pointParams);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The dot listener is told before the caller's listener, and both get the data
                // index.
                int real = toRealPosition(position);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(real);
                }
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        // A null list becomes an empty one, so the size checks elsewhere need no null test.
        this.datas = datas != null ? datas : new ArrayList<T>();
        adapter = new BannerAdapter();
        // A fresh adapter is made for each call. It must be set before setCurrentItem so the start
        // position is within its count.
        viewPager.setAdapter(adapter);
        // With 4 looping items the start is 4 × 150 = 600 of 1200 pages, which maps to data index
        // 0.
        viewPager.setCurrentItem(startPosition(), false);
        // Dots set up before setPages are rebuilt for the new data.
        if (pageIndicatorId != null) {
            setPageIndicator(pageIndicatorId);
        }
        return this;
    }

    /** Rebuilds the pages (and dots) from the data list given to setPages. */
    public void notifyDataSetChanged() {
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        // The dots are rebuilt as well, since the data size may have changed.
        if (pageIndicatorId != null) {
            setPageIndicator(pageIndicatorId);
        }
    }

    /** One dot per page: page_indicatorId[0] unselected, page_indicatorId[1] selected. */
    public ConvenientBanner<T> setPageIndicator(int[] page_indicatorId) {
        pointGroup.removeAllViews();
        pointViews.clear();
        this.pageIndicatorId = page_indicatorId;
        if (datas == null || page_indicatorId == null) {
            return this;
        }
        // page_indicatorId needs at least two entries. The first dot starts selected, and the
        // listener then moves the mark to the current page.
        for (int i = 0; i < datas.size(); i++) {
            ImageView pointView = new ImageView(getContext());
            pointView.setPadding(dp(3), 0, dp(3), 0);
            pointView.setImageResource(pointViews.isEmpty() ? page_indicatorId[1] : page_indicatorId[0]);
            pointViews.add(pointView);
            pointGroup.addView(pointView);
        }
        // The new listener replaces any earlier one and shares pointViews, which the next call
        // clears and refills.
        pageChangeListener = new CBPageChangeListener(pointViews, page_indicatorId);
        pageChangeListener.onPageSelected(toRealPosition(viewPager.getCurrentItem()));
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) pointGroup.getLayoutParams();
        // The dots stay at the bottom and only their horizontal gravity changes; any other value
        // centres them.
        int horizontal = align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        params.gravity = Gravity.BOTTOM | horizontal;
        pointGroup.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        pointGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Whether the last page is followed by the first again. Takes effect on the current pages too. */
    public void setCanLoop(boolean canLoop) {
        if (this.canLoop == canLoop) {
            return;
        }
        // The data index is read before the mode changes. The adapter is then told its count
        // changed, and the pager is put on the same item in the new range: at 603 with 4 looping
        // items, index 3 stays at 3 without looping, and becomes 603 again when looping returns.
        int real = toRealPosition(viewPager.getCurrentItem());
        this.canLoop = canLoop;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(startPosition() + real, false);
        }
    }

    /** false: the user cannot swipe; pages still change by auto turning and setcurrentitem. */
    public void setManualPageable(boolean manualPageable) {
        viewPager.canScroll = manualPageable;
    }

    /** Shows the page of the data index. */
    public void setcurrentitem(int index) {
        // Does nothing before setPages or when there is no data.
        if (adapter == null || datas.isEmpty()) {
            return;
        }
        int current = viewPager.getCurrentItem();
        // When looping, the target stays within the current copy of the data: with 4 items at 602,
        // index 1 goes to 601. index must be a data index from 0 to size minus 1.
        int target = isLooping() ? current - current % datas.size() + index : index;
        viewPager.setCurrentItem(target, true);
    }

    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        // Any pending task is dropped first, so repeated calls keep a single task queued.
        removeCallbacks(adSwitchTask);
        this.autoTurningTime = autoTurningTime;
        canTurn = true;
        turning = true;
        postDelayed(adSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        // Clearing canTurn keeps a later touch release from restarting turning.
        canTurn = false;
        turning = false;
        removeCallbacks(adSwitchTask);
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    protected ViewPager getViewPager() {
        return viewPager;
    }

    /** Turning pauses while a finger is on the banner. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A touch only pauses turning that was started. On release the full delay starts
            // again.
            if (canTurn) {
                turning = false;
                removeCallbacks(adSwitchTask);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (canTurn) {
                startTurning(autoTurningTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching drops the queued task but leaves turning set, so onAttachedToWindow resumes
        // it.
        removeCallbacks(adSwitchTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a banner that was turning when detached restarts, after a full delay.
        if (turning) {
            removeCallbacks(adSwitchTask);
            postDelayed(adSwitchTask, autoTurningTime);
        }
    }

    private boolean isLooping() {
        // A single item never loops, so it is shown as one page with no repeats.
        return canLoop && datas.size() > 1;
    }

    private int startPosition() {
        // The 150 copies before the start leave room to swipe backwards.
        return isLooping() ? datas.size() * (LOOP_REPEAT / 2) : 0;
    }

    private int toRealPosition(int position) {
        // Empty data maps every position to 0.
        return datas.isEmpty() ? 0 : position % datas.size();
    }

    private int dp(int value) {
        // Converts to density-scaled pixels, truncated: 10 at density 2.75 gives 27.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return isLooping() ? datas.size() * LOOP_REPEAT : datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = toRealPosition(position);
            // Each page gets its own new holder, so a holder never keeps a view across pages.
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), real, datas.get(real));
            // The click reports the data index captured here, not the raw pager position.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(real);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt on notifyDataSetChanged.
            return POSITION_NONE;
        }
    }

    /** A ViewPager whose swiping can be switched off. */
    private static class BannerViewPager extends ViewPager {
        /**
         * Set through setManualPageable. When false, the pager neither intercepts nor handles
         * touches, so the pages still get their clicks.
         */
        boolean canScroll = true;

        BannerViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return canScroll && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return canScroll && super.onTouchEvent(ev);
        }
    }
}
