package com.landaren.taltavia.base;

import com.norderen.library.base.BaseApplication;

public class LandarenApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Calls BaseApplication's onCreate first, so its setup runs before anything added below.
        super.onCreate();
    }
}
