/*
 * Connects the annotated views and click handlers of BuyHouseListActivity. The constructor looks
 * up each required view in a source view, casts it to the field's type and stores it on the
 * activity. unbind later clears those fields. Five views, the no-network layout and the four
 * filter labels, get a debouncing click listener that forwards to onViewClicked. They are also
 * kept in fields of this class so unbind can remove those listeners. The one-argument constructor
 * uses the window's decor view as the source, so it must run after the content view is set.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;

public class BuyHouseListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BuyHouseListActivity target;

  private View view2131297336;

  private View view2131297084;

  private View view2131297079;

  private View view2131297051;

  private View view2131297090;

  @UiThread
  public BuyHouseListActivity_ViewBinding(BuyHouseListActivity target) {
    // Searches the whole window, so every id used below must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyHouseListActivity_ViewBinding(final BuyHouseListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRentListXPullDownView = Utils.findRequiredViewAsType(source, R.id.m_buy_house_list_XPullDownView, "field 'mRentListXPullDownView'", XPullDownView.class);
    // The description names both the field and the handler method, so a missing view reports what
    // depended on it.
    view = Utils.findRequiredView(source, R.id.none_net_layout, "field 'mNoneNetView' and method 'onViewClicked'");
    target.mNoneNetView = Utils.castView(view, R.id.none_net_layout, "field 'mNoneNetView'", LinearLayout.class);
    view2131297336 = view;
    // The debouncing listener drops further clicks arriving before the first is processed, so
    // quick double taps do not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_buy_sortTV, "field 'mSortTV' and method 'onViewClicked'");
    target.mSortTV = Utils.castView(view, R.id.m_buy_sortTV, "field 'mSortTV'", TextView.class);
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_buy_totalPriceTV, "field 'mTotalPriceTV' and method 'onViewClicked'");
    target.mTotalPriceTV = Utils.castView(view, R.id.m_buy_totalPriceTV, "field 'mTotalPriceTV'", TextView.class);
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_buy_houseTypeTV, "field 'mHouseTypeTV' and method 'onViewClicked'");
    target.mHouseTypeTV = Utils.castView(view, R.id.m_buy_houseTypeTV, "field 'mHouseTypeTV'", TextView.class);
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_buy_roomNumTV, "field 'mRoomNumTV' and method 'onViewClicked'");
    target.mRoomNumTV = Utils.castView(view, R.id.m_buy_roomNumTV, "field 'mRoomNumTV'", TextView.class);
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image views have no click handlers, so they are not kept in fields of this class.
    target.mBuySortImg = Utils.findRequiredViewAsType(source, R.id.m_buy_sortImg, "field 'mBuySortImg'", ImageView.class);
    target.mBuyTotalImg = Utils.findRequiredViewAsType(source, R.id.m_buy_total_img, "field 'mBuyTotalImg'", ImageView.class);
    target.mBuyTypeImg = Utils.findRequiredViewAsType(source, R.id.m_buy_type_img, "field 'mBuyTypeImg'", ImageView.class);
    target.mBuyRoomNumImg = Utils.findRequiredViewAsType(source, R.id.m_buy_roomNum_img, "field 'mBuyRoomNumImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyHouseListActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRentListXPullDownView = null;
    target.mNoneNetView = null;
    target.mSortTV = null;
    target.mTotalPriceTV = null;
    target.mHouseTypeTV = null;
    target.mRoomNumTV = null;
    target.mBuySortImg = null;
    target.mBuyTotalImg = null;
    target.mBuyTypeImg = null;
    target.mBuyRoomNumImg = null;

    // Removing the listeners drops the views' reference to the activity held through the anonymous
    // listeners.
    view2131297336.setOnClickListener(null);
    view2131297336 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
  }
}
