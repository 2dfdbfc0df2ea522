/*
 * Shows one application's details. initData fetches the record by the id passed in the EXTRA_ID
 * extra, and bindData fills the views, hiding the house, agent and note sections when their data
 * is missing. bindData also stores the agent link, agent phone, agent WeChat id and apply code in
 * fields. The click handler later reads these to open the agent page, place a call or copy to the
 * clipboard. A call first asks for the CALL_PHONE permission and shows the confirm dialog only
 * when it is granted.
 */
package com.taltavia.hoolihomereborn.activity.order;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.activity.common.WebActivity;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.ApplyResult;
import com.taltavia.hoolihomereborn.util.PriceFormatter;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Map;

public class ApplyDetailActivity extends BaseActivity {
  @BindView(R.id.rl_building)
  RelativeLayout    rlBuilding;
  @BindView(R.id.ll_agent)
  LinearLayout      llAgent;
  @BindView(R.id.tv_status)
  TextView          tv_status;
  @BindView(R.id.tv_status_content)
  TextView          tv_status_content;
  @BindView(R.id.img_house)
  ImageView         img_house;
  @BindView(R.id.tv_building_name)
  TextView          tv_building_name;
  @BindView(R.id.tv_building_price)
  TextView          tv_building_price;
  @BindView(R.id.tv_consult_code)
  TextView          tv_consult_code;
  @BindView(R.id.img_agent_head)
  ImageView         img_agent_head;
  @BindView(R.id.tv_agent_name)
  TextView          tv_agent_name;
  @BindView(R.id.tv_agent_introduce)
  TextView          tv_agent_introduce;
  @BindView(R.id.tv_apply_name)
  TextView          tv_apply_name;
  @BindView(R.id.tv_apply_phone)
  TextView          tv_apply_phone;
  @BindView(R.id.tv_apply_email)
  TextView          tv_apply_email;
  @BindView(R.id.tv_apply_wechat)
  TextView          tv_apply_wechat;
  @BindView(R.id.tv_apply_time)
  TextView          tv_apply_time;
  @BindView(R.id.tv_apply_note)
  TextView          tv_apply_note;
  @BindView(R.id.ll_note)
  LinearLayout      ll_note;
  /**
   * These four fields stay null until bindData runs. The three agent fields also stay null if the
   * response has no agent info.
   */
  private String agentUrl;
  private String mobile;
  private String wechatId;
  private String consultCode;
  /**
   * Key for the record id. Callers must put it as a String because initData reads it with
   * getStringExtra.
   */
  public static final String EXTRA_ID = "ID";

  @Override
  public int getLayoutId() {
    return R.layout.activity_apply_detail;
  }

  @BindView(R.id.tv_title)
  TextView tv_title;

  @Override
  public void initView(Bundle savedInstanceState) {
    tv_title.setText("申请详情");
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // The request runs on the io scheduler and results come back on the main thread, so bindData
    // can touch views. The loading indicator is hidden on both success and failure.
    showLoading();
    Map<String, String> params = RequestParamsUtil.createParams();
    params.put("id", getIntent().getStringExtra(EXTRA_ID));
    ApiClient.getApi().getApplyDetail(RequestParamsUtil.buildRequest(params))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ApplyResult>() {
          @Override
          public void accept(ApplyResult result) throws Exception {
            bindData(result);
            hideLoading();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            hideLoading();
            showErrorToast(throwable);
          }
        });
  }

  private void bindData(ApplyResult result) {
    tv_status.setText(result.getApplyStatusText());
    tv_status_content.setText(result.getApplyStatusDesc());
    tv_apply_name.setText(result.getName());
    // The consult_code string resource is used as a format pattern with the apply code as its
    // argument. The raw code is also kept for the copy action.
    tv_consult_code.setText(String.format(getString(R.string.consult_code), result.getApplyCode()));
    consultCode = result.getApplyCode();
    if (result.getHouseInfo() == null) {
      rlBuilding.setVisibility(View.GONE);
    } else {
      ApplyResult.HouseInfoBean houseInfo = result.getHouseInfo();
      ImageLoader.load(houseInfo.getImgUrl(), R.drawable.img_default_up, img_house);
      tv_building_name.setText(houseInfo.getHouseName());
      // Joins the price text and rental unit with a slash, e.g. "2000" and "month" give
      // "2000/month". The result goes to PriceFormatter with the currency symbol and numeric
      // price.
      String priceText = houseInfo.getRoomPriceText() + "/" + houseInfo.getRentTimeUnit();
      PriceFormatter.setPrice(tv_building_price, priceText, houseInfo.getMoneySymbol(), houseInfo.getRoomPrice());
    }
    if (result.getAgentInfo() == null) {
      llAgent.setVisibility(View.GONE);
    } else {
      ApplyResult.AgentInfoBean agentInfo = result.getAgentInfo();
      ImageLoader.load(agentInfo.getAgentAvatar(), R.drawable.ic_avatar_default, img_agent_head);
      tv_agent_name.setText(agentInfo.getAgentName());
      tv_agent_introduce.setText(agentInfo.getAgentIntro());
      agentUrl = agentInfo.getAgentUrl();
      mobile = agentInfo.getMobile();
      wechatId = agentInfo.getWechatId();
    }
    tv_apply_phone.setText(result.getMobile());
    tv_apply_email.setText(result.getEmail());
    tv_apply_wechat.setText(result.getWechatId());
    tv_apply_time.setText(result.getLiveTime());
    // An empty or null remark hides the whole note row instead of showing an empty label.
    if (TextUtils.isEmpty(result.getExtremarks())) {
      ll_note.setVisibility(View.GONE);
    } else {
      tv_apply_note.setText(result.getExtremarks());
    }
  }

  @OnClick({R.id.img_close, R.id.rl_agent, R.id.tv_copy_consult, R.id.tv_copy_wechat, R.id.tv_phone})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_close:
        finish();
        break;
      case R.id.rl_agent:
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("URL", agentUrl);
        startActivity(intent);
        break;
      case R.id.tv_phone:
        // Without an agent phone number the tap does nothing, so no permission prompt appears.
        if (TextUtils.isEmpty(mobile)) {
          return;
        }
        // The permission result arrives as a Boolean and showCallDialog acts only when it is true,
        // so a denial ends the flow silently.
        new RxPermissions(this)
        .request(Manifest.permission.CALL_PHONE)
        .subscribe((Consumer<Boolean>) granted -> showCallDialog(granted));
        break;
      case R.id.tv_copy_consult:
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setText(consultCode);
        showToast("咨询编号已复制到剪切板中");
        break;
      case R.id.tv_copy_wechat:
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setText(wechatId);
        showToast("微信号已复制到剪切板中");
        break;
    }
  }

  /**
   * Shows the dialog only when permission was granted. The cancel action just dismisses it. The
   * confirm action dismisses it and starts an ACTION_CALL intent for "tel:" plus the stored agent
   * number, which dials directly and so needs the CALL_PHONE permission requested before.
   */
  private void showCallDialog(Boolean granted) throws Exception {
    if (granted) {
      new QMUIDialog.MessageDialogBuilder(this)
          .setMessage("拨打电话" + mobile + "?")
          .addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
              dialog.dismiss();
            }
          })
          .addAction("确认", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
              dialog.dismiss();
              Intent intent = new Intent();
              intent.setAction(Intent.ACTION_CALL);
              intent.setData(Uri.parse("tel:" + mobile));
              startActivity(intent);
            }
          })
          .create(com.m7.imkfsdk.R.style.QMUI_Dialog)
          .show();
    }
  }
}
