/*
 * Retrofit turns each method into an HTTP call on the address ApiClient chose. Every path is
 * relative to that address, and nothing is sent until the returned Observable is subscribed.
 * Several names share one path and differ only in argument form: eight methods post to send-code,
 * split between form fields, RequestBody and String bodies. An overload is chosen by the
 * argument's static type, so one name can reach different paths. Bodies pass through
 * LandarenConverterFactory, the only converter ApiClient registers.
 */
package com.taltavia.hoolihomereborn.api;

import com.google.gson.JsonElement;
import com.taltavia.hoolihomereborn.model.AccountLoginResult;
import com.taltavia.hoolihomereborn.model.ApplyListResult;
import com.taltavia.hoolihomereborn.model.ApplyResult;
import com.taltavia.hoolihomereborn.model.AreaItem;
import com.taltavia.hoolihomereborn.model.AroundInfoResult;
import com.taltavia.hoolihomereborn.model.BuildingDetailResult;
import com.taltavia.hoolihomereborn.model.BuildingListResult;
import com.taltavia.hoolihomereborn.model.CollectionResult;
import com.taltavia.hoolihomereborn.model.CountryCityResult;
import com.taltavia.hoolihomereborn.model.CouponsResult;
import com.taltavia.hoolihomereborn.model.FilterInfo;
import com.taltavia.hoolihomereborn.model.FirstThirdLoginResult;
import com.taltavia.hoolihomereborn.model.IdentifyEvent;
import com.taltavia.hoolihomereborn.model.IdentifyInfo;
import com.taltavia.hoolihomereborn.model.IndexBean;
import com.taltavia.hoolihomereborn.model.LandarenConfig;
import com.taltavia.hoolihomereborn.model.LoginResult;
import com.taltavia.hoolihomereborn.model.MapBuildingDetail;
import com.taltavia.hoolihomereborn.model.MapSearchTypeResult;
import com.taltavia.hoolihomereborn.model.MsgListBean;
import com.taltavia.hoolihomereborn.model.OnlinePayResult;
import com.taltavia.hoolihomereborn.model.OrderListResult;
import com.taltavia.hoolihomereborn.model.OrderResult;
import com.taltavia.hoolihomereborn.model.PayMode;
import com.taltavia.hoolihomereborn.model.PayOrderInfoResult;
import com.taltavia.hoolihomereborn.model.PaymentDetail;
import com.taltavia.hoolihomereborn.model.QaCate;
import com.taltavia.hoolihomereborn.model.QaResult;
import com.taltavia.hoolihomereborn.model.RefundFlowResult;
import com.taltavia.hoolihomereborn.model.RefundResult;
import com.taltavia.hoolihomereborn.model.SearchHouseResult;
import com.taltavia.hoolihomereborn.model.UnderlinePayMode;
import com.taltavia.hoolihomereborn.model.UpdateAppVersionBean;
import com.taltavia.hoolihomereborn.model.UploadPicResult;
import com.taltavia.hoolihomereborn.model.ValidatePriceResult;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * The server calls of the app. Each emits the envelope's data; a failed code arrives as ApiException.
 * Map arguments are query (GET) or form (POST) fields, String and RequestBody arguments JSON bodies,
 * all built by RequestParamsUtil.
 */
public interface ApiService {

    // ---- account ----

    @FormUrlEncoded
    @POST("reborn/user/login")
    Observable<AccountLoginResult> accountLogin(@FieldMap Map<String, String> params);

    /**
     * A form POST: each map entry becomes a field. Retrofit throws IllegalArgumentException on a
     * null map or a null value.
     */
    @FormUrlEncoded
    @POST("reborn/user/third-login")
    Observable<FirstThirdLoginResult> thirdLogin(@FieldMap Map<String, String> params);

    /** Sends a verification code; status names its purpose. */
    @POST("reborn/user/send-code")
    Observable<JsonElement> sign(@Body RequestBody body);

