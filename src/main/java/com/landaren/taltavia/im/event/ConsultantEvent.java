/*
 * Carries a single industry ID, given at construction and later replaceable through the setter.
 */
package com.landaren.taltavia.im.event;

public class ConsultantEvent {
    String industryId;

    public ConsultantEvent(String industryId) {
        this.industryId = industryId;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }
}
