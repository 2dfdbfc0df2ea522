/*
 * Builds and shows the app's pop-up dialogs: loading spinners, date pickers, prompts built on
 * NorderenDialog, list pickers for cancel and refund reasons, a facility grid, a deposit summary,
 * a two-option bottom sheet and the update prompt, plus a phone-call helper. Custom layouts are
 * inflated, wired with click listeners, then handed to windowCenter or windowBottom, which size
 * the dialog window against ScreenUtil's screen width. windowCenter only lays out, so its callers
 * show the dialog afterwards; windowBottom shows it itself. State between a dialog and its
 * listeners lives in captured final locals, and the list pickers report back through
 * OnOkClickListener with the chosen index.
 */
package com.landaren.taltavia.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.CancelOrderAdapter;
import com.landaren.taltavia.adapter.MoreDialogAdapter;
import com.landaren.taltavia.bean.FacilitiesBean;
import com.landaren.taltavia.bean.OrderCancelBean;
import com.landaren.taltavia.widget.DateSelectPickDialog;
import com.landaren.taltavia.widget.NorderenDialog;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

/**
 * Every method is static and the class has no fields, so each call builds a fresh dialog and
 * nothing is shared between calls.
 */
public class DialogUtil {
    /**
     * Builds but does not show the spinner dialog, so the caller must call show() and later
     * dismiss() on the returned instance.
     */
    public static Dialog ShowDefaultProDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.base_loading_style);
        // Only outside touches are blocked here; back press can still cancel it, since cancelable
        // stays at its default.
        dialog.setCanceledOnTouchOutside(false);

        final CardView layout = (CardView) LayoutInflater.from(context).inflate(R.layout.base_progress_dialog_layout, null);
        final AVLoadingIndicatorView loadingView = layout.findViewById(R.id.loading_view);
        // The indicator is started before display and stopped in the dismiss listener below, so
        // its animation runs only while the dialog can be visible.
        loadingView.show();

        int screenWidth = ScreenUtil.getScreenWidth(context);
        Window window = dialog.getWindow();
        if (window != null) {
            // Width is a third of the screen in pixels, e.g. 1080 gives 360; -2 is WRAP_CONTENT,
            // so the height follows the layout. If getWindow() returns null the content view is
            // never set.
            window.setLayout(screenWidth / 3, -2);
            window.setContentView(layout);
        }

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                loadingView.hide();
            }
        });
        return dialog;
    }

    /**
     * Same sizing as ShowDefaultProDialog but with the GIF layout and no start or stop step; it is
     * likewise returned unshown.
     */
    public static Dialog ShowGifProDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.base_loading_style);
        dialog.setCanceledOnTouchOutside(false);

        FrameLayout layout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.base_gif_dialog_layout, null);

        int screenWidth = ScreenUtil.getScreenWidth(context);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(screenWidth / 3, -2);
            window.setContentView(layout);
        }
        return dialog;
    }

    public static void ShowDateDialog(Activity activity, final TextView textView) {
        // The picker opens on today's date as formatted by DateUtil.getYMD, and the confirmed
        // string is written straight into the given TextView.
        DateSelectPickDialog dialog = new DateSelectPickDialog(activity, DateUtil.getYMD(System.currentTimeMillis()));
        dialog.setOnDataPickClickListener(new DateSelectPickDialog.OnDataPickClickListener() {
            @Override
            public void onConfirmClick(String formatData) {
                textView.setText(formatData);
            }
        });
        dialog.show();
    }

    /**
     * Variant where the caller supplies the initial date string and handles the confirmed value
     * itself.
     */
    public static void ShowDateDialog(Activity activity, String normalDate, DateSelectPickDialog.OnDataPickClickListener onDataPickClickListener) {
        DateSelectPickDialog dialog = new DateSelectPickDialog(activity, normalDate);
        dialog.setOnDataPickClickListener(onDataPickClickListener);
        dialog.show();
    }

    /**
     * 提示类型
     * @param context
     * @param content
     * @param listener
     */
    public static NorderenDialog showNoTitleDialog(Context context, String content, NorderenDialog.OnBtnClickListener listener){
        // CONTENT type shows only the message with the dialog's default buttons; the returned
        // dialog is already showing, so callers can keep it to dismiss later.
        NorderenDialog dialog = new NorderenDialog(context);
        dialog.setDialogType(NorderenDialog.Type.CONTENT);
        dialog.setMsg(content);
        dialog.setOnBtnClickListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Same as the shorter overload but with caller-supplied button labels; the cancel label is
     * drawn in the color_333333 resource.
     */
    public static NorderenDialog showNoTitleDialog(Context context, String content, String cancenStr, String enterStr, NorderenDialog.OnBtnClickListener listener){
        NorderenDialog dialog = new NorderenDialog(context);
        dialog.setDialogType(NorderenDialog.Type.CONTENT);
        dialog.setMsg(content);
        dialog.setBtnEnterText(enterStr);
        dialog.setBtnCancelText(cancenStr);
        dialog.setBtnCancelTextColor(R.color.color_333333);
        dialog.setOnBtnClickListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * TITLE type adds a heading above the message; buttons are configured as in the custom-label
     * showNoTitleDialog.
     */
    public static NorderenDialog showTitleDialog(Context context, String title, String content, String cancenStr, String enterStr, NorderenDialog.OnBtnClickListener listener){
        NorderenDialog dialog = new NorderenDialog(context);
        dialog.setDialogType(NorderenDialog.Type.TITLE);
        dialog.setDialogTitle(title);
        dialog.setMsg(content);
        dialog.setBtnEnterText(enterStr);
        dialog.setBtnCancelText(cancenStr);
        dialog.setBtnCancelTextColor(R.color.color_333333);
        dialog.setOnBtnClickListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * 带标题的提示信息
     * @param context
     * @param title
     * @param content
     * @param listener
     */
    public static NorderenDialog showTitleDialog(Context context, String title, String content, NorderenDialog.OnBtnClickListener listener){
        // Keeps the dialog's default button labels and colors, unlike the overload that takes
        // button strings.
        NorderenDialog dialog = new NorderenDialog(context);
        dialog.setDialogType(NorderenDialog.Type.TITLE);
        dialog.setDialogTitle(title);
        dialog.setMsg(content);
        dialog.setOnBtnClickListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * 带标题单个按钮的提示信息
     * @param context
     * @param title
     * @param content
     * @param listener
     */
    public static void showTitleDialogOkBtn(Context context, String title, String content, NorderenDialog.OnBtnEnterListener listener){
        // SINGLETITLE type has only the enter button, so the callback is an OnBtnEnterListener;
        // nothing is returned, so the caller cannot dismiss it from outside.
        NorderenDialog dialog = new NorderenDialog(context);
        dialog.setDialogType(NorderenDialog.Type.SINGLETITLE);
        dialog.setDialogTitle(title);
        dialog.setMsg(content);
        dialog.setOnBtnEnterListener(listener);
        dialog.show();
    }

    /**
     * Unlike showTitleDialogOkBtn, this returns the dialog and lets the caller set the enter
     * label.
     */
    public static NorderenDialog showTitleDialogOkBtnCustom(Context context, String title, String content, String enterStr, NorderenDialog.OnBtnEnterListener listener){
        NorderenDialog dialog = new NorderenDialog(context);
        dialog.setDialogType(NorderenDialog.Type.SINGLETITLE);
        dialog.setTitle(title);
        dialog.setMsg(content);
        dialog.setBtnEnterText(enterStr);
        dialog.setOnBtnEnterListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * 无标题单个按钮的提示信息
     * @param context
     * @param content
     * @param listener
     */
    public static void showSingleDialog(Context context, String content, NorderenDialog.OnBtnEnterListener listener){
        // Passing null as the label makes the empty check in the overload keep the dialog's
        // default enter text.
        showSingleDialog(context, content, null, listener);
    }

    public static void showSingleDialog(Context context, String content, String btnStr, NorderenDialog.OnBtnEnterListener listener){
        NorderenDialog dialog = new NorderenDialog(context);
        dialog.setDialogType(NorderenDialog.Type.SINGLENOTITLE);
        dialog.setMsg(content);
        // Null or empty labels leave the default button text in place.
        if (!TextUtils.isEmpty(btnStr)){
            dialog.setBtnEnterText(btnStr);
        }
        dialog.setOnBtnEnterListener(listener);
        dialog.show();
    }

    /**
     * No listener is set here; msgGravity takes a Gravity value, as in showOrderPayDialog, which
     * passes Gravity.CENTER.
     */
    public static NorderenDialog showSingleDialog(Context context, String content, int msgGravity) {
        NorderenDialog dialog = new NorderenDialog(context);
        dialog.setDialogType(NorderenDialog.Type.SINGLENOTITLE);
        dialog.setMsg(content);
        dialog.setMsgGravity(msgGravity);
        dialog.show();
        return dialog;
    }

    /**
     * 自定义提示信息
     * @param context
     * @param layoutId
     */
    public static void showSingleDialog(Context context, int layoutId){
        // The given layout resource replaces the dialog's content view.
        NorderenDialog dialog = new NorderenDialog(context);
        dialog.setDialogType(NorderenDialog.Type.SINGLENOTITLE);
        dialog.setContentView(layoutId);
        dialog.show();
    }

    /**
     * 下单操作提示
     * @param context
     */
    public static void showOrderPayDialog(Context context){
        // Shows the order payment hint with the message centered, using the overload that returns
        // the dialog.
        DialogUtil.showSingleDialog(context, context.getString(R.string.order_pay_hint_text), Gravity.CENTER);
    }

    //选择取消订单
    public static void showCancelOrderDialog(Context context, final List<OrderCancelBean.DataBean> mList, final OnOkClickListener onOkClickListener) {
        // A one-element array lets the anonymous listeners below update the selection from a final
        // local. It starts at -1, meaning nothing selected; if several items are already checked
        // the loop keeps the last, e.g. checks at 1 and 3 give 3.
        final int[] selected = {-1};
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {
                selected[0] = i;
            }
        }
        View view = LayoutInflater.from(context).inflate(R.layout.cancel_order_dialog_layout, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);

        // The adapter works on the caller's list, so check flags changed here stay changed in that
        // list even after Cancel.
        final CancelOrderAdapter mAdapter = new CancelOrderAdapter(mList);
        recyclerView.setAdapter(mAdapter);

        final Dialog dialog = new Dialog(context, R.style.base_custom_dialog_style);
        // windowCenter only sizes the window and sets its content, so show() is called next.
        windowCenter(context, dialog, view);
        dialog.show();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag before setting one, keeping at most one item checked;
                // notifyDataSetChanged redraws all rows because the previously checked row can be
                // anywhere.
                for (OrderCancelBean.DataBean bean: mList) {
                    bean.setCheck(false);
                }
                selected[0] = position;
                mList.get(position).setCheck(true);
                mAdapter.notifyDataSetChanged();
            }
        });

        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.enter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does nothing while no item is selected, leaving the dialog open.
                if (selected[0] < 0) {
                    return;
                }
                if (onOkClickListener != null) {
                    onOkClickListener.onOk(selected[0]);
                }
                // The dialog closes after the callback, and also when no listener was given.
                dialog.dismiss();
            }
        });
    }

    //选择退款原因
    public static void showRefundOrderDialog(Context context, final List<OrderCancelBean.DataBean> mList, final OnOkClickListener onOkClickListener) {
        // Same selection rules as showCancelOrderDialog: -1 until an item is checked, and the last
        // pre-checked item wins.
        final int[] selected = {-1};
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {
                selected[0] = i;
            }
        }
        // Reuses the cancel-order layout and swaps its title and subtitle for the refund wording.
        View view = LayoutInflater.from(context).inflate(R.layout.cancel_order_dialog_layout, null);
        TextView title = view.findViewById(R.id.title);
        title.setText(R.string.please_select_refund_reason_text);

        TextView subTitle = view.findViewById(R.id.sub_title);
        subTitle.setText(R.string.order_refund_no_recover_text);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);

        final CancelOrderAdapter mAdapter = new CancelOrderAdapter(mList);
        recyclerView.setAdapter(mAdapter);

        final Dialog dialog = new Dialog(context, R.style.base_custom_dialog_style);
        windowCenter(context, dialog, view);
        dialog.show();

        // Single-choice logic identical to the cancel picker; flags change in the caller's list.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (OrderCancelBean.DataBean bean : mList) {
                    bean.setCheck(false);
                }
                selected[0] = position;
                mList.get(position).setCheck(true);
                mAdapter.notifyDataSetChanged();
            }
        });

        view.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.enter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the cancel picker, confirm is ignored until a reason is chosen.
                if (selected[0] < 0) {
                    return;
                }
                if (onOkClickListener != null) {
                    onOkClickListener.onOk(selected[0]);
                }
                dialog.dismiss();
            }
        });
    }

    //展示更多设备
    public static void showMoreDialog(Context context, List<FacilitiesBean> mList) {
        View view = LayoutInflater.from(context).inflate(R.layout.facility_dialog_layout, null);
        // The dialog is shown before the grid is filled; the adapter set at the end still
        // populates the visible list.
        final Dialog dialog = new Dialog(context, R.style.base_custom_dialog_style);
        windowCenter(context, dialog, view);
        dialog.show();

        ImageView close = view.findViewById(R.id.close_image);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Five columns per row, e.g. 12 items take three rows of 5, 5 and 2.
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(manager);

        MoreDialogAdapter mAdapter = new MoreDialogAdapter(mList);
        recyclerView.setAdapter(mAdapter);
    }

    //押金信息展示
    public static void ShowPledgeInfoDialog(Context context, String totalStr, String pledgeStr, String applyStr) {
        View view = LayoutInflater.from(context).inflate(R.layout.pledge_dialog_layout, null);
        TextView total = view.findViewById(R.id.total_tv);
        total.setText(totalStr);

        TextView pledge = view.findViewById(R.id.pledge_tv);
        pledge.setText(pledgeStr);

        TextView apply = view.findViewById(R.id.apply_tv);
        apply.setText(applyStr);

        // No dialog type is set here, so NorderenDialog's default type applies; the inflated
        // pledge layout becomes its content under the title, and the enter button is labelled from
        // i_know_text.
        NorderenDialog dialog = new NorderenDialog(context);
        dialog.setDialogTitle(context.getString(R.string.pledge_detail_text));
        dialog.setBtnEnterText(context.getString(R.string.i_know_text));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Callback for showSelectDialog; each method receives the text of the option that was tapped.
     */
    public interface OnSelectDialogListener{
        void topClick(String text);
        void bottomClick(String text);
    }

    /**
     * 弹出选择框
     * @param context
     * @param one
     * @param two
     * @param listener
     */
    public static void showSelectDialog(Context context, final String one, final String two, final OnSelectDialogListener listener){
        View view = LayoutInflater.from(context).inflate(R.layout.select_popup_layout, null);
        TextView oneTV = view.findViewById(R.id.one);
        oneTV.setText(one);

        TextView twoTV = view.findViewById(R.id.two);
        twoTV.setText(two);

        TextView cancelTV = view.findViewById(R.id.cancel);

        // windowBottom also calls show(), so no separate show step follows.
        final Dialog dialog = new Dialog(context, R.style.base_custom_dialog_style);
        windowBottom(context, dialog, view);

        oneTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two options dismiss the dialog only when a listener exists; without one,
                // only the cancel text closes it.
                if (listener != null){
                    listener.topClick(one);
                    dialog.dismiss();
                }
            }
        });

        twoTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.bottomClick(two);
                    dialog.dismiss();
                }
            }
        });

        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * versionCode is shown as the heading text and version as the scrollable body text.
     */
    public static void showUpdateDialog(Context context, String versionCode, String version, boolean isForce, final NorderenDialog.OnBtnEnterListener listener){
        View updateView = LayoutInflater.from(context).inflate(R.layout.update_version_layout, null);
        ImageView closeImg = updateView.findViewById(R.id.update_close_img);

        TextView versionTV = updateView.findViewById(R.id.update_version_tv);
        versionTV.setText(versionCode);

        TextView contentTV = updateView.findViewById(R.id.update_version_content);
        // ScrollingMovementMethod lets a long description scroll inside the TextView.
        contentTV.setMovementMethod(ScrollingMovementMethod.getInstance());
        contentTV.setText(version);

        Button downBtn = updateView.findViewById(R.id.update_btn);

        final Dialog dialog = new Dialog(context, R.style.base_custom_dialog_style);
        // A forced update blocks back press and outside touches, and the close icon is hidden
        // below, so the dialog stays until the listener acts.
        dialog.setCancelable(!isForce);
        dialog.setCanceledOnTouchOutside(!isForce);
        windowCenter(context, dialog, updateView);
        dialog.show();

        if (isForce){
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
            // between forced and optional updates.
            closeImg.setVisibility(View.INVISIBLE);
        }else {
            closeImg.setVisibility(View.VISIBLE);
        }

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        downBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does not dismiss the dialog; the listener receives it and decides.
                if (listener != null){
                    listener.onEnter(dialog);
                }
            }
        });
    }

    /**
     * From Android 6.0 (API 23) CALL_PHONE is a runtime permission. When it is missing, the
     * request is made with code 0 and no call is placed, so the caller must call again after the
     * grant; in that branch the context must be an Activity or the cast fails.
     */
    public static void callPhone(final Context context, final String phone){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 0);
            } else {
                callDirectly(context, phone);
            }
        } else {
            callDirectly(context, phone);
        }
    }

    /**
     * ACTION_CALL dials straight away and needs the CALL_PHONE permission; the number is appended
     * to a tel: URI as given.
     */
    private static void callDirectly(Context context, String mobile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + mobile));
        context.startActivity(intent);
    }

    /**
     * Receives an index into the list given to the picker; it is never -1, because confirm is
     * ignored until a row is selected.
     */
    public interface OnOkClickListener{
        void onOk(int position);
    }

    /**
     * 居中展示dialog
     * @param context
     * @param dialog
     * @param view
     */
    public static void windowCenter(Context context, Dialog dialog, View view) {
        int screenWidth = ScreenUtil.getScreenWidth(context);
        Window window = dialog.getWindow();
        if (null != window) {
            // Clearing the decor view padding lets the content fill the computed width instead of
            // being inset by the theme.
            window.getDecorView().setPadding(0, 0, 0, 0);
            // Width is three quarters of the screen with integer division first, e.g. 1080 / 4 =
            // 270, times 3 = 810; up to three pixels are lost when the width is not a multiple of
            // 4.
            window.setLayout(screenWidth / 4 * 3, -2);
            window.setContentView(view);
        }
    }

    /**
     * 底部展示dialog
     * @param context
     * @param dialog
     * @param view
     */
    public static void windowBottom(Context context, Dialog dialog, View view) {
        int screenWidth = ScreenUtil.getScreenWidth(context);
        Window window = dialog.getWindow();
        if (null != window) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            // Uses the platform's input-method animation so the sheet slides in from the bottom.
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            // Full screen width with WRAP_CONTENT height, pinned to the bottom by the gravity set
            // below.
            window.setLayout(screenWidth, -2);
            window.setContentView(view);
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }
}
