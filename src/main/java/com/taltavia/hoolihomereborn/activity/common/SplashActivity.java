/*
 * Routes app start to one of three screens using values in the shared env: the guide when
 * guideVersion is below 1, the main screen when a city id is set, and otherwise city selection,
 * started for a result. It finishes itself right after the first two; in the third case it waits
 * in onActivityResult, opens the main screen only on RESULT_OK, and finishes either way.
 */
package com.taltavia.hoolihomereborn.activity.common;

import android.content.Intent;
import android.os.Bundle;

import com.taltavia.hoolihomereborn.base.BaseActivity;

public class SplashActivity extends BaseActivity {
    /**
     * Request code matched in onActivityResult; results for other codes are ignored there.
     */
    public static final int REQUEST_CITY_SELECT = 1001;

    @Override
    public int getLayoutId() {
        return -1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (env.guideVersion < 1) {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
        } else if (env.cityId != null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            Intent intent = new Intent(this, CitySelectActivity.class);
            startActivityForResult(intent, REQUEST_CITY_SELECT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CITY_SELECT) {
            if (resultCode == RESULT_OK) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
    }
}
