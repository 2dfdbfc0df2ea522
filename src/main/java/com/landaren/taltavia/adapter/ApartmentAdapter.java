/*
 * Binds one apartment listing row from ApartmentListBean: cover image, name, starting price,
 * travel distance and durations, the first promotion and styled labels. Each optional block sets
 * its visibility on both its present and its absent path, so a recycled row never keeps another
 * listing's price, times, sale strip or labels. Label colors come from applyLabelStyle, which
 * LabelsView calls once per label.
 */
package com.landaren.taltavia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.ApartmentListBean;

import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.util.List;

import utils.ListUtils;
import utils.ResourceUtils;
import utils.StringUtils;

public class ApartmentAdapter extends BaseQuickAdapter<ApartmentListBean.DataBean.ListBean, BaseViewHolder> {

    public ApartmentAdapter(@Nullable List<ApartmentListBean.DataBean.ListBean> data) {
        super(R.layout.apartment_item_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ApartmentListBean.DataBean.ListBean item) {
        ImageView img = helper.getView(R.id.house_item_image);
        // The cover image is loaded on every bind, so a reused view shows this item's picture.
        ImageLoader.load(img, item.getCoverImg());
        helper.setText(R.id.house_item_name, item.getName());

        ApartmentListBean.DataBean.ListBean.RentBean rent = item.getRent();
        // A missing rent object and an empty price both hide the price and the unit together, so
        // the unit never appears without a number.
        if (rent != null) {
            String price = rent.getPrice();
            TextView priceText = helper.getView(R.id.house_item_price);
            TextView unitText = helper.getView(R.id.house_item_unit);
            if (StringUtils.isEmpty(price)) {
                priceText.setVisibility(View.GONE);
                unitText.setVisibility(View.GONE);
            } else {
                priceText.setVisibility(View.VISIBLE);
                unitText.setVisibility(View.VISIBLE);
                // The price text is the symbol followed by the price, e.g. "£" and "250" give
                // "£250"; the unit reads "起/" plus the time unit, e.g. "起/周".
                priceText.setText(StringUtils.concat(rent.getMoneySymbol(), price));
                unitText.setText(StringUtils.concat("起/", rent.getTimeUnitText()));
            }
        } else {
            helper.getView(R.id.house_item_price).setVisibility(View.GONE);
            helper.getView(R.id.house_item_unit).setVisibility(View.GONE);
        }
        // The play overlay's visibility follows whether coverImgType equals 2.
        helper.setGone(R.id.house_item_play, item.getCoverImgType() == 2);

        ApartmentListBean.DataBean.ListBean.TravelBean travel = item.getTravel();
        if (travel != null) {
            LinearLayout timeLayout = helper.getView(R.id.house_item_time_layout);
            // The distance is set whenever travel exists, even when there are no durations to
            // show.
            helper.setText(R.id.house_item_distance, travel.getSchoolDistance());

            ApartmentListBean.DataBean.ListBean.TravelBean.DurationBean duration = travel.getDuration();
            if (duration != null) {
                timeLayout.setVisibility(View.VISIBLE);

                TextView walk = helper.getView(R.id.walk);
                // Each mode (walk, ride, bus, drive) is hidden on its own when its text is empty,
                // so only the modes that have a duration take up space.
                walk.setVisibility(StringUtils.isEmpty(duration.getWalk()) ? View.GONE : View.VISIBLE);
                walk.setText(duration.getWalk());

                TextView ride = helper.getView(R.id.ride);
                ride.setVisibility(StringUtils.isEmpty(duration.getRide()) ? View.GONE : View.VISIBLE);
                ride.setText(duration.getRide());

                TextView bus = helper.getView(R.id.bus);
                bus.setVisibility(StringUtils.isEmpty(duration.getBus()) ? View.GONE : View.VISIBLE);
                bus.setText(duration.getBus());

                TextView drive = helper.getView(R.id.drive);
                drive.setVisibility(StringUtils.isEmpty(duration.getDrive()) ? View.GONE : View.VISIBLE);
                drive.setText(duration.getDrive());
            } else {
                timeLayout.setVisibility(View.GONE);
            }
        } else {
            // The distance text is cleared rather than hidden, so a reused row does not show the
            // previous item's distance.
            helper.setText(R.id.house_item_distance, "");
            helper.getView(R.id.house_item_time_layout).setVisibility(View.GONE);
        }

        List<ApartmentListBean.DataBean.ListBean.PromotionsBean> promotions = item.getPromotions();
        LinearLayout saleLayout = helper.getView(R.id.house_item_sale_layout);
        // Only the first promotion's title is shown, however many the list holds.
        if (!ListUtils.isEmpty(promotions) && promotions.size() > 0) {
            saleLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.house_item_sale, promotions.get(0).getTitle());
        } else {
            saleLayout.setVisibility(View.GONE);
        }

        List<ApartmentListBean.DataBean.ListBean.LabelBean> label = item.getLabel();
        LabelsView labelsView = helper.getView(R.id.house_item_label);
        if (ListUtils.isEmpty(label)) {
            labelsView.setVisibility(View.GONE);
        } else {
            labelsView.setVisibility(View.VISIBLE);
            // LabelsView calls applyLabelStyle for each label to style its TextView and get its
            // text.
            labelsView.setLabels(label, ApartmentAdapter::applyLabelStyle);
        }
    }

    /**
     * Maps labelStyle 1–4 to fixed text and background color pairs and returns the title as the
     * label text. Any other value leaves the TextView's colors unchanged and still shows the
     * title.
     */
    private static CharSequence applyLabelStyle(TextView textView, int position, ApartmentListBean.DataBean.ListBean.LabelBean data) {
        if (data.getLabelStyle() == 1) {
            textView.setTextColor(ResourceUtils.getColor(R.color.base_color_262626));
            textView.setBackgroundColor(ResourceUtils.getColor(R.color.color_E9EEF1));
        } else if (data.getLabelStyle() == 2) {
            textView.setTextColor(ResourceUtils.getColor(R.color.base_theme_color));
            textView.setBackgroundColor(ResourceUtils.getColor(R.color.color_FFE1D5));
        } else if (data.getLabelStyle() == 3) {
            textView.setTextColor(ResourceUtils.getColor(R.color.color_417505));
            textView.setBackgroundColor(ResourceUtils.getColor(R.color.color_DEF9DF));
        } else if (data.getLabelStyle() == 4) {
            textView.setTextColor(ResourceUtils.getColor(R.color.color_4A90E2));
            textView.setBackgroundColor(ResourceUtils.getColor(R.color.color_E2ECF6));
        }
        return data.getTitle();
    }
}
