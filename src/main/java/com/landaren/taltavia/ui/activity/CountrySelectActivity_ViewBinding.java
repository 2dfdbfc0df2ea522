/*
 * Binds the country list: the RecyclerView with id country_RecyclerView is stored in the activity,
 * and unbind clears that field again.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;

public class CountrySelectActivity_ViewBinding implements Unbinder {
  private CountrySelectActivity target;

  @UiThread
  public CountrySelectActivity_ViewBinding(CountrySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountrySelectActivity_ViewBinding(CountrySelectActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView; no click handlers are
    // bound, so unbind has no listeners to remove.
    target.countryRecyclerView = Utils.findRequiredViewAsType(source, R.id.country_RecyclerView, "field 'countryRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountrySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryRecyclerView = null;
  }
}
