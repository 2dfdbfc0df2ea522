package com.norderen.library.bean;

/**
 * 退出所有页面事件
 */
public class QuitEvent {
}
