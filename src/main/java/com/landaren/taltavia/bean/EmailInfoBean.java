/*
 * Holds the option lists for an email enquiry page: DataBean groups four option sets, contact, mr,
 * grade and major, and each is a wrapper class holding a list of the shared ItemsBean type. Code
 * that reads the options goes from data to one wrapper and then to its items, and has to check
 * each step for null.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 邮件咨询页的选项
 */
public class EmailInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Each of the four fields is null when never set, independently of the others.
         */
        private ContactBean contact;
        private MrBean mr;
        private GradeBean grade;
        private MajorBean major;

        public ContactBean getContact() {
            return contact;
        }

        public void setContact(ContactBean contact) {
            this.contact = contact;
        }

        public MrBean getMr() {
            return mr;
        }

        public void setMr(MrBean mr) {
            this.mr = mr;
        }

        public GradeBean getGrade() {
            return grade;
        }

        public void setGrade(GradeBean grade) {
            this.grade = grade;
        }

        public MajorBean getMajor() {
            return major;
        }

        public void setMajor(MajorBean major) {
            this.major = major;
        }

        /**
         * ContactBean, MrBean, GradeBean and MajorBean have identical shapes but are distinct
         * classes, so a method taking one cannot take another; share code by passing the
         * List<ItemsBean> from getItems() instead.
         */
        public static class ContactBean implements Serializable {
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }
        }

        public static class MrBean implements Serializable {
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }
        }

        public static class GradeBean implements Serializable {
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }
        }

        public static class MajorBean implements Serializable {
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }
        }

        public static class ItemsBean implements Serializable {
            /**
             * An int, unlike the String ids in the other beans here, so it reads 0 when never set
             * and cannot be told apart from a real id of 0.
             */
            private int id;
            private String text;

            public int getId() {
                return id;
            }

            public void setId(int id) {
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
