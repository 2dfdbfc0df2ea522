/*
 * Binds the house listing, which mixes two row types. Type 1 rows show a house with its image,
 * tags, collect icon, distances by travel mode and prices. Type 2 rows show a non-looping ad
 * banner with left and right arrows, and a tapped ad opens a web page. The ad rows share the
 * holder creator and the current banner page index held in this adapter's fields. The page
 * listener writes that index and the arrow clicks read it.
 */
package com.landaren.taltavia.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.RentHouseBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.ui.activity.AdWebViewActivity;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.widget.HomeBanner;
import com.landaren.taltavia.widget.banner.RentAdHolderView;
import com.landaren.taltavia.widget.banner.holder.CBViewHolderCreator;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 类描述：房源列表
 */

public class RentHouseAdapter extends BaseMultiItemQuickAdapter<RentHouseBean.DataBean.ListBeanX, BaseViewHolder> {
    /**
     * A house_status equal to this shows the un-open text in place of the prices.
     */
    public final static String HOUSE_STATE_UNOPEN = "4";
    /**
     * Built once in the constructor and passed to every banner row's setPages.
     */
    private CBViewHolderCreator<RentAdHolderView> bannerAdapter;
    /**
     * The page last selected by any banner row. It is updated by the page listener and used by
     * both arrows to step one page.
     */
    private int curbannerItem;

