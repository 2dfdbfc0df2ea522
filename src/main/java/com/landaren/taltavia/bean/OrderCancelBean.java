/*
 * Lists selectable reasons as id and text pairs held directly in data on top of BaseBean, without
 * a wrapping object.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 取消订单/退款的原因选项
 */
public class OrderCancelBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String text;
        /**
         * check defaults to false; setCheck lets a caller mark a reason as picked, and nothing
         * here clears other entries, so any single-choice rule must be kept by the caller.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
