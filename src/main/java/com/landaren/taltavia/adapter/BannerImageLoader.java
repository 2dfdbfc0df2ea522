/*
 * Lets the banner widget load HomeBannerBean images through the app's own ImageLoader, named in
 * full because it shares the superclass's simple name.
 */
package com.landaren.taltavia.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.landaren.taltavia.bean.HomeBannerBean;
import com.youth.banner.loader.ImageLoader;

class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Banner data must be HomeBannerBean objects; any other type fails this cast.
        HomeBannerBean banner = (HomeBannerBean) path;
        com.landaren.taltavia.net.imageloder.ImageLoader.loadImage(imageView, banner.getImgUrl());
    }
}
