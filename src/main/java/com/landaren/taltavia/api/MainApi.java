/*
 * Builds the home-screen, layout, translation and location requests. Each static method fills an
 * HttpParam for one server path and calls generateArgSign once every value is in. It then wraps a
 * HttpResult typed by the expected bean in a new HttpTask and starts a GET. Every method returns
 * void, so the caller gets the outcome only through the listener it passes in. Where a token is
 * sent, it is read from SPCacheUtil at the moment of the call.
 */
package com.landaren.taltavia.api;

import com.landaren.taltavia.bean.CityBean;
import com.landaren.taltavia.bean.HomePageBean;
import com.landaren.taltavia.bean.IMTranslateBean;
import com.landaren.taltavia.bean.MainBean;
import com.landaren.taltavia.net.okhttp.HttpParam;
import com.landaren.taltavia.net.okhttp.HttpResult;
import com.landaren.taltavia.net.okhttp.HttpTask;
import com.landaren.taltavia.net.okhttp.listener.OnHttpTaskListener;
import com.landaren.taltavia.util.SPCacheUtil;

public class MainApi implements API {

    /**
     * Sends both city_id and country_id with the token. A null city or country id is passed
     * straight to putParam without any check here.
     */
    public static void NewMainData(String cityId, String country_id, OnHttpTaskListener<MainBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/napi/layout/index-layout");
        param.putParam("token", SPCacheUtil.getToken());
        param.putParam("city_id", cityId);
        param.putParam("country_id", country_id);
        param.generateArgSign();

        HttpResult<MainBean> result = new HttpResult<>(MainBean.class);
        HttpTask<MainBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startGet(param);
    }

    /**
     * The city id goes under the key "id", not "city_id", so the same value means a different
     * field to this endpoint than to NewMainData.
     */
    public static void ActivityData(String cityId, OnHttpTaskListener<MainBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/napi/layout/custom-layout");
        param.putParam("token", SPCacheUtil.getToken());
        param.putParam("id", cityId);
        param.generateArgSign();

        HttpResult<MainBean> result = new HttpResult<>(MainBean.class);
        HttpTask<MainBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startGet(param);
    }

    /**
     * Parses into HomePageBean rather than MainBean, unlike the two layout requests above.
     */
    public static void MainData(String cityId, OnHttpTaskListener<HomePageBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/index/main20");
        param.putParam("token", SPCacheUtil.getToken());
        param.putParam("city_id", cityId);
        // The rent and sell history lists are read from the cache as strings under the keys
        // "roomHistoty" and "buyHistory". Those keys must match the ones used wherever the
        // histories are written.
        param.putParam("rent_ids", SPCacheUtil.getDataListToStr("roomHistoty"));
        param.putParam("sell_ids", SPCacheUtil.getDataListToStr("buyHistory"));
        param.generateArgSign();

        HttpResult<HomePageBean> result = new HttpResult<>(HomePageBean.class);
        HttpTask<HomePageBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startGet(param);
    }

    /**
     * Sends no token, so this lookup does not depend on a stored login.
     */
    public static void getTranslateData(String key, OnHttpTaskListener<IMTranslateBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/index/trans-key");
        param.putParam("key", key);
        param.generateArgSign();

        HttpResult<IMTranslateBean> result = new HttpResult<>(IMTranslateBean.class);
        HttpTask<IMTranslateBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startGet(param);
    }

    /**
     * The coordinates are taken as strings and sent unchanged, with no token.
     */
    public static void getCity(String lat, String lng, OnHttpTaskListener<CityBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/index/app-location");
        param.putParam("lat", lat);
        param.putParam("lng", lng);
        param.generateArgSign();

        HttpResult<CityBean> result = new HttpResult<>(CityBean.class);
        HttpTask<CityBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startGet(param);
    }
}
