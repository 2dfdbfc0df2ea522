/*
 * Runs flow A's community screens under Robolectric against the shared stub server. It checks both
 * what the screens show and what they write into the server's "a-community" and "a-collect" data.
 * Each test starts from a reset app, cleared preferences and user "1" logged in; setUp deep-copies
 * both data sets and tearDown hands each live set with its copy to AAccountTest.restore. Helpers
 * read the newest server records, gather visible texts, find a fragment's view through nested
 * fragment managers and fill the ask form. Tests drive the screens and wait for the stub's answers
 * before asserting.
 */
package com.landaren.taltavia.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landaren.taltavia.AppTestSupport;
import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.confing.Const;
import com.landaren.taltavia.confing.IntentName;
import com.landaren.taltavia.server.ACollectRoutes;
import com.landaren.taltavia.server.StubServer;
import com.landaren.taltavia.ui.activity.AnswerQuestionActivity;
import com.landaren.taltavia.ui.activity.AskActivity;
import com.landaren.taltavia.ui.activity.CommunitySearchActivity;
import com.landaren.taltavia.ui.activity.CommunityWebViewActivity;
import com.landaren.taltavia.ui.activity.ConsultantInfoActivity;
import com.landaren.taltavia.ui.activity.ConsultantListActivity;
import com.landaren.taltavia.ui.activity.LifeActivity;
import com.landaren.taltavia.ui.activity.LoginActivity;
import com.landaren.taltavia.ui.activity.MyAskAndAnswerActivity;
import com.landaren.taltavia.ui.activity.QuestionInfoActivity;
import com.landaren.taltavia.ui.activity.StrategyListActivity;
import com.landaren.taltavia.ui.activity.UserInfoActivity;
import com.landaren.taltavia.ui.fragment.AskAndAnswerFragment;
import com.landaren.taltavia.ui.fragment.HotAnswerFragment;
import com.landaren.taltavia.ui.fragment.StrategyFragment;
import com.landaren.taltavia.util.SPCacheUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.landaren.taltavia.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Flow A's community: guides, questions and answers, consultants, search and my Q&A. */
@RunWith(RobolectricTestRunner.class)
public class ACommunityTest {

    /**
     * One server instance shared with AppTestSupport. The tests read its live data directly to see
     * what the app sent.
     */
    private static final StubServer SERVER = AppTestSupport.SERVER;
    /**
     * Deep copy of "a-community" taken before the test runs. The tests also compare against it for
     * counts that must not grow, such as the likes and questions arrays.
     */
    private JsonObject saved;
    /**
     * Deep copy of "a-collect" from before the test. tearDown needs it because the guide test adds
     * a collected article.
     */
    private JsonObject savedCollect;

    /**
     * The order matters: reset first, then clear the preferences, then snapshot, then log in. The
     * login therefore happens on a clean state, and the snapshots hold the server data before any
     * test activity.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        Const.SP.edit().clear().commit();
        // deepCopy is needed because the live object is mutated in place as the app posts
        // questions, replies and likes. A plain reference would change along with it.
        saved = SERVER.data("a-community").deepCopy();
        savedCollect = SERVER.data("a-collect").deepCopy();
        AAccountTest.loginAs("1");
    }

    @After
    public void tearDown() {
        // Pairs each live data set with the copy taken in setUp. The tests that publish or like
        // can then assert exact counts against the snapshot.
        AAccountTest.restore(SERVER.data("a-community"), saved);
        AAccountTest.restore(SERVER.data("a-collect"), savedCollect);
    }

    /**
     * Returns the newest record of a named array in the live community data, which the app's POSTs
     * append to. An empty array makes get(-1) throw instead of returning null.
     */
    private static JsonObject last(String name) {
        com.google.gson.JsonArray all = SERVER.data("a-community").getAsJsonArray(name);
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /**
     * Used with the snapshot's size to prove a refused action (no field picked, a second like, a
     * visitor) appended nothing.
     */
    private static int count(String name) {
        return SERVER.data("a-community").getAsJsonArray(name).size();
    }

    private static List<String> texts(Activity screen) {
        return AppTestSupport.visibleTexts(screen.getWindow().getDecorView());
    }

    private static void waitForText(Activity screen, String text) throws Exception {
        waitForText(screen.getWindow().getDecorView(), text);
    }

    /**
     * When AppTestSupport.waitFor gives up with an AssertionError, this rethrows it with the texts
     * visible at that moment. A failure then shows what the screen held instead.
     */
    private static void waitForText(View view, String text) throws Exception {
        try {
            AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(view).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + AppTestSupport.visibleTexts(view));
        }
    }

