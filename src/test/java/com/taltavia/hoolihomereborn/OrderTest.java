/*
 * Robolectric tests of the application, order, payment, refund, coupon and identity screens
 * against the StubServer shared through AppTestSupport. A test logs a user in by storing a token
 * from SERVER.login, launches a screen, and acts on it by typing, clicking and answering pickers.
 * It follows each started intent into the next screen with AppTestSupport.follow, and delivers
 * results back by hand. The checks cover both the views and the records the server keeps in its
 * "r-order" and "r-profile" data. The lookup helpers at the end read those records while holding
 * the SERVER lock, as do the tests that edit them.
 */
package com.taltavia.hoolihomereborn;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.landaren.taltavia.AppTestSupport;
import com.landaren.taltavia.R;
import com.landaren.taltavia.server.StubServer;
import com.taltavia.hoolihomereborn.activity.mine.IDCardActivity;
import com.taltavia.hoolihomereborn.activity.mine.IdentifyCardListActivity;
import com.taltavia.hoolihomereborn.activity.mine.PassportActivity;
import com.taltavia.hoolihomereborn.activity.order.ApplyDetailActivity;
import com.taltavia.hoolihomereborn.activity.order.ApplyListActivity;
import com.taltavia.hoolihomereborn.activity.order.CostDetailActivity;
import com.taltavia.hoolihomereborn.activity.order.CouponListActivity;
import com.taltavia.hoolihomereborn.activity.order.OrderDetailActivity;
import com.taltavia.hoolihomereborn.activity.order.OrderListActivity;
import com.taltavia.hoolihomereborn.activity.order.PayInputActivity;
import com.taltavia.hoolihomereborn.activity.order.RefundDetailActivity;
import com.taltavia.hoolihomereborn.activity.order.RefundFlowActivity;
import com.taltavia.hoolihomereborn.activity.order.SelectPayModeActivity;
import com.taltavia.hoolihomereborn.activity.order.SubmitApplyActivity;
import com.taltavia.hoolihomereborn.activity.order.SubmitEnterActivity;
import com.taltavia.hoolihomereborn.activity.order.UploadPayVoucherActivity;
import com.taltavia.hoolihomereborn.model.SubmitBuildingBean;
import com.taltavia.hoolihomereborn.util.Env;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import static com.landaren.taltavia.AppTestSupport.clickText;
import static com.landaren.taltavia.AppTestSupport.findText;
import static com.landaren.taltavia.AppTestSupport.waitForToast;
import static com.landaren.taltavia.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Flow R: applications, orders, payments, refunds, coupons and identity, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * The same server instance as the other test classes. Its data outlives a test, so edits made
     * here are removed in finally blocks.
     */
    private static final StubServer SERVER = AppTestSupport.SERVER;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        // Granted on the application before each test, so the camera and storage permissions the
        // picture screens use are already held when they check.
        shadowOf((Application) RuntimeEnvironment.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    // ---- job 10 ----

    @Test
    public void applyForARoomWithTheCodeSentToThePhone() throws Exception {
        logIn("1");
        SubmitApplyActivity form = AppTestSupport.launch(SubmitApplyActivity.class, applyIntent());
        type(form, R.id.edit_phone, "13800000001");
        // The timer text asks the server to send a code to the typed phone, and codeSentTo reads
        // back the code it sent.
        form.findViewById(R.id.timer_text_view).performClick();
        String code = AppTestSupport.codeSentTo("13800000001");
        type(form, R.id.edit_first_name, "晓");
        type(form, R.id.edit_last_name, "林");
        type(form, R.id.edit_email, "lin@example.com");
        type(form, R.id.edit_wechat, "lin_wx");
        type(form, R.id.tv_note, "想要朝南的房间");

        // Picks a wrong code that is sure to differ from the real one: "111111" when the real code
        // is "000000", otherwise "000000".
        type(form, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        form.findViewById(R.id.tv_submit).performClick();
        waitForToast("验证码错误或已失效");
        // The count is taken before the valid submit, so exactly one new application must follow
        // it.
        int before = applications("1").size();

        type(form, R.id.edit_code, code);
        form.findViewById(R.id.tv_submit).performClick();
        Activity done = waitForStarted(form);
        assertTrue(done instanceof SubmitEnterActivity);
        assertTrue(form.isFinishing());
        List<JsonObject> mine = applications("1");
        assertEquals(before + 1, mine.size());
        // The last of the user's applications is taken as the new one, which relies on the server
        // appending to the array.
        JsonObject stored = mine.get(mine.size() - 1);
        assertEquals("2101", stored.get("houseId").getAsString());
        assertEquals("210102", stored.get("roomId").getAsString());
        assertEquals("想要朝南的房间", stored.get("extremarks").getAsString());
        // The note comes from the form. The house and room ids come from applyIntent, and the
        // prefix is the default "+86".
        assertEquals("+86", stored.get("mobilePrefix").getAsString());
    }

    // ---- job 11 ----

    @Test
    public void myApplicationsAndOneDetail() throws Exception {
        logIn("1");
        ApplyListActivity list = AppTestSupport.launch(ApplyListActivity.class, new Intent());
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        View row = waitForRow(recycler, "咨询编号：AP20190601601");
        assertTrue(AppTestSupport.visibleTexts(row).contains("布鲁姆斯伯里学舍 Bloomsbury Court"));
        row.performClick();

        ApplyDetailActivity detail = (ApplyDetailActivity) AppTestSupport.follow(list);
        AppTestSupport.waitFor(() -> "跟进中".equals(text(detail, R.id.tv_status)));
        assertEquals("林晓", text(detail, R.id.tv_apply_name));
        assertEquals("陈顾问", text(detail, R.id.tv_agent_name));
        assertEquals("希望安排低楼层", text(detail, R.id.tv_apply_note));
    }

    // ---- job 12 ----

    @Test
    public void ordersOneDetailAndCancelIt() throws Exception {
        logIn("1");
        OrderListActivity list = AppTestSupport.launch(OrderListActivity.class, new Intent());
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // Waits for an older order row first, then the one under test, so both are present in the
        // list.
        waitForRow(recycler, "订单号：OD20180801103");
        View row = waitForRow(recycler, "订单号：OD20190603102");
        row.performClick();

        OrderDetailActivity detail = (OrderDetailActivity) AppTestSupport.follow(list);
        AppTestSupport.waitFor(() -> "待确认".equals(text(detail, R.id.tv_order_status)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cancel).getVisibility());
        detail.findViewById(R.id.tv_cancel).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        waitForToast("已成功申请取消，请等待经纪人与您联系");
        AppTestSupport.waitFor(() -> "取消中".equals(text(detail, R.id.tv_order_status)));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cancel).getVisibility());
        // The server record of order 102 now holds operateStatus 0.
        assertEquals(0, record("orders", "102").get("operateStatus").getAsInt());
        // the list heard of it and shows the new state
        assertTrue(AppTestSupport.visibleTexts(waitForRow(recycler, "取消中")).contains("订单号：OD20190603102"));
    }

    // ---- job 13 ----

    @Test
    public void payOnlineWithACouponStaysUnpaidWhenThePaymentIsNotMade() throws Exception {
        logIn("1");
        CostDetailActivity cost = AppTestSupport.launch(CostDetailActivity.class, new Intent().putExtra("ID", "201"));
        AppTestSupport.waitFor(() -> "待支付".equals(text(cost, R.id.tv_pay_status)));
        assertEquals("可用", text(cost, R.id.tv_coupon_status));
        assertEquals(View.GONE, cost.findViewById(R.id.lin_refund).getVisibility());

        cost.findViewById(R.id.tv_coupon).performClick();
        // Clicking the coupon row starts the coupon list for a result. The test launches that list
        // itself from the recorded intent.
        ShadowActivity.IntentForResult forCoupon = startedForResult(cost);
        CouponListActivity coupons = AppTestSupport.launch(CouponListActivity.class, forCoupon.intent);
        RecyclerView couponList = coupons.findViewById(R.id.recycler_view);
        waitForRow(couponList, "£50  新生礼券").performClick();
        assertTrue(AppTestSupport.visibleTexts(waitForRow(couponList, "已选中")).contains("£50  新生礼券"));
        coupons.findViewById(R.id.tv_enter).performClick();
        // Hands the coupon screen's result code and intent back to the bill, as the system would
        // on return.
        shadowOf(cost).receiveResult(forCoupon.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("£50", text(cost, R.id.tv_coupon));

        cost.findViewById(R.id.tv_to_pay).performClick();
        PayInputActivity input = (PayInputActivity) waitForStarted(cost);
        assertEquals("共需支付:£450.00", text(input, R.id.tv_pay_total));
        type(input, R.id.et_input, "450");
        // The confirm button turns enabled only once the typed amount is accepted, so the test
        // waits for it instead of clicking at once.
        AppTestSupport.waitFor(() -> input.findViewById(R.id.tv_sure).isEnabled());
        input.findViewById(R.id.tv_sure).performClick();

        SelectPayModeActivity modes = (SelectPayModeActivity) AppTestSupport.follow(input);
        RecyclerView online = modes.findViewById(R.id.recycler_online);
        waitForRow(online, "支付宝");
        // The agreement text has to be ticked before the pay button goes ahead.
        findText(modes.getWindow().getDecorView(), "同意《Zenta用户支付协议》").performClick();
        modes.findViewById(R.id.btn_sure_pay).performClick();
        // The payment ends with a cancel toast, after which the server records a flow with status
        // 4 for bill 201.
        waitForToast("取消支付");
        AppTestSupport.waitFor(() -> lastFlow("201") != null && lastFlow("201").get("status").getAsInt() == 4);
        JsonObject flow = lastFlow("201");
        assertEquals("4", flow.get("mode").getAsString());
        assertEquals(450, flow.get("amount").getAsDouble(), 0.001);
        // The flow keeps the amount typed, 450, and the id of the coupon chosen above.
        assertEquals("501", flow.get("couponId").getAsString());

        // the bill is still to pay, and the coupon still usable
        CostDetailActivity again = AppTestSupport.launch(CostDetailActivity.class, new Intent().putExtra("ID", "201"));
        AppTestSupport.waitFor(() -> "待支付".equals(text(again, R.id.tv_pay_status)));
        // Reopening the bill shows nothing paid and the coupon still available, so the cancelled
        // flow counted toward neither.
        assertEquals("£0.00", text(again, R.id.tv_paid));
        assertEquals("可用", text(again, R.id.tv_coupon_status));
    }

    @Test
    public void anAmountAboveWhatIsDueIsRefused() throws Exception {
        logIn("1");
        // The screen takes the remaining amount and currency symbol from extras, not from the
        // server.
        Intent intent = new Intent().putExtra("pay_id", "203").putExtra("remind_amount", "300.00")
                .putExtra("money_symbol", "£");
        PayInputActivity input = AppTestSupport.launch(PayInputActivity.class, intent);
        // 300.01 is one penny over the remaining 300.00. This shows the error, with the amount
        // formatted from the extras, and keeps the confirm button disabled.
        type(input, R.id.et_input, "300.01");
        AppTestSupport.waitFor(() -> input.findViewById(R.id.tv_error_info).getVisibility() == View.VISIBLE);
        assertEquals("支付金额不能超过未付金额£300.00", text(input, R.id.tv_error_info));
        assertFalse(input.findViewById(R.id.tv_sure).isEnabled());
    }

    @Test
    public void aUserNotVerifiedIsSentToVerifyBeforePaying() throws Exception {
        // User 94 has no verified identity; the identity test further down shows that user's ID
        // card row still offering to verify.
        logIn("94");
        CostDetailActivity cost = AppTestSupport.launch(CostDetailActivity.class, new Intent().putExtra("ID", "205"));
        AppTestSupport.waitFor(() -> "待支付".equals(text(cost, R.id.tv_pay_status)));
        cost.findViewById(R.id.tv_to_pay).performClick();
        // Confirming the prompt starts the identity list and finishes the bill screen.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        assertEquals(IdentifyCardListActivity.class.getName(),
                shadowOf(cost).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cost.isFinishing());
    }

    @Test
    public void aChosenCouponKeepsItsLabelWhenTheBillReloadsOnReturn() throws Exception {
        ActivityController<CostDetailActivity> controller = costDetail("1", "201");
        CostDetailActivity cost = controller.get();
        cost.findViewById(R.id.tv_coupon).performClick();
        ShadowActivity.IntentForResult forCoupon = startedForResult(cost);
        // Pauses and stops the bill as it would be while the coupon list covers it.
        controller.pause().stop();
        CouponListActivity coupons = AppTestSupport.launch(CouponListActivity.class, forCoupon.intent);
        waitForRow(coupons.findViewById(R.id.recycler_view), "£50  新生礼券").performClick();
        coupons.findViewById(R.id.tv_enter).performClick();

        // as the host returns: the result comes before the screen resumes and reloads the bill
        controller.restart();
        // The result is delivered after restart but before resume, the order in which Android
        // calls onActivityResult and onResume. The reload on resume must not overwrite the chosen
        // coupon.
        shadowOf(cost).receiveResult(forCoupon.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        controller.resume();
        // The latest dialog closing marks the reload as finished.
        AppTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("£50", text(cost, R.id.tv_coupon));
    }

    @Test
    public void aBillPaidWhileAwayShowsItsFlowAndNoLongerOffersPayment() throws Exception {
        ActivityController<CostDetailActivity> controller = costDetail("94", "205");
        CostDetailActivity cost = controller.get();
        assertEquals("待支付", text(cost, R.id.tv_pay_status));
        assertEquals(View.GONE, cost.findViewById(R.id.ll_flow).getVisibility());
        assertEquals(View.VISIBLE, cost.findViewById(R.id.tv_to_pay).getVisibility());

        // Stops the screen before the server data changes, so the new flow is only seen on return.
        controller.pause().stop();
        // the payment gateway's notice marks a flow of the whole price paid
        JsonObject paid = new JsonObject();
        paid.addProperty("id", "399");
        paid.addProperty("payOrderId", "205");
        paid.addProperty("code", "PF20190607399");
        paid.addProperty("amount", 400);
        paid.addProperty("mode", "4");
        // Status 2 on a flow covering the bill marks the bill as paid on reload.
        paid.addProperty("status", 2);
        paid.addProperty("finishTime", "2019-06-06 10:00:00");
        // Locks SERVER while editing its data, as every read in this class does.
        synchronized (SERVER) {
            SERVER.data("r-order").getAsJsonArray("flows").add(paid);
        }
        try {
            // Restarting and resuming the same instance reloads bill 205 from the server.
            controller.restart().resume();
            AppTestSupport.waitFor(() -> "已支付".equals(text(cost, R.id.tv_pay_status)));
            assertEquals(View.VISIBLE, cost.findViewById(R.id.ll_flow).getVisibility());
            assertEquals(View.GONE, cost.findViewById(R.id.tv_to_pay).getVisibility());
        } finally {
            synchronized (SERVER) {
                // Removes the added flow even when an assertion fails, so bill 205 stays unpaid
                // for other tests.
                SERVER.data("r-order").getAsJsonArray("flows").remove(paid);
            }
        }
    }

    @Test
    public void anotherBillBroughtToTheFrontIsTheOneShown() throws Exception {
        ActivityController<CostDetailActivity> controller = costDetail("1", "202");
        CostDetailActivity cost = controller.get();
        assertEquals(View.VISIBLE, cost.findViewById(R.id.lin_refund).getVisibility());

        // the screen is single-task, so a second start hands it the new intent
        controller.newIntent(new Intent().putExtra("ID", "201"));
        // Hands the same instance a new intent for bill 201. The bill shown changes without a new
        // activity, so the views checked belong to `cost`.
        AppTestSupport.waitFor(() -> "待支付".equals(text(cost, R.id.tv_pay_status)));
        assertEquals("押金", text(cost, R.id.tv_title));
        assertEquals(View.GONE, cost.findViewById(R.id.lin_refund).getVisibility());
    }

    // ---- job 14 ----

    @Test
    public void payOfflineWithAVoucherWaitsForReview() throws Exception {
        logIn("1");
        Intent intent = new Intent().putExtra("pay_id", "203").putExtra("pay_price", "300")
                .putExtra("money_symbol", "£");
        SelectPayModeActivity modes = AppTestSupport.launch(SelectPayModeActivity.class, intent);
        // The offline option becomes visible once the pay modes have loaded.
        AppTestSupport.waitFor(() -> modes.findViewById(R.id.ll_underline).getVisibility() == View.VISIBLE);
        ((CheckBox) modes.findViewById(R.id.cb_bind_show_password)).setChecked(true);
        modes.findViewById(R.id.ll_underline).performClick();

        UploadPayVoucherActivity voucher = (UploadPayVoucherActivity) AppTestSupport.follow(modes);
        type(voucher, R.id.et_user_name, "林晓");
        voucher.findViewById(R.id.tv_choose_mode).performClick();
        // Waits for the mode dialog to list the bank transfer option before choosing it.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "银行转账") != null);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "银行转账");
        voucher.findViewById(R.id.tv_choose_time).performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        // Steps through the time dialog and confirms it, keeping the time it offers by default.
        time.findViewById(R.id.tv_next).performClick();
        time.findViewById(R.id.tv_sure).performClick();
        ShadowLooper.idleMainLooper();
        // With name, mode and time filled but no voucher picture, submit stays disabled.
        assertFalse(voucher.findViewById(R.id.tv_commit).isEnabled());

        voucher.findViewById(R.id.fl_voucher).performClick();
        pickPicture(voucher, "voucher.png");
        assertTrue(voucher.findViewById(R.id.tv_commit).isEnabled());
        voucher.findViewById(R.id.tv_commit).performClick();
        Activity next = waitForStarted(voucher);
        assertTrue(next instanceof CostDetailActivity);
        // Submitting opens the bill screen for payment order 203, whose number appears once it
        // loads.
        AppTestSupport.waitFor(() -> "支付单号：PO20190603203".equals(text(next, R.id.tv_pay_no)));

        JsonObject flow = lastFlow("203");
        assertEquals(3, flow.get("status").getAsInt());
        assertEquals("银行转账", flow.get("modeText").getAsString());
        assertEquals("林晓", flow.get("payUser").getAsString());
        assertEquals("voucher.png", flow.get("fileName").getAsString());
        // The flow stores status 3, the chosen mode text, payer, file name and a file url. The
        // upload behind that url was recorded under the "pay/voucher" type.
        assertTrue(uploaded(flow.get("fileUrl").getAsString(), "pay/voucher"));
    }

    // ---- job 15 ----

    @Test
    public void refundsOfAPaymentAndARefundsFlow() throws Exception {
        logIn("1");
        // Bill 202 has refunds and no pay button.
        CostDetailActivity cost = AppTestSupport.launch(CostDetailActivity.class, new Intent().putExtra("ID", "202"));
        AppTestSupport.waitFor(() -> cost.findViewById(R.id.lin_refund).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cost.findViewById(R.id.tv_to_pay).getVisibility());
        // The refund amount text is the entry into the refund list.
        clickText(cost, "退款：£299.00");

        RefundDetailActivity refunds = (RefundDetailActivity) AppTestSupport.follow(cost);
        View row = waitForRow(refunds.findViewById(R.id.recycler_view), "退款编号：RF20190610401");
        row.performClick();
        RefundFlowActivity flow = (RefundFlowActivity) AppTestSupport.follow(refunds);
        RecyclerView flows = flow.findViewById(R.id.recycler_view);
        waitForRow(flows, "流水号：RFF20190611001");
        View second = waitForRow(flows, "流水号：RFF20190612002");
        assertTrue(AppTestSupport.visibleTexts(second).contains("银行转账"));
        // The second refund flow row shows its own mode and amount.
        assertTrue(AppTestSupport.visibleTexts(second).contains("£99.00"));
    }

    // ---- job 16 ----

    @Test
    public void myCoupons() throws Exception {
        logIn("1");
        CouponListActivity coupons = AppTestSupport.launch(CouponListActivity.class, new Intent());
        RecyclerView recycler = coupons.findViewById(R.id.recycler_view);
        assertTrue(AppTestSupport.visibleTexts(waitForRow(recycler, "£20  租房立减券")).contains("可使用"));
        assertTrue(AppTestSupport.visibleTexts(waitForRow(recycler, "£30  推荐好友券")).contains("已使用"));
        assertTrue(AppTestSupport.visibleTexts(waitForRow(recycler, "£40  春季特惠券")).contains("已过期"));
        // Opened without a bill to pay, the list hides the confirm button that the coupon choice
        // from a bill uses.
        assertEquals(View.GONE, coupons.findViewById(R.id.tv_enter).getVisibility());
    }

    // ---- job 17 ----

    @Test
    public void verifyIdentityByIdCard() throws Exception {
        logIn("94");
        IdentifyCardListActivity cards = AppTestSupport.launch(IdentifyCardListActivity.class, new Intent());
        RecyclerView recycler = cards.findViewById(R.id.recycler_card);
        View row = waitForRow(recycler, "身份证");
        assertTrue(AppTestSupport.visibleTexts(row).contains("去认证"));
        row.performClick();

        IDCardActivity card = (IDCardActivity) AppTestSupport.follow(cards);
        type(card, R.id.et_name, "赵敏");
        type(card, R.id.et_number, "11010119990101123X");
        card.findViewById(R.id.fl_front).performClick();
        pickPicture(card, "front.png");
        // With only the front picture chosen, validation stays disabled until the back is added.
        assertFalse(card.findViewById(R.id.tv_validate).isEnabled());
        card.findViewById(R.id.fl_back).performClick();
        pickPicture(card, "back.png");
        card.findViewById(R.id.tv_validate).performClick();
        // The card screen finishes itself after a successful submit.
        AppTestSupport.waitFor(card::isFinishing);

        // On return, the first card row of the list shows the under-review state.
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(recycler.getChildAt(0)).contains("审核中"));
        // Card type 1 is the ID card in these tests, and type 2 the passport below; both come back
        // with status 2 after submitting.
        JsonObject stored = card("94", 1);
        assertEquals(2, stored.get("status").getAsInt());
        assertEquals("11010119990101123X", stored.get("cardId").getAsString());
        assertTrue(uploaded(stored.get("cardImgFront").getAsString(), "user/card"));
        assertTrue(uploaded(stored.get("cardImgSide").getAsString(), "user/card"));
    }

    @Test
    public void verifyIdentityByPassport() throws Exception {
        logIn("1");
        IdentifyCardListActivity cards = AppTestSupport.launch(IdentifyCardListActivity.class, new Intent());
        RecyclerView recycler = cards.findViewById(R.id.recycler_card);
        // User 1 already has a verified ID card, so only the passport row is left to submit.
        assertTrue(AppTestSupport.visibleTexts(waitForRow(recycler, "身份证")).contains("已认证"));
        waitForRow(recycler, "护照").performClick();

        PassportActivity passport = (PassportActivity) AppTestSupport.follow(cards);
        type(passport, R.id.et_name, "LIN XIAO");
        type(passport, R.id.et_number, "E12345678");
        passport.findViewById(R.id.fl_passport).performClick();
        pickPicture(passport, "passport.png");
        passport.findViewById(R.id.tv_validate).performClick();
        AppTestSupport.waitFor(passport::isFinishing);

        JsonObject stored = card("1", 2);
        assertEquals(2, stored.get("status").getAsInt());
        assertEquals("LIN XIAO", stored.get("cardName").getAsString());
        assertTrue(uploaded(stored.get("cardImgFront").getAsString(), "user/card"));
    }

    // ---- helpers ----

    private static void logIn(String userId) throws Exception {
        Env env = Env.getEnv();
        // Only the token is written and persisted, so other Env fields stay as they were.
        env.token = SERVER.login(SERVER.user("id", userId));
        env.updateEntry("token");
    }

    /** The user's bill on its screen once shown, under its controller to pause, resume or hand it a new intent. */
    private static ActivityController<CostDetailActivity> costDetail(String userId, String payOrderId) throws Exception {
        logIn(userId);
        ActivityController<CostDetailActivity> controller = Robolectric.buildActivity(CostDetailActivity.class,
                new Intent().putExtra("ID", payOrderId)).setup();
        // The payment number text is filled once the bill has loaded, so the controller is
        // returned with the bill already on screen.
        AppTestSupport.waitFor(() -> text(controller.get(), R.id.tv_pay_no).length() > 0);
        return controller;
    }

    /** As BuildingDetailActivity starts the form for one of its rooms. */
    private static Intent applyIntent() {
        // Builds the room data the form expects in its "DATA" extra. Its houseId and roomId are
        // what the stored application is checked against.
        SubmitBuildingBean data = new SubmitBuildingBean();
        data.setHouseId("2101");
        data.setName("国王十字公寓 King's Cross House");
        data.setImgUrl(SERVER.base() + "/reborn/img/2101-1.jpg");
        data.setCityId("2321");
        data.setCountryId("232");
        data.setPriceText("£ 299/周");
        data.setPriceFirst("£");
        data.setPriceSecond(" 299");
        data.setRoomAttrId("2");
        data.setRoomId("210102");
        data.setTime("51周");
        data.setTime_start("2024-09-01");
        return new Intent().putExtra("DATA", data).putExtra("TITLE", "申请入住");
    }

    /** Answers the picture chooser with a picture from the gallery. */
    private static void pickPicture(Activity screen, String name) throws Exception {
        // Waits for the chooser dialog to show its gallery option before clicking it.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppTestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("选取照片"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选取照片");
        ShadowActivity.IntentForResult pick = startedForResult(screen);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Writes a 4×4 PNG into the app's files directory. One pixel takes a random colour, so two
        // pictures written in one test, such as front and back, are unlikely to be byte-identical.
        File picked = new File(screen.getFilesDir(), name);
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 2, (int) (Math.random() * 0xffffff));
        ImageIO.write(image, "png", picked);
        // Answers the GET_CONTENT request with the file's uri as data, then idles so the screen
        // handles it.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowLooper.idleMainLooper();
    }

    /** The screen started for a result, taken off the list of started screens too. */
    private static ShadowActivity.IntentForResult startedForResult(Activity from) {
        // Robolectric records this start in the started list as well as the for-result list.
        // Removing it there stops later getNextStartedActivity or peekNextStartedActivity calls,
        // such as in waitForStarted, from returning it.
        shadowOf(from).getNextStartedActivity();
        return shadowOf(from).getNextStartedActivityForResult();
    }

    private static Activity waitForStarted(Activity from) throws Exception {
        // Peeks without consuming, so follow can still take the intent and launch its screen.
        AppTestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppTestSupport.follow(from);
    }

    /** The row of the list that shows the text, once the list shows it. */
    private static View waitForRow(RecyclerView recycler, String text) throws Exception {
        // A one-slot array lets the polling lambda hand back the row, since the lambda cannot
        // assign a local.
        final View[] row = new View[1];
        AppTestSupport.waitFor(() -> {
            // Each poll lays the list out at 1080×20000 pixels so many rows are attached at once.
            // A row that lies below that height would never be found.
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            recycler.layout(0, 0, 1080, 20000);
            for (int i = 0; i < recycler.getChildCount(); i++) {
                if (AppTestSupport.visibleTexts(recycler.getChildAt(i)).contains(text)) {
                    row[0] = recycler.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        // The row found by the last, successful poll.
        return row[0];
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        // Idles so work the screen posts in response to the text runs before the next step.
        ShadowLooper.idleMainLooper();
    }

    // ---- what the server stand-in stored ----

    private static JsonObject record(String list, String id) {
        synchronized (SERVER) {
            for (JsonElement e : SERVER.data("r-order").getAsJsonArray(list)) {
                // Ids are compared as strings, and the first match in the named array is returned.
                // Null comes back when none matches.
                if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static List<JsonObject> applications(String userId) {
        List<JsonObject> mine = new java.util.ArrayList<>();
        synchronized (SERVER) {
            for (JsonElement e : SERVER.data("r-order").getAsJsonArray("applications")) {
                JsonElement owner = e.getAsJsonObject().get("userId");
                // Applications with no userId, or a JSON null one, are skipped.
                if (owner != null && !owner.isJsonNull() && userId.equals(owner.getAsString())) {
                    mine.add(e.getAsJsonObject());
                }
            }
        }
        return mine;
    }

    /** The newest payment flow of a payment order, or null. */
    private static JsonObject lastFlow(String payOrderId) {
        JsonObject last = null;
        synchronized (SERVER) {
            for (JsonElement e : SERVER.data("r-order").getAsJsonArray("flows")) {
                // Keeps the last match in array order, so "newest" relies on the server appending
                // flows.
                if (payOrderId.equals(e.getAsJsonObject().get("payOrderId").getAsString())) {
                    last = e.getAsJsonObject();
                }
            }
        }
        return last;
    }

    private static JsonObject card(String userId, int type) {
        synchronized (SERVER) {
            for (JsonElement e : SERVER.data("r-order").getAsJsonArray("cards")) {
                JsonObject card = e.getAsJsonObject();
                // Returns the first card matching both the user and the card type, or null.
                if (userId.equals(card.get("userId").getAsString()) && card.get("cardType").getAsInt() == type) {
                    return card;
                }
            }
        }
        return null;
    }

    /** Whether the picture at that url was uploaded under that content type. */
    private static boolean uploaded(String url, String contentType) {
        // Removes a leading http or https scheme and host, port included, so an absolute url
        // compares equal to the path the upload record stores.
        String path = url.replaceFirst("^https?://[^/]+", "");
        synchronized (SERVER) {
            for (JsonElement e : SERVER.data("r-profile").getAsJsonArray("uploads")) {
                JsonObject record = e.getAsJsonObject();
                if (path.equals(record.get("url").getAsString()) && contentType.equals(record.get("contentType").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }
}
