/*
 * Attaches the reservation screen's views to a ReserveActivity and sends taps on five of them to
 * one onViewClicked(View) handler. unbind then reverses all of it. The constructor finds each view
 * by id under the source view, casts it to the field's type and stores it on the activity. Each
 * view that also takes taps is kept in a view field of this class, so unbind can remove its
 * listener later. unbind clears every view field on the activity, removes the five listeners, and
 * throws if it is called again.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class ReserveActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs and set to null there; a null value is how a second unbind call is
   * detected.
   */
  private ReserveActivity target;

  /**
   * Kept only so unbind can remove the listener from the expected-time selector; the next four
   * fields do the same for the name selector, phone selector, country selector and commit button.
   */
  private View view2131297602;

  private View view2131297611;

  private View view2131297613;

  private View view2131297600;

  private View view2131297599;

  @UiThread
  public ReserveActivity_ViewBinding(ReserveActivity target) {
    // Uses the window's decor view as the lookup root, so each id may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveActivity_ViewBinding(final ReserveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is missing or
    // the view has another type, so a layout mismatch fails at bind time instead of leaving a null
    // field.
    target.mImgView = Utils.findRequiredViewAsType(source, R.id.reserve_img, "field 'mImgView'", ImageView.class);
    target.mApartmentNameTv = Utils.findRequiredViewAsType(source, R.id.reserve_apartmentName, "field 'mApartmentNameTv'", TextView.class);
    target.mRoomNameTv = Utils.findRequiredViewAsType(source, R.id.reserve_RoomName, "field 'mRoomNameTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.reserve_price, "field 'mPriceTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.reserve_time, "field 'mTimeTv'", TextView.class);
    // Tappable views are fetched once as plain View, so one reference serves both the typed field
    // and the listener; the description names both field and method, so a failure points at
    // either.
    view = Utils.findRequiredView(source, R.id.reserve_expect_time_select_tv, "field 'mExpectTimeTv' and method 'onViewClicked'");
    target.mExpectTimeTv = Utils.castView(view, R.id.reserve_expect_time_select_tv, "field 'mExpectTimeTv'", TextView.class);
    view2131297602 = view;
    // All five listeners call the same handler and pass the tapped view, so onViewClicked has to
    // tell them apart by the view it receives; the debouncing base class can drop a tap that lands
    // before it resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.reserve_name_et, "field 'mNameEt'", EditText.class);
    target.mSurnameEt = Utils.findRequiredViewAsType(source, R.id.reserve_surname_et, "field 'mSurnameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reserve_named_select_tv, "field 'mNamedSelectTv' and method 'onViewClicked'");
    target.mNamedSelectTv = Utils.castView(view, R.id.reserve_named_select_tv, "field 'mNamedSelectTv'", TextView.class);
    view2131297611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reserve_phone_select_tv, "field 'mPhoneSelectTv' and method 'onViewClicked'");
    target.mPhoneSelectTv = Utils.castView(view, R.id.reserve_phone_select_tv, "field 'mPhoneSelectTv'", TextView.class);
    view2131297613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.reserve_phone_edit, "field 'mPhoneEdit'", EditText.class);
    target.mEmailEt = Utils.findRequiredViewAsType(source, R.id.reserve_email_edit, "field 'mEmailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reserve_country_select_tv, "field 'mCountrySelectTv' and method 'onViewClicked'");
    target.mCountrySelectTv = Utils.castView(view, R.id.reserve_country_select_tv, "field 'mCountrySelectTv'", TextView.class);
    view2131297600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reserve_commit, "field 'mCommitTv' and method 'onViewClicked'");
    target.mCommitTv = Utils.castView(view, R.id.reserve_commit, "field 'mCommitTv'", TextView.class);
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLeaveMsgTopLine is a plain View, so it is looked up without a type cast.
    target.mLeaveMsgTopLine = Utils.findRequiredView(source, R.id.reserve_leave_msg_TopEtLine, "field 'mLeaveMsgTopLine'");
    target.mLeaveMsgTopEtParent = Utils.findRequiredViewAsType(source, R.id.reserve_leave_msg_TopEtParent, "field 'mLeaveMsgTopEtParent'", LinearLayout.class);
    target.mLeaveMsgTopEt = Utils.findRequiredViewAsType(source, R.id.reserve_leave_msg_Topet, "field 'mLeaveMsgTopEt'", EditText.class);
    target.mLeaveMsgBottomParent = Utils.findRequiredViewAsType(source, R.id.reserve_leave_msg_BottomParent, "field 'mLeaveMsgBottomParent'", LinearLayout.class);
    target.mLeaveMsgEt = Utils.findRequiredViewAsType(source, R.id.reserve_leave_msg_et, "field 'mLeaveMsgEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy target to a local and null the field before any other work, so a repeated unbind
    // reaches the exception before changing anything.
    ReserveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any use of these activity fields sees null instead of a view from the old
    // layout.
    target.mImgView = null;
    target.mApartmentNameTv = null;
    target.mRoomNameTv = null;
    target.mPriceTv = null;
    target.mTimeTv = null;
    target.mExpectTimeTv = null;
    target.mNameEt = null;
    target.mSurnameEt = null;
    target.mNamedSelectTv = null;
    target.mPhoneSelectTv = null;
    target.mPhoneEdit = null;
    target.mEmailEt = null;
    target.mCountrySelectTv = null;
    target.mCommitTv = null;
    target.mLeaveMsgTopLine = null;
    target.mLeaveMsgTopEtParent = null;
    target.mLeaveMsgTopEt = null;
    target.mLeaveMsgBottomParent = null;
    target.mLeaveMsgEt = null;

    // Each anonymous listener holds the activity, so removing it breaks the link from the view
    // back to the target.
    view2131297602.setOnClickListener(null);
    view2131297602 = null;
    view2131297611.setOnClickListener(null);
    view2131297611 = null;
    view2131297613.setOnClickListener(null);
    view2131297613 = null;
    view2131297600.setOnClickListener(null);
    view2131297600 = null;
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
  }
}
