/*
 * Shows a list of image addresses, one row per string, loading each into the row's image view.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.util.List;

/**
 * 支付凭证图片：每项是一张图片的地址。
 */
class ImageApdater extends BaseQuickAdapter<String, BaseViewHolder> {

    ImageApdater(@Nullable List<String> data) {
        // The annotation allows a null list; each row uses the review image item layout.
        super(R.layout.norderen_rent_all_review_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // item is passed to ImageLoader as the image address for this row.
        ImageLoader.loadImage((ImageView) helper.getView(R.id.image), item);
    }
}
