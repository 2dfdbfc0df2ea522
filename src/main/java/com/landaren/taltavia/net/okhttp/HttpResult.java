/*
 * Turns response text into an instance of the given class through DefaultParser. Null or empty
 * text gives null without any parsing.
 */
package com.landaren.taltavia.net.okhttp;

import android.text.TextUtils;

import com.landaren.taltavia.net.okhttp.parser.DefaultParser;

public class HttpResult<T> {

    private Class<T> tClass;

    public HttpResult(Class<T> tClass) {
        this.tClass = tClass;
    }

    T handleResult(String jsonStr) {
        return TextUtils.isEmpty(jsonStr) ? null : new DefaultParser<T>().parser(jsonStr, tClass);
    }
}
