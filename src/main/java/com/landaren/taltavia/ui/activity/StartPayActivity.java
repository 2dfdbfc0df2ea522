/*
 * Shows the payment details of one order and lets the user start a scan to pay. initViews reads
 * the order id from the Intent, shows a separate "toNextOrderId" extra as the visible order
 * number, and then requests the payment info. A successful reply fills every label and picks
 * between the limit notice and the scan area using the over-limit flag. Tapping the scan image
 * opens the scanner with request code 10. onActivityResult accepts only that code and a
 * result_type of 1, and forwards the scanned text with the order id to ZXingToWebLoginActivity.
 */
package com.landaren.taltavia.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.AbroadPayApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.base.activity.ZXingScanActivity;
import com.landaren.taltavia.bean.AbroadPayStartPayBean;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.DateUtil;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.widget.NorderenDialog;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;

public class StartPayActivity extends TopBarActivity {

    /**
     * Comes from the "order_id" extra. It keys every server call here and is passed on to the
     * web-login screen after a scan.
     */
    private String order_id;

    @BindView(R.id.scan_image)
    ImageView scanImage;
    @BindView(R.id.money_notice)
    TextView moneyNotice;
    @BindView(R.id.order_id)
    TextView orderId;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.house_name)
    TextView houseName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price_chtext)
    TextView priceChtext;
    @BindView(R.id.fee)
    TextView fee;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.total_chtext)
    TextView totalChtext;
    @BindView(R.id.pay_money_total)
    TextView payMoneyTotal;
    @BindView(R.id.scan_layout)
    LinearLayout scanLayout;
    @BindView(R.id.other_service_money)
    TextView ortherMoenty;
    @BindView(R.id.m_order_countdown_tv)
    TextView countDownTV;

    @Override
    protected int getContentView() {
        return R.layout.norderen_start_pay_act;
    }

    @Override
    protected void initViews() {
        // The countdown label is hidden before any data loads, and nothing in this class shows it
        // again.
        countDownTV.setVisibility(View.GONE);
        order_id = getIntent().getStringExtra("order_id");
        String from_last_order_id = getIntent().getStringExtra("toNextOrderId");
        // The displayed number comes from a different extra than order_id, so the label and the id
        // used in requests can differ.
        orderId.setText(StringUtils.linkString(getString(R.string.order_number_text), from_last_order_id));
        getPageDate();
    }

    /**
     * Loads the payment info for order_id and fills the screen. The loading dialog opens in
     * onBegin and closes in onFinish.
     */
    private void getPageDate() {
        AbroadPayApi.getPaymentInfo(order_id,  new SimpleOnHttpTaskListener<AbroadPayStartPayBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(AbroadPayStartPayBean bean) {
                // A null or unsuccessful bean leaves the labels and both visibilities exactly as
                // the layout defines them.
                if (bean != null && bean.checkSuccess()) {
                    moneyNotice.setText(bean.getData().getAmount().getOver_pay_limit_tip());
                    houseName.setText(StringUtils.linkString(getString(R.string.apartment_name_text), bean.getData().getInfo().getHouse_name()));
                    price.setText(StringUtils.linkString(getString(R.string.abroad_account_zue_txt), bean.getData().getInfo().getPrice()));
                    // Joins the money-unit word and the price text with a middle dot, giving a
                    // shape like "unit·text".
                    priceChtext.setText(bean.getData().getInfo().getMoney_unit_word() + "·" + bean.getData().getInfo().getPrice_chtext());
                    orderTime.setText(StringUtils.linkString(getString(R.string.cread_time_text), DateUtil.getYMD(bean.getData().getInfo().getCreate_time())));
                    fee.setText(StringUtils.linkString(getString(R.string.foreign_amount_text), bean.getData().getAmount().getPrice()));
                    ortherMoenty.setText(StringUtils.linkString(getString(R.string.fee_amount_text), bean.getData().getAmount().getFee()));
                    // The same total_text fills both the total line and the payable-amount line
                    // below.
                    total.setText(StringUtils.linkString(getString(R.string.total_amount_text), bean.getData().getAmount().getTotal_text()));
                    totalChtext.setText(StringUtils.linkString(getString(R.string.base_rmb_text), bean.getData().getAmount().getTotal_chtext()));
                    payMoneyTotal.setText(StringUtils.linkString(getString(R.string.payment_amount_text), bean.getData().getAmount().getTotal_text()));
                    // When the amount is over the pay limit, a notice dialog with a single OK
                    // button appears. Its only action is to dismiss itself. The tip text is shown
                    // and the scan area is hidden, so no scan can start for this order.
                    if (bean.getData().getAmount().isOver_pay_limit()) {
                        DialogUtil.showTitleDialogOkBtn(mContext, getString(R.string.base_notice_title_text), getString(R.string.base_notice_content_text), new NorderenDialog.OnBtnEnterListener() {
                            @Override
                            public void onEnter(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                        moneyNotice.setVisibility(View.VISIBLE);
                        scanLayout.setVisibility(View.GONE);
                    } else {
                        moneyNotice.setVisibility(View.GONE);
                        scanLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFaild(int resposeCode) {
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }


    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.base_start_pay_text));
        addLeftItemView(new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                onBackPressed();
            }
        });
    }

    /**
     * Only the scan image is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.scan_image)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scan_image:
                // 进入扫一扫
                Intent intent = new Intent(mActivity, ZXingScanActivity.class);
                // Request code 10 must match the check in onActivityResult, or the scan result is
                // ignored.
                startActivityForResult(intent, 10);
                break;
        }
    }

    /**
     * Asks the server to pay order_id. On a successful bean it returns RESULT_OK to the caller and
     * closes this screen.
     */
    private void toPayment() {
        AbroadPayApi.toPayment(order_id,  new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean != null && bean.checkSuccess()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }


            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // A result_type of 1 carries the scanned text under "result_string". That text
                    // opens the web-login screen along with this order's id.
                    if (bundle.getInt("result_type") == 1) {
                        String resultZxing = bundle.getString("result_string");
                        Intent intent = new Intent(mActivity, ZXingToWebLoginActivity.class);
                        intent.putExtra("order_id", order_id);
                        intent.putExtra("code", resultZxing);
                        // Passes the constant "2" as it stands under the "schoolorcityType" key.
                        intent.putExtra("schoolorcityType", "2");
                        startActivity(intent);
                    } else if (bundle.getInt("result_type") == 2) {
                    }
                }
            }
        }
    }
}
