package com.landaren.taltavia.bean;

/**
 * 即时通讯消息翻译
 */
public class IMTranslateBean extends BaseBean {
}
