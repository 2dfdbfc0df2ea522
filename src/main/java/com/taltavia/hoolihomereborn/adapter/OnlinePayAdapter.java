/*
 * Lists PayMode.Online payment options, showing each one's icon, name and tip. A disabled option
 * shows its disabled tip in place of the selection icon. Other rows show a selected or unselected
 * icon, chosen by comparing the row's adapter position with the stored selected position.
 * setSelectedPosition only stores the value, so rows show a change when they are next bound.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.PayMode;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;

/**
 * 支付方式
 */

public class OnlinePayAdapter extends BaseQuickAdapter<PayMode.Online, BaseViewHolder> {

    /**
     * Integer.MIN_VALUE matches no adapter position, so until a position is set, every row shows
     * the unselected icon.
     */
    private int selectedPosition = Integer.MIN_VALUE;

    public OnlinePayAdapter() {
        super(R.layout.item_paymode_online);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMode.Online item) {
        bindOnlinePay(helper, (PayMode.Online) item);
    }

    protected void bindOnlinePay(BaseViewHolder helper, PayMode.Online item){
        // The same grey default drawable is passed for both of ImageLoader's extra drawable
        // arguments.
        ImageLoader.load(helper.itemView.getContext(), item.getPayIcon(), (ImageView) helper.getView(R.id.iv_mode_icon),
                R.drawable.ic_default_grey_landaren, R.drawable.ic_default_grey_landaren);
        helper.setText(R.id.tv_mode_name, item.getPayText());
        helper.setText(R.id.tv_mode_tip, item.getTips());
        TextView disabledTips = helper.getView(R.id.tv_disable_tip);
        ImageView select = helper.getView(R.id.iv_select);
        // Only the value 1 counts as disabled. Otherwise the tip text is cleared so a recycled row
        // does not keep a stale tip.
        if (item.getDisabled() == 1){
            disabledTips.setVisibility(View.VISIBLE);
            select.setVisibility(View.GONE);
            disabledTips.setText(item.getDisabledTips());
        }else {
            disabledTips.setVisibility(View.GONE);
            select.setVisibility(View.VISIBLE);
            disabledTips.setText("");
        }
        // The icon is chosen even for disabled rows, where it is hidden.
        if (helper.getAdapterPosition() == selectedPosition) {
            select.setImageResource(R.drawable.ic_pay_select);
        }else {
            select.setImageResource(R.drawable.ic_pay_unselect);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Changes no rows by itself. Rows already on screen keep their icon until they are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
