/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view by id,
 * fills the five annotated fields and attaches a debouncing click listener to each of the eight
 * clickable ids, which forwards to onViewClicked. For btn_un_login, ll_login and iv_avatar one
 * lookup serves both the field and the listener. The other five views are kept only so unbind can
 * detach their listeners. unbind clears everything once and throws if called again.
 */
package com.taltavia.hoolihomereborn.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and checked there to detect a second call.
     */
    private MineFragment target;

    /**
     * These references are used only in unbind, to remove the listeners set here.
     */
    private View viewBtnUnLogin;
    private View viewLlLogin;
    private View viewIvAvatar;
    private View viewIvSetting;
    private View viewTvApply;
    private View viewTvOrders;
    private View viewTvCoupon;
    private View viewTvFollow;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description if the id is missing from the
        // layout or has another view type, so layout and field types must agree.
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_userId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'tv_userId'", TextView.class);
        View view;
        // The description names both the field and the click method, so a missing-view error
        // points to both uses of this id.
        view = Utils.findRequiredView(source, R.id.btn_un_login, "field 'btn_un_login' and method 'onViewClicked'");
        target.btn_un_login = Utils.castView(view, R.id.btn_un_login, "field 'btn_un_login'", Button.class);
        viewBtnUnLogin = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled and re-enabled on the main thread, so a quick double tap does not start two
        // activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_login, "field 'll_login' and method 'onViewClicked'");
        target.ll_login = Utils.castView(view, R.id.ll_login, "field 'll_login'", LinearLayout.class);
        viewLlLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onViewClicked'");
        target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
        viewIvAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the ids have no field; only the click listener is bound.
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
        viewIvSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
        viewTvApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_orders, "method 'onViewClicked'");
        viewTvOrders = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
        viewTvCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onViewClicked'");
        viewTvFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // target is nulled right after this check, so a repeated unbind throws instead of nulling
        // views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the fragment's view fields stops it from holding the old view tree;
        // MineFragment code that reads them after this point gets null.
        target.tv_nickname = null;
        target.tv_userId = null;
        target.btn_un_login = null;
        target.ll_login = null;
        target.iv_avatar = null;

        // Removing each listener breaks the reference from the view back to the fragment held by
        // the anonymous listener.
        viewBtnUnLogin.setOnClickListener(null);
        viewBtnUnLogin = null;
        viewLlLogin.setOnClickListener(null);
        viewLlLogin = null;
        viewIvAvatar.setOnClickListener(null);
        viewIvAvatar = null;
        viewIvSetting.setOnClickListener(null);
        viewIvSetting = null;
        viewTvApply.setOnClickListener(null);
        viewTvApply = null;
        viewTvOrders.setOnClickListener(null);
        viewTvOrders = null;
        viewTvCoupon.setOnClickListener(null);
        viewTvCoupon = null;
        viewTvFollow.setOnClickListener(null);
        viewTvFollow = null;
    }
}
