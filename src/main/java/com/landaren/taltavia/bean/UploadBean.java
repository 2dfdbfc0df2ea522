/*
 * Models an upload reply: one host string plus a list of UrlBean items, each holding a single
 * fileUrl string.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 上传文件的结果
 */
public class UploadBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept apart from each fileUrl; no code in this class joins the two.
         */
        private String host;
        /**
         * Null until set. It may hold several entries, one fileUrl each, and the getter returns
         * the stored list itself.
         */
        private List<UrlBean> url;

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public List<UrlBean> getUrl() {
            return url;
        }

        public void setUrl(List<UrlBean> url) {
            this.url = url;
        }

        public static class UrlBean implements Serializable {
            private String fileUrl;

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }
        }
    }
}
