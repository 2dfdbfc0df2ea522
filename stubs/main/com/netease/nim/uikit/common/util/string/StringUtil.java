// Stand-in for the NetEase NIM UIKit module (not served): only the members this app calls.
package com.netease.nim.uikit.common.util.string;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

public class StringUtil {
    private static final int NUM_TEXT_SIZE_SP = 20;

    /** strAll with numStr in larger type; "" when either is empty or numStr is not in strAll. */
    public static CharSequence getNumStr(String numStr, String strAll) {
        if (TextUtils.isEmpty(strAll) || TextUtils.isEmpty(numStr) || !strAll.contains(numStr)) {
            return "";
        }
        int start = strAll.indexOf(numStr);
        return larger(strAll, start, start + numStr.length());
    }

    /** strAll with the part between a leading unit and a trailing unit text in larger type. */
    public static CharSequence getOtherStr(String unit, String unitText, String strAll) {
        if (TextUtils.isEmpty(strAll)) {
            return "";
        }
        int start = !TextUtils.isEmpty(unit) && strAll.startsWith(unit) ? unit.length() : 0;
        int end = !TextUtils.isEmpty(unitText) && strAll.endsWith(unitText) ? strAll.length() - unitText.length() : strAll.length();
        return end > start ? larger(strAll, start, end) : strAll;
    }

    private static CharSequence larger(String text, int start, int end) {
        SpannableString result = new SpannableString(text);
        result.setSpan(new AbsoluteSizeSpan(NUM_TEXT_SIZE_SP, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }
}