    /**
     * Same path as sign, with the fields form-encoded instead of sent in a ready-made body.
     */
    @FormUrlEncoded
    @POST("reborn/user/send-code")
    Observable<JsonElement> sendSmsCode(@FieldMap Map<String, String> params);

    /**
     * Another name for send-code. The caller builds the RequestBody, so its content type is
     * whatever the caller chose.
     */
    @POST("reborn/user/send-code")
    Observable<JsonElement> sendValidateCode(@Body RequestBody body);

    /**
     * The String body goes through LandarenConverterFactory, which decides how it is encoded.
     */
    @POST("reborn/user/send-code")
    Observable<JsonElement> sendVerifyCode(@Body String json);

    /**
     * An overload picked by argument type: a Map selects this form version, a String the body
     * version above.
     */
    @FormUrlEncoded
    @POST("reborn/user/send-code")
    Observable<JsonElement> sendVerifyCode(@FieldMap Map<String, String> params);

    /**
     * Also posts to send-code; the JSON the caller builds sets what the code is for.
     */
    @POST("reborn/user/send-code")
    Observable<JsonElement> findPassword(@Body String json);

    /**
     * Same path and body form as findPassword; only the name differs.
     */
    @POST("reborn/user/send-code")
    Observable<JsonElement> requestPasswordChange(@Body String json);

    /** Asks for binding a contact: sends the code (status 3). */
    @FormUrlEncoded
    @POST("reborn/user/send-code")
    Observable<JsonElement> bindAccount(@FieldMap Map<String, String> params);

    /**
     * Checks a code from one of the send-code calls. The reply is left raw as a JsonElement.
     */
    @POST("reborn/user/check-code")
    Observable<JsonElement> checkValidateCode(@Body RequestBody body);

    /**
     * Returns the same LoginResult type as the three register calls below.
     */
    @POST("reborn/user/code-login")
    Observable<LoginResult> codeLogin(@Body RequestBody body);

    /**
     * Phone registration with a typed RequestBody. register below posts a String to a different
     * path.
     */
    @POST("reborn/user/mobile-register")
    Observable<LoginResult> mobileRegister(@Body RequestBody body);

    /**
     * Returns LoginResult, while thirdLogin on its own path returns FirstThirdLoginResult.
     */
    @POST("reborn/user/third-register")
    Observable<LoginResult> thirdRegister(@Body RequestBody body);

    @POST("reborn/user/register")
    Observable<LoginResult> register(@Body String json);

    /** Binds the verified contact to the user. */
    @POST("reborn/user/bind")
    Observable<JsonElement> bindAccount(@Body String json);

    /**
     * Same bind path as the String overload. The Map overload of this name goes to send-code
     * instead, so the argument type decides the endpoint.
     */
    @POST("reborn/user/bind")
    Observable<JsonElement> bindAccount(@Body RequestBody body);

    /**
     * The only call typed Observable<String>; what it emits depends on how the converter handles
     * that type.
     */
    @POST("reborn/user/change-account")
    Observable<String> changeAccount(@Body String json);

