/*
 * Shows a drop-down popup under a given CheckBox with two wheel pickers for a room-type pair, and
 * reports the chosen texts and positions to a listener. popupSection inflates the view and calls
 * initPopupView, which creates and shows the PopupWindow. The wheels and the reset and confirm
 * buttons then write to shared fields: selected positions, cached lists and curClickMenu. These
 * fields outlive each popup, so reopening restores the last choice. setInitLayout must be called
 * before any popup opens, because initPopupView and the dismiss listener both change that
 * CheckBox's selected state.
 */
package com.landaren.taltavia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.wheelView.OnItemSelectedListener;
import com.landaren.taltavia.widget.wheelView.WheelView;

import java.util.List;

public class RoomTypeUtils {
    private Context mContext;
    private PopupWindow mPopupWindow;
    /**
     * Anchor for the drop-down; its text is overwritten with the chosen pair when the user
     * confirms.
     */
    private CheckBox mSectionTV;
    /**
     * Marked selected while the popup is open and unselected on any dismiss.
     */
    private CheckBox sectionLayout;
    /**
     * Holds the big wheel's label text captured on confirm; minPrice holds the small wheel's.
     */
    private String maxPrice;
    private String minPrice;
    /**
     * Only the value 2 is ever assigned here; popupSection uses it to treat a second call as a
     * close.
     */
    private int curClickMenu;// 当前点击的筛选条件
    /**
     * Last chosen wheel positions, restored when the popup is rebuilt and reset to 0 by the reset
     * button.
     */
    private  int selectMaxPos;
    private int selectMinPos;
    /**
     * Alternate item lists used in place of the passed lists when non-null and long enough; this
     * class only ever sets them to null.
     */
    private List<String> bigList;
    private List<String> smallList;

    public RoomTypeUtils(Context context, CheckBox sectionTV) {
        this.mContext = context;
        this.mSectionTV = sectionTV;
    }




    public void setInitLayout(CheckBox initLayout) {
        this.sectionLayout = initLayout;
    }


    /**
     * Makes the popup full screen width and full height, then shows it below tabLayout. Any
     * dismiss, including through the optional transparent view, clears the selected state of
     * sectionLayout. type is then recorded in curClickMenu.
     */
    private void initPopupView(View contentView, int type, View tabLayout) {
        mPopupWindow = new PopupWindow(contentView);
        mPopupWindow.setWidth(mContext.getResources().getDisplayMetrics().widthPixels);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sectionLayout.setSelected(false);
            }
        });

        mPopupWindow.showAsDropDown(tabLayout);//平常状态显示

        View tranView = contentView.findViewById(R.id.filter_item_tran_view);
        if (tranView != null) {
            tranView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
        }
        switch (type) {
            case 2:
                sectionLayout.setSelected(true);

                break;
        }

        curClickMenu = type;

    }

    /**
     * Returns without change if either list is empty.
     */
    public void popupSection(final List<String> oneList, final List<String> twoList, final OnRoomTypeEnterClickListener roomTypeEnterClickListener) {
        if (ListUtils.isEmpety(oneList) || ListUtils.isEmpety(twoList))
            return;
        // Calling again while this popup is showing acts as a toggle and closes it.
        if (curClickMenu == 2 && mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        } else {
            // Closes any other open window first, so only one popup is referenced at a time.
            hidePopupWindow();

            View contentView = LayoutInflater.from(mContext).inflate(R.layout.room_type_select_layout, null);
            initPopupView(contentView, 2, mSectionTV);
            LinearLayout topLayout = contentView.findViewById(R.id.filter_top_layout);
            View lineView = contentView.findViewById(R.id.filter_top_line);
            final TextView smallTV = contentView.findViewById(R.id.small_tv);
            final TextView bigTV = contentView.findViewById(R.id.big_tv);

            final WheelView smallWheel = contentView.findViewById(R.id.small_wheel);
            final WheelView bigWheel = contentView.findViewById(R.id.big_wheel);


            topLayout.setVisibility(View.GONE);
            lineView.setVisibility(View.VISIBLE);

            // Reset returns both wheels to their first item, zeroes the saved positions and drops
            // the cached lists, so the next build uses oneList and twoList.
            contentView.findViewById(R.id.resetBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    smallWheel.setItems(oneList);
                    bigWheel.setItems(twoList);
                    smallWheel.setCurrentPosition(0);
                    bigWheel.setCurrentPosition(0);
                    smallTV.setText(oneList.get(0));
                    bigTV.setText(twoList.get(0));
                    selectMinPos = 0;
                    selectMaxPos = 0;
                    bigList = null;
                    smallList = null;
                }
            });

            // Confirm reads the two label texts rather than the lists, writes them into the anchor
            // through StringUtils.linkString, reports texts and positions, then closes the popup.
            contentView.findViewById(R.id.enterBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With a null listener the button does nothing and the popup stays open.
                    if (roomTypeEnterClickListener != null) {
                        maxPrice = bigTV.getText().toString();
                        minPrice = smallTV.getText().toString();
                        mSectionTV.setText(StringUtils.linkString(minPrice,"BedRoom-",maxPrice + "BathRoom"));
                        roomTypeEnterClickListener.onEnterClick(minPrice, maxPrice,selectMinPos,selectMaxPos);
                        hidePopupWindow();
                    }
                }
            });


            // Falls back to oneList when there is no cached list or it is too short for the saved
            // position. For example, selectMinPos 3 with a cached list of size 3 reads
            // oneList.get(3). The passed lists must therefore be longer than any previously saved
            // position.
            if(smallList == null || smallList.size() <= selectMinPos){
                smallWheel.setItems(oneList);
                smallWheel.setCurrentPosition(selectMinPos);
                smallTV.setText(oneList.get(selectMinPos));
            }else{
                smallWheel.setItems(smallList);
                smallWheel.setCurrentPosition(selectMinPos);
                smallTV.setText(smallList.get(selectMinPos));
            }

            if(bigList == null || bigList.size() <= selectMaxPos){
                bigWheel.setItems(twoList);
                bigWheel.setCurrentPosition(selectMaxPos);
                bigTV.setText(twoList.get(selectMaxPos));
            }else{
                bigWheel.setItems(bigList);
                bigWheel.setCurrentPosition(selectMaxPos);
                bigTV.setText(bigList.get(selectMaxPos));
            }

            // Each selection updates the saved position, so the confirm button and the next popup
            // both see it, and the label follows the same list-choice rule as the initial fill.
            smallWheel.setListener(new OnItemSelectedListener() {
                public void onItemSelected(int selectedIndex) {
                    selectMinPos = selectedIndex;
                    if (smallList == null || smallList.size() <= selectedIndex)  {
                        smallTV.setText(oneList.get(selectedIndex));
                    }else {
                        smallTV.setText(smallList.get(selectedIndex));
                    }
                }
            });

            bigWheel.setListener(new OnItemSelectedListener() {
                public void onItemSelected(int selectedIndex) {
                    selectMaxPos = selectedIndex;
                    if(bigList == null || bigList.size() <= selectedIndex){
                        bigTV.setText(twoList.get(selectedIndex));
                    }else {
                        bigTV.setText(bigList.get(selectedIndex));
                    }
                }
            });
        }
    }


    /**
     * Clearing the reference makes the next popupSection build a fresh window. A popup already
     * closed by an outside dismiss keeps its reference but reports not showing.
     */
    public void hidePopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    public boolean isShow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Receives the small and big label texts together with their wheel positions.
     */
    public interface OnRoomTypeEnterClickListener {
        public void onEnterClick(String minPrice, String maxPrice,int minPos,int maxPos);
    }


}
