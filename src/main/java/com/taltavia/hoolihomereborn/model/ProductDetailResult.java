/*
 * Holds a room offer's facility tags and policy entries as two lists. The spelling "Buliding" is
 * part of the field names the data is matched under, so renaming a field changes which values it
 * receives.
 */
package com.taltavia.hoolihomereborn.model;

import java.util.List;

/**
 * A room offer's facilities (bulidingTagList) and rental policies (bulidingPolicyList).
 */
public class ProductDetailResult {

    private List<BulidingTagListBean> bulidingTagList;
    private List<BulidingPolicyListBean> bulidingPolicyList;

    public List<BulidingTagListBean> getBulidingTagList() {
        return bulidingTagList;
    }

    public List<BulidingPolicyListBean> getBulidingPolicyList() {
        return bulidingPolicyList;
    }

    public static class BulidingTagListBean {

        /**
         * Has the same icon and name shape as EquipmentBean, but it is a separate class and is not
         * Serializable.
         */
        private String icon;
        private String name;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }

    public static class BulidingPolicyListBean {

        /**
         * Each policy is a title paired with its text value.
         */
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }
}
