/*
 * Shows search suggestions as a mixed list of group title rows and plain result rows, both backed
 * by the apartment bean. The base multi-item adapter picks the layout from each item's type: level
 * 0 is a content row and level 1 is a title row. Names are rendered as HTML in both, and a title
 * row also picks an icon from the item's title type. The adapter is built with no data, and items
 * are supplied later through the base adapter.
 */
package com.landaren.taltavia.adapter;

import android.content.Context;
import android.text.Html;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.HomeLinkSearchBean;

public class HomeLinkSearchAdapter extends BaseMultiItemQuickAdapter<HomeLinkSearchBean.DataBean.ApartmentBean, BaseViewHolder> {
    /**
     * 公寓
     */
    public static final int TYPE_APARTMENT = 3;
    /**
     * 城市
     */
    public static final int TYPE_CITY = 1;
    /**
     * 学校
     */
    public static final int TYPE_SCHOOL = 2;

    /**
     * 购房
     */
    public static final int TYPE_BUYHOUSE = 4;

    /**
     * 房东
     */
    public static final int TYPE_LANDLORD = 5;

    /**
     * The level constants are the view types registered in the constructor. TYPE_LEVEL_1 shares
     * the value 1 with TYPE_CITY, but the two are compared against different fields.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public HomeLinkSearchAdapter(Context context) {
        super(null);
        mContext = context;
        addItemType(TYPE_LEVEL_0, R.layout.item_seach_content);
        addItemType(TYPE_LEVEL_1, R.layout.item_seach_title);
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeLinkSearchBean.DataBean.ApartmentBean item) {

        // A null item is skipped, and the holder's views keep what they last showed.
        if (item == null)return;
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                // Html.fromHtml turns markup in the name into styled text rather than showing raw
                // tags.
                helper.setText(R.id.tv_content, Html.fromHtml(item.getName()));
                break;
            case TYPE_LEVEL_1:
                helper.setText(R.id.tv_title, Html.fromHtml(item.getName()));
                // A title type outside 1 to 5 sets no icon, so the image view keeps whatever it
                // last held.
                switch (item.getTitleType()) {
                    case TYPE_CITY:
                        helper.setImageResource(R.id.img_title, R.drawable.norderen_home_linksearch_city);
                        break;
                    case TYPE_SCHOOL:
                        helper.setImageResource(R.id.img_title, R.drawable.norderen_home_linksearch_school);
                        break;
                    case TYPE_APARTMENT:
                        helper.setImageResource(R.id.img_title, R.drawable.norderen_home_linksearch_house);
                        break;
                    case TYPE_BUYHOUSE:
                        helper.setImageResource(R.id.img_title, R.drawable.norderen_home_linksearch_buyapart);
                        break;
                    case TYPE_LANDLORD:
                        // The landlord icon is taken from mipmap, the others from drawable.
                        helper.setImageResource(R.id.img_title, R.mipmap.ic_lord);
                        break;
                }
                break;
        }
    }
}
