/*
 * Models a reply whose data holds one AndroidBean with an int code and three strings (title, desc
 * and url), with the int mapped to its key through a fastjson annotation.
 */
package com.landaren.taltavia.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 版本更新
 */
public class UpdateBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null until set, so getData().getAndroid() needs a null check at both levels.
         */
        private AndroidBean android;

        public AndroidBean getAndroid() {
            return android;
        }

        public void setAndroid(AndroidBean android) {
            this.android = android;
        }

        public static class AndroidBean implements Serializable {
            /**
             * Makes fastjson use the key "code" for this field, while Java code reads and writes
             * it through getCodeX and setCodeX. Renaming the field keeps the key only while this
             * annotation stays.
             */
            @JSONField(name = "code")
            private int codeX;
            private String title;
            private String desc;
            private String url;

            public int getCodeX() {
                return codeX;
            }

            public void setCodeX(int codeX) {
                this.codeX = codeX;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
