/*
 * Builds a bottom-sheet dialog from the layout_product_bottom_dialog layout. setTitle stores the
 * text, and build creates the dialog and fills it through createContentView at full width and
 * wrapped height. The layout's two buttons each only dismiss the dialog. build must run before
 * either button is clicked, because both handlers use the dialog field that build assigns.
 */
package com.taltavia.hoolihomereborn.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ProductBottomSheet extends QMUIBottomSheet {

    public ProductBottomSheet(Context context) {
        super(context);
    }

    public static class Builder<T> {
        private Context context;
        private String title;
        private QMUIBottomSheet dialog;
        private int itemIndex = -1;
        private View.OnClickListener clickListener = null;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder<T> setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Returns a TextView with the drawable above the text and itemData stored as its tag. The
         * bounds are set to the drawable's intrinsic size because setCompoundDrawablesRelative
         * draws with whatever bounds the drawable already has. A null drawable throws at
         * setBounds.
         */
        public View createItemView(Drawable drawable, String title, Object itemData) {
            TextView textView = new TextView(context);
            textView.setCompoundDrawablePadding(QMUIDisplayHelper.dp2px(context, 5));
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            textView.setCompoundDrawablesRelative(null, drawable, null, null);
            textView.setText(title);
            textView.setTag(itemData);
            return textView;
        }

        public QMUIBottomSheet build() {
            dialog = new QMUIBottomSheet(context);
            View contentView = createContentView();
            dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return dialog;
        }

        private View createContentView() {
            // The layout's root must be a LinearLayout or the cast throws. A subclass that
            // overrides getLayoutId must still supply tv_title, tv_enter and tv_submit.
            LinearLayout rootView = (LinearLayout) View.inflate(context, getLayoutId(), null);
            TextView titleView = rootView.findViewById(R.id.tv_title);
            titleView.setText(title);
            QMUIRoundButton tvEnter = rootView.findViewById(R.id.tv_enter);
            tvEnter.setOnClickListener(this::onEnterClick);
            QMUIRoundButton tvSubmit = rootView.findViewById(R.id.tv_submit);
            tvSubmit.setOnClickListener(this::onSubmitClick);
            return rootView;
        }

        private void onEnterClick(View view) {
            dialog.dismiss();
        }

        private void onSubmitClick(View view) {
            dialog.dismiss();
        }

        protected int getLayoutId() {
            return R.layout.layout_product_bottom_dialog;
        }
    }

}
