/*
 * Wraps account-related server endpoints as static calls that each build an HttpParam for one
 * path, add its fields, call generateArgSign, and hand the param to a new HttpTask paired with an
 * HttpResult typed to the bean the listener expects. Calls made for the signed-in user read the
 * token from SPCacheUtil at call time, so a stored token is needed before they run. The only state
 * in the class is the three source-type constants. Each call creates its own param, result and
 * task, and the outcome reaches the caller only through the listener.
 */
package com.landaren.taltavia.api;

import com.landaren.taltavia.bean.AccountBean;
import com.landaren.taltavia.bean.AccountSecurityBean;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.CollectCommunityBean;
import com.landaren.taltavia.bean.CollectHouseBean;
import com.landaren.taltavia.bean.HasMobileBean;
import com.landaren.taltavia.bean.MessageCenterBean;
import com.landaren.taltavia.bean.MyFQABean;
import com.landaren.taltavia.bean.MyFqaMsgBean;
import com.landaren.taltavia.bean.SmsBean;
import com.landaren.taltavia.bean.SortCityBean;
import com.landaren.taltavia.bean.SystemMsgBean;
import com.landaren.taltavia.bean.UploadBean;
import com.landaren.taltavia.bean.UserInfoBean;
import com.landaren.taltavia.net.okhttp.HttpParam;
import com.landaren.taltavia.net.okhttp.HttpResult;
import com.landaren.taltavia.net.okhttp.HttpTask;
import com.landaren.taltavia.net.okhttp.listener.OnHttpTaskListener;
import com.landaren.taltavia.util.SPCacheUtil;

import java.io.File;
import java.util.HashMap;

/**
 * All methods are static and share no mutable fields, so callers use them without an instance and
 * separate calls do not affect each other.
 */
public class AccountApi implements API {

    /**
     * Unlike most methods here, the caller builds the HttpParam, so its path and every field must
     * already be set; this method only signs it and posts it, and the reply is parsed as an
     * AccountBean.
     */
    public static void getRegisterAccount(HttpParam httpParam, OnHttpTaskListener<AccountBean> listener) {
        // Signing happens here rather than in the caller, so any field the caller adds after this
        // call is not part of what generateArgSign saw.
        httpParam.generateArgSign();
        HttpResult<AccountBean> httpResult = new HttpResult<>(AccountBean.class);
        HttpTask<AccountBean> httpTask = new HttpTask<>(httpResult, listener);
        // Nothing is returned; success or failure is reported only through the listener passed in.
        httpTask.startPost(httpParam);
    }

    /**
     * 获取国家列表
     *
     * @param listener
     */
    public static void getCountryList(OnHttpTaskListener<SortCityBean> listener) {
        // Sends no fields and no token, so it can run before login; the reply is parsed into a
        // SortCityBean.
        HttpParam httpParam = new HttpParam("/user/country-list");
        httpParam.generateArgSign();
        HttpResult<SortCityBean> httpResult = new HttpResult<>(SortCityBean.class);
        HttpTask<SortCityBean> httpTask = new HttpTask<>(httpResult, listener);
        // Uses GET, while the login and sms calls in this class use POST.
        httpTask.startGet(httpParam);
    }

    /**
     * 获取短信验证码
     *
     * @param ccode
     * @param phone
     * @param listener
     */
    public static void getSmsCode(String ccode, String phone, OnHttpTaskListener<SmsBean> listener) {
        // The ccode argument is sent under the key countryId and phone under mobile, so callers
        // pass the country id, not a dialing prefix, if the server expects that key's meaning.
        HttpParam httpParam = new HttpParam("/user/sms-send");
        httpParam.putParam("mobile", phone);
        httpParam.putParam("countryId", ccode);
        // In every method the fields are added first and generateArgSign comes after the last
        // putParam; new fields belong above this call to follow that order.
        httpParam.generateArgSign();
        HttpResult<SmsBean> httpResult = new HttpResult<>(SmsBean.class);
        HttpTask<SmsBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startPost(httpParam);
    }

    /**
     * 手机登录
     *
     * @param phone
     * @param password
     * @param listener
     */
    public static void phoneLogin(String phone, String ccode, String password, OnHttpTaskListener<AccountBean> listener) {
        // The argument order is phone, ccode, password, which differs from the order of the
        // javadoc tags above; no token is sent because this call is what yields an AccountBean.
        HttpParam httpParam = new HttpParam("/user/login");
        httpParam.putParam("mobile", phone);
        httpParam.putParam("countryId", ccode);
        httpParam.putParam("password", password);
        httpParam.generateArgSign();
        HttpResult<AccountBean> httpResult = new HttpResult<>(AccountBean.class);
        HttpTask<AccountBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startPost(httpParam);
    }


