/*
 * Holds a house-link message attachment as six string fields and converts between those fields and
 * a fastjson JSONObject. The JSON constructor reads the fields through load, and packData writes
 * them back under the KEY_ constants plus a literal "type" key. Both constructors pass the
 * CustomHouseLink code to the superclass.
 */
package com.netease.nim.uikit.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 *  消息附件扩展
 */
public class HouseLinkCustomAttachment extends CustomAttachment{
    public static final String PROJECT_INFO_TYPE = "0",SELLINFO_TYPE = "1";
    public static final String KEY_TITLE = "title";
    public static final String KEY_IMG_URL = "img";
    public static final String KEY_TAG = "tag";
    public static final String KEY_ID = "id";
    public static final String KEY_PRICE = "price";

    public String img;
    public String title;
    public String id;
    public String tag;
    public String type;
    public String price;

    public HouseLinkCustomAttachment() {
        super(CustomAttachmentType.CustomHouseLink);
    }

    public HouseLinkCustomAttachment(JSONObject data) {
        super(CustomAttachmentType.CustomHouseLink);
        // A key that is missing leaves its field null, because fastjson getString returns null for
        // absent keys.
        load(data);
    }

    @Override
    protected void parseData(JSONObject data) {
        data.toJSONString();
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            // Null fields are written as empty strings, so every key is present in the packed
            // JSON.
            data.put(KEY_IMG_URL, img == null?"":img);
            data.put(KEY_TAG, tag == null?"":tag);
            data.put(KEY_TITLE, title == null?"":title);
            data.put(KEY_ID, id == null?"":id);
            data.put(KEY_PRICE, price == null ?"":price);
            // A null type is written as the integer 0, while any other type stays a string.
            data.put("type", type == null ? Integer.valueOf(0):type);
        }catch (Exception e){
            e.printStackTrace();
        }

        return data;
    }

    private void load(JSONObject data){
        this.title = data.getString(KEY_TITLE);
        this.img = data.getString(KEY_IMG_URL);
        this.tag = data.getString(KEY_TAG);
        this.id = data.getString(KEY_ID);
        this.type = data.getString("type");
        this.price = data.getString(KEY_PRICE);
    }
}
