/*
 * Sends the app's community requests for articles, consultants, questions and replies, comments,
 * addUp and tags. Some methods build the whole HttpParam themselves from a path and string
 * arguments; others take a param the caller has already filled with a path and fields and only add
 * what they need before starting it. addReview, askQuestion, replyQuestion and addUp go out as
 * POST; every other method goes out as GET. Nothing is stored between calls, and each result
 * reaches the caller only through the listener passed in.
 */
package com.landaren.taltavia.api;

import com.landaren.taltavia.bean.AskAndAnswerBean;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.ClassifyFieldBean;
import com.landaren.taltavia.bean.CommunityReviewBean;
import com.landaren.taltavia.bean.CommunitySearchBean;
import com.landaren.taltavia.bean.ConsultantBean;
import com.landaren.taltavia.bean.ConsultantInfoBean;
import com.landaren.taltavia.bean.QuestionInfoBean;
import com.landaren.taltavia.bean.QuestionReplayBean;
import com.landaren.taltavia.bean.StrategyIndexBean;
import com.landaren.taltavia.bean.StrategyMoreListBean;
import com.landaren.taltavia.bean.UserAnswerBean;
import com.landaren.taltavia.bean.UserAskBean;
import com.landaren.taltavia.net.okhttp.HttpParam;
import com.landaren.taltavia.net.okhttp.HttpResult;
import com.landaren.taltavia.net.okhttp.HttpTask;
import com.landaren.taltavia.net.okhttp.listener.OnHttpTaskListener;
import com.landaren.taltavia.util.SPCacheUtil;

public class CommunityAPI implements API {

