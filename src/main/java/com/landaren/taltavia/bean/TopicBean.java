/*
 * Binds a nested JSON response made of a `banner` object and a `houseList` object to plain Java
 * fields through Gson's @SerializedName keys. The tree runs from TopicBean.data into DataBean,
 * then to BannerBean and HouseListBean, whose `list` holds ListBean entries and whose `pages`
 * holds PagesBean. Each ListBean in turn nests labels, promotions, a RentBean and a TravelBean
 * with its DurationBean. Apart from RentBean.getPrice, which formats its stored BigDecimal as
 * text, each accessor only returns or assigns its field, with no checks and no copies. No state is
 * shared between objects and no call order is required.
 */
package com.landaren.taltavia.bean;

import com.norderen.library.bean.BaseBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Top of the tree; whatever BaseBean adds sits beside the single `data` object. Unlike each nested
 * class below, TopicBean does not itself declare Serializable.
 */
public class TopicBean extends BaseBean {

    /**
     * Bound to the JSON key `data`. It stays null when the response lacks that key or sends JSON
     * null, so callers need a null check before reaching the banner or the house list.
     */
    @SerializedName("data")
    private DataBean data;

    /**
     * Returns the held DataBean itself, not a copy, so setters called on the result change this
     * bean's tree.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The payload has two independent parts, and either can be null on its own because nothing
     * here requires both. It is Serializable, as is every nested class under it, so a DataBean
     * graph can go through Java serialization as long as the List instances it holds are
     * serializable too.
     */
    public static class DataBean implements Serializable {

        /**
         * A single object under `banner`, not a list. Gson fails to parse a response that sends an
         * array for this key.
         */
        @SerializedName("banner")
        private BannerBean banner;
        /**
         * One object under `houseList` carries both the entries and the paging numbers.
         */
        @SerializedName("houseList")
        private HouseListBean houseList;

        public BannerBean getBanner() {
            return banner;
        }

        public HouseListBean getHouseList() {
            return houseList;
        }

        public void setBanner(BannerBean banner) {
            this.banner = banner;
        }

        public void setHouseList(HouseListBean houseList) {
            this.houseList = houseList;
        }

        /**
         * A flat record of banner values. Nothing in the class checks or relates them; for
         * example, validityStartTime is never compared with validityEndTime here, so a caller that
         * needs the validity window must check it itself.
         */
        public static class BannerBean implements Serializable {

            /**
             * The time fields in this class are boxed Long, so a missing key reads back as null.
             * Unboxing one into a long without a check throws NullPointerException.
             */
            @SerializedName("createTime")
            private Long createTime;
            /**
             * The int fields here are primitives, so a missing key or JSON null leaves 0, and a
             * caller cannot tell that apart from a real 0.
             */
            @SerializedName("createUser")
            private int createUser;
            /**
             * A numeric id, unlike ListBean.id, which is a String, so the two cannot be compared
             * or stored interchangeably.
             */
            @SerializedName("id")
            private int id;
            /**
             * `img`, `logo` and `url` are kept as raw strings; no URL parsing or validation
             * happens in this class.
             */
            @SerializedName("img")
            private String img;
            @SerializedName("logo")
            private String logo;
            @SerializedName("objectId")
            private int objectId;
            @SerializedName("shareContent")
            private String shareContent;
            /**
             * Stored under its own key apart from createTime; nothing here keeps the two in step.
             */
            @SerializedName("sysCreateTime")
            private Long sysCreateTime;
            @SerializedName("sysUpdateTime")
            private Long sysUpdateTime;
            @SerializedName("title")
            private String title;
            /**
             * A raw int code from the JSON; no constants or checks in this class give it meaning.
             */
            @SerializedName("type")
            private int type;
            @SerializedName("updateTime")
            private Long updateTime;
            @SerializedName("updateUser")
            private int updateUser;
            @SerializedName("url")
            private String url;
            @SerializedName("validityEndTime")
            private Long validityEndTime;
            @SerializedName("validityStartTime")
            private Long validityStartTime;

            public Long getCreateTime() {
                return createTime;
            }

            public int getCreateUser() {
                return createUser;
            }

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getLogo() {
                return logo;
            }

            public int getObjectId() {
                return objectId;
            }

            public String getShareContent() {
                return shareContent;
            }

