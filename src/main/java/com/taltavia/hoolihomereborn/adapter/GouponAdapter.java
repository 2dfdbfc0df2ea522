/*
 * Renders coupon rows: the name line combines symbol, amount and name, and the coupon state picks
 * colors, backgrounds and normal or offline name styling. An adapter-wide editMode flag switches
 * each row between its operate label and a selection label. Rows with a remark and state 1 get an
 * arrow that expands or collapses the remark section, and each bind starts it collapsed.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.CouponsResult;
import com.taltavia.hoolihomereborn.util.PriceFormatter;

public class GouponAdapter extends BaseQuickAdapter {
    /**
     * Read only during binding, so a change shows once the rows are rebound.
     */
    private boolean editMode;

    public GouponAdapter() {
        super(R.layout.item_goupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CouponsResult.ListBean) item);
    }

    /**
     * One field shared by all rows; each click recomputes it from the clicked row's current remark
     * visibility, so no value carries over between rows.
     */
    private boolean remarkExpanded=false;

    protected void bindItem(final BaseViewHolder helper, CouponsResult.ListBean item) {
        TextView viewCouponName = helper.getView(R.id.tv_coupon_name);
        // Default styling, e.g. symbol "$", amount "50" and name "Welcome" give "$50  Welcome",
        // with symbol and amount passed again for separate styling; states 2 and 3 restyle it
        // below.
        PriceFormatter.formatCoupon(viewCouponName,
                item.getMoneySymbol() + item.getAmount() + "  " + item.getName(),
                item.getMoneySymbol(), item.getAmount());
        helper.setText(R.id.tv_coupon_operate, item.getCounponStateText());
        // The validity start time fills the placeholder of the time_real format string.
        helper.setText(R.id.tv_coupon_time, String.format(helper.itemView.getContext().getString(R.string
                .time_real), item
                .getValidityStartTime()));
        helper.setText(R.id.tv_coupon_type, item.getTypeText());
        helper.setText(R.id.tv_coupon_introduce, item.getRemark());
        // State 1 gets the gradient operate badge and the normal coupon background; states 2 and 3
        // get identical grey text, a flat operate background and offline name styling.
        switch (item.getCounponState()) {
            case 1:
                helper.setTextColor(R.id.tv_coupon_operate, Color.WHITE);
                helper.setTextColor(R.id.tv_coupon_time, Color.parseColor("#999999"));
                helper.setTextColor(R.id.tv_coupon_type, Color.parseColor("#999999"));
                helper.setBackgroundRes(R.id.tv_coupon_operate, R.drawable.bg_circle_gradient);
                helper.setBackgroundRes(R.id.ll_coupon, R.drawable.bg_coupon_normal);
                PriceFormatter.formatCoupon(viewCouponName,
                        item.getMoneySymbol() + item.getAmount() + "  " + item.getName(),
                        item.getMoneySymbol(), item.getAmount());

                break;
            case 2:
                helper.setTextColor(R.id.tv_coupon_operate, Color.parseColor("#CCCCCC"));
                helper.setTextColor(R.id.tv_coupon_time, Color.parseColor("#BBBBBB"));
                helper.setTextColor(R.id.tv_coupon_type, Color.parseColor("#BBBBBB"));
                helper.setBackgroundColor(R.id.tv_coupon_operate, Color.parseColor("#F9F9F9"));
                helper.setBackgroundRes(R.id.ll_coupon, R.drawable.bg_coupon_offline);
                PriceFormatter.formatCouponOffline(viewCouponName,
                        item.getMoneySymbol() + item.getAmount() + "  " + item.getName(),
                        item.getMoneySymbol(), item.getAmount());
                break;
            case 3:
                helper.setTextColor(R.id.tv_coupon_operate, Color.parseColor("#CCCCCC"));
                helper.setTextColor(R.id.tv_coupon_time, Color.parseColor("#BBBBBB"));
                helper.setTextColor(R.id.tv_coupon_type, Color.parseColor("#BBBBBB"));
                helper.setBackgroundColor(R.id.tv_coupon_operate, Color.parseColor("#F9F9F9"));
                helper.setBackgroundRes(R.id.ll_coupon, R.drawable.bg_coupon_offline);
                PriceFormatter.formatCouponOffline(viewCouponName,
                        item.getMoneySymbol() + item.getAmount() + "  " + item.getName(),
                        item.getMoneySymbol(), item.getAmount());
                break;
        }
        // The operate label and the select label take opposite visibility from editMode, so
        // exactly one of them shows.
        helper.setGone(R.id.tv_coupon_operate, editMode);
        helper.setGone(R.id.tv_select, !editMode);
        // Blank when unselected, otherwise a Chinese label meaning selected.
        helper.setText(R.id.tv_select, item.isSelect ? "已选中" : "");
        // The arrow shows only for state 1 coupons with a non-empty remark.
        helper.setGone(R.id.img_open, !TextUtils.isEmpty(item.getRemark())&&item.getCounponState()==1);
        // The remark is collapsed and the arrow reset on every bind, because a recycled holder
        // could otherwise keep the previous coupon's expanded remark.
        helper.setGone(R.id.ll_remark,false);
        helper.setImageResource(R.id.img_open,R.drawable.arrow_circle_up);
        // Each click flips this row's remark visibility, then shows or hides the remark with the matching arrow
        // icon.
        helper.getView(R.id.img_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remarkExpanded=helper.getView(R.id.ll_remark).getVisibility()!=View.VISIBLE;
                helper.setImageResource(R.id.img_open,remarkExpanded?R.drawable.arrow_circle_down:R.drawable.arrow_circle_up);
                helper.setGone(R.id.ll_remark,remarkExpanded);
            }
        });
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
