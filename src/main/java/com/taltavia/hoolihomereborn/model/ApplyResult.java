/*
 * Holds one application record as a mutable bean with no logic of its own: each getter returns
 * exactly what the matching setter stored, and fields never set stay null, or 0 for the int and
 * long ones. Agent and house details sit in two nested static classes, reached through agentInfo
 * and houseInfo. Raw values and their display text are kept side by side, such as applyStatus with
 * applyStatusText and createTime with createTimeText. Nothing in the class keeps each pair in
 * step, so whoever fills the bean must set both.
 */
package com.taltavia.hoolihomereborn.model;

public class ApplyResult {


    /**
     * Null until setAgentInfo is called; callers reading agent details must check for that, since
     * the getter does no lazy creation.
     */
    private AgentInfoBean agentInfo;
    private String applyStatusDesc;
    private String cityId;
    private String applyStatusText;
    private String firstName;
    /**
     * A primitive long, so an unset value reads as 0 rather than null; the class never derives
     * createTimeText from it.
     */
    private long createTime;
    private HouseInfoBean houseInfo;
    private String lastName;
    /**
     * Stored on its own; nothing here joins firstName and lastName into it or checks that they
     * agree.
     */
    private String name;
    private String liveTime;
    private String id;
    private String applyCode;
    private String cityText;
    private String createTimeText;
    /**
     * Defaults to 0 when never set, so 0 cannot be told apart from a missing status by this field
     * alone; applyStatusText and applyStatusDesc are separate strings not computed from it.
     */
    private int applyStatus;
    /**
     * This class has its own mobile and wechatId, separate from the ones on AgentInfoBean; setting
     * one pair does not touch the other.
     */
    private String mobile;
    private String email;
    private String wechatId;
    private String extremarks;

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public AgentInfoBean getAgentInfo() {
        return agentInfo;
    }

    public void setAgentInfo(AgentInfoBean agentInfo) {
        this.agentInfo = agentInfo;
    }


    public String getApplyStatusDesc() {
        return applyStatusDesc;
    }

    public void setApplyStatusDesc(String applyStatusDesc) {
        this.applyStatusDesc = applyStatusDesc;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getApplyStatusText() {
        return applyStatusText;
    }

    public void setApplyStatusText(String applyStatusText) {
        this.applyStatusText = applyStatusText;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public HouseInfoBean getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(HouseInfoBean houseInfo) {
        this.houseInfo = houseInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplyCode() {
        return applyCode;
    }

    public void setApplyCode(String applyCode) {
        this.applyCode = applyCode;
    }

    public String getCityText() {
        return cityText;
    }

    public void setCityText(String cityText) {
        this.cityText = cityText;
    }

    public String getCreateTimeText() {
        return createTimeText;
    }

    public void setCreateTimeText(String createTimeText) {
        this.createTimeText = createTimeText;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public String getExtremarks() {
        return extremarks;
    }

    public void setExtremarks(String extremarks) {
        this.extremarks = extremarks;
    }

    /**
     * Nested house details; roomPrice and roomPriceText are independent strings, so the price is
     * never formatted here and any numeric use needs parsing by the caller.
     */
    public static class HouseInfoBean {

        private String houseName;
        private String imgUrl;
        private String roomPrice;
        private String rentTimeUnit;
        private String moneySymbol;
        private String roomPriceText;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getRoomPrice() {
            return roomPrice;
        }

        public void setRoomPrice(String roomPrice) {
            this.roomPrice = roomPrice;
        }

        public String getRentTimeUnit() {
            return rentTimeUnit;
        }

        public void setRentTimeUnit(String rentTimeUnit) {
            this.rentTimeUnit = rentTimeUnit;
        }

        public String getRoomPriceText() {
            return roomPriceText;
        }

        public void setRoomPriceText(String roomPriceText) {
            this.roomPriceText = roomPriceText;
        }

        public String getMoneySymbol() {
            return moneySymbol;
        }

        public void setMoneySymbol(String moneySymbol) {
            this.moneySymbol = moneySymbol;
        }
    }

    /**
     * Its own type, separate from OrderResult.AgentInfoBean even though the fields match, so an
     * instance of one cannot be passed where the other is expected without copying field by field.
     */
    public static class AgentInfoBean {


        private String agentAvatar;
        /**
         * The only non-String field in this nested class; unset, it reads as 0.
         */
        private int agentId;
        private String mobile;
        private String agentName;
        private String wechatId;
        private String agentIntro;
        private String agentUrl;

        public String getAgentAvatar() {
            return agentAvatar;
        }

        public void setAgentAvatar(String agentAvatar) {
            this.agentAvatar = agentAvatar;
        }

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getWechatId() {
            return wechatId;
        }

        public void setWechatId(String wechatId) {
            this.wechatId = wechatId;
        }

        public String getAgentIntro() {
            return agentIntro;
        }

        public void setAgentIntro(String agentIntro) {
            this.agentIntro = agentIntro;
        }

        public String getAgentUrl() {
            return agentUrl;
        }

        public void setAgentUrl(String agentUrl) {
            this.agentUrl = agentUrl;
        }
    }
}
