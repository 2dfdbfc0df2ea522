/*
 * Screen that shows the city-search layout under a top bar with a title and a visible left item,
 * and does no other view setup.
 */
package com.landaren.taltavia.ui.activity;

import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.TopBarActivity;

public class ProvinceSelectActivity extends TopBarActivity {


    @Override
    protected int getContentView() {
        return R.layout.norderen_search_city_activity;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initTopBar() {

        setTitle(getString(R.string.select_area_title));

        showLeftItemView(true);
    }
}
