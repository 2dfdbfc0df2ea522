/*
 * Initializes the IM SDK and manages login and logout for the app. init builds the single
 * instance; its constructor seeds DemoCache, starts NIMClient with stored credentials and options,
 * and only in the main process sets up pinyin, UIKit, the message filter, notification toggle,
 * locale strings and online-state events. loginIM logs in through UIKit: success persists
 * credentials, applies notification settings and registers userStatusObserver, while failure posts
 * a REQUEST_LOGIN_IM event. When that observer sees a state with no auto-login, onIMLogout clears
 * caches, unregisters it and posts REQUEST_LOGOUT. DemoCache is state shared across these paths.
 */
package com.landaren.taltavia.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.norderen.library.base.BaseApplication;
import com.landaren.taltavia.im.event.DemoOnlineStateContentProvider;
import com.landaren.taltavia.im.event.OnlineStateEventManager;
import com.landaren.taltavia.im.imconfig.Preferences;
import com.landaren.taltavia.im.imconfig.UserPreferences;
import com.landaren.taltavia.im.session.SessionHelper;
import com.landaren.taltavia.unicorn.UnicornManager;
import com.landaren.taltavia.util.Processes;
import com.landaren.taltavia.util.SPCacheUtil;
import com.netease.nim.uikit.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nim.uikit.contact.core.query.PinYin;
import com.netease.nim.uikit.custom.DefaultUserInfoProvider;
import com.netease.nim.uikit.eventbus.MainActivityEvent;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class IMManager {
    /**
     * Set once by init; getsInstance returns null until then, and a second init throws instead of
     * replacing it.
     */
    private static IMManager mIMManager;
    private Context mContext;
    /**
     * 在线状态变化观察者
     */
    public static final Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // A status that won't auto-login ends the session: onIMLogout runs with menu 0 and the
            // kick-out message. Being static, this same observer object is what registerObservers
            // adds on login and removes on logout.
            if (code.wontAutoLogin()) {
                onIMLogout(0, MainActivityEvent.LoseToken.LOSE_IM_TOKEN);
            }
        }
    };
    // 监听系统locale改变
    private BroadcastReceiver localeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only locale changes matter; notification text is rebuilt so status-bar strings
            // follow the new system language.
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                updateLocale();
            }
        }
    };
    /**
     * 消息通知定制
     */
    private MessageNotifierCustomization messageNotifierCustomization = new MessageNotifierCustomization() {

        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            return null; // 采用SDK默认文案
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            return null; // 采用SDK默认文案
        }
    };

    private IMManager(Context context) {
        mContext = context;
        DemoCache.setContext(context);
        // getLoginInfo and getOptions run before the SDK starts; a null LoginInfo, meaning no
        // stored account or token, lets it start without logging in.
        NIMClient.init(context, getLoginInfo(), getOptions());
        // Secondary processes get only the SDK init above; pinyin, UIKit, the filter, the
        // notification toggle, the locale receiver and online-state events are set up in the main
        // process alone.
        if (Processes.inMainProcess(mContext)) {
            // init pinyin
            PinYin.init(context);
            PinYin.validate();
            // 初始化UIKit模块
            initUIKit();
            // 注册IM消息过滤器
            registerIMMessageFilter();

            // 初始化消息提醒配置
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

            // 注册语言变化监听
            registerLocaleReceiver(true);
            OnlineStateEventManager.init();
        }
    }

    /**
     * Must be called once per process; a second call throws IllegalStateException rather than
     * rebuilding the SDK setup.
     */
    public static IMManager init(Context context) {
        if (mIMManager != null) {
            throw new IllegalStateException("IMManager has already been initialized");
        } else {
            mIMManager = new IMManager(context);
            return mIMManager;
        }
    }

    public static IMManager getsInstance() {
        return mIMManager;
    }


    /**
     * UIKit is initialized first, then session customization and the online-state content provider
     * are attached to it.
     */
    private void initUIKit() {
        NimUIKit.init(mContext);

        // IM 会话窗口的定制初始化。
        SessionHelper.init();

        NimUIKit.setOnlineStateContentProvider(new DemoOnlineStateContentProvider());
    }

    /**
     * Registering first applies the current locale at once, so strings are right before any change
     * broadcast arrives; false only unregisters.
     */
    private void registerLocaleReceiver(boolean register) {
        if (register) {
            updateLocale();
            IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
            mContext.registerReceiver(localeReceiver, filter);
        } else {
            mContext.unregisterReceiver(localeReceiver);
        }
    }


    /**
     * Builds a fresh NimStrings from app resources, so each status-bar text follows the current
     * locale, and hands the whole set to the SDK.
     */
    private void updateLocale() {
        NimStrings strings = new NimStrings();
        strings.status_bar_multi_messages_incoming = mContext.getString(R.string.nim_status_bar_multi_messages_incoming);
        strings.status_bar_image_message = mContext.getString(R.string.nim_status_bar_image_message);
        strings.status_bar_audio_message = mContext.getString(R.string.nim_status_bar_audio_message);
        strings.status_bar_custom_message = mContext.getString(R.string.nim_status_bar_custom_message);
        strings.status_bar_file_message = mContext.getString(R.string.nim_status_bar_file_message);
        strings.status_bar_location_message = mContext.getString(R.string.nim_status_bar_location_message);
        strings.status_bar_notification_message = mContext.getString(R.string.nim_status_bar_notification_message);
        strings.status_bar_ticker_text = mContext.getString(R.string.nim_status_bar_ticker_text);
        strings.status_bar_unsupported_message = mContext.getString(R.string.nim_status_bar_unsupported_message);
        strings.status_bar_video_message = mContext.getString(R.string.nim_status_bar_video_message);
        strings.status_bar_hidden_message_content = mContext.getString(R.string.nim_status_bar_hidden_msg_content);
        NIMClient.updateStrings(strings);
    }

    private SDKOptions getOptions() {
        SDKOptions options = new SDKOptions();

        // 如果将新消息通知提醒托管给SDK完成，需要添加以下配置。否则无需设置。
        initStatusBarNotificationConfig(options);

        // 配置保存图片，文件，log等数据的目录
        String sdkPath = Environment.getExternalStorageDirectory() + "/" + mContext.getPackageName() + "/nim";
        // Files, images and logs go under external storage, then the package name, then nim.
        options.sdkStorageRootPath = sdkPath;

        // 配置数据库加密秘钥
        options.databaseEncryptKey = "NETEASE";

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // 配置附件缩略图的尺寸大小，
        options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge();

        // 用户信息提供者
        options.userInfoProvider = new DefaultUserInfoProvider(mContext);

        // 定制通知栏提醒文案（可选，如果不定制将采用SDK默认文案）
        options.messageNotifierCustomization = messageNotifierCustomization;

        // 在线多端同步未读数
        options.sessionReadAck = true;

        // Runs last so a private appKey or server set can override earlier fields; with
        // PrivatizationConfig returning null for both, the defaults stay.
        configServerAddress(options); // 配置私有化地址
        return options;
    }


    /**
     * 通知栏
     */
    private void initStatusBarNotificationConfig(SDKOptions options) {
        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = loadStatusBarNotificationConfig();
        // 持久化用户偏好设置
        StatusBarNotificationConfig mStatusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (mStatusBarNotificationConfig == null) {
            mStatusBarNotificationConfig = statusBarNotificationConfig;
        } else {
            // 合并状态栏提醒接口字段变化
            mStatusBarNotificationConfig.notificationEntrance = statusBarNotificationConfig.notificationEntrance;
            mStatusBarNotificationConfig.notificationFolded = statusBarNotificationConfig.notificationFolded;
            mStatusBarNotificationConfig.notificationColor = mContext.getResources().getColor(R.color.base_theme_color);

        }
        UserPreferences.setStatusConfig(mStatusBarNotificationConfig);
        // 更新配置
        options.statusBarNotificationConfig = mStatusBarNotificationConfig;
    }

    /**
     * 状态栏配置
     */
    private StatusBarNotificationConfig loadStatusBarNotificationConfig() {
        // Builds the default config: tapping opens MainActivity, and the LED blinks green 1000 ms
        // on and 1500 ms off. It is also kept in DemoCache, which initNotificationConfig falls
        // back to when no config is saved.
        StatusBarNotificationConfig notificationConfig = new StatusBarNotificationConfig();
        notificationConfig.notificationEntrance = MainActivity.class; // 点击通知栏跳转到该Activity
        notificationConfig.notificationSmallIconId = R.drawable.refresh;
        // 呼吸灯配置
        notificationConfig.notificationColor = mContext.getResources().getColor(R.color.base_theme_color);
        notificationConfig.notificationSound = "android.resource://com.netease.nim.demo/raw/msg";
        notificationConfig.ledARGB = Color.GREEN;
        notificationConfig.ledOnMs = 1000;
        notificationConfig.ledOffMs = 1500;
        DemoCache.setNotificationConfig(notificationConfig);
        return notificationConfig;
    }


    /**
     * 配置私有化配置地址
     */
    private void configServerAddress(final SDKOptions options) {
        // Only a non-empty appKey or a non-null server list replaces what the options already
        // carry.
        String appKey = PrivatizationConfig.getAppKey();
        if (!TextUtils.isEmpty(appKey)) {
            options.appKey = appKey;
        }
        ServerAddresses server = PrivatizationConfig.getServerAddresses();
        if (server != null) {
            options.serverConfig = server;
        }
    }

    // 如果返回值为 null，则全部使用默认参数。
    private LoginInfo getLoginInfo() {
        // Both account and token must be non-empty, otherwise null is returned. The cached account
        // is lowercased while LoginInfo keeps the stored case, e.g. stored "Abc" caches "abc" but
        // logs in as "Abc".
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            DemoCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }


    /**
     * Messages are dropped only when the ignore preference is on and they carry an attachment: AV
     * chat attachments always, team updates only when ICON is among the updated fields. For
     * example a team update changing name and icon is ignored, while one changing only the name is
     * kept.
     */
    private void registerIMMessageFilter() {
        NIMClient.getService(MsgService.class).registerIMMessageFilter(new IMMessageFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                if (UserPreferences.getMsgIgnore() && message.getAttachment() != null) {
                    if (message.getAttachment() instanceof UpdateTeamAttachment) {
                        UpdateTeamAttachment attachment = (UpdateTeamAttachment) message.getAttachment();
                        for (Map.Entry<TeamFieldEnum, Object> field : attachment.getUpdatedFields().entrySet()) {
                            if (field.getKey() == TeamFieldEnum.ICON) {
                                return true;
                            }
                        }
                    } else if (message.getAttachment() instanceof AVChatAttachment) {
                        return true;
                    }
                }
                return false;
            }
        });
    }


    /**
     * loginCount is not read here; on failure or exception it is passed to sendLoginEvent
     * unchanged. On success the steps run in order: cache the account, persist credentials, apply
     * notification settings, then start watching online status.
     */
    public static void loginIM(final String account, final String token, final int loginCount) {
        LoginInfo loginInfo = new LoginInfo(account, token);
        NimUIKit.doLogin(loginInfo, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                DemoCache.setAccount(account);
                saveLoginInfo(account, token);
                initNotificationConfig();
                registerObservers(true);

            }

            @Override
            public void onFailed(int code) {
                sendLoginEvent(account, token, loginCount);
            }

            @Override
            public void onException(Throwable exception) {
                sendLoginEvent(account, token, loginCount);
            }
        });
    }

    public static void sendLoginEvent(String account, String token, int loginCount) {
        // Posts REQUEST_LOGIN_IM on the default EventBus carrying the account, token and attempt
        // count.
        MainActivityEvent event = new MainActivityEvent(MainActivityEvent.REQUEST_LOGIN_IM);
        event.id = account;
        event.token = token;
        event.count = loginCount;
        EventBus.getDefault().post(event);
    }

    private static void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * Re-applies the notification toggle and status-bar config after login. When none is saved, it
     * uses the config loadStatusBarNotificationConfig put into DemoCache during construction and
     * saves that.
     */
    private static void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    public static void registerObservers(boolean register) {
        // true starts and false stops delivering online status changes to userStatusObserver.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
    }

    public static void onIMLogout(int menuId, MainActivityEvent.LoseToken loseTokenType) {
        // 清理缓存&注销监听&清除状态
        SPCacheUtil.logout();//清空本地缓存
        UnicornManager.logout();
        // Saving an empty token means getLoginInfo returns null on the next start, so the SDK will
        // not log in automatically; the account itself stays saved.
        Preferences.saveUserToken("");

        NimUIKit.clearCache();
        DemoCache.clear();
        LoginSyncDataStatusObserver.getInstance().reset();
        DropManager.getInstance().destroy();
        // Unregistering here means a later status change cannot trigger a second logout until
        // loginIM registers the observer again.
        registerObservers(false);
        MainActivityEvent event = new MainActivityEvent(MainActivityEvent.REQUEST_LOGOUT);
        // Message and type are set per cause: LOSE_IM_TOKEN uses kick_out_content, LOSE_TOKEN uses
        // lose_token, and SET_LOGOUT or any other value leaves both at the event's defaults.
        if (loseTokenType == MainActivityEvent.LoseToken.LOSE_IM_TOKEN) {
            event.content = BaseApplication.getContext().getString(R.string.kick_out_content);
            event.loseTokenType = MainActivityEvent.LoseToken.LOSE_IM_TOKEN;
        } else if (loseTokenType == MainActivityEvent.LoseToken.LOSE_TOKEN) {
            event.content = BaseApplication.getContext().getString(R.string.lose_token);
            event.loseTokenType = MainActivityEvent.LoseToken.LOSE_TOKEN;
        } else if (loseTokenType == MainActivityEvent.LoseToken.SET_LOGOUT) {
            //正常注销
        }
        // MainActivity is started with the requested menu before the logout event is posted.
        MainActivity.startMainActivity(menuId);
        EventBus.getDefault().post(event);
    }
}
