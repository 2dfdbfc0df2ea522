/*
 * Receives JPush broadcasts and sends them, by intent action, to the shared JPushManager.
 * Registration ids are logged; custom messages, received notifications and opened notifications go
 * to onGetMessage, onNotificationReceived and newNotificationOpen. Intents without extras are
 * ignored, and the connection-change flag is read but not acted on.
 */
package com.landaren.taltavia.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.landaren.taltavia.util.LogUtil;

public class JpushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        handleIntent(context, intent);
    }

    private void handleIntent(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Uses getsInstance rather than init, so it reuses any existing manager and otherwise
            // creates one with the receiver's context.
            JPushManager jPushManager = JPushManager.getsInstance(context);
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                LogUtil.i(JPushInterface.getRegistrationID(context));
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                jPushManager.onGetMessage(bundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                jPushManager.onNotificationReceived(bundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                jPushManager.newNotificationOpen(bundle);
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                boolean state = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            }
        }

    }
}
