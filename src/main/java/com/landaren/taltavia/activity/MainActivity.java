/*
 * Hosts the app's two tabs, home and mine, as fragments that are added once and then shown or
 * hidden, with the tab menu and the visible fragment kept in step through currentTab. Before the
 * views exist, preInit sets up the analytics library and the map SDK. After setup, it checks for
 * app updates, shows forced or optional update dialogs, listens on the event bus for a quit event
 * that logs the user out and opens login, and exits the app on a second back press within two
 * seconds.
 */
package com.landaren.taltavia.activity;

import android.content.Intent;
import android.view.View;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.norderen.library.base.activity.AbstractBaseAct;
import com.norderen.library.bean.QuitEvent;
import com.norderen.library.bean.UpdateEntity;
import com.norderen.library.widget.menu.TabMenuItem;
import com.landaren.taltavia.R;
import com.landaren.taltavia.fragment.HomeFm;
import com.landaren.taltavia.fragment.MineFm;
import com.mapbox.mapboxsdk.Mapbox;

import api.ApiService;

import callback.ApiCallback;

import databinding.MainBinding;

import bus.EventBusHelper;

import utils.ActivityStack;
import utils.AppUtils;
import utils.ResourceUtils;
import utils.StatusBarUtils;
import utils.ToastUtils;
import utils.UpdateDialogs;
import utils.UserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AbstractBaseAct {
    private MainBinding binding;

    private HomeFm homeFragment;
    private MineFm mineFragment;

    private FragmentManager fragmentManager;

    /**
     * Holds a tab id, not an index. Only 0 (home) and 3 (mine) match a fragment in showFragment.
     */
    private int currentTab = 0;

    //上一次点击返回按钮的时间
    private long lastBackPressTime = 0;

    /**
     * Hides both fragments that exist so that showFragment can reveal exactly one. A fragment not
     * yet created is skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    @Override
    protected void preInit() {
        super.preInit();
        //关闭调试模式
        JAnalyticsInterface.setDebugMode(false);
        //初始化极光分析
        JAnalyticsInterface.init(context);
        JAnalyticsInterface.initCrashHandler(context);
        //设置渠道
        JAnalyticsInterface.setChannel(context, AppUtils.getChannel());
        //初始化地图
        Mapbox.getInstance(getApplicationContext(), "YOUR_MAPBOX_ACCESS_TOKEN");
    }

    /**
     * 初始化导航
     */
    private void initTabs() {
        int unselectedColor = ResourceUtils.getColor(R.color.base_color_9B9B9B);
        int selectedColor = ResourceUtils.getColor(R.color.base_color_FF523D);

        // The ids given here, 0 and 3, are the values later passed to selectTab and matched in
        // showFragment's switch.
        TabMenuItem homeTab = new TabMenuItem(0, getString(R.string.main_home_text), unselectedColor, selectedColor, R.drawable.home_normal, R.drawable.home_selected);
        binding.tabMenu.addMenuItem(homeTab);

        TabMenuItem mineTab = new TabMenuItem(3, getString(R.string.main_mine_text), unselectedColor, selectedColor, R.drawable.mine_normal, R.drawable.mine_selected);
        binding.tabMenu.addMenuItem(mineTab);

        binding.tabMenu.setOnTabMenuSelectedListener(this::selectTab);
    }

    /**
     * 默认选中tab
     */
    private void initDefaultTab() {
        binding.tabMenu.setCurrentMenu(currentTab);
        selectTab(currentTab);
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        // Status 3 means a forced update and status 2 an optional one. Any other status, or
        // missing data, shows no dialog. Unlike checkAppVersion, this does not compare version
        // codes.
        ApiService.fetchUpdate(new ApiCallback<UpdateEntity>() {
            @Override
            public void onSuccess(UpdateEntity bean) {
                UpdateEntity.DataBean data = bean.getData();
                if (data == null) {
                    return;
                }
                if (data.getStatus() == 3) {
                    //强制更新
                    UserManager.setForceUpdate(true);
                    UpdateDialogs.with(MainActivity.this).showForceUpdate(data);

                } else if (data.getStatus() == 2) {
                    //可选更新
                    UserManager.setForceUpdate(false);
                    UpdateDialogs.with(MainActivity.this).showOptionalUpdate(data);
                }
            }
        });
    }

    /**
     * 检查最新版本
     */
    private void checkAppVersion() {
        ApiService.fetchAppVersion(new ApiCallback<UpdateEntity>() {
            @Override
            public void onSuccess(UpdateEntity result) {
                UpdateEntity.DataBean data = result.getData();
                if (data == null) {
                    return;
                }
                // A dialog appears only if the server's version code is higher than the installed
                // one. Here any status other than 3 counts as optional.
                if (AppUtils.getVersionCode() < data.getVersionCode()) {
                    if (data.getStatus() == 3) {
                        //强制更新
                        UserManager.setForceUpdate(true);
                        UpdateDialogs.with(MainActivity.this).showForceUpdate(data);

                    } else {
                        //可选更新
                        UserManager.setForceUpdate(false);
                        UpdateDialogs.with(MainActivity.this).showOptionalUpdate(data);
                    }
                }
            }
        });
    }

    @Override
    protected View createContentView() {
        binding = MainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected void initViews() {
        EventBusHelper.getInstance().register(this);
        fragmentManager = getSupportFragmentManager();
        // These lookups reuse fragments that the manager kept across recreation, so showFragment
        // shows them again instead of adding duplicates under the same tag.
        homeFragment = (HomeFm) fragmentManager.findFragmentByTag("home");
        mineFragment = (MineFm) fragmentManager.findFragmentByTag("mine");
        //选项卡
        initTabs();
        //设置默认tab
        initDefaultTab();

        // While logged out, the update check runs once here. While logged in, it runs from
        // onResume instead.
        if (!UserManager.isLoggedIn()) {
            //未登录
            checkUpdate();
        }

        //检查最新版本
        checkAppVersion();
    }


    public void showFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        // A tab id with no case, meaning anything other than 0 or 3, leaves both fragments hidden.
        switch (currentTab) {
            case 0:
                StatusBarUtils.setStatusBar(this, null, true);
                if (homeFragment != null) {
                    transaction.show(homeFragment);
                } else {
                    homeFragment = new HomeFm();
                    transaction.add(R.id.contentView, homeFragment, "home");
                }
                break;
            case 3:
                StatusBarUtils.setStatusBar(this, null, true);
                if (mineFragment != null) {
                    transaction.show(mineFragment);
                } else {
                    mineFragment = new MineFm();
                    transaction.add(R.id.contentView, mineFragment, "mine");
                }
                break;
        }
        binding.tabMenu.setCurrentMenu(currentTab);
        // Allowing state loss lets a tab switch that happens after the state is saved commit
        // without throwing. The cost is that the change may not survive recreation.
        transaction.commitAllowingStateLoss();
    }

    public void selectTab(int tabId) {
        currentTab = tabId;
        showFragment();
    }

    @Override
    public void onBackPressed() {
        long lastTime = lastBackPressTime;
        long currentTime = System.currentTimeMillis();
        // For example, a first press at 10000 ms shows the toast. A press at 11500 exits because
        // the gap of 1500 is under 2000. A press at 12500 instead would show the toast again and
        // restart the window.
        if (lastTime <= 0 || currentTime - lastTime >= 2000) {
            lastBackPressTime = currentTime;
            ToastUtils.show(getString(R.string.press_the_exit_again_text));

        } else {
            ActivityStack.exitApp();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews, so the bus stops delivering QuitEvent to a
        // destroyed activity.
        EventBusHelper.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(QuitEvent event) {
        if (event != null) {
            UserManager.logout();
            Intent intent = new Intent(context, LoginAct.class);
            // Clear-top removes any screens above an existing login screen in the task, rather
            // than stacking a second one. This activity is not finished here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (UserManager.isLoggedIn()) {
            //已登录时检查更新
            checkUpdate();
        }
    }
}
