/*
 * Binds one nearby-apartment card per list item from ProjectInfoApartRimBean data: name, country
 * and city joined by ".", a price or not-open label, and an image. A side spacer is shown only on
 * the last card. Null items are skipped and their view is left as it was.
 */
package com.landaren.taltavia.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.ProjectInfoApartRimBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.util.StringUtils;

public class ProjectInfoApartRimAdapter extends BaseQuickAdapter<ProjectInfoApartRimBean.DataBean.ListBean, BaseViewHolder> {
    public ProjectInfoApartRimAdapter() {
        super(R.layout.norderen_project_info_apartrim_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectInfoApartRimBean.DataBean.ListBean item) {
        if (item!=null){
            helper.setText(R.id.project_info_ApartRim_Name,item.getName())
                    .setText(R.id.project_info_ApartRim_address,StringUtils.linkString(item.getCountry_name(),".",item.getCity_name()));
            // A house status of "4" replaces the price with the un-open text in grey; a null or
            // any other status shows the minimum price in orange.
            if (item.getHouse_status() != null && item.getHouse_status().equals("4")) {
                helper.setTextColor(R.id.project_info_ApartRim_price, ContextCompat.getColor(mContext, R.color.color_999999));
                helper.setText(R.id.project_info_ApartRim_price, mContext.getString(R.string.un_open_text));
            } else {
                helper.setTextColor(R.id.project_info_ApartRim_price,ContextCompat.getColor(mContext, R.color.color_ff8244));
                helper.setText(R.id.project_info_ApartRim_price, StringUtils.getNumStr(item.getMin_price(), item.getMin_price_text(), R.dimen.text_size_20));
            }
            ImageView imageView = helper.getView(R.id.project_info_ApartRim_img);
            ImageLoader.loadImageBanner(imageView,item.getImg_url(),4);
            // Visibility is set in both branches because holders are recycled; a holder that was
            // once the last card would otherwise keep the spacer.
            if (helper.getAdapterPosition()==getItemCount()-1){
                helper.getView(R.id.project_info_ApartRim_sideView).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.project_info_ApartRim_sideView).setVisibility(View.GONE);
            }
        }
    }
}
