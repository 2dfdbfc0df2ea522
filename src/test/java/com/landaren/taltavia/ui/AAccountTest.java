/*
 * Drives the account screens through Robolectric against a local server whose users and records
 * live in JSON objects, then checks both what the screens show and what that server stored. Each
 * test launches a screen, types into fields, clicks, and waits for toasts or started activities,
 * since server answers arrive asynchronously. The static helpers chain screens together:
 * started-activity and for-result intents are popped from the caller's shadow, so each intent is
 * consumed once, and the callee's result is fed back by hand. Tests share one server and its data,
 * so setUp returns user 96 to its first-seen state before every test, and loginAs writes a fresh
 * token to the local account cache.
 */
package com.landaren.taltavia.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.landaren.taltavia.AppTestSupport;
import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.CollectCommunityBean;
import com.landaren.taltavia.bean.CollectHouseBean;
import com.landaren.taltavia.bean.CustomerAccount;
import com.landaren.taltavia.bean.SortCityBean;
import com.landaren.taltavia.confing.Const;
import com.landaren.taltavia.server.ACollectRoutes;
import com.landaren.taltavia.server.StubServer;
import com.landaren.taltavia.ui.activity.AboutActivity;
import com.landaren.taltavia.ui.activity.AdWebViewActivity;
import com.landaren.taltavia.ui.activity.AdviceFeedbackActivity;
import com.landaren.taltavia.ui.activity.CollectActivity;
import com.landaren.taltavia.ui.activity.CommunityWebViewActivity;
import com.landaren.taltavia.ui.activity.CreateAccountActivity;
import com.landaren.taltavia.ui.activity.ForgetPwdActivity;
import com.landaren.taltavia.ui.activity.LoginActivity;
import com.landaren.taltavia.ui.activity.LoginSMSActivity;
import com.landaren.taltavia.ui.activity.PersonInfoActivity;
import com.landaren.taltavia.ui.activity.RegisterActivity;
import com.landaren.taltavia.ui.activity.SearchCityActivity;
import com.landaren.taltavia.ui.activity.SettingActivity;
import com.landaren.taltavia.ui.activity.UpdateInfoActivity;
import com.landaren.taltavia.ui.activity.account.AccountSecurityActivity;
import com.landaren.taltavia.ui.activity.account.BindEmailActivity;
import com.landaren.taltavia.ui.activity.account.UpdateBindPhoneActivity;
import com.landaren.taltavia.ui.activity.account.UpdateEmailActivity;
import com.landaren.taltavia.ui.activity.account.UpdatePwdActivity;
import com.landaren.taltavia.util.SPCacheUtil;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.landaren.taltavia.AppTestSupport.waitForToast;
import static com.landaren.taltavia.AppTestSupport.codeSentTo;
import static com.landaren.taltavia.AppTestSupport.text;
import static com.landaren.taltavia.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Flow A's accounts: log in, register, passwords, account security, profile, settings, feedback, favourites, web pages. */
@RunWith(RobolectricTestRunner.class)
public class AAccountTest {

    /**
     * One server shared by every test in this class, so data a test changes stays changed unless
     * it is restored.
     */
    private static final StubServer SERVER = AppTestSupport.SERVER;
    /** User 96 as users.json has it: the tests that change it start from this. */
    private static JsonObject user96;

    /**
     * Runs before each test so no test sees another's toasts, cached account, logs or edits to
     * user 96.
     */
    @Before
    public void setUp() throws Exception {
        // Resets the shared support state; the cached preferences are wiped next, so every test
        // starts logged out.
        AppTestSupport.reset();
        Const.SP.edit().clear().commit();
        // Cleared so that logged() only finds lines written during the current test.
        ShadowLog.clear();
        // The server's own object for user 96; it is edited in place rather than replaced, so any
        // reference the server holds to it keeps pointing at the restored data.
        JsonObject me = SERVER.user("id", "96");
        // Locks the users collection while the snapshot is taken or restored, keeping other users
        // of that list from seeing a half-rebuilt user.
        synchronized (SERVER.users()) {
            // The snapshot is taken only once per run, the first time setUp sees the user, so
            // later tests restore the original data and not an edited copy.
            if (user96 == null) {
                user96 = me.deepCopy();
            }
            // Iterates over a copy of the key set because removing keys while iterating the live
            // set would fail; after this loop the object is empty, so fields a test added are gone
            // too.
            for (String key : new ArrayList<>(me.keySet())) me.remove(key);
            // Deep copies each value so later edits to the live user cannot reach into the
            // snapshot.
            user96.entrySet().forEach(e -> me.add(e.getKey(), e.getValue().deepCopy()));
        }
    }

    /** Signs the user in as the login screens leave it: the account with a new token. */
    /** Puts back what a test changed in the server stand-in's data. */
    static void restore(JsonObject data, JsonObject copy) {
        // Only keys present in the copy are written back, and its values are added as they are,
        // not copied; keys the test added are left in place.
        synchronized (data) {
            for (Map.Entry<String, JsonElement> e : copy.entrySet()) {
                data.add(e.getKey(), e.getValue());
            }
        }
    }

