/*
 * Confirmation screen shown after a service request is submitted, with one button that opens
 * ApplyAct and closes this screen.
 */
package com.landaren.taltavia.activity;

import android.content.Intent;
import android.view.View;

import com.norderen.library.base.activity.AbstractTopBarAct;
import com.landaren.taltavia.R;

import databinding.ActivityApplySuccessBinding;

/**
 * @description 咨询成功
 */

public class ApplySuccessAct extends AbstractTopBarAct {

    private ActivityApplySuccessBinding binding;

    /**
     * Calls finish() after starting ApplyAct, so Back from ApplyAct does not return to this
     * confirmation.
     */
    private void goToApply(View v) {
        Intent intent = new Intent(context, ApplyAct.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected View createContentView() {
        binding = ActivityApplySuccessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        binding.applyListButton.setOnClickListener(this::goToApply);
    }

    @Override
    protected void initContent() {
        setTopBarTitle(getString(R.string.title_apply_success));
    }
}
