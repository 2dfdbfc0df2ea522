/*
 * Event object that carries a request code in type, plus optional public payload fields: a count,
 * text, an id, an activity, an IM message, a token and a token-loss reason. Only type is set at
 * construction, and a sender fills whichever other fields the request needs.
 */
package com.netease.nim.uikit.eventbus;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MainActivityEvent {
    /**
     * Request codes 0 through 4 that are stored in type.
     */
    public static int REQUEST_TRANSLATE = 0x00,
    REQUEST_PROJECT_INFO = 0x01,
    REQUEST_BUYHOUSE_INFO = 0x02,
    REQUEST_LOGIN_IM = 0x03,
    REQUEST_LOGOUT = 0x04;
    /**
     * 0x00：翻译服务 {@link #REQUEST_TRANSLATE}
     * 0x01：楼盘信息 {@link #REQUEST_PROJECT_INFO}
     * 0x02：售房交易委托页面 {@link #REQUEST_BUYHOUSE_INFO}
     */
    public int type;
    public int count;
    public String content;
    public String id;
    public Activity context;
    public IMMessage item;
    public LoseToken loseTokenType;
    public String token;

    public MainActivityEvent(int type) {
        this.type = type;
    }
    /**
     * The reason a token was lost, carried in loseTokenType.
     */
    public enum LoseToken{
        /**
         *  LOSE_TOKEN -- token失效
         *  LOSE_IM_TOKEN -- im登录失败
         *  SET_LOGOUT -- 设置登出
         */
        LOSE_TOKEN,LOSE_IM_TOKEN,SET_LOGOUT
    }
}
