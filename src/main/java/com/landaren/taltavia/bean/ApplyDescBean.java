/*
 * Holds the options for a booking application: countries, grades, study modes and file rules, each
 * a list in the data object under the inherited code and msg. Country ids are strings while grade
 * and study-mode ids are ints, so code matching a picked id must use the right type for each list.
 * Each file rule pairs an int type with text items, and those items also implement Parcelable, so
 * they can travel through the platform's Parcel path as well as through Serializable.
 */
package com.landaren.taltavia.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 申请预订：可选的国家、年级、就读方式与需上传的材料
 */
public class ApplyDescBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * All four lists are null until set, so a caller filling a picker should check each one
         * separately.
         */
        private List<CountryBean> country;
        private List<GradeBean> grade;
        private List<ReadModeBean> read_mode;
        private List<FileRuleBean> file_rule;

        public List<CountryBean> getCountry() {
            return country;
        }

        public void setCountry(List<CountryBean> country) {
            this.country = country;
        }

        public List<GradeBean> getGrade() {
            return grade;
        }

        public void setGrade(List<GradeBean> grade) {
            this.grade = grade;
        }

        public List<ReadModeBean> getRead_mode() {
            return read_mode;
        }

        public void setRead_mode(List<ReadModeBean> read_mode) {
            this.read_mode = read_mode;
        }

        public List<FileRuleBean> getFile_rule() {
            return file_rule;
        }

        public void setFile_rule(List<FileRuleBean> file_rule) {
            this.file_rule = file_rule;
        }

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

        public static class GradeBean implements Serializable {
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

        public static class ReadModeBean implements Serializable {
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

        public static class FileRuleBean implements Serializable {
            /**
             * A plain int with no named constants here, so its values are only what the reply
             * sends.
             */
            private int type;
            private List<ItemsBean> items;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public static class ItemsBean implements Parcelable, Serializable {
                private String text;

                /**
                 * Declaring the Parcel constructor removes Java's implicit no-argument
                 * constructor, so this one is kept for code that builds items with new ItemsBean()
                 * or by reflection.
                 */
                public ItemsBean() {
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                @Override
                public int describeContents() {
                    // Returns 0 because the parcel holds only a string and no file descriptors.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Only text is written, and the Parcel constructor must read fields in this
                    // same order, so a new field has to be added to both.
                    dest.writeString(this.text);
                }

                protected ItemsBean(Parcel in) {
                    this.text = in.readString();
                }

                /**
                 * Android finds this through a static field named CREATOR, so it must stay public,
                 * static and named as is; createFromParcel hands the parcel to the protected
                 * constructor.
                 */
                public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
                    @Override
                    public ItemsBean createFromParcel(Parcel source) {
                        return new ItemsBean(source);
                    }

                    @Override
                    public ItemsBean[] newArray(int size) {
                        return new ItemsBean[size];
                    }
                };
            }
        }
    }
}
