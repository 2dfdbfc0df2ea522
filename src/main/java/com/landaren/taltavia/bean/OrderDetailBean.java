/*
 * Holds the parsed result of an order detail lookup and lets it travel between Android components
 * as a Parcelable. OrderDetailBean wraps one DataBean. DataBean carries a few top-level values
 * plus an InfoBean and a BookedBean, and InfoBean carries an ImgUrlBean. Each level writes its
 * fields into a Parcel in a fixed order, and reads them back through a protected Parcel
 * constructor in that same order. Many String getters turn null or empty into "", so callers can
 * show those values without a null check; the rest return the raw value, which may be null.
 */
package com.landaren.taltavia.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Top-level wrapper; only the data field takes part in parcelling, and anything inherited from
 * BaseBean is left to BaseBean.
 */
public class OrderDetailBean extends BaseBean implements Parcelable, IFastJson {
    /**
     * Null until setData is called or a parcel is read; getData hands back this same reference, so
     * callers must handle null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Order-level payload; nests InfoBean and BookedBean, and each nested bean parcels itself when
     * this bean is written.
     */
    public static class DataBean implements Parcelable, IFastJson {
        /**
         * Only primitive here, so a fresh DataBean reports 0 rather than null.
         */
        private int remain;
        private String expire;
        private String h5_rate;
        private InfoBean info;
        private String trace;
        private BookedBean booked;

