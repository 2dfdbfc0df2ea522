/*
 * Robolectric tests for the app's start: the ad splash and its countdown, the intro pager, country
 * and city selection, finding the city by GPS, the home feed, tab switching in the main screen,
 * and signing out on a lost token. setUp resets the app, clears preferences and the LocationUtils
 * singleton, and saves a deep copy of the server's loading_ads; tearDown puts that copy back,
 * because some tests empty the ad list. The helpers fragment, clickRowWithText and locateAt find a
 * tab's fragment, click a list row by its text and place the device at given coordinates.
 */
package com.landaren.taltavia.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.landaren.taltavia.AppTestSupport;
import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.CustomerAccount;
import com.landaren.taltavia.confing.Const;
import com.landaren.taltavia.server.StubServer;
import com.landaren.taltavia.ui.activity.AdWebViewActivity;
import com.landaren.taltavia.ui.activity.AreaSelectActivity;
import com.landaren.taltavia.ui.activity.LoadingActivity;
import com.landaren.taltavia.ui.activity.SplashActivity;
import com.landaren.taltavia.ui.fragment.AbroadPayFragment;
import com.landaren.taltavia.ui.fragment.CommunityFragment;
import com.landaren.taltavia.ui.fragment.HomeFragment;
import com.landaren.taltavia.ui.fragment.MessageFragment;
import com.landaren.taltavia.ui.fragment.MineFragment;
import com.landaren.taltavia.util.AppInfoUtil;
import com.landaren.taltavia.util.LocationUtils;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Flow A's start: ad splash, intro, country and city, GPS city, the legacy home and the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class AStartTest {

    private static final StubServer SERVER = AppTestSupport.SERVER;
    /**
     * The server's ad list as it was before the test; it is restored after each test so that
     * emptying it in one test does not affect later tests.
     */
    private JsonArray savedAds;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        resetA();
        // deepCopy keeps the saved array apart from the one a test may change or replace.
        savedAds = SERVER.data("a-main").getAsJsonArray("loading_ads").deepCopy();
    }

    @After
    public void tearDown() {
        // Adding under an existing key replaces that member of the JSON object, which restores the
        // original ads.
        SERVER.data("a-main").add("loading_ads", savedAds);
    }

    /** What A keeps in static fields between tests: its preferences and the location helper. */
    static void resetA() throws Exception {
        // Preferences and the LocationUtils singleton are static state that survives between tests
        // in the same process, so both are reset here.
        Const.SP.edit().clear().commit();
        Field instance = LocationUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static instance makes the next use build a new helper, so an earlier test's
        // location does not carry over.
        instance.set(null, null);
    }

    @Test
    public void adSplashCountsDownSkipsAndShowsTheIntroOnFirstRun() throws Exception {
        LoadingActivity loading = AppTestSupport.launch(LoadingActivity.class, new Intent());
        // Advancing the clock by a second lets the countdown start; after one tick the skip text
        // reads 跳过2.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TextView skip = loading.findViewById(R.id.loading_cutdownTv);
        AppTestSupport.waitFor(() -> skip.getVisibility() == View.VISIBLE);
        AppTestSupport.waitFor(() -> "跳过2".equals(skip.getText().toString()));

        skip.performClick();
        Activity splash = AppTestSupport.follow(loading);
        assertTrue(String.valueOf(splash), splash instanceof SplashActivity);
        // The loading screen finishes itself when it hands over to the intro.
        assertTrue(loading.isFinishing());

        ViewPager pager = splash.findViewById(R.id.vp_splash_content);
        ViewGroup dots = splash.findViewById(R.id.splash_ll);
        // Layout checks: the dots are laid out side by side, and they sit in the lower half of the
        // pager.
        assertTrue(dots.getChildAt(1).getLeft() > dots.getChildAt(0).getLeft());
        assertTrue(dots.getTop() > pager.getTop() + pager.getHeight() / 2);
        // Jumping to the last page puts its view among the pager's children; the loop then keeps
        // the page image that has a click listener.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        ShadowLooper.idleMainLooper();
        View last = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View img = pager.getChildAt(i).findViewById(R.id.splash_img);
            if (img.hasOnClickListeners()) {
                last = img;
            }
        }
        last.performClick();
        Activity area = AppTestSupport.follow(splash);
        assertTrue(area instanceof AreaSelectActivity);
        // The area picker learns from intent_flag that it was opened from the intro.
        assertEquals("SplashActivity", area.getIntent().getStringExtra("intent_flag"));
    }

    @Test
    public void tappingTheAdOpensItsWebPage() throws Exception {
        LoadingActivity loading = AppTestSupport.launch(LoadingActivity.class, new Intent());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TextView skip = loading.findViewById(R.id.loading_cutdownTv);
        AppTestSupport.waitFor(() -> skip.getVisibility() == View.VISIBLE);

        // Tapping the ad image, rather than skip, opens the ad's web page with the URL and title
        // from the server data.
        loading.findViewById(R.id.loading_cutdownImg).performClick();
        Intent web = Shadows.shadowOf(loading).getNextStartedActivity();
        assertEquals(AdWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(SERVER.base() + "/h5/spring-offer.html", web.getStringExtra("web_url"));
        assertEquals("春季租房季", web.getStringExtra("mTitle"));
    }

    /** Without a current ad the splash leaves after its short count; with the intro seen, for the main screen. */
    @Test
    public void withoutAnAdTheSplashGoesStraightToTheMainScreenOnceTheIntroWasSeen() throws Exception {
        SERVER.data("a-main").add("loading_ads", new JsonArray());
        // splash_show false together with the saved version name equal to the current one marks
        // the intro as seen.
        Const.SP.edit().putBoolean("splash_show", false).putString("save_versionname", AppInfoUtil.getVersionName()).commit();
        LoadingActivity loading = AppTestSupport.launch(LoadingActivity.class, new Intent());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppTestSupport.waitFor(loading::isFinishing);
        // With no ad, the countdown view stays hidden.
        assertEquals(View.GONE, loading.findViewById(R.id.loading_cutdownTv).getVisibility());
        Intent next = Shadows.shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Leaving in the first second, before the count starts, opens no screen later on. */
    @Test
    public void leavingBeforeTheCountStartsOpensNothing() throws Exception {
        SERVER.data("a-main").add("loading_ads", new JsonArray());
        // The activity is finished and destroyed right after setup, before its count begins.
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).setup();
        controller.get().finish();
        controller.pause().stop().destroy();
        // For 3.5 s of wall-clock time, each pass advances the main looper by a second and sleeps,
        // so delayed and background work would have fired by the end.
        long end = System.currentTimeMillis() + 3500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(100);
        }
        assertNull(Shadows.shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void choosingCountryAndCitySavesItAndOpensTheMainScreen() throws Exception {
        AreaSelectActivity area = AppTestSupport.launch(AreaSelectActivity.class,
                new Intent().putExtra("intent_flag", "SplashActivity"));
        RecyclerView countries = area.findViewById(R.id.recyclerView_country);
        RecyclerView cities = area.findViewById(R.id.recyclerView_area);
        // The first country's cities, including 纽约, load before any choice is made.
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(cities).contains("纽约"));
        assertEquals(Arrays.asList("美国", "英国", "澳大利亚"), AppTestSupport.visibleTexts(countries));

        countries.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(cities).contains("利物浦"));
        // City names come grouped under letter headers, and each header row appears as text in the
        // list.
        assertEquals(Arrays.asList("A", "爱丁堡", "L", "伦敦", "利物浦", "M", "曼彻斯特"), AppTestSupport.visibleTexts(cities));
        clickRowWithText(cities, "利物浦");

        // Picking a city saves its id, name and the country id before the main screen opens.
        assertEquals("254", SPCacheUtil.getCityID());
        assertEquals("利物浦", SPCacheUtil.getCityName());
        assertEquals("2", SPCacheUtil.getCountryID());
        MainActivity main = (MainActivity) AppTestSupport.follow(area);
        // The main screen is opened on menu 0, the home tab.
        assertEquals(0, main.getIntent().getIntExtra("menuId", -1));
        TextView city = main.findViewById(R.id.home_city_TV);
        assertEquals("利物浦", city.getText().toString());
    }

    @Test
    public void theHomeTabFindsTheCityByGps() throws Exception {
        // These coordinates resolve to London, city 201, which the home tab saves and shows.
        locateAt(51.52, -0.13);
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        TextView city = main.findViewById(R.id.home_city_TV);
        AppTestSupport.waitFor(() -> "伦敦".equals(city.getText().toString()) && SPCacheUtil.getCityID().equals("201"));
        View home = fragment(main, HomeFragment.class).getView();
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(home).contains("Ensuite 套间"));
    }

    /** A place with no served city nearby: the home keeps the default city and offers the picker. */
    @Test
    public void aPlaceWithoutServedCityFallsBackToTheDefaultCity() throws Exception {
        // These coordinates are far from every served city: a dialog appears, the city id stays
        // empty, and the home shows the default city's feed.
        locateAt(39.90, 116.40);
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView city = main.findViewById(R.id.home_city_TV);
        assertEquals("利物浦", city.getText().toString());
        assertEquals("", SPCacheUtil.getCityID());
        View home = fragment(main, HomeFragment.class).getView();
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(home).contains("标准单人间"));
    }

    @Test
    public void theLegacyHomeShowsTheCityFeedWithViewedRoomsFirst() throws Exception {
        // Setting a current city and a viewed room 2004 before launch lets the home feed put the
        // viewed room first.
        SPCacheUtil.setCurCity("254", "利物浦", "2");
        SPCacheUtil.setDataList("roomHistoty", Arrays.asList("2004"));
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        View home = fragment(main, HomeFragment.class).getView();
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(home).contains("热门房间"));
        List<String> texts = AppTestSupport.visibleTexts(home);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("公寓", "地图找房", "学校找房", "海外购房",
                "标准单人间", "Studio 开间", "Baltic Triangle 公寓", "英国留学租房全攻略")));
        // London's property must not appear in Liverpool's feed.
        assertFalse(texts.contains("Canary Wharf 公寓"));
        RecyclerView guess = home.findViewById(R.id.home_viewpager).findViewById(R.id.m_home_recyclerView);
        // The guess list is expected to start with the viewed room, Ensuite 套间.
        assertEquals("Ensuite 套间", AppTestSupport.visibleTexts(guess).get(0));
    }

    @Test
    public void theMainScreenOpensTheTabMenuIdNamesAndSwitchesTabs() throws Exception {
        SPCacheUtil.setCurCity("254", "利物浦", "2");
        // menuId 3 opens the Mine tab at once, and the home tab's fragment is not created until it
        // is selected.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("menuId", 3)).setup();
        MainActivity main = controller.get();
        assertTrue(fragment(main, MineFragment.class).isVisible());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("main_menu_0"));

        View bar = main.findViewById(R.id.main_tab_menu);
        // The tab buttons carry their index as an Integer tag.
        bar.findViewWithTag(1).performClick();
        assertTrue(fragment(main, AbroadPayFragment.class).isVisible());
        assertFalse(fragment(main, MineFragment.class).isVisible());
        RecyclerView payees = fragment(main, AbroadPayFragment.class).getView().findViewById(R.id.search_recyclerview);
        AppTestSupport.waitFor(() -> ((BaseQuickAdapter<?, ?>) payees.getAdapter()).getData().size() > 0);

        bar.findViewWithTag(2).performClick();
        View community = fragment(main, CommunityFragment.class).getView();
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(community).contains("利物浦生活指南"));

        // startMainActivity starts its intent through the application, so the test takes it from
        // there and delivers it to the running activity with newIntent; menuId 6 shows the message
        // tab.
        MainActivity.startMainActivity(6);
        controller.newIntent(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(fragment(main, MessageFragment.class).isVisible());
        assertFalse(fragment(main, CommunityFragment.class).isVisible());

        bar.findViewWithTag(0).performClick();
        View home = fragment(main, HomeFragment.class).getView();
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(home).contains("热门房间"));
    }

    /** The Mine tab loads the signed-in profile; a token the server no longer knows signs the app out. */
    @Test
    public void theMineTabShowsTheSignedInUserAndALostTokenSignsOut() throws Exception {
        // A real server session is set up and stored as the account, so the Mine tab loads this
        // user's profile.
        String token = SERVER.login(SERVER.user("id", "1"));
        CustomerAccount account = new CustomerAccount();
        account.setId("1");
        account.setToken(token);
        SPCacheUtil.setAccount(account);
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent().putExtra("menuId", 3));
        View mine = fragment(main, MineFragment.class).getView();
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(mine).contains("林同学"));

        // Once the server forgets the token, a fresh launch must clear the stored account and show
        // the lose_token dialog.
        SERVER.logout(token);
        AppTestSupport.launch(MainActivity.class, new Intent().putExtra("menuId", 3));
        String loseToken = RuntimeEnvironment.getApplication().getString(R.string.lose_token);
        AppTestSupport.waitFor(() -> !SPCacheUtil.isAccountLogin() && ShadowDialog.getLatestDialog() != null
                && AppTestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(loseToken));
    }

    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Idling first commits pending fragment transactions, so a tab that was just selected is
        // found; the first fragment of the type is returned.
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void clickRowWithText(RecyclerView list, String text) {
        // Only rows currently laid out as children are searched, and the first row whose visible
        // texts include the text is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppTestSupport.visibleTexts(row).contains(text)) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The device's position, as the host's location service reports it. */
    static void locateAt(double lat, double lng) {
        Context app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted and the GPS provider is enabled before the
        // location is reported, so the app can read it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // The fix is stamped with the current time before the location manager is told about it.
        location.setTime(System.currentTimeMillis());
        Shadows.shadowOf(manager).simulateLocation(location);
    }
}
