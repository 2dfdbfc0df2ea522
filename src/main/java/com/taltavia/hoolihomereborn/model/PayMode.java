package com.taltavia.hoolihomereborn.model;

import java.util.List;

/**
 * The ways to pay an order. Online id 2 is web pay, 4 Alipay, 5 WeChat Pay; disabled 1 cannot be
 * chosen (disabledTips says why), 2 can. offline holds the bank-transfer way.
 */
public class PayMode {

    private int defalutId;
    private List<Online> online;
    private List<Online> offline;

    public int getDefalutId() {
        return defalutId;
    }

    public List<Online> getOnline() {
        return online;
    }

    public List<Online> getOffline() {
        return offline;
    }

    public static class Online {

        private int id;
        private String payText;
        private String payIcon;
        private String tips;
        private int disabled;
        private String disabledTips;

        public int getId() {
            return id;
        }

        public String getPayText() {
            return payText;
        }

        public String getPayIcon() {
            return payIcon;
        }

        public String getTips() {
            return tips;
        }

        public int getDisabled() {
            return disabled;
        }

        public String getDisabledTips() {
            return disabledTips;
        }
    }
}
