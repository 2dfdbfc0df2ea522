/*
 * Shows the bound phone number from the "phone" intent extra, masked by
 * StringUtils.getProtectedMobile, after a label. The update button opens UpdateBindPhoneActivity
 * without passing the number on.
 */
package com.landaren.taltavia.ui.activity.account;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.util.StringUtils;

public class UpdatePhoneActivity extends TopBarActivity {
    @BindView(R.id.update_phone_hint_txt)
    TextView updatePhoneHintTxt;//提示文本
    @BindView(R.id.update_phone_tv)
    TextView updatePhoneTv;//当前已经绑定手机
    @BindView(R.id.update_phone_Btn)
    Button updatePhoneBtn;//修改按钮

    @Override
    protected int getContentView() {
        return R.layout.norderen_bind_phone_act;
    }

    @Override
    protected void initViews() {
        String getPhone  = getIntent().getStringExtra("phone");
        updatePhoneTv.setText(StringUtils.linkString(getString(R.string.cur_bind_phoen_etxt), StringUtils.getProtectedMobile(getPhone)));
    }


    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.bind_phone_text));
    }


    @OnClick(R.id.update_phone_Btn)
    public void onViewClicked() {
        startActivity(new Intent(mContext,UpdateBindPhoneActivity.class));
    }
}
