/*
 * Binds buy-house listings: image, collect icon, project name, and a one-line value summary built
 * from the last-year price text and the rent income text, with each figure coloured inside its
 * sentence. The two texts are built separately, joined with " | " when both exist, then flattened
 * to a String and rebuilt, so the figure spans are set again on the combined text.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.BuyHouseBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;

import java.util.List;

/**
 * 买房列表 适配器
 */
public class BuyHouseAdapter extends BaseQuickAdapter<BuyHouseBean.DataBean.ListBean, BaseViewHolder> {

    public BuyHouseAdapter(@Nullable List<BuyHouseBean.DataBean.ListBean> data) {
        super(R.layout.buy_house_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyHouseBean.DataBean.ListBean item) {
        setItemData(helper, item);
    }

    private void setItemData(BaseViewHolder helper, BuyHouseBean.DataBean.ListBean item) {
        // Taps on the collect icon go to the adapter's child-click listener; its drawable follows
        // is_collect == 1.
        helper.addOnClickListener(R.id.rent_collect_img);
        ImageView image = helper.getView(R.id.rent_img);
        ImageLoader.loadImageBanner(image, item.getImg(), 4);

        if (item.getIs_collect() == 1) {
            helper.setImageResource(R.id.rent_collect_img, R.drawable.rent_room_list_collected_icon);
        } else {
            helper.setImageResource(R.id.rent_collect_img, R.drawable.rent_room_list_uncollect_icon);
        }
        // Each part is appended only when both the figure and its sentence are non-empty.
        SpannableStringBuilder sp1 = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(item.getLast_year_price()) && !TextUtils.isEmpty(item.getLast_year_price_text())) {
            sp1.append(item.getLast_year_price_text());
            ForegroundColorSpan span =
                    new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.house_item_tag_color));
            // A value that does not occur inside its text (start -1) is left uncoloured.
            int start = item.getLast_year_price_text().indexOf(item.getLast_year_price());
            int end = start + item.getLast_year_price().length();
            if (start >= 0) {
                sp1.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        SpannableStringBuilder sp2 = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(item.getRent_income()) && !TextUtils.isEmpty(item.getRent_income_text())) {
            sp2.append(item.getRent_income_text());
            ForegroundColorSpan span =
                    new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.house_item_tag_color));
            int start = item.getRent_income_text().indexOf(item.getRent_income());
            int end = start + item.getRent_income().length();
            if (start >= 0) {
                sp2.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        // The separator is added only when both parts have text, so a single part is shown alone.
        if (sp1.length() > 0 && sp2.length() > 0) {
            sp1.append(" | ");
        }

        // toString keeps only the characters, so the spans set above do not carry over.
        String str = sp1.append(sp2).toString();
        // Clearing and re-appending the plain text leaves sp1 with no spans before the figure
        // colouring below.
        sp1.clear();
        sp1.append(str);
        ForegroundColorSpan basicColorSpan =
                new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.house_item_tag_color));
        // 值缺失或不在文本中时不着色
        int basicStart = TextUtils.isEmpty(item.getRent_income()) ? -1 : str.indexOf(item.getRent_income(), str.length() - sp2.length());
        // The search starts at the rent text, so a repeated value in last_year_price is skipped.
        if (basicStart >= 0) {
            int basicEnd = basicStart + item.getRent_income().length();
            sp1.setSpan(basicColorSpan, basicStart, basicEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        ForegroundColorSpan firstColorSpan =
                new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.house_item_tag_color));
        // Example: with "Up 5% last year", "Rent 3%" and figures "5%" and "3%", str is "Up 5% last
        // year | Rent 3%"; the rent search starts at 25 - 7 = 18 and colours 23 to 25, and this
        // search from 0 colours 3 to 5.
        int firstStart = TextUtils.isEmpty(item.getLast_year_price()) ? -1 : str.indexOf(item.getLast_year_price());
        if (firstStart >= 0) {
            int firstEnd = firstStart + item.getLast_year_price().length();
            sp1.setSpan(firstColorSpan, firstStart, firstEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // sp1 is passed as a Spannable so the colours reach the TextView.
        helper.setText(R.id.house_value, sp1);
        helper.setText(R.id.house_title, item.getProject_name());
    }
}
