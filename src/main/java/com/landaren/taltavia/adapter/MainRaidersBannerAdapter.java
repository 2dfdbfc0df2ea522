/*
 * Binds a MainRaidersDrawerBean into a bottom-banner row: banner image, title, creation-time text,
 * and subtitle as content. It shares its bean with MainRaidersDrawerAdapter, which shows only
 * image and title.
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
 * 首页底部广告
 */
public class MainRaidersBannerAdapter extends BaseQuickAdapter<MainRaidersDrawerBean, BaseViewHolder> {
    public MainRaidersBannerAdapter(int layoutResId, @Nullable List<MainRaidersDrawerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainRaidersDrawerBean item) {
        ImageView img = helper.getView(R.id.img_big);
        ImageLoader.loadImageBanner(img,item.getImg_url(),4);

        helper.setText(R.id.tv_title,item.getTitle());
        // The second line shows the preformatted create_time_text, so no date formatting happens
        // here.
        helper.setText(R.id.tv_title_2,item.getCreate_time_text());
        helper.setText(R.id.tv_content,item.getSubtitle());
    }
}
