/*
 * Binds the create-account form: three text inputs, two plain text views and four clickable views
 * are stored in the activity. Clicks on the button, the check image, the second agreement text and
 * the back image all call the same onclick with the clicked view. The four clickable views are
 * also kept here so unbind can detach their listeners after clearing the activity's nine fields; a
 * binding can be unbound only once.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class CreateAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; null after unbind.
   */
  private CreateAccountActivity target;

  /**
   * One field per clickable view, in the order the constructor binds them.
   */
  private View viewCreatAccountBtn;

  private View viewCreatAccountCb;

  private View viewCreatAccountAgreementPart2Txt;

  private View viewCreateAccountBackImg;

  @UiThread
  public CreateAccountActivity_ViewBinding(CreateAccountActivity target) {
    // Decor view root: views are found only if setContentView has already run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAccountActivity_ViewBinding(final CreateAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, naming the field in the message.
    target.mName = Utils.findRequiredViewAsType(source, R.id.create_account_name_et, "field 'mName'", EditText.class);
    target.mSurname = Utils.findRequiredViewAsType(source, R.id.create_account_surname_et, "field 'mSurname'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.create_account_email_et, "field 'mEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.creat_account_btn, "field 'mCreatAccountBtn' and method 'onclick'");
    target.mCreatAccountBtn = Utils.castView(view, R.id.creat_account_btn, "field 'mCreatAccountBtn'", Button.class);
    viewCreatAccountBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call onclick with the clicked view, so the handler must branch on its
        // id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.creat_account_cb, "field 'mCheckBox' and method 'onclick'");
    // mCheckBox is bound as an ImageView and also takes clicks.
    target.mCheckBox = Utils.castView(view, R.id.creat_account_cb, "field 'mCheckBox'", ImageView.class);
    viewCreatAccountCb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Only the first agreement part is plain text; the second, bound next, takes clicks.
    target.mAgreementPartOne = Utils.findRequiredViewAsType(source, R.id.creat_account_agreement_part1_txt, "field 'mAgreementPartOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.creat_account_agreement_part2_txt, "field 'mAgreementPartTwo' and method 'onclick'");
    target.mAgreementPartTwo = Utils.castView(view, R.id.creat_account_agreement_part2_txt, "field 'mAgreementPartTwo'", TextView.class);
    viewCreatAccountAgreementPart2Txt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.create_account_title, "field 'mTitleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_account_back_img, "field 'mBackBtn' and method 'onclick'");
    target.mBackBtn = Utils.castView(view, R.id.create_account_back_img, "field 'mBackBtn'", ImageView.class);
    viewCreateAccountBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest means a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.mName = null;
    target.mSurname = null;
    target.mEmail = null;
    target.mCreatAccountBtn = null;
    target.mCheckBox = null;
    target.mAgreementPartOne = null;
    target.mAgreementPartTwo = null;
    target.mTitleTxt = null;
    target.mBackBtn = null;

    // Listeners are removed from the same four views that got them in the constructor.
    viewCreatAccountBtn.setOnClickListener(null);
    viewCreatAccountBtn = null;
    viewCreatAccountCb.setOnClickListener(null);
    viewCreatAccountCb = null;
    viewCreatAccountAgreementPart2Txt.setOnClickListener(null);
    viewCreatAccountAgreementPart2Txt = null;
    viewCreateAccountBackImg.setOnClickListener(null);
    viewCreateAccountBackImg = null;
  }
}
