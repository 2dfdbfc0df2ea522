/*
 * Robolectric tests for flow A's messages and pushes, run as user 1 against the shared stub
 * server's "a-message" data. Each test starts from a reset app with no open screens and empty
 * preferences. The message data is snapshotted before each test and restored after it, so tests
 * may freely change message states and owners. Screen tests launch activities and wait until their
 * lists fill. Push tests fire JPush broadcasts or call the push manager directly, then check which
 * notifications stay posted and which activity starts next.
 */
package com.landaren.taltavia.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.landaren.taltavia.AppTestSupport;
import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.confing.Const;
import com.landaren.taltavia.push.JPushManager;
import com.landaren.taltavia.server.StubServer;
import com.landaren.taltavia.ui.activity.AdWebViewActivity;
import com.landaren.taltavia.ui.activity.OrderDetailsActivity;
import com.landaren.taltavia.ui.activity.QuestionInfoActivity;
import com.landaren.taltavia.ui.activity.SingleMsgActivity;
import com.landaren.taltavia.ui.activity.SystemAndQAMsgActivity;
import com.landaren.taltavia.ui.fragment.MessageFragment;
import com.landaren.taltavia.util.ActivityCollector;
import com.landaren.taltavia.util.SPCacheUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Flow A's messages and push: the message centre, system and Q&A messages, the single-message screen, pushes. */
@RunWith(RobolectricTestRunner.class)
public class AMessageTest {

    private static final StubServer SERVER = AppTestSupport.SERVER;
    /**
     * Deep copy of the "a-message" data taken in setUp; tearDown restores it because tests mark
     * messages read and reassign owners in place.
     */
    private JsonObject saved;

    @Before
    public void setUp() throws Exception {
        // The order is reset, close every collected screen, then wipe preferences. This is so no
        // screen or cached login from an earlier test survives before the snapshot and the login
        // as user "1".
        AppTestSupport.reset();
        ActivityCollector.finishAll();
        Const.SP.edit().clear().commit();
        saved = SERVER.data("a-message").deepCopy();
        AAccountTest.loginAs("1");
    }

    @After
    public void tearDown() {
        AAccountTest.restore(SERVER.data("a-message"), saved);
    }

