/*
 * Wires a NicknameActivity to its layout. The constructor looks up each required view under a root
 * view and assigns the typed views to the activity's fields. It attaches a text watcher to the
 * nickname field and debounced click listeners to the delete icon, the sign text and the back
 * button, and keeps its own reference to each of those views. Every click is forwarded to the
 * activity's onViewClicked, and every finished edit to afterTextChange. unbind may run once after
 * binding; it nulls the activity fields, detaches the watcher and listeners, and drops the stored
 * views.
 */
package com.taltavia.hoolihomereborn.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class NicknameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks this binding as already released.
   */
  private NicknameActivity target;

  private View viewNickname;

  /**
   * Kept so that unbind removes exactly this watcher instance from the nickname field.
   */
  private TextWatcher nicknameWatcher;

  private View viewNicknameDelete;

  private View viewSign;

  private View viewBack;

  @UiThread
  public NicknameActivity_ViewBinding(NicknameActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NicknameActivity_ViewBinding(final NicknameActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing view id fails with
    // a message pointing at either use; castView then checks that the view is an EditText.
    view = Utils.findRequiredView(source, R.id.et_nickname, "field 'et_nickname' and method 'afterTextChange'");
    target.et_nickname = Utils.castView(view, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    viewNickname = view;
    nicknameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only afterTextChanged forwards to the activity; the other two callbacks do nothing. The
        // Editable is handed over as a CharSequence.
        target.afterTextChange(Utils.castParam(p0, "afterTextChanged", 0, "afterTextChange", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(nicknameWatcher);
    view = Utils.findRequiredView(source, R.id.iv_nickname_delete, "field 'iv_nickname_delete' and method 'onViewClicked'");
    target.iv_nickname_delete = Utils.castView(view, R.id.iv_nickname_delete, "field 'iv_nickname_delete'", ImageView.class);
    viewNicknameDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The user agreement text only fills a field and gets no listener, so no view reference is
    // kept for unbind.
    target.tv_user_agreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onViewClicked'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no activity field, only a click handler, so only this binding's own
    // reference is stored for unbind to clear.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    NicknameActivity target = this.target;
    // A second call stops here instead of dereferencing view references that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_nickname = null;
    target.iv_nickname_delete = null;
    target.tv_user_agreement = null;
    target.tv_sign = null;

    ((TextView) viewNickname).removeTextChangedListener(nicknameWatcher);
    nicknameWatcher = null;
    viewNickname = null;
    viewNicknameDelete.setOnClickListener(null);
    viewNicknameDelete = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
