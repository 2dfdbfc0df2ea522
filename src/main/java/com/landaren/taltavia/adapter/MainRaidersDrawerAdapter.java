/*
 * Binds a MainRaidersDrawerBean into a row showing only its banner image and title. It is the
 * reduced form of MainRaidersBannerAdapter over the same bean, and the caller supplies the layout
 * through the constructor.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.util.List;

/**
 * 首页精品房源
 */
public class MainRaidersDrawerAdapter extends BaseQuickAdapter<MainRaidersDrawerBean, BaseViewHolder> {
    public MainRaidersDrawerAdapter(int layoutResId, @Nullable List<MainRaidersDrawerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainRaidersDrawerBean item) {
        ImageView img = helper.getView(R.id.img_big);
        ImageLoader.loadImageBanner(img,item.getImg_url(),4);

        helper.setText(R.id.tv_title,item.getTitle());
    }
}
