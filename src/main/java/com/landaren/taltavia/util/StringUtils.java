/*
 * Holds static text helpers for input checks, masking and width conversion, plus builders that
 * style parts of a string with spans. The validators are regex checks; checkMobileNum also depends
 * on the login_country flag that SPCacheUtil stores. The FormatString and getNumStr families find
 * a character range and attach color, size or click spans, sizing text through the nested
 * MyTextSizeCharacterStyle. CustomClickSpan forwards taps to a SpannableListener, and the
 * FormatString methods set LinkMovementMethod so taps reach it.
 */
package com.landaren.taltavia.util;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.norderen.library.base.BaseApplication;
import com.landaren.taltavia.confing.Const;
import com.netease.nim.uikit.NimUIKit;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {
    public static boolean isNull(String str) {
        // Also treats the literal text "null" as empty after trimming, so " null " gives true, as
        // do "" and "   ".
        return str == null || str.trim().equals("") || str.trim().equals("null");
    }

    public static boolean checkPwd(String pass) {
        // Needs 8 or more ASCII letters or digits and nothing else, and not all of one kind:
        // "abcd1234" passes, while "12345678" and "abcdefgh" fail.
        String passReg = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,}$";
        return pass.matches(passReg);
    }

    public static boolean hasOnlyNum(String pass) {
        // The * quantifier lets the empty string pass as well.
        String passReg = "^[0-9]*$";
        return pass.matches(passReg);
    }

    public static boolean checkMobileNum(String pass) {
        // A missing flag defaults to true, so the 11-digit rule applies until setLoginCountry
        // stores false.
        if (Const.SP.getBoolean("login_country", true)) {
            //中国大陆11位手机号
            String passReg = "^1\\d{10}$";
            return pass.matches(passReg);
        } else {
            //非大陆地区就不校验
            return true;
        }
    }

    public static boolean checkContainNum(String num) {
        String passReg = "[0-9]*";
        // Gives true unless the whole string is digits, e.g. "12a" gives true and "123" gives
        // false. An empty string matches [0-9]* and gives false.
        return !num.matches(passReg);
    }

    public static boolean checkEmail(String email) {
        String passReg = "[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";
        // matches() requires the whole string to fit: dot-separated local parts, then @, then one
        // or more dotted domain labels.
        return email.matches(passReg);
    }

    public static boolean checkEnglish(String english) {
        String passReg = "[\\u4e00-\\u9fa5]+";
        // Gives false only when every character is in the CJK range 4E00 to 9FA5, so mixed text
        // such as "ab中" gives true.
        return !english.matches(passReg);
    }

    /**
     * 手机号加**
     */
    public static String getProtectedMobile(String phoneNumber) {
        // Keeps the first two and last two characters, e.g. "13812345678" gives "13****78".
        // Strings under 5 characters give "".
        return phoneNumber.isEmpty() || phoneNumber.length() < 5 ? "" : phoneNumber.subSequence(0, 2) + "****" + phoneNumber.subSequence(phoneNumber.length() - 2, phoneNumber.length());
    }

    /**
     * 身份证号加**
     */
    public static String limitAccount(String phoneNumber) {
        // Needs at least 8 characters; keeps the first 4 and last 4 around seven stars, e.g.
        // "1234567890" gives "1234*******7890".
        return !phoneNumber.isEmpty() && phoneNumber.length() >= 8 ?
                linkString(phoneNumber.substring(0, 4), "*******", phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length())) : "";

    }

    //全角转半角
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        // The ideographic space (12288) becomes an ASCII space. Full-width characters 65281 to
        // 65374 are shifted down by 65248 into ASCII 33 to 126, e.g. full-width 'Ａ' (65313)
        // becomes 'A' (65).
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * 字符串调转格式(变色加链接)
     *
     * @param tv
     * @param str
     */
    public static void FormatString(TextView tv, String str, int endDigit, @Nullable SpannableListener onListener) {
        // Styles the last endDigit characters in the theme color at normal size, e.g. "Read terms"
        // with endDigit 5 styles indices 5 to 10, " terms".
        FormatString(tv, str, 1.0f, str.length() - endDigit, str.length(), R.color.base_theme_color, onListener);
    }


    /**
     * 字符串调转格式(变色加链接)
     *
     * @param tv
     * @param str
     */
    public static void FormatString(TextView tv, String str, int endDigit, float textSize, @Nullable SpannableListener onListener) {
        FormatString(tv, str, textSize, str.length() - endDigit, str.length(), R.color.base_theme_color, onListener);
    }

    /**
     * 字符串调转格式(变色加链接)
     *
     * @param tv       textview
     * @param Str      全部字符串
     * @param size     字体大小
     * @param start    起始位置（基于0开始）
     * @param end      结束位置
     * @param color    颜色id
     * @param listener 点击事件回调
     */
    public static void FormatString(TextView tv, String Str, float size, int start, int end, int color, @Nullable SpannableListener listener) {
        // start and end must lie within Str, or setSpan throws. The click span is added only when
        // a listener is given, but the color and size spans are always added.
        SpannableString sp = new SpannableString(Str);
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getContext(), color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new RelativeSizeSpan(size), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (listener != null) {
            sp.setSpan(new CustomClickSpan(listener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(sp);
        // A highlight color of 0 stops the pressed span being painted. LinkMovementMethod is
        // needed for ClickableSpan taps to be delivered at all.
        tv.setHighlightColor(0);
        tv.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * 字符串调转格式
     *
     * @param tv
     * @param Str
     * @param size
     * @param start
     * @param end
     */
    public static void FormatString(TextView tv, String Str, float size, int start, int end) {
        SpannableString sp = new SpannableString(Str);
        // Only the relative size changes here: 1.5f draws the range at one and a half times the
        // view's text size.
        sp.setSpan(new RelativeSizeSpan(size), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(sp);
        tv.setHighlightColor(0);
        tv.setMovementMethod(LinkMovementMethod.getInstance());

    }


    /**
     * 字符剪辑器
     *
     * @param targetStr 目标字符
     * @return 按图片标签拆分后的字符串列表
     */
    public static List<String> cutStringByImgTag(String targetStr) {
        // All whitespace is removed first, in text and inside tags alike. "a <img src=\"x\"/> b"
        // becomes "a<imgsrc=\"x\"/>b", and the lazy pattern still matches the tag.
        targetStr = targetStr.replaceAll("\\s*", "");
        List<String> splitTextList = new ArrayList<>();
        Pattern pattern = Pattern.compile("<img.*?src=\\\"(.*?)\\\".*?/>");
        Matcher matcher = pattern.matcher(targetStr);
        int lastIndex = 0;

        // Text and tags are added in order, so "a<img…/>b" yields ["a", "<img…/>", "b"]. Tags that
        // touch add no empty text piece between them.
        while (matcher.find()) {
            //当下一个Matcher字符串中的起始位置大于上一个Matcher的结束位置
            if (matcher.start() > lastIndex) {
                //采集上一个Matcher的结束位置到下一个Matcher之间的字符串
                splitTextList.add(targetStr.substring(lastIndex, matcher.start()));
            }

            //采集Matcher内部的位置
            splitTextList.add(targetStr.substring(matcher.start(), matcher.end()));
            //采集完成后将当前Matcher的结束位置传递给lastIndex
            lastIndex = matcher.end();
        }

        //lastIndex用来表示下一个字符串截取的起始位置
        //当前Matcher匹配完成后，起始下表仍没有走到字符串结束的位置，则继续将其截取
        if (lastIndex != targetStr.length()) {
            // Adds any text after the last tag, or the whole string when no tag matched.
            splitTextList.add(targetStr.substring(lastIndex, targetStr.length()));
        }
        return splitTextList;
    }


    /**
     * Goes through every img tag and keeps the src found last, so with several images the last URL
     * is returned. It returns null when no tag has a quoted src.
     */
    public static String getImgSrc(String content) {
        String str_src = null;
        //这里是截取图片URL的规则表达式
        Pattern p_img = Pattern.compile("<(img|IMG)(.*?)(/>|></img>|>)");
        Matcher m_img = p_img.matcher(content.trim());
        boolean result_img = m_img.find();
        if (result_img) {
            while (result_img) {
                //这里是截取到<img与>之间的内容
                String str_img = m_img.group(2);
                //这里是截取图片URL的src=与双引号之间的内容
                Pattern p_src = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')");
                Matcher m_src = p_src.matcher(str_img);
                if (m_src.find()) {
                    str_src = m_src.group(3);
                }
                result_img = m_img.find();
            }
        }
        return str_src;
    }

    public static CharSequence getNumStr(String numStr, String strAll) {
        if (TextUtils.isEmpty(strAll) || TextUtils.isEmpty(numStr)) {
            return "";
        }
        if (!strAll.contains(numStr)) {
            return "";
        }
        // Only the first occurrence of numStr gets the span; a missing numStr or strAll gives ""
        // instead of the plain text.
        int start = strAll.indexOf(numStr);
        int end = start + numStr.length();
        SpannableString result = new SpannableString(strAll);
        // The size argument is a dimension resource id that is resolved when the text is drawn,
        // not a pixel value. The same holds for the textSize parameter of the next overloads.
        result.setSpan(new StringUtils.MyTextSizeCharacterStyle(R.dimen.text_size_20), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    public static CharSequence getNumStr(String numStr, String strAll, int textSize) {
        if (TextUtils.isEmpty(strAll) || TextUtils.isEmpty(numStr)) {
            return "";
        }
        if (!strAll.contains(numStr)) {
            return "";
        }
        int start = strAll.indexOf(numStr);
        int end = start + numStr.length();
        SpannableString result = new SpannableString(strAll);
        result.setSpan(new StringUtils.MyTextSizeCharacterStyle(textSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    public static CharSequence getNumColorStr(Context context, String numStr, String strAll, int textSize, int colorId) {
        if (TextUtils.isEmpty(strAll) || TextUtils.isEmpty(numStr)) {
            return "";
        }
        if (!strAll.contains(numStr)) {
            return "";
        }
        int start = strAll.indexOf(numStr);
        int end = start + numStr.length();
        SpannableString result = new SpannableString(strAll);
        result.setSpan(new StringUtils.MyTextSizeCharacterStyle(textSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // EXCLUSIVE_INCLUSIVE is the span's end flag for text inserted right after the colored
        // part; here it has no visible effect because SpannableString cannot grow.
        result.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return result;
    }

    /***
     * 添加一段颜色不一样的文字到某句话开头
     *
     */
    public static SpannableStringBuilder setPartTextColor(Context context, String strAll, String colorStr, int colorId) {
        strAll = colorStr + strAll;
        // Because colorStr was just prepended, indexOf always returns 0 here, so the color covers
        // exactly the added prefix.
        int fstart = strAll.indexOf(colorStr);
        int fend = fstart + colorStr.length();
        SpannableStringBuilder style = new SpannableStringBuilder(strAll);
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), fstart, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return style;

    }

    public static SpannableStringBuilder setPartTextColorTrueAll(Context context, String strAll, String colorStr, int colorId) {
        // Colors only the first occurrence of colorStr in the text as given; no text is added.
        int fstart = strAll.indexOf(colorStr);
        int fend = fstart + colorStr.length();
        SpannableStringBuilder style = new SpannableStringBuilder(strAll);
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorId)), fstart, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return style;

    }

    /**
     * Sets an absolute text size from a dimension resource, looked up through the NimUIKit context
     * each time the span is drawn.
     */
    private static class MyTextSizeCharacterStyle extends CharacterStyle {
        private int textSize = 0;

        public MyTextSizeCharacterStyle(int textSize) {
            this.textSize = textSize;
        }

        @Override
        public void updateDrawState(TextPaint tp) {

            tp.setTextSize(NimUIKit.getContext().getResources().getDimensionPixelSize(textSize));
        }
    }

    /**
     * Concatenates the arguments in order; a null argument is appended as the text "null".
     */
    public static String linkString(String... strs) {
        StringBuilder stringBuffer = new StringBuilder();
        for (String str : strs) {
            stringBuffer.append(str);
        }
        return stringBuffer.toString();
    }

    public static boolean isNeedUpdateApp(String currentVersion, String serverVersion) {
        if (!TextUtils.isEmpty(currentVersion) && !TextUtils.isEmpty(serverVersion)) {
            // The dots are removed and the digit strings are compared as text, character by
            // character. For example, "1.2.3" against "1.3.0" compares "123" with "130" and gives
            // true.
            String appVersionTemp = currentVersion.replace(".", "");
            String serverVersionTemp = serverVersion.replace(".", "");
            if (serverVersionTemp.compareTo(appVersionTemp) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 点击事件接口
     */
    public interface SpannableListener {

        void onClick();
    }

    /**
     * 点击事件
     */
    private static class CustomClickSpan extends ClickableSpan {
        /**
         * Holds the callback that a tap on the span is passed to.
         */
        private SpannableListener listener;

        CustomClickSpan(SpannableListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            // The callback takes no arguments, so a listener cannot tell which span or view was
            // tapped.
            listener.onClick();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overriding without calling super skips ClickableSpan's default link color, leaving
            // the color to the ForegroundColorSpan; only the underline is added.
            ds.setUnderlineText(true);
        }
    }
}
