/*
 * Fills apartment_item_layout rows with the houses of a topic list. convert binds the cover image,
 * name and starting price, and shows a play icon only when coverImgType is 2. It also binds the
 * school distance and per-mode travel times, the first promotion's title and styled labels. Every
 * optional section is set visible or gone on each bind, because rows are recycled. styleLabel is
 * called back by LabelsView to colour each label and supply its text.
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
import com.landaren.taltavia.bean.TopicBean;

import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.util.List;

import utils.ListUtils;
import utils.ResourceUtils;
import utils.StringUtils;

/**
 * 列表适配器
 */
public class TopicAdapter extends BaseQuickAdapter<TopicBean.DataBean.HouseListBean.ListBean, BaseViewHolder> {

    public TopicAdapter(@Nullable List<TopicBean.DataBean.HouseListBean.ListBean> data) {
        super(R.layout.apartment_item_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TopicBean.DataBean.HouseListBean.ListBean item) {
        //房屋图片
        ImageLoader.display((ImageView) helper.getView(R.id.house_item_image), item.getCoverImg());
        //房屋名称
        helper.setText(R.id.house_item_name, item.getName());
        //房屋价格
        TopicBean.DataBean.HouseListBean.ListBean.RentBean rent = item.getRent();
        // Without a rent object both price views are hidden in the else branch.
        if (rent != null) {
            String price = rent.getPrice();
            TextView itemPrice = helper.getView(R.id.house_item_price);
            TextView itemUnit = helper.getView(R.id.house_item_unit);
            if (StringUtils.isEmpty(price)) {
                itemPrice.setVisibility(View.GONE);
                itemUnit.setVisibility(View.GONE);
            } else {
                itemPrice.setVisibility(View.VISIBLE);
                itemUnit.setVisibility(View.VISIBLE);
                itemPrice.setText(StringUtils.concat(rent.getMoneySymbol(), price));
                // "起/" marks a starting price, e.g. "£150" and "起/week".
                itemUnit.setText(StringUtils.concat("起/", rent.getTimeUnitText()));
            }
        } else {
            helper.getView(R.id.house_item_price).setVisibility(View.GONE);
            helper.getView(R.id.house_item_unit).setVisibility(View.GONE);
        }

        //播放按钮
        helper.setGone(R.id.house_item_play, item.getCoverImgType() == 2);

        //时间交通
        TopicBean.DataBean.HouseListBean.ListBean.TravelBean travel = item.getTravel();
        // The distance is set only when travel exists; the else branch clears it to "" so that a
        // recycled row does not show the previous house's distance.
        if (travel != null) {
            LinearLayout timeLayout = helper.getView(R.id.house_item_time_layout);
            helper.setText(R.id.house_item_distance, travel.getSchoolDistance());
            TopicBean.DataBean.HouseListBean.ListBean.TravelBean.DurationBean duration = travel.getDuration();
            // The time layout is shown only when duration exists; each of the four modes inside it
            // is then shown or hidden on its own.
            if (duration != null) {
                timeLayout.setVisibility(View.VISIBLE);
                //步行
                TextView walk = helper.getView(R.id.walk);
                // The text is set even when the view is hidden, which keeps the recycled view's
                // content in step with the item.
                walk.setVisibility(StringUtils.isEmpty(duration.getWalk()) ? View.GONE : View.VISIBLE);
                walk.setText(duration.getWalk());

                //骑行
                TextView ride = helper.getView(R.id.ride);
                ride.setVisibility(StringUtils.isEmpty(duration.getRide()) ? View.GONE : View.VISIBLE);
                ride.setText(duration.getRide());

                //公交
                TextView bus = helper.getView(R.id.bus);
                bus.setVisibility(StringUtils.isEmpty(duration.getBus()) ? View.GONE : View.VISIBLE);
                bus.setText(duration.getBus());

                //自驾
                TextView drive = helper.getView(R.id.drive);
                drive.setVisibility(StringUtils.isEmpty(duration.getDrive()) ? View.GONE : View.VISIBLE);
                drive.setText(duration.getDrive());
            } else {
                timeLayout.setVisibility(View.GONE);
            }
        } else {
            // Without travel data both the distance text and the whole time layout are reset.
            helper.setText(R.id.house_item_distance, "");
            helper.getView(R.id.house_item_time_layout).setVisibility(View.GONE);
        }

        //优惠活动
        List<TopicBean.DataBean.HouseListBean.ListBean.PromotionsBean> promotions = item.getPromotions();
        LinearLayout saleLayout = helper.getView(R.id.house_item_sale_layout);
        // Only the first promotion's title is shown, even when the list holds several.
        if (!ListUtils.isEmpty(promotions) && promotions.size() > 0) {
            saleLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.house_item_sale, promotions.get(0).getTitle());
        } else {
            saleLayout.setVisibility(View.GONE);
        }

        //标签
        List<TopicBean.DataBean.HouseListBean.ListBean.LabelBean> label = item.getLabel();
        LabelsView labelView = helper.getView(R.id.house_item_label);
        // An empty or null label list hides the LabelsView, so setLabels is skipped.
        if (ListUtils.isEmpty(label)) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setVisibility(View.VISIBLE);
            // LabelsView calls the provider once per label with its TextView and index, and shows
            // the text that styleLabel returns.
            labelView.setLabels(label, (l, index, data) -> styleLabel(l, index, data));
        }
    }

    //按样式设置标签颜色并返回标签文字
    private static CharSequence styleLabel(TextView label, int index, TopicBean.DataBean.HouseListBean.ListBean.LabelBean data) {
        //灰
        if (data.getLabelStyle() == 1) {
            // Style 1 is grey: dark text on a light grey background.
            label.setTextColor(ResourceUtils.getColor(R.color.base_color_262626));
            label.setBackgroundColor(ResourceUtils.getColor(R.color.color_E9EEF1));
        }
        //橙
        else if (data.getLabelStyle() == 2) {
            // Style 2 uses the app theme colour as text on a light orange background.
            label.setTextColor(ResourceUtils.getColor(R.color.base_theme_color));
            label.setBackgroundColor(ResourceUtils.getColor(R.color.color_FFE1D5));
        }
        //绿
        else if (data.getLabelStyle() == 3) {
            // Style 3 is green text on a pale green background.
            label.setTextColor(ResourceUtils.getColor(R.color.color_417505));
            label.setBackgroundColor(ResourceUtils.getColor(R.color.color_DEF9DF));
        }
        //蓝
        else if (data.getLabelStyle() == 4) {
            // Style 4 is blue text on a pale blue background.
            label.setTextColor(ResourceUtils.getColor(R.color.color_4A90E2));
            label.setBackgroundColor(ResourceUtils.getColor(R.color.color_E2ECF6));
        }
        // Style values outside 1 to 4 leave the label's colours as they are; the title is returned
        // in every case.
        return data.getTitle();
    }
}
