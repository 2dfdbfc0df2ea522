/*
 * Shows the signed-in user's avatar and name, lets the user pull to refetch them from AccountApi,
 * and opens the account-related screens from its menu rows. Login state read from SPCacheUtil
 * decides which header is visible and whether collect, ask and order open their screen or the
 * login screen. initViews registers with EventBus and onDestroy unregisters; in between,
 * MineFragmentEvent posts either trigger a refetch or set the name directly. A result from the
 * profile screen updates the avatar from a local photo path.
 */
package com.landaren.taltavia.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.base.fragment.TopBarFragment;
import com.landaren.taltavia.bean.CustomerAccount;
import com.landaren.taltavia.bean.UserInfoBean;
import com.landaren.taltavia.im.event.MineFragmentEvent;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.activity.AdviceFeedbackActivity;
import com.landaren.taltavia.ui.activity.CollectActivity;
import com.landaren.taltavia.ui.activity.LandarenPayActivity;
import com.landaren.taltavia.ui.activity.LoginActivity;
import com.landaren.taltavia.ui.activity.MyAskAndAnswerActivity;
import com.landaren.taltavia.ui.activity.OrderListActivity;
import com.landaren.taltavia.ui.activity.PersonInfoActivity;
import com.landaren.taltavia.ui.activity.SettingActivity;
import com.landaren.taltavia.util.IntentUtils;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.widget.CircleImageView;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 我的页面（个人中心页）
 *
 */
public class MineFragment extends TopBarFragment {

    @BindView(R.id.m_mine_feedback_tv)
    TextView mMineFeedbackTv;
    @BindView(R.id.m_mine_setting_tv)
    TextView mMineSettingTv;
    @BindView(R.id.m_mine_login_tv)
    TextView mMineLoginTv;
    @BindView(R.id.m_mine_collect_tv)
    TextView mMineCollectTv;
    @BindView(R.id.m_mine_ask_tv)
    TextView mMineAskTv;
    @BindView(R.id.m_mine_order_tv)
    TextView mMineOrderTv;

    @BindView(R.id.refresh_xpulldown)
    XPullDownView xPullDownView;

    @BindView(R.id.mine_head_img)
    CircleImageView mineHeadImg;

    @BindView(R.id.m_mine_login_layout)
    LinearLayout mMineLoginLayout;
    @BindView(R.id.m_mine_name_tv)
    TextView mMineNameTv;

    @Override
    protected int getContentView() {
        return R.layout.norderen_mine_fragment;
    }

    /**
     * Sentinel value of MineFragmentEvent's user name that asks for a refetch instead of a new
     * name to display.
     */
    public static final String EVENT_TAG_REQUEST = "event_request";

    @Override
    protected void loanData() {
        // Without mobile network but with a stored login, the header is first filled from the
        // cached account, and a missing user name falls back to the masked mobile number; the
        // server request follows in every case.
        if (!NetWorkUtil.hasMobileNet() && SPCacheUtil.isAccountLogin()) {
            CustomerAccount account = SPCacheUtil.getAccount();
            if (!TextUtils.isEmpty(account.getAvatar())) {
                ImageLoader.loadImage(mineHeadImg, account.getAvatar());
            }
            if (!TextUtils.isEmpty(account.getUser_name())) {
                mMineNameTv.setText(account.getUser_name());
            }else {
                mMineNameTv.setText(StringUtils.getProtectedMobile(account.getMobile()));
            }
        }
        requestData(false);
    }

    /**
     * 获取用户信息
     */

