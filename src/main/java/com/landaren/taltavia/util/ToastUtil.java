/*
 * Shows toasts centered on screen through one Toast kept in a static field, which is created on
 * first use with the application context. Later calls only swap that toast's text and show it
 * again. Resource-id overloads resolve the string first, then take the same path.
 */
package com.landaren.taltavia.util;

import android.view.Gravity;
import android.widget.Toast;

import com.norderen.library.base.BaseApplication;

/**
 * 说明:Toast工具类
 */
public final class ToastUtil {
    
    /**
     * Throwing here blocks instantiation through reflection as well as direct calls.
     */
    private ToastUtil(){
        throw new UnsupportedOperationException("cannot be instantiated");
    }
    
    
    private static final int GRAVITY = Gravity.CENTER;
    
    /**
     * Shared by all calls and never reset, so every later message reuses this one instance.
     */
    private static Toast toast = null;
    
    public static void showShort(CharSequence message) {
        showToast(message,Toast.LENGTH_SHORT);
    }
    public static void showShort(int message) {
        showShort(BaseApplication.getContext().getString(message));
    }
    public static void showLong(CharSequence message) {
        showToast(message,Toast.LENGTH_LONG);
    }
    public static void showLong(int message) {
        showLong(BaseApplication.getContext().getString(message));
    }
    public static void show(CharSequence message, int duration) {
        showToast(message,duration);
    }
    public static void show(int message, int duration) {
        show(BaseApplication.getContext().getString(message), duration);
    }
    
    private static void showToast(CharSequence message,int showTime){
        // showTime applies only when the Toast is first created; later calls change the text but
        // pass no duration.
        if(toast==null){
            toast = Toast.makeText(BaseApplication.getContext(), message, showTime);
        }else{
            toast.setText(message);
        }
        toast.setGravity(GRAVITY,0,0);
        toast.show();
    }
}
