/*
 * Runs flow A's home screens under Robolectric against the stub server: the layout-driven home,
 * campaign pages, global search, in-app jump links and the country, city and dialing-code pickers.
 * Each test resets the app and flow A's start state, then launches a screen, waits for its server
 * data and asserts on visible texts or on the intents it starts. HomeHost gives NewHomeFragment an
 * activity to live in, and areaEvent builds the city-change event posted on EventBus to switch
 * cities mid-test. The tall screen qualifier gives the lists room to lay out more rows at once.
 */
package com.landaren.taltavia.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.landaren.taltavia.AppTestSupport;
import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.BaseActivity;
import com.landaren.taltavia.bean.SortCityBean;
import com.landaren.taltavia.im.event.AreaSelectEvent;
import com.landaren.taltavia.ui.activity.AdWebViewActivity;
import com.landaren.taltavia.ui.activity.AdviceFeedbackActivity;
import com.landaren.taltavia.ui.activity.AreaSelectActivity;
import com.landaren.taltavia.ui.activity.BuyHouseDetailActivity;
import com.landaren.taltavia.ui.activity.CitySelectActivity;
import com.landaren.taltavia.ui.activity.CountrySelectActivity;
import com.landaren.taltavia.ui.activity.HomeSearchActivity;
import com.landaren.taltavia.ui.activity.LandarenPayActivity;
import com.landaren.taltavia.ui.activity.LoadingCountrySelectActivity;
import com.landaren.taltavia.ui.activity.LoginActivity;
import com.landaren.taltavia.ui.activity.MapFindHouseAct;
import com.landaren.taltavia.ui.activity.MapSchoolAct;
import com.landaren.taltavia.ui.activity.PageActivity;
import com.landaren.taltavia.ui.activity.ProjectInfoAcitvity;
import com.landaren.taltavia.ui.activity.ProvinceSelectActivity;
import com.landaren.taltavia.ui.activity.RegisterActivity;
import com.landaren.taltavia.ui.activity.RentRoomListActivity;
import com.landaren.taltavia.ui.activity.RoomInfoActivity;
import com.landaren.taltavia.ui.activity.SearchCityActivity;
import com.landaren.taltavia.ui.fragment.HomeFragment;
import com.landaren.taltavia.ui.fragment.NewHomeFragment;
import com.landaren.taltavia.util.RouterUtil;
import com.landaren.taltavia.util.SPCacheUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

