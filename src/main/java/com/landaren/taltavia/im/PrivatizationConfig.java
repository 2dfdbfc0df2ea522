/*
 * Supplies private-deployment appKey and server addresses; both return null, so IMManager keeps
 * SDK defaults.
 */
package com.landaren.taltavia.im;

import com.netease.nimlib.sdk.ServerAddresses;

class PrivatizationConfig {

    /**
     * 私有化部署服务器地址配置
     */
    static ServerAddresses getServerAddresses() {
        return null;
    }

    /**
     * 私有化部署appkey
     */
    static String getAppKey() {
        return null;
    }
}
