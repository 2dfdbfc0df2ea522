/*
 * Wraps the system date picker dialog. The constructor parses an initial "year-month-day" string
 * into the picker's start date. When the user confirms, the picked date is formatted back into the
 * same zero-padded form and passed to the listener. The listener is read only at confirm time, so
 * it may be set any time after construction.
 */
package com.landaren.taltavia.widget;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;

public class DateSelectPickDialog {
    private DatePickerDialog pickerDialog = null;

    /** 通过接口传递 监听 数据选择 确定按钮的执行事件 */
    public interface OnDataPickClickListener {
        void onConfirmClick(String date);
    }

    public DateSelectPickDialog(Activity context, String date) {
        int[] dates = initDate(date);
        if (pickerDialog == null) {
            pickerDialog = new DatePickerDialog(context,
                    new MyOnDatePickSetListener(), dates[0], dates[1], dates[2]);
        }
    }

    public void show() {
        pickerDialog.show();
    }

    private OnDataPickClickListener onDataPickClickListener;

    class MyOnDatePickSetListener implements DatePickerDialog.OnDateSetListener {

        /**
         * The picker reports a zero-based month; getFormatValueString turns it back into a
         * one-based, two-digit value.
         */
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // 把选择的日期值拼装成字符串格式
            String formatData = year + "-"
                    + getFormatValueString(monthOfYear, true) + "-"
                    + getFormatValueString(dayOfMonth, false);
            if (onDataPickClickListener != null) {
                onDataPickClickListener.onConfirmClick(formatData);
            }
        }
    }

    /** 解析出 date 的 年 月 日,以 int[] 返回 */
    private int[] initDate(String date) {
        String[] mDate = null;
        // Fallback for a string that is empty, has no "-", or splits into fewer than three parts:
        // year 1995, month index 0 (January), day 1.
        int[] mDateValue = new int[] { 1995, 0, 1 };
        if (!TextUtils.isEmpty(date) && date.contains("-")) {
            mDate = date.split("-");
            if (mDate.length >= 3) {
                mDateValue[0] = Integer.parseInt(mDate[0]);
                // DatePickerDialog months are zero-based, so "2020-03-15" becomes {2020, 2, 15}.
                // Non-numeric parts throw NumberFormatException, and any parts after the third are
                // ignored.
                mDateValue[1] = Integer.parseInt(mDate[1]) - 1;
                mDateValue[2] = Integer.parseInt(mDate[2]);
            }
        }
        return mDateValue;
    }

    /**
     * @param isMonth
     *            是否需要 获取 格式:月
     * @return String 适当 格式化的数据
     * */
    private String getFormatValueString(int value, boolean isMonth) {
        // Only the month is shifted back up before padding values below 10. Month 2 gives "03",
        // day 5 gives "05" and day 12 stays "12", so 2020/2/15 becomes "2020-03-15".
        value = isMonth ? value + 1 : value;
        return value < 10 ? "0" + value : String.valueOf(value);
    }



    public void setOnDataPickClickListener(
            OnDataPickClickListener onDataPickClickListener) {
        this.onDataPickClickListener = onDataPickClickListener;
    }


}
