/*
 * Connects UploadPayVoucherActivity's view fields to the views in its layout and routes their
 * events into it: clicks on five views go to onViewClicked and text changes on three go to
 * reallyTextChange. The constructor looks each view up under the given root, stores it on the
 * activity and attaches listeners, keeping every listened-to view and watcher in a field of its
 * own. unbind reverses this by clearing the activity's fields and detaching each listener, and it
 * may run only once per binding.
 */
package com.taltavia.hoolihomereborn.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class UploadPayVoucherActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, where it doubles as the guard against a second
     * unbind.
     */
    private UploadPayVoucherActivity target;

    /**
     * Views with listeners and their watchers are kept so unbind can detach exactly what was
     * attached without looking views up again.
     */
    private View ivVoucherDeleteView;
    private View flVoucherView;
    private View etUserNameView;
    private TextWatcher etUserNameTextWatcher;
    private View tvChooseModeView;
    private TextWatcher tvChooseModeTextWatcher;
    private View tvChooseTimeView;
    private TextWatcher tvChooseTimeTextWatcher;
    private View tvCommitView;

    @UiThread
    public UploadPayVoucherActivity_ViewBinding(UploadPayVoucherActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadPayVoucherActivity_ViewBinding(final UploadPayVoucherActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error raised when a required view is
        // missing from the layout.
        target.tab_voucher = Utils.findRequiredViewAsType(source, R.id.tab_voucher, "field 'tab_voucher'", QMUITabSegment.class);
        target.iv_voucher = Utils.findRequiredViewAsType(source, R.id.iv_voucher, "field 'iv_voucher'", ImageView.class);
        target.view_voucher = Utils.findRequiredView(source, R.id.view_voucher, "field 'view_voucher'");
        target.tv_voucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tv_voucher'", TextView.class);
        // A view with both a field and a click method is found once, cast to the field's type and
        // remembered for unbind.
        view = Utils.findRequiredView(source, R.id.iv_voucher_delete, "field 'iv_voucher_delete' and method 'onViewClicked'");
        target.iv_voucher_delete = Utils.castView(view, R.id.iv_voucher_delete, "field 'iv_voucher_delete'", ImageView.class);
        ivVoucherDeleteView = view;
        // The debouncing listener filters rapid repeated clicks before they reach onViewClicked,
        // which limits duplicate commits and dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_voucher, "field 'fl_voucher' and method 'onViewClicked'");
        target.fl_voucher = Utils.castView(view, R.id.fl_voucher, "field 'fl_voucher'", FrameLayout.class);
        flVoucherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_user_name, "field 'et_user_name' and method 'reallyTextChange'");
        target.et_user_name = Utils.castView(view, R.id.et_user_name, "field 'et_user_name'", EditText.class);
        etUserNameView = view;
        // Only onTextChanged forwards to the activity; the other two callbacks are empty, and each
        // field gets its own watcher instance so unbind can remove that exact one.
        etUserNameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                target.reallyTextChange(charSequence);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        ((TextView) view).addTextChangedListener(etUserNameTextWatcher);
        // The mode view has both a click listener and a watcher: a click opens the mode sheet
        // through onViewClicked, and the label the sheet writes back comes in through the watcher.
        view = Utils.findRequiredView(source, R.id.tv_choose_mode, "field 'tv_choose_mode', method 'onViewClicked', and method 'reallyTextChange'");
        target.tv_choose_mode = Utils.castView(view, R.id.tv_choose_mode, "field 'tv_choose_mode'", TextView.class);
        tvChooseModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        tvChooseModeTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                target.reallyTextChange(charSequence);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        ((TextView) view).addTextChangedListener(tvChooseModeTextWatcher);
        // The time view is wired like the mode view: a click opens the picker dialog and the text
        // it writes triggers reallyTextChange.
        view = Utils.findRequiredView(source, R.id.tv_choose_time, "field 'tv_choose_time', method 'onViewClicked', and method 'reallyTextChange'");
        target.tv_choose_time = Utils.castView(view, R.id.tv_choose_time, "field 'tv_choose_time'", TextView.class);
        tvChooseTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        tvChooseTimeTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                target.reallyTextChange(charSequence);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        ((TextView) view).addTextChangedListener(tvChooseTimeTextWatcher);
        // Bound without any listener; the activity only toggles its visibility when the tab
        // changes.
        target.ll_suppler = Utils.findRequiredViewAsType(source, R.id.ll_suppler, "field 'll_suppler'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
        target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", QMUIRoundButton.class);
        tvCommitView = view;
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
        UploadPayVoucherActivity target = this.target;
        // Calling unbind a second time throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the views.
        target.tab_voucher = null;
        target.iv_voucher = null;
        target.view_voucher = null;
        target.tv_voucher = null;
        target.iv_voucher_delete = null;
        target.fl_voucher = null;
        target.et_user_name = null;
        target.tv_choose_mode = null;
        target.tv_choose_time = null;
        target.ll_suppler = null;
        target.tv_commit = null;

        // Each view loses exactly the listeners the constructor attached: click listeners on the
        // delete, image, mode, time and commit views, and text watchers on the name, mode and time
        // views; the name field never had a click listener.
        ivVoucherDeleteView.setOnClickListener(null);
        ivVoucherDeleteView = null;
        flVoucherView.setOnClickListener(null);
        flVoucherView = null;
        ((TextView) etUserNameView).removeTextChangedListener(etUserNameTextWatcher);
        etUserNameTextWatcher = null;
        etUserNameView = null;
        tvChooseModeView.setOnClickListener(null);
        ((TextView) tvChooseModeView).removeTextChangedListener(tvChooseModeTextWatcher);
        tvChooseModeTextWatcher = null;
        tvChooseModeView = null;
        tvChooseTimeView.setOnClickListener(null);
        ((TextView) tvChooseTimeView).removeTextChangedListener(tvChooseTimeTextWatcher);
        tvChooseTimeTextWatcher = null;
        tvChooseTimeView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
