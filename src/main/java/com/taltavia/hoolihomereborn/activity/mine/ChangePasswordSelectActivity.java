/*
 * Shows the account's phone number and email as rows, hides the row for whichever one env leaves
 * empty, and opens ChangePasswordActivity from either row.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.util.TitleBarUtils;

public class ChangePasswordSelectActivity extends BaseActivity{

    @BindView(R.id.rl_mobile_change)
    RelativeLayout rl_mobile_change;
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.rl_email_change)
    RelativeLayout rl_email_change;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password_select;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // An empty value hides its whole row, so with no mobile and no email on file neither row
        // can be tapped.
        if(TextUtils.isEmpty(env.mobile)){
            rl_mobile_change.setVisibility(View.GONE);
        }else{
            tv_phone_number.setText(env.mobile);
        }
        if(TextUtils.isEmpty(env.email)){
            rl_email_change.setVisibility(View.GONE);
        }else{
            tv_email.setText(env.email);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title is set in initData, after initView has filled the rows.
        TitleBarUtils.setTitle(this,"修改密码");
    }

    /**
     * Both rows start the same screen with no extras; ChangePasswordActivity picks the mobile or
     * email option from env itself, not from which row was tapped.
     */
    @OnClick({R.id.rl_mobile_change, R.id.rl_email_change})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this,ChangePasswordActivity.class);
        startActivity(intent);
    }
}