    /**
     * Walks the fragments breadth-first. The list is copied so it can grow, and each child
     * manager's fragments are appended while the index walk continues. The first instance of the
     * type, at any nesting depth, wins.
     */
    private static View fragmentView(MainActivity main, Class<? extends Fragment> type) {
        List<Fragment> all = new java.util.ArrayList<>(main.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (type.isInstance(f)) {
                return f.getView();
            }
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        // Reached when no fragment at any level matches, for example a tab that was never created.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The question titles of a Q&A list (the consultants' block has none). */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        // Each row object is cast to the Q&A list bean. A row of any other type would fail here
        // rather than be skipped.
        for (Object row : ARentTest.rows(list)) {
            String title = ((com.landaren.taltavia.bean.AskAndAnswerBean.DataBean.ListBean) row).getTitle();
            if (title != null) out.add(title);
        }
        return out;
    }

    /**
     * menuId 2 is the extra this suite uses to open MainActivity on the community tab.
     * community_page_id in the preferences then picks the guides or Q&A page.
     */
    private static MainActivity community() {
        return AppTestSupport.launch(MainActivity.class, new Intent().putExtra("menuId", 2));
    }

    /** Picks tags (by position) in the field card and publishes the question. */
    private static void ask(AskActivity ask, String title, int... tags) throws Exception {
        // The field card fills from the server. Waiting for its four children makes sure the tag
        // positions passed in exist before they are clicked.
        ViewGroup card = ask.findViewById(R.id.choice_field_card);
        AppTestSupport.waitFor(() -> card.getChildCount() == 4);
        ((EditText) ask.findViewById(R.id.question_title)).setText(title);
        ((EditText) ask.findViewById(R.id.question_content)).setText("想了解一下");
        // Positions are clicked in the order given. With no positions, nothing is picked, which
        // askingAnsweringAndLikingFollowTheRules uses to trigger the field check.
        for (int t : tags) {
            card.getChildAt(t).performClick();
        }
        // The title bar's right item publishes. Success is seen by the caller through isFinishing
        // or the server's questions array.
        click(ask, R.id.rightItem);
    }

    // ---- 38 guides and articles ----

    /**
     * The community, on its Q&A tab, is left before the guides and question fields arrive: the late
     * guides are still taken in, and the late fields are taken without a crash.
     */
    @Test
    public void answersArrivingAfterTheScreenHasGoneAreTakenIn() throws Exception {
        // 5 selects the Q&A page, as theCommunityShowsTheTabItIsAskedFor shows. The late answers
        // then include the question fields that page asks for.
        Const.SP.edit().putInt("community_page_id", 5).commit();
        // The server answers only once it is let go, so the screen has gone by then.
        synchronized (SERVER) {
            // Building, pausing, stopping and destroying all happen while the server's monitor is
            // held. No reply can reach the screen before it is destroyed.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                    new Intent().putExtra("menuId", 2)).setup();
            controller.pause().stop().destroy();
        }
        // Lets the held calls complete after the screen is gone. Any crash in their callbacks
        // would surface here.
        AppTestSupport.waitForCallsAnswered();
        // The guides index is still cached even though no screen is left to show it.
        assertNotNull(SPCacheUtil.getStrategyIndexBean());
    }

    @Test
    public void guidesByCategoryOpenAnArticleToCollect() throws Exception {
        // The guides page shows articles from several categories, including the Melbourne one.
        MainActivity main = community();
        View guides = fragmentView(main, StrategyFragment.class);
        waitForText(guides, "2019英国签证新政");
        assertTrue(AppTestSupport.visibleTexts(guides).contains("墨尔本的咖啡文化"));

        // The "more" list shows a single category, so the Melbourne article that the overview page
        // had must be absent.
        guides.findViewById(R.id.more_strategy).performClick();
        StrategyListActivity more = (StrategyListActivity) AppTestSupport.follow(main);
        RecyclerView list = more.findViewById(R.id.project_recyclerview);
        waitForText(more, "2019英国签证新政");
        assertFalse(texts(more).contains("墨尔本的咖啡文化"));
        ARentTest.row(list, 0).performClick();
        Intent page = Shadows.shadowOf(more).peekNextStartedActivity();
        // The list row opens the article web view with its id as a string extra.
        assertEquals("44", page.getStringExtra("info_id"));
        CommunityWebViewActivity article = (CommunityWebViewActivity) AppTestSupport.follow(more);
        String url = Shadows.shadowOf((WebView) article.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(AAccountTest.fetch(url).contains("签证费用调整"));   // the article's page, as its web view loads it
        click(article, R.id.rightItem);
        // Publishing the collect is asynchronous, so the test waits until the stub has recorded
        // article 44 for user "1".
        AppTestSupport.waitFor(() -> ACollectRoutes.collected(SERVER, "1", "3", "44"));

        // The life screen lists the other category: the Melbourne article appears, and the visa
        // article collected above does not.
        LifeActivity life = AppTestSupport.launch(LifeActivity.class, new Intent());
        waitForText(life, "墨尔本的咖啡文化");
        assertFalse(texts(life).contains("2019英国签证新政"));
    }

    // ---- 39 questions and answers ----

    @Test
    public void questionsByFieldThenReplyLikeAndAnswer() throws Exception {
        Const.SP.edit().putInt("community_page_id", 5).commit();
        MainActivity main = community();
        // The click hands control from the latest-questions page to the hot page, whose list is
        // read below.
        AppTestSupport.clickText(fragmentView(main, AskAndAnswerFragment.class), "热门");    // the Q&A tab opens on the latest questions
        View hot = fragmentView(main, HotAnswerFragment.class);
        RecyclerView questions = hot.findViewById(R.id.hot_recyclerView);
        // Four titled rows are expected before the order is checked. Rows without titles are not
        // counted.
        AppTestSupport.waitFor(() -> titles(questions).size() == 4);
        assertEquals("伦敦租房押金一般几周？", titles(questions).get(0));    // most answered first

        // Opens the field popup. Idling the main looper lets the popup attach before
        // ARentTest.popup looks it up.
        main.findViewById(R.id.classify).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView fields = ARentTest.popup().findViewById(R.id.classify_field_gv);
        ARentTest.row(fields, 2).performClick();    // 签证
        // After picking the field, exactly one question is left in the list.
        AppTestSupport.waitFor(() -> titles(questions).equals(java.util.Collections.singletonList("英国学生签证要准备哪些材料？")));
        // Row 0 has no title, because titles skips it, so the only question sits at row 1.
        ARentTest.row(questions, 1).performClick();
        QuestionInfoActivity question = (QuestionInfoActivity) AppTestSupport.follow(main);
        waitForText(question, "CAS、资金证明、护照和肺结核检测");
        assertTrue(texts(question).contains("吴同学"));

        RecyclerView replies = question.findViewById(R.id.question_answer_recyclerview);
        // Reply 603 starts with one like. The click must raise it to 2 and append a like record
        // for reply 603 by user "1".
        TextView like = ARentTest.row(replies, 0).findViewById(R.id.dianzan);
        assertEquals("1", like.getText().toString());
        like.performClick();
        AppTestSupport.waitFor(() -> "2".equals(like.getText().toString()));
        assertEquals("603", last("likes").get("reply_id").getAsString());
        assertEquals("1", last("likes").get("user_id").getAsString());

        // Answering opens a form that repeats the question title. Publishing finishes it and
        // appends a reply with qid "502", the question opened above.
        click(question, R.id.answer_question);
        AnswerQuestionActivity answer = (AnswerQuestionActivity) AppTestSupport.follow(question);
        assertTrue(texts(answer).contains("英国学生签证要准备哪些材料？"));
        ((EditText) answer.findViewById(R.id.confirm_replay)).setText("还要准备住宿证明");
        click(answer, R.id.rightItem);
        AppTestSupport.waitFor(answer::isFinishing);
        assertEquals("还要准备住宿证明", last("replies").get("content").getAsString());
        assertEquals("502", last("replies").get("qid").getAsString());
        assertEquals("1", last("replies").get("user_id").getAsString());
    }

    @Test
    public void askAQuestionInTwoFields() throws Exception {
        Const.SP.edit().putInt("community_page_id", 5).commit();
        MainActivity main = community();
        View qa = fragmentView(main, AskAndAnswerFragment.class);
        qa.findViewById(R.id.btn_ask).performClick();
        AskActivity ask = (AskActivity) AppTestSupport.follow(main);
        // Tag positions 0 and 3 are sent as the ids "1" and "4", so the stored tags read
        // ["1","4"].
        ask(ask, "伦敦哪里买菜便宜？", 0, 3);
        AppTestSupport.waitFor(ask::isFinishing);
        JsonObject q = last("questions");
        assertEquals("伦敦哪里买菜便宜？", q.get("title").getAsString());
        assertEquals("1", q.get("user_id").getAsString());
        assertEquals("[\"1\",\"4\"]", q.get("tags").toString());
        // A question asked from the Q&A tab is addressed to no consultant. No adv_id is sent,
        // unlike consultantsTheirPageAndAskingOne, where it is "202".
        assertFalse(q.has("adv_id"));
    }

    /** The Q&A tab opens on the latest questions; a stored tab request switches the shown tab, segment and classify button. */
    @Test
    public void theCommunityShowsTheTabItIsAskedFor() throws Exception {
        Const.SP.edit().putInt("community_page_id", 5).commit();
        MainActivity main = community();
        View qa = fragmentView(main, AskAndAnswerFragment.class);
        // With page id 5 the Q&A fragment's pager starts on item 1, the latest questions.
        assertEquals(1, ((android.support.v4.view.ViewPager) qa.findViewById(R.id.viewpager)).getCurrentItem());

        ViewGroup segments = main.findViewById(R.id.segmentView);
        // For each stored page id, leaving for the mine tab and coming back makes the community
        // re-read the preference. The id is written between the two menu changes.
        for (int page : new int[]{4, 5}) {
            main.changeMenu(IntentName.BOTTOM_MENU_MINE_PAGE);
            Const.SP.edit().putInt("community_page_id", page).commit();
            main.changeMenu(IntentName.BOTTOM_MENU_Community_PAGE);
            ShadowLooper.idleMainLooper();
            // Page 4 shows the guides; page 5 shows the Q&A fragment, selects the second segment
            // and makes the classify button visible. On page 4 the button is GONE.
            assertEquals(page == 4, fragmentView(main, StrategyFragment.class).isShown());
            assertEquals(page == 5, qa.isShown());
            assertEquals(page == 5, segments.getChildAt(1).isSelected());
            assertEquals(page == 5 ? View.VISIBLE : View.GONE, main.findViewById(R.id.classify).getVisibility());
        }
    }

    /** The community is left and opened again: the classify button opens the fields on the screen shown only. */
    @Test
    public void classifyOpensTheFieldsOnlyOnTheScreenShown() throws Exception {
        // Two community screens are built in turn. The first is destroyed after its calls are
        // answered, so both have received their fields before the classify click.
        MainActivity[] screens = new MainActivity[2];
        for (int i = 0; i < 2; i++) {
            Const.SP.edit().putInt("community_page_id", 5).commit();
            ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                    new Intent().putExtra("menuId", 2)).setup();
            screens[i] = screen.get();
            AppTestSupport.waitForCallsAnswered();
            if (i == 0) {
                screen.pause().stop().destroy();
            }
        }
        click(screens[1], R.id.classify);
        List<Object> popups = new java.util.ArrayList<>();
        // Robolectric's window manager lists every attached view. Popup decor views are picked out
        // by class name, and their contexts are recorded.
        for (View view : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE))).getViews()) {
            if (view.getClass().getName().contains("PopupDecorView")) popups.add(view.getContext());
        }
        // The popup must belong to the live screen. The destroyed first screen must not have been
        // given one.
        assertTrue(popups.contains(screens[1]));
        assertFalse(popups.contains(screens[0]));
    }

    /** A field must be picked; my own question has no answer button; a second like is refused. */
    @Test
    public void askingAnsweringAndLikingFollowTheRules() throws Exception {
        AskActivity ask = AppTestSupport.launch(AskActivity.class, new Intent());
        // No tag positions are passed, so publishing shows the pick-a-field toast and the
        // questions array keeps its snapshot size.
        ask(ask, "没有选领域");
        assertEquals(ask.getString(R.string.please_select_field_text), ShadowToast.getTextOfLatestToast());
        assertEquals(saved.getAsJsonArray("questions").size(), count("questions"));

        // Question 504 is user "1"'s own, so its answer button is hidden.
        QuestionInfoActivity mine = AppTestSupport.launch(QuestionInfoActivity.class, new Intent().putExtra("qid", "504"));
        waitForText(mine, "墨尔本大学附近公寓贵吗？");
        assertEquals(View.GONE, mine.findViewById(R.id.answer_question).getVisibility());

        QuestionInfoActivity other = AppTestSupport.launch(QuestionInfoActivity.class, new Intent().putExtra("qid", "501"));
        RecyclerView replies = other.findViewById(R.id.question_answer_recyclerview);
        // Question 501 has two replies. The test waits until both are bound before reading row 1.
        AppTestSupport.waitFor(() -> replies.getAdapter().getItemCount() == 2);
        TextView liked = ARentTest.row(replies, 1).findViewById(R.id.dianzan);    // 601, liked by me already
        assertEquals("2", liked.getText().toString());
        // A click on a reply already liked leaves the like view unclickable and appends no like,
        // while the answer button stays visible for another user's question.
        liked.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(liked.isClickable());
        assertEquals(saved.getAsJsonArray("likes").size(), count("likes"));
        assertEquals(View.VISIBLE, other.findViewById(R.id.answer_question).getVisibility());
    }

    /** A visitor sees a question; liking it asks to log in. */
    @Test
    public void aVisitorIsSentToLoginToLike() throws Exception {
        // With the user logged out, the like click starts LoginActivity and appends no like.
        SPCacheUtil.logout();
        QuestionInfoActivity question = AppTestSupport.launch(QuestionInfoActivity.class, new Intent().putExtra("qid", "501"));
        RecyclerView replies = question.findViewById(R.id.question_answer_recyclerview);
        AppTestSupport.waitFor(() -> replies.getAdapter().getItemCount() == 2);
        ARentTest.row(replies, 0).findViewById(R.id.dianzan).performClick();
        // getNextStartedActivity also removes the intent from the queue, unlike the peek used in
        // the guides test.
        Intent next = Shadows.shadowOf(question).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(saved.getAsJsonArray("likes").size(), count("likes"));
    }

    // ---- 40 consultants and other users ----

    @Test
    public void consultantsTheirPageAndAskingOne() throws Exception {
        // show_type 2 lists three consultants before any field is picked.
        ConsultantListActivity consultants = AppTestSupport.launch(ConsultantListActivity.class, new Intent().putExtra("show_type", 2));
        RecyclerView list = consultants.findViewById(R.id.consultant_listView);
        AppTestSupport.waitFor(() -> ARentTest.rows(list).size() == 3);
        assertTrue(texts(consultants).contains("赵顾问"));
        de.greenrobot.event.EventBus.getDefault().post(new com.landaren.taltavia.im.event.ConsultantEvent("3"));    // the field popup's pick: 学校
        // The posted field event filters the list down to one consultant.
        AppTestSupport.waitFor(() -> ARentTest.rows(list).size() == 1);
        ARentTest.row(list, 0).performClick();
        ConsultantInfoActivity info = (ConsultantInfoActivity) AppTestSupport.follow(consultants);
        waitForText(info, "签证与院校申请");
        waitForText(info, "CAS、资金证明、护照和肺结核检测");
        // The consultant page shows a like count of 1, with the answer text and both field names
        // found among its texts.
        assertEquals("1", ((TextView) info.findViewById(R.id.consultant_dianzan_count)).getText().toString());
        assertTrue(texts(info).containsAll(java.util.Arrays.asList("签证", "学校")));

        click(info, R.id.ask_consultant);
        AskActivity ask = (AskActivity) AppTestSupport.follow(info);
        assertTrue(((TextView) ask.findViewById(R.id.toAskConsultant)).getText().toString().contains("赵顾问"));
        // Asking from the consultant page names him at the top and picks tag position 2. The
        // stored question then carries adv_id "202".
        ask(ask, "英国读研要几年？", 2);
        AppTestSupport.waitFor(ask::isFinishing);
        assertEquals("202", last("questions").get("adv_id").getAsString());
    }

    @Test
    public void anotherUsersAsksAndAnswers() throws Exception {
        // Another user's page shows both a question of theirs and one of their replies.
        UserInfoActivity user = AppTestSupport.launch(UserInfoActivity.class, new Intent().putExtra("user_id", "92"));
        waitForText(user, "吴同学");
        waitForText(user, "英国学生签证要准备哪些材料？");
        waitForText(user, "我租的是四周押金");
    }

    // ---- 41 search ----

    @Test
    public void searchQuestionsAndGuidesByKeyword() throws Exception {
        // The faq search fills five hot words from the server. Clicking the second one searches
        // for it, yields one result, and that row opens question 501.
        CommunitySearchActivity faq = AppTestSupport.launch(CommunitySearchActivity.class, new Intent().putExtra("search_type", "faq"));
        ViewGroup hotWords = faq.findViewById(R.id.ask_search_hot_gridView);
        AppTestSupport.waitFor(() -> hotWords.getChildCount() == 5);
        hotWords.getChildAt(1).performClick();    // 租房押金
        RecyclerView results = faq.findViewById(R.id.search_recyclerView);
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(results).contains("伦敦租房押金一般几周？"));
        assertEquals(1, results.getAdapter().getItemCount());
        ARentTest.row(results, 0).performClick();
        assertEquals("501", Shadows.shadowOf(faq).getNextStartedActivity().getStringExtra("qid"));

        CommunitySearchActivity guides = AppTestSupport.launch(CommunitySearchActivity.class, new Intent().putExtra("search_type", "strategy"));
        ((EditText) guides.findViewById(R.id.ask_search_edit)).setText("咖啡");
        RecyclerView found = guides.findViewById(R.id.search_recyclerView);
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(found).contains("墨尔本的咖啡文化"));
        ((EditText) guides.findViewById(R.id.ask_search_edit)).setText("没有这个词");
        AppTestSupport.waitFor(() -> guides.findViewById(R.id.no_result_rl).getVisibility() == View.VISIBLE);
    }

    // ---- 42 my Q&A ----

    @Test
    public void myQuestionsAndMyAnswers() throws Exception {
        // The first tab shows my questions and not my replies.
        MyAskAndAnswerActivity mine = AppTestSupport.launch(MyAskAndAnswerActivity.class, new Intent());
        waitForText(mine, "墨尔本大学附近公寓贵吗？");
        assertFalse(texts(mine).contains("Fallowfield 学生很多，交通方便"));
        android.support.design.widget.TabLayout tabs = mine.findViewById(R.id.my_qa_tablayout);
        // Selecting tab 1 loads my replies, shown with the titles of the questions they answer.
        tabs.getTabAt(1).select();
        waitForText(mine, "Fallowfield 学生很多，交通方便");
        assertTrue(texts(mine).contains("曼彻斯特哪个区适合留学生住？"));
    }
}
