/*
 * Models a city's filter panel as five groups: type and order are single SelectValue groups,
 * roomType and other hold lists of SelectValue groups, and price carries a slider with low and
 * high bounds. Each SelectValue lists its options as Values pairs, and each PriceBound carries its
 * own keys, so the two ends of the range go under separate parameters. The parcel holds one Gson
 * JSON string, so the nested classes need no Parcelable code of their own.
 */
package com.taltavia.hoolihomereborn.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * The building filters of a city. Each group's keys is the request parameter its picks go under.
 * Parcelled as its JSON text.
 */
public class FilterInfo implements Parcelable {

    private HouseType type;
    private RoomType roomType;
    private Price price;
    private Order order;
    private Other other;

    public HouseType getType() {
        return type;
    }

    public RoomType getRoomType() {
        return roomType;
    }

    public Price getPrice() {
        return price;
    }

    public Order getOrder() {
        return order;
    }

    public Other getOther() {
        return other;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This serializes the whole tree with a fresh Gson instance. A field added to any nested
        // class is carried automatically, but transient and static fields are dropped.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<FilterInfo> CREATOR = new Creator<FilterInfo>() {
        @Override
        public FilterInfo createFromParcel(Parcel source) {
            // This reads back the single string written by writeToParcel. Both sides must stay one
            // string each, or later reads from the same parcel go out of step.
            return new Gson().fromJson(source.readString(), FilterInfo.class);
        }

        @Override
        public FilterInfo[] newArray(int size) {
            return new FilterInfo[size];
        }
    };

    /** One option: name shown, value sent. */
    public static class Values {

        private String name;
        /**
         * The value is an int and is what gets sent for the option, while name is only shown. For
         * example, an option with name shown and value 3 sends 3.
         */
        private int value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /** A group of options; select 1 is single choice, 2 multiple. */
    public static class SelectValue {

        private String name;
        private String keys;
        private int select;
        private List<Values> values;

        public String getName() {
            return name;
        }

        public String getKeys() {
            return keys;
        }

        public int getSelect() {
            return select;
        }

        public List<Values> getValues() {
            return values;
        }
    }

    /**
     * HouseType and Order add nothing to SelectValue. They give the type and order groups distinct
     * classes that Gson fills with the same fields.
     */
    public static class HouseType extends SelectValue {
    }

    public static class Order extends SelectValue {
    }

    /** Groups of groups, e.g. bedrooms and bathrooms. */
    public static class RoomType {

        private String name;
        private List<SelectValue> values;

        public String getName() {
            return name;
        }

        public List<SelectValue> getValues() {
            return values;
        }
    }

    /**
     * Has the same shape as RoomType: a name plus a list of SelectValue groups, each with its own
     * keys and select mode.
     */
    public static class Other {

        private String name;
        private List<SelectValue> values;

        public String getName() {
            return name;
        }

        public List<SelectValue> getValues() {
            return values;
        }
    }

    /** The rent range: moneyUnit is the symbol, unit the number of steps of the slider. */
    public static class Price {

        private String name;
        private int select;
        private String moneyUnit;
        private int unit;
        /**
         * values holds the range's two ends, minPrice and maxPrice.
         */
        private PriceValues values;

        public String getName() {
            return name;
        }

        public int getSelect() {
            return select;
        }

        public String getMoneyUnit() {
            return moneyUnit;
        }

        public int getUnit() {
            return unit;
        }

        public PriceValues getValues() {
            return values;
        }
    }

    /**
     * Each end is a separate PriceBound with its own keys, so the low and high values are sent as
     * two different parameters.
     */
    public static class PriceValues {

        private PriceBound minPrice;
        private PriceBound maxPrice;

        public PriceBound getMinPrice() {
            return minPrice;
        }

        public PriceBound getMaxPrice() {
            return maxPrice;
        }
    }

    /** A bound of the range and the parameter it goes under. */
    public static class PriceBound {

        private String name;
        private String keys;
        /**
         * The bound's number as an int; it is 0 when the data leaves it out.
         */
        private int value;

        public String getName() {
            return name;
        }

        public String getKeys() {
            return keys;
        }

        public int getValue() {
            return value;
        }
    }
}
