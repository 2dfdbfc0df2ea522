/*
 * Wraps one CitysBean city for a BaseRecyclerViewAdapterHelper multi-type adapter and reports view
 * type 3, so its rows get a different layout from CityPicture, which reports 2.
 */
package com.landaren.taltavia.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CityItem implements MultiItemEntity {
    private CountryCityResult.HotBean.CitysBean cityInfo;

    public CityItem(CountryCityResult.HotBean.CitysBean cityInfo) {
        this.cityInfo = cityInfo;
    }

    public CountryCityResult.HotBean.CitysBean getCityInfo() {
        return cityInfo;
    }

    @Override
    public int getItemType() {
        return 3;
    }

    public void setCityInfo(CountryCityResult.HotBean.CitysBean cityInfo) {
        this.cityInfo = cityInfo;
    }
}
