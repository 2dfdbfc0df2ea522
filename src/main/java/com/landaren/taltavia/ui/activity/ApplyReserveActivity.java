/*
 * Collects the first page of a reservation application: names, sex, nationality, birth date,
 * contact details, addresses, school data, reading mode and grade. initViews reads the country id
 * extra, makes every text field scroll the form when it gains focus, and calls requestData, whose
 * response fills the option lists that the pickers show later. Each picker stores an id alongside
 * the label it displays, and choosing a reading mode also picks the file rules for the next page.
 * The next button requires a reading mode and a grade, packs all values into an ApplyInfoBean and
 * starts ApplyReserveTwoAct; when that returns OK, this screen passes OK on and closes.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.OrderApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.ApplyDescBean;
import com.landaren.taltavia.bean.ApplyInfoBean;
import com.landaren.taltavia.bean.SortCityBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.CommonMethod;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.util.wheelUtil.WheelViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约申请
 */

public class ApplyReserveActivity extends TopBarActivity implements View.OnFocusChangeListener {
    @BindView(R.id.m_last_name_edit)
    EditText mLastNameEdit;
    @BindView(R.id.m_frist_name_edit)
    EditText mFristNameEdit;
    @BindView(R.id.m_used_name_edit)
    EditText mUsedNameEdit;
    @BindView(R.id.m_sex_click_tv)
    TextView mSexClickTv;
    @BindView(R.id.m_national_click_tv)
    TextView mNationalClickTv;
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
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.m_next_btn)
    Button mNextBtn;
    /**
     * Country id from the "country_id" extra. It is sent to getApplyDesc and also put into the
     * ApplyInfoBean, as "" when it is empty.
     */
    private String getCountyId;
    /**
     * Id of the nationality chosen on the wheel. It stays null until one is picked and is passed
     * to setNationalityName as it is.
     */
    private String selectCountId;
    /**
     * countyList, gradeList and readModeList hold the server's options. countStrList, gradeStrList
     * and readModeStrList are built from them in the same order, so a wheel position indexes both
     * lists of a pair.
     */
    private List<ApplyDescBean.DataBean.CountryBean> countyList;
    private List<ApplyDescBean.DataBean.GradeBean> gradeList;
    private List<ApplyDescBean.DataBean.ReadModeBean> readModeList;
    private List<ApplyDescBean.DataBean.FileRuleBean> fileRuleList;
    /**
     * Items of the file rule whose type equals the chosen reading mode id. They are handed to the
     * next page.
     */
    private List<ApplyDescBean.DataBean.FileRuleBean.ItemsBean> fileRuleItemList;

    /**
     * Phone prefix. It starts as "+86" and is replaced by the code returned from
     * SearchCityActivity.
     */
    private String mobileId = "+86";
    /**
     * 1 after the top option of the sex dialog is picked, 2 after the bottom one, and 0 until
     * either is picked.
     */
    private int sexId;
    private int readModeId;
    private int gradeId;
    private List<String> readModeStrList;
    private List<String> gradeStrList;
    private List<String> countStrList;

    @Override
    protected int getContentView() {
        return R.layout.norderen_apply_reserve_act;
    }

    @Override
    protected void initViews() {
        getCountyId = getIntent().getStringExtra("country_id");
        // Every text field gets the same listener, so focusing any of them adjusts the scroll
        // view.
        for (EditText edit : new EditText[]{mLastNameEdit, mFristNameEdit, mUsedNameEdit, mEmailEdit, mPhoneEdit,
                mDwellAdrEdit, mCensusRegisterEdit, mZipCodeEdit, mSchoolNameEdit, mProfessionEdit, mStudentIdEdit}) {
            edit.setOnFocusChangeListener(this);
        }
        requestData();
    }

    private void requestData() {
        // The loading dialog opens in onBegin and closes in onFinish. A list is only replaced when
        // the response holds a non-empty version of it. Otherwise its string list stays as it was
        // (null at first), and the matching picker does not open.
        OrderApi.getApplyDesc(getCountyId, new SimpleOnHttpTaskListener<ApplyDescBean>() {

            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(ApplyDescBean bean) {
                if (bean != null && bean.checkSuccess()) {

                    if (!ListUtils.isEmpety(bean.getData().getRead_mode())) {
                        readModeList = bean.getData().getRead_mode();
                        readModeStrList = new ArrayList<>();
                        for (ApplyDescBean.DataBean.ReadModeBean be : readModeList) {
                            readModeStrList.add(be.getText());
                        }
                    }
                    if (!ListUtils.isEmpety(bean.getData().getGrade())) {
                        gradeList = bean.getData().getGrade();
                        gradeStrList = new ArrayList<>();
                        for (ApplyDescBean.DataBean.GradeBean be : gradeList) {
                            gradeStrList.add(be.getText());
                        }
                    }
                    // File rules get no label list because they are only read when a reading mode
                    // is chosen.
                    if (!ListUtils.isEmpety(bean.getData().getFile_rule())) {
                        fileRuleList = bean.getData().getFile_rule();
                    }

                    if (!ListUtils.isEmpety(bean.getData().getCountry())) {
                        countyList = bean.getData().getCountry();
                        countStrList = new ArrayList<>();
                        for (ApplyDescBean.DataBean.CountryBean be : countyList) {
                            countStrList.add(be.getName());
                        }
                    }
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
        setTitle(getString(R.string.norderen_apply_reserve_str));
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus moves the scroll view; losing focus changes nothing.
        if (hasFocus) {
            CommonMethod.changeScrollLocation(scrollView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 34 is the phone prefix search and 2 is the second application page. Results
        // that are not OK, or carry other codes, are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 34) {
                //选择电话前缀返回的数据
                SortCityBean.DataBean.ListBean cityBean = (SortCityBean.DataBean.ListBean) data.getSerializableExtra("city_name");
                if (cityBean != null) {
                    mPhoneClickTv.setText(cityBean.getName());
                    mobileId = cityBean.getCode();
                }

            } else if (requestCode == 2) {
                // The second page finished with OK, so the same result goes back to this screen's
                // caller before it closes.
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @OnClick({R.id.m_sex_click_tv, R.id.m_attend_type_click_tv, R.id.m_national_click_tv, R.id.m_grade_click_tv, R.id.m_phone_click_tv, R.id.m_date_birth_click_tv, R.id.m_next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_sex_click_tv:
                // Only the chosen label is shown; the submitted value is sexId, not the label.
                DialogUtil.showSelectDialog(mContext, getString(R.string.base_man_text), getString(R.string.base_woman_text), new DialogUtil.OnSelectDialogListener() {
                    @Override
                    public void topClick(String okTex) {
                        mSexClickTv.setText(okTex);
                        sexId = 1;
                    }

                    @Override
                    public void bottomClick(String noText) {
                        mSexClickTv.setText(noText);
                        sexId = 2;
                    }
                });
                break;

            case R.id.m_attend_type_click_tv: //阅读模式
                if (!ListUtils.isEmpety(readModeStrList)) {
                    WheelViewUtil.getInstance().showWheelView(mContext, readModeStrList, new WheelViewUtil.OnWheelSelectListener() {
                        @Override
                        public void onWheelOk(int selectPos, String okTex) {
                            // selectPos indexes readModeList directly because readModeStrList was
                            // built from it in the same order.
                            readModeId = readModeList.get(selectPos).getId();
                            //根据选中的阅读模式确定要提交的文件
                            fileRuleItemList = null;
                            if (!ListUtils.isEmpety(fileRuleList)) {
                                // If several rules share this type, the last one wins. If none
                                // does, no items are kept.
                                for (ApplyDescBean.DataBean.FileRuleBean be : fileRuleList) {
                                    if (readModeId == be.getType()) {
                                        fileRuleItemList = be.getItems();
                                    }
                                }
                            }
                            // The label is set after the id, and the next button checks this label
                            // to decide whether a reading mode was chosen.
                            mAttendTypeClickTv.setText(okTex);
                        }
                    });
                }
                break;

            case R.id.m_grade_click_tv://年级
                if (!ListUtils.isEmpety(gradeStrList)) {
                    WheelViewUtil.getInstance().showWheelView(mContext, gradeStrList, new WheelViewUtil.OnWheelSelectListener() {
                        @Override
                        public void onWheelOk(int selectPos, String okTex) {
                            // gradeList and gradeStrList share positions, so selectPos maps the
                            // shown label back to its grade id.
                            gradeId = gradeList.get(selectPos).getId();
                            mGradeClickTv.setText(okTex);
                        }
                    });
                }
                break;

            case R.id.m_national_click_tv: //国籍
                if (!ListUtils.isEmpety(countStrList)) {
                    WheelViewUtil.getInstance().showWheelView(mContext, countStrList, new WheelViewUtil.OnWheelSelectListener() {
                        @Override
                        public void onWheelOk(int selectPos, String okTex) {
                            mNationalClickTv.setText(okTex);
                            // The id comes from countyList at the same position as the label in
                            // countStrList.
                            selectCountId = countyList.get(selectPos).getId();
                        }
                    });
                }
                break;

            case R.id.m_date_birth_click_tv:
                // The dialog writes the picked date into mDateBirthClickTv, and the next button
                // reads that text as the birth date.
                DialogUtil.ShowDateDialog(this, mDateBirthClickTv);
                break;

            case R.id.m_phone_click_tv:
                Intent intent = new Intent(mContext, SearchCityActivity.class);
                // Code 34 is matched in onActivityResult to take the chosen phone prefix.
                startActivityForResult(intent, 34);
                break;

            case R.id.m_next_btn:

                // Values are read without trimming. Among all fields, only the reading mode and
                // grade labels are checked before the next page opens.
                String m_last_name = mLastNameEdit.getText().toString();
                String m_frist_name = mFristNameEdit.getText().toString();
                String m_used_name = mUsedNameEdit.getText().toString();
                String m_brith_day = mDateBirthClickTv.getText().toString();
                String m_email = mEmailEdit.getText().toString();
                String m_phone = mPhoneEdit.getText().toString();
                String m_dwell_adr = mDwellAdrEdit.getText().toString();
                String m_census_adr = mCensusRegisterEdit.getText().toString();
                String m_cur_postCode = mZipCodeEdit.getText().toString();
                String m_school_name = mSchoolNameEdit.getText().toString();
                String m_major_name = mProfessionEdit.getText().toString();
                String m_school_id = mStudentIdEdit.getText().toString();
                String readMode = mAttendTypeClickTv.getText().toString();
                String grade = mGradeClickTv.getText().toString();
                if (TextUtils.isEmpty(readMode)) {
                    ToastUtil.showShort(getString(R.string.please_select_read_mode_text));
                    return;
                }
                if (TextUtils.isEmpty(grade)) {
                    ToastUtil.showShort(getString(R.string.please_select_grade_text));
                    return;
                }

                ApplyInfoBean bean = new ApplyInfoBean();
                // A missing or empty country id or "order_id" extra is sent as "".
                bean.setCountyId(TextUtils.isEmpty(getCountyId) ? "" : getCountyId);
                bean.setPid(TextUtils.isEmpty(getIntent().getStringExtra("order_id")) ? "" : getIntent().getStringExtra("order_id"));
                bean.setFristName(m_frist_name);
                bean.setLastName(m_last_name);
                bean.setOldName(m_used_name);
                bean.setNationalityName(selectCountId);
                bean.setSex(sexId);
                bean.setBrithDay(m_brith_day);
                bean.setEmail(m_email);
                bean.setPhoneId(mobileId);
                bean.setPhoneStr(m_phone);
                bean.setCurAdr(m_dwell_adr);
                bean.setCensusAdr(m_census_adr);
                bean.setCensusPostCode(m_cur_postCode);
                bean.setSchoolName(m_school_name);
                bean.setMajorName(m_major_name);
                bean.setSchoolNum(m_school_id);
                bean.setReadMode(readModeId);
                bean.setGrade(gradeId);

                Intent intent1 = new Intent(mContext, ApplyReserveTwoAct.class);
                intent1.putExtra("info_bean", bean);
                // The rule items travel as a parcelable list and can be null when no file rule
                // matched the chosen reading mode.
                intent1.putParcelableArrayListExtra("file_rule", (ArrayList<? extends Parcelable>) fileRuleItemList);
                // Code 2 makes onActivityResult close this page when the second page returns OK.
                startActivityForResult(intent1, 2);
                break;
        }
    }


}
