// Stand-in for the NetEase NIM UIKit module (not served): pinyin lookup for contact search.
package com.netease.nim.uikit.contact.core.query;

import android.content.Context;

public class PinYin {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static boolean validate() {
        return context != null;
    }
}
