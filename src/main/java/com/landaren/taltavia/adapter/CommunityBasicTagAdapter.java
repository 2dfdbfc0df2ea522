/*
 * Turns each string in a flow layout's tag list into its own TextView, inflated from the tag
 * layout and holding that string.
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
 * 社区标签（领域、用户标签）：每个标签一个文本。
 */
public class CommunityBasicTagAdapter extends TagAdapter<String> {
    private Context mContext;

    public CommunityBasicTagAdapter(Context context, List<String> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // A new view is inflated for every tag; no view is reused.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.norderen_consultant_tag_layout, parent, false);
        tv.setText(s);
        return tv;
    }
}
