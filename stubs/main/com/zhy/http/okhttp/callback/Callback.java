// Stand-in for zhy okhttputils 2.x Callback (not served): only the members this app calls.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Called off the main thread with the successful response. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Download progress, 0..1, on the main thread. */
    public void inProgress(float progress, long total, int id) {
    }

    /** Called last, after onResponse or onError. */
    public void onAfter(int id) {
    }
}
