/*
 * Models a single order in detail: house, pay and agent information sit in nested static classes
 * reached from the top-level object, and PayInfoBean in turn holds lists of pay details, pay
 * entries and a RefundInfoBean with its own refund list. Every class is a mutable bean with no
 * logic, so unset references and lists stay null and unset int fields read as 0. Totals are stored
 * as Strings next to the lists they might summarise. Nothing here recomputes or cross-checks them,
 * so the code filling the bean decides whether they agree.
 */
package com.taltavia.hoolihomereborn.model;

import java.util.List;

public class OrderResult {


    /**
     * Null until setHouseInfo is called; the same holds for payInfo and agentInfo, so each nested
     * read needs a null check first.
     */
    private HouseInfoBean houseInfo;
    private String showTagText;
    private String rentTimeText;
    private String orderCode;
    /**
     * An int here, while OrderListResult.ListBean keeps showTagId and id as Strings, so a value
     * carried from a list row into this type needs converting.
     */
    private int showTagId;
    private String liveTime;
    private String roomPriceText;
    /**
     * Unset, this reads as 0, which the class cannot tell apart from a real 0.
     */
    private int id;
    private String liveTimeText;
    private PayInfoBean payInfo;
    private AgentInfoBean agentInfo;
    /**
     * An int defaulting to 0; no text companion is kept for it, unlike showTagId and showTagText.
     */
    private int operateStatus;
    /**
     * A free String stored as given; no length or content check happens here.
     */
    private String remark;

    public int getOperateStatus() {
        return operateStatus;
    }

    public void setOperateStatus(int operateStatus) {
        this.operateStatus = operateStatus;
    }

    public int getShowTagId() {
        return showTagId;
    }

    public void setShowTagId(int showTagId) {
        this.showTagId = showTagId;
    }

    public String getShowTagText() {
        return showTagText;
    }

    public void setShowTagText(String showTagText) {
        this.showTagText = showTagText;
    }

    public HouseInfoBean getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(HouseInfoBean houseInfo) {
        this.houseInfo = houseInfo;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfoBean payInfo) {
        this.payInfo = payInfo;
    }

    public String getRoomPriceText() {
        return roomPriceText;
    }

    public void setRoomPriceText(String roomPriceText) {
        this.roomPriceText = roomPriceText;
    }

    public String getRentTimeText() {
        return rentTimeText;
    }

