/*
 * Models a room-info payload as nested mutable objects. RoomInfoBean wraps one DataBean, which
 * gathers the room's identifiers and text, a banner of video and image groups, lease options,
 * rental-house facts with coordinates and refund text, comments, nearby listings, and a module of
 * grouped icons and labels. Data goes in through setters and comes out through getters that return
 * the stored objects themselves, so a caller that edits a returned list edits the bean. Unset
 * reference fields stay null and unset int and double fields stay 0. Every nested class implements
 * Serializable so the DataBean tree can be written with Java serialization.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 房间详情
 */
public class RoomInfoBean extends BaseBean {
    /**
     * The class extends BaseBean without an import, so the name resolves to the BaseBean in this
     * package, not the library class that RoomDetailBean names in full; this field stays null
     * until setData.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Root of the room payload; nothing here fills defaults, so getBanner(), getLease_attr(),
     * getRent_house() and the rest may each return null on their own.
     */
    public static class DataBean implements Serializable {
        /**
         * id and house_id are Strings, unlike the int id in SearchSchoolBean.HouseBean, so
         * matching one against the other needs a conversion.
         */
        private String id;
        private String house_id;
        private String name;
        private String subtitle;
        private String house_name;
        private String house_img;
        private String room_code;
        /**
         * Held as plain text; nothing here checks that it is a well-formed address.
         */
        private String room_h5_url;
        private String address;
        /**
         * A String rather than a boolean, so callers compare its text, and nothing here limits
         * which values it may hold.
         */
        private String isCollect;
        /**
         * Plain string tags; PeripheryBeanX has a field with the same name and type, but the two
         * are separate lists.
         */
        private List<String> hot_sign;
        private List<FacilitiesBean> facilities;
        private BannerBean banner;
        /**
         * Lease options live in their own LeaseAttrBean, so reading any option needs
         * getLease_attr() checked for null before getList().
         */
        private LeaseAttrBean lease_attr;
        /**
         * Holds house-level facts that sit apart from the room fields above, including a second
         * house_name.
         */
        private RentHouseBean rent_house;
        private CommentBean comment;
        /**
         * Each entry is a PeripheryBeanX, a separate summary of a nearby listing with its own id,
         * name, image and lowest price.
         */
        private List<PeripheryBeanX> periphery;
        /**
         * Entry point to the icon and label module; null when unset, like the other nested parts.
         */
        private ContainModuleBean containModule;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHouse_id() {
            return house_id;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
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

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public String getHouse_img() {
            return house_img;
        }

        public void setHouse_img(String house_img) {
            this.house_img = house_img;
        }

        public String getRoom_code() {
            return room_code;
        }

        public void setRoom_code(String room_code) {
            this.room_code = room_code;
        }

        public String getRoom_h5_url() {
            return room_h5_url;
        }

        public void setRoom_h5_url(String room_h5_url) {
            this.room_h5_url = room_h5_url;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public List<String> getHot_sign() {
            return hot_sign;
        }

        public void setHot_sign(List<String> hot_sign) {
            this.hot_sign = hot_sign;
        }

        public List<FacilitiesBean> getFacilities() {
            return facilities;
        }

        public void setFacilities(List<FacilitiesBean> facilities) {
            this.facilities = facilities;
        }

        public BannerBean getBanner() {
            return banner;
        }

        public void setBanner(BannerBean banner) {
            this.banner = banner;
        }

        public LeaseAttrBean getLease_attr() {
            return lease_attr;
        }

        public void setLease_attr(LeaseAttrBean lease_attr) {
            this.lease_attr = lease_attr;
        }

        public RentHouseBean getRent_house() {
            return rent_house;
        }

        public void setRent_house(RentHouseBean rent_house) {
            this.rent_house = rent_house;
        }

        public CommentBean getComment() {
            return comment;
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        public List<PeripheryBeanX> getPeriphery() {
            return periphery;
        }

        public void setPeriphery(List<PeripheryBeanX> periphery) {
            this.periphery = periphery;
        }

        public ContainModuleBean getContainModule() {
            return containModule;
        }

        public void setContainModule(ContainModuleBean containModule) {
            this.containModule = containModule;
        }

        /**
         * Pairs one video address with a list of image groups; either part may be null while the
         * other is set.
         */
        public static class BannerBean implements Serializable {
            private String video_url;
            /**
             * Each element is a group with a title, a cover image and its own list of strings.
             */
            private List<ListBean> list;

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Three unrelated classes are named ListBean, inside BannerBean, LeaseAttrBean and
             * CommentBean, so code outside must qualify the name, for example
             * DataBean.BannerBean.ListBean.
             */
            public static class ListBean implements Serializable {
                private String title;
                private String img;
                /**
                 * Declared as ArrayList, not List, so setList accepts only an ArrayList or
                 * subclass; a value typed as List, such as the result of Arrays.asList, will not
                 * compile here.
                 */
                private ArrayList<String> list;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public ArrayList<String> getList() {
                    return list;
                }

                public void setList(ArrayList<String> list) {
                    this.list = list;
                }
            }
        }

        /**
         * One type string sits beside the whole list, so the entries carry no type of their own.
         */
        public static class LeaseAttrBean implements Serializable {
            private String type;
            private List<ListBean> list;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean implements Serializable {
                /**
                 * Every lease field, including status, is a String, unlike the int status in
                 * RoomDetailBean's AttrListBean, so the two cannot be compared directly.
                 */
                private String vs_id;
                private String status;
                private String term;
                private String lease_time;
                /**
                 * Free text; nothing here computes or checks a rate from it.
                 */
                private String concessional_rate_text;

                public String getVs_id() {
                    return vs_id;
                }

                public void setVs_id(String vs_id) {
                    this.vs_id = vs_id;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getTerm() {
                    return term;
                }

                public void setTerm(String term) {
                    this.term = term;
                }

                public String getLease_time() {
                    return lease_time;
                }

                public void setLease_time(String lease_time) {
                    this.lease_time = lease_time;
                }

                public String getConcessional_rate_text() {
                    return concessional_rate_text;
                }

                public void setConcessional_rate_text(String concessional_rate_text) {
                    this.concessional_rate_text = concessional_rate_text;
                }
            }
        }

        /**
         * House_name here is a second copy beside DataBean.house_name, and nothing keeps the two
         * equal.
         */
        public static class RentHouseBean implements Serializable {
            private String house_name;
            private String room_type;
            /**
             * Coordinates are primitive doubles, so unset values read as 0.0, 0.0, which is also a
             * real point; these fields alone cannot show whether a location was given.
             */
            private double lat;
            private double lng;
            private RefundBean refund;

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public String getRoom_type() {
                return room_type;
            }

            public void setRoom_type(String room_type) {
                this.room_type = room_type;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public RefundBean getRefund() {
                return refund;
            }

            public void setRefund(RefundBean refund) {
                this.refund = refund;
            }

            /**
             * Wraps one content string; the wrapper itself may be null, so getRefund() needs
             * checking before getContent().
             */
            public static class RefundBean implements Serializable {
                private String content;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }

            /**
             * Has no fields of its own; it only encloses ListBeanXXX, which from outside must be
             * named through RentHouseBean.ContainBean.
             */
            public static class ContainBean implements Serializable {
                public static class ListBeanXXX implements Serializable {
                    /**
                     * Primitive int, so an unset id reads as 0.
                     */
                    private int id;
                    private String text;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }
                }
            }
        }

        /**
         * Holds only the list of entries, with no count or paging, so the list size is all the
         * count there is.
         */
        public static class CommentBean implements Serializable {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean implements Serializable {
                /**
                 * Author name and avatar address are plain Strings; either may be null for an
                 * entry.
                 */
                private String user_name;
                private String avatar;
                private String content;
                /**
                 * The time stays a String; nothing here parses or sorts by it, so the list keeps
                 * the order it was set with.
                 */
                private String create_time;

                public String getUser_name() {
                    return user_name;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }
            }
        }

        /**
         * Summary of a nearby listing; the lowest price is kept twice, as min_sale_price and
         * min_sale_price_text, and nothing here keeps them in step.
         */
        public static class PeripheryBeanX implements Serializable {
            private String id;
            private String name;
            private String img_url;
            /**
             * A String, so its values are not restricted to any fixed set in this code.
             */
            private String house_status;
            private List<String> hot_sign;
            private String distance_by_school_text;
            private String min_sale_price;
            /**
             * Free text beside the raw price field; neither is derived from the other here.
             */
            private String min_sale_price_text;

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

            public String getHouse_status() {
                return house_status;
            }

            public void setHouse_status(String house_status) {
                this.house_status = house_status;
            }

            public List<String> getHot_sign() {
                return hot_sign;
            }

            public void setHot_sign(List<String> hot_sign) {
                this.hot_sign = hot_sign;
            }

            public String getDistance_by_school_text() {
                return distance_by_school_text;
            }

            public void setDistance_by_school_text(String distance_by_school_text) {
                this.distance_by_school_text = distance_by_school_text;
            }

            public String getMin_sale_price() {
                return min_sale_price;
            }

            public void setMin_sale_price(String min_sale_price) {
                this.min_sale_price = min_sale_price;
            }

            public String getMin_sale_price_text() {
                return min_sale_price_text;
            }

            public void setMin_sale_price_text(String min_sale_price_text) {
                this.min_sale_price_text = min_sale_price_text;
            }
        }

        /**
         * Holds two independent parts, a flat list of SomeObjectBean and a TotalObjectBean of
         * grouped items; nothing links an entry in one to the other.
         */
        public static class ContainModuleBean implements Serializable {
            private List<SomeObjectBean> someObject;
            private TotalObjectBean totalObject;

            public List<SomeObjectBean> getSomeObject() {
                return someObject;
            }

            public void setSomeObject(List<SomeObjectBean> someObject) {
                this.someObject = someObject;
            }

            public TotalObjectBean getTotalObject() {
                return totalObject;
            }

            public void setTotalObject(TotalObjectBean totalObject) {
                this.totalObject = totalObject;
            }

            /**
             * Carries only icon_new; ListBeanXXXX has a field of the same name, but the two types
             * are unrelated.
             */
            public static class SomeObjectBean implements Serializable {
                private String icon_new;

                public String getIcon_new() {
                    return icon_new;
                }

                public void setIcon_new(String icon_new) {
                    this.icon_new = icon_new;
                }
            }

            /**
             * Three levels deep, so reaching an item's text takes
             * getTotalObject().getList().get(i).getList().get(j).getText(), with a null check at
             * each level.
             */
            public static class TotalObjectBean implements Serializable {
                private List<ListBeanXXXXX> list;

                public List<ListBeanXXXXX> getList() {
                    return list;
                }

                public void setList(List<ListBeanXXXXX> list) {
                    this.list = list;
                }

                public static class ListBeanXXXXX implements Serializable {
                    /**
                     * Each group has both an int type_id and a String type; nothing here checks
                     * that they agree, and an unset type_id reads as 0.
                     */
                    private int type_id;
                    private String type;
                    private String title;
                    /**
                     * The items of one group; each group owns its own list.
                     */
                    private List<ListBeanXXXX> list;

                    public int getType_id() {
                        return type_id;
                    }

                    public void setType_id(int type_id) {
                        this.type_id = type_id;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public List<ListBeanXXXX> getList() {
                        return list;
                    }

                    public void setList(List<ListBeanXXXX> list) {
                        this.list = list;
                    }

                    public static class ListBeanXXXX implements Serializable {
                        /**
                         * Item ids are Strings while group ids are ints, so the two are not
                         * interchangeable.
                         */
                        private String id;
                        private String text;
                        private String icon_new;

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getText() {
                            return text;
                        }

                        public void setText(String text) {
                            this.text = text;
                        }

                        public String getIcon_new() {
                            return icon_new;
                        }

                        public void setIcon_new(String icon_new) {
                            this.icon_new = icon_new;
                        }
                    }
                }
            }
        }
    }
}
