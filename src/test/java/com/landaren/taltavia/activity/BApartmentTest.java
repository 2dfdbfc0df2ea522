/*
 * Robolectric tests that drive the apartment screens end to end: school search, the filtered and
 * paged apartment list, apartment and room details, favourites, room reservation and a banner
 * topic page. Each test launches one activity through AppTestSupport and waits with
 * AppTestSupport.waitFor for rows that arrive asynchronously. It then clicks rows or buttons and
 * checks either the next started Intent or the JSON in BTestSupport.data(), which the favourite
 * and application assertions show the screens' requests change. Row counts, names and prices are
 * tied to that seeded data, so editing it changes these expectations.
 */
package com.landaren.taltavia.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.landaren.taltavia.AppTestSupport;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.ApartmentListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import utils.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BApartmentTest {

    /**
     * Runs before each test; reset comes first so that London, chosen afterwards, is the city
     * every test starts with, while sign-in and school choice are left to the tests that need
     * them.
     */
    @Before
    public void setUp() throws Exception {
        BTestSupport.reset();
        BTestSupport.chooseLondon();
    }

    /**
     * Reads names from the adapter's data list rather than from views, so every loaded row counts
     * even if it has not been laid out; each item is cast to ApartmentListBean.DataBean.ListBean,
     * so any other row type throws ClassCastException.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((ApartmentListBean.DataBean.ListBean) row).getName());
        }
        return names;
    }

    /** 14.4: the hot list, a keyword search, a picked school, and the history it leaves. */
    @Test
    public void searchASchool() throws Exception {
        // The same intent is reused for the second launch, so both searches start with identical
        // extras.
        Intent intent = new Intent().putExtra("intent_flag", "HomeFm");
        SearchSchoolAct search = AppTestSupport.launch(SearchSchoolAct.class, intent);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // Before anything is typed the list holds hot entries, and the test waits for all four
        // because they load asynchronously.
        AppTestSupport.waitFor(() -> BTestSupport.rows(list) == 4); // 1 hot school, 3 hot apartments
        assertTrue(BTestSupport.shows(BTestSupport.row(list, 0), "伦敦大学学院"));
        EditText input = search.findViewById(R.id.search_input);
        input.setText("king");
        // Sending IME_ACTION_SEARCH through onEditorAction runs the search the way the keyboard's
        // search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword "king" yields one school row followed by one apartment row, in that order.
        AppTestSupport.waitFor(() -> BTestSupport.rows(list) == 2);
        assertTrue(BTestSupport.shows(BTestSupport.row(list, 0), "伦敦国王学院"));
        assertTrue(BTestSupport.shows(BTestSupport.row(list, 1), "国王十字公寓"));
        // Clicking the school row stores its id, 12, in UserManager and starts ApartmentListAct
        // with intent_flag "search_school".
        BTestSupport.clickRow(list, 0);
        assertEquals(12, UserManager.getSchoolId());
        Intent next = BTestSupport.nextStarted(search);
        assertEquals(ApartmentListAct.class.getName(), next.getComponent().getClassName());
        assertEquals("search_school", next.getStringExtra("intent_flag"));

        // Relaunching shows the school just picked at position 0, which proves the pick was
        // remembered; viewAt counts adapter positions from the first one, unlike row.
        SearchSchoolAct again = AppTestSupport.launch(SearchSchoolAct.class, intent);
        RecyclerView history = again.findViewById(R.id.recycler_view);
        AppTestSupport.waitFor(() -> BTestSupport.rows(history) == 4);
        assertTrue(BTestSupport.shows(BTestSupport.viewAt(history, 0), "伦敦国王学院"));
    }

    /** 14.5: the city's apartments, a page at a time, sorted and filtered from the pop-ups. */
    @Test
    public void apartmentsWithFiltersAndPaging() throws Exception {
        // Under this flag the first page holds five apartments.
        ApartmentListAct act = AppTestSupport.launch(ApartmentListAct.class,
                new Intent().putExtra("intent_flag", "hot_apartment"));
        RecyclerView list = act.findViewById(R.id.recycler_view);
        AppTestSupport.waitFor(() -> BTestSupport.rows(list) == 5);
        // Laying out the last adapter position reaches the load-more trigger, and the second page
        // adds two rows, so 5 + 2 = 7.
        BTestSupport.viewAt(list, list.getAdapter().getItemCount() - 1); // scrolling to the end asks for page 2
        AppTestSupport.waitFor(() -> BTestSupport.rows(list) == 7);

        TextView sortTab = act.findViewById(R.id.sort_tab);
        // performClick does nothing while no listener is set, so the click waits until the tab has
        // one.
        AppTestSupport.waitFor(sortTab::hasOnClickListeners); // the filter labels have arrived
        sortTab.performClick();
        // Robolectric's shadow application records the latest PopupWindow, which is how the test
        // reaches the pop-up's content view.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.sort_option_two).performClick(); // price, low to high
        // The resorted list is checked by its first name only, and choosing an option must also
        // dismiss the pop-up.
        AppTestSupport.waitFor(() -> "白教堂合租屋".equals(names(list).get(0)));
        assertFalse(popup.isShowing());

        // The house-type pop-up previews a count before it applies anything. The test waits for
        // count_text to read two listings before confirming, then expects the list to shrink to
        // the same two apartments.
        act.findViewById(R.id.house_type_tab).performClick();
        popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ViewGroup houseTypes = content.findViewById(R.id.house_type_labels);
        houseTypes.getChildAt(1).performClick(); // 合租房
        TextView count = content.findViewById(R.id.count_text);
        AppTestSupport.waitFor(() -> "显示2个房源".equals(count.getText().toString()));
        content.findViewById(R.id.confirm).performClick();
        AppTestSupport.waitFor(() -> BTestSupport.rows(list) == 2);
        assertEquals("白教堂合租屋", names(list).get(0));
        assertEquals("伊斯灵顿合租屋", names(list).get(1));
    }

    /** 14.6: an apartment's detail: name, travel to the chosen school, labels, rooms, other apartments. */
    @Test
    public void apartmentDetail() throws Exception {
        // The travel line is measured to the school in UserManager, so the school is set before
        // launch and its name appears in the distance text.
        UserManager.setSchoolId(11);
        UserManager.setSchoolName("伦敦大学学院");
        // house_id goes in as a String, while RoomDetailAct later receives room_id as an int
        // extra.
        ApartmentDetailAct act = AppTestSupport.launch(ApartmentDetailAct.class, new Intent().putExtra("house_id", "1001"));
        RecyclerView rooms = act.findViewById(R.id.room_list);
        RecyclerView others = act.findViewById(R.id.apartment_list);
        // Both lists load asynchronously: the header plus two rooms in one, and five other
        // apartments in the other.
        AppTestSupport.waitFor(() -> BTestSupport.rows(rooms) == 2 && BTestSupport.rows(others) == 5);
        // viewAt(rooms, 0) is the header with the apartment fields, and row(rooms, n) counts rooms
        // after it.
        View header = BTestSupport.viewAt(rooms, 0);
        assertEquals("卡姆登学生公寓", ((TextView) header.findViewById(R.id.name_text)).getText().toString());
        assertEquals("距伦敦大学学院1.2km", ((TextView) header.findViewById(R.id.distance_text)).getText().toString());
        assertEquals("14分钟", ((TextView) header.findViewById(R.id.walk_text)).getText().toString());
        assertTrue(BTestSupport.shows(header, "近地铁"));
        assertTrue(BTestSupport.shows(header, "限时秒杀"));
        assertTrue(BTestSupport.shows(BTestSupport.row(rooms, 0), "标准单间"));
        assertTrue(BTestSupport.shows(BTestSupport.row(rooms, 1), "豪华开间"));
        // The first room starts RoomDetailAct with id 2001; getIntExtra returns its default 0 if
        // the extra was sent as another type, so the int type is checked too.
        BTestSupport.clickRow(rooms, 0);
        Intent room = BTestSupport.nextStarted(act);
        assertEquals(RoomDetailAct.class.getName(), room.getComponent().getClassName());
        assertEquals(2001, room.getIntExtra("room_id", 0));
    }

    /** 14.7: favouriting from the detail, the favourites list, and unfavouriting there. */
    @Test
    public void favourites() throws Exception {
        BTestSupport.signIn("13800000001");
        // An empty "favorites" object means no earlier favourite counts, and favouriteIds needs
        // the object to exist.
        BTestSupport.data().add("favorites", new com.google.gson.JsonObject());
        ApartmentDetailAct detail = AppTestSupport.launch(ApartmentDetailAct.class, new Intent().putExtra("house_id", "1002"));
        RecyclerView rooms = detail.findViewById(R.id.room_list);
        AppTestSupport.waitFor(() -> BTestSupport.rows(rooms) == 1);
        // The collect_image button sits in the header, so the test uses viewAt(rooms, 0) rather
        // than row.
        BTestSupport.viewAt(rooms, 0).findViewById(R.id.collect_image).performClick();
        AppTestSupport.waitFor(() -> favouriteIds().size() == 1);
        assertEquals(1002, favouriteIds().get(0).getAsInt());

        // CollectAct reads the same stored favourites, so the apartment just added is its single
        // row, shown with its name and weekly price.
        CollectAct collect = AppTestSupport.launch(CollectAct.class, new Intent());
        RecyclerView list = collect.findViewById(R.id.recycler_view);
        AppTestSupport.waitFor(() -> BTestSupport.rows(list) == 1);
        assertTrue(BTestSupport.shows(BTestSupport.row(list, 0), "国王十字公寓"));
        assertTrue(BTestSupport.shows(BTestSupport.row(list, 0), "£349/周"));
        // Deleting from the list empties the list and also removes the id from the stored array.
        BTestSupport.row(list, 0).findViewById(R.id.delete).performClick();
        AppTestSupport.waitFor(() -> BTestSupport.rows(list) == 0);
        assertEquals(0, favouriteIds().size());
    }

    /** 14.7: a favourite removed on the detail screen can be added again there. */
    @Test
    public void favouriteAgainAfterRemoving() throws Exception {
        // Here 1002 is already stored under key "1", so the first click must remove it and the
        // second add it back.
        BTestSupport.signIn("13800000001");
        com.google.gson.JsonObject favorites = new com.google.gson.JsonObject();
        JsonArray ids = new JsonArray();
        ids.add(1002);
        favorites.add("1", ids);
        BTestSupport.data().add("favorites", favorites);
        ApartmentDetailAct detail = AppTestSupport.launch(ApartmentDetailAct.class, new Intent().putExtra("house_id", "1002"));
        RecyclerView rooms = detail.findViewById(R.id.room_list);
        AppTestSupport.waitFor(() -> BTestSupport.rows(rooms) == 1);
        ImageView collect = BTestSupport.viewAt(rooms, 0).findViewById(R.id.collect_image);
        collect.performClick();
        // The wait also requires the icon to switch to collect_normal_ic, so the second click
        // happens only after the screen has taken the removal in.
        AppTestSupport.waitFor(() -> favouriteIds().size() == 0
                && Shadows.shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.collect_normal_ic);
        collect.performClick();
        AppTestSupport.waitFor(() -> favouriteIds().size() == 1);
        assertEquals(1002, favouriteIds().get(0).getAsInt());
    }

    /**
     * Returns the ids under key "1" of the favorites object, or an empty array when that key is
     * absent so size checks work before any favourite exists. It throws NullPointerException when
     * no "favorites" object exists, so each caller adds one first.
     */
    private static JsonArray favouriteIds() {
        com.google.gson.JsonObject all = BTestSupport.data().getAsJsonObject("favorites");
        return all.has("1") ? all.getAsJsonArray("1") : new JsonArray();
    }

    /** 14.8: a room with its rent terms; a full term cannot be reserved, a free one opens the form. */
    @Test
    public void roomAndRentTerms() throws Exception {
        // room_id goes in as an int and house_id as a String, matching what ApartmentDetailAct
        // sends; the reserve intent later carries both as Strings.
        RoomDetailAct act = AppTestSupport.launch(RoomDetailAct.class,
                new Intent().putExtra("room_id", 2001).putExtra("house_id", "1001"));
        RecyclerView list = act.findViewById(R.id.recycler_view);
        // One header plus two rent terms: the first is free and the second is full.
        AppTestSupport.waitFor(() -> BTestSupport.rows(list) == 2);
        View header = BTestSupport.viewAt(list, 0);
        assertEquals("标准单间", ((TextView) header.findViewById(R.id.name_text)).getText().toString());
        assertEquals("14㎡", ((TextView) header.findViewById(R.id.area_text)).getText().toString());
        View free = BTestSupport.row(list, 0);
        assertTrue(BTestSupport.shows(free, "51周"));
        assertTrue(BTestSupport.shows(free, "£289"));
        assertTrue(BTestSupport.shows(free, "提前预订立减£200"));
        // A full term shows 已租满 on a disabled button, so it cannot open the form.
        TextView full = BTestSupport.row(list, 1).findViewById(R.id.rent_reserve);
        assertEquals("已租满", full.getText().toString());
        assertFalse(full.isEnabled());
        BTestSupport.row(list, 0).findViewById(R.id.rent_reserve).performClick();
        Intent reserve = BTestSupport.nextStarted(act);
        assertEquals(RoomReserveAct.class.getName(), reserve.getComponent().getClassName());
        assertEquals("2001", reserve.getStringExtra("room_id"));
        assertEquals("1001", reserve.getStringExtra("house_id"));
    }

    /** 14.9: reserving a room stores an application; the success page leads to my applications. */
    @Test
    public void reserveARoom() throws Exception {
        // Signing in pre-fills the form's mobile field with this number, which the test then
        // checks.
        BTestSupport.signIn("13800000001");
        RoomReserveAct reserve = AppTestSupport.launch(RoomReserveAct.class,
                new Intent().putExtra("room_id", "2002").putExtra("house_id", "1001"));
        RecyclerView list = reserve.findViewById(R.id.recycler_view);
        AppTestSupport.waitFor(() -> BTestSupport.rows(list) == 1);
        // The form is the adapter's last item, after the single rent-term row.
        View form = BTestSupport.viewAt(list, list.getAdapter().getItemCount() - 1);
        assertEquals("13800000001", ((EditText) form.findViewById(R.id.mobile_input)).getText().toString());
        ((EditText) form.findViewById(R.id.customer_name)).setText("林同学");
        ((EditText) form.findViewById(R.id.remark_input)).setText("希望高楼层");
        form.findViewById(R.id.submit_button).performClick();
        // The wait ends once submitting has called finish, and only then are the toast and the
        // stored application checked.
        AppTestSupport.waitFor(reserve::isFinishing);
        assertEquals("提交成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        com.google.gson.JsonObject stored = lastApplication();
        // The stored application carries the rent term's roomAttrId inside houseInfo and the
        // remark exactly as typed.
        assertEquals(3003, stored.getAsJsonObject("houseInfo").get("roomAttrId").getAsInt());
        assertEquals("希望高楼层", stored.get("remarkText").getAsString());

        // follow returns the activity started by the given one, so the success page and then
        // ApplyAct are reached through the screens' own starts.
        ApplySuccessAct success = (ApplySuccessAct) AppTestSupport.follow(reserve);
        success.findViewById(R.id.apply_list_button).performClick();
        ApplyAct apply = (ApplyAct) AppTestSupport.follow(success);
        RecyclerView applies = apply.findViewById(R.id.recycler_view);
        AppTestSupport.waitFor(() -> BTestSupport.rows(applies) > 0);
        View first = BTestSupport.row(applies, 0);
        // The generated applyCode is read back from the store, so the row can be matched without
        // knowing the code in advance.
        assertTrue(BTestSupport.shows(first, stored.get("applyCode").getAsString()));
        assertTrue(BTestSupport.shows(first, "待处理"));
        assertTrue(BTestSupport.shows(first, "卡姆登学生公寓"));
    }

    /** 14.9: a full rent term picked in the form is refused by the server; nothing is stored. */
    @Test
    public void reservingAFullTermIsRefused() throws Exception {
        // The count taken before submitting lets the test prove that the refused submit stored
        // nothing.
        int before = BTestSupport.data().getAsJsonArray("applications").size();
        RoomReserveAct reserve = AppTestSupport.launch(RoomReserveAct.class,
                new Intent().putExtra("room_id", "2001").putExtra("house_id", "1001"));
        RecyclerView list = reserve.findViewById(R.id.recycler_view);
        AppTestSupport.waitFor(() -> BTestSupport.rows(list) == 2);
        // Clicking a term row in the form selects that term, and the form remains the adapter's
        // last item.
        BTestSupport.clickRow(list, 1); // 44周, full
        View form = BTestSupport.viewAt(list, list.getAdapter().getItemCount() - 1);
        ((EditText) form.findViewById(R.id.customer_name)).setText("林同学");
        ((EditText) form.findViewById(R.id.mobile_input)).setText("13800000001");
        form.findViewById(R.id.submit_button).performClick();
        // The refusal comes back as this toast, and the screen stays open.
        AppTestSupport.waitFor(() -> "该租期已满房".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(reserve.isFinishing());
        assertEquals(before, BTestSupport.data().getAsJsonArray("applications").size());
    }

    /**
     * Returns the newest stored application; on an empty array get(-1) throws, so callers only use
     * it after a submit has succeeded.
     */
    static com.google.gson.JsonObject lastApplication() {
        JsonArray all = BTestSupport.data().getAsJsonArray("applications");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /** 14.11: a topic page from a home banner: its picture and its apartments. */
    @Test
    public void topicPage() throws Exception {
        // banner_id goes in as a String; the topic list has one header for the picture and three
        // apartment rows.
        ApartmentTopicAct act = AppTestSupport.launch(ApartmentTopicAct.class, new Intent().putExtra("banner_id", "1"));
        RecyclerView list = act.findViewById(R.id.recycler_view);
        AppTestSupport.waitFor(() -> BTestSupport.rows(list) == 3);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount());
        assertTrue(BTestSupport.shows(BTestSupport.row(list, 0), "卡姆登学生公寓"));
        assertTrue(BTestSupport.shows(BTestSupport.row(list, 2), "斯特拉特福德公寓"));
    }
}
