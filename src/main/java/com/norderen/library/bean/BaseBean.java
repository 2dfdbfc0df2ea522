package com.norderen.library.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The envelope of every answer of the study-apartment server: {code, msg, data}. code 0 means
 * success; each bean adds its own data.
 */
public class BaseBean implements Serializable {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
