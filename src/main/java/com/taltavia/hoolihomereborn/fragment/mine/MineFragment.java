/*
 * Shows the user's profile header and sends taps on it to other screens. Login state is decided
 * only by whether the inherited userInfo token is empty. initView uses it to show either the login
 * panel or the sign-in button. loadData refreshes the profile from the server only when a token
 * exists. onViewClicked sends signed-out users to the login screen before most destinations. Three
 * bus subscriptions, live between initData and onDestroy, redraw the header when user info
 * changes, an account is bound or the user logs out.
 */
package com.taltavia.hoolihomereborn.fragment.mine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.nekocode.rxlifecycle.compact.RxLifecycleCompact;
import cn.nekocode.rxlifecycle.LifecycleEvent;

import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.activity.common.AccountLoginActivity;
import com.taltavia.hoolihomereborn.activity.mine.EditUserInfoActivity;
import com.taltavia.hoolihomereborn.activity.mine.MyCollectionActivity;
import com.taltavia.hoolihomereborn.activity.mine.SettingActivity;
import com.taltavia.hoolihomereborn.activity.order.ApplyListActivity;
import com.taltavia.hoolihomereborn.activity.order.CouponListActivity;
import com.taltavia.hoolihomereborn.activity.order.OrderListActivity;
import com.taltavia.hoolihomereborn.event.BindEvent;
import com.taltavia.hoolihomereborn.event.LogoutEvent;
import com.taltavia.hoolihomereborn.event.UserInfoChangedEvent;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseFragment;
import com.taltavia.hoolihomereborn.model.LoginResult;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    /**
     * These views are assigned by MineFragment_ViewBinding after inflation and set back to null by
     * its unbind, so code that touches them must run while the binding is live.
     */
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_userId)
    TextView tv_userId;
    @BindView(R.id.btn_un_login)
    Button btn_un_login;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; EventBus keeps a strong reference to each
        // registered subscriber, so without it this fragment would stay reachable after it is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @OnClick({
        R.id.btn_un_login,
        R.id.ll_login,
        R.id.tv_orders,
        R.id.iv_setting,
        R.id.tv_apply,
        R.id.iv_avatar,
        R.id.tv_coupon,
        R.id.tv_follow
    })
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; each id listed in the annotation has a case here.
        switch (view.getId()) {
            // With a token present the tap does nothing, since initView and the bind event hide
            // this button in that state.
            case R.id.btn_un_login:
                if (TextUtils.isEmpty(userInfo.token)) {
                    startActivity(new Intent(getContext(), AccountLoginActivity.class));
                }
                break;
            // No token check here, because this panel is made visible only when a token is
            // present.
            case R.id.ll_login:
                startActivity(new Intent(getContext(), EditUserInfoActivity.class));
                break;
            // Each gated case returns after opening the login screen, so the destination screen is
            // not started on top of it.
            case R.id.tv_orders:
                if (TextUtils.isEmpty(userInfo.token)) {
                    startActivity(new Intent(getContext(), AccountLoginActivity.class));
                    return;
                }
                startActivity(new Intent(getContext(), OrderListActivity.class));
                break;
            case R.id.iv_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.tv_apply:
                if (TextUtils.isEmpty(userInfo.token)) {
                    startActivity(new Intent(getContext(), AccountLoginActivity.class));
                    return;
                }
                startActivity(new Intent(getContext(), ApplyListActivity.class));
                break;
            case R.id.iv_avatar:
                if (TextUtils.isEmpty(userInfo.token)) {
                    startActivity(new Intent(getContext(), AccountLoginActivity.class));
                    return;
                }
                startActivity(new Intent(getContext(), EditUserInfoActivity.class));
                break;
            case R.id.tv_coupon:
                if (TextUtils.isEmpty(userInfo.token)) {
                    startActivity(new Intent(getContext(), AccountLoginActivity.class));
                    return;
                }
                startActivity(new Intent(getContext(), CouponListActivity.class));
                break;
            case R.id.tv_follow:
                if (TextUtils.isEmpty(userInfo.token)) {
                    startActivity(new Intent(getContext(), AccountLoginActivity.class));
                    return;
                }
                startActivity(new Intent(getContext(), MyCollectionActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData() {
        // A signed-out user has no session to query, so no request is made and the views keep what
        // initView set.
        if (TextUtils.isEmpty(userInfo.token)) {
            return;
        }
        Map<String, String> params = RequestParamsUtil.baseParams();
        // The request is disposed when the fragment reaches DESTROY. It runs on the IO scheduler
        // and delivers on the main thread, which the view updates in both callbacks need.
        ApiClient.getInstance()
            .getUserInfo(RequestParamsUtil.toUserRequestBody(params))
            .compose(RxLifecycleCompact
                .bind(this)
                .disposeObservableWhen(LifecycleEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<LoginResult>() {
                @Override
                public void accept(LoginResult result) throws Exception {
                    // Stores the response in the shared userInfo first, so the avatar and nickname
                    // set below read the fresh values.
                    userInfo.keepUserInfo(result);
                    ImageLoader.loadImage(getActivity(), userInfo.avatar, iv_avatar, R.drawable.ic_avatar_default,
                        R.drawable.ic_avatar_default);
                    tv_nickname.setText(userInfo.nickname);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // A failed refresh only clears the inherited loading flag; the header keeps
                    // the values initView drew.
                    loading = false;
                }
            });
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in initData before the base class tears down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView() {
        // A non-empty token shows the login panel with the nickname and "ID: " plus userCode, and
        // hides the sign-in button; an empty token does the reverse.
        if (!TextUtils.isEmpty(userInfo.token)) {
            ll_login.setVisibility(View.VISIBLE);
            tv_nickname.setText(userInfo.nickname);
            tv_userId.setText("ID: " + userInfo.userCode);
            btn_un_login.setVisibility(View.GONE);
        } else {
            ll_login.setVisibility(View.GONE);
            btn_un_login.setVisibility(View.VISIBLE);
        }
        // Runs in both states, with the default avatar drawable as both placeholder and error
        // image.
        ImageLoader.loadImage(getActivity(), userInfo.avatar, iv_avatar, R.drawable.ic_avatar_default,
            R.drawable.ic_avatar_default);
    }

    /**
     * Reads only the shared userInfo, not the event, and repaints the avatar and nickname.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoChangedEvent event) {
        ImageLoader.loadImage(getActivity(), userInfo.avatar, iv_avatar, R.drawable.ic_avatar_default,
            R.drawable.ic_avatar_default);
        tv_nickname.setText(userInfo.nickname);
    }

    /**
     * Repeats the signed-in branch of initView, so the header switches to the logged-in layout
     * without rebuilding the fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindEvent event) {
        ImageLoader.loadImage(getActivity(), userInfo.avatar, iv_avatar, R.drawable.ic_avatar_default,
            R.drawable.ic_avatar_default);
        ll_login.setVisibility(View.VISIBLE);
        tv_nickname.setText(userInfo.nickname);
        tv_userId.setText("ID: " + userInfo.userCode);
        btn_un_login.setVisibility(View.GONE);

    }

    /**
     * Switches to the signed-out layout, clears the ID text and sets the default avatar directly
     * instead of through ImageLoader.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        ll_login.setVisibility(View.GONE);
        btn_un_login.setVisibility(View.VISIBLE);
        tv_userId.setText("");
        iv_avatar.setImageResource(R.drawable.ic_avatar_default);
    }
}
