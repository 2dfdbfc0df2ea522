/*
 * Builds the order and booking requests: listing, detail, trace, cancel and refund, booking,
 * application and identity checks, payments and QR-code payment. Every method fills an HttpParam
 * for one path, calls generateArgSign after its last putParam, and starts a new HttpTask with a
 * HttpResult typed by the expected bean. Methods that change an order use startPost, while those
 * that only read data use startGet. Callers get results only through their listener. Most methods
 * add the cached token themselves; the map-based ones rely on the caller's map for every field.
 */
package com.landaren.taltavia.api;

import com.landaren.taltavia.bean.ApplyDescBean;
import com.landaren.taltavia.bean.AuthInfoBean;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.CheckAuthBean;
import com.landaren.taltavia.bean.OrderCancelBean;
import com.landaren.taltavia.bean.OrderDetailBean;
import com.landaren.taltavia.bean.OrderListBean;
import com.landaren.taltavia.bean.OrderTraceBean;
import com.landaren.taltavia.bean.RefundBean;
import com.landaren.taltavia.bean.ReserveOrderBean;
import com.landaren.taltavia.net.okhttp.HttpParam;
import com.landaren.taltavia.net.okhttp.HttpResult;
import com.landaren.taltavia.net.okhttp.HttpTask;
import com.landaren.taltavia.net.okhttp.listener.OnHttpTaskListener;
import com.landaren.taltavia.util.SPCacheUtil;

import java.util.HashMap;

public class OrderApi implements API {

    /**
     * The page number is turned into text and the page size is fixed at "10". For example, page 3
     * asks for items 21 to 30 if pages start at 1. Changing the size here changes paging for every
     * caller.
     */
    public static void getOrderList(int page, OnHttpTaskListener<OrderListBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/order/order-list");
        param.putParam("token", SPCacheUtil.getToken());
        param.putParam("page", String.valueOf(page));
        param.putParam("size", "10");
        param.generateArgSign();

        HttpResult<OrderListBean> result = new HttpResult<>(OrderListBean.class);
        HttpTask<OrderListBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startGet(param);
    }

    /**
     * Reads one order by its id, sent under the key "id".
     */
    public static void getOrderDetail(String orderid, OnHttpTaskListener<OrderDetailBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/order/order-detail");
        param.putParam("token", SPCacheUtil.getToken());
        param.putParam("id", orderid);
        param.generateArgSign();

        HttpResult<OrderDetailBean> result = new HttpResult<>(OrderDetailBean.class);
        HttpTask<OrderDetailBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startGet(param);
    }

    /**
     * Same parameters as getOrderDetail but a different path, parsed into OrderTraceBean.
     */
    public static void getOrderTrace(String orderid, OnHttpTaskListener<OrderTraceBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/order/order-trace");
        param.putParam("token", SPCacheUtil.getToken());
        param.putParam("id", orderid);
        param.generateArgSign();

        HttpResult<OrderTraceBean> result = new HttpResult<>(OrderTraceBean.class);
        HttpTask<OrderTraceBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startGet(param);
    }

    /**
     * Posts the refund with the order id under "id", while orderCancel uses "order_id". The type
     * and reason values are sent exactly as the caller gives them.
     */
    public static void orderRefund(String orderid, String type, String reason, OnHttpTaskListener<RefundBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/order/refund");
        param.putParam("token", SPCacheUtil.getToken());
        param.putParam("type", type);
        param.putParam("reason", reason);
        param.putParam("other_reason", "");
        param.putParam("id", orderid);
        param.generateArgSign();

        HttpResult<RefundBean> result = new HttpResult<>(RefundBean.class);
        HttpTask<RefundBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startPost(param);
    }

    /**
     * Sends no token or other value, only the signed path, so the reason list can load before any
     * order is chosen.
     */
    public static void orderCancelInfo(OnHttpTaskListener<OrderCancelBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/order/cancel-reason-list");
        param.generateArgSign();

        HttpResult<OrderCancelBean> result = new HttpResult<>(OrderCancelBean.class);
        HttpTask<OrderCancelBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startGet(param);
    }

    /**
     * Parses into OrderCancelBean just like the cancel-reason list, so both lists share one bean
     * shape.
     */
    public static void orderRefundInfo(OnHttpTaskListener<OrderCancelBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/order/refund-reason-list");
        param.generateArgSign();

        HttpResult<OrderCancelBean> result = new HttpResult<>(OrderCancelBean.class);
        HttpTask<OrderCancelBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startGet(param);
    }

    /**
     * The reasonId is sent under "reason"; callers would normally take it from the list fetched by
     * orderCancelInfo.
     */
    public static void orderCancel(String orderId, String reasonId, OnHttpTaskListener<OrderCancelBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/order/cancel-order");
        param.putParam("token", SPCacheUtil.getToken());
        param.putParam("order_id", orderId);
        param.putParam("reason", reasonId);
        param.putParam("other_reason", "");
        param.generateArgSign();

        HttpResult<OrderCancelBean> result = new HttpResult<>(OrderCancelBean.class);
        HttpTask<OrderCancelBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startPost(param);
    }

