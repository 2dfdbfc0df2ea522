// Stand-in for XTabLayout (com.androidkun:XTabLayout, not served): only the members this app calls.
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Scrollable text tabs; the first tab added is selected; can follow a ViewPager. */
public class XTabLayout extends HorizontalScrollView {
    private static final int SELECT_COLOR = 0xFF333333, UNSELECT_COLOR = 0xFF999999;
    private final LinearLayout mTabStrip;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private Tab mSelectedTab;
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private DataSetObserver mPagerObserver;
    private ViewPager.OnPageChangeListener mPageListener;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        // Layout attributes are passed on but not read: colors, the 12dp tab padding and the 2dp
        // indicator are fixed here, while XTabLayout takes such values from its xTab attributes.
        mIndicatorPaint.setColor(SELECT_COLOR);
        mTabStrip = new LinearLayout(context);
        addView(mTabStrip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = mTabs.size();
        mTabs.add(tab);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tab.view.setPadding(padding, 0, padding, 0);
        mTabStrip.addView(tab.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (setSelected) selectTab(tab);
        else updateTabViews();
    }

    private Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    private void removeAllTabs() {
        mTabs.clear();
        mTabStrip.removeAllViews();
        mSelectedTab = null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    /** One tab per page, titled by the adapter; the pager's current page stays selected; tabs and pages follow each other. */
    public void setupWithViewPager(final ViewPager viewPager) {
        if (mViewPager != null && mPageListener != null) mViewPager.removeOnPageChangeListener(mPageListener);
        if (mPagerAdapter != null && mPagerObserver != null) mPagerAdapter.unregisterDataSetObserver(mPagerObserver);
        mViewPager = viewPager;
        mPagerAdapter = viewPager != null ? viewPager.getAdapter() : null;
        if (viewPager == null) return;
        mPageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != mSelectedTab) selectTab(tab);
            }
        };
        viewPager.addOnPageChangeListener(mPageListener);
        if (mPagerAdapter != null) {
            mPagerObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    populateFromPagerAdapter();
                }
            };
            mPagerAdapter.registerDataSetObserver(mPagerObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        removeAllTabs();
        if (mPagerAdapter == null) return;
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            addTab(newTab().setText(mPagerAdapter.getPageTitle(i)), false);
        }
        Tab current = getTabAt(mViewPager.getCurrentItem());
        if (current != null && current != mSelectedTab) selectTab(current);
    }

    void selectTab(Tab tab) {
        Tab previous = mSelectedTab;
        if (previous == tab) {
            for (int i = mListeners.size() - 1; i >= 0; i--) mListeners.get(i).onTabReselected(tab);
            return;
        }
        mSelectedTab = tab;
        updateTabViews();
        if (mViewPager != null && tab.position != mViewPager.getCurrentItem()) mViewPager.setCurrentItem(tab.position);
        if (previous != null) {
            for (int i = mListeners.size() - 1; i >= 0; i--) mListeners.get(i).onTabUnselected(previous);
        }
        for (int i = mListeners.size() - 1; i >= 0; i--) mListeners.get(i).onTabSelected(tab);
    }

    private void updateTabViews() {
        for (Tab t : mTabs) {
            t.view.setSelected(t == mSelectedTab);
            t.view.setTextColor(t == mSelectedTab ? SELECT_COLOR : UNSELECT_COLOR);
        }
        if (mSelectedTab != null) {
            View v = mSelectedTab.view;
            smoothScrollTo(Math.max(0, v.getLeft() - (getWidth() - v.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSelectedTab == null) return;
        View v = mSelectedTab.view;
        float h = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(v.getLeft(), getHeight() - h, v.getRight(), getHeight(), mIndicatorPaint);
    }

    public static final class Tab {
        private final XTabLayout parent;
        private final TextView view;
        private CharSequence text;
        private int position = -1;

        Tab(XTabLayout parent) {
            this.parent = parent;
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tab.this.parent.selectTab(Tab.this);
                }
            });
        }

        /**
         * Tabs here are bare TextViews holding text only; XTabLayout tabs can also take an icon or
         * a custom view.
         */
        public Tab setText(CharSequence text) {
            this.text = text;
            view.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }
    }
}
