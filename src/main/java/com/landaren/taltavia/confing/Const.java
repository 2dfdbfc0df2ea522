/*
 * Provides one shared Gson and the app's private "default" SharedPreferences, both created when
 * the interface is first used; extending SpName puts its preference key names beside them.
 */
package com.landaren.taltavia.confing;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norderen.library.base.BaseApplication;

/**
 * 基本命名：
 * 单个值  名字都添加下划线
 * 集合(list) 名字添加为s的复数形式
 * 对象 名字有明确的意义
 */
public interface Const extends SpName{
    Gson GSON = new Gson();
    SharedPreferences SP = BaseApplication.getContext().getApplicationContext().
            getSharedPreferences("default", Context.MODE_PRIVATE);
}