    /**
     * Returns the server's user object; tests read its "token" field to check later that the token
     * was revoked.
     */
    static JsonObject loginAs(String id) {
        JsonObject user = SERVER.user("id", id);
        CustomerAccount account = new CustomerAccount();
        account.setId(id);
        // The token comes from the server's own login, so requests the app makes with it are tied
        // to this user.
        account.setToken(SERVER.login(user));
        account.setMobile(user.get("mobile").getAsString());
        account.setUser_name(user.get("nickname").getAsString());
        // Users without an email get an empty string rather than a missing field.
        account.setEmail(user.has("email") ? user.get("email").getAsString() : "");
        // Writing the account to the cache is what makes the app screens treat the user as logged
        // in.
        SPCacheUtil.setAccount(account);
        return user;
    }

    /**
     * Gathers the texts visible anywhere in the activity's window, for containment checks.
     */
    static List<String> texts(Activity activity) {
        return AppTestSupport.visibleTexts(activity.getWindow().getDecorView());
    }

    /** The activity started by this one once it has asked for it (after a server answer). */
    static Activity next(Activity from) throws Exception {
        // Polls until the activity has started another one, since that happens only after a server
        // answer.
        AppTestSupport.waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return AppTestSupport.follow(from);
    }

    /**
     * Same wait as next(), but returns the intent without launching it; reading it removes it from
     * the started list, so a second call waits for the next start.
     */
    static Intent nextIntent(Activity from) throws Exception {
        AppTestSupport.waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    /** Starts the screen the caller opened for a result, lets the test act on it, and hands its result back. */
    static <T extends Activity> T forResult(Activity caller, Class<T> type) {
        // Peeks so the for-result entry stays queued; giveResult pops it later to match the result
        // with its request.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(caller).peekNextStartedActivityForResult();
        // Fails at once if the caller opened a different screen than the test expects.
        assertEquals(type.getName(), asked.intent.getComponent().getClassName());
        Shadows.shadowOf(caller).getNextStartedActivity(); // the started list holds it too: a later nextIntent must not find it
        // Launches the requested screen with the exact intent the caller built, so extras such as
        // a field to edit reach it.
        return AppTestSupport.launch(type, asked.intent);
    }

    /**
     * Must follow forResult for the same caller, since it pops the for-result entry forResult left
     * queued.
     */
    static void giveResult(Activity caller, Activity callee) {
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(caller).getNextStartedActivityForResult();
        ShadowActivity done = Shadows.shadowOf(callee);
        // Hands over whatever code and data the callee set before finishing; a callee that set
        // none gives back its default result.
        Shadows.shadowOf(caller).receiveResult(asked.intent, done.getResultCode(), done.getResultIntent());
        // Runs the main looper so the caller's onActivityResult work takes effect before the test
        // checks the screen.
        ShadowLooper.idleMainLooper();
    }

    /** Picks a country in the country-code list opened by the caller. */
    static void pickCountry(Activity caller, String name) throws Exception {
        // The country list must be the screen the caller just opened for a result, or forResult
        // fails.
        SearchCityActivity search = forResult(caller, SearchCityActivity.class);
        ListView list = search.findViewById(R.id.cityListView);
        // The list is filled asynchronously, so the scan waits until at least one row exists.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Linear search by display name; the first exact match wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((SortCityBean.DataBean.ListBean) list.getAdapter().getItem(i)).getName())) {
                Shadows.shadowOf(list).performItemClick(i);
                // A pick must close the list at once, before its result is returned to the caller.
                assertTrue(search.isFinishing());
                giveResult(caller, search);
                return;
            }
        }
        // Reached only when no row carries that name.
        throw new AssertionError("no country " + name);
    }

    /**
     * Presses the confirm button of the latest dialog; it assumes that dialog uses the simple
     * dialog layout.
     */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_simple_enter).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Toggles the switch inside a form-row view, then runs queued main-thread work so the toggle's
     * effects appear.
     */
    static void flip(Activity activity, int formView) {
        activity.findViewById(formView).findViewById(R.id.formview_switch).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads that switch's checked state without changing it.
     */
    static boolean switchOn(Activity activity, int formView) {
        return ((CompoundButton) activity.findViewById(formView).findViewById(R.id.formview_switch)).isChecked();
    }

    /**
     * True when any line logged under the tag contains the text; since setUp clears the log, only
     * this test's lines count.
     */
    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    /**
     * Decodes the fetched bytes as UTF-8 so page text can be matched.
     */
    static String fetch(String url) throws Exception {
        return new String(AppTestSupport.fetch(url), StandardCharsets.UTF_8);
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The caller name in the intent makes a successful login finish with a result instead of
     * opening another screen.
     */
    @Test
    public void logInWithPhoneAndPasswordReturnsTheUserToTheCaller() throws Exception {
        // Checks the hints before typing so they are read from empty fields.
        LoginActivity login = AppTestSupport.launch(LoginActivity.class,
                new Intent().putExtra("login_from", CommunityWebViewActivity.class.getSimpleName()));
        assertEquals("手机号", ((EditText) login.findViewById(R.id.login_tel_et)).getHint().toString());
        assertEquals("密码", ((EditText) login.findViewById(R.id.login_pwd_et)).getHint().toString());
        type(login, R.id.login_tel_et, "13800000001");
        type(login, R.id.login_pwd_et, "wrong1234");
        click(login, R.id.login_btn);
        // A wrong password must only toast: nothing is cached and the screen stays open.
        waitForToast("手机号或密码错误");
        assertFalse(SPCacheUtil.isAccountLogin());
        assertFalse(login.isFinishing());

        type(login, R.id.login_pwd_et, "abc12345");
        click(login, R.id.login_btn);
        // Login is asynchronous, so the test waits for the screen to close.
        AppTestSupport.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
        // Resolving the cached token through the server proves which user the app now holds, here
        // user 1.
        JsonObject me = SERVER.userByToken(SPCacheUtil.getToken());
        assertEquals("1", me.get("id").getAsString());
        assertEquals("林同学", SPCacheUtil.getAccount().getUser_name());
        // The push registration id the app reported must be the one the push library gives on this
        // device.
        assertEquals(me.get("registration_id").getAsString(),
                cn.jpush.android.api.JPushInterface.getRegistrationID(login));
    }

    /**
     * Pressing the WEIXIN sign-in must log a cancelled sign-in and leave no dialog, login or
     * closed screen behind.
     */
    @Test
    public void thirdPartySignInReachesTheStandInAndItsCancelLeavesTheScreenAsItWas() throws Exception {
        LoginActivity login = AppTestSupport.launch(LoginActivity.class, new Intent());
        click(login, R.id.login_wx);
        assertTrue(logged("UMShare", "sign-in with WEIXIN cancelled"));
        // Passes if no dialog was ever shown or the latest one is already closed.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(SPCacheUtil.isAccountLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void logInWithAnSmsCode() throws Exception {
        // Opens the SMS login from the login screen's text link.
        LoginActivity login = AppTestSupport.launch(LoginActivity.class, new Intent());
        AppTestSupport.clickText(login, "短信登录");
        LoginSMSActivity sms = (LoginSMSActivity) AppTestSupport.follow(login);
        type(sms, R.id.loginsms_tel_et, "13800000001");
        click(sms, R.id.loginsms_vercode_txt);
        waitForToast("验证码已发送");
        // Picks a code that differs from the one sent: if "000000" was sent, "111111" is typed,
        // else "000000".
        type(sms, R.id.loginsms_vercode_et, "000000".equals(codeSentTo("86-13800000001")) ? "111111" : "000000");
        click(sms, R.id.loginsms_btn);
        waitForToast("验证码错误或已过期");
        assertFalse(SPCacheUtil.isAccountLogin());

        // The code is looked up under country prefix and number joined by a dash, here
        // "86-13800000001".
        type(sms, R.id.loginsms_vercode_et, codeSentTo("86-13800000001"));
        click(sms, R.id.loginsms_btn);
        // A correct code opens the main screen rather than returning a result.
        Intent main = nextIntent(sms);
        assertEquals(com.landaren.taltavia.MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is asked to open on menu 3.
        assertEquals(3, main.getIntExtra("menuId", -1));
        assertEquals("1", SERVER.userByToken(SPCacheUtil.getToken()).get("id").getAsString());
        assertTrue(sms.isFinishing());
    }

    @Test
    public void registerAnAccountWithAPhoneOfTheChosenCountry() throws Exception {
        LoginActivity login = AppTestSupport.launch(LoginActivity.class, new Intent());
        AppTestSupport.clickText(login, "注册");
        // Registration is a two-step flow: phone, code and password first, then name and email on
        // a second screen.
        RegisterActivity register = (RegisterActivity) AppTestSupport.follow(login);
        click(register, R.id.ll_country);
        pickCountry(register, "英国");
        // The country field shows the dialling code before the name.
        assertEquals("(+44) 英国", text(register, R.id.register_country_txt));
        type(register, R.id.register_tel_et, "7700900201");
        click(register, R.id.register_vercode_txt);
        waitForToast("验证码已发送");
        type(register, R.id.register_vercode_et, codeSentTo("44-7700900201"));
        type(register, R.id.register_pwd_et, "pass1234");
        click(register, R.id.register_cb);
        click(register, R.id.register_btn);
        CreateAccountActivity create = (CreateAccountActivity) AppTestSupport.follow(register);
        type(create, R.id.create_account_surname_et, "孙");
        type(create, R.id.create_account_name_et, "晓");
        type(create, R.id.create_account_email_et, "sun@example.com");
        click(create, R.id.creat_account_cb);
        click(create, R.id.creat_account_btn);
        Intent main = nextIntent(create);
        // Finishing registration opens the main screen on menu 0, unlike SMS login.
        assertEquals(0, main.getIntExtra("menuId", -1));

        JsonObject created = SERVER.user("email", "sun@example.com");
        assertEquals("7700900201", created.get("mobile").getAsString());
        assertEquals("+44", created.get("mobilePrefix").getAsString());
        // The nickname is surname and given name joined with no space.
        assertEquals("孙晓", created.get("nickname").getAsString());
        // The server keeps only the hash of the password.
        assertEquals(StubServer.hash("pass1234"), created.get("password").getAsString());
        // The cached token belongs to the user just created, so registering also logs in.
        assertEquals(created, SERVER.userByToken(SPCacheUtil.getToken()));
        PersonInfoActivity info = AppTestSupport.launch(PersonInfoActivity.class, new Intent());
        // The profile screen loads the new nickname from the server, so the test waits for it.
        AppTestSupport.waitFor(() -> "孙晓".equals(text(info, R.id.m_info_nickname_tv)));
    }

    /**
     * A taken phone is refused before any code is sent; a wrong code is caught only when the last
     * screen submits.
     */
    @Test
    public void registeringRefusesATakenPhoneAndAWrongCode() throws Exception {
        RegisterActivity register = AppTestSupport.launch(RegisterActivity.class, new Intent());
        // Marks the current length of the server log so only requests made after this point are
        // checked.
        int logged = AppTestSupport.serverLog().length();
        type(register, R.id.register_tel_et, "13800000001");
        click(register, R.id.register_vercode_txt);
        waitForToast("该手机号已注册，请直接登录");
        // No SMS request reached the server for the taken number.
        assertFalse(AppTestSupport.serverLog().substring(logged).contains("/user/sms-send"));

        type(register, R.id.register_tel_et, "13900000202");
        click(register, R.id.register_vercode_txt);
        waitForToast("验证码已发送");
        String code = codeSentTo("86-13900000202");
        // Chooses a code that cannot match: "654321" if the real one is "123456", else "123456".
        type(register, R.id.register_vercode_et, code.equals("123456") ? "654321" : "123456");
        type(register, R.id.register_pwd_et, "pass1234");
        click(register, R.id.register_cb);
        click(register, R.id.register_btn);
        CreateAccountActivity create = (CreateAccountActivity) AppTestSupport.follow(register);
        type(create, R.id.create_account_surname_et, "孙");
        type(create, R.id.create_account_name_et, "晓");
        type(create, R.id.create_account_email_et, "sun2@example.com");
        click(create, R.id.creat_account_cb);
        click(create, R.id.creat_account_btn);
        waitForToast("验证码错误或已过期");
        // The wrong code left no user with that phone.
        assertNull(SERVER.user("mobile", "13900000202"));
        // The create screen stays open so the user can retry.
        assertFalse(create.isFinishing());
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        LoginActivity login = AppTestSupport.launch(LoginActivity.class, new Intent());
        click(login, R.id.login_forget_txt);
        ForgetPwdActivity forget = (ForgetPwdActivity) AppTestSupport.follow(login);
        // User 96's phone; setUp restores the old password for later tests.
        type(forget, R.id.forget_pwd_tel_et, "13900000096");
        click(forget, R.id.forget_pwd_vercode_txt);
        waitForToast("验证码已发送");
        type(forget, R.id.forget_pwd_vercode_et, codeSentTo("86-13900000096"));
        type(forget, R.id.forget_pwd_pwd_et, "newpass99");
        click(forget, R.id.forget_pwd_btn);
        assertEquals(LoginActivity.class.getName(), nextIntent(forget).getComponent().getClassName());
        assertEquals(StubServer.hash("newpass99"), SERVER.user("id", "96").get("password").getAsString());
    }

    @Test
    public void accountSecurityUnlinksWeChatLinksThroughTheStandInAndChangesThePassword() throws Exception {
        // The returned token is kept to prove later that the password change revoked it.
        String oldToken = loginAs("96").get("token").getAsString();
        SettingActivity settings = AppTestSupport.launch(SettingActivity.class, new Intent());
        click(settings, R.id.setting_accountsecurity);
        AccountSecurityActivity security = (AccountSecurityActivity) AppTestSupport.follow(settings);
        // The phone 13900000096 appears masked as "13****96"; the wait covers the asynchronous
        // account load.
        AppTestSupport.waitFor(() -> texts(security).contains("13****96"));
        assertTrue(texts(security).containsAll(Arrays.asList("qian@example.com", "未验证")));
        // User 96 starts with a WEIXIN link, so the switch is on.
        assertTrue(switchOn(security, R.id.accountsecur_bind_wx));

        // Turning the switch off asks for confirmation; only after it does the server drop entry
        // "2" from the user's "third" links.
        flip(security, R.id.accountsecur_bind_wx);
        confirmDialog();
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(SERVER.user("id", "96").getAsJsonObject("third").has("2"));
        // Turning it back on starts a WEIXIN sign-in that is cancelled, so the link is not made
        // and the switch falls back to off.
        flip(security, R.id.accountsecur_bind_wx);
        assertTrue(logged("UMShare", "sign-in with WEIXIN cancelled"));
        assertFalse(switchOn(security, R.id.accountsecur_bind_wx));

        click(security, R.id.accountsecur_amend_pwd);
        UpdatePwdActivity pwd = (UpdatePwdActivity) AppTestSupport.follow(security);
        type(pwd, R.id.update_old_pwd_edit, "wrong1234");
        type(pwd, R.id.update_new_pwd_edit, "fresh2020");
        type(pwd, R.id.update_again_pwd_edit, "fresh2020");
        click(pwd, R.id.udpate_pwd_Btn);
        // A wrong old password only toasts; the next try reuses the typed new passwords.
        waitForToast("原密码错误");
        type(pwd, R.id.update_old_pwd_edit, "abc12345");
        click(pwd, R.id.udpate_pwd_Btn);
        // After the change the app sends the user to log in again.
        assertEquals(LoginActivity.class.getName(), nextIntent(pwd).getComponent().getClassName());
        assertEquals(StubServer.hash("fresh2020"), SERVER.user("id", "96").get("password").getAsString());
        assertNull(SERVER.userByToken(oldToken));
        assertFalse(SPCacheUtil.isAccountLogin());
    }

    @Test
    public void accountSecurityChangesThePhoneAndVerifiesAndChangesTheEmail() throws Exception {
        loginAs("96");
        AccountSecurityActivity security = AppTestSupport.launch(AccountSecurityActivity.class, new Intent());
        AppTestSupport.waitFor(() -> texts(security).contains("13****96"));
        click(security, R.id.accountsecur_tel);
        // The phone screen is an intermediate page whose button opens the real form.
        Activity phone = AppTestSupport.follow(security);
        click(phone, R.id.update_phone_Btn);
        UpdateBindPhoneActivity bind = (UpdateBindPhoneActivity) AppTestSupport.follow(phone);
        // Changing the phone needs the current password as well as the code.
        type(bind, R.id.old_pwd_edit, "abc12345");
        type(bind, R.id.new_phone_edit, "13900000203");
        click(bind, R.id.send_verity_code_tv);
        waitForToast("验证码已发送");
        type(bind, R.id.verity_code_edit, codeSentTo("86-13900000203"));
        click(bind, R.id.update_phone_Btn);
        assertEquals(AccountSecurityActivity.class.getName(), nextIntent(bind).getComponent().getClassName());
        assertEquals("13900000203", SERVER.user("id", "96").get("mobile").getAsString());

        click(security, R.id.accountsecur_email);
        BindEmailActivity verify = (BindEmailActivity) AppTestSupport.follow(security);
        click(verify, R.id.send_verity_code_tv);
        waitForToast("验证码已发送至邮箱");
        // Codes sent by email are looked up under the address itself.
        type(verify, R.id.bind_ems_code_edit, codeSentTo("qian@example.com"));
        click(verify, R.id.bind_email_Btn);
        assertEquals(AccountSecurityActivity.class.getName(), nextIntent(verify).getComponent().getClassName());
        // "1" in emailStatus marks the email as verified.
        assertEquals("1", SERVER.user("id", "96").get("emailStatus").getAsString());

        // Opened directly with the current address as an extra, as the security screen would pass
        // it.
        UpdateEmailActivity change = AppTestSupport.launch(UpdateEmailActivity.class,
                new Intent().putExtra("email", "qian@example.com"));
        type(change, R.id.udpate_email_edit, "lin@example.com");
        click(change, R.id.send_verity_code_tv);
        waitForToast("验证码已发送至邮箱");
        type(change, R.id.update_ems_code_edit, codeSentTo("lin@example.com"));
        click(change, R.id.update_email_Btn);
        // An address already used by another account is refused even with a valid code; a new code
        // is sent for the next address.
        waitForToast("该邮箱已被其他账号使用");
        type(change, R.id.udpate_email_edit, "qian.new@example.com");
        click(change, R.id.send_verity_code_tv);
        waitForToast("验证码已发送至邮箱");
        type(change, R.id.update_ems_code_edit, codeSentTo("qian.new@example.com"));
        click(change, R.id.update_email_Btn);
        assertEquals(AccountSecurityActivity.class.getName(), nextIntent(change).getComponent().getClassName());
        assertEquals("qian.new@example.com", SERVER.user("id", "96").get("email").getAsString());
    }

    @Test
    public void editTheProfile() throws Exception {
        loginAs("96");
        PersonInfoActivity info = AppTestSupport.launch(PersonInfoActivity.class, new Intent());
        // Waits for the profile load before reading the other fields.
        AppTestSupport.waitFor(() -> "钱同学".equals(text(info, R.id.m_info_nickname_tv)));
        assertEquals("女", text(info, R.id.m_info_sex_tv));
        assertEquals("1999-09-09", text(info, R.id.m_info_birth_tv));
        assertEquals("中国", text(info, R.id.m_info_are_tv));

        click(info, R.id.m_info_nickname_layout);
        // Editing a field opens the update screen for a result; the screen shows the value handed
        // back.
        Activity name = forResult(info, UpdateInfoActivity.class);
        type(name, R.id.m_update_nickname_edit, "钱多多");
        // The right title-bar button saves; the screen finishes once the server has answered.
        click(name, R.id.rightItem);
        AppTestSupport.waitFor(name::isFinishing);
        giveResult(info, name);
        assertEquals("钱多多", text(info, R.id.m_info_nickname_tv));

        click(info, R.id.m_info_sign_layout);
        Activity sign = forResult(info, UpdateInfoActivity.class);
        type(sign, R.id.m_update_sign_edit, "在伦敦读书");
        click(sign, R.id.rightItem);
        AppTestSupport.waitFor(sign::isFinishing);
        giveResult(info, sign);
        assertEquals("在伦敦读书", text(info, R.id.m_info_sign_tv));

        click(info, R.id.m_info_sex_layout);
        // The first option of the sex dialog sets "男", stored as "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.one).performClick();
        AppTestSupport.waitFor(() -> "男".equals(text(info, R.id.m_info_sex_tv)));

        click(info, R.id.m_info_birth_layout);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months here count from 0, so month 2 is March and the screen shows "2001-03-05".
        date.updateDate(2001, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor(() -> "2001-03-05".equals(text(info, R.id.m_info_birth_tv)));

        // a photo picked in the album, then cropped: the picker and the crop screen hand back their files
        File photo = new File(RuntimeEnvironment.application.getCacheDir(), "avatar.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            // An 8x8 PNG, just enough for a real image file to upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Choosing the first option of the avatar dialog opens the album for a result.
        click(info, R.id.m_info_heade_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.one).performClick();
        Intent album = Shadows.shadowOf(info).getNextStartedActivityForResult().intent;
        // The album returns the file's uri; the screen then opens the crop screen with that file's
        // path.
        Shadows.shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        Intent crop = Shadows.shadowOf(info).getNextStartedActivityForResult().intent;
        ArrayList<String> cropped = crop.getStringArrayListExtra("AlbumCrop.KEY_INPUT_PATH_ARRAY");
        // The crop screen receives exactly one path, the picked file's.
        assertEquals(Arrays.asList(photo.getPath()), cropped);
        // The crop result names the same file, so the uploaded bytes are the PNG written above.
        Shadows.shadowOf(info).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST", cropped));
        // The upload is asynchronous; the stored avatar URL stays empty until it finishes.
        AppTestSupport.waitFor(() -> SERVER.user("id", "96").get("avatar").getAsString().length() > 0);

        JsonObject me = SERVER.user("id", "96");
        // Fetching the stored avatar URL returns the same bytes as the file written above.
        assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()), AppTestSupport.fetch(me.get("avatar").getAsString())));
        assertEquals("钱多多", me.get("nickname").getAsString());
        assertEquals("在伦敦读书", me.get("introduce").getAsString());
        assertEquals("1", me.get("sex").getAsString());
        assertEquals("2001-03-05", me.get("birthday").getAsString());
    }

    @Test
    public void settingsTurnPushOffAndOnClearTheCacheAndLogOut() throws Exception {
        // User 1 is logged in and the token kept to check it is revoked on logout.
        String token = loginAs("1").get("token").getAsString();
        File cached = new File(RuntimeEnvironment.application.getCacheDir(), "page.bin");
        // 4096 bytes in the cache folder, shown as "4KB" by the settings screen.
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity settings = AppTestSupport.launch(SettingActivity.class, new Intent());
        assertTrue(texts(settings).contains("4KB"));

        // Each flip toggles push through the push library, so its stopped state follows the
        // switch.
        flip(settings, R.id.setting_push);
        assertTrue(JPushInterface.isPushStopped(settings));
        flip(settings, R.id.setting_push);
        assertFalse(JPushInterface.isPushStopped(settings));

        // Clearing removes the cache files, and the size label drops to "0K".
        click(settings, R.id.setting_cache);
        assertFalse(cached.exists());
        assertTrue(texts(settings).contains("0K"));
        // A main screen on menu 3 showing the logged-in name, set up so logout can be seen to
        // change it.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("menuId", 3)).setup();
        AppTestSupport.waitFor(() -> texts(home.get()).contains("林同学"));
        // Paused and stopped as if hidden under the settings screen.
        home.pause().stop();   // under the settings screen

        assertEquals("退出登录", text(settings, R.id.setting_logout_tv));
        click(settings, R.id.setting_logout_tv);
        // Logout asks for confirmation, then clears the cached account and revokes the token on
        // the server.
        confirmDialog();
        AppTestSupport.waitFor(() -> !SPCacheUtil.isAccountLogin());
        assertNull(SERVER.userByToken(token));
        // The main-screen intent is read from the application's started list rather than from the
        // settings screen's.
        Intent main = Shadows.shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        assertEquals(3, main.getIntExtra("menuId", -1));
        // Delivers that intent to the stopped main screen and brings it back, as returning to it
        // would.
        home.newIntent(main).restart().resume();
        // The logged-out menu shows settings text and no longer the user's name.
        assertTrue(texts(home.get()).contains("设置"));
        assertFalse(texts(home.get()).contains("林同学"));
    }

    @Test
    public void sendFeedback() throws Exception {
        loginAs("1");
        AdviceFeedbackActivity feedback = AppTestSupport.launch(AdviceFeedbackActivity.class, new Intent());
        type(feedback, R.id.adviceback_content_et, "很好");
        click(feedback, R.id.rightItem);
        // Two characters fail the five-character minimum; this toast is immediate, so no wait is
        // needed.
        assertEquals("内容不能少于5个字", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.adviceback_content_et, "希望增加更多城市的房源");
        type(feedback, R.id.adviceback_address_et, "lin@example.com");
        click(feedback, R.id.rightItem);
        // The thank-you toast and finishing the screen come after the server accepts the feedback.
        waitForToast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
        // The newest suggestion is the last one in the array.
        JsonObject sent = last(SERVER.data("a-user").getAsJsonArray("suggestions"));
        assertEquals("1", sent.get("user_id").getAsString());
        assertEquals("希望增加更多城市的房源", sent.get("content").getAsString());
        assertEquals("lin@example.com", sent.get("contact").getAsString());
    }

    /**
     * Fails on an empty array, since size() - 1 is then -1.
     */
    static JsonObject last(JsonArray array) {
        return array.get(array.size() - 1).getAsJsonObject();
    }

    @Test
    public void collectAndUncollectAndListTheFavourites() throws Exception {
        loginAs("96");
        JsonArray stored = SERVER.data("a-collect").getAsJsonArray("collections");
        // Pairs of category and item id; categories 1, 2 and 5 are expected in the houses tab, 4
        // in the community tab.
        for (String[] c : new String[][]{{"4", "501"}, {"1", "1003"}, {"5", "2004"}, {"2", "3001"}}) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", "96");
            row.addProperty("cate", c[0]);
            row.addProperty("hid", c[1]);
            // Every seeded row has the same create time.
            row.addProperty("create_time", 1700000000L);
            stored.add(row);
        }
        // The article starts uncollected (is_collect 0) and has category 3, info 41.
        CommunityWebViewActivity article = AppTestSupport.launch(CommunityWebViewActivity.class, new Intent()
                .putExtra("to_type", "show_two").putExtra("info_id", "41").putExtra("is_collect", 0)
                .putExtra("web_url", "http://127.0.0.1/h5/news/41.html").putExtra("mTitle", "英国留学租房全攻略"));
        // Each click flips the favourite: collect, uncollect, collect again, so article 41 ends
        // collected.
        click(article, R.id.rightItem);
        waitForToast("收藏成功");
        click(article, R.id.rightItem);
        waitForToast("已取消收藏");
        // After the uncollect the server holds no category 3 row for item 41.
        assertFalse(ACollectRoutes.collected(SERVER, "96", "3", "41"));
        click(article, R.id.rightItem);
        waitForToast("收藏成功");

        CollectActivity collect = AppTestSupport.launch(CollectActivity.class, new Intent());
        RecyclerView houses = collect.findViewById(R.id.viewpager).findViewById(R.id.recyclerView);
        // At least three house rows must load before the list is read.
        AppTestSupport.waitFor(() -> houses.getAdapter().getItemCount() >= 3);
        List<String> names = new ArrayList<>();
        for (CollectHouseBean.DataBean.ListBean row : ARentTest.<CollectHouseBean.DataBean.ListBean>rows(houses)) names.add(row.getCate() + ":" + row.getName());
        // Houses appear in the reverse of the order the seeded rows were added, even though their
        // times are equal.
        assertEquals(Arrays.asList("2:Baltic Triangle 公寓", "5:Ensuite 套间", "1:iQ Bloomsbury"), names);

        // Row 1 is the category 5 item 2004; its heart icon uncollects it.
        ARentTest.row(houses, 1).findViewById(R.id.rent_collect_img).performClick();
        // The list reloads without that row, leaving two.
        AppTestSupport.waitFor(() -> ARentTest.rows(houses).size() == 2);
        assertFalse(ACollectRoutes.collected(SERVER, "96", "5", "2004"));

        ((ViewPager) collect.findViewById(R.id.viewpager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        // The pager's second child holds the community list.
        RecyclerView community = (RecyclerView) ((ViewPager) collect.findViewById(R.id.viewpager)).getChildAt(1).findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> ARentTest.rows(community).size() == 2);
        List<String> titles = new ArrayList<>();
        for (CollectCommunityBean.DataBean.ListSBean row : ARentTest.<CollectCommunityBean.DataBean.ListSBean>rows(community)) titles.add(row.getCate() + ":" + row.getTitle());
        // The article collected above comes first, then the seeded category 4 item.
        assertEquals(Arrays.asList("3:英国留学租房全攻略", "4:伦敦租房押金一般几周？"), titles);
    }

    @Test
    public void aWebPagesShareLinkAddsAShareButtonThatShares() throws Exception {
        CommunityWebViewActivity page = AppTestSupport.launch(CommunityWebViewActivity.class, new Intent()
                .putExtra("web_url", "http://127.0.0.1/h5/news/41.html").putExtra("mTitle", "英国留学租房全攻略"));
        WebView web = page.findViewById(R.id.webview);
        // No share button exists before the page sends a share link.
        assertEquals(0, ((android.view.ViewGroup) page.findViewById(R.id.rightSecondItem)).getChildCount());
        // The share link is handed to the web view's client as if the page had navigated to it;
        // the client reads its fields to build the share.
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "taltavia://share?content=%E7%A7%9F%E6%88%BF&url=http%3A%2F%2F127.0.0.1%2Fh5%2Fnews%2F41.html&image=http%3A%2F%2F127.0.0.1%2Fimg%2Fnews%2F41.jpg&title=%E6%94%BB%E7%95%A5");
        click(page, R.id.rightSecondItem);
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        board.findViewById(R.id.share_wx).performClick();
        // The cancelled share shows a toast, and the log names the page being shared.
        AppTestSupport.waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(logged("UMShare", "share to WEIXIN cancelled: http://127.0.0.1/h5/news/41.html"));
    }

    @Test
    public void aShareLinkWithoutAnImageStillShares() throws Exception {
        CommunityWebViewActivity page = AppTestSupport.launch(CommunityWebViewActivity.class, new Intent()
                .putExtra("web_url", "http://127.0.0.1/h5/news/42.html").putExtra("mTitle", "伦敦租房押金一般几周？"));
        WebView web = page.findViewById(R.id.webview);
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "taltavia://share?content=%E7%A7%9F%E6%88%BF&url=http%3A%2F%2F127.0.0.1%2Fh5%2Fnews%2F42.html&title=%E6%8A%BC%E9%87%91");
        click(page, R.id.rightSecondItem);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wx).performClick();
        AppTestSupport.waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(logged("UMShare", "share to WEIXIN cancelled: http://127.0.0.1/h5/news/42.html"));
    }

    @Test
    public void customerServiceOpensWithTheUsersInfoWhenLoggedIn() throws Exception {
        Intent web = new Intent().putExtra("web_url", "http://127.0.0.1/h5/news/41.html").putExtra("is 666", true);
        AdWebViewActivity guest = AppTestSupport.launch(AdWebViewActivity.class, web);
        click(guest, R.id.rightItem);
        // A guest is sent to the login screen instead.
        assertEquals(LoginActivity.class.getName(), nextIntent(guest).getComponent().getClassName());

        loginAs("1");
        AdWebViewActivity member = AppTestSupport.launch(AdWebViewActivity.class, web);
        click(member, R.id.rightItem);
        // Once logged in, the conversation opens with the user's phone attached.
        assertTrue(logged("Unicorn", "conversation opened: 在线客服 for 13800000001"));
    }

    @Test
    public void aboutAgreementAndFaqPagesLoadWhatTheServerServes() throws Exception {
        AboutActivity about = AppTestSupport.launch(AboutActivity.class, new Intent());
        click(about, R.id.about_agreeContent);
        AdWebViewActivity agreement = (AdWebViewActivity) AppTestSupport.follow(about);
        assertEquals("服务协议", agreement.getIntent().getStringExtra("mTitle"));
        String url = Shadows.shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl();
        // The about screen's agreement URL includes the app parameter.
        assertEquals(SERVER.base() + "/mine/article/2?type=1&app=taltavia", url);
        assertTrue(fetch(url).contains("<h1>用户协议</h1>"));
        // The reload notice stays hidden when the page loads.
        assertFalse(agreement.findViewById(R.id.nettext).isShown());   // online: no 重新加载

        click(about, R.id.about_us_faq);
        AdWebViewActivity faq = (AdWebViewActivity) AppTestSupport.follow(about);
        url = Shadows.shadowOf((WebView) faq.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(fetch(url).contains("<h1>常见问题</h1>"));

        RegisterActivity register = AppTestSupport.launch(RegisterActivity.class, new Intent());
        click(register, R.id.register_agreement_part2_txt);
        // The register screen's agreement link carries no app parameter, unlike the about
        // screen's.
        assertEquals(SERVER.base() + "/mine/article/2?type=1", nextIntent(register).getStringExtra("web_url"));
    }
}
