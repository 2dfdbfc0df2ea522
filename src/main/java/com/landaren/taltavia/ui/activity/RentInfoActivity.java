/*
 * Shows the cost breakdown of a rent order that arrives as the Parcelable extra "detailsBean".
 * initViews fills eight bound TextViews, each joining a label string resource and a field of the
 * bean with StringUtils.linkString. initTopBar sets the screen title.
 */
package com.landaren.taltavia.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.AbroadOrderDetailBean;
import com.landaren.taltavia.util.StringUtils;

public class RentInfoActivity extends TopBarActivity {

    @BindView(R.id.apartment_name)
    TextView apartmentName;
    @BindView(R.id.arrival_amount)
    TextView arrivalAmount;
    @BindView(R.id.us_amount)
    TextView usAmount;
    @BindView(R.id.foreign_amount)
    TextView foreignAmount;
    @BindView(R.id.free_amount)
    TextView freeAmount;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.rmb_amount)
    TextView rmbAmount;
    @BindView(R.id.payment_amount)
    TextView paymentAmount;

    @Override
    protected int getContentView() {
        return R.layout.norderen_rent_info_act;
    }

    @Override
    protected void initViews() {

        // If the extra is missing, the whole block is skipped and every TextView keeps the text
        // from the layout.
        AbroadOrderDetailBean.DataBean.DetailBean detailBean = getIntent().getParcelableExtra("detailsBean");
        if (detailBean != null) {
            // The first three rows read from getInfo() and the last five from getAmount(), so both
            // must be present whenever the bean is passed.
            apartmentName.setText(StringUtils.linkString(getString(R.string.apartment_name_text), detailBean.getInfo().getHouse_name()));
            arrivalAmount.setText(StringUtils.linkString(getString(R.string.abroad_account_zue_txt), detailBean.getInfo().getPrice()));
            // Unlike the other rows, this one has no label resource: it joins the money unit word,
            // a ".", and price_chtext.
            usAmount.setText(StringUtils.linkString(detailBean.getInfo().getMoney_unit_word(), ".", detailBean.getInfo().getPrice_chtext()));

            foreignAmount.setText(StringUtils.linkString(getString(R.string.foreign_amount_text), detailBean.getAmount().getPrice()));
            freeAmount.setText(StringUtils.linkString(getString(R.string.fee_amount_text), detailBean.getAmount().getFee()));
            totalAmount.setText(StringUtils.linkString(getString(R.string.total_amount_text), detailBean.getAmount().getTotal_text()));
            rmbAmount.setText(StringUtils.linkString(getString(R.string.base_rmb_text), detailBean.getAmount().getTotal_chtext()));
            paymentAmount.setText(StringUtils.linkString(getString(R.string.payment_amount_text), detailBean.getAmount().getTotal()));

        }

    }

    @Override
    protected void initTopBar() {
        // The title comes only from a string resource, so it is the same whether or not the extra
        // was passed.
        setTitle(getString(R.string.order_rent_detail_text));
    }
}
