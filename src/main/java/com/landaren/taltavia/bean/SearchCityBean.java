/*
 * Holds a city-search result: the outer bean wraps a DataBean whose list has one ListBean per
 * match, each with a name, an English name and an ExtraBean of city and country identifiers.
 * Reference fields start null and the int ids start at 0, and getters return the stored objects
 * without copying.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索城市
 */
public class SearchCityBean extends com.norderen.library.bean.BaseBean implements Serializable {
    /**
     * The superclass is the library BaseBean, named in full, not the BaseBean in this package;
     * this field is null until setData.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Name and English name are separate Strings; either may be null.
         */
        public static class ListBean implements Serializable {
            private String name;
            private String enName;
            private ExtraBean extra;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEnName() {
                return enName;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public ExtraBean getExtra() {
                return extra;
            }

            public void setExtra(ExtraBean extra) {
                this.extra = extra;
            }

            public static class ExtraBean implements Serializable {
                /**
                 * cityId and countryId are primitive ints, so a missing id reads as 0; cityName is
                 * a second name field beside ListBean.name, and nothing keeps the two equal.
                 */
                private int cityId;
                private String cityName;
                private int countryId;

                public int getCityId() {
                    return cityId;
                }

                public void setCityId(int cityId) {
                    this.cityId = cityId;
                }

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public int getCountryId() {
                    return countryId;
                }

                public void setCountryId(int countryId) {
                    this.countryId = countryId;
                }
            }
        }
    }
}
