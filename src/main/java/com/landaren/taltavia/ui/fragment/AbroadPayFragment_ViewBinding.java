/*
 * Connects AbroadPayFragment's annotated fields to views found in the given root view, and routes
 * clicks on the banner and the charge-process view to its onViewClicked. The constructor binds
 * everything once. unbind nulls the fields and removes the listeners, and it may run only once.
 */
package com.landaren.taltavia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;

public class AbroadPayFragment_ViewBinding implements Unbinder {
    private AbroadPayFragment target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View view2131297348;
    private View view2131296695;

    @UiThread
    public AbroadPayFragment_ViewBinding(final AbroadPayFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description if the layout lacks the id, so a
        // layout mismatch fails on creation.
        view = Utils.findRequiredView(source, R.id.order_count_ll, "field 'orderCountLl' and method 'onViewClicked'");
        target.orderCountLl = Utils.castView(view, R.id.order_count_ll, "field 'orderCountLl'", RelativeLayout.class);
        view2131297348 = view;
        // The debouncing listener drops a further click that arrives before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.abroadPayEdit = Utils.findRequiredViewAsType(source, R.id.abroad_pay_edit, "field 'abroadPayEdit'", EditText.class);
        target.searchRecyclerview = Utils.findRequiredViewAsType(source, R.id.search_recyclerview, "field 'searchRecyclerview'", RecyclerView.class);
        target.pendingOrder = Utils.findRequiredViewAsType(source, R.id.pending_order, "field 'pendingOrder'", TextView.class);
        target.refreshXpulldown = Utils.findRequiredViewAsType(source, R.id.abroad_pay_refresh_xpulldown, "field 'refreshXpulldown'", XPullDownView.class);
        target.theyAreSearching = Utils.findRequiredViewAsType(source, R.id.they_are_searching, "field 'theyAreSearching'", TextView.class);
        view = Utils.findRequiredView(source, R.id.enter_charge_process, "method 'onViewClicked'");
        view2131296695 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()  {
        AbroadPayFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.orderCountLl = null;
        target.abroadPayEdit = null;
        target.searchRecyclerview = null;
        target.pendingOrder = null;
        target.refreshXpulldown = null;
        target.theyAreSearching = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listener classes.
        view2131297348.setOnClickListener(null);
        view2131297348 = null;
        view2131296695.setOnClickListener(null);
        view2131296695 = null;

    }
}
