/*
 * Shows one image per attachment of an identity-verification record, loading each file URL into
 * the item layout's image view.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.AuthInfoBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.util.List;

/**
 * 实名认证附件：每项显示附件图片。
 */
class myApdater extends BaseQuickAdapter<AuthInfoBean.DataBean.AuthFilesBean, BaseViewHolder> {

    myApdater(@Nullable List<AuthInfoBean.DataBean.AuthFilesBean> data) {
        super(R.layout.norderen_rent_all_review_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthInfoBean.DataBean.AuthFilesBean item) {
        // getView finds the view by id inside the item layout; the cast assumes R.id.image is an
        // ImageView there.
        ImageLoader.loadImage((ImageView) helper.getView(R.id.image), item.getFileUrl());
    }
}
