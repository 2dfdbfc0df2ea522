/*
 * Models the launch screen ad: the outer class adds a data field to BaseBean, and DataBean carries
 * an image URL plus an H5 URL and its title.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 启动页广告
 */
public class LoadingBean extends BaseBean {
    /**
     * Null until set, so the ad fields can only be read after checking it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String img_url;
        private String h5_url;
        private String h5_title;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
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
