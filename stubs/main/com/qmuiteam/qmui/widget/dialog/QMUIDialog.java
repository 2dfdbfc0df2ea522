// Stand-in for QMUI Android 1.x (not served): only the members this app calls.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
    }

    public QMUIDialog(Context context, int styleRes) {
        super(context, styleRes);
    }

    /** A dialog with a title, a message and a row of action buttons, built in code. */
    public static class MessageDialogBuilder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private final List<QMUIDialogAction> actions = new ArrayList<>();
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /** Actions keep the order they are added in; that order is the index passed to the listener. */
        public MessageDialogBuilder addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            actions.add(new QMUIDialogAction(text, listener));
            return this;
        }

        public MessageDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MessageDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public QMUIDialog create() {
            // Style 0 gives the context's default dialog theme, where QMUI's create() applies its
            // own dialog style.
            return create(0);
        }

        /** styleRes 0 takes the context's default dialog theme. */
        public QMUIDialog create(int styleRes) {
            QMUIDialog dialog = new QMUIDialog(context, styleRes);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int pad = QMUIDialogAction.dp(context, 20);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setMinimumWidth(QMUIDialogAction.dp(context, 280));
            root.setPadding(pad, pad, pad, pad / 2);
            if (title != null && title.length() > 0) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                titleView.setTextColor(Color.BLACK);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setPadding(0, 0, 0, pad / 2);
                root.addView(titleView);
            }
            if (message != null && message.length() > 0) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                messageView.setTextColor(Color.parseColor("#FF666666"));
                root.addView(messageView);
            }
            if (!actions.isEmpty()) {
                LinearLayout actionRow = new LinearLayout(context);
                actionRow.setOrientation(LinearLayout.HORIZONTAL);
                actionRow.setGravity(Gravity.END);
                actionRow.setPadding(0, pad / 2, 0, 0);
                for (int i = 0; i < actions.size(); i++) {
                    actionRow.addView(actions.get(i).buildActionView(context, dialog, i));
                }
                root.addView(actionRow, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
