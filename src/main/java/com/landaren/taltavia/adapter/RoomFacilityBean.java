/*
 * Holds one entry of the room facility list, with a row kind, a title kind, an id, a display name
 * and an image URL. Its getItemType returns adapterType, and RoomFacilityMultAdapter uses that
 * value to decide which views of the shared facility row are shown.
 */
package com.landaren.taltavia.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RoomFacilityBean implements MultiItemEntity {

    /**
     * The values expected in adapterType. RoomFacilityMultAdapter registers exactly these three as
     * item types.
     */
    public static final int TYPE_A = 1;
    public static final int TYPE_B = 2;
    public static final int TYPE_C = 3;
    /**
     * This value is returned from getItemType, so it must be TYPE_A, TYPE_B or TYPE_C for the
     * adapter to have a registered layout.
     */
    public int adapterType;
    public int TitleType;
    public String id;
    public String name;
    public String imgurl;

    public RoomFacilityBean(int adapterType,int titleType,String id, String name,String imgurl) {
        this.adapterType = adapterType;
        this.TitleType=titleType;
        this.id = id;
        this.name = name;
        this.imgurl=imgurl;
    }


    public int getTitleType() {
        return TitleType;
    }

    public void setTitleType(int titleType) {
        TitleType = titleType;
    }

    public int getAdapterType() {
        return adapterType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    /**
     * The multi-item adapter reads this to choose both the layout and the convert branch. Changing
     * adapterType after binding affects only later binds.
     */
    @Override
    public int getItemType() {
        return adapterType;
    }



    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
