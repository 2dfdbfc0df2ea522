/*
 * Binds the rooms on sale on a buy-house detail page: image, a name built from room and bath
 * counts, area in square metres, and three price lines. Each price line passes a figure, its text
 * and the norderen_14sp dimension to StringUtils.getNumStr, whose result is set on the view.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.BuyHouseDetailBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.util.StringUtils;

import java.util.List;

/**
 * BuyHouseOnsaleAdapter
 */

public class BuyHouseOnsaleAdapter extends BaseQuickAdapter<BuyHouseDetailBean.DataBean.RoomsBean, BaseViewHolder> {

    public BuyHouseOnsaleAdapter(@Nullable List<BuyHouseDetailBean.DataBean.RoomsBean> data) {
        super(R.layout.buy_house_detail_onsale_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyHouseDetailBean.DataBean.RoomsBean item) {

        ImageView imgView = helper.getView(R.id.buy_item_image);
        ImageLoader.loadImageBanner(imgView, item.getImg_url());
        // The name passes room count, room label, bath count and bath label to linkString in that
        // order, and the size appends "m²" to m_area.
        helper.setText(R.id.buy_item_Name, StringUtils.linkString(item.getRoom_num(), mContext.getString(R
                .string.buy_house_room), item.getBath_num(), mContext.getString(R.string.buy_house_bath)))
                .setText(R.id.buy_item_size, StringUtils.linkString(item.getM_area(), "m²"));
        // cn_price, ot_price and down_payment each pair with their own _text field.
        helper.setText(R.id.buy_item_totalText, StringUtils.getNumStr(item.getCn_price(), item
                .getCn_price_text(), R.dimen.norderen_14sp));
        helper.setText(R.id.buy_item_refer_total, StringUtils.getNumStr(item.getOt_price(), item.getOt_price_text()
                , R.dimen.norderen_14sp));
        helper.setText(R.id.buy_item_money, StringUtils.getNumStr(item.getDown_payment(), item
                .getDown_payment_text(), R.dimen.norderen_14sp));
    }
}
