/*
 * Serializable payload of a push message: ids, title, body, a redirect type code and target page.
 */
package com.landaren.taltavia.bean;

import java.io.Serializable;

public class PushExtrasBean implements Serializable {

    public final static int OTHER_TYPE = 99;
    public final static int ORDER_TYPE = 1;
    //Push消息重定向到问答讨论页面
    public final static int QA_TYPE = 2;
    /**
     * Starting value of msg_type, so extras with no type set report 0.
     */
    public final static int NO_TYPE = 0;
    public final static int SSO_LOGIN_TYPE = 100;

    /**
     * 消息id
     */
    public String msg_id;
    /**
     * 会员id
     */
    public String member_id;
    /**
     * Push消息体内容
     */
    public String contents;
    /**
     * Push消息标题
     */
    public String title;
    /**
     * Push消息重定向到页面类型
     */
    public int msg_type = NO_TYPE;
    /**
     * Push消息重定向到的页面
     */
    public String open_page;

    /**
     * Java serialization of this bean succeeds only if this value is null or itself serializable.
     */
    public Object extra_data;
    /**
     * 订单id
     */
    public String order_id;

}
