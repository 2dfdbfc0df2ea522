// Stand-in for QMUI Android 1.x (not served): only the members this app calls.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A row of equal-width tabs (icon and/or text) with one selected tab and an optional indicator. */
public class QMUITabSegment extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        void onDoubleTap(int index);
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    public static class Tab {
        private final Drawable normalIcon;
        private final Drawable selectedIcon;
        private final CharSequence text;
        private final boolean dynamicChangeIconColor;

        public Tab(CharSequence text) {
            this(null, null, text, false);
        }

        /** With dynamicChangeIconColor the icon is tinted with the tab's text color. */
        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
            this.dynamicChangeIconColor = dynamicChangeIconColor;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<TabView> tabViews = new ArrayList<>();
    private final List<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private final LinearLayout container;
    private final Paint indicatorPaint = new Paint();
    private OnTabClickListener tabClickListener;
    private int selectedIndex = -1;
    private int normalColor = Color.parseColor("#FF999999");
    private int selectedColor = Color.parseColor("#FF2E84D6");
    private boolean hasIndicator = false;
    private boolean indicatorTop = false;
    private boolean indicatorWidthAdjustContent = true;
    private Drawable indicatorDrawable;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;
    private int lastClickIndex = -1;
    private long lastClickTime;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub reads no XML attributes, while QMUITabSegment takes its colors, text size and
     * indicator settings from them; here those stay at the field defaults until a setter is
     * called.
     */
    public QMUITabSegment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        container = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                drawIndicator(this, canvas);
            }
        };
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public QMUITabSegment addTab(Tab tab) {
        tabs.add(tab);
        notifyDataChanged();
        return this;
    }

    /** Rebuilds the tab views from the tabs, keeping the selection. */
    public void notifyDataChanged() {
        container.removeAllViews();
        tabViews.clear();
        for (int i = 0; i < tabs.size(); i++) {
            TabView view = new TabView(getContext(), tabs.get(i), i);
            tabViews.add(view);
            container.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        if (selectedIndex >= tabs.size()) {
            selectedIndex = -1;
        }
        updateTabs();
    }

    /** Tab and pager follow each other; with useAdapterTitle the tabs become the adapter's page titles. */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        if (this.viewPager != null && pageListener != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        // Titles are copied once here; QMUITabSegment also watches the adapter and rebuilds its
        // tabs when the data changes, which this stub does not.
        if (useAdapterTitle && adapter != null) {
            tabs.clear();
            for (int i = 0; i < adapter.getCount(); i++) {
                tabs.add(new Tab(adapter.getPageTitle(i)));
            }
            notifyDataChanged();
        }
        // Only onPageSelected is handled, so the indicator jumps once the page settles instead of
        // sliding along with the swipe as in QMUITabSegment.
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != selectedIndex) {
                    selectTab(position);
                }
            }
        };
        viewPager.addOnPageChangeListener(pageListener);
        if (viewPager.getCurrentItem() != selectedIndex) {
            selectTab(viewPager.getCurrentItem());
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !selectedListeners.contains(listener)) {
            selectedListeners.add(listener);
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    public void selectTab(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        List<OnTabSelectedListener> listeners = new ArrayList<>(selectedListeners);
        if (index == selectedIndex) {
            for (OnTabSelectedListener l : listeners) {
                l.onTabReselected(index);
            }
            return;
        }
        int old = selectedIndex;
        selectedIndex = index;
        updateTabs();
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
        if (old != -1) {
            for (OnTabSelectedListener l : listeners) {
                l.onTabUnselected(old);
            }
        }
        for (OnTabSelectedListener l : listeners) {
            l.onTabSelected(index);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Hides the tab's count badge. */
    public void hideSignCountView(int index) {
        if (index >= 0 && index < tabViews.size()) {
            tabViews.get(index).signCountView.setVisibility(GONE);
        }
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
        updateTabs();
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
        updateTabs();
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        container.invalidate();
    }

    /** true: indicator along the top edge; false: along the bottom. */
    public void setIndicatorPosition(boolean isTop) {
        this.indicatorTop = isTop;
        container.invalidate();
    }

    /** true: indicator as wide as the tab's text; false: as wide as the tab. */
    public void setIndicatorWidthAdjustContent(boolean adjust) {
        this.indicatorWidthAdjustContent = adjust;
        container.invalidate();
    }

    public void setIndicatorDrawable(Drawable drawable) {
        this.indicatorDrawable = drawable;
        container.invalidate();
    }

    private void onTabClicked(int index) {
        long now = SystemClock.uptimeMillis();
        boolean doubleTap = index == selectedIndex && index == lastClickIndex
                && now - lastClickTime < ViewConfiguration.getDoubleTapTimeout();
        lastClickIndex = doubleTap ? -1 : index;
        lastClickTime = now;
        if (doubleTap) {
            for (OnTabSelectedListener l : new ArrayList<>(selectedListeners)) {
                l.onDoubleTap(index);
            }
        } else {
            selectTab(index);
        }
        if (tabClickListener != null) {
            tabClickListener.onTabClick(index);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setChecked(i == selectedIndex);
        }
        container.invalidate();
    }

    /**
     * The indicator is drawn straight under or over the selected tab with no animation, whereas
     * QMUITabSegment animates it between tabs.
     */
    private void drawIndicator(LinearLayout parent, Canvas canvas) {
        if (!hasIndicator || selectedIndex < 0 || selectedIndex >= tabViews.size()) {
            return;
        }
        TabView tab = tabViews.get(selectedIndex);
        int left = tab.getLeft();
        int right = tab.getRight();
        if (indicatorWidthAdjustContent) {
            left = tab.getLeft() + tab.content.getLeft() + tab.textView.getLeft();
            right = left + tab.textView.getWidth();
        }
        int height = indicatorDrawable != null && indicatorDrawable.getIntrinsicHeight() > 0
                ? indicatorDrawable.getIntrinsicHeight()
                : (int) (2 * getResources().getDisplayMetrics().density);
        int top = indicatorTop ? 0 : parent.getHeight() - height;
        if (indicatorDrawable != null) {
            indicatorDrawable.setBounds(left, top, right, top + height);
            indicatorDrawable.draw(canvas);
        } else {
            indicatorPaint.setColor(selectedColor);
            canvas.drawRect(left, top, right, top + height, indicatorPaint);
        }
    }

    /** One tab: icon over text, centred, with a count badge at its top right. */
    private class TabView extends FrameLayout {
        private final Tab tab;
        private final LinearLayout content;
        private final ImageView iconView;
        private final TextView textView;
        private final TextView signCountView;

        TabView(Context context, Tab tab, final int index) {
            super(context);
            this.tab = tab;
            content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER_HORIZONTAL);
            iconView = new ImageView(context);
            iconView.setVisibility(tab.normalIcon != null ? VISIBLE : GONE);
            content.addView(iconView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            textView = new TextView(context);
            textView.setText(tab.text);
            textView.setGravity(Gravity.CENTER);
            // Text size is fixed at 11 sp with an icon and 14 sp without, not taken from
            // attributes as in QMUITabSegment.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tab.normalIcon != null ? 11 : 14);
            content.addView(textView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // The badge starts hidden and this stub never sets its text or shows it;
            // QMUITabSegment shows a count through showSignCountView.
            signCountView = new TextView(context);
            signCountView.setTextColor(Color.WHITE);
            signCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            signCountView.setBackgroundColor(Color.RED);
            signCountView.setVisibility(GONE);
            addView(signCountView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClicked(index);
                }
            });
        }

        void setChecked(boolean checked) {
            int color = checked ? selectedColor : normalColor;
            textView.setTextColor(color);
            Drawable icon = checked && tab.selectedIcon != null ? tab.selectedIcon : tab.normalIcon;
            if (icon != null && tab.dynamicChangeIconColor) {
                icon = icon.mutate();
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            iconView.setImageDrawable(icon);
        }
    }
}
