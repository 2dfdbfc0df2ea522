/*
 * Holds selectable countries: DataBean wraps one list of ListBean entries, each with a String id,
 * a name and two icon fields plus a boolean select.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可选国家列表
 */
public class CountrySelectBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when never set; no total count is kept alongside it.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private String id;
            private String name;
            private String country_icon;
            /**
             * Two separate icon Strings are stored per entry; either may be null while the other
             * is set.
             */
            private String cselect_icon;
            /**
             * Reads false until set; each entry holds its own flag, so making one country the only
             * selection means clearing select on the others, and nothing here stops several
             * entries from being true at once.
             */
            private boolean select;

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

            public String getCountry_icon() {
                return country_icon;
            }

            public void setCountry_icon(String country_icon) {
                this.country_icon = country_icon;
            }

            public String getCselect_icon() {
                return cselect_icon;
            }

            public void setCselect_icon(String cselect_icon) {
                this.cselect_icon = cselect_icon;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
