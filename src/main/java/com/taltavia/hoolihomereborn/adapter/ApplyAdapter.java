/*
 * Binds application records into item_apply rows. Code, status, name, city, living time and
 * creation time are shown as text, plus an optional house block shown only when the record carries
 * house info.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.ApplyListResult;
import com.taltavia.hoolihomereborn.util.PriceFormatter;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;

public class ApplyAdapter  extends BaseQuickAdapter<ApplyListResult.ListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ApplyListResult.ListBean item) {
        bindItem(helper,item);
    }

    public ApplyAdapter() {
        super(R.layout.item_apply);
    }

    protected void bindItem(BaseViewHolder item, ApplyListResult.ListBean bean) {
        // The consult_code string resource is a format pattern filled with the application code.
        item.setText(R.id.tv_consult_code, String.format(item.itemView.getContext().getString(R.string.consult_code), bean.getApplyCode()));
        item.setText(R.id.tv_status, bean.getApplyStatusText());

        item.setText(R.id.tv_name, bean.getName());

        item.setText(R.id.tv_city, bean.getCityText());
        item.setText(R.id.tv_rent_time, bean.getLiveTime());

        item.setText(R.id.tv_apply_time, bean.getCreateTimeText());

        boolean hasHouseInfo = bean.getHouseInfo() != null;
        // setGone with true keeps the block visible and false hides it, so a record without house
        // info collapses rl_building; recycled rows are reset either way.
        item.setGone(R.id.rl_building, hasHouseInfo);

        if (hasHouseInfo) {
            ApplyListResult.ListBean.HouseInfoBean houseInfo = bean.getHouseInfo();
            item.setText(R.id.tv_building_name, houseInfo.getHouseName());
            ImageView imgHouse = item.getView(R.id.img_house);
            ImageLoader.loadImage(houseInfo.getImgUrl(), R.drawable.img_default_up, imgHouse);

            TextView priceView = item.getView(R.id.tv_price);
            // The price text is built as room price text, a slash and the rent time unit: "1200"
            // and "month" give "1200/month". The symbol and raw price go to PriceFormatter with
            // it.
            PriceFormatter.formatPrice(priceView, houseInfo.getRoomPriceText() + "/" + houseInfo.getRentTimeUnit(), houseInfo.getMoneySymbol(), houseInfo.getRoomPrice());
        }


    }
}
