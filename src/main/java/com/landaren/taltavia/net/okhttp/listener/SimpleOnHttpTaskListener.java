/*
 * Gives an empty body to every OnHttpTaskListener callback, so a caller can subclass it and
 * override only the callbacks it needs.
 */
package com.landaren.taltavia.net.okhttp.listener;

public class SimpleOnHttpTaskListener<T> implements OnHttpTaskListener<T> {
    @Override
    public void onBegin() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(T result) {

    }

    @Override
    public void onError(T result) {

    }

    @Override
    public void onFaild(int reposeCode) {

    }
}
