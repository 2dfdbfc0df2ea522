/*
 * Wraps one DataBean of six strings on top of BaseBean. getData returns the held object itself and
 * stays null until setData is called.
 */
package com.landaren.taltavia.bean;

public class MessageCenterBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each string is stored and returned unchanged, so the time fields arrive as raw text. Any
     * parsing, comparison or null handling is left to callers.
     */
    public static class DataBean {

        private String current_time;
        private String sys_time;
        private String sys_content;
        private String faq_time;
        private String sys;
        private String faq;

        public String getCurrent_time() {
            return current_time;
        }

        public void setCurrent_time(String current_time) {
            this.current_time = current_time;
        }

        public String getSys_time() {
            return sys_time;
        }

        public void setSys_time(String sys_time) {
            this.sys_time = sys_time;
        }

        public String getSys_content() {
            return sys_content;
        }

        public void setSys_content(String sys_content) {
            this.sys_content = sys_content;
        }

        public String getFaq_time() {
            return faq_time;
        }

        public void setFaq_time(String faq_time) {
            this.faq_time = faq_time;
        }

        public String getSys() {
            return sys;
        }

        public void setSys(String sys) {
            this.sys = sys;
        }

        public String getFaq() {
            return faq;
        }

        public void setFaq(String faq) {
            this.faq = faq;
        }
    }
}
