/*
 * Robolectric tests for flow A's rental orders as user 1 against the stub server's "a-order" data.
 * They drive real screens (booking, the order list and detail, cancel and refund reasons,
 * tracking, the two-page dossier, the real-name check, the pay web page and QR pay) and then check
 * both the UI and what the server stored. A few tests call OrderApi directly through a listener
 * that captures the first answer. The order data is deep-copied in setUp and restored in tearDown.
 * Because of that restore, tests may add orders, change statuses and add verified users without
 * affecting each other.
 */
package com.landaren.taltavia.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.landaren.taltavia.AppTestSupport;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.OrderAdapter;
import com.landaren.taltavia.api.OrderApi;
import com.landaren.taltavia.base.activity.ZXingScanActivity;
import com.landaren.taltavia.bean.AuthInfoBean;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.OrderListBean;
import com.landaren.taltavia.bean.ReserveOrderBean;
import com.landaren.taltavia.bean.RoomInfoBean;
import com.landaren.taltavia.confing.Const;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.server.StubServer;
import com.landaren.taltavia.ui.activity.ApplyReserveActivity;
import com.landaren.taltavia.ui.activity.ApplyReserveTwoAct;
import com.landaren.taltavia.ui.activity.AuthErrorActivity;
import com.landaren.taltavia.ui.activity.LookAuthInfoActivity;
import com.landaren.taltavia.ui.activity.LookAuthInfoNextActivity;
import com.landaren.taltavia.ui.activity.NameAttestationActivity;
import com.landaren.taltavia.ui.activity.OrderDetailsActivity;
import com.landaren.taltavia.ui.activity.OrderListActivity;
import com.landaren.taltavia.ui.activity.OrderTrackingActivity;
import com.landaren.taltavia.ui.activity.PayWebViewActivity;
import com.landaren.taltavia.ui.activity.ReserveActivity;
import com.landaren.taltavia.ui.activity.RoomInfoActivity;
import com.landaren.taltavia.ui.activity.WaitConfirmActivity;
import com.landaren.taltavia.ui.activity.ZXingToWebLoginActivity;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.widget.NorderenDialog;
import com.yanzhenjie.album.Album;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.landaren.taltavia.AppTestSupport.text;
import static com.landaren.taltavia.AppTestSupport.shown;
import static com.landaren.taltavia.AppTestSupport.click;
import static com.landaren.taltavia.ui.AAccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Flow A's rental orders: booking, the order list and detail, cancel and refund, the dossier, real-name check and paying. */
@RunWith(RobolectricTestRunner.class)
public class AOrderTest {

