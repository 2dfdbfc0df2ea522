/*
 * Builds one home banner page as a center-cropped image view that fills its parent, and loads the
 * ad's image into it when the banner binds data.
 */
package com.landaren.taltavia.widget.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.landaren.taltavia.bean.HomePageBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.widget.banner.holder.Holder;

/**
 * A home banner page: the ad's image, filling the banner.
 */
public class BannerImageHolderView implements Holder<HomePageBean.DataBean.TopAdBean.ListBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, HomePageBean.DataBean.TopAdBean.ListBean data) {
        // Uses the view this same holder made in createView; ConvenientBanner makes a new holder
        // for each page, so pages do not share it.
        ImageLoader.loadImageBanner(imageView, data.getImg());
    }
}
