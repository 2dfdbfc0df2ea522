/*
 * Connects StrategyFragment to its inflated layout: the constructor looks up each bound view by
 * id, stores it in the fragment's fields, and routes clicks on the two "more" links to the
 * fragment's onClick through DebouncingOnClickListener. unbind reverses this by clearing those
 * fields and click listeners; it works once, and a second call throws IllegalStateException.
 */
package com.landaren.taltavia.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.TipView;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;

public class StrategyFragment_ViewBinding implements Unbinder {
  private StrategyFragment target;

  /**
   * Kept so unbind can remove the click listeners after the fragment fields are cleared.
   */
  private View moreLifeView;
  private View moreStrategyView;

  @UiThread
  public StrategyFragment_ViewBinding(final StrategyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error message.
    target.hotRecommend = Utils.findRequiredViewAsType(source, R.id.hot_recommend, "field 'hotRecommend'", TextView.class);
    target.hotRecommendRecyclerview = Utils.findRequiredViewAsType(source, R.id.hot_recommend_recyclerview, "field 'hotRecommendRecyclerview'", RecyclerView.class);
    target.companyNews = Utils.findRequiredViewAsType(source, R.id.company_news, "field 'companyNews'", TextView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marquee_text, "field 'marqueeText'", TipView.class);
    target.abroadLifeText = Utils.findRequiredViewAsType(source, R.id.abroad_life_text, "field 'abroadLifeText'", TextView.class);
    View view;
    // more_life is fetched once and used for both the field and the listener, so lookup and cast
    // are done as two steps here.
    view = Utils.findRequiredView(source, R.id.more_life, "field 'moreLife' and method 'onClick'");
    target.moreLife = Utils.castView(view, R.id.more_life, "field 'moreLife'", TextView.class);
    moreLifeView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens only one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lifeRecyclerview = Utils.findRequiredViewAsType(source, R.id.life_recyclerview, "field 'lifeRecyclerview'", RecyclerView.class);
    target.applyStrategyText = Utils.findRequiredViewAsType(source, R.id.apply_strategy_text, "field 'applyStrategyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_strategy, "field 'moreStrategy' and method 'onClick'");
    target.moreStrategy = Utils.castView(view, R.id.more_strategy, "field 'moreStrategy'", TextView.class);
    moreStrategyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.strategyRecyclerview = Utils.findRequiredViewAsType(source, R.id.strategy_recyclerview, "field 'strategyRecyclerview'", RecyclerView.class);
    target.refreshXpulldown = Utils.findRequiredViewAsType(source, R.id.refresh_xpulldown, "field 'refreshXpulldown'", XPullDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyFragment target = this.target;
    // A null target marks the bindings as already cleared, which makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotRecommend = null;
    target.hotRecommendRecyclerview = null;
    target.companyNews = null;
    target.marqueeText = null;
    target.abroadLifeText = null;
    target.moreLife = null;
    target.lifeRecyclerview = null;
    target.applyStrategyText = null;
    target.moreStrategy = null;
    target.strategyRecyclerview = null;
    target.refreshXpulldown = null;

    // Removing the listeners drops their reference to the fragment held by the views.
    moreLifeView.setOnClickListener(null);
    moreLifeView = null;
    moreStrategyView.setOnClickListener(null);
    moreStrategyView = null;
  }
}
