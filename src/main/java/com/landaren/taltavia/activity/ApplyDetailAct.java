/*
 * Shows the detail of one consultation, looked up by the "apply_id" extra that start() puts on the
 * intent. initViews wires three click handlers and then calls loadDetail. The success callback
 * fills every view and caches the consultation code, the agent's WeChat id and the agent's mobile.
 * The copy and call handlers only read those cached fields, so they do nothing until a load has
 * set them.
 */
package com.landaren.taltavia.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norderen.library.base.activity.AbstractTopBarAct;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.ApplyDetailBean;

import api.ApiService;

import callback.ApiCallback;

import databinding.ActivityApplyDetailBinding;

import com.landaren.taltavia.net.imageloder.ImageLoader;

import utils.PhoneUtils;
import utils.StringUtils;
import utils.ToastUtils;

/**
 * @description 预约详情
 */

public class ApplyDetailAct extends AbstractTopBarAct {

    /**
     * Set in createContentView and then used by initViews and the load callback.
     */
    private ActivityApplyDetailBinding binding;

    /**
     * Set only when the response carries agent info, so it stays null when there is no agent and
     * copyWechatId then returns early.
     */
    private String wechatId;
    /**
     * Set together with wechatId from the agent info; while it is null or empty, callAgent dials
     * nothing.
     */
    private String agentMobile;
    private String applyCode;

    /**
     * Copies the cached WeChat id and confirms with a toast; an empty or missing id gives no toast
     * either.
     */
    private void copyWechatId(View v) {
        if (StringUtils.isEmpty(wechatId)) {
            return;
        }
        StringUtils.copyToClipboard(wechatId);
        ToastUtils.showToast(getString(R.string.copy_success_text));
    }

    /**
     * Hands the cached agent mobile to PhoneUtils.callPhone, which uses the activity context.
     */
    private void callAgent(View v) {
        if (StringUtils.isEmpty(agentMobile)) {
            return;
        }
        PhoneUtils.callPhone(context, agentMobile);
    }

    private void copyApplyCode(View v) {
        if (StringUtils.isEmpty(applyCode)) {
            return;
        }
        StringUtils.copyToClipboard(applyCode);
        ToastUtils.showToast(getString(R.string.copy_success_text));
    }

    /**
     * The callback shows loading in onStart and hides it in onFinish, so the spinner clears even
     * when onSuccess returns early.
     */
    private void loadDetail() {
        ApiService.getApplyDetail(getIntent().getStringExtra("apply_id"), new ApiCallback<ApplyDetailBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(ApplyDetailBean result) {
                ApplyDetailBean.DataBean data = result.getData();
                // A response with no data returns before showContent, so none of the fields are
                // filled and no cached value changes.
                if (data == null) {
                    return;
                }
                showContent();
                binding.tvStatus.setText(data.getApplyStatusText());
                // Cached so copyApplyCode can use it later; the same value is shown after the
                // fixed label.
                applyCode = data.getApplyCode();
                binding.tvConsultCode.setText(StringUtils.join("咨询编号：", applyCode));

                ApplyDetailBean.DataBean.HouseInfoBean houseInfoBean = data.getHouseInfo();
                // A house id of 0 is treated the same as a missing house and hides rlBuilding.
                if (houseInfoBean != null && houseInfoBean.getHouseId() != 0) {
                    binding.rlBuilding.setVisibility(View.VISIBLE);
                    ImageLoader.load(binding.imgHouse, houseInfoBean.getCoverImg());
                    binding.tvBuildingName.setText(houseInfoBean.getHouseName());
                    // Joins the currency symbol, the room price, the literal "起/" and the rent
                    // time unit, in that order, into one price line.
                    binding.tvBuildingPrice.setText(StringUtils.join(houseInfoBean.getMoneySymbol(), houseInfoBean.getRoomPrice(), "起/", houseInfoBean.getRentTimeUnit()));
                } else {
                    binding.rlBuilding.setVisibility(View.GONE);
                }

                ApplyDetailBean.DataBean.AgentInfoBean agentBean = data.getAgentInfo();
                // Without agent info the whole agent block is hidden, and wechatId and agentMobile
                // keep their earlier values.
                if (agentBean != null) {
                    binding.llAgent.setVisibility(View.VISIBLE);
                    ImageLoader.load(binding.imgAgentHead, agentBean.getAgentAvatar());
                    binding.tvAgentName.setText(agentBean.getAgentName());
                    binding.tvAgentIntroduce.setText(agentBean.getAgentIntro());
                    wechatId = agentBean.getWechatId();
                    agentMobile = agentBean.getMobile();
                } else {
                    binding.llAgent.setVisibility(View.GONE);
                }

                binding.tvApplyName.setText(data.getCustomerName());
                binding.tvApplyPhone.setText(data.getMobile());
                binding.tvApplyTime.setText(data.getLiveTime());
                binding.tvApplyNote.setText(data.getRemarkText());
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * Puts the id under "apply_id", the key that loadDetail reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ApplyDetailAct.class);
        intent.putExtra("apply_id", id);
        context.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        binding = ActivityApplyDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        setupTopBar();

        binding.tvCopyWechat.setOnClickListener(this::copyWechatId);
        binding.tvPhone.setOnClickListener(this::callAgent);
        binding.tvCopyConsult.setOnClickListener(this::copyApplyCode);

        // The listeners are attached before the load starts; taps that come before it finishes hit
        // the empty-field guards.
        loadDetail();
    }

    @Override
    protected void initContent() {
        setTopBarTitle(getString(R.string.title_apply_detail));
    }
}
