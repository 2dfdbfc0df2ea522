/*
 * Gives subclasses a fixed setup order and one tracked loading dialog. onCreateView inflates the
 * layout from getContentView, binds ButterKnife fields to it and hands the view to initViews;
 * onActivityCreated then calls loanData, so loading starts only after the views exist. The show
 * methods do nothing while a dialog is up or the host is gone, and onDestroyView dismisses the
 * dialog before the bindings are released.
 */
package com.landaren.taltavia.base.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landaren.taltavia.util.DialogUtil;

/**
 * Base of every A fragment. onCreateView inflates getContentView(), binds the ButterKnife fields
 * and calls initViews(view); onActivityCreated calls loanData(). The bindings are cleared in
 * onDestroyView.
 */
public abstract class BaseFragment extends Fragment {

    /** The host, set in onAttach and kept after onDetach. */
    protected FragmentActivity mActivity;

    /**
     * Kept from bind until onDestroyView, which uses it to release the bound view references.
     */
    private Unbinder mUnbinder;
    private Dialog mLoadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is not a FragmentActivity; this
        // reference is what DialogUtil receives for both loading dialogs.
        mActivity = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getContentView(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loanData();
    }

    protected abstract int getContentView();

    /**
     * Runs in onCreateView with the views bound.
     */
    protected abstract void initViews(View view);

    /**
     * Runs in onActivityCreated, after initViews.
     */
    protected abstract void loanData();

    public void showGifLoadingDialog() {
        if (canShowDialog()) {
            mLoadingDialog = DialogUtil.ShowGifProDialog(mActivity);
            mLoadingDialog.show();
        }
    }

    public void showLoadingDialog() {
        if (canShowDialog()) {
            mLoadingDialog = DialogUtil.ShowDefaultProDialog(mActivity);
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Cleared even when the dialog was already hidden, so canShowDialog allows the next one.
        mLoadingDialog = null;
    }

    /**
     * True only while attached to a live activity with no tracked dialog showing, so a second show
     * call while one is up is ignored rather than replacing the reference and losing the first
     * dialog.
     */
    private boolean canShowDialog() {
        return mActivity != null && !mActivity.isFinishing() && isAdded()
                && (mLoadingDialog == null || !mLoadingDialog.isShowing());
    }

    @Override
    public void onDestroyView() {
        dismissLoadingDialog();
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
