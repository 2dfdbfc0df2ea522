/*
 * Investment-assessment calculator screen. initViews reads the house id, country id and currency
 * symbol from the launching Intent, then builds two pick lists, each paired with a map from the
 * displayed label to the value sent to the server. Tapping a selector opens a wheel, and the
 * chosen item's mapped value is stored in mCost or mYear. The start button checks every input and
 * then posts total, ratio and term through ApartmanetApi.getCalculator. The response fills four
 * result views, and a loading dialog covers the request.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.ApartmanetApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.CalculatorBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.util.wheelUtil.WheelViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 投资评估计算器
 */

public class InvestAssessActivity extends TopBarActivity {
    @BindView(R.id.symbol_tv)
    TextView symbolTv;
    @BindView(R.id.total_money_edit)
    EditText mTotalMoneyEt;
    @BindView(R.id.ratio_tv_select)
    TextView ratioTvSelect;
    @BindView(R.id.ratio_tv_show)
    TextView mLoansTv;
    @BindView(R.id.loan_tv_select)
    TextView loanTvSelect;
    @BindView(R.id.total_tv_show)
    TextView mDownPay;
    @BindView(R.id.loan_tv_show)
    TextView mRepaymentTv;
    @BindView(R.id.loan_rent_average_show)
    TextView mAverageTv;
    /**
     * Mapped value of the chosen down-payment ratio, such as "30". It stays null until the user
     * picks one, and the start button refuses to calculate while it is null.
     */
    private String mCost;
    private String mHid;
    private String mCountryId;
    /**
     * Mapped value of the chosen term, either "20" or "30". It stays null until the user picks
     * one.
     */
    private String mYear;
    private String mMoneyUnit;
    private List<String> ratioList = new ArrayList<>();
    private List<String> deadlineList = new ArrayList<>();
    /**
     * Keys are the exact labels shown in the wheel. A lookup in onWheelOk only succeeds because
     * the wheel returns the same string that initData built.
     */
    private HashMap<String, String> ratioMap = new HashMap<>();
    private HashMap<String, String> deadlineMap = new HashMap<>();


    @Override
    protected int getContentView() {
        return R.layout.invest_assess_act;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void initViews() {
        initData();
        // Runs after initData because mMoneyUnit only comes from the Intent. A missing extra shows
        // an empty symbol instead of "null".
        symbolTv.setText(mMoneyUnit == null ? "" : mMoneyUnit);
    }

    private void initData() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            mHid = intent.getStringExtra("HID");
            mCountryId = intent.getStringExtra("country_id");
            mMoneyUnit = intent.getStringExtra("object");//币种
        }

        // One loop fills both lists. The ratio branch takes i = 3..7, giving labels "3" plus the
        // cost string through "7" plus the cost string, with values "30" to "70". The term branch
        // takes only i = 2 and 3.
        for (int i = 2; i < 8; i++) {
            if (i > 2 && i < 8) {
                ratioList.add(i + getString(R.string.cost));
                ratioMap.put(i + getString(R.string.cost), "" + i * 10);
            }
            if (i == 2 || i == 3) {
                // For i = 2 the label joins "2", "0", the year string, "(", "240", the expect
                // string and ")", and it maps to "20". For i = 3 it uses "3", "0" and "360", and
                // it maps to "30".
                String expect = StringUtils.linkString("" + i, "0", getString(R.string.year), "(", "" + i * 120, getString(R.string.expect), ")");
                deadlineList.add(expect);
                deadlineMap.put(expect, "" + i * 10);
            }
        }
    }

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.invest_assess_text));
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.ratio_tv_select, R.id.loan_tv_select, R.id.start_count_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ratio_tv_select://选择首付比例
                WheelViewUtil.getInstance().showWheelView(mContext, ratioList, new WheelViewUtil.OnWheelSelectListener() {
                    @Override
                    public void onWheelOk(int selectPos, String selectStr) {
                        ratioTvSelect.setText(selectStr);
                        mCost = ratioMap.get(selectStr);
                    }
                });
                break;

            case R.id.loan_tv_select://选择贷款期限
                WheelViewUtil.getInstance().showWheelView(mContext, deadlineList, new WheelViewUtil.OnWheelSelectListener() {
                    @Override
                    public void onWheelOk(int selectPos, String selectStr) {
                        loanTvSelect.setText(selectStr);
                        mYear = deadlineMap.get(selectStr);
                    }
                });
                break;

            case R.id.start_count_btn://开始计算
                // Without a house or country id there is nothing to send, so the click is ignored
                // and no message is shown.
                if (mHid == null || mCountryId == null) {
                    return;
                }
                // Checks run in the order total, ratio, term, and only the first missing input is
                // reported.
                if (mTotalMoneyEt.getText() == null || StringUtils.isNull(mTotalMoneyEt.getText().toString().trim())) {
                    ToastUtil.showShort(getString(R.string.please_input_totle_money));
                    return;
                }
                if (mCost == null) {
                    ToastUtil.showShort(getString(R.string.please_input_downpay_ratio));
                    return;
                }
                if (mYear == null) {
                    ToastUtil.showShort(getString(R.string.please_input_deadline));
                    return;
                }
                requestCalculator(mTotalMoneyEt.getText().toString().trim());
                break;
        }
    }

    private void requestCalculator(String totleMoney) {
        HashMap<String, String> map = new HashMap<>();
        map.put("hid", mHid);
        map.put("country_id", mCountryId);
        map.put("total", totleMoney);
        map.put("first_propor", mCost);
        map.put("year", mYear);

        ApartmanetApi.getCalculator(map, new SimpleOnHttpTaskListener<CalculatorBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(CalculatorBean bean) {
                // A null bean or null data leaves the previous results on screen. Only a failed
                // check shows the server's message.
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        if (bean.getData() != null) {
                            CalculatorBean.DataBean data = bean.getData();
                            // Each server string is shown as-is, and an empty one shows "--". The
                            // down-payment value goes to the view bound to total_tv_show, and the
                            // loan value goes to the view bound to ratio_tv_show.
                            mDownPay.setText(StringUtils.isNull(data.getFirst_money()) ? "--" : data.getFirst_money());
                            mLoansTv.setText(StringUtils.isNull(data.getLoan_money()) ? "--" : data.getLoan_money());
                            mRepaymentTv.setText(StringUtils.isNull(data.getMonth_money()) ? "--" : data.getMonth_money());
                            mAverageTv.setText(StringUtils.isNull(data.getMonth_price()) ? "--" : data.getMonth_price());
                        }
                    } else {
                        ToastUtil.showShort(bean.getMsg());
                    }
                }
            }

            @Override
            public void onFaild(int resposeCode) {
                // The dialog opened in onBegin is closed here as well as in onFinish, so the
                // failure path also dismisses it.
                dismissLoadingDialog();
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

}
