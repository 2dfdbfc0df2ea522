/*
 * Gson fills this bean from an upload answer: BaseBean gives code and msg, and DataBean gives the
 * host and the stored paths.
 */
package com.norderen.library.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Stored upload: data.host plus each path of data.url gives a file's address.
 */
public class UploadBean extends BaseBean {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        @SerializedName("host")
        private String host;
        /**
         * One path per file. The bean joins nothing; the caller puts host in front, e.g. "h/" plus
         * "a.jpg" gives "h/a.jpg".
         */
        @SerializedName("url")
        private List<String> url;

        public String getHost() {
            return host;
        }

        public List<String> getUrl() {
            return url;
        }
    }
}
