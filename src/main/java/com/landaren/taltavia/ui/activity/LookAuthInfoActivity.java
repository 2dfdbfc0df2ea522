/*
 * Shows a read-only copy of an order's authentication details and links to a second page of them.
 * initViews reads "country_id", stops the edit fields from taking focus, wires the next button,
 * and then calls requestData with the "order_id" extra. The OrderApi.getAuthInfo reply puts its
 * DataBean in infoBean and copies each value into the matching view. The next button passes that
 * same infoBean and countyId to LookAuthInfoNextActivity, so a tap before the reply arrives passes
 * a null infoBean.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.OrderApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.AuthInfoBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;

public class LookAuthInfoActivity extends TopBarActivity {
    @BindView(R.id.m_last_name_edit)
    EditText mLastNameEdit;
    @BindView(R.id.m_frist_name_edit)
    EditText mFristNameEdit;
    @BindView(R.id.m_used_name_edit)
    EditText mUsedNameEdit;
    @BindView(R.id.m_national_click_tv)
    TextView mNationalClickTv;
    @BindView(R.id.m_sex_click_tv)
    TextView mSexClickTv;
    @BindView(R.id.m_date_birth_click_tv)
    TextView mDateBirthClickTv;
    @BindView(R.id.m_email_edit)
    EditText mEmailEdit;
    @BindView(R.id.m_phone_click_tv)
    TextView mPhoneClickTv;
    @BindView(R.id.m_phone_edit)
    EditText mPhoneEdit;
    @BindView(R.id.m_dwell_adr_edit)
    EditText mDwellAdrEdit;
    @BindView(R.id.m_census_register_edit)
    EditText mCensusRegisterEdit;
    @BindView(R.id.m_zip_code_edit)
    EditText mZipCodeEdit;
    @BindView(R.id.m_school_name_edit)
    EditText mSchoolNameEdit;
    @BindView(R.id.m_profession_edit)
    EditText mProfessionEdit;
    @BindView(R.id.m_student_id_edit)
    EditText mStudentIdEdit;
    @BindView(R.id.m_attend_type_click_tv)
    TextView mAttendTypeClickTv;
    @BindView(R.id.m_grade_click_tv)
    TextView mGradeClickTv;
    @BindView(R.id.m_next_btn)
    Button mNextBtn;
    /**
     * Null until the reply arrives; the next button sends whatever value it holds at tap time.
     */
    private AuthInfoBean.DataBean infoBean;
    private String countyId;

    @Override
    protected int getContentView() {
        return R.layout.norderen_apply_reserve_act;
    }

    @Override
    protected void initViews() {
        countyId = getIntent().getStringExtra("country_id");
        // Without focus, none of these edit fields can be typed into, which keeps the form
        // read-only; the click text views are not changed.
        mZipCodeEdit.setFocusable(false);
        mCensusRegisterEdit.setFocusable(false);
        mUsedNameEdit.setFocusable(false);
        mSchoolNameEdit.setFocusable(false);
        mPhoneEdit.setFocusable(false);
        mStudentIdEdit.setFocusable(false);
        mProfessionEdit.setFocusable(false);
        mLastNameEdit.setFocusable(false);
        mFristNameEdit.setFocusable(false);
        mEmailEdit.setFocusable(false);
        mDwellAdrEdit.setFocusable(false);
        // Nothing is checked before starting the next page; it only forwards infoBean and
        // countyId.
        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext,LookAuthInfoNextActivity.class)
                        .putExtra("info_bean",infoBean)
                        .putExtra("country_id",countyId));
            }
        });
        // The request starts only after all views are set up, since the reply writes into them.
        requestData(getIntent().getStringExtra("order_id"));
    }

    private void requestData(String id) {
        OrderApi.getAuthInfo(id,new SimpleOnHttpTaskListener<AuthInfoBean>(){
            @Override
            public void onBegin() {
                // Opened in onBegin and closed in onFinish by dismissLoadingDialog.
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(AuthInfoBean bean) {
                // A reply with no data leaves every field empty and infoBean null.
                infoBean = bean.getData();
                if (infoBean != null){
                    mLastNameEdit.setText(infoBean.getLast_name());
                    mFristNameEdit.setText(infoBean.getFirst_name());
                    mUsedNameEdit.setText(infoBean.getUsed_name());

                    mNationalClickTv.setText(infoBean.getCountry_name());
                    // Only "1" shows the man text; any other value shows the woman text.
                    mSexClickTv.setText(infoBean.getSex().equals("1")?getString(R.string.base_man_text):getString(R.string.base_woman_text));
                    mDateBirthClickTv.setText(infoBean.getBirth());
                    mEmailEdit.setText(infoBean.getEmail());
                    mPhoneClickTv.setText(infoBean.getMobile_prefix());
                    mPhoneEdit.setText(infoBean.getMobile());
                    mDwellAdrEdit.setText(infoBean.getLive_address());
                    mCensusRegisterEdit.setText(infoBean.getHukou_address());
                    mZipCodeEdit.setText(infoBean.getPost_code());

                    mSchoolNameEdit.setText(infoBean.getSchool_name());
                    mProfessionEdit.setText(infoBean.getSpecial_name());
                    mStudentIdEdit.setText(infoBean.getStudent_id());
                    mAttendTypeClickTv.setText(infoBean.getStudy_type_text());
                    mGradeClickTv.setText(infoBean.getGrade_text());
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void initTopBar() {
        // The title comes from a string resource and is the same for every order.
        setTitle(getString(R.string.auth_info_text));
    }
}
