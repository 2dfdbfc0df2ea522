/*
 * Collects a rental application form, checks it and posts it to the server, optionally for a
 * building passed in by the launching intent. initData fills the building card from the EXTRA_DATA
 * bean, or hides it and shows a city picker when none is passed, and sets the move-in date to
 * today. Clicks lead to an area-code picker, a city picker, a date dialog, a verification-code
 * request or submission. The two pickers reply through onActivityResult, which stores
 * mobileCountryId, cityId and countryId for sendVerifyCode and submitApply to read later. A
 * successful submit opens SubmitEnterActivity and finishes this screen.
 */
package com.taltavia.hoolihomereborn.activity.order;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.activity.common.ChooseAreaCodeActivity;
import com.taltavia.hoolihomereborn.activity.common.CitySelectActivity;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.SubmitBuildingBean;
import com.taltavia.hoolihomereborn.util.PriceFormatter;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;
import com.taltavia.hoolihomereborn.widget.TimerTextView;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class SubmitApplyActivity extends BaseActivity {

    /**
     * Intent extra keys: EXTRA_DATA carries a serializable SubmitBuildingBean, and EXTRA_TITLE
     * carries optional header text.
     */
    public static final String EXTRA_DATA = "DATA";
    public static final String EXTRA_TITLE = "TITLE";

    /**
     * Request code for the city picker. The area-code picker uses the literal 1001, and the two
     * codes must stay distinct so onActivityResult can tell the replies apart.
     */
    public static final int REQUEST_CITY = 2001;

    @BindView(R.id.timer_text_view)
    TimerTextView timerTextView;
    @BindView(R.id.tv_phone_site)
    TextView tv_phone_site;
    @BindView(R.id.tv_rent_time_choice)
    TextView tv_rent_time_choice;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_first_name)
    EditText edit_first_name;
    @BindView(R.id.edit_last_name)
    EditText edit_last_name;
    @BindView(R.id.edit_wechat)
    EditText edit_wechat;
    @BindView(R.id.edit_email)
    EditText edit_email;
    @BindView(R.id.tv_note)
    EditText tv_note;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.rl_building)
    RelativeLayout rl_building;
    @BindView(R.id.image_view)
    ImageView image_view;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_time_start)
    TextView tv_time_start;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(com.m7.imkfsdk.R.id.tv)
    TextView tv;
    @BindView(R.id.ll_city_choice)
    LinearLayout ll_city_choice;
    @BindView(R.id.tv_city_choice)
    TextView tv_city_choice;

    /**
     * Building being applied for, or null when the intent carried none. Null switches the screen
     * into city-choice mode and makes submitApply send zero room ids.
     */
    SubmitBuildingBean building;

    /**
     * Set only by the city picker result, and read by submitApply only when building is null.
     */
    private String cityId;
    private String countryId;

    /**
     * Country id of the phone prefix, sent with both the verification-code request and the
     * submission. It starts as 317 until the area-code picker returns another id.
     */
    private String mobileCountryId = "317";

    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_apply;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fillBuildingInfo();
        initRentDate();

        // The header keeps its layout text unless a non-empty title is passed.
        title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            tv.setText(title);
        }
    }

    private void fillBuildingInfo() {
        // getSerializableExtra returns null when the extra is absent, which takes the else branch
        // below.
        building = (SubmitBuildingBean) getIntent().getSerializableExtra(EXTRA_DATA);
        if (building != null) {
            ImageLoader.load(building.getImgUrl(), R.drawable.img_default_up, image_view);
            tv_name.setText(building.getName());
            PriceFormatter.setPrice(tv_price, building.getPriceText(), building.getPriceFirst(), building.getPriceSecond());
            // Each optional time line is hidden rather than shown empty; a non-empty value is
            // inserted into its format string resource.
            if (TextUtils.isEmpty(building.getTime())) {
                tv_time.setVisibility(View.GONE);
            } else {
                tv_time.setText(String.format(getString(R.string.rent_time_short), building.getTime()));
            }
            if (TextUtils.isEmpty(building.getTime_start())) {
                tv_time_start.setVisibility(View.GONE);
            } else {
                tv_time_start.setText(String.format(getString(R.string.rent_time_start_short), building.getTime_start()));
            }
        } else {
            // Without a building the card is hidden and the city picker shown, because submitApply
            // then requires a city chosen by hand.
            rl_building.setVisibility(View.GONE);
            ll_city_choice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Currently chosen move-in date. month is zero-based as Calendar and DatePicker use it, so the
     * label shows month + 1.
     */
    int year, month, day;

    /**
     * Sets the date fields to today and writes the date as year-month-day, zero-padding month and
     * day.
     */
    private void initRentDate() {
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        //设置文字显示
        String mon = (month + 1 > 9) ? ((month + 1) + "") : ("0" + (month + 1));
        // For day 5 and month index 2, mon becomes "03" and d becomes "05".
        String d = (day > 9) ? day + "" : "0" + day;
        tv_rent_time_choice.setText(year + "-" + mon + "-" + d);
    }

    /**
     * A single handler serves every clickable view and dispatches on the view id.
     */
    @OnClick({R.id.img_back, R.id.tv_phone_site, R.id.tv_rent_time_choice, R.id.tv_submit, R.id.timer_text_view, R.id.tv_city_choice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_phone_site:
                // Request code 1001 is matched in onActivityResult to read the area code and name.
                startActivityForResult(new Intent(this, ChooseAreaCodeActivity.class), 1001);
                break;
            case R.id.tv_rent_time_choice:
                showDatePicker();
                break;
            case R.id.tv_submit:
                submitApply();
                break;
            case R.id.timer_text_view:
                sendVerifyCode();
                break;
            case R.id.tv_city_choice:
                Intent intent = new Intent(this, CitySelectActivity.class);
                // Passes the IS_SUBMIT flag to the city picker and waits for its result under
                // REQUEST_CITY.
                intent.putExtra("IS_SUBMIT", true);
                startActivityForResult(intent, REQUEST_CITY);
                break;
        }
    }

    /**
     * Builds the request map from the form, checks the required fields in a fixed order and stops
     * with a toast at the first missing one, then sends the request.
     */
    private void submitApply() {
        Map<String, String> param = RequestParamsUtil.createParams();
        // Every value is put before validation, and the checks read values back from the map, so
        // key names here must match the keys used in the checks.
        param.put("mobile", edit_phone.getText().toString());
        param.put("liveTime", tv_rent_time_choice.getText().toString());
        param.put("firstName", edit_first_name.getText().toString());
        param.put("lastName", edit_last_name.getText().toString());
        // The prefix sent is the label text of tv_phone_site, which onActivityResult sets to the
        // chosen area name.
        param.put("mobilePrefix", tv_phone_site.getText().toString());
        param.put("email", edit_email.getText().toString());
        param.put("wechatId", edit_wechat.getText().toString());
        param.put("verfyCode", edit_code.getText().toString());
        param.put("extRemarks", tv_note.getText().toString());
        param.put("mobileCountryId", mobileCountryId);
        // Without a building the three room ids are sent as "0".
        if (building != null) {
            param.put("roomAttrId", building.getRoomAttrId());
            param.put("houseId", building.getHouseId());
            param.put("roomId", building.getRoomId());
        } else {
            param.put("roomAttrId", "0");
            param.put("houseId", "0");
            param.put("roomId", "0");
        }
        // Required fields in this order: mobile, verfyCode, email, wechatId, then both name parts.
        // The note may stay empty.
        if (TextUtils.isEmpty(param.get("mobile"))) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(param.get("verfyCode"))) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(param.get("email"))) {
            showToast("请输入邮箱");
            return;
        }
        if (TextUtils.isEmpty(param.get("wechatId"))) {
            showToast("请输入微信号");
            return;
        }
        if (TextUtils.isEmpty(param.get("firstName")) || TextUtils.isEmpty(param.get("lastName"))) {
            showToast("请输入姓名");
            return;
        }
        // Country and city ids come from the building when it is present. Otherwise a city label
        // must have been picked, and the ids stored by onActivityResult are sent.
        if (building != null) {
            param.put("countryId", building.getCountryId());
            param.put("cityId", building.getCityId());
        } else {
            if (TextUtils.isEmpty(tv_city_choice.getText().toString())) {
                showToast("请选择城市");
                return;
            }
            param.put("countryId", CountryConfig.countryId);
            param.put("cityId", cityId);
            // This later put replaces the earlier countryId value, so the picker's countryId is
            // the value sent.
            param.put("countryId", countryId);
        }
        // Stops here if the building or the city result had no country id, before any request is
        // made.
        if (TextUtils.isEmpty(param.get("countryId"))) {
            showToast("国家数据为空");
            return;
        }
        // The loading indicator is hidden in both the success consumer and the error consumer.
        showLoading();
        // The request runs on the io scheduler, and results are delivered on the main thread so
        // the consumers can touch views.
        ApiClient.getApi().submitApply(RequestParamsUtil.buildBody(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement jsonBeanResult) throws Exception {
                        hideLoading();
                        // The response body is not read. Any success opens the confirmation screen
                        // and finishes this one, so Back does not return to the filled form.
                        Intent intent = new Intent(SubmitApplyActivity.this, SubmitEnterActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showErrorToast(throwable);
                    }
                });

    }

    /**
     * Handles the replies of the two pickers; cancelled results and other request codes leave
     * state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The id and the label are updated together, so the next code request and submission
            // use the chosen prefix.
            mobileCountryId = data.getStringExtra("area_code");
            String name = data.getStringExtra("area_name");
            tv_phone_site.setText(name);
        } else if (requestCode == REQUEST_CITY && resultCode == RESULT_OK) {
            // Stores the city label and both ids; submitApply checks this label to decide whether
            // a city was chosen.
            tv_city_choice.setText(data.getStringExtra("CITY_NAME"));
            cityId = data.getStringExtra("CITY_ID");
            countryId = data.getStringExtra("COUNTRY_ID");
        }
    }

    /**
     * Shows a DatePicker inside a dialog, opened at the stored date with today as the earliest
     * choice. Each change updates the fields and the label at once, so the dialog needs no confirm
     * button.
     */
    private void showDatePicker() {
        DatePicker datePicker = new DatePicker(this);
        datePicker.setMinDate(System.currentTimeMillis());
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                // The listener parameters shadow the fields, so the assignments must be qualified
                // with the outer instance.
                SubmitApplyActivity.this.year = year;
                SubmitApplyActivity.this.month = month;
                SubmitApplyActivity.this.day = day;
                //设置文字显示
                String mon = (SubmitApplyActivity.this.month + 1 > 9) ? ((SubmitApplyActivity.this.month + 1) + "") : ("0" + (SubmitApplyActivity.this.month + 1));
                String d = (SubmitApplyActivity.this.day > 9) ? SubmitApplyActivity.this.day + "" : "0" + SubmitApplyActivity.this.day;
                tv_rent_time_choice.setText(year + "-" + mon + "-" + d);
            }
        });
        new AlertDialog.Builder(this).setView(datePicker).create().show();
    }

    /**
     * Requests a verification code for the entered phone number. The countdown starts before the
     * request is sent. A failure resets the countdown to idle and shows the error, while a success
     * leaves it running.
     */
    private void sendVerifyCode() {
        if (TextUtils.isEmpty(edit_phone.getText().toString())) {
            showToast("请输入手机号");
            return;
        }
        timerTextView.startCountdown();
        Map<String, String> param = RequestParamsUtil.createParams();
        param.put("status", "8");
        // Sends the phone-prefix id under countryId, not the country chosen for the city.
        param.put("countryId", mobileCountryId);
        param.put("mobile", edit_phone.getText().toString());
        ApiClient.getApi().sendVerifyCode(RequestParamsUtil.buildBody(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement jsonBeanResult) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        timerTextView.resetToIdle();
                        showErrorToast(throwable);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown started by sendVerifyCode before the activity is destroyed.
        timerTextView.stopCountdown();
        super.onDestroy();
    }
}
