/*
 * Models the home page reply: the outer class adds a data field to BaseBean, and DataBean groups
 * the sections of the page: three ad blocks, the top navigation entries, rent, sell and news
 * recommendations, and two guess-you-like lists. The three ad blocks share one item type,
 * TopAdBean.ListBean, holding an image and a jump URL. The rent and sell recommendations each nest
 * a list of titled groups whose sub lists hold the listings. No field has an initializer, so any
 * part the data does not fill stays null, and int fields stay 0.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据
 */
public class HomePageBean extends BaseBean {
    /**
     * Null until set; every section read goes through it, so callers check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * A lone string at the top level of DataBean, read directly rather than through a section
         * wrapper.
         */
        private String city_icon;
        /**
         * The top, middle and bottom ads are separate wrapper types, each holding one list of
         * TopAdBean.ListBean, so a null wrapper and a null list inside it are two distinct cases
         * to check.
         */
        private TopAdBean top_ad;
        /**
         * Navigation entries come as a bare list rather than inside a wrapper, so this list itself
         * may be null when unset.
         */
        private List<TopNavBean> top_nav;
        private MiddleAdBean middle_ad;
        private BottomAdBean bottom_ad;
        /**
         * Rent and sell recommendations are wrappers around group lists; each group carries its
         * own name, title and sub list of listings.
         */
        private RecRentBean rec_rent;
        private RecSellBean rec_sell;
        /**
         * News items are a single flat list inside the wrapper, with no group level.
         */
        private RecNewsBean rec_news;
        /**
         * The guess-you-like lists are bare listing lists, unlike rec_rent and rec_sell, which add
         * a group level above the listings.
         */
        private List<YoulikeRentBean> youlike_rent;
        private List<YoulikeSellBean> youlike_sell;

        public String getCity_icon() {
            return city_icon;
        }

        public void setCity_icon(String city_icon) {
            this.city_icon = city_icon;
        }

        public TopAdBean getTop_ad() {
            return top_ad;
        }

        public void setTop_ad(TopAdBean top_ad) {
            this.top_ad = top_ad;
        }

        public List<TopNavBean> getTop_nav() {
            return top_nav;
        }

        public void setTop_nav(List<TopNavBean> top_nav) {
            this.top_nav = top_nav;
        }

        public MiddleAdBean getMiddle_ad() {
            return middle_ad;
        }

        public void setMiddle_ad(MiddleAdBean middle_ad) {
            this.middle_ad = middle_ad;
        }

        public BottomAdBean getBottom_ad() {
            return bottom_ad;
        }

        public void setBottom_ad(BottomAdBean bottom_ad) {
            this.bottom_ad = bottom_ad;
        }

        public RecRentBean getRec_rent() {
            return rec_rent;
        }

        public void setRec_rent(RecRentBean rec_rent) {
            this.rec_rent = rec_rent;
        }

        public RecSellBean getRec_sell() {
            return rec_sell;
        }

        public void setRec_sell(RecSellBean rec_sell) {
            this.rec_sell = rec_sell;
        }

        public RecNewsBean getRec_news() {
            return rec_news;
        }

        public void setRec_news(RecNewsBean rec_news) {
            this.rec_news = rec_news;
        }

        public List<YoulikeRentBean> getYoulike_rent() {
            return youlike_rent;
        }

        public void setYoulike_rent(List<YoulikeRentBean> youlike_rent) {
            this.youlike_rent = youlike_rent;
        }

        public List<YoulikeSellBean> getYoulike_sell() {
            return youlike_sell;
        }

        public void setYoulike_sell(List<YoulikeSellBean> youlike_sell) {
            this.youlike_sell = youlike_sell;
        }

        /**
         * Wraps the top ad list; its nested ListBean is also the element type of MiddleAdBean and
         * BottomAdBean.
         */
        public static class TopAdBean implements Serializable {
            /**
             * Null until set; a null list and an empty list are both possible states.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One ad entry: an image string and the jump URL it leads to. All three ad blocks
             * share it, so a field added or renamed here changes the shape of each of them.
             */
            public static class ListBean implements Serializable {
                private String img;
                private String jumpUrl;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getJumpUrl() {
                    return jumpUrl;
                }

                public void setJumpUrl(String jumpUrl) {
                    this.jumpUrl = jumpUrl;
                }
            }
        }

        public static class MiddleAdBean implements Serializable {
            /**
             * Reuses TopAdBean.ListBean instead of its own type, so the middle ads are read
             * exactly like the top ones.
             */
            private List<TopAdBean.ListBean> list;

            public List<TopAdBean.ListBean> getList() {
                return list;
            }

            public void setList(List<TopAdBean.ListBean> list) {
                this.list = list;
            }
        }

