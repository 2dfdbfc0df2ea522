package com.landaren.hooliutil.exception;

/** A server answer whose code is not success: 3 = login expired, 1 = show the message. */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
