// Stand-in for the 7moor IMKFSDK start helper (not served): only the members this app calls. No
// customer-service server is reached: starting a chat records the visitor and card and logs it.
package com.m7.imkfsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.moor.imkf.model.entity.CardInfo;

public class KfStartHelper {
    private static final String TAG = "KfStartHelper";
    /** The last chat started: access id, user name, user id. */
    static String[] lastChat;
    static CardInfo lastCard;
    private final Activity activity;
    private CardInfo card;

    public interface OnLoadingListener {
        /** true while the chat is being started, false when done. */
        void onLoading(boolean show);
    }

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    public void setCard(CardInfo card) {
        this.card = card;
    }

    public void initSdkChat(String accessId, String userName, String userId, final OnLoadingListener listener) {
        listener.onLoading(true);
        lastChat = new String[]{accessId, userName, userId};
        lastCard = card;
        Log.i(TAG, "chat opened for " + userName + " (" + userId + ")"
                + (card != null ? " with card " + card.title : ""));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoading(false);
            }
        });
    }
}