    @FormUrlEncoded
    @POST("reborn/user/bind-third")
    Observable<JsonElement> bindThirdParty(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("reborn/user/unbind-third")
    Observable<JsonElement> unbindThirdParty(@FieldMap Map<String, String> params);

    /**
     * A POST, with the RequestBody carrying the lookup fields.
     */
    @POST("reborn/user/info")
    Observable<LoginResult> getUserInfo(@Body RequestBody body);

    @FormUrlEncoded
    @POST("reborn/user/update")
    Observable<JsonElement> updateUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("reborn/user/logout")
    Observable<JsonElement> logout(@FieldMap Map<String, String> params);

    /**
     * Each list entry is sent as its own part. Each PartMap key becomes a part name with its
     * RequestBody as the content.
     */
    @Multipart
    @POST("reborn/upload/pictures")
    Observable<UploadPicResult> uploadPictures(@Part List<MultipartBody.Part> files, @PartMap Map<String, RequestBody> params);

    /**
     * Same path and parts as uploadPictures.
     */
    @Multipart
    @POST("reborn/upload/pictures")
    Observable<UploadPicResult> uploadImages(@Part List<MultipartBody.Part> files, @PartMap Map<String, RequestBody> params);

    /**
     * A third name for the same upload.
     */
    @Multipart
    @POST("reborn/upload/pictures")
    Observable<UploadPicResult> uploadPic(@Part List<MultipartBody.Part> files, @PartMap Map<String, RequestBody> params);

    /**
     * Both identify calls post the same form to one path and return IdentifyEvent.
     */
    @FormUrlEncoded
    @POST("reborn/user/identify")
    Observable<IdentifyEvent> submitIdCard(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("reborn/user/identify")
    Observable<IdentifyEvent> submitIdentity(@FieldMap Map<String, String> params);

    /**
     * Emits a bare list, so the answer's data must be a JSON array here.
     */
    @GET("reborn/user/identify-cards")
    Observable<List<IdentifyInfo>> getIdentifyCards(@QueryMap Map<String, String> params);

    // ---- common ----

    @GET("reborn/common/area-codes")
    Observable<List<AreaItem>> getAreaCodeList(@QueryMap Map<String, String> params);

    /**
     * apply-cities below returns the same list type from a separate path.
     */
    @GET("reborn/common/cities")
    Observable<List<CountryCityResult>> getCountryCities(@QueryMap Map<String, String> params);

    @GET("reborn/common/apply-cities")
    Observable<List<CountryCityResult>> getCountryCitiesForSubmit(@QueryMap Map<String, String> params);

    /**
     * A GET, so the map's entries go into the URL query string; Retrofit rejects null values here
     * too.
     */
    @GET("reborn/common/version")
    Observable<UpdateAppVersionBean> checkAppVersion(@QueryMap Map<String, String> params);

    @POST("reborn/common/config")
    Observable<LandarenConfig> getConfig(@Body String json);

    /**
     * Home data arrives as a plain list of IndexBean.
     */
    @GET("reborn/home/index")
    Observable<List<IndexBean>> getHomeIndex(@QueryMap Map<String, String> params);

    /**
     * Each element fills one MsgAdapter row, which shows only its title.
     */
    @GET("reborn/message/list")
    Observable<List<MsgListBean>> getMsgList(@QueryMap Map<String, String> params);

    /**
     * The QA calls take a RequestBody, unlike the map-based GETs around them.
     */
    @POST("reborn/qa/categories")
    Observable<QaCate> getQaCategories(@Body RequestBody body);

    @POST("reborn/qa/list")
    Observable<QaResult> getQaList(@Body RequestBody body);

    // ---- buildings ----

    @GET("reborn/building/list")
    Observable<BuildingListResult> getBuildingList(@QueryMap Map<String, String> params);

    /**
     * Same path and query form as getBuildingList under another name.
     */
    @GET("reborn/building/list")
    Observable<BuildingListResult> getBuildings(@QueryMap Map<String, String> params);

    @GET("reborn/building/recommend")
    Observable<BuildingListResult> getCityBuildings(@QueryMap Map<String, String> params);

    /**
     * Map search posts a body, unlike the list GET, yet returns the same BuildingListResult.
     */
    @POST("reborn/building/map-list")
    Observable<BuildingListResult> getMapBuildingList(@Body RequestBody body);

    @POST("reborn/building/map-detail")
    Observable<MapBuildingDetail> getMapBuildingDetail(@Body RequestBody body);

    @GET("reborn/building/detail")
    Observable<BuildingDetailResult> getBuildingDetail(@QueryMap Map<String, String> params);

    @GET("reborn/building/search")
    Observable<SearchHouseResult> searchHouse(@QueryMap Map<String, String> params);

    @GET("reborn/building/filter")
    Observable<FilterInfo> getSearchFilter(@QueryMap Map<String, String> params);

    @GET("reborn/map/around-types")
    Observable<MapSearchTypeResult> getMapSearchTypes(@QueryMap Map<String, String> params);

    @GET("reborn/map/around")
    Observable<AroundInfoResult> getAroundInfo(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("reborn/collection/add")
    Observable<JsonElement> addCollection(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("reborn/collection/remove")
    Observable<JsonElement> removeCollection(@FieldMap Map<String, String> params);

    /**
     * Same path as removeCollection; the map carries whatever fields the caller puts in.
     */
    @FormUrlEncoded
    @POST("reborn/collection/remove")
    Observable<JsonElement> deleteCollections(@FieldMap Map<String, String> params);

    @GET("reborn/collection/list")
    Observable<CollectionResult> getCollections(@QueryMap Map<String, String> params);

    // ---- applications and orders ----

    @FormUrlEncoded
    @POST("reborn/apply/submit")
    Observable<JsonElement> submitApply(@FieldMap Map<String, String> params);

    /**
     * The apply list and detail post String JSON bodies, while submitApply uses form fields.
     */
    @POST("reborn/apply/list")
    Observable<ApplyListResult> getApplyList(@Body String json);

    @POST("reborn/apply/detail")
    Observable<ApplyResult> getApplyDetail(@Body String json);

    @GET("reborn/order/list")
    Observable<OrderListResult> getOrderList(@QueryMap Map<String, String> params);

    @GET("reborn/order/detail")
    Observable<OrderResult> getOrderDetail(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("reborn/order/cancel")
    Observable<JsonElement> cancelOrder(@FieldMap Map<String, String> params);

    // ---- payment ----

    @POST("reborn/pay/order-info")
    Observable<PayOrderInfoResult> getPayOrderInfo(@Body String json);

    @POST("reborn/pay/payment-detail")
    Observable<PaymentDetail> getPaymentDetail(@Body String json);

    @POST("reborn/coupon/mine")
    Observable<CouponsResult> getMyCoupons(@Body String json);

    /**
     * Same CouponsResult type as getMyCoupons, from a separate path.
     */
    @POST("reborn/coupon/order")
    Observable<CouponsResult> getOrderCoupons(@Body String json);

    /**
     * Validation is a GET, so the amount travels in the URL query.
     */
    @GET("reborn/pay/validate-amount")
    Observable<ValidatePriceResult> validatePayAmount(@QueryMap Map<String, String> params);

    @GET("reborn/pay/modes")
    Observable<PayMode> getPayMode(@QueryMap Map<String, String> params);

    /**
     * The three online pay calls share OnlinePayResult, each on its own path.
     */
    @FormUrlEncoded
    @POST("reborn/pay/web")
    Observable<OnlinePayResult> createWebPayOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("reborn/pay/wechat")
    Observable<OnlinePayResult> createWechatPayOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("reborn/pay/alipay")
    Observable<OnlinePayResult> createAlipayOrder(@FieldMap Map<String, String> params);

    /**
     * A form POST whose reply is left raw as a JsonElement.
     */
    @FormUrlEncoded
    @POST("reborn/pay/status")
    Observable<JsonElement> updatePayStatus(@FieldMap Map<String, String> params);

    /**
     * A plain list result, like the other List calls.
     */
    @GET("reborn/pay/offline-modes")
    Observable<List<UnderlinePayMode>> getUnderlinePayModes(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("reborn/pay/offline")
    Observable<JsonElement> submitOfflinePay(@FieldMap Map<String, String> params);

    /**
     * Both refund calls post String JSON bodies through the same converter.
     */
    @POST("reborn/refund/list")
    Observable<RefundResult> getRefundList(@Body String json);

    @POST("reborn/refund/flow")
    Observable<RefundFlowResult> getRefundFlow(@Body String json);
}
