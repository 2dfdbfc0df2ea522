/*
 * Builds four drop-down filter panels (sort, room type, rent range and more) and shows each in one
 * shared PopupWindow under its header label. Each popup method acts as a toggle: if its own panel
 * is open it closes it; otherwise it closes any other panel, inflates its layout and calls
 * initPopupView, which sizes and shows the window, highlights that header and records it in
 * curClickMenu. Choices are kept in instance fields rather than in the views, so reopening a panel
 * restores them. Results reach the caller only through the listener passed to each popup method,
 * when a confirm button or sort row is clicked. initImg must be called before the first popup,
 * because showing and dismissing a panel both update the four icons.
 */
package com.landaren.taltavia.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.FilterMoreAdapter;
import com.landaren.taltavia.bean.SearchDescBean;
import com.landaren.taltavia.widget.wheelView.OnItemSelectedListener;
import com.landaren.taltavia.widget.wheelView.WheelView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 排序、户型、更多-筛选工具类
 * <p>
 * 用户填写的参数保存在成员变量中，下次打开依然可以选中此次的参数
 */

public class FilterUtils {
    /**
     * Header labels of the four menus, in the order sort, room type, rent and more; initPopupView
     * and its dismiss listener recolour them, and the sort and rent panels also rewrite their
     * text.
     */
    private TextView mSortTV, mRoomTypeTV, mSectionTV, mMoreTV;
    /**
     * Arrow icons beside the headers, set by initImg and switched between the normal and selected
     * images when a panel opens or closes.
     */
    private ImageView sortImg, typeImg, sectionImg, moreImg;
    /**
     * The one window shared by all panels; null or not showing means no panel is open. The toggle
     * branches and hidePopupWindow set it back to null after dismissing.
     */
    private PopupWindow mPopupWindow;
    /**
     * Used for inflating layouts and reading resources; on API level 24 it is also cast to
     * Activity to reach the decor view.
     */
    private Context mContext;
    /**
     * curClickMenu is the last opened panel: 0 sort, 1 room type, 2 rent, 3 more. Together with a
     * showing window, it lets a second tap on the same header close the panel. curClickSortMenu is
     * the sort row SortAdapter draws highlighted; it starts at 0, so the first row is highlighted
     * until a row is clicked or setCurClickSortMenu is called.
     */
    private int curClickMenu, curClickSortMenu;
    /**
     * Filtered rent lists kept between openings: bigList holds maxima not below the chosen
     * minimum, and smallList holds minima not above the chosen maximum. Null means the wheel shows
     * the full list passed to popupSection.
     */
    private List<String> bigList, smallList;
    /**
     * Last confirmed rent bounds as read from the wheel labels; both are empty when either label
     * still showed its placeholder.
     */
    private String minPrice, maxPrice;
    /**
     * Wheel indices into the cached filtered list when that list exists and is long enough,
     * otherwise into the full list.
     */
    private int selectMinPos, selectMaxPos;
    /**
     * Whether studio and en suite are ticked; read each time the room type panel is built.
     */
    private boolean studioState, enSuiteState;//户型一、二字段

    //Bedroom/Bathroom参数
    private boolean numState = true;    //bed/bath是否选中
    /**
     * -1 marks that no bed or bath tag is chosen; no layout position equals it, so convert
     * highlights nothing.
     */
    private int selectBedPos = -1, selectBathPos = -1;
    /**
     * Counts shown in the summary as "<bed> bds  <bath> bas", taken from the chosen tags' text;
     * "0" when none is chosen.
     */
    private String badNumStr = "0", bathNumStr = "0";
    /**
     * Ids of the chosen bed and bath tags, sent as strings through OnRoomTypeEnterClickListener; 0
     * when none is chosen.
     */
    private int bedRoomId = 0, bathRoomId = 0;

    /**
     * Confirmed facility ids as a comma list with a trailing comma; for example, ids 5 and 9 give
     * "5,9,".
     */
    private String facilities;                      //设施
    /**
     * Confirmed feature and travel ids, built the same way as facilities.
     */
    private String hotSign, travel;                 //特色标签，交通
    /**
     * Selected positions read from each TagFlowLayout at the last confirm, handed back to the
     * adapters so those tags reappear selected; null until the first confirm.
     */
    private Set<Integer> facilitySet, featureSet, travelSet;    //记录用户选中

    /**
     * Last room type code sent on confirm; the enter handler in popupRoomType builds it.
     */
    private String roomType;                       //户型，以一个字符串封装，用户可同时选多个


