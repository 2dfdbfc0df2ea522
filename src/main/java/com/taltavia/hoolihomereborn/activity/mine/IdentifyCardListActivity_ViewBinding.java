/*
 * Binds IdentifyCardListActivity's recycler_card field to the view with that id, taken from the
 * activity's decor view or from a given source view. unbind nulls the field and throws if the
 * bindings were already cleared.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class IdentifyCardListActivity_ViewBinding implements Unbinder {
  private IdentifyCardListActivity target;

  @UiThread
  public IdentifyCardListActivity_ViewBinding(IdentifyCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyCardListActivity_ViewBinding(IdentifyCardListActivity target, View source) {
    this.target = target;

    target.recycler_card = Utils.findRequiredViewAsType(source, R.id.recycler_card, "field 'recycler_card'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyCardListActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_card = null;
  }
}
