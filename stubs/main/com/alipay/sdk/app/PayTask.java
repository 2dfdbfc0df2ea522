// Stand-in for Alipay's PayTask (a billing service, not rebuilt; the served SDK needs Alipay's
// gateways): every payment answers unpaid, as the user's cancel (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
