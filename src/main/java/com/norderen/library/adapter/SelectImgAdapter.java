/*
 * Binds string items to image cells. The strings "0" through "7" each show a bundled step
 * drawable, and any other string goes to ImageLoader.load as an image source. Digit items and
 * loaded images pass opposite values to setGone for the close control, so the two kinds of cell
 * show it differently.
 */
package com.norderen.library.adapter;

import android.widget.ImageView;

import res.IdRes;
import res.DrawableIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.landaren.taltavia.net.imageloder.ImageLoader;

public class SelectImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    protected SelectImgAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView view = helper.getView(IdRes.item_img);
        // Registers the close control as a child click view on every bind, whatever its
        // visibility, so taps reach the adapter's child-click listener with this cell's position.
        helper.addOnClickListener(IdRes.item_img_close);
        switch (item) {
            case "0":
                helper.setGone(IdRes.item_img_close, false);
                ImageLoader.loadResource(view, DrawableIds.select_step_0);
                break;
            case "1":
                helper.setGone(IdRes.item_img_close, false);
                ImageLoader.loadResource(view, DrawableIds.select_step_1);
                break;
            case "2":
                helper.setGone(IdRes.item_img_close, false);
                ImageLoader.loadResource(view, DrawableIds.select_step_2);
                break;
            case "3":
                helper.setGone(IdRes.item_img_close, false);
                ImageLoader.loadResource(view, DrawableIds.select_step_3);
                break;
            case "4":
                helper.setGone(IdRes.item_img_close, false);
                ImageLoader.loadResource(view, DrawableIds.select_step_4);
                break;
            case "5":
                helper.setGone(IdRes.item_img_close, false);
                ImageLoader.loadResource(view, DrawableIds.select_step_5);
                break;
            case "6":
                helper.setGone(IdRes.item_img_close, false);
                ImageLoader.loadResource(view, DrawableIds.select_step_6);
                break;
            case "7":
                helper.setGone(IdRes.item_img_close, false);
                ImageLoader.loadResource(view, DrawableIds.select_step_7);
                break;
            // Every string other than the eight digits lands here, including "8", an empty string
            // or a path or URL, and is handed to ImageLoader.load unchanged.
            default:
                helper.setGone(IdRes.item_img_close, true);
                ImageLoader.load(view, item);
                break;
        }
    }
}
