/*
 * Binds a recommended-room item into a recycled row: loads its image, builds at most two hot-sign
 * tags for a TagFlowLayout, and fills the title, subtitle and price texts. Unlike
 * MainHousingRoomAdapter, which hands the whole hot-sign list to a TagLayout, it trims the list
 * itself by length before showing it.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.MainHousingRoomBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐房源
 */
public class MainBannerRoomAdapter extends BaseQuickAdapter<MainHousingRoomBean, BaseViewHolder> {
    public MainBannerRoomAdapter(int layoutResId, @Nullable List<MainHousingRoomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainHousingRoomBean item) {

        ImageView img = helper.getView(R.id.img_big);
        ImageLoader.loadImageBanner(img,item.getHouse_img_url(),4);

        //热门搜
        TagFlowLayout taglayout =  helper.getView(R.id.tag_flow_layout);
        // The list is rebuilt on every bind and always handed to a new tag adapter, so a null or
        // empty hot-sign list shows no tags instead of the previous row's tags.
        List<String> signs = new ArrayList<String>();
        if (item.getHot_signname() != null && item.getHot_signname().size() > 0){
            if(item.getHot_signname().size() >= 2){
                // The first two tags are measured together. "Near metro" plus "New" is 13
                // characters, over 8, so only the first is kept; two 3-character tags total 6, so
                // both are shown.
                String strContent = item.getHot_signname().get(0)+item.getHot_signname().get(1);
                //如果标签内容太长，只显示一个
                if (TextUtils.isEmpty(strContent) || strContent.length() > 8){
                    signs.add(item.getHot_signname().get(0));
                }
                else {
                    signs.add(item.getHot_signname().get(0));
                    signs.add(item.getHot_signname().get(1));
                }
            }
            else {
                // A single tag is kept as it is, with no length check.
                signs.add(item.getHot_signname().get(0));
            }
        }
        taglayout.setAdapter(new ProjectInfoTagAdapter(mContext,signs,0,R.layout.norderen_room_info_act_tags_item));
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_title_2, item.getSubtitle());
        // The third argument is built from money unit, minimum sale price and unit text, in that
        // order.
        helper.setText(R.id.tv_price, StringUtil.getOtherStr(item.getMoney_unit(),item.getMoney_unit_text(),item.getMoney_unit() + item.getMin_sale_price() + item.getMoney_unit_text()));
    }
}
