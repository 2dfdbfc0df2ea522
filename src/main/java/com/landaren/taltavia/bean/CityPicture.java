/*
 * Wraps the same CitysBean type as CityItem but reports view type 2, so the multi-type adapter
 * lays it out differently; the two numbers must stay distinct for that.
 */
package com.landaren.taltavia.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 图片布局。
 */
public class CityPicture implements MultiItemEntity {
    private CountryCityResult.HotBean.CitysBean cityInfo;

    public CityPicture(CountryCityResult.HotBean.CitysBean cityInfo) {
        this.cityInfo = cityInfo;
    }

    public CountryCityResult.HotBean.CitysBean getCityInfo() {
        return cityInfo;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    public void setCityInfo(CountryCityResult.HotBean.CitysBean cityInfo) {
        this.cityInfo = cityInfo;
    }
}
