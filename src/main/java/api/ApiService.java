/*
 * Wraps the study-apartment server's endpoints as static methods that each build a parameter map
 * with params and hand it to get (query string), post (form body) or, for uploads, a multipart
 * body, all ending in send. params puts token, cityId and schoolId from UserManager first, each
 * only when set, then the caller's pairs, so a caller key of the same name replaces them. send
 * reports onStart on the main thread, enqueues the request on the one shared OkHttpClient, reads
 * the JSON envelope on OkHttp's thread and posts the outcome back through runOnMain. A toast
 * replaces onSuccess on any failure, SESSION_LOST also posts QuitEvent, and onFinish always ends
 * the sequence.
 */
package api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landaren.taltavia.bean.ApartmentDetailBean;
import com.landaren.taltavia.bean.ApartmentListBean;
import com.landaren.taltavia.bean.ApplyDetailBean;
import com.landaren.taltavia.bean.ApplyListBean;
import com.landaren.taltavia.bean.CollectListBean;
import com.landaren.taltavia.bean.LabelBean;
import com.landaren.taltavia.bean.RentListBean;
import com.landaren.taltavia.bean.RoomDetailBean;
import com.landaren.taltavia.bean.SearchCityBean;
import com.landaren.taltavia.bean.SearchSchoolBean;
import com.landaren.taltavia.bean.TopicBean;
import com.landaren.taltavia.net.okhttp.HttpParam;
import com.norderen.library.bean.BaseBean;
import com.norderen.library.bean.CityBean;
import com.norderen.library.bean.HomeBannerBean;
import com.norderen.library.bean.LoginBean;
import com.norderen.library.bean.MobileFixBean;
import com.norderen.library.bean.QuitEvent;
import com.norderen.library.bean.UpdateEntity;
import com.norderen.library.bean.UploadBean;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import bus.EventBusHelper;
import callback.ApiCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import utils.AppUtils;
import utils.ToastUtils;
import utils.UserManager;

/**
 * The study-apartment server. Every call adds token (when signed in) and cityId (when chosen) to
 * its parameters, runs off the main thread and answers on it: onStart, onSuccess when the envelope
 * {code, msg, data} has code 0, onFinish. Another code shows msg; code 3 (session lost) also posts
 * QuitEvent. The server is the system property landaren.api.base (default HttpParam.BASE_URL).
 */
public class ApiService {

    /**
     * The envelope code that send treats as accepted; only then is the answer mapped onto the
     * bean.
     */
    public static final int SUCCESS = 0;
    /**
     * An envelope code that makes send post a QuitEvent after the toast.
     */
    public static final int SESSION_LOST = 3;

    private static final String TAG = "ApiService";
    /**
     * One client shared by every request, so all calls share its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper; runOnMain posts callbacks here when it is called from OkHttp's
     * background threads.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    // ---- app ----

    public static void fetchUpdate(ApiCallback<UpdateEntity> callback) {
        get("study/app/update", params("versionCode", String.valueOf(AppUtils.getVersionCode())), UpdateEntity.class, callback);
    }

    public static void fetchAppVersion(ApiCallback<UpdateEntity> callback) {
        get("study/app/version", params(), UpdateEntity.class, callback);
    }

    // ---- places ----

    public static void getCityList(ApiCallback<CityBean> callback) {
        get("study/common/cities", params(), CityBean.class, callback);
    }

    public static void searchCity(String keyword, ApiCallback<SearchCityBean> callback) {
        get("study/common/search-city", params("keyword", keyword), SearchCityBean.class, callback);
    }

    /** An empty keyword asks for the hot list. */
    public static void searchSchools(String keyword, ApiCallback<SearchSchoolBean> callback) {
        get("study/common/search-school", params("keyword", keyword), SearchSchoolBean.class, callback);
    }

    public static void getMobilePrefixes(ApiCallback<MobileFixBean> callback) {
        get("study/common/mobile-prefixes", params(), MobileFixBean.class, callback);
    }

    /**
     * Another name for getMobilePrefixes: same request, same callback.
     */
    public static void getMobileFixList(ApiCallback<MobileFixBean> callback) {
        getMobilePrefixes(callback);
    }

    // ---- apartments ----

    public static void getHomeBanner(ApiCallback<HomeBannerBean> callback) {
        get("study/home/banners", params(), HomeBannerBean.class, callback);
    }

    /** The first page, unfiltered. */
    public static void getApartmentList(ApiCallback<ApartmentListBean> callback) {
        get("study/house/list", params("page", "1"), ApartmentListBean.class, callback);
    }

    /** type "1" hot, "4" near the chosen school; orderType "-1" flash sales. */
    public static void getApartmentList(String type, String orderType, ApiCallback<ApartmentListBean> callback) {
        get("study/house/list", params("type", type, "orderType", orderType, "page", "1"), ApartmentListBean.class, callback);
    }