    private void requestData(final boolean isRefresh) {
        // When logged out no request is made, but the pull header is still finished so a refresh
        // does not keep spinning.
        if (SPCacheUtil.isAccountLogin()) {
            AccountApi.getUserInfo(new SimpleOnHttpTaskListener<UserInfoBean>() {
                @Override
                public void onBegin() {
                    // A pull refresh already shows the header animation, so the gif dialog is used
                    // only for plain loads.
                    if (!isRefresh) {
                        showGifLoadingDialog();
                    }
                }

                @Override
                public void onSuccess(UserInfoBean bean) {
                    if (bean.getData() != null) {
                        // An empty avatar resets the image to the default head icon instead of
                        // keeping an older picture.
                        if (!TextUtils.isEmpty(bean.getData().getAvatar())) {
                            ImageLoader.loadImage(mineHeadImg, bean.getData().getAvatar());
                        } else {
                            if (mineHeadImg != null) {
                                mineHeadImg.setImageResource(R.drawable.mine_head_icon);
                            }
                        }
                        String userName = bean.getData().getUser_name();
                        // The view fields are checked because the reply can arrive after they have
                        // been cleared; once the name view is gone there is nothing more to
                        // update.
                        if (mMineNameTv == null) {
                            return;
                        }
                        if (TextUtils.isEmpty(userName)) {
                            // Without a user name, the mobile number from the response is shown as
                            // it arrives.
                            mMineNameTv.setText(bean.getData().getMobile());
                        } else {
                            mMineNameTv.setText(userName);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Closes the refresh header and the loading dialog started for this request.
                    if (xPullDownView != null) {
                        xPullDownView.onFinishFreshAndLoad();
                    }
                    dismissLoadingDialog();
                }
            });

        } else {
            if (xPullDownView != null) {
                xPullDownView.onFinishFreshAndLoad();
            }
        }

    }

    @Override
    protected void initViews(View view) {
        // Registration here is paired with unregister in onDestroy; onMessageEvent receives posts
        // only in between.
        EventBus.getDefault().register(this);
        isLogin();

        xPullDownView.setHeader(new NorderenHeader());
        xPullDownView.setOnRefereshListener(new XPullDownView.OnRefereshListener() {
            @Override
            public void onRefresh() {
                // Pull refresh passes true so the gif dialog stays hidden.
                requestData(true);

            }
        });
    }

    /**
     * Shows the login prompt when logged out and the name layout when logged in, resetting the
     * avatar to the default icon on logout. It runs from initViews, onResume and onHiddenChanged,
     * so the header follows login changes made in other screens.
     */
    private void isLogin() {
        if (SPCacheUtil.isAccountLogin()) {
            mMineLoginTv.setVisibility(View.GONE);
            mMineLoginLayout.setVisibility(View.VISIBLE);

        } else {
            mMineLoginTv.setVisibility(View.VISIBLE);
            mMineLoginLayout.setVisibility(View.GONE);
            mineHeadImg.setImageResource(R.drawable.mine_head_icon);
        }
    }

    @Override
    protected void initTitleBar() {
        setTitle(getString(R.string.base_mine_text));
        showLeftItemView(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        isLogin();
    }


    @OnClick({R.id.m_mine_feedback_tv, R.id.m_mine_setting_tv, R.id.m_mine_login_tv, R.id.m_mine_collect_tv,
            R.id.m_mine_ask_tv, R.id.m_mine_order_tv, R.id.m_mine_login_layout,R.id.tv_hoolipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_mine_feedback_tv:
                IntentUtils.startAct(mActivity, AdviceFeedbackActivity.class);
                break;
            case R.id.m_mine_setting_tv:
                // Request code 4 gets no handling in onActivityResult; only 11 does.
                startActivityForResult(new Intent(mActivity, SettingActivity.class), 4);
                break;
            case R.id.m_mine_login_tv:
                startLoginAct();
                break;
            case R.id.m_mine_collect_tv:
                // Collect, ask and order need a login; without one, the login screen opens
                // instead.
                if (SPCacheUtil.isAccountLogin()) {
                    IntentUtils.startAct(mActivity, CollectActivity.class);
                } else {
                    startLoginAct();
                }
                break;
            case R.id.m_mine_ask_tv:
                if (SPCacheUtil.isAccountLogin()) {
                    startActivity(new Intent(mActivity, MyAskAndAnswerActivity.class));
                } else {
                    startLoginAct();
                }
                break;
            case R.id.m_mine_order_tv:
                if (SPCacheUtil.isAccountLogin()) {
                    IntentUtils.startAct(mActivity, OrderListActivity.class);
                } else {
                    startLoginAct();
                }
                break;

            // This layout is visible only while logged in (see isLogin), so it opens the profile
            // screen without a check; request code 11 brings a new avatar back to
            // onActivityResult.
            case R.id.m_mine_login_layout:
                Intent infoIntent = new Intent(mActivity, PersonInfoActivity.class);
                startActivityForResult(infoIntent, 11);
                break;
            case R.id.tv_hoolipay:
                startActivity(new Intent(mActivity,LandarenPayActivity.class));
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the name view can be set directly: a user name of
     * "event_request" refetches with the loading dialog, while any other value such as "new_name"
     * is simply shown.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(MineFragmentEvent msg) {
        if (msg.getUserName().equals(EVENT_TAG_REQUEST)) {
            requestData(false);
        } else {
            mMineNameTv.setText(msg.getUserName());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 11 with RESULT_OK, the "from" extra of the returned intent carries the local
        // photo path loaded into the avatar.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 11) {
                ImageLoader.loadLocalPhoto(mineHeadImg, data.getStringExtra("from"));
            }

        }

    }


    private void startLoginAct() {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the fragment again through show/hide does not call onResume, so the login header
        // is refreshed here too.
        if (!hidden) {
            isLogin();
        }
    }
}
