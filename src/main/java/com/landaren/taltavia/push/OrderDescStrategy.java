/*
 * Opens an order from a tapped notification while the app process is alive; the extras JSON must
 * carry a non-empty msg_id, which is used as the order id.
 */
package com.landaren.taltavia.push;

import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.landaren.taltavia.MainActivity;
import com.norderen.library.base.BaseApplication;
import com.landaren.taltavia.bean.PushExtrasBean;
import com.landaren.taltavia.confing.Const;
import com.landaren.taltavia.ui.activity.OrderDetailsActivity;
import com.landaren.taltavia.util.Processes;
import com.landaren.taltavia.util.StringUtils;

public class OrderDescStrategy extends IPushStrategy {
    @Override
    public void operateAppAlive(Bundle data) {
        String extraData = data.getString(JPushInterface.EXTRA_EXTRA);
        PushExtrasBean extrasResponse = Const.GSON.fromJson(extraData, PushExtrasBean.class);
        if (extrasResponse != null && !StringUtils.isNull(extrasResponse.msg_id)) {
            String msg_id = extrasResponse.msg_id;
            // When Processes.isExsitMianActivity reports MainActivity, OrderDetailsActivity starts
            // directly in a new task with extra order_id.
            if (Processes.isExsitMianActivity(BaseApplication.getContext(), MainActivity.class)) {
                BaseApplication.getContext().startActivity(new Intent(BaseApplication.getContext(), OrderDetailsActivity.class).putExtra("order_id", msg_id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                // Otherwise the parsed extras are saved under pushNotificationExtraData and
                // MainActivity is started. GSON resolves through Const, which IPushStrategy
                // implements, and apply writes asynchronously.
                Const.SP.edit().putString("pushNotificationExtraData", GSON.toJson(extrasResponse)).apply();
                BaseApplication.getContext().startActivity(new Intent(BaseApplication.getContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }

        }
    }
}
