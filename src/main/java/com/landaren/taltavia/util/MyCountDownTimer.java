/*
 * Counts down a given number of seconds and, once a second, writes the remaining time into a
 * TextView. The text is a prefix followed by zero-padded days, hours, minutes and seconds, each
 * with a unit label from string resources. When the count ends it calls the optional finish
 * listener. Ticks begin only after the inherited start() is called.
 */
package com.landaren.taltavia.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.norderen.library.base.BaseApplication;

public class MyCountDownTimer extends CountDownTimer {

    public interface OnCountDownFinishLinstener{
        void onFinish();
    }
    private String countDownStr;
    private TextView tv;
    private OnCountDownFinishLinstener onListener;

    public MyCountDownTimer(long millisInFuture,String countDownStr, TextView tv,OnCountDownFinishLinstener onListener) {
        // The first argument is in seconds, so it is scaled to milliseconds, and ticks are
        // requested every 1000 ms.
        super(millisInFuture*1000, 1000);

        this.countDownStr = countDownStr;
        this.tv = tv;
        this.onListener = onListener;
    }


    @Override
    public void onFinish() {
        // Without a listener the finish passes silently, and the TextView keeps whatever the last
        // tick wrote.
        if (onListener!=null){
            onListener.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //换算成天、小时、分钟、秒输出
        long day=millisUntilFinished/(24*60*60*1000);
        // Each unit is taken from what remains after the larger units. For example, 90,061,000 ms
        // gives day 1 (86,400,000), then hour 1 from the remaining 3,661,000, then min 1 from
        // 61,000, then s 1.
        long hour=(millisUntilFinished-day*24*60*60*1000)/(60*60*1000);
        long min = ((millisUntilFinished-day*24*60*60*1000 - hour * (60 * 60 * 1000)) / (60 * 1000));
        long s = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * (60 * 60 * 1000) - min * (60 * 1000)) / 1000;
        if (s >= 60) {
            s = s % 60;
            min = min + s / 60;
        }
        if (min >= 60) {
            min = min % 60;
            hour = hour + min / 60;
        }
        String sd = null;
        // Values under 10 get a leading zero. A count of 100 or more days shows three digits.
        if (day < 10) {
            sd = "0" + String.valueOf(day);
        }else{
            sd = String.valueOf(day);
        }
        String sh = null;
        if (hour < 10) {
            sh = "0" + String.valueOf(hour);
        }else{
            sh = String.valueOf(hour);
        }
        String sm = null;
        if (min < 10) {
            sm = "0" + String.valueOf(min);
        }else{
            sm = String.valueOf(min);
        }
        String ss = null;
        if (s < 10) {
            ss = "0" + String.valueOf(s);
        }else{
            ss = String.valueOf(s);
        }
        // The day, hour, minute and second labels are fetched through BaseApplication's context,
        // so that context must be available whenever a tick runs.
        String codeText= StringUtils.linkString(countDownStr,sd,BaseApplication.getContext().getString(R.string.day),sh,BaseApplication.getContext().getString(R.string.hour),sm,BaseApplication.getContext().getString(R.string.minute),ss,BaseApplication.getContext().getString(R.string.second));
        tv.setText(codeText);
    }
}
