/*
 * Holds the decoded reply of a reservation (预约) list request for Gson. The reply's "data" key maps
 * to DataBean, which holds one page of ListBean rows and a PagesBean with the paging numbers. Each
 * ListBean nests a HouseInfoBean for the house and room, and a RentInfoBean with a school id and
 * name. Every field is bound by an explicit @SerializedName key, so renaming a Java field keeps
 * the JSON mapping as long as the annotation is left unchanged. The classes hold no logic: getters
 * and setters only read and write fields, so any checks on the values are up to callers.
 */
package com.landaren.taltavia.bean;

import com.norderen.library.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 预约列表实体类
 */
public class ApplyListBean extends BaseBean {

    /**
     * Stays null when the reply has no "data" object, so callers of getData() must check it before
     * reaching the list or the pages.
     */
    @SerializedName("data")
    private DataBean data;

    /**
     * Returns the held object itself, so changes made to it through its setters are seen by every
     * holder of this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Java serialization of a DataBean works only because ListBean and PagesBean also implement
     * Serializable; a member type without it would make writeObject throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * Rows arrive in the order of the JSON array. The field is null if "list" is missing, and
         * an empty array gives an empty list rather than null.
         */
        @SerializedName("list")
        private List<ListBean> list;
        /**
         * Paging numbers for the rows in list; null when the reply has no "pages" object.
         */
        @SerializedName("pages")
        private PagesBean pages;


        /**
         * Returns the field directly, not a copy, so adding or removing rows through it changes
         * this DataBean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public PagesBean getPages() {
            return pages;
        }

        /**
         * Replaces the whole row list; null is accepted, and getList() then returns null.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPages(PagesBean pages) {
            this.pages = pages;
        }

        /**
         * Each field named in SerializedName matches the Java field name. Serializing this row also
         * serializes HouseInfoBean and RentInfoBean, so those must stay Serializable too.
         */
        public static class ListBean implements Serializable{
            @SerializedName("applyCode")
            private String applyCode;
            /**
             * The numeric status and its display text arrive under separate keys. Nothing here
             * keeps them in step, so setting one leaves the other unchanged.
             */
            @SerializedName("applyStatus")
            private int applyStatus;
            @SerializedName("applyStatusText")
            private String applyStatusText;
            /**
             * City and country each come as an int id plus a text label. Because the ids are
             * primitive ints, a missing id reads back as 0, not null.
             */
            @SerializedName("cityId")
            private int cityId;
            @SerializedName("cityText")
            private String cityText;
            @SerializedName("countryId")
            private int countryId;
            @SerializedName("countryText")
            private String countryText;
            /**
             * This is a boxed Long, unlike the int fields, so a missing "createTime" leaves null
             * here. createTimeText is a separate preformatted key and is not derived from this
             * value.
             */
            @SerializedName("createTime")
            private Long createTime;
            @SerializedName("createTimeText")
            private String createTimeText;
            @SerializedName("customerName")
            private String customerName;
            /**
             * Nested house object; null when the reply omits "houseInfo".
             */
            @SerializedName("houseInfo")
            private HouseInfoBean houseInfo;
            @SerializedName("id")
            private int id;
            /**
             * This is the row's top-level "liveTime". HouseInfoBean has its own "liveTime" key,
             * and Gson fills the two independently from different levels of the JSON.
             */
            @SerializedName("liveTime")
            private String liveTime;
            /**
             * The phone number is split over mobile, mobilePrefix and mobilePrefixId. Nothing here
             * joins these parts, so a caller that needs a full number must combine them itself.
             */
            @SerializedName("mobile")
            private String mobile;
            @SerializedName("mobilePrefix")
            private String mobilePrefix;
            @SerializedName("mobilePrefixId")
            private int mobilePrefixId;
            @SerializedName("remarkText")
            private String remarkText;
            /**
             * Nested school object; null when "rentInfo" is absent.
             */
            @SerializedName("rentInfo")
            private RentInfoBean rentInfo;
            /**
             * sex and type are raw ints exactly as sent; this class defines no constants or labels
             * for their values.
             */
            @SerializedName("sex")
            private int sex;
            @SerializedName("type")
            private int type;

