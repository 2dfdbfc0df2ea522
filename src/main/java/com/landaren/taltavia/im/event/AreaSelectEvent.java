/*
 * Holds a selected city's name and ID, a country ID and a close tag. Only the close tag is set by
 * the constructor; the city and country fields stay null until their setters run.
 */
package com.landaren.taltavia.im.event;

public class AreaSelectEvent {

    private String cityName;
    private String cityID;
    private String countryID;

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }


    /**
     * The one field the constructor fills, and the only one with package access.
     */
    String closeTag;

    public AreaSelectEvent(String closeTag) {
        this.closeTag = closeTag;
    }

    public String getCloseTag() {
        return closeTag;
    }

    public void setCloseTag(String closeTag) {
        this.closeTag = closeTag;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityID() {
        return cityID;
    }

    public String getCountryID() {
        return countryID;
    }

    public void setCountryID(String countryID) {
        this.countryID = countryID;
    }
}
