package com.taltavia.hoolihomereborn.model;

import java.util.List;

/**
 * The choices of a room offer: attrList holds the attribute groups (keys rentModel, rentNum,
 * leaseData, roomNum) and their values; attrValues the combinations that exist.
 */
public class ProductSelectResult {

    private List<AttrListBean> attrList;
    private List<AttrValuesBean> attrValues;

    public List<AttrListBean> getAttrList() {
        return attrList;
    }

    public List<AttrValuesBean> getAttrValues() {
        return attrValues;
    }

    public static class AttrListBean {

        private String keys;
        private String typeName;
        private List<ListBean> list;

        public String getKeys() {
            return keys;
        }

        public String getTypeName() {
            return typeName;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** One value; isSelect 1 when picked. optional is worked out on the device. */
        public static class ListBean {

            private int attrValueId;
            private String attrName;
            private int isSelect;
            public transient int optional;

            public int getAttrValueId() {
                return attrValueId;
            }

            public String getAttrName() {
                return attrName;
            }

            public int getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(int isSelect) {
                this.isSelect = isSelect;
            }
        }
    }

    public static class AttrValuesBean {

        private KeysBean keys;

        public KeysBean getKeys() {
            return keys;
        }

        /** The value id of each attribute in this combination. */
        public static class KeysBean {

            private int rentModel;
            private int rentNum;
            private int leaseData;
            private int roomNum;

            public int getRentModel() {
                return rentModel;
            }

            public int getRentNum() {
                return rentNum;
            }

            public int getLeaseData() {
                return leaseData;
            }

            public int getRoomNum() {
                return roomNum;
            }
        }
    }
}
