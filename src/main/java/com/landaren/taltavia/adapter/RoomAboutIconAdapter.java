/*
 * Renders a grid of icon-and-text items for a room: what the rent includes, insurance, or trip
 * targets, chosen by the type passed to the constructor. convert maps each item's numeric id to a
 * drawable for that type, hides the icon when the id has no mapping, and turns on a divider view
 * on every third position.
 */
package com.landaren.taltavia.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.RoomInfoBean;

import java.util.List;

public class RoomAboutIconAdapter extends BaseQuickAdapter<RoomInfoBean.DataBean.RentHouseBean.ContainBean.ListBeanXXX, BaseViewHolder> {

    /**
     * Valid values for the constructor's type argument. Each one selects a separate id-to-drawable
     * table in convert.
     */
    public static final int ICON_TYPE_CONTAIN = 1;
    public static final int ICON_TYPE_INSURANCE = 2;
    public static final int ICON_TYPE_TIRP = 3;

    /**
     * Fixed for the adapter's lifetime, so one instance always shows one category.
     */
    private int mType;

    public RoomAboutIconAdapter(List<RoomInfoBean.DataBean.RentHouseBean.ContainBean.ListBeanXXX> list,int type) {
        super(R.layout.room_about_icon_item_layout, list);
        mType=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomInfoBean.DataBean.RentHouseBean.ContainBean.ListBeanXXX item) {
        // 0 means "no icon". It remains 0 when the type is not one of the three constants or the
        // id is outside that type's table, for example id 4 under ICON_TYPE_INSURANCE.
        int iconId = 0;
        switch (mType){
            case ICON_TYPE_CONTAIN:
                switch (item.getId()){
                    case 1:
                        iconId = R.drawable.r_jiaju;
                        break;
                    case 2:
                        iconId = R.drawable.r_df;
                        break;
                    case 3:
                        iconId = R.drawable.r_shuifei;
                        break;
                    case 4:
                        iconId = R.drawable.r_rqf;
                        break;
                    case 5:
                        iconId = R.drawable.r_wf;
                        break;
                    case 6:
                        iconId = R.drawable.r_qj;
                        break;
                }
                break;
            case ICON_TYPE_INSURANCE:
                switch (item.getId()){
                    case 1:
                        iconId = R.drawable.r_mj;
                        break;
                    case 2:
                        iconId = R.drawable.r_jk;
                        break;
                    case 3:
                        iconId = R.drawable.r_jds;
                        break;
                }
                break;
            case ICON_TYPE_TIRP:
                switch (item.getId()){
                    case 1:
                        iconId = R.drawable.r_school;
                        break;
                    case 2:
                        iconId = R.drawable.r_dt;
                        break;
                    case 3:
                        iconId = R.drawable.r_city;
                        break;
                    case 4:
                        iconId = R.drawable.r_bc;
                        break;
                }
                break;
        }
        // The divider shows when (position + 1) is a multiple of 3, that is at positions 2, 5, 8
        // and so on, and is hidden on all others.
        if ((helper.getPosition()+1)%3 == 0){
            helper.setVisible(R.id.room_about_icon_view,true);
        }else {
            helper.setVisible(R.id.room_about_icon_view,false);
        }
        // The image is hidden rather than given resource 0. When there is an icon, it is set as
        // the view's background, not its image source.
        if (iconId == 0){
            helper.setVisible(R.id.room_about_icon_img,false);
        }else {
            helper.setVisible(R.id.room_about_icon_img,true);
            helper.setBackgroundRes(R.id.room_about_icon_img,iconId);
        }
        helper.setText(R.id.room_about_icon_tv,item.getText());
    }
}
