/*
 * Holds the refunds of one payment order as a list, each with an id, a refund code and display
 * texts.
 */
package com.taltavia.hoolihomereborn.model;

import java.util.List;

/**
 * The refunds of one payment order.
 */
public class RefundResult {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String refundCode;
        /**
         * The amount arrives as display text, not a number, so it cannot be summed without
         * parsing.
         */
        private String refundAmountText;
        /** Empty while the refund is not done. */
        private String refundTimeText;

        public String getId() {
            return id;
        }

        public String getRefundCode() {
            return refundCode;
        }

        public String getRefundAmountText() {
            return refundAmountText;
        }

        public String getRefundTimeText() {
            return refundTimeText;
        }
    }
}
