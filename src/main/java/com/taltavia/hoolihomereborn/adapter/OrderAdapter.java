/*
 * Binds OrderListResult.ListBean orders into rows, always showing the order number and status tag.
 * A house block with image, name, price, rent length and start date appears only when house info
 * exists; otherwise a placeholder image shows. A payment block appears only when pay info exists.
 * Texts are built by filling string resources through String.format.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.OrderListResult;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;

public class OrderAdapter extends BaseQuickAdapter{

    public OrderAdapter() {
        super(R.layout.item_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOrder(helper, (OrderListResult.ListBean) item);
    }

    protected void bindOrder(BaseViewHolder helper, OrderListResult.ListBean item){
        // The order_no resource is filled with the order code. The same variable is reused below
        // for each later resource.
        String format = helper.itemView.getContext().getString(R.string.order_no);
        helper.setText(R.id.tv_order_no, String.format(format, item.getOrderCode()));
        helper.setText(R.id.tv_status, item.getShowTagText());
        // setGone(id, visible) shows the view when true and sets it GONE otherwise, so the house
        // block and the empty-house image are never shown together.
        helper.setGone(R.id.rl_building, item.getHouseInfo() != null);
        helper.setGone(R.id.img_house_null, item.getHouseInfo() == null);
        if (item.getHouseInfo() != null){
            ImageLoader.load(item.getHouseInfo().getImgUrl(), R.drawable.img_default_up,
                    (ImageView) helper.getView(R.id.img_house));
            helper.setText(R.id.tv_building_name, item.getHouseInfo().getHouseName());
            format = helper.itemView.getContext().getString(R.string.rent_price);
            helper.setText(R.id.tv_building_price, String.format(format, item.getRoomPriceText()));
            format = helper.itemView.getContext().getString(R.string.rent_time_order);
            // The rent time and its unit are joined with no separator before being formatted, for
            // example 12 followed by the unit text.
            helper.setText(R.id.tv_building_time, String.format(format, item.getRentTime() + item.getRentTimeUnit()));
            format = helper.itemView.getContext().getString(R.string.rent_start_time_order);
            helper.setText(R.id.tv_building_time_start, String.format(format, item.getLiveTimeText()));
        }
        // The whole pay block is hidden when pay info is null, and its fields are set only when it
        // is present.
        helper.setGone(R.id.ll_pay, item.getPayInfo() != null);
        if (item.getPayInfo() != null){
            helper.setText(R.id.tv_need_pay, item.getPayInfo().getOrderAmount());
            helper.setText(R.id.tv_coupon, item.getPayInfo().getCouponDiscounted());
            // The coupon row is hidden only for a null discount. An empty string still shows the
            // row.
            helper.setGone(R.id.ll_coupon, item.getPayInfo().getCouponDiscounted() != null);
            helper.setText(R.id.tv_pay, item.getPayInfo().getPaidAmount());
        }
    }

}
