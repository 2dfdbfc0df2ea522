/*
 * Reacts to JPush broadcast intents according to their action string. Registration and
 * custom-message actions do nothing, while a received notification reads three extras. An opened
 * notification parses its JSON extra into a JumpUtils.PushPayload and, when the payload has data,
 * routes its scheme through JumpUtils.jumpTo if the named package is running. Otherwise it starts
 * that package's launch intent. An empty extra opens MainActivity instead.
 */
package com.taltavia.hoolihomereborn.util;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.landaren.hooliutil.base.Landaren;
import com.taltavia.hoolihomereborn.LandarenApp;
import com.taltavia.hoolihomereborn.activity.common.MainActivity;

public class JPushReceiver extends BroadcastReceiver{

    /**
     * Fetched lazily on the first broadcast and then reused for as long as this receiver instance
     * lives.
     */
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("XXXXXXXXXXXXXXXXXXXXXXXXXXXX");
        if (null == nm) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();
        // Each action is compared with the constant on the left, so a null action matches no
        // branch instead of throwing.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // registration events are not handled
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // custom messages are not handled
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            handleNotificationReceived(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            handleNotificationOpened(bundle);
        }
    }

    private void handleNotificationReceived(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String content = bundle.getString("cn.jpush.android.ALERT");
        String extra = bundle.getString("cn.jpush.android.EXTRA");
    }

    /**
     * 收到通知，打开应用时的业务逻辑即打开应用后的页面展示
     */
    public void handleNotificationOpened(Bundle bundle) {
        System.out.println("YYYYYYYYYYYYYYYYYYYYYYYYYY");
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        // TextUtils.isEmpty treats both null and "" as empty, so either case falls through to the
        // MainActivity branch.
        if(!TextUtils.isEmpty(extra)){
            Gson gson = new Gson();
            JumpUtils.PushPayload pushPayload=gson.fromJson(extra,JumpUtils.PushPayload.class);
            // When the payload has no data, nothing happens: there is no jump and no launch.
            if(pushPayload.getData()!=null){
                String scheme = pushPayload.getData().getScheme();
                if (JumpUtils.isAppRunning(LandarenApp.getAppContext(), "com.landaren.taltavia")) {
                    JumpUtils.jumpTo(Landaren.getAppContext(),scheme);
                } else {
                    Intent launchIntent = LandarenApp.getAppContext().getPackageManager().
                            getLaunchIntentForPackage("com.landaren.taltavia");
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher activity, and then nothing is started.
                    if (launchIntent != null) {
                        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the
                        // application context rather than an activity; RESET_TASK_IF_NEEDED brings
                        // an existing task to its root state.
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        LandarenApp.getAppContext().startActivity(launchIntent);
                    }
                }
            }
        }else{
            // Also needs FLAG_ACTIVITY_NEW_TASK, since this start is made from the application
            // context and not from an activity.
            Intent homeActivity = new Intent(LandarenApp.getAppContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LandarenApp.getAppContext().startActivity(homeActivity);
        }

    }
}
