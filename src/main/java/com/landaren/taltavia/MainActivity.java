/*
 * Hosts the app's five bottom tabs in one container and switches between their fragments, creating
 * each fragment on first use and afterwards only hiding or showing it. A tab can be chosen by the
 * launching intent, by a later intent delivered to onNewIntent, or by a tap on the bar; changeMenu
 * and showMenu keep mCurrentMenuId and the mFragments cache in step with the fragment manager. The
 * screen also hands each intent to UnicornManager and replays a saved push notification once at
 * start. It lets one fragment take the back key first, and listens on EventBus for IM login
 * retries, logout notices and the home tab's city choice.
 */
package com.landaren.taltavia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.landaren.taltavia.base.activity.BaseActivity;
import com.landaren.taltavia.confing.Const;
import com.landaren.taltavia.confing.IntentName;
import com.landaren.taltavia.im.IMManager;
import com.landaren.taltavia.im.event.AreaSelectEvent;
import com.landaren.taltavia.push.JPushManager;
import com.landaren.taltavia.ui.activity.LoginActivity;
import com.landaren.taltavia.ui.fragment.AbroadPayFragment;
import com.landaren.taltavia.ui.fragment.CommunityFragment;
import com.landaren.taltavia.ui.fragment.HomeFragment;
import com.landaren.taltavia.ui.fragment.MessageFragment;
import com.landaren.taltavia.ui.fragment.MineFragment;
import com.landaren.taltavia.unicorn.UnicornManager;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.widget.NorderenDialog;
import com.landaren.taltavia.widget.menu.TabMenu;
import com.landaren.taltavia.widget.menu.TabMenuLayout;
import com.netease.nim.uikit.eventbus.MainActivityEvent;
import com.norderen.library.base.BaseApplication;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 主页：底部菜单切换首页、缴费、社区、消息、我的。The "menuId" extra (IntentName.BOTTOM_MENU_*) picks the
 * tab, on start and on every new intent; an unknown id opens home.
 */
public class MainActivity extends BaseActivity {

    /** Tab order in the bar. */
    private static final int[] MENU_IDS = {
            IntentName.BOTTOM_MENU_HOME_PAGE,
            IntentName.BOTTOM_MENU_Pay_PAGE,
            IntentName.BOTTOM_MENU_Community_PAGE,
            IntentName.BOTTOM_MENU_MSG_PAGE,
            IntentName.BOTTOM_MENU_MINE_PAGE
    };

    /** A failed IM login posts REQUEST_LOGIN_IM again; tries stop after this count. */
    private static final int IM_LOGIN_TIMES = 3;

    @BindView(R.id.main_tab_menu)
    TabMenuLayout mTabMenuLayout;

    /**
     * Cache of tab fragments keyed by menu id. It is filled when a fragment is created or found
     * again by its tag, so after a restart it can be empty while the fragment manager still holds
     * the fragments.
     */
    private final SparseArray<Fragment> mFragments = new SparseArray<>();
    /**
     * Menu id of the tab on screen. It is -1 until the first showMenu, so that first call is not
     * skipped by the same-tab check.
     */
    private int mCurrentMenuId = -1;
    /**
     * The one fragment asked first on back; a new set replaces any earlier listener.
     */
    private FragmentBackListener mBackListener;

