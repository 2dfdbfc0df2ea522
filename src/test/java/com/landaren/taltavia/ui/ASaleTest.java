/*
 * Robolectric tests for the property-for-sale list, its detail page and investment calculator, the
 * map search, the school map and a house's surroundings map, all run against the shared stub
 * server. setUp resets the app and clears its preferences before each test, so no test depends on
 * a login or city from another. The helpers markers, tapMarker and mapOf read and tap the marker
 * views that sit as children of the MapView, and reach the MapboxMap behind it. List rows, popups,
 * taps and login come from ARentTest's static helpers.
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
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.BuyHouseBean;
import com.landaren.taltavia.bean.RentHouseBean;
import com.landaren.taltavia.bean.RimMapBean;
import com.landaren.taltavia.confing.Const;
import com.landaren.taltavia.server.ACollectRoutes;
import com.landaren.taltavia.server.StubServer;
import com.landaren.taltavia.ui.activity.BuyHouseDetailActivity;
import com.landaren.taltavia.ui.activity.BuyHouseListActivity;
import com.landaren.taltavia.ui.activity.InvestAssessActivity;
import com.landaren.taltavia.ui.activity.MapFindHouseAct;
import com.landaren.taltavia.ui.activity.MapSchoolAct;
import com.landaren.taltavia.ui.activity.ProjectInfoAcitvity;
import com.landaren.taltavia.ui.activity.RimMapActivity;
import com.landaren.taltavia.ui.activity.RoomInfoActivity;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.maps.MapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.landaren.taltavia.ui.ARentTest.login;
import static com.landaren.taltavia.ui.ARentTest.popup;
import static com.landaren.taltavia.ui.ARentTest.row;
import static com.landaren.taltavia.ui.ARentTest.rows;
import static com.landaren.taltavia.ui.ARentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Flow A's property for sale with its investment calculator, and the map screens. */
@RunWith(RobolectricTestRunner.class)
public class ASaleTest {

    /**
     * The one stub server held by AppTestSupport; tests check its stored state, such as collection
     * records, directly instead of only through the UI.
     */
    private static final StubServer SERVER = AppTestSupport.SERVER;

    @Before
    public void setUp() throws Exception {
        // Resetting first and then clearing Const.SP with a synchronous commit() means stored
        // city, account and flags are gone before the activity under test reads them.
        AppTestSupport.reset();
        Const.SP.edit().clear().commit();
    }