        /**
         * Null-safe read: a null or "" expire both give "", any other text is returned unchanged,
         * so "abc" gives "abc".
         */
        public String getExpire() {
            return TextUtils.isEmpty(expire) ? "" : expire;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        /**
         * Unlike getExpire and getTrace, this returns the stored value as is, so it can be null.
         */
        public String getH5_rate() {
            return h5_rate;
        }

        public void setH5_rate(String h5_rate) {
            this.h5_rate = h5_rate;
        }

        public int getRemain() {
            return remain;
        }

        public void setRemain(int remain) {
            this.remain = remain;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Same null-or-empty to "" rule as getExpire.
         */
        public String getTrace() {
            return TextUtils.isEmpty(trace) ? "" : trace;
        }

        public void setTrace(String trace) {
            this.trace = trace;
        }

        public BookedBean getBooked() {
            return booked;
        }

        public void setBooked(BookedBean booked) {
            this.booked = booked;
        }

        /**
         * Leaves every reference field null and remain at 0 until setters or the Parcel
         * constructor fill them.
         */
        public DataBean() {
        }

        /**
         * 0 tells the framework these contents hold no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order is remain, expire, h5_rate, info, trace, booked; DataBean(Parcel) must read
         * in exactly this order, or every later value lands in the wrong field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.remain);
            dest.writeString(this.expire);
            dest.writeString(this.h5_rate);
            // Writes InfoBean's class name and then its own writeToParcel output; a null info is
            // written as a null marker and reads back as null.
            dest.writeParcelable(this.info, flags);
            dest.writeString(this.trace);
            dest.writeParcelable(this.booked, flags);
        }

        /**
         * Mirror of writeToParcel: one read per write, same types, same order.
         */
        protected DataBean(Parcel in) {
            this.remain = in.readInt();
            this.expire = in.readString();
            this.h5_rate = in.readString();
            // readParcelable resolves the class name stored in the parcel, so it is given a loader
            // that can find InfoBean.
            this.info = in.readParcelable(InfoBean.class.getClassLoader());
            this.trace = in.readString();
            this.booked = in.readParcelable(BookedBean.class.getClassLoader());
        }

        /**
         * The framework finds this static field by the name CREATOR when unparcelling, so its name
         * and static final modifiers must stay as they are.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            // Rebuilds the bean by reading the parcel through DataBean(Parcel).
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            // Gives the framework a typed array of the requested size when it reads arrays of this
            // type; the slots start as null.
            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Booking contact details; every field is a String, and all of them are parcelled as
         * strings.
         */
        public static class BookedBean implements Parcelable, IFastJson {
            private String first_name;
            private String last_name;
            private String mr_text;
            private String country_id;
            private String mobile;
            private String email;
            private String hope_live_time;
            private String message;
            private String create_time;
            private String country_name;
            private String code;
            private String mr_id;

            /**
             * Like most getters here, this turns null or "" into ""; getCountry_id and getCode are
             * the only ones in this class that return their raw value.
             */
            public String getMr_id() {
                return TextUtils.isEmpty(mr_id) ? "" : mr_id;
            }

            public void setMr_id(String mr_id) {
                this.mr_id = mr_id;
            }

            public String getFirst_name() {
                return TextUtils.isEmpty(first_name) ? "" : first_name;
            }

            public void setFirst_name(String first_name) {
                this.first_name = first_name;
            }

            public String getLast_name() {
                return TextUtils.isEmpty(last_name) ? "" : last_name;
            }

            public void setLast_name(String last_name) {
                this.last_name = last_name;
            }

            public String getMr_text() {
                return TextUtils.isEmpty(mr_text) ? "" : mr_text;
            }

            public void setMr_text(String mr_text) {
                this.mr_text = mr_text;
            }

            /**
             * Returns the raw value, so it can be null even though getCountry_name never is.
             */
            public String getCountry_id() {
                return country_id;
            }

            public void setCountry_id(String country_id) {
                this.country_id = country_id;
            }

            public String getMobile() {
                return TextUtils.isEmpty(mobile) ? "" : mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getEmail() {
                return TextUtils.isEmpty(email) ? "" : email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getHope_live_time() {
                return TextUtils.isEmpty(hope_live_time) ? "" : hope_live_time;
            }

            public void setHope_live_time(String hope_live_time) {
                this.hope_live_time = hope_live_time;
            }

            public String getMessage() {
                return TextUtils.isEmpty(message) ? "" : message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getCreate_time() {
                return TextUtils.isEmpty(create_time) ? "" : create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getCountry_name() {
                return TextUtils.isEmpty(country_name) ? "" : country_name;
            }

            public void setCountry_name(String country_name) {
                this.country_name = country_name;
            }

            /**
             * Raw value, may be null.
             */
            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            /**
             * All fields start null; the null-safe getters then report "" for them.
             */
            public BookedBean() {
            }

            /**
             * 0 means these contents hold no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes every field in declaration order, first_name through mr_id;
             * BookedBean(Parcel) must keep the same order and count.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.first_name);
                dest.writeString(this.last_name);
                dest.writeString(this.mr_text);
                dest.writeString(this.country_id);
                dest.writeString(this.mobile);
                dest.writeString(this.email);
                dest.writeString(this.hope_live_time);
                dest.writeString(this.message);
                dest.writeString(this.create_time);
                dest.writeString(this.country_name);
                dest.writeString(this.code);
                dest.writeString(this.mr_id);
            }

            /**
             * Reads the strings back in the order writeToParcel wrote them; a null that was
             * written comes back as null.
             */
            protected BookedBean(Parcel in) {
                this.first_name = in.readString();
                this.last_name = in.readString();
                this.mr_text = in.readString();
                this.country_id = in.readString();
                this.mobile = in.readString();
                this.email = in.readString();
                this.hope_live_time = in.readString();
                this.message = in.readString();
                this.create_time = in.readString();
                this.country_name = in.readString();
                this.code = in.readString();
                this.mr_id = in.readString();
            }

            /**
             * Looked up by name when DataBean reads booked with readParcelable.
             */
            public static final Creator<BookedBean> CREATOR = new Creator<BookedBean>() {
                @Override
                public BookedBean createFromParcel(Parcel source) {
                    return new BookedBean(source);
                }

                // Typed array for the framework; elements start null.
                @Override
                public BookedBean[] newArray(int size) {
                    return new BookedBean[size];
                }
            };
        }

        /**
         * Order and room summary: ids, prices, units, status texts, a pay-limit flag and the room
         * image URLs.
         */
        public static class InfoBean implements Parcelable, IFastJson {
            private String order_id;
            private String create_time;
            private String room_price;
            private String application_fee;
            private String deposit;
            private String rent_time_unit;
            private String money_unit;
            private String live_time;
            private String min_rent_time;
            private String order_status;
            private String refund_policy;
            private String operate_status;
            private String house_name;
            private String room_name;
            private String country_id;
            /**
             * Only nested object in InfoBean; parcelled by writeParcelable, so it may be null on
             * either side.
             */
            private ImgUrlBean img_url;
            private String status_text;
            private String total_price;
            private String live_rent_text;
            private String live_rent_text_2;
            private String room_price_text;
            private String room_price_cn_text;
            private String room_price_text_2;
            private String application_fee_text;
            private String deposit_text;
            private String total_price_text;
            private String house_id;
            /**
             * Only boolean in InfoBean; Parcel has no boolean write here, so it travels as a
             * single byte.
             */
            private boolean over_pay_limit;
            private String over_pay_limit_tip;
            private String total_price_cn_text;
            private String total_price_cn;

            /**
             * Null-or-empty to "" rule; room_price_cn_text is distinct from room_price_text and
             * room_price_text_2, and each has its own field and parcel slot.
             */
            public String getRoom_price_cn_text() {
                return TextUtils.isEmpty(room_price_cn_text) ? "" : room_price_cn_text;
            }

            public void setRoom_price_cn_text(String room_price_cn_text) {
                this.room_price_cn_text = room_price_cn_text;
            }

            public String getTotal_price_cn_text() {
                return TextUtils.isEmpty(total_price_cn_text) ? "" : total_price_cn_text;
            }

            public void setTotal_price_cn_text(String total_price_cn_text) {
                this.total_price_cn_text = total_price_cn_text;
            }

            /**
             * Raw value; only the _text variant of this price gets the "" fallback.
             */
            public String getTotal_price_cn() {
                return total_price_cn;
            }

            public void setTotal_price_cn(String total_price_cn) {
                this.total_price_cn = total_price_cn;
            }

            public String getRoom_price_text_2() {
                return TextUtils.isEmpty(room_price_text_2) ? "" : room_price_text_2;
            }

            public void setRoom_price_text_2(String room_price_text_2) {
                this.room_price_text_2 = room_price_text_2;
            }

            public String getStatus_text() {
                return TextUtils.isEmpty(status_text) ? "" : status_text;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public String getLive_rent_text_2() {
                return TextUtils.isEmpty(live_rent_text_2) ? "" : live_rent_text_2;
            }

            public void setLive_rent_text_2(String live_rent_text_2) {
                this.live_rent_text_2 = live_rent_text_2;
            }

            public String getHouse_id() {
                return house_id;
            }

            public void setHouse_id(String house_id) {
                this.house_id = house_id;
            }

            public String getOrder_id() {
                return TextUtils.isEmpty(order_id) ? "" : order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getCreate_time() {
                return TextUtils.isEmpty(create_time) ? "" : create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            /**
             * The plain price, fee and unit getters below return raw values that may be null;
             * their matching _text getters return "" instead.
             */
            public String getRoom_price() {
                return room_price;
            }

            public void setRoom_price(String room_price) {
                this.room_price = room_price;
            }

            public String getApplication_fee() {
                return application_fee;
            }

            public void setApplication_fee(String application_fee) {
                this.application_fee = application_fee;
            }

            public String getDeposit() {
                return deposit;
            }

            public void setDeposit(String deposit) {
                this.deposit = deposit;
            }

            public String getRent_time_unit() {
                return rent_time_unit;
            }

            public void setRent_time_unit(String rent_time_unit) {
                this.rent_time_unit = rent_time_unit;
            }

            public String getMoney_unit() {
                return money_unit;
            }

            public void setMoney_unit(String money_unit) {
                this.money_unit = money_unit;
            }

            public String getLive_time() {
                return live_time;
            }

            public void setLive_time(String live_time) {
                this.live_time = live_time;
            }

            public String getMin_rent_time() {
                return min_rent_time;
            }

            public void setMin_rent_time(String min_rent_time) {
                this.min_rent_time = min_rent_time;
            }

            public String getOrder_status() {
                return TextUtils.isEmpty(order_status) ? "" : order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getRefund_policy() {
                return TextUtils.isEmpty(refund_policy) ? "" : refund_policy;
            }

            public void setRefund_policy(String refund_policy) {
                this.refund_policy = refund_policy;
            }

            public String getOperate_status() {
                return TextUtils.isEmpty(operate_status) ? "" : operate_status;
            }

            public void setOperate_status(String operate_status) {
                this.operate_status = operate_status;
            }

            public String getHouse_name() {
                return TextUtils.isEmpty(house_name) ? "" : house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public String getRoom_name() {
                return TextUtils.isEmpty(room_name) ? "" : room_name;
            }

            public void setRoom_name(String room_name) {
                this.room_name = room_name;
            }

            public String getCountry_id() {
                return country_id;
            }

            public void setCountry_id(String country_id) {
                this.country_id = country_id;
            }

            public ImgUrlBean getImg_url() {
                return img_url;
            }

            public void setImg_url(ImgUrlBean img_url) {
                this.img_url = img_url;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getLive_rent_text() {
                return TextUtils.isEmpty(live_rent_text) ? "" : live_rent_text;
            }

            public void setLive_rent_text(String live_rent_text) {
                this.live_rent_text = live_rent_text;
            }

            public String getRoom_price_text() {
                return TextUtils.isEmpty(room_price_text) ? "" : room_price_text;
            }

            public void setRoom_price_text(String room_price_text) {
                this.room_price_text = room_price_text;
            }

            public String getApplication_fee_text() {
                return TextUtils.isEmpty(application_fee_text) ? "" : application_fee_text;
            }

            public void setApplication_fee_text(String application_fee_text) {
                this.application_fee_text = application_fee_text;
            }

            public String getDeposit_text() {
                return TextUtils.isEmpty(deposit_text) ? "" : deposit_text;
            }

            public void setDeposit_text(String deposit_text) {
                this.deposit_text = deposit_text;
            }

            public String getTotal_price_text() {
                return TextUtils.isEmpty(total_price_text) ? "" : total_price_text;
            }

            public void setTotal_price_text(String total_price_text) {
                this.total_price_text = total_price_text;
            }

            /**
             * false by default, so a new InfoBean is not over the limit until
             * setOver_pay_limit(true) is called or a parcel says so.
             */
            public boolean isOver_pay_limit() {
                return over_pay_limit;
            }

            public void setOver_pay_limit(boolean over_pay_limit) {
                this.over_pay_limit = over_pay_limit;
            }

            /**
             * "" when no tip is set, so a caller can show it without checking for null.
             */
            public String getOver_pay_limit_tip() {
                return TextUtils.isEmpty(over_pay_limit_tip) ? "" : over_pay_limit_tip;
            }

            public void setOver_pay_limit_tip(String over_pay_limit_tip) {
                this.over_pay_limit_tip = over_pay_limit_tip;
            }

            /**
             * All references null and over_pay_limit false until filled.
             */
            public InfoBean() {
            }

            /**
             * 0 means these contents hold no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes every field in declaration order; InfoBean(Parcel) must read them with the
             * same types in the same order, so a new field has to be added at the same place in
             * both methods.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.order_id);
                dest.writeString(this.create_time);
                dest.writeString(this.room_price);
                dest.writeString(this.application_fee);
                dest.writeString(this.deposit);
                dest.writeString(this.rent_time_unit);
                dest.writeString(this.money_unit);
                dest.writeString(this.live_time);
                dest.writeString(this.min_rent_time);
                dest.writeString(this.order_status);
                dest.writeString(this.refund_policy);
                dest.writeString(this.operate_status);
                dest.writeString(this.house_name);
                dest.writeString(this.room_name);
                dest.writeString(this.country_id);
                // Nested image bean written with its class name; a null img_url reads back as
                // null.
                dest.writeParcelable(this.img_url, flags);
                dest.writeString(this.status_text);
                dest.writeString(this.total_price);
                dest.writeString(this.live_rent_text);
                dest.writeString(this.live_rent_text_2);
                dest.writeString(this.room_price_text);
                dest.writeString(this.room_price_cn_text);
                dest.writeString(this.room_price_text_2);
                dest.writeString(this.application_fee_text);
                dest.writeString(this.deposit_text);
                dest.writeString(this.total_price_text);
                dest.writeString(this.house_id);
                // Encodes true as 1 and false as 0.
                dest.writeByte(this.over_pay_limit ? (byte) 1 : (byte) 0);
                dest.writeString(this.over_pay_limit_tip);
                dest.writeString(this.total_price_cn_text);
                dest.writeString(this.total_price_cn);
            }

            /**
             * Mirror of writeToParcel; skipping or reordering one read shifts every value after
             * it.
             */
            protected InfoBean(Parcel in) {
                this.order_id = in.readString();
                this.create_time = in.readString();
                this.room_price = in.readString();
                this.application_fee = in.readString();
                this.deposit = in.readString();
                this.rent_time_unit = in.readString();
                this.money_unit = in.readString();
                this.live_time = in.readString();
                this.min_rent_time = in.readString();
                this.order_status = in.readString();
                this.refund_policy = in.readString();
                this.operate_status = in.readString();
                this.house_name = in.readString();
                this.room_name = in.readString();
                this.country_id = in.readString();
                // Loader from ImgUrlBean lets readParcelable resolve the stored class name.
                this.img_url = in.readParcelable(ImgUrlBean.class.getClassLoader());
                this.status_text = in.readString();
                this.total_price = in.readString();
                this.live_rent_text = in.readString();
                this.live_rent_text_2 = in.readString();
                this.room_price_text = in.readString();
                this.room_price_cn_text = in.readString();
                this.room_price_text_2 = in.readString();
                this.application_fee_text = in.readString();
                this.deposit_text = in.readString();
                this.total_price_text = in.readString();
                this.house_id = in.readString();
                // Any non-zero byte reads as true, so the 1 written for true gives true and 0
                // gives false.
                this.over_pay_limit = in.readByte() != 0;
                this.over_pay_limit_tip = in.readString();
                this.total_price_cn_text = in.readString();
                this.total_price_cn = in.readString();
            }

            /**
             * Used when DataBean reads info with readParcelable.
             */
            public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
                @Override
                public InfoBean createFromParcel(Parcel source) {
                    return new InfoBean(source);
                }

                // Typed array for the framework; elements start null.
                @Override
                public InfoBean[] newArray(int size) {
                    return new InfoBean[size];
                }
            };

            /**
             * Three image URL strings (small, middle, big); none of its getters fall back to "",
             * so each can return null.
             */
            public static class ImgUrlBean implements Parcelable, IFastJson {
                private String small;
                private String middle;
                private String big;

                public String getSmall() {
                    return small;
                }

                public void setSmall(String small) {
                    this.small = small;
                }

                public String getMiddle() {
                    return middle;
                }

                public void setMiddle(String middle) {
                    this.middle = middle;
                }

                public String getBig() {
                    return big;
                }

                public void setBig(String big) {
                    this.big = big;
                }

                public ImgUrlBean() {
                }

                /**
                 * 0 means these contents hold no file descriptors.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Order small, middle, big must match ImgUrlBean(Parcel).
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.small);
                    dest.writeString(this.middle);
                    dest.writeString(this.big);
                }

                /**
                 * Reads small, middle, big in that order.
                 */
                protected ImgUrlBean(Parcel in) {
                    this.small = in.readString();
                    this.middle = in.readString();
                    this.big = in.readString();
                }

                /**
                 * Used when InfoBean reads img_url with readParcelable.
                 */
                public static final Creator<ImgUrlBean> CREATOR = new Creator<ImgUrlBean>() {
                    @Override
                    public ImgUrlBean createFromParcel(Parcel source) {
                        return new ImgUrlBean(source);
                    }

                    @Override
                    public ImgUrlBean[] newArray(int size) {
                        return new ImgUrlBean[size];
                    }
                };
            }
        }
    }

    /**
     * data stays null until setData or parcel reading.
     */
    public OrderDetailBean() {
    }

    /**
     * 0 means these contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only data, with DataBean's class name; the Parcel constructor reads only that one
     * value back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    protected OrderDetailBean(Parcel in) {
        // A null data written as a null marker comes back as null here.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * The framework finds this by the name CREATOR when an OrderDetailBean is read from a Parcel
     * or Bundle.
     */
    public static final Creator<OrderDetailBean> CREATOR = new Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel source) {
            return new OrderDetailBean(source);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            return new OrderDetailBean[size];
        }
    };
}
