/*
 * Binds the image slots of an application form: a slot without a local path shows the add-image
 * placeholder, a filled slot shows its photo, and the delete button appears only on selected
 * slots.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.ApplyImageBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.util.List;

public class ApplyInfoImageAdapter extends BaseQuickAdapter<ApplyImageBean, BaseViewHolder> {


    public ApplyInfoImageAdapter(@Nullable List<ApplyImageBean> data) {
        super(R.layout.apply_info_image_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyImageBean item) {

        // An empty or null path marks a slot that still waits for a photo.
        if(TextUtils.isEmpty(item.getImagePath())){
            helper.setImageResource(R.id.apply_info_item_img,R.drawable.add_image_apply);
        }else{
            ImageView imageView = helper.getView(R.id.apply_info_item_img);
            ImageLoader.loadLocalPhoto(imageView,item.getImagePath());
        }

        helper.setText(R.id.home_text, item.getImageName());

        // Delete taps reach the adapter's child-click listener; the button is toggled in both
        // branches so reused holders do not keep it.
        helper.addOnClickListener(R.id.home_delete);

        if (item.isSelect()) {
            helper.setVisible(R.id.home_delete, true);
        } else {
           helper.setVisible(R.id.home_delete, false);
        }
    }

}
