/*
 * Binds a user's collected houses into one shared row layout whose look depends on the item's
 * cate. Cate "2" shows the purchase panel with last-year price and rental income. Cates "1" and
 * "5" show the school name and commute times, and "5" also adds a logo plus either sale and
 * struck-through prices or the not-open text. Every bind first hides the four commute labels, and
 * the distance loop then re-shows only the modes that have a time, so that reset must come first.
 * Taps on the collect icon go through the base adapter's child-click listener.
 */
package com.landaren.taltavia.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.CollectHouseBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.widget.TagLayout;

import java.util.List;

public class CollectHouseAdapter extends BaseQuickAdapter<CollectHouseBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Status value that marks a house as not yet open; it is compared against getHouse_status with
     * equals.
     */
    public static final String HOUSE_STATE_UNOPEN = "4";

    public CollectHouseAdapter(@Nullable List<CollectHouseBean.DataBean.ListBean> data) {
        super(R.layout.collect_house_item_layout20, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectHouseBean.DataBean.ListBean item) {
        helper.setText(R.id.rent_title, item.getName());
        // Registers the collect icon so its taps reach the adapter's item-child click listener
        // rather than the whole row's click.
        helper.addOnClickListener(R.id.rent_collect_img);
        // The icon is always drawn as collected, because every row in this list is a saved house.
        helper.setImageResource(R.id.rent_collect_img, R.drawable.rent_room_list_collected_icon);
        TagLayout tagLayout = helper.getView(R.id.tag_layout);
        tagLayout.setData(item.getHot_sign());
        ImageView rent_img = helper.getView(R.id.rent_img);
        ImageLoader.loadImageBanner(rent_img, item.getImg_url());
        // All four commute labels are hidden before the cate branches. The rent branches then
        // re-show only the modes with a time, so a reused row cannot keep an earlier item's label.
        helper.setVisible(R.id.rent_bus, false);
        helper.setVisible(R.id.rent_walk, false);
        helper.setVisible(R.id.rent_car, false);
        helper.setVisible(R.id.rent_ride, false);
        //买房图片的内容
        String topic = item.getCate();
        // A null or empty cate skips every branch, leaving the cate-specific views as the layout
        // or an earlier bind left them.
        if (!TextUtils.isEmpty(topic)) {
            if (topic.equals("2")) {
                helper.setVisible(R.id.buy_house_content_layout, true);      //买房收藏展示图
                helper.setVisible(R.id.rent_bourn, false);      //底部距离
                helper.setVisible(R.id.transport_layout, false);    //交通图
                helper.setVisible(R.id.rent_am_img, false);    //美国标志是否显示
                // getNumColorStr combines the numeric value with its accompanying text, using the
                // 16 text-size dimension and the theme color resource. Its exact formatting is
                // defined in StringUtils.
                helper.setText(R.id.up_valuation, StringUtils.getNumColorStr(mContext, item.getLast_year_price(),
                        item.getLast_year_price_text(), R.dimen.text_size_16, R.color.base_theme_color));
                helper.setText(R.id.earnings, StringUtils.getNumColorStr(mContext, item.getRent_income(),
                        item.getRent_income_text(), R.dimen.text_size_16, R.color.base_theme_color));
            } else if (topic.equals("1")) {
                if (item.getHouse_status() != null && item.getHouse_status().equals(HOUSE_STATE_UNOPEN)) {
                    //租房未开
                }
                helper.setVisible(R.id.buy_house_content_layout, false);      //买房收藏展示图
                helper.setVisible(R.id.rent_bourn, true);      //底部距离
                helper.setVisible(R.id.transport_layout, true);    //交通图
                helper.setVisible(R.id.rent_am_img, false);    //美国标志是否显示
                helper.setText(R.id.rent_bourn, item.getSchool_name());
                List<CollectHouseBean.DataBean.ListBean.DistanceBean> dis_juli = item.getDistance();
                // Each distance entry is matched by its id: bus, walk, drive and ride map to
                // rent_bus, rent_walk, rent_car and rent_ride. A label is shown only when its time
                // is non-empty. For example, entries walk with "10 min" and drive with an empty
                // time show only rent_walk.
                for (CollectHouseBean.DataBean.ListBean.DistanceBean disbean : dis_juli) {
                    if (!TextUtils.isEmpty(disbean.getId())) {
                        if (disbean.getId().equals("bus")) {
                            if (!TextUtils.isEmpty(disbean.getTime())) {
                                helper.setVisible(R.id.rent_bus, true);
                                helper.setText(R.id.rent_bus, disbean.getTime());
                            }
                        }
                        if (disbean.getId().equals("walk")) {
                            if (!TextUtils.isEmpty(disbean.getTime())) {
                                helper.setVisible(R.id.rent_walk, true);
                                helper.setText(R.id.rent_walk, disbean.getTime());
                            }
                        }
                        // The id "drive" fills the view named rent_car, not a view named after
                        // drive.
                        if (disbean.getId().equals("drive")) {
                            if (!TextUtils.isEmpty(disbean.getTime())) {
                                helper.setVisible(R.id.rent_car, true);
                                helper.setText(R.id.rent_car, disbean.getTime());
                            }
                        }
                        if (disbean.getId().equals("ride")) {
                            if (!TextUtils.isEmpty(disbean.getTime())) {
                                helper.setVisible(R.id.rent_ride, true);
                                helper.setText(R.id.rent_ride, disbean.getTime());
                            }
                        }
                    }

                }
            } else if (item.getCate().equals("5")) {
                // An unopened house gets the not-open text in rent_price with both price views
                // cleared; other houses get the sale price plus the struck-through min price.
                if (item.getHouse_status() != null && item.getHouse_status().equals(HOUSE_STATE_UNOPEN)) {
                    //租房未开
                    helper.setText(R.id.rent_price, mContext.getString(R.string.un_open_text));
                    // Clearing matters because rows are reused; without it, a previous house's
                    // prices would stay beside the not-open text.
                    helper.setText(R.id.house_price, "");
                    helper.setText(R.id.house_del_price, "");
                } else {
                    // An open house shows its minimum sale price, sized with text_size_18 through
                    // getNumStr. The min price sits beneath it with a line drawn through it.
                    String price = item.getMin_sale_price();
                    String priceText = item.getMin_sale_price_text();
                    helper.setText(R.id.house_price, StringUtils.getNumStr(price, priceText, R.dimen.text_size_18));//租房
                    TextView textView = helper.getView(R.id.house_del_price);
                    textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    textView.setText(item.getMin_price());
                }
                helper.setVisible(R.id.buy_house_content_layout, false);      //买房收藏展示图
                helper.setVisible(R.id.rent_bourn, true);      //底部距离
                helper.setVisible(R.id.transport_layout, true);    //交通图
                // Only cate "5" rows show this logo view; the "1" and "2" branches hide it.
                helper.setVisible(R.id.rent_am_img, true);    //美国标志是否显示
                helper.setText(R.id.rent_bourn, item.getSchool_name());
                /**
                 * 美国标准是否可以显示
                 */
                ImageView mAmImg = helper.getView(R.id.rent_am_img);
                // loadImageLogo fills the logo view from the item's logo_url on every bind of a
                // cate "5" row.
                ImageLoader.loadImageLogo(mAmImg, item.getLogo_url());

                // Uses the same commute-time matching as the cate "1" branch. Ids map onto the
                // four labels that were hidden above, and each label is shown only when its time
                // is non-empty.
                List<CollectHouseBean.DataBean.ListBean.DistanceBean> dis_juli = item.getDistance();
                for (CollectHouseBean.DataBean.ListBean.DistanceBean disbean : dis_juli) {
                    if (!TextUtils.isEmpty(disbean.getId())) {
                        if (disbean.getId().equals("bus")) {
                            if (!TextUtils.isEmpty(disbean.getTime())) {
                                helper.setVisible(R.id.rent_bus, true);
                                helper.setText(R.id.rent_bus, disbean.getTime());
                            }
                        }
                        if (disbean.getId().equals("walk")) {
                            if (!TextUtils.isEmpty(disbean.getTime())) {
                                helper.setVisible(R.id.rent_walk, true);
                                helper.setText(R.id.rent_walk, disbean.getTime());
                            }
                        }
                        if (disbean.getId().equals("drive")) {
                            if (!TextUtils.isEmpty(disbean.getTime())) {
                                helper.setVisible(R.id.rent_car, true);
                                helper.setText(R.id.rent_car, disbean.getTime());
                            }
                        }
                        if (disbean.getId().equals("ride")) {
                            if (!TextUtils.isEmpty(disbean.getTime())) {
                                helper.setVisible(R.id.rent_ride, true);
                                helper.setText(R.id.rent_ride, disbean.getTime());
                            }
                        }
                    }
                }
            }
        }
    }
}
