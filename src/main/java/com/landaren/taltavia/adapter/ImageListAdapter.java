/*
 * Binds one gallery cell: the image from imgUrl, a play badge shown only when videoUrl is
 * non-empty, and a title hidden when empty. The image loads through loadOriginal instead of load,
 * unlike the other adapters.
 */
package com.landaren.taltavia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norderen.library.bean.ImageBean;
import com.landaren.taltavia.R;

import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.util.List;

import utils.StringUtils;

public class ImageListAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public ImageListAdapter(@Nullable List<ImageBean> data) {
        super(R.layout.image_item_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ImageBean item) {
        ImageView image = helper.getView(R.id.image);
        ImageLoader.loadOriginal(image, item.getImgUrl());
        ImageView imagePlay = helper.getView(R.id.image_play);
        // An empty video URL marks a plain photo, so the play badge appears only on video entries.
        if (StringUtils.isEmpty(item.getVideoUrl())) {
            imagePlay.setVisibility(View.GONE);
        } else {
            imagePlay.setVisibility(View.VISIBLE);
        }
        TextView title = helper.getView(R.id.title);
        // An empty title hides the text view, so no blank caption takes space; the text is set
        // only when it is shown.
        if (StringUtils.isEmpty(item.getTitle())) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(item.getTitle());
        }
    }
}
