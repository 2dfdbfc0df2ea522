/*
 * Holds the parsed form of a JSON response describing a listing with an address, coordinates,
 * travel times, facilities and rooms with rent. Gson fills an ApartmentDetailBean whose data field
 * carries one DataBean, which nests the other bean classes. Gson reads and writes the fields
 * themselves by their @SerializedName keys, so getters and setters play no part in parsing. Every
 * getter returns its field as stored, except RentBean.getPrice, which turns its BigDecimal into
 * text. A key missing from the JSON leaves an int field at 0 and any string, boxed number, object
 * or list field null.
 */
package com.landaren.taltavia.bean;

import com.norderen.library.bean.BaseBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level response type; only the data key is mapped here, and anything BaseBean declares is
 * bound by its own fields. Serializable is implemented on DataBean and the nested classes, not on
 * this class in the code shown.
 */
public class ApartmentDetailBean extends BaseBean {

    /**
     * Null when the response has no data key or sends null for it, so a chained
     * getData().getName() needs a null check first.
     */
    @SerializedName("data")
    private DataBean data;

    /**
     * Returns the same DataBean object that is stored, so changes made through it show in this
     * bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null, which puts the bean in the same state as a response without data.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One listing. Java serialization of a DataBean succeeds only while every non-null field value
     * is serializable, which the nested bean types meet by implementing Serializable themselves.
     */
    public static class DataBean implements Serializable {

        @SerializedName("id")
        private int id;
        @SerializedName("coverImg")
        private String coverImg;
        /**
         * Carried as a bare int code; nothing in this file reads its meaning, and an absent key
         * gives 0.
         */
        @SerializedName("coverImgType")
        private int coverImgType;
        /**
         * City and country share the CityBean shape (id, name, enName), so both carry an English
         * name next to the plain one.
         */
        @SerializedName("city")
        private CityBean city;
        @SerializedName("country")
        private CityBean country;
        @SerializedName("name")
        private String name;
        @SerializedName("detailedAddress")
        private String detailedAddress;
        @SerializedName("imgUrl")
        private String imgUrl;
        /**
         * Boxed, so an absent or null coordinate stays null and unboxing it into a double throws
         * NullPointerException; check both before use.
         */
        @SerializedName("lng")
        private Double lng;
        @SerializedName("lat")
        private Double lat;
        /**
         * Stored apart from city and its id; no setter here keeps cityId and city.getId() equal,
         * so each can be set on its own.
         */
        @SerializedName("cityId")
        private int cityId;
        @SerializedName("countryId")
        private int countryId;
        @SerializedName("introduce")
        private String introduce;
        /**
         * Null when the response has no travel block; its distance and durations then cannot be
         * read.
         */
        @SerializedName("travel")
        private TravelBean travel;
        @SerializedName("facilitiesDescribed")
        private String facilitiesDescribed;
        @SerializedName("videoUrl")
        private String videoUrl;
        @SerializedName("geographicalPosition")
        private String geographicalPosition;
        /**
         * Read as text, unlike the int codes elsewhere in this class, so a JSON number here
         * arrives as its string form.
         */
        @SerializedName("favoritesType")
        private String favoritesType;
        /**
         * Each list field is null, not empty, when its key is absent, so loops over them need a
         * null check.
         */
        @SerializedName("promotions")
        private List<PromotionsBean> promotions;
        @SerializedName("label")
        private List<LabelBean> label;
        /**
         * The house and room facility lists share HouseFacilityBean, an icon plus a title.
         */
        @SerializedName("houseFacility")
        private List<HouseFacilityBean> houseFacility;
        @SerializedName("roomFacility")
        private List<HouseFacilityBean> roomFacility;
        /**
         * Rooms keep the order the JSON array gives; nothing here sorts them.
         */
        @SerializedName("roomList")
        private List<RoomListBean> roomList;

