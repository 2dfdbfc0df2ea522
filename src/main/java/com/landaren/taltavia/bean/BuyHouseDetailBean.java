/*
 * Holds the full detail of one house-buying project under the inherited code and msg. DataBean
 * groups the project info, its room entries, recommended projects and nearby schools, and each of
 * these is null until set. InfoBean carries the listing text, coordinates, media links, tags,
 * facilities and payment texts, all as strings or lists. Rooms and recommendations carry cn_ and
 * ot_ price fields, each beside a display text.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购房详情
 */
public class BuyHouseDetailBean extends BaseBean {
    /**
     * Null until set, so check checkSuccess() and then getData() before reading info or the lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * info is a single object while the other three are lists; check info for null before
         * reading any of its fields, and check each list on its own.
         */
        private InfoBean info;
        /**
         * Null until set; a null list and an empty one both leave no rows, so guard against both.
         */
        private List<RoomsBean> rooms;
        /**
         * Recommended entries hold only id, name, image, ot_ price and last-year price, not a full
         * InfoBean.
         */
        private List<RecommendBean> recommend;
        /**
         * Null until set; each entry has only a name and a distance.
         */
        private List<SchoolBean> school;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<RoomsBean> getRooms() {
            return rooms;
        }

        public void setRooms(List<RoomsBean> rooms) {
            this.rooms = rooms;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<RecommendBean> recommend) {
            this.recommend = recommend;
        }

        public List<SchoolBean> getSchool() {
            return school;
        }

        public void setSchool(List<SchoolBean> school) {
            this.school = school;
        }

        /**
         * Mixes raw values and display texts. None of its getters derives one value from another,
         * and every field is null until set.
         */
        public static class InfoBean implements Serializable {
            private String id;
            private String name;
            /**
             * type and country_id are strings with no constants here, so compare them as text.
             */
            private String type;
            private String country_id;
            private String address;
            /**
             * introduce and feature are free text from the reply, stored without trimming or
             * length limits.
             */
            private String introduce;
            private String feature;
            /**
             * lat and lng are strings here but doubles in BuyHouseBean.ListBean.
             * Double.parseDouble throws on null or an empty string, so guard both before using
             * them as numbers.
             */
            private String lat;
            private String lng;
            /**
             * A String here, while the list bean holds is_collect as an int. Compare it with
             * equals, since == on strings compares references.
             */
            private String is_collect;
            private String video_url;
            /**
             * project_h5_url and video_url are plain link strings from the reply, and nothing here
             * checks that they are set.
             */
            private String project_h5_url;
            /**
             * An object with a small field here, whereas RoomsBean and RecommendBean keep img_url
             * as a plain string, so the same key has two shapes.
             */
            private ImgUrlBean img_url;
            /**
             * Declared as ArrayList rather than List, so it can go straight into calls that need
             * one, such as Bundle.putStringArrayList or Intent.putStringArrayListExtra.
             */
            private ArrayList<String> pics_url;
            private List<String> house_special_sign;
            private List<FacilitiesBean> facilities;
            /**
             * money_unit_text and total_price_text are display strings from the reply; no price is
             * recomputed here.
             */
            private String money_unit_text;
            private String total_price_text;
            /**
             * down_payment and down_payment_price sit side by side with no rule linking them, and
             * month_payment is separate again, so none of the three is derived from another in
             * this class.
             */
            private String down_payment;
            private String down_payment_price;
            private String month_payment;
            private String last_year_price;
            private String rent_income;
            /**
             * right_years and right_years_type are two separate strings, and nothing here joins
             * them.
             */
            private String right_years;
            private String right_years_type;
            /**
             * One string for the whole project, while each RoomsBean has its own room_num.
             */
            private String room_num;
            /**
             * A date kept as an unparsed string; no date type or format is applied here.
             */
            private String handover_date;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCountry_id() {
                return country_id;
            }