    //第三方授权类型
    public static final String QQ_TYPE = "1";
    /**
     * These three values, together with QQ_TYPE, are the strings "1", "2" and "3" that thirdLogin
     * and bindAndUnbindOpenId send as source, matching the 1 qq, 2 wechat, 3 weibo mapping noted
     * in those methods.
     */
    public static final String WX_TYPE = "2";
    public static final String SINA_TYPE = "3";

    /**
     * 第三方登录
     *
     * @param openId
     * @param type
     * @param listener
     */
    public static void thirdLogin(String openId, String type, OnHttpTaskListener<AccountBean> listener) {
        // The openId is sent under the lowercase key openid; type is passed through unchanged, so
        // it is expected to be one of QQ_TYPE, WX_TYPE or SINA_TYPE, for example WX_TYPE sends
        // source=2.
        HttpParam httpParam = new HttpParam("/user/third-login");
        httpParam.putParam("openid", openId);
        httpParam.putParam("source", type);  //1qq2微信3微博
        httpParam.generateArgSign();
        HttpResult<AccountBean> httpResult = new HttpResult<>(AccountBean.class);
        HttpTask<AccountBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startPost(httpParam);
    }


    /**
     * 短信登录
     *
     * @param listener
     */
    public static void smsLogin(HttpParam httpParam, OnHttpTaskListener<AccountBean> listener) {
        // Same flow as getRegisterAccount: the caller supplies the path and all fields, and this
        // method signs and posts it, parsing the reply as an AccountBean.
        httpParam.generateArgSign();
        HttpResult<AccountBean> httpResult = new HttpResult<>(AccountBean.class);
        HttpTask<AccountBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startPost(httpParam);
    }


    /**
     * 修改密码
     *
     * @param oldPwd
     * @param newPwd
     * @param listener
     */
    public static void updatePwd(String oldPwd, String newPwd, OnHttpTaskListener<BaseBean> listener) {
        // Needs a stored token because it acts on the current account; old and new passwords are
        // sent as given, with no local check that they differ.
        HttpParam httpParam = new HttpParam("/user/mod-password");
        // The token is read from SPCacheUtil at each call, so a token saved after login is picked
        // up without restarting anything here.
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.putParam("oldPassword", oldPwd);
        httpParam.putParam("newPassword", newPwd);
        httpParam.generateArgSign();
        HttpResult<BaseBean> httpResult = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startPost(httpParam);
    }

    /**
     * 反馈
     *
     * @param content
     * @param contact
     * @param listener
     */
    public static void feedBack(String content, String contact, OnHttpTaskListener<BaseBean> listener) {
        // Both content and contact go to the server as given; any empty-input check has to happen
        // before this call.
        HttpParam httpParam = new HttpParam("/user/add-suggest");
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.putParam("content", content);
        httpParam.putParam("contact", contact);
        httpParam.generateArgSign();
        HttpResult<BaseBean> httpResult = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startPost(httpParam);
    }

    /**
     * Sends no token, so the reset works for a user who is not signed in; the code, mobile and
     * countryId together identify the account, and the reply is only a BaseBean.
     */
    public static void getForgetPwd(String countryId, String code, String mobile, String password, OnHttpTaskListener<BaseBean> listener) {
        HttpParam httpParam = new HttpParam("/user/reset-password-by-mobile");
        httpParam.putParam("countryId", countryId);
        httpParam.putParam("code", code);
        httpParam.putParam("mobile", mobile);
        httpParam.putParam("password", password);
        httpParam.generateArgSign();
        HttpResult<BaseBean> httpResult = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startPost(httpParam);
    }

    /**
     * 修改手机
     *
     * @param ccode
     * @param pwd
     * @param code
     * @param phoneNum
     * @param listener
     */
    public static void updatePhone(String ccode, String pwd, String code, String phoneNum, OnHttpTaskListener<BaseBean> listener) {
        // Combines the current token with the password, a code and the new mobile plus countryId;
        // ccode is sent under countryId, as in getSmsCode.
        HttpParam httpParam = new HttpParam("/user/mod-mobile");
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.putParam("countryId", ccode);
        httpParam.putParam("password", pwd);
        httpParam.putParam("code", code);
        httpParam.putParam("mobile", phoneNum);
        httpParam.generateArgSign();
        HttpResult<BaseBean> httpResult = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startPost(httpParam);
    }

