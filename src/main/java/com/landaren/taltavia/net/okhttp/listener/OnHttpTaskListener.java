/*
 * Declares five callbacks, typed by the result T, for the lifecycle and outcome of an HTTP task.
 */
package com.landaren.taltavia.net.okhttp.listener;

public interface OnHttpTaskListener<T> {

    void onBegin();

    void onFinish();

    void onSuccess(T result);

    void onError(T result);

    void onFaild(int reposeCode);
}
