/*
 * Holds one record of personal, contact, study and linked-person details as strings, plus a list
 * of file name and URL pairs, and lets that record travel between Android components inside a
 * Parcel. AuthInfoBean wraps a single DataBean, and DataBean owns a list of AuthFilesBean items.
 * Each level writes its own fields and hands the nested level to that level's CREATOR. Values come
 * in through setters, the no-argument constructors or unparceling, and go out through getters,
 * most of which turn null or empty text into an empty string. Parceling works only while every
 * writeToParcel writes fields in exactly the order its matching Parcel constructor reads them.
 */
package com.landaren.taltavia.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class AuthInfoBean extends BaseBean implements Parcelable{

    /**
     * The only state this class adds to BaseBean. It is null until setData runs or a Parcel fills
     * it in.
     */
    private DataBean data;

    /**
     * Leaves data null, so callers must check getData before reading any field through it.
     */
    public AuthInfoBean() {
    }

    /**
     * Returns the held DataBean itself rather than a copy, so edits made through the result change
     * this bean and what it will parcel.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors; both nested classes return the
        // same value.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the DataBean's class name before its fields so the reader can
        // find the right CREATOR. A null data is written as null and read back as null.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Called from CREATOR.createFromParcel; it must read exactly what writeToParcel wrote.
     */
    protected AuthInfoBean(Parcel in) {
        // DataBean's class loader is passed so that the class name written by writeParcelable
        // resolves to DataBean.CREATOR, which then reads the nested fields in order.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android finds this static field by the exact name CREATOR to rebuild the bean from a Parcel;
     * newArray only allocates an array of nulls for the framework to fill.
     */
    public static final Parcelable.Creator<AuthInfoBean> CREATOR = new Parcelable.Creator<AuthInfoBean>() {
        @Override
        public AuthInfoBean createFromParcel(Parcel source) {
            return new AuthInfoBean(source);
        }

        @Override
        public AuthInfoBean[] newArray(int size) {
            return new AuthInfoBean[size];
        }
    };

    /**
     * A flat record of 39 string fields and one file list, with one getter and one setter for each
     * field. The strings are parceled one after another in declaration order, and the list goes
     * last.
     */
    public static class DataBean implements Parcelable {

        private String id;
        private String pid;
        private String first_name;
        private String last_name;
        private String used_name;
        private String country_name;
        private String sex;
        private String birth;
        private String mobile_prefix;
        private String email;
        private String mobile;
        private String live_address;
        private String hukou_address;
        private String post_code;
        private String passport;
        private String passport_expire_time;
        private String usa_ssn;
        private String usa_driver_license;
        private String school_name;
        private String special_name;
        private String student_id;
        private String study_type;
        private String grade;
        private String other_grade;
        private String linkman_name;
        private String linkman_birth;
        private String linkman_age;
        private String linkman_relative;
        private String linkman_mobile_prefix;
        private String linkman_mobile;
        private String linkman_email;
        private String linkman_work_address;
        private String linkman_income;
        private String linkman_live_address;
        private String create_user;
        private String create_time;
        private String update_time;
        private String study_type_text;
        private String grade_text;
        /**
         * Held by reference: setAuth_files stores the caller's list, and getAuth_files returns
         * that same list, which may be null.
         */
        private List<AuthFilesBean> auth_files;

        /**
         * Starts with every field null; the normalizing getters still report empty strings until
         * setters run.
         */
        public DataBean() {
        }

        /**
         * This getter and getPid return the field unchanged, so unlike most getters in this class
         * they can yield null.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        /**
         * TextUtils.isEmpty is true for both null and zero-length text, so this returns "" in
         * either case and the stored value otherwise. For example, null gives "", "" gives "",
         * "abc" gives "abc", and a single space is returned as it is because it is not empty.
         * Every later string getter in this class follows the same rule unless noted otherwise.
         */
        public String getFirst_name() {
            return TextUtils.isEmpty(first_name) ? "" : first_name;
        }

        /**
         * Setters store the argument unchanged, null included. Normalization happens only on read,
         * so writeToParcel still sends null for a field set to null here.
         */
        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public String getLast_name() {
            return TextUtils.isEmpty(last_name) ? "" : last_name;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public String getUsed_name() {
            return TextUtils.isEmpty(used_name) ? "" : used_name;
        }

        public void setUsed_name(String used_name) {
            this.used_name = used_name;
        }

        public String getCountry_name() {
            return TextUtils.isEmpty(country_name) ? "" : country_name;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public String getSex() {
            return TextUtils.isEmpty(sex) ? "" : sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirth() {
            return TextUtils.isEmpty(birth) ? "" : birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getMobile_prefix() {
            return TextUtils.isEmpty(mobile_prefix) ? "" : mobile_prefix;
        }

        public void setMobile_prefix(String mobile_prefix) {
            this.mobile_prefix = mobile_prefix;
        }

        public String getEmail() {
            return TextUtils.isEmpty(email) ? "" : email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobile() {
            return TextUtils.isEmpty(mobile) ? "" : mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getLive_address() {
            return TextUtils.isEmpty(live_address) ? "" : live_address;
        }

        public void setLive_address(String live_address) {
            this.live_address = live_address;
        }

        public String getHukou_address() {
            return TextUtils.isEmpty(hukou_address) ? "" : hukou_address;
        }

        public void setHukou_address(String hukou_address) {
            this.hukou_address = hukou_address;
        }

        public String getPost_code() {
            return TextUtils.isEmpty(post_code) ? "" : post_code;
        }

        public void setPost_code(String post_code) {
            this.post_code = post_code;
        }

        public String getPassport() {
            return TextUtils.isEmpty(passport) ? "" : passport;
        }

        public void setPassport(String passport) {
            this.passport = passport;
        }

        public String getPassport_expire_time() {
            return TextUtils.isEmpty(passport_expire_time) ? "" : passport_expire_time;
        }

        public void setPassport_expire_time(String passport_expire_time) {
            this.passport_expire_time = passport_expire_time;
        }

        public String getUsa_ssn() {
            return TextUtils.isEmpty(usa_ssn)?"":usa_ssn;
        }

        public void setUsa_ssn(String usa_ssn) {
            this.usa_ssn = usa_ssn;
        }

        public String getUsa_driver_license() {
            return TextUtils.isEmpty(usa_driver_license)?"":usa_driver_license;
        }

        public void setUsa_driver_license(String usa_driver_license) {
            this.usa_driver_license = usa_driver_license;
        }

        public String getSchool_name() {
            return TextUtils.isEmpty(school_name)?"":school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public String getSpecial_name() {
            return TextUtils.isEmpty(special_name)?"":special_name;
        }

        public void setSpecial_name(String special_name) {
            this.special_name = special_name;
        }

        public String getStudent_id() {
            return TextUtils.isEmpty(student_id)?"":student_id;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public String getStudy_type() {
            return TextUtils.isEmpty(study_type)?"":study_type;
        }

        public void setStudy_type(String study_type) {
            this.study_type = study_type;
        }

        public String getGrade() {
            return TextUtils.isEmpty(grade)?"":grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getOther_grade() {
            return TextUtils.isEmpty(other_grade)?"":other_grade;
        }

        public void setOther_grade(String other_grade) {
            this.other_grade = other_grade;
        }

        public String getLinkman_name() {
            return TextUtils.isEmpty(linkman_name)?"":linkman_name;
        }

        public void setLinkman_name(String linkman_name) {
            this.linkman_name = linkman_name;
        }

        public String getLinkman_birth() {
            return TextUtils.isEmpty(linkman_birth)?"":linkman_birth;
        }

        public void setLinkman_birth(String linkman_birth) {
            this.linkman_birth = linkman_birth;
        }

        public String getLinkman_age() {
            return TextUtils.isEmpty(linkman_age)?"":linkman_age;
        }

        public void setLinkman_age(String linkman_age) {
            this.linkman_age = linkman_age;
        }

        public String getLinkman_relative() {
            return TextUtils.isEmpty(linkman_relative)?"":linkman_relative;
        }

        public void setLinkman_relative(String linkman_relative) {
            this.linkman_relative = linkman_relative;
        }

        public String getLinkman_mobile_prefix() {
            return TextUtils.isEmpty(linkman_mobile_prefix)?"":linkman_mobile_prefix;
        }

        public void setLinkman_mobile_prefix(String linkman_mobile_prefix) {
            this.linkman_mobile_prefix = linkman_mobile_prefix;
        }

        public String getLinkman_mobile() {
            return TextUtils.isEmpty(linkman_mobile)?"":linkman_mobile;
        }

        public void setLinkman_mobile(String linkman_mobile) {
            this.linkman_mobile = linkman_mobile;
        }

        public String getLinkman_email() {
            return TextUtils.isEmpty(linkman_email)?"":linkman_email;
        }

        public void setLinkman_email(String linkman_email) {
            this.linkman_email = linkman_email;
        }

        /**
         * Unlike the getters around it, this one returns the raw field, so it yields null when
         * nothing was set or parceled in.
         */
        public String getLinkman_work_address() {
            return linkman_work_address;
        }

        public void setLinkman_work_address(String linkman_work_address) {
            this.linkman_work_address = linkman_work_address;
        }

        public String getLinkman_income() {
            return TextUtils.isEmpty(linkman_income)?"":linkman_income;
        }

        public void setLinkman_income(String linkman_income) {
            this.linkman_income = linkman_income;
        }

        public String getLinkman_live_address() {
            return TextUtils.isEmpty(linkman_live_address)?"":linkman_live_address;
        }

        public void setLinkman_live_address(String linkman_live_address) {
            this.linkman_live_address = linkman_live_address;
        }

        public String getCreate_user() {
            return TextUtils.isEmpty(create_user)?"":create_user;
        }

        public void setCreate_user(String create_user) {
            this.create_user = create_user;
        }

        public String getCreate_time() {
            return TextUtils.isEmpty(create_time) ? "": create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return TextUtils.isEmpty(update_time)?"":update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getStudy_type_text() {
            return TextUtils.isEmpty(study_type_text)?"":study_type_text;
        }

        public void setStudy_type_text(String study_type_text) {
            this.study_type_text = study_type_text;
        }

        public String getGrade_text() {
            return TextUtils.isEmpty(grade_text) ? "" : grade_text;
        }

        public void setGrade_text(String grade_text) {
            this.grade_text = grade_text;
        }

        /**
         * Returns the stored list itself, so adding or removing items through it changes this bean
         * and what writeToParcel will send.
         */
        public List<AuthFilesBean> getAuth_files() {
            return auth_files;
        }

        public void setAuth_files(List<AuthFilesBean> auth_files) {
            this.auth_files = auth_files;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is the wire format: the 39 strings go out in declaration order, id first
            // and grade_text last, and the Parcel constructor reads them back by position, not by
            // name. Adding, removing or moving a field on only one side shifts every later value
            // into the wrong field. Past the end, it also misreads the list count.
            dest.writeString(this.id);
            dest.writeString(this.pid);
            dest.writeString(this.first_name);
            dest.writeString(this.last_name);
            dest.writeString(this.used_name);
            dest.writeString(this.country_name);
            dest.writeString(this.sex);
            dest.writeString(this.birth);
            dest.writeString(this.mobile_prefix);
            dest.writeString(this.email);
            dest.writeString(this.mobile);
            dest.writeString(this.live_address);
            dest.writeString(this.hukou_address);
            dest.writeString(this.post_code);
            dest.writeString(this.passport);
            dest.writeString(this.passport_expire_time);
            dest.writeString(this.usa_ssn);
            dest.writeString(this.usa_driver_license);
            dest.writeString(this.school_name);
            dest.writeString(this.special_name);
            dest.writeString(this.student_id);
            dest.writeString(this.study_type);
            dest.writeString(this.grade);
            dest.writeString(this.other_grade);
            dest.writeString(this.linkman_name);
            dest.writeString(this.linkman_birth);
            dest.writeString(this.linkman_age);
            dest.writeString(this.linkman_relative);
            dest.writeString(this.linkman_mobile_prefix);
            dest.writeString(this.linkman_mobile);
            dest.writeString(this.linkman_email);
            dest.writeString(this.linkman_work_address);
            dest.writeString(this.linkman_income);
            dest.writeString(this.linkman_live_address);
            dest.writeString(this.create_user);
            dest.writeString(this.create_time);
            dest.writeString(this.update_time);
            dest.writeString(this.study_type_text);
            dest.writeString(this.grade_text);
            // writeTypedList writes the item count followed by each item's own writeToParcel
            // output, without class names. A null list is written as a count of -1.
            dest.writeTypedList(this.auth_files);
        }

        /**
         * Reads each value in the same position writeToParcel wrote it; a string written as null
         * comes back as null.
         */
        protected DataBean(Parcel in) {
            this.id = in.readString();
            this.pid = in.readString();
            this.first_name = in.readString();
            this.last_name = in.readString();
            this.used_name = in.readString();
            this.country_name = in.readString();
            this.sex = in.readString();
            this.birth = in.readString();
            this.mobile_prefix = in.readString();
            this.email = in.readString();
            this.mobile = in.readString();
            this.live_address = in.readString();
            this.hukou_address = in.readString();
            this.post_code = in.readString();
            this.passport = in.readString();
            this.passport_expire_time = in.readString();
            this.usa_ssn = in.readString();
            this.usa_driver_license = in.readString();
            this.school_name = in.readString();
            this.special_name = in.readString();
            this.student_id = in.readString();
            this.study_type = in.readString();
            this.grade = in.readString();
            this.other_grade = in.readString();
            this.linkman_name = in.readString();
            this.linkman_birth = in.readString();
            this.linkman_age = in.readString();
            this.linkman_relative = in.readString();
            this.linkman_mobile_prefix = in.readString();
            this.linkman_mobile = in.readString();
            this.linkman_email = in.readString();
            this.linkman_work_address = in.readString();
            this.linkman_income = in.readString();
            this.linkman_live_address = in.readString();
            this.create_user = in.readString();
            this.create_time = in.readString();
            this.update_time = in.readString();
            this.study_type_text = in.readString();
            this.grade_text = in.readString();
            // AuthFilesBean.CREATOR rebuilds each item. A count of -1 gives a null list rather
            // than an empty one, so getAuth_files can return null after unparceling.
            this.auth_files = in.createTypedArrayList(AuthFilesBean.CREATOR);
        }

        /**
         * Follows the same CREATOR contract as the outer class; the outer readParcelable reaches
         * it through the class name that writeParcelable recorded.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * One attached file, held as a name and URL pair. It is written inside DataBean's typed
         * list with no class name, so only AuthFilesBean.CREATOR can read it back.
         */
        public static class AuthFilesBean implements Parcelable {

            private String fileName;
            private String fileUrl;

            public AuthFilesBean() {
            }

            /**
             * Like the DataBean getters, returns "" for null or empty text; getFileUrl does the
             * same.
             */
            public String getFileName() {
                return TextUtils.isEmpty(fileName)? "" : fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getFileUrl() {
                return TextUtils.isEmpty(fileUrl) ?"" : fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // fileName is written before fileUrl, and the Parcel constructor below reads them
                // in that same order.
                dest.writeString(this.fileName);
                dest.writeString(this.fileUrl);
            }

            protected AuthFilesBean(Parcel in) {
                this.fileName = in.readString();
                this.fileUrl = in.readString();
            }

            public static final Parcelable.Creator<AuthFilesBean> CREATOR = new Parcelable.Creator<AuthFilesBean>() {
                @Override
                public AuthFilesBean createFromParcel(Parcel source) {
                    return new AuthFilesBean(source);
                }

                @Override
                public AuthFilesBean[] newArray(int size) {
                    return new AuthFilesBean[size];
                }
            };
        }
    }
}
