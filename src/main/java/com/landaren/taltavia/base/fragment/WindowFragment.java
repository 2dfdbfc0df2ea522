/*
 * Finds the WindowView in the fragment's layout once the activity is created and exposes show and
 * hide calls for its network-error, no-data and content states. Every call forwards only when
 * windowView is exactly a WindowView, not a subclass, and otherwise does nothing.
 */
package com.landaren.taltavia.base.fragment;

import android.os.Bundle;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.WindowView;
import com.landaren.taltavia.widget.WindowView.OnNetworkExceptionListener;

public abstract class WindowFragment extends BaseFragment {
	
	protected WindowView windowView;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Needs the fragment's layout to contain base_window_view_id; the cast fails if that id
		// belongs to a different view type.
		windowView = (WindowView) getView().findViewById(R.id.base_window_view_id);
	}
	
	/*--------------------------------------------------网络异常--------------------------------------------------*/
	protected void showNetworkExceptionView(OnNetworkExceptionListener networkExceptionListener) {
		// An exact class comparison, unlike instanceof, skips subclasses of WindowView.
		if (windowView.getClass() == WindowView.class)
			windowView.showNetworkExceptionView(networkExceptionListener);
	}
	
	protected void hideNetworkExceptionView() {
		if (windowView.getClass() == WindowView.class)
			windowView.hideNetworkExceptionView();
	}
	
	/*--------------------------------------------------没有数据--------------------------------------------------*/
	protected void showNoDataView() {
		if (windowView.getClass() == WindowView.class)
			windowView.showNoDataView();
	}
	
	protected void hideNoDataView() {
		if (windowView.getClass() == WindowView.class)
			windowView.hideNoDataView();
	}
	
	/*--------------------------------------------------显示内容--------------------------------------------------*/
	protected void showContentView() {
		if (windowView.getClass() == WindowView.class)
			windowView.showContentView();
	}
	
	protected void hideContentView() {
		if (windowView.getClass() == WindowView.class)
			windowView.hideContentView();
	}
}
