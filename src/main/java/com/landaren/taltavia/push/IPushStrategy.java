/*
 * Base for push-notification handlers. When a notification is opened, it checks through
 * Processes.isAppAlive whether the app's process is running, then either hands the bundle to the
 * subclass's operateAppAlive or relaunches the app from its launcher intent. The
 * received-notification and message hooks are empty defaults that subclasses may override.
 * Implementing Const gives subclasses unqualified access to its members, such as GSON.
 */
package com.landaren.taltavia.push;

import android.content.Intent;
import android.os.Bundle;

import com.norderen.library.base.BaseApplication;
import com.landaren.taltavia.confing.Const;
import com.landaren.taltavia.confing.IntentName;
import com.landaren.taltavia.util.AppInfoUtil;
import com.landaren.taltavia.util.Processes;

public abstract class IPushStrategy implements Const, IntentName {

    /*接受到通知*/
    public void operateNotificationReceived(Bundle bundle) {

    }

    /*打开通知*/
    public void operateNotificationOpen(Bundle bundle) {
        if (Processes.isAppAlive(BaseApplication.getContext(), AppInfoUtil.getAppPkgName())) { //如果app进程存活
            operateAppAlive(bundle);
        } else {
            operateAppNotAlive();
        }
    }

    /*app 存活*/
    public abstract void operateAppAlive(Bundle bundle);

    /*app 已死*/
    private void operateAppNotAlive() {
        // NEW_TASK is needed because the start comes from the application context rather than from
        // an activity.
        Intent intent = BaseApplication.getContext().getPackageManager().getLaunchIntentForPackage(AppInfoUtil.getAppPkgName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        BaseApplication.getContext().startActivity(intent);
    }

    /*收到消息*/
    public void operateMessageReceived() {

    }
}
