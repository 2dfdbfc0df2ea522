/*
 * Static request builders for the overseas payment endpoints, each following the same steps.
 * Create an HttpParam for a path, add fields, call generateArgSign, wrap the expected bean class
 * in an HttpResult, and start an HttpTask with the caller's listener, using GET for reads and POST
 * for changes. The listener receives the response typed as the bean class given to HttpResult.
 * Calls about orders, proofs and payments add the token from SPCacheUtil. Search, init list,
 * apartment list, cancel reasons and proof submission add none. Every method adds all its fields
 * before generateArgSign and none afterwards, so a new field belongs above that call.
 */
package com.landaren.taltavia.api;

import com.landaren.taltavia.bean.AbroadOrderBean;
import com.landaren.taltavia.bean.AbroadOrderDetailBean;
import com.landaren.taltavia.bean.AbroadPayApartListBean;
import com.landaren.taltavia.bean.AbroadPayOrderIdBean;
import com.landaren.taltavia.bean.AbroadPayPendingBean;
import com.landaren.taltavia.bean.AbroadPaySearchBean;
import com.landaren.taltavia.bean.AbroadPayStartPayBean;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.OrderCancelBean;
import com.landaren.taltavia.bean.ProofInitInfoBean;
import com.landaren.taltavia.net.okhttp.HttpParam;
import com.landaren.taltavia.net.okhttp.HttpResult;
import com.landaren.taltavia.net.okhttp.HttpTask;
import com.landaren.taltavia.net.okhttp.listener.OnHttpTaskListener;
import com.landaren.taltavia.util.SPCacheUtil;

import java.util.HashMap;

/**
 * 海外支付接口
 */
public class AbroadPayApi implements API {

    //搜索房源
    public static void getSearch(String key, OnHttpTaskListener<AbroadPaySearchBean> listener) {
        // The search key is sent unchanged as the only field, with no token.
        HttpParam param = new HttpParam("/abroad/payment-search");
        param.putParam("key", key);
        param.generateArgSign();
        HttpResult<AbroadPaySearchBean> mResult = new HttpResult<>(AbroadPaySearchBean.class);
        HttpTask<AbroadPaySearchBean> mTask = new HttpTask<>(mResult, listener);
        mTask.startGet(param);
    }

    //初始搜索列表
    public static void getInitList(OnHttpTaskListener<AbroadPaySearchBean> listener) {
        // Page and size are fixed, so this asks for page 1 with up to 100 entries and offers no
        // paging.
        HttpParam param = new HttpParam("/abroad/payment-search-init");
        param.putParam("page", "1");
        param.putParam("size", "100");
        param.generateArgSign();
        HttpResult<AbroadPaySearchBean> mResult = new HttpResult<>(AbroadPaySearchBean.class);
        HttpTask<AbroadPaySearchBean> mTask = new HttpTask<>(mResult, listener);
        mTask.startGet(param);
    }

    /**
     * Lists apartments for the given landlord_id, with no token attached.
     */
    public static void getApartList(String landlord_id, OnHttpTaskListener<AbroadPayApartListBean> listener) {
        HttpParam param = new HttpParam("/abroad/apartment-list");
        param.putParam("landlord_id", landlord_id);
        param.generateArgSign();
        HttpResult<AbroadPayApartListBean> mResult = new HttpResult<>(AbroadPayApartListBean.class);
        HttpTask<AbroadPayApartListBean> mTask = new HttpTask<>(mResult, listener);
        mTask.startGet(param);
    }

    /**
     * The caller builds the HttpParam, including its path and its fields. This method only appends
     * the token, signs and posts, so every other field must already be in param when it is passed
     * in.
     */
    public static void confirmInfo(HttpParam param, OnHttpTaskListener<AbroadPayOrderIdBean> listener) {
        param.putParam("token", SPCacheUtil.getToken());
        param.generateArgSign();
        HttpResult<AbroadPayOrderIdBean> mResult = new HttpResult<>(AbroadPayOrderIdBean.class);
        HttpTask<AbroadPayOrderIdBean> mTask = new HttpTask<>(mResult, listener);
        mTask.startPost(param);
    }

    //获取支付凭证初始信息
    public static void getProofInit(String order_id, OnHttpTaskListener<ProofInitInfoBean> listener) {
        // Sends order_id and token as a GET to fetch the data for an order's payment proof.
        HttpParam param = new HttpParam("/abroad/pay-proof-init");
        param.putParam("order_id", order_id);
        param.putParam("token", SPCacheUtil.getToken());
        param.generateArgSign();
        HttpResult<ProofInitInfoBean> mResult = new HttpResult<>(ProofInitInfoBean.class);
        HttpTask<ProofInitInfoBean> mTask = new HttpTask<>(mResult, listener);
        mTask.startGet(param);
    }

    //提交支付凭证
    public static void addProofInit(HashMap<String, String> map, OnHttpTaskListener<BaseBean> listener) {
        // Only the caller's map entries are sent. Unlike getProofInit, no token is added here, so
        // anything else the request needs must already be in the map.
        HttpParam param = new HttpParam("/abroad/pay-proof");
        param.putParam(map);
        param.generateArgSign();
        HttpResult<BaseBean> mResult = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> mTask = new HttpTask<>(mResult, listener);
        mTask.startPost(param);
    }

