/*
 * Holds the parsed form of a paged apartment-list JSON response. Gson fills the top-level data
 * object, which carries one page of listing entries alongside the paging counters. Each entry
 * nests its rent, its travel durations and two lists of label-like records, each in its own static
 * nested class. At every level, a field is mapped from the JSON key named in its @SerializedName.
 * Apart from the price getter, each accessor reads or writes its field directly with no checks or
 * copies. As a result, missing keys show up as null for object, String, BigDecimal, Long and List
 * fields and as 0 for int fields.
 */
package com.landaren.taltavia.bean;

import com.norderen.library.bean.BaseBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Only the data key is mapped at this level. Gson skips JSON keys that match no field, so extra
 * keys in the response do not make parsing fail.
 */
public class ApartmentListBean extends BaseBean {

    /**
     * Null when the response has no data key or sends it as JSON null, so callers must check it
     * before calling getList or getPages.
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
     * Static nested, so Gson can build it without an enclosing ApartmentListBean, and serializing
     * it does not pull one in. It is a different type from ApplyDetailBean.DataBean despite the
     * shared simple name.
     */
    public static class DataBean implements Serializable {

        /**
         * One page of entries in response order. A missing key leaves this null, while an empty
         * JSON array gives an empty list, so callers see two different empty cases.
         */
        @SerializedName("list")
        private List<ListBean> list;
        /**
         * Paging counters for the page held in list. Nothing here checks that the list size agrees
         * with them.
         */
        @SerializedName("pages")
        private PagesBean pages;

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Can be null on a response without pages, which paging code must handle apart from an
         * empty list.
         */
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
         * One listing entry. Its id is a String, whereas LabelBean and PromotionsBean use int ids,
         * so the two kinds of id cannot be compared without conversion.
         */
        public static class ListBean implements Serializable {

            @SerializedName("coverImg")
            private String coverImg;
            /**
             * Kept as the raw integer with no range check. A missing key reads as 0, the same as
             * an explicit 0.
             */
            @SerializedName("coverImgType")
            private int coverImgType;
            @SerializedName("id")
            private String id;
            @SerializedName("name")
            private String name;
            /**
             * Null when the entry has no rent object. In that case, calling getRent().getPrice()
             * throws before the null handling inside getPrice can take effect.
             */
            @SerializedName("rent")
            private RentBean rent;
            /**
             * Raw integer, not validated here. Absent and 0 cannot be told apart.
             */
            @SerializedName("status")
            private int status;
            /**
             * Null when travel is absent, and the duration inside it can be null on its own as
             * well, so each level needs its own check.
             */
            @SerializedName("travel")
            private TravelBean travel;
            /**
             * label and promotions hold the same record shape in two separate classes. A key added
             * to one class must also be added to the other for both lists to carry it.
             */
            @SerializedName("label")
            private List<LabelBean> label;
            @SerializedName("promotions")
            private List<PromotionsBean> promotions;

            public String getCoverImg() {
                return coverImg;
            }

            public int getCoverImgType() {
                return coverImgType;
            }

            public String getId() {
                return id;
            }

            public List<LabelBean> getLabel() {
                return label;
            }

            public String getName() {
                return name;
            }

            public List<PromotionsBean> getPromotions() {
                return promotions;
            }

            public RentBean getRent() {
                return rent;
            }

            public int getStatus() {
                return status;
            }