    /** The titles of the map's price/name markers (the views the map shows over its points). */
    static List<String> markers(MapView map) {
        // Children that hold neither a price nor a title view are skipped, so only marker views
        // are counted.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            TextView title = map.getChildAt(i).findViewById(R.id.price);
            // A view with a price text is reported by its price; the title id is tried only when
            // there is no price view.
            if (title == null) title = map.getChildAt(i).findViewById(R.id.title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    /** Taps the marker view with this title. */
    static void tapMarker(MapView map, String title) {
        // Both marker kinds are tried on each child in turn, and the first match wins.
        for (int i = 0; i < map.getChildCount(); i++) {
            View view = map.getChildAt(i);
            TextView price = view.findViewById(R.id.price);
            if (price != null && title.contentEquals(price.getText())) {
                // A price marker is clicked through its R.id.fl container rather than through the
                // text, while a name marker below is clicked on its title itself.
                view.findViewById(R.id.fl).performClick();
                // Idling the main looper runs whatever the click posted, so callers can assert
                // right after this returns.
                ShadowLooper.idleMainLooper();
                return;
            }
            TextView name = view.findViewById(R.id.title);
            if (name != null && title.contentEquals(name.getText())) {
                name.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // The failure message lists the titles that were present, which helps when a marker name
        // does not match.
        throw new AssertionError("no marker " + title + " in " + markers(map));
    }

    @Test
    public void propertyForSaleIsFilteredOpenedAndItsInvestmentCalculated() throws Exception {
        // London (city 201) is loaded without filters and shows 7 rows.
        BuyHouseListActivity list = AppTestSupport.launch(BuyHouseListActivity.class,
                new Intent().putExtra("city_id", "201").putExtra("city_name", "伦敦"));
        RecyclerView rows = list.findViewById(R.id.m_recyclerView);
        AppTestSupport.waitFor(() -> rows(rows).size() == 7);

        // total price 300-600万 (¥)
        tap(list.findViewById(R.id.m_buy_totalPriceTV));
        // Item 1 of the popup's sort list is the 300–600万 total-price band, which cuts the list
        // from 7 rows to 4.
        Shadows.shadowOf((ListView) popup().findViewById(R.id.sort_list)).performItemClick(1);
        AppTestSupport.waitFor(() -> rows(rows).size() == 4);
        StringBuilder names = new StringBuilder();
        // Names are joined with a trailing '|' so the assertion checks both the members and their
        // order.
        for (Object row : rows(rows)) names.append(((BuyHouseBean.DataBean.ListBean) row).getProject_name()).append('|');
        assertEquals("Canary Wharf 公寓|泰晤士河畔·九榆树|斯特拉特福德·奥运村|白教堂·东区公寓|", names.toString());

        row(rows, 0).performClick();
        // follow returns the activity that the row click started, here the detail page of the
        // first filtered row.
        Activity detail = AppTestSupport.follow(list);
        assertTrue(detail instanceof BuyHouseDetailActivity);
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(detail.getWindow().getDecorView()).contains("Canary Wharf 公寓"));
        // The detail page must show these rate, yield and price figures once its project name is
        // visible.
        assertTrue(AppTestSupport.visibleTexts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("25%", "4.0%", "¥140.0万")));

        tap(detail.findViewById(R.id.m_buy_look_detail_tv));
        Activity calculator = AppTestSupport.follow(detail);
        assertTrue(calculator instanceof InvestAssessActivity);
        // The calculator shows the currency symbol it received from the detail page.
        assertEquals("£", ((TextView) calculator.findViewById(R.id.symbol_tv)).getText().toString());
        ((EditText) calculator.findViewById(R.id.total_money_edit)).setText("615400");
        tap(calculator.findViewById(R.id.ratio_tv_select));
        // Confirming each picker with OK and no selection takes its default entry; the ratio
        // default shows as 3成.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        tap(calculator.findViewById(R.id.loan_tv_select));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        assertEquals("3成", ((TextView) calculator.findViewById(R.id.ratio_tv_select)).getText().toString());
        tap(calculator.findViewById(R.id.start_count_btn));
        TextView monthly = calculator.findViewById(R.id.loan_tv_show);
        // The result fields are read only after the monthly figure is filled, because it appears
        // asynchronously after the button tap.
        AppTestSupport.waitFor(() -> monthly.getText().length() > 0);
        // 30% down, 20 years at the country's 4.5%, rent at the property's 4.0% a year
        assertEquals("£184,620.00", ((TextView) calculator.findViewById(R.id.total_tv_show)).getText().toString());
        assertEquals("£430,780.00", ((TextView) calculator.findViewById(R.id.ratio_tv_show)).getText().toString());
        // For a monthly rate of 0.045/12 = 0.00375 over 240 months, the payment is 430,780 ×
        // 0.00375 / (1 − 1.00375^−240) ≈ 2,725.33.
        assertEquals("£2,725.33", monthly.getText().toString());
        // The monthly rent is 615,400 × 0.04 / 12 ≈ 2,051.33.
        assertEquals("£2,051.33", ((TextView) calculator.findViewById(R.id.loan_rent_average_show)).getText().toString());
    }

    @Test
    public void mapSearchShowsTheCitysApartmentsFiltersThemAndOpensTheirRooms() throws Exception {
        MapFindHouseAct screen = AppTestSupport.launch(MapFindHouseAct.class,
                new Intent().putExtra("city_id", "201").putExtra("city_name", "伦敦"));
        MapView map = screen.findViewById(R.id.mapbox_id);
        // Without filters, London shows 12 markers on the map.
        AppTestSupport.waitFor(() -> markers(map).size() == 12);

        // more: gym
        tap(screen.findViewById(R.id.m_moreTV));
        View more = popup();
        ((ViewGroup) more.findViewById(R.id.facility_listview)).getChildAt(0).performClick();
        more.findViewById(R.id.enterBtn).performClick();
        AppTestSupport.waitFor(() -> markers(map).size() == 6);
        assertTrue(markers(map).containsAll(Arrays.asList("iQ Bloomsbury", "霍尔本公寓")));
        assertFalse(markers(map).contains("象堡学生公寓"));

        // Tapping an apartment marker fills city_recyclerview with that apartment's rooms and sets
        // the title strip.
        tapMarker(map, "霍尔本公寓");
        RecyclerView rooms = screen.findViewById(R.id.city_recyclerview);
        AppTestSupport.waitFor(() -> rows(rooms).size() == 3);
        assertEquals("霍尔本公寓", ((TextView) screen.findViewById(R.id.map_school_title)).getText().toString());
        tap(screen.findViewById(R.id.map_school_apartment_layout));
        // getNextStartedActivity consumes the recorded intent, so it is read right after each tap
        // that starts a screen.
        Intent apartment = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(ProjectInfoAcitvity.class.getName(), apartment.getComponent().getClassName());
        assertEquals("1012", apartment.getStringExtra("HID"));
        row(rooms, 1).performClick();
        Intent room = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(RoomInfoActivity.class.getName(), room.getComponent().getClassName());
        // The room intent carries the id of the bean behind row 1, not a fixed value.
        assertEquals(((RentHouseBean.DataBean.ListBeanX) rows(rooms).get(1)).getId(), room.getStringExtra("HID"));
    }

    @Test
    public void schoolMapNarrowsByRangeAndListsTheApartmentsAroundASchool() throws Exception {
        MapSchoolAct london = AppTestSupport.launch(MapSchoolAct.class,
                new Intent().putExtra("city_id", "201").putExtra("city_name", "伦敦"));
        MapView londonMap = london.findViewById(R.id.mapbox_id);
        // Before any range is picked, the school map of London shows exactly these two school
        // markers, in this order.
        AppTestSupport.waitFor(() -> markers(londonMap).equals(Arrays.asList("伦敦大学学院", "伦敦国王学院")));

        // within 1 km
        tap(london.findViewById(R.id.m_sortTV));
        // Item 0 of the range list is "within 1 km", and idling applies it before the school is
        // tapped.
        Shadows.shadowOf((ListView) popup().findViewById(R.id.sort_list)).performItemClick(0);
        ShadowLooper.idleMainLooper();
        tapMarker(londonMap, "伦敦大学学院");
        AppTestSupport.waitFor(() -> markers(londonMap).contains("iQ Bloomsbury"));
        // the apartments within 1 km of the school, and the school itself
        assertTrue(markers(londonMap).containsAll(Arrays.asList("iQ Bloomsbury", "布卢姆斯伯里公寓")));
        assertFalse(markers(londonMap).contains("象堡学生公寓"));
        // the school's own pin, at the school
        int pins = 0;
        // The loop counts markers at the school's exact coordinates that are not PulseMarkView;
        // exactly one pin must sit there.
        for (Marker m : mapOf(londonMap).getMarkers()) {
            if (!(m instanceof com.landaren.taltavia.widget.mapbox.PulseMarkView)
                    && m.getPosition().getLatitude() == 51.5246 && m.getPosition().getLongitude() == -0.1340) pins++;
        }
        assertEquals(1, pins);

        tapMarker(londonMap, "布卢姆斯伯里公寓");
        RecyclerView rooms = london.findViewById(R.id.city_recyclerview);
        AppTestSupport.waitFor(() -> rows(rooms).size() == 2);
        // After the apartment marker is tapped, the subtitle gives its distance from the selected
        // school.
        assertEquals("距伦敦大学学院476米", ((TextView) london.findViewById(R.id.map_school_subtitle)).getText().toString());
    }

    @Test
    public void schoolMapFromASchoolsRentListShowsTheApartmentsAroundTheSchool() throws Exception {
        // as RentListActivity opens it for a school: no city id
        MapSchoolAct school = AppTestSupport.launch(MapSchoolAct.class, new Intent().putExtra("school_id", "13")
                .putExtra("lat", 51.5246).putExtra("lng", -0.1340).putExtra("city_name", "伦敦"));
        MapView map = school.findViewById(R.id.mapbox_id);
        AppTestSupport.waitFor(() -> markers(map).contains("iQ Bloomsbury"));
        assertTrue(markers(map).containsAll(Arrays.asList("布卢姆斯伯里公寓", "霍尔本公寓")));
        assertFalse(markers(map).contains("象堡学生公寓"));
    }

    /**
     * getMapAsync hands the map over through a callback; idling the looper lets it run, and the
     * method returns null if the callback did not run.
     */
    static com.mapbox.mapboxsdk.maps.MapboxMap mapOf(MapView view) {
        com.mapbox.mapboxsdk.maps.MapboxMap[] map = new com.mapbox.mapboxsdk.maps.MapboxMap[1];
        view.getMapAsync(m -> map[0] = m);
        ShadowLooper.idleMainLooper();
        return map[0];
    }

    @Test
    public void surroundingsOfAHouseAreShownBySchoolDistrictBusAndSubway() throws Exception {
        // House 3002's surroundings open on the school-district tab, so the first list row and a
        // marker are the nearby school.
        RimMapActivity screen = AppTestSupport.launch(RimMapActivity.class, new Intent().putExtra("HID", "3002"));
        RecyclerView list = screen.findViewById(R.id.mapview_recyclerview);
        MapView map = screen.findViewById(R.id.mapbox_id);
        AppTestSupport.waitFor(() -> markers(map).contains("金丝雀码头中学"));
        assertEquals("金丝雀码头中学", ((RimMapBean.DataBean.MapInfoBean) rows(list).get(0)).getName());

        TextView subway = null;
        // The tab layout is searched recursively for the TextView reading 地铁, and the last match
        // is kept.
        for (View v : ARentTest.all(screen.findViewById(R.id.mapview_tablayout))) {
            if (v instanceof TextView && "地铁".contentEquals(((TextView) v).getText())) subway = (TextView) v;
        }
        subway.performClick();
        AppTestSupport.waitFor(() -> markers(map).contains("金丝雀码头站"));
        // Switching tabs replaces the markers, so the school marker must be gone.
        assertFalse(markers(map).contains("金丝雀码头中学"));
        RimMapBean.DataBean.MapInfoBean first = (RimMapBean.DataBean.MapInfoBean) rows(list).get(0);
        assertEquals("金丝雀码头站", first.getName());
        assertEquals("394米", first.getDistance_text());
        assertTrue(AppTestSupport.visibleTexts(list).containsAll(Arrays.asList("金丝雀码头站", "394米")));

        tapMarker(map, "金丝雀码头站");
        // flat is ORed over every marker and becomes true if any station-titled PulseMarkView is
        // flat after the tap.
        boolean flat = false;
        for (Marker m : mapOf(map).getMarkers()) {
            flat |= "金丝雀码头站".equals(m.getTitle()) && m instanceof com.landaren.taltavia.widget.mapbox.PulseMarkView
                    && ((com.landaren.taltavia.widget.mapbox.PulseMarkView) m).isFlat();
        }
        assertTrue(flat);
    }

    // ---- rules and error paths ----

    @Test
    public void collectingAPropertyNeedsLoginAndIsStoredForTheUser() throws Exception {
        // Liverpool (city 254) has 2 properties for sale.
        BuyHouseListActivity list = AppTestSupport.launch(BuyHouseListActivity.class,
                new Intent().putExtra("city_id", "254").putExtra("city_name", "利物浦"));
        RecyclerView rows = list.findViewById(R.id.m_recyclerView);
        AppTestSupport.waitFor(() -> rows(rows).size() == 2);
        // Signed out, the collect icon opens LoginActivity instead of collecting.
        row(rows, 0).findViewById(R.id.rent_collect_img).performClick();
        assertEquals("com.landaren.taltavia.ui.activity.LoginActivity",
                Shadows.shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        login();
        row(rows, 0).findViewById(R.id.rent_collect_img).performClick();
        // Once signed in, the wait lasts until the row's bean reports is_collect == 1, and then
        // the server must hold the record for property 3001.
        AppTestSupport.waitFor(() -> ((BuyHouseBean.DataBean.ListBean) rows(rows).get(0)).getIs_collect() == 1);
        assertTrue(ACollectRoutes.collected(SERVER, "1", "2", "3001"));
        row(rows, 0).findViewById(R.id.rent_collect_img).performClick();
        // A second tap removes the collection and shows the 已取消收藏 toast.
        AppTestSupport.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ACollectRoutes.collected(SERVER, "1", "2", "3001"));
    }

    @Test
    public void theCalculatorWantsEveryFigureBeforeAsking() throws Exception {
        // The calculator is launched directly, with the house, country and currency symbol it
        // normally gets from the detail page.
        InvestAssessActivity calculator = AppTestSupport.launch(InvestAssessActivity.class,
                new Intent().putExtra("HID", "3001").putExtra("country_id", "2").putExtra("object", "£"));
        tap(calculator.findViewById(R.id.start_count_btn));
        // Validation runs in order: the total price is checked first, then the down-payment ratio.
        assertEquals("请输入总价", ShadowToast.getTextOfLatestToast());
        ((EditText) calculator.findViewById(R.id.total_money_edit)).setText("108000");
        tap(calculator.findViewById(R.id.start_count_btn));
        assertEquals("请选择首付比例", ShadowToast.getTextOfLatestToast());
        // A failed validation leaves the result field empty.
        assertEquals("", ((TextView) calculator.findViewById(R.id.total_tv_show)).getText().toString());
    }
}
