/*
 * Shows facility entries in the more dialog. Each FacilitiesBean id from 1 to 14 selects a fixed
 * drawable for the icon, and the bean's own text fills the label. A switch matches the ids, so
 * adding a facility means adding a case with its drawable.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.FacilitiesBean;

import java.util.List;

public class MoreDialogAdapter extends BaseQuickAdapter<FacilitiesBean, BaseViewHolder> {

    /**
     * The layout is fixed to more_dialog_item_layout; the caller supplies only the data list,
     * which may be null.
     */
    public MoreDialogAdapter(@Nullable List<FacilitiesBean> data) {
        super(R.layout.more_dialog_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FacilitiesBean item) {
        // An id outside 1 to 14 matches no case, so neither icon nor text is set and the row keeps
        // what the inflated or recycled view already shows.
        switch (item.getId()) {
            case 1:
                helper.setImageResource(R.id.more_item_image, R.drawable.norderen_project_jianshen);
                // The text always comes from the bean; only the icon depends on the id.
                helper.setText(R.id.more_item_tv, item.getText());
                // Each break stops fall-through. Without this one, id 1 would continue into case 2
                // and end up with the icon for id 2.
                break;
            case 2:
                helper.setImageResource(R.id.more_item_image, R.drawable.norderen_project_xuexi);
                helper.setText(R.id.more_item_tv, item.getText());
                break;
            case 3:
                helper.setImageResource(R.id.more_item_image, R.drawable.norderen_project_yule);
                helper.setText(R.id.more_item_tv, item.getText());
                break;
            case 4:
                helper.setImageResource(R.id.more_item_image, R.drawable.norderen_project_dianying);
                helper.setText(R.id.more_item_tv, item.getText());
                break;
            case 5:
                helper.setImageResource(R.id.more_item_image, R.drawable.norderen_project_zixingc);
                helper.setText(R.id.more_item_tv, item.getText());
                break;
            case 6:
                helper.setImageResource(R.id.more_item_image, R.drawable.norderen_project_ktv);
                helper.setText(R.id.more_item_tv, item.getText());
                break;
            case 7:
                helper.setImageResource(R.id.more_item_image, R.drawable.norderen_project_youyong);
                helper.setText(R.id.more_item_tv, item.getText());
                break;
            case 8:
                helper.setImageResource(R.id.more_item_image, R.drawable.norderen_project_cheku);
                helper.setText(R.id.more_item_tv, item.getText());
                break;
            case 9:
                helper.setImageResource(R.id.more_item_image, R.drawable.norderen_project_wifi);
                helper.setText(R.id.more_item_tv, item.getText());
                break;
            case 10:
                helper.setImageResource(R.id.more_item_image, R.drawable.norderen_project_reception_room);
                helper.setText(R.id.more_item_tv, item.getText());
                break;
            case 11:
                helper.setImageResource(R.id.more_item_image, R.drawable.norderen_project_menjin);
                helper.setText(R.id.more_item_tv, item.getText());
                break;
            case 12:
                helper.setImageResource(R.id.more_item_image, R.drawable.norderen_project_shipin);
                helper.setText(R.id.more_item_tv, item.getText());
                break;
            case 13:
                helper.setImageResource(R.id.more_item_image, R.drawable.norderen_project_jiedai);
                helper.setText(R.id.more_item_tv, item.getText());
                break;
            case 14:
                // Id 14 is the last mapped value; a new facility id needs its own case after this
                // one.
                helper.setImageResource(R.id.more_item_image, R.drawable.norderen_project_cookhouse);
                helper.setText(R.id.more_item_tv, item.getText());
                break;
        }
    }
}