            public String getApplyCode() {
                return applyCode;
            }

            public int getApplyStatus() {
                return applyStatus;
            }

            public String getApplyStatusText() {
                return applyStatusText;
            }

            public int getCityId() {
                return cityId;
            }

            public String getCityText() {
                return cityText;
            }

            public int getCountryId() {
                return countryId;
            }

            public String getCountryText() {
                return countryText;
            }

            /**
             * May return null (see createTime). Unboxing the result into a long then throws
             * NullPointerException.
             */
            public Long getCreateTime() {
                return createTime;
            }

            public String getCreateTimeText() {
                return createTimeText;
            }

            public String getCustomerName() {
                return customerName;
            }

            /**
             * Returns the nested object itself, so calling its setters changes this row's house
             * data.
             */
            public HouseInfoBean getHouseInfo() {
                return houseInfo;
            }

            public int getId() {
                return id;
            }

            public String getLiveTime() {
                return liveTime;
            }

            public String getMobile() {
                return mobile;
            }

            public String getMobilePrefix() {
                return mobilePrefix;
            }

            public int getMobilePrefixId() {
                return mobilePrefixId;
            }

            public String getRemarkText() {
                return remarkText;
            }

            /**
             * May be null. Like getHouseInfo(), it returns the nested object itself rather than a
             * copy.
             */
            public RentInfoBean getRentInfo() {
                return rentInfo;
            }

            public int getSex() {
                return sex;
            }

            public int getType() {
                return type;
            }

            public void setApplyCode(String applyCode) {
                this.applyCode = applyCode;
            }

            public void setApplyStatus(int applyStatus) {
                this.applyStatus = applyStatus;
            }

