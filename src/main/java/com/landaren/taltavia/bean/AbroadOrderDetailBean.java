/*
 * Holds one overseas-payment order detail: DataBean groups the order, an amount breakdown, the
 * student and a list of status steps, plus a cancel description and a string-to-string status map.
 * OrderBean, DetailBean with its InfoBean and AmountBean, and StudentBean are Parcelable; each
 * writes its fields in a fixed order in writeToParcel, its Parcel constructor reads them back in
 * that same order, and CREATOR hands that constructor to the platform. DetailBean nests InfoBean
 * and AmountBean through writeParcelable, so a whole breakdown travels as one value. StatusBean
 * and DataBean are Serializable instead.
 */
package com.landaren.taltavia.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 海外支付订单详情；订单、明细、学生信息经 Intent 以 Parcelable 传递
 */
public class AbroadOrderDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Any part may be null when absent; the getters return each as stored.
     */
    public static class DataBean implements Serializable {
        private String cancel_desc;
        /**
         * Keys and values are both strings; the map is held as given and may be null.
         */
        private Map<String, String> status_desc;
        private OrderBean order;
        private DetailBean detail;
        private StudentBean student;
        /**
         * The list keeps the order it was set with; this class neither sorts nor removes
         * duplicates.
         */
        private List<StatusBean> status;

        public String getCancel_desc() {
            return cancel_desc;
        }

        public void setCancel_desc(String cancel_desc) {
            this.cancel_desc = cancel_desc;
        }

        public Map<String, String> getStatus_desc() {
            return status_desc;
        }

        public void setStatus_desc(Map<String, String> status_desc) {
            this.status_desc = status_desc;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public StudentBean getStudent() {
            return student;
        }

        public void setStudent(StudentBean student) {
            this.student = student;
        }

        public List<StatusBean> getStatus() {
            return status;
        }

        public void setStatus(List<StatusBean> status) {
            this.status = status;
        }

        /**
         * An order's header fields plus compact_file, an ArrayList of strings; the field type
         * matches what Parcel.createStringArrayList returns, so the constructor can assign it
         * directly.
         */
        public static class OrderBean implements Parcelable {
            private String order_id;
            private String create_time;
            private String order_status;
            private String order_status_text;
            private String operate_status;
            private String pay_status;
            private String house_name;
            private String room_type_text;
            private ArrayList<String> compact_file;

            /**
             * Public no-argument constructor for building an instance field by field; the Parcel
             * constructor below is reached through CREATOR.
             */
            public OrderBean() {
            }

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

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getOrder_status_text() {
                return order_status_text;
            }

            public void setOrder_status_text(String order_status_text) {
                this.order_status_text = order_status_text;
            }

            public String getOperate_status() {
                return operate_status;
            }

            public void setOperate_status(String operate_status) {
                this.operate_status = operate_status;
            }

            public String getPay_status() {
                return pay_status;
            }

            public void setPay_status(String pay_status) {
                this.pay_status = pay_status;
            }

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public String getRoom_type_text() {
                return room_type_text;
            }

            public void setRoom_type_text(String room_type_text) {
                this.room_type_text = room_type_text;
            }

            public ArrayList<String> getCompact_file() {
                return compact_file;
            }

            public void setCompact_file(ArrayList<String> compact_file) {
                this.compact_file = compact_file;
            }

            @Override
            public int describeContents() {
                // 0 means the contents carry no file descriptors, which holds since every field is
                // a string or a string list.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // This write order is the layout of the Parcel: the constructor must read the same
                // fields in exactly this sequence, so adding, removing or moving a field here
                // needs the same change there, or every later field is read into the wrong slot.
                dest.writeString(this.order_id);
                dest.writeString(this.create_time);
                dest.writeString(this.order_status);
                dest.writeString(this.order_status_text);
                dest.writeString(this.operate_status);
                dest.writeString(this.pay_status);
                dest.writeString(this.house_name);
                dest.writeString(this.room_type_text);
                // writeStringList also records the list's size, so createStringArrayList knows how
                // many strings to read; a null list comes back as null.
                dest.writeStringList(this.compact_file);
            }

            protected OrderBean(Parcel in) {
                // Mirrors writeToParcel one to one; for example house_name is the seventh string
                // written and so must be the seventh read.
                this.order_id = in.readString();
                this.create_time = in.readString();
                this.order_status = in.readString();
                this.order_status_text = in.readString();
                this.operate_status = in.readString();
                this.pay_status = in.readString();
                this.house_name = in.readString();
                this.room_type_text = in.readString();
                this.compact_file = in.createStringArrayList();
            }

            /**
             * The platform looks this field up by the exact name CREATOR when unparcelling, for
             * instance from an Intent extra; renaming or removing it makes unparcelling fail at
             * runtime.
             */
            public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
                @Override
                public OrderBean createFromParcel(Parcel source) {
                    return new OrderBean(source);
                }

                @Override
                public OrderBean[] newArray(int size) {
                    // Returns an array of nulls of the given size, used when a typed array of
                    // OrderBean is read from a Parcel.
                    return new OrderBean[size];
                }
            };
        }

        /**
         * Pairs an InfoBean with an AmountBean; both are nested Parcelables, so a DetailBean
         * crosses a Parcel with both parts, or with null in place of a missing one.
         */
        public static class DetailBean implements Parcelable {
            private InfoBean info;
            private AmountBean amount;

            public DetailBean() {
            }

            public InfoBean getInfo() {
                return info;
            }

            public void setInfo(InfoBean info) {
                this.info = info;
            }

            public AmountBean getAmount() {
                return amount;
            }

            public void setAmount(AmountBean amount) {
                this.amount = amount;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeParcelable writes each child's class name before its fields so the reader
                // can build the right type; a null child is written as a null marker and read back
                // as null.
                dest.writeParcelable(this.info, flags);
                // info goes first and amount second; the constructor reads them in that order.
                dest.writeParcelable(this.amount, flags);
            }

            protected DetailBean(Parcel in) {
                // The class loader lets readParcelable resolve the class name written above;
                // InfoBean's loader is the one that loads this app's own classes.
                this.info = in.readParcelable(InfoBean.class.getClassLoader());
                this.amount = in.readParcelable(AmountBean.class.getClassLoader());
            }

            /**
             * Found by name like the other CREATOR fields, whether the DetailBean is read at the
             * top level, such as from an Intent extra, or nested in another Parcelable.
             */
            public static final Creator<DetailBean> CREATOR = new Creator<DetailBean>() {
                @Override
                public DetailBean createFromParcel(Parcel source) {
                    return new DetailBean(source);
                }

                @Override
                public DetailBean[] newArray(int size) {
                    return new DetailBean[size];
                }
            };

            /**
             * Four strings, price among them, kept as text; no parsing or formatting happens in
             * this class.
             */
            public static class InfoBean implements Parcelable {
                private String house_name;
                private String price;
                private String price_chtext;
                private String money_unit_word;

                public InfoBean() {
                }

                public String getHouse_name() {
                    return house_name;
                }

                public void setHouse_name(String house_name) {
                    this.house_name = house_name;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getPrice_chtext() {
                    return price_chtext;
                }

                public void setPrice_chtext(String price_chtext) {
                    this.price_chtext = price_chtext;
                }

                public String getMoney_unit_word() {
                    return money_unit_word;
                }

                public void setMoney_unit_word(String money_unit_word) {
                    this.money_unit_word = money_unit_word;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Same rule as OrderBean: house_name, price, price_chtext, money_unit_word,
                    // read back in that order by the constructor below.
                    dest.writeString(this.house_name);
                    dest.writeString(this.price);
                    dest.writeString(this.price_chtext);
                    dest.writeString(this.money_unit_word);
                }

                /**
                 * Swapping two reads here would not fail, since all four are strings; it would
                 * silently put one value in the other's field, such as price into house_name.
                 */
                protected InfoBean(Parcel in) {
                    this.house_name = in.readString();
                    this.price = in.readString();
                    this.price_chtext = in.readString();
                    this.money_unit_word = in.readString();
                }

                public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
                    @Override
                    public InfoBean createFromParcel(Parcel source) {
                        return new InfoBean(source);
                    }

                    @Override
                    public InfoBean[] newArray(int size) {
                        return new InfoBean[size];
                    }
                };
            }

            /**
             * Five strings; total is not computed from price and fee here, it is whatever value
             * was set or unparcelled.
             */
            public static class AmountBean implements Parcelable {
                private String price;
                private String fee;
                private String total;
                private String total_text;
                private String total_chtext;

                public AmountBean() {
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getFee() {
                    return fee;
                }

                public void setFee(String fee) {
                    this.fee = fee;
                }

                public String getTotal() {
                    return total;
                }

                public void setTotal(String total) {
                    this.total = total;
                }

                public String getTotal_text() {
                    return total_text;
                }

                public void setTotal_text(String total_text) {
                    this.total_text = total_text;
                }

                public String getTotal_chtext() {
                    return total_chtext;
                }

                public void setTotal_chtext(String total_chtext) {
                    this.total_chtext = total_chtext;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Written as price, fee, total, total_text, total_chtext; the constructor
                    // below must keep this order.
                    dest.writeString(this.price);
                    dest.writeString(this.fee);
                    dest.writeString(this.total);
                    dest.writeString(this.total_text);
                    dest.writeString(this.total_chtext);
                }

                /**
                 * As with InfoBean, a misordered read goes unnoticed: all fields are strings, so
                 * fee would simply land in total if two lines were swapped.
                 */
                protected AmountBean(Parcel in) {
                    this.price = in.readString();
                    this.fee = in.readString();
                    this.total = in.readString();
                    this.total_text = in.readString();
                    this.total_chtext = in.readString();
                }

                /**
                 * The CREATOR that readParcelable in DetailBean uses to build an AmountBean child.
                 */
                public static final Creator<AmountBean> CREATOR = new Creator<AmountBean>() {
                    @Override
                    public AmountBean createFromParcel(Parcel source) {
                        return new AmountBean(source);
                    }

                    @Override
                    public AmountBean[] newArray(int size) {
                        return new AmountBean[size];
                    }
                };
            }
        }

        /**
         * Five strings sent through a Parcel in the fields' declared order.
         */
        public static class StudentBean implements Parcelable {
            private String cn_name;
            private String first_name;
            private String last_name;
            private String id_card;
            private String school_name;

            public StudentBean() {
            }

            public String getCn_name() {
                return cn_name;
            }

            public void setCn_name(String cn_name) {
                this.cn_name = cn_name;
            }

            public String getFirst_name() {
                return first_name;
            }

            public void setFirst_name(String first_name) {
                this.first_name = first_name;
            }

            public String getLast_name() {
                return last_name;
            }

            public void setLast_name(String last_name) {
                this.last_name = last_name;
            }

            public String getId_card() {
                return id_card;
            }

            public void setId_card(String id_card) {
                this.id_card = id_card;
            }

            public String getSchool_name() {
                return school_name;
            }

            public void setSchool_name(String school_name) {
                this.school_name = school_name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order is cn_name, first_name, last_name, id_card, school_name; the constructor
                // reads the same five in the same order.
                dest.writeString(this.cn_name);
                dest.writeString(this.first_name);
                dest.writeString(this.last_name);
                dest.writeString(this.id_card);
                dest.writeString(this.school_name);
            }

            /**
             * Reading fewer strings than were written does not throw here but leaves the rest
             * unread in the Parcel; keep the count equal to writeToParcel's.
             */
            protected StudentBean(Parcel in) {
                this.cn_name = in.readString();
                this.first_name = in.readString();
                this.last_name = in.readString();
                this.id_card = in.readString();
                this.school_name = in.readString();
            }

            public static final Creator<StudentBean> CREATOR = new Creator<StudentBean>() {
                @Override
                public StudentBean createFromParcel(Parcel source) {
                    return new StudentBean(source);
                }

                @Override
                public StudentBean[] newArray(int size) {
                    return new StudentBean[size];
                }
            };
        }

        /**
         * Serializable rather than Parcelable, unlike its siblings, so a StatusBean is never
         * passed through writeParcelable; it holds a single text field.
         */
        public static class StatusBean implements Serializable {
            private String text;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
