/*
 * Drives flow A's rental screens under Robolectric against the shared stub server, asserting both
 * what the screens show and what the server stored. setUp resets the server and empties Const.SP
 * before each test. Each test then launches a screen with intent extras and waits with
 * AppTestSupport.waitFor until the asynchronous load appears. It acts through small helpers: tap
 * clicks and drains the main looper, row scrolls a RecyclerView so a view holder exists, rows
 * reads a BaseQuickAdapter's data, and popup fetches the newest popup window. Tests that need a
 * user call login before launching, because the screens read the account from SPCacheUtil.
 */
package com.landaren.taltavia.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.landaren.taltavia.AppTestSupport;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.ProjectExpandableAdapter;
import com.landaren.taltavia.bean.CustomerAccount;
import com.landaren.taltavia.bean.RentHouseBean;
import com.landaren.taltavia.bean.RoomInfoBean;
import com.landaren.taltavia.confing.Const;
import com.landaren.taltavia.server.ACollectRoutes;
import com.landaren.taltavia.server.AUploadRoutes;
import com.landaren.taltavia.server.StubServer;
import com.landaren.taltavia.ui.activity.AddReviewActivity;
import com.landaren.taltavia.ui.activity.EmailConsultActivity;
import com.landaren.taltavia.ui.activity.LoginActivity;
import com.landaren.taltavia.ui.activity.ProjectInfoAcitvity;
import com.landaren.taltavia.ui.activity.ProjectInfoImageActivity;
import com.landaren.taltavia.ui.activity.RentAllReviewActivity;
import com.landaren.taltavia.ui.activity.RentListActivity;
import com.landaren.taltavia.ui.activity.RentRoomListActivity;
import com.landaren.taltavia.ui.activity.ReserveActivity;
import com.landaren.taltavia.ui.activity.RoomFacilityActivity;
import com.landaren.taltavia.ui.activity.RoomInfoActivity;
import com.landaren.taltavia.util.SPCacheUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Flow A's rentals: apartment and room lists, details, reviews, the e-mail to the manager, online consult. */
@RunWith(RobolectricTestRunner.class)
public class ARentTest {

    /**
     * The same instance the app talks to, so whatever a screen sends can be read back here through
     * SERVER.data, ACollectRoutes or AUploadRoutes.
     */
    private static final StubServer SERVER = AppTestSupport.SERVER;

    @Before
    public void setUp() throws Exception {
        // Resets the stub server's state, so comments, mails and collections added by one test do
        // not shift the counts another test compares against.
        AppTestSupport.reset();
        // Wipes the cached account along with everything else, so a test that never calls login
        // runs logged out. commit is synchronous, so the store is empty before the next launch
        // reads it.
        Const.SP.edit().clear().commit();
    }

