/*
 * A centered dialog built from one inflated layout with a title, a message, a frame for custom
 * content, and cancel and confirm buttons. The constructors inflate and wire everything in init.
 * After that, the setters change text, colors and which parts show, and setDialogType applies a
 * preset for the title, the cancel button and the divider between the buttons. Both buttons
 * dismiss the dialog before calling listeners, and confirm can notify two listeners.
 */
package com.landaren.taltavia.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.util.DialogUtil;

public class NorderenDialog extends Dialog {
    /**
     * Presets for setDialogType. CONTENT and TITLE keep the cancel button and divider and differ
     * only in the title. SINGLE, SINGLENOTITLE and SINGLETITLE hide the cancel button and divider
     * and respectively show, hide, or leave the title as it is.
     */
    public enum Type {TITLE, CONTENT, SINGLE, SINGLENOTITLE, SINGLETITLE}

    private Context mContext;
    private TextView btnCancel;
    private TextView btnEnter;
    private TextView msg;
    private TextView dialogTitle;
    private FrameLayout frameLayout;
    /**
     * Confirm-only listener. If onBtnClickListener is also set, both are called.
     */
    private OnBtnEnterListener onBtnEnterListener;
    private View verItem;
    /**
     * Listener for both buttons; a cancel click reaches only this one.
     */
    private OnBtnClickListener onBtnClickListener;

    public interface OnBtnEnterListener {
        void onEnter(Dialog dialog);

    }

    public interface OnBtnClickListener {
        void onEnter(Dialog dialog);

        void onCancle();

    }

    /**
     * Applies the shared custom dialog style.
     */
    public NorderenDialog(Context context) {
        this(context, R.style.base_custom_dialog_style);
    }

    public NorderenDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        View currView = LayoutInflater.from(context).inflate(R.layout.norderen_dialog_common_view, null);
        dialogTitle = currView.findViewById(R.id.dialog_title);
        msg = currView.findViewById(R.id.msg);
        btnCancel = currView.findViewById(R.id.btn_dialog_simple_cancel);
        verItem = currView.findViewById(R.id.verItem);
        btnEnter = currView.findViewById(R.id.btn_dialog_simple_enter);
        frameLayout = currView.findViewById(R.id.content_view);
        DialogUtil.windowCenter(context, this,currView);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then notifies. With no listener set, the button only closes the
                // dialog.
                dismiss();
                if (onBtnClickListener != null)
                    onBtnClickListener.onCancle();
            }
        });
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The order is onBtnClickListener first, then onBtnEnterListener, and each
                // receives this dialog.
                if (onBtnClickListener != null)
                    onBtnClickListener.onEnter(NorderenDialog.this);
                if (onBtnEnterListener != null)
                    onBtnEnterListener.onEnter(NorderenDialog.this);
            }
        });
    }

    public void setDialogTitle(String str) {
        // Forces the title visible whatever the current type, so calling this after SINGLENOTITLE
        // shows the title again.
        dialogTitle.setVisibility(View.VISIBLE);
        dialogTitle.setText(str);
    }

    public void setMsg(String str) {
        msg.setText(str);
    }

    @Override
    public void setContentView(int layoutResID) {
        dialogTitle.setVisibility(View.GONE);
        msg.setVisibility(View.GONE);
        View currView = LayoutInflater.from(mContext).inflate(layoutResID, null);
        frameLayout.addView(currView);
    }

    @Override
    public void setContentView(@NonNull View view) {
        setDialogType(Type.SINGLE);
        msg.setVisibility(View.GONE);
        frameLayout.addView(view);
    }

    public void setBtnCancelText(String text) {
        btnCancel.setText(text);
    }

    public void setBtnCancelTextColor(int color) {
        // Takes a color resource id, resolved through ContextCompat, not an ARGB value.
        btnCancel.setTextColor(ContextCompat.getColor(mContext, color));
    }

    public NorderenDialog setBtnEnterText(String text) {
        btnEnter.setText(text);
        return this;
    }

    public void setBtnEnterTextColor(int color) {
        btnEnter.setTextColor(ContextCompat.getColor(mContext, color));
    }


    /**
     * Changes only the title, the cancel button and the divider. The confirm button and the
     * message are never touched here. Returns this so calls can be chained.
     */
    public NorderenDialog setDialogType(Type type) {
        if (type == Type.CONTENT) {
            dialogTitle.setVisibility(View.GONE);
            btnCancel.setVisibility(View.VISIBLE);
            verItem.setVisibility(View.VISIBLE);
        } else if (type == Type.TITLE) {
            dialogTitle.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.VISIBLE);
            verItem.setVisibility(View.VISIBLE);
        } else if (type == Type.SINGLE) {
            dialogTitle.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.GONE);
            verItem.setVisibility(View.GONE);
        } else if (type == Type.SINGLENOTITLE) {
            dialogTitle.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            verItem.setVisibility(View.GONE);
        } else if (type == Type.SINGLETITLE) {
            // SINGLETITLE leaves the title's visibility as earlier calls set it.
            btnCancel.setVisibility(View.GONE);
            verItem.setVisibility(View.GONE);
        }
        return this;
    }

    public void setOnBtnEnterListener(OnBtnEnterListener onBtnEnterListener) {
        this.onBtnEnterListener = onBtnEnterListener;
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public NorderenDialog setMsgGravity(int gravity) {
        msg.setGravity(gravity);
        return this;
    }
}
