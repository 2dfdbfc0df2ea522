/*
 * Requests the country list, a country's cities, a city's school map points and a listing's
 * surroundings from the map endpoints. Each method builds an HttpParam for its path, adds its
 * query values and calls generateArgSign after the last one. It then sends a GET through an
 * HttpTask whose HttpResult parses the reply into the given bean, and the listener receives the
 * outcome.
 */
package com.landaren.taltavia.api;

import com.landaren.taltavia.bean.CitySelectBean;
import com.landaren.taltavia.bean.CountrySelectBean;
import com.landaren.taltavia.bean.MapCityBean;
import com.landaren.taltavia.bean.RimMapBean;
import com.landaren.taltavia.net.okhttp.HttpParam;
import com.landaren.taltavia.net.okhttp.HttpResult;
import com.landaren.taltavia.net.okhttp.HttpTask;
import com.landaren.taltavia.net.okhttp.listener.OnHttpTaskListener;

import java.util.HashMap;

/**
 * @description 地图、国家与城市
 */
public class MapApi implements API {

    /**
     * 国家列表
     */
    public static void getCountryList(OnHttpTaskListener<CountrySelectBean> listener) {
        // No query values are added before signing.
        HttpParam param = new HttpParam("/map/country-list");
        param.generateArgSign();
        HttpResult<CountrySelectBean> result = new HttpResult<>(CountrySelectBean.class);
        HttpTask<CountrySelectBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    /**
     * 某国的城市列表
     *
     * @param pid 国家 id
     */
    public static void getCityList(String pid, OnHttpTaskListener<CitySelectBean> listener) {
        HttpParam param = new HttpParam("/map/city-list");
        // The country id goes out under the key country_id.
        param.putParam("country_id", pid);
        param.generateArgSign();
        HttpResult<CitySelectBean> result = new HttpResult<>(CitySelectBean.class);
        HttpTask<CitySelectBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    /**
     * 城市地图上的学校点，按筛选条件
     */
    public static void getCityMap(HashMap<String, String> args, OnHttpTaskListener<MapCityBean> listener) {
        HttpParam param = new HttpParam("/map/city-map");
        // Every filter entry from the map is copied in before signing, with its key sent as given.
        param.putParam(args);
        param.generateArgSign();
        HttpResult<MapCityBean> result = new HttpResult<>(MapCityBean.class);
        HttpTask<MapCityBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    /**
     * 房源周边
     *
     * @param type 1:学区 2:公交 3:地铁
     */
    public static void getRimInfo(String hid, String type, OnHttpTaskListener<RimMapBean> listener) {
        HttpParam param = new HttpParam("/map/rim-info");
        // The listing id goes out as hid, followed by the type code.
        param.putParam("hid", hid);
        param.putParam("type", type);
        param.generateArgSign();
        HttpResult<RimMapBean> result = new HttpResult<>(RimMapBean.class);
        HttpTask<RimMapBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }
}
