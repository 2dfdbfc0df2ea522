/*
 * Shows a bottom dialog holding a wheel of strings and, when OK is pressed, reports the chosen
 * position and text through a callback. One shared instance keeps the current choice in two
 * fields. Each showWheelView call resets those fields, and the wheel's selection callback
 * overwrites them while the user scrolls. Cancel only closes the dialog.
 */
package com.landaren.taltavia.util.wheelUtil;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.landaren.taltavia.R;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.widget.WheelView;

import java.util.List;

public class WheelViewUtil {
    private int seletPositon;
    private String selectStr;
    /**
     * Holder idiom: the instance is built when this nested class is first loaded, which happens on
     * the first getInstance call.
     */
    private static class WheelViewHolder{
        static WheelViewUtil instance=new WheelViewUtil();
    }
    public static WheelViewUtil getInstance(){
        return WheelViewHolder.instance;
    }

    public interface OnWheelSelectListener{
        void onWheelOk(int position,String item);
    }

    public void showWheelView(final Context context, final List<String> mlist, final OnWheelSelectListener listener){
        seletPositon=0;
        // An empty list throws IndexOutOfBoundsException here. If the user never scrolls, OK
        // reports position 0 and the first item.
        selectStr=mlist.get(0);
        LayoutInflater inflater= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.popupwindow_layout,null);
        final Dialog dialog=new Dialog(context,R.style.base_custom_dialog_style);
        WheelView wheelView= view.findViewById(R.id.wheelView);
        wheelView.setItems(mlist);
        wheelView.setSeletion(seletPositon);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Stores one less than the index the wheel reports, so index 3 becomes position 2;
                // onWheelOk receives this value.
                seletPositon=selectedIndex-1;
                selectStr=item;
            }
        });
        Button cancelBtn= view.findViewById(R.id.btnCancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button okBtn= view.findViewById(R.id.btnOK);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. With a null listener, OK only
                // closes the dialog.
                dialog.dismiss();
                if (listener!=null){
                    listener.onWheelOk(seletPositon,selectStr);
                }
            }
        });
        DialogUtil.windowBottom(context,dialog,view);
    }
}
