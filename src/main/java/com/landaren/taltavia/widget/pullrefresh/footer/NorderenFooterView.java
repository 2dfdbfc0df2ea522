/*
 * Builds the load-more row in code rather than from a layout. createView stacks three state views
 * in one FrameLayout, all hidden at first, and the three id getters hand their ids to the
 * LoadMoreView base so it can choose which one to show. Each instance draws fresh ids from
 * View.generateViewId, so the getters only match views built by that same instance.
 */
package com.landaren.taltavia.widget.pullrefresh.footer;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The load-more row of the app's lists, built in code: loading (spinner and text), failed (tap to
 * retry) and all loaded.
 */
public class NorderenFooterView extends LoadMoreView {
    /**
     * Ids are generated once per footer instance; a view made by another instance carries
     * different ids and would not be found through these getters.
     */
    private final int loadingId = View.generateViewId();
    private final int failId = View.generateViewId();
    private final int endId = View.generateViewId();

    @Override
    protected View createView(ViewGroup parent) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(context);
        // RecyclerView.LayoutParams because the row is added as a RecyclerView item; 45dp tall,
        // e.g. 90px at density 2.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * density)));

        LinearLayout loading = new LinearLayout(context);
        loading.setId(loadingId);
        loading.setGravity(Gravity.CENTER);
        int size = (int) (18 * density);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(size, size);
        barParams.rightMargin = (int) (8 * density);
        loading.addView(new ProgressBar(context), barParams);
        // The text inside the loading row needs no id, since the whole LinearLayout is toggled
        // through loadingId.
        loading.addView(text(context, "正在加载...", View.NO_ID));

        // The FrameLayout overlaps all three at full size, and all start GONE, so nothing shows
        // until the base class makes one of them visible.
        View[] states = {loading, text(context, "加载失败，点击重试", failId), text(context, "没有更多了", endId)};
        for (View state : states) {
            state.setVisibility(View.GONE);
            root.addView(state, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return root;
    }

    private static TextView text(Context context, String s, int id) {
        TextView tv = new TextView(context);
        tv.setId(id);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setText(s);
        return tv;
    }

    @Override
    protected int getLayoutId() {
        // No layout resource is used; the row comes from createView, so 0 stands for none.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingId;
    }

    @Override
    protected int getLoadFailViewId() {
        return failId;
    }

    @Override
    protected int getLoadEndViewId() {
        return endId;
    }
}