    /** Logs the test user in the way A keeps its login: the account, with its token, in SPCacheUtil. */
    static String login() {
        // Fetches the user with id "1" from the server. The token comes from SERVER.login, and the
        // mobile number is copied so the cached account matches the server's record.
        JsonObject user = SERVER.user("id", "1");
        CustomerAccount account = new CustomerAccount();
        account.setId("1");
        account.setToken(SERVER.login(user));
        account.setMobile(user.get("mobile").getAsString());
        SPCacheUtil.setAccount(account);
        // The token is returned so a test can revoke it with SERVER.logout and exercise the
        // expired-login path.
        return account.getToken();
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(RecyclerView list) {
        // The cast holds only for BaseQuickAdapter lists. The returned list is the adapter's live
        // data, so a waitFor on its size sees later pages and re-sorted results as they arrive.
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    static View row(RecyclerView list, int position) {
        // Scrolling alone does not bind the holder. Without idling the looper first,
        // findViewHolderForAdapterPosition returns null for an off-screen position and itemView
        // throws.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap, then the main looper (ButterKnife ignores a second tap until it has run). */
    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static View popup() {
        // This is the popup most recently shown anywhere in the application, so the caller must
        // tap the control that opens it first.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static String name(Object row) {
        // Only rows of the rent and room lists have this type; any other row throws
        // ClassCastException.
        return ((RentHouseBean.DataBean.ListBeanX) row).getName();
    }

    /** An apartment's detail page, loaded. */
    static ProjectInfoAcitvity apartment(String hid) throws Exception {
        // Waits until the apartment name view has text, because that is the visible sign that the
        // detail request has returned and the page is filled.
        ProjectInfoAcitvity screen = AppTestSupport.launch(ProjectInfoAcitvity.class,
                new Intent().putExtra("HID", hid).putExtra("position", 0));
        TextView name = screen.findViewById(R.id.Project_info_apartmentNameTv);
        AppTestSupport.waitFor(() -> name.getText().length() > 0);
        return screen;
    }

    @Test
    public void apartmentsListFiltersPagesAndOpensAnApartment() throws Exception {
        RentListActivity screen = AppTestSupport.launch(RentListActivity.class,
                new Intent().putExtra("city_id", "201").putExtra("city_name", "伦敦"));
        RecyclerView list = screen.findViewById(R.id.m_recyclerView);
        // Eleven rows means the first page of ten apartments plus the advert row, which sits at
        // index 3 and has item type 2.
        AppTestSupport.waitFor(() -> rows(list).size() == 11);
        // 10 apartments and the advert row (the 4th)
        assertEquals(2, ((RentHouseBean.DataBean.ListBeanX) rows(list).get(3)).getItemType());
        assertEquals("iQ Bloomsbury", name(rows(list).get(0)));

        // next page: scroll to the end
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppTestSupport.waitFor(() -> rows(list).size() == 13);

        // sort by price, lowest first
        tap(screen.findViewById(R.id.m_sortTV));
        ListView sorts = popup().findViewById(R.id.sort_list);
        // Entry 1 of the sort popup is lowest price first, as the first row's minimum sale price
        // of 240 confirms.
        Shadows.shadowOf(sorts).performItemClick(1);
        // The list is replaced asynchronously. The wait checks both the size and the new first row
        // so it cannot pass on the old, unsorted data.
        AppTestSupport.waitFor(() -> rows(list).size() >= 10 && "象堡学生公寓".equals(name(rows(list).get(0))));
        assertEquals("240", ((RentHouseBean.DataBean.ListBeanX) rows(list).get(0)).getMin_price().getMin_sale_price());

        // The cheapest apartment's row opens the apartment detail screen with its id, 1014, as the
        // HID extra.
        row(list, 0).performClick();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(ProjectInfoAcitvity.class.getName(), next.getComponent().getClassName());
        assertEquals("1014", next.getStringExtra("HID"));
        // visibleTexts checks the rendered views, not just the adapter data, so this proves the
        // sorted list was actually drawn.
        assertTrue(AppTestSupport.visibleTexts(list).contains("象堡学生公寓"));
    }

    @Test
    public void roomsListFiltersByRoomTypeAndOpensARoom() throws Exception {
        RentRoomListActivity screen = AppTestSupport.launch(RentRoomListActivity.class,
                new Intent().putExtra("city_id", "201").putExtra("city_name", "伦敦"));
        RecyclerView list = screen.findViewById(R.id.m_recyclerView);
        AppTestSupport.waitFor(() -> rows(list).size() == 10);

        // studios only: tick studio, untick the bed/bath counts
        tap(screen.findViewById(R.id.m_roomTypeTV));
        View types = popup();
        // Ticks studio and clears the bedroom-count option. Nothing is queried until enterBtn
        // applies the selection, after which five rooms remain.
        types.findViewById(R.id.studio_layout).performClick();
        types.findViewById(R.id.badroom_num_layout).performClick();
        types.findViewById(R.id.enterBtn).performClick();
        AppTestSupport.waitFor(() -> rows(list).size() == 5);
        StringBuilder ids = new StringBuilder();
        for (Object room : rows(list)) {
            ids.append(((RentHouseBean.DataBean.ListBeanX) room).getId()).append(' ');
        }
        // The ids are joined with a trailing space, so the comparison also fixes their order as
        // returned by the server.
        assertEquals("2010 2012 2016 2020 2023 ", ids.toString());
        assertEquals("开间·B", name(rows(list).get(0)));

        // Room rows open the room screen rather than the apartment screen, and they pass the room
        // id under the same HID key.
        row(list, 0).performClick();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(RoomInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2010", next.getStringExtra("HID"));
    }

    @Test
    public void apartmentShowsRoomsByTypeCollapsesThemAndOpensPhotosAndVideo() throws Exception {
        // Apartment 1003's rooms come grouped by type, with every group expanded when the page
        // opens.
        ProjectInfoAcitvity screen = apartment("1003");
        RecyclerView rooms = screen.findViewById(R.id.project_info_recycleView);
        ProjectExpandableAdapter adapter = (ProjectExpandableAdapter) rooms.getAdapter();
        List<String> texts = AppTestSupport.visibleTexts(rooms);
        // studio, en-suite and shared-flat groups, expanded
        assertTrue(texts.containsAll(Arrays.asList("单间公寓", "套间", "小班型", "开间·B", "Ensuite 套间", "合租公寓·C", "£320/周")));
        int expanded = adapter.getItemCount();

        // Row 0 is a group header. Tapping it collapses its three children, so the item count
        // drops by 3, and a second tap restores the original count.
        row(rooms, 0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(expanded - 3, adapter.getItemCount());
        assertFalse(AppTestSupport.visibleTexts(rooms).contains("开间·B"));
        row(rooms, 0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(expanded, adapter.getItemCount());

        // the banner's first page is the video cover: it opens the video, then the photos
        ViewGroup banner = screen.findViewById(R.id.project_info_banner);
        // The banner's first child is its ViewPager. The loop keeps the child whose left edge
        // equals the pager's scroll offset, which is the page on screen. If no child matches, page
        // stays null and the click throws.
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) banner.getChildAt(0);
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            page = pager.getChildAt(i).getLeft() == pager.getScrollX() ? pager.getChildAt(i) : page;
        }
        page.performClick();
        // follow returns the activity started by the tap: the viewer, given the video URL and four
        // image URLs.
        Activity images = AppTestSupport.follow(screen);
        assertTrue(images instanceof ProjectInfoImageActivity);
        assertEquals("http://127.0.0.1/video/1003.mp4", images.getIntent().getStringExtra("video_url"));
        assertEquals(4, images.getIntent().getStringArrayListExtra("imgs").size());
        assertTrue(images.findViewById(R.id.videoView) != null);
        TextView photoTab = null;
        // all(...) walks the tab strip to find the photo tab by its label. Clicking it switches
        // the viewer to photos, which then shows the counter 1/4.
        for (View v : all(images.findViewById(R.id.project_info_imagefragment_tab))) {
            if (v instanceof TextView && "照片".contentEquals(((TextView) v).getText())) photoTab = (TextView) v;
        }
        photoTab.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppTestSupport.visibleTexts(images.getWindow().getDecorView()).contains("1/4"));
    }

    /**
     * Pre-order, depth-first walk: each view is listed before its children, and leaves are
     * included.
     */
    static List<View> all(View root) {
        List<View> out = new java.util.ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void roomIsCollectedOffersReservationAndListsItsFacilities() throws Exception {
        // Collecting needs a logged-in user, so the cached account must exist before the room
        // screen reads it.
        login();
        RoomInfoActivity screen = AppTestSupport.launch(RoomInfoActivity.class,
                new Intent().putExtra("HID", "2004").putExtra("position", 3));
        TextView name = screen.findViewById(R.id.Project_info_apartmentNameTv);
        AppTestSupport.waitFor(() -> "Ensuite 套间".contentEquals(name.getText()));
        assertTrue(AppTestSupport.visibleTexts(screen.getWindow().getDecorView()).containsAll(
                Arrays.asList("独立套间 · 16㎡ · 1卧1卫", "iQ Bloomsbury", "£320/周", "套间很宽敞，卫浴干净。")));

        // The first tap collects the room. ACollectRoutes.collected checks user "1", type "5" and
        // room 2004, and the result intent reports collect_id 1 with position 3.
        tap(screen.findViewById(R.id.project_light_collectImage));
        AppTestSupport.waitFor(() -> ACollectRoutes.collected(SERVER, "1", "5", "2004"));
        AppTestSupport.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Shadows.shadowOf(screen).getResultIntent().getIntExtra("collect_id", 0));
        assertEquals(3, Shadows.shadowOf(screen).getResultIntent().getIntExtra("position", 0));
        // The second tap removes the collection again.
        tap(screen.findViewById(R.id.project_light_collectImage));
        AppTestSupport.waitFor(() -> !ACollectRoutes.collected(SERVER, "1", "5", "2004"));
        // Default 1 here, unlike 0 above, so this wait passes only once collect_id has actually
        // been set to 0, not merely while the extra is absent.
        AppTestSupport.waitFor(() -> Shadows.shadowOf(screen).getResultIntent().getIntExtra("collect_id", 1) == 0);

        RecyclerView leases = screen.findViewById(R.id.project_info_recycleView);
        // The book button on the first lease row starts the reservation screen. It passes the room
        // id, the parent apartment's HID 1003, and the lease entry itself as a Serializable whose
        // vs_id is 20041.
        row(leases, 0).findViewById(R.id.room_item_book).performClick();
        Intent reserve = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(ReserveActivity.class.getName(), reserve.getComponent().getClassName());
        assertEquals("2004", reserve.getStringExtra("room_id"));
        assertEquals("1003", reserve.getStringExtra("HID"));
        assertEquals("20041", ((RoomInfoBean.DataBean.LeaseAttrBean.ListBean) reserve.getSerializableExtra("object")).getVs_id());

        // The room-facility screen flattens groups into one list, each group's header name
        // followed by its facilities, in the order the server sent them.
        tap(screen.findViewById(R.id.room_info_checkAllRoom));
        Activity facilities = AppTestSupport.follow(screen);
        assertTrue(facilities instanceof RoomFacilityActivity);
        RecyclerView groups = facilities.findViewById(R.id.room_facility_recycler);
        List<String> names = new java.util.ArrayList<>();
        for (Object item : rows(groups)) names.add(((com.landaren.taltavia.adapter.RoomFacilityBean) item).getName());
        assertEquals(Arrays.asList("房间设施", "独立卫浴", "书桌", "单人床", "共用厨房", "衣柜",
                "公寓设施", "健身房", "洗衣房", "Wi-Fi", "24小时前台", "门禁系统"), names);
        assertTrue(AppTestSupport.visibleTexts(groups).containsAll(Arrays.asList("房间设施", "独立卫浴")));
    }

    @Test
    public void reviewsAreReadAndOneIsAddedWithAPhoto() throws Exception {
        // The review list is opened first and checked for an existing review before one is added.
        login();
        RentAllReviewActivity reviews = AppTestSupport.launch(RentAllReviewActivity.class, new Intent().putExtra("HID", "1003"));
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(reviews.getWindow().getDecorView()).contains("王同学"));

        AddReviewActivity add = AppTestSupport.launch(AddReviewActivity.class, new Intent().putExtra("HID", "1003"));
        ViewGroup tags = add.findViewById(R.id.review_tag_layout);
        // Tags load asynchronously; five are expected. Tapping child index 2 is stored as tag
        // value 3 (see the check on "tag"), so child positions and tag ids differ.
        AppTestSupport.waitFor(() -> tags.getChildCount() == 5);
        tags.getChildAt(2).performClick();
        ((EditText) add.findViewById(R.id.review_content)).setText("管家半夜也会回消息，很安心。");

        // a photo from the picker
        RecyclerView photos = add.findViewById(R.id.image_recyclerview);
        // The first cell of the photo grid is the add button, and its click starts the picker.
        row(photos, 0).findViewById(R.id.fiv).performClick();
        Intent picker = Shadows.shadowOf(add).getNextStartedActivity();
        // A temporary file holding a short fixed byte array stands in as the picked photo. The
        // upload is later compared byte for byte with this array.
        File jpg = File.createTempFile("review", ".jpg");
        byte[] bytes = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 1, 2, 3, 4, 5, 6, (byte) 0xff, (byte) 0xd9};
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            out.write(bytes);
        }
        // receiveResult hands the file Uri back as if the picker returned it. The grid then holds
        // two cells: the photo and the add button.
        Shadows.shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        AppTestSupport.waitFor(() -> photos.getAdapter().getItemCount() == 2);
        Thread.sleep(200);

        // Confirming uploads the photo, posts the review, finishes the screen and starts the
        // review list.
        tap(add.findViewById(R.id.btn_confirm));
        AppTestSupport.waitFor(() -> add.isFinishing());
        Intent next = Shadows.shadowOf(add).getNextStartedActivity();
        assertEquals(RentAllReviewActivity.class.getName(), next.getComponent().getClassName());

        // The newest stored comment carries the HID, the text, the tag list and the uploaded
        // photo's URL.
        JsonObject stored = last(SERVER.data("a-rent").getAsJsonArray("comments"));
        assertEquals("1003", stored.get("hid").getAsString());
        assertEquals("管家半夜也会回消息，很安心。", stored.get("content").getAsString());
        assertEquals("[3]", stored.get("tag").toString());
        String url = stored.getAsJsonArray("pics_url").get(0).getAsString();
        // AUploadRoutes.content returns what the server received at that URL, so this proves the
        // file arrived unchanged.
        assertArrayEquals(bytes, AUploadRoutes.content(url));

        // Relaunching with the exact intent the add screen started shows that the list it opens
        // includes the new review.
        Activity all = AppTestSupport.launch(RentAllReviewActivity.class, next);
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(all.getWindow().getDecorView()).contains("管家半夜也会回消息，很安心。"));
    }

    /**
     * Expects a non-empty array; on an empty one, get(-1) throws.
     */
    static JsonObject last(JsonArray array) {
        return array.get(array.size() - 1).getAsJsonObject();
    }

    @Test
    public void theAccountManagerIsEmailedFromTheApartment() throws Exception {
        ProjectInfoAcitvity apartment = apartment("1003");
        // The mail form fills in asynchronously. The Mr button's text appearing marks it ready,
        // and the apartment name is shown on it.
        tap(apartment.findViewById(R.id.project_info_menu_email));
        Activity mail = AppTestSupport.follow(apartment);
        assertTrue(mail instanceof EmailConsultActivity);
        TextView mr = mail.findViewById(R.id.btn_mr);
        AppTestSupport.waitFor(() -> "Mr".contentEquals(mr.getText()));
        assertTrue(AppTestSupport.visibleTexts(mail.getWindow().getDecorView()).contains("iQ Bloomsbury"));

        // Mr is sent as "2". Confirming the grade and major dialogs with their default selection
        // gives grade and special "1".
        tap(mr);
        ((EditText) mail.findViewById(R.id.name_edit)).setText("林小明");
        ((EditText) mail.findViewById(R.id.email_edit)).setText("lin@example.com");
        ((EditText) mail.findViewById(R.id.phone_edit)).setText("13800000001");
        tap(mail.findViewById(R.id.grade_click_tv));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        tap(mail.findViewById(R.id.major_click_tv));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        // This button sets hope_call to "2".
        tap(mail.findViewById(R.id.btn_email));
        ((EditText) mail.findViewById(R.id.rent_time_edit)).setText("51周");
        // The date picker is accepted with its default date.
        tap(mail.findViewById(R.id.start_time_click_tv));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) mail.findViewById(R.id.rent_money_edit)).setText("320");
        // The room type comes back from a picker screen; its roomType "2" becomes hope_house_type.
        // The test never sets mobile_prefix, so "+86" is the form's default.
        tap(mail.findViewById(R.id.room_type_click_tv));
        Intent pick = Shadows.shadowOf(mail).getNextStartedActivity();
        Shadows.shadowOf(mail).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("roomType", "2").putExtra("typeName", "独立套间"));
        ((EditText) mail.findViewById(R.id.question_content)).setText("九月入住，想了解套间。");
        // The count is taken before sending, so exactly one new mail is expected.
        int before = SERVER.data("a-rent").getAsJsonArray("mails").size();

        tap(mail.findViewById(R.id.send_email_btn));
        AppTestSupport.waitFor(() -> mail.isFinishing());
        assertEquals("邮件发送成功", ShadowToast.getTextOfLatestToast());
        JsonArray mails = SERVER.data("a-rent").getAsJsonArray("mails");
        assertEquals(before + 1, mails.size());
        JsonObject sent = last(mails);
        // The recipient is the manager address the server holds for apartment 1003, not anything
        // typed into the form.
        assertEquals("manager1003@landlord52.example.com", sent.get("to").getAsString());
        assertEquals("林小明", sent.get("name").getAsString());
        assertEquals("2", sent.get("mr").getAsString());
        assertEquals("1", sent.get("grade").getAsString());
        assertEquals("1", sent.get("special").getAsString());
        assertEquals("2", sent.get("hope_call").getAsString());
        assertEquals("2", sent.get("hope_house_type").getAsString());
        assertEquals("+86", sent.get("mobile_prefix").getAsString());
    }

    @Test
    public void onlineConsultNeedsLoginThenOpensCustomerServiceAboutTheApartment() throws Exception {
        ProjectInfoAcitvity screen = apartment("1003");
        // Logged out, the consult menu starts LoginActivity, and getNextStartedActivity removes
        // that intent from the queue.
        tap(screen.findViewById(R.id.project_info_menu_im));
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        login();
        // Clearing the log first means only the second tap's entries are searched for the
        // conversation line naming the apartment and user 1.
        ShadowLog.clear();
        tap(screen.findViewById(R.id.project_info_menu_im));
        boolean opened = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unicorn")) {
            opened |= item.msg.contains("conversation opened: 在线客服 about iQ Bloomsbury for 1");
        }
        assertTrue(opened);
        // The login intent was already consumed above, so null here means the logged-in tap
        // started no screen.
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
    }

    // ---- rules and error paths ----

    @Test
    public void aReviewFromSomeoneLoggedOutIsRefusedAndNotStored() throws Exception {
        // Run logged out: the server refuses the review, the screen stays open, and the stored
        // comment count is unchanged.
        int before = SERVER.data("a-rent").getAsJsonArray("comments").size();
        AddReviewActivity add = AppTestSupport.launch(AddReviewActivity.class, new Intent().putExtra("HID", "1003"));
        ((EditText) add.findViewById(R.id.review_content)).setText("匿名点评");
        tap(add.findViewById(R.id.btn_confirm));
        AppTestSupport.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(before, SERVER.data("a-rent").getAsJsonArray("comments").size());

        // and an empty review never leaves the screen
        ((EditText) add.findViewById(R.id.review_content)).setText("");
        // No waitFor follows, so the empty-content check has to raise its toast during the tap
        // itself, before any request.
        tap(add.findViewById(R.id.btn_confirm));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectingWithAnExpiredLoginIsRefused() throws Exception {
        // The token is revoked after the apartment has loaded, so only the collect request meets
        // the expired login.
        String token = login();
        ProjectInfoAcitvity screen = apartment("1005");
        SERVER.logout(token);
        tap(screen.findViewById(R.id.project_light_collectImage));
        AppTestSupport.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // Apartments are collected with type "1", rooms with "5". Nothing is stored, and since no
        // result was ever set, the result intent stays null.
        assertFalse(ACollectRoutes.collected(SERVER, "1", "1", "1005"));
        assertNull(Shadows.shadowOf(screen).getResultIntent());
    }

    @Test
    public void aRoomTakenOffTheMarketClosesItsPage() throws Exception {
        // HID 9999 is not on the stub server. The room screen shows the off-market toast and
        // finishes itself, with no position extra needed.
        RoomInfoActivity screen = AppTestSupport.launch(RoomInfoActivity.class, new Intent().putExtra("HID", "9999"));
        AppTestSupport.waitFor(screen::isFinishing);
        assertEquals("当前房源已下架", ShadowToast.getTextOfLatestToast());
    }
}
