package com.landaren.hooliutil.check;

import com.landaren.hooliutil.common.InputValidator;

/**
 * The sign-up form's checks, under this name; the rules live in InputValidator.
 */
public class CheckUtil {

    public static boolean isNotEmpty(CharSequence text) {
        return InputValidator.isNotEmpty(text);
    }

    public static boolean isEmail(String text) {
        return InputValidator.isEmail(text);
    }

    public static boolean isPassword(String text) {
        return InputValidator.isValidPassword(text);
    }
}
