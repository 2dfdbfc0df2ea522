/*
 * Holds the parsed detail of a single record from a JSON response. Gson fills the top-level data
 * object, which carries the record's own fields plus two nested objects for agent details and
 * house details. Every accessor reads or writes its field directly, with no formatting, checks or
 * copies, so values reach callers exactly as the response sent them. Missing keys leave object,
 * String and Long fields null and int fields 0. Unlike ApartmentListBean, the room price here is a
 * String, so no numeric normalisation happens on this path.
 */
package com.landaren.taltavia.bean;

import com.norderen.library.bean.BaseBean;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Extends the same BaseBean as ApartmentListBean, with data as its only mapped field at this
 * level.
 */
public class ApplyDetailBean extends BaseBean {

    /**
     * Null when the response lacks data, so a chained read such as
     * getData().getHouseInfo().getRoomPrice() needs a null check at each level.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Different from ApartmentListBean.DataBean despite the same simple name, so imports must pick
     * the correct outer class.
     */
    public static class DataBean implements Serializable {

        @SerializedName("agentInfo")
        private AgentInfoBean agentInfo;
        @SerializedName("applyCode")
        private String applyCode;
        /**
         * applyStatus and applyStatusText arrive as separate keys and are not kept in step here.
         * Setting one leaves the other unchanged.
         */
        @SerializedName("applyStatus")
        private int applyStatus;
        @SerializedName("applyStatusText")
        private String applyStatusText;
        /**
         * Each of the city and country pairs (an int id plus display text) is stored as two
         * independent fields. A missing id reads as 0 even when the text is present.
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
         * createTime is a nullable Long kept apart from createTimeText. Unboxing it into a long
         * when absent throws NullPointerException, and nothing here derives the text from it.
         */
        @SerializedName("createTime")
        private Long createTime;
        @SerializedName("createTimeText")
        private String createTimeText;
        @SerializedName("customerName")
        private String customerName;
        @SerializedName("houseInfo")
        private HouseInfoBean houseInfo;
        @SerializedName("id")
        private int id;
        /**
         * Mapped from this level of the response, separately from HouseInfoBean's liveTime.
         * Nothing in this class keeps the two in step.
         */
        @SerializedName("liveTime")
        private String liveTime;
        /**
         * mobile and mobilePrefix are stored apart, and no method in this class joins them.
         * mobilePrefixId is a third, numeric key that reads 0 when absent.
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
         * sex and type are raw integers with no range check. A missing key reads as 0, which
         * cannot be told apart from an explicit 0.
         */
        @SerializedName("sex")
        private int sex;
        @SerializedName("type")
        private int type;

        /**
         * Returns the nested object itself, so setters called on it change this record. It is null
         * when agentInfo is absent.
         */
        public AgentInfoBean getAgentInfo() {
            return agentInfo;
        }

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

        public Long getCreateTime() {
            return createTime;
        }

        public String getCreateTimeText() {
            return createTimeText;
        }

        public String getCustomerName() {
            return customerName;
        }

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

        public int getSex() {
            return sex;
        }

        public int getType() {
            return type;
        }

        public void setAgentInfo(AgentInfoBean agentInfo) {
            this.agentInfo = agentInfo;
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

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Each field is a plain string passed through unchanged and can be null independently of
         * the others. Nothing checks the format of email, mobile or agentUrl.
         */
        public static class AgentInfoBean implements Serializable {

            @SerializedName("agentAvatar")
            private String agentAvatar;
            @SerializedName("agentIntro")
            private String agentIntro;
            @SerializedName("agentName")
            private String agentName;
            @SerializedName("agentUrl")
            private String agentUrl;
            @SerializedName("email")
            private String email;
            @SerializedName("mobile")
            private String mobile;
            @SerializedName("wechatId")
            private String wechatId;

            public String getAgentAvatar() {
                return agentAvatar;
            }

            public String getAgentIntro() {
                return agentIntro;
            }

            public String getAgentName() {
                return agentName;
            }

            public String getAgentUrl() {
                return agentUrl;
            }

            public String getEmail() {
                return email;
            }

            public String getMobile() {
                return mobile;
            }

            public String getWechatId() {
                return wechatId;
            }

            public void setAgentAvatar(String agentAvatar) {
                this.agentAvatar = agentAvatar;
            }

            public void setAgentIntro(String agentIntro) {
                this.agentIntro = agentIntro;
            }

            public void setAgentName(String agentName) {
                this.agentName = agentName;
            }

            public void setAgentUrl(String agentUrl) {
                this.agentUrl = agentUrl;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setWechatId(String wechatId) {
                this.wechatId = wechatId;
            }
        }

        /**
         * roomPrice is a String here, unlike RentBean's BigDecimal price, so no trailing-zero
         * stripping happens. moneySymbol and rentTimeUnit are likewise separate strings that a
         * caller combines for display.
         */
        public static class HouseInfoBean implements Serializable {

            @SerializedName("coverImg")
            private String coverImg;
            @SerializedName("houseAddress")
            private String houseAddress;
            /**
             * houseId, roomId and roomAttrId are ints, so an absent key reads as 0 rather than
             * null.
             */
            @SerializedName("houseId")
            private int houseId;
            @SerializedName("houseName")
            private String houseName;
            @SerializedName("liveTime")
            private String liveTime;
            @SerializedName("moneySymbol")
            private String moneySymbol;
            @SerializedName("rentHouseType")
            private int rentHouseType;
            /**
             * rentNum is an int that reads 0 for a missing key. Nothing here pairs it with
             * rentTimeUnit or checks that it is positive.
             */
            @SerializedName("rentNum")
            private int rentNum;
            @SerializedName("rentTimeUnit")
            private String rentTimeUnit;
            @SerializedName("roomAttrId")
            private int roomAttrId;
            @SerializedName("roomId")
            private int roomId;
            /**
             * Kept as text even though it holds a price. roomPriceText arrives as a separate key,
             * and neither is derived from the other here.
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
}