            public TravelBean getTravel() {
                return travel;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public void setCoverImgType(int coverImgType) {
                this.coverImgType = coverImgType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLabel(List<LabelBean> label) {
                this.label = label;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPromotions(List<PromotionsBean> promotions) {
                this.promotions = promotions;
            }

            public void setRent(RentBean rent) {
                this.rent = rent;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTravel(TravelBean travel) {
                this.travel = travel;
            }

            /**
             * Holds the price as a BigDecimal so that decimal amounts parse exactly, but getPrice
             * hands back display text rather than the stored number.
             */
            public static class RentBean implements Serializable {

                @SerializedName("moneySymbol")
                private String moneySymbol;
                @SerializedName("price")
                private BigDecimal price;
                @SerializedName("timeUnitText")
                private String timeUnitText;

                public String getMoneySymbol() {
                    return moneySymbol;
                }

                /**
                 * Price as plain text without trailing zeros, or an empty string when absent.
                 */
                public String getPrice() {
                    // stripTrailingZeros alone can produce exponent form: 1200.00 becomes a value
                    // whose toString is "1.2E+3", and toPlainString turns it back into "1200".
                    // Likewise, 12.50 gives "12.5".
                    return price == null ? "" : price.stripTrailingZeros().toPlainString();
                }

                public String getTimeUnitText() {
                    return timeUnitText;
                }

                public void setMoneySymbol(String moneySymbol) {
                    this.moneySymbol = moneySymbol;
                }

                /**
                 * Takes the number although getPrice returns text, so the two do not round-trip.
                 * The stored value keeps its scale, which is dropped only when it is read.
                 */
                public void setPrice(BigDecimal price) {
                    this.price = price;
                }

                public void setTimeUnitText(String timeUnitText) {
                    this.timeUnitText = timeUnitText;
                }
            }

            /**
             * schoolDistance is kept as the text the response sends, with no parsing into a number
             * or a unit.
             */
            public static class TravelBean implements Serializable {

                @SerializedName("duration")
                private DurationBean duration;
                @SerializedName("schoolDistance")
                private String schoolDistance;

                public DurationBean getDuration() {
                    return duration;
                }

                public String getSchoolDistance() {
                    return schoolDistance;
                }

                public void setDuration(DurationBean duration) {
                    this.duration = duration;
                }

                public void setSchoolDistance(String schoolDistance) {
                    this.schoolDistance = schoolDistance;
                }

                /**
                 * Each travel mode's duration is plain text passed through unchanged. Any mode
                 * missing from the response reads as null, independently of the others.
                 */
                public static class DurationBean implements Serializable {

                    @SerializedName("bus")
                    private String bus;
                    @SerializedName("drive")
                    private String drive;
                    @SerializedName("ride")
                    private String ride;
                    @SerializedName("walk")
                    private String walk;

                    public String getBus() {
                        return bus;
                    }

                    public String getDrive() {
                        return drive;
                    }

                    public String getRide() {
                        return ride;
                    }

                    public String getWalk() {
                        return walk;
                    }

                    public void setBus(String bus) {
                        this.bus = bus;
                    }

                    public void setDrive(String drive) {
                        this.drive = drive;
                    }

                    public void setRide(String ride) {
                        this.ride = ride;
                    }

                    public void setWalk(String walk) {
                        this.walk = walk;
                    }
                }
            }

            /**
             * The three time fields are Long rather than long, so a missing key stays null.
             * Unboxing getCreateTime, getUpdateTime or getCancleTime into a long in that case
             * throws NullPointerException.
             */
            public static class LabelBean implements Serializable {

                @SerializedName("activityDetail")
                private String activityDetail;
                @SerializedName("cancleTime")
                private Long cancleTime;
                @SerializedName("createTime")
                private Long createTime;
                /**
                 * The int fields of this class read 0 both when the key is absent and when it is
                 * sent as 0, so callers cannot tell the two apart.
                 */
                @SerializedName("createUserId")
                private int createUserId;
                @SerializedName("deleteFlag")
                private int deleteFlag;
                @SerializedName("enActivityDetail")
                private String enActivityDetail;
                @SerializedName("enTitle")
                private String enTitle;
                /**
                 * An int id, unlike the String id in ListBean. An absent id reads as 0.
                 */
                @SerializedName("id")
                private int id;
                @SerializedName("labelStyle")
                private int labelStyle;
                @SerializedName("sort")
                private int sort;
                @SerializedName("status")
                private int status;
                @SerializedName("title")
                private String title;
                @SerializedName("type")
                private int type;
                @SerializedName("updateTime")
                private Long updateTime;
                @SerializedName("updateUserId")
                private int updateUserId;

                public String getActivityDetail() {
                    return activityDetail;
                }

                public Long getCancleTime() {
                    return cancleTime;
                }

                public Long getCreateTime() {
                    return createTime;
                }

                public int getCreateUserId() {
                    return createUserId;
                }

                public int getDeleteFlag() {
                    return deleteFlag;
                }

                public String getEnActivityDetail() {
                    return enActivityDetail;
                }

                public String getEnTitle() {
                    return enTitle;
                }

                public int getId() {
                    return id;
                }

                public int getLabelStyle() {
                    return labelStyle;
                }

                public int getSort() {
                    return sort;
                }

                public int getStatus() {
                    return status;
                }

                public String getTitle() {
                    return title;
                }

                public int getType() {
                    return type;
                }

                public Long getUpdateTime() {
                    return updateTime;
                }

                public int getUpdateUserId() {
                    return updateUserId;
                }

                public void setActivityDetail(String activityDetail) {
                    this.activityDetail = activityDetail;
                }

                public void setCancleTime(Long cancleTime) {
                    this.cancleTime = cancleTime;
                }

                public void setCreateTime(Long createTime) {
                    this.createTime = createTime;
                }

                public void setCreateUserId(int createUserId) {
                    this.createUserId = createUserId;
                }

                public void setDeleteFlag(int deleteFlag) {
                    this.deleteFlag = deleteFlag;
                }

                public void setEnActivityDetail(String enActivityDetail) {
                    this.enActivityDetail = enActivityDetail;
                }

                public void setEnTitle(String enTitle) {
                    this.enTitle = enTitle;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLabelStyle(int labelStyle) {
                    this.labelStyle = labelStyle;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUpdateTime(Long updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUpdateUserId(int updateUserId) {
                    this.updateUserId = updateUserId;
                }
            }

            /**
             * Has the same keys and accessors as LabelBean but is a separate type, so instances of
             * one cannot be stored in the other's list. Its Long time fields carry the same
             * unboxing risk when null.
             */
            public static class PromotionsBean implements Serializable{

                @SerializedName("activityDetail")
                private String activityDetail;
                @SerializedName("cancleTime")
                private Long cancleTime;
                @SerializedName("createTime")
                private Long createTime;
                @SerializedName("createUserId")
                private int createUserId;
                @SerializedName("deleteFlag")
                private int deleteFlag;
                @SerializedName("enActivityDetail")
                private String enActivityDetail;
                @SerializedName("enTitle")
                private String enTitle;
                @SerializedName("id")
                private int id;
                @SerializedName("labelStyle")
                private int labelStyle;
                @SerializedName("sort")
                private int sort;
                @SerializedName("status")
                private int status;
                @SerializedName("title")
                private String title;
                @SerializedName("type")
                private int type;
                @SerializedName("updateTime")
                private Long updateTime;
                @SerializedName("updateUserId")
                private int updateUserId;

                public String getActivityDetail() {
                    return activityDetail;
                }

                public Long getCancleTime() {
                    return cancleTime;
                }

                public Long getCreateTime() {
                    return createTime;
                }

                public int getCreateUserId() {
                    return createUserId;
                }

                public int getDeleteFlag() {
                    return deleteFlag;
                }

                public String getEnActivityDetail() {
                    return enActivityDetail;
                }

                public String getEnTitle() {
                    return enTitle;
                }

                public int getId() {
                    return id;
                }

                public int getLabelStyle() {
                    return labelStyle;
                }

                public int getSort() {
                    return sort;
                }

                public int getStatus() {
                    return status;
                }

                public String getTitle() {
                    return title;
                }

                public int getType() {
                    return type;
                }

                public Long getUpdateTime() {
                    return updateTime;
                }

                public int getUpdateUserId() {
                    return updateUserId;
                }

                public void setActivityDetail(String activityDetail) {
                    this.activityDetail = activityDetail;
                }

                public void setCancleTime(Long cancleTime) {
                    this.cancleTime = cancleTime;
                }

                public void setCreateTime(Long createTime) {
                    this.createTime = createTime;
                }

                public void setCreateUserId(int createUserId) {
                    this.createUserId = createUserId;
                }

                public void setDeleteFlag(int deleteFlag) {
                    this.deleteFlag = deleteFlag;
                }

                public void setEnActivityDetail(String enActivityDetail) {
                    this.enActivityDetail = enActivityDetail;
                }

                public void setEnTitle(String enTitle) {
                    this.enTitle = enTitle;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLabelStyle(int labelStyle) {
                    this.labelStyle = labelStyle;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUpdateTime(Long updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUpdateUserId(int updateUserId) {
                    this.updateUserId = updateUserId;
                }
            }
        }

        /**
         * Plain int counters copied from the response. Nothing here derives a page count or checks
         * page against totalCount, and each counter reads 0 when its key is missing.
         */
        public static class PagesBean implements Serializable {

            @SerializedName("defaultPageSize")
            private int defaultPageSize;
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
