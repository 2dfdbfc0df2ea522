/*
 * Feeds a ListView of cities and shows a letter header on the first row of each group. getView
 * asks getSectionForPosition for a row's first sort letter, then asks getPositionForSection for
 * the first row holding that letter; the header shows only when both point to the same row. The
 * list is shown in the order it was passed, so rows of one letter must sit next to each other for
 * each group to get a single header.
 */
package com.landaren.taltavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.CitySelectBean;

import java.util.List;

/**
 * 城市列表（按首字母分组）：每组第一行显示字母。
 */
public class CitySortAdapter extends BaseAdapter implements SectionIndexer {
    private Context mContext;
    private List<CitySelectBean.DataBean.ListBeanX.ListBean> list;

    public CitySortAdapter(Context context, List<CitySelectBean.DataBean.ListBeanX.ListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and the section methods still read the list
        // directly.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.norderen_sort_list_item, parent, false);
        }
        CitySelectBean.DataBean.ListBeanX.ListBean bean = list.get(position);
        TextView catalog = view.findViewById(R.id.sort_catalog);
        // Only the first row of a letter shows the letter.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(bean.getSortLetters());
        } else {
            catalog.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.sort_title)).setText(bean.getName());
        return view;
    }

    /**
     * 首字母的 char 值
     */
    @Override
    public int getSectionForPosition(int position) {
        String letters = list.get(position).getSortLetters();
        // Rows with null or empty letters map to '#'.
        return letters == null || letters.isEmpty() ? '#' : letters.charAt(0);
    }

    /**
     * 该首字母第一次出现的位置，没有时为 -1
     */
    @Override
    public int getPositionForSection(int section) {
        // A linear scan from the top on every call, so each getView can cost one pass over the
        // list.
        for (int i = 0; i < getCount(); i++) {
            String letters = list.get(i).getSortLetters();
            if (letters != null && !letters.isEmpty() && letters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
