/*
 * Drives the pay-on-behalf screens under Robolectric against the shared stub server. Each test
 * launches a screen, waits for its request to be answered, and then checks both the views and the
 * JSON the server stored. setUp clears the app settings, takes deep copies of the "a-abroad" and
 * "a-order" data sets and signs user "1" in. tearDown writes those copies back, so orders one test
 * creates, cancels or pays do not leak into the next. The private helpers move between screens:
 * one hands a callee's result to its caller, one drains recorded starts so later peeks see only
 * new ones, and one waits out loading dialogs.
 */
package com.landaren.taltavia.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.landaren.taltavia.AppTestSupport;
import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.ZXingScanActivity;
import com.landaren.taltavia.confing.Const;
import com.landaren.taltavia.server.AUploadRoutes;
import com.landaren.taltavia.server.StubServer;
import com.landaren.taltavia.ui.activity.AbroadPayOrderDetailActivity;
import com.landaren.taltavia.ui.activity.FillAFormActivity;
import com.landaren.taltavia.ui.activity.LandarenPayActivity;
import com.landaren.taltavia.ui.activity.LoginActivity;
import com.landaren.taltavia.ui.activity.OrderDetailsActivity;
import com.landaren.taltavia.ui.activity.OrderListActivity;
import com.landaren.taltavia.ui.activity.PaymentProofActivity;
import com.landaren.taltavia.ui.activity.PaymentProofInfoActivity;
import com.landaren.taltavia.ui.activity.RentInfoActivity;
import com.landaren.taltavia.ui.activity.RenterInfoActivity;
import com.landaren.taltavia.ui.activity.RoomerInfoActivity;
import com.landaren.taltavia.ui.activity.SelectPayActivity;
import com.landaren.taltavia.ui.activity.SelectRoomTypeActivity;
import com.landaren.taltavia.ui.activity.StartPayActivity;
import com.landaren.taltavia.ui.activity.ZXingToWebLoginActivity;
import com.landaren.taltavia.ui.fragment.AbroadOrderListFragment;
import com.landaren.taltavia.ui.fragment.AbroadPayFragment;
import com.landaren.taltavia.util.SPCacheUtil;
import com.yanzhenjie.album.Album;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.landaren.taltavia.AppTestSupport.text;
import static com.landaren.taltavia.AppTestSupport.shown;
import static com.landaren.taltavia.AppTestSupport.click;
import static com.landaren.taltavia.ui.AAccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Flow A's pay on behalf: search, the form, the contract proof, the amount to pay, and those orders. */
@RunWith(RobolectricTestRunner.class)
public class AAbroadTest {

    /**
     * The one server every test and helper talks to; its data sets are live JSON that the screens'
     * requests read and change in place.
     */
    private static final StubServer SERVER = AppTestSupport.SERVER;
    /**
     * Deep copies, because the tests change nested order objects in place and a shallow copy would
     * share them with the live data.
     */
    private JsonObject saved;
    private JsonObject savedOrder;

    @Before
    public void setUp() throws Exception {
        // The copies are taken after the reset and before login, so they hold the data sets as
        // each test begins.
        AppTestSupport.reset();
        Const.SP.edit().clear().commit();
        saved = SERVER.data("a-abroad").deepCopy();
        savedOrder = SERVER.data("a-order").deepCopy();
        // Every test starts signed in as user "1": the logged-out test signs out itself, and the
        // refusal test relies on order 605 not being this user's.
        AAccountTest.loginAs("1");
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so the data sets are put back whatever happened.
        AAccountTest.restore(SERVER.data("a-abroad"), saved);
        AAccountTest.restore(SERVER.data("a-order"), savedOrder);
    }

