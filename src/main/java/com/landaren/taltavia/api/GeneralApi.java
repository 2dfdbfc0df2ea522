/*
 * Sends app-wide requests for two version checks, adding or removing a collection entry and
 * loading data. Each method builds an HttpParam, signs it, wraps the bean class in an HttpResult
 * and starts an HttpTask that reports to the caller's listener.
 */
package com.landaren.taltavia.api;

import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.LoadingBean;
import com.landaren.taltavia.bean.UpdateAppVersionBean;
import com.landaren.taltavia.bean.UpdateBean;
import com.landaren.taltavia.net.okhttp.HttpParam;
import com.landaren.taltavia.net.okhttp.HttpResult;
import com.landaren.taltavia.net.okhttp.HttpTask;
import com.landaren.taltavia.net.okhttp.listener.OnHttpTaskListener;
import com.landaren.taltavia.util.SPCacheUtil;

/**
 * @description 一般
 */
public class GeneralApi implements API {

    public static void updateAPPVersion(OnHttpTaskListener<UpdateAppVersionBean> listener) {
        // Only the path is sent, with no fields, and as a POST, while updateVersion uses GET on
        // /index/version.
        HttpParam param = new HttpParam("/index/compare-version");
        param.generateArgSign();
        HttpResult<UpdateAppVersionBean> result = new HttpResult<>(UpdateAppVersionBean.class);
        HttpTask<UpdateAppVersionBean> task = new HttpTask<>(result, listener);
        task.startPost(param);
    }

    public static void updateVersion(OnHttpTaskListener<UpdateBean> listener) {
        HttpParam param = new HttpParam("/index/version");
        param.generateArgSign();
        HttpResult<UpdateBean> result = new HttpResult<>(UpdateBean.class);
        HttpTask<UpdateBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    /**
     * collect and cancelCollect put the same token, hid and cate keys and differ only in path, so
     * both take their arguments in the same order.
     */
    public static void collect(String cate, String hid, OnHttpTaskListener<BaseBean> listener) {
        HttpParam param = new HttpParam("/index/collection");
        param.putParam("token", SPCacheUtil.getToken());
        param.putParam("hid", hid);
        param.putParam("cate", cate);
        param.generateArgSign();
        HttpResult<BaseBean> result = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> task = new HttpTask<>(result, listener);
        task.startPost(param);
    }

    public static void cancelCollect(String cate, String hid, OnHttpTaskListener<BaseBean> listener) {
        HttpParam param = new HttpParam("/index/cancel-collection");
        param.putParam("token", SPCacheUtil.getToken());
        param.putParam("hid", hid);
        param.putParam("cate", cate);
        param.generateArgSign();
        HttpResult<BaseBean> result = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> task = new HttpTask<>(result, listener);
        task.startPost(param);
    }

    public static void loading(OnHttpTaskListener<LoadingBean> listener) {
        // No token or fields are added, so the loading request depends only on its path.
        HttpParam param = new HttpParam("/index/app-loading");
        param.generateArgSign();
        HttpResult<LoadingBean> result = new HttpResult<>(LoadingBean.class);
        HttpTask<LoadingBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

}
