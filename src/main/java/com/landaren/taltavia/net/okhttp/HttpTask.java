/*
 * Sends POST or GET requests built from an HttpParam through OkHttpUtils, and reports the outcome
 * to one OnHttpTaskListener. Each start method first checks the param and the network; if either
 * fails, it reports onFaild with NO_NET_CODE and then onFinish. Otherwise it logs the request,
 * calls onBegin and runs it with the shared mHttpListener. That listener parses the body through
 * HttpResult and ends with onSuccess, onError or onFaild, followed by onFinish. One task can run
 * several requests, and all of them report to the same listener.
 */
package com.landaren.taltavia.net.okhttp;

import android.text.TextUtils;

import com.landaren.taltavia.R;
import com.norderen.library.base.BaseApplication;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.net.okhttp.listener.OnHttpTaskListener;
import com.landaren.taltavia.util.LogUtil;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpTask<T extends BaseBean> {

    /**
     * Also reported when the param itself is null, not only when there is no network.
     */
    public static final int NO_NET_CODE = -1;             // 没有网络错误码
    public static final int LOSE_TOKEN_CODE = 3;          // 失效token 错误码

    private HttpResult<T> mResult;
    /**
     * May be null. In that case no callbacks run, and the response and error paths show no toasts
     * either.
     */
    private OnHttpTaskListener<T> mCallBack;

    public HttpTask(HttpResult<T> result, OnHttpTaskListener<T> callBack) {
        this.mResult = result;
        this.mCallBack = callBack;
    }

    /**
     * 处理网络请求的回调
     */
    private Callback<T> mHttpListener = new Callback<T>() {
        @Override
        public T parseNetworkResponse(Response response, int id) throws Exception {
            if (response == null) {
                return null;
            }
            ResponseBody body = response.body();
            if (body == null) {
                return null;
            }
            // string() reads the whole body, and a response body can be read only once.
            String jsonStr = body.string();
            if (TextUtils.isEmpty(jsonStr)) {
                return null;
            }
            LogUtil.j(jsonStr);
            // A null parse result becomes a null response, which onResponse handles with a generic
            // toast.
            BaseBean bean = mResult.handleResult(jsonStr);
            if (null == bean) {
                return null;
            }
            return (T) bean;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            LogUtil.e("httpTask", "httpTask", e.getLocalizedMessage());
            if (mCallBack != null) {
                // Passes the request id here, not NO_NET_CODE.
                mCallBack.onFaild(id);
                mCallBack.onFinish();
                // The toast appears only when a network is present; with no network, the failure
                // reaches only the callbacks.
                if (NetWorkUtil.hasMobileNet()) {
                    ToastUtil.showShort(BaseApplication.getContext().getString(R.string.callback_error_text));
                }
            }
        }

        @Override
        public void onResponse(T response, int id) {
            if (mCallBack != null) {
                if (response != null) {
                    //检测token是否过期
                    NetWorkUtil.checkLoseToken(response);
                    if (response.checkSuccess()) {
                        mCallBack.onSuccess(response);
                    } else {
                        mCallBack.onError(response);
                        // For a response that is not a success, the server's own message is shown.
                        ToastUtil.showShort(response.getMsg());
                    }
                } else {
                    // For an empty or unparsable body, the listener gets neither onError nor
                    // onFaild, only this toast and then onFinish.
                    ToastUtil.showShort(BaseApplication.getContext().getString(R.string.callback_error_text));
                }
                // Runs after whichever outcome path ran, on success and failure alike.
                mCallBack.onFinish();
            }
        }
    };

    /**
     * POST请求服务器数据
     */
    public void startPost(HttpParam param) {
        // A null param and a missing network take the same path: onFaild(NO_NET_CODE) and then
        // onFinish, without onBegin.
        if (param == null || !NetWorkUtil.hasMobileNet()) {
            if (mCallBack != null) {
                mCallBack.onFaild(NO_NET_CODE);
                mCallBack.onFinish();
            }
            return;
        }

        LogUtil.d(HttpParam.TAG, "--- request url = " + param.getUrl());
        LogUtil.d(HttpParam.TAG, "--- request params = " + param.getMap());

        if (mCallBack != null)
            mCallBack.onBegin();

        OkHttpUtils
                .post()
                .url(param.getUrl())
                .params(param.getMap())
                .build()
                .execute(mHttpListener);

    }


    /**
     * Same as startPost(HttpParam), but the request carries tag as its OkHttpUtils tag.
     */
    public void startPost(int tag, HttpParam param) {
        if (param == null || !NetWorkUtil.hasMobileNet()) {
            if (mCallBack != null) {
                mCallBack.onFaild(NO_NET_CODE);
                mCallBack.onFinish();
            }
            return;
        }

        LogUtil.d(HttpParam.TAG, "--- request url = " + param.getUrl());
        LogUtil.d(HttpParam.TAG, "--- request params = " + param.getMap());

        if (mCallBack != null)
            mCallBack.onBegin();

        OkHttpUtils
                .post()
                .tag(tag)
                .url(param.getUrl())
                .params(param.getMap())
                .build()
                .execute(mHttpListener);

    }

    /**
     * The files map goes to OkHttpUtils under the name fileParam, together with the arguments,
     * after the same checks and callbacks as the other posts.
     */
    public void startPost(HttpParam param, final String fileParam, Map<String, File> files) {
        if (param == null || !NetWorkUtil.hasMobileNet()) {
            if (mCallBack != null) {
                mCallBack.onFaild(NO_NET_CODE);
                mCallBack.onFinish();
            }
            return;
        }

        LogUtil.d(HttpParam.TAG, "--- request url = " + param.getUrl());
        LogUtil.d(HttpParam.TAG, "--- request params = " + param.getMap());
        if (mCallBack != null)
            mCallBack.onBegin();

        OkHttpUtils
                .post()
                .url(param.getUrl())
                .files(fileParam, files)
                .params(param.getMap())
                .build()
                .execute(mHttpListener);
    }

    /**
     * 发送get请求
     */
    public void startGet(HttpParam param) {
        // Uses the same checks and callback order as the posts, but sends a GET, which OkHttpUtils
        // builds with the arguments in the query string.
        if (param == null || !NetWorkUtil.hasMobileNet()) {
            if (mCallBack != null) {
                mCallBack.onFaild(NO_NET_CODE);
                mCallBack.onFinish();
            }
            return;
        }

        LogUtil.d(HttpParam.TAG, "--- request url = " + param.getUrl());
        LogUtil.d(HttpParam.TAG, "--- request params = " + param.getMap());
        if (mCallBack != null)
            mCallBack.onBegin();

        // The shared mHttpListener handles parsing and callbacks exactly as it does for the posts.
        OkHttpUtils
                .get()
                .url(param.getUrl())
                .params(param.getMap())
                .build()
                .execute(mHttpListener);
    }

    /**
     * 设置请求头
     */
    private Map<String, String> getHeader() {
        HashMap<String, String> header = new HashMap<>();
        header.put("", "");
        header.put("", "");
        header.put("", "");
        header.put("", "");
        return header;
    }


}
