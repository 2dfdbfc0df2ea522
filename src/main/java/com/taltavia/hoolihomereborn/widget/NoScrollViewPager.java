/*
 * ViewPager whose swipe paging is controlled by one flag set through setScroll. scrollEnabled
 * starts false, so swiping between pages is off until setScroll(true) is called.
 */
package com.taltavia.hoolihomereborn.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止左右滚动的ViewPager
 *
 */

public class NoScrollViewPager extends ViewPager {
	
	private boolean scrollEnabled;

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public NoScrollViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// 事件分发，不用处理，直接交给父类即可
		return super.dispatchTouchEvent(event);
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning false when swiping is off lets touches go on to the page's child views instead
		// of being taken by the pager as a drag.
		if (scrollEnabled) {
			return super.onInterceptTouchEvent(event);
		} else {
			return false;
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    //消耗掉滑动事件，不再向上传递
		if (scrollEnabled) {
			return super.onTouchEvent(event);
		} else {
			return true;
		}
	}

	public void setScroll(boolean scroll) {
		this.scrollEnabled = scroll;
	}

}
