/*
 * Plain holder for a response: an integer code, a message text and a typed data payload.
 */
package com.landaren.hooliutil.base;

public class LandarenResponse<T> {

    public int code;
    public String msg;
    public T data;

}
