package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * Envelope of every server reply: {"code": int, "msg": "...", "data": ...}; subclasses add data.
 * Code 0 is success; code 3 means the token is no longer valid (see HttpTask.LOSE_TOKEN_CODE).
 */
public class BaseBean implements Serializable {

    public static final int SUCCESS_CODE = 0;

    private int code = -1;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean checkSuccess() {
        return code == SUCCESS_CODE;
    }
}
