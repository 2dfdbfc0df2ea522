/*
 * Issues JPush alias and tag operations and tracks each one by an integer sequence until the SDK
 * reports its result. handleAction stores the TagAliasBean in tagAliasActionCache under that
 * sequence and calls the matching JPushInterface method with it. The on...Result callbacks look
 * the bean up by the sequence in the JPushMessage: they drop it on error code 0 and otherwise may
 * schedule a retry. Retries go through delaySendHandler, which re-issues the bean after 60 seconds
 * under a new sequence taken from the shared static counter.
 */
package com.landaren.taltavia.push;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.landaren.taltavia.confing.Const;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.StringUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public class JPushTagAliasOperatorHelper {
    /**
     * Action codes are ADD 1, SET 2, DELETE 3, CLEAN 4, GET 5 and CHECK 6; handleAction and
     * getActionStr switch on them.
     */
    public static final int ACTION_SET = 2;
    public static final int ACTION_GET = 5;
    /**
     * Message.what for delayed retries; it is matched only in delaySendHandler, separately from
     * the action codes.
     */
    public static final int DELAY_SEND_ACTION = 1;
    /**
     * Counter for retry sequences. Each delayed retry increments it first, so the first retry uses
     * 2; setJpushAlias does not use it.
     */
    public static int sequence = 1;


    private static final String TAG = "JIGUANG-TagAliasHelper";
    private static JPushTagAliasOperatorHelper mInstance;

    /**
     * Pending operations keyed by sequence; an entry leaves only on a success result or through
     * remove(). The HashMap has no synchronization.
     */
    private HashMap<Integer, TagAliasBean> tagAliasActionCache = new HashMap<>();
    private Context context;

    /*延迟传送处理类*/
    private Handler delaySendHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that first calls getInstance,
        // so retries run on that thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DELAY_SEND_ACTION:
                    if (msg.obj != null && msg.obj instanceof TagAliasBean) {
                        // A retry gets a fresh sequence, so its result is matched against the new
                        // key while the entry under the failed sequence stays cached.
                        sequence++;
                        TagAliasBean tagAliasBean = (TagAliasBean) msg.obj;
                        tagAliasActionCache.put(sequence, tagAliasBean);
                        // Skipped if init has never received a non-null context.
                        if (context != null) {
                            handleAction(context, sequence, tagAliasBean);
                        }
                    }
                    break;
                default:
                    break;

            }

        }
    };


    /**
     * Lazily creates the single instance, taking the class lock only while it is still null.
     */
    public static JPushTagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (JPushTagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new JPushTagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    private JPushTagAliasOperatorHelper() {

    }

    /**
     * Keeps the application context so a delayed retry can run later; a null argument leaves the
     * stored context unchanged.
     */
    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public TagAliasBean get(int sequence) {
        return tagAliasActionCache.get(sequence);
    }

    public TagAliasBean remove(int sequence) {
        return tagAliasActionCache.remove(sequence);
    }

    public void put(int sequence, TagAliasBean tagAliasBean) {
        tagAliasActionCache.put(sequence, tagAliasBean);
    }

    /**
     * Sets the alias only for strings that StringUtils.hasOnlyNum accepts and that are longer than
     * five characters. The sequence is the three characters just before the last one: for
     * 13812345678, subSequence(7, 10) gives 567.
     */
    public void setJpushAlias(Context context, String alias) {
        if (!StringUtils.isNull(alias) && StringUtils.hasOnlyNum(alias) && alias.length() > 5) {
            int sequence = Integer.valueOf(alias.subSequence(alias.length() - 4, alias.length() - 1).toString());
            TagAliasBean aliasBean = new TagAliasBean();
            aliasBean.isAliasAction = true;
            aliasBean.action = ACTION_SET;
            aliasBean.alias = alias;
            handleAction(context, sequence, aliasBean);
        }
    }

    /**
     * Refreshes the stored context, then caches the bean before calling the SDK, so the
     * asynchronous result callback can find it by sequence. Alias actions handle only SET, DELETE
     * and GET; any other code is cached without a call.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        init(context);
        if (tagAliasBean == null) {
            return;
        }
        put(sequence, tagAliasBean);
        if (tagAliasBean.isAliasAction) {
            switch (tagAliasBean.action) {
                case ACTION_SET:
                    JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                    break;
                case ACTION_DELETE:
                    JPushInterface.deleteAlias(context, sequence);
                    break;
                case ACTION_GET:
                    JPushInterface.getAlias(context, sequence);
                    break;
                default:
                    break;
            }
        } else {
            switch (tagAliasBean.action) {
                case ACTION_ADD:
                    JPushInterface.addTags(context, sequence, tagAliasBean.tags);
                    break;
                case ACTION_SET:
                    JPushInterface.setTags(context, sequence, tagAliasBean.tags);
                    break;
                case ACTION_DELETE:
                    JPushInterface.deleteTags(context, sequence, tagAliasBean.tags);
                    break;

                case ACTION_CLEAN:
                    JPushInterface.cleanTags(context, sequence);
                    break;

                case ACTION_GET:
                    JPushInterface.getAllTags(context, sequence);
                    break;

                // CHECK uses the first element of the tags set in iteration order; an empty tag
                // skips the SDK call, but the bean stays cached.
                case ACTION_CHECK:
                    //check  tag bind state
                    String tag = (String) tagAliasBean.tags.toArray()[0];
                    if (!TextUtils.isEmpty(tag)) {
                        JPushInterface.checkTagBindState(context, sequence, tag);
                    }
                    break;

                default:

                    break;

            }
        }
    }

    public static final int ACTION_ADD = 1;

    public static final int ACTION_DELETE = 3;

    public static final int ACTION_CLEAN = 4;


    public static final int ACTION_CHECK = 6;

    /*如果需要重试 返回true*/
    private boolean RetryActionIfNeeded(int errorCode, TagAliasBean tagAliasBean) {
        // Returns true only when a retry was scheduled: NetWorkUtil.hasMobileNet is true, the
        // error is 6002 or 6014, and the bean is non-null. The retry fires after 60 000 ms.
        if (!NetWorkUtil.hasMobileNet()) {
            return false;
        }
        if (errorCode == 6002 || errorCode == 6014) {
            if (tagAliasBean != null) {
                Message message = new Message();
                message.what = DELAY_SEND_ACTION;
                message.obj = tagAliasBean;
                delaySendHandler.sendMessageDelayed(message, 1000 * 60);
                return true;
            }
        }

        return false;
    }

    /**
     * Builds English text such as "Failed to set alias due to timeout. Try again after 60s."; any
     * code other than 6002 reads as server too busy.
     */
    private String getRetryStr(boolean isAliasAction, int actionType, int errorCode) {
        String str = "Failed to %s %s due to %s. Try again after 60s.";
        str = String.format(Locale.ENGLISH, str, getActionStr(actionType), (isAliasAction ? "alias" : " tags"), (errorCode ==
                6002 ? "timeout" : "server too busy"));
        return str;
    }

    /**
     * Codes outside the six actions fall through to the fixed fallback string.
     */
    private String getActionStr(int actionType) {
        switch (actionType) {
            case ACTION_ADD:
                return "add";
            case ACTION_SET:
                return "set";
            case ACTION_DELETE:
                return "delete";
            case ACTION_GET:
                return "get";
            case ACTION_CLEAN:
                return "clean";
            case ACTION_CHECK:
                return "check";
        }
        return "unkonw operation";
    }

    /**
     * Results for sequences that are not in the cache are ignored. Error code 0 drops the pending
     * entry; any other code builds a log string and passes the bean to RetryActionIfNeeded.
     */
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        init(context);
        TagAliasBean tagAliasBean = tagAliasActionCache.get(sequence);
        if (tagAliasBean != null) {
            if (jPushMessage.getErrorCode() == 0) {
                tagAliasActionCache.remove(sequence);
            } else {
                String logs = "Failed to " + getActionStr(tagAliasBean.action) + " tags";
                if (jPushMessage.getErrorCode() == 6018) {
                }
                if (!RetryActionIfNeeded(jPushMessage.getErrorCode(), tagAliasBean)) {

                }
            }
        }
    }

    /**
     * Same flow for tag bind-state checks, without the log string.
     */
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        init(context);
        TagAliasBean tagAliasBean = tagAliasActionCache.get(sequence);
        if (tagAliasBean != null) {
            if (jPushMessage.getErrorCode() == 0) {
                tagAliasActionCache.remove(sequence);
            } else {
                if (!RetryActionIfNeeded(jPushMessage.getErrorCode(), tagAliasBean)) {
                }
            }
        }
    }

    /**
     * On success, also saves the alias as a Const.SP boolean key set to true before dropping the
     * entry; failures go to the same retry path.
     */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        init(context);
        TagAliasBean tagAliasBean = tagAliasActionCache.get(sequence);
        if (tagAliasBean != null) {
            if (jPushMessage.getErrorCode() == 0) {

                Const.SP.edit().putBoolean(tagAliasBean.alias, true).apply();
                tagAliasActionCache.remove(sequence);
            } else {
                if (!RetryActionIfNeeded(jPushMessage.getErrorCode(), tagAliasBean)) {
                }
            }
        }
    }


    /**
     * One pending operation: its action code, the tag set for tag actions and the alias for alias
     * actions. isAliasAction chooses which switch in handleAction applies.
     */
    public static class TagAliasBean {
        int action;
        Set<String> tags;
        String alias;
        boolean isAliasAction;

        @Override
        public String toString() {
            return "TagAliasBean{" +
                    "action=" + action +
                    ", tags=" + tags +
                    ", alias='" + alias + '\'' +
                    ", isAliasAction=" + isAliasAction +
                    '}';
        }


    }
}
