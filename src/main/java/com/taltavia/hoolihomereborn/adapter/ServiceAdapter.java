/*
 * Binds each service bean to one item_service cell with its icon and title, and can force every
 * cell to an equal share of the screen width. setColumns stores that width, and bindService
 * applies it on each bind while keeping the existing height.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.ServiceBean;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ServiceAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {
    /**
     * Zero means no forced width, so cells keep the layout's own width.
     */
    private int itemWidth = 0;
    public ServiceAdapter() {
        super(R.layout.item_service);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceBean item) {
        bindService(helper,item);
    }

    protected void bindService(BaseViewHolder holder, ServiceBean datum){
        ImageView imgIcon=holder.getView(R.id.img_icon);
        // Unlike the equipment rows, a default drawable resource is passed to ImageLoader along
        // with the icon.
        ImageLoader.load(datum.getIcon(),R.drawable.ic_default_large,imgIcon);
        holder.setText(R.id.tv_name,datum.getTitle());
        if(itemWidth!=0) {
            ViewGroup.LayoutParams lp= holder.itemView.getLayoutParams();
            // The parameters are replaced with plain ViewGroup.LayoutParams holding only width and
            // height, so margins on the old parameters are not carried over.
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, lp.height));
        }
    }

    /**
     * Affects only rows bound afterwards, since nothing here triggers a rebind.
     */
    public void setColumns(int columns, Context context) {
        int screenWidth = QMUIDisplayHelper.getScreenWidth(context);
        if (columns != 0) {
            // The result of getScreenWidth is split by integer division, e.g. 1080 / 4 = 270. A column count
            // of 0 is skipped to avoid dividing by zero and leaves the earlier width.
            itemWidth = screenWidth / columns;
        }
    }
}
