/*
 * Binds overseas payment orders to list rows, choosing the status text and the single action
 * button from three string codes. operate_status is read first: "1" and "2" give fixed cancelled
 * and closed labels, and anything else shows the server's order_status_text. Only when
 * operate_status is "0" does order_status choose the button. pay_status further gates the
 * scan-to-pay case, which also reveals a help icon that opens ZXingInfoActivity.
 */
package com.landaren.taltavia.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.AbroadOrderBean;
import com.landaren.taltavia.ui.activity.ZXingInfoActivity;
import com.landaren.taltavia.util.StringUtils;

import java.util.List;

/**
 * 海外代付款 订单 适配器
 */

public class AbroadOrderAdapter extends BaseQuickAdapter<AbroadOrderBean.DataBean.ListBean, BaseViewHolder> {


    public AbroadOrderAdapter(@Nullable List<AbroadOrderBean.DataBean.ListBean> data) {
        super(R.layout.abroad_order_list_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbroadOrderBean.DataBean.ListBean item) {

        // Clicks on the action button go to the adapter's child-click listener, so the hosting
        // screen decides what upload or payment does.
        helper.addOnClickListener(R.id.order_btn);
        ImageView scan_help = helper.getView(R.id.scan_help_img);
        // Hidden on every bind because holders are reused; only the branch with order_status "20"
        // and pay_status "1" shows it again.
        scan_help.setVisibility(View.GONE);
        scan_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ZXingInfoActivity.class));
            }
        });

        helper.setText(R.id.order_number, StringUtils.linkString(mContext.getString(R.string.order_number_text), item.getOrder_id()));

        // 优先判断 Operate_status ,是否不为0时。

        switch (item.getOperate_status()) {

            case "1":
                helper.setText(R.id.order_state, R.string.base_canceled_text);//已取消
                break;
            case "2":
                helper.setText(R.id.order_state, R.string.base_closed_text);//已关闭
                break;
            default:
                helper.setText(R.id.order_state, item.getOrder_status_text());
                break;
        }

        // Operate_status 为0时，代表是正常订单状态。
        if (item.getOperate_status().equals("0")) {

            // 在判断order_status
            switch (item.getOrder_status()) {

                // 显示 上传凭证
                case "10":
                    helper.setVisible(R.id.order_btn, true);
                    helper.setText(R.id.order_btn, mContext.getString(R.string.upload_proof_text));
                    break;
                // Example: operate_status "0", order_status "20" and pay_status "1" show the
                // scan-pay button and the help icon; with pay_status "0" the button is hidden.
                case "20":

                    // pay_status 为1时，显示 扫码支付
                    if (item.getPay_status().equals("1")) {
                        helper.setVisible(R.id.order_btn, true);
                        helper.setText(R.id.order_btn, mContext.getString(R.string.scan_pay_text));
                        scan_help.setVisibility(View.VISIBLE);
                    } else {
                        helper.setVisible(R.id.order_btn, false);
                    }

                    break;
                default:
                    helper.setVisible(R.id.order_btn, false);
                    break;
            }
        } else {
            // A cancelled, closed or other non-zero operate_status row never offers an action.
            helper.setVisible(R.id.order_btn, false);
        }

        helper.setText(R.id.order_title, item.getHouse_name());
        // The price is shown as the account label joined to price_text by StringUtils.linkString.
        helper.setText(R.id.order_price, StringUtils.linkString(mContext.getString(R.string.account_monty_text), item.getPrice_text()));
    }
}