    /**
     * Keeps the four header labels. initImg must follow before any popup opens, because
     * initPopupView and its dismiss listener set images on the icon fields.
     */
    public FilterUtils(Context context, TextView sortTV, TextView roomTypeTV,
                       TextView sectionTV, TextView moreTV) {
        mContext = context;
        mSortTV = sortTV;
        mRoomTypeTV = roomTypeTV;
        mSectionTV = sectionTV;
        mMoreTV = moreTV;
    }

    /**
     * Icons are stored in the same order as the labels given to the constructor.
     */
    public void initImg(ImageView sortImage, ImageView roomTypeImg,
                        ImageView sectionImg, ImageView moreImg) {
        sortImg = sortImage;
        typeImg = roomTypeImg;
        this.sectionImg = sectionImg;
        this.moreImg = moreImg;
    }

    /**
     * Takes effect the next time the sort panel's rows are drawn.
     */
    public void setCurClickSortMenu(int curClickSortMenu) {
        this.curClickSortMenu = curClickSortMenu;
    }

    /**
     * 设定popup的尺寸、位置、图标等
     */
    private void initPopupView(View selectView, int menu, View dropView) {
        // A new window is created on every opening, so no listener or view from an earlier panel
        // carries over.
        mPopupWindow = new PopupWindow(selectView);
        // Spans the full screen width; the height follows the inflated panel.
        mPopupWindow.setWidth(mContext.getResources().getDisplayMetrics().widthPixels);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every dismissal, whichever code closes the window, returns all four icons and labels to
        // the normal look, not only the highlighted one.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //隐藏后所有按钮恢复默认状态
                sortImg.setImageResource(R.drawable.filter_normal_icon);
                typeImg.setImageResource(R.drawable.filter_normal_icon);
                sectionImg.setImageResource(R.drawable.filter_normal_icon);
                moreImg.setImageResource(R.drawable.filter_normal_icon);

                mSortTV.setTextColor(ContextCompat.getColor(mContext, R.color.color_c2c2c2));
                mRoomTypeTV.setTextColor(ContextCompat.getColor(mContext, R.color.color_c2c2c2));
                mSectionTV.setTextColor(ContextCompat.getColor(mContext, R.color.color_c2c2c2));
                mMoreTV.setTextColor(ContextCompat.getColor(mContext, R.color.color_c2c2c2));
            }
        });

        // On API level 24 only, the window is placed with showAtLocation at the anchor's y
        // position in the window plus its height, which is directly under it. This path needs
        // mContext to be an Activity, or the cast throws ClassCastException. Other API levels use
        // showAsDropDown on the anchor.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            dropView.getLocationInWindow(location);
            mPopupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(),
                    Gravity.NO_GRAVITY, 0, location[1] + dropView.getHeight());
        } else {
            mPopupWindow.showAsDropDown(dropView);
        }

        //panel的监听
        View mTranView = selectView.findViewById(R.id.filter_item_tran_view);
        // A layout that includes a view with this id closes when that view is tapped; layouts
        // without it skip the listener.
        if (mTranView != null)
            mTranView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });

        //弹出后，当前按钮显示高亮
        switch (menu) {
            // Highlights only the opened menu; the dismiss listener undoes it. A menu value
            // outside 0 to 3 highlights nothing but is still stored.
            case 0://排序
                sortImg.setImageResource(R.drawable.filter_selected_icon);
                mSortTV.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                break;
            case 1://户型
                typeImg.setImageResource(R.drawable.filter_selected_icon);
                mRoomTypeTV.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                break;
            case 2://租金
                sectionImg.setImageResource(R.drawable.filter_selected_icon);
                mSectionTV.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                break;
            case 3://更多
                moreImg.setImageResource(R.drawable.filter_selected_icon);
                mMoreTV.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                break;
        }

        // Recorded after showing, so the toggle checks in the popup methods know which panel owns
        // the window.
        curClickMenu = menu;
    }


    /**
     * 更多-筛选列表
     *
     * @param facilityList 设施列表默认填充
     * @param featureList  特殊需要填充
     * @param travelList   交通列表填充
     */
    public void popupMore(final List<SearchDescBean.SearchDescItemBean> facilityList,
                          final List<SearchDescBean.SearchDescItemBean> featureList,
                          final List<SearchDescBean.SearchDescItemBean> travelList,
                          final OnMoreEnterClickListener moreEnterClickListener) {
        // Nothing opens, and no callback runs, when ListUtils.isEmpety reports the facility or
        // feature list empty.
        if (ListUtils.isEmpety(facilityList) || ListUtils.isEmpety(featureList))//传入数据为空，返回
            return;

        //如果当前菜单的弹出窗正在显示，则关闭，否则显示
        if (curClickMenu == 3 && mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        } else {

            // Closing any other panel first lets its dismiss listener reset all headers before
            // initPopupView highlights this one.
            hidePopupWindow();
            //Layout转成View，以便添加到PopupWindow中
            final View moreView = LayoutInflater.from(mContext).inflate(R.layout.filter_more_layout, null);

            initPopupView(moreView, 3, mMoreTV);
            //初始化列表选项
            final TagFlowLayout facilityView = moreView.findViewById(R.id.facility_listview);//设施
            final TagFlowLayout featureView = moreView.findViewById(R.id.feature_listview);//特殊需要
            final TagFlowLayout travelView = moreView.findViewById(R.id.travel_listview); //交通


            //设施
            FilterMoreAdapter faciliAdapter = new FilterMoreAdapter(mContext, facilityList);
            // Restores the positions saved at the last confirm so those tags show as selected;
            // before the first confirm the sets are null and every tag starts unselected.
            if (facilitySet != null && facilitySet.size() > 0) {
                faciliAdapter.setSelectedList(facilitySet);
            }
            facilityView.setAdapter(faciliAdapter);
            //特色
            FilterMoreAdapter featureApdater = new FilterMoreAdapter(mContext, featureList);
            if (featureSet != null && featureSet.size() > 0) {
                featureApdater.setSelectedList(featureSet);
            }
            featureView.setAdapter(featureApdater);
            //交通
            FilterMoreAdapter travelAdapter = new FilterMoreAdapter(mContext, travelList);
            if (travelSet != null && travelSet.size() > 0) {
                travelAdapter.setSelectedList(travelSet);
            }
            travelView.setAdapter(travelAdapter);

            //重置
            moreView.findViewById(R.id.resetBtn).setOnClickListener(new View.OnClickListener() {
                // Reset only clears the saved selections and rebuilds the three tag lists with
                // fresh adapters that carry no preselection. The fields facilities, hotSign and
                // travel, and the caller, keep the last confirmed values until enter is tapped.
                @Override
                public void onClick(View v) {
                    //清空记录的选中项
                    if (facilitySet != null && facilitySet.size() > 0) {
                        facilitySet.clear();
                    }
                    if (featureSet != null && featureSet.size() > 0) {
                        featureSet.clear();
                    }
                    if (travelSet != null && travelSet.size() > 0) {
                        travelSet.clear();
                    }
                    //用新的数据源：原始数据，重置
                    facilityView.setAdapter(new FilterMoreAdapter(mContext, facilityList));
                    featureView.setAdapter(new FilterMoreAdapter(mContext, featureList));
                    travelView.setAdapter(new FilterMoreAdapter(mContext, travelList));
                }
            });

            //点击完成时选中的状态
            moreView.findViewById(R.id.enterBtn).setOnClickListener(new View.OnClickListener() {
                // Enter closes the window first. Then, if a listener was given, it reads each
                // TagFlowLayout's selected positions, saves them for the next opening and maps
                // each position to its item's id. With no listener, nothing is saved.
                @Override
                public void onClick(View v) {
                    hidePopupWindow();//关闭窗口

                    if (moreEnterClickListener != null) {

                        StringBuilder facSB = new StringBuilder();
                        facilitySet = (facilityView).getSelectedList();
                        // Each id is followed by a comma, so positions 0 and 2 with ids 5 and 9
                        // give "5,9,"; no selection gives an empty string. Ids follow the set's
                        // iteration order.
                        for (int pos : facilitySet) {
                            facSB.append(facilityList.get(pos).getId()).append(",");
                        }
                        facilities = facSB.toString();

                        StringBuilder feaSB = new StringBuilder();
                        featureSet = (featureView).getSelectedList();
                        for (int pos : featureSet) {
                            feaSB.append(featureList.get(pos).getId()).append(",");
                        }

                        hotSign = feaSB.toString();

                        StringBuilder travelSB = new StringBuilder();
                        travelSet = (travelView).getSelectedList();
                        for (int pos : travelSet) {
                            travelSB.append(travelList.get(pos).getId()).append(",");
                        }

                        travel = travelSB.toString();

                        // Arguments go in the order facilities, features, travel.
                        moreEnterClickListener.onEnterClick(facilities, hotSign, travel);
                    }
                }
            });
        }
    }

    /**
     * 点击完成时选中的状态
     */
    public interface OnMoreEnterClickListener {
        /**
         * Each argument is a comma list of ids ending in a comma, or an empty string.
         */
        void onEnterClick(String facilities, String hotSign, String travel);
    }


    /**
     * 户型，点击完成时选中的状态
     */
    public void popupRoomType(final List<SearchDescBean.SearchDescItemBean> dataList,
                              final List<SearchDescBean.SearchDescItemBean> dataList2,
                              final OnRoomTypeEnterClickListener selectListener) {

        //如果当前菜单的弹出窗正在显示，则关闭，否则显示
        if (curClickMenu == 1 && mPopupWindow != null && mPopupWindow.isShowing()) {
            // A second tap on the room type header closes its panel.
            mPopupWindow.dismiss();
            mPopupWindow = null;
        } else {
            hidePopupWindow();

            final View roomTypeView = LayoutInflater.from(mContext).inflate(R.layout.filter_base_room_type_layout, null);
            initPopupView(roomTypeView, 1, mRoomTypeTV);

            final TextView studioTV = roomTypeView.findViewById(R.id.studio);//户型studio
            // Each option's ticked state is rebuilt from the fields, since the views are new on
            // every opening.
            studioTV.setSelected(studioState);
            LinearLayout studioLayout = roomTypeView.findViewById(R.id.studio_layout);
            final ImageView studioImg = roomTypeView.findViewById(R.id.studio_image);//户型studio,选中对号
            studioImg.setVisibility(studioState ? View.VISIBLE : View.INVISIBLE);

            final TextView enSutieTV = roomTypeView.findViewById(R.id.en_suite);//独立在套房
            enSutieTV.setSelected(enSuiteState);
            LinearLayout enSutieLayout = roomTypeView.findViewById(R.id.en_suite_layout);
            final ImageView enSutieImg = roomTypeView.findViewById(R.id.en_suite_image);//独立在套房选中对号
            enSutieImg.setVisibility(enSuiteState ? View.VISIBLE : View.INVISIBLE);

            final TextView numTV = roomTypeView.findViewById(R.id.badroom_num);//卧室数目文本
            // For example, bed tag "2" with no bath tag gives "2 bds  0 bas".
            numTV.setText(badNumStr + " bds  " + bathNumStr + " bas");
            // numState starts true, so bed/bath is ticked on the first opening.
            numTV.setSelected(numState);
            LinearLayout numLayout = roomTypeView.findViewById(R.id.badroom_num_layout);
            final ImageView numImg = roomTypeView.findViewById(R.id.badroom_num_image);//卧室数目选中对号
            numImg.setVisibility(numState ? View.VISIBLE : View.INVISIBLE);
            final LinearLayout tagLayout = roomTypeView.findViewById(R.id.tag_layout);
            RecyclerView bedRecyclerView = roomTypeView.findViewById(R.id.bed_tagLayout);//bed
            RecyclerView bathRecyclerView = roomTypeView.findViewById(R.id.bath_tagLayout);//bath
            bedRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 8));
            // The adapters read selectBedPos and selectBathPos when binding, so a tag chosen
            // earlier shows as selected again.
            final FilterRoomTypeBedTagAdapter bedAdapter = new FilterRoomTypeBedTagAdapter(dataList, mContext);
            bedRecyclerView.setAdapter(bedAdapter);
            bathRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 8));
            final FilterRoomTypeBathTagAdapter bathAdapter = new FilterRoomTypeBathTagAdapter(dataList, mContext);
            bathRecyclerView.setAdapter(bathAdapter);

            Button resetBtn = roomTypeView.findViewById(R.id.resetBtn);
            Button enterBtn = roomTypeView.findViewById(R.id.enterBtn);

            //监听
            studioLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles studio. The field keeps the state for the next opening, while the
                    // view's selected flag is what enter reads.
                    if (studioTV.isSelected()) {
                        studioState = false;
                        studioImg.setVisibility(View.INVISIBLE);
                        studioTV.setSelected(false);
                    } else {
                        studioState = true;
                        studioImg.setVisibility(View.VISIBLE);
                        studioTV.setSelected(true);
                    }
                }
            });
            enSutieLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same toggle for en suite.
                    if (enSutieTV.isSelected()) {
                        enSuiteState = false;
                        enSutieImg.setVisibility(View.INVISIBLE);
                        enSutieTV.setSelected(false);
                    } else {
                        enSuiteState = true;
                        enSutieImg.setVisibility(View.VISIBLE);
                        enSutieTV.setSelected(true);
                    }
                }
            });
            numLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Turning bed/bath off clears both id fields and rebinds the lists.
                    // selectBedPos, selectBathPos and both count strings are cleared as well.
                    if (numTV.isSelected()) {
                        numState = false;
                        numTV.setSelected(false);
                        numImg.setVisibility(View.INVISIBLE);
                        tagLayout.setVisibility(View.GONE);
                        numTV.setText("0 bds  0 bas");
                        //重置
                        selectBedPos = -1;
                        selectBathPos = -1;
                        badNumStr = "0";
                        bathNumStr = "0";
                        bedAdapter.setNewData(dataList);
                        bathAdapter.setNewData(dataList2);
                        bathRoomId = 0;
                        bedRoomId = 0;
                    } else {
                        // Turning the option back on only shows the tag grids again and ticks it;
                        // counts and ids stay as they are.
                        numState = true;
                        numImg.setVisibility(View.VISIBLE);
                        numTV.setSelected(true);
                        tagLayout.setVisibility(View.VISIBLE);
                    }
                }
            });

            //bed
            bedAdapter.setNewData(dataList);
            // A bed tag click stores the tag's position, text and id, and rewrites the summary
            // with the current bath count. It then redraws the grid so convert moves the highlight
            // to this tag. It does not tick bed/bath itself.
            bedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectBedPos = position;
                    badNumStr = dataList.get(position).getText();
                    bedRoomId = dataList.get(position).getId();
                    numTV.setText(badNumStr + " bds  " + bathNumStr + " bas");
                    bedAdapter.notifyDataSetChanged();
                }
            });
            //bath
            bathAdapter.setNewData(dataList2);
            // Bath mirrors bed, reading from dataList2.
            bathAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectBathPos = position;
                    bathNumStr = dataList2.get(position).getText();
                    bathRoomId = dataList2.get(position).getId();
                    numTV.setText(badNumStr + " bds  " + bathNumStr + " bas");
                    bathAdapter.notifyDataSetChanged();
                }
            });

            //重置状态,数据，不过滤
            resetBtn.setOnClickListener(new View.OnClickListener() {
                // Nothing is sent to the caller here; the cleared values reach it only once enter
                // is tapped.
                @Override
                public void onClick(View view) {
                    // Resets studio, en suite, the bed/bath tick and both counts. numState is
                    // cleared too.
                    studioImg.setVisibility(View.INVISIBLE);
                    studioTV.setSelected(false);
                    studioState = false;

                    enSutieImg.setVisibility(View.INVISIBLE);
                    enSutieTV.setSelected(false);
                    enSuiteState = false;

                    numTV.setSelected(false);
                    numState = false;
                    numTV.setText("0 bds  0 bas");
                    numImg.setVisibility(View.INVISIBLE);

                    //默认填充
                    bedAdapter.setNewData(dataList);
                    bathAdapter.setNewData(dataList2);

                    selectBedPos = -1;
                    selectBathPos = -1;

                    bedRoomId = 0;
                    bathRoomId = 0;
                    badNumStr = "0";
                    bathNumStr = "0";
                }
            });

            enterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, enter does nothing, not even close the window.
                    if (selectListener != null) {

                        // Builds the code from the ticked options in the fixed order studio 1, en
                        // suite 2, bed/bath 3, joined by commas. For example, en suite with
                        // bed/bath gives "2,3", and nothing ticked gives an empty string. The
                        // branches cover all eight combinations.
                        if (studioTV.isSelected() && enSutieTV.isSelected() && numTV.isSelected()) {
                            roomType = "1,2,3";
                        } else if (studioTV.isSelected() && enSutieTV.isSelected()) {
                            roomType = "1,2";
                        } else if (enSutieTV.isSelected() && numTV.isSelected()) {
                            roomType = "2,3";
                        } else if (studioTV.isSelected() && numTV.isSelected()) {
                            roomType = "1,3";
                        } else if (studioTV.isSelected()) {
                            roomType = "1";
                        } else if (enSutieTV.isSelected()) {
                            roomType = "2";
                        } else if (numTV.isSelected()) {
                            roomType = "3";
                        } else {
                            roomType = "";
                        }
                        // The order is room type, then bath id, then bed id; an id is "0" when no
                        // tag was chosen or bed/bath was switched off.
                        selectListener.onEnterClick(roomType, String.valueOf(bathRoomId), String.valueOf(bedRoomId));
                        hidePopupWindow();
                    }
                }
            });
        }
    }

    /**
     * 户型点击完成后回调
     */
    public interface OnRoomTypeEnterClickListener {
        /**
         * bathRoomId comes before bedRoomId in this signature.
         */
        void onEnterClick(String roomType, String bathRoomId, String bedRoomId);
    }

    /**
     * bed布局
     */
    public class FilterRoomTypeBedTagAdapter extends BaseQuickAdapter<SearchDescBean.SearchDescItemBean, BaseViewHolder> {
        public FilterRoomTypeBedTagAdapter(@Nullable List<SearchDescBean.SearchDescItemBean> data, Context context) {
            super(R.layout.filter_room_type_tag_item_layout, data);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchDescBean.SearchDescItemBean item) {
            helper.setText(R.id.tag_name, item.getText());
            // The highlight follows the outer selectBedPos, so the click handler only needs
            // notifyDataSetChanged to move it.
            if (helper.getLayoutPosition() == selectBedPos) {
                helper.getView(R.id.tag_name).setSelected(true);
            } else {
                helper.getView(R.id.tag_name).setSelected(false);
            }
        }
    }

    /**
     * bath布局
     */
    public class FilterRoomTypeBathTagAdapter extends BaseQuickAdapter<SearchDescBean.SearchDescItemBean, BaseViewHolder> {
        public FilterRoomTypeBathTagAdapter(@Nullable List<SearchDescBean.SearchDescItemBean> data, Context context) {
            super(R.layout.filter_room_type_tag_item_layout, data);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchDescBean.SearchDescItemBean item) {
            helper.setText(R.id.tag_name, item.getText());
            // Same as the bed adapter, but keyed on selectBathPos.
            if (helper.getLayoutPosition() == selectBathPos) {
                helper.getView(R.id.tag_name).setSelected(true);
            } else {
                helper.getView(R.id.tag_name).setSelected(false);
            }
        }
    }


    /**
     * 选择租金区间，需动态联动修改另一边选中位置
     */
    public void popupSection(final List<String> dataList, final List<String> dataList2,
                             final OnRentSectionEnterClickListener rentSectionEnterClickListener) {

        // Both lists must have entries, since the restore below reads index selectMinPos or
        // selectMaxPos of the full lists.
        if (ListUtils.isEmpety(dataList) || ListUtils.isEmpety(dataList2)) return;
        // 如果当前菜单的弹出窗正在显示，则关闭，否则显示
        if (curClickMenu == 2 && mPopupWindow != null && mPopupWindow.isShowing()) {
            // A second tap on the rent header closes its panel.
            mPopupWindow.dismiss();
            mPopupWindow = null;
        } else {
            hidePopupWindow();
            final View rentView = LayoutInflater.from(mContext).inflate(R.layout.filter_base_rent_section_layout, null);
            initPopupView(rentView, 2, mSectionTV);

            final TextView smallTV = rentView.findViewById(R.id.small_tv); //显示小值
            final TextView bigTV = rentView.findViewById(R.id.big_tv);    //显示大值
            final WheelView smallWheel = rentView.findViewById(R.id.small_wheel); //左侧滚动头
            final WheelView bigWheel = rentView.findViewById(R.id.big_wheel); //右侧滚动头

            View resetBtn = rentView.findViewById(R.id.resetBtn);
            View enterBtn = rentView.findViewById(R.id.enterBtn);
            
            //重置状态
            resetBtn.setOnClickListener(new View.OnClickListener() {
                // Reset restores both full lists at position 0 and puts the placeholder texts
                // back, so enter would send no bounds. It also drops the cached filtered lists and
                // restores the default header label. No callback runs.
                @Override
                public void onClick(View view) {
                    //重置说明，参数为真实数据的值
                    smallWheel.setItems(dataList);
                    bigWheel.setItems(dataList2);
                    smallWheel.setCurrentPosition(0);
                    bigWheel.setCurrentPosition(0);

                    smallTV.setText(mContext.getString(R.string.min_price_text));
                    bigTV.setText(mContext.getString(R.string.max_price_text));

                    //重置缓存
                    selectMaxPos = 0;selectMinPos = 0;
                    bigList = null;
                    smallList =null;

                    mSectionTV.setText(mContext.getString(R.string.rent_list_section_text));
                }
            });
            //确定
            enterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rentSectionEnterClickListener != null) {
                        // The bounds are read from the labels, not from the wheels.
                        maxPrice = bigTV.getText().toString();
                        minPrice = smallTV.getText().toString();
                        // If either label still contains its placeholder, as right after reset,
                        // both bounds become empty strings and the header keeps its text.
                        // Otherwise the header shows the minimum, a dash and the maximum, joined
                        // by StringUtils.linkString.
                        if (maxPrice.contains(mContext.getString(R.string.max_price_text))
                                || minPrice.contains(mContext.getString(R.string.min_price_text))) {
                            maxPrice = "";
                            minPrice = "";
                        } else {
                            mSectionTV.setText(StringUtils.linkString(minPrice, "-", maxPrice));
                        }
                        // The maximum is passed before the minimum.
                        rentSectionEnterClickListener.onEnterClick(maxPrice, minPrice);
                        hidePopupWindow();
                    }
                }
            });
            //初始状态：读取字段，恢复上次过滤后的列表和选中位置
            if (smallList != null && smallList.size() > selectMinPos) {
                // A cached filtered list is used only if it still holds the saved index; otherwise
                // the full list is shown at that index. On the first opening both positions are 0,
                // so the labels show the first entry of each full list.
                smallWheel.setItems(smallList);
                smallWheel.setCurrentPosition(selectMinPos);
                smallTV.setText(smallList.get(selectMinPos));
            } else {
                smallWheel.setItems(dataList);
                smallWheel.setCurrentPosition(selectMinPos);
                smallTV.setText(dataList.get(selectMinPos));
            }

            if (bigList != null && bigList.size() > selectMaxPos) {
                bigWheel.setItems(bigList);
                bigWheel.setCurrentPosition(selectMaxPos);
                bigTV.setText(bigList.get(selectMaxPos));
            } else {
                bigWheel.setItems(dataList2);
                bigWheel.setCurrentPosition(selectMaxPos);
                bigTV.setText(dataList2.get(selectMaxPos));
            }

            //左侧滚动监听
            smallWheel.setListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // Moving the left wheel rebuilds the right list from dataList2, keeping values
                    // at or above the new minimum, then resets the right wheel and selectMaxPos to
                    // 0.
                    selectMinPos = index;//实时更新小值位置

                    if (bigList == null) {
                        bigList = new ArrayList<>();
                    }
                    bigList.clear();

                    //大小相对的数据，每次先取出左侧当前选中的值
                    int temp;
                    if (smallList != null && smallList.size() > index) {
                        // Entries must parse as integers, since Integer.valueOf throws
                        // NumberFormatException otherwise. The value comes from smallList when the
                        // right wheel has already filtered the left one.
                        temp = Integer.valueOf(smallList.get(index));
                    } else {
                        //临时取下当前位置
                        temp = Integer.valueOf(dataList.get(index));
                    }

                    // For example, a minimum of 1000 with dataList2 ["500","1000","1500"] gives
                    // bigList ["1000","1500"], so the right label shows 1000. A minimum above
                    // every entry leaves bigList empty.
                    for (String value : dataList2) {//保留不小于左侧值的项
                        int cur = Integer.valueOf(value);
                        if (cur >= temp) {
                            bigList.add(value);
                        }
                    }

                    //填充给右侧wheel
                    bigWheel.setItems(bigList);
                    bigWheel.setCurrentPosition(0);
                    selectMaxPos = 0;

                    //设置右侧显示数据
                    bigTV.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Read after a 50 ms delay, once the wheel holds its new items; the
                            // size check covers an empty or shorter list.
                            int bigIndex = bigWheel.getSelectedItem();
                            if (bigList.size() > bigIndex)
                                bigTV.setText(bigList.get(bigIndex));
                        }
                    }, 50);


                    //设置左侧
                    if (smallList != null && smallList.size() > index) {
                        smallTV.setText(smallList.get(index));
                    } else {
                        smallTV.setText(dataList.get(index));
                    }
                }
            });
            //右侧滚动监听
            bigWheel.setListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {

                    // The right wheel keeps the entries of dataList at or below the chosen maximum
                    // in smallList. Unlike the left listener, it leaves the left wheel's position
                    // and selectMinPos unchanged, so the delayed read shows whichever item the
                    // wheel reports as selected in the new list.
                    selectMaxPos = index;

                    if (smallList == null) {
                        smallList = new ArrayList<>();
                    }
                    smallList.clear();

                    //大小相对的数据，每次先取出右侧当前最大值
                    int temp;
                    if (bigList != null && bigList.size() > index) {
                        temp = Integer.valueOf(bigList.get(index));
                    } else {
                        //临时取下当前位置
                        temp = Integer.valueOf(dataList2.get(index));
                    }

                    // For example, a maximum of 1000 with dataList ["0","500","1500"] gives
                    // smallList ["0","500"].
                    for (String value : dataList) {//保留不大于右侧值的项
                        int cur = Integer.valueOf(value);
                        if (cur <= temp) {
                            smallList.add(value);
                        }
                    }

                    //填充给左侧wheel
                    smallWheel.setItems(smallList);

                    //设置左侧显示数据
                    smallTV.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int smallIndex = smallWheel.getSelectedItem();
                            if (smallList.size() > smallIndex)
                                smallTV.setText(smallList.get(smallIndex));
                        }
                    }, 50);


                    //设置右侧
                    if (bigList != null && bigList.size() > index) {
                        // The right label uses the filtered list when the left wheel has produced
                        // one that covers this index.
                        bigTV.setText(bigList.get(index));
                    } else {
                        bigTV.setText(dataList2.get(index));
                    }
                }
            });
        }
    }

    public interface OnRentSectionEnterClickListener {
        /**
         * Maximum first, then minimum; both are empty when no range was set.
         */
        void onEnterClick(String max, String min);
    }


    /**
     * 筛选和排序
     *
     * @param sortList          排序列表
     * @param itemClickListener 子项点击回调，返回排序id
     */
    public void popupSort(final List<SearchDescBean.SearchDescItemBean> sortList,
                          final OnSortItemClickListener itemClickListener) {

        // Nothing opens when ListUtils.isEmpety reports sortList empty.
        if (ListUtils.isEmpety(sortList)) return;
        // 如果当前菜单的弹出窗正在显示，则关闭，否则显示
        if (curClickMenu == 0 && mPopupWindow != null && mPopupWindow.isShowing()) {
            // A second tap on the sort header closes its panel.
            mPopupWindow.dismiss();
            mPopupWindow = null;
        } else {

            hidePopupWindow();

            final View sortListView = LayoutInflater.from(mContext).inflate(R.layout.filter_base_single_sort_layout, null);

            initPopupView(sortListView, 0, mSortTV);

            final ListView popupListView = sortListView.findViewById(R.id.sort_list);
            popupListView.setAdapter(new SortAdapter(mContext, sortList));
            popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    if (itemClickListener != null) {
                        // Without a listener, a row click is ignored. Otherwise the row becomes
                        // the highlighted one for the next opening, its text replaces the sort
                        // header, and its id is sent as a string before the window closes.
                        curClickSortMenu = position;

                        mSortTV.setText(sortList.get(position).getText()); //更新外部文本显示
                        itemClickListener.onItemClick(String.valueOf(sortList.get(position).getId()));
                        // dismiss runs the listener that resets the header colours; the field
                        // keeps the dismissed window, which isShowing then reports as closed.
                        mPopupWindow.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 排序列表
     */
    private class SortAdapter extends BaseAdapter {
        /**
         * The list passed to popupSort; rows map one to one to its items.
         */
        private List<SearchDescBean.SearchDescItemBean> mData;
        private Context mContext;

        SortAdapter(Context context, List<SearchDescBean.SearchDescItemBean> data) {
            mContext = context;
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            System.out.println("调用一次");
            // Rows are inflated once and then reused; the holder stored as the tag avoids repeated
            // findViewById calls.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.rent_list_sort_adapter_item_layout, null);
                holder.itemview = convertView.findViewById(R.id.lin_bg);
                holder.textView = convertView.findViewById(R.id.filter_item_TV);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textView.setText(mData.get(position).getText());

            // Only the row equal to curClickSortMenu gets the grey background and selected text.
            // Every other row is reset explicitly, since a reused row may still carry an old
            // highlight.
            if (curClickSortMenu == position) {
                holder.itemview.setBackgroundColor(mContext.getResources().getColor(R.color.color_dfdfdf));
                holder.textView.setSelected(true);
            } else {
                holder.itemview.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.textView.setSelected(false);

            }

            return convertView;
        }

        private class ViewHolder {
            TextView textView;
            View itemview;
        }
    }

    /**
     * 列表点击完成后回调
     */
    public interface OnSortItemClickListener {
        /**
         * Receives the chosen item's id as a string.
         */
        void onItemClick(String sortId);
    }


    /**
     * 关闭窗口
     */
    public void hidePopupWindow() {

        // Called before any panel opens and after each confirm. Nulling the field lets the toggle
        // checks treat the window as gone.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    /**
     * 判断是否正在显示
     */

    public boolean isShow() {
        // True only while a panel's window is on screen.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return true;
        }
        return false;
    }

}
