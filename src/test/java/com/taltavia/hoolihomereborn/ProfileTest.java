/*
 * Drives the profile area of the app through Robolectric against the shared StubServer: profile
 * editing with avatar upload, the settings screen, the about screen, the message centre and
 * notification-opened pushes. Each test starts from AppTestSupport.reset() with storage, camera
 * and phone permissions granted. Tests that need a signed-in user call logIn first, which writes
 * the server's token and user fields into Env, the state the screens read. Helpers at the bottom
 * answer the picker and crop screens, send push broadcasts and collect the activities they start,
 * and dig WebView URLs and RecyclerView rows out of view trees.
 */
package com.taltavia.hoolihomereborn;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.landaren.taltavia.AppTestSupport;
import com.landaren.taltavia.R;
import com.landaren.taltavia.server.RProfileRoutes;
import com.landaren.taltavia.server.StubServer;
import com.taltavia.hoolihomereborn.activity.common.MainActivity;
import com.taltavia.hoolihomereborn.activity.common.SplashActivity;
import com.taltavia.hoolihomereborn.activity.common.WebActivity;
import com.taltavia.hoolihomereborn.activity.mine.AboutActivity;
import com.taltavia.hoolihomereborn.activity.mine.EditUserInfoActivity;
import com.taltavia.hoolihomereborn.activity.mine.SettingActivity;
import com.taltavia.hoolihomereborn.activity.service.MessageListActivity;
import com.taltavia.hoolihomereborn.activity.service.MsgActivity;
import com.taltavia.hoolihomereborn.util.Env;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static com.landaren.taltavia.AppTestSupport.clickText;
import static com.landaren.taltavia.AppTestSupport.text;
import static com.landaren.taltavia.AppTestSupport.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Flow R: profile, settings, about, messages and push, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Shared server from AppTestSupport; its users, uploads and sessions carry over between the
     * steps of a test and are read back to check what the screens sent.
     */
    private static final StubServer SERVER = AppTestSupport.SERVER;
    /**
     * Id of the server user every profile test signs in as and reads back through
     * SERVER.user("id", USER).
     */
    private static final String USER = "95";

    /**
     * Runs before each test: resets shared app and server state, then grants the four permissions
     * so screens that check them go on without a system prompt.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        shadowOf((Application) RuntimeEnvironment.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
    }

    // ---- job 26 ----

    @Test
    public void editProfileUploadsAvatarAndSavesNameSexBirthday() throws Exception {
        // The edit screen reads the current user from Env, so the login must be in place before
        // launch.
        logIn();
        EditUserInfoActivity edit = AppTestSupport.launch(EditUserInfoActivity.class, new Intent());
        click(edit, R.id.fl_change_avatar);
        // Returns the exact bytes written as the crop result, compared later against what the
        // server stores.
        byte[] cropped = pickAndCrop(edit);
        type(edit, R.id.et_nickname, "郑小明");
        click(edit, R.id.ll_user_info_ll);
        // The sex chooser is a dialog, so the tap goes to the latest dialog's decor view rather
        // than the activity.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
        click(edit, R.id.ll_birthday);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(1998, 4, 20);
        picker.findViewById(R.id.tv_sure).performClick();
        assertEquals("1998-05-20", text(edit, R.id.tv_birthday));

        // The save action is a text in the top bar, not a view with its own id.
        clickText(edit.findViewById(R.id.top_bar), "保存");
        // Saving goes through the network, so the test waits for the screen to finish before
        // checking toast and server.
        AppTestSupport.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = SERVER.user("id", USER);
        assertEquals("郑小明", user.get("nickname").getAsString());
        // Choosing the second sex option is stored on the server as "2".
        assertEquals("2", user.get("sex").getAsString());
        assertEquals("1998-05-20", user.get("birthday").getAsString());
        String avatar = user.get("avatar").getAsString();
        // After saving, the server's avatar URL and the one kept in Env are the same string.
        assertEquals(avatar, Env.getEnv().avatar);
        List<JsonObject> heads = RProfileRoutes.uploads(SERVER, USER, "user/head");
        // Upload records hold a relative url; the newest record under "user/head", prefixed with
        // the server base, must be the saved avatar.
        assertEquals(SERVER.base() + heads.get(heads.size() - 1).get("url").getAsString(), avatar);
        // Fetching the avatar must give back the crop output byte for byte.
        assertArrayEquals(cropped, AppTestSupport.fetch(avatar));

        // A fresh screen shows the saved values, so they reached Env and not just the old screen's
        // fields.
        EditUserInfoActivity again = AppTestSupport.launch(EditUserInfoActivity.class, new Intent());
        assertEquals("郑小明", text(again, R.id.et_nickname));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("1998-05-20", text(again, R.id.tv_birthday));
    }

    @Test
    public void profileIsNotSavedWithABadNameOrAnExpiredLogin() throws Exception {
        String token = logIn();
        // Nickname read before any edit, so the final check can show nothing was saved.
        String before = SERVER.user("id", USER).get("nickname").getAsString();
        EditUserInfoActivity edit = AppTestSupport.launch(EditUserInfoActivity.class, new Intent());
        // A space and "!" fail the screen's nickname rule.
        type(edit, R.id.et_nickname, "郑 !");
        clickText(edit.findViewById(R.id.top_bar), "保存");
        // the screen's own check answers at once, before any network call could
        assertEquals("昵称由2-20位字母、数字、汉字组成", ShadowToast.getTextOfLatestToast());
        // A rejected name keeps the screen open.
        assertFalse(edit.isFinishing());

        // Ends the session on the server while Env still holds the token, so the next save is sent
        // with an expired login.
        SERVER.logout(token);
        type(edit, R.id.et_nickname, "郑大明");
        clickText(edit.findViewById(R.id.top_bar), "保存");
        // The expired-login reply arrives asynchronously as a dialog; the wait ends once a showing
        // dialog contains that text.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppTestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录已过期"));
        assertFalse(edit.isFinishing());
        // The server nickname is unchanged, so neither failed save wrote anything.
        assertEquals(before, SERVER.user("id", USER).get("nickname").getAsString());
    }

    // ---- job 28 ----

    @Test
    public void settingsClearCacheRateAboutAndLogout() throws Exception {
        String token = logIn();
        Application app = RuntimeEnvironment.application;
        // A file in a subfolder of the cache dir checks that the size and clearing reach nested
        // files.
        File cached = new File(app.getCacheDir(), "pictures/cached.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity settings = AppTestSupport.launch(SettingActivity.class, new Intent());
        // 2048 bytes / 1024 = 2, shown with two decimals as "2.00KB".
        assertEquals("2.00KB", text(settings, R.id.tv_size));
        click(settings, R.id.ll_clear);
        assertEquals(View.GONE, settings.findViewById(R.id.tv_size).getVisibility());
        assertFalse(cached.exists());

        click(settings, R.id.tv_rate);
        // With nothing able to handle the market URI, the rate tap shows a toast instead of
        // starting an activity.
        assertEquals("无法打开应用市场", ShadowToast.getTextOfLatestToast());
        Uri store = Uri.parse("market://details?id=com.landaren.taltavia");
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new ActivityInfo();
        market.activityInfo.packageName = "com.example.store";
        market.activityInfo.name = "com.example.store.Details";
        // Registers an activity for ACTION_VIEW on the market URI so the second rate tap resolves
        // and starts it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, store), market);
        click(settings, R.id.tv_rate);
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getData());

        click(settings, R.id.ll_about);
        // follow launches the activity the settings screen just started.
        assertTrue(AppTestSupport.follow(settings) instanceof AboutActivity);

        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_login_out).getVisibility());
        click(settings, R.id.tv_login_out);
        assertTrue(settings.isFinishing());
        // Logging out clears token and userId in Env at once.
        assertNull(Env.getEnv().token);
        assertNull(Env.getEnv().userId);
        // The server session goes away only later, so the test waits for the token to stop
        // resolving to a user.
        AppTestSupport.waitFor(() -> SERVER.userByToken(token) == null);
    }

    // ---- job 29 ----

    @Test
    public void aboutShowsServicePhoneWebSiteAndAgreement() throws Exception {
        // as MainActivity keeps the config it loads
        JsonObject config = SERVER.data("r-main").getAsJsonObject("config");
        // Copies the server's main config into Env and persists it with updateEntries, the values
        // the about screen reads.
        Env env = Env.getEnv();
        env.serviceMobile = config.get("telCn").getAsString();
        env.serviceMobilePrefix = config.get("telCnPrefix").getAsString();
        env.serviceAgreement = config.get("serviceAgreement").getAsString();
        env.updateEntries(new String[]{"serviceMobile", "serviceMobilePrefix", "serviceAgreement"});

        AboutActivity about = AppTestSupport.launch(AboutActivity.class, new Intent());
        // Prefix and number are joined with a space for display but with no space in the dial URI.
        assertEquals("+86 4000000000", text(about, R.id.tv_service));
        assertEquals("www.estate-portal.example", text(about, R.id.tv_website));
        click(about, R.id.ll_service);
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+864000000000"), dial.getData());
        click(about, R.id.ll_website);
        assertEquals(Uri.parse("http://www.estate-portal.example"), shadowOf(about).getNextStartedActivity().getData());
        click(about, R.id.tv_service_agreement);
        Activity agreement = AppTestSupport.follow(about);
        assertTrue(agreement instanceof WebActivity);
        assertEquals(config.get("serviceAgreement").getAsString(), loadedUrl(agreement));
        // The agreement URL must serve the page, not just be loaded by the WebView.
        assertTrue(new String(AppTestSupport.fetch(loadedUrl(agreement)), StandardCharsets.UTF_8).contains("<h1>服务协议</h1>"));
    }

    // ---- job 31 ----

    @Test
    public void messagesListNewestFirstAndATapFollowsItsLink() throws Exception {
        MessageListActivity centre = AppTestSupport.launch(MessageListActivity.class, new Intent());
        // The message centre loads asynchronously; the wait ends once the system row shows the
        // newest message text.
        AppTestSupport.waitFor(() -> "新版本功能介绍".equals(text(centre, R.id.tv_message)));
        click(centre, R.id.rl_sys);
        MsgActivity list = (MsgActivity) AppTestSupport.follow(centre);
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // The list fills from the server, so the wait lasts until the adapter reports ten items.
        AppTestSupport.waitFor(() -> recycler.getAdapter().getItemCount() == 10);
        List<String> titles = new ArrayList<>();
        // Each row's visible texts are appended in order, so titles.get(n) is row n's title only
        // while each row shows one text.
        for (View row : rows(recycler)) {
            titles.addAll(AppTestSupport.visibleTexts(row));
        }
        // Newest first: the first and last indices hold the newest and oldest of the ten.
        assertEquals("新版本功能介绍", titles.get(0));
        assertEquals("墨尔本公寓推荐", titles.get(1));
        assertEquals("关于服务时间调整的通知", titles.get(9));
        // Tapping the second row must open that message's linked page in WebActivity.
        rows(recycler).get(1).performClick();
        Activity page = AppTestSupport.follow(list);
        assertTrue(page instanceof WebActivity);
        assertEquals(SERVER.base() + "/news/12.html", loadedUrl(page));
        assertTrue(new String(AppTestSupport.fetch(loadedUrl(page)), StandardCharsets.UTF_8).contains("墨尔本公寓推荐，详情请查看。"));
    }

    // ---- job 32 ----

    @Test
    public void pushOpenedOpensItsSchemeOrTheAppWhenNotRunning() throws Exception {
        Application app = RuntimeEnvironment.application;
        String link = "http://www.estate-portal.example/news/13.html";
        // The push extra is JSON whose data.scheme carries the link to open.
        List<Intent> opened = openNotification("{\"data\":{\"scheme\":\"" + link + "\"}}");
        assertEquals(1, opened.size());
        assertEquals(WebActivity.class.getName(), opened.get(0).getComponent().getClassName());
        // Launching WebActivity with the intent the push produced must load that same link.
        assertEquals(link, loadedUrl(AppTestSupport.launch(WebActivity.class, opened.get(0))));

        // An empty process list makes the app look not running, so the receiver opens
        // SplashActivity instead of the link.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.<ActivityManager.RunningAppProcessInfo>emptyList());
        opened = openNotification("{\"data\":{\"scheme\":\"" + link + "\"}}");
        assertEquals(1, opened.size());
        assertEquals(SplashActivity.class.getName(), opened.get(0).getComponent().getClassName());

        // generation A's receiver hears it too and opens its own main screen
        List<String> screens = new ArrayList<>();
        // With no extra the broadcast carries no link; every started screen is collected since
        // more than one receiver may answer.
        for (Intent intent : openNotification(null)) {
            screens.add(intent.getComponent().getClassName());
        }
        assertTrue(screens.toString(), screens.contains(MainActivity.class.getName()));
    }

    // ---- helpers ----

    /** Logs the profile user in as the Mine tab keeps it: token and user fields in Env. */
    private static String logIn() throws Exception {
        // Signs the user in on the server, then mirrors their profile fields into Env.
        JsonObject user = SERVER.user("id", USER);
        Env env = Env.getEnv();
        env.token = SERVER.login(user);
        env.userId = USER;
        env.nickname = user.get("nickname").getAsString();
        env.sex = user.get("sex").getAsString();
        env.birthday = user.get("birthday").getAsString();
        env.avatar = user.get("avatar").getAsString();
        // updateEntries persists exactly the named fields, so each Env field set above must appear
        // in this list.
        env.updateEntries(new String[]{"token", "userId", "nickname", "sex", "birthday", "avatar"});
        // Returned so a test can end the session with SERVER.logout.
        return env.token;
    }

    /**
     * Answers the chooser with a gallery picture, then answers the crop screen as it would (uCrop's
     * native library does not load on a desktop JVM): the crop is written to the output it was given.
     */
    private static byte[] pickAndCrop(Activity screen) throws Exception {
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppTestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("选取照片"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选取照片");
        // Choosing the gallery option must start a GET_CONTENT picker for result.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picked = new File(screen.getFilesDir(), "face.png");
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        // One random pixel at (3,4) makes each run's image, and so the upload, differ from any
        // earlier one.
        image.setRGB(3, 4, (int) (Math.random() * 0xffffff));
        ImageIO.write(image, "png", picked);
        // Returning the picked file's URI makes the screen start the crop step next.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(Uri.fromFile(picked), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The 4x4 crop from (2,2) covers x 2..5 and y 2..5, so it keeps the random pixel at (3,4).
        ImageIO.write(image.getSubimage(2, 2, 4, 4), "png", new File(output.getPath()));
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        // Runs the screen's handling of the crop result before the bytes are returned.
        ShadowLooper.idleMainLooper();
        return Files.readAllBytes(new File(output.getPath()).toPath());
    }

    /** The push host's notification-opened broadcast to the app's receivers; the screens it started. */
    private static List<Intent> openNotification(String extra) {
        // The category and setPackage limit delivery to this app's own receivers; title and alert
        // extras are always set.
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.landaren.taltavia")
                .setPackage(RuntimeEnvironment.application.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "新消息")
                .putExtra("cn.jpush.android.ALERT", "新版本功能介绍");
        // A null extra sends the broadcast without the JSON payload.
        if (extra != null) {
            intent.putExtra("cn.jpush.android.EXTRA", extra);
        }
        RuntimeEnvironment.application.sendBroadcast(intent);
        // Receivers run on the main looper, so it is idled before their started activities are
        // read.
        ShadowLooper.idleMainLooper();
        List<Intent> started = new ArrayList<>();
        // Drains the application's queue of started activities until it returns null, so none are
        // left for a later call.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.application).getNextStartedActivity()) != null; ) {
            started.add(next);
        }
        return started;
    }

    /**
     * Returns the last URL loaded into the first WebView found in the activity's window.
     */
    private static String loadedUrl(Activity web) {
        return shadowOf(findWebView(web.getWindow().getDecorView())).getLastLoadedUrl();
    }

    /**
     * Depth-first search in child order; returns the first WebView met, or null if the tree has
     * none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Measures and lays out the list at 1080x20000 so there is room for the ten rows to exist as
     * children before they are read.
     */
    private static List<View> rows(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(recycler.getChildAt(i));
        }
        return rows;
    }

    /**
     * Sets the text, then idles the main looper so work posted in response to the change has run
     * before the next step.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }
}
