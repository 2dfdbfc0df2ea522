/*
 * Three states a timeline step can be in.
 */
package com.landaren.taltavia.bean;

public enum TimeLineViewOrderStatus {

    /**
     * 表示该步骤已经完成
     */
    COMPLETED,

    /**
     * 表示该步骤正在进行
     */
    ACTIVE,

    /**
     * 表示该步骤暂未开始
     */
    INACTIVE
}
