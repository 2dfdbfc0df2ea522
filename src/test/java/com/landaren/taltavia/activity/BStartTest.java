/*
 * Robolectric tests for the start path: the first-run agreement on LoadingAct, choosing the study
 * city by list or by name, the home tab inside MainActivity, and the update prompt. setUp copies
 * the seeded "release" object and tearDown puts the copy back, because the update tests rewrite
 * that object in place through release. The agreement state is read from AppPrefs.prefs under
 * "user_agreement", and since getBoolean defaults to true a missing key counts as not yet agreed.
 */
package com.landaren.taltavia.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.landaren.taltavia.AppTestSupport;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.ApartmentListBean;
import com.landaren.taltavia.fragment.HomeFm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import prefs.AppPrefs;
import utils.AppUtils;
import utils.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BStartTest {

    /**
     * Deep copy of the seeded release data, taken before each test and put back after it.
     */
    private JsonObject release;

    @Before
    public void setUp() throws Exception {
        BTestSupport.reset();
        // deepCopy matters because release edits the live object, which a plain reference would
        // follow.
        release = BTestSupport.data().getAsJsonObject("release").deepCopy();
    }

    @After
    public void tearDown() {
        // Adding the copy under the same key replaces whatever the test left there.
        BTestSupport.data().add("release", release);
    }

    /** 13.1: first run asks for the agreement; agreeing goes on to the city choice. */
    @Test
    public void firstRunAgreementThenCityChoice() {
        // No agreement is stored at this point, so the agreement dialog is expected as soon as
        // LoadingAct launches.
        LoadingAct loading = AppTestSupport.launch(LoadingAct.class, new Intent(Intent.ACTION_MAIN));
        AlertDialog dialog = (AlertDialog) BTestSupport.latestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click queued before the started intent is
        // checked.
        ShadowLooper.idleMainLooper();
        Intent next = BTestSupport.nextStarted(loading);
        assertEquals(SelectStudyCityAct.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing());
        // Agreeing stores false, so later runs skip the dialog.
        assertFalse(AppPrefs.prefs.getBoolean("user_agreement", true));
    }

    /** 13.1: refusing the agreement closes the app and asks again next time. */
    @Test
    public void refusingTheAgreementCloses() {
        LoadingAct loading = AppTestSupport.launch(LoadingAct.class, new Intent(Intent.ACTION_MAIN));
        ((AlertDialog) BTestSupport.latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(loading.isFinishing());
        assertNull(BTestSupport.nextStarted(loading));
        // Refusing leaves the value true, so the dialog appears again on the next run.
        assertTrue(AppPrefs.prefs.getBoolean("user_agreement", true));
    }

    /** 13.1: later runs wait two seconds and open the main screen once a city is chosen. */
    @Test
    public void laterRunWithACityOpensTheMainScreen() {
        // commit writes synchronously, so LoadingAct sees the agreement as soon as it launches.
        AppPrefs.prefs.edit().putBoolean("user_agreement", false).commit();
        BTestSupport.chooseLondon();
        LoadingAct loading = AppTestSupport.launch(LoadingAct.class, new Intent(Intent.ACTION_MAIN));
        // Nothing has started right after launch; only after the looper idles for two seconds does
        // MainActivity start.
        assertNull(BTestSupport.nextStarted(loading));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), BTestSupport.nextStarted(loading).getComponent().getClassName());
    }

    /** 13.2: a city from the country/city list becomes the study city and opens the main screen. */
    @Test
    public void chooseACityFromTheList() throws Exception {
        // A school is set first so the test can show that picking a new city resets the school id
        // to 0.
        UserManager.setSchoolId(11);
        UserManager.setSchoolName("伦敦大学学院");
        SelectStudyCityAct act = AppTestSupport.launch(SelectStudyCityAct.class, new Intent());
        RecyclerView countries = act.findViewById(R.id.rv_country);
        RecyclerView cities = act.findViewById(R.id.rv_city);
        AppTestSupport.waitFor(() -> BTestSupport.rows(countries) == 2);
        assertTrue(BTestSupport.shows(act, "英国"));
        assertTrue(BTestSupport.shows(act, "热门城市"));
        BTestSupport.clickRow(countries, 1); // Australia: lettered cities only
        assertEquals(4, BTestSupport.rows(cities)); // M, 墨尔本, S, 悉尼
        // Position 3 is 悉尼, because the letter headers take rows 0 and 2; choosing it stores id
        // 201 and the name.
        BTestSupport.clickRow(cities, 3);
        assertEquals(201, UserManager.getCityId());
        assertEquals("悉尼", UserManager.getCityName());
        assertEquals(0, UserManager.getSchoolId()); // the old city's school is dropped
        assertEquals(MainActivity.class.getName(), BTestSupport.nextStarted(act).getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    /** 13.2: a city found by name search. */
    @Test
    public void chooseACityByName() throws Exception {
        SelectStudyCityAct select = AppTestSupport.launch(SelectStudyCityAct.class, new Intent());
        select.findViewById(R.id.ll_search).performClick();
        SearchCityAct search = (SearchCityAct) AppTestSupport.follow(select);
        EditText input = search.findViewById(R.id.search_input);
        input.setText("man");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // The keyword "man" matches a single city.
        AppTestSupport.waitFor(() -> BTestSupport.rows(list) == 1);
        assertTrue(BTestSupport.shows(search, "曼彻斯特"));
        BTestSupport.clickRow(list, 0);
        assertEquals(102, UserManager.getCityId());
        assertEquals("曼彻斯特", UserManager.getCityName());
        assertEquals(MainActivity.class.getName(), BTestSupport.nextStarted(search).getComponent().getClassName());
    }

    /** 13.3: the home tab shows the city, the banners, the entries and the city's hot apartments. */
    @Test
    public void homeTab() throws Exception {
        BTestSupport.chooseLondon();
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        // The home tab is the fragment held in contentView when MainActivity opens.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.contentView);
        assertTrue(home instanceof HomeFm);
        assertNull(AppTestSupport.findText(home.getView(), "首页扫码")); // the other flows' top row
        RecyclerView list = home.getView().findViewById(R.id.recycler_view);
        // Waits for the list to show, three apartment rows and three banner indicators, so the
        // header is complete before its views are read.
        AppTestSupport.waitFor(() -> list.getVisibility() == View.VISIBLE && BTestSupport.rows(list) == 3
                && ((ViewGroup) header(list).findViewById(R.id.indicator_layout)).getChildCount() == 3);
        assertEquals("伦敦", ((TextView) header(list).findViewById(R.id.city_text)).getText().toString());
        // The first apartment is read from the adapter's data rather than from a view.
        ApartmentListBean.DataBean.ListBean first = (ApartmentListBean.DataBean.ListBean)
                ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("卡姆登学生公寓", first.getName());
        // With banners loaded, the empty_banner placeholder is GONE.
        assertEquals(View.GONE, header(list).findViewById(R.id.empty_banner).getVisibility());
        header(list).findViewById(R.id.brand_apartment).performClick();
        Intent next = BTestSupport.nextStarted(main);
        assertEquals(ApartmentListAct.class.getName(), next.getComponent().getClassName());
        assertEquals("brand_apartment", next.getStringExtra("intent_flag"));
        // the first banner (a topic) opens its topic page
        ViewGroup pager = (ViewGroup) ((ViewGroup) header(list).findViewById(R.id.home_banner_top)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent topic = BTestSupport.nextStarted(main);
        assertEquals(ApartmentTopicAct.class.getName(), topic.getComponent().getClassName());
        assertEquals("1", topic.getStringExtra("banner_id"));
    }

    /** 13.17: an offered update can be put off. */
    @Test
    public void optionalUpdate() throws Exception {
        // One version ahead with a minimum equal to the installed version makes the update offered
        // but not required.
        int installed = AppUtils.getVersionCode();
        release(installed + 1, installed);
        BTestSupport.chooseLondon();
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        // At least two dialogs are expected, and the latest one is taken as the update prompt.
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getShownDialogs().size() >= 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 9.9.9", Shadows.shadowOf(dialog).getTitle().toString());
        // Putting the update off closes the dialog, starts nothing and keeps MainActivity open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertNull(BTestSupport.nextStarted(main));
        assertFalse(main.isFinishing());
    }

    /** 13.17: a required update cannot be dismissed; updating opens the download and leaves the app. */
    @Test
    public void forcedUpdate() throws Exception {
        int installed = AppUtils.getVersionCode();
        // A minimum above the installed version makes the update required.
        release(installed + 1, installed + 1);
        BTestSupport.chooseLondon();
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        AppTestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The required prompt cannot be cancelled and hides its negative button.
        assertFalse(Shadows.shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Updating starts an ACTION_VIEW intent on the release's downloadUrl and finishes
        // MainActivity.
        Intent download = BTestSupport.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1/app/study-9.9.9.apk", download.getDataString());
        assertTrue(main.isFinishing());
    }

    /**
     * Rewrites the shared release object in place, and tearDown restores it. As the two update
     * tests show, versionCode above the installed version offers an update, and minVersionCode
     * above it makes the update required.
     */
    private static void release(int versionCode, int minVersionCode) {
        JsonObject release = BTestSupport.data().getAsJsonObject("release");
        release.addProperty("versionCode", versionCode);
        release.addProperty("minVersionCode", minVersionCode);
        release.addProperty("versionName", "9.9.9");
        release.addProperty("downloadUrl", "http://127.0.0.1/app/study-9.9.9.apk");
    }

    /** The home list's header (the tab's top part), laid out. */
    private static View header(RecyclerView list) {
        // Position 0 of the home list is its header, and viewAt makes a view for it so its
        // children can be found.
        return BTestSupport.viewAt(list, 0);
    }
}
