/*
 * Binds properties for sale into banner cards showing a cover image, up to two hot tags, a summary
 * title, the name and a price line. The tag rule keeps the first two names only when together they
 * are at most 8 characters, and otherwise keeps one. The item layout is supplied by the caller.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.MainHousingBuyBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MainBannerBuyAdapter extends BaseQuickAdapter<MainHousingBuyBean, BaseViewHolder> {
    public MainBannerBuyAdapter(int layoutResId, @Nullable List<MainHousingBuyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainHousingBuyBean item) {
        ImageView img = helper.getView(R.id.img_big);
        ImageLoader.loadImageBanner(img, item.getImg_url(), 4);
        TagFlowLayout taglayout = helper.getView(R.id.tag_flow_layout);
        // As a trace, ["Sea","View"] joins to 7 characters and keeps both, while
        // ["Downtown","New"] joins to 11 and keeps only "Downtown". One name is always kept and
        // extras beyond two are ignored. A null or empty list yields no tags, but an adapter is
        // still set, which clears any old tags on a recycled row.
        List<String> signs = new ArrayList<>();
        if (item.getHot_signname() != null && item.getHot_signname().size() > 0) {
            if (item.getHot_signname().size() >= 2) {
                String strContent = item.getHot_signname().get(0) + item.getHot_signname().get(1);
                if (!TextUtils.isEmpty(strContent) && strContent.length() <= 8) {
                    signs.add(item.getHot_signname().get(0));
                    signs.add(item.getHot_signname().get(1));
                }else {
                    signs.add(item.getHot_signname().get(0));
                }
            } else {
                signs.add(item.getHot_signname().get(0));
            }
        }
        taglayout.setAdapter(new ProjectInfoTagAdapter(mContext, signs, 0, R.layout.norderen_room_info_act_tags_item));
        // The title joins the room-number text and the rent-income text with " | ", so "2 rooms"
        // and "5%" give "2 rooms | 5%".
        helper.setText(R.id.tv_title, item.getMin_room_num_text() + " | " + item.getRent_income_text());
        helper.setText(R.id.tv_title_2, item.getName());
        // The third argument joins the unit, min_ot_price and the unit text, so "$", "250" and "k"
        // give "$250k". StringUtil.getOtherStr decides how it is combined with the first two
        // arguments.
        helper.setText(R.id.tv_price, StringUtil.getOtherStr(item.getMoney_unit(), item.getMoney_unit_text(), item.getMoney_unit() + item.getMin_ot_price() + item.getMoney_unit_text()));
    }
}