        public static class BottomAdBean implements Serializable {
            /**
             * Same element type as the top and middle ads, so code that renders one ad block can
             * render this one.
             */
            private List<TopAdBean.ListBean> list;

            public List<TopAdBean.ListBean> getList() {
                return list;
            }

            public void setList(List<TopAdBean.ListBean> list) {
                this.list = list;
            }
        }

        /**
         * One navigation entry: a name and an image name string, both null until set.
         */
        public static class TopNavBean implements Serializable {
            private String name;
            private String img_name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg_name() {
                return img_name;
            }

            public void setImg_name(String img_name) {
                this.img_name = img_name;
            }
        }

        /**
         * Holds the rent recommendation groups; each ListBeanXX is one group with its listings in
         * sub.
         */
        public static class RecRentBean implements Serializable {
            /**
             * Null until set; only a null list needs a guard before iterating, while an empty one
             * simply yields no groups.
             */
            private List<ListBeanXX> list;

            public List<ListBeanXX> getList() {
                return list;
            }

            public void setList(List<ListBeanXX> list) {
                this.list = list;
            }

            /**
             * One rent group: name and title describe the group, and sub holds its listings as
             * SubBean items; an unset sub is null.
             */
            public static class ListBeanXX implements Serializable {
                private String name;
                private String title;
                private List<SubBean> sub;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public List<SubBean> getSub() {
                    return sub;
                }

                public void setSub(List<SubBean> sub) {
                    this.sub = sub;
                }

                /**
                 * One rent listing. Its fields match YoulikeRentBean except that the image is
                 * house_img_url here and img_url there, so code shared between the two must read
                 * the image field by hand.
                 */
                public static class SubBean implements Serializable {
                    /**
                     * The id is a string, so comparing listings needs equals rather than ==.
                     */
                    private String id;
                    private String name;
                    private String subtitle;
                    private String house_img_url;
                    /**
                     * A list of tag strings; null when unset, so iterate only after a null check.
                     */
                    private List<String> hot_signname;
                    /**
                     * Prices are kept as strings: min_price_text, min_sale_price and
                     * min_sale_price_text are each set on their own, so numeric use needs parsing
                     * and a null check.
                     */
                    private String min_price_text;
                    private String min_sale_price;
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

                    public String getSubtitle() {
                        return subtitle;
                    }

                    public void setSubtitle(String subtitle) {
                        this.subtitle = subtitle;
                    }

                    public String getHouse_img_url() {
                        return house_img_url;
                    }

                    public void setHouse_img_url(String house_img_url) {
                        this.house_img_url = house_img_url;
                    }

                    public List<String> getHot_signname() {
                        return hot_signname;
                    }

                    public void setHot_signname(List<String> hot_signname) {
                        this.hot_signname = hot_signname;
                    }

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
            }
        }

        /**
         * Holds the sell recommendation groups; each ListBeanXXX is one group with its listings in
         * sub.
         */
        public static class RecSellBean implements Serializable {
            private List<ListBeanXXX> list;

            public List<ListBeanXXX> getList() {
                return list;
            }

            public void setList(List<ListBeanXXX> list) {
                this.list = list;
            }

            /**
             * One sell group with the same name, title and sub shape as the rent group, but its
             * sub holds SubBeanX items, so the two group types are not interchangeable.
             */
            public static class ListBeanXXX implements Serializable {
                private String name;
                private String title;
                private List<SubBeanX> sub;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public List<SubBeanX> getSub() {
                    return sub;
                }

                public void setSub(List<SubBeanX> sub) {
                    this.sub = sub;
                }

                /**
                 * One sell listing; it shares id, name, img_url and the price and rent income
                 * fields with YoulikeSellBean, but has subtitle where that class has recommend and
                 * min_room_num_text.
                 */
                public static class SubBeanX implements Serializable {
                    /**
                     * The id is a string, so comparing listings needs equals rather than ==.
                     */
                    private String id;
                    private String name;
                    private String subtitle;
                    private String img_url;
                    /**
                     * Price and rent income are strings, each paired with a _text string; none are
                     * parsed here, so numeric use needs parsing and a null check.
                     */
                    private String min_cn_price;
                    private String min_cn_price_text;
                    private String rent_income;
                    private String rent_income_text;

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

                    public String getSubtitle() {
                        return subtitle;
                    }

                    public void setSubtitle(String subtitle) {
                        this.subtitle = subtitle;
                    }

                    public String getImg_url() {
                        return img_url;
                    }

                    public void setImg_url(String img_url) {
                        this.img_url = img_url;
                    }

                    public String getMin_cn_price() {
                        return min_cn_price;
                    }

