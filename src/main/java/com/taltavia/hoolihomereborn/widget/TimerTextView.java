/*
 * Text view used as a resend button for a verification code. startCountdown disables and greys the
 * view, then shows a 60-second count that updates once a second on the main thread. resetToIdle
 * restores the enabled label and its color. The countdown is a single RxJava subscription held in
 * countdown, which startCountdown, stopCountdown and resetToIdle all dispose.
 */
package com.taltavia.hoolihomereborn.widget;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.landaren.taltavia.R;

import java.util.concurrent.TimeUnit;

/**
 * 计时文本
 */

public class TimerTextView extends AppCompatTextView {

	private Disposable countdown;
	private Long initial = 10L;

	public TimerTextView(Context context) { super(context); }

	public TimerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Any previous countdown is passed to dispose() before the field is replaced. The button stays
	 * disabled until resetToIdle runs.
	 */
	public void startCountdown() {
		if (countdown != null) { countdown.dispose(); }
		initial = 60L;
		setText(String.format(getContext().getString(R.string.timer), initial));
		setTextColor(Color.parseColor("#DDDDDD"));
		setEnabled(false);

		// interval emits 0, 1, 2 and so on, one second apart. With initial at 60, the first tick
		// shows 59, the tick with value 58 shows 1, and the tick with value 59 calls resetToIdle.
		countdown = Flowable.interval(1L, TimeUnit.SECONDS)
			.doOnNext(new Consumer() {
				@Override
				public void accept(@NonNull Object o) throws Exception {
					tick((Long) o); }
				public void tick(@NonNull Long along) throws Exception {}
			})
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(new Consumer() {
				@Override
				public void accept(@NonNull Object o) throws Exception {
					tick((Long) o); }
				public void tick(@NonNull Long along) throws Exception {
					if ((initial - along - 1) > 0) {
						setText(String.format(getContext().getString(R.string.timer), initial - along - 1));
					} else {
						resetToIdle();
					}
				}
			});
	}

	public void stopCountdown() {
		if (countdown != null) { countdown.dispose(); }
	}

	public void resetToIdle() {
		if (countdown != null) { countdown.dispose(); }
		setText("获取验证码");
		setTextColor(Color.parseColor("#FF523D"));
		setEnabled(true);
	}

}
