/*
 * Binds one house facility cell in the apartment detail: an icon loaded from the item's URL and
 * its title text.
 */
package com.landaren.taltavia.adapter;

import android.widget.ImageView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.ApartmentDetailBean;

import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.util.List;

public class FacilityAdapter extends BaseQuickAdapter<ApartmentDetailBean.DataBean.HouseFacilityBean, BaseViewHolder> {

    public FacilityAdapter(@Nullable List<ApartmentDetailBean.DataBean.HouseFacilityBean> data) {
        super(R.layout.facility_item_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ApartmentDetailBean.DataBean.HouseFacilityBean item) {
        ImageView img = helper.getView(R.id.img);
        // The icon is reloaded on each bind, so a recycled cell never keeps the previous
        // facility's image.
        ImageLoader.load(img, item.getIcon());
        helper.setText(R.id.img_title, item.getTitle());
    }
}
