/*
 * Builds one text tag per search result for a flow layout, using the search type fixed at
 * construction to decide which results to hide. Each getView call inflates a fresh TextView. A
 * result with no name is hidden in every mode. Search type 11 also hides results whose id type is
 * 4, and type 22 hides those whose id type is 3.
 */
package com.landaren.taltavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.HomeSearchBean;
import com.landaren.taltavia.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class HomeSearchTagAdapter extends TagAdapter<HomeSearchBean.DataBean.ListBean> {
    private Context mContext;
    private int searchType;
    public HomeSearchTagAdapter(Context context, int searchType, List<HomeSearchBean.DataBean.ListBean> datas) {
        super(datas);
        this.mContext = context;
        this.searchType = searchType;
    }
    @Override
    public View getView(FlowLayout parent, int position, HomeSearchBean.DataBean.ListBean s) {
        TextView tv = (TextView)LayoutInflater.from(mContext).inflate(R.layout.filter_tag_item_layout,parent, false);
        // Hidden tags are still inflated and returned, set to GONE, so positions stay aligned with
        // the data list. For example, with searchType 22, an item named "X" with idType 3 yields a
        // view that takes no space.
        switch (searchType){
            case 11:
                if(StringUtils.isNull(s.getName()) || s.getIdType() == 4){
                    tv.setVisibility(View.GONE);
                }else {
                    tv.setText(s.getName());
                }
                break;
            case 22:
                if(StringUtils.isNull(s.getName()) || s.getIdType() == 3){
                    tv.setVisibility(View.GONE);
                }else {
                    tv.setText(s.getName());
                }
                break;
            default:
                if(StringUtils.isNull(s.getName())){
                    tv.setVisibility(View.GONE);
                }else {
                    tv.setText(s.getName());
                }
        }
        return tv;
    }

}