            public Long getSysCreateTime() {
                return sysCreateTime;
            }

            public Long getSysUpdateTime() {
                return sysUpdateTime;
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

            public int getUpdateUser() {
                return updateUser;
            }

            public String getUrl() {
                return url;
            }

            public Long getValidityEndTime() {
                return validityEndTime;
            }

            public Long getValidityStartTime() {
                return validityStartTime;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }

            public void setCreateUser(int createUser) {
                this.createUser = createUser;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setObjectId(int objectId) {
                this.objectId = objectId;
            }

            public void setShareContent(String shareContent) {
                this.shareContent = shareContent;
            }

            public void setSysCreateTime(Long sysCreateTime) {
                this.sysCreateTime = sysCreateTime;
            }

            public void setSysUpdateTime(Long sysUpdateTime) {
                this.sysUpdateTime = sysUpdateTime;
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

            public void setUpdateUser(int updateUser) {
                this.updateUser = updateUser;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setValidityEndTime(Long validityEndTime) {
                this.validityEndTime = validityEndTime;
            }

            public void setValidityStartTime(Long validityStartTime) {
                this.validityStartTime = validityStartTime;
            }
        }

        /**
         * Pairs the entries under `list` with the paging numbers under `pages`. The two are set
         * independently, so nothing here checks that the list size agrees with defaultPageSize or
         * totalCount.
         */
        public static class HouseListBean implements Serializable {

            /**
             * Null when the key is missing, while an empty JSON array gives an empty list, so
             * callers must handle both cases before iterating. Gson keeps the entries in the order
             * of the JSON array.
             */
            @SerializedName("list")
            private List<ListBean> list;
            @SerializedName("pages")
            private PagesBean pages;

            /**
             * Returns the stored list instance itself, so adding or removing entries through the
             * result changes this bean.
             */
            public List<ListBean> getList() {
                return list;
            }

            public PagesBean getPages() {
                return pages;
            }

            /**
             * Keeps the given reference rather than copying it, so later changes to the caller's
             * list show up here.
             */
            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public void setPages(PagesBean pages) {
                this.pages = pages;
            }

            /**
             * One entry of the house list, nesting its labels, promotions, rent and travel data.
             * Its id is a String, unlike the int ids of the banner, promotions and labels.
             */
            public static class ListBean implements Serializable {

                @SerializedName("coverImg")
                private String coverImg;
                /**
                 * A separate int code from the JSON that goes with coverImg; this class does not
                 * interpret it and leaves 0 when it is absent.
                 */
                @SerializedName("coverImgType")
                private int coverImgType;
                @SerializedName("id")
                private String id;
                /**
                 * Holds LabelBean items. LabelBean has the same keys as PromotionsBean but is a
                 * distinct type, so a label cannot be put into `promotions`, or a promotion into
                 * `label`.
                 */
                @SerializedName("label")
                private List<LabelBean> label;
                @SerializedName("name")
                private String name;
                @SerializedName("promotions")
                private List<PromotionsBean> promotions;
                /**
                 * Object under `rent`; its price is read back as text through RentBean.getPrice
                 * rather than as a number.
                 */
                @SerializedName("rent")
                private RentBean rent;
                @SerializedName("status")
                private int status;
                /**
                 * Object under `travel`, which nests a further DurationBean. Each level can be
                 * null on its own, so reading a walk time needs three null checks: travel, then
                 * duration, then walk.
                 */
                @SerializedName("travel")
                private TravelBean travel;

                public String getCoverImg() {
                    return coverImg;
                }

                public int getCoverImgType() {
                    return coverImgType;
                }

                public String getId() {
                    return id;
                }

                /**
                 * Like the other list getters, this hands out the stored list itself, which may be
                 * null.
                 */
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
                 * Has the same fifteen JSON keys as LabelBean, with one type difference:
                 * `cancleTime` is a boxed Long here but a primitive int in LabelBean, so only this
                 * class can report it as missing (null).
                 */
                public static class PromotionsBean implements Serializable {

                    /**
                     * The text and its `en`-prefixed counterpart are separate fields. Nothing here
                     * falls back from one to the other when one is null.
                     */
                    @SerializedName("activityDetail")
                    private String activityDetail;
                    /**
                     * Boxed Long, so it stays null when the key is absent; compare the int field
                     * of the same name in LabelBean.
                     */
                    @SerializedName("cancleTime")
                    private Long cancleTime;
                    @SerializedName("createTime")
                    private Long createTime;
                    @SerializedName("createUserId")
                    private int createUserId;
                    /**
                     * Kept as a raw int. No filtering on it happens here, so entries with any
                     * deleteFlag value stay in the promotions list.
                     */
                    @SerializedName("deleteFlag")
                    private int deleteFlag;
                    @SerializedName("enActivityDetail")
                    private String enActivityDetail;
                    @SerializedName("enTitle")
                    private String enTitle;
                    @SerializedName("id")
                    private int id;
                    /**
                     * An int code kept as received; this class does no mapping from it to any
                     * style.
                     */
                    @SerializedName("labelStyle")
                    private int labelStyle;
                    /**
                     * An ordering key as received. The list is not sorted by it here, so entries
                     * keep the order of the JSON array.
                     */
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
                 * Only the price getter transforms anything; the currency symbol and the time unit
                 * text are returned exactly as received.
                 */
                public static class RentBean implements Serializable {

                    @SerializedName("moneySymbol")
                    private String moneySymbol;
                    /**
                     * Kept as BigDecimal so the digits from the JSON are not rounded as they would
                     * be through a double; Gson builds it from the literal number text.
                     */
                    @SerializedName("price")
                    private BigDecimal price;
                    @SerializedName("timeUnitText")
                    private String timeUnitText;

                    public String getMoneySymbol() {
                        return moneySymbol;
                    }

                    // Plain price text without trailing zeros, empty when no price is set
                    public String getPrice() {
                        // The getter and setter types differ: setPrice takes a BigDecimal, but
                        // this returns a String, so a value cannot be passed from one to the other
                        // without parsing. No BigDecimal prints as the empty string, so an empty
                        // result can only mean the price is null.
                        if (price == null) {
                            return "";
                        }
                        // stripTrailingZeros alone can yield scientific notation, and
                        // toPlainString undoes that. For example, 1200.50 strips to scale 1 and
                        // prints as "1200.5", while 1200.00 strips to 1.2E+3 and prints as "1200";
                        // 3.10 becomes "3.1".
                        return price.stripTrailingZeros().toPlainString();
                    }

                    public String getTimeUnitText() {
                        return timeUnitText;
                    }

                    public void setMoneySymbol(String moneySymbol) {
                        this.moneySymbol = moneySymbol;
                    }

                    /**
                     * Stores the value as given. Zeros are trimmed only when getPrice formats it,
                     * so the stored scale is kept.
                     */
                    public void setPrice(BigDecimal price) {
                        this.price = price;
                    }

                    public void setTimeUnitText(String timeUnitText) {
                        this.timeUnitText = timeUnitText;
                    }
                }

                /**
                 * Pairs a distance string with a DurationBean that holds one text per mode.
                 */
                public static class TravelBean implements Serializable {

                    @SerializedName("duration")
                    private DurationBean duration;
                    /**
                     * Text as received, not a number; this class does no unit conversion or
                     * parsing.
                     */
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
                     * Four independent strings under the keys `bus`, `drive`, `ride` and `walk`.
                     * Any of them can be null on its own, and because they are text, comparing
                     * durations requires parsing by the caller.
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
                 * Mirrors PromotionsBean key for key, differing only in the type of `cancleTime`.
                 */
                public static class LabelBean implements Serializable {

                    @SerializedName("activityDetail")
                    private String activityDetail;
                    /**
                     * A primitive int here, so absence or JSON null reads as 0, unlike the
                     * nullable Long in PromotionsBean.
                     */
                    @SerializedName("cancleTime")
                    private int cancleTime;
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

                    public int getCancleTime() {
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

                    public void setCancleTime(int cancleTime) {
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
             * Paging numbers for the house list, stored as received; no page count or has-more
             * flag is derived here.
             */
            public static class PagesBean implements Serializable {

                /**
                 * Stays 0 when the key is missing, so a caller that divides totalCount by this
                 * value to count pages must first guard against the ArithmeticException from
                 * integer division by zero.
                 */
                @SerializedName("defaultPageSize")
                private int defaultPageSize;
                /**
                 * The page number as sent; this class does not fix whether counting starts from 0
                 * or from 1.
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

}
