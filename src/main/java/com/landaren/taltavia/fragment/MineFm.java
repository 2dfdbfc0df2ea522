/*
 * "Mine" screen: shows the signed-in user's avatar, name and masked phone number, plus entry
 * points that send guests to login. initView wires the buttons and applies the logged-in or
 * logged-out layout, and for a guest it also opens LoginAct straight away; onResume reloads the
 * user fields from UserManager and reapplies the layout, so returning from login shows the new
 * state. Logout and account deletion each confirm in an AlertDialog before calling ApiService.
 * Logout clears user data, finishes every activity in ActivityStack and opens login, while
 * deletion clears data and only switches this screen to the logged-out layout.
 */
package com.landaren.taltavia.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.norderen.library.base.fragment.AbstractBaseFm;
import com.norderen.library.bean.BaseBean;
import com.norderen.library.bean.LoginBean;
import com.landaren.taltavia.R;
import com.landaren.taltavia.activity.ApplyAct;
import com.landaren.taltavia.activity.CollectAct;
import com.landaren.taltavia.activity.LoginAct;
import com.landaren.taltavia.activity.PersonInfoAct;

import api.ApiService;

import callback.ApiCallback;

import databinding.FragmentMineBinding;

import com.landaren.taltavia.net.imageloder.ImageLoader;

import share.ShareHelper;

import utils.ActivityStack;
import utils.StringUtils;
import utils.UserManager;

public class MineFm extends AbstractBaseFm {
    private FragmentMineBinding binding;

    @Override
    protected View createContentView() {
        binding = FragmentMineBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

        binding.apply.setOnClickListener(this::onApplyClick);

        binding.collect.setOnClickListener(this::onCollectClick);

        binding.share.setOnClickListener(this::onShareClick);

        binding.login.setOnClickListener(this::onLoginClick);

        if (UserManager.isLogin()) {
            showLoggedInState();
        } else {
            showLoggedOutState();
            // Opened during initView; the user details are filled in later by onResume.
            startActivity(new Intent(activity, LoginAct.class)); //没有登录，立即提示登录
        }

        binding.avatar.setOnClickListener(this::onPersonInfoClick);

        binding.logout.setOnClickListener(this::onLogoutClick);

        binding.deleteAccount.setOnClickListener(this::onDeleteAccountClick);
    }

    private void onLogoutClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("确定退出登录？");
        builder.setPositiveButton("确定", this::onLogoutConfirmed);
        // Static because it only dismisses the dialog; the delete-account dialog reuses it.
        builder.setNegativeButton("取消", MineFm::onLogoutCancelled);
        builder.create().show();
    }

    private void onLogoutConfirmed(DialogInterface dialogInterface, int i) {
        ApiService.logout(new ApiCallback<BaseBean>() {
            @Override
            public void onStart() {
                showDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // Order matters: local user data is cleared before every stacked activity is
                // finished and LoginAct is started, so the app restarts at login with no user.
                UserManager.clear();
                ActivityStack.finishAll();
                startActivity(new Intent(activity, LoginAct.class));
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    private static void onLogoutCancelled(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void onDeleteAccountClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("确定注销账号？");
        builder.setPositiveButton("确定", this::onDeleteAccountConfirmed);
        builder.setNegativeButton("取消", MineFm::onLogoutCancelled);
        builder.create().show();
    }

    private void onDeleteAccountConfirmed(DialogInterface dialogInterface, int i) {
        ApiService.deleteAccount(new ApiCallback<BaseBean>() {
            @Override
            public void onStart() {
                showDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                UserManager.clear();
                // Unlike logout the user stays on this screen; the name and phone views are hidden
                // but keep their old text.
                showLoggedOutState();
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }

    // 展示已登录状态
    private void showLoggedInState() {
        binding.login.setVisibility(View.GONE);
        binding.userName.setVisibility(View.VISIBLE);
        binding.mobile.setVisibility(View.VISIBLE);

        binding.logout.setVisibility(View.VISIBLE);
        binding.deleteAccount.setVisibility(View.VISIBLE);
    }

    // 展示未登录状态
    private void showLoggedOutState() {
        binding.login.setVisibility(View.VISIBLE); // 立即登录按钮
        binding.userName.setVisibility(View.GONE);
        binding.mobile.setVisibility(View.GONE);
        binding.logout.setVisibility(View.GONE);
        binding.deleteAccount.setVisibility(View.GONE);
        // The avatar is reset here because onResume loads an avatar only when user info exists.
        ImageLoader.loadResource(binding.avatar, R.drawable.img_head_default);
    }

    private void onApplyClick(View view) {
        // Guests are sent to LoginAct instead of the apply screen; onCollectClick follows the same
        // rule.
        startActivity(UserManager.isLogin() ? new Intent(activity, ApplyAct.class)
                : new Intent(activity, LoginAct.class));
    }

    private void onCollectClick(View view) {
        startActivity(UserManager.isLogin() ? new Intent(activity, CollectAct.class)
                : new Intent(activity, LoginAct.class));
    }

    private void onShareClick(View view) {
        ShareHelper shareHelper = new ShareHelper();
        shareHelper.share(activity);
    }

    private void onLoginClick(View view) {
        startActivity(new Intent(activity, LoginAct.class));
    }

    private void onPersonInfoClick(View view) {
        startActivity(new Intent(activity, PersonInfoAct.class));
    }

    //登陆完成后回来更新
    @Override
    public void onResume() {
        super.onResume();
        LoginBean.DataBean.UserInfoBean userInfo = UserManager.getUserInfo();
        // When user info is null the previous texts stay in the views; they are hidden anyway if
        // the user is logged out.
        if (userInfo != null) {
            ImageLoader.load(binding.avatar, userInfo.getAvatar(), R.drawable.img_head_default);
            binding.userName.setText(userInfo.getUserName());
            binding.mobile.setText(StringUtils.hideMobile(userInfo.getMobile()));
        }
        // Visibility is recomputed on each resume, covering a login or logout done on another
        // screen.
        if (UserManager.isLogin()) {
            showLoggedInState();
        } else {
            showLoggedOutState();
        }
    }

    @Override
    protected void loadData() {

    }
}
