/*
 * Rotates through a list of tip entries, showing one title at a time in two stacked TextViews that
 * slide up in turn. setTipList resets the index and shows the first title, and with more than one
 * entry it starts the cycle. Each end of the incoming animation triggers the next swap, so the
 * loop keeps itself going. curTipIndex both picks the next entry and, by its parity, decides which
 * view is refreshed and slides in. A click on a tip passes the entry stored in that view's tag to
 * the registered listener.
 */
package com.landaren.taltavia.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.landaren.taltavia.bean.StrategyIndexBean;

import java.util.List;

public class TipView extends FrameLayout {

    private onTipMessageClickListener tipMessageClickListener;

    private static final String DEFAULT_TEXT_COLOR = "#ffffff";
    private static final int DEFAULT_TEXT_SIZE = 12;

    /**
     * Used as both start time and start offset of each animation, so every slide waits this long
     * before moving.
     */
    private static final int ANIM_DELAYED_MILLIONS = 3000;
    private static final int ANIM_DURATION = 1000;
    private TextView tv_tip_out, tv_tip_in;
    private Animation anim_in, anim_out;
    private List<StrategyIndexBean.DataBean.CompanyBean.ListBeanX> tipList;
    /**
     * Counts the entries fetched so far; modulo the list size it picks the entry, and its parity
     * picks which TextView gets refreshed.
     */
    private int curTipIndex = 0;
    /**
     * Time of the last accepted swap; end callbacks arriving within ANIM_DURATION of it are
     * ignored.
     */
    private long lastTimeMillis;

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (tipMessageClickListener != null) {
                // updateTip sets the tag together with this listener, so the tag holds the entry
                // whose title the view shows.
                tipMessageClickListener.onTipMessageClick(TipView.this, (StrategyIndexBean.DataBean.CompanyBean.ListBeanX) v.getTag());
            }
        }
    };

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTipFrame();
        initAnimation();
    }

    /**
     * 初始化滚动提示容器
     */
    private void initTipFrame() {
        tv_tip_out = newTextView();
        tv_tip_in = newTextView();

        // tv_tip_out is added last, so it starts on top.
        addView(tv_tip_in);
        addView(tv_tip_out);
    }

    public interface onTipMessageClickListener {
        void onTipMessageClick(TipView tipView, StrategyIndexBean.DataBean.CompanyBean.ListBeanX tipMessage);
    }

    public void setonTipMessageClickListener(onTipMessageClickListener tipMessageClickListener) {
        this.tipMessageClickListener = tipMessageClickListener;
    }

    public void setTipList(List<StrategyIndexBean.DataBean.CompanyBean.ListBeanX> tipList) {
        this.tipList = tipList;
        // Stop any running rotation; the end callback fired by clearing falls inside the
        // ANIM_DURATION window and is dropped.
        lastTimeMillis = System.currentTimeMillis();
        stopTipAnimation();
        this.bringChildToFront(tv_tip_out);
        curTipIndex = 0;
        // Shows the first entry and moves curTipIndex to 1; with a null or empty list nothing is
        // set, so the views keep their earlier text.
        updateTip(tv_tip_out);
        if (this.tipList != null && this.tipList.size() > 1) {
            // A single entry stays still, because with no animation there is no end callback to
            // start the loop.
            updateTipAndPlayAnimation();
        }
    }

    private void initAnimation() {
        anim_out = newAnimation(0, -1);
        anim_in = newAnimation(1, 0);
        // Only anim_in has a listener, and both animations start together with the same timing, so
        // one callback per swap drives the next.
        anim_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                updateTipAndPlayAnimationWithCheck();
            }
        });
    }

    private void updateTipAndPlayAnimation() {
        // Trace: after the first tip the index is 1 (odd), so tv_tip_in gets entry 1 and slides in
        // while tv_tip_out slides out. At 2 (even) tv_tip_out is refreshed. The view brought to
        // front is the one refreshed on the following swap.
        if (curTipIndex % 2 == 0) {
            updateTip(tv_tip_out);
            tv_tip_in.startAnimation(anim_out);
            tv_tip_out.startAnimation(anim_in);
            this.bringChildToFront(tv_tip_in);
        } else {
            updateTip(tv_tip_in);
            tv_tip_out.startAnimation(anim_out);
            tv_tip_in.startAnimation(anim_in);
            this.bringChildToFront(tv_tip_out);
        }
    }

    private void stopTipAnimation() {
        if (tv_tip_in != null) {
            tv_tip_in.clearAnimation();
        }
        if (tv_tip_out != null) {
            tv_tip_out.clearAnimation();
        }
    }

    private void updateTipAndPlayAnimationWithCheck() {
        // A normal swap ends about 4000 ms (3000 offset plus 1000 duration) after the last
        // accepted one, so it passes this check.
        if (System.currentTimeMillis() - lastTimeMillis >= ANIM_DURATION) {
            lastTimeMillis = System.currentTimeMillis();
            updateTipAndPlayAnimation();
        }
    }

    private void updateTip(TextView tipView) {
        StrategyIndexBean.DataBean.CompanyBean.ListBeanX tipMsg = getNextTip();
        // An entry with an empty title still advances the index, but the view keeps its previous
        // text, tag and listener.
        if (tipMsg != null && !TextUtils.isEmpty(tipMsg.getTitle())) {
            tipView.setText(tipMsg.getTitle());
            tipView.setTag(tipMsg);
            tipView.setOnClickListener(clickListener);
        }
    }

    private StrategyIndexBean.DataBean.CompanyBean.ListBeanX getNextTip() {
        StrategyIndexBean.DataBean.CompanyBean.ListBeanX nextTip = null;
        if (!isListEmpty(tipList)) {
            // Example: with three entries and curTipIndex 4, entry 4 % 3 = 1 is shown.
            nextTip = tipList.get(curTipIndex % tipList.size());
            curTipIndex++;
        }
        return nextTip;
    }

    private TextView newTextView() {
        TextView textView = new TextView(getContext());
        // Both views fill the whole frame on top of each other, so only the front one is visible
        // between slides.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(lp);
        textView.setCompoundDrawablePadding(10);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor(DEFAULT_TEXT_COLOR));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_TEXT_SIZE);
        return textView;
    }

    private Animation newAnimation(float fromYValue, float toYValue) {
        // The Y values are fractions of the view's own height, and X stays fixed. Out moves from 0
        // to -1, sliding up out of sight, and in moves from 1 to 0, rising from below into place.
        Animation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromYValue,
                Animation.RELATIVE_TO_SELF, toYValue);
        anim.setDuration(ANIM_DURATION);
        anim.setStartTime(ANIM_DELAYED_MILLIONS);
        anim.setStartOffset(ANIM_DELAYED_MILLIONS);
        anim.setInterpolator(new DecelerateInterpolator());
        return anim;
    }

    /**
     * Null counts as empty, so callers need no separate null check.
     */
    public static boolean isListEmpty(List list) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        return false;
    }
}
