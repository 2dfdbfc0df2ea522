/*
 * Hosts the app's four main screens in a ViewPager driven by a bottom tab bar, and runs start-up
 * work once the views exist. initView builds the tabs and pages, asks for storage permission,
 * creates the customer-service helper and checks the app version, while initData pulls server
 * config into env. EventBus messages are received from onCreate until onDestroy: one switches to
 * the search tab, another opens a customer-service chat through the helper built in initView.
 * Failures of both server calls are ignored, so the screen stays as it is.
 */
package com.taltavia.hoolihomereborn.activity.common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;

import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.event.SearchOpenEvent;
import com.taltavia.hoolihomereborn.fragment.home.HomeFragment;
import com.taltavia.hoolihomereborn.fragment.house.SearchFragment;
import com.taltavia.hoolihomereborn.fragment.mine.MineFragment;
import com.taltavia.hoolihomereborn.fragment.service.ServiceFragment;
import com.taltavia.hoolihomereborn.model.LandarenConfig;
import com.taltavia.hoolihomereborn.model.UpdateAppVersionBean;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.m7.imkfsdk.utils.PermissionUtils;
import com.m7.imkfsdk.KfStartHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.vp_home_container)
    ViewPager vp_home_container;

    @BindView(R.id.tab_home_bottom)
    QMUITabSegment tab_home_bottom;

    /**
     * Created in requestStoragePermission, so chats can only start once initView has run.
     */
    KfStartHelper service = null;

    /**
     * Passed to the chat start call; it toggles this activity's loading indicator from the flag
     * the helper reports, showing it on true and hiding it on false.
     */
    private KfStartHelper.OnLoadingListener listener = new KfStartHelper.OnLoadingListener() {
        @Override
        public void onLoading(boolean success) {
            if (success) {
                showLoading();
            } else {
                hideLoading();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so both subscriber methods receive events for
        // the activity's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        QMUITabSegment.Tab tab1 = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.ic_home_landaren_unselect),
                ContextCompat.getDrawable(this, R.drawable.ic_home_landaren_select),
                "推荐", false);

        QMUITabSegment.Tab tab2 = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.ic_find_house_unselect),
                ContextCompat.getDrawable(this, R.drawable.ic_find_house_select),
                "搜房", false);

        QMUITabSegment.Tab tab3 = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.ic_service_unselect),
                ContextCompat.getDrawable(this, R.drawable.ic_service_select),
                "客服", false);

        QMUITabSegment.Tab tab4 = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.ic_mine_unselect),
                ContextCompat.getDrawable(this, R.drawable.ic_mine_select),
                "我的", false);

        // Tab order sets the page indices: 0 home, 1 search, 2 service, 3 mine. This matches the
        // fragment order below and the index used in selectTab(1).
        tab_home_bottom.addTab(tab1).addTab(tab2).addTab(tab3).addTab(tab4);

        tab_home_bottom.setDefaultNormalColor(Color.parseColor("#FFD8D8D8"));
        tab_home_bottom.setDefaultSelectedColor(Color.parseColor("#FFFF523D"));

        List<Fragment> fragments = new ArrayList<>();

        // After the activity is recreated, the fragment manager already holds the restored pages.
        // They are reused so that the adapter's list refers to the fragments actually shown, not
        // to fresh copies that would never be attached.
        if (!getSupportFragmentManager().getFragments().isEmpty()) {
            fragments.addAll(getSupportFragmentManager().getFragments());
        } else {
            fragments.add(new HomeFragment());
            fragments.add(new SearchFragment());
            fragments.add(new ServiceFragment());
            fragments.add(new MineFragment());
        }

        // With four pages the limit is 3, so every page stays alive while switching tabs.
        vp_home_container.setOffscreenPageLimit(fragments.size() - 1);
        vp_home_container.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));

        // false keeps the four hand-built tabs rather than deriving tabs from the adapter, which
        // supplies no titles.
        tab_home_bottom.setupWithViewPager(vp_home_container, false);
        tab_home_bottom.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Selecting or reselecting a tab clears its badge count.
                tab_home_bottom.hideSignCountView(index);
            }

            @Override
            public void onTabUnselected(int index) {
            }

            @Override
            public void onTabReselected(int index) {
                tab_home_bottom.hideSignCountView(index);
            }

            @Override
            public void onDoubleTap(int index) {
            }
        });

        requestStoragePermission();

        // 版本更新检测
        checkAppVersion();
    }

    private void checkAppVersion() {
        Map<String, String> params = RequestParamsUtil.newParams();

        ApiClient.getInstance().checkAppVersion(RequestParamsUtil.buildVersionRequest(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateAppVersionBean>() {
                    @Override
                    public void accept(UpdateAppVersionBean bean) throws Exception {
                        // Status 2 offers an optional update in a dialog. Status 3 forces it by
                        // opening the store page and closing the activity. Any other status does
                        // nothing.
                        switch (bean.getStatus()) {
                            case 2:
                                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri uri = Uri.parse("market://details?id=com.landaren.taltavia");
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                                AlertDialog dialog = builder.create();
                                dialog.setMessage(bean.getMessage());
                                dialog.show();
                                break;
                            case 3:
                                Uri uri = Uri.parse("market://details?id=com.landaren.taltavia");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                                finish();
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    private void requestStoragePermission() {
        // The request and its denial toast only happen when PermissionUtils reports the permission
        // as always denied; the chat helper below is created on every call regardless.
        if (PermissionUtils.hasAlwaysDeniedPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Uses request code 17, the same code that onRequestPermissionsResult passes back to
            // PermissionUtils.
            PermissionUtils.requestPermissions(this, 17,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new PermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                        }

                        @Override
                        public void onPermissionDenied(String[] deniedPermissions) {
                            Toast.makeText(MainActivity.this, R.string.notpermession, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        service = new KfStartHelper(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fetchLandarenConfig();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Serves the fixed fragment list by position; its size must match the tab count so the tab bar
     * and pager stay in step.
     */
    class MainPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        MainPagerAdapter(FragmentManager fm, List<Fragment> pages) {
            super(fm);
            fragments = pages;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchOpenEvent event) {
        // Index 1 is the search tab; selecting it also moves the pager through the tab bar's link
        // to it.
        tab_home_bottom.selectTab(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // Only the ContactService string starts a chat; other String events posted in the app are
        // ignored here.
        if (event.equals("ContactService")) {
            // Users without a nickname or user id in env fall back to fixed guest values, so the
            // chat can still start.
            service.initSdkChat("YOUR_KF_APPKEY",
                    TextUtils.isEmpty(env.nickname) ? "未登录用户" : env.nickname,
                    TextUtils.isEmpty(env.userId) ? "unlogin_user" : env.userId,
                    listener);
        }
    }

    private void fetchLandarenConfig() {
        ApiClient.getInstance().getConfig(RequestParamsUtil.buildRequest(RequestParamsUtil.newParams()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LandarenConfig>() {
                    @Override
                    public void accept(LandarenConfig config) throws Exception {
                        // Five config values are copied into env, then saved together by name in
                        // one updateEntries call; a failed request leaves the earlier values in
                        // place.
                        env.serviceMobile = config.getTelCn();
                        env.serviceMobilePrefix = config.getTelCnPrefix();
                        env.serviceAgreement = config.getServiceAgreement();
                        env.paymentAgreement = config.getPaymentAgreement();
                        env.downloadUrl = config.getDownloadUrl();
                        env.updateEntries(new String[]{"serviceMobile", "serviceMobilePrefix", "serviceAgreement", "paymentAgreement", "downloadUrl"});
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the fixed code 17 and permission list rather than the ones received, matching
        // what requestStoragePermission asked for.
        PermissionUtils.onRequestPermissionsResult(this, 17,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                grantResults);
    }
}
