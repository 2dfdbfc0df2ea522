/*
 * Fills rows of a collected-community list with a title and creation time. Entries whose cate is
 * "3" also show a house name and an image loaded through ImageLoader.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.CollectCommunityBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.util.List;

public class CollectCommunityAdapter extends BaseQuickAdapter<CollectCommunityBean.DataBean.ListSBean, BaseViewHolder> {

    public CollectCommunityAdapter(@Nullable List<CollectCommunityBean.DataBean.ListSBean> data) {
        super(R.layout.collect_community_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectCommunityBean.DataBean.ListSBean item) {
        helper.setText(R.id.title_tv, item.getTitle());
        helper.setText(R.id.time_tv, item.getCreate_time());
        String topic = item.getCate();
        // A null or empty cate skips both branches, so image_img and name_tv keep whatever
        // visibility the row already had.
        if (!TextUtils.isEmpty(topic)){
            if (topic.equals("3")){
                helper.setVisible(R.id.image_img,true);
                helper.setVisible(R.id.name_tv,true);
                helper.setText(R.id.name_tv,item.getHouse_name());
                ImageView imageView = helper.getView(R.id.image_img);
                ImageLoader.loadImage(imageView,item.getImg_url());
            }else if (topic.equals("4")){
                helper.setVisible(R.id.image_img,false);
                helper.setVisible(R.id.name_tv,false);
            }
        }

    }
}
