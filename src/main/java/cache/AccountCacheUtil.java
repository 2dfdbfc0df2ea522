/*
 * Keeps a list of HouseBean search entries as one Gson JSON string under "search_history" in the
 * "account_cache" preferences; getHistory reads and parses it, saveHistory reads, edits and writes
 * it back, and clear removes the key.
 */
package cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landaren.taltavia.bean.SearchSchoolBean;
import com.norderen.library.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The school/apartment search history, newest first, at most 10 entries.
 */
public class AccountCacheUtil {

    /**
     * saveHistory trims the oldest entries beyond this count.
     */
    private static final int MAX_HISTORY = 10;

    private static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences("account_cache", Context.MODE_PRIVATE);
    }

    public static List<SearchSchoolBean.DataBean.HouseBean> getHistory() {
        String json = prefs().getString("search_history", null);
        List<SearchSchoolBean.DataBean.HouseBean> history = json == null ? null
                : new Gson().<List<SearchSchoolBean.DataBean.HouseBean>>fromJson(json,
                new TypeToken<List<SearchSchoolBean.DataBean.HouseBean>>() {
                }.getType());
        // A history never saved gives a new empty list the caller can add to.
        return history == null ? new ArrayList<SearchSchoolBean.DataBean.HouseBean>() : history;
    }

    /** Moves an entry seen before (same type and id) to the front instead of adding it twice. */
    public static void saveHistory(SearchSchoolBean.DataBean.HouseBean bean) {
        List<SearchSchoolBean.DataBean.HouseBean> history = getHistory();
        // Walks backwards so removing index i does not shift entries still to be checked.
        for (int i = history.size() - 1; i >= 0; i--) {
            SearchSchoolBean.DataBean.HouseBean old = history.get(i);
            // Same id and same type count as the same entry.
            if (old.getId() == bean.getId() && old.getType().equals(bean.getType())) {
                history.remove(i);
            }
        }
        history.add(0, bean);
        // Trims from the end, where the oldest are: 10 saved plus 1 new gives 11, and one is
        // dropped.
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate getHistory sees the new list.
        prefs().edit().putString("search_history", new Gson().toJson(history)).apply();
    }

    public static void clear() {
        prefs().edit().remove("search_history").apply();
    }

    /**
     * Same as clear.
     */
    public static void clearCache() {
        clear();
    }
}
