/*
 * Parses a JSON string into an instance of the given class with fastjson. It returns null instead
 * of throwing when the input is empty, the class is null or parsing fails, and it only prints the
 * exception.
 */
package com.landaren.taltavia.net.okhttp.parser;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

public class DefaultParser<T> implements Parser<T>{


    @Override
    public T parser(String data, Class<T> clazz) {
        T result = null;
        if (!TextUtils.isEmpty(data) && clazz != null){

            try {
                result = JSON.parseObject(data, clazz);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }

        return result;
    }
}
