/*
 * Shows one drop-down list at a time under four filter headers (sort, total price, house type,
 * room count) and passes the picked item's id, as a string, to a listener for that menu. Each
 * popup method works as a toggle: tapping the header whose popup is showing closes it; otherwise
 * any open popup is closed and a new PopupWindow is built, shown under that header's TextView, and
 * the header is highlighted. The shared state is mPopupWindow, curClickMenu (which header opened
 * it) and four remembered row positions that the inner adapters read to shade the chosen row.
 * initImg must be called before any popup opens, because the highlight and dismiss code use the
 * four ImageViews.
 */
package com.landaren.taltavia.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.SellSearchDescBean;

import java.util.List;

/**
 * 购房筛选（排序、总价、户型、房间数）的popwindow工具类
 */

public class BuyHouseFilterUtils {
    /**
     * Used for inflation, colours and screen width; on Android N it is also cast to Activity, so
     * it must be an Activity there.
     */
    private Context mContext;

    /**
     * At most one popup exists at a time; the toggle and hide paths set this to null, while item
     * clicks and the transparent view only dismiss it, so checks pair the null test with
     * isShowing.
     */
    private PopupWindow mPopupWindow;

    /**
     * Each label is both the anchor its popup drops from and the place where the picked item's
     * text is written.
     */
    private TextView mSortTV;
    private TextView mTotalPriceTV;
    private TextView mHouseTypeTV;
    private TextView mRoomNumTV;

    /**
     * By the switch in initPopupView, sortImg pairs with menu 0 (sort), typeImg with 1 (total
     * price), sectionImg with 2 (house type) and moreImg with 3 (room count).
     */
    private ImageView sortImg;
    private ImageView typeImg;
    private ImageView sectionImg;
    private ImageView moreImg;

    /**
     * Menu index 0 to 3 of the header that last opened a popup; each popup method compares it with
     * its own index to decide whether a tap closes or opens.
     */
    private int curClickMenu;
    /**
     * Row positions last picked in each menu, written on item click and read by the matching
     * adapter's getView; they start at 0, so the first row is shaded before anything is picked.
     */
    private int curClickSortMenu;
    private int curClickPriceMenu;
    private int curClickTypeMenu;
    private int curClickNumMenu;

    /**
     * Only stores the labels; the icons come later through initImg.
     */
    public BuyHouseFilterUtils(Context context, TextView mSortTV, TextView mTotalPriceTV,
                               TextView mHouseTypeTV, TextView mRoomNumTV) {
        this.mContext = context;
        this.mSortTV = mSortTV;
        this.mTotalPriceTV = mTotalPriceTV;
        this.mHouseTypeTV = mHouseTypeTV;
        this.mRoomNumTV = mRoomNumTV;
    }

    /**
     * Must be called before any popup method, because showing and dismissing a popup set images on
     * all four icons.
     */
    public void initImg(ImageView sortImg, ImageView typeImg, ImageView sectionImg, ImageView moreImg) {
        this.sortImg = sortImg;
        this.typeImg = typeImg;
        this.sectionImg = sectionImg;
        this.moreImg = moreImg;
    }

