/*
 * Carries one apartment entry for the home page's housing drawer as plain fields with a getter and
 * setter each; it does no parsing, formatting or checking of its own.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页模块：房源抽屉中的一个公寓
 */
public class MainHousingApartmentBean implements Serializable {
    private String name;
    private String address;
    private String img_url;
    /**
     * hot_sign stays null when never set, so iterate it only after a null check; Java
     * serialization of the bean also needs the list's own class to be Serializable.
     */
    private List<String> hot_sign;
    /**
     * The minimum price is kept as text, so any numeric comparison needs parsing first; money_unit
     * and money_unit_text are separate fields, and neither is applied to the price here.
     */
    private String min_sale_price;
    private String money_unit;
    private String money_unit_text;
    private String jumpUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public List<String> getHot_sign() {
        return hot_sign;
    }

    public void setHot_sign(List<String> hot_sign) {
        this.hot_sign = hot_sign;
    }

    public String getMin_sale_price() {
        return min_sale_price;
    }

    public void setMin_sale_price(String min_sale_price) {
        this.min_sale_price = min_sale_price;
    }

    public String getMoney_unit() {
        return money_unit;
    }

    public void setMoney_unit(String money_unit) {
        this.money_unit = money_unit;
    }

    public String getMoney_unit_text() {
        return money_unit_text;
    }

    public void setMoney_unit_text(String money_unit_text) {
        this.money_unit_text = money_unit_text;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
