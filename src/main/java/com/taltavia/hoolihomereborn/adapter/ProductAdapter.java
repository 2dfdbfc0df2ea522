/*
 * Binds RoomBean rooms into product rows showing bed text, type, unit number, a price line, rental
 * mode, rent count and start time, plus a submit button whose background follows the room's
 * status.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.RoomBean;
import com.taltavia.hoolihomereborn.util.PriceFormatter;

public class ProductAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> {

    public ProductAdapter() {
        super(R.layout.item_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBean item) {
        bindProduct(helper, (RoomBean) item);
    }

    protected void bindProduct(BaseViewHolder helper, RoomBean item){
        helper.setText(R.id.tv_room_name, item.getBedText());
        helper.setText(R.id.tv_room_type, item.getType());
        helper.setText(R.id.tv_room_num, item.getUnitNum());
        // For example, unit "$", price "1200" and rent unit "month" give "$ 1200/month".
        String price = item.getMoneyUnit() + " " + item.getPriceText() + "/" + item.getRentTimeUnit();
        // PriceFormatter receives the full line together with the unit and the space-prefixed
        // price as separate pieces.
        PriceFormatter.setPrice((TextView) helper.getView(R.id.tv_price), price, item.getMoneyUnit(), " " + item.getPriceText());
        // Each resource string is filled with one room value, reusing the format variable.
        String format = helper.itemView.getContext().getString(R.string.rent_type);
        helper.setText(R.id.tv_type_rent, String.format(format, item.getRentalModeText()));
        format = helper.itemView.getContext().getString(R.string.rent_time);
        helper.setText(R.id.tv_time_rent, String.format(format, item.getRentNum()));
        format = helper.itemView.getContext().getString(R.string.rent_time_start);
        helper.setText(R.id.tv_time_start, String.format(format, item.getRentTime()));
        // Status 1 gets the gradient background and any other status gets grey. The button text
        // comes from the status text in both cases.
        helper.setBackgroundRes(R.id.tv_submit, item.getStatus() == 1 ? R.drawable.bg_circle_gradient : R.drawable.bg_circle_grey);
        helper.setText(R.id.tv_submit, item.getStatusText());
    }
}
