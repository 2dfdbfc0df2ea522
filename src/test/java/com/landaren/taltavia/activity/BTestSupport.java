package com.landaren.taltavia.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.landaren.taltavia.AppTestSupport;
import com.norderen.library.bean.LoginBean;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import prefs.AppPrefs;
import utils.ActivityStack;
import utils.UserManager;

/** Generation B's test moves: a clean start, a signed-in user, a chosen city, taps on list rows. */
final class BTestSupport {

    private BTestSupport() {
    }

    /** What the app keeps in static fields between tests: settings, the bus, the open screens. */
    static void reset() throws Exception {
        AppTestSupport.reset();
        AppPrefs.prefs.edit().clear().commit();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        ActivityStack.finishAll();
    }

    static void chooseLondon() {
        UserManager.setCityId(101);
        UserManager.setCityName("伦敦");
        UserManager.setCountryId(1);
    }

    /** Signs a user in on the server and keeps the session as the login screen does. */
    static LoginBean.DataBean.UserInfoBean signIn(String mobile) {
        JsonObject user = AppTestSupport.SERVER.user("mobile", mobile);
        String token = AppTestSupport.SERVER.login(user);
        JsonObject info = new JsonObject();
        info.addProperty("token", token);
        info.addProperty("mobile", mobile);
        info.addProperty("userName", user.get("nickname").getAsString());
        info.addProperty("sex", user.has("sex") ? user.get("sex").getAsInt() : 0);
        info.addProperty("birth", user.has("birthday") ? user.get("birthday").getAsString() : "");
        info.addProperty("avatar", user.has("avatar") ? user.get("avatar").getAsString() : "");
        LoginBean.DataBean.UserInfoBean bean = new Gson().fromJson(info, LoginBean.DataBean.UserInfoBean.class);
        UserManager.saveUserInfo(bean);
        return bean;
    }

    static JsonObject data() {
        return AppTestSupport.SERVER.data("b");
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** The data rows of a list (headers and footers left out). */
    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Taps the row of the adapter's data item at position, as a finger would. */
    static void clickRow(RecyclerView list, int position) {
        View row = row(list, position);
        row.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view of the data item at position (headers counted in), laid out. */
    static View row(RecyclerView list, int position) {
        int adapterPosition = position + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        return viewAt(list, adapterPosition);
    }

    /** The view at an adapter position, laid out. */
    static View viewAt(RecyclerView list, int adapterPosition) {
        list.scrollToPosition(adapterPosition);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(adapterPosition);
        if (holder == null) {
            throw new AssertionError("row " + adapterPosition + " is not laid out");
        }
        return holder.itemView;
    }

    /** Lays a view out at phone size so its children exist as views. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(View root, String text) {
        for (String t : AppTestSupport.visibleTexts(root)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
