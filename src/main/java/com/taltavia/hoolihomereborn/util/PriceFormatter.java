package com.taltavia.hoolihomereborn.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Shows a price or coupon text with its amount stressed. The text is given whole; symbol and
 * amount are the pieces of it to style: the symbol smaller, the amount large and bold, both in
 * the accent colour (grey for a coupon that can no longer be used). Pieces missing from the text
 * stay plain. Example: "$900/month" with "$" and "900".
 */
public class PriceFormatter {

    private static final int ACCENT = Color.parseColor("#FF523D");
    private static final int OFFLINE = Color.parseColor("#BBBBBB");

    public static void formatPrice(TextView view, String text, String symbol, String amount) {
        style(view, text, symbol, amount, ACCENT);
    }

    public static void setPrice(TextView view, String text, String symbol, String amount) {
        style(view, text, symbol, amount, ACCENT);
    }

    public static void formatCoupon(TextView view, String text, String symbol, String amount) {
        style(view, text, symbol, amount, ACCENT);
    }

    public static void formatCouponOffline(TextView view, String text, String symbol, String amount) {
        style(view, text, symbol, amount, OFFLINE);
    }

    private static void style(TextView view, String text, String symbol, String amount, int color) {
        if (text == null) {
            view.setText(null);
            return;
        }
        SpannableString span = new SpannableString(text);
        int from = 0;
        if (!TextUtils.isEmpty(symbol)) {
            int start = text.indexOf(symbol);
            if (start >= 0) {
                int end = start + symbol.length();
                span.setSpan(new RelativeSizeSpan(0.8f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = end;
            }
        }
        if (!TextUtils.isEmpty(amount)) {
            int start = text.indexOf(amount, from);
            if (start < 0) {
                start = text.indexOf(amount);
            }
            if (start >= 0) {
                int end = start + amount.length();
                span.setSpan(new RelativeSizeSpan(1.4f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(span);
    }
}
