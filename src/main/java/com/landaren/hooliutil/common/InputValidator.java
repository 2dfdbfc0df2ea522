package com.landaren.hooliutil.common;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks for the text the forms collect. Passwords are 8-16 letters and digits with at least one
 * of each; nicknames are 2-20 letters, digits or Chinese characters.
 */
public class InputValidator {

    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern PASSWORD = Pattern.compile(
            "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,16}$");
    private static final Pattern NICKNAME = Pattern.compile("^[A-Za-z0-9\\u4e00-\\u9fa5]{2,20}$");

    /** The text with surrounding blanks removed; null becomes "". */
    public static String getString(CharSequence text) {
        return text == null ? "" : text.toString().trim();
    }

    /** True when the text holds something other than blanks. */
    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(getString(text));
    }

    /** Same as isNotEmpty: a form field counts as filled in once it holds non-blank text. */
    public static boolean isValid(CharSequence text) {
        return isNotEmpty(text);
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    public static boolean isEmailValid(String text) {
        return isEmail(text);
    }

    public static boolean isValidPassword(CharSequence text) {
        return text != null && PASSWORD.matcher(text).matches();
    }

    public static boolean isPasswordValid(String text) {
        return isValidPassword(text);
    }

    public static boolean isValidNickname(String text) {
        return text != null && NICKNAME.matcher(text).matches();
    }
}
