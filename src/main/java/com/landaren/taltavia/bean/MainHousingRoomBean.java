/*
 * Plain holder for one entry's strings and a list of strings, with one getter and one setter per
 * field. Like MainHousingBuyBean, it has no superclass state, no Parcelable support and no null
 * replacement, so each getter can return null.
 */
package com.landaren.taltavia.bean;

import java.util.List;

public class MainHousingRoomBean {

    private String id;
    private String name;
    private String subtitle;
    /**
     * min_price and min_sale_price each sit beside a _text field that is set separately; nothing
     * ties the raw value to its text.
     */
    private String min_price;
    private String min_price_text;
    private String min_sale_price;
    private String min_sale_price_text;
    private String house_img_url;
    private String jumpUrl;
    private String money_unit;
    private String money_unit_text;
    /**
     * Stored and returned by reference, so edits to the list through either accessor change this
     * bean's state.
     */
    private List<String> hot_signname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMin_price_text() {
        return min_price_text;
    }

    public void setMin_price_text(String min_price_text) {
        this.min_price_text = min_price_text;
    }

    public String getMin_sale_price() {
        return min_sale_price;
    }

    public void setMin_sale_price(String min_sale_price) {
        this.min_sale_price = min_sale_price;
    }

    public String getMin_sale_price_text() {
        return min_sale_price_text;
    }

    public void setMin_sale_price_text(String min_sale_price_text) {
        this.min_sale_price_text = min_sale_price_text;
    }

    public String getHouse_img_url() {
        return house_img_url;
    }

    public void setHouse_img_url(String house_img_url) {
        this.house_img_url = house_img_url;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public List<String> getHot_signname() {
        return hot_signname;
    }

    public void setHot_signname(List<String> hot_signname) {
        this.hot_signname = hot_signname;
    }

    public String getMoney_unit_text() {
        return money_unit_text;
    }

    public void setMoney_unit_text(String money_unit_text) {
        this.money_unit_text = money_unit_text;
    }

    public String getMoney_unit() {
        return money_unit;
    }

    public void setMoney_unit(String money_unit) {
        this.money_unit = money_unit;
    }
}
