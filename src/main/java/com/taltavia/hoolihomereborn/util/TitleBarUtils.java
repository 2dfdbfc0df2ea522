package com.taltavia.hoolihomereborn.util;

import android.app.Activity;
import android.view.View;

import com.landaren.taltavia.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Fills the screen's title bar, the QMUITopBar with id top_bar in its layout: the title, and a
 * back button on the left that closes the screen (or runs the given listener).
 */
public class TitleBarUtils {

    public static QMUITopBar setTitle(final Activity activity, String title) {
        return setupTopBar(activity, title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public static QMUITopBar setupTopBar(Activity activity, String title, View.OnClickListener onBack) {
        QMUITopBar topBar = activity.findViewById(R.id.top_bar);
        if (topBar == null) {
            return null;
        }
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(onBack);
        return topBar;
    }
}
