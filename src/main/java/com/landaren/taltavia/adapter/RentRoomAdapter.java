/*
 * Binds a mixed rent-listing list in which each entry's item type picks the row: type 1 is a room
 * card and type 2 is a horizontal ad banner. convert dispatches on that type to setItemData or
 * setAdData. Room cards are filled from the listing's images, collect state, name, travel times,
 * open status, price, tags and company name. Banner rows hand their ad list to a HomeBanner with
 * left and right arrow buttons. The banner's page index is kept in a single field, curbannerItem,
 * that the page-change listener writes and the arrow handlers read.
 */
package com.landaren.taltavia.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.RentHouseBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.ui.activity.AdWebViewActivity;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.widget.HomeBanner;
import com.landaren.taltavia.widget.TagLayout;
import com.landaren.taltavia.widget.banner.RentAdHolderView;
import com.landaren.taltavia.widget.banner.holder.CBViewHolderCreator;

import java.util.List;

/**
 * Rows come from the entry's getItemType(): 1 inflates item_rent_room and 2 inflates
 * rent_room_item_banner_layout, as registered in the constructor.
 */
public class RentRoomAdapter extends BaseMultiItemQuickAdapter<RentHouseBean.DataBean.ListBeanX, BaseViewHolder> {


    /**
     * A single creator is shared by every banner row; each call to createHolder returns a fresh
     * RentAdHolderView for one banner page.
     */
    private CBViewHolderCreator<RentAdHolderView> bannerAdapter = new CBViewHolderCreator<RentAdHolderView>() {
        @Override
        public RentAdHolderView createHolder() {
            return new RentAdHolderView();
        }
    };

    // 4-未开放
    public final static String HOUSE_STATE_UNOPEN = "4";

    /**
     * Each entry's item type must match one of the two registered layouts, 1 or 2, before the list
     * is shown.
     */
    public RentRoomAdapter(@Nullable List<RentHouseBean.DataBean.ListBeanX> data) {
        super(data);
        addItemType(1, R.layout.item_rent_room);
        addItemType(2, R.layout.rent_room_item_banner_layout);
    }

    /**
     * An entry whose type is neither 1 nor 2 reaches neither branch, so its row is left unbound.
     */
    @Override
    protected void convert(BaseViewHolder helper, RentHouseBean.DataBean.ListBeanX item) {
        switch (item.getItemType()) {
            case 1:
                setItemData(helper, item);
                break;
            case 2:
                setAdData(helper, item);
                break;
        }
    }

    /**
     * This is the page index last reported by a banner's page-change listener. It is an adapter
     * field, so every banner row bound by this adapter writes to and reads from the same value.
     */
    private int curbannerItem;

