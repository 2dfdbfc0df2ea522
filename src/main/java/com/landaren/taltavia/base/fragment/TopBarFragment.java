/*
 * Once the activity exists, builds a top bar above the fragment's window view and then lets the
 * subclass configure it. onActivityCreated first lets the parent locate windowView, then inserts
 * the bar and a colored strip at the top, registers a left item whose click finishes the activity,
 * and finally calls initTitleBar. The protected helpers wrap images or text in views and forward
 * them to the shared topBarView, so they work only after the bar has been added.
 */
package com.landaren.taltavia.base.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;
import com.landaren.taltavia.widget.bar.TopBarView.OnTopBarItemClickListener;

public abstract class TopBarFragment extends WindowFragment {
	
	/**
	 * Null until addTopBar runs, so any helper called before onActivityCreated throws
	 * NullPointerException.
	 */
	private TopBarView topBarView;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The parent call must come first, because it assigns the windowView that addTopBar
		// inserts into.
		super.onActivityCreated(savedInstanceState);
		
		addTopBar();
		
		// Runs after the bar and its left item exist, so the subclass can call the title and item
		// helpers from here.
		initTitleBar();
	}
	
	private void addTopBar() {
		topBarView = new TopBarView(mActivity);
		topBarView.setId(R.id.base_top_bar_id);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.base_top_bar_height));
		topBarView.setLayoutParams(layoutParams);
		// Index 0 places the bar above every child already in the window view; the strip added at
		// index 1 then sits directly under it.
		windowView.addView(topBarView, 0);
		
		View itemView = new View(mActivity);
		LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.base_item_height));
		itemView.setLayoutParams(itemParams);
		itemView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.base_item_color));
		windowView.addView(itemView, 1);
		
		addLeftItemView(new OnTopBarItemClickListener() {
			
				@Override
				public void onItemClick(TopBarItemView itemView) {
					// Skips finishing when the fragment is no longer attached to its activity at
					// click time.
					if (isAdded())
						mActivity.finish();
				}
			});
	}
	
	protected void addTitleItemView(View view) {
		topBarView.addTitleItem(view);
	}
	
	protected void addLeftItemView(OnTopBarItemClickListener itemClickListener) {
		topBarView.addLeftItem(itemClickListener);
	}
	
	/**
	 * Wraps the image resource in an ImageView and delegates to the view-based overload.
	 */
	protected void addLeftItemView(int imgId, OnTopBarItemClickListener itemClickListener) {
		ImageView imageView = new ImageView(mActivity);
		imageView.setImageResource(imgId);
		addLeftItemView(imageView, itemClickListener);
	}
	
	protected void addLeftItemView(View view, OnTopBarItemClickListener itemClickListener) {
		topBarView.addLeftItem(view, itemClickListener);
	}
	
	protected void showLeftItemView(boolean isShow) {
		topBarView.showLeftItem(isShow);
	}
	
	protected void addRightItemView(View view, OnTopBarItemClickListener itemClickListener) {
		topBarView.addRightItem(view, itemClickListener);
	}
	
	protected void addRightItemView(int resId, String label, OnTopBarItemClickListener itemClickListener) {
		Drawable drawable = ContextCompat.getDrawable(mActivity, resId);
		// setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
		// minimum size.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		TextView textView = new TextView(mActivity);
		textView.setTextColor(Color.BLACK);
		// getDimension already returns pixels, so the unit is PX to avoid scaling the size a
		// second time.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.norderen_15dp));
		textView.setText(label);
		textView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.norderen_10dp));
		textView.setCompoundDrawables(drawable, null, null, null);
		topBarView.addRightItem(textView, itemClickListener);
	}
	
	protected void addRightItemView(String label, OnTopBarItemClickListener itemClickListener) {
		// Uses black text at the 15dp dimension.
		addRightItemView(label, Color.BLACK, getResources().getDimension(R.dimen.norderen_15dp), itemClickListener);
	}
	
	protected void addRightItemView(String label, int color, float textSize, OnTopBarItemClickListener itemClickListener) {
		TextView textView = new TextView(mActivity);
		textView.setTextColor(color);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		textView.setText(label);
		topBarView.addRightItem(textView, itemClickListener);
	}
	
	protected void addRightItemView(int drawableId, OnTopBarItemClickListener itemClickListener) {
		ImageView imageView = new ImageView(mActivity);
		imageView.setImageResource(drawableId);
		topBarView.addRightItem(imageView, itemClickListener);
	}
	
	protected void showRightItemView(boolean isShow) {
		topBarView.showRightItem(isShow);
	}

	protected void setTitle(String title) {
		setTitle(title, Color.BLACK, getResources().getDimension(R.dimen.base_title_bar_text_size));
	}
	
	protected void setTitle(String title, int color, float textSize) {
		topBarView.setTitle(title, color, textSize);
	}
	
	/**
	 * Expects a View visibility constant such as View.GONE.
	 */
	protected void setTopBarVisibility(int visible) {
		topBarView.setVisibility(visible);
	}

	/**
	 * Called once from onActivityCreated, after the bar exists; subclasses set the title and add
	 * items here.
	 */
	protected abstract void initTitleBar();
}