    /**
     * 退出登录
     *
     * @param listener
     */
    public static void exit(OnHttpTaskListener<BaseBean> listener) {
        // Sends only the token; any locally stored token is left as it is here and has to be
        // cleared by the caller.
        HttpParam httpParam = new HttpParam("/user/logout");
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.generateArgSign();
        HttpResult<BaseBean> httpResult = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startPost(httpParam);
    }

    /**
     * 发送邮箱验证码
     *
     * @param email
     * @param listener
     */
    public static void sendEmailCode(String email, OnHttpTaskListener<BaseBean> listener) {
        // Sends only the email and no token, using GET even though it triggers a send on the
        // server side.
        HttpParam httpParam = new HttpParam("/user/email-send");
        httpParam.putParam("email", email);
        httpParam.generateArgSign();
        HttpResult<BaseBean> httpResult = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startGet(httpParam);
    }

    /**
     * 验证邮箱
     *
     * @param code
     * @param email
     * @param listener
     */
    public static void verityEmail(String code, String email, OnHttpTaskListener<BaseBean> listener) {
        // Sends the same three fields as updateEmail; only the path differs, so the server decides
        // whether the email is verified or replaced.
        HttpParam httpParam = new HttpParam("/user/verify-email");
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.putParam("code", code);
        httpParam.putParam("email", email);
        httpParam.generateArgSign();
        HttpResult<BaseBean> httpResult = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startPost(httpParam);
    }

    /**
     * 更换邮箱
     *
     * @param code
     * @param email
     * @param listener
     */
    public static void updateEmail(String code, String email, OnHttpTaskListener<BaseBean> listener) {
        // Same field set as verityEmail (token, code, email) but posted to the mod-email path.
        HttpParam httpParam = new HttpParam("/user/mod-email");
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.putParam("code", code);
        httpParam.putParam("email", email);
        httpParam.generateArgSign();
        HttpResult<BaseBean> httpResult = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startPost(httpParam);
    }

    /**
     * 我的提问
     *
     * @param listener
     */
    public static void getMyFQA(int page, String size, String type, OnHttpTaskListener<MyFQABean> listener) {
        // page is an int turned into text by string concatenation, so page 2 is sent as "2", while
        // size and type are passed as strings already.
        HttpParam httpParam = new HttpParam("/user/my-faq");
        httpParam.putParam("page", "" + page);
        httpParam.putParam("size", size);
        httpParam.putParam("type", type);
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.generateArgSign();
        HttpResult<MyFQABean> httpResult = new HttpResult<>(MyFQABean.class);
        HttpTask<MyFQABean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startGet(httpParam);
    }

    /**
     * 我的消息
     *
     * @param listener
     */
    public static void getMySystemMsg(int page, String size, OnHttpTaskListener<SystemMsgBean> listener) {
        // Same paging as getMyFQA without the type field; page 1 with size "20" sends page=1 and
        // size=20.
        HttpParam httpParam = new HttpParam("/user/my-message");
        httpParam.putParam("page", "" + page);
        httpParam.putParam("size", size);
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.generateArgSign();
        HttpResult<SystemMsgBean> httpResult = new HttpResult<>(SystemMsgBean.class);
        HttpTask<SystemMsgBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startGet(httpParam);
    }

    /**
     * 消息中心
     *
     * @param listener
     */
    public static void getMsgCenter(OnHttpTaskListener<MessageCenterBean> listener) {
        // Takes no arguments beyond the listener; the token alone selects whose message center is
        // returned.
        HttpParam httpParam = new HttpParam("/user/message-center");
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.generateArgSign();
        HttpResult<MessageCenterBean> httpResult = new HttpResult<>(MessageCenterBean.class);
        HttpTask<MessageCenterBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startGet(httpParam);
    }

    /**
     * 消息读取动作
     *
     * @param id
     * @param listener
     */
    public static void getMsgReaded(String id, String cate, OnHttpTaskListener<BaseBean> listener) {
        // Marks one message read; id and cate are sent as given, and the reply carries no data
        // beyond a BaseBean.
        HttpParam httpParam = new HttpParam("/user/message-read");
        httpParam.putParam("id", id);
        httpParam.putParam("cate", cate);
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.generateArgSign();
        HttpResult<BaseBean> httpResult = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startPost(httpParam);
    }

