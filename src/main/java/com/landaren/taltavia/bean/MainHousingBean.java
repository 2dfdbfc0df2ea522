/*
 * Pairs an int type with a still-encoded list string; nothing here decodes list, so callers must
 * do it, and an unset type reads 0.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

/**
 * 首页模块：房源抽屉，list 为房源数组的 JSON 文本，type 1 公寓 2 房间 3 购房
 */
public class MainHousingBean implements Serializable {
    private int type;
    private String list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
