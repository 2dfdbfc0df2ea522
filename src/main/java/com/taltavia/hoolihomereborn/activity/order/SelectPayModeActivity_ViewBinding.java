/*
 * Connects each annotated field of the checkout screen to its view, found by id under a source
 * view, and routes clicks on the pay button and offline row to onViewClicked through debouncing
 * listeners. Those two views are kept so unbind can remove their listeners. unbind clears every
 * bound field and may be called only once.
 */
package com.taltavia.hoolihomereborn.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.hooliutil.widget.statelayout.StateLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class SelectPayModeActivity_ViewBinding implements Unbinder {
    private SelectPayModeActivity target;

    private View sureButtonView, underlineView;

    @UiThread
    public SelectPayModeActivity_ViewBinding(SelectPayModeActivity target) {
        // Uses the window's decor view as the source, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPayModeActivity_ViewBinding(final SelectPayModeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tv_money_symbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tv_money_symbol'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.recycler_online = Utils.findRequiredViewAsType(source, R.id.recycler_online, "field 'recycler_online'", RecyclerView.class);
        target.cb_bind_show_password = Utils.findRequiredViewAsType(source, R.id.cb_bind_show_password, "field 'cb_bind_show_password'", CheckBox.class);
        View view;
        // The view is kept in sureButtonView so unbind can remove its click listener later.
        view = Utils.findRequiredView(source, R.id.btn_sure_pay, "field 'btn_sure_pay' and method 'onViewClicked'");
        target.btn_sure_pay = Utils.castView(view, R.id.btn_sure_pay, "field 'btn_sure_pay'", QMUIRoundButton.class);
        sureButtonView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not create two pay
        // orders.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_underline = Utils.findRequiredViewAsType(source, R.id.iv_underline, "field 'iv_underline'", ImageView.class);
        target.tv_underline = Utils.findRequiredViewAsType(source, R.id.tv_underline, "field 'tv_underline'", TextView.class);
        target.tv_underline_tip = Utils.findRequiredViewAsType(source, R.id.tv_underline_tip, "field 'tv_underline_tip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_underline, "field 'll_underline' and method 'onViewClicked'");
        target.ll_underline = Utils.castView(view, R.id.ll_underline, "field 'll_underline'", LinearLayout.class);
        underlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_state = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", StateLinearLayout.class);
        target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPayModeActivity target = this.target;
        // target becomes null after the first unbind, so a second call fails here instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_money_symbol = null;
        target.tv_money = null;
        target.recycler_online = null;
        target.cb_bind_show_password = null;
        target.btn_sure_pay = null;
        target.iv_underline = null;
        target.tv_underline = null;
        target.tv_underline_tip = null;
        target.ll_underline = null;
        target.ll_state = null;
        target.tv_agreement = null;

        // Removing the listeners drops their references to the activity.
        sureButtonView.setOnClickListener(null);
        sureButtonView = null;

        underlineView.setOnClickListener(null);
        underlineView = null;

    }
}
