/*
 * Form for requesting a service, sent as a rent request when the "intent_flag" extra is 101 and as
 * a family request otherwise. City, school and mobile are filled first from UserManager. Picking a
 * city or school opens another screen, and the choice comes back as a CityChangeEvent or
 * SchoolChangeEvent through EventBus. The submit button is enabled only when school, time, name
 * and mobile are all non-empty. That check is repeated in the time callback, both text watchers
 * and both event handlers, so a change to the rule must be made in each of them. Mobile prefixes
 * load in the background, and the prefix picker stays inert until they arrive.
 */
package com.landaren.taltavia.activity;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;

import com.norderen.library.base.activity.AbstractTopBarAct;
import com.norderen.library.bean.BaseBean;
import com.norderen.library.bean.LoginBean;
import com.norderen.library.bean.MobileFixBean;
import com.landaren.taltavia.R;

import api.ApiService;

import callback.ApiCallback;
import callback.SimpleTextWatcher;

import databinding.ActivityCustomServiceBinding;

import event.CityChangeEvent;
import event.SchoolChangeEvent;

import java.util.List;

import utils.DateUtils;
import utils.DialogUtils;
import utils.ListUtils;
import utils.StringUtils;
import utils.ToastUtils;
import utils.UserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import bus.EventBusHelper;

/**
 * @description 管家服务
 */

public class CustomServiceAct extends AbstractTopBarAct {

    private ActivityCustomServiceBinding binding;

    /**
     * Read in initViews, with 101 as the default when the extra is missing; 101 selects the rent
     * path in submit and in both titles.
     */
    private int intentFlag;

    /**
     * Null until loadMobilePrefixes succeeds with data; pickMobilePrefix checks it before opening
     * the picker.
     */
    private List<MobileFixBean.DataBean.ListBean> mobilePrefixes;

    /**
     * Starts from UserManager's city id turned into a string and is replaced by each
     * CityChangeEvent.
     */
    private String cityId;

    /**
     * Stays null unless a saved school name exists or a SchoolChangeEvent arrives; it is put into
     * the request as it stands.
     */
    private String schoolId;

    /**
     * Sent unchanged until the user picks a prefix; the field is shared with the text shown in
     * mobilePrefixView.
     */
    private String mobilePrefixId = "317";