            public void setApplyStatusText(String applyStatusText) {
                this.applyStatusText = applyStatusText;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public void setCityText(String cityText) {
                this.cityText = cityText;
            }

            public void setCountryId(int countryId) {
                this.countryId = countryId;
            }

            public void setCountryText(String countryText) {
                this.countryText = countryText;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }

            public void setCreateTimeText(String createTimeText) {
                this.createTimeText = createTimeText;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            /**
             * Replaces only the nested object. The new object's liveTime is not copied into this
             * row's own liveTime.
             */
            public void setHouseInfo(HouseInfoBean houseInfo) {
                this.houseInfo = houseInfo;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLiveTime(String liveTime) {
                this.liveTime = liveTime;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setMobilePrefix(String mobilePrefix) {
                this.mobilePrefix = mobilePrefix;
            }

            public void setMobilePrefixId(int mobilePrefixId) {
                this.mobilePrefixId = mobilePrefixId;
            }

            public void setRemarkText(String remarkText) {
                this.remarkText = remarkText;
            }

            public void setRentInfo(RentInfoBean rentInfo) {
                this.rentInfo = rentInfo;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Holds the "rentInfo" object: a school id, which reads 0 when absent, and a school
             * name, which reads null when absent.
             */
            public static class RentInfoBean implements Serializable{
                @SerializedName("schoolId")
                private int schoolId;
                @SerializedName("schoolName")
                private String schoolName;

                public int getSchoolId() {
                    return schoolId;
                }

                public String getSchoolName() {
                    return schoolName;
                }

                public void setSchoolId(int schoolId) {
                    this.schoolId = schoolId;
                }

                public void setSchoolName(String schoolName) {
                    this.schoolName = schoolName;
                }
            }

            /**
             * Describes the row's house and room under "houseInfo". Price, currency symbol and
             * rent time unit arrive as separate keys, so a caller builds any combined display
             * string from them.
             */
            public static class HouseInfoBean implements Serializable{
                @SerializedName("coverImg")
                private String coverImg;
                @SerializedName("houseAddress")
                private String houseAddress;
                @SerializedName("houseId")
                private int houseId;
                @SerializedName("houseName")
                private String houseName;
                /**
                 * Filled from the nested object's own key, independently of ListBean.liveTime.
                 */
                @SerializedName("liveTime")
                private String liveTime;
                @SerializedName("moneySymbol")
                private String moneySymbol;
                /**
                 * rentHouseType, rentNum, roomAttrId and roomId are primitive ints, so an absent
                 * key reads as 0 and cannot be told apart from a sent 0.
                 */
                @SerializedName("rentHouseType")
                private int rentHouseType;
                @SerializedName("rentNum")
                private int rentNum;
                @SerializedName("rentTimeUnit")
                private String rentTimeUnit;
                @SerializedName("roomAttrId")
                private int roomAttrId;
                @SerializedName("roomId")
                private int roomId;
                /**
                 * The price is kept as a String and nothing here parses it, so a caller needing
                 * sums or comparisons must convert it. roomPriceText is a separate key, not
                 * derived from roomPrice.
                 */
                @SerializedName("roomPrice")
                private String roomPrice;
                @SerializedName("roomPriceText")
                private String roomPriceText;

                public String getCoverImg() {
                    return coverImg;
                }

                public String getHouseAddress() {
                    return houseAddress;
                }

                public int getHouseId() {
                    return houseId;
                }

                public String getHouseName() {
                    return houseName;
                }

                public String getLiveTime() {
                    return liveTime;
                }

                public String getMoneySymbol() {
                    return moneySymbol;
                }

                public int getRentHouseType() {
                    return rentHouseType;
                }

                public int getRentNum() {
                    return rentNum;
                }

                public String getRentTimeUnit() {
                    return rentTimeUnit;
                }

                public int getRoomAttrId() {
                    return roomAttrId;
                }

                public int getRoomId() {
                    return roomId;
                }

                public String getRoomPrice() {
                    return roomPrice;
                }

                public String getRoomPriceText() {
                    return roomPriceText;
                }

                public void setCoverImg(String coverImg) {
                    this.coverImg = coverImg;
                }

                public void setHouseAddress(String houseAddress) {
                    this.houseAddress = houseAddress;
                }

                public void setHouseId(int houseId) {
                    this.houseId = houseId;
                }

                public void setHouseName(String houseName) {
                    this.houseName = houseName;
                }

                public void setLiveTime(String liveTime) {
                    this.liveTime = liveTime;
                }

                public void setMoneySymbol(String moneySymbol) {
                    this.moneySymbol = moneySymbol;
                }

                public void setRentHouseType(int rentHouseType) {
                    this.rentHouseType = rentHouseType;
                }

                public void setRentNum(int rentNum) {
                    this.rentNum = rentNum;
                }

                public void setRentTimeUnit(String rentTimeUnit) {
                    this.rentTimeUnit = rentTimeUnit;
                }

                public void setRoomAttrId(int roomAttrId) {
                    this.roomAttrId = roomAttrId;
                }

                public void setRoomId(int roomId) {
                    this.roomId = roomId;
                }

                public void setRoomPrice(String roomPrice) {
                    this.roomPrice = roomPrice;
                }

                public void setRoomPriceText(String roomPriceText) {
                    this.roomPriceText = roomPriceText;
                }
            }
        }

        /**
         * All three numbers are primitive ints that read 0 when absent. A caller dividing
         * totalCount by defaultPageSize must guard against 0, because int division by zero throws
         * ArithmeticException; for example, 45 and 10 rounded up give 5 pages.
         */
        public static class PagesBean implements Serializable{
            @SerializedName("defaultPageSize")
            private int defaultPageSize;
            /**
             * Holds whatever the reply sends; this class does not fix whether counting starts at 0
             * or 1.
             */
            @SerializedName("page")
            private int page;
            @SerializedName("totalCount")
            private int totalCount;

            public int getDefaultPageSize() {
                return defaultPageSize;
            }

            public int getPage() {
                return page;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setDefaultPageSize(int defaultPageSize) {
                this.defaultPageSize = defaultPageSize;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }
        }
    }
}
