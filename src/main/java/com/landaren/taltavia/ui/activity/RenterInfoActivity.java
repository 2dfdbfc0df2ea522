/*
 * Shows a renter's details, taken from the launching Intent, in five text views under a top bar
 * titled with the check-in message.
 */
package com.landaren.taltavia.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.AbroadOrderDetailBean;

public class RenterInfoActivity extends TopBarActivity {
    @BindView(R.id.chinese_name_content)
    TextView chineseNameContent;
    @BindView(R.id.first_name_content)
    TextView firstNameContent;
    @BindView(R.id.last_name_content)
    TextView lastNameContent;
    @BindView(R.id.id_card_content)
    TextView idCardContent;
    @BindView(R.id.school_name_content)
    TextView schoolNameContent;

    @Override
    protected int getContentView() {
        return R.layout.norderen_renter_info_act;
    }

    @Override
    protected void initViews() {
        // The student bean arrives as a Parcelable extra under the key "studentBean"; if it is
        // absent, no text is set and the views keep whatever the layout gives them.
        AbroadOrderDetailBean.DataBean.StudentBean studentBean = getIntent().getParcelableExtra("studentBean");
        if (studentBean != null) {
            chineseNameContent.setText(studentBean.getCn_name());
            firstNameContent.setText(studentBean.getFirst_name());
            lastNameContent.setText(studentBean.getLast_name());
            idCardContent.setText(studentBean.getId_card());
            schoolNameContent.setText(studentBean.getSchool_name());
        }
    }

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.reserve_checkin_msg));
    }
}
