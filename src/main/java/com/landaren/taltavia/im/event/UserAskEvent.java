/*
 * Carries an ask count as a string, given at construction or later through the setter.
 */
package com.landaren.taltavia.im.event;

public class UserAskEvent {
    private String askCount;

    public UserAskEvent(String askCount) {
        this.askCount = askCount;
    }

    public String getAskCount() {
        return askCount;
    }

    public void setAskCount(String askCount) {
        this.askCount = askCount;
    }
}
