/*
 * Shows the room facility list, where each RoomFacilityBean's item type picks how one shared row
 * layout is configured. Type A is a title row, type B is an icon-and-name row with a bottom line,
 * and type C is an icon-and-name row with a bottom view instead. convert switches on the holder's
 * view type and sets the visibility of all five views plus the matching text, loading the image
 * for types B and C.
 */
package com.landaren.taltavia.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.util.List;

public class RoomFacilityMultAdapter extends BaseMultiItemQuickAdapter<RoomFacilityBean, BaseViewHolder> {

    /**
     * All three types point at the same layout, so the types differ only in which of its views
     * convert shows.
     */
    public RoomFacilityMultAdapter(List<RoomFacilityBean> data) {
        super(data);
        addItemType(RoomFacilityBean.TYPE_A, R.layout.room_facility_item_layout);
        addItemType(RoomFacilityBean.TYPE_B, R.layout.room_facility_item_layout);
        addItemType(RoomFacilityBean.TYPE_C, R.layout.room_facility_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomFacilityBean item) {

        // The holder's view type matches the bean's getItemType. A value outside A, B and C falls
        // through and leaves the row unbound.
        switch(helper.getItemViewType()){
            // A title row shows only the title text and the bottom line. No image is loaded, so
            // imgurl is not used.
            case RoomFacilityBean.TYPE_A:
                helper.setVisible(R.id.room_facility_item_img,false)
                        .setVisible(R.id.room_facility_item_tv,false)
                        .setVisible(R.id.room_facility_item_title_tv,true)
                        .setVisible(R.id.room_facility_item_bottomView,false)
                        .setVisible(R.id.room_facility_item_bottomLine,true)
                        .setText(R.id.room_facility_item_title_tv,item.getName());
                break;
            // An icon row puts the name into room_facility_item_tv rather than the title view, and
            // loads imgurl into the icon.
            case RoomFacilityBean.TYPE_B:
                helper.setVisible(R.id.room_facility_item_img,true)
                        .setVisible(R.id.room_facility_item_tv,true)
                        .setVisible(R.id.room_facility_item_title_tv,false)
                        .setVisible(R.id.room_facility_item_bottomView,false)
                        .setVisible(R.id.room_facility_item_bottomLine,true)
                        .setText(R.id.room_facility_item_tv,item.getName());
                ImageLoader.loadImage((ImageView) helper.getView(R.id.room_facility_item_img), item.getImgurl());
                break;
            // Same as TYPE_B except that bottomView is shown and bottomLine is hidden.
            case RoomFacilityBean.TYPE_C:
                helper.setVisible(R.id.room_facility_item_img,true)
                        .setVisible(R.id.room_facility_item_tv,true)
                        .setVisible(R.id.room_facility_item_title_tv,false)
                        .setVisible(R.id.room_facility_item_bottomView,true)
                        .setVisible(R.id.room_facility_item_bottomLine,false)
                        .setText(R.id.room_facility_item_tv,item.getName());
                ImageLoader.loadImage((ImageView) helper.getView(R.id.room_facility_item_img), item.getImgurl());
                break;
        }
    }
}
