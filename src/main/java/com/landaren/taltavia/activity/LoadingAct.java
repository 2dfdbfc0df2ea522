/*
 * Shows a splash screen, then opens the city-selection screen if no city is chosen yet, or the
 * main screen otherwise. On first launch, an agreement dialog must be accepted before moving on,
 * and accepting opens the next screen at once. Once the agreement has been accepted, a two-second
 * timer triggers the same navigation instead.
 */
package com.landaren.taltavia.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import com.norderen.library.base.activity.AbstractBaseAct;

import prefs.AppPrefs;

import databinding.LoadingBinding;

import utils.DialogUtils;
import utils.StatusBarUtils;
import utils.UserManager;

public class LoadingAct extends AbstractBaseAct {
    //引导计时器
    private CountDownTimer countDownTimer = new CountDownTimer(2000, 2000) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            startMainAct();
        }
    };

    /**
     * 开始主界面
     */
    private void startMainAct() {
        Intent intent;
        // A stored city id of 0 counts as "no city chosen", so the user is sent to pick one first.
        if (UserManager.getSelectedCityId() == 0) {
            intent = new Intent(context, SelectStudyCityAct.class);

        } else {
            intent = new Intent(context, MainActivity.class);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back from the next screen
        // does not return here.
        finish();
    }

    @Override
    protected View createContentView() {
        LoadingBinding binding = LoadingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected void initViews() {
        StatusBarUtils.setStatusBar(this, null, true);

        //隐私弹框
        boolean isShowProtocol = AppPrefs.prefs.getBoolean("user_agreement", true);
        // The flag defaults to true when it has never been saved, so the dialog appears on first
        // launch. It is set to false only after the user agrees.
        if (isShowProtocol) {
            DialogUtils.showAgreementDialog(context, new DialogUtils.AgreementCallback() {
                @Override
                public void onAgree() {
                    startMainAct();
                    AppPrefs.prefs.edit().putBoolean("user_agreement", false).apply();
                }

                @Override
                public void cancel() {
                    // Declining closes the splash without navigating, and the flag stays true, so
                    // the dialog shows again next launch.
                    finish();
                }
            });

        } else {
            countDownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from starting another screen after this one is gone.
        // The null check covers a second call after the field has been cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