    /**
     * Scans the stub server's stored messages for the given id and returns its state string ("0"
     * while unread, "1" once read, as the tests check it), or null when no message has that id.
     */
    private static String state(String id) {
        for (JsonElement e : SERVER.data("a-message").getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("state").getAsString();
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        return AppTestSupport.visibleTexts(view);
    }

    private static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /**
     * Position 0 opens the system list and any other value opens the Q&A list. The helper waits
     * until the adapter holds exactly the expected number of rows, so callers name the count the
     * server should send user 1.
     */
    private static SystemAndQAMsgActivity messages(int position, int rows) throws Exception {
        SystemAndQAMsgActivity screen = AppTestSupport.launch(SystemAndQAMsgActivity.class, new Intent().putExtra("position", position));
        RecyclerView list = screen.findViewById(position == 0 ? R.id.system_msg_recyvler : R.id.qa_msg_recyvler);
        AppTestSupport.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == rows);
        return screen;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static ShadowApplication host() {
        return Shadows.shadowOf(app());
    }

    /** A JPush broadcast, delivered to the receivers declared for it. */
    private static void broadcast(String action, int notifyId, String extra) {
        Intent intent = new Intent(action).setPackage(app().getPackageName());
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, notifyId);
        if (extra != null) {
            intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        }
        app().sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    /** The SDK shows a notification, then tells the app it arrived. */
    private static void notificationArrives(int notifyId, int msgType) {
        // A blank notification is posted under the same id first. That gives the receiver a real
        // notification it can keep or cancel, as the SDK would have shown it before broadcasting.
        // The extra always names member "1".
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(notifyId, new Notification());
        broadcast(JPushInterface.ACTION_NOTIFICATION_RECEIVED, notifyId, "{\"member_id\":\"1\",\"msg_type\":" + msgType + "}");
    }

    private static boolean shown(int notifyId) {
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // True while the shadow notification manager still holds a notification under that id,
        // meaning the app did not cancel it.
        return Shadows.shadowOf(nm).getNotification(notifyId) != null;
    }

    // ---- 43 message centre, system and Q&A messages, the single-message screen ----

    @Test
    public void messageTabShowsUnreadAndOpensSystemMessages() throws Exception {
        // The loop keeps the last MessageFragment found among the main screen's fragments. The
        // view copy after it exists because the lambda needs an effectively final variable.
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent().putExtra("menuId", 6));
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                tab = f.getView();
            }
        }
        View view = tab;
        // The tab loads asynchronously, so the test waits for the latest system message's text
        // before checking the Q&A summary and the unread dot.
        AppTestSupport.waitFor(() -> texts(view).contains("公寓已确认房源，请在48小时内支付保证金"));
        assertTrue(texts(view).contains("您有1条新的问答消息"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.sys_hintImg).getVisibility());

        view.findViewById(R.id.sys_msg_rl).performClick();
        // peek leaves the intent queued so follow can still launch it. Position 0 means the system
        // list opens.
        Intent next = Shadows.shadowOf(main).peekNextStartedActivity();
        assertEquals(0, next.getIntExtra("position", -1));
        SystemAndQAMsgActivity list = (SystemAndQAMsgActivity) AppTestSupport.follow(main);
        AppTestSupport.waitFor(() -> texts(list).contains("订单已提交"));
    }

    @Test
    public void systemMessageTapMarksReadAndOpensOrderThenAllRead() throws Exception {
        // User 1 owns three system messages. Row 1 is the submitted-order message, which is still
        // unread, so its dot is visible.
        SystemAndQAMsgActivity screen = messages(0, 3);   // the other user's message is not listed
        assertTrue(texts(screen).contains("请支付保证金"));
        RecyclerView list = screen.findViewById(R.id.system_msg_recyvler);
        assertEquals("[订单已提交, 您的订单已提交，等待公寓确认]", texts(ARentTest.row(list, 1)).subList(0, 2).toString());

        View hint = ARentTest.row(list, 1).findViewById(R.id.sys_msg_info_hintImg);
        assertEquals(View.VISIBLE, hint.getVisibility());
        ARentTest.row(list, 1).performClick();
        // Tapping the row opens that message's order (301) and marks message 802 read on the
        // server, while 801 stays "0". The row's dot disappears only after the read state comes
        // back, hence the waits.
        Intent order = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("301", order.getStringExtra("order_id"));
        AppTestSupport.waitFor(() -> "1".equals(state("802")));
        assertEquals("0", state("801"));
        AppTestSupport.waitFor(() -> ARentTest.row(list, 1).findViewById(R.id.sys_msg_info_hintImg).getVisibility() != View.VISIBLE);

        // The right-hand title item marks user 1's messages read. Message 804 stays "0", so not
        // every stored message is touched.
        screen.findViewById(R.id.rightItem).performClick();   // 全部已读
        AppTestSupport.waitFor(() -> "1".equals(state("801")));
        assertEquals("0", state("804"));
    }

    @Test
    public void qaMessageTapMarksReadAndOpensQuestion() throws Exception {
        SystemAndQAMsgActivity screen = messages(1, 2);
        assertTrue(texts(screen).contains("墨尔本大学附近公寓贵吗？"));
        assertTrue(texts(screen).contains("孙顾问"));
        RecyclerView list = screen.findViewById(R.id.qa_msg_recyvler);

        ARentTest.row(list, 0).performClick();
        Intent question = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(QuestionInfoActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("504", question.getStringExtra("qid"));
        AppTestSupport.waitFor(() -> "1".equals(state("811")));
        assertEquals("0", state("813"));
    }

    @Test
    public void emptySystemMessageList() throws Exception {
        // Giving every message to user 91 leaves user 1 with none, so the system list must show
        // its empty-state text.
        for (JsonElement e : SERVER.data("a-message").getAsJsonArray("messages")) {
            e.getAsJsonObject().addProperty("user_id", "91");
        }
        SystemAndQAMsgActivity sys = AppTestSupport.launch(SystemAndQAMsgActivity.class, new Intent().putExtra("position", 0));
        AppTestSupport.waitFor(() -> texts(sys).contains("暂无系统消息"));
    }

    @Test
    public void singleMessageFormLocksAndUnlocks() {
        // The screen opens editable, with the right item reading 完成. Each tap toggles between
        // locked fields (the name loses focusability, the item reads 编辑) and editable ones.
        SingleMsgActivity screen = AppTestSupport.launch(SingleMsgActivity.class, new Intent());
        assertTrue(texts(screen).contains("成单信息"));
        EditText name = screen.findViewById(R.id.name_edit);
        View right = screen.findViewById(R.id.rightItem);
        assertTrue(texts(right).contains("完成"));

        right.performClick();
        assertFalse(name.isFocusable());
        assertTrue(texts(right).contains("编辑"));
        right.performClick();
        assertTrue(name.isFocusable());
        assertTrue(texts(right).contains("完成"));
    }

    // ---- 44 pushes ----

    @Test
    public void pushReceiptKeepsLatestPerTypeWhenLoggedInAndClearsWhenLoggedOut() {
        // Types 1 and 2 keep only their newest notification: 11 is cancelled when 12 of the same
        // type arrives. Type 99 keeps both 14 and 15.
        notificationArrives(11, 1);
        notificationArrives(12, 1);
        notificationArrives(13, 2);
        notificationArrives(14, 99);
        notificationArrives(15, 99);
        assertFalse(shown(11));
        assertTrue(shown(12) && shown(13) && shown(14) && shown(15));

        // Once logged out, even a lone type-1 notification is cancelled on arrival.
        SPCacheUtil.logout();
        notificationArrives(16, 1);
        assertFalse(shown(16));
    }

    @Test
    public void openedPushFollowsJumpUrlWhenRunningElseLaunches() {
        String extra = "{\"pushExtend\":{\"jumpUrl\":\"taltavia://jump?model=1&url=http%3A%2F%2Fexample.com%2Fa\"}}";
        broadcast(JPushInterface.ACTION_NOTIFICATION_OPENED, 21, extra);
        Intent web = host().getNextStartedActivity();
        assertEquals(AdWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://example.com/a", web.getStringExtra("web_url"));

        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        // An empty process list makes the app look not running. The same opened push then only
        // starts the package's launch activity instead of following the jump URL.
        Shadows.shadowOf(am).setProcesses(Collections.<ActivityManager.RunningAppProcessInfo>emptyList());
        broadcast(JPushInterface.ACTION_NOTIFICATION_OPENED, 22, extra);
        Intent launch = host().getNextStartedActivity();
        assertEquals(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()).getComponent(), launch.getComponent());
    }

    @Test
    public void olderMsgTypeRoutesOpenOrderQuestionAndPage() {
        // msg_type 2 with the app's main screen not running starts MainActivity and keeps the
        // push. Launching MainActivity with that intent opens question 504 and clears the stored
        // push extra from preferences.
        JPushManager push = JPushManager.getsInstance(app());
        // MainActivity not running: the push is kept and the main screen opens it.
        push.onNotificationOpen(extras("{\"msg_type\":2,\"msg_id\":\"504\"}"));
        Intent main = host().getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        AppTestSupport.launch(MainActivity.class, main);
        Intent question = host().getNextStartedActivity();
        // The first started intent may be a permission request with no component, so one more is
        // taken from the queue.
        if (question.getComponent() == null) {    // the main screen's permission request comes first
            question = host().getNextStartedActivity();
        }
        assertEquals(QuestionInfoActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("504", question.getStringExtra("qid"));
        assertNull(Const.SP.getString(Const.PUSH_NOTIFICATION_EXTRA_DATA, null));

        // With the main screen now running, msg_type 1 opens the order directly and msg_type 99
        // opens its open_page in the web screen.
        push.onNotificationOpen(extras("{\"msg_type\":1,\"msg_id\":\"301\"}"));
        Intent order = host().getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("301", order.getStringExtra("order_id"));

        push.onNotificationOpen(extras("{\"msg_type\":99,\"open_page\":\"http://example.com/p\"}"));
        Intent page = host().getNextStartedActivity();
        assertEquals(AdWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://example.com/p", page.getStringExtra("web_url"));
    }

    /**
     * Wraps the raw extra JSON under JPush's extra key, as onNotificationOpen reads it.
     */
    private static Bundle extras(String extra) {
        Bundle data = new Bundle();
        data.putString(JPushInterface.EXTRA_EXTRA, extra);
        return data;
    }
}