    /**
     * On success it keeps only the list and leaves the earlier value when the response has no
     * data.
     */
    private void loadMobilePrefixes() {
        ApiService.getMobilePrefixes(new ApiCallback<MobileFixBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(MobileFixBean result) {
                MobileFixBean.DataBean data = result.getData();
                if (data != null) {
                    mobilePrefixes = data.getList();
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * Returns null after a toast when the time or name is empty. The mobile number is not checked
     * here, only through the button's enabled state. The date text is parsed with the "yyyy-MM-dd"
     * pattern and sent as the Date's millisecond value, in string form.
     */
    private ArrayMap<String, String> buildRequestParams() {
        String liveTime = binding.timeText.getText().toString();
        if (StringUtils.isEmpty(liveTime)) {
            ToastUtils.showToast(R.string.custom_please_time_text);
            return null;
        }

        String name = binding.customerName.getText().toString();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showToast(R.string.custom_please_name_text);
            return null;
        }

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cityId", cityId);
        params.put("schoolId", schoolId);
        params.put("liveTime", String.valueOf(DateUtils.parseDate(liveTime, "yyyy-MM-dd").getTime()));
        params.put("mobile", binding.mobileInput.getText().toString());
        params.put("mobilePrefix", binding.mobilePrefixView.getText().toString());
        params.put("mobilePrefixId", mobilePrefixId);
        params.put("customerName", name);
        params.put("remarkText", binding.remarkInput.getText().toString());
        return params;
    }

    /**
     * Sets the time and then recomputes the button state, because the time text is part of the
     * enable rule.
     */
    private void onTimeSelected(String time) {
        binding.timeText.setText(time);

        String school = binding.schoolText.getText().toString();
        String name = binding.customerName.getText().toString();
        String mobile = binding.mobileInput.getText().toString();
        if (school.equals("") || mobile.equals("")) {
            binding.submitButton.setEnabled(false);
        } else {
            binding.submitButton.setEnabled(!name.equals(""));
        }
    }

    private void pickTime(View v) {
        DialogUtils.showTimePicker(this, false, (time) -> {
            onTimeSelected(time);
        });
    }

    private void onMobilePrefixSelected(String id, String text) {
        mobilePrefixId = id;
        binding.mobilePrefixView.setText(text);
    }

    /**
     * Returns silently while the prefix list is empty or not yet loaded.
     */
    private void pickMobilePrefix(View v) {
        if (ListUtils.isEmpty(mobilePrefixes)) {
            return;
        }
        DialogUtils.showOptionPicker(context, getString(R.string.select_mobilefix_text), mobilePrefixes, (id, text) -> {
            onMobilePrefixSelected(id, text);
        });
    }

    /**
     * Passes this class's simple name to the picker; the choice returns through
     * onEventMain(CityChangeEvent).
     */
    private void pickCity(View v) {
        SelectStudyCityAct.start(context, CustomServiceAct.class.getSimpleName());
    }

    private void pickSchool(View v) {
        SearchSchoolAct.start(context, CustomServiceAct.class.getSimpleName());
    }

    /**
     * buildRequestParams is used here only as a check; submit() builds the parameters again for
     * the actual request.
     */
    private void onSubmitClick(View v) {
        ArrayMap<String, String> requestParams = buildRequestParams();
        if (requestParams == null) {
            return;
        }
        submit();
    }

    /**
     * On success shows the server message, opens the success screen and finishes this form.
     */
    private void submitRent() {
        ApiService.submitRentApply(buildRequestParams(), new ApiCallback<BaseBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(BaseBean result) {
                ToastUtils.showToast(result.getMsg());
                startActivity(new Intent(context, ApplySuccessAct.class));
                finish();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * Same flow as submitRent, but sends the parameters through the family-apply endpoint.
     */
    private void submitFamily() {
        ApiService.submitFamilyApply(buildRequestParams(), new ApiCallback<BaseBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(BaseBean result) {
                ToastUtils.showToast(result.getMsg());
                startActivity(new Intent(context, ApplySuccessAct.class));
                finish();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * Any flag other than 101 goes to the family request.
     */
    private void submit() {
        if (intentFlag == 101) {
            submitRent();
        } else {
            submitFamily();
        }
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, CustomServiceAct.class);
        intent.putExtra("intent_flag", id);
        context.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        binding = ActivityCustomServiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // Registered here so the picker screens' events reach this activity; onDestroy unregisters
        // it.
        EventBusHelper.getInstance().register(this);

        intentFlag = getIntent().getIntExtra("intent_flag", 101);
        if (intentFlag == 101) {
            // The in-page heading uses a separate family sub-title string, while initContent uses
            // the family title for the top bar.
            binding.titleText.setText(R.string.title_rent_text);
        } else {
            binding.titleText.setText(R.string.sub_title_family_text);
        }

        // The time starts empty, so the button cannot turn on until a time is picked, even when
        // name and mobile are filled in.
        binding.submitButton.setEnabled(false);

        cityId = String.valueOf(UserManager.getCityId());
        binding.cityText.setText(UserManager.getCityName());

        // The school and its id are filled only when a saved school name exists, and the id is
        // read in the same step.
        String schoolName = UserManager.getSchoolName();
        if (!StringUtils.isEmpty(schoolName)) {
            binding.schoolText.setText(schoolName);
            schoolId = String.valueOf(UserManager.getSchoolId());
        }

        LoginBean.DataBean.UserInfoBean userInfoBean = UserManager.getUserInfo();
        if (userInfoBean != null) {
            binding.mobileInput.setText(userInfoBean.getMobile());
        }

        // The new name is taken from s, because the EditText's own text may not yet match inside
        // onTextChanged.
        binding.customerName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mobile = binding.mobileInput.getText().toString();
                String school = binding.schoolText.getText().toString();
                String time = binding.timeText.getText().toString();
                if (s.toString().equals("") || school.equals("") || time.equals("")) {
                    binding.submitButton.setEnabled(false);
                } else {
                    binding.submitButton.setEnabled(!mobile.equals(""));
                }
            }
        });

        // Same rule as the name watcher, with the mobile taken from s and the name read from its
        // field.
        binding.mobileInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = binding.customerName.getText().toString();
                String school = binding.schoolText.getText().toString();
                String time = binding.timeText.getText().toString();
                if (s.toString().equals("") || school.equals("") || time.equals("")) {
                    binding.submitButton.setEnabled(false);
                } else {
                    binding.submitButton.setEnabled(!name.equals(""));
                }
            }
        });

        binding.timeText.setOnClickListener(this::pickTime);
        binding.mobilePrefixView.setOnClickListener(this::pickMobilePrefix);
        binding.cityText.setOnClickListener(this::pickCity);
        binding.schoolText.setOnClickListener(this::pickSchool);
        binding.submitButton.setOnClickListener(this::onSubmitClick);

        loadMobilePrefixes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus after the base class's teardown.
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Updates the city text and cityId, then recomputes the button. The city itself is not part of
     * the enable rule.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(CityChangeEvent cityChangeEvent) {
        if (cityChangeEvent == null) {
            return;
        }
        binding.cityText.setText(cityChangeEvent.getCityName());
        cityId = cityChangeEvent.getCityId();

        String school = binding.schoolText.getText().toString();
        String time = binding.timeText.getText().toString();
        String name = binding.customerName.getText().toString();
        String mobile = binding.mobileInput.getText().toString();
        if (school.equals("") || time.equals("") || mobile.equals("")) {
            binding.submitButton.setEnabled(false);
        } else {
            binding.submitButton.setEnabled(!name.equals(""));
        }
    }

    /**
     * Updates the school and its id, then recomputes the button without reading the school text,
     * since it was just set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(SchoolChangeEvent schoolChangeEvent) {
        if (schoolChangeEvent == null) {
            return;
        }
        binding.schoolText.setText(schoolChangeEvent.getSchoolName());
        schoolId = schoolChangeEvent.getSchoolId();

        String time = binding.timeText.getText().toString();
        String name = binding.customerName.getText().toString();
        String mobile = binding.mobileInput.getText().toString();
        if (time.equals("") || mobile.equals("")) {
            binding.submitButton.setEnabled(false);
        } else {
            binding.submitButton.setEnabled(!name.equals(""));
        }
    }

    @Override
    protected void initContent() {
        // Chooses the rent or family top-bar title on the same 101 flag that initViews reads.
        setTopBarTitle(getString(intentFlag == 101 ? R.string.title_rent_text : R.string.title_family_text));
    }
}
