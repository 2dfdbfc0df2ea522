/*
 * Carries six string fields through a Parcel. Getters fall back to "" when StringUtils.isEmpty
 * holds for the field. The parcel constructor must read the fields in exactly the order
 * writeToParcel writes them. That order places time before search, which differs from the order
 * the fields are declared in.
 */
package com.norderen.library.bean;

import android.os.Parcel;
import android.os.Parcelable;

import utils.StringUtils;

/**
 * 序列化存储对象
 */
public class ParcelableMapBean implements Parcelable {

    private String type;
    private String contact;//联系人
    private String ymsell;
    private String dcsell;
    private String search;
    private String time;

    public ParcelableMapBean() {
    }

    /**
     * Reads type, contact, ymsell, dcsell, time, search; changing this order without changing
     * writeToParcel swaps field values.
     */
    protected ParcelableMapBean(Parcel in) {
        type = in.readString();
        contact = in.readString();
        ymsell = in.readString();
        dcsell = in.readString();
        time = in.readString();
        search = in.readString();
    }

    /**
     * Every getter follows this pattern, returning "" instead of the raw value when the field is
     * empty.
     */
    public String getContact() {
        return StringUtils.isEmpty(contact) ? "" : contact;
    }


    public String getDcsell() {
        return StringUtils.isEmpty(dcsell) ? "" : dcsell;
    }

    public String getSearch() {
        return StringUtils.isEmpty(search) ? "" : search;
    }


    public String getTime() {
        return StringUtils.isEmpty(time) ? "" : time;
    }


    public String getType() {
        return StringUtils.isEmpty(type) ? "" : type;
    }

    public String getYmsell() {
        return StringUtils.isEmpty(ymsell) ? "" : ymsell;
    }

    /**
     * Setters store the value unchanged; the fallback to "" happens only in the getters.
     */
    public void setContact(String contact) {
        this.contact = contact;
    }


    public void setDcsell(String dcsell) {
        this.dcsell = dcsell;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }


    public void setYmsell(String ymsell) {
        this.ymsell = ymsell;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor.
        dest.writeString(type);
        dest.writeString(contact);
        dest.writeString(ymsell);
        dest.writeString(dcsell);
        dest.writeString(time);
        dest.writeString(search);
    }

    /**
     * Required by Parcelable to rebuild instances; createFromParcel delegates to the protected
     * Parcel constructor.
     */
    public static final Creator<ParcelableMapBean> CREATOR = new Creator<ParcelableMapBean>() {
        @Override
        public ParcelableMapBean createFromParcel(Parcel in) {
            return new ParcelableMapBean(in);
        }

        @Override
        public ParcelableMapBean[] newArray(int size) {
            return new ParcelableMapBean[size];
        }
    };
}
