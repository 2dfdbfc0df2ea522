/*
 * Drives a two-level expandable list of an apartment project's rooms through the multi-item
 * adapter: view type 0 rows are room-category headers and view type 1 rows are individual rooms. A
 * header's title and its info dialog are chosen by matching the category name against the
 * localized studio and ensuite strings, with the project_info_xbxb text as the fallback. Tapping a
 * header expands or collapses its children through the library's expand and collapse calls, then
 * reports the new state to the listener given to setOnCustomItemClickListener.
 */
package com.landaren.taltavia.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.ProjectInfoBean;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.widget.NorderenDialog;

/**
 * des : Apartment expandable adapter
 */

public class ApartmentExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Receives the expanded state after each header tap; it is dereferenced without a check, so it
     * must be set before the user can tap a header.
     */
    private OnCustomItemClickListener onCustomItemClickListener;
    /**
     * 最大一级
     */
    private static final int TYPE_LEVEL_0 = 0;
    /**
     * 第二级 房间
     */
    private static final int TYPE_LEVEL_1 = 1;
    private static final String RENTAL_STATUS_YES = "1";//可租
    private static final String RENTAL_STATUS_NO = "2";//已租
    private static final String RENTAL_STATUS_WILLFILL = "3";//即将空出
    private static final String RENTAL_STATUS_UNOPEN = "4";//暂不开放

    private static final String RENTAL_MODE_All = "1";//整租
    private static final String RENTAL_MODE_PART = "2";//合租
    public static final String TYPE_ROOM = "3";

    private Context mContext;
    private String mIMImgUrl;
    private String mIMid;
    private String mApartmentName;
    private String mProjectUrl;
    private String mHid;

    public ApartmentExpandableAdapter(Context context, String hid) {
        // Starts without a list; each addItemType call ties a view type reported by an item's
        // getItemType to its layout, so items must report 0 or 1.
        super(null);
        mContext = context;
        mHid = hid;
        addItemType(TYPE_LEVEL_0, R.layout.apartment_expandable_first);
        addItemType(TYPE_LEVEL_1, R.layout.apartment_expandable_second);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // Dispatch is on the holder's view type; the instanceof checks below then guard the casts,
        // so an item whose class does not match its type is left unbound.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                if (item instanceof ProjectInfoBean.DataBean.RoomsBean.RoomsNameBean) {
                    final ProjectInfoBean.DataBean.RoomsBean.RoomsNameBean roomsFirst =
                            (ProjectInfoBean.DataBean.RoomsBean.RoomsNameBean) item;
                    // Names are compared with localized resource strings, so a category name must
                    // equal the app's current-language text exactly for the studio or ensuite
                    // title to appear; any other name falls through to the project_info_xbxb
                    // title.
                    if (roomsFirst.getName().equals(mContext.getString(R.string.project_info_studio))) {
                        helper.setText(R.id.project_info_first_title, mContext.getString(R.string.project_info_studio));
                        helper.getView(R.id.project_info_firsticon).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each info icon opens a single-title dialog with the category's
                                // description, start-aligned text and an acknowledge button.
                                DialogUtil.showTitleDialog(mContext,
                                        mContext.getString(R.string.project_info_studio),
                                        mContext.getString(R.string.project_info_studioDesc), null)
                                        .setBtnEnterText(mContext.getString(R.string.i_know_text))
                                        .setMsgGravity(Gravity.START)
                                        .setDialogType(NorderenDialog.Type.SINGLETITLE);
                            }
                        });
                    } else if (roomsFirst.getName()
                            .equals(mContext.getResources().getString(R.string.project_info_ensuite))) {
                        helper.setText(R.id.project_info_first_title, mContext.getString(R.string.project_info_ensuite));
                        helper.getView(R.id.project_info_firsticon).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtil.showTitleDialog(mContext,
                                        mContext.getString(R.string.project_info_ensuite),
                                        mContext.getString(R.string.project_info_ensuiteDesc), null)
                                        .setBtnEnterText(mContext.getString(R.string.i_know_text))
                                        .setMsgGravity(Gravity.START)
                                        .setDialogType(NorderenDialog.Type.SINGLETITLE);
                            }
                        });
                    } else {
                        helper.setText(R.id.project_info_first_title, mContext.getString(R.string.project_info_xbxb));
                        helper.getView(R.id.project_info_firsticon).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtil.showTitleDialog(mContext,
                                        mContext.getString(R.string.project_info_xbxb),
                                        mContext.getString(R.string.project_info_xbxbDesc), null)
                                        .setBtnEnterText(mContext.getString(R.string.i_know_text))
                                        .setMsgGravity(Gravity.START)
                                        .setDialogType(NorderenDialog.Type.SINGLETITLE);
                            }
                        });
                    }
                    // The arrow drawable follows the header's expanded flag as it is at bind time.
                    helper.setImageResource(R.id.project_info_first_arrow,
                            roomsFirst.isExpanded() ? R.drawable.norderen_project_info_circle_bottom_arrow :
                                    R.drawable.norderen_project_info_circle_top_arrow);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the tap happens, not captured at bind
                            // time, because expanding or collapsing other headers shifts the rows
                            // below them.
                            int pos = helper.getAdapterPosition();
                            if (roomsFirst.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                            // Called after the toggle, so the value passed is the new state: true
                            // right after expanding, false right after collapsing.
                            onCustomItemClickListener.onExpandAndCollapseItemChangeListener(roomsFirst.isExpanded());
                        }
                    });
                }
                break;
            case TYPE_LEVEL_1:
                if (item instanceof ProjectInfoBean.DataBean.RoomsBean.RoomBean) {
                    // Room rows hide their apartment title block.
                    helper.setVisible(R.id.project_info_second_ApartmentTitleLl, false);
                }
                break;
        }
    }

    /**
     * Sets the listener for item clicks and expand/collapse changes.
     *
     * @param onCustomItemClickListener listener
     */
    public void setOnCustomItemClickListener(OnCustomItemClickListener onCustomItemClickListener) {
        // Replaces any earlier listener; onExpandAndCollapseItemChangeListener is the only
        // callback this adapter's code invokes.
        this.onCustomItemClickListener = onCustomItemClickListener;
    }

    public interface OnCustomItemClickListener {
        /**
         *
         * @param roomBean room
         */
        void onClickSecondTitleMoreListener(ProjectInfoBean.DataBean.RoomsBean.RoomBean roomBean);

        /**
         * click  first title listener
         *
         * @param toCollapse expanded state after the click
         */
        void onExpandAndCollapseItemChangeListener(boolean toCollapse);

    }

    public void setIMImgUrl(String IMImgUrl) {
        this.mIMImgUrl = IMImgUrl;
    }

    public void setmProjectUrl(String mProjectUrl) {
        this.mProjectUrl = mProjectUrl;
    }

    public void setIMid(String IMid) {
        this.mIMid = IMid;
    }

    public void setApartmentName(String apartmentName) {
        this.mApartmentName = apartmentName;
    }

}
