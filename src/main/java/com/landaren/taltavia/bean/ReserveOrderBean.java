/*
 * Holds the initial data for a booking page. DataBean carries an id, a DefaultBean, a UserBean
 * with mobile and email, and lists of CountryBean and MrBean entries. Two fields use fastjson's
 * JSONField annotation to bind a Java name to a different JSON key, and every other property maps
 * by its own name. All members are plain accessors with no validation.
 */
package com.landaren.taltavia.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 预订页初始信息
 */
public class ReserveOrderBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        /**
         * default is a Java reserved word and cannot name a field, so the field is called defaultX
         * and this annotation binds it to the JSON key "default". Without the annotation the key
         * would go unmatched and defaultX would stay null.
         */
        @JSONField(name = "default")
        private DefaultBean defaultX;
        private UserBean user;
        private List<CountryBean> country;
        /**
         * May be null if never set, so iterate only after a null check.
         */
        private List<MrBean> mr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public DefaultBean getDefaultX() {
            return defaultX;
        }

        public void setDefaultX(DefaultBean defaultX) {
            this.defaultX = defaultX;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<CountryBean> getCountry() {
            return country;
        }

        public void setCountry(List<CountryBean> country) {
            this.country = country;
        }

        public List<MrBean> getMr() {
            return mr;
        }

        public void setMr(List<MrBean> mr) {
            this.mr = mr;
        }

        public static class DefaultBean implements Serializable {
            private String id;
            private String name;
            /**
             * Binds codeX to the JSON key "code", while the getter and setter keep the X name, so
             * Java callers use getCodeX even though the JSON key stays code.
             */
            @JSONField(name = "code")
            private String codeX;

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

            public String getCodeX() {
                return codeX;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }
        }

        public static class UserBean implements Serializable {
            /**
             * Both contact fields are Strings kept as received, with no format check here.
             */
            private String mobile;
            private String email;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }
        }

        /**
         * CountryBean and MrBean each hold a String id with a name or text, but they are distinct
         * types, so their lists cannot be swapped.
         */
        public static class CountryBean implements Serializable {
            private String id;
            private String name;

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
        }

        public static class MrBean implements Serializable {
            private String id;
            private String text;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
