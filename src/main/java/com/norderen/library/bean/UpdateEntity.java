/*
 * Gson fills this bean from the version check. BaseBean gives code and msg, and DataBean carries
 * the status, version number and name, the text to show, and the download address.
 */
package com.norderen.library.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The newest app version: status 1 no update, 2 update offered, 3 update required.
 */
public class UpdateEntity extends BaseBean {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * An absent status reads as 0, which is none of the three documented values. A missing
         * versionCode likewise reads as 0.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("versionCode")
        private int versionCode;
        @SerializedName("versionName")
        private String versionName;
        @SerializedName("content")
        private String content;
        @SerializedName("downloadUrl")
        private String downloadUrl;

        public int getStatus() {
            return status;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getContent() {
            return content;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
