/*
 * Shows a static charge-process screen with a title and one button that closes it. initViews does
 * nothing, so the layout supplies all the content.
 */
package com.landaren.taltavia.ui.activity;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.TopBarActivity;

public class ChargeProcessActivity extends TopBarActivity {

    @BindView(R.id.charge_btn)
    Button chargeBtn;

    @Override
    protected int getContentView() {
        return R.layout.norderen_charge_process_act;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.abroad_pay_charge_process_title));
    }


    @OnClick(R.id.charge_btn)
    public void onViewClicked() {
        finish();
    }
}
