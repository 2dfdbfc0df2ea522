/*
 * Drives the account screens end to end against AppTestSupport.SERVER: logging out and deleting
 * the account from the Mine tab, sharing, a session that the server has ended, SMS login, and
 * profile editing. Each test resets first and calls BTestSupport.chooseLondon, signs in where it
 * needs to, launches real activities and acts on their views. It then runs the main looper until
 * network answers arrive before checking both the login stored in UserManager and the server's
 * records.
 */
package com.landaren.taltavia.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.landaren.taltavia.AppTestSupport;
import com.landaren.taltavia.R;
import com.landaren.taltavia.fragment.MineFm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.yanzhenjie.durban.Durban;
import com.yanzhenjie.durban.DurbanActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import utils.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BAccountTest {

    @Before
    public void setUp() throws Exception {
        BTestSupport.reset();
        BTestSupport.chooseLondon();
    }

    /** Taps the Mine tab of the main screen. */
    private static Fragment openMineTab(MainActivity main) {
        // Index 1 in the first child of tab_menu is taken as the Mine tab, and the loop below
        // confirms this by looking for a visible MineFm.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_menu)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // Lets the fragment transaction run so that the tab's fragment is attached and visible
        // before the search.
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFm && f.isVisible()) {
                return f;
            }
        }
        throw new AssertionError("mine tab not shown");
    }

    /** 13.15: logging out ends the session on the server and opens the login screen. */
    @Test
    public void logOutFromTheMineTab() throws Exception {
        // The token is kept so the server can be asked afterwards whether that session still
        // exists.
        String token = BTestSupport.signIn("13800000001").getToken();
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        Fragment mine = openMineTab(main);
        mine.getView().findViewById(R.id.logout).performClick();
        // Logout first shows a confirmation dialog, picked up here as the most recent alert
        // dialog.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logout completes asynchronously, so the stored login is polled until it is gone.
        AppTestSupport.waitFor(() -> !UserManager.isLoggedIn());
        assertNull(AppTestSupport.SERVER.userByToken(token));
        assertEquals(LoginAct.class.getName(), BTestSupport.nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    /** 13.15: deleting the account, once confirmed, removes it on the server and shows the signed-out tab. */
    @Test
    public void deleteTheAccountFromTheMineTab() throws Exception {
        // A fresh user made just for this test, so that deleting it leaves the 13800000001 user
        // that the other tests sign in with untouched.
        JsonObject user = new JsonObject();
        user.addProperty("id", "b-delete");
        user.addProperty("mobile", "13900000077");
        user.addProperty("mobilePrefixCode", "86");
        user.addProperty("nickname", "待注销");
        AppTestSupport.SERVER.users().add(user);
        BTestSupport.signIn("13900000077");
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        Fragment mine = openMineTab(main);
        assertNull(AppTestSupport.findText(mine.getView(), "未登录")); // flow R's button
        mine.getView().findViewById(R.id.delete_account).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor(() -> !UserManager.isLoggedIn());
        // Deletion is checked on the server by looking up the mobile number, which must now find
        // nothing.
        assertNull(AppTestSupport.SERVER.user("mobile", "13900000077"));
        // Unlike logout, the main screen stays open and the tab switches to its signed-out state,
        // with login showing and the account buttons gone.
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.login).getVisibility());
        assertEquals(View.GONE, mine.getView().findViewById(R.id.logout).getVisibility());
        assertNull(AppTestSupport.findText(mine.getView(), "注销账号"));
        assertFalse(main.isFinishing());
    }

    /** 13.16: sharing the app reaches the share stand-in, which answers "cancelled". */
    @Test
    public void shareTheApp() {
        BTestSupport.signIn("13800000001");
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        openMineTab(main).getView().findViewById(R.id.share).performClick();
        // Idles the main looper so that a toast posted by the share result is shown before it is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
    }

    /** 13.18: a lost session (the server answers code 3) logs out and opens the login screen. */
    @Test
    public void lostSessionOpensLogin() throws Exception {
        String token = BTestSupport.signIn("13800000001").getToken();
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        // Ends the session only on the server; the app still holds the token, so its next request
        // gets the lost-session answer.
        AppTestSupport.SERVER.logout(token); // the session ends on the server's side
        // Opening ApplyAct sends a request with the stale token, and that request brings the
        // lost-session answer.
        ApplyAct apply = AppTestSupport.launch(ApplyAct.class, new Intent());
        AppTestSupport.waitFor(() -> !UserManager.isLoggedIn());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // Only the login screen is opened; the screen that sent the request is not closed.
        assertEquals(LoginAct.class.getName(), BTestSupport.nextStarted(main).getComponent().getClassName());
        assertFalse(apply.isFinishing());
    }

    /** 14.12: an SMS code sent by the server signs the phone in; a wrong code does not. */
    @Test
    public void logInWithAnSmsCode() throws Exception {
        LoginAct login = AppTestSupport.launch(LoginAct.class, new Intent());
        ((EditText) login.findViewById(R.id.phone_edit)).setText("13800000001");
        login.findViewById(R.id.send_code_button).performClick();
        AppTestSupport.waitFor(() -> !login.findViewById(R.id.send_code_button).isEnabled());
        // The server keeps sent codes in its outbox, keyed by prefix and number, here
        // 86-13800000001.
        String code = BTestSupport.data().getAsJsonObject("outbox").get("86-13800000001").getAsString();
        ((CheckBox) login.findViewById(R.id.agreement_check_box)).setChecked(true);

        ((EditText) login.findViewById(R.id.code_edit)).setText(code.equals("000000") ? "111111" : "000000");
        // The code entered above is chosen to differ from the one sent: 000000, or 111111 if
        // 000000 was the code sent.
        login.findViewById(R.id.login_button).performClick();
        AppTestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.isLoggedIn());
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.code_edit)).setText(code);
        login.findViewById(R.id.login_button).performClick();
        // A correct code closes the login screen, and the stored user must then be the server's
        // user with id 1.
        AppTestSupport.waitFor(login::isFinishing);
        assertEquals("林同学", UserManager.getUserInfo().getUserName());
        assertEquals("1", AppTestSupport.SERVER.userByToken(UserManager.getToken()).get("id").getAsString());
    }

    /** 14.14: a new avatar is uploaded and kept; name, sex and birthday are saved one by one. */
    @Test
    public void editProfile() throws Exception {
        // A separate user, so these edits leave other tests' data alone; the waits below read this
        // same JsonObject as the server updates it.
        JsonObject user = new JsonObject();
        user.addProperty("id", "b-profile");
        user.addProperty("mobile", "13900000088");
        user.addProperty("mobilePrefixCode", "86");
        user.addProperty("nickname", "小明");
        AppTestSupport.SERVER.users().add(user);
        BTestSupport.signIn("13900000088");
        PersonInfoAct act = AppTestSupport.launch(PersonInfoAct.class, new Intent());
        assertEquals("小明", ((EditText) act.findViewById(R.id.name_edit)).getText().toString());

        EditText name = act.findViewById(R.id.name_edit);
        name.setText("小明同学");
        // Sending the done action is what submits the new name.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppTestSupport.waitFor(() -> "小明同学".equals(user.get("nickname").getAsString()));

        act.findViewById(R.id.sex_text).performClick();
        // Item 1 of the sex list is 女, which the server stores as sex 2.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1); // 女
        AppTestSupport.waitFor(() -> user.has("sex") && "2".equals(user.get("sex").getAsString()));
        assertEquals("女", ((TextView) act.findViewById(R.id.sex_text)).getText().toString());

        act.findViewById(R.id.birth_text).performClick();
        DatePickerDialog picker = (DatePickerDialog) BTestSupport.latestDialog();
        // DatePicker months count from 0, so (2001, 4, 20) is 20 May and is expected as
        // 2001-05-20.
        picker.updateDate(2001, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor(() -> user.has("birthday") && "2001-05-20".equals(user.get("birthday").getAsString()));
        // The birthday kept by the app is updated after the server's copy, so it is waited for
        // separately.
        AppTestSupport.waitFor(() -> "2001-05-20".equals(UserManager.getUserInfo().getBirth()));

        // the avatar: picked from the album, cropped, uploaded
        act.findViewById(R.id.avatar).performClick();
        // Item 0 of the avatar dialog opens the album, which is started for a result.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        Intent album = Shadows.shadowOf(act).getNextStartedActivityForResult().intent;
        File picked = new File(act.getCacheDir(), "picked.jpg");
        // Writes a 40x40 JPEG into the cache to return as the album's pick.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(picked));
        // Answering the album with the file's URI makes the activity start the Durban crop screen
        // next.
        Shadows.shadowOf(act).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = Shadows.shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(DurbanActivity.class.getName(), crop.getComponent().getClassName());
        // Durban's output key is read by reflection so that the crop result can be built under it.
        Field key = Durban.class.getDeclaredField("KEY_OUTPUT_IMAGE_LIST");
        key.setAccessible(true);
        ArrayList<String> cropped = new ArrayList<>();
        cropped.add(picked.getAbsolutePath());
        // The picked file itself is returned as the cropped output, so the uploaded bytes must
        // equal it.
        Shadows.shadowOf(act).receiveResult(crop, Activity.RESULT_OK, new Intent().putStringArrayListExtra((String) key.get(null), cropped));
        // The server's avatar address contains /files/ once the upload has been stored.
        AppTestSupport.waitFor(() -> user.has("avatar") && user.get("avatar").getAsString().contains("/files/"));
        String avatar = user.get("avatar").getAsString();
        // Fetching the avatar address must return exactly the bytes of the picked file.
        assertTrue(Arrays.equals(Files.readAllBytes(picked.toPath()), AppTestSupport.fetch(avatar)));   // served back
        assertEquals(avatar, UserManager.getUserInfo().getAvatar());
        // The answer to the last update (four in all) comes after the server stores it: wait for it here.
        AppTestSupport.waitFor(() -> ShadowToast.shownToastCount() == 4);
    }
}
