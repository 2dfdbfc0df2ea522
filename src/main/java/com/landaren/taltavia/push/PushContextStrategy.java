/*
 * Wraps one IPushStrategy and forwards each call unchanged. JPushManager.onNotificationOpen builds
 * one per opened notification and calls only operateNotificationOpen.
 */
package com.landaren.taltavia.push;

import android.os.Bundle;

public class PushContextStrategy {

    private IPushStrategy strategy;

    public PushContextStrategy(IPushStrategy strategy) {
        this.strategy = strategy;
    }

    /*接受到通知*/
    public void operateNotificationReceived(Bundle bundle) {
        strategy.operateNotificationReceived(bundle);
    }

    /*打开通知*/
    public void operateNotificationOpen(Bundle bundle) {
        strategy.operateNotificationOpen(bundle);
    }

    /*收到消息*/
    public void operateMessageReceived() {
        strategy.operateMessageReceived();
    }


}
