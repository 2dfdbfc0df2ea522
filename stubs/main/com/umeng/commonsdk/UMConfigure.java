// Stand-in for Umeng's UMConfigure (analytics service, not rebuilt; the served jar's bytecode does
// not load under the host here): init only keeps its arguments.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    private static String appKey;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        appKey = appkey;
    }
}
