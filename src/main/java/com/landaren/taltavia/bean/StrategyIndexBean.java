/*
 * Models one page made of four sections, recommend, company, news and overseas, each a holder with
 * a single list. Recommend and company use their own item types, ListBean and ListBeanX, which
 * have the same seven fields but are separate classes, so an item of one can't go into the other's
 * list. News and overseas share ListBeanXX, which adds update_time and uses id and img_url where
 * the other two use info_id and img. Every field is null, or 0 for is_collect, until set.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 攻略首页
 */
public class StrategyIndexBean extends BaseBean {
    /**
     * Null until set. Every section below is reached through getData, so callers must check each
     * level for null before reading a list.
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
         * Any of the four sections may be null on its own; setting one leaves the others as they
         * were.
         */
        private RecommendBean recommend;
        private CompanyBean company;
        private NewsBean news;
        private OverseasBean overseas;

        public RecommendBean getRecommend() {
            return recommend;
        }

        public void setRecommend(RecommendBean recommend) {
            this.recommend = recommend;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public NewsBean getNews() {
            return news;
        }

        public void setNews(NewsBean news) {
            this.news = news;
        }

        public OverseasBean getOverseas() {
            return overseas;
        }

        public void setOverseas(OverseasBean overseas) {
            this.overseas = overseas;
        }

        /**
         * Holder whose list may be null or empty. getList returns the stored list itself, not a
         * copy.
         */
        public static class RecommendBean implements Serializable {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean implements Serializable {
                /**
                 * Named info_id here and in ListBeanX but id in ListBeanXX, so code that handles
                 * all three item types must call a different getter for each.
                 */
                private String info_id;
                private String title;
                private String img;
                /**
                 * An int that stays 0 when never set; unlike the string fields it can never be
                 * null.
                 */
                private int is_collect;
                /**
                 * The same h5_url, h5_title and h5_content strings appear on every item type in
                 * this class, so all four sections carry these three values.
                 */
                private String h5_url;
                private String h5_title;
                private String h5_content;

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

                public String getH5_content() {
                    return h5_content;
                }

                public void setH5_content(String h5_content) {
                    this.h5_content = h5_content;
                }
            }
        }

        /**
         * Mirrors RecommendBean field for field, but with item type ListBeanX. A change made to
         * one item type is not picked up by the other.
         */
        public static class CompanyBean implements Serializable {
            private List<ListBeanX> list;

            public List<ListBeanX> getList() {
                return list;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            /**
             * Same fields and accessors as RecommendBean.ListBean. Neither extends the other, so
             * copying between them has to go field by field.
             */
            public static class ListBeanX implements Serializable {
                private String info_id;
                private String title;
                private String img;
                private int is_collect;
                private String h5_url;
                private String h5_title;
                private String h5_content;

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

                public String getH5_content() {
                    return h5_content;
                }

                public void setH5_content(String h5_content) {
                    this.h5_content = h5_content;
                }
            }
        }

        /**
         * Shares its item type with OverseasBean, so a ListBeanXX taken from news can be put into
         * the overseas list, and the reverse.
         */
        public static class NewsBean implements Serializable {
            private List<ListBeanXX> list;

            public List<ListBeanXX> getList() {
                return list;
            }

            public void setList(List<ListBeanXX> list) {
                this.list = list;
            }
        }

        /**
         * Same shape as NewsBean; the two differ only in which DataBean field holds them.
         */
        public static class OverseasBean implements Serializable {
            private List<ListBeanXX> list;

            public List<ListBeanXX> getList() {
                return list;
            }

            public void setList(List<ListBeanXX> list) {
                this.list = list;
            }
        }

        /**
         * Item type for both news and overseas. It is declared directly in DataBean rather than
         * inside either holder, which is what lets both holders use it.
         */
        public static class ListBeanXX implements Serializable {
            private String id;
            private String title;
            private String img_url;
            /**
             * Kept as a string; nothing here parses it, checks its format or orders items by it.
             */
            private String update_time;
            private int is_collect;
            private String h5_url;
            private String h5_title;
            private String h5_content;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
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

            public String getH5_content() {
                return h5_content;
            }

            public void setH5_content(String h5_content) {
                this.h5_content = h5_content;
            }
        }
    }
}