    /**
     * 我的问答消息
     *
     * @param listener
     */
    public static void getMyFqaMsg(int page, String size, OnHttpTaskListener<MyFqaMsgBean> listener) {
        // Same page and size handling as getMySystemMsg, parsed into MyFqaMsgBean instead.
        HttpParam httpParam = new HttpParam("/user/my-faq-message");
        httpParam.putParam("page", "" + page);
        httpParam.putParam("size", size);
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.generateArgSign();
        HttpResult<MyFqaMsgBean> httpResult = new HttpResult<>(MyFqaMsgBean.class);
        HttpTask<MyFqaMsgBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startGet(httpParam);
    }

    /**
     * 账户安全信息
     *
     * @param listener
     */
    public static void getAccountSecurity(OnHttpTaskListener<AccountSecurityBean> listener) {
        // Reads the security info with GET using only the token; bindAndUnbindOpenId returns the
        // same AccountSecurityBean type after a change.
        HttpParam httpParam = new HttpParam("/user/security-info");
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.generateArgSign();
        HttpResult<AccountSecurityBean> httpResult = new HttpResult<>(AccountSecurityBean.class);
        HttpTask<AccountSecurityBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startGet(httpParam);
    }

    /**
     * 获取用户信息
     *
     * @param listener
     */
    public static void getUserInfo(OnHttpTaskListener<UserInfoBean> listener) {
        // The only field is the token, so the reply is always for whichever user that token
        // belongs to.
        HttpParam httpParam = new HttpParam("/user/info");
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.generateArgSign();
        HttpResult<UserInfoBean> httpResult = new HttpResult<>(UserInfoBean.class);
        HttpTask<UserInfoBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startGet(httpParam);
    }

    /**
     * 修改当前用户的性别
     *
     * @param listener
     */
    public static void updateUserSex(String sex, OnHttpTaskListener<BaseBean> listener) {
        // updateUserSex, updateUserAvatar, updateUserNickName, updateUserBirthDay and
        // updateUserSign all post to the same mod-info path, each with the token and exactly one
        // profile field.
        HttpParam httpParam = new HttpParam("/user/mod-info");
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.putParam("sex", sex);
        httpParam.generateArgSign();
        HttpResult<BaseBean> httpResult = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startPost(httpParam);
    }

    /**
     * 修改当前用户的头像
     *
     * @param listener
     */
    public static void updateUserAvatar(String avatarPath, OnHttpTaskListener<BaseBean> listener) {
        // avatarPath is sent as a plain string field, not as a file, so the image has to be
        // uploaded first, for example through uploadFile, and its resulting path passed in here.
        HttpParam httpParam = new HttpParam("/user/mod-info");
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.putParam("avatar", avatarPath);   //头像图片
        httpParam.generateArgSign();
        HttpResult<BaseBean> httpResult = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startPost(httpParam);
    }

    /**
     * 上传图片
     *
     * @param listener
     */
    public static void uploadFile(HashMap<String, File> fileHashMap, OnHttpTaskListener<UploadBean> listener) {
        // Only the token is placed in the param and signed; the files travel separately through
        // the startPost overload below.
        HttpParam httpParam = new HttpParam("/index/upload");
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.generateArgSign();
        HttpResult<UploadBean> httpResult = new HttpResult<>(UploadBean.class);
        // Every file in the map is posted under the one field name file[], and the reply is parsed
        // as an UploadBean.
        new HttpTask<>(httpResult, listener).startPost(httpParam, "file[]", fileHashMap);
    }

    /**
     * 修改当前用户的昵称  user_name
     *
     * @param listener
     */
    public static void updateUserNickName(String nickName, OnHttpTaskListener<BaseBean> listener) {
        // The nickname is sent under the key user_name.
        HttpParam httpParam = new HttpParam("/user/mod-info");
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.putParam("user_name", nickName);
        httpParam.generateArgSign();
        HttpResult<BaseBean> httpResult = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startPost(httpParam);
    }

    /**
     * 修改当前用户的生日 birth
     *
     * @param listener
     */
    public static void updateUserBirthDay(String birth, OnHttpTaskListener<BaseBean> listener) {
        // birth is sent as the caller formats it; no date parsing or validation happens here.
        HttpParam httpParam = new HttpParam("/user/mod-info");
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.putParam("birth", birth);
        httpParam.generateArgSign();
        HttpResult<BaseBean> httpResult = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startPost(httpParam);
    }

