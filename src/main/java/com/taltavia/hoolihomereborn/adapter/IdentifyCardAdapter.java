/*
 * Binds each IdentifyInfo into a card row showing an icon loaded from the card's icon value, the
 * card type name, and a content text whose colour and background depend on the numeric status.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.IdentifyInfo;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;

/**
 * 认证卡片
 *
 */

public class IdentifyCardAdapter extends BaseQuickAdapter{

    /**
     * Every row inflates the same single item layout.
     */
    public IdentifyCardAdapter() {
        super(R.layout.item_identify_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // An unchecked cast, so every item must be an IdentifyInfo.
        bindIdentifyCard(helper, (IdentifyInfo) item);
    }

    protected void bindIdentifyCard(BaseViewHolder helper, IdentifyInfo item){
        ImageLoader.load(helper.itemView.getContext(), item.getCardIcon(), (ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_card_name, item.getCardTypeName());
        TextView status = helper.getView(R.id.tv_status);
        status.setText(item.getContent());
        // Status 1 or 2 gives grey text, 3 gives red text, and any other value, including 0, gives
        // white text on the gradient background. Every branch sets the background so a recycled
        // row never keeps the previous row's gradient.
        if (item.getStatus() == 1 || item.getStatus() == 2){
            status.setTextColor(Color.parseColor("#BBBBBB"));
            status.setBackground(null);
        }else if (item.getStatus() == 3){
            status.setTextColor(Color.parseColor("#FF523D"));
            status.setBackground(null);
        }else {
            status.setTextColor(Color.WHITE);
            status.setBackgroundResource(R.drawable.bg_circle_gradient);
        }
    }
}
