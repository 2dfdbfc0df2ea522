/*
 * Holds the response for the payment-proof upload page as plain getter/setter beans. The outer
 * object wraps one DataBean, which carries an order id, a creation time and three lists of id/text
 * entries. No method does more than read or write its own field, so nothing is validated, copied
 * or defaulted here, and a null list stays null. The accessor names keep the underscores of their
 * fields, so any bean-property mapper sees property names identical to the field names.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 上传支付凭证页的初始信息
 */
public class ProofInitInfoBean extends BaseBean {
    /**
     * Null until setData is called, so callers chaining through getData() must handle a null
     * result.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String order_id;
        /**
         * Kept as an unparsed String, so any date arithmetic must parse it first.
         */
        private String create_time;
        private List<RoomTypeBean> room_type;
        private List<BedRoomBean> bed_room;
        private List<BathRoomBean> bath_room;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public List<RoomTypeBean> getRoom_type() {
            return room_type;
        }

        public void setRoom_type(List<RoomTypeBean> room_type) {
            this.room_type = room_type;
        }

        public List<BedRoomBean> getBed_room() {
            return bed_room;
        }

        public void setBed_room(List<BedRoomBean> bed_room) {
            this.bed_room = bed_room;
        }

        public List<BathRoomBean> getBath_room() {
            return bath_room;
        }

        public void setBath_room(List<BathRoomBean> bath_room) {
            this.bath_room = bath_room;
        }

        /**
         * RoomTypeBean, BedRoomBean and BathRoomBean share the same int id plus text shape but are
         * separate types, so a list of one cannot be passed where another is expected.
         */
        public static class RoomTypeBean implements Serializable {
            /**
             * Primitive int, so an entry never given an id reads 0.
             */
            private int id;
            private String text;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        public static class BedRoomBean implements Serializable {
            private int id;
            private String text;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

        public static class BathRoomBean implements Serializable {
            private int id;
            private String text;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