                    public void setMin_cn_price(String min_cn_price) {
                        this.min_cn_price = min_cn_price;
                    }

                    public String getMin_cn_price_text() {
                        return min_cn_price_text;
                    }

                    public void setMin_cn_price_text(String min_cn_price_text) {
                        this.min_cn_price_text = min_cn_price_text;
                    }

                    public String getRent_income() {
                        return rent_income;
                    }

                    public void setRent_income(String rent_income) {
                        this.rent_income = rent_income;
                    }

                    public String getRent_income_text() {
                        return rent_income_text;
                    }

                    public void setRent_income_text(String rent_income_text) {
                        this.rent_income_text = rent_income_text;
                    }
                }
            }
        }

        /**
         * Holds the news recommendations as a flat list of ListBeanXXXXX items.
         */
        public static class RecNewsBean implements Serializable {
            private List<ListBeanXXXXX> list;

            public List<ListBeanXXXXX> getList() {
                return list;
            }

            public void setList(List<ListBeanXXXXX> list) {
                this.list = list;
            }

            /**
             * One news item: an info id, a title, an image, a collect flag, and an H5 URL with its
             * page title.
             */
            public static class ListBeanXXXXX implements Serializable {
                /**
                 * The news id is named info_id, not id, and is a string.
                 */
                private String info_id;
                private String title;
                private String img;
                /**
                 * An int, so an unset value reads as 0; what other values mean is up to the code
                 * that reads it.
                 */
                private int is_collect;
                /**
                 * The H5 URL and its title are separate strings; either may be null when unset.
                 */
                private String h5_url;
                private String h5_title;

                public String getInfo_id() {
                    return info_id;
                }

                public void setInfo_id(String info_id) {
                    this.info_id = info_id;
                }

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

                public int getIs_collect() {
                    return is_collect;
                }

                public void setIs_collect(int is_collect) {
                    this.is_collect = is_collect;
                }

                public String getH5_url() {
                    return h5_url;
                }

                public void setH5_url(String h5_url) {
                    this.h5_url = h5_url;
                }

                public String getH5_title() {
                    return h5_title;
                }

                public void setH5_title(String h5_title) {
                    this.h5_title = h5_title;
                }
            }
        }

        /**
         * One guess-you-like rent listing, with the same fields as RecRentBean's SubBean except
         * img_url in place of house_img_url.
         */
        public static class YoulikeRentBean implements Serializable {
            /**
             * The id is a string here, as in every listing type in this file.
             */
            private String id;
            private String name;
            private String subtitle;
            private String img_url;
            /**
             * Tag strings as a list; it may be null or empty.
             */
            private List<String> hot_signname;
            private String min_price_text;
            /**
             * Prices are strings; min_sale_price and its _text form are set separately, so one can
             * be present while the other is null.
             */
            private String min_sale_price;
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

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public List<String> getHot_signname() {
                return hot_signname;
            }

            public void setHot_signname(List<String> hot_signname) {
                this.hot_signname = hot_signname;
            }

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
         * One guess-you-like sell listing; compared with SubBeanX it carries recommend and
         * min_room_num_text instead of subtitle.
         */
        public static class YoulikeSellBean implements Serializable {
            private String id;
            private String name;
            /**
             * Recommend is a single string, unlike the hot_signname tag lists of the rent types.
             */
            private String recommend;
            private String img_url;
            /**
             * The room count comes only as a _text string, with no numeric field beside it.
             */
            private String min_room_num_text;
            /**
             * Price and rent income each come as a raw string and a _text string, set
             * independently, so numeric use needs parsing first.
             */
            private String min_cn_price;
            private String min_cn_price_text;
            private String rent_income;
            private String rent_income_text;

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

            public String getRecommend() {
                return recommend;
            }

            public void setRecommend(String recommend) {
                this.recommend = recommend;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getMin_room_num_text() {
                return min_room_num_text;
            }

            public void setMin_room_num_text(String min_room_num_text) {
                this.min_room_num_text = min_room_num_text;
            }

            public String getMin_cn_price() {
                return min_cn_price;
            }

            public void setMin_cn_price(String min_cn_price) {
                this.min_cn_price = min_cn_price;
            }

            public String getMin_cn_price_text() {
                return min_cn_price_text;
            }

            public void setMin_cn_price_text(String min_cn_price_text) {
                this.min_cn_price_text = min_cn_price_text;
            }

            public String getRent_income() {
                return rent_income;
            }

            public void setRent_income(String rent_income) {
                this.rent_income = rent_income;
            }

            public String getRent_income_text() {
                return rent_income_text;
            }

            public void setRent_income_text(String rent_income_text) {
                this.rent_income_text = rent_income_text;
            }
        }
    }
}
