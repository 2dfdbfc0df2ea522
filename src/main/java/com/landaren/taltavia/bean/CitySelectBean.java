/*
 * Holds cities for one country in three nested levels: DataBean has a list of ListBeanX groups,
 * and each group has a name and its own list of ListBean city entries. Code that renders the
 * cities walks data, then each group, then each group's list, and any of those lists may be null
 * when never set.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 国家下按分组排列的城市
 */
public class CitySelectBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * Outside this file the group type is named CitySelectBean.DataBean.ListBeanX and its
         * entry type CitySelectBean.DataBean.ListBeanX.ListBean; both levels keep a field called
         * list, so getList() returns a different element type at each level.
         */
        public static class ListBeanX implements Serializable {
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
                private String id;
                private String pid;
                private String name;
                /**
                 * A String, not a char, so it may hold more than one character or be null.
                 */
                private String sortLetters;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getSortLetters() {
                    return sortLetters;
                }

                public void setSortLetters(String sortLetters) {
                    this.sortLetters = sortLetters;
                }
            }
        }
    }
}