    public RentHouseAdapter(@Nullable List<RentHouseBean.DataBean.ListBeanX> data) {
        super(data);
        bannerAdapter = new CBViewHolderCreator<RentAdHolderView>() {
            @Override
            public RentAdHolderView createHolder() {
                return new RentAdHolderView();
            }
        };

        // Type 1 maps to the listing layout and type 2 to the banner layout. convert switches on
        // the same values, and any other type binds nothing.
        addItemType(1, R.layout.rent_house_item_layout);
        addItemType(2, R.layout.rent_house_item_banner_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentHouseBean.DataBean.ListBeanX item) {
        switch (item.getItemType()) {
            case 1:
                setItemData(helper, item);
                break;
            case 2:
                setAdData(helper, item);
                break;
            default:
                break;
        }
    }

    private void setAdData(BaseViewHolder helper, RentHouseBean.DataBean.ListBeanX item) {
        final HomeBanner homeBanner = helper.getView(R.id.rent_item_banner);
        // 房产banner控制start
        final List<RentHouseBean.DataBean.AdvertBean.ListBean> bannerList = item.getList();
        // With an empty ad list nothing in this row is bound, not even the arrow visibility.
        if (!ListUtils.isEmpety(bannerList)) {
            // Arrows appear only when there is more than one page to step through.
            if (bannerList.size() > 1) {
                helper.setVisible(R.id.rent_item_left_img, true);
                helper.setVisible(R.id.rent_item_right_img, true);
            } else {
                helper.setVisible(R.id.rent_item_left_img, false);
                helper.setVisible(R.id.rent_item_right_img, false);
            }
            helper.getView(R.id.rent_item_left_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Bounds checks stand in for looping, which is turned off below. With 3 pages
                    // and curbannerItem 0, left does nothing. With curbannerItem 2, right does
                    // nothing because 2 < 2 is false.
                    if (curbannerItem > 0)
                        homeBanner.setcurrentitem(curbannerItem - 1);
                }
            });
            helper.getView(R.id.rent_item_right_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (curbannerItem < bannerList.size() - 1)
                        homeBanner.setcurrentitem(curbannerItem + 1);
                }
            });
            homeBanner.setPages(bannerAdapter, bannerList).setCanLoop(false);

            // 房产banner控制end
            homeBanner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Keeps the shared index in step so the next arrow click starts from the page
                    // on screen.
                    curbannerItem = position;
                }
            });
            homeBanner.setOnItemClickListener(new com.landaren.taltavia.widget.banner.listener.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Reads the link and title of the tapped page. An empty link leaves the tap
                    // with no action.
                    String url = bannerList.get(position).getRef_url();
                    String title = bannerList.get(position).getTitle();
                    if (!TextUtils.isEmpty(url)) {
                        mContext.startActivity(new Intent(mContext, AdWebViewActivity.class).putExtra("web_url", url).putExtra("mTitle", title));
                    }
                }
            });
        }
    }

    private void setItemData(BaseViewHolder helper, RentHouseBean.DataBean.ListBeanX item) {
        // 图片
        helper.addOnClickListener(R.id.rent_collect_img);
        // The collect icon's clicks were registered above for the owner's child-click listener.
        // The image loads through ImageLoader.loadImageBanner.
        ImageView image = helper.getView(R.id.rent_img);
        ImageLoader.loadImageBanner(image, item.getImg_url());
        // 标签
        TagFlowLayout tagLayout = helper.getView(R.id.rent_tag_layout);
        tagLayout.setAdapter(new ProjectInfoTagAdapter(mContext, item.getHot_sign()));
        // 收藏状态
        if (item.getIs_collect() == 1) {
            // is_collect equal to 1 shows the collected icon. Any other value shows the
            // uncollected one.
            helper.setImageResource(R.id.rent_collect_img, R.drawable.rent_list_collected_icon);
        } else {
            helper.setImageResource(R.id.rent_collect_img, R.drawable.rent_list_uncollect_icon);
        }
        // 标题
        helper.setText(R.id.rent_title, item.getName());
        // 学校名称
        helper.setText(R.id.rent_bourn, item.getGo_school_text());
        // 距离
        helper.setVisible(R.id.rent_bus, false);
        // All four travel views are hidden first, so a recycled row shows only the modes present
        // in this item.
        helper.setVisible(R.id.rent_walk, false);
        helper.setVisible(R.id.rent_car, false);
        helper.setVisible(R.id.rent_ride, false);
        // Ids "bus", "walk", "drive" and "ride" map to rent_bus, rent_walk, rent_car and
        // rent_ride. An entry appears only when both its id and time are non-empty, and unknown
        // ids are skipped. For a repeated id the later entry's time wins. A list with only {walk,
        // "10"} shows rent_walk alone with "10".
        for (RentHouseBean.DataBean.ListBeanX.DistanceBean bean : item.getDistance()) {
            if (!TextUtils.isEmpty(bean.getId())) {
                if (bean.getId().equals("bus")) {
                    if (!TextUtils.isEmpty(bean.getTime())) {
                        helper.setVisible(R.id.rent_bus, true);
                        helper.setText(R.id.rent_bus, bean.getTime());
                    }
                }
                if (bean.getId().equals("walk")) {
                    if (!TextUtils.isEmpty(bean.getTime())) {
                        helper.setVisible(R.id.rent_walk, true);
                        helper.setText(R.id.rent_walk, bean.getTime());
                    }
                }
                if (bean.getId().equals("drive")) {
                    if (!TextUtils.isEmpty(bean.getTime())) {
                        helper.setVisible(R.id.rent_car, true);
                        helper.setText(R.id.rent_car, bean.getTime());
                    }
                }
                if (bean.getId().equals("ride")) {
                    if (!TextUtils.isEmpty(bean.getTime())) {
                        helper.setVisible(R.id.rent_ride, true);
                        helper.setText(R.id.rent_ride, bean.getTime());
                    }
                }
            }
        }

        // 房源未开盘 处理
        if (item.getHouse_status() == null || !item.getHouse_status().equals(HOUSE_STATE_UNOPEN)) {
            // 售价
            helper.setTextColor(R.id.rent_price, ContextCompat.getColor(mContext, R.color.base_theme_color));
            // The sale price and its text are combined by StringUtils.getNumStr with the
            // text_size_20 dimension.
            String price = item.getMin_price().getMin_sale_price();
            String priceText = item.getMin_price().getMin_sale_price_text();
            helper.setText(R.id.rent_price, StringUtils.getNumStr(price, priceText, R.dimen.text_size_20));
            // 原价
            final TextView origPrice = helper.getView(R.id.rent_orig_price);
            // setFlags replaces the paint's flags with strike-through, and this happens on each
            // bind, so the original price always appears crossed out.
            origPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            origPrice.setText(item.getMin_price().getMin_price_text());
        } else {
            // 售价
            helper.setTextColor(R.id.rent_price, ContextCompat.getColor(mContext, R.color.color_999999));
            // In the un-open branch the price is grey with a fixed string, and the original price
            // is emptied.
            helper.setText(R.id.rent_price, mContext.getString(R.string.un_open_text));
            helper.setText(R.id.rent_orig_price, "");
        }
    }
}
