/*
 * Robolectric tests of the house-search screens: filtered building lists, keyword search, the map
 * and its circle mode, building detail pages, saved buildings and sharing. setUp fixes the city in
 * Env to id 203 at the given coordinates and gives user "1" an empty saved list on the server,
 * which saved() reads and changes directly. Rows exist only after layout, so the helpers measure
 * lists at a fixed size (laidOut, row, names) and wait for the adapter data to settle. Loads run
 * asynchronously and are polled with waitFor. Two tests switch RxJava's IO scheduler to trampoline
 * so answers arrive in a set order, and tearDown removes that override.
 */
package com.taltavia.hoolihomereborn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PointF;
import android.os.SystemClock;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.landaren.taltavia.AppTestSupport;
import com.landaren.taltavia.R;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.taltavia.hoolihomereborn.activity.common.AccountLoginActivity;
import com.taltavia.hoolihomereborn.activity.house.BuildingDetailActivity;
import com.taltavia.hoolihomereborn.activity.house.BuildingListActivity;
import com.taltavia.hoolihomereborn.activity.house.MapSearchHouseActivity;
import com.taltavia.hoolihomereborn.activity.house.SearchHouseActivity;
import com.taltavia.hoolihomereborn.activity.mine.MyCollectionActivity;
import com.taltavia.hoolihomereborn.activity.mine.SettingActivity;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.model.FilterInfo;
import com.taltavia.hoolihomereborn.util.Env;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HouseTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        Env env = Env.getEnv();
        env.cityId = "203";
        env.cityName = "伦敦";
        env.countryId = "2";
        env.cityLatitude = "51.5074";
        env.cityLongitude = "-0.1278";
        // Writes the fields just set, by name, the same way logIn and the share test save their
        // own changes.
        env.updateEntries(new String[]{"cityId", "cityName", "countryId", "cityLatitude", "cityLongitude"});
        // Gives user "1" an empty saved list, so every collection test starts with nothing saved
        // and saved() never returns null.
        AppTestSupport.SERVER.data("r-house").getAsJsonObject("collections").add("1", new JsonArray());
    }

    @After
    public void tearDown() {
        // Clears the trampoline override that some tests install, so later tests run IO work on
        // the normal scheduler again.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    @Test
    public void filtersChangeTheListAndNothingFoundShowsTheCity() throws Exception {
        Map<String, String> query = new HashMap<>();
        query.put("bedroom", "[-1]");
        // The list gets its query and the city's filter groups as extras, the way a caller hands
        // them on.
        Intent intent = new Intent().putExtra("query_map", (Serializable) query).putExtra("query_filter", filter());
        BuildingListActivity list = AppTestSupport.launch(BuildingListActivity.class, intent);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // settle waits for exactly 3 rows and for the load-more footer to finish, so names reads a
        // stable list.
        settle(rows, 3);
        assertEquals(Arrays.asList("国王十字公寓 King's Cross House", "南岸工作室 South Bank Studios", "斯特拉特福之家 Stratford Point"),
                names(rows));

        // house type 公寓: King's Cross and Stratford are flats, South Bank a hall
        list.findViewById(R.id.tv_house_type).performClick();
        // Row 1 of the house-type dropdown is the option that leaves the two buildings the comment
        // above names.
        row(list.findViewById(R.id.recycler_house_type), 1).performClick();
        settle(rows, 2);
        assertEquals(Arrays.asList("国王十字公寓 King's Cross House", "斯特拉特福之家 Stratford Point"), names(rows));

        // more: let whole; no such flat has a studio, so the city's buildings show instead
        list.findViewById(R.id.tv_more).performClick();
        // Taps the first tag in the first "more" group, then confirms with btn_more_sure.
        ViewGroup tags = row(list.findViewById(R.id.recycler_more), 0).findViewById(R.id.tag_flow);
        tags.getChildAt(0).performClick();
        list.findViewById(R.id.btn_more_sure).performClick();
        // The adapter holds no buildings now. The recommendation text and the city's buildings are
        // read from the laid-out list's visible texts instead.
        settle(rows, 0);
        List<String> shown = AppTestSupport.visibleTexts(laidOut(rows));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("没有找到符合条件的房源，为您推荐以下楼盘",
                "布鲁姆斯伯里学舍 Bloomsbury Court", "格林威治码头 Greenwich Quay")));
    }

    @Test
    public void keywordSearchFindsBuildingsAndPlacesAndOpensWhatsNearAPlace() throws Exception {
        SearchHouseActivity search = AppTestSupport.launch(SearchHouseActivity.class, new Intent().putExtra("query_filter", filter()));
        ((EditText) search.findViewById(R.id.et_search)).setText("king");
        RecyclerView hits = search.findViewById(R.id.recycler_search);
        settle(hits, 3);
        // One search returns buildings and places together: one building row, then two place rows.
        assertEquals(Arrays.asList("国王十字公寓 King's Cross House", "伦敦国王学院 King's College London",
                "国王十字站 King's Cross St. Pancras"), AppTestSupport.visibleTexts(hits));

        // Row 2 is a place. Choosing it closes the search and opens the list of buildings near
        // that place.
        row(hits, 2).performClick();
        assertTrue(search.isFinishing());
        Activity near = AppTestSupport.follow(search);
        assertEquals("国王十字站 King's Cross St. Pancras", ((TextView) near.findViewById(R.id.btn_search)).getText().toString());
        RecyclerView rows = near.findViewById(R.id.recycler_view);
        settle(rows, 3);
        assertEquals(Arrays.asList("国王十字公寓 King's Cross House", "布鲁姆斯伯里学舍 Bloomsbury Court", "南岸工作室 South Bank Studios"),
                names(rows));

        // the list's own search box brings the same list back, near the new place
        near.findViewById(R.id.btn_search).performClick();
        // The list's search box opens a new search screen whose choice must come back to the list
        // already open.
        SearchHouseActivity again = (SearchHouseActivity) AppTestSupport.follow(near);
        ((EditText) again.findViewById(R.id.et_search)).setText("queen");
        settle(again.findViewById(R.id.recycler_search), 1);
        row(again.findViewById(R.id.recycler_search), 0).performClick();
        // The list screen is singleTask, so bringBack hands the new intent to the same instance
        // instead of making another.
        assertTrue(near == bringBack(again, near));
        assertEquals("伦敦玛丽女王大学 Queen Mary University of London", ((TextView) near.findViewById(R.id.btn_search)).getText().toString());
        // The same rows view reloads for the new place and settles at 2 buildings.
        settle(rows, 2);
        assertEquals(Arrays.asList("金丝雀码头公寓 Canary Wharf Residence", "斯特拉特福之家 Stratford Point"), names(rows));
    }

    @Test
    public void mapShowsTheViewportsBuildingsAndAMarkersRooms() throws Exception {
        MapSearchHouseActivity map = AppTestSupport.launch(MapSearchHouseActivity.class, new Intent());
        MapView view = map.findViewById(R.id.mapView);
        MapboxMap[] ready = new MapboxMap[1];
        // The callback delivers the MapboxMap later. A one-element array holds it, since the
        // lambda cannot assign a local variable.
        view.getMapAsync(m -> ready[0] = m);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS); // the camera flies to the city and stops
        // The marker source appears only after the viewport's buildings load.
        AppTestSupport.waitFor(() -> ready[0].getSource("SOURCE_ID") != null);
        List<String> markers = new ArrayList<>();
        // Each marker's "normal_image" property carries a building id, so the list reads as the
        // ids shown in the viewport.
        for (Feature marker : ((GeoJsonSource) ready[0].getSource("SOURCE_ID")).querySourceFeatures()) {
            markers.add(marker.getStringProperty("normal_image"));
        }
        assertEquals(Arrays.asList("2101", "2102", "2103", "2104"), markers); // Stratford and Greenwich lie east of the screen

        // Taps the screen point of this coordinate, which the later check on the started intent
        // identifies as building 2103.
        tap(view, ready[0].getProjection().toScreenLocation(new LatLng(51.5054, -0.0235)));
        RecyclerView sheet = map.findViewById(R.id.recycler_house);
        // The tapped building's two room types fill the bottom sheet's adapter.
        AppTestSupport.waitFor(() -> ((BaseQuickAdapter<?, ?>) sheet.getAdapter()).getData().size() == 2);
        // The sheet opens collapsed.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(map.findViewById(R.id.ll_bottom_sheet)).getState());
        List<String> texts = AppTestSupport.visibleTexts(laidOut(sheet));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("金丝雀码头公寓 Canary Wharf Residence", "两居室", "三居室")));
        ((ViewGroup) row(sheet, 0)).getChildAt(0).performClick(); // the building's header
        Intent next = Shadows.shadowOf(map).getNextStartedActivity();
        // Tapping the header starts the detail screen with the building id in extra "ID".
        assertEquals(BuildingDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2103", next.getStringExtra("ID"));
    }

    @Test
    public void circleModeFindsTheBuildingsWithinTheChosenDistance() throws Exception {
        MapSearchHouseActivity map = AppTestSupport.launch(MapSearchHouseActivity.class, new Intent());
        MapboxMap[] ready = new MapboxMap[1];
        ((MapView) map.findViewById(R.id.mapView)).getMapAsync(m -> ready[0] = m);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        AppTestSupport.waitFor(() -> ready[0].getSource("SOURCE_ID") != null);

        map.findViewById(R.id.iv_change).performClick(); // 2 km around the centre of the city
        // The circle appears as a polygon once circle mode has loaded its buildings. Waiting for
        // it means the source already holds the filtered markers.
        AppTestSupport.waitFor(() -> !ready[0].getPolygons().isEmpty());
        List<String> markers = new ArrayList<>();
        for (Feature marker : ((GeoJsonSource) ready[0].getSource("SOURCE_ID")).querySourceFeatures()) {
            markers.add(marker.getStringProperty("normal_image"));
        }
        assertEquals(Arrays.asList("2102", "2104"), markers); // Bloomsbury 1.7 km, South Bank 1.2 km; King's Cross 2.6 km
    }

    @Test
    public void buildingShowsItsRoomTypesFacilitiesAndSurroundings() throws Exception {
        BuildingDetailActivity detail = openBuilding("2101");
        assertTrue(((TextView) detail.findViewById(R.id.tv_building_address)).getText().toString().contains("12 York Way"));
        List<String> rooms = AppTestSupport.visibleTexts(laidOut(detail.findViewById(R.id.recycler_view_product)));
        // The room list shows the type names, a weekly price and the full-room label for building
        // 2101.
        assertTrue(rooms.toString(), rooms.containsAll(Arrays.asList("Studio", "En-suite", "£ 389/周", "已满房")));

        detail.findViewById(R.id.tv_product_more).performClick();
        Activity products = AppTestSupport.follow(detail);
        TabLayout types = products.findViewById(R.id.tab_layout);
        assertEquals("Studio", types.getTabAt(0).getText().toString());
        assertEquals("En-suite", types.getTabAt(1).getText().toString());
        RecyclerView productRows = products.findViewById(R.id.recycler_view);
        // The first tab, Studio, lists 1 product. Selecting the second tab switches the list to 2
        // without any wait.
        assertEquals(1, productRows.getAdapter().getItemCount());
        types.getTabAt(1).select();
        assertEquals(2, productRows.getAdapter().getItemCount());

        detail.findViewById(R.id.lin_equipment).performClick();
        Activity equipment = AppTestSupport.follow(detail);
        List<String> facilities = AppTestSupport.visibleTexts(laidOut(equipment.findViewById(R.id.recycler_view)));
        // The facilities list opens with a group header, its items, then the next group's header.
        assertEquals(Arrays.asList("公共设施", "洗衣房", "电梯", "房间设施"), facilities.subList(0, 4));

        detail.findViewById(R.id.ll_site).performClick();
        // the first tab's places load twice (on the tab's selection and on purpose): let each answer
        // come in order, before the next tab is chosen
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Activity around = AppTestSupport.follow(detail);
        MapboxMap[] ready = new MapboxMap[1];
        ((MapView) around.findViewById(R.id.map_view)).getMapAsync(m -> ready[0] = m);
        AppTestSupport.waitFor(() -> ready[0] != null && ready[0].getMarkers().size() == 3); // the building, UCL, King's College
        // Choosing the supermarket tab replaces the places, leaving only the building and one
        // supermarket marker.
        AppTestSupport.findText(around.findViewById(R.id.tab_layout), "超市").performClick();
        AppTestSupport.waitFor(() -> ready[0].getMarkers().size() == 2); // the building, the Holborn supermarket
    }

    @Test
    public void collectingNeedsLoginThenSavesAndUnsaves() throws Exception {
        BuildingDetailActivity detail = openBuilding("2103");
        detail.findViewById(R.id.tv_collection).performClick();
        // Without a session, collecting only opens the login screen.
        assertEquals(AccountLoginActivity.class.getName(), Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        logIn();
        // The detail screen is reopened so the new session is read.
        detail = openBuilding("2103");
        TextView collect = detail.findViewById(R.id.tv_collection);
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        AppTestSupport.waitFor(() -> "已收藏".equals(collect.getText().toString()));
        // The server's list now holds only "2103".
        assertEquals("[\"2103\"]", saved().toString());
        // A newly opened page reads the saved state from the server and shows it as collected.
        assertEquals("已收藏", ((TextView) openBuilding("2103").findViewById(R.id.tv_collection)).getText().toString());

        collect.performClick();
        AppTestSupport.waitFor(() -> "收藏".equals(collect.getText().toString()));
        assertEquals(0, saved().size());
    }

    @Test
    public void collectionListShowsTheSavedAndDeletesTheChosen() throws Exception {
        logIn();
        // saved() returns the server's own array, not a copy, so adding to it sets up the list the
        // screen will load.
        saved().add("2103");
        saved().add("2101");
        MyCollectionActivity mine = AppTestSupport.launch(MyCollectionActivity.class, new Intent());
        RecyclerView rows = mine.findViewById(R.id.recycler_view);
        settle(rows, 2);
        // Rows follow the order the ids were added: 2103, then 2101.
        assertEquals(Arrays.asList("金丝雀码头公寓 Canary Wharf Residence", "国王十字公寓 King's Cross House"), names(rows));

        mine.findViewById(R.id.tv_edit).performClick();
        ShadowLooper.idleMainLooper(); // a frame passes between taps
        // In edit mode, tapping a row selects it for deletion instead of opening it.
        row(rows, 0).performClick();
        mine.findViewById(R.id.btn_del).performClick();
        settle(rows, 1);
        assertEquals(Arrays.asList("国王十字公寓 King's Cross House"), names(rows));
        // Deleting on screen also removes the id on the server, leaving only "2101".
        assertEquals("[\"2101\"]", saved().toString());

        row(rows, 0).performClick();
        mine.findViewById(R.id.btn_del).performClick();
        // Removing the last row shows the empty-state text.
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(laidOut(rows)).contains("暂无数据"));
    }

    @Test
    public void anExpiredLoginSavesNothing() throws Exception {
        logIn();
        AppTestSupport.SERVER.logout(Env.getEnv().token);
        BuildingDetailActivity detail = openBuilding("2101");
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline()); // the answer is in before the check
        detail.findViewById(R.id.tv_collection).performClick();
        // After the looper idles, the label still reads "收藏" and the server list stays empty, so
        // the refused request changed nothing.
        ShadowLooper.idleMainLooper();
        assertEquals("收藏", ((TextView) detail.findViewById(R.id.tv_collection)).getText().toString());
        assertEquals(0, saved().size());
    }

    @Test
    public void sharingABuildingAndTheAppReachesTheShareService() throws Exception {
        BuildingDetailActivity detail = openBuilding("2101");
        detail.findViewById(R.id.img_share).performClick();
        // Picks a share target by the text shown in the share dialog.
        click(ShadowDialog.getLatestDialog(), "微信");
        ShadowLooper.idleMainLooper();
        // The share call logs under the "UMShare" tag. The line must name the target, report the
        // cancellation, and include the building's link and an image.
        assertTrue(shared().toString(), shared().contains("share to WEIXIN cancelled: https://share.example.com/building/2101 with image"));

        Env env = Env.getEnv();
        // Settings shares the app's download address, so it is set and saved before that screen
        // opens.
        env.downloadUrl = "https://download.example.com/app.apk";
        env.updateEntry("downloadUrl");
        SettingActivity settings = AppTestSupport.launch(SettingActivity.class, new Intent());
        settings.findViewById(R.id.tv_recomand).performClick();
        click(ShadowDialog.getLatestDialog(), "朋友圈");
        ShadowLooper.idleMainLooper();
        assertTrue(shared().toString(), shared().contains("share to WEIXIN_CIRCLE cancelled: https://download.example.com/app.apk"));
    }

    /** The city's filter groups, as the Search tab fetches and hands them on. */
    static FilterInfo filter() {
        Map<String, String> params = RequestParamsUtil.createParams();
        params.put("cityId", "203");
        // blockingFirst waits for the first answer, so callers get the filter groups at once.
        return ApiClient.getInstance().getSearchFilter(RequestParamsUtil.toRequestParams(params)).blockingFirst();
    }

    static BuildingDetailActivity openBuilding(String id) throws Exception {
        BuildingDetailActivity detail = AppTestSupport.launch(BuildingDetailActivity.class, new Intent().putExtra("ID", id));
        // The building name is filled only after the detail request returns. A non-empty name
        // marks the page as loaded.
        AppTestSupport.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_building_name)).getText().length() > 0);
        return detail;
    }

    static void logIn() throws Exception {
        Env env = Env.getEnv();
        // Logs user 1 in on the server and keeps only the token and id in Env. That is enough for
        // the screens that check a session.
        env.token = AppTestSupport.SERVER.login(AppTestSupport.SERVER.user("id", "1"));
        env.userId = "1";
        env.updateEntries(new String[]{"token", "userId"});
    }

    /** The test user's saved building ids, as the server keeps them. */
    static JsonArray saved() {
        // The same array setUp created, so changes made through it are what the server reads.
        return AppTestSupport.SERVER.data("r-house").getAsJsonObject("collections").getAsJsonArray("1");
    }

    static List<String> shared() {
        List<String> lines = new ArrayList<>();
        // Gathers the message of every log entry under the share tag, oldest first.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMShare")) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** The building names the list shows, top down. */
    static List<String> names(RecyclerView rows) {
        // Only rows attached after layout are read. Rows without a tv_building_name view, such as
        // headers or the load-more footer, are skipped.
        laidOut(rows);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_building_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** Hands on the screen that from started as the host would: a singleTask screen already open gets the intent anew. */
    static Activity bringBack(Activity from, Activity open) throws Exception {
        // The intent is peeked first so the normal path can still follow it.
        Intent next = Shadows.shadowOf(from).peekNextStartedActivity();
        // Any screen other than the open one, or one not declared singleTask, is followed as a new
        // screen.
        if (!next.getComponent().getClassName().equals(open.getClass().getName())
                || open.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
            return AppTestSupport.follow(from);
        }
        // Removes the intent from the queue before delivering it through onNewIntent, so it is not
        // followed again later.
        Shadows.shadowOf(from).getNextStartedActivity();
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(open, next);
        return open;
    }

    static void click(Dialog dialog, String text) {
        AppTestSupport.findText(dialog.getWindow().getDecorView(), text).performClick();
    }

    static void tap(View view, PointF at) {
        long now = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms apart at the same point make a tap, not a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
    }

    /** Waits for n rows, and for the load-more that showing them starts to end. */
    static void settle(RecyclerView rows, int n) throws Exception {
        BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The count must equal n exactly, and the "正在加载..." footer must be gone. Otherwise the
        // rows can still change.
        AppTestSupport.waitFor(() -> shown.getData().size() == n
                && !AppTestSupport.visibleTexts(laidOut(rows)).contains("正在加载..."));
    }

    /** The row view of an adapter position, once the list is laid out. */
    static View row(RecyclerView list, int position) {
        laidOut(list);
        // findViewHolderForAdapterPosition returns null when no row is laid out for the position,
        // so this fails for positions beyond the laid-out area.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the view out at a phone's size so its rows exist. */
    static View laidOut(View view) {
        // Measures at exactly 1080×4000 px, tall enough for the rows these tests read to be laid
        // out.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }
}