    /**
     * 广告布局
     */
    private void setAdData(BaseViewHolder helper, RentHouseBean.DataBean.ListBeanX item) {
        HomeBanner homeBanner = helper.getView(R.id.rent_item_banner);
        // A banner entry carries its ad entries in the same getList() field that room entries use,
        // so the value is cast to the ad element type here.
        final List<RentHouseBean.DataBean.AdvertBean.ListBean> bannerList = (List<RentHouseBean.DataBean.AdvertBean.ListBean>) item.getList();
        // When the ad list is empty, nothing below runs and the row's arrows, listeners and pages
        // stay as they were.
        if (!ListUtils.isEmpety(bannerList)) {
            // The arrows are shown only when there is more than one ad. For example, 1 ad hides
            // both arrows and 3 ads show both.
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
                    // Steps back one page but stops at index 0. With 3 ads on page 0, a tap does
                    // nothing.
                    if (curbannerItem > 0) {
                        homeBanner.setcurrentitem(curbannerItem - 1);
                    }
                }
            });
            helper.getView(R.id.rent_item_right_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Steps forward one page but stops at the last index. With 3 ads, page 2 is
                    // the end because 2 < 3 - 1 is false.
                    if (curbannerItem < bannerList.size() - 1) {
                        homeBanner.setcurrentitem(curbannerItem + 1);
                    }
                }
            });

            // setCanLoop(false) is chained on the banner returned by setPages. This fits the
            // arrows, which stop at the first and last index rather than wrapping.
            homeBanner.setPages(bannerAdapter, bannerList).setCanLoop(false);


            // This listener keeps curbannerItem in step with swipes, so the arrows move relative
            // to the page actually on screen.
            homeBanner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    curbannerItem = position;
                }
            });
            homeBanner.setOnItemClickListener(new com.landaren.taltavia.widget.banner.listener.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // position indexes straight into bannerList, the same list passed to setPages.
                    String url = bannerList.get(position).getRef_url();
                    String title = bannerList.get(position).getTitle();
                    // An ad with an empty or null ref_url is not clickable. Otherwise the URL and
                    // title go to AdWebViewActivity as the "web_url" and "mTitle" extras.
                    if (!TextUtils.isEmpty(url)) {
                        mContext.startActivity(new Intent(mContext, AdWebViewActivity.class)
                                .putExtra("web_url", url).putExtra("mTitle", title));
                    }
                }
            });


        }
    }

    /**
     * Fills a room card. Every view is set on both sides of each condition, so a recycled card
     * carries nothing over from the listing it showed before.
     */
    private void setItemData(BaseViewHolder helper, RentHouseBean.DataBean.ListBeanX item) {
        // Registering the collect image routes its taps to the adapter's child-click listener
        // instead of handling them here.
        helper.addOnClickListener(R.id.rent_collect_img);
        ImageView image = helper.getView(R.id.rent_img);
        ImageLoader.loadImageBanner(image, item.getImg_url(), 4);
        ImageView amImg = helper.getView(R.id.rent_am_img);
        ImageLoader.loadImageLogo(amImg, item.getLogo_img());

        // Only is_collect == 1 shows the selected icon; every other value shows the light one.
        if (item.getIs_collect() == 1) {
            helper.setImageResource(R.id.rent_collect_img, R.drawable.r_selected_collection);
        } else {
            helper.setImageResource(R.id.rent_collect_img, R.drawable.r_light_collection);
        }

        // A null or empty name becomes "" so that trim() is never called on null.
        String name = item.getName();
        if (TextUtils.isEmpty(name)) {
            name = "";
        } else {
            name = name.trim();
        }
        helper.setText(R.id.rent_title, name);
        helper.setText(R.id.rent_bourn, item.getGo_school_text());

        // Only modes with a non-empty time are made visible and filled. Views for modes missing
        // from this list stay hidden.
        helper.setVisible(R.id.rent_bus, false);
        helper.setVisible(R.id.rent_walk, false);
        helper.setVisible(R.id.rent_car, false);
        helper.setVisible(R.id.rent_ride, false);
        // getDistance() must return a non-null list. An empty list leaves all four travel-time
        // views hidden.
        for (RentHouseBean.DataBean.ListBeanX.DistanceBean bean :
                item.getDistance()) {
            // Entries with an empty id are skipped, and ids other than bus, walk, drive and ride
            // are ignored. The "drive" id fills rent_car. If an id appears twice with non-empty
            // times, the later entry's time is the one shown.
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

        // A house_status of "4" marks an unopened house: rent_price shows the grey un_open_text
        // and tv_price is cleared. A null status or any other value takes the price branch.
        if (item.getHouse_status() != null && item.getHouse_status().equals(HOUSE_STATE_UNOPEN)) {
            helper.setTextColor(R.id.rent_price, ContextCompat.getColor(mContext, R.color.color_999999));
            helper.setText(R.id.rent_price, mContext.getString(R.string.un_open_text));
            helper.setText(R.id.tv_price, "");
        } else {
            // This branch clears rent_price so no unopened text survives from a recycled card.
            // getMin_price() must be non-null here.
            helper.setText(R.id.rent_price, "");
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.color_F75D21));
            String price = item.getMin_price().getMin_sale_price();
            String priceText = item.getMin_price().getMin_sale_price_text();
            helper.setText(R.id.tv_price, StringUtils.getNumStr(price, priceText, R.dimen.text_size_18));
        }

        // The tag row is rebuilt from the listing's hot_sign data on every bind.
        TagLayout tagLayoutnew= helper.getView(R.id.tag_layout);
        tagLayoutnew.setData(item.getHot_sign());

        helper.setText(R.id.tv_title_list, item.getCompany_name());
    }
}
