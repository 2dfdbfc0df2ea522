package com.landaren.hooliutil.text;

import com.landaren.hooliutil.common.InputValidator;

/**
 * Text checks under this name; the rules live in InputValidator.
 */
public class TextUtil {

    public static boolean isNotEmpty(CharSequence text) {
        return InputValidator.isNotEmpty(text);
    }
}