    /**
     * Loads the initial booking data with only the token; the booking itself is posted by
     * getReserveOrder.
     */
    public static void getReserveOrderData(OnHttpTaskListener<ReserveOrderBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/rent/book-house-init");
        param.putParam("token", SPCacheUtil.getToken());
        param.generateArgSign();

        HttpResult<ReserveOrderBean> result = new HttpResult<>(ReserveOrderBean.class);
        HttpTask<ReserveOrderBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startGet(param);
    }

    /**
     * Copies the caller's map as the whole request body; no token is added here, so the map must
     * hold it if the endpoint needs one.
     */
    public static void getReserveOrder(HashMap<String, String> prams, OnHttpTaskListener<ReserveOrderBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/rent/book-house");
        param.putParam(prams);
        param.generateArgSign();

        HttpResult<ReserveOrderBean> result = new HttpResult<>(ReserveOrderBean.class);
        HttpTask<ReserveOrderBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startPost(param);
    }

    /**
     * Like getReserveOrder, every field comes from the caller's map. The reply is parsed only as a
     * BaseBean.
     */
    public static void getModifyReserveOrder(HashMap<String, String> prams, OnHttpTaskListener<BaseBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/order/mod-booked-info");
        param.putParam(prams);
        param.generateArgSign();

        HttpResult<BaseBean> result = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startPost(param);
    }

    /**
     * Unlike the other methods, the id is added before the token. Deletion goes by POST even
     * though it sends only two values.
     */
    public static void getDeleteOrder(String id, OnHttpTaskListener<BaseBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/order/del-order");
        param.putParam("id", id);
        param.putParam("token", SPCacheUtil.getToken());
        param.generateArgSign();

        HttpResult<BaseBean> result = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startPost(param);
    }

    /**
     * The application form is passed in whole as a map, with no token added here.
     */
    public static void sendApplyData(HashMap<String, String> hashMap, OnHttpTaskListener<BaseBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/order/add-application");
        param.putParam(hashMap);
        param.generateArgSign();

        HttpResult<BaseBean> result = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startPost(param);
    }

    /**
     * Sends a country id under "country_id" and no token, so the description does not depend on
     * login.
     */
    public static void getApplyDesc(String countyId, OnHttpTaskListener<ApplyDescBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/order/application-info-desc");
        param.putParam("country_id", countyId);
        param.generateArgSign();

        HttpResult<ApplyDescBean> result = new HttpResult<>(ApplyDescBean.class);
        HttpTask<ApplyDescBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startGet(param);
    }

    /**
     * Posts the identity card and user name together with the order id, so verification is tied to
     * one order.
     */
    public static void nameAttested(String auth_idcard, String auth_username, String orderId, OnHttpTaskListener<BaseBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/order/verify-info");
        param.putParam("auth_idcard", auth_idcard);
        param.putParam("auth_username", auth_username);
        param.putParam("order_id", orderId);
        param.putParam("token", SPCacheUtil.getToken());
        param.generateArgSign();

        HttpResult<BaseBean> result = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startPost(param);
    }

    /**
     * Reads the verification state for one order, the counterpart of nameAttested.
     */
    public static void checkAuthState(String orderId, OnHttpTaskListener<CheckAuthBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/order/check-user-verified");
        param.putParam("token", SPCacheUtil.getToken());
        param.putParam("order_id", orderId);
        param.generateArgSign();

        HttpResult<CheckAuthBean> result = new HttpResult<>(CheckAuthBean.class);
        HttpTask<CheckAuthBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startGet(param);
    }

    /**
     * Posts a deposit payment for one order, with pay_type always included.
     */
    public static void payDeposit(String orderId, OnHttpTaskListener<BaseBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/order/pay-deposit");
        param.putParam("token", SPCacheUtil.getToken());
        param.putParam("order_id", orderId);
        param.putParam("pay_type", "");
        param.generateArgSign();

        HttpResult<BaseBean> result = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startPost(param);
    }

    /**
     * Same parameters as payDeposit but sent to the rent payment path.
     */
    public static void payRent(String orderId, OnHttpTaskListener<BaseBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/order/pay-chummage");
        param.putParam("token", SPCacheUtil.getToken());
        param.putParam("order_id", orderId);
        param.putParam("pay_type", "");
        param.generateArgSign();

        HttpResult<BaseBean> result = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startPost(param);
    }

    /**
     * Fetches the application data stored for one order, parsed into AuthInfoBean.
     */
    public static void getAuthInfo(String orderId, OnHttpTaskListener<AuthInfoBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/order/get-application");
        param.putParam("token", SPCacheUtil.getToken());
        param.putParam("order_id", orderId);
        param.generateArgSign();

        HttpResult<AuthInfoBean> result = new HttpResult<>(AuthInfoBean.class);
        HttpTask<AuthInfoBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startGet(param);
    }

    /**
     * Posts the scanned QR code together with the order id and type under the index path rather
     * than an order path.
     */
    public static void getZXingLogin(String orderId, String type, String qrcode, OnHttpTaskListener<BaseBean> liOnHttpTaskListener) {
        HttpParam param = new HttpParam("/index/pay-by-qrcode");
        param.putParam("token", SPCacheUtil.getToken());
        param.putParam("order_id", orderId);
        param.putParam("qrcode", qrcode);
        param.putParam("type", type);
        param.generateArgSign();

        HttpResult<BaseBean> result = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> task = new HttpTask<>(result, liOnHttpTaskListener);
        task.startPost(param);
    }

}
