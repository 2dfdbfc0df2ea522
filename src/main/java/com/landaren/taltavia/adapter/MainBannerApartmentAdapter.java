/*
 * Binds apartment projects into banner cards showing a cover image, up to two hot tags, the name,
 * the address and a price line. Both of the first two tags are kept only when their joined length
 * is at most 8 characters; otherwise just the first is kept. The item layout is supplied by the
 * caller.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.MainHousingApartmentBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MainBannerApartmentAdapter extends BaseQuickAdapter<MainHousingApartmentBean, BaseViewHolder> {
    public MainBannerApartmentAdapter(int layoutResId, @Nullable List<MainHousingApartmentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainHousingApartmentBean item) {
        ImageView img = helper.getView(R.id.img_big);
        ImageLoader.loadImageBanner(img, item.getImg_url(), 4);
        TagFlowLayout taglayout = helper.getView(R.id.tag_flow_layout);
        // As a trace, ["Metro","Pool"] joins to 9 characters, so only "Metro" is kept, while
        // ["New","Pool"] joins to 7 and keeps both. A single tag is always kept, and tags after
        // the second are ignored. A null or empty list yields no tags, yet an adapter is still
        // set, which clears a recycled row's old tags.
        List<String> signs = new ArrayList<>();
        if (item.getHot_sign() != null && item.getHot_sign().size() > 0) {
            if (item.getHot_sign().size() >= 2) {
                String strContent = item.getHot_sign().get(0) + item.getHot_sign().get(1);
                if (!TextUtils.isEmpty(strContent) && strContent.length() <= 8) {
                    signs.add(item.getHot_sign().get(0));
                    signs.add(item.getHot_sign().get(1));
                }else {
                    signs.add(item.getHot_sign().get(0));
                }
            } else {
                signs.add(item.getHot_sign().get(0));
            }
        }
        taglayout.setAdapter(new ProjectInfoTagAdapter(mContext, signs, 0, R.layout.norderen_room_info_act_tags_item));
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_title_2, item.getAddress());
        // The third argument joins the unit, the minimum sale price and the unit text, so "$",
        // "300" and "k" give "$300k". StringUtil.getOtherStr decides how the three arguments are
        // combined.
        helper.setText(R.id.tv_price, StringUtil.getOtherStr(item.getMoney_unit(), item.getMoney_unit_text(), item.getMoney_unit() + item.getMin_sale_price() + item.getMoney_unit_text()));
    }
}
