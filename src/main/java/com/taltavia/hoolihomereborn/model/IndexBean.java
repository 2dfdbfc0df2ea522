/*
 * Holds one home page section and implements MultiItemEntity, so a multi-type adapter picks the
 * section's layout from getItemType. A section has a name, a title and a list of DataBean entries.
 * The raw type field is kept as received and is normalised only when the adapter asks for it.
 */
package com.taltavia.hoolihomereborn.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.taltavia.hoolihomereborn.util.ItemType;

import java.util.List;

/**
 * One section of the home page. type is its ItemType value (1 MainBanner … 6 BuildingDrawer); an
 * unknown type is shown as XX.
 */
public class IndexBean implements MultiItemEntity {

    private int type;
    private String name;
    private String title;
    private List<DataBean> data;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public int getItemType() {
        // The result is not type itself: type goes through ItemType.fromValue and is read back
        // with getValue. Per the class comment, an unknown type lands on XX, so the adapter only
        // sees values that ItemType defines.
        return ItemType.fromValue(type).getValue();
    }

    /** One entry of a section; appUrl is where a tap leads. */
    public static class DataBean {

        private String id;
        private String name;
        private String title;
        private String img;
        private String appUrl;
        private String watermark;
        /**
         * These names are snake_case, unlike the rest of the class, and the price pieces are all
         * strings, so they must be parsed before any arithmetic.
         */
        private String money_unit;
        private String price;
        private String time_unit;
        private String room_type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public String getWatermark() {
            return watermark;
        }

        public String getMoney_unit() {
            return money_unit;
        }

        public String getPrice() {
            return price;
        }

        public String getTime_unit() {
            return time_unit;
        }

        public String getRoom_type() {
            return room_type;
        }
    }
}
