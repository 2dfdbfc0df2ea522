/*
 * Models the modular home page: MainBean adds a data field to BaseBean, DataBeanXX holds
 * page-level values and a list of DataBeanX modules, and each module pairs a type and height with
 * its content string. Because DataBeanX implements MultiItemEntity and returns type as its item
 * type, the module list can feed a multi-type list adapter directly.
 */
package com.landaren.taltavia.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页（模块化）数据：data.data 为各模块，模块的 data 为其内容的 JSON 文本
 */
public class MainBean extends BaseBean {
    private DataBeanXX data;

    public DataBeanXX getData() {
        return data;
    }

    public void setData(DataBeanXX data) {
        this.data = data;
    }

    public static class DataBeanXX implements Serializable {
        private String name;
        /**
         * An int rather than a boolean; an unset value reads 0.
         */
        private int showTitle;
        private String city_name;
        private String icon;
        /**
         * Null until set; each element is one module.
         */
        private List<DataBeanX> data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(int showTitle) {
            this.showTitle = showTitle;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public static class DataBeanX implements MultiItemEntity, Serializable {
            /**
             * Returned by both getItemType and getType, so changing it changes the row layout the
             * module gets.
             */
            private int type;
            /**
             * An unset height reads 0, so code using it as a size has to handle 0.
             */
            private int height;
            /**
             * Kept as unparsed text, so every reader parses it into its own bean and must handle
             * null or malformed content.
             */
            private String data;

            @Override
            public int getItemType() {
                // The module type picks the row layout (see MainType).
                return type;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }
        }
    }
}
