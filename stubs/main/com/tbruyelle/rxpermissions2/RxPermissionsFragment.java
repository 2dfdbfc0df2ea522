// Stand-in for RxPermissions' headless fragment (rxpermissions2, not served): receives the permission results.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

/**
 * Unlike the library's fragment, this one is not retained, so recreating it drops its pending
 * listeners.
 */
public class RxPermissionsFragment extends Fragment {
    interface ResultListener {
        void onResult(boolean granted);
    }

    private final SparseArray<ResultListener> mPending = new SparseArray<>();
    private int mNextCode = 42;

    void request(String[] permissions, ResultListener listener) {
        int requestCode = mNextCode++ & 0xff;
        mPending.put(requestCode, listener);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        ResultListener listener = mPending.get(requestCode);
        if (listener == null) return;
        mPending.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        listener.onResult(granted);
    }
}
