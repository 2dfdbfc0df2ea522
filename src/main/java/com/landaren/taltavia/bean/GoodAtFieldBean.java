/*
 * Adds one boolean check state to BaseBean; it is false until setCheckState changes it.
 */
package com.landaren.taltavia.bean;

/**
 * 选择你擅长的领域的item
 */

public class GoodAtFieldBean extends BaseBean {

    private boolean checkState;

    public boolean isCheckState() {
        return checkState;
    }

    public void setCheckState(boolean checkState) {
        this.checkState = checkState;
    }
}
