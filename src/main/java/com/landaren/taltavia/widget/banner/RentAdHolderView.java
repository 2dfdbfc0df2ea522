/*
 * Builds one page of the rent-list ad banner as a center-cropped image view that fills its parent,
 * and loads the ad's image into it when bound.
 */
package com.landaren.taltavia.widget.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.landaren.taltavia.bean.RentHouseBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.widget.banner.holder.Holder;

/**
 * A page of the ad row in the rent lists: the ad's image, filling the banner.
 */
public class RentAdHolderView implements Holder<RentHouseBean.DataBean.AdvertBean.ListBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, RentHouseBean.DataBean.AdvertBean.ListBean data) {
        // Uses the view this same holder made in createView; each banner page gets its own holder,
        // so pages do not share it.
        ImageLoader.loadImageBanner(imageView, data.getImg());
    }
}