    /**
     * The map is sent as given, after the shared params; unlike the other overloads no page is
     * added, so the caller supplies it.
     */
    public static void getApartmentList(Map<String, String> filters, ApiCallback<ApartmentListBean> callback) {
        get("study/house/list", params(filters), ApartmentListBean.class, callback);
    }

    public static void getLabels(ApiCallback<LabelBean> callback) {
        get("study/house/labels", params(), LabelBean.class, callback);
    }

    public static void getApartmentDetail(String houseId, ApiCallback<ApartmentDetailBean> callback) {
        get("study/house/detail", params("houseId", houseId), ApartmentDetailBean.class, callback);
    }

    /** type "1" adds the apartment to the favourites, "2" removes it. */
    public static void setFavorite(String houseId, String type, ApiCallback<BaseBean> callback) {
        // A POST, so houseId and type travel in the form body, not in the query.
        post("study/house/favorite", params("houseId", houseId, "type", type), BaseBean.class, callback);
    }

    public static void cancelCollect(String houseId, String type, ApiCallback<BaseBean> callback) {
        // Same request as setFavorite; the caller's type alone decides whether the apartment is
        // added or removed.
        setFavorite(houseId, type, callback);
    }

    public static void getCollectList(ApiCallback<CollectListBean> callback) {
        get("study/house/favorites", params(), CollectListBean.class, callback);
    }

    public static void getTopic(String id, ApiCallback<TopicBean> callback) {
        get("study/topic/detail", params("id", id), TopicBean.class, callback);
    }

    /**
     * roomId is turned into text here, while getRentList takes it as text already.
     */
    public static void getRoomDetail(int roomId, ApiCallback<RoomDetailBean> callback) {
        get("study/room/detail", params("roomId", String.valueOf(roomId)), RoomDetailBean.class, callback);
    }

    public static void getRentList(String roomId, ApiCallback<RentListBean> callback) {
        get("study/room/rents", params("roomId", roomId), RentListBean.class, callback);
    }

    // ---- applications ----

    public static void submitReservation(Map<String, String> form, ApiCallback<BaseBean> callback) {
        // The whole form map becomes the POST body after the shared params; a null value goes out
        // as "".
        post("study/apply/reserve", params(form), BaseBean.class, callback);
    }

    public static void submitRentApply(Map<String, String> form, ApiCallback<BaseBean> callback) {
        post("study/apply/rent", params(form), BaseBean.class, callback);
    }

    public static void submitFamilyApply(Map<String, String> form, ApiCallback<BaseBean> callback) {
        post("study/apply/family", params(form), BaseBean.class, callback);
    }

    public static void getApplyList(ApiCallback<ApplyListBean> callback) {
        get("study/apply/list", params(), ApplyListBean.class, callback);
    }

    public static void getApplyDetail(String applyId, ApiCallback<ApplyDetailBean> callback) {
        get("study/apply/detail", params("applyId", applyId), ApplyDetailBean.class, callback);
    }

    // ---- user ----

    public static void sendSmsCode(String mobile, String mobilePrefixId, ApiCallback<BaseBean> callback) {
        post("study/user/send-code", params("mobile", mobile, "mobilePrefixId", mobilePrefixId), BaseBean.class, callback);
    }

    public static void login(String mobile, String code, String mobilePrefixId, ApiCallback<LoginBean> callback) {
        post("study/user/login", params("mobile", mobile, "code", code, "mobilePrefixId", mobilePrefixId), LoginBean.class, callback);
    }

    public static void logout(ApiCallback<BaseBean> callback) {
        // Carries only the shared params, so the request holds just token, cityId and schoolId,
        // each when set.
        post("study/user/logout", params(), BaseBean.class, callback);
    }

    public static void deleteAccount(ApiCallback<BaseBean> callback) {
        post("study/user/delete", params(), BaseBean.class, callback);
    }

    /** Sends only the fields given (userName, sex, birth or avatar). */
    public static void updateUserInfo(Map<String, String> fields, ApiCallback<LoginBean> callback) {
        // The answer is parsed as LoginBean, the same type login's answer uses.
        post("study/user/update", params(fields), LoginBean.class, callback);
    }

    public static void uploadFile(File file, ApiCallback<UploadBean> callback) {
        // Multipart form: the shared params go first as plain text parts, then the file part.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params().entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        // Bypasses get and post and goes straight to send, so the same onStart/onSuccess/onFinish
        // handling applies.
        send(new Request.Builder().url(url("study/common/upload")).post(body.build()).build(), UploadBean.class, callback);
    }

    // ---- transport ----