    /**
     * 修改当前用户的个性签名 introduce
     *
     * @param listener
     */
    public static void updateUserSign(String sign, OnHttpTaskListener<BaseBean> listener) {
        // The signature text is sent under the key introduce.
        HttpParam httpParam = new HttpParam("/user/mod-info");
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.putParam("introduce", sign);
        httpParam.generateArgSign();
        HttpResult<BaseBean> httpResult = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startPost(httpParam);
    }


    /**
     * 验证手机号是否绑定
     *
     * @param country_id
     * @param mobile
     * @param listener
     */
    public static void hasMobile(String country_id, String mobile, OnHttpTaskListener<HasMobileBean> listener) {
        //参数 :  country_id mobile
        HttpParam httpParam = new HttpParam("/user/has-mobile");
        // This call uses the key country_id, while getSmsCode, phoneLogin and updatePhone send the
        // country under countryId; no token is sent, so it can run before login.
        httpParam.putParam("country_id", country_id);
        httpParam.putParam("mobile", mobile);
        httpParam.generateArgSign();
        HttpResult<HasMobileBean> httpResult = new HttpResult<>(HasMobileBean.class);
        HttpTask<HasMobileBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startGet(httpParam);
    }


    /**
     * 绑定或解绑第三方授权登录账号
     *
     * @param openid
     * @param source  1qq，2微信，3微博
     * @param is_open
     */
    public static void bindAndUnbindOpenId(String openid, String source, String is_open, OnHttpTaskListener<AccountSecurityBean> listener) {
        // One path handles both binding and unbinding; is_open picks which, and the updated
        // AccountSecurityBean comes back through the listener.
        HttpParam httpParam = new HttpParam("/user/bind-third");
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.putParam("openid", openid);
        httpParam.putParam("source", source);
        // is_open is passed as the caller's string, so the caller must use the value the server
        // expects for bind versus unbind.
        httpParam.putParam("is_open", is_open);
        httpParam.generateArgSign();
        HttpResult<AccountSecurityBean> httpResult = new HttpResult<>(AccountSecurityBean.class);
        HttpTask<AccountSecurityBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startPost(httpParam);
    }

    /**
     * 上传推送注册Id
     *
     * @param registrationId
     * @param listener
     */
    public static void registrationId(String registrationId, String userId, OnHttpTaskListener<BaseBean> listener) {
        // Sends both the token and an explicit userId together with the push registration id.
        HttpParam httpParam = new HttpParam("/user/save-registration-id");
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.putParam("userId", userId);
        httpParam.putParam("registrationId", registrationId);
        httpParam.generateArgSign();
        HttpResult<BaseBean> httpResult = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startPost(httpParam);
    }

    /**
     * 获取我的房子收藏列表
     *
     * @param listener
     */
    public static void getCollectHouse(int page, OnHttpTaskListener<CollectHouseBean> listener) {
        // Page size is fixed at "10" here, so page 3 asks for items 21 to 30 if the server pages
        // from 1.
        HttpParam httpParam = new HttpParam("/user/my-collection");
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.putParam("page", String.valueOf(page));
        httpParam.putParam("size", "10");
        // cate "1" selects houses; getCollectPsp calls the same path with "2" for communities.
        httpParam.putParam("cate", "1");                 //1 房子2 小区
        httpParam.generateArgSign();
        HttpResult<CollectHouseBean> httpResult = new HttpResult<>(CollectHouseBean.class);
        HttpTask<CollectHouseBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startGet(httpParam);
    }

    /**
     * 获取我的小区收藏列表
     *
     * @param listener
     */
    public static void getCollectPsp(int page, OnHttpTaskListener<CollectCommunityBean> listener) {
        // Identical to getCollectHouse except cate is "2" and the reply is parsed as a
        // CollectCommunityBean.
        HttpParam httpParam = new HttpParam("/user/my-collection");
        httpParam.putParam("token", SPCacheUtil.getToken());
        httpParam.putParam("page", String.valueOf(page));
        httpParam.putParam("size", "10");
        httpParam.putParam("cate", "2");                 //1 房子2 小区
        httpParam.generateArgSign();
        // The bean type must match the cate sent above, because the same path returns houses or
        // communities depending on that field.
        HttpResult<CollectCommunityBean> httpResult = new HttpResult<>(CollectCommunityBean.class);
        HttpTask<CollectCommunityBean> httpTask = new HttpTask<>(httpResult, listener);
        httpTask.startGet(httpParam);
    }

}
