/*
 * Plain holder for one entry's strings and a list of strings, with one getter and one setter per
 * field and no logic between them. It neither extends BaseBean nor implements Parcelable, so it
 * inherits no state and cannot be put into a Parcel as it stands. Every getter returns the stored
 * value unchanged, so any field may be null, unlike the normalizing getters in AuthInfoBean.
 */
package com.landaren.taltavia.bean;

import java.util.List;

public class MainHousingBuyBean {

    private String id;
    private String name;
    private String subtitle;
    /**
     * min_cn_price, min_ot_price, min_room_num and rent_income each have a matching _text field.
     * The pairs are stored independently, and nothing here keeps one in step with the other, so a
     * caller that sets one must also set its partner.
     */
    private String min_cn_price;
    private String min_ot_price;
    private String img_url;
    private String min_room_num;
    private String min_room_num_text;
    private String min_cn_price_text;
    private String min_ot_price_text;
    private String rent_income;
    private String rent_income_text;
    /**
     * jumpUrl is the only camel-case field; it is held as given, with no URL checking.
     */
    private String jumpUrl;
    /**
     * money_unit and money_unit_text form another independent pair with no link between them.
     */
    private String money_unit;
    private String money_unit_text;
    /**
     * The setter stores the caller's list itself, and the getter returns that same list, so
     * changes made through either reference show up here. The field is null until set.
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

    public String getMin_cn_price() {
        return min_cn_price;
    }

    public void setMin_cn_price(String min_cn_price) {
        this.min_cn_price = min_cn_price;
    }

    public String getMin_ot_price() {
        return min_ot_price;
    }

    public void setMin_ot_price(String min_ot_price) {
        this.min_ot_price = min_ot_price;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getMin_room_num() {
        return min_room_num;
    }

    public void setMin_room_num(String min_room_num) {
        this.min_room_num = min_room_num;
    }

    public String getMin_room_num_text() {
        return min_room_num_text;
    }

    public void setMin_room_num_text(String min_room_num_text) {
        this.min_room_num_text = min_room_num_text;
    }

    public String getMin_cn_price_text() {
        return min_cn_price_text;
    }

    public void setMin_cn_price_text(String min_cn_price_text) {
        this.min_cn_price_text = min_cn_price_text;
    }

    public String getMin_ot_price_text() {
        return min_ot_price_text;
    }

    public void setMin_ot_price_text(String min_ot_price_text) {
        this.min_ot_price_text = min_ot_price_text;
    }

    public String getRent_income() {
        return rent_income;
    }

    public void setRent_income(String rent_income) {
        this.rent_income = rent_income;
    }

    public String getRent_income_text() {
        return rent_income_text;
    }

    public void setRent_income_text(String rent_income_text) {
        this.rent_income_text = rent_income_text;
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
