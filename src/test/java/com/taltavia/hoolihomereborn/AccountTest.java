/*
 * Robolectric tests that drive the account screens the way a user would: launch a screen through
 * AppTestSupport, type into its fields, click, follow whatever screen it starts, then check the
 * session kept in Env and the user records held by SERVER. Env and SERVER are shared by every
 * test, so setUp resets them before each one. Many actions finish only after a server answer, so
 * the tests poll with waitFor and followWhenStarted instead of expecting the next screen at once.
 * Verification codes are read back through codeSentTo and typed into the code screen, which checks
 * them without a button. signIn sets up a signed-in session without going through any screen.
 */
package com.taltavia.hoolihomereborn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.landaren.taltavia.AppTestSupport;
import com.landaren.taltavia.R;
import com.landaren.taltavia.server.RUserRoutes;
import com.landaren.taltavia.server.StubServer;
import com.taltavia.hoolihomereborn.activity.common.AccountLoginActivity;
import com.taltavia.hoolihomereborn.activity.common.ChooseAreaCodeActivity;
import com.taltavia.hoolihomereborn.activity.common.NicknameActivity;
import com.taltavia.hoolihomereborn.activity.common.SMSLoginActivity;
import com.taltavia.hoolihomereborn.activity.common.SignActivity;
import com.taltavia.hoolihomereborn.activity.common.ValidateCodeActivity;
import com.taltavia.hoolihomereborn.activity.mine.AccountBindActivity;
import com.taltavia.hoolihomereborn.activity.mine.AccountSecurityActivity;
import com.taltavia.hoolihomereborn.activity.mine.ChangePasswordActivity;
import com.taltavia.hoolihomereborn.activity.mine.FindPasswordActivity;
import com.taltavia.hoolihomereborn.model.LoginResult;
import com.taltavia.hoolihomereborn.util.Env;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.landaren.taltavia.AppTestSupport.waitForToast;
import static com.landaren.taltavia.AppTestSupport.codeSentTo;
import static com.landaren.taltavia.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Flow R: sign in, sign up, passwords and bound accounts, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The same server object AppTestSupport holds, so records the screens change can be read back
     * here directly.
     */
    private static final StubServer SERVER = AppTestSupport.SERVER;

    @Before
    public void setUp() throws Exception {
        // Clears the session and server data left by the previous test. As the first test shows,
        // this still keeps a saved session.
        AppTestSupport.reset();
    }

    @Test
    public void logInWithAccountAndPassword() throws Exception {
        AccountLoginActivity login = AppTestSupport.launch(AccountLoginActivity.class, new Intent());
        type(login, R.id.et_account, "13800000001");
        type(login, R.id.et_password, "wrong1234");
        login.findViewById(R.id.tv_login).performClick();
        // A wrong password must produce the error toast and leave Env without a token, which
        // proves a failed attempt stores nothing.
        waitForToast("账号或密码错误");
        assertNull(Env.getEnv().token);

        type(login, R.id.et_password, "abc12345");
        login.findViewById(R.id.tv_login).performClick();
        // The login answer comes back asynchronously, so the token is polled for instead of read
        // right after the click.
        AppTestSupport.waitFor(() -> Env.getEnv().token != null);
        assertEquals("林同学", Env.getEnv().nickname);
        // Mapping the token back through the server proves it belongs to user 1, not just that
        // some token was stored.
        assertEquals("1", SERVER.userByToken(Env.getEnv().token).get("id").getAsString());
        // A successful login closes the login screen.
        assertTrue(login.isFinishing());

        // The session is saved: a restart (a new Env from the preferences) still has it.
        String token = Env.getEnv().token;
        AppTestSupport.reset();
        assertEquals(token, Env.getEnv().token);
    }

    @Test
    public void logInWithAnSmsCode() throws Exception {
        Activity sms = AppTestSupport.launch(SMSLoginActivity.class, new Intent());
        type(sms, R.id.et_mobile, "13900000092");
        sms.findViewById(R.id.tv_login).performClick();
        // The code screen is started only after the server answers the send request, so the test
        // waits for the start before following it.
        ValidateCodeActivity validate = (ValidateCodeActivity) followWhenStarted(sms);
        // With no area code chosen, the default "+86" is put in front of the number.
        assertEquals("+86 13900000092", text(validate, R.id.tv_contact_information));

        // codeSentTo returns the code the server issued for this number. Entering the whole code
        // is enough to trigger the check.
        type(validate, R.id.rect_input, codeSentTo("13900000092"));
        AppTestSupport.waitFor(() -> Env.getEnv().token != null);
        assertEquals("92", Env.getEnv().userId);
        assertEquals("吴同学", Env.getEnv().nickname);
        assertTrue(validate.isFinishing());
        // Both the code screen and the SMS screen close, so the user lands back where the login
        // flow began.
        assertTrue(sms.isFinishing());
    }

    @Test
    public void aChosenAreaCodeGoesWithTheNumber() throws Exception {
        Activity sms = AppTestSupport.launch(SMSLoginActivity.class, new Intent());
        sms.findViewById(R.id.tv_choose_prefix).performClick();
        // The intent is peeked, not consumed, because receiveResult below needs the same request
        // intent that started the chooser.
        Intent chooser = Shadows.shadowOf(sms).peekNextStartedActivity();
        Activity choose = AppTestSupport.follow(sms);
        assertTrue(choose instanceof ChooseAreaCodeActivity);
        RecyclerView list = choose.findViewById(R.id.recycler_area_code);
        // The area-code list fills asynchronously, so its items are awaited before layout.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Robolectric does not lay views out on its own. Measuring and laying out at 480×2000
        // creates the row views the assertions read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // The first three texts are a section header "A", then a country row showing its name and
        // code. So adapter position 1, not 0, is the first country.
        assertEquals(Arrays.asList("A", "澳大利亚", "+61"),
                AppTestSupport.visibleTexts(list).subList(0, 3));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(choose.isFinishing());
        // Robolectric does not deliver activity results by itself, so the chooser's result intent
        // is passed back to the SMS screen by hand.
        Shadows.shadowOf(sms).receiveResult(chooser, Activity.RESULT_OK, Shadows.shadowOf(choose).getResultIntent());
        assertEquals("+61", text(sms, R.id.tv_choose_prefix));

        type(sms, R.id.et_mobile, "412345678");
        sms.findViewById(R.id.tv_login).performClick();
        ValidateCodeActivity validate = (ValidateCodeActivity) followWhenStarted(sms);
        assertEquals("+61 412345678", text(validate, R.id.tv_contact_information));
        type(validate, R.id.rect_input, codeSentTo("412345678"));
        AppTestSupport.waitFor(() -> Env.getEnv().token != null);
        // Env keeps the chosen prefix as "13", while the server record holds the dialled form
        // "+61". Both must come from the row that was picked.
        assertEquals("13", Env.getEnv().mobilePrefixCode);
        assertEquals("+61", SERVER.user("mobile", "412345678").get("mobilePrefix").getAsString());
    }

    @Test
    public void socialSignInReachesTheStandInAndIsCancelled() throws Exception {
        AccountLoginActivity login = AppTestSupport.launch(AccountLoginActivity.class, new Intent());
        for (int id : new int[]{R.id.iv_wechat, R.id.iv_sina, R.id.iv_facebook}) {
            // Toasts are cleared on each pass so the assertion reads this button's toast, not one
            // left over from the previous button.
            ShadowToast.reset();
            login.findViewById(id).performClick();
            // The cancellation toast is posted to the main looper, so it appears only after the
            // looper idles.
            ShadowLooper.idleMainLooper();
            assertEquals("取消授权", ShadowToast.getTextOfLatestToast());
        }
        // None of the three buttons may start a screen, close the login screen or create a
        // session.
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(Env.getEnv().token);
    }

    @Test
    public void signUpChecksTheCodeThenTakesTheNickname() throws Exception {
        Activity sign = AppTestSupport.launch(SignActivity.class, new Intent());
        ((RadioGroup) sign.findViewById(R.id.rg_sign_mode)).check(R.id.rb_email_sign);
        type(sign, R.id.et_email, "zheng@example.com");
        type(sign, R.id.et_password, "zheng2024");
        sign.findViewById(R.id.tv_sign).performClick();
        ValidateCodeActivity validate = (ValidateCodeActivity) followWhenStarted(sign);

        type(validate, R.id.rect_input, codeSentTo("zheng@example.com"));
        // A valid code does not create the account yet. It opens the nickname screen, and the
        // account is created only when that screen is confirmed.
        Activity nickname = followWhenStarted(validate);
        assertTrue(nickname instanceof NicknameActivity);
        type(nickname, R.id.et_nickname, "郑同学");
        nickname.findViewById(R.id.tv_sign).performClick();
        AppTestSupport.waitFor(() -> Env.getEnv().token != null);

        JsonObject user = SERVER.user("email", "zheng@example.com");
        assertEquals("郑同学", user.get("nickname").getAsString());
        // The server stores StubServer.hash of the password. Matching the hash of the typed text
        // shows the password from the first screen was carried through both later screens.
        assertEquals(StubServer.hash("zheng2024"), user.get("password").getAsString());
        assertEquals(user.get("id").getAsString(), Env.getEnv().userId);
        assertTrue(nickname.isFinishing() && validate.isFinishing() && sign.isFinishing());
    }

    @Test
    public void signUpRefusesAKnownNumberAndAWrongCode() throws Exception {
        Activity sign = AppTestSupport.launch(SignActivity.class, new Intent());
        type(sign, R.id.et_mobile, "13800000001");
        type(sign, R.id.et_password, "abc12345");
        sign.findViewById(R.id.tv_sign).performClick();
        // A number that is already registered gets the toast and no code screen.
        waitForToast("该手机号已注册");
        assertNull(Shadows.shadowOf(sign).getNextStartedActivity());

        // The password typed earlier stays in its field, so only the number changes.
        type(sign, R.id.et_mobile, "13900000131");
        sign.findViewById(R.id.tv_sign).performClick();
        ValidateCodeActivity validate = (ValidateCodeActivity) followWhenStarted(sign);
        String code = codeSentTo("13900000131");
        // Picks a six-digit code that is sure to differ from the issued one: if the issued code is
        // "000000", "111111" is typed instead.
        type(validate, R.id.rect_input, code.equals("000000") ? "111111" : "000000");
        waitForToast("验证码错误或已失效");
        assertNull(Shadows.shadowOf(validate).getNextStartedActivity());
        // After the wrong entry the issued code still checks true on the server, so the failed
        // attempt did not use it up.
        assertTrue(SERVER.checkCode("13900000131", code, false));
    }

    @Test
    public void recoverAForgottenPassword() throws Exception {
        Activity find = AppTestSupport.launch(FindPasswordActivity.class, new Intent());
        ((RadioGroup) find.findViewById(R.id.rg_find_mode)).check(R.id.rb_email_find);
        type(find, R.id.et_email, "zhou@example.com");
        type(find, R.id.et_password, "found2024");
        find.findViewById(R.id.tv_sure).performClick();
        ValidateCodeActivity validate = (ValidateCodeActivity) followWhenStarted(find);
        // An e-mail contact is shown as it is, with no area code in front, unlike a mobile number.
        assertEquals("zhou@example.com", text(validate, R.id.tv_contact_information));

        type(validate, R.id.rect_input, codeSentTo("zhou@example.com"));
        // Recovering the password also signs the user in, here as user 91.
        AppTestSupport.waitFor(() -> Env.getEnv().token != null);
        assertEquals("91", Env.getEnv().userId);
        // The new password reaches the server hashed, the same way sign-up stores it.
        assertEquals(StubServer.hash("found2024"), SERVER.user("id", "91").get("password").getAsString());
        assertTrue(find.isFinishing());
    }

    @Test
    public void changeThePassword() throws Exception {
        // Starts a session for user 92 without any screen, so the security screen opens already
        // signed in.
        signIn("92");
        Activity security = AppTestSupport.launch(AccountSecurityActivity.class, new Intent());
        security.findViewById(R.id.ll_change_password).performClick();
        Activity change = AppTestSupport.follow(security);
        assertTrue(change instanceof ChangePasswordActivity);
        // The contact line is built from the signed-in user's prefix and mobile number.
        assertEquals("当前手机号: +86 13900000092", text(change, R.id.tv_contact));

        type(change, R.id.et_password, "change2024");
        change.findViewById(R.id.tv_sure).performClick();
        ValidateCodeActivity validate = (ValidateCodeActivity) followWhenStarted(change);
        type(validate, R.id.rect_input, codeSentTo("13900000092"));
        // The code screen closes itself after a successful check and reports RESULT_OK to the
        // change-password screen that started it.
        AppTestSupport.waitFor(validate::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(validate).getResultCode());
        assertEquals(StubServer.hash("change2024"), SERVER.user("id", "92").get("password").getAsString());

        // with a mobile and an e-mail bound, the code goes to the mobile shown
        signIn("96");
        // User 96 has both a mobile and an e-mail bound. That makes it the case the comment above
        // describes.
        Activity both = AppTestSupport.launch(ChangePasswordActivity.class, new Intent());
        type(both, R.id.et_password, "change2024");
        both.findViewById(R.id.tv_sure).performClick();
        assertEquals("+86 13900000096", text(followWhenStarted(both), R.id.tv_contact_information));
    }

    @Test
    public void bindAnEmail() throws Exception {
        signIn("93");
        Activity security = AppTestSupport.launch(AccountSecurityActivity.class, new Intent());
        security.findViewById(R.id.ll_email).performClick();
        Activity bind = AppTestSupport.follow(security);
        assertTrue(bind instanceof AccountBindActivity);

        type(bind, R.id.et_email, "lin@example.com");
        bind.findViewById(R.id.tv_bind).performClick();
        // An address that already belongs to another account is refused with this toast.
        waitForToast("该邮箱已被其他账号绑定");

        type(bind, R.id.et_email, "wang@example.com");
        bind.findViewById(R.id.tv_bind).performClick();
        ValidateCodeActivity validate = (ValidateCodeActivity) followWhenStarted(bind);
        type(validate, R.id.rect_input, codeSentTo("wang@example.com"));
        // Binding finishes only when the code screen closes. After that, both Env and the server
        // record carry the new address.
        AppTestSupport.waitFor(validate::isFinishing);
        assertEquals("wang@example.com", Env.getEnv().email);
        assertEquals("wang@example.com", SERVER.user("id", "93").get("email").getAsString());

        // A newly opened security screen shows the bound address, so the change lasts beyond the
        // screen that made it.
        Activity again = AppTestSupport.launch(AccountSecurityActivity.class, new Intent());
        assertEquals("wang@example.com", text(again, R.id.tv_email));
    }

    @Test
    public void unlinkWeChatAndTryToLinkSina() throws Exception {
        signIn("91");
        Activity security = AppTestSupport.launch(AccountSecurityActivity.class, new Intent());
        // User 91 starts with a bound account, so its switch is on and its name is shown.
        CompoundButton wechat = security.findViewById(R.id.switch_wechat);
        assertTrue(wechat.isChecked());
        assertEquals("周的微信", text(security, R.id.btn_wechat_name));

        // A plain setChecked would not count as a user action. press makes the screen handle it as
        // one.
        press(wechat);
        // Env loses the account only after the server answers, so the test polls before checking
        // the switch.
        AppTestSupport.waitFor(() -> Env.getEnv().wechat == null);
        assertFalse(wechat.isChecked());
        JsonObject user = SERVER.user("id", "91");
        // Unlinking removes both the user's top-level field and the entry keyed "2" under
        // "social".
        assertFalse(user.has("wechat"));
        assertFalse(user.getAsJsonObject("social").has("2"));

        CompoundButton sina = security.findViewById(R.id.switch_sina);
        // Linking reaches the same cancelled authorisation as the login buttons. The switch then
        // stays off and the server record gains nothing.
        press(sina);
        ShadowLooper.idleMainLooper();
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast());
        assertFalse(sina.isChecked());
        assertFalse(user.has("sina"));
    }

    @Test
    public void anExpiredLoginAsksToSignInAgain() throws Exception {
        signIn("92");
        // The server forgets the token while Env still holds it, which makes the session look
        // valid on the client only.
        SERVER.logout(Env.getEnv().token);
        // With bind_type 1 the bind screen shows et_mobile, which the next line fills in.
        Activity bind = AppTestSupport.launch(AccountBindActivity.class, new Intent().putExtra("bind_type", 1));
        type(bind, R.id.et_mobile, "13900000141");
        bind.findViewById(R.id.tv_bind).performClick();
        // The expired-login dialog may appear after the request returns, so its text is polled for
        // in the dialog's decor view.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppTestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录已过期"));
        // The server log has no code line for the number, so no code was sent after the session
        // was refused.
        assertFalse(AppTestSupport.serverLog().contains("code for 13900000141"));
    }

    @Test
    public void aNumberFirstSeenBySmsHasNoPasswordYet() throws Exception {
        Activity sms = AppTestSupport.launch(SMSLoginActivity.class, new Intent());
        type(sms, R.id.et_mobile, "13900000151");
        sms.findViewById(R.id.tv_login).performClick();
        ValidateCodeActivity validate = (ValidateCodeActivity) followWhenStarted(sms);
        type(validate, R.id.rect_input, codeSentTo("13900000151"));
        AppTestSupport.waitFor(() -> Env.getEnv().token != null);
        // A number first seen through SMS gets a nickname built from its last four digits:
        // 13900000151 gives "用户0151".
        assertEquals("用户0151", Env.getEnv().nickname);

        // Password login after logout must fail with the dialog that points to SMS login, because
        // this account never got a password.
        Env.getEnv().logout();
        AccountLoginActivity login = AppTestSupport.launch(AccountLoginActivity.class, new Intent());
        type(login, R.id.et_account, "13900000151");
        type(login, R.id.et_password, "abc12345");
        login.findViewById(R.id.tv_login).performClick();
        AppTestSupport.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && AppTestSupport.visibleTexts(dialog.getWindow().getDecorView())
                    .contains("登录密码异常，请通过短信验证码登录");
        });
        assertNull(Env.getEnv().token);
    }

    // ---- helpers ----

    /** Logs the user in on the server and keeps the answer in Env, as a login screen does. */
    private static void signIn(String id) throws Exception {
        // Logs the user in on the server, builds the same JSON the login route returns, and stores
        // it through keepUserInfo. Env then holds the token, id and profile a real login would.
        JsonObject user = SERVER.user("id", id);
        SERVER.login(user);
        Env.getEnv().keepUserInfo(new Gson().fromJson(RUserRoutes.loginResult(SERVER, user), LoginResult.class));
    }

    private static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        // The field gets focus before its text changes, as it would when a user types into it.
        field.requestFocus();
        field.setText(text);
    }

    /** A switch turned by the user's finger (the screen ignores changes made in code). */
    private static void press(CompoundButton button) {
        // isPressed is true only while performClick runs the listeners. That is how the screen
        // tells a finger apart from code.
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
    }

    private static Activity followWhenStarted(Activity from) throws Exception {
        // Started screens often appear only after a server answer. follow on its own would find no
        // started intent yet.
        AppTestSupport.waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return AppTestSupport.follow(from);
    }
}
