/*
 * Sends the app's rental, room, review, sale, search-filter, recommendation and calculator
 * requests, each from its own static method that runs the same steps. Every method builds an
 * HttpParam from a path and its arguments, calls generateArgSign once all values are in, wraps the
 * expected bean class in an HttpResult, pairs it with the caller's listener in an HttpTask and
 * starts a GET or POST. The outcome reaches the caller only through that listener, since every
 * method returns void. No state is kept between calls; the only shared input is the token that
 * some methods read from SPCacheUtil.
 */
package com.landaren.taltavia.api;

import android.util.Log;

import com.landaren.taltavia.bean.AddReviewApartInfoBean;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.BuyHouseBean;
import com.landaren.taltavia.bean.BuyHouseDetailBean;
import com.landaren.taltavia.bean.CalculatorBean;
import com.landaren.taltavia.bean.EmailInfoBean;
import com.landaren.taltavia.bean.HomeLinkSearchBean;
import com.landaren.taltavia.bean.HomeSearchBean;
import com.landaren.taltavia.bean.ProjectInfoApartRimBean;
import com.landaren.taltavia.bean.ProjectInfoBean;
import com.landaren.taltavia.bean.RentAllReviewBean;
import com.landaren.taltavia.bean.RentCommentBean;
import com.landaren.taltavia.bean.RentHouseBean;
import com.landaren.taltavia.bean.RoomInfoBean;
import com.landaren.taltavia.bean.SearchDescBean;
import com.landaren.taltavia.bean.SellSearchDescBean;
import com.landaren.taltavia.net.okhttp.HttpParam;
import com.landaren.taltavia.net.okhttp.HttpResult;
import com.landaren.taltavia.net.okhttp.HttpTask;
import com.landaren.taltavia.net.okhttp.listener.OnHttpTaskListener;
import com.landaren.taltavia.util.SPCacheUtil;

import java.util.HashMap;

/**
 * @description 公寓，住宅
 */
public class ApartmanetApi implements API {
    /**
     * 出租 公寓 搜索列表
     *
     * @param args
     */
    public static void getRentHouseList(HashMap<String, String> args, OnHttpTaskListener<RentHouseBean> listener) {
        // Filters come entirely from the caller's map, whose entries are put into the request as
        // given; this method adds no keys of its own and checks none.
        HttpParam param = new HttpParam("/rent/search-house");
        param.putParam(args);
        // In this and every other method here, signing comes after the last putParam call, so a
        // new parameter should be put before this line to keep that order.
        param.generateArgSign();
        // The class handed to HttpResult is the bean type the listener is declared to receive, so
        // the two generic types must match.
        HttpResult<RentHouseBean> result = new HttpResult<>(RentHouseBean.class);
        HttpTask<RentHouseBean> task = new HttpTask<>(result, listener);
        // Nothing is returned here; the result or a failure is delivered through the listener
        // given above.
        task.startGet(param);
    }

    public static void getRoomHouseList(HashMap<String, String> args, OnHttpTaskListener<RentHouseBean> listener) {
        // Same flow and the same RentHouseBean response as getRentHouseList, but sent to the
        // search-house20 path.
        HttpParam param = new HttpParam("/rent/search-house20");
        param.putParam(args);
        param.generateArgSign();
        HttpResult<RentHouseBean> result = new HttpResult<>(RentHouseBean.class);
        HttpTask<RentHouseBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
        // Logs the map's "c" and "v" entries at verbose level under tag "lll"; this runs after
        // startGet, so it reads the map as it stood once signed.
        Log.v("lll", param.getMap().get("c") + "//" + param.getMap().get("v"));
    }

