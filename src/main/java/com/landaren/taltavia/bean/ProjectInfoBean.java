/*
 * Holds the full detail of one apartment project: descriptive strings, images, facility groups and
 * a room catalogue, nested under data on top of BaseBean. The room part also defines four row
 * types for an expandable list from the imported com.chad.library adapter types (group name, room
 * type, lease option and single room), each reporting an item type and level so an adapter can
 * pick a layout and nest rows. RoomsBean only stores rooms as a list of lists; the group rows and
 * parent-child links used for expanding are added by whatever code builds the list, not by these
 * classes.
 */
package com.landaren.taltavia.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 公寓详情
 */
public class ProjectInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private String company_name;
        private String address;
        private String country_id;
        /**
         * lat and lng are strings here, unlike the doubles in the map bean, so they must be
         * parsed, and a null or non-numeric value makes Double.parseDouble throw.
         */
        private String lat;
        private String lng;
        private String logo_url;
        private String introduce;
        private String refund;
        /**
         * is_collect is a string flag rather than a boolean; nothing here fixes its values, so
         * tests of it compare text.
         */
        private String is_collect;
        /**
         * im_accid, office_email, video_url and project_h5_url are optional strings that stay null
         * when absent; check each one before use.
         */
        private String im_accid;
        private String office_email;
        private String video_url;
        private String project_h5_url;
        /**
         * The minimum price exists as a plain string and as separately set display text; neither
         * is derived from the other here.
         */
        private String min_sale_price;
        private String min_sale_price_text;
        /**
         * hot_sign_name is a list of labels; when unset it is null, not empty.
         */
        private List<String> hot_sign_name;
        /**
         * img_url is an object with a big and a small address, unlike the flat img_url strings in
         * the list beans.
         */
        private ImgUrlBean img_url;
        /**
         * pics_url is declared as ArrayList rather than List, so the getter hands back a concrete
         * type that is always Serializable, and the setter accepts only that type.
         */
        private ArrayList<String> pics_url;
        /**
         * containModule is spelled in camelCase while most fields here are snake_case, so a mapper
         * matching field names to keys needs that exact spelling.
         */
        private ContainModuleBean containModule;
        private RoomsBean rooms;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCountry_id() {
            return country_id;
        }

        public void setCountry_id(String country_id) {
            this.country_id = country_id;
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

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getRefund() {
            return refund;
        }

        public void setRefund(String refund) {
            this.refund = refund;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public String getIm_accid() {
            return im_accid;
        }

        public void setIm_accid(String im_accid) {
            this.im_accid = im_accid;
        }

        public String getOffice_email() {
            return office_email;
        }

        public void setOffice_email(String office_email) {
            this.office_email = office_email;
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

        public List<String> getHot_sign_name() {
            return hot_sign_name;
        }

        public void setHot_sign_name(List<String> hot_sign_name) {
            this.hot_sign_name = hot_sign_name;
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

        public ContainModuleBean getContainModule() {
            return containModule;
        }

        public void setContainModule(ContainModuleBean containModule) {
            this.containModule = containModule;
        }

        public RoomsBean getRooms() {
            return rooms;
        }

        public void setRooms(RoomsBean rooms) {
            this.rooms = rooms;
        }

        /**
         * Two sizes of one image address; either may be null on its own.
         */
        public static class ImgUrlBean implements Serializable {
            private String big;
            private String small;

            public String getBig() {
                return big;
            }

            public void setBig(String big) {
                this.big = big;
            }

            public String getSmall() {
                return small;
            }

            public void setSmall(String small) {
                this.small = small;
            }
        }

        /**
         * Facilities come in two lists: someObject holds bare icons and totalObject holds named
         * groups of id, text and icon entries; the two are filled independently.
         */
        public static class ContainModuleBean implements Serializable {
            private List<SomeObjectBean> someObject;
            private List<TotalObjectBean> totalObject;

            public List<SomeObjectBean> getSomeObject() {
                return someObject;
            }

            public void setSomeObject(List<SomeObjectBean> someObject) {
                this.someObject = someObject;
            }

            public List<TotalObjectBean> getTotalObject() {
                return totalObject;
            }

            public void setTotalObject(List<TotalObjectBean> totalObject) {
                this.totalObject = totalObject;
            }

            /**
             * Holds only an icon string, with no label or id.
             */
            public static class SomeObjectBean implements Serializable {
                private String icon;

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }
            }

            /**
             * A named facility group; its entries live in list, which stays null when absent.
             */
            public static class TotalObjectBean implements Serializable {
                private String name;
                private List<ListBean> list;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                public static class ListBean implements Serializable {
                    /**
                     * This id is an int, unlike the string ids elsewhere in the file, so an entry
                     * without it reads 0.
                     */
                    private int id;
                    private String text;
                    private String icon;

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

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }
                }
            }
        }

        /**
         * firstList groups RoomBean values into inner lists with no name per list, so any group
         * title must come from elsewhere, such as a RoomsNameBean built by the caller.
         */
        public static class RoomsBean implements Serializable {
            /**
             * The outer list may be null and any inner list null or empty; nothing here normalises
             * them.
             */
            private List<List<RoomBean>> firstList;

            public List<List<RoomBean>> getFirstList() {
                return firstList;
            }

            public void setFirstList(List<List<RoomBean>> firstList) {
                this.firstList = firstList;
            }

            /** 房型分组（第 0 级） */
            public static class RoomsNameBean extends AbstractExpandableItem<RoomBean> implements MultiItemEntity, Serializable {
                /**
                 * As an AbstractExpandableItem of RoomBean this group row holds room types as its
                 * sub items, and name is its only data of its own; Java serialization writes only
                 * the state of Serializable classes in the hierarchy, so the expanded flag and sub
                 * items kept by the library base class survive only if that class is itself
                 * Serializable.
                 */
                private String name;

                /**
                 * Declaring the name constructor removes Java's implicit no-argument one, so this
                 * empty constructor keeps new RoomsNameBean() available, leaving name null.
                 */
                public RoomsNameBean() {
                }

                public RoomsNameBean(String name) {
                    this.name = name;
                }

                /**
                 * Item type and level are both fixed at 0: the item type selects the group layout,
                 * and the level is what the library's expandable adapter compares to find parents
                 * when expanding or collapsing.
                 */
                @Override
                public int getItemType() {
                    return 0;
                }

                @Override
                public int getLevel() {
                    return 0;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /** 房型（第 1 级） */
            public static class RoomBean extends AbstractExpandableItem<RoomBean.LeaseAttrBeanXX> implements MultiItemEntity, Serializable {
                /**
                 * The children of this level-1 row are lease options; the library keeps those
                 * children in its own sub-item list, separate from lease_attr, so filling
                 * lease_attr alone gives the row nothing to expand.
                 */
                private String name;
                /**
                 * type is a string whose values are not fixed here.
                 */
                private String type;
                private List<LeaseAttrBeanXX> lease_attr;

                /**
                 * Fixed at item type 1 and level 1, one below the group rows; the two numbers
                 * match, so the layout slot and tree depth stay in step.
                 */
                @Override
                public int getItemType() {
                    return 1;
                }

                @Override
                public int getLevel() {
                    return 1;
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

                public List<LeaseAttrBeanXX> getLease_attr() {
                    return lease_attr;
                }

                public void setLease_attr(List<LeaseAttrBeanXX> lease_attr) {
                    this.lease_attr = lease_attr;
                }

                /** 租期方案（第 2 级，无子项时作第 3 级） */
                public static class LeaseAttrBeanXX extends AbstractExpandableItem<LeaseAttrBeanXX.ItemsBean> implements MultiItemEntity, Serializable {
                    /**
                     * The string fields hold ids, name, status, term, lease time, money unit, rate
                     * and rent time unit, all as received text with no parsing.
                     */
                    private String room_id;
                    private String vs_id;
                    private String name;
                    private String status;
                    private String term;
                    private String lease_time;
                    private String money_unit;
                    /**
                     * concessional_rate is text; any discount arithmetic needs parsing first, and
                     * nothing here checks its range.
                     */
                    private String concessional_rate;
                    private String rent_time_unit;
                    /**
                     * items is the data-side list of single rooms; like lease_attr, it is not the
                     * library's sub-item list, so expanding this row needs its entries added as
                     * sub items too.
                     */
                    private List<ItemsBean> items;

                    /**
                     * position is a public int with no accessor that defaults to 0; no method here
                     * reads or writes it.
                     */
                    public int position;
                    /**
                     * itemType and level both start at 2 but, unlike the other row types, can be
                     * changed; for example, setItemType(3) and setLevel(3) make this row report
                     * the same item type as ItemsBean, so it shares that layout slot.
                     */
                    private int itemType = 2;
                    private int level = 2;

                    @Override
                    public int getItemType() {
                        return itemType;
                    }

                    /**
                     * The two setters are independent, so changing one without the other leaves
                     * item type and level out of step, unlike the fixed pairs in the other rows.
                     */
                    public void setItemType(int itemType) {
                        this.itemType = itemType;
                    }

                    @Override
                    public int getLevel() {
                        return level;
                    }

                    public void setLevel(int level) {
                        this.level = level;
                    }

                    /**
                     * room_id and vs_id repeat in ItemsBean under the same names, so code reading
                     * a selection can take them from either row type.
                     */
                    public String getRoom_id() {
                        return room_id;
                    }

                    public void setRoom_id(String room_id) {
                        this.room_id = room_id;
                    }

                    public String getVs_id() {
                        return vs_id;
                    }

                    public void setVs_id(String vs_id) {
                        this.vs_id = vs_id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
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

                    public String getMoney_unit() {
                        return money_unit;
                    }

                    public void setMoney_unit(String money_unit) {
                        this.money_unit = money_unit;
                    }

                    public String getConcessional_rate() {
                        return concessional_rate;
                    }

                    public void setConcessional_rate(String concessional_rate) {
                        this.concessional_rate = concessional_rate;
                    }

                    public String getRent_time_unit() {
                        return rent_time_unit;
                    }

                    public void setRent_time_unit(String rent_time_unit) {
                        this.rent_time_unit = rent_time_unit;
                    }

                    public List<ItemsBean> getItems() {
                        return items;
                    }

                    public void setItems(List<ItemsBean> items) {
                        this.items = items;
                    }

                    /** 单间（第 3 级） */
                    public static class ItemsBean implements MultiItemEntity, Serializable {
                        /**
                         * This leaf row implements only MultiItemEntity, not the expandable base,
                         * so it has no level and cannot hold children; its nine string fields
                         * mirror the lease option's.
                         */
                        private String room_id;
                        private String vs_id;
                        private String name;
                        private String status;
                        private String term;
                        private String lease_time;
                        private String money_unit;
                        private String concessional_rate;
                        private String rent_time_unit;

                        /**
                         * Like the lease option's position, this is a public int that defaults to
                         * 0 and is touched by no method here.
                         */
                        public int position;

                        /**
                         * Item type is fixed at 3, one above the lease option's default of 2.
                         */
                        @Override
                        public int getItemType() {
                            return 3;
                        }

                        public String getRoom_id() {
                            return room_id;
                        }

                        public void setRoom_id(String room_id) {
                            this.room_id = room_id;
                        }

                        public String getVs_id() {
                            return vs_id;
                        }

                        public void setVs_id(String vs_id) {
                            this.vs_id = vs_id;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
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

                        public String getMoney_unit() {
                            return money_unit;
                        }

                        public void setMoney_unit(String money_unit) {
                            this.money_unit = money_unit;
                        }

                        public String getConcessional_rate() {
                            return concessional_rate;
                        }

                        public void setConcessional_rate(String concessional_rate) {
                            this.concessional_rate = concessional_rate;
                        }

                        public String getRent_time_unit() {
                            return rent_time_unit;
                        }

                        public void setRent_time_unit(String rent_time_unit) {
                            this.rent_time_unit = rent_time_unit;
                        }
                    }
                }
            }
        }
    }
}
