/*
 * Binds building listings into item_building rows. Each row gets a main image, a marketing tag
 * image, a floating row of tag views, the name, the room type, and a price line whose currency
 * unit and price number get separate text styles.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.model.BuildingListResult;
import com.taltavia.hoolihomereborn.model.TagBean;
import com.taltavia.hoolihomereborn.util.FloatTagUtils;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public class BuildingAdapter extends BaseQuickAdapter<BuildingListResult.ListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, BuildingListResult.ListBean item) {
        bindItem(helper,item);
    }

    public BuildingAdapter() {
        super(R.layout.item_building);
    }

    protected void bindItem(BaseViewHolder item, BuildingListResult.ListBean listBean) {
        ImageView imageView = item.getView(R.id.img_huild);
        ImageLoader.loadImage(listBean.getImgUrl(),R.drawable.img_default_up,imageView);
        ImageView img_tag = item.getView(R.id.img_tag);
        ImageLoader.loadTag(listBean.getMarketTagUrl(), img_tag);

         QMUIFloatLayout qmuiFloatLayout = item.getView(R.id.qmuidemo_floatlayout);
        // Rows are recycled, so earlier tags are removed before this item's tags are added.
        qmuiFloatLayout.removeAllViews();
        // getTags must return a non-null list; an empty list leaves the float layout empty.
        for (TagBean tagBean : listBean.getTags()) {
            FloatTagUtils.addTag(qmuiFloatLayout, tagBean, item.itemView.getContext());
        }
        item.setText(R.id.tv_building_name, listBean.getHouseName());
        item.setText(R.id.tv_type_name, listBean.getRoomTypeText());
        item.setText(R.id.tv_price,listBean.getPriceText() + "/" + listBean.getRentTimeUnit());
        TextView textView = item.getView(R.id.tv_price);
        // The final text is unit, space, price text, slash, rent unit; it replaces the plain text
        // set just above.
        String strPriceHeader = listBean.getUnit() + " " + listBean.getPriceText() + "/" + listBean.getRentTimeUnit();
        SpannableStringBuilder builder = new SpannableStringBuilder(strPriceHeader);
        // Span offsets follow that layout. For unit "$" and price "1200" in "$ 1200/month", the
        // price style covers 2 to 6 and the unit style covers 0 to 1, with end offsets exclusive.
        builder.setSpan(new TextAppearanceSpan(textView.getContext(), R.style.price_tv_building), listBean.getUnit().length() + 1, listBean.getUnit().length() + 1 + listBean.getPriceText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextAppearanceSpan(textView.getContext(), R.style.price_tv_building_pr), 0, listBean.getUnit().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
}
