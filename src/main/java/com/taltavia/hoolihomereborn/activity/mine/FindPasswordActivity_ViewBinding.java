/*
 * Binds the password-reset screen's views to the activity's fields and listeners, and can later
 * release them. The constructor looks up each required view by id and casts it to the field's
 * type. It attaches text watchers that forward after-change events to afterTextChange, and
 * debounced click listeners that forward to onViewClicked. Each view that gets a listener is also
 * kept in this class, so unbind can detach those same listeners after clearing the activity's
 * fields. unbind works once; a second call throws.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FindPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null means the bindings have been
     * released.
     */
    private FindPasswordActivity target;

    /**
     * Each view that carries a watcher is stored with that watcher instance, because removing a
     * text listener needs the exact object that was added.
     */
    private View viewEtMobile;
    private TextWatcher viewEtMobileTextWatcher;
    private View viewIvMobileDelete;
    private View viewEtEmail;
    private TextWatcher viewEtEmailTextWatcher;
    private View viewIvEmailDelete;
    private View viewEtPassword;
    private TextWatcher viewEtPasswordTextWatcher;
    private View viewIvPasswordDelete;
    private View viewTvSure;
    private View viewTvChoosePrefix;
    private View viewIvBack;

    @UiThread
    public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
        // Uses the window's decor view as the root, so lookups cover the activity's whole view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field or method when the id is
        // absent from the layout, so a layout mismatch fails here instead of as a later null.
        target.rg_find_mode = Utils.findRequiredViewAsType(source, R.id.rg_find_mode, "field 'rg_find_mode'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.et_mobile, "field 'et_mobile' and method 'afterTextChange'");
        target.et_mobile = Utils.castView(view, R.id.et_mobile, "field 'et_mobile'", EditText.class);
        viewEtMobile = view;
        // Only afterTextChanged forwards; the other two callbacks stay empty because the activity
        // binds only the after-change callback.
        viewEtMobileTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                // castParam checks the Editable against CharSequence before passing it as
                // afterTextChange's only argument.
                target.afterTextChange(Utils.castParam(p0, "afterTextChanged", 0, "afterTextChange", 0, CharSequence.class));
            }
        };
        ((TextView) view).addTextChangedListener(viewEtMobileTextWatcher);
        view = Utils.findRequiredView(source, R.id.iv_mobile_delete, "field 'iv_mobile_delete' and method 'onViewClicked'");
        target.iv_mobile_delete = Utils.castView(view, R.id.iv_mobile_delete, "field 'iv_mobile_delete'", ImageView.class);
        viewIvMobileDelete = view;
        // The debouncing listener ignores further clicks until the main thread resets it after an
        // accepted click, which guards against double submits from the confirm button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no listener are looked up and cast in one step and are not kept here, since
        // unbind only needs to clear their activity fields.
        target.rl_mobile = Utils.findRequiredViewAsType(source, R.id.rl_mobile, "field 'rl_mobile'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.et_email, "field 'et_email' and method 'afterTextChange'");
        target.et_email = Utils.castView(view, R.id.et_email, "field 'et_email'", EditText.class);
        viewEtEmail = view;
        viewEtEmailTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterTextChange(Utils.castParam(p0, "afterTextChanged", 0, "afterTextChange", 0, CharSequence.class));
            }
        };
        ((TextView) view).addTextChangedListener(viewEtEmailTextWatcher);
        view = Utils.findRequiredView(source, R.id.iv_email_delete, "field 'iv_email_delete' and method 'onViewClicked'");
        target.iv_email_delete = Utils.castView(view, R.id.iv_email_delete, "field 'iv_email_delete'", ImageView.class);
        viewIvEmailDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_email = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rl_email'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.et_password, "field 'et_password' and method 'afterTextChange'");
        target.et_password = Utils.castView(view, R.id.et_password, "field 'et_password'", EditText.class);
        viewEtPassword = view;
        viewEtPasswordTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterTextChange(Utils.castParam(p0, "afterTextChanged", 0, "afterTextChange", 0, CharSequence.class));
            }
        };
        ((TextView) view).addTextChangedListener(viewEtPasswordTextWatcher);
        view = Utils.findRequiredView(source, R.id.iv_password_delete, "field 'iv_password_delete' and method 'onViewClicked'");
        target.iv_password_delete = Utils.castView(view, R.id.iv_password_delete, "field 'iv_password_delete'", ImageView.class);
        viewIvPasswordDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
        target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        viewTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_prefix, "field 'tv_choose_prefix' and method 'onViewClicked'");
        target.tv_choose_prefix = Utils.castView(view, R.id.tv_choose_prefix, "field 'tv_choose_prefix'", QMUIRoundButton.class);
        viewTvChoosePrefix = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cb_show_password = Utils.findRequiredViewAsType(source, R.id.cb_show_password, "field 'cb_show_password'", CheckBox.class);
        // The back icon has no field in the activity, so only its listener is bound and its view
        // stored.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target, then nulling it before any other work, makes a repeated unbind fail at
        // once instead of touching views again.
        FindPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are cleared first; listeners are then detached through the views held
        // here, which stay usable after the activity's references are gone.
        target.rg_find_mode = null;
        target.et_mobile = null;
        target.iv_mobile_delete = null;
        target.rl_mobile = null;
        target.et_email = null;
        target.iv_email_delete = null;
        target.rl_email = null;
        target.et_password = null;
        target.iv_password_delete = null;
        target.tv_sure = null;
        target.tv_choose_prefix = null;
        target.cb_show_password = null;

        ((TextView) viewEtMobile).removeTextChangedListener(viewEtMobileTextWatcher);
        // The watcher removed just above is the instance saved at bind time, so
        // removeTextChangedListener finds it; dropping the field afterwards releases its reference
        // back to the activity.
        viewEtMobileTextWatcher = null;
        viewEtMobile = null;
        // Setting a null click listener releases the listener object, which captures the activity
        // through target.
        viewIvMobileDelete.setOnClickListener(null);
        viewIvMobileDelete = null;
        ((TextView) viewEtEmail).removeTextChangedListener(viewEtEmailTextWatcher);
        viewEtEmailTextWatcher = null;
        viewEtEmail = null;
        viewIvEmailDelete.setOnClickListener(null);
        viewIvEmailDelete = null;
        ((TextView) viewEtPassword).removeTextChangedListener(viewEtPasswordTextWatcher);
        viewEtPasswordTextWatcher = null;
        viewEtPassword = null;
        viewIvPasswordDelete.setOnClickListener(null);
        viewIvPasswordDelete = null;
        // The confirm, prefix and back views are released the same way as the clear icons.
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
        viewTvChoosePrefix.setOnClickListener(null);
        viewTvChoosePrefix = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
