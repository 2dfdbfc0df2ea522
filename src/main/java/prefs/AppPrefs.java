package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.norderen.library.base.BaseApplication;

/**
 * The app's own settings (e.g. whether the agreement still has to be shown).
 */
public class AppPrefs {

    public static final SharedPreferences prefs =
            BaseApplication.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
}
