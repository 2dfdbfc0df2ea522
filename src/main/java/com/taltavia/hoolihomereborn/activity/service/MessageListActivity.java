/*
 * Shows the message center screen. On data load it asks the server for the message list with id
 * "0" and puts the first message's title into a preview line. Its clickable rows open MsgActivity
 * with the full list, start a customer-service chat through KfStartHelper, or close the screen.
 * The chat helper is built in initView and used only from the click handler, so initView must run
 * before any service-row click is handled.
 */
package com.taltavia.hoolihomereborn.activity.service;

import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.activity.house.CityConfig;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.MsgListBean;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.m7.imkfsdk.KfStartHelper;

import java.util.List;
import java.util.Map;

public class MessageListActivity extends BaseActivity {
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }
    KfStartHelper kefuSdk = null;
    @Override
    public void initView(Bundle savedInstanceState) {
        kefuSdk = new KfStartHelper(this);
        tv_title.setText("消息中心");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Signed base parameters plus id "0", the same first-page value MsgActivity uses for a
        // fresh load.
        Map<String,String> param=  RequestParamsUtil.baseParams();
        param.put("id","0");
        ApiClient.getInstance().getMsgList(RequestParamsUtil.sign(param))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MsgListBean>>() {
                    @Override
                    public void accept(List<MsgListBean> msgListBeans) throws Exception {
                        // Only the newest entry, index 0, is shown. A null or empty list leaves
                        // the preview text as laid out, and the error consumer below also leaves
                        // it unchanged.
                        if(msgListBeans!=null&&msgListBeans.size()>0){
                            tvMessage.setText(msgListBeans.get(0).getTitle());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

    }

    @OnClick({R.id.rl_sys, R.id.rl_service,R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.rl_sys:
                startActivity(new Intent(this,MsgActivity.class));
                break;
            case R.id.rl_service:
                // Guests get fallback identity values: an empty CityConfig.nickname becomes
                // "未登录用户" and an empty CityConfig.userId becomes "unlogin_user". The listener maps
                // the helper's loading flag onto showLoading and hideLoading.
                kefuSdk.initSdkChat("YOUR_KEFU_ACCESS_ID", TextUtils.isEmpty(CityConfig.nickname) ? "未登录用户" : CityConfig.nickname, TextUtils.isEmpty(CityConfig.userId) ? "unlogin_user" : CityConfig.userId, new KfStartHelper.OnLoadingListener() {
                    @Override
                    public void onLoading(boolean isShow) {
                        if (isShow) {
                            showLoading();
                        } else {
                            hideLoading();
                        }
                    }
                });
                break;
        }
    }
}
