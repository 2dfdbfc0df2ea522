/*
 * Shows a confirmation screen after SubmitApplyActivity's submission succeeds. It needs no setup
 * and closes itself from either button.
 */
package com.taltavia.hoolihomereborn.activity.order;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.base.BaseActivity;

public class SubmitEnterActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_enter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Both buttons finish the screen. The form finished itself on success, so this returns to the
     * screen beneath it.
     */
    @OnClick({R.id.img_back, R.id.tv_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_enter:
                finish();
                break;
        }
    }
}