            public void setCountry_id(String country_id) {
                this.country_id = country_id;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getFeature() {
                return feature;
            }

            public void setFeature(String feature) {
                this.feature = feature;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(String is_collect) {
                this.is_collect = is_collect;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getProject_h5_url() {
                return project_h5_url;
            }

            public void setProject_h5_url(String project_h5_url) {
                this.project_h5_url = project_h5_url;
            }

            public ImgUrlBean getImg_url() {
                return img_url;
            }

            public void setImg_url(ImgUrlBean img_url) {
                this.img_url = img_url;
            }

            public ArrayList<String> getPics_url() {
                return pics_url;
            }

            public void setPics_url(ArrayList<String> pics_url) {
                this.pics_url = pics_url;
            }

            public List<String> getHouse_special_sign() {
                return house_special_sign;
            }

            public void setHouse_special_sign(List<String> house_special_sign) {
                this.house_special_sign = house_special_sign;
            }

            public List<FacilitiesBean> getFacilities() {
                return facilities;
            }

            public void setFacilities(List<FacilitiesBean> facilities) {
                this.facilities = facilities;
            }

            public String getMoney_unit_text() {
                return money_unit_text;
            }

            public void setMoney_unit_text(String money_unit_text) {
                this.money_unit_text = money_unit_text;
            }

            public String getTotal_price_text() {
                return total_price_text;
            }

            public void setTotal_price_text(String total_price_text) {
                this.total_price_text = total_price_text;
            }

            public String getDown_payment() {
                return down_payment;
            }

            public void setDown_payment(String down_payment) {
                this.down_payment = down_payment;
            }

            public String getDown_payment_price() {
                return down_payment_price;
            }

            public void setDown_payment_price(String down_payment_price) {
                this.down_payment_price = down_payment_price;
            }

            public String getMonth_payment() {
                return month_payment;
            }

            public void setMonth_payment(String month_payment) {
                this.month_payment = month_payment;
            }

            public String getLast_year_price() {
                return last_year_price;
            }

            public void setLast_year_price(String last_year_price) {
                this.last_year_price = last_year_price;
            }

            public String getRent_income() {
                return rent_income;
            }

            public void setRent_income(String rent_income) {
                this.rent_income = rent_income;
            }

            public String getRight_years() {
                return right_years;
            }

            public void setRight_years(String right_years) {
                this.right_years = right_years;
            }

            public String getRight_years_type() {
                return right_years_type;
            }

            public void setRight_years_type(String right_years_type) {
                this.right_years_type = right_years_type;
            }

            public String getRoom_num() {
                return room_num;
            }

            public void setRoom_num(String room_num) {
                this.room_num = room_num;
            }

            public String getHandover_date() {
                return handover_date;
            }

            public void setHandover_date(String handover_date) {
                this.handover_date = handover_date;
            }

            /**
             * img_url may be null, and so may small, so check both before loading an image.
             */
            public static class ImgUrlBean implements Serializable {
                private String small;

                public String getSmall() {
                    return small;
                }

                public void setSmall(String small) {
                    this.small = small;
                }
            }
        }

        /**
         * Each element of rooms; every field is a string, so no arithmetic happens on room data
         * here.
         */
        public static class RoomsBean implements Serializable {
            private String img_url;
            /**
             * Room count, bath count and area are strings, so sorting or filtering rooms by size
             * needs parsing first.
             */
            private String room_num;
            private String bath_num;
            private String m_area;
            /**
             * cn_price and ot_price each have a matching _text field; the raw and text values are
             * separate strings with no link kept between them.
             */
            private String cn_price;
            private String cn_price_text;
            private String ot_price;
            private String ot_price_text;
            /**
             * down_payment and down_payment_text pair the same way as the prices, while InfoBean
             * pairs down_payment with down_payment_price instead.
             */
            private String down_payment;
            private String down_payment_text;

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getRoom_num() {
                return room_num;
            }

            public void setRoom_num(String room_num) {
                this.room_num = room_num;
            }

            public String getBath_num() {
                return bath_num;
            }

            public void setBath_num(String bath_num) {
                this.bath_num = bath_num;
            }

            public String getM_area() {
                return m_area;
            }

            public void setM_area(String m_area) {
                this.m_area = m_area;
            }

            public String getCn_price() {
                return cn_price;
            }

            public void setCn_price(String cn_price) {
                this.cn_price = cn_price;
            }

            public String getCn_price_text() {
                return cn_price_text;
            }

            public void setCn_price_text(String cn_price_text) {
                this.cn_price_text = cn_price_text;
            }

            public String getOt_price() {
                return ot_price;
            }

            public void setOt_price(String ot_price) {
                this.ot_price = ot_price;
            }

            public String getOt_price_text() {
                return ot_price_text;
            }

            public void setOt_price_text(String ot_price_text) {
                this.ot_price_text = ot_price_text;
            }

            public String getDown_payment() {
                return down_payment;
            }

            public void setDown_payment(String down_payment) {
                this.down_payment = down_payment;
            }

            public String getDown_payment_text() {
                return down_payment_text;
            }

            public void setDown_payment_text(String down_payment_text) {
                this.down_payment_text = down_payment_text;
            }
        }

        /**
         * A short summary of another project with only id, name, image, ot_ price and last-year
         * price; unlike RoomsBean, it has no cn_ price.
         */
        public static class RecommendBean implements Serializable {
            private String id;
            private String name;
            private String img_url;
            private String ot_price;
            private String ot_price_text;
            /**
             * Unlike the prices, last_year_price has no text partner in this class.
             */
            private String last_year_price;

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

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getOt_price() {
                return ot_price;
            }

            public void setOt_price(String ot_price) {
                this.ot_price = ot_price;
            }

            public String getOt_price_text() {
                return ot_price_text;
            }

            public void setOt_price_text(String ot_price_text) {
                this.ot_price_text = ot_price_text;
            }

            public String getLast_year_price() {
                return last_year_price;
            }

            public void setLast_year_price(String last_year_price) {
                this.last_year_price = last_year_price;
            }
        }

        /**
         * A school name and a distance string; the distance has no unit or numeric type here, so
         * it can only be shown as given.
         */
        public static class SchoolBean implements Serializable {
            private String name;
            private String distance;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }
        }
    }
}