    /**
     * Linear search of the stored orders by "id". It returns the live object, so values read later
     * show what the server changed after the call; it returns null when no order has that id.
     */
    private static JsonObject order(String id) {
        for (JsonElement e : SERVER.data("a-abroad").getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Peeking leaves the recorded start in place, unlike getNextStartedActivity, so a test can
     * wait on it and still follow or read it afterwards.
     */
    private static Intent next(Activity screen) {
        return Shadows.shadowOf(screen).peekNextStartedActivity();
    }

    /** Forgets the screens this one started so far (the next one looked at is the next started). */
    private static void forget(Activity screen) {
        // Each pass consumes one plain start and one for-result start, stopping once the plain
        // queue is empty. Afterwards next() sees only screens started later, which the proof and
        // main-screen tests need before their clicks.
        while (Shadows.shadowOf(screen).getNextStartedActivity() != null) {
            Shadows.shadowOf(screen).getNextStartedActivityForResult();
        }
    }

    /** Waits for the screen's loading dialog to go (its request answered). */
    private static void loaded() throws Exception {
        // Satisfied when no dialog has been shown yet or the latest one is hidden; only the latest
        // dialog is checked, so a dialog opened after this returns is not waited for.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Presses OK on the bottom wheel picker that is showing (its first option). */
    private static void pickFirst() {
        // Assumes the latest dialog is the wheel picker; confirming without scrolling takes its
        // first option, which for the form's apartment list is "Scape Swanston", as the first test
        // asserts.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks a row of the reason dialog showing and confirms it. */
    private static void reason(int row) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.recyclerView);
        // getChildAt counts laid-out child views, not adapter positions, so the row must be on
        // screen; reason(1) is the choice the cancel test expects to store as cancel_reason "22".
        rows.getChildAt(row).performClick();
        ShadowLooper.idleMainLooper();
        // The looper is idled between the two clicks so that work the row click posts runs before
        // the confirm button is pressed.
        dialog.findViewById(R.id.enter_tv).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Hands the result of the screen started for a result back to its caller. */
    private static void returnResult(Activity caller, Activity callee) {
        // Takes the caller's recorded for-result start and delivers the callee's result code and
        // intent under it; the callee must already have set its result, for example by its confirm
        // click.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(caller).getNextStartedActivityForResult();
        Shadows.shadowOf(caller).receiveResult(asked.intent, Shadows.shadowOf(callee).getResultCode(), Shadows.shadowOf(callee).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** The visible texts of every row of a list, scrolling to each. */
    private static List<String> rowTexts(RecyclerView rows) {
        List<String> texts = new ArrayList<>();
        // Goes by adapter positions, not child views, so rows that are off screen are read too.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            // The scroll and idle first are needed: findViewHolderForAdapterPosition gives null
            // for a row that is not laid out.
            texts.addAll(AppTestSupport.visibleTexts(rows.findViewHolderForAdapterPosition(i).itemView));
        }
        // Scrolls back to the top so that tests calling getChildAt(0) afterwards get the first
        // row.
        rows.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        return texts;
    }

    private static LandarenPayActivity searchScreen() throws Exception {
        LandarenPayActivity pay = AppTestSupport.launch(LandarenPayActivity.class, new Intent());
        RecyclerView rows = pay.findViewById(R.id.search_recyclerview);
        // Tests that use this screen rely on the default list holding exactly 4 rows before they
        // search or tap.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        return pay;
    }

    /** The form, filled right but for the fields a test changes. */
    private static void fill(FillAFormActivity form) {
        // Everything except the apartment picker is filled; each test picks the apartment itself
        // or leaves it empty to get the refusal. The payer ID card is read back from the stored
        // order, and a short value such as "12345" is refused.
        type(form, R.id.account_edit, "1500");
        type(form, R.id.chinese_name_edit, "林晓");
        type(form, R.id.first_name_edit, "Xiao");
        type(form, R.id.last_name_edit, "Lin");
        type(form, R.id.id_card_edit, "S1024");
        type(form, R.id.school_name_edit, "墨尔本大学");
        type(form, R.id.adult_name_edit, "林父");
        type(form, R.id.phone_edit, "13900001111");
        type(form, R.id.email_edit, "parent@example.com");
        type(form, R.id.adult_id_card_edit, "110105197001011234");
        ((CheckBox) form.findViewById(R.id.clause_btn)).setChecked(true);
    }

    @Test
    public void payOnBehalfFromSearchThroughProofToTheAmountToPay() throws Exception {
        LandarenPayActivity pay = searchScreen();
        // The pending-orders bar appears only when the user has open orders; user "1" has some,
        // and after sign-out the bar stays hidden.
        AppTestSupport.waitFor(() -> shown(pay, R.id.order_count_ll));
        assertEquals("您有待处理的订单", text(pay, R.id.pending_order));
        RecyclerView rows = pay.findViewById(R.id.search_recyclerview);
        assertTrue(rowTexts(rows).containsAll(Arrays.asList("国王十字学生公寓", "Unite Students Ltd", "Scape Living", "白教堂学生公寓")));

        EditText key = pay.findViewById(R.id.abroad_pay_edit);
        key.setText("scape");
        // The editor action plays the keyboard's search key; setting the text alone does not
        // search.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits first for the searching indicator to go, then for the loading dialog.
        AppTestSupport.waitFor(() -> !shown(pay, R.id.they_are_searching));
        loaded();
        // The lowercase key finds the three Scape entries, so the server's match ignores case.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(rowTexts(rows).containsAll(Arrays.asList("Scape Living", "Scape Swanston", "Scape Carlton", "墨尔本")));
        // The first child is the first row because rowTexts scrolled back to the top.
        rows.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        FillAFormActivity form = (FillAFormActivity) AppTestSupport.follow(pay);
        assertEquals("Scape Living", text(form, R.id.business_content));
        // The currency in the label comes from the chosen business, here Australian dollars for
        // the Melbourne entries.
        assertEquals("账户金额（澳元）", text(form, R.id.account_txt));

        click(form, R.id.apart_click_tv);
        // The picker opens only once its apartment list has loaded, hence the wait for a showing
        // dialog.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pickFirst();
        assertEquals("Scape Swanston", text(form, R.id.apart_click_tv));
        fill(form);
        click(form, R.id.confirm_btn);
        // Confirming posts the order to the server, so the next screen starts only after that
        // answer.
        AppTestSupport.waitFor(() -> next(form) != null);
        PaymentProofActivity proof = (PaymentProofActivity) AppTestSupport.follow(form);
        // The intent carries the server record's "id", while the stored "order_id" field is the
        // order number shown on screen; the two are checked separately below.
        String id = proof.getIntent().getStringExtra("order_id");
        JsonObject stored = order(id);
        assertEquals("1", stored.get("user_id").getAsString());
        // 503 is Scape Swanston, the first picker option. The price "1500" typed comes back as
        // "1500.00", and "+86" is the area code kept when none is picked.
        assertEquals("503", stored.get("house_id").getAsString());
        assertEquals("1500.00", stored.get("price").getAsString());
        assertEquals("110105197001011234", stored.get("pay_id_card").getAsString());
        assertEquals("+86", stored.get("pay_mobile_id").getAsString());
        // The form finishes itself once the proof screen has started.
        assertTrue(form.isFinishing());

        // the contract: apartment name, room type, one photo; the examples are the pinned drawables
        AppTestSupport.waitFor(() -> text(proof, R.id.order_id).endsWith(stored.get("order_id").getAsString()));
        click(proof, R.id.demo_image2);
        // getNextStartedActivity consumes the example viewer's start; the example URLs end in the
        // two drawables' resource ids.
        List<String> examples = Shadows.shadowOf(proof).getNextStartedActivity().getStringArrayListExtra("imgs");
        assertTrue(examples.get(0).endsWith("/drawable/" + R.drawable.payment_proof_demo_1));
        assertTrue(examples.get(1).endsWith("/drawable/" + R.drawable.payment_proof_demo_2));
        type(proof, R.id.house_name_edit, "Scape Swanston");
        click(proof, R.id.house_type_click_tv);
        // The room-type screen is launched from the very intent the proof screen asked for, so
        // returnResult can later match the answer to that request; peeking leaves the request for
        // returnResult to take.
        SelectRoomTypeActivity select = AppTestSupport.launch(SelectRoomTypeActivity.class,
                Shadows.shadowOf(proof).peekNextStartedActivityForResult().intent);
        AppTestSupport.waitFor(() -> "En-suite".equals(text(select, R.id.en_suite_room)));
        click(select, R.id.en_suite_room);
        click(select, R.id.confirm_btn);
        returnResult(proof, select);
        assertEquals("En-suite", text(proof, R.id.house_type_click_tv));

        File photo = File.createTempFile("contract-", ".jpg");
        // A small real file, so the album result points at a path the upload can read.
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, 7, 1, 2, 3});
        RecyclerView grid = proof.findViewById(R.id.image_recyclerview);
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        // The first grid cell's image opens the album for a result; the test answers with the file
        // path under Album.KEY_OUTPUT_IMAGE_LIST, as the album would.
        Intent album = Shadows.shadowOf(proof).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(proof).receiveResult(album, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(Album.KEY_OUTPUT_IMAGE_LIST, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // Picking the photo starts its upload, whose loading dialog is waited out before
        // confirming.
        loaded();
        // Drains the starts still recorded from the room-type and album screens, so next(proof)
        // below sees only what the confirm click starts.
        forget(proof);
        click(proof, R.id.confirm_btn);
        AppTestSupport.waitFor(() -> next(proof) != null);
        // After the proof the order moves to status "20"; En-suite is stored as room_type "2".
        assertEquals("20", stored.get("order_status").getAsString());
        assertEquals("2", stored.get("room_type").getAsString());
        assertEquals("Scape Swanston", stored.get("room_name").getAsString());
        String file = stored.getAsJsonArray("compact_file").get(0).getAsString();
        // The contract file is stored as an upload URL under the server's base, and AUploadRoutes
        // still holds its bytes.
        assertTrue(file.startsWith(SERVER.base() + "/upload/"));
        assertNotNull(AUploadRoutes.content(file));

        // the amount: 1500 AUD at 4.7, fee 1 % (at least ¥50), under the scan limit
        StartPayActivity start = (StartPayActivity) AppTestSupport.follow(proof);
        // Traced: 1500 × 4.7 = 7050.00; 1 % of that is 70.50, above the ¥50 floor, so the fee is
        // 70.50 and the total 7120.50.
        AppTestSupport.waitFor(() -> text(start, R.id.total).endsWith("¥7120.50"));
        assertEquals("外币金额：¥7050.00", text(start, R.id.fee));
        assertEquals("手续费：¥70.50", text(start, R.id.other_service_money));
        assertEquals("人民币：柒仟壹佰贰拾元伍角整", text(start, R.id.total_chtext));
        assertEquals("澳元·壹仟伍佰", text(start, R.id.price_chtext));
        assertTrue(text(start, R.id.order_id).endsWith(stored.get("order_id").getAsString()));
        // 7120.50 is under the ¥50,000 limit that order 602 exceeds, so scanning is offered and
        // the notice is hidden.
        assertTrue(shown(start, R.id.scan_layout));
        assertFalse(shown(start, R.id.money_notice));

        // paying: the PC pay page's QR code, scanned with this order
        click(start, R.id.scan_image);
        // The scanner is started for a result; the test launches it itself with "result_string"
        // already set, as if a code had just been read.
        Intent scanning = Shadows.shadowOf(start).peekNextStartedActivityForResult().intent;
        assertEquals(ZXingScanActivity.class.getName(), scanning.getComponent().getClassName());
        ZXingScanActivity scan = AppTestSupport.launch(ZXingScanActivity.class, new Intent(scanning).putExtra("result_string", "LDPAY-7Q2M9X"));
        returnResult(start, scan);
        ZXingToWebLoginActivity qr = (ZXingToWebLoginActivity) AppTestSupport.follow(start);
        // The QR screen gets the order's record id and schoolorcityType "2" for this flow.
        assertEquals(id, qr.getIntent().getStringExtra("order_id"));
        assertEquals("2", qr.getIntent().getStringExtra("schoolorcityType"));
        click(qr, R.id.zxing_login_btn);
        // The button reports the scan to the server and the screen finishes. The server then holds
        // one QR session marked scanned for this order, and the order's pay_status is "1".
        AppTestSupport.waitFor(qr::isFinishing);
        JsonObject session = SERVER.data("a-order").getAsJsonArray("qr_sessions").get(0).getAsJsonObject();
        assertEquals("scanned", session.get("status").getAsString());
        assertEquals(id, session.get("order_id").getAsString());
        assertEquals("1", stored.get("pay_status").getAsString());
    }

    @Test
    public void abroadOrdersListOpenDetailAndCancelWithAReason() throws Exception {
        OrderListActivity list = AppTestSupport.launch(OrderListActivity.class, new Intent());
        android.support.v4.view.ViewPager pager = list.findViewById(R.id.viewpager);
        // Page 1 is the abroad tab; the pager creates its fragment only after the looper idles,
        // and the loop keeps the last AbroadOrderListFragment found.
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        AbroadOrderListFragment tab = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof AbroadOrderListFragment) {
                tab = (AbroadOrderListFragment) f;
            }
        }
        RecyclerView rows = tab.getView().findViewById(R.id.recyclerView);
        // At least 4 rows, since only user "1"'s orders are listed.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() >= 4);
        ShadowLooper.idleMainLooper();
        // newest first, only the user's own
        assertTrue(rowTexts(rows).containsAll(Arrays.asList("国王十字学生公寓", "待上传凭证", "上传凭证",
                "待支付", "扫码支付", "已取消", "已完成", "金额：£1200.00")));
        // The £800.00 order belongs to another user, so it must not appear.
        assertFalse(rowTexts(rows).contains("金额：£800.00"));
        assertEquals("国王十字学生公寓", ((TextView) rows.getChildAt(0).findViewById(R.id.order_title)).getText().toString());

        rows.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        AbroadPayOrderDetailActivity detail = (AbroadPayOrderDetailActivity) AppTestSupport.follow(list);
        // The newest order, 601, is the first row.
        assertEquals("601", detail.getIntent().getStringExtra("order_id"));
        AppTestSupport.waitFor(() -> "待上传凭证".equals(text(detail, R.id.m_order_status_tv)));
        assertEquals("请上传租房合同等缴费凭证，我们将据此核对金额", text(detail, R.id.m_order_step_expain_tv));
        assertEquals("上传凭证", text(detail, R.id.m_order_right_btn));
        assertTrue(text(detail, R.id.m_order_id_tv).startsWith("订单编号：AP"));

        // continue: the proof screen for this order
        click(detail, R.id.m_order_right_btn);
        Intent proof = next(detail);
        assertEquals(PaymentProofActivity.class.getName(), proof.getComponent().getClassName());
        assertEquals("601", proof.getStringExtra("order_id"));
        Shadows.shadowOf(detail).getNextStartedActivity();

        // the student page
        click(detail, R.id.renter_ll);
        RenterInfoActivity renter = (RenterInfoActivity) AppTestSupport.follow(detail);
        assertEquals("林晓", text(renter, R.id.chinese_name_content));
        assertEquals("伦敦大学学院", text(renter, R.id.school_name_content));

        // The left button cancels the order through the reason dialog.
        click(detail, R.id.m_order_left_btn);
        reason(1);
        AppTestSupport.waitFor(() -> "已取消".equals(text(detail, R.id.m_order_status_tv)));
        // The server stores the cancel as operate_status "1" with reason "22". Both buttons go
        // away, and the caller gets RESULT_OK.
        assertEquals("1", order("601").get("operate_status").getAsString());
        assertEquals("22", order("601").get("cancel_reason").getAsString());
        assertEquals("订单已取消，原因：信息填写有误", text(detail, R.id.m_order_step_expain_tv));
        assertFalse(shown(detail, R.id.m_order_left_btn));
        assertFalse(shown(detail, R.id.m_order_right_btn));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(detail).getResultCode());
    }

    @Test
    public void ordersToPayAndPaidShowTheirAmountProofAndRentPages() throws Exception {
        // over the scan limit: the notice, no scanning
        AbroadPayOrderDetailActivity toPay = AppTestSupport.launch(AbroadPayOrderDetailActivity.class, new Intent().putExtra("order_id", "602"));
        // Waiting for the right button's label shows the order has loaded; the rent row stays
        // hidden until an order is paid.
        AppTestSupport.waitFor(() -> "查看金额".equals(text(toPay, R.id.m_order_right_btn)));
        assertFalse(shown(toPay, R.id.rent_ll));
        click(toPay, R.id.m_order_right_btn);
        StartPayActivity start = (StartPayActivity) AppTestSupport.follow(toPay);
        AppTestSupport.waitFor(() -> shown(start, R.id.money_notice));
        assertEquals("单笔缴费超过人民币5万元，不能扫码支付，请联系客服办理", text(start, R.id.money_notice));
        assertFalse(shown(start, R.id.scan_layout));
        // 55146.00 is over the ¥50,000 limit, so the notice replaces scanning.
        assertEquals("总金额：¥55146.00", text(start, R.id.total));

        click(toPay, R.id.payment_ll);
        PaymentProofInfoActivity proof = (PaymentProofInfoActivity) AppTestSupport.follow(toPay);
        assertEquals("Whitechapel Court", text(proof, R.id.house_name_content));
        assertEquals("2Bedroom 1Bathroom", text(proof, R.id.house_type_content));
        // This order's proof holds two photos.
        assertEquals(2, ((RecyclerView) proof.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        AbroadPayOrderDetailActivity paid = AppTestSupport.launch(AbroadPayOrderDetailActivity.class, new Intent().putExtra("order_id", "603"));
        AppTestSupport.waitFor(() -> "已完成".equals(text(paid, R.id.m_order_status_tv)));
        assertFalse(shown(paid, R.id.m_order_left_btn));
        click(paid, R.id.rent_ll);
        RentInfoActivity rent = (RentInfoActivity) AppTestSupport.follow(paid);
        assertEquals("公寓名称：Scape Swanston", text(rent, R.id.apartment_name));
        assertEquals("到账金额：3100.50", text(rent, R.id.arrival_amount));
        assertEquals("澳元.叁仟壹佰点伍", text(rent, R.id.us_amount));
        // The figures agree with the 4.7 rate and 1 % fee: 3100.50 × 4.7 = 14572.35, plus 145.72 =
        // 14718.07.
        assertEquals("缴费金额：14718.07", text(rent, R.id.payment_amount));
    }

    @Test
    public void thePayTabOfTheMainScreenSearchesAndOpensTheFormForAnApartment() throws Exception {
        // menuId 1 opens the main screen on its pay tab; the tab's own views are searched, not the
        // activity's.
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent().putExtra("menuId", 1));
        View tab = AStartTest.fragment(main, AbroadPayFragment.class).getView();
        RecyclerView rows = tab.findViewById(R.id.search_recyclerview);
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        EditText key = tab.findViewById(R.id.abroad_pay_edit);
        key.setText("白教堂");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The Chinese key matches one apartment, Whitechapel's.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        loaded();
        ShadowLooper.idleMainLooper();
        // Drains the starts made so far so that following the main screen reaches the form started
        // by the tap.
        forget(main);
        rows.getChildAt(0).performClick();
        FillAFormActivity form = (FillAFormActivity) AppTestSupport.follow(main);
        // Tapping an apartment row fills the picker with that apartment, unlike a business row,
        // which leaves the picker empty; the label shows pounds for this London landlord.
        assertEquals("白教堂学生公寓", text(form, R.id.apart_click_tv));
        assertEquals("Chapter Living", text(form, R.id.business_content));
        assertEquals("账户金额（英镑）", text(form, R.id.account_txt));
    }

    /** Pulls the list down far enough to refresh, as a finger would. */
    private static void pullDown(View pull) {
        // All four events share one down time from uptimeMillis and step 20 ms apart. The finger
        // goes down at y 10, moves to 60 and then 600, and lifts there: a 590 px pull from the
        // middle of the width.
        long now = android.os.SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f;
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x, 60, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, x, 600, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, 600, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pendingOrdersDoneWithBeforeAPullStayHiddenWhenThePayTabComesBack() throws Exception {
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent().putExtra("menuId", 1));
        // The bar is up before the change, so hiding it has to come from the refresh.
        AppTestSupport.waitFor(() -> shown(main, R.id.order_count_ll));
        // Marks every stored order as dealt with, so the refresh's answer has no pending orders.
        for (JsonElement e : SERVER.data("a-abroad").getAsJsonArray("orders")) {
            e.getAsJsonObject().addProperty("operate_status", "1");
        }
        pullDown(AStartTest.fragment(main, AbroadPayFragment.class).getView().findViewById(R.id.abroad_pay_refresh_xpulldown));
        AppTestSupport.waitFor(() -> !shown(main, R.id.order_count_ll));
        View bar = main.findViewById(R.id.main_tab_menu);
        // Leaves for tab 3 and comes back to tab 1; the assert after the idle checks at once,
        // without waiting, that coming back does not show the bar again.
        bar.findViewWithTag(3).performClick();
        bar.findViewWithTag(1).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(shown(main, R.id.order_count_ll));
    }

    /** The pay tab is left before its pending count and first list arrive: the late answers are let go. */
    @Test
    public void answersArrivingAfterThePayTabHasGoneAreLetGo() throws Exception {
        // The server answers only once it is let go, so the tab's views have gone by then.
        synchronized (SERVER) {
            // Holding the server's monitor keeps its answers waiting, per the comment above, while
            // the main screen is set up and then paused, stopped and destroyed.
            Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("menuId", 1)).setup()
                    .pause().stop().destroy();
        }
        // Once the block ends the held answers arrive for views that are gone; the test passes if
        // they are all answered without a failure.
        AppTestSupport.waitForCallsAnswered();
    }

    @Test
    public void aSuiteRoomTypeNeedsItsBedroomAndBathroomCounts() throws Exception {
        SelectRoomTypeActivity select = AppTestSupport.launch(SelectRoomTypeActivity.class, new Intent());
        // The suite choice unchecks the studio one, so only one room type stays checked.
        AppTestSupport.waitFor(() -> "多室套房".equals(text(select, R.id.xbxb)));
        click(select, R.id.studio_room);
        click(select, R.id.xbxb);
        assertFalse(((CheckBox) select.findViewById(R.id.studio_room)).isChecked());
        click(select, R.id.confirm_btn);
        // Confirming without room counts is refused with a toast, and the screen stays open.
        assertEquals("请选择房间数量", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());

        PopupWindow counts = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Accepting the counts popup as it opens gives one bedroom and one bathroom; the suite is
        // then returned as room type "3" with the name built from the counts.
        counts.getContentView().findViewById(R.id.enterBtn).performClick();
        click(select, R.id.confirm_btn);
        Intent result = Shadows.shadowOf(select).getResultIntent();
        assertEquals("3", result.getStringExtra("roomType"));
        assertEquals("1", result.getStringExtra("bed_room"));
        assertEquals("1", result.getStringExtra("bath_room"));
        assertEquals("1Bedroom 1Bathroom", result.getStringExtra("typeName"));
    }

    @Test
    public void payingAnOrderAnswersUnpaid() throws Exception {
        SelectPayActivity pay = AppTestSupport.launch(SelectPayActivity.class, new Intent().putExtra("order_id", "602"));
        click(pay, R.id.pay_confirm);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        ((CheckBox) pay.findViewById(R.id.select_pay_cb)).setChecked(true);
        // Without a checked pay method the confirm gives only a toast; with one checked the
        // request goes out.
        click(pay, R.id.pay_confirm);
        AppTestSupport.waitFor(() -> "支付未完成，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shown(pay, R.id.pay_success_ll));
        assertTrue(shown(pay, R.id.select_pay_rl));
        // The server records the attempt with the order's full total but answers unpaid, so the
        // selection layout stays and the success layout is hidden.
        JsonObject attempt = SERVER.data("a-abroad").getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals("602", attempt.get("order_id").getAsString());
        assertEquals("55146.00", attempt.get("total").getAsString());
        assertEquals("1", order("602").get("pay_status").getAsString());
    }

    @Test
    public void bookingGuestPageShowsTheBookedPerson() throws Exception {
        OrderDetailsActivity detail = AppTestSupport.launch(OrderDetailsActivity.class, new Intent().putExtra("order_id", "301"));
        // The order number text is empty until the booking loads, so a length over 5 shows the
        // answer has arrived.
        AppTestSupport.waitFor(() -> text(detail, R.id.m_order_number_tv).length() > 5);
        click(detail, R.id.m_order_person_click_tv);
        RoomerInfoActivity roomer = (RoomerInfoActivity) AppTestSupport.follow(detail);
        assertEquals("Lin", text(roomer, R.id.name_content));
        assertEquals("13800000001", text(roomer, R.id.phone_content));
        assertEquals("lin@example.com", text(roomer, R.id.email_content));
    }

    @Test
    public void formIsRefusedWithoutAnApartmentOrWithABadPayerIdCard() throws Exception {
        // Launched with the extras a business row would pass but no apartment, so the picker
        // starts empty.
        FillAFormActivity form = AppTestSupport.launch(FillAFormActivity.class, new Intent()
                .putExtra("company_name", "Scape Living").putExtra("landlord_id", "L2").putExtra("apart_name", "Scape Living")
                .putExtra("type", 2).putExtra("currency_text", "澳元").putExtra("HID", "L2"));
        click(form, R.id.agree_clause_content);
        // The clause link opens article 2 on the server's base URL in a web screen.
        assertEquals(SERVER.base() + "/mine/article/2?type=1", AAccountTest.nextIntent(form).getStringExtra("web_url"));
        fill(form);
        click(form, R.id.confirm_btn);
        AppTestSupport.waitFor(() -> "请选择公寓".equals(ShadowToast.getTextOfLatestToast()));

        click(form, R.id.apart_click_tv);
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pickFirst();
        type(form, R.id.adult_id_card_edit, "12345");
        click(form, R.id.confirm_btn);
        // With an apartment picked, the short payer ID card is refused next.
        AppTestSupport.waitFor(() -> "付款人身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(form));
        // The data set still holds its 5 orders, so neither refused try created an order.
        assertEquals(5, SERVER.data("a-abroad").getAsJsonArray("orders").size());
    }

    @Test
    public void aLoggedOutUserLogsInBeforeTheForm() throws Exception {
        SPCacheUtil.logout();
        LandarenPayActivity pay = searchScreen();
        // Signed out, the pending-orders bar stays hidden.
        assertFalse(shown(pay, R.id.order_count_ll));
        RecyclerView rows = pay.findViewById(R.id.search_recyclerview);
        rows.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());
        // Tapping a row signed out starts the login screen for a result, with request code 1.
        assertEquals(1, asked.requestCode);

        AAccountTest.loginAs("1");
        // Once signed in, answering RESULT_OK makes the screen go on to the form for the row
        // tapped: house 501, type 1.
        Shadows.shadowOf(pay).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        Intent form = next(pay);
        assertEquals(FillAFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("501", form.getStringExtra("HID"));
        assertEquals(1, form.getIntExtra("type", 0));
    }

    @Test
    public void otherUsersOrdersAreRefused() throws Exception {
        // Order 605 is another user's, so the server refuses it with a toast and the order id
        // field stays empty.
        AbroadPayOrderDetailActivity other = AppTestSupport.launch(AbroadPayOrderDetailActivity.class, new Intent().putExtra("order_id", "605"));
        AppTestSupport.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(other, R.id.m_order_id_tv));
    }
}
