// Stand-in for Qiyu (NetEase customer service) SDK (not served): the result of a request.
package com.qiyukf.unicorn.api;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
