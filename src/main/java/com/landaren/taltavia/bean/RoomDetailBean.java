/*
 * Holds a room's detail as a tree of mutable objects. The outer bean carries one DataBean, which
 * holds the room's descriptive text, image and video addresses, a facility list typed by
 * ApartmentDetailBean's nested facility class, and a list of AttrListBean rental options. Every
 * field starts as null, or 0 for status, and the code here changes a field only in its setter, so
 * readers must expect missing parts. No getter copies: a list returned by getAttrList or
 * getRoomFacility is the stored object itself, and edits to it show up in the bean. Each nested
 * class implements Serializable so the tree can pass through Java serialization.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 房间详情
 */
public class RoomDetailBean extends com.norderen.library.bean.BaseBean implements Serializable {
    /**
     * Null until setData is called, so a chain such as getData().getName() needs a null check on
     * getData() first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be built without an outer RoomDetailBean and keeps no link back to the
     * wrapper.
     */
    public static class DataBean implements Serializable {
        private String name;
        private String typeText;
        /**
         * Area, bed type and bathroom type are all Strings, so nothing here checks or converts
         * them to numbers.
         */
        private String roomArea;
        private String bedTypeText;
        private String bathroomTypeText;
        private String imgUrl;
        /**
         * The image and video addresses are independent; either may be null while the other is
         * set.
         */
        private String videoUrl;
        /**
         * The element type is borrowed from ApartmentDetailBean, so changing that nested class
         * changes what this list holds, and serializing this bean also requires those elements to
         * be serializable.
         */
        private List<ApartmentDetailBean.DataBean.HouseFacilityBean> roomFacility;
        /**
         * The list keeps the order it was set with; nothing here sorts or removes duplicates.
         */
        private List<AttrListBean> attrList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypeText() {
            return typeText;
        }

        public void setTypeText(String typeText) {
            this.typeText = typeText;
        }

        public String getRoomArea() {
            return roomArea;
        }

        public void setRoomArea(String roomArea) {
            this.roomArea = roomArea;
        }

        public String getBedTypeText() {
            return bedTypeText;
        }

        public void setBedTypeText(String bedTypeText) {
            this.bedTypeText = bedTypeText;
        }

        public String getBathroomTypeText() {
            return bathroomTypeText;
        }

        public void setBathroomTypeText(String bathroomTypeText) {
            this.bathroomTypeText = bathroomTypeText;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public List<ApartmentDetailBean.DataBean.HouseFacilityBean> getRoomFacility() {
            return roomFacility;
        }

        public void setRoomFacility(List<ApartmentDetailBean.DataBean.HouseFacilityBean> roomFacility) {
            this.roomFacility = roomFacility;
        }

        public List<AttrListBean> getAttrList() {
            return attrList;
        }

        public void setAttrList(List<AttrListBean> attrList) {
            this.attrList = attrList;
        }

        /**
         * One rental option, with price held as a String beside its own currency symbol and time
         * unit; any arithmetic needs the caller to parse it, and to handle text that is not a
         * number.
         */
        public static class AttrListBean implements Serializable {
            private String rentNumText;
            private String moneySymbol;
            private String price;
            private String timeUnitText;
            /**
             * The start and end of the rental period are text, so nothing here checks that the
             * start comes before the end.
             */
            private String rentTimeStartText;
            private String rentTimeEndText;
            private String preferentialInfo;
            /**
             * Primitive int, so an absent status reads as 0 and cannot be told apart from an
             * explicit 0.
             */
            private int status;

            public String getRentNumText() {
                return rentNumText;
            }

            public void setRentNumText(String rentNumText) {
                this.rentNumText = rentNumText;
            }

            public String getMoneySymbol() {
                return moneySymbol;
            }

            public void setMoneySymbol(String moneySymbol) {
                this.moneySymbol = moneySymbol;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTimeUnitText() {
                return timeUnitText;
            }

            public void setTimeUnitText(String timeUnitText) {
                this.timeUnitText = timeUnitText;
            }

            public String getRentTimeStartText() {
                return rentTimeStartText;
            }

            public void setRentTimeStartText(String rentTimeStartText) {
                this.rentTimeStartText = rentTimeStartText;
            }

            public String getRentTimeEndText() {
                return rentTimeEndText;
            }

            public void setRentTimeEndText(String rentTimeEndText) {
                this.rentTimeEndText = rentTimeEndText;
            }

            public String getPreferentialInfo() {
                return preferentialInfo;
            }

            public void setPreferentialInfo(String preferentialInfo) {
                this.preferentialInfo = preferentialInfo;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
