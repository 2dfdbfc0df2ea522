package com.landaren.taltavia;

import android.content.Context;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** Test host: a text toast keeps its view, as a device gives it to an app that targets SDK 28 (Robolectric's has none). */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        toast.setView(ToastPresenter.getTextToastView(context, text));
        return toast;
    }

    @Implementation
    protected static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getString(resId), duration);
    }
}
