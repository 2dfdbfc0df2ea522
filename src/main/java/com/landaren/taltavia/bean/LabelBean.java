/*
 * Decodes a reply of option lists for Gson. The reply's "data" key maps to DataBean, which holds
 * four lists of name/value pairs (bathroomType, houseLabel, houseType, roomType) and one
 * PriceBean. All four lists share the HouseTypeBean element type, so one piece of code can render
 * any of them. PriceBean adds a currency symbol, a rent time unit text and a list of
 * PriceRangeBean bands. Every value, range bounds included, is kept as a String, so any number
 * work falls to callers.
 */
package com.landaren.taltavia.bean;

import com.norderen.library.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LabelBean extends BaseBean {
    /**
     * Null when the reply has no "data" object, so check it before reading any list.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Each of the four lists is null when its key is missing, and empty when the JSON array is
         * empty; code looping over them must handle both cases.
         */
        @SerializedName("bathroomType")
        private List<HouseTypeBean> bathroomType;
        @SerializedName("houseLabel")
        private List<HouseTypeBean> houseLabel;
        @SerializedName("houseType")
        private List<HouseTypeBean> houseType;
        /**
         * Null when the reply has no "price" object.
         */
        @SerializedName("price")
        private PriceBean price;
        @SerializedName("roomType")
        private List<HouseTypeBean> roomType;

        public List<HouseTypeBean> getBathroomType() {
            return bathroomType;
        }

        public List<HouseTypeBean> getHouseLabel() {
            return houseLabel;
        }

        public List<HouseTypeBean> getHouseType() {
            return houseType;
        }

        public PriceBean getPrice() {
            return price;
        }

        public List<HouseTypeBean> getRoomType() {
            return roomType;
        }

        public void setBathroomType(List<HouseTypeBean> bathroomType) {
            this.bathroomType = bathroomType;
        }

        public void setHouseLabel(List<HouseTypeBean> houseLabel) {
            this.houseLabel = houseLabel;
        }

        public void setHouseType(List<HouseTypeBean> houseType) {
            this.houseType = houseType;
        }

        public void setPrice(PriceBean price) {
            this.price = price;
        }

        public void setRoomType(List<HouseTypeBean> roomType) {
            this.roomType = roomType;
        }

        /**
         * One option: name and value are both Strings, so a numeric value must be parsed by the
         * caller. Either field is null when its key is absent.
         */
        public static class HouseTypeBean implements Serializable {

            @SerializedName("name")
            private String name;
            @SerializedName("value")
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Keeps the currency symbol and time unit text apart from the ranges, so a caller builds a
         * label such as symbol plus range text itself. priceRange is null when its key is missing.
         */
        public static class PriceBean implements Serializable {

            @SerializedName("moneySymbol")
            private String moneySymbol;
            @SerializedName("priceRange")
            private List<PriceRangeBean> priceRange;
            @SerializedName("rentTimeUnitText")
            private String rentTimeUnitText;

            public String getMoneySymbol() {
                return moneySymbol;
            }

            public List<PriceRangeBean> getPriceRange() {
                return priceRange;
            }

            public String getRentTimeUnitText() {
                return rentTimeUnitText;
            }

            public void setMoneySymbol(String moneySymbol) {
                this.moneySymbol = moneySymbol;
            }

            public void setPriceRange(List<PriceRangeBean> priceRange) {
                this.priceRange = priceRange;
            }

            public void setRentTimeUnitText(String rentTimeUnitText) {
                this.rentTimeUnitText = rentTimeUnitText;
            }

            /**
             * One price band. min and max are Strings, and nothing here checks that they are
             * numeric or that min does not exceed max. A missing bound is null, so a caller using
             * Integer.parseInt or new BigDecimal must check it first, since both throw on null.
             */
            public static class PriceRangeBean implements Serializable {

                @SerializedName("max")
                private String max;
                @SerializedName("min")
                private String min;
                /**
                 * Display text sent with the band; it is not built from min and max here.
                 */
                @SerializedName("text")
                private String text;

                public String getMax() {
                    return max;
                }

                public String getMin() {
                    return min;
                }

                public String getText() {
                    return text;
                }

                public void setMax(String max) {
                    this.max = max;
                }

                public void setMin(String min) {
                    this.min = min;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }
    }
}