    /**
     * 公寓详情页
     */
    public static void getRentHouseDetail(String hid, OnHttpTaskListener<ProjectInfoBean> listener) {
        HttpParam param = new HttpParam("/rent/apartment-detail");
        param.putParam("hid", hid);
        // The token is read from SPCacheUtil at call time, so the request carries whatever token
        // is stored at that moment.
        param.putParam("token", SPCacheUtil.getToken());
        param.generateArgSign();
        HttpResult<ProjectInfoBean> result = new HttpResult<>(ProjectInfoBean.class);
        HttpTask<ProjectInfoBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    /**
     * 公寓 大厦 评论列表
     */
    public static void getRentCommentList(String hid, int page, String size, OnHttpTaskListener<RentCommentBean> listener) {
        // Shares /rent/comment-list with getAllReview, which also sends a type value and parses
        // the reply as RentAllReviewBean rather than RentCommentBean.
        HttpParam param = new HttpParam("/rent/comment-list");
        param.putParam("hid", hid);
        // page arrives as an int and becomes text by concatenation, e.g. page 3 is sent as "3";
        // size is already a string and passes straight through.
        param.putParam("page", "" + page);
        param.putParam("size", size);
        param.generateArgSign();
        HttpResult<RentCommentBean> result = new HttpResult<>(RentCommentBean.class);
        HttpTask<RentCommentBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    /**
     * 出租 公寓 推荐
     */
    public static void getRentRecommendList(String hid, String size, OnHttpTaskListener<ProjectInfoApartRimBean> listener) {
        HttpParam param = new HttpParam("/rent/house-recommend-list");
        param.putParam("hid", hid);
        // The size argument goes out under the key "num", not "size", unlike the paged list
        // methods in this class.
        param.putParam("num", size);
        param.generateArgSign();
        HttpResult<ProjectInfoApartRimBean> result = new HttpResult<>(ProjectInfoApartRimBean.class);
        HttpTask<ProjectInfoApartRimBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }


    /**
     * 买房 列表
     *
     * @param args
     * @param listener
     */
    public static void getBuyHouseList(HashMap<String, String> args, OnHttpTaskListener<BuyHouseBean> listener) {
        // Same map-driven flow as getRentHouseList, against /sell/search-house and parsed into
        // BuyHouseBean.
        HttpParam param = new HttpParam("/sell/search-house");
        param.putParam(args);
        param.generateArgSign();
        HttpResult<BuyHouseBean> result = new HttpResult<>(BuyHouseBean.class);
        HttpTask<BuyHouseBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    /**
     * 买房 详情
     *
     * @param args
     * @param listener
     */
    public static void getSellDetail(HashMap<String, String> args, OnHttpTaskListener<BuyHouseDetailBean> listener) {
        HttpParam param = new HttpParam("/sell/detail");
        // Identifying keys for the listing come only from the caller's map; no token is added
        // here, unlike getRentHouseDetail.
        param.putParam(args);
        param.generateArgSign();
        HttpResult<BuyHouseDetailBean> result = new HttpResult<>(BuyHouseDetailBean.class);
        HttpTask<BuyHouseDetailBean> task = new HttpTask<>(result, listener);
        task.startGet(param);

    }

    /**
     * 发送通信给客户经理
     *
     * @param param
     * @param listener
     */
    public static void sendEmailToAm(HttpParam param, OnHttpTaskListener<BaseBean> listener) {
        // The caller supplies the HttpParam with its path and message fields already set; this
        // method only adds the token, signs and sends it as a POST, with the token put first so it
        // is in place before signing.
        param.putParam("token", SPCacheUtil.getToken());
        param.generateArgSign();
        HttpResult<BaseBean> result = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> task = new HttpTask<>(result, listener);
        task.startPost(param);
    }

    /**
     * 获取邮箱信息
     *
     * @param country_id
     * @param listener
     */
    public static void getEmailInfo(String country_id, OnHttpTaskListener<EmailInfoBean> listener) {
        HttpParam param = new HttpParam("/rent/mail-info");
        param.putParam("country_id", country_id);
        param.generateArgSign();
        HttpResult<EmailInfoBean> result = new HttpResult<>(EmailInfoBean.class);
        HttpTask<EmailInfoBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    /**
     * 获取房源条件
     */
    public static void getSearchDesc(String country_id, String city_id, String school_id, String landlord_id, OnHttpTaskListener<SearchDescBean> listener) {
        // The four ids are put in turn ahead of signing, and the reply is parsed into
        // SearchDescBean for the listener.
        HttpParam param = new HttpParam("/rent/search-house-desc");
        param.putParam("country_id", country_id);
        param.putParam("city_id", city_id);
        param.putParam("school_id", school_id);
        param.putParam("landlord_id", landlord_id);
        param.generateArgSign();
        HttpResult<SearchDescBean> result = new HttpResult<>(SearchDescBean.class);
        HttpTask<SearchDescBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }


    /**
     * 获取买房条件
     *
     * @param country_id
     * @param city_id
     * @param listener
     */
    public static void getSellSearchDesc(String country_id, String city_id, OnHttpTaskListener<SellSearchDescBean> listener) {
        HttpParam param = new HttpParam("/sell/search-house-desc");
        param.putParam("city_id", city_id);
        param.putParam("country_id", country_id);
        param.generateArgSign();
        HttpResult<SellSearchDescBean> result = new HttpResult<>(SellSearchDescBean.class);
        HttpTask<SellSearchDescBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    public static void getAllReview(String hid, String type, String page, String size, OnHttpTaskListener<RentAllReviewBean> listener) {
        HttpParam param = new HttpParam("/rent/comment-list");
        param.putParam("hid", hid);
        // type is what sets this apart from getRentCommentList on the same path; page and size
        // arrive here already as strings.
        param.putParam("type", type);
        param.putParam("page", page);
        param.putParam("size", size);
        param.generateArgSign();
        HttpResult<RentAllReviewBean> result = new HttpResult<>(RentAllReviewBean.class);
        HttpTask<RentAllReviewBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    public static void getSearchRecommend(String pos_id, String page, String size, OnHttpTaskListener<HomeSearchBean> listener) {
        HttpParam param = new HttpParam("/index/recommend20");
        param.putParam("pos_id", pos_id);
        param.putParam("page", page);
        param.putParam("size", size);
        param.generateArgSign();
        HttpResult<HomeSearchBean> result = new HttpResult<>(HomeSearchBean.class);
        HttpTask<HomeSearchBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    public static void getLinkSearchList(String key, int type, OnHttpTaskListener<HomeLinkSearchBean> listener) {
        // This path starts with /napi, unlike the others in this class; type is an int turned into
        // text by String.valueOf, e.g. 2 is sent as "2".
        HttpParam param = new HttpParam("/napi/index/search-assoc");
        param.putParam("key", key);
        param.putParam("type", String.valueOf(type));
        param.generateArgSign();
        HttpResult<HomeLinkSearchBean> result = new HttpResult<>(HomeLinkSearchBean.class);
        HttpTask<HomeLinkSearchBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    public static void getCalculator(HashMap<String, String> args, OnHttpTaskListener<CalculatorBean> listener) {
        // The whole calculator input comes from the caller's map; nothing is added or checked
        // before signing.
        HttpParam param = new HttpParam("/index/invest-calculator");
        param.putParam(args);
        param.generateArgSign();
        HttpResult<CalculatorBean> result = new HttpResult<>(CalculatorBean.class);
        HttpTask<CalculatorBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    //租房添加评论
    public static void addHouseReview(HashMap<String, String> args, OnHttpTaskListener<BaseBean> listener) {
        HttpParam param = new HttpParam("/rent/add-comment");
        param.putParam(args);
        param.generateArgSign();
        HttpResult<BaseBean> result = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> task = new HttpTask<>(result, listener);
        // Sent as a POST, and with no token added here, so the caller's map carries every field of
        // the new comment.
        task.startPost(param);
    }

    //租房添加评论获取大楼房间总级信息
    public static void getApartInfo(String hid, String type, OnHttpTaskListener<AddReviewApartInfoBean> listener) {
        HttpParam param = new HttpParam("/rent/apartment-info");
        // Takes hid and type as strings and sends them without a token, parsing the reply into
        // AddReviewApartInfoBean.
        param.putParam("hid", hid);
        param.putParam("type", type);
        param.generateArgSign();
        HttpResult<AddReviewApartInfoBean> result = new HttpResult<>(AddReviewApartInfoBean.class);
        HttpTask<AddReviewApartInfoBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    public static void getRoomInfo(String rid, OnHttpTaskListener<RoomInfoBean> listener) {
        HttpParam param = new HttpParam("/rent/room-detail");
        // Token and room id both go in ahead of signing, the same pattern getRentHouseDetail
        // follows with hid.
        param.putParam("token", SPCacheUtil.getToken());
        param.putParam("rid", rid);
        param.generateArgSign();
        HttpResult<RoomInfoBean> result = new HttpResult<>(RoomInfoBean.class);
        HttpTask<RoomInfoBean> task = new HttpTask<>(result, listener);
        task.startGet(param);

    }

}