    /** The given pairs, plus token and cityId; a null value is sent as "". */
    private static Map<String, String> params(String... pairs) {
        // LinkedHashMap keeps the pairs in call order, which is the order they reach the query or
        // form.
        Map<String, String> map = new LinkedHashMap<>();
        // Reads the arguments as key, value, key, value; the bound i + 1 < length drops an
        // unpaired last key, e.g. ("a", "1", "b") yields only a=1.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        // Goes through the map overload so the shared parameters are added in one place.
        return params(map);
    }

    private static Map<String, String> params(Map<String, String> given) {
        // Order of the result: token, cityId, schoolId, then the caller's entries.
        Map<String, String> map = new LinkedHashMap<>();
        String token = UserManager.getToken();
        if (token != null) {
            map.put("token", token);
        }
        // An id of 0 counts as not chosen and is left out; schoolId follows the same rule below.
        if (UserManager.getCityId() != 0) {
            map.put("cityId", String.valueOf(UserManager.getCityId()));
        }
        if (UserManager.getSchoolId() != 0) {
            map.put("schoolId", String.valueOf(UserManager.getSchoolId()));
        }
        // Caller entries are put last, so a key such as cityId given by the caller overrides
        // UserManager's value.
        for (Map.Entry<String, String> entry : given.entrySet()) {
            // Turning null into "" means the get and post loops only ever pass non-null values on.
            map.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return map;
    }

    private static String url(String path) {
        // The property is read on every call, so setting it changes the server for all later
        // requests.
        String base = System.getProperty("landaren.api.base", HttpParam.BASE_URL);
        // Puts exactly one slash between base and path: base "x" becomes "x/" + path, base "x/"
        // stays "x/" + path.
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    private static <T extends BaseBean> void get(String path, Map<String, String> params, Class<T> type, ApiCallback<T> callback) {
        // HttpUrl.parse returns null for text that is not an http or https URL; the exception then
        // reaches the caller's thread before send runs, so onStart is never called.
        HttpUrl parsed = HttpUrl.parse(url(path));
        if (parsed == null) {
            throw new IllegalStateException("bad server address: " + url(path));
        }
        HttpUrl.Builder url = parsed.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // addQueryParameter percent-encodes each key and value, so callers pass them raw.
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        send(new Request.Builder().url(url.build()).get().build(), type, callback);
    }

    private static <T extends BaseBean> void post(String path, Map<String, String> params, Class<T> type, ApiCallback<T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        send(new Request.Builder().url(url(path)).post(body.build()).build(), type, callback);
    }

    private static <T extends BaseBean> void send(Request request, Class<T> type, ApiCallback<T> callback) {
        // onStart comes before the request is enqueued; on the main thread it runs at once, inside
        // the caller's call.
        runOnMain(callback::onStart);
        // enqueue runs the call on OkHttp's dispatcher threads, so both methods below are called
        // off the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No answer at all: a fixed toast, then onFinish, with no onSuccess and no code
                // check.
                Log.w(TAG, request.url() + " failed", e);
                runOnMain(() -> {
                    ToastUtils.show("网络连接失败，请稍后重试");
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Defaults for an unreadable envelope: code -1 and no bean, which leads to the
                // failure branch below.
                T bean = null;
                int code = -1;
                String msg = null;
                try {
                    // string() reads the whole body into memory; an empty body is not a JSON
                    // object and ends in the catch.
                    String text = response.body() == null ? "" : response.body().string();
                    JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                    // A missing code field counts as -1, which is not SUCCESS.
                    code = json.has("code") ? json.get("code").getAsInt() : -1;
                    msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : null;
                    // Gson maps the whole envelope, so the bean's own fields mirror code, msg and
                    // data.
                    if (code == SUCCESS) {
                        bean = gson.fromJson(json, type);
                    }
                } catch (Exception e) {
                    // Covers malformed JSON, a non-object answer and a non-numeric code; the HTTP
                    // status is only logged, the envelope alone decides the outcome.
                    Log.w(TAG, request.url() + " gave an unreadable answer (HTTP " + response.code() + ")", e);
                    msg = "服务器数据异常";
                } finally {
                    // Runs on every path, so the response is closed whether parsing worked or not.
                    response.close();
                }
                // Copied into effectively final locals so the lambda below can capture them.
                T result = bean;
                int resultCode = code;
                String message = msg;
                runOnMain(() -> {
                    // A bean exists only when code was SUCCESS and the mapping did not throw.
                    if (result != null) {
                        callback.onSuccess(result);
                    } else {
                        ToastUtils.show(message);
                        if (resultCode == SESSION_LOST) {
                            EventBusHelper.getDefault().post(new QuitEvent());
                        }
                    }
                    // Runs after either branch, so every onStart is matched by one onFinish.
                    callback.onFinish();
                });
            }
        });
    }

    private static void runOnMain(Runnable task) {
        // Inline when already on the main thread; otherwise posted to the main looper, which runs
        // the tasks in the order posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}
