/*
 * Lets the user enter an amount to pay and has the server check it. Only an accepted amount
 * enables continuing to SelectPayModeActivity. The remaining amount, money symbol, optional tip
 * and payment id come from intent extras, and the coupons id is passed on unread. Input first goes
 * through AmountInputFilter, which allows digits with at most two decimals. An Rx chain then
 * resets the UI on every change and, after 500 ms without typing, sends a positive amount to the
 * validation endpoint. The reply enables the confirm button or shows an error, and it updates the
 * remaining amount. Both subscriptions are disposed in onDestroy.
 */
package com.taltavia.hoolihomereborn.activity.order;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.common.InputValidator;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.ValidatePriceResult;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.util.TitleBarUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class PayInputActivity extends BaseActivity {

    /**
     * Extra keys that are also reused when starting SelectPayModeActivity, so the tip, price,
     * symbol, pay id and coupons id travel under these same names.
     */
    public static final String KEY_REMIND_AMOUNT = "remind_amount";
    public static final String KEY_MONEY_SYMBOL = "money_symbol";
    public static final String KEY_TIP = "tip";
    public static final String KEY_PAY_ID = "pay_id";
    public static final String KEY_COUPONS_ID = "coupons_id";
    public static final String KEY_PAY_PRICE = "pay_price";

    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.tv_pay_total)
    TextView tv_pay_total;
    @BindView(R.id.tv_sure)
    QMUIRoundButton tv_sure;
    @BindView(R.id.ll_pay_all)
    LinearLayout ll_pay_all;
    @BindView(R.id.tv_money_symbol)
    TextView tv_money_symbol;
    @BindView(R.id.tv_pay_all)
    TextView tv_pay_all;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_error_info)
    TextView tv_error_info;
    /**
     * Starts as the intent's remaining amount and is replaced by the unpaid amount from each
     * validation reply. "Pay all" fills the field with it.
     */
    private String remindAmount;
    private String moneySymbol;
    private String tip;
    private String payId;
    /**
     * Holds only the latest validation request; an earlier one is disposed before a new one
     * starts.
     */
    private Disposable validateSubscription;
    private Disposable inputSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_input;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarUtils.setTitle(this, "支付金额");
        // Installed before any text is set, so typed text and text set by code both pass through
        // this filter.
        et_input.setFilters(new InputFilter[]{new AmountInputFilter()});
        remindAmount = getIntent().getStringExtra(KEY_REMIND_AMOUNT);
        moneySymbol = getIntent().getStringExtra(KEY_MONEY_SYMBOL);
        tip = getIntent().getStringExtra(KEY_TIP);
        payId = getIntent().getStringExtra(KEY_PAY_ID);
        if (!TextUtils.isEmpty(tip)) {
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(tip);
        }
        tv_pay_total.setText("共需支付:" + moneySymbol + remindAmount);
        tv_money_symbol.setText(moneySymbol);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        inputSubscription = RxTextView.textChanges(et_input)
                .skipInitialValue()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // Each change disables confirm and hides the old error until a reply for
                        // the new text arrives.
                        tv_sure.setEnabled(false);
                        ll_pay_all.setVisibility(View.VISIBLE);
                        tv_error_info.setVisibility(View.GONE);

                        // The "pay all" shortcut is offered only while the field is empty.
                        if (TextUtils.isEmpty(charSequence)) {
                            tv_pay_all.setVisibility(View.VISIBLE);
                        } else
                            tv_pay_all.setVisibility(View.GONE);
                    }
                })
                .debounce(500, TimeUnit.MILLISECONDS)
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        // Only a non-empty amount whose parsed value is above zero is validated,
                        // so "0" or "0.00" never reaches the server.
                        return !TextUtils.isEmpty(charSequence)
                                && Double.parseDouble(InputValidator.getString(charSequence)) > 0;
                    }
                })
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        requestValidatePrice(charSequence.toString());
                    }
                });
    }

    @OnClick({R.id.tv_pay_total, R.id.tv_sure, R.id.iv_delete, R.id.tv_pay_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_total:
                break;
            case R.id.tv_sure:
                Intent intent = new Intent(this, SelectPayModeActivity.class);
                intent.putExtra(KEY_TIP, tip);
                // The forwarded price is the field text, which can be confirmed only after the
                // server accepted that same text.
                intent.putExtra(KEY_PAY_PRICE, InputValidator.getString(et_input.getText()));
                // Symbol, pay id and coupons id are read again from this activity's own intent,
                // not from the fields.
                intent.putExtra(KEY_MONEY_SYMBOL, getIntent().getStringExtra(KEY_MONEY_SYMBOL));
                intent.putExtra(KEY_PAY_ID, getIntent().getStringExtra(KEY_PAY_ID));
                intent.putExtra(KEY_COUPONS_ID, getIntent().getStringExtra(KEY_COUPONS_ID));
                startActivity(intent);
                break;
            case R.id.iv_delete:
                et_input.setText("");
                break;
            case R.id.tv_pay_all:
                // Setting the text triggers the same filter and validation chain as typing does.
                et_input.setText(remindAmount);
                // Moves the cursor to the end of the filled-in amount.
                et_input.setSelection(et_input.getText().length());
                break;
        }
    }

    @OnTextChanged(value = R.id.et_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChange(CharSequence s) {
        // The delete icon is shown only while there is text to clear.
        int isShow = TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE;
        iv_delete.setVisibility(isShow);
    }

    @Override
    protected void onDestroy() {
        if (validateSubscription != null && !validateSubscription.isDisposed()) {
            validateSubscription.dispose();
        }
        if (inputSubscription != null && !inputSubscription.isDisposed()) {
            inputSubscription.dispose();
        }
        super.onDestroy();
    }

    private void requestValidatePrice(String price) {
        Map<String, String> params = RequestParamsUtil.newParams();
        params.put("id", payId);
        params.put("payAmount", price);
        // Cancels a validation still running, so only the newest amount's reply is applied.
        if (validateSubscription != null) validateSubscription.dispose();
        validateSubscription = ApiClient.getPayService().validatePayAmount(RequestParamsUtil.build(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ValidatePriceResult>() {
                    @Override
                    public void accept(ValidatePriceResult validatePriceResult) throws Exception {
                        // The reply counts only if its echoed amount still equals the field text,
                        // so an answer for older input cannot enable confirm. isCorrect 1 enables
                        // confirm, 2 shows the server's error text instead of the pay-all row, and
                        // other values leave confirm disabled.
                        if (InputValidator.getString(et_input.getText()).equals(validatePriceResult.getOrginAmount())
                                && validatePriceResult.getIsCorrect() == 1)
                            tv_sure.setEnabled(true);
                        if (InputValidator.getString(et_input.getText()).equals(validatePriceResult.getOrginAmount())
                                && validatePriceResult.getIsCorrect() == 2) {
                            ll_pay_all.setVisibility(View.GONE);
                            tv_error_info.setVisibility(View.VISIBLE);
                            tv_error_info.setText(validatePriceResult.getErrText());
                        }
                        // The remaining amount is updated from every reply, matching or not, so
                        // the total line and "pay all" follow the server's latest figure.
                        remindAmount = validatePriceResult.getNoPayAmount();
                        tv_pay_total.setText("共需支付:" + moneySymbol + remindAmount);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only a toast appears, and confirm stays disabled from the
                        // last text change.
                        showErrorToast(throwable);
                    }
                });
    }

    public class AmountInputFilter implements InputFilter {

        /**
         * Either digits only (including none), or digits, a dot and up to two decimals. "12",
         * "12." and "12.34" match; "12.345", ".5" and "1.2.3" do not.
         */
        private Pattern pattern = Pattern.compile("^((\\d*$)|(\\d+\\.\\d{0,2}$))");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text the field would hold if the edit went through: dest with the range
            // dstart to dend replaced by the new characters.
            String destText = dest.toString();
            String resultingTxt = destText.substring(0, dstart) + source.subSequence(start, end) + destText.substring(dend);
            // New characters are being inserted or replaced; otherwise the edit is a pure
            // deletion.
            if (end > start) {
                if (resultingTxt.equals(".")) {
                    // The return value replaces the inserted characters, so a lone "." becomes
                    // "0." in the field.
                    return "0.";
                }
                // null keeps the edit as it is, while "" drops the inserted characters and leaves
                // the field unchanged.
                return resultingTxt.matches(pattern.toString()) ? null : "";
            } else {
                if (resultingTxt.startsWith(".")) {
                    // Stops a deletion from leaving a leading dot. Deleting the "0" of "0.5" puts
                    // the "0" back, so the field stays "0.5".
                    return "0";
                }
                // A rejected deletion returns the removed characters, which restores the original
                // text.
                return resultingTxt.matches(pattern.toString()) ? null : destText.substring(dstart, dend);
            }
        }
    }
}