    //支付信息
    public static void getPaymentInfo(String order_id, OnHttpTaskListener<AbroadPayStartPayBean> listener) {
        // Reads payment details for one order. The token is added before order_id, but all fields
        // are in place before signing either way.
        HttpParam param = new HttpParam("/abroad/payment-info");
        param.putParam("token", SPCacheUtil.getToken());
        param.putParam("order_id", order_id);
        param.generateArgSign();
        HttpResult<AbroadPayStartPayBean> mResult = new HttpResult<>(AbroadPayStartPayBean.class);
        HttpTask<AbroadPayStartPayBean> mTask = new HttpTask<>(mResult, listener);
        mTask.startGet(param);
    }

    //提交支付
    public static void toPayment(String order_id, OnHttpTaskListener<BaseBean> listener) {
        // Posts order_id and token to start payment, and the listener gets only a BaseBean back.
        HttpParam param = new HttpParam("/abroad/payment");
        param.putParam("order_id", order_id);
        param.putParam("token", SPCacheUtil.getToken());
        param.generateArgSign();
        HttpResult<BaseBean> mResult = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> mTask = new HttpTask<>(mResult, listener);
        mTask.startPost(param);
    }

    /**
     * 获取订单列表
     */
    public static void abroadOrderList(int page, OnHttpTaskListener<AbroadOrderBean> onHttpTaskListener) {
        // Page size is fixed at 10, and page is sent as decimal text, e.g. page 3 becomes "3".
        // getInitList uses "1" for its first page.
        HttpParam param = new HttpParam("/abroad/order-list");
        param.putParam("token", SPCacheUtil.getToken());
        param.putParam("size", "10");
        param.putParam("page", String.valueOf(page));
        param.generateArgSign();
        HttpResult<AbroadOrderBean> result = new HttpResult<>(AbroadOrderBean.class);
        HttpTask<AbroadOrderBean> mTask = new HttpTask<>(result, onHttpTaskListener);
        mTask.startGet(param);
    }

    public static void getPendingOrder(OnHttpTaskListener<AbroadPayPendingBean> onHttpTaskListener) {
        // Needs only the token and returns the pending order data as an AbroadPayPendingBean.
        HttpParam mParam = new HttpParam("/abroad/pending-order");
        mParam.putParam("token", SPCacheUtil.getToken());
        mParam.generateArgSign();
        HttpResult<AbroadPayPendingBean> mResult = new HttpResult<>(AbroadPayPendingBean.class);
        HttpTask<AbroadPayPendingBean> mTask = new HttpTask<>(mResult, onHttpTaskListener);
        mTask.startGet(mParam);
    }

    public static void getOrderDetail(String orderId, OnHttpTaskListener<AbroadOrderDetailBean> onHttpTaskListener) {
        // Fetches one order's detail by orderId, sending the token with it.
        HttpParam mParam = new HttpParam("/abroad/order-detail");
        mParam.putParam("token", SPCacheUtil.getToken());
        mParam.putParam("order_id", orderId);
        mParam.generateArgSign();
        HttpResult<AbroadOrderDetailBean> mResult = new HttpResult<>(AbroadOrderDetailBean.class);
        HttpTask<AbroadOrderDetailBean> mTask = new HttpTask<>(mResult, onHttpTaskListener);
        mTask.startGet(mParam);
    }

    public static void getCancelDesc(OnHttpTaskListener<OrderCancelBean> onTaskListener) {
        // Sends no fields and no token, only the signed path, to fetch the list of cancel reasons.
        HttpParam mParam = new HttpParam("/abroad/cancel-reason-list");
        mParam.generateArgSign();
        HttpResult<OrderCancelBean> mResult = new HttpResult<>(OrderCancelBean.class);
        HttpTask<OrderCancelBean> mTask = new HttpTask<>(mResult, onTaskListener);
        mTask.startGet(mParam);
    }

    public static void cancelOrder(String orderId, String reason, OnHttpTaskListener<BaseBean> onTaskListener) {

        // reason carries the caller's choice, while other_reason is always sent with a fixed
        // value. The token is added last, before signing.
        HttpParam mParam = new HttpParam("/abroad/cancel-order");
        mParam.putParam("order_id", orderId);
        mParam.putParam("other_reason", "");
        mParam.putParam("reason", reason);
        mParam.putParam("token", SPCacheUtil.getToken());
        mParam.generateArgSign();
        HttpResult<BaseBean> mResult = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> mTask = new HttpTask<>(mResult, onTaskListener);
        mTask.startPost(mParam);
    }

    public static void deleteOrder(String orderId, OnHttpTaskListener<BaseBean> onTaskListener) {
        // Posts order_id and token, and the listener gets only a BaseBean, the same as
        // cancelOrder.
        HttpParam mParam = new HttpParam("/abroad/del-order");
        mParam.putParam("order_id", orderId);
        mParam.putParam("token", SPCacheUtil.getToken());
        mParam.generateArgSign();
        HttpResult<BaseBean> mResult = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> mTask = new HttpTask<>(mResult, onTaskListener);
        mTask.startPost(mParam);
    }
}
