/*
 * Drives a container's state through one private show method: each public call builds its state
 * view lazily, then show hides the content children once, saving their visibility, shows only the
 * chosen state view, and for showContent restores what was saved. contentVisibility holds values
 * only while some state is showing, and its emptiness is how show tells that the content is
 * currently visible. Tapping the error view switches to loading before the reload listener is
 * called.
 */
package com.landaren.hooliutil.widget.statelayout;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Switches a container between its content children and three state views built here: a spinner
 * for loading, a message for empty, and a message for errors that reloads when tapped. The state
 * views are added to the container on first use; while one shows, the content children are gone,
 * and showContent gives them back the visibility they had. Every state shows the container itself.
 */
public class StateLayoutHelper {

    private static final String EMPTY_TEXT = "暂无数据";

    private final ViewGroup container;
    private final Context context;
    /**
     * Non-empty exactly while a state view replaces the content; keyed by child so showContent can
     * restore each one.
     */
    private final Map<View, Integer> contentVisibility = new HashMap<>();
    private View loadingView;
    private TextView emptyView;
    private TextView errorView;
    private StateLayout.OnReloadListener reloadListener;

    public StateLayoutHelper(ViewGroup container, Context context) {
        this.container = container;
        this.context = context;
    }

    public void setOnReloadListener(StateLayout.OnReloadListener listener) {
        reloadListener = listener;
    }

    public void showLoading() {
        show(loadingView());
    }

    public void showEmpty() {
        // The default message when the caller gives none.
        showEmptyMessage(EMPTY_TEXT);
    }

    public void showEmptyMessage(String message) {
        TextView view = emptyView();
        view.setText(message);
        show(view);
    }

    public void showError(String error) {
        TextView view = errorView();
        // The line break puts the retry hint under the error text.
        view.setText(error + "\n点击重试");
        show(view);
    }

    public void showContent() {
        // null means no state view, which show reads as a request to restore the content.
        show(null);
    }

    private void show(View state) {
        container.setVisibility(View.VISIBLE);
        // Saved only on the first switch away from the content; going from loading to error finds
        // the map filled and keeps the original values rather than the GONE ones.
        if (state != null && contentVisibility.isEmpty()) {
            // Leaving the content: remember how each content child was shown.
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                // The requested state view is attached and assigned before show runs, so it too is
                // recognised here and skipped.
                if (!isStateView(child)) {
                    contentVisibility.put(child, child.getVisibility());
                    child.setVisibility(View.GONE);
                }
            }
        }
        // Views not yet built are null and skipped.
        for (View view : new View[]{loadingView, emptyView, errorView}) {
            if (view != null) {
                view.setVisibility(view == state ? View.VISIBLE : View.GONE);
            }
        }
        if (state == null) {
            // Children added while a state showed are not in the map and keep the visibility they
            // have.
            for (Map.Entry<View, Integer> entry : contentVisibility.entrySet()) {
                entry.getKey().setVisibility(entry.getValue());
            }
            // Emptied so the next switch away from content saves fresh values.
            contentVisibility.clear();
        }
    }

    private boolean isStateView(View view) {
        return view == loadingView || view == emptyView || view == errorView;
    }

    private View loadingView() {
        if (loadingView == null) {
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER);
            layout.addView(new ProgressBar(context));
            loadingView = attach(layout);
        }
        return loadingView;
    }

    private TextView emptyView() {
        if (emptyView == null) {
            emptyView = (TextView) attach(message());
        }
        return emptyView;
    }

    private TextView errorView() {
        if (errorView == null) {
            errorView = (TextView) attach(message());
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the tap does nothing and the error stays.
                    if (reloadListener != null) {
                        // Loading shows first; the listener's own later showContent or showError
                        // then replaces it.
                        showLoading();
                        reloadListener.onReload();
                    }
                }
            });
        }
        return errorView;
    }

    private TextView message() {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#999999"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return view;
    }

    private View attach(View view) {
        // Starts hidden, so adding it to the container does not show it beside the content; show
        // makes it visible.
        view.setVisibility(View.GONE);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
