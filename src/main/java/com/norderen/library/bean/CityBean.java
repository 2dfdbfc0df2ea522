package com.norderen.library.bean;

import com.google.gson.annotations.SerializedName;
import com.landaren.taltavia.bean.CountryCityResult;

import java.util.List;

/**
 * The countries with their hot and lettered city groups: data is the list of countries.
 */
public class CityBean extends BaseBean {

    @SerializedName("data")
    private List<CountryCityResult> data;

    public List<CountryCityResult> getData() {
        return data;
    }
}