    /**
     * @param listener
     * @description 首次加载攻略
     */
    public static void getStrategyDate(OnHttpTaskListener<StrategyIndexBean> listener) {
        // The first request always asks for page "1" with size "10"; getStrategyMoreList takes
        // cate, page and size as arguments instead.
        HttpParam param = new HttpParam("/news/list");
        param.putParam("token", SPCacheUtil.getToken());
        param.putParam("page", "1");
        param.putParam("size", "10");
        param.generateArgSign();
        HttpResult<StrategyIndexBean> result = new HttpResult<StrategyIndexBean>(StrategyIndexBean.class);
        HttpTask<StrategyIndexBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    public static void getStrategyMoreList(String cate, String page, String size, OnHttpTaskListener<StrategyMoreListBean> listener) {
        // Sends the stored token along with the category and paging values, then signs and fetches
        // into StrategyMoreListBean.
        HttpParam param = new HttpParam("/news/search-list");
        param.putParam("token", SPCacheUtil.getToken());
        param.putParam("cate", cate);
        param.putParam("page", page);
        param.putParam("size", size);
        param.generateArgSign();
        HttpResult<StrategyMoreListBean> result = new HttpResult<>(StrategyMoreListBean.class);
        HttpTask<StrategyMoreListBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    /**
     * Path and filters come from the caller's param; this method only adds the token before
     * signing.
     */
    public static void getConsultantList(HttpParam param, OnHttpTaskListener<ConsultantBean> listener) {
        param.putParam("token", SPCacheUtil.getToken());
        param.generateArgSign();
        HttpResult<ConsultantBean> result = new HttpResult<>(ConsultantBean.class);
        HttpTask<ConsultantBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    public static void getCommunitySearch(String page, String size, String sk, String type, OnHttpTaskListener<CommunitySearchBean> listener) {
        // No token is put here, unlike the article list methods; sk and type are sent exactly as
        // passed.
        HttpParam param = new HttpParam("/index/search-sns");
        param.putParam("page", page);
        param.putParam("size", size);
        param.putParam("sk", sk);
        param.putParam("type", type);
        param.generateArgSign();
        HttpResult<CommunitySearchBean> result = new HttpResult<>(CommunitySearchBean.class);
        HttpTask<CommunitySearchBean> task = new HttpTask<>(result, listener);
        task.startGet(param);

    }

    /**
     * Only signs and starts the caller's param, so its path and any token come from the caller.
     */
    public static void getFaqDetail(HttpParam param, OnHttpTaskListener<QuestionInfoBean> listener) {
        param.generateArgSign();
        HttpResult<QuestionInfoBean> result = new HttpResult<>(QuestionInfoBean.class);
        HttpTask<QuestionInfoBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    /**
     * Same sign-and-start handling as getFaqDetail, with the reply parsed into QuestionReplayBean.
     */
    public static void getFaqReplayList(HttpParam param, OnHttpTaskListener<QuestionReplayBean> listener) {
        param.generateArgSign();
        HttpResult<QuestionReplayBean> result = new HttpResult<>(QuestionReplayBean.class);
        HttpTask<QuestionReplayBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    public static void getUserAnswerList(String cate, String page, String size, String uid, OnHttpTaskListener<UserAnswerBean> listener) {
        // Shares /faq/user-faq-list with getUserAskList; the two send the same keys and differ in
        // the response bean and in what the caller calls the cate value.
        HttpParam param = new HttpParam("/faq/user-faq-list");
        param.putParam("cate", cate);
        param.putParam("page", page);
        param.putParam("size", size);
        param.putParam("uid", uid);
        param.putParam("token", SPCacheUtil.getToken());
        param.generateArgSign();
        HttpResult<UserAnswerBean> result = new HttpResult<>(UserAnswerBean.class);
        HttpTask<UserAnswerBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    public static void getUserAskList(String type, String page, String size, String uid,OnHttpTaskListener<UserAskBean> listener) {
        HttpParam param = new HttpParam("/faq/user-faq-list");
        // The type argument is sent under the key "cate", which gives this request the same key
        // set as getUserAnswerList.
        param.putParam("cate", type);
        param.putParam("page", page);
        param.putParam("size", size);
        param.putParam("uid", uid);
        param.putParam("token",SPCacheUtil.getToken());
        param.generateArgSign();
        HttpResult<UserAskBean> result = new HttpResult<>(UserAskBean.class);
        HttpTask<UserAskBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    /**
     * Like getConsultantList, it adds the token to the caller's param and signs it, but parses the
     * reply as ConsultantInfoBean.
     */
    public static void getConsultantInfo(HttpParam param, OnHttpTaskListener<ConsultantInfoBean> listener) {
        param.putParam("token", SPCacheUtil.getToken());
        param.generateArgSign();
        HttpResult<ConsultantInfoBean> result = new HttpResult<>(ConsultantInfoBean.class);
        HttpTask<ConsultantInfoBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    /**
     * Unlike the other methods that take a param, this one neither adds a token nor calls
     * generateArgSign; the param goes out as the caller left it.
     */
    public static void getFaqList(HttpParam param, OnHttpTaskListener<AskAndAnswerBean> listener) {
        HttpResult<AskAndAnswerBean> result = new HttpResult<>(AskAndAnswerBean.class);
        HttpTask<AskAndAnswerBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    /**
     * 攻略--全部评论
     *
     * @param param
     */
    public static void getAllReview(HttpParam param, OnHttpTaskListener<CommunityReviewBean> listener) {
        // Only signing is added; the caller's param already holds the path and the article or
        // paging fields.
        param.generateArgSign();
        HttpResult<CommunityReviewBean> result = new HttpResult<>(CommunityReviewBean.class);
        HttpTask<CommunityReviewBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }

    public static void addReview(String content, String newsId, OnHttpTaskListener<BaseBean> listener) {
        HttpParam param = new HttpParam("/news/create-comment");
        param.putParam("content", content);
        // The article id goes under the camel-case key "newsId", whereas the other id keys in this
        // class are short names such as qid and uid.
        param.putParam("newsId", newsId);
        param.putParam("token", SPCacheUtil.getToken());
        param.generateArgSign();
        HttpResult<BaseBean> result = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> task = new HttpTask<>(result, listener);
        task.startPost(param);
    }

    /**
     * 提交问题
     *
     * @param param
     */
    public static void askQuestion(HttpParam param, OnHttpTaskListener<BaseBean> listener) {
        // The caller's param carries the path and question fields; only signing is added before
        // the POST, so no token is put here.
        param.generateArgSign();
        HttpResult<BaseBean> result = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> task = new HttpTask<>(result, listener);
        task.startPost(param);
    }

    /**
     * 回复问题
     *
     * @param content
     * @param qid
     * @param listenr
     */
    public static void replyQuestion(String content, String qid, OnHttpTaskListener<BaseBean> listenr) {
        HttpParam param = new HttpParam("/faq/reply");
        // Reply text, question id and token go in before signing and the POST, in the same order
        // as addReview.
        param.putParam("content", content);
        param.putParam("qid", qid);
        param.putParam("token", SPCacheUtil.getToken());
        param.generateArgSign();
        HttpResult<BaseBean> result = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> task = new HttpTask<>(result, listenr);
        task.startPost(param);
    }

    public static void addUp(HttpParam param, OnHttpTaskListener<BaseBean> listener) {
        // The token is added to the caller's param ahead of signing; the POST carries whatever
        // target fields the caller set.
        param.putParam("token", SPCacheUtil.getToken());
        param.generateArgSign();
        HttpResult<BaseBean> result = new HttpResult<>(BaseBean.class);
        HttpTask<BaseBean> task = new HttpTask<>(result, listener);
        task.startPost(param);
    }

    public static void getTag(String type, OnHttpTaskListener<ClassifyFieldBean> listener) {
        // Tags are fetched by type alone, with no token, and parsed into ClassifyFieldBean.
        HttpParam param = new HttpParam("/index/tag");
        param.putParam("type", type);
        param.generateArgSign();
        HttpResult<ClassifyFieldBean> result = new HttpResult<>(ClassifyFieldBean.class);
        HttpTask<ClassifyFieldBean> task = new HttpTask<>(result, listener);
        task.startGet(param);
    }
}
