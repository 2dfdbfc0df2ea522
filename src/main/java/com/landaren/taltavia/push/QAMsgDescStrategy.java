/*
 * Opens a question from a tapped notification while the app process is alive; the extras need a
 * non-empty msg_id.
 */
package com.landaren.taltavia.push;

import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.landaren.taltavia.MainActivity;
import com.norderen.library.base.BaseApplication;
import com.landaren.taltavia.bean.PushExtrasBean;
import com.landaren.taltavia.confing.Const;
import com.landaren.taltavia.ui.activity.QuestionInfoActivity;
import com.landaren.taltavia.util.Processes;
import com.landaren.taltavia.util.StringUtils;

public class QAMsgDescStrategy extends IPushStrategy {
    @Override
    public void operateAppAlive(Bundle data) {
        String extraData = data.getString(JPushInterface.EXTRA_EXTRA);
        PushExtrasBean extrasResponse = Const.GSON.fromJson(extraData, PushExtrasBean.class);
        if (extrasResponse != null && !StringUtils.isNull(extrasResponse.msg_id)) {
            String msg_id = extrasResponse.msg_id;
            // order_id is not checked, so it may be null; it is passed as extra id, with msg_id as
            // qid.
            String order_id = extrasResponse.order_id;
            if (Processes.isExsitMianActivity(BaseApplication.getContext(), MainActivity.class)) {
                BaseApplication.getContext().startActivity(new Intent(BaseApplication.getContext(), QuestionInfoActivity.class).putExtra("id", order_id)
                        .putExtra("qid", msg_id)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                // Without MainActivity, the extras are stored under pushNotificationExtraData and
                // MainActivity starts in a new task, as in OrderDescStrategy.
                Const.SP.edit().putString("pushNotificationExtraData", GSON.toJson(extrasResponse)).apply();
                BaseApplication.getContext().startActivity(new Intent(BaseApplication.getContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
