// Stand-in for the JPush Android SDK (not served): the receiver through which alias/tag results
// reach the app. An app subclass declared in the manifest for ACTION_RECEIVE_MESSAGE gets them.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "kind";
    public static final String EXTRA_SEQUENCE = "sequence";
    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final int KIND_ALIAS = 1;
    public static final int KIND_TAGS = 2;
    public static final int KIND_CHECK_TAG = 3;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        // Results carry only sequence and error code here; the SDK's JPushMessage also holds the
        // alias, tags or tag bind state, and its receiver has further callbacks.
        JPushMessage message = new JPushMessage();
        message.setSequence(intent.getIntExtra(EXTRA_SEQUENCE, 0));
        message.setErrorCode(intent.getIntExtra(EXTRA_ERROR_CODE, 0));
        switch (intent.getIntExtra(EXTRA_KIND, 0)) {
            case KIND_ALIAS:
                onAliasOperatorResult(context, message);
                break;
            case KIND_TAGS:
                onTagOperatorResult(context, message);
                break;
            case KIND_CHECK_TAG:
                onCheckTagOperatorResult(context, message);
                break;
            default:
                break;
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
