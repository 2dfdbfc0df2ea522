/*
 * Shows a long toast for each share callback (start, result, error and cancel) using the context
 * given to the constructor. On error it also logs the throwable's text at verbose level under the
 * tag held in TAG.
 */
package com.landaren.taltavia.share;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MyUMShareListener implements UMShareListener {
    /**
     * Kept for the listener's whole lifetime, because every toast is built from it.
     */
    Context mContext;
    String TAG="tag";
    public MyUMShareListener(Context context){
        this.mContext=context;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Toast.makeText(mContext,"开始分享",Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Toast.makeText(mContext,"结果",Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Log.v(TAG,throwable.toString()+"!!!!");
        Toast.makeText(mContext,"分享出错",Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Toast.makeText(mContext,"取消分享",Toast.LENGTH_LONG).show();
    }
}