import static com.landaren.taltavia.AppTestSupport.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Flow A's layout-driven home, campaign pages, global search, server links and the area pickers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AHomeTest {

    /** Hosts NewHomeFragment, which nothing in the program hosts, as a tab would. */
    public static class HomeHost extends BaseActivity {
        /**
         * Reuses the main activity's layout so the fragment has its main_container to go into.
         */
        @Override
        protected int getContentView() {
            return R.layout.activity_main_a;
        }

        @Override
        protected void initViews() {
            // commitNow runs the transaction synchronously, so the fragment's views exist as soon
            // as launch returns.
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, new NewHomeFragment()).commitNow();
        }
    }

    @Before
    public void setUp() throws Exception {
        // AStartTest.resetA runs after the general reset and restores flow A's own start state.
        AppTestSupport.reset();
        AStartTest.resetA();
    }

    @Test
    public void theLayoutHomeShowsTheCityBlocksAndItsTapsFollowTheirLinks() throws Exception {
        // Sets the current city to id "254" with country "2". The home blocks then load for that
        // city.
        SPCacheUtil.setCurCity("254", "利物浦", "2");
        HomeHost host = AppTestSupport.launch(HomeHost.class, new Intent());
        RecyclerView list = host.findViewById(R.id.list_view);
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(list).contains("热门公寓"));
        List<String> texts = AppTestSupport.visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("找房间", "地图找房", "学校找房", "代缴房租",
                "Liberty Park", "Grand Central", "精选房间", "标准单人间", "留学攻略", "墨尔本的咖啡文化")));
        assertFalse(texts.contains("iQ Bloomsbury"));

        // An apartment block row opens ProjectInfoAcitvity with its id as the "HID" extra.
        clickText(list, "Liberty Park");
        Intent apartment = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(ProjectInfoAcitvity.class.getName(), apartment.getComponent().getClassName());
        assertEquals("1001", apartment.getStringExtra("HID"));

        // The posted city event must reload the home for London and update both the city label and
        // the stored city id. It must also drop the previous city's apartments.
        EventBus.getDefault().post(areaEvent("201", "伦敦", "2"));
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(list).contains("iQ Bloomsbury"));
        assertEquals("伦敦", ((TextView) host.findViewById(R.id.home_city_TV)).getText().toString());
        assertEquals("201", SPCacheUtil.getCityID());
        assertFalse(AppTestSupport.visibleTexts(list).contains("Liberty Park"));
    }

    @Test
    public void aCampaignPageShowsItsBlocks() throws Exception {
        // Campaign page "7" loads its title into the title bar and its blocks into the list. A
        // room row opens RoomInfoActivity with "HID" "2003".
        PageActivity page = AppTestSupport.launch(PageActivity.class, new Intent().putExtra("ACTIVITY_ID", "7"));
        TextView title = page.findViewById(R.id.tv_title);
        AppTestSupport.waitFor(() -> "春季租房季".equals(title.getText().toString()));
        RecyclerView list = page.findViewById(R.id.list_view);
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(list).contains("活动房源"));
        assertTrue(AppTestSupport.visibleTexts(list).containsAll(Arrays.asList("标准单人间", "Studio 开间")));

        clickText(list, "Studio 开间");
        Intent room = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(RoomInfoActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("2003", room.getStringExtra("HID"));
    }

    /** A page that hides its title, and an id that names no page. */
    @Test
    public void campaignPagesWithoutTitleOrUnknown() throws Exception {
        PageActivity plain = AppTestSupport.launch(PageActivity.class, new Intent().putExtra("ACTIVITY_ID", "8"));
        RecyclerView list = plain.findViewById(R.id.list_view);
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(list).contains("精选海外房产"));
        // Page "8" is set to hide its title, so the whole title bar is GONE while its blocks still
        // show.
        assertEquals(View.GONE, plain.findViewById(R.id.rl).getVisibility());

        // An id the server does not know produces only a toast. The test waits for it because the
        // answer arrives asynchronously.
        AppTestSupport.launch(PageActivity.class, new Intent().putExtra("ACTIVITY_ID", "99"));
        AppTestSupport.waitFor(() -> "活动不存在或已结束".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void globalSearchShowsMatchesOpensThemAndKeepsTheHistory() throws Exception {
        // The "from" extra names HomeFragment, and the same intent is reused below so both
        // launches open the same kind of search.
        Intent intent = new Intent().putExtra("from", HomeFragment.class.getSimpleName());
        HomeSearchActivity search = AppTestSupport.launch(HomeSearchActivity.class, intent);
        View hot = search.findViewById(R.id.m_school_tagLayout);
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(hot).contains("利物浦大学"));
        // The history section stays hidden while nothing has been searched yet.
        assertEquals(View.GONE, search.findViewById(R.id.m_history_layout).getVisibility());

        ((EditText) search.findViewById(R.id.ask_search_edit)).setText("利物");
        RecyclerView results = search.findViewById(R.id.home_search_recyclerView);
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(results).contains("利物浦大学"));
        // Results come grouped, each group heading ("城市", "学校") followed by its matches. "利物"
        // finds one city and two schools.
        assertEquals(Arrays.asList("城市", "利物浦", "学校", "利物浦大学", "利物浦约翰摩尔斯大学"), AppTestSupport.visibleTexts(results));

        // Opening a school both starts the room list for school "11" and records the school in the
        // search history.
        clickText(results, "利物浦大学");
        Intent list = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(RentRoomListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("11", list.getStringExtra("school_id"));
        assertEquals("利物浦大学", list.getStringExtra("mTitle"));

        HomeSearchActivity again = AppTestSupport.launch(HomeSearchActivity.class, intent);
        View history = again.findViewById(R.id.m_history_tagLayout);
        // A fresh search screen shows the recorded history. The hot-school click below is recorded
        // too, and it goes in front, so the newest search comes first.
        assertEquals(Arrays.asList("利物浦大学"), AppTestSupport.visibleTexts(history));
        clickText((ViewGroup) hot(again), "纽约大学");
        Intent school = Shadows.shadowOf(again).getNextStartedActivity();
        assertEquals("18", school.getStringExtra("school_id"));
        assertEquals(Arrays.asList("纽约大学", "利物浦大学"), AppTestSupport.visibleTexts(history));
    }

    @Test
    public void serverLinksOpenTheScreensTheirModelsName() throws Exception {
        SPCacheUtil.setCurCity("254", "利物浦", "2");
        PageActivity from = AppTestSupport.launch(PageActivity.class, new Intent().putExtra("ACTIVITY_ID", "7"));
        ShadowActivity shadow = Shadows.shadowOf(from);
        // Each row gives a query string, the screen it must open, an extra to check (or null) and
        // that extra's expected value. Model 16 and 17 take the city set above, "254" and its
        // name.
        Object[][] links = {
                {"model=1&url=http%3A%2F%2F127.0.0.1%2Fh5%2Fa.html", AdWebViewActivity.class, "web_url", "http://127.0.0.1/h5/a.html"},
                {"model=2", LoginActivity.class, null, null},
                {"model=3", RegisterActivity.class, null, null},
                {"model=4&id=2001", RoomInfoActivity.class, "HID", "2001"},
                {"model=5&id=1001", ProjectInfoAcitvity.class, "HID", "1001"},
                {"model=6&id=3001", BuyHouseDetailActivity.class, "HID", "3001"},
                {"model=7&type=2&id=11&name=%E5%88%A9%E7%89%A9%E6%B5%A6%E5%A4%A7%E5%AD%A6", RentRoomListActivity.class, "school_id", "11"},
                {"model=7&type=5&id=51", RentRoomListActivity.class, "landlord_id", "51"},
                {"model=9", LandarenPayActivity.class, null, null},
                {"model=14", AdviceFeedbackActivity.class, null, null},
                {"model=15&id=8", PageActivity.class, "ACTIVITY_ID", "8"},
                {"model=16", MapFindHouseAct.class, "city_id", "254"},
                {"model=17", MapSchoolAct.class, "city_name", "利物浦"},
        };
        for (Object[] link : links) {
            RouterUtil.routerJump(from, "taltavia://jump?" + link[0]);
            Intent next = shadow.getNextStartedActivity();
            // The link itself is the failure message, so a broken row is named directly.
            assertEquals((String) link[0], ((Class<?>) link[1]).getName(), next.getComponent().getClassName());
            // Every routed screen is told it came from PageActivity, the context passed to
            // routerJump.
            assertEquals("PageActivity", next.getStringExtra("from"));
            if (link[2] != null) {
                assertEquals((String) link[0], link[3], next.getStringExtra((String) link[2]));
            }
        }
        // The name parameter arrives percent-encoded and must reach the list title decoded.
        RouterUtil.routerJump(from, "taltavia://jump?model=7&type=2&id=11&name=%E5%88%A9%E7%89%A9%E6%B5%A6%E5%A4%A7%E5%AD%A6");
        assertEquals("利物浦大学", shadow.getNextStartedActivity().getStringExtra("mTitle"));

        // Model 13 starts MainActivity through the application, not the page, so its intent is
        // read from the application's shadow; menuId is 6.
        RouterUtil.routerJump(from, "taltavia://jump?model=13");
        Intent messages = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals(6, messages.getIntExtra("menuId", -1));

        // A link without the id its model needs, or not a jump link, opens nothing.
        RouterUtil.routerJump(from, "taltavia://jump?model=4");
        RouterUtil.routerJump(from, "taltavia://share?title=x");
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void theFirstStartCountryScreenLeadsToACityAndTheMainScreen() throws Exception {
        // The first-start country screen: the UK image opens the city picker with country "2".
        LoadingCountrySelectActivity countries = AppTestSupport.launch(LoadingCountrySelectActivity.class, new Intent());
        countries.findViewById(R.id.img_uk).performClick();
        CitySelectActivity cities = (CitySelectActivity) AppTestSupport.follow(countries);
        assertEquals("2", cities.getIntent().getStringExtra("country_id"));
        ListView list = cities.findViewById(R.id.cityListView);
        AppTestSupport.waitFor(() -> list.getAdapter() != null);
        // Idling lets the city list lay out its rows after the adapter is set. Letter headers sit
        // between the cities.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("A", "爱丁堡", "L", "伦敦", "利物浦", "M", "曼彻斯特"), AppTestSupport.visibleTexts(list));

        // Picking a city finishes the country screen too and opens MainActivity with city_id
        // "254". The home then shows that city's label and rooms.
        clickListRow(list, "利物浦");
        assertTrue(countries.isFinishing());
        MainActivity main = (MainActivity) AppTestSupport.follow(cities);
        assertEquals("254", main.getIntent().getStringExtra("city_id"));
        View home = AStartTest.fragment(main, HomeFragment.class).getView();
        assertEquals("利物浦", ((TextView) home.findViewById(R.id.home_city_TV)).getText().toString());
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(home).contains("标准单人间"));

        // The city label changes at once on the event, with no wait. The London rooms arrive later
        // and need waitFor.
        EventBus.getDefault().post(areaEvent("201", "伦敦", "2"));
        assertEquals("伦敦", ((TextView) home.findViewById(R.id.home_city_TV)).getText().toString());
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(home).contains("iQ Bloomsbury"));
    }

    @Test
    public void countryProvinceAndDialingCodePickers() throws Exception {
        // Places the device near Liverpool, so the country list offers that city alongside the
        // countries.
        AStartTest.locateAt(53.40, -2.98);
        CountrySelectActivity country = AppTestSupport.launch(CountrySelectActivity.class, new Intent());
        RecyclerView rows = country.findViewById(R.id.country_RecyclerView);
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(rows).containsAll(Arrays.asList("利物浦", "美国", "英国", "澳大利亚")));
        // A country row opens the area picker for that country.
        clickText(rows, "英国");
        Intent area = Shadows.shadowOf(country).getNextStartedActivity();
        assertEquals(AreaSelectActivity.class.getName(), area.getComponent().getClassName());
        assertEquals("2", area.getStringExtra("country_id"));

        ProvinceSelectActivity province = AppTestSupport.launch(ProvinceSelectActivity.class, new Intent());
        assertTrue(AppTestSupport.visibleTexts(province.getWindow().getDecorView()).contains("选择地区"));

        // The dialing-code picker returns its pick as a result. The whole list bean is passed
        // under "city_name", with the display name and the code 44.
        SearchCityActivity codes = AppTestSupport.launch(SearchCityActivity.class, new Intent());
        ListView list = codes.findViewById(R.id.cityListView);
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(list).contains("英国"));
        clickListRow(list, "英国");
        ShadowActivity shadow = Shadows.shadowOf(codes);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        SortCityBean.DataBean.ListBean picked = (SortCityBean.DataBean.ListBean) shadow.getResultIntent().getSerializableExtra("city_name");
        assertEquals("(+44) 英国", picked.getName());
        assertEquals("44", picked.getJpushCode());
    }

    /**
     * Builds the city-change event the home screens listen for. The country id travels with the
     * city.
     */
    private static AreaSelectEvent areaEvent(String cityId, String cityName, String countryId) {
        AreaSelectEvent event = new AreaSelectEvent("closeAct");
        event.setCityID(cityId);
        event.setCityName(cityName);
        event.setCountryID(countryId);
        return event;
    }

    private static View hot(Activity search) {
        return search.findViewById(R.id.m_school_tagLayout);
    }

    /**
     * Searches only the rows currently laid out. A text scrolled off screen is not found and
     * throws, as does a missing one.
     */
    static void clickListRow(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppTestSupport.visibleTexts(row).contains(text)) {
                // Adds the index among laid-out children to the first visible position to get the
                // adapter position. For example, child 2 with first visible 5 clicks position 7.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                // Idling runs the work the click posts, such as finishing screens or starting the
                // next one, before the caller asserts.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
