/*
 * Carries a single city name; the constructor and setIndustryId both write that same field.
 */
package com.landaren.taltavia.im.event;

public class CitySelectEvent {

    String cityName;

    public CitySelectEvent(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setIndustryId(String cityName) {
        this.cityName = cityName;
    }
}