    /**
     * 从非Activity处打开主页的某个菜单（通知、登出等）
     */
    public static void startMainActivity(int menuId) {
        // The application context has no task of its own, so NEW_TASK is required. CLEAR_TOP with
        // SINGLE_TOP reuses a running MainActivity, drops the screens above it and delivers the
        // extra to onNewIntent rather than creating a second copy.
        Context context = BaseApplication.getContext();
        context.startActivity(new Intent(context, MainActivity.class)
                .putExtra(IntentName.MENU_ID, menuId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main_a;
    }

    @Override
    protected void initViews() {
        // Registered before the rest of setup and unregistered in onDestroy, so events posted
        // while this screen lives reach both subscriber methods.
        EventBus.getDefault().register(this);
        // Tabs must exist before changeMenu below selects one on the bar; the order here is the
        // bar's order and matches MENU_IDS.
        addMenu(IntentName.BOTTOM_MENU_HOME_PAGE, R.string.main_home_text, R.drawable.home_normal, R.drawable.home_selected);
        addMenu(IntentName.BOTTOM_MENU_Pay_PAGE, R.string.norderen_main_pay, R.drawable.ic_pay_unselect, R.drawable.ic_pay_select);
        addMenu(IntentName.BOTTOM_MENU_Community_PAGE, R.string.norderen_main_community, R.drawable.ic_find_house_unselect, R.drawable.ic_find_house_select);
        addMenu(IntentName.BOTTOM_MENU_MSG_PAGE, R.string.message_title, R.drawable.ic_service_unselect, R.drawable.ic_service_select);
        addMenu(IntentName.BOTTOM_MENU_MINE_PAGE, R.string.main_mine_text, R.drawable.mine_normal, R.drawable.mine_selected);
        mTabMenuLayout.setOnTabMenuSelectedListener(new TabMenuLayout.OnTabMenuSelectedListener() {
            @Override
            public void onMenuSelected(int menuId) {
                showMenu(menuId);
            }
        });
        // An absent extra opens home, and an id outside MENU_IDS also ends on home through
        // changeMenu.
        changeMenu(getIntent().getIntExtra(IntentName.MENU_ID, IntentName.BOTTOM_MENU_HOME_PAGE));
        UnicornManager.gotoUnicorn(this, getIntent());
        openSavedPush();
    }

    private void addMenu(int menuId, int nameId, int normalId, int selectedId) {
        mTabMenuLayout.addTabMenu(new TabMenu(menuId, getString(nameId),
                ContextCompat.getColor(this, R.color.color_999999), ContextCompat.getColor(this, R.color.base_theme_color),
                normalId, selectedId));
        // Every tab starts without its dot; showMenuDot turns a dot on later.
        mTabMenuLayout.showTabDot(menuId, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see this intent, including the
        // city extras read when the home fragment is first built.
        setIntent(intent);
        // Without the extra (e.g. from a notification) the current tab stays.
        if (intent.hasExtra(IntentName.MENU_ID)) {
            changeMenu(intent.getIntExtra(IntentName.MENU_ID, IntentName.BOTTOM_MENU_HOME_PAGE));
        }
        UnicornManager.gotoUnicorn(this, intent);
    }

    /**
     * 切换到菜单menuId（IntentName.BOTTOM_MENU_*）
     */
    public void changeMenu(int menuId) {
        // Example: an id of 99 is not in MENU_IDS, so the bar and the container both switch to
        // home.
        if (!isMenu(menuId)) {
            menuId = IntentName.BOTTOM_MENU_HOME_PAGE;
        }
        mTabMenuLayout.setCurrentMenu(menuId);
        // If setCurrentMenu also fires the bar's selection listener, the second showMenu for the
        // same id returns at once because mCurrentMenuId already matches.
        showMenu(menuId);
    }

    /**
     * Shows or hides the dot on a tab.
     */
    public void showMenuDot(int menuId, boolean show) {
        mTabMenuLayout.showTabDot(menuId, show);
    }

    private static boolean isMenu(int menuId) {
        for (int id : MENU_IDS) {
            if (id == menuId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each tab's fragment is made once and then hidden or shown, so the tabs keep their state.
     */
    private void showMenu(int menuId) {
        // Repeated taps or intents for the tab already shown build no transaction.
        if (menuId == mCurrentMenuId) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction trans = fragmentManager.beginTransaction();
        // Hides every existing fragment except the target in one transaction; tabs whose fragment
        // was never created are skipped.
        for (int id : MENU_IDS) {
            Fragment fragment = menuFragment(id);
            if (fragment != null && id != menuId) {
                trans.hide(fragment);
            }
        }
        Fragment fragment = menuFragment(menuId);
        if (fragment == null) {
            fragment = newMenuFragment(menuId);
            mFragments.put(menuId, fragment);
            // menuFragment uses this tag to find the fragment again after the activity is
            // recreated, which keeps a second copy from being added.
            trans.add(R.id.main_container, fragment, menuTag(menuId));
        } else {
            trans.show(fragment);
        }
        // Allowing state loss lets a switch requested after onSaveInstanceState, for example from
        // onNewIntent, go through instead of throwing. Such a switch may be lost if the process is
        // killed.
        trans.commitAllowingStateLoss();
        mCurrentMenuId = menuId;
    }

    /**
     * The fragment of a tab: made here, or restored by the fragment manager after a restart.
     */
    private Fragment menuFragment(int menuId) {
        // The cache is tried first. On a miss the fragment manager is searched by tag and any hit
        // is cached. Null means the tab was never shown.
        Fragment fragment = mFragments.get(menuId);
        if (fragment == null) {
            fragment = getSupportFragmentManager().findFragmentByTag(menuTag(menuId));
            if (fragment != null) {
                mFragments.put(menuId, fragment);
            }
        }
        return fragment;
    }

    private static String menuTag(int menuId) {
        // Example: menu id 3 gives the tag main_menu_3.
        return "main_menu_" + menuId;
    }

    private Fragment newMenuFragment(int menuId) {
        // Any id not matched here, home included, gets a HomeFragment.
        switch (menuId) {
            case IntentName.BOTTOM_MENU_Pay_PAGE:
                return new AbroadPayFragment();
            case IntentName.BOTTOM_MENU_Community_PAGE:
                return new CommunityFragment();
            case IntentName.BOTTOM_MENU_MSG_PAGE:
                return new MessageFragment();
            case IntentName.BOTTOM_MENU_MINE_PAGE:
                return new MineFragment();
            default:
                // The city picked before the first start (CitySelectActivity) comes as extras.
                HomeFragment homeFragment = new HomeFragment();
                Bundle args = new Bundle();
                // Missing extras put null values into the arguments.
                args.putString(IntentName.CITY_ID, getIntent().getStringExtra(IntentName.CITY_ID));
                args.putString(IntentName.CITY_NAME, getIntent().getStringExtra(IntentName.CITY_NAME));
                homeFragment.setArguments(args);
                return homeFragment;
        }
    }

    /**
     * A notification opened while this screen was not running was saved by its strategy; it is
     * opened now.
     */
    private void openSavedPush() {
        // Null or an empty string means nothing was saved.
        String extraData = Const.SP.getString(Const.PUSH_NOTIFICATION_EXTRA_DATA, null);
        if (!TextUtils.isEmpty(extraData)) {
            // The value is removed before it is handled, so the same notification is not opened
            // again on the next start even if handling it throws.
            Const.SP.edit().remove(Const.PUSH_NOTIFICATION_EXTRA_DATA).apply();
            Bundle data = new Bundle();
            // Rebuilt in the Bundle shape that a JPush notification-open carries, with the saved
            // text under EXTRA_EXTRA, so it takes the same open path as a live notification.
            data.putString(JPushInterface.EXTRA_EXTRA, extraData);
            JPushManager.getsInstance(getApplicationContext()).onNotificationOpen(data);
        }
    }

    public void setBackListener(FragmentBackListener backListener) {
        mBackListener = backListener;
    }

    @Override
    public void onBackPressed() {
        // A listener that returns true consumes the press. Otherwise, or when there is no
        // listener, the default back handling runs.
        if (mBackListener != null && mBackListener.onBackForward()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * IM登录请求与登出通知（IMManager）
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(MainActivityEvent event) {
        if (event.type == MainActivityEvent.REQUEST_LOGIN_IM) {
            // Retries while the count is at most IM_LOGIN_TIMES and passes count plus one. A
            // request carrying 3 still tries again with 4, and one carrying 4 is dropped, which
            // ends the chain.
            if (event.count <= IM_LOGIN_TIMES) {
                IMManager.loginIM(event.id, event.token, event.count + 1);
            }
        } else if (event.type == MainActivityEvent.REQUEST_LOGOUT) {
            // Kicked out or token lost: say why and offer the login; a plain logout says nothing.
            if (!TextUtils.isEmpty(event.content) && !isFinishing()) {
                // The isFinishing check above keeps the dialog off a closing screen. The dialog's
                // login button opens LoginActivity.
                DialogUtil.showSingleDialog(this, event.content, getString(R.string.login), new NorderenDialog.OnBtnEnterListener() {
                    @Override
                    public void onEnter(Dialog dialog) {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                });
            }
        }
    }

    /**
     * 首页城市标签选的城市（AreaSelectActivity）
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(AreaSelectEvent msg) {
        // Null when the home tab has never been shown; the instanceof test then fails and the
        // choice is ignored.
        Fragment home = menuFragment(IntentName.BOTTOM_MENU_HOME_PAGE);
        // Only events tagged closeAct update the home city.
        if (msg.getCloseTag().equals("closeAct") && home instanceof HomeFragment) {
            ((HomeFragment) home).setCityData(msg.getCityID(), msg.getCityName());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event is delivered to a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A tab fragment that wants the back key first.
     */
    public interface FragmentBackListener {
        /**
         * @return true when the fragment used the back press
         */
        boolean onBackForward();
    }
}
