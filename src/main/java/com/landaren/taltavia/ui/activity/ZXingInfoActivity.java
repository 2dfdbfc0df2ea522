/*
 * Static QR-code info screen: it sets the title, shows the left top-bar item and inflates its
 * layout, with no view setup in initViews.
 */
package com.landaren.taltavia.ui.activity;

import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.TopBarActivity;

/**
 * @desc 二维码
 */

public class ZXingInfoActivity extends TopBarActivity {
    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.zxing_xinfo_title));
        showLeftItemView(true);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_zxing_info_layout;
    }

    @Override
    protected void initViews() {

    }
}
