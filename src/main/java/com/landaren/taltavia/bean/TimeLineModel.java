/*
 * Holds one message, a date string and a TimeLineViewOrderStatus. An instance is either built
 * empty and filled in by setters, or built all at once through the three-argument constructor.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 订单跟踪时间轴的一个节点
 */
public class TimeLineModel implements Serializable {
    private String mMessage;
    private String date;
    private TimeLineViewOrderStatus status;

    /**
     * Leaves all three fields null until the setters run.
     */
    public TimeLineModel() {
    }

    public TimeLineModel(String mMessage, String date, TimeLineViewOrderStatus status) {
        this.mMessage = mMessage;
        this.date = date;
        this.status = status;
    }

    /**
     * The getter and setter keep the field's m prefix in their names: getmMessage and setmMessage.
     */
    public String getmMessage() {
        return mMessage;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public TimeLineViewOrderStatus getStatus() {
        return status;
    }

    public void setStatus(TimeLineViewOrderStatus status) {
        this.status = status;
    }
}