    /**
     * Builds the popup, shows it under dropView, wires the dismiss reset and the transparent close
     * area, highlights the header for menu and records menu in curClickMenu; a menu outside 0 to 3
     * highlights nothing but is still recorded.
     */
    private void initPopupView(View view, int menu, View dropView) {
        mPopupWindow = new PopupWindow(view);
        // Uses the full display width in pixels, so the popup spans the whole screen whatever the
        // anchor's width.
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        mPopupWindow.setWidth(width);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //popwindow消失时恢复按钮的默认图标和文字颜色
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // All four icons and labels are reset, not only the opened one, so no header stays
                // highlighted after any kind of dismissal.
                sortImg.setImageResource(R.drawable.filter_normal_icon);
                typeImg.setImageResource(R.drawable.filter_normal_icon);
                sectionImg.setImageResource(R.drawable.filter_normal_icon);
                moreImg.setImageResource(R.drawable.filter_normal_icon);

                mSortTV.setTextColor(ContextCompat.getColor(mContext, R.color.color_c2c2c2));
                mHouseTypeTV.setTextColor(ContextCompat.getColor(mContext, R.color.color_c2c2c2));
                mRoomNumTV.setTextColor(ContextCompat.getColor(mContext, R.color.color_c2c2c2));
                mTotalPriceTV.setTextColor(ContextCompat.getColor(mContext, R.color.color_c2c2c2));
            }
        });
        // Only on API 24 exactly, the popup is placed by hand over the decor view at the anchor's
        // bottom edge in window coordinates; for example, an anchor whose top is at y 300 with
        // height 120 puts the popup at y 420. Other versions use showAsDropDown.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            dropView.getLocationInWindow(location);
            mPopupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + dropView.getHeight());
        } else {
            mPopupWindow.showAsDropDown(dropView);
        }
        //透明背景，点击可取消显示
        View TranView = view.findViewById(R.id.filter_item_tran_view);
        // The view is optional; if the inflated layout lacks it, no tap-to-close area is wired.
        if (TranView != null) {
            TranView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
        }
        //设置点击后popwindow状态
        switch (menu) {
            case 0:
                sortImg.setImageResource(R.drawable.filter_selected_icon);
                mSortTV.setTextColor(ContextCompat.getColor(mContext, R.color.house_item_title_color));
                break;
            case 1:
                typeImg.setImageResource(R.drawable.filter_selected_icon);
                mTotalPriceTV.setTextColor(ContextCompat.getColor(mContext, R.color.house_item_title_color));
                break;
            case 2:
                sectionImg.setImageResource(R.drawable.filter_selected_icon);
                mHouseTypeTV.setTextColor(ContextCompat.getColor(mContext, R.color.house_item_title_color));
                break;
            case 3:
                moreImg.setImageResource(R.drawable.filter_selected_icon);
                mRoomNumTV.setTextColor(ContextCompat.getColor(mContext, R.color.house_item_title_color));
                break;
        }
        curClickMenu = menu;
    }

    /**
     * Opens or closes the room-count list (menu 3), anchored under mRoomNumTV.
     */
    public void popupRoomNum(final List<SellSearchDescBean.SearchDescItemBean> sortList,
                             final OnNumItemClickListener numItemClickListener) {
        // When ListUtils.isEmpety reports the list empty the call does nothing, and any popup
        // already open stays open.
        if (ListUtils.isEmpety(sortList)) {
            return;
        }
        // Second tap on the same header while its popup is visible: close it and drop the
        // reference instead of reopening.
        if (curClickMenu == 3 && mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        } else {
            // Closes a popup opened by another header first, so only one popup exists.
            hidePopupWindow();
            View sortListView = LayoutInflater.from(mContext).inflate(R.layout.filter_base_single_sort_layout, null);
            initPopupView(sortListView, 3, mRoomNumTV);
            ListView popupListView = sortListView.findViewById(R.id.sort_list);
            popupListView.setAdapter(new RoomNumAdapter(mContext, sortList));
            popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // With a null listener a row tap does nothing at all: no selection is stored
                    // and the popup stays open.
                    if (numItemClickListener != null) {
                        // Stored before dismissing so the adapter shades this row the next time
                        // the list is opened.
                        curClickNumMenu = position;
                        mRoomNumTV.setText(sortList.get(position).getText());
                        // The item's id is turned into a string with String.valueOf before it is
                        // handed to the listener.
                        numItemClickListener.onItemClick(String.valueOf(sortList.get(position).getId()));
                        // Dismissal triggers the reset in the dismiss listener; mPopupWindow
                        // itself is left non-null here.
                        mPopupWindow.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Same toggle flow as popupRoomNum for the house-type list (menu 2), anchored under
     * mHouseTypeTV and remembered in curClickTypeMenu.
     */
    public void popupHouseType(final List<SellSearchDescBean.SearchDescItemBean> sortList,
                               final OnTypeItemClickListener typeItemClickListener) {
        if (ListUtils.isEmpety(sortList)) {
            return;
        }
        if (curClickMenu == 2 && mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        } else {
            hidePopupWindow();
            View sortListView = LayoutInflater.from(mContext).inflate(R.layout.filter_base_single_sort_layout, null);
            initPopupView(sortListView, 2, mHouseTypeTV);
            ListView popupListView = sortListView.findViewById(R.id.sort_list);
            popupListView.setAdapter(new HouseTypeAdapter(mContext, sortList));
            popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A null listener makes row taps inert and leaves the popup open.
                    if (typeItemClickListener != null) {
                        curClickTypeMenu = position;
                        mHouseTypeTV.setText(sortList.get(position).getText());
                        typeItemClickListener.onItemClick(String.valueOf(sortList.get(position).getId()));
                        mPopupWindow.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Same toggle flow as popupRoomNum for the total-price list (menu 1), anchored under
     * mTotalPriceTV and remembered in curClickPriceMenu.
     */
    public void popupTotalPrice(final List<SellSearchDescBean.SearchDescItemBean> sortList,
                                final OnPriceItemClickListener priceItemClickListener) {
        if (ListUtils.isEmpety(sortList)) {
            return;
        }
        if (curClickMenu == 1 && mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        } else {
            hidePopupWindow();
            View sortListView = LayoutInflater.from(mContext).inflate(R.layout.filter_base_single_sort_layout, null);
            initPopupView(sortListView, 1, mTotalPriceTV);
            ListView popupListView = sortListView.findViewById(R.id.sort_list);
            popupListView.setAdapter(new TotalPriceAdapter(mContext, sortList));
            popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A null listener makes row taps inert and leaves the popup open.
                    if (priceItemClickListener != null) {
                        curClickPriceMenu = position;
                        mTotalPriceTV.setText(sortList.get(position).getText());
                        priceItemClickListener.onItemClick(String.valueOf(sortList.get(position).getId()));
                        mPopupWindow.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Same toggle flow as popupRoomNum for the sort list (menu 0), anchored under mSortTV and
     * remembered in curClickSortMenu.
     */
    public void popupSort(final List<SellSearchDescBean.SearchDescItemBean> sortList,
                          final OnSortItemClickListener sortItemClickListener) {
        if (ListUtils.isEmpety(sortList)) {
            return;
        }
        if (curClickMenu == 0 && mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        } else {
            hidePopupWindow();
            View sortListView = LayoutInflater.from(mContext).inflate(R.layout.filter_base_single_sort_layout, null);
            initPopupView(sortListView, 0, mSortTV);
            ListView popupListView = sortListView.findViewById(R.id.sort_list);
            popupListView.setAdapter(new SortAdapter(mContext, sortList));
            popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A null listener makes row taps inert and leaves the popup open.
                    if (sortItemClickListener != null) {
                        curClickSortMenu = position;
                        mSortTV.setText(sortList.get(position).getText());
                        sortItemClickListener.onItemClick(String.valueOf(sortList.get(position).getId()));
                        mPopupWindow.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Does nothing when no popup is visible; otherwise dismisses it, which runs the colour reset,
     * and clears the reference.
     */
    public void hidePopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    /**
     * True only while a popup exists and is on screen; a popup closed by an item tap or the
     * transparent area reports false even though the reference remains.
     */
    public boolean isShow() {
        if ((mPopupWindow != null && mPopupWindow.isShowing())) {
            return true;
        }
        return false;
    }

    /**
     * Each menu has its own callback type; itemId is the picked bean's id as a string.
     */
    public interface OnSortItemClickListener {
        void onItemClick(String itemId);
    }

    public interface OnTypeItemClickListener {
        void onItemClick(String itemId);
    }

    public interface OnPriceItemClickListener {
        void onItemClick(String itemId);
    }

    public interface OnNumItemClickListener {
        void onItemClick(String itemId);
    }

    /**
     * Row adapter for the sort menu; the item id is just the row position and the shaded row
     * follows curClickSortMenu.
     */
    private class SortAdapter extends BaseAdapter {
        private Context mContext;

        private List<SellSearchDescBean.SearchDescItemBean> mData;

        SortAdapter(Context mContext, List<SellSearchDescBean.SearchDescItemBean> mData) {
            this.mContext = mContext;
            this.mData = mData;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // First use inflates the row and caches its TextView in a ViewHolder tag; recycled
            // rows reuse the cached view, so each row is inflated only once per recycled view.
            if (convertView == null) {
                holder = new ViewHolder();

                // Inflated with a null parent, so the layout's root layout parameters are not
                // applied from a parent.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.rent_list_sort_adapter_item_layout, null);
                holder.textView = convertView.findViewById(R.id.filter_item_TV);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }
            holder.textView.setText(mData.get(position).getText());

            // Selected state and background are both reset in each branch, because a recycled view
            // may carry the other row's state.
            if (curClickSortMenu == position) {
                holder.textView.setSelected(true);
                holder.textView.setBackgroundColor(mContext.getResources().getColor(R.color
                        .GreyWhite));
            } else {
                holder.textView.setSelected(false);
                holder.textView.setBackgroundColor(mContext.getResources().getColor(R.color
                        .white));
            }
            // Sets the same selected state as the branch above, so the result is unchanged.
            holder.textView.setSelected(curClickSortMenu == position);
            return convertView;
        }

        private class ViewHolder {
            TextView textView;
        }
    }

    /**
     * Same as SortAdapter, but the shaded row follows curClickPriceMenu.
     */
    private class TotalPriceAdapter extends BaseAdapter {
        private Context mContext;

        private List<SellSearchDescBean.SearchDescItemBean> mData;

        TotalPriceAdapter(Context mContext, List<SellSearchDescBean.SearchDescItemBean> mData) {
            this.mContext = mContext;
            this.mData = mData;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = LayoutInflater.from(mContext).inflate(R.layout.rent_list_sort_adapter_item_layout, null);
                holder.textView = convertView.findViewById(R.id.filter_item_TV);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }
            holder.textView.setText(mData.get(position).getText());

            // Both branches reset state because recycled rows keep their previous look.
            if (curClickPriceMenu == position) {
                holder.textView.setSelected(true);
                holder.textView.setBackgroundColor(mContext.getResources().getColor(R.color
                        .GreyWhite));
            } else {
                holder.textView.setSelected(false);
                holder.textView.setBackgroundColor(mContext.getResources().getColor(R.color
                        .white));
            }
            holder.textView.setSelected(curClickPriceMenu == position);
            return convertView;
        }

        private class ViewHolder {
            TextView textView;
        }
    }

    /**
     * Same as SortAdapter, but the shaded row follows curClickTypeMenu.
     */
    private class HouseTypeAdapter extends BaseAdapter {
        private Context mContext;

        private List<SellSearchDescBean.SearchDescItemBean> mData;

        HouseTypeAdapter(Context mContext, List<SellSearchDescBean.SearchDescItemBean> mData) {
            this.mContext = mContext;
            this.mData = mData;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = LayoutInflater.from(mContext).inflate(R.layout.rent_list_sort_adapter_item_layout, null);
                holder.textView = convertView.findViewById(R.id.filter_item_TV);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }
            holder.textView.setText(mData.get(position).getText());

            // Both branches reset state because recycled rows keep their previous look.
            if (curClickTypeMenu == position) {
                holder.textView.setSelected(true);
                holder.textView.setBackgroundColor(mContext.getResources().getColor(R.color
                        .GreyWhite));
            } else {
                holder.textView.setSelected(false);
                holder.textView.setBackgroundColor(mContext.getResources().getColor(R.color
                        .white));
            }
            holder.textView.setSelected(curClickTypeMenu == position);
            return convertView;
        }

        private class ViewHolder {
            TextView textView;
        }
    }

    /**
     * Same as SortAdapter, but the shaded row follows curClickNumMenu.
     */
    private class RoomNumAdapter extends BaseAdapter {
        private Context mContext;

        private List<SellSearchDescBean.SearchDescItemBean> mData;

        RoomNumAdapter(Context mContext, List<SellSearchDescBean.SearchDescItemBean> mData) {
            this.mContext = mContext;
            this.mData = mData;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = LayoutInflater.from(mContext).inflate(R.layout.rent_list_sort_adapter_item_layout, null);
                holder.textView = convertView.findViewById(R.id.filter_item_TV);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }
            holder.textView.setText(mData.get(position).getText());

            // Both branches reset state because recycled rows keep their previous look.
            if (curClickNumMenu == position) {
                holder.textView.setSelected(true);
                holder.textView.setBackgroundColor(mContext.getResources().getColor(R.color
                        .GreyWhite));
            } else {
                holder.textView.setSelected(false);
                holder.textView.setBackgroundColor(mContext.getResources().getColor(R.color
                        .white));
            }
            holder.textView.setSelected(curClickNumMenu == position);
            return convertView;
        }

        private class ViewHolder {
            TextView textView;
        }
    }
}
