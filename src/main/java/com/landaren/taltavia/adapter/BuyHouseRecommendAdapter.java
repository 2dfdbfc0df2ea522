/*
 * Binds recommended listings on a buy-house detail page: image, name, an appreciation line and a
 * price line.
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
 * Buy house recommend adapter
 */

public class BuyHouseRecommendAdapter extends BaseQuickAdapter<BuyHouseDetailBean.DataBean.RecommendBean, BaseViewHolder> {

    public BuyHouseRecommendAdapter(@Nullable List<BuyHouseDetailBean.DataBean.RecommendBean> data) {
        super(R.layout.buy_house_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyHouseDetailBean.DataBean.RecommendBean item) {
        ImageView imgView = helper.getView(R.id.buy_item_image);
        ImageLoader.loadImageBanner(imgView, item.getImg_url());
        // The size field holds the appreciation line: the appreciate_text label, last_year_price
        // and "%" are passed to StringUtils.linkString in that order.
        helper.setText(R.id.buy_item_Name, item.getName())
                .setText(R.id.buy_item_size, StringUtils.linkString(mContext.getString(R
                        .string.appreciate_text), item.getLast_year_price(), "%"));
        // Recommended rows pass text_size_20, where the on-sale rows pass norderen_14sp.
        helper.setText(R.id.buy_item_money, StringUtils.getNumStr(item.getOt_price(), item.getOt_price_text(), R
                .dimen.text_size_20));

    }
}
