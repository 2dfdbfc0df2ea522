/*
 * Holds an order's trace view: a status text, a list of numbered stages and a list of timestamped
 * log lines, nested under data on top of BaseBean with only getters and setters.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单跟踪
 */
public class OrderTraceBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private OrderInfoBean order_info;
        /**
         * The stage list and the trace list are independent; nothing links a trace line to a
         * stage, and both keep the order they were set in, since nothing here sorts them.
         */
        private List<OrderStatusMapBean> order_status_map;
        private List<TraceBean> trace;

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        public List<OrderStatusMapBean> getOrder_status_map() {
            return order_status_map;
        }

        public void setOrder_status_map(List<OrderStatusMapBean> order_status_map) {
            this.order_status_map = order_status_map;
        }

        public List<TraceBean> getTrace() {
            return trace;
        }

        public void setTrace(List<TraceBean> trace) {
            this.trace = trace;
        }

        public static class OrderInfoBean implements Serializable {
            /**
             * order_info carries only this one status string.
             */
            private String status_text;

            public String getStatus_text() {
                return status_text;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }
        }

        public static class OrderStatusMapBean implements Serializable {
            /**
             * stage is an int that reads 0 when unset, so an entry without it looks the same as a
             * real stage 0.
             */
            private int stage;
            private String text;

            public int getStage() {
                return stage;
            }

            public void setStage(int stage) {
                this.stage = stage;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        public static class TraceBean implements Serializable {
            /**
             * create_time is plain text, so ordering log lines by time requires parsing it; both
             * strings stay null when absent.
             */
            private String create_time;
            private String log_content;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getLog_content() {
                return log_content;
            }

            public void setLog_content(String log_content) {
                this.log_content = log_content;
            }
        }
    }
}
