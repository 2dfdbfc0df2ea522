/*
 * Lets the user confirm payment of one order, then switches the same screen to a payment-complete
 * view. initViews reads the order id from the starting intent, and the confirm button sends the
 * payment request only when the check box is ticked. A successful reply hides the selection
 * layout, shows the success layout, changes the title and adds a right-hand item that closes the
 * screen.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.AbroadPayApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;

/**
 * 选择支付渠道
 */
public class SelectPayActivity extends TopBarActivity {

    @BindView(R.id.pay_confirm)
    Button payConfirm;
    @BindView(R.id.select_pay_rl)
    RelativeLayout selectPayRl;
    @BindView(R.id.order_btn)
    Button orderBtn;
    @BindView(R.id.pay_success_ll)
    LinearLayout paySuccessLl;

    @BindView(R.id.select_pay_cb)
    CheckBox selectPayCb;

    /**
     * Comes from the "order_id" intent extra; it is null when the extra is absent and is passed
     * unchanged to the payment request.
     */
    private String getOrderId;

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.select_pay_mode_text));
        addLeftItemView(new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                finish();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_select_pay_act;
    }

    @Override
    protected void initViews() {
        getOrderId = getIntent().getStringExtra("order_id");
    }

    @OnClick({R.id.pay_confirm, R.id.order_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_confirm:
                if (selectPayCb.isChecked()) {
                    payOrder();
                } else {
                    ToastUtil.showShort(getString(R.string.select_pay_toast_text));
                }
                break;
            case R.id.order_btn:
                startActivity(new Intent(mContext, OrderListActivity.class));
                break;
        }
    }

    /**
     * 提交支付
     */
    private void payOrder() {
        AbroadPayApi.toPayment(getOrderId, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // A null reply, or one that fails its success check, leaves the selection layout
                // on screen with no message, so the user can press confirm again.
                if (bean != null && bean.checkSuccess()) {
                    selectPayRl.setVisibility(View.GONE);
                    paySuccessLl.setVisibility(View.VISIBLE);
                    setTitle(getString(R.string.pay_compleate_text));

                    // This right-hand item closes the screen from the success view, with the same
                    // effect as the left bar item.
                    addRightItemView(getString(R.string.end), new TopBarView.OnTopBarItemClickListener() {
                        @Override
                        public void onItemClick(TopBarItemView itemView) {
                            finish();
                        }
                    });
                }
            }
            @Override
            public void onBegin() {
            }

            @Override
            public void onFaild(int resposeCode) {
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
