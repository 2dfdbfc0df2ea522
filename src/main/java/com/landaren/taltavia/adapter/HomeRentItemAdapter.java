/*
 * Binds one rental card per "you may like" room: the image with a corner value of 4, up to three
 * tag views, the name, an optional subtitle, a formatted sale price and a struck-through original
 * price. All tags are hidden first, then the first three are shown in order. The third is hidden
 * again when the first three together exceed ten characters.
 */
package com.landaren.taltavia.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.HomePageBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeRentItemAdapter extends BaseQuickAdapter<HomePageBean.DataBean.YoulikeRentBean, BaseViewHolder> {
    public HomeRentItemAdapter(@Nullable List<HomePageBean.DataBean.YoulikeRentBean> data) {
        super(R.layout.home_rent_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageBean.DataBean.YoulikeRentBean item) {
        ImageView itemImage = helper.getView(R.id.home_rent_item_img);

        ImageLoader.loadImageBanner(itemImage, item.getImg_url(), 4);
        // The three tag views are collected in order, so tag index i maps to view i.
        List<TextView> tagViewList = new ArrayList<>();
        tagViewList.add((TextView) helper.getView(R.id.house_tag_1));
        tagViewList.add((TextView) helper.getView(R.id.house_tag_2));
        tagViewList.add((TextView) helper.getView(R.id.house_tag_3));
        // Hiding all three first keeps a recycled card from showing a previous room's tags when
        // this room has fewer.
        for (TextView tagView : tagViewList) {
            tagView.setVisibility(View.GONE);
        }

        // getHot_signname must be non-null here, since size() is called on it directly.
        int tagSize = item.getHot_signname().size();
        for (int i = 0; i < tagSize; i++) {
            // Tags past the third are ignored.
            if (i > 2) break;
            TextView tagView = tagViewList.get(i);
            String tag = item.getHot_signname().get(i);
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(tag);
        }

        // 三个标签总长度过长时隐藏第三个
        if (tagSize > 2) {
            StringBuffer sb = new StringBuffer();
            sb.append(item.getHot_signname().get(0)).append(item.getHot_signname().get(1)).append(item.getHot_signname().get(2));
            if (sb.length() > 10) {
                helper.getView(R.id.house_tag_3).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.house_tag_3).setVisibility(View.VISIBLE);
            }

        }

        helper.setText(R.id.house_title, item.getName());
        helper.setText(R.id.house_subtitle, item.getSubtitle());
        helper.setVisible(R.id.house_subtitle, !TextUtils.isEmpty(item.getSubtitle()));
        // The sale price text is built from the numeric price, its label and the 16 text-size
        // dimension.
        helper.setText(R.id.house_price, StringUtils.getNumStr(item.getMin_sale_price(), item.getMin_sale_price_text(), R.dimen.text_size_16));
        StringUtils.getNumStr(item.getMin_sale_price(), item.getMin_sale_price_text());
        TextView textView = helper.getView( R.id.house_del_price);
        textView.setText(item.getMin_price_text());
        // setFlags sets the paint's flags to exactly the strike-through flag, replacing any flags
        // already set.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }


}
