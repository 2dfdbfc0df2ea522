/*
 * Shows a read-only copy of submitted contact and identity details, then a grid of uploaded auth
 * files. getContentView names the layout and initTopBar sets the title. initViews locks the edit
 * boxes, hides the next button, fills the views from the "info_bean" parcelable extra and sets up
 * the grid. Tapping a file opens ProjectInfoImageActivity with every file URL and the tapped
 * index. With no info_bean extra, the views keep only what the layout gives them.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.AuthInfoBean;

import java.util.ArrayList;

public class LookAuthInfoNextActivity extends TopBarActivity {
    @BindView(R.id.m_frist_name_edit)
    EditText mFristNameEdit;
    @BindView(R.id.m_date_birth_click_tv)
    TextView mDateBirthClickTv;
    @BindView(R.id.m_relation_click_tv)
    EditText mRelationClickTv;
    @BindView(R.id.m_phone_click_tv)
    TextView mPhoneClickTv;
    @BindView(R.id.m_phone_edit)
    EditText mPhoneEdit;
    @BindView(R.id.m_age_edit)
    EditText mAgeEdit;
    @BindView(R.id.m_email_edit)
    EditText mEmailEdit;
    @BindView(R.id.m_work_adr_edit)
    EditText mWorkAdrEdit;
    @BindView(R.id.m_annual_income_edit)
    EditText mAnnualIncomeEdit;
    @BindView(R.id.m_passport_edit)
    EditText mPassportEdit;
    @BindView(R.id.m_passport_click_tv)
    TextView mPassportClickTv;
    @BindView(R.id.m_social_edit)
    EditText mSocialEdit;
    @BindView(R.id.m_driving_edit)
    EditText mDrivingEdit;
    @BindView(R.id.usa_layout)
    LinearLayout usaLayout;
    @BindView(R.id.m_next_btn)
    Button mNextBtn;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Override
    protected int getContentView() {
        return R.layout.norderen_apply_reserve_two_act;
    }

    @Override
    protected void initTopBar() {
        this.setTitle(getString(R.string.auth_info_text));
    }

    @Override
    protected void initViews() {
        // setFocusable(false) stops these EditTexts taking focus, so the keyboard does not open
        // and their text cannot be changed; the date, phone-prefix and passport-date TextViews are
        // not touched here.
        mWorkAdrEdit.setFocusable(false);
        mSocialEdit.setFocusable(false);
        mPhoneEdit.setFocusable(false);
        mPassportEdit.setFocusable(false);
        mFristNameEdit.setFocusable(false);
        mEmailEdit.setFocusable(false);
        mDrivingEdit.setFocusable(false);
        mAnnualIncomeEdit.setFocusable(false);
        mAgeEdit.setFocusable(false);
        mRelationClickTv.setFocusable(false);
        // This screen only displays data and sets no click handler for this button, so the button
        // is hidden.
        mNextBtn.setVisibility(View.GONE);
        // If the caller supplied no bean, everything below is skipped, including the grid setup.
        AuthInfoBean.DataBean infoBean = getIntent().getParcelableExtra("info_bean");
        if (infoBean != null) {
            mFristNameEdit.setText(infoBean.getLinkman_name());
            mDateBirthClickTv.setText(infoBean.getLinkman_birth());
            mRelationClickTv.setText(infoBean.getLinkman_relative());
            mPhoneClickTv.setText(infoBean.getLinkman_mobile_prefix());
            mPhoneEdit.setText(infoBean.getLinkman_mobile());
            mAgeEdit.setText(infoBean.getLinkman_age());
            mEmailEdit.setText(infoBean.getLinkman_email());
            mWorkAdrEdit.setText(infoBean.getLinkman_work_address());
            mAnnualIncomeEdit.setText(infoBean.getLinkman_income());
            mPassportEdit.setText(infoBean.getPassport());
            mPassportClickTv.setText(infoBean.getPassport_expire_time());
            // The SSN and driver licence rows are shown and filled only when country_id is exactly
            // the string "1"; for null, empty or any other value, usaLayout keeps its layout
            // visibility and those two fields stay empty.
            String countyId = getIntent().getStringExtra("country_id");
            if (!TextUtils.isEmpty(countyId) && countyId.equals("1")) { //美国
                usaLayout.setVisibility(View.VISIBLE);
                mSocialEdit.setText(infoBean.getUsa_ssn());
                mDrivingEdit.setText(infoBean.getUsa_driver_license());
            }
            // Four columns, so ten auth files fill three rows of 4, 4 and 2.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            mRecyclerView.setLayoutManager(layoutManager);
            myApdater apdater = new myApdater(infoBean.getAuth_files());
            mRecyclerView.setAdapter(apdater);
            // URLs are collected in the same order as the adapter's list, so the tapped position
            // indexes the matching URL in imgs. For example, tapping the third cell sends position
            // 2. The list is final because the click listener captures it.
            final ArrayList<String> imageList = new ArrayList<>();
            for (AuthInfoBean.DataBean.AuthFilesBean file : infoBean.getAuth_files()) {
                imageList.add(file.getFileUrl());
            }
            apdater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent1 = new Intent(mContext, ProjectInfoImageActivity.class);
                    // The viewer gets "res" as false, the full URL list and the start index, so it
                    // can page through every file starting from the tapped one.
                    intent1.putExtra("res", false);
                    intent1.putStringArrayListExtra("imgs", imageList);
                    intent1.putExtra("position", position);
                    startActivity(intent1);
                }
            });
        }
    }

}