    public void setRentTimeText(String rentTimeText) {
        this.rentTimeText = rentTimeText;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getLiveTimeText() {
        return liveTimeText;
    }

    public void setLiveTimeText(String liveTimeText) {
        this.liveTimeText = liveTimeText;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public AgentInfoBean getAgentInfo() {
        return agentInfo;
    }

    public void setAgentInfo(AgentInfoBean agentInfo) {
        this.agentInfo = agentInfo;
    }

    /**
     * House details for this order. Unlike the nested HouseInfoBean in OrderListResult it also
     * carries price, rent unit, address and a numeric rentTime, while the outer class keeps
     * rentTimeText as a separate String that nothing here derives from rentTime.
     */
    public static class HouseInfoBean {

        private String houseName;
        private String roomPrice;
        private String rentTimeUnit;
        private String houseAddress;
        private String imgUrl;
        /**
         * An int, unlike the String rentTime on OrderListResult.ListBean; unset it reads as 0.
         */
        private int rentTime;
        private String moneySymbol;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getRoomPrice() {
            return roomPrice;
        }

        public void setRoomPrice(String roomPrice) {
            this.roomPrice = roomPrice;
        }

        public String getRentTimeUnit() {
            return rentTimeUnit;
        }

        public void setRentTimeUnit(String rentTimeUnit) {
            this.rentTimeUnit = rentTimeUnit;
        }

        public int getRentTime() {
            return rentTime;
        }

        public void setRentTime(int rentTime) {
            this.rentTime = rentTime;
        }

        public String getMoneySymbol() {
            return moneySymbol;
        }

        public void setMoneySymbol(String moneySymbol) {
            this.moneySymbol = moneySymbol;
        }

        public String getHouseAddress() {
            return houseAddress;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }
    }

    /**
     * Payment summary. totalAmount, totalPaidAmount, noPayAmount and totalDiscountAmount are
     * Strings filled independently; nothing here checks, for instance, that totalPaidAmount plus
     * noPayAmount equals totalAmount, and such sums need each string parsed first.
     */
    public static class PayInfoBean {

        private String totalAmount;
        private String totalPaidAmount;
        private String noPayAmount;
        /**
         * Both lists are null until set and are returned by reference, so a caller that changes a
         * returned list changes this bean's contents as well; callers iterating them should allow
         * for null.
         */
        private List<PayDetailBean> payDetail;
        private List<PayListBean> payList;
        /**
         * Null when no refund information has been set; callers should check before reaching into
         * its list.
         */
        private RefundInfoBean refundInfo;
        /**
         * Read and written independently of the lists above; it is not computed from payDetail or
         * payList.
         */
        private String totalDiscountAmount;

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getTotalPaidAmount() {
            return totalPaidAmount;
        }

        public void setTotalPaidAmount(String totalPaidAmount) {
            this.totalPaidAmount = totalPaidAmount;
        }

        public String getNoPayAmount() {
            return noPayAmount;
        }

        public void setNoPayAmount(String noPayAmount) {
            this.noPayAmount = noPayAmount;
        }

        public List<PayDetailBean> getPayDetail() {
            return payDetail;
        }

        public void setPayDetail(List<PayDetailBean> payDetail) {
            this.payDetail = payDetail;
        }

        public List<PayListBean> getPayList() {
            return payList;
        }

        public void setPayList(List<PayListBean> payList) {
            this.payList = payList;
        }

        public RefundInfoBean getRefundInfo() {
            return refundInfo;
        }

        public void setRefundInfo(RefundInfoBean refundInfo) {
            this.refundInfo = refundInfo;
        }

        public String getTotalDiscountAmount() {
            return totalDiscountAmount;
        }

        public void setTotalDiscountAmount(String totalDiscountAmount) {
            this.totalDiscountAmount = totalDiscountAmount;
        }

        /**
         * A line of the pay breakdown as two Strings, amount and content, neither parsed nor
         * checked here.
         */
        public static class PayDetailBean {

            private String amount;
            private String content;

            public String getamount() {
                return amount;
            }

            public void setamount(String amount) {
                this.amount = amount;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * One pay entry with its own amounts, code and status. The amount fields (amount,
         * orderPrice, noPayAmount, discountedPrice, paidAmount, refundAmount) are all Strings and
         * are not related to each other by any code here.
         */
        public static class PayListBean {

            private String amount;
            private String content;
            private String id;
            private String orderPrice;
            private String noPayAmount;
            private String discountedPrice;
            private String paidAmount;
            private String orderStatusText;
            /**
             * orderStatus is an int defaulting to 0 and orderStatusText is a separate String;
             * setting one leaves the other unchanged, so both must be set to keep them consistent.
             */
            private int orderStatus;
            private String payOrderCode;
            /**
             * Unlike the other amounts in this class, this one is kept only in a text form; there
             * is no raw counterpart to derive it from.
             */
            private String poundagePriceText;
            private String refundAmount;

            public String getOrderStatusText() {
                return orderStatusText;
            }

            public void setOrderStatusText(String orderStatusText) {
                this.orderStatusText = orderStatusText;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getPayOrderCode() {
                return payOrderCode;
            }

            public void setPayOrderCode(String payOrderCode) {
                this.payOrderCode = payOrderCode;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(String orderPrice) {
                this.orderPrice = orderPrice;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getDiscountedPrice() {
                return discountedPrice;
            }

            public void setDiscountedPrice(String discountedPrice) {
                this.discountedPrice = discountedPrice;
            }

            public String getNoPayAmount() {
                return noPayAmount;
            }

            public void setNoPayAmount(String noPayAmount) {
                this.noPayAmount = noPayAmount;
            }

            public String getPaidAmount() {
                return paidAmount;
            }

            public void setPaidAmount(String paidAmount) {
                this.paidAmount = paidAmount;
            }

            public String getRefundAmount() {
                return refundAmount;
            }

            public void setRefundAmount(String refundAmount) {
                this.refundAmount = refundAmount;
            }

            public String getPoundagePriceText() {
                return poundagePriceText;
            }

            public void setPoundagePriceText(String poundagePriceText) {
                this.poundagePriceText = poundagePriceText;
            }
        }

        /**
         * Refund summary holding a total beside a list of entries; totalRefundAmount is set
         * separately and is not the sum of refundList, which stays null until set.
         */
        public static class RefundInfoBean {

            private String totalRefundAmount;
            private List<RefundListBean> refundList;

            public String getTotalRefundAmount() {
                return totalRefundAmount;
            }

            public void setTotalRefundAmount(String totalRefundAmount) {
                this.totalRefundAmount = totalRefundAmount;
            }

            public List<RefundListBean> getRefundList() {
                return refundList;
            }

            public void setRefundList(List<RefundListBean> refundList) {
                this.refundList = refundList;
            }

            /**
             * Same shape as PayDetailBean, two Strings, but a distinct type, so instances of one
             * cannot stand in for the other.
             */
            public static class RefundListBean {

                private String amount;
                private String content;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }
            }
        }
    }

    /**
     * Agent details with the same seven fields as ApplyResult.AgentInfoBean but declared as a
     * separate type; moving data between them means copying each field.
     */
    public static class AgentInfoBean {


        private String agentAvatar;
        /**
         * The only int field here; unset it reads as 0.
         */
        private int agentId;
        private String mobile;
        private String agentName;
        private String wechatId;
        private String agentIntro;
        private String agentUrl;

        public String getAgentAvatar() {
            return agentAvatar;
        }

        public void setAgentAvatar(String agentAvatar) {
            this.agentAvatar = agentAvatar;
        }

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getWechatId() {
            return wechatId;
        }

        public void setWechatId(String wechatId) {
            this.wechatId = wechatId;
        }

        public String getAgentIntro() {
            return agentIntro;
        }

        public void setAgentIntro(String agentIntro) {
            this.agentIntro = agentIntro;
        }

        public String getAgentUrl() {
            return agentUrl;
        }

        public void setAgentUrl(String agentUrl) {
            this.agentUrl = agentUrl;
        }
    }
}
