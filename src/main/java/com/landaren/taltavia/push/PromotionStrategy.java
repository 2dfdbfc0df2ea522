/*
 * Handles a tapped promotion notification while the app process is alive, using open_page from the
 * extras as the address of a web page.
 */
package com.landaren.taltavia.push;

import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.norderen.library.base.BaseApplication;
import com.landaren.taltavia.bean.PushExtrasBean;
import com.landaren.taltavia.confing.Const;
import com.landaren.taltavia.ui.activity.AdWebViewActivity;
import com.landaren.taltavia.util.Processes;
import com.landaren.taltavia.util.StringUtils;

public class PromotionStrategy extends IPushStrategy {
    @Override
    public void operateAppAlive(Bundle data) {
        String extraData = data.getString(JPushInterface.EXTRA_EXTRA);
        PushExtrasBean extrasResponse = Const.GSON.fromJson(extraData, PushExtrasBean.class);
        if (extrasResponse != null && !StringUtils.isNull(extrasResponse.open_page)) {
            String open_page = extrasResponse.open_page;
            // When MainActivity exists, AdWebViewActivity opens in a new task with the
            // message_title string as mTitle and open_page as web_url.
            if (Processes.isExsitMianActivity(BaseApplication.getContext(), MainActivity.class)) {
                BaseApplication.getContext().startActivity(new Intent(BaseApplication.getContext(), AdWebViewActivity.class)
                        .putExtra("mTitle", BaseApplication.getContext().getString(R.string.message_title))
                        .putExtra("web_url", open_page)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                // Otherwise the extras are stored under the same pushNotificationExtraData key as
                // in the other strategies, and MainActivity starts. commit writes synchronously,
                // unlike the apply in OrderDescStrategy and QAMsgDescStrategy, so the value is
                // persisted before the start call.
                Const.SP.edit().putString("pushNotificationExtraData", GSON.toJson(extrasResponse)).commit();
                BaseApplication.getContext().startActivity(new Intent(BaseApplication.getContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
