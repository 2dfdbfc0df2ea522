/*
 * Robolectric tests for the service-request form in CustomServiceAct and for the applications list
 * and detail. setUp resets the data, picks London and signs a user in, so requests are submitted
 * with that user's mobile number without any typing. CustomServiceAct takes an int intent_flag,
 * and in these tests 101 stores type 2 while 102 stores type 3. The tests choose a school or city
 * through the real search and list screens reached by AppTestSupport.follow, pick a date with
 * pickDate, submit, then read the newest "applications" entry to check what was saved.
 */
package com.landaren.taltavia.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.landaren.taltavia.AppTestSupport;
import com.landaren.taltavia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BApplyTest {

    @Before
    public void setUp() throws Exception {
        BTestSupport.reset();
        BTestSupport.chooseLondon();
        BTestSupport.signIn("13800000001");
    }

    /**
     * Returns the newest stored application, the same lookup the apartment tests use; it throws on
     * an empty array.
     */
    private static JsonObject lastApplication() {
        JsonArray all = BTestSupport.data().getAsJsonArray("applications");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /** Picks a move-in date a month ahead in the date dialog; answers it as yyyy-MM-dd. */
    private static String pickDate(CustomServiceAct act) {
        // Clicking time_text opens the date dialog, and the cast fails if the latest dialog is of
        // another type.
        act.findViewById(R.id.time_text).performClick();
        DatePickerDialog picker = (DatePickerDialog) BTestSupport.latestDialog();
        Calendar day = Calendar.getInstance();
        // Adding one month keeps the date in the future, and Calendar clamps the day to the
        // shorter month's last day when needed.
        day.add(Calendar.MONTH, 1);
        // DatePickerDialog months are zero-based like Calendar's, so the fields pass through
        // unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dialog's callback reach the form before the caller goes
        // on.
        ShadowLooper.idleMainLooper();
        // The month gets + 1 to print in one-based form, so zero-based month 0 prints as 01;
        // Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%04d-%02d-%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    /** 14.10: a rent-help request: school from the search, move-in date, name; stored as type 2. */
    @Test
    public void rentHelpRequest() throws Exception {
        // With this int flag the request is stored with type 2, and city_text starts from the city
        // setUp chose.
        CustomServiceAct act = AppTestSupport.launch(CustomServiceAct.class, new Intent().putExtra("intent_flag", 101));
        assertEquals("伦敦", ((TextView) act.findViewById(R.id.city_text)).getText().toString());
        act.findViewById(R.id.school_text).performClick();
        SearchSchoolAct search = (SearchSchoolAct) AppTestSupport.follow(act);
        EditText input = search.findViewById(R.id.search_input);
        input.setText("college");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // Opened from this form, the search lists schools only, so "college" gives two rows.
        AppTestSupport.waitFor(() -> BTestSupport.rows(list) == 2); // schools only, no apartments
        BTestSupport.clickRow(list, 1); // 伦敦国王学院
        // Picking a school finishes the search and writes the name back into the form instead of
        // starting another screen.
        assertTrue(search.isFinishing());
        assertEquals("伦敦国王学院", ((TextView) act.findViewById(R.id.school_text)).getText().toString());

        String date = pickDate(act);
        ((EditText) act.findViewById(R.id.customer_name)).setText("林同学");
        View submit = act.findViewById(R.id.submit_button);
        // With school, date and name filled the button is expected to be enabled.
        assertTrue(submit.isEnabled());
        submit.performClick();
        AppTestSupport.waitFor(act::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ApplySuccessAct.class.getName(), BTestSupport.nextStarted(act).getComponent().getClassName());
        JsonObject stored = lastApplication();
        assertEquals(2, stored.get("type").getAsInt());
        assertEquals(date, stored.get("liveTime").getAsString());
        assertEquals("伦敦国王学院", stored.getAsJsonObject("rentInfo").get("schoolName").getAsString());
        assertEquals("13800000001", stored.get("mobile").getAsString());
    }

    /** 14.10: a family-service request in another city, chosen through the city list; stored as type 3. */
    @Test
    public void familyServiceRequest() throws Exception {
        utils.UserManager.setSchoolId(11);
        utils.UserManager.setSchoolName("伦敦大学学院");
        CustomServiceAct act = AppTestSupport.launch(CustomServiceAct.class, new Intent().putExtra("intent_flag", 102));
        act.findViewById(R.id.city_text).performClick();
        SelectStudyCityAct cities = (SelectStudyCityAct) AppTestSupport.follow(act);
        RecyclerView cityList = cities.findViewById(R.id.rv_city);
        AppTestSupport.waitFor(() -> BTestSupport.rows(cityList) > 0);
        // Position 2 is 曼彻斯特 in the hot row. The choice fills only the form's city_text, while
        // UserManager keeps 101, the id chooseLondon set.
        BTestSupport.clickRow(cityList, 2); // 曼彻斯特 in the hot row
        assertEquals("曼彻斯特", ((TextView) act.findViewById(R.id.city_text)).getText().toString());
        assertEquals(101, utils.UserManager.getCityId()); // the user's own city stays

        pickDate(act);
        ((EditText) act.findViewById(R.id.customer_name)).setText("林同学");
        act.findViewById(R.id.submit_button).performClick();
        AppTestSupport.waitFor(act::isFinishing);
        JsonObject stored = lastApplication();
        assertEquals(3, stored.get("type").getAsInt());
        // The city chosen for this request is stored as cityText.
        assertEquals("曼彻斯特", stored.get("cityText").getAsString());
    }

    /** 14.13: my applications and one's detail with its apartment and agent. */
    @Test
    public void myApplicationsAndADetail() throws Exception {
        // Emptying the applications makes the reservation below the only row ApplyAct shows.
        BTestSupport.data().add("applications", new JsonArray());
        RoomReserveAct reserve = AppTestSupport.launch(RoomReserveAct.class,
                new Intent().putExtra("room_id", "2003").putExtra("house_id", "1002"));
        RecyclerView form = reserve.findViewById(R.id.recycler_view);
        AppTestSupport.waitFor(() -> BTestSupport.rows(form) == 1);
        // Only the name is typed, because the mobile comes pre-filled from the signed-in user.
        View footer = BTestSupport.viewAt(form, form.getAdapter().getItemCount() - 1);
        ((EditText) footer.findViewById(R.id.customer_name)).setText("林同学");
        footer.findViewById(R.id.submit_button).performClick();
        AppTestSupport.waitFor(reserve::isFinishing);

        ApplyAct apply = AppTestSupport.launch(ApplyAct.class, new Intent());
        RecyclerView list = apply.findViewById(R.id.recycler_view);
        AppTestSupport.waitFor(() -> BTestSupport.rows(list) == 1);
        BTestSupport.row(list, 0).findViewById(R.id.look_detail).performClick();
        ApplyDetailAct detail = (ApplyDetailAct) AppTestSupport.follow(apply);
        TextView status = detail.findViewById(R.id.tv_status);
        // The detail fields fill in asynchronously, so the status text is awaited before the rest
        // are read.
        AppTestSupport.waitFor(() -> "待处理".equals(status.getText().toString()));
        // The consult code is the stored applyCode after the 咨询编号： prefix.
        assertEquals("咨询编号：" + lastApplication().get("applyCode").getAsString(),
                ((TextView) detail.findViewById(R.id.tv_consult_code)).getText().toString());
        assertEquals("国王十字公寓", ((TextView) detail.findViewById(R.id.tv_building_name)).getText().toString());
        assertEquals("£349起/周", ((TextView) detail.findViewById(R.id.tv_building_price)).getText().toString());
        assertEquals("王顾问", ((TextView) detail.findViewById(R.id.tv_agent_name)).getText().toString());
        assertEquals("林同学", ((TextView) detail.findViewById(R.id.tv_apply_name)).getText().toString());
    }
}
