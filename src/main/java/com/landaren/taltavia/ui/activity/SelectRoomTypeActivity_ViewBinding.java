/*
 * Connects SelectRoomTypeActivity's three check boxes and confirm button to its layout, and sends
 * confirm-button clicks to the activity's no-argument onViewClicked. The check boxes get no
 * listeners here; the activity installs those itself.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class SelectRoomTypeActivity_ViewBinding implements Unbinder {
  private SelectRoomTypeActivity target;

  /**
   * Kept so unbind can detach the confirm button's listener.
   */
  private View view2131296534;

  @UiThread
  public SelectRoomTypeActivity_ViewBinding(SelectRoomTypeActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRoomTypeActivity_ViewBinding(final SelectRoomTypeActivity target, View source) {
    this.target = target;

    View view;
    target.studioRoom = Utils.findRequiredViewAsType(source, R.id.studio_room, "field 'studioRoom'", CheckBox.class);
    target.enSuiteRoom = Utils.findRequiredViewAsType(source, R.id.en_suite_room, "field 'enSuiteRoom'", CheckBox.class);
    target.xbxb = Utils.findRequiredViewAsType(source, R.id.xbxb, "field 'xbxb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    view2131296534 = view;
    // Debounced so rapid repeat taps do not confirm and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRoomTypeActivity target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studioRoom = null;
    target.enSuiteRoom = null;
    target.xbxb = null;
    target.confirmBtn = null;

    view2131296534.setOnClickListener(null);
    view2131296534 = null;
  }
}
