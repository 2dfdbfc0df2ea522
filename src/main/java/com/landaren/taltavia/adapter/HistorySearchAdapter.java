/*
 * Turns each saved search keyword in a flow layout into its own TextView, inflated from the shared
 * tag layout and holding that keyword.
 */
package com.landaren.taltavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 社区搜索历史：每个关键字一个文本。
 */
public class HistorySearchAdapter extends TagAdapter<String> {
    private Context mContext;

    public HistorySearchAdapter(Context context, List<String> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // A new view is inflated for each keyword; no view is reused.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.norderen_consultant_tag_layout, parent, false);
        tv.setText(s);
        return tv;
    }
}
