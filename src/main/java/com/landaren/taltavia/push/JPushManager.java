/*
 * Singleton front for the JPush SDK that reacts to push broadcasts forwarded by JpushReceiver;
 * construction turns on SDK debug mode and initialises JPush with the given context. For a
 * received notification it parses the extras and, depending on login state and message type,
 * either clears the notification or replaces the previous one of the same type, whose id it keeps
 * in Const.SP. For an opened notification, onNotificationOpen picks an IPushStrategy by msg_type,
 * while newNotificationOpen routes to a jump URL or relaunches the app.
 */
package com.landaren.taltavia.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.landaren.taltavia.MainActivity;
import com.norderen.library.base.BaseApplication;
import com.landaren.taltavia.bean.PushExtrasBean;
import com.landaren.taltavia.bean.PushExtrasNewBean;
import com.landaren.taltavia.confing.Const;
import com.landaren.taltavia.util.AppInfoUtil;
import com.landaren.taltavia.util.Processes;
import com.landaren.taltavia.util.RouterUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.StringUtils;

import com.google.gson.JsonParseException;

import java.util.Arrays;

public class JPushManager {

    /**
     * Shared instance: init creates it once and fails on a second call, while getsInstance creates
     * it lazily without that check.
     */
    private static JPushManager mPushManager;
    private Context mContext;
    /**
     * Message types listed here are exempt from replacement in onNotificationReceived, so
     * successive type 99 notifications all stay visible while logged in.
     */
    private static final Integer[] COVERARRAY = new Integer[]{
            99
    };

    private JPushManager(Context context) {
        this.mContext = context;
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
    }

    /**
     * Throws IllegalStateException if an instance already exists, including one made earlier by
     * getsInstance.
     */
    public static JPushManager init(Context context) {
        if (mPushManager != null) {
            throw new IllegalStateException("JPushManager has already been initialized");
        } else {
            mPushManager = new JPushManager(context);
            return mPushManager;
        }
    }

    /**
     * Returns the existing instance, or creates one with this context if none exists yet;
     * JpushReceiver uses this path.
     */
    public static JPushManager getsInstance(Context context) {
        if (mPushManager == null) {
            mPushManager = new JPushManager(context);
        }
        return mPushManager;
    }


    /**
     * 获取注册id
     */
    public String getRegisterId() {
        return JPushInterface.getRegistrationID(mContext);
    }

    /**
     * 收到消息
     */

    public void onGetMessage(Bundle message) {
        if (message != null) {
            String title = message.getString(JPushInterface.EXTRA_TITLE);
            String content = message.getString(JPushInterface.EXTRA_MESSAGE);
            String extraData = message.getString(JPushInterface.EXTRA_EXTRA);
            String contentType = message.getString(JPushInterface.EXTRA_CONTENT_TYPE);
            String messageId = message.getString(JPushInterface.EXTRA_MSG_ID);
        }
    }

    /**
     * 推送在前台收到通知时通知系统状态栏
     */
    public void onNotificationReceived(Bundle msgBunlde) {
        // Needs a non-null bundle. If the extras are missing, are not valid JSON, or carry no
        // member_id, the notification is left untouched.
        int notifyId = msgBunlde.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
        String extraData = msgBunlde.getString(JPushInterface.EXTRA_EXTRA);
        if (extraData != null) {
            PushExtrasBean extrasResponse;
            try {
                extrasResponse = Const.GSON.fromJson(extraData, PushExtrasBean.class);
            } catch (JsonParseException e) {
                return;
            }
            // Only member-targeted notifications are managed; when no account is logged in, the
            // incoming notification itself is cleared at once.
            if (extrasResponse != null && !StringUtils.isNull(extrasResponse.member_id)) {
                // 删除旧的推送通知
                if (!SPCacheUtil.isAccountLogin()) {
                    JPushInterface.clearNotificationById(BaseApplication.getContext(), notifyId);
                } else {
                    // While logged in, each notification whose msg_type is not in COVERARRAY
                    // replaces the last one of that type, using a per-type key such as
                    // push_notifition_id1 for type 1.
                    if (!Arrays.asList(COVERARRAY).contains(extrasResponse.msg_type))
                        coverNotification("push_notifition_id" + extrasResponse.msg_type, notifyId);
                }
            }
        }
    }

    /**
     * Clears the notification id stored under Idkey, then stores the new one. Example: stored 17
     * and new 42 clears 17 and saves 42; a missing key reads 0, so nothing is cleared. commit
     * writes synchronously, so the next notification reads the updated id.
     */
    private void coverNotification(String Idkey, int notifyId) {
        // 取出上次通知的id
        int verleId = Const.SP.getInt(Idkey, 0);

        if (verleId > 0) {
            // 删除上次通知
            JPushInterface.clearNotificationById(BaseApplication.getContext(), verleId);
        }
        // 存储本次通知的id
        Const.SP.edit().putInt(Idkey, notifyId).commit();
    }


    /**
     * 点击启动app
     */
    public void onNotificationOpen(Bundle data) {
        // msg_type 1, 2 and 99 map to the order, Q&A and promotion strategies. Any other type, or
        // empty extras, opens MainActivity in a new task; JpushReceiver calls newNotificationOpen
        // instead of this method.
        String extraData = data.getString(JPushInterface.EXTRA_EXTRA);
        if (!StringUtils.isNull(extraData)) {
            PushContextStrategy pushContextStrategy = null;
            PushExtrasBean extrasResponse = Const.GSON.fromJson(extraData, PushExtrasBean.class);
            if (extrasResponse != null) {
                switch (extrasResponse.msg_type) {
                    case 1: //订单
                        pushContextStrategy = new PushContextStrategy(new OrderDescStrategy());
                        break;
                    case 2: //问答
                        pushContextStrategy = new PushContextStrategy(new QAMsgDescStrategy());
                        break;
                    case 99: //活动
                        pushContextStrategy = new PushContextStrategy(new PromotionStrategy());
                        break;
                    default:
                        BaseApplication.getContext().startActivity(new Intent(BaseApplication.getContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        break;
                }
                // Null only in the default branch, which has already started MainActivity.
                if (pushContextStrategy != null) {
                    pushContextStrategy.operateNotificationOpen(data);
                }
            }
        } else {
            BaseApplication.getContext().startActivity(new Intent(BaseApplication.getContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

    }

    /**
     * 点击启动app（New)
     */
    public void newNotificationOpen(Bundle data) {
        // When the extras hold a pushExtend object and the app process is alive, RouterUtil jumps
        // straight to its jumpUrl; a dead process is only relaunched, and the jump URL goes
        // unused. Extras without pushExtend cause no action, and empty extras open MainActivity.
        String extraData = data.getString(JPushInterface.EXTRA_EXTRA);
        if (!StringUtils.isNull(extraData)) {
            PushExtrasNewBean extrasResponse = Const.GSON.fromJson(extraData, PushExtrasNewBean.class);
            if (extrasResponse.getPushExtend() != null) {
                String jumpUrl = extrasResponse.getPushExtend().getJumpUrl();
                if (Processes.isAppAlive(BaseApplication.getContext(), AppInfoUtil.getAppPkgName())) { //如果app进程存活
                    RouterUtil.routerJump(BaseApplication.getContext(), jumpUrl);
                } else {
                    Intent intent = BaseApplication.getContext().getPackageManager().getLaunchIntentForPackage(AppInfoUtil.getAppPkgName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    BaseApplication.getContext().startActivity(intent);
                }


            }
        } else {
            BaseApplication.getContext().startActivity(new Intent(BaseApplication.getContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

    }

}
