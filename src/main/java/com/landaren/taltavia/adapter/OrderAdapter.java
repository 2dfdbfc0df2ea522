/*
 * Binds order rows: image, order number, status name, house and room names, and price. It then
 * decides the action button and scan-help icon from operate_status and order_status. Button taps
 * are reported as child clicks through BaseQuickAdapter, while the scan icon opens
 * ZXingInfoActivity itself.
 */
package com.landaren.taltavia.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.OrderListBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.ui.activity.ZXingInfoActivity;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ListBean, BaseViewHolder> {

    public OrderAdapter(@Nullable List<OrderListBean.DataBean.ListBean> data) {
        super(R.layout.order_list_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.order_image);
        Button enterBtn = helper.getView(R.id.order_btn);
        ImageLoader.loadImage(imageView, item.getImg_url());
        // Registers order_btn as a child view so the caller's item-child-click listener receives
        // its taps.
        helper.addOnClickListener(R.id.order_btn);
        helper.setText(R.id.order_number, mContext.getString(R.string.order_number_text) + item.getOrder_id());
        helper.setText(R.id.order_state, item.getOrder_status_name());
        helper.setText(R.id.order_title, item.getHouse_name());
        helper.setText(R.id.order_type, item.getRoom_name());
        helper.setText(R.id.order_price, item.getPrice_text());
        ImageView scanImg = helper.getView(R.id.scan_help_img);
        // The icon is hidden first on every bind because only the 60/90 branch turns it on; a
        // recycled row would otherwise keep it visible.
        scanImg.setVisibility(View.GONE);
        scanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ZXingInfoActivity.class));
            }
        });

        // Only operate_status "0" gets an action: a theme-coloured status and a button driven by
        // order_status. Any other value hides the button and greys the status with color_999999.
        if (item.getOperate_status().equals("0")) {
            helper.setTextColor(R.id.order_state, ContextCompat.getColor(mContext, R.color.base_theme_color));
            // The default label is the status name; cases 20 and 60/90 replace it, while 40 keeps
            // it.
            enterBtn.setText(item.getOrder_status_name());
            switch (item.getOrder_status()) {
                case "20":
                    enterBtn.setText(R.string.go_payment_text);
                    // Over the pay limit the button is hidden; otherwise it is shown with the
                    // go-payment label.
                    if (item.isOver_pay_limit()) {
                        enterBtn.setVisibility(View.GONE);
                    } else {
                        enterBtn.setVisibility(View.VISIBLE);
                    }
                    break;
                case "40":
                    enterBtn.setVisibility(View.VISIBLE);
                    break;
                case "60":
                case "90":
                    enterBtn.setText(R.string.scan_pay_text);
                    // Within the pay limit both the scan-pay button and the scan-help icon appear;
                    // over it, neither does.
                    if (item.isOver_pay_limit()) {
                        enterBtn.setVisibility(View.GONE);
                    } else {
                        enterBtn.setVisibility(View.VISIBLE);
                        scanImg.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    enterBtn.setVisibility(View.GONE);
                    break;
            }
        } else {
            enterBtn.setVisibility(View.GONE);
            helper.setTextColor(R.id.order_state, ContextCompat.getColor(mContext, R.color.color_999999));
        }
    }


}
