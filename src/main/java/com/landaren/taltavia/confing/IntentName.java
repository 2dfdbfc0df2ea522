/*
 * Collects string keys for intent extras plus int request codes and page indices, so the sender
 * and the receiver of an intent use the same names.
 */
package com.landaren.taltavia.confing;

/**
 * 意图标识
 */

public interface IntentName {

    /**
     * SELECT_CITY is an int code, not an extra key, unlike most entries here.
     */
    int SELECT_CITY = 99;//点击底部城市是传递的标识
    String TYPE = "schoolorcityType";

    String MENU_ID="menuId";
    //可以选择城市请求标识
    int CITY_REQUEST = 17;//用来判断是哪一个界面返回
    /**
     * Request codes 17, 51 and 34 must stay distinct so a result handler can tell which screen
     * returned.
     */
    int COUNTRY_REQUEST = 51;//用来判断是哪一个界面返回
    int APPLY_REQUEST = 34;//用来判断是哪一个界面返回
    String KICK_OUT = "kick_out";//登录其他设备

    String LORD_ID = "lord_id";//房主id
    String HOUSE_ID = "house_id";//房型id
    String ROOM_ID = "room_id";//房间id
    String TITLE = "mTitle";//标题
    String OBJ = "object";//对象
    String ID = "id";//id

    String SCHOOL_ID = "school_id";//学校id
    String CITY_ID = "city_id";

    String COUNTRY_ID = "country_id";

    String WEB_URL = "web_url";

    String CITY_NAME ="city_name";
    String AM_EMAIL = "to_email";
    //跳转activity的意图
    String SEARCH_TYPE = "search_type";

    /**
     * Bottom menu indices run 0 to 3, with messages at 6; QA_PAGE and SYSTEM_PAGE below reuse the
     * values 1 and 0.
     */
    int BOTTOM_MENU_HOME_PAGE = 0;//首页
    int BOTTOM_MENU_Pay_PAGE = 1;//优惠
    int BOTTOM_MENU_Community_PAGE = 2;//交友
    int BOTTOM_MENU_MINE_PAGE = 3;//我的

    int BOTTOM_MENU_MSG_PAGE = 6;//消息


    String TITLE_SERVICE = "is 666";



    String LOGIN_FROM = "login_from";

    String STUDENT_BEAN = "studentBean";

    String DETAILS_BEAN = "detailsBean";


    String CODE = "code";

    String HID = "HID";
    String USER_ID = "user_id";
    String ID_CARD = "id_card";
    String RES = "res";
    String FROM = "from";
    String COLLECT_ID="collect_id";


    String ORDER_ID = "order_id";

    String VIDEO_URL = "video_url";


    String PAY_TYPE = "pay_type";
    String INTENT_FLAG = "intent_flag";
    String NAME = "name";





    String LANDLORD_ID = "landlord_id";

    String CONTENT = "content";
    String MOBILE = "mobile";



    String FILE_RULE = "file_rule";
    String IMGS = "imgs";

    String INFO_CONTENT = "info_content";
    /**
     * INTENT_PHONE ("phone") and MOBILE ("mobile") are separate keys, so a value put under one is
     * not found under the other.
     */
    String INTENT_PHONE = "phone";
    String INTENT_EMAIL = "email";
    String ROOM_TYPE = "roomType";//房间类型
    String CONSULTANT_SHOW_TYPE = "show_type";
    String ROOM_TYPE_NAME = "typeName";//房间日租周租月租或者是有数字的描述
    String PASSWORD = "password";
    String POSITION = "position";


    String ROOM_TYPE_BED_ROOM = "bed_room";
    String ROOM_TYPE_BATH_ROOM = "bath_room";
    String H5_TITLE = "h5_title";

    String APART_NAME = "apart_name";

    /**
     * These two are account names, not extra keys.
     */
    String IM_ACCOUNT = "norderen003";//im 消息的账号
    String IM_OTHER_ACCOUNT = "norderen004";//im 消息的账号
    String COMPANY_NAME = "company_name";

    String COMMUNITY_IS_COLLECT = "is_collect";
    String COMMUNITY_TO_H5_TYPE = "to_type";
    String IS_SHARE = "isShare";

    String ORDER_BEAN = "orderBean";
    String LAT = "lat";
    String LNG = "lng";
    String INFOFLAG = "info_flag";

    String INFO_BEAN = "info_bean";
    String COMMUNITY_INFO_ID = "info_id";

    /**
     * Holds a tag value, "4", rather than an extra key.
     */
    String COMMUNITY_SELECT_TAG = "4";//我的已咨询的顾问

    String HOUSE_TYPE = "house_type";

    String QUESTION_TITLE = "q_title";
    String QUESTION_ID = "qid";

    String CONSULTANT_ID = "consultant_id";
    String CONSULTANT_NAME = "consultant_name";

    String  COMMUNITY_SEARCH_FAQ = "faq";
    String  COMMUNITY_SEARCH_STRTEGY = "strategy";

    String  BOOLEAN = "over_paylimit";

    /**
     * Int content type codes rather than keys.
     */
    int  CONTENT_NEWS = 4;//咨询详情
    int  CONTENT_ASK_ANSWER = 5;


    /**
     * ABROAD_TYPE is the plain key "type", distinct from TYPE's "schoolorcityType", so extras
     * named by both do not collide.
     */
    String ABROAD_TYPE = "type";

    String ABROAD_PAY_CURRENCY_TEXT = "currency_text";
    String ORDER_ID_ABROAD_PAY = "toNextOrderId";

    int QA_PAGE = 1;

    int SYSTEM_PAGE = 0;


    String SURROUND_TYPE = "surround_type";

    /**
     * ACTIVITY_ID is upper case while most keys are lower case, and keys match only exactly.
     */
    String  ACTIVITY_ID = "ACTIVITY_ID";


}
