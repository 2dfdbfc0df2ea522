/*
 * Shows the account-security screen, with mobile and email binding and on/off switches for WeChat,
 * Sina Weibo and Facebook logins. Tapping an unbound mobile or email row opens AccountBindActivity
 * with bind_type 1 or 2. Turning a switch on asks UMShareAPI for platform authorization;
 * authListener then posts bindThirdParty with the profile data. Turning it off posts
 * unbindThirdParty and drops the stored authorization. Each success writes the bound name into the
 * shared env and persists it with env.updateEntry. refreshBindState redraws everything from env on
 * resume and after every request, which also moves a switch back when a request fails.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.util.StatusBarUtils;
import com.taltavia.hoolihomereborn.util.TitleBarUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class AccountSecurityActivity extends BaseActivity {
  /**
   * Request code for AccountBindActivity; onActivityResult never checks it and hands every result
   * to UMShareAPI.
   */
  public static final int REQUEST_BIND_ACCOUNT = 1001;

  @BindView(R.id.tv_mobile)
  TextView tv_mobile;
  @BindView(R.id.btn_mobile_bind)
  QMUIRoundButton btn_mobile_bind;
  @BindView(R.id.iv_mobile_enter)
  ImageView iv_mobile_enter;
  @BindView(R.id.tv_email)
  TextView tv_email;
  @BindView(R.id.iv_email_enter)
  ImageView iv_email_enter;
  @BindView(R.id.btn_email_bind)
  QMUIRoundButton btn_email_bind;
  @BindView(R.id.btn_wechat_name)
  QMUIRoundButton btn_wechat_name;
  @BindView(R.id.switch_wechat)
  Switch switch_wechat;
  @BindView(R.id.btn_sina_name)
  QMUIRoundButton btn_sina_name;
  @BindView(R.id.switch_sina)
  Switch switch_sina;
  @BindView(R.id.btn_facebook_name)
  QMUIRoundButton btn_facebook_name;
  @BindView(R.id.switch_facebook)
  Switch switch_facebook;

  @Override
  public void initView(Bundle savedInstanceState) {
    // Passes false to StatusBarUtils.setLightMode before the title bar is set.
    StatusBarUtils.setLightMode(false);
    TitleBarUtils.setTitle(this, "账号与安全");
  }

  /**
   * The rows only act while nothing is bound; once env.mobile or env.email is non-empty, tapping
   * that row does nothing.
   */
  @OnClick({R.id.ll_mobile, R.id.ll_email, R.id.ll_change_password})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_mobile:
        if (TextUtils.isEmpty(env.mobile)) {
          Intent intent = new Intent(this, AccountBindActivity.class);
          // bind_type tells AccountBindActivity which account to bind, 1 for mobile here and 2 for
          // email below.
          intent.putExtra("bind_type", 1);
          // The returned result is not read here; the new binding shows up because onResume calls
          // refreshBindState, which reads env.
          startActivityForResult(intent, REQUEST_BIND_ACCOUNT);
        }
        break;
      case R.id.ll_email:
        if (TextUtils.isEmpty(env.email)) {
          Intent intent = new Intent(this, AccountBindActivity.class);
          intent.putExtra("bind_type", 2);
          startActivityForResult(intent, REQUEST_BIND_ACCOUNT);
        }
        break;
      case R.id.ll_change_password:
        startActivity(new Intent(this, ChangePasswordActivity.class));
        break;

    }
  }

  //监听开启某个开关时候的授权操作
  UMAuthListener authListener = new UMAuthListener() {
    @Override
    public void onStart(SHARE_MEDIA share_media) {
      //授权开始的回调
    }

    // Reached after getPlatformInfo succeeds; info is the profile map returned by the platform,
    // read here through the keys openid, iconurl, uid and name.
    @Override
    public void onComplete(final SHARE_MEDIA platform, int action, final Map<String, String> info) {
      //授权成功的回调
      Log.d("onComplete", ":onComplete");
      Map params = RequestParamsUtil.createParams();
      // Source codes match those sent by the switch handler when unbinding, for example WeChat is
      // "2" in both places.
      String source = null;
      if (platform == SHARE_MEDIA.WEIXIN) {
        source = "2";//第三方授权来源 2:微信 3:新浪微博 4:Facebook
        // Only the WeChat branch sends openId, and only when the profile has an openid entry.
        if (info.get("openid") != null) {
          params.put("openId",info.get("openid"));
        }
      } else if (platform == SHARE_MEDIA.SINA) {
        source = "3";
      } else if (platform == SHARE_MEDIA.FACEBOOK) {
        source = "4";
      }

      // For a platform other than the three, source stays null, so no request is sent and
      // refreshBindState is not called.
      if (source != null) {
        params.put("source",source);
        params.put("headImg",info.get("iconurl"));
        params.put("unionId",info.get("uid"));
        params.put("nickName",info.get("name"));
        // showLoading is paired with hideLoading in both the success and the error consumer.
        showLoading();
        // The request runs on the io scheduler and the results come back on the main thread,
        // because both consumers change views.
        ApiClient.getInstance().bindThirdParty(RequestParamsUtil.toRequest(params))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<JsonElement>() {
            @Override
            public void accept(JsonElement response) throws Exception {
              hideLoading();
              if (platform == SHARE_MEDIA.WEIXIN) {
                // The profile name becomes the bound name; updateEntry is given the key of the one
                // env field that changed.
                env.wechat = info.get("name");
                env.updateEntry("wechat");
              } else if (platform == SHARE_MEDIA.SINA) {
                env.sina = info.get("name");
                env.updateEntry("sina");
              } else if (platform == SHARE_MEDIA.FACEBOOK) {
                env.facebook = info.get("name");
                env.updateEntry("facebook");
              }
              // env now holds a name, so the refresh shows the name button and keeps the switch
              // checked.
              refreshBindState();
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable errorThrowable) throws Exception {
              showErrorToast(errorThrowable);
              hideLoading();
              // env is unchanged after a failure, so the refresh unchecks the switch the user had
              // just turned on.
              refreshBindState();
            }
          });
      }
    }

    // A failed authorization reverts the switch and asks UMShareAPI to delete any stored
    // authorization for the platform; the delete callbacks are empty, so its outcome is ignored.
    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
      //授权失败的回调
      showToast("授权失败");
      refreshBindState();
      UMShareAPI.get(AccountSecurityActivity.this).deleteOauth(AccountSecurityActivity.this, platform, new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
      });
    }

    // Cancelling leaves env empty for this platform, so the refresh below turns the switch back
    // off.
    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
      //授权取消的回调
      showToast("取消授权");
      refreshBindState();
    }
  };

  //处理开关开启关闭
  @OnCheckedChanged({R.id.switch_sina, R.id.switch_wechat, R.id.switch_facebook})
  public void OnCheckedChangeListener(final CompoundButton button, boolean isChecked) {
    // Only presses by the user go further; setChecked calls from refreshBindState also fire this
    // listener and would otherwise start a new auth or unbind.
    if (!button.isPressed()) {
      return;
    }
    // The binding registers this method only for the three switches, so platform and source are
    // always assigned in practice.
    SHARE_MEDIA platform = null;
    String source = null;
    switch (button.getId()) {
      case R.id.switch_wechat:
        platform = SHARE_MEDIA.WEIXIN;
        source = "2";
        break;
      case R.id.switch_sina:
        platform = SHARE_MEDIA.SINA;
        source = "3";
        break;
      case R.id.switch_facebook:
        platform = SHARE_MEDIA.FACEBOOK;
        source = "4";
        break;
    }

    // Switching on starts authorization, which ends in authListener; switching off goes straight
    // to the server unbind.
    if (isChecked) {
      // The profile returned by getPlatformInfo arrives in authListener.onComplete, which then
      // does the server bind.
      UMShareAPI.get(this).getPlatformInfo(this, platform, authListener);
    } else {
      Map<String, String> params = RequestParamsUtil.createParams();
      // An unbind request carries only the source code, for example "3" for Sina Weibo.
      params.put("source",source);
      // Needs a final copy because platform is reassigned above and the anonymous consumer below
      // can only capture a final or effectively final local.
      final SHARE_MEDIA deletePlatform = platform;
      ApiClient.getInstance().unbindThirdParty(RequestParamsUtil.toRequest(params))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<JsonElement>() {
          @Override
          public void accept(JsonElement response) throws Exception {
            // Chooses the env field by the button id rather than by platform; the two agree
            // because of the switch above.
            if (button.getId() == R.id.switch_wechat) {
              env.wechat = null;
              env.updateEntry("wechat");
            } else if (button.getId() == R.id.switch_sina) {
              env.sina = null;
              env.updateEntry("sina");
            } else if (button.getId() == R.id.switch_facebook) {
              env.facebook = null;
              env.updateEntry("facebook");
            }
            refreshBindState();

            // After the server unbinds, the local authorization is deleted as well; the callbacks
            // are empty, so its result is ignored.
            UMShareAPI.get(AccountSecurityActivity.this).deleteOauth(AccountSecurityActivity.this, deletePlatform, new UMAuthListener() {
              @Override
              public void onStart(SHARE_MEDIA share_media) {

              }

              @Override
              public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {

              }

              @Override
              public void onError(SHARE_MEDIA platform, int action, Throwable t) {

              }

              @Override
              public void onCancel(SHARE_MEDIA platform, int action) {

              }
            });
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable errorThrowable) throws Exception {
            showErrorToast(errorThrowable);
            // On failure env still holds the name, so the refresh checks the switch again.
            refreshBindState();
          }
        });
    }
  }

  /**
   * Redraws the screen from env alone; TextUtils.isEmpty treats null and "" alike as unbound. An
   * unbound mobile or email row shows its bind button and arrow. A bound one shows the value and
   * hides both. For each platform, the name button is visible only when bound. The switch is
   * flipped only when it disagrees with env, and the change event that follows is dropped by the
   * isPressed check.
   */
  private void refreshBindState() {
    if (TextUtils.isEmpty(env.mobile)) {
      btn_mobile_bind.setVisibility(View.VISIBLE);
      tv_mobile.setText("");
      iv_mobile_enter.setVisibility(View.VISIBLE);
    } else {
      btn_mobile_bind.setVisibility(View.GONE);
      tv_mobile.setText(env.mobile);
      iv_mobile_enter.setVisibility(View.GONE);
    }

    if (TextUtils.isEmpty(env.email)) {
      iv_email_enter.setVisibility(View.VISIBLE);
      btn_email_bind.setVisibility(View.VISIBLE);
      tv_email.setText("");
    } else {
      iv_email_enter.setVisibility(View.GONE);
      btn_email_bind.setVisibility(View.GONE);
      tv_email.setText(env.email);
    }

    if (TextUtils.isEmpty(env.wechat)) {
      btn_wechat_name.setVisibility(View.GONE);
      btn_wechat_name.setText("");
      if (switch_wechat.isChecked()) {
        switch_wechat.setChecked(false);
      }
    } else {
      btn_wechat_name.setVisibility(View.VISIBLE);
      btn_wechat_name.setText(env.wechat);
      if (!switch_wechat.isChecked()) {
        switch_wechat.setChecked(true);
      }
    }

    if (TextUtils.isEmpty(env.sina)) {
      btn_sina_name.setVisibility(View.GONE);
      btn_sina_name.setText("");
      if (switch_sina.isChecked()) {
        switch_sina.setChecked(false);
      }
    } else {
      btn_sina_name.setVisibility(View.VISIBLE);
      btn_sina_name.setText(env.sina);
      if (!switch_sina.isChecked()) {
        switch_sina.setChecked(true);
      }
    }

    if (TextUtils.isEmpty(env.facebook)) {
      btn_facebook_name.setVisibility(View.GONE);
      btn_facebook_name.setText("");
      if (switch_facebook.isChecked()) {
        switch_facebook.setChecked(false);
      }
    } else {
      btn_facebook_name.setVisibility(View.VISIBLE);
      btn_facebook_name.setText(env.facebook);
      if (!switch_facebook.isChecked()) {
        switch_facebook.setChecked(true);
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    refreshBindState();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // UMShareAPI needs this result to finish authorizations that open another activity; without it
    // authListener may never be called.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_account_security;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    
  }
}