    private static final StubServer SERVER = AppTestSupport.SERVER;
    private JsonObject saved;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        Const.SP.edit().clear().commit();
        // The snapshot is taken after preferences are cleared and before logging in, and tearDown
        // writes it back over the live "a-order" data.
        saved = SERVER.data("a-order").deepCopy();
        AAccountTest.loginAs("1");
    }

    @After
    public void tearDown() {
        AAccountTest.restore(SERVER.data("a-order"), saved);
    }

    /**
     * Finds a stored order by its "id" field and returns the live object, so edits to it change
     * what the server serves. Returns null when no order matches.
     */
    private static JsonObject order(String id) {
        for (JsonElement e : SERVER.data("a-order").getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The order detail screen as the list opens it, once its order is shown. */
    private static OrderDetailsActivity detail(String id) throws Exception {
        // The wait compares the shown number with the order's "order_id" field, which is separate
        // from the "id" used to open the screen. A match means this order's detail has arrived and
        // not just the layout.
        OrderDetailsActivity screen = AppTestSupport.launch(OrderDetailsActivity.class, new Intent().putExtra("order_id", id));
        AppTestSupport.waitFor(() -> text(screen, R.id.m_order_number_tv).endsWith(order(id).get("order_id").getAsString()));
        return screen;
    }

    /** Waits for the screen's loading dialog to go (its request answered). */
    private static void loaded() throws Exception {
        // Relies on the loading dialog being the latest dialog shown. The wait ends once it is
        // dismissed.
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Presses the enter button of the dialog showing. */
    private static void enter() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_simple_enter).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks a row of the reason dialog showing and confirms it. */
    private static void reason(int row) {
        // Row and confirm clicks each get a looper turn so the selection is registered before
        // enter_tv reads it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.recyclerView);
        rows.getChildAt(row).performClick();
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.enter_tv).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Intent next(Activity screen) {
        // Peeks without consuming, so AppTestSupport.follow can still start the same intent
        // afterwards.
        return Shadows.shadowOf(screen).peekNextStartedActivity();
    }

    /** A tap, then the looper turns (ButterKnife takes one click a frame). */

    /** Presses OK on the bottom wheel picker that is showing (its first option). */
    private static void pickFirst() {
        // Pressing OK without moving the wheel selects the first option. This is why the booking
        // stores mr_id "1" and the dossier stores study_type "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void reserveARoomStoresTheBookingAndCreatesAnOrder() throws Exception {
        // RoomInfoAdapter's reserve button: the room's lease plan as "object"
        RoomInfoBean.DataBean.LeaseAttrBean.ListBean lease = new RoomInfoBean.DataBean.LeaseAttrBean.ListBean();
        // The bean stands in for the room's lease plan that the reserve button passes as the
        // "object" extra. Its vs_id "20042" must appear on the created order.
        lease.setVs_id("20042");
        lease.setStatus("3");
        lease.setTerm("44周");
        lease.setLease_time("2025-09-20");
        lease.setConcessional_rate_text("£335/周");
        ReserveActivity screen = AppTestSupport.launch(ReserveActivity.class, new Intent()
                .putExtra("room_id", "2004").putExtra("HID", "1003").putExtra("imgs", "http://127.0.0.1/img/room/2004.jpg")
                .putExtra("name", "Ensuite 套间").putExtra("object", lease)
                .putExtra("from", RoomInfoActivity.class.getSimpleName()));
        // The screen prefills contact details from the logged-in profile, so the test waits for
        // the phone before typing.
        AppTestSupport.waitFor(() -> "13800000001".equals(text(screen, R.id.reserve_phone_edit)));
        assertEquals("lin@example.com", text(screen, R.id.reserve_email_edit));
        assertEquals("(+86) 中国", text(screen, R.id.reserve_phone_select_tv));

        click(screen, R.id.reserve_expect_time_select_tv);
        // The move-in day is 90 days ahead. It is formatted with Locale.US so the expected text
        // matches the screen's yyyy-MM-dd output whatever the default locale.
        Calendar moveIn = Calendar.getInstance();
        moveIn.add(Calendar.DAY_OF_YEAR, 90);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(moveIn.getTime());
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as updateDate expects, so the value is passed unchanged.
        date.updateDate(moveIn.get(Calendar.YEAR), moveIn.get(Calendar.MONTH), moveIn.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(day, text(screen, R.id.reserve_expect_time_select_tv));
        type(screen, R.id.reserve_name_et, "Lin");
        type(screen, R.id.reserve_surname_et, "Xiao");
        click(screen, R.id.reserve_named_select_tv);
        pickFirst();
        type(screen, R.id.reserve_leave_msg_et, "九月初入住");
        click(screen, R.id.reserve_commit);

        // Commit waits for the server before starting the next screen. WaitConfirmActivity then
        // receives the new order's id, which is used to read the stored order.
        AppTestSupport.waitFor(() -> next(screen) != null);
        Activity wait = AppTestSupport.follow(screen);
        assertTrue(wait instanceof WaitConfirmActivity);
        String id = wait.getIntent().getStringExtra("order_id");
        JsonObject stored = order(id);
        assertEquals("1", stored.get("user_id").getAsString());
        assertEquals("2004", stored.get("room_id").getAsString());
        assertEquals("20042", stored.get("vs_id").getAsString());
        // A fresh booking is stored with order_status "10", which the detail screen shows as 待确认.
        assertEquals("10", stored.get("order_status").getAsString());
        JsonObject booked = stored.getAsJsonObject("booked");
        assertEquals("Lin", booked.get("last_name").getAsString());
        assertEquals("1", booked.get("mr_id").getAsString());
        assertEquals("九月初入住", booked.get("message").getAsString());

        click(wait, R.id.commit_order_check_btn);
        OrderDetailsActivity detail = (OrderDetailsActivity) AppTestSupport.follow(wait);
        AppTestSupport.waitFor(() -> "待确认".equals(text(detail, R.id.m_order_status_tv)));
        assertEquals(day, text(detail, R.id.m_order_expect_time_tv));
        assertEquals("Ensuite 套间", text(detail, R.id.m_order_reserve_msg_type_tv));
    }

    @Test
    public void editABookingStoresTheChange() throws Exception {
        // Order 301 is still awaiting confirmation, so its right button offers editing. The edit
        // screen loads the existing booking before its fields are checked.
        OrderDetailsActivity detail = detail("301");
        assertEquals("修改订单", text(detail, R.id.m_order_right_btn));
        click(detail, R.id.m_order_right_btn);
        ReserveActivity edit = (ReserveActivity) AppTestSupport.follow(detail);
        loaded();
        assertEquals("Lin", text(edit, R.id.reserve_name_et));
        assertEquals("希望安排高楼层", text(edit, R.id.reserve_leave_msg_Topet));
        assertEquals("先生", text(edit, R.id.reserve_named_select_tv));
        type(edit, R.id.reserve_phone_edit, "13811112222");
        type(edit, R.id.reserve_leave_msg_Topet, "改为低楼层");
        click(edit, R.id.reserve_commit);

        // The change is stored in the order's booked object, and the edit screen then reopens the
        // detail for the same order id.
        AppTestSupport.waitFor(() -> next(edit) != null);
        JsonObject booked = order("301").getAsJsonObject("booked");
        assertEquals("13811112222", booked.get("mobile").getAsString());
        assertEquals("改为低楼层", booked.get("message").getAsString());
        assertEquals(OrderDetailsActivity.class.getName(), next(edit).getComponent().getClassName());
        assertEquals("301", next(edit).getStringExtra("order_id"));
    }

    @Test
    public void orderListShowsTheUsersOrdersAndOpensOne() throws Exception {
        OrderListActivity list = AppTestSupport.launch(OrderListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits for all five of user 1's orders. The extra looper turn lets the rows bind before
        // their texts are read.
        AppTestSupport.waitFor(() -> ((OrderAdapter) rows.getAdapter()).getData().size() == 5);
        ShadowLooper.idleMainLooper();
        // newest first, only the user's own
        List<String> ids = new ArrayList<>();
        for (OrderListBean.DataBean.ListBean row : ((OrderAdapter) rows.getAdapter()).getData()) {
            ids.add(row.getId());
        }
        assertEquals(Arrays.asList("301", "302", "303", "304", "305"), ids);
        assertTrue(AppTestSupport.visibleTexts(rows).containsAll(Arrays.asList("待确认", "iQ Bloomsbury", "Ensuite 套间", "£320/周")));
        assertNull(AppTestSupport.findText(list.getWindow().getDecorView(), "无网络"));

        // The row is scrolled into place first, since a row that is not laid out has no view
        // holder. Position 1 is order 302, awaiting its deposit.
        rows.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("去缴费", ((TextView) second.findViewById(R.id.order_btn)).getText().toString());
        second.performClick();
        OrderDetailsActivity detail = (OrderDetailsActivity) AppTestSupport.follow(list);
        AppTestSupport.waitFor(() -> "待支付保证金".equals(text(detail, R.id.m_order_status_tv)));
        assertEquals("£1390", text(detail, R.id.m_order_handsel_money_tv));
        assertEquals("立即支付", text(detail, R.id.m_order_right_btn));
        assertEquals("取消订单", text(detail, R.id.m_order_left_btn));
    }

    @Test
    public void cancelAndRefundTakeAReason() throws Exception {
        // Unpaid order 302 has no payment-state block. Cancelling it with reason row 1 stores
        // close_reason "2" and removes both action buttons.
        OrderDetailsActivity unpaid = detail("302");
        assertFalse(shown(unpaid, R.id.m_order_paystate_layout));
        click(unpaid, R.id.m_order_left_btn);
        reason(1);
        AppTestSupport.waitFor(() -> "已取消".equals(text(unpaid, R.id.m_order_status_tv)));
        assertEquals("2", order("302").get("close_reason").getAsString());
        assertFalse(shown(unpaid, R.id.m_order_left_btn));
        assertFalse(shown(unpaid, R.id.m_order_right_btn));

        // Order 305 refunds from the payment-state button. Reason row 0 there stores close_reason
        // "11" and marks the order refunding, so the same row index maps to different codes in the
        // two dialogs.
        OrderDetailsActivity rent = detail("305");
        assertEquals("申请退款", text(rent, R.id.m_order_paystate_btn));
        click(rent, R.id.m_order_paystate_btn);
        reason(0);
        AppTestSupport.waitFor(() -> "退款处理中".equals(text(rent, R.id.m_order_status_tv)));
        assertEquals("refunding", order("305").get("closed").getAsString());
        assertEquals("11", order("305").get("close_reason").getAsString());
    }

    @Test
    public void aReusedDetailLoadsTheNewIntentsOrder() throws Exception {
        // The activity is built directly so its controller can deliver a second intent to the same
        // instance. The shown number must then switch to order 302.
        ActivityController<OrderDetailsActivity> reused = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent().putExtra("order_id", "301")).setup();
        OrderDetailsActivity detail = reused.get();
        AppTestSupport.waitFor(() -> text(detail, R.id.m_order_number_tv).endsWith(order("301").get("order_id").getAsString()));
        reused.newIntent(new Intent().putExtra("order_id", "302"));
        AppTestSupport.waitFor(() -> text(detail, R.id.m_order_number_tv).endsWith(order("302").get("order_id").getAsString()));
    }

    @Test
    public void cancellingStopsTheOrdersPayCountdown() throws Exception {
        // pay_deadline is in epoch seconds: now plus 600 seconds, which makes the detail show a
        // deposit countdown.
        order("302").addProperty("pay_deadline", System.currentTimeMillis() / 1000 + 600);
        OrderDetailsActivity unpaid = detail("302");
        assertTrue(shown(unpaid, R.id.m_pledge_countdown_tv));
        click(unpaid, R.id.m_order_left_btn);
        reason(1);
        AppTestSupport.waitFor(() -> "已取消".equals(text(unpaid, R.id.m_order_status_tv)));
        loaded();
        // The server log length marks where this step starts. Only requests made after the cancel
        // are inspected.
        int logged = AppTestSupport.serverLog().length();
        // the old countdown runs out: it must not reload the cancelled order
        ShadowLooper.idleMainLooper(601, TimeUnit.SECONDS);
        Thread.sleep(500);
        assertFalse(AppTestSupport.serverLog().substring(logged).contains("/order/order-detail"));
    }

    @Test
    public void trackingShowsTheStagesAndTheLog() throws Exception {
        // The tail status line on the detail matches the newest tracking log entry, which is why
        // the first log row is compared with it.
        OrderDetailsActivity detail = detail("305");
        assertEquals("审核已通过，请支付租金", text(detail, R.id.m_order_tail_status_tv));
        click(detail, R.id.m_order_tail_layout);
        OrderTrackingActivity track = (OrderTrackingActivity) AppTestSupport.follow(detail);
        AppTestSupport.waitFor(() -> "待支付租金".equals(text(track, R.id.order_state_content_tv)));
        RecyclerView stages = track.findViewById(R.id.horizontal_stepView);
        RecyclerView log = track.findViewById(R.id.vertical_stepView);
        ShadowLooper.idleMainLooper();
        // The horizontal view lists seven stages and the vertical view five log entries for order
        // 305.
        assertEquals(7, stages.getAdapter().getItemCount());
        assertTrue(AppTestSupport.visibleTexts(stages).containsAll(Arrays.asList("已预订", "公寓确认", "支付保证金")));
        assertEquals(5, log.getAdapter().getItemCount());
        assertEquals("审核已通过，请支付租金", AppTestSupport.visibleTexts(log).get(0));
    }

    @Test
    public void submitTheDossierWithDocumentsThenViewIt() throws Exception {
        // Order 303 is ready for its dossier, so the right button reads 立即申请 and opens page one of
        // the form.
        OrderDetailsActivity detail = detail("303");
        assertEquals("立即申请", text(detail, R.id.m_order_right_btn));
        click(detail, R.id.m_order_right_btn);
        ApplyReserveActivity one = (ApplyReserveActivity) AppTestSupport.follow(detail);
        loaded();
        type(one, R.id.m_last_name_edit, "Lin");
        type(one, R.id.m_frist_name_edit, "Xiao");
        click(one, R.id.m_sex_click_tv);
        // The sex dialog's "one" view is the first choice. Each picker confirms its first option.
        ShadowDialog.getLatestDialog().findViewById(R.id.one).performClick();
        click(one, R.id.m_national_click_tv);
        pickFirst();
        type(one, R.id.m_email_edit, "lin@example.com");
        type(one, R.id.m_phone_edit, "13800000001");
        type(one, R.id.m_school_name_edit, "曼彻斯特大学");
        type(one, R.id.m_profession_edit, "计算机科学");
        type(one, R.id.m_student_id_edit, "S1024");
        click(one, R.id.m_attend_type_click_tv);
        pickFirst();
        click(one, R.id.m_grade_click_tv);
        pickFirst();
        click(one, R.id.m_next_btn);

        ApplyReserveTwoAct two = (ApplyReserveTwoAct) AppTestSupport.follow(one);
        type(two, R.id.m_frist_name_edit, "林父");
        type(two, R.id.m_phone_edit, "13900001111");
        type(two, R.id.m_email_edit, "parent@example.com");
        RecyclerView slots = two.findViewById(R.id.recyclerView);
        assertTrue(AppTestSupport.visibleTexts(slots).containsAll(Arrays.asList("护照首页", "录取通知书")));
        // Each upload slot gets a temporary file whose fourth byte is the slot index, so the
        // served documents can later be told apart.
        for (int slot = 0; slot < 2; slot++) {
            File photo = File.createTempFile("doc" + slot + "-", ".jpg");
            Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) slot, 1, 2, 3});
            slots.getChildAt(slot).performClick();
            // Picking opens the album for a result. The test answers it with the file path under
            // Album's output key, as the album screen would.
            Intent pick = Shadows.shadowOf(two).getNextStartedActivityForResult().intent;
            Shadows.shadowOf(two).receiveResult(pick, Activity.RESULT_OK, new Intent()
                    .putStringArrayListExtra(Album.KEY_OUTPUT_IMAGE_LIST, new ArrayList<>(Arrays.asList(photo.getPath()))));
            // filled is a final copy of the loop index for the lambda. A visible delete icon shows
            // the slot took the image.
            final int filled = slot;
            AppTestSupport.waitFor(() -> slots.getChildAt(filled).findViewById(R.id.home_delete).getVisibility() == View.VISIBLE);
        }
        click(two, R.id.m_next_btn);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.visibleTexts(confirm.getWindow().getDecorView()).containsAll(Arrays.asList("确定提交申请吗？", "确定提交")));
        enter();
        // Confirming sends the dossier. The order moves to status "50" and stores the application
        // with both files.
        AppTestSupport.waitFor(() -> "50".equals(order("303").get("order_status").getAsString()));
        JsonObject stored = order("303").getAsJsonObject("application");
        assertEquals("Lin", stored.get("last_name").getAsString());
        assertEquals("1", stored.get("study_type").getAsString());
        assertEquals("林父", stored.get("linkman_name").getAsString());
        assertEquals(2, stored.getAsJsonArray("auth_files").size());
        // A second NorderenDialog, different from the confirm dialog and showing, reports success.
        // Pressing its enter button finishes page two.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NorderenDialog
                && ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing());
        enter();
        assertTrue(two.isFinishing());

        // Reopening 303 shows 审核中. The auth block opens the read-only copy of both form pages.
        OrderDetailsActivity auditing = detail("303");
        assertEquals("审核中", text(auditing, R.id.m_order_status_tv));
        click(auditing, R.id.m_order_auth_layout);
        LookAuthInfoActivity look = (LookAuthInfoActivity) AppTestSupport.follow(auditing);
        AppTestSupport.waitFor(() -> "Lin".equals(text(look, R.id.m_last_name_edit)));
        assertEquals("中国", text(look, R.id.m_national_click_tv));
        assertEquals("全日制", text(look, R.id.m_attend_type_click_tv));
        assertEquals("曼彻斯特大学", text(look, R.id.m_school_name_edit));
        click(look, R.id.m_next_btn);
        LookAuthInfoNextActivity next = (LookAuthInfoNextActivity) AppTestSupport.follow(look);
        assertEquals("林父", text(next, R.id.m_frist_name_edit));
        List<AuthInfoBean.DataBean.AuthFilesBean> docs = ((BaseQuickAdapter) ((RecyclerView) next.findViewById(R.id.recyclerView)).getAdapter()).getData();
        assertEquals(2, docs.size());
        List<Byte> served = new ArrayList<>();
        for (AuthInfoBean.DataBean.AuthFilesBean doc : docs) {
            // Byte 3 of each fetched file is the slot index written earlier. Both 0 and 1 must
            // come back, in either order.
            served.add(AppTestSupport.fetch(doc.getFileUrl())[3]);   // each document as its slot sent it, in any order
        }
        assertTrue(served.containsAll(Arrays.asList((byte) 0, (byte) 1)));
    }

    @Test
    public void realNameCheckFailsToTheErrorScreenAndPassesToThePayPage() throws Exception {
        // Order 302's pay button first shows a dialog that leads to the real-name check when user
        // 1 has no verified entry.
        OrderDetailsActivity detail = detail("302");
        click(detail, R.id.m_order_right_btn);
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NorderenDialog);
        enter();
        NameAttestationActivity check = (NameAttestationActivity) AppTestSupport.follow(detail);
        type(check, R.id.name_edit, "林小");
        type(check, R.id.id_edit, "110105200001011238");
        // The name 林小 does not pass with this id. The error screen shows the id masked to its
        // first two and last two digits with ten asterisks between, and nothing is saved under
        // verified.
        click(check, R.id.confirm_btn);
        AppTestSupport.waitFor(() -> next(check) != null);
        AuthErrorActivity error = (AuthErrorActivity) AppTestSupport.follow(check);
        assertEquals("林小", text(error, R.id.name_tv));
        assertEquals("11**********38", text(error, R.id.idcard_tv));
        assertNull(SERVER.data("a-order").getAsJsonObject("verified").get("1"));

        click(error, R.id.btn_title_right);
        NameAttestationActivity again = (NameAttestationActivity) AppTestSupport.follow(error);
        type(again, R.id.name_edit, "林晓");
        type(again, R.id.id_edit, "110105200001011238");
        // The corrected name 林晓 passes and is stored under verified for user 1. The pay page URL
        // carries the token and ends with r_id=302.
        click(again, R.id.confirm_btn);
        AppTestSupport.waitFor(() -> next(again) != null);
        Intent pay = next(again);
        assertEquals(PayWebViewActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("web_url").startsWith(SERVER.base() + "/index/pay-by-yee?token="));
        assertTrue(pay.getStringExtra("web_url").endsWith("&r_id=302"));
        assertEquals("林晓", SERVER.data("a-order").getAsJsonObject("verified").getAsJsonObject("1").get("name").getAsString());
    }

    @Test
    public void depositPageOpensForTheOrderAndItsUnpaidResultIsHandled() throws Exception {
        JsonObject me = new JsonObject();
        me.addProperty("name", "林晓");
        me.addProperty("idcard", "110105200001011238");
        // User 1 is seeded as verified, so the pay button goes straight to the pay page without
        // the real-name check.
        SERVER.data("a-order").getAsJsonObject("verified").add("1", me);
        OrderDetailsActivity detail = detail("302");
        click(detail, R.id.m_order_payable_agreement_tv);
        assertEquals(SERVER.base() + "/mine/article/2?type=1", AAccountTest.nextIntent(detail).getStringExtra("web_url"));
        click(detail, R.id.m_order_right_btn);
        AppTestSupport.waitFor(() -> next(detail) != null);
        PayWebViewActivity pay = (PayWebViewActivity) AppTestSupport.follow(detail);
        WebView web = pay.findViewById(R.id.webview);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url.startsWith(SERVER.base() + "/index/pay-by-yee?token=" + SPCacheUtil.getToken() + "&r_id=302"));

        // the page, as the web view gets it, and the result its script reports over the bridge
        String page = AAccountTest.fetch(url);
        assertTrue(page.contains("£1390"));
        assertTrue(page.contains("支付未完成"));
        Matcher call = Pattern.compile("callHandler\\('order_pay','(\\w+)'").matcher(page);
        assertTrue(call.find());
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("AndroidJsBridge");
        ((BridgeWebView.JsInterface) bridge).send("{\"handlerName\":\"order_pay\",\"data\":\"" + call.group(1) + "\",\"callbackId\":\"cb_1\"}");
        ShadowLooper.idleMainLooper();
        assertTrue(AppTestSupport.visibleTexts(pay.getWindow().getDecorView()).containsAll(Arrays.asList("支付失败", "关闭")));

        JsonObject stored = order("302");
        // An unpaid result leaves order 302 at status "20" and records an unpaid payment.
        assertEquals("20", stored.get("order_status").getAsString());
        assertEquals("unpaid", stored.getAsJsonArray("payments").get(0).getAsJsonObject().get("result").getAsString());
    }

    @Test
    public void qrPaySendsTheScannedCodeWithTheOrder() throws Exception {
        OrderListActivity list = AppTestSupport.launch(OrderListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        AppTestSupport.waitFor(() -> ((OrderAdapter) rows.getAdapter()).getData().size() == 5);
        // Position 4 is order 305, whose row button reads 扫码支付 and starts the scan screen for a
        // result.
        rows.scrollToPosition(4);
        ShadowLooper.idleMainLooper();
        View row = rows.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("扫码支付", ((TextView) row.findViewById(R.id.order_btn)).getText().toString());
        row.findViewById(R.id.order_btn).performClick();

        // the camera is the device's: the host hands the decoded text to the scan screen
        Intent scanning = Shadows.shadowOf(list).peekNextStartedActivityForResult().intent;
        assertEquals(ZXingScanActivity.class.getName(), scanning.getComponent().getClassName());
        // Passing result_string makes the scan screen finish at once with that text. Its result
        // code and intent are then handed back to the list.
        ZXingScanActivity scan = AppTestSupport.launch(ZXingScanActivity.class,
                new Intent(scanning).putExtra("result_string", "LDPAY-7Q2M9X"));
        assertTrue(scan.isFinishing());
        Shadows.shadowOf(list).receiveResult(scanning, Shadows.shadowOf(scan).getResultCode(), Shadows.shadowOf(scan).getResultIntent());
        ShadowLooper.idleMainLooper();
        // The list opens the confirmation screen. Its button makes the server mark the QR session
        // scanned for order 305 and user 1, then the screen closes with a toast.
        ZXingToWebLoginActivity login = (ZXingToWebLoginActivity) AppTestSupport.follow(list);
        click(login, R.id.zxing_login_btn);
        AppTestSupport.waitFor(login::isFinishing);
        assertEquals("扫码成功，请在电脑上完成支付", ShadowToast.getTextOfLatestToast());
        JsonObject session = SERVER.data("a-order").getAsJsonArray("qr_sessions").get(0).getAsJsonObject();
        assertEquals("scanned", session.get("status").getAsString());
        assertEquals("305", session.get("order_id").getAsString());
        assertEquals("1", session.get("user_id").getAsString());
    }

    /** What the server answers a request made through the app's OrderApi (success or not). */
    private static <T> T answer(java.util.function.Consumer<SimpleOnHttpTaskListener<T>> request) throws Exception {
        // Captures whatever reaches either callback, since refusals may arrive through onSuccess
        // or onError. The first answer is returned after the wait sees one.
        List<T> got = new ArrayList<>();
        request.accept(new SimpleOnHttpTaskListener<T>() {
            @Override
            public void onSuccess(T result) {
                got.add(result);
            }

            @Override
            public void onError(T result) {
                got.add(result);
            }
        });
        AppTestSupport.waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    private static HashMap<String, String> booking(String room, String vsId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPCacheUtil.getToken());
        map.put("house_id", "1003");
        map.put("room_id", room);
        map.put("vs_id", vsId);
        map.put("code", "+86");
        map.put("cheng_hu", "1");
        map.put("email", "lin@example.com");
        map.put("first_name", "Xiao");
        map.put("last_name", "Lin");
        // hope_live_time is in epoch seconds, 90 days ahead: 90 × 86400 = 7,776,000 seconds added
        // to now.
        map.put("hope_live_time", String.valueOf(System.currentTimeMillis() / 1000 + 90 * 86400));
        map.put("mobile", "13800000001");
        map.put("country_id", "1");
        return map;
    }

    @Test
    public void bookingRefusesAClosedLeaseARepeatAndAChangeAfterConfirmation() throws Exception {
        int orders = SERVER.data("a-order").getAsJsonArray("orders").size();
        // Room 2010's lease 20102 is closed and 2004/20041 is already booked by user 1. Both are
        // refused with messages, and the order count stays the same.
        ReserveOrderBean closed = answer(l -> OrderApi.getReserveOrder(booking("2010", "20102"), l));
        assertEquals("该房间暂不可预订", closed.getMsg());
        ReserveOrderBean again = answer(l -> OrderApi.getReserveOrder(booking("2004", "20041"), l));
        assertEquals("您已预订过该房间，请勿重复预订", again.getMsg());
        assertEquals(orders, SERVER.data("a-order").getAsJsonArray("orders").size());

        // Modifying order 302 with a new room and mr "2" is refused, so the stored booking keeps
        // mr_id "1".
        HashMap<String, String> change = booking("2013", "20131");
        change.put("id", "302");
        change.put("mr", "2");
        change.put("coutry_id", "1");
        BaseBean confirmed = answer(l -> OrderApi.getModifyReserveOrder(change, l));
        assertFalse(confirmed.checkSuccess());
        assertEquals("1", order("302").getAsJsonObject("booked").get("mr_id").getAsString());
    }

    @Test
    public void refundPastTheDeadlineOnlyWarns() throws Exception {
        // Order 304 offers a refund on its left button, but it is past the deadline. The server
        // only warns with a dialog, adds no closed field and keeps the status at 审核中.
        OrderDetailsActivity detail = detail("304");
        assertEquals("申请退款", text(detail, R.id.m_order_left_btn));
        click(detail, R.id.m_order_left_btn);
        reason(0);
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NorderenDialog);
        assertTrue(AppTestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("订单已过期"));
        assertFalse(order("304").has("closed"));
        assertEquals("审核中", text(detail, R.id.m_order_status_tv));
    }

    @Test
    public void aUsedQrCodeIsRefused() throws Exception {
        // This code has already been used. The server refuses it with a toast, the screen stays
        // open, and no scan step is added to order 305's trace.
        ZXingToWebLoginActivity login = AppTestSupport.launch(ZXingToWebLoginActivity.class, new Intent()
                .putExtra("order_id", "305").putExtra("code", "LDPAY-0B5T6E").putExtra("schoolorcityType", "1"));
        click(login, R.id.zxing_login_btn);
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("二维码已失效，请刷新电脑网页后重新扫描", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(order("305").getAsJsonArray("trace").toString().contains("扫码"));
    }
}
