package com.landaren.taltavia.base;

import com.landaren.taltavia.im.IMManager;
import com.norderen.library.base.BaseApplication;

public class LandarenApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Calls BaseApplication's onCreate first, so its setup runs before anything added below.
        super.onCreate();
        // A's IM starts with the process (nothing else starts it); once, as a host may create the
        // Application again in the same process.
        if (IMManager.getsInstance() == null) {
            IMManager.init(this);
        }
    }
}
