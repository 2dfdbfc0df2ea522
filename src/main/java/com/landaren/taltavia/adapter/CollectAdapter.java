/*
 * Binds one saved-house row: cover, house name, ready-made price text and a play overlay driven by
 * coverImgType. The "delete" child is registered for clicks, so removal is handled by whoever sets
 * the adapter's child-click listener.
 */
package com.landaren.taltavia.adapter;

import android.widget.ImageView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.CollectListBean;

import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectListBean.DataBean.ListBean, BaseViewHolder> {

    public CollectAdapter(@Nullable List<CollectListBean.DataBean.ListBean> data) {
        super(R.layout.collect_item_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CollectListBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.delete);
        ImageView img = helper.getView(R.id.house_item_image);
        ImageLoader.load(img, item.getCoverImg());
        helper.setText(R.id.house_item_name, item.getHouseName());
        // The price arrives as one prepared string, unlike ApartmentAdapter, which builds it from
        // parts.
        helper.setText(R.id.house_item_price, item.getPriceText());
        helper.setGone(R.id.house_item_play, item.getCoverImgType() == 2);
    }
}
