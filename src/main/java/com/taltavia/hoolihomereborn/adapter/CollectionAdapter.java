/*
 * Binds saved-listing rows: each CollectionResult.ListBean fills an image, a row of tag chips,
 * name and room-type text, a select icon and a formatted price. The selectHidden flag is shared by
 * every row and read on each bind, so a change to it shows only after the rows are rebound. The
 * last row gets a plain white background instead of the underline drawable.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.CollectionResult;
import com.taltavia.hoolihomereborn.model.TagBean;
import com.taltavia.hoolihomereborn.util.FloatTagUtils;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;
import com.taltavia.hoolihomereborn.util.PriceFormatter;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public class CollectionAdapter extends BaseQuickAdapter {
    /**
     * Passed to setGone as the select icon's visibility flag for every row; defaults to false.
     */
    private boolean selectHidden = false;

    public CollectionAdapter() {
        super(R.layout.item_collection);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CollectionResult.ListBean) item);
    }

    protected void bindItem(BaseViewHolder helper, CollectionResult.ListBean item) {
        ImageLoader.load(item.getImgUrl(), R.drawable.img_default_up,
                (ImageView) helper.getView(R.id.img_huild));
        QMUIFloatLayout layout = helper.getView(R.id.qmuidemo_floatlayout);
        // A recycled holder still carries the previous item's tag views, so they are cleared
        // before new tags are added; null or empty tags leave the layout empty.
        layout.removeAllViews();
        if (item != null && item.getTags() != null && item.getTags().size() > 0) {
            for (TagBean tagBean : item.getTags()) {
                FloatTagUtils.addTag(layout, tagBean, helper.itemView.getContext());
            }
        }
        helper.setText(R.id.tv_building_name, item.getHouseName());
        helper.setText(R.id.tv_type_name, item.getRoomTypeText());
        helper.setGone(R.id.img_select, selectHidden);
        helper.setImageResource(R.id.img_select, item.isSelect() ? R.drawable.ic_collection_select : R.drawable.ic_collection_unselcect);
        // The full text is unit + price + "/" + rent unit, e.g. "$", "1200" and "month" give
        // "$1200/month"; unit and price are passed again so the formatter can style that part.
        PriceFormatter.formatPrice((TextView) helper.getView(R.id.tv_price), item.getUnit() + item.getPriceText()+"/"+item.getRentTimeUnit(), item.getUnit(), item
                .getPriceText());
        // The position is compared with the data size at bind time, so after rows are appended the
        // old last row keeps its white background until it is bound again.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.itemView.setBackgroundColor(Color.WHITE);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.bg_underline_grey);
        }

    }

    public void setSelectHidden(boolean selectHidden) {
        this.selectHidden = selectHidden;
    }
}