        public int getId() {
            return id;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public int getCoverImgType() {
            return coverImgType;
        }

        public CityBean getCity() {
            return city;
        }

        public CityBean getCountry() {
            return country;
        }

        public String getName() {
            return name;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public Double getLng() {
            return lng;
        }

        public Double getLat() {
            return lat;
        }

        public int getCityId() {
            return cityId;
        }

        public int getCountryId() {
            return countryId;
        }

        public String getIntroduce() {
            return introduce;
        }

        public TravelBean getTravel() {
            return travel;
        }

        public String getFacilitiesDescribed() {
            return facilitiesDescribed;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getGeographicalPosition() {
            return geographicalPosition;
        }

        public String getFavoritesType() {
            return favoritesType;
        }

        /**
         * Returns the stored list itself, so adding to or removing from it changes this bean.
         */
        public List<PromotionsBean> getPromotions() {
            return promotions;
        }

        public List<LabelBean> getLabel() {
            return label;
        }

        public List<HouseFacilityBean> getHouseFacility() {
            return houseFacility;
        }

        public List<HouseFacilityBean> getRoomFacility() {
            return roomFacility;
        }

        public List<RoomListBean> getRoomList() {
            return roomList;
        }

        /**
         * Setters only assign; they do no checks and keep no two fields in step.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public void setCoverImgType(int coverImgType) {
            this.coverImgType = coverImgType;
        }

        public void setCity(CityBean city) {
            this.city = city;
        }

        public void setCountry(CityBean country) {
            this.country = country;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * Accepts null, the same as a missing lng key in the JSON.
         */
        public void setLng(Double lng) {
            this.lng = lng;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setTravel(TravelBean travel) {
            this.travel = travel;
        }

        public void setFacilitiesDescribed(String facilitiesDescribed) {
            this.facilitiesDescribed = facilitiesDescribed;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setGeographicalPosition(String geographicalPosition) {
            this.geographicalPosition = geographicalPosition;
        }

        public void setFavoritesType(String favoritesType) {
            this.favoritesType = favoritesType;
        }

        public void setPromotions(List<PromotionsBean> promotions) {
            this.promotions = promotions;
        }

        public void setLabel(List<LabelBean> label) {
            this.label = label;
        }

        public void setHouseFacility(List<HouseFacilityBean> houseFacility) {
            this.houseFacility = houseFacility;
        }

        public void setRoomFacility(List<HouseFacilityBean> roomFacility) {
            this.roomFacility = roomFacility;
        }

        public void setRoomList(List<RoomListBean> roomList) {
            this.roomList = roomList;
        }

        /**
         * Used for both the city and the country field of DataBean.
         */
        public static class CityBean implements Serializable {

            @SerializedName("id")
            private int id;
            @SerializedName("name")
            private String name;
            @SerializedName("enName")
            private String enName;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getEnName() {
                return enName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }
        }

        /**
         * Groups a distance to a school with a set of travel durations.
         */
        public static class TravelBean implements Serializable {

            /**
             * Kept as the text the server sends; nothing here parses it into a number or unit.
             */
            @SerializedName("schoolDistance")
            private String schoolDistance;
            @SerializedName("duration")
            private DurationBean duration;

            public String getSchoolDistance() {
                return schoolDistance;
            }

            public DurationBean getDuration() {
                return duration;
            }

            public void setSchoolDistance(String schoolDistance) {
                this.schoolDistance = schoolDistance;
            }

            public void setDuration(DurationBean duration) {
                this.duration = duration;
            }

            /**
             * Four travel durations, each a string taken as received; a mode the JSON leaves out
             * stays null and the others are unaffected.
             */
            public static class DurationBean implements Serializable {
                /**
                 * 步行.
                 */
                @SerializedName("walk")
                private String walk;
                @SerializedName("ride")
                private String ride;
                /**
                 * 公共交通.
                 */
                @SerializedName("bus")
                private String bus;
                /**
                 * 驾车
                 */
                @SerializedName("drive")
                private String drive;

                public String getWalk() {
                    return walk;
                }

                public String getRide() {
                    return ride;
                }

                public String getBus() {
                    return bus;
                }

                public String getDrive() {
                    return drive;
                }

                public void setWalk(String walk) {
                    this.walk = walk;
                }

                public void setRide(String ride) {
                    this.ride = ride;
                }

                public void setBus(String bus) {
                    this.bus = bus;
                }

                public void setDrive(String drive) {
                    this.drive = drive;
                }
            }
        }

        /**
         * One promotion entry; it has the same keys as LabelBean, but its cancleTime is read as a
         * Long.
         */
        public static class PromotionsBean implements Serializable {

            @SerializedName("id")
            private int id;
            /**
             * Boxed Long, so a missing time gives null rather than 0; unbox only after a null
             * check.
             */
            @SerializedName("createTime")
            private Long createTime;
            @SerializedName("updateTime")
            private Long updateTime;
            @SerializedName("createUserId")
            private int createUserId;
            @SerializedName("updateUserId")
            private int updateUserId;
            /**
             * Carried as a bare int code; nothing in this file interprets it or filters entries by
             * it.
             */
            @SerializedName("deleteFlag")
            private int deleteFlag;
            @SerializedName("title")
            private String title;
            @SerializedName("activityDetail")
            private String activityDetail;
            @SerializedName("type")
            private int type;
            /**
             * Long here, so values beyond int range parse without error, unlike the same key in
             * LabelBean.
             */
            @SerializedName("cancleTime")
            private Long cancleTime;
            @SerializedName("status")
            private int status;
            @SerializedName("labelStyle")
            private int labelStyle;
            @SerializedName("sort")
            private int sort;
            /**
             * English title and detail sit beside title and activityDetail; no method in this
             * class picks one of the two.
             */
            @SerializedName("enTitle")
            private String enTitle;
            @SerializedName("enActivityDetail")
            private String enActivityDetail;

            public int getId() {
                return id;
            }

            public Long getCreateTime() {
                return createTime;
            }

            public Long getUpdateTime() {
                return updateTime;
            }

            public int getCreateUserId() {
                return createUserId;
            }

            public int getUpdateUserId() {
                return updateUserId;
            }

            public int getDeleteFlag() {
                return deleteFlag;
            }

            public String getTitle() {
                return title;
            }

            public String getActivityDetail() {
                return activityDetail;
            }

            public int getType() {
                return type;
            }

            public Long getCancleTime() {
                return cancleTime;
            }

            public int getStatus() {
                return status;
            }

            public int getLabelStyle() {
                return labelStyle;
            }

            public int getSort() {
                return sort;
            }

            public String getEnTitle() {
                return enTitle;
            }

            public String getEnActivityDetail() {
                return enActivityDetail;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }

            public void setUpdateTime(Long updateTime) {
                this.updateTime = updateTime;
            }

            public void setCreateUserId(int createUserId) {
                this.createUserId = createUserId;
            }

            public void setUpdateUserId(int updateUserId) {
                this.updateUserId = updateUserId;
            }

            public void setDeleteFlag(int deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setActivityDetail(String activityDetail) {
                this.activityDetail = activityDetail;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setCancleTime(Long cancleTime) {
                this.cancleTime = cancleTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setLabelStyle(int labelStyle) {
                this.labelStyle = labelStyle;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setEnTitle(String enTitle) {
                this.enTitle = enTitle;
            }

            public void setEnActivityDetail(String enActivityDetail) {
                this.enActivityDetail = enActivityDetail;
            }
        }

        /**
         * Same keys as PromotionsBean, so one JSON object shape fits either class, except that
         * cancleTime is an int here.
         */
        public static class LabelBean implements Serializable {

            @SerializedName("id")
            private int id;
            @SerializedName("createTime")
            private Long createTime;
            @SerializedName("updateTime")
            private Long updateTime;
            @SerializedName("createUserId")
            private int createUserId;
            @SerializedName("updateUserId")
            private int updateUserId;
            @SerializedName("deleteFlag")
            private int deleteFlag;
            @SerializedName("title")
            private String title;
            @SerializedName("activityDetail")
            private String activityDetail;
            @SerializedName("type")
            private int type;
            /**
             * Read as an int; a JSON number outside int range or with a fraction makes Gson stop
             * parsing the whole response with an exception.
             */
            @SerializedName("cancleTime")
            private int cancleTime;
            @SerializedName("status")
            private int status;
            @SerializedName("labelStyle")
            private int labelStyle;
            @SerializedName("sort")
            private int sort;
            @SerializedName("enTitle")
            private String enTitle;
            @SerializedName("enActivityDetail")
            private String enActivityDetail;

            public int getId() {
                return id;
            }

            public Long getCreateTime() {
                return createTime;
            }

            public Long getUpdateTime() {
                return updateTime;
            }

            public int getCreateUserId() {
                return createUserId;
            }

            public int getUpdateUserId() {
                return updateUserId;
            }

            public int getDeleteFlag() {
                return deleteFlag;
            }

            public String getTitle() {
                return title;
            }

            public String getActivityDetail() {
                return activityDetail;
            }

            public int getType() {
                return type;
            }

            /**
             * Returns the int as stored; 0 when the key was absent.
             */
            public int getCancleTime() {
                return cancleTime;
            }

            public int getStatus() {
                return status;
            }

            public int getLabelStyle() {
                return labelStyle;
            }

            public int getSort() {
                return sort;
            }

            public String getEnTitle() {
                return enTitle;
            }

            public String getEnActivityDetail() {
                return enActivityDetail;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }

            public void setUpdateTime(Long updateTime) {
                this.updateTime = updateTime;
            }

            public void setCreateUserId(int createUserId) {
                this.createUserId = createUserId;
            }

            public void setUpdateUserId(int updateUserId) {
                this.updateUserId = updateUserId;
            }

            public void setDeleteFlag(int deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setActivityDetail(String activityDetail) {
                this.activityDetail = activityDetail;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setCancleTime(int cancleTime) {
                this.cancleTime = cancleTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setLabelStyle(int labelStyle) {
                this.labelStyle = labelStyle;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setEnTitle(String enTitle) {
                this.enTitle = enTitle;
            }

            public void setEnActivityDetail(String enActivityDetail) {
                this.enActivityDetail = enActivityDetail;
            }
        }

        /**
         * An icon reference and a title, both strings used as received; either is null when its
         * key is missing.
         */
        public static class HouseFacilityBean implements Serializable {
            @SerializedName("icon")
            private String icon;
            @SerializedName("title")
            private String title;

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One room of the listing, with its own media, texts and rent.
         */
        public static class RoomListBean implements Serializable {
            @SerializedName("id")
            private int id;
            @SerializedName("coverImg")
            private String coverImg;
            @SerializedName("bedTypeText")
            private String bedTypeText;
            /**
             * Null when the room has no rent object, so getRent().getPrice() needs a null check
             * first.
             */
            @SerializedName("rent")
            private RentBean rent;
            @SerializedName("rentNumList")
            private String rentNumList;
            @SerializedName("bathroomAndKitchenTypeText")
            private String bathroomAndKitchenTypeText;
            @SerializedName("roomArea")
            private String roomArea;
            @SerializedName("name")
            private String name;
            @SerializedName("imgUrl")
            private String imgUrl;
            @SerializedName("videoUrl")
            private String videoUrl;
            @SerializedName("rentTimeText")
            private String rentTimeText;
            /**
             * Bare int code read as received; nothing here interprets it beyond storing it.
             */
            @SerializedName("rentFull")
            private int rentFull;
            @SerializedName("status")
            private int status;

            public int getId() {
                return id;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getBedTypeText() {
                return bedTypeText;
            }

            public RentBean getRent() {
                return rent;
            }

            public String getRentNumList() {
                return rentNumList;
            }

            public String getBathroomAndKitchenTypeText() {
                return bathroomAndKitchenTypeText;
            }

            public String getRoomArea() {
                return roomArea;
            }

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getRentTimeText() {
                return rentTimeText;
            }

            public int getRentFull() {
                return rentFull;
            }

            public int getStatus() {
                return status;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public void setBedTypeText(String bedTypeText) {
                this.bedTypeText = bedTypeText;
            }

            public void setRent(RentBean rent) {
                this.rent = rent;
            }

            public void setRentNumList(String rentNumList) {
                this.rentNumList = rentNumList;
            }

            public void setBathroomAndKitchenTypeText(String bathroomAndKitchenTypeText) {
                this.bathroomAndKitchenTypeText = bathroomAndKitchenTypeText;
            }

            public void setRoomArea(String roomArea) {
                this.roomArea = roomArea;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public void setRentTimeText(String rentTimeText) {
                this.rentTimeText = rentTimeText;
            }

            public void setRentFull(int rentFull) {
                this.rentFull = rentFull;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Price, its time unit and a money symbol, each kept separately; nothing here joins
             * them into one display string.
             */
            public static class RentBean implements Serializable {

                @SerializedName("timeUnitText")
                private String timeUnitText;
                /**
                 * Gson builds the BigDecimal from the number's text, so a value such as 1299.90
                 * keeps its exact digits without double rounding.
                 */
                @SerializedName("price")
                private BigDecimal price;
                @SerializedName("moneySymbol")
                private String moneySymbol;

                /**
                 * Returned as received; null when the key is absent.
                 */
                public String getTimeUnitText() {
                    return timeUnitText;
                }

                /**
                 * Returns "" for a null price; otherwise removes trailing zeros and prints without
                 * exponent, so 1200.00 becomes 1.2E+3 after stripping and then "1200" from
                 * toPlainString, and 99.50 becomes "99.5".
                 */
                public String getPrice() {
                    // 去除.0
                    return price == null ? "" : price.stripTrailingZeros().toPlainString();
                }

                /**
                 * Returned as received; null when the key is absent.
                 */
                public String getMoneySymbol() {
                    return moneySymbol;
                }

                public void setTimeUnitText(String timeUnitText) {
                    this.timeUnitText = timeUnitText;
                }

                /**
                 * Takes a BigDecimal while getPrice returns text, so a value from getPrice must be
                 * wrapped in new BigDecimal first, and the "" returned for a null price makes that
                 * constructor throw NumberFormatException.
                 */
                public void setPrice(BigDecimal price) {
                    this.price = price;
                }

                public void setMoneySymbol(String moneySymbol) {
                    this.moneySymbol = moneySymbol;
                }
            }
        }
    }
}
