package com.landaren.taltavia.bean;

import com.norderen.library.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

import y0.c_2;

/**
 * 预约列表实体类
 */
public class ApplyListBean extends BaseBean {

    /**
     * Null until set, as there is no initializer. Callers must check it before reading the list or
     * paging info.
     */
    @c_2("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so an instance holds no hidden reference to the outer bean and can be
     * serialized alone. No serialVersionUID is declared, so the JVM derives one from the fields,
     * and adding or removing a field stops older serialized copies from being read back.
     */
    public static class DataBean implements Serializable {
        /**
         * Null, not empty, until set. Check for null before iterating.
         */
        @c_2("list")
        private List<ListBean> list;
        /**
         * Separate from the list. A caller that needs paging must read this object as well as the
         * rows.
         */
        @c_2("pages")
        private PagesBean pages;


        public List<ListBean> getList() {
            return list;
        }

        public PagesBean getPages() {
            return pages;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPages(PagesBean pages) {
            this.pages = pages;
        }

        /**
         * Each field named in c_2 matches the Java field name. Serializing this row also
         * serializes HouseInfoBean and RentInfoBean, so those must stay Serializable too.
         */
        public static class ListBean implements Serializable{
            @c_2("applyCode")
            private String applyCode;
            /**
             * A primitive, so it reads 0 when never set; 0 cannot be told apart from a real status
             * 0. The display text is kept in its own field.
             */
            @c_2("applyStatus")
            private int applyStatus;
            @c_2("applyStatusText")
            private String applyStatusText;
            /**
             * cityId and countryId are primitive ints that default to 0. The matching text fields
             * are separate strings that are never derived from them here.
             */
            @c_2("cityId")
            private int cityId;
            @c_2("cityText")
            private String cityText;
            @c_2("countryId")
            private int countryId;
            @c_2("countryText")
            private String countryText;
            /**
             * Boxed Long so an unset time stays null. createTimeText is independent and is not
             * computed from this value.
             */
            @c_2("createTime")
            private Long createTime;
            @c_2("createTimeText")
            private String createTimeText;
            @c_2("customerName")
            private String customerName;
            /**
             * A nested object that is null until set. Guard before reading house fields.
             */
            @c_2("houseInfo")
            private HouseInfoBean houseInfo;
            @c_2("id")
            private int id;
            /**
             * Separate from HouseInfoBean.liveTime. The two are never synchronized, so they can
             * differ.
             */
            @c_2("liveTime")
            private String liveTime;
            @c_2("mobile")
            private String mobile;
            /**
             * The prefix string and mobilePrefixId are stored independently. Setting one does not
             * update the other.
             */
            @c_2("mobilePrefix")
            private String mobilePrefix;
            @c_2("mobilePrefixId")
            private int mobilePrefixId;
            @c_2("remarkText")
            private String remarkText;
            @c_2("rentInfo")
            private RentInfoBean rentInfo;
            @c_2("sex")
            private int sex;
            @c_2("type")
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
             * Returns a boxed Long. Assigning it to a long unboxes it and throws
             * NullPointerException when it is null.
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
             * Only a school id and name. schoolId defaults to 0 when unset.
             */
            public static class RentInfoBean implements Serializable{
                @c_2("schoolId")
                private int schoolId;
                @c_2("schoolName")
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
             * Holds numeric ids as primitive ints, which default to 0, and prices and units as
             * strings.
             */
            public static class HouseInfoBean implements Serializable{
                @c_2("coverImg")
                private String coverImg;
                @c_2("houseAddress")
                private String houseAddress;
                @c_2("houseId")
                private int houseId;
                @c_2("houseName")
                private String houseName;
                @c_2("liveTime")
                private String liveTime;
                @c_2("moneySymbol")
                private String moneySymbol;
                @c_2("rentHouseType")
                private int rentHouseType;
                @c_2("rentNum")
                private int rentNum;
                @c_2("rentTimeUnit")
                private String rentTimeUnit;
                @c_2("roomAttrId")
                private int roomAttrId;
                @c_2("roomId")
                private int roomId;
                /**
                 * Kept as a String, not a number. Arithmetic needs parsing, and roomPriceText is a
                 * separate display value.
                 */
                @c_2("roomPrice")
                private String roomPrice;
                @c_2("roomPriceText")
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
         * Three primitive counters that all default to 0. Any division by defaultPageSize must
         * guard against 0, which would throw ArithmeticException.
         */
        public static class PagesBean implements Serializable{
            @c_2("defaultPageSize")
            private int defaultPageSize;
            @c_2("page")
            private int page;
            @c_2("totalCount")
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
