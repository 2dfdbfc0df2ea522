/*
 * Builds and shows the study-apartment screens' AlertDialogs and pickers; each result reaches the
 * caller through one of the nested callback interfaces, called from the dialog's click listener.
 * Every method except createLoadingDialog shows its dialog at once; the loading dialog is returned
 * unshown for the caller to show and dismiss. Three methods only delegate to another one.
 */
package utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.norderen.library.base.activity.AgreementWebView;
import com.norderen.library.bean.MobileFixBean;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The dialogs of the study-apartment screens.
 */
public class DialogUtils {

    /**
     * Exactly one of the two is called, from the agree or disagree button; the dialog cannot be
     * closed any other way.
     */
    public interface AgreementCallback {
        void onAgree();

        void cancel();
    }

    /**
     * showChoiceDialog calls one method per tap and passes back the text of the row tapped; the
     * cancel button calls neither.
     */
    public interface OptionCallback {
        void onFirstOption(String firstText);

        void onSecondOption(String secondText);
    }

    public interface DateCallback {
        void onDateSelected(String date);
    }

    public interface MobileFixCallback {
        void onSelected(String prefixId, String prefix);
    }

    /** A spinner on a clear background; Back does not close it. */
    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // getWindow can be null, so the clear background is set only when a window exists; it
        // leaves just the spinner visible.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /** First-launch agreement: the underlined name opens the agreement page. */
    public static void showAgreementDialog(Context context, AgreementCallback callback) {
        String name = "《用户协议和隐私政策》";
        String text = "欢迎使用！请您仔细阅读" + name + "，同意后开始使用我们的服务。";
        SpannableString message = new SpannableString(text);
        // indexOf finds the name inside the text built from it, so the span covers exactly the
        // name's characters.
        int start = text.indexOf(name);
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementWebView.start(context, context.getString(R.string.title_user_agreement_text),
                        context.getString(R.string.user_agreement_url));
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = new TextView(context);
        int padding = DensityUtils.dp2px(20);
        textView.setPadding(padding, padding, padding, 0);
        textView.setText(message);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        new AlertDialog.Builder(context)
                .setTitle("用户协议和隐私政策")
                .setView(textView)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> callback.onAgree())
                .setNegativeButton("不同意", (dialog, which) -> callback.cancel())
                .show();
    }

    public static void showChoiceDialog(Context context, String firstText, String secondText, OptionCallback callback) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{firstText, secondText}, (dialog, which) -> {
                    // which is the tapped row, 0 or 1, so any row but the first goes to the second
                    // option.
                    if (which == 0) {
                        callback.onFirstOption(firstText);
                    } else {
                        callback.onSecondOption(secondText);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * A date as yyyy-MM-dd. past: only dates up to today (a birthday); otherwise only dates from
     * today on (a move-in date).
     */
    public static void showDatePicker(Context context, boolean past, DateCallback callback) {
        Calendar today = Calendar.getInstance();
        // DatePicker months are 0-based, hence month + 1; Locale.US keeps the digits ASCII, e.g.
        // month index 0 and day 5 give -01-05.
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) ->
                callback.onDateSelected(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        if (past) {
            // Today's current time is the upper bound, so today itself stays selectable.
            dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
        } else {
            // The lower bound sits one second before now, so today is still in range.
            dialog.getDatePicker().setMinDate(today.getTimeInMillis() - 1000);
        }
        dialog.show();
    }

    public static void showTimePicker(Context context, boolean past, DateCallback callback) {
        // Shows the same date picker and reports a yyyy-MM-dd date; no time is picked.
        showDatePicker(context, past, callback);
    }

    public static void showDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("知道了", null)
                .show();
    }

    /** Lists "name +prefix" rows; the callback gets the row's id and its prefix digits. */
    public static void showMobileFixDialog(Context context, String title, List<MobileFixBean.DataBean.ListBean> list, MobileFixCallback callback) {
        String[] items = new String[list.size()];
        for (int i = 0; i < items.length; i++) {
            // Row text is name, space, plus sign and prefix: name X with prefix 12 gives "X +12".
            items[i] = list.get(i).getName() + " +" + list.get(i).getMobilePrefix();
        }
        // which indexes the same list the rows were built from, so the list must not change while
        // the dialog is open.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, (dialog, which) -> callback.onSelected(
                        String.valueOf(list.get(which).getId()), list.get(which).getMobilePrefix()))
                .setNegativeButton("取消", null)
                .show();
    }

    public static void showOptionPicker(Context context, String title, List<MobileFixBean.DataBean.ListBean> list, MobileFixCallback callback) {
        // Same dialog as showMobileFixDialog under another name.
        showMobileFixDialog(context, title, list, callback);
    }

    public static void showSelectDialog(Context context, String title, List<MobileFixBean.DataBean.ListBean> list, MobileFixCallback callback) {
        showMobileFixDialog(context, title, list, callback);
    }
}
