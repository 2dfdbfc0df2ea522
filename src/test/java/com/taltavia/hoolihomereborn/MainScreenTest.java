/*
 * Robolectric tests that drive MainActivity against the shared StubServer from AppTestSupport.
 * Each test writes a city into Env, and sometimes a token, through mainController before the
 * activity is built, so its creation reads them. It then waits on views, toasts, dialogs or
 * started intents. Screens started by the activity are launched by hand from the recorded intent,
 * and their results are delivered back with receiveResult. The helpers at the end find a tab
 * fragment's view, scroll the home feed to gather its texts, and pick particular dialogs out of
 * everything shown.
 */
package com.taltavia.hoolihomereborn;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landaren.taltavia.AppTestSupport;
import com.landaren.taltavia.R;
import com.landaren.taltavia.server.StubServer;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.taltavia.hoolihomereborn.activity.common.AccountLoginActivity;
import com.taltavia.hoolihomereborn.activity.common.CitySelectActivity;
import com.taltavia.hoolihomereborn.activity.common.MainActivity;
import com.taltavia.hoolihomereborn.activity.common.WebActivity;
import com.taltavia.hoolihomereborn.fragment.home.HomeFragment;
import com.taltavia.hoolihomereborn.fragment.service.ServiceFragment;
import com.taltavia.hoolihomereborn.util.Env;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static com.landaren.taltavia.AppTestSupport.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Flow R: the main screen's four tabs, the city choice, the start-up checks and an expired session. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * One server instance shared by every test, so tests that change its data put the values back
     * in a finally block.
     */
    private static final StubServer SERVER = AppTestSupport.SERVER;

    @Before
    public void setUp() throws Exception {
        // Runs before each test. Tests that change server data still undo it themselves.
        AppTestSupport.reset();
    }

    @Test
    public void changingTheCityFromTheHomeTabReloadsTheFeed() throws Exception {
        MainActivity main = launchMain("203", "伦敦", "2", "英国");
        AppTestSupport.waitFor(() -> feedTexts(main).contains("热门公寓"));
        assertNull(main.findViewById(R.id.tv_seach));   // R's own row only: no A home controls

        main.findViewById(R.id.tv_city).performClick();
        // The city label starts CitySelectActivity for a result. Robolectric only records that
        // start, so the test launches the picker itself from the recorded intent.
        Intent pick = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        Activity cities = AppTestSupport.launch(CitySelectActivity.class, pick);
        waitForText(cities, "曼彻斯特");
        clickText(cities, "曼彻斯特");
        assertTrue(cities.isFinishing());
        // The result carries null data, yet Env.cityId is "204" afterwards. The chosen city
        // therefore reaches the main screen through Env, not through the intent.
        Shadows.shadowOf(main).receiveResult(pick, Activity.RESULT_OK, null);

        // A section title of the new city appearing, and the old one gone, shows the feed was
        // fetched again rather than kept.
        AppTestSupport.waitFor(() -> feedTexts(main).contains("曼城公寓"));
        assertFalse(feedTexts(main).contains("热门公寓"));
        assertEquals("曼彻斯特", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("204", Env.getEnv().cityId);
    }

    @Test
    public void homeTabShowsTheCitysSectionsAndFollowsTheirLinks() throws Exception {
        MainActivity main = launchMain("203", "伦敦", "2", "英国");
        // Waits on the whole window first, because feedTexts reads the adapter only once, with
        // whatever items it holds at that moment.
        waitForText(main, "找房");
        List<String> texts = feedTexts(main);
        // Covers quick-entry labels, section titles, a building name and a formatted weekly price,
        // all taken from the server's home data for city 203.
        for (String shown : new String[]{"找房", "地图", "客服", "热门公寓", "伦敦学生最爱", "Chapter Kings Cross",
                "£329/周", "精选推荐", "Scape Shoreditch"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        clickText(main, "Scape Shoreditch");
        Intent web = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The card's link is the server base plus the building path, passed to WebActivity in the
        // "URL" extra.
        assertEquals(SERVER.base() + "/building/1003", web.getStringExtra("URL"));
    }

    @Test
    public void homeTabShowsTheEmptyViewForACityWithoutSectionsAndTheServersMessageForAnUnknownCity() throws Exception {
        MainActivity empty = launchMain("301", "墨尔本", "3", "澳大利亚");
        RecyclerView feed = tab(empty, HomeFragment.class).findViewById(R.id.recycler_view);
        // A city without sections still gives the adapter one item, the empty view. Waiting for
        // its holder at position 0 means that item has been bound.
        AppTestSupport.waitFor(() -> feed.getAdapter().getItemCount() == 1
                && feed.findViewHolderForAdapterPosition(0) != null);
        assertFalse(feedTexts(empty).contains("热门公寓"));
        // No toast appears for a known city that is only empty. The unknown city below is the case
        // that shows the server's message.
        assertNull(ShadowToast.getTextOfLatestToast());

        MainActivity unknown = launchMain("999", "旧城市", "9", "旧国家");
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());
        // Even after the server's error the feed holds exactly one item.
        assertEquals(1, ((RecyclerView) tab(unknown, HomeFragment.class).findViewById(R.id.recycler_view))
                .getAdapter().getItemCount());
    }

    @Test
    public void leavingTheMainScreenWhileTheHomeFeedReloadsDoesNotCrash() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler host = Thread.currentThread().getUncaughtExceptionHandler();
        // The test thread's handler is replaced so uncaught exceptions are collected and asserted,
        // not lost. The finally block puts the original handler back.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e)); // on a device: the app dies
        try {
            ActivityController<MainActivity> controller = mainController("203", "伦敦", "2", "英国").setup();
            MainActivity main = controller.get();
            main.findViewById(R.id.tv_city).performClick();
            Intent pick = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
            // The log length taken here lets indexOf skip requests made before the city change.
            // Only a reload started by the result counts.
            int logged = AppTestSupport.serverLog().length();
            Shadows.shadowOf(main).receiveResult(pick, Activity.RESULT_OK, null);
            // The activity is destroyed before the reload's response comes back.
            controller.pause().stop().destroy();
            AppTestSupport.waitFor(() -> AppTestSupport.serverLog().indexOf("/reborn/home/index", logged) >= 0);
            // The sleep gives the response time to arrive. Idling the main looper then runs its
            // callback against the destroyed activity, which is where a crash would surface.
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(host);
        }
        // Comparing with an empty list makes a failure print the collected exceptions.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void searchTabShowsTheFilterOptionsOfTheCitysCountry() throws Exception {
        MainActivity main = launchMain("302", "悉尼", "3", "澳大利亚");
        assertEquals(View.GONE, main.findViewById(R.id.tv_start_find).getVisibility()); // no filters yet
        // Index 1 of the bottom tabs is search. The tests also use index 2 for service and 3 for
        // mine.
        selectTab(main, 1);
        waitForText(main, "A$200—不限");
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_start_find).getVisibility());
        List<String> texts = AppTestSupport.visibleTexts(main.getWindow().getDecorView());
        for (String shown : new String[]{"卧室", "卫生间", "单间", "2室+", "共用", "独立", "整租", "合租", "寄宿"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // An option missing from this country's filters stays hidden, so the rows follow the
        // loaded country (3) rather than a fixed set.
        assertFalse(texts.contains("3室+"));
    }

    @Test
    public void mineTabShowsTheServersProfileOrTheLoggedOutState() throws Exception {
        // No token is written in this half, and the mine tab shows the logged-out button.
        MainActivity out = launchMain("203", "伦敦", "2", "英国");
        selectTab(out, 3);
        assertEquals(View.VISIBLE, out.findViewById(R.id.btn_un_login).getVisibility());
        assertEquals(View.GONE, out.findViewById(R.id.ll_login).getVisibility());
        assertNull(AppTestSupport.findText(out.getWindow().getDecorView(), "退出登录")); // flow B's button
        out.findViewById(R.id.btn_un_login).performClick();
        assertEquals(AccountLoginActivity.class.getName(),
                Shadows.shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        // Reset between the halves so the logged-in launch starts from the same base as the first
        // one.
        AppTestSupport.reset();
        JsonObject user = SERVER.user("id", "1");
        String avatar = "/reborn/upload/files/user/head/mine-test.png";
        byte[] png = png(6, 4);
        // Serves a real 6×4 PNG at the avatar path, so the image load has bytes it can decode.
        SERVER.route(avatar, call -> png);
        user.addProperty("avatar", SERVER.base() + avatar);
        try {
            Env env = Env.getEnv();
            env.token = SERVER.login(user);
            // The nickname saved locally is deliberately different from the server's, so the wait
            // below proves the profile was fetched and applied.
            env.nickname = "旧昵称";
            env.userCode = "HL000001";
            env.updateEntries(new String[]{"token", "nickname", "userCode"});
            MainActivity in = launchMain("203", "伦敦", "2", "英国");
            selectTab(in, 3);
            assertEquals(View.VISIBLE, in.findViewById(R.id.ll_login).getVisibility());
            assertEquals(View.GONE, in.findViewById(R.id.btn_un_login).getVisibility());
            TextView nickname = in.findViewById(R.id.tv_nickname);
            AppTestSupport.waitFor(() -> "林同学".equals(nickname.getText().toString()));
            assertEquals("ID: HL000001", ((TextView) in.findViewById(R.id.tv_userId)).getText().toString());
            // The avatar url from the server profile is copied into Env.
            assertEquals(SERVER.base() + avatar, Env.getEnv().avatar);
            ImageView shown = in.findViewById(R.id.iv_avatar);
            // A drawable not created from the default avatar resource means the downloaded picture
            // replaced the placeholder.
            AppTestSupport.waitFor(() -> shown.getDrawable() != null
                    && Shadows.shadowOf(shown.getDrawable()).getCreatedFromResId() != R.drawable.ic_avatar_default);
        } finally {
            // Clears the avatar on the shared user record so later logins of user 1 do not fetch
            // this route.
            user.addProperty("avatar", "");
        }
    }

    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes a blank RGB image of the given size as PNG in memory.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    public void serviceTabShowsCategoriesAsTabsAndEachOnesQuestions() throws Exception {
        MainActivity main = launchMain("203", "伦敦", "2", "英国");
        selectTab(main, 2);
        // The first category's questions appear without any click. The refund question belongs to
        // the second category and is absent until it is chosen.
        waitForText(main, "申请提交后多久有回复？");
        List<String> texts = AppTestSupport.visibleTexts(main.getWindow().getDecorView());
        assertTrue(texts.contains("租房流程") && texts.contains("支付问题") && texts.contains("入住须知"));
        assertFalse(texts.contains("如何申请退款？"));

        clickText(main, "支付问题");
        waitForText(main, "如何申请退款？");
        RecyclerView list = tab(main, ServiceFragment.class).findViewById(R.id.recycler_view);
        // After switching category, the list holds exactly that category's three questions.
        assertEquals(3, list.getAdapter().getItemCount());
        clickText(main, "优惠券怎么使用？");
        Intent web = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SERVER.base() + "/qa/203", web.getStringExtra("URL"));
    }

    @Test
    public void startUpLoadsTheConfigAndOffersOrForcesAnUpdate() throws Exception {
        // A live reference into the server's data, so addProperty changes what the next launch
        // receives.
        JsonObject version = SERVER.data("r-main").getAsJsonObject("version");
        try {
            MainActivity current = launchMain("203", "伦敦", "2", "英国");
            AppTestSupport.waitFor(() -> "4000000000".equals(Env.getEnv().serviceMobile));
            assertEquals("+86", Env.getEnv().serviceMobilePrefix);
            assertEquals(SERVER.base() + "/agreement/service", Env.getEnv().serviceAgreement);
            assertEquals("http://127.0.0.1/download", Env.getEnv().downloadUrl);
            // The wait and the idle give a late update dialog time to appear before asserting
            // there is none.
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
            assertNull(updateDialog());
            assertFalse(current.isFinishing());

            // With versionCode raised to 99 the launch offers an update. Declining keeps the
            // activity and opens no store page.
            version.addProperty("versionCode", 99);
            MainActivity offered = launchMain("203", "伦敦", "2", "英国");
            AppTestSupport.waitFor(() -> updateDialog() != null);
            AlertDialog dialog = updateDialog();
            assertEquals("发现新版本，是否前往更新？", Shadows.shadowOf(dialog).getMessage().toString());
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            assertFalse(offered.isFinishing());
            assertNull(marketIntent(offered));

            // With versionCode still 99, a minVersionCode of 50 turns the offer into a forced
            // update. The activity finishes itself and opens the store page.
            version.addProperty("minVersionCode", 50);
            MainActivity forced = launchMain("203", "伦敦", "2", "英国");
            AppTestSupport.waitFor(forced::isFinishing);
            assertEquals("market://details?id=com.landaren.taltavia", marketIntent(forced).getDataString());
        } finally {
            // Both values are set back to 0 even when an assertion fails, so later launches in
            // other tests get no update offer.
            version.addProperty("versionCode", 0);
            version.addProperty("minVersionCode", 0);
        }
    }

    @Test
    public void anExpiredSessionAsksToLogInAgainAndLogsOut() throws Exception {
        Env env = Env.getEnv();
        // A token the server does not accept, together with a user id and nickname, so the mine
        // tab shows the logged-in state until a request is rejected.
        env.token = "expired-token";
        env.userId = "1";
        env.nickname = "林同学";
        env.updateEntries(new String[]{"token", "userId", "nickname"});
        MainActivity main = launchMain("203", "伦敦", "2", "英国");
        selectTab(main, 3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_login).getVisibility());

        // Opening the orders screen makes a request with the expired token, and the rejection
        // brings up the expiry dialog.
        main.findViewById(R.id.tv_orders).performClick();
        Activity orders = AppTestSupport.follow(main);
        AppTestSupport.waitFor(() -> expiredDialog() != null);
        Dialog dialog = expiredDialog();
        clickText(dialog.getWindow().getDecorView(), "确定");

        assertFalse(dialog.isShowing());
        // Confirming clears the token and starts the login screen from the orders activity, not
        // from main.
        assertNull(Env.getEnv().token);
        assertEquals(AccountLoginActivity.class.getName(),
                Shadows.shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        // Idles so the main screen's mine tab updates to the logged-out state.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_un_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_login).getVisibility());
    }

    private static Dialog expiredDialog() {
        // getShownDialogs also keeps dialogs closed earlier, so only dialogs still showing and
        // containing the expiry text count. Returns null otherwise, which suits waitFor polling.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && AppTestSupport.visibleTexts(shown.getWindow().getDecorView()).contains("登录已过期")) {
                return shown;
            }
        }
        return null;
    }

    // ---- the host's moves ----

    /** The store page the activity opened, if any (the start also asks for a permission). */
    private static Intent marketIntent(Activity activity) {
        // Drains the started intents in order and returns the first ACTION_VIEW one. Intents
        // before it are consumed, and null comes back once the list is empty.
        for (Intent next; (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) {
                return next;
            }
        }
        return null;
    }

    /** The shown dialog with a message (the update offer), not the loading one. */
    private static AlertDialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // isShowing skips update dialogs left over from earlier launches in the same test.
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && Shadows.shadowOf((AlertDialog) dialog).getMessage() != null) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private static MainActivity launchMain(String cityId, String cityName, String countryId, String countryName)
            throws Exception {
        // setup() runs the lifecycle up to resume.
        return mainController(cityId, cityName, countryId, countryName).setup().get();
    }

    private static ActivityController<MainActivity> mainController(String cityId, String cityName, String countryId,
            String countryName) throws Exception {
        Env env = Env.getEnv();
        // Writes the fields and persists them with updateEntries before building the activity, so
        // the activity's creation reads this city.
        env.guideVersion = 1;
        env.cityId = cityId;
        env.cityName = cityName;
        env.countryId = countryId;
        env.countryName = countryName;
        env.updateEntries(new String[]{"guideVersion", "cityId", "cityName", "countryId", "countryName"});
        // Returns the controller before any lifecycle call, so the crash test can run setup and
        // later pause, stop and destroy itself.
        return Robolectric.buildActivity(MainActivity.class, new Intent());
    }

    private static void selectTab(MainActivity main, int index) {
        QMUITabSegment tabs = main.findViewById(R.id.tab_home_bottom);
        tabs.selectTab(index);
        // Idling lets the tab switch and its fragment's views finish before the caller looks for
        // them.
        ShadowLooper.idleMainLooper();
    }

    /** The view of the tab showing that fragment. */
    private static View tab(MainActivity main, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of that type. The AssertionError names the type
        // when none is attached.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private static void waitForText(Activity activity, String text) throws Exception {
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(activity.getWindow().getDecorView()).contains(text));
    }

    /** The texts of every row of the home feed, scrolling through it. */
    private static List<String> feedTexts(MainActivity main) {
        RecyclerView feed = tab(main, HomeFragment.class).findViewById(R.id.recycler_view);
        List<String> texts = new ArrayList<>();
        // Scrolls to each position and idles so RecyclerView lays that row out, then adds the
        // texts of every attached row. Rows on screen at several positions add their texts more
        // than once, which is harmless for contains checks. For example, three items give three
        // snapshots.
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            feed.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            texts.addAll(AppTestSupport.visibleTexts(feed));
        }
        return texts;
    }
}
