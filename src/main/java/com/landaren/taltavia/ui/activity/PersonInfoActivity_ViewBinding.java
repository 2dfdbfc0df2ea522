/*
 * Binds PersonInfoActivity's view fields by resource id and attaches click listeners to the five
 * editable rows; each listener forwards to onViewClicked. The binder keeps the target and the
 * clickable views so that unbind can null every field and detach each listener. unbind must be
 * called at most once, because a second call throws.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.CircleImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PersonInfoActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewHeadeLayout;
  private View viewNicknameLayout;
  private View viewSexLayout;
  private View viewBirthLayout;
  private View viewSignLayout;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the window's decor view as the root to search, so any view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type. The
    // quoted description is used only in that error message.
    target.mInfoHeadImg = Utils.findRequiredViewAsType(source, R.id.m_info_head_img, "field 'mInfoHeadImg'", CircleImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m_info_heade_layout, "field 'mInfoHeadeLayout' and method 'onViewClicked'");
    target.mInfoHeadeLayout = Utils.castView(view, R.id.m_info_heade_layout, "field 'mInfoHeadeLayout'", LinearLayout.class);
    viewHeadeLayout = view;
    // A debouncing listener ignores further clicks until it resets, so a fast double tap does not
    // open two dialogs or two editors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInfoNicknameTv = Utils.findRequiredViewAsType(source, R.id.m_info_nickname_tv, "field 'mInfoNicknameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_info_nickname_layout, "field 'mInfoNicknameLayout' and method 'onViewClicked'");
    target.mInfoNicknameLayout = Utils.castView(view, R.id.m_info_nickname_layout, "field 'mInfoNicknameLayout'", LinearLayout.class);
    viewNicknameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInfoSexTv = Utils.findRequiredViewAsType(source, R.id.m_info_sex_tv, "field 'mInfoSexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_info_sex_layout, "field 'mInfoSexLayout' and method 'onViewClicked'");
    target.mInfoSexLayout = Utils.castView(view, R.id.m_info_sex_layout, "field 'mInfoSexLayout'", LinearLayout.class);
    viewSexLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInfoBirthTv = Utils.findRequiredViewAsType(source, R.id.m_info_birth_tv, "field 'mInfoBirthTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_info_birth_layout, "field 'mInfoBirthLayout' and method 'onViewClicked'");
    target.mInfoBirthLayout = Utils.castView(view, R.id.m_info_birth_layout, "field 'mInfoBirthLayout'", LinearLayout.class);
    viewBirthLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInfoAreTv = Utils.findRequiredViewAsType(source, R.id.m_info_are_tv, "field 'mInfoAreTv'", TextView.class);
    target.mInfoSignTv = Utils.findRequiredViewAsType(source, R.id.m_info_sign_tv, "field 'mInfoSignTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_info_sign_layout, "field 'mInfoSignLayout' and method 'onViewClicked'");
    target.mInfoSignLayout = Utils.castView(view, R.id.m_info_sign_layout, "field 'mInfoSignLayout'", LinearLayout.class);
    viewSignLayout = view;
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
    PersonInfoActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields that are already null and
    // call setOnClickListener on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoHeadImg = null;
    target.arrow = null;
    target.mInfoHeadeLayout = null;
    target.mInfoNicknameTv = null;
    target.mInfoNicknameLayout = null;
    target.mInfoSexTv = null;
    target.mInfoSexLayout = null;
    target.mInfoBirthTv = null;
    target.mInfoBirthLayout = null;
    target.mInfoAreTv = null;
    target.mInfoSignTv = null;
    target.mInfoSignLayout = null;

    // Detaching each listener drops the row's reference back to the activity through target.
    viewHeadeLayout.setOnClickListener(null);
    viewHeadeLayout = null;
    viewNicknameLayout.setOnClickListener(null);
    viewNicknameLayout = null;
    viewSexLayout.setOnClickListener(null);
    viewSexLayout = null;
    viewBirthLayout.setOnClickListener(null);
    viewBirthLayout = null;
    viewSignLayout.setOnClickListener(null);
    viewSignLayout = null;
  }
}
