/*
 * Holds a search result for schools and apartments, split into three lists, hot, school and house,
 * that all use the same HouseBean entry type. Each entry has an int id, a type string and a name
 * with an English name. All lists are null until set, and getters return the stored lists
 * themselves.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索学校与公寓
 */
public class SearchSchoolBean extends com.norderen.library.bean.BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<HouseBean> hot;
        private List<HouseBean> school;
        private List<HouseBean> house;

        public List<HouseBean> getHot() {
            return hot;
        }

        public void setHot(List<HouseBean> hot) {
            this.hot = hot;
        }

        public List<HouseBean> getSchool() {
            return school;
        }

        public void setSchool(List<HouseBean> school) {
            this.school = school;
        }

        public List<HouseBean> getHouse() {
            return house;
        }

        public void setHouse(List<HouseBean> house) {
            this.house = house;
        }

        /**
         * id is a primitive int, so an unset id reads as 0; type is free text with no fixed set of
         * values in this code.
         */
        public static class HouseBean implements Serializable {
            private int id;
            private String type;
            private String name;
            private String enName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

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
        }
    }
}
