/*
 * Connects PaymentProofActivity to its layout. The constructor finds each view by id under a root
 * view, stores it in the activity's field, and gives four of them click listeners that forward to
 * onViewClicked. unbind reverses this once by clearing the fields and the listeners, and a second
 * call throws.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class PaymentProofActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private PaymentProofActivity target;

    /**
     * The four clickable views are kept so that unbind can detach their listeners.
     */
    private View view2131296622;
    private View view2131296836;
    private View view2131296623;
    private View view2131296534;

    @UiThread
    public PaymentProofActivity_ViewBinding(PaymentProofActivity target) {
        // Without an explicit root, the activity window's decor view is searched, which covers the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentProofActivity_ViewBinding(final PaymentProofActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the id is absent or the view has
        // another type, so a layout change shows up at bind time.
        target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
        target.houseNameTxt = Utils.findRequiredViewAsType(source, R.id.house_name_txt, "field 'houseNameTxt'", TextView.class);
        target.houseNameEdit = Utils.findRequiredViewAsType(source, R.id.house_name_edit, "field 'houseNameEdit'", EditText.class);
        target.houseTypeTxt = Utils.findRequiredViewAsType(source, R.id.house_type_txt, "field 'houseTypeTxt'", TextView.class);
        // Clickable views are first found as plain views, because the same reference is stored for
        // the listener and for unbinding; they are then cast for the field.
        view = Utils.findRequiredView(source, R.id.house_type_click_tv, "field 'houseTypeClickTv' and method 'onViewClicked'");
        target.houseTypeClickTv = Utils.castView(view, R.id.house_type_click_tv, "field 'houseTypeClickTv'", TextView.class);
        view2131296836 = view;
        // The debouncing listener drops a repeat click that comes before the main thread
        // re-enables it. It then passes the clicked view to onViewClicked, whose switch tells the
        // four views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.demo_image1, "field 'demoImage1' and method 'onViewClicked'");
        target.demoImage1 = Utils.castView(view, R.id.demo_image1, "field 'demoImage1'", ImageView.class);
        view2131296622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.demo_image2, "field 'demoImage2' and method 'onViewClicked'");
        target.demoImage2 = Utils.castView(view, R.id.demo_image2, "field 'demoImage2'", ImageView.class);
        view2131296623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recyclerview, "field 'imageRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
        view2131296534 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.proofHintTV = Utils.findRequiredViewAsType(source, R.id.proof_hint_text, "field 'proofHintTV'", TextView.class);
    }

    /**
     * Throws IllegalStateException if the bindings were already cleared. Otherwise it nulls target
     * first, then every bound field, then removes each stored view's listener.
     */
    @Override
    @CallSuper
    public void unbind() {
        PaymentProofActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.orderId = null;
        target.orderTime = null;
        target.houseNameTxt = null;
        target.houseNameEdit = null;
        target.houseTypeTxt = null;
        target.houseTypeClickTv = null;
        target.demoImage1 = null;
        target.demoImage2 = null;
        target.imageRecyclerView = null;
        target.confirmBtn = null;
        target.proofHintTV = null;

        // Removing the listeners drops the views' references to the activity.
        view2131296836.setOnClickListener(null);
        view2131296836 = null;
        view2131296622.setOnClickListener(null);
        view2131296622 = null;
        view2131296623.setOnClickListener(null);
        view2131296623 = null;
        view2131296534.setOnClickListener(null);
        view2131296534 = null;
    }
}
