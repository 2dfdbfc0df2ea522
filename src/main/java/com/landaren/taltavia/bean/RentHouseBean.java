/*
 * Models a rental listing page. DataBean bundles an int total, a list of ListBeanX rows and an
 * AdvertBean that holds a list of title, image and link entries. ListBeanX implements the
 * BaseRecyclerViewAdapterHelper MultiItemEntity interface, so a multi-item adapter calls
 * getItemType on each row to choose its layout, which lets listing rows and advert rows share one
 * class and one list. An advert row is a ListBeanX whose own list field holds AdvertBean.ListBean
 * entries, so adverts from DataBean.advert can be attached to a row without any conversion.
 */
package com.landaren.taltavia.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 租房列表
 */
public class RentHouseBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Set independently of list, so if callers insert advert rows into list, list.size() grows
         * while total does not.
         */
        private int total;
        /**
         * A mixed list in which each entry's getItemType tells a listing row from an advert row.
         */
        private List<ListBeanX> list;
        /**
         * May be null; its list supplies the AdvertBean.ListBean items that a caller can place
         * into a ListBeanX row.
         */
        private AdvertBean advert;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public AdvertBean getAdvert() {
            return advert;
        }

        public void setAdvert(AdvertBean advert) {
            this.advert = advert;
        }

        /**
         * Wraps only a list so the advert block has its own object; getList returns null until it
         * is set.
         */
        public static class AdvertBean implements Serializable {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean implements Serializable {
                private String title;
                private String img;
                /**
                 * Stored as a plain String, and nothing here checks its format.
                 */
                private String ref_url;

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

                public String getRef_url() {
                    return ref_url;
                }

                public void setRef_url(String ref_url) {
                    this.ref_url = ref_url;
                }
            }
        }

        /** 一个房源；广告行由调用方设 itemType 2 并放入 list */
        public static class ListBeanX implements MultiItemEntity, Serializable {
            private String id;
            private String name;
            private String house_name;
            private String company_name;
            private String img_url;
            private String logo_img;
            /**
             * house_status is a String, not an enum, so comparisons have to match its exact text.
             */
            private String house_status;
            /**
             * Int flag that reads 0 when never set, the same value as a received 0.
             */
            private int is_collect;
            private List<String> hot_sign;
            /**
             * Text fields are stored as received, with no formatting applied.
             */
            private String go_school_text;
            private String distance_by_school_text;
            /**
             * lat and lng are primitive doubles, so a row without coordinates holds 0.0, 0.0,
             * which is a real point and not a missing value. Code placing markers cannot tell the
             * two apart from these fields alone.
             */
            private double lat;
            private double lng;
            /**
             * Nested price bean that stays null until set, so getMin_price().getMin_sale_price()
             * needs a guard.
             */
            private MinPriceBean min_price;
            private List<DistanceBean> distance;
            /**
             * Only meaningful on advert rows, where it holds that row's advert entries; on listing
             * rows it stays null unless a caller sets it.
             */
            private List<AdvertBean.ListBean> list;
            /**
             * Primitive int that defaults to 0, so every row not given a type reports 0 to the
             * adapter. Any advert row must get its type through setItemType before the adapter
             * reads it.
             */
            private int itemType;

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

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getLogo_img() {
                return logo_img;
            }

            public void setLogo_img(String logo_img) {
                this.logo_img = logo_img;
            }

            public String getHouse_status() {
                return house_status;
            }

            public void setHouse_status(String house_status) {
                this.house_status = house_status;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public List<String> getHot_sign() {
                return hot_sign;
            }

            public void setHot_sign(List<String> hot_sign) {
                this.hot_sign = hot_sign;
            }

            public String getGo_school_text() {
                return go_school_text;
            }

            public void setGo_school_text(String go_school_text) {
                this.go_school_text = go_school_text;
            }

            public String getDistance_by_school_text() {
                return distance_by_school_text;
            }

            public void setDistance_by_school_text(String distance_by_school_text) {
                this.distance_by_school_text = distance_by_school_text;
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

            public MinPriceBean getMin_price() {
                return min_price;
            }

            public void setMin_price(MinPriceBean min_price) {
                this.min_price = min_price;
            }

            public List<DistanceBean> getDistance() {
                return distance;
            }

            public void setDistance(List<DistanceBean> distance) {
                this.distance = distance;
            }

            public List<AdvertBean.ListBean> getList() {
                return list;
            }

            public void setList(List<AdvertBean.ListBean> list) {
                this.list = list;
            }

            /**
             * Implements MultiItemEntity.getItemType by returning the stored itemType with no
             * mapping or validation, so an unregistered value reaches the adapter unchanged.
             */
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public static class MinPriceBean implements Serializable {
                private String min_price_text;
                /**
                 * All prices are held as Strings, including min_sale_price, so numeric sorting or
                 * comparison needs parsing, which fails on null or non-numeric text.
                 */
                private String min_sale_price;
                private String min_sale_price_text;

                public String getMin_price_text() {
                    return min_price_text;
                }

                public void setMin_price_text(String min_price_text) {
                    this.min_price_text = min_price_text;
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
             * Pairs a String id with a String time, and neither is parsed or checked here.
             */
            public static class DistanceBean implements Serializable {
                private String id;
                private String time;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }
            }
        }
    }
}
