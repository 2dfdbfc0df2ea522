/*
 * Two-level Serializable bean whose only field, pushExtend, holds an inner bean with a single
 * jumpUrl string. getPushExtend returns null until it is set, so reading getJumpUrl needs a null
 * check first.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 推送附加字段（新版）
 */
public class PushExtrasNewBean implements Serializable {
    private PushExtendBean pushExtend;

    public PushExtendBean getPushExtend() {
        return pushExtend;
    }

    public void setPushExtend(PushExtendBean pushExtend) {
        this.pushExtend = pushExtend;
    }

    public static class PushExtendBean implements Serializable {
        private String jumpUrl;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
