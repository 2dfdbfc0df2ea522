/*
 * Binds each image URL string into the row's single ImageView through ImageLoader.loadImage.
 * RentAllReviewAdapter uses it for the picture grid of each review.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.util.List;

/**
 * 类描述：三个底部栏--图片（以及，box里图片）
 */

public class RentAllReviewImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RentAllReviewImageAdapter(@Nullable List<String> data) {
        super(R.layout.norderen_rent_all_review_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string item is the URL itself, with no wrapper bean.
        ImageLoader.loadImage((ImageView) helper.getView(R.id.image), item);
    }
}
