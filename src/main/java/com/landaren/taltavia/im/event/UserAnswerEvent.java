/*
 * Carries an answer count as a string, given at construction and replaceable through the setter.
 */
package com.landaren.taltavia.im.event;

public class UserAnswerEvent {
     private String answerCount;

    public UserAnswerEvent(String answerCount) {
        this.answerCount = answerCount;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }
}
