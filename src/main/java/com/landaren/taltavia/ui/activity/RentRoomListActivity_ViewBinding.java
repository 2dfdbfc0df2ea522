/*
 * Wires the rent room list screen's views into the activity's fields and routes clicks on seven
 * views to the activity's single onViewClicked handler. The constructor looks up each required
 * view in the source tree and casts it where a field needs a specific type. It also keeps a
 * private reference to every clickable view so that unbind can detach its listener later. unbind
 * reverses the binding: it clears the activity's fields and each listener, and it may run only
 * once per binding.
 */
package com.landaren.taltavia.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landaren.taltavia.R;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;

public class RentRoomListActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null once unbind runs, and that null is how a second unbind
     * is detected.
     */
    private RentRoomListActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners; for the back image this
     * is the only reference held, since the activity has no field for it.
     */
    private View view2131297192;
    private View view2131297204;
    private View view2131297195;
    private View view2131297199;
    private View view2131297127;
    private View view2131297336;
    private View view2131297190;

    @UiThread
    public RentRoomListActivity_ViewBinding(RentRoomListActivity target) {
        // Lookups start from the window's decor view, so the activity's content layout must be set
        // before this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentRoomListActivity_ViewBinding(final RentRoomListActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an error for a missing view says
        // what needed it.
        view = Utils.findRequiredView(source, R.id.m_rent_list_searchTV, "field 'mRentListSearchTV' and method 'onViewClicked'");
        target.mRentListSearchTV = Utils.castView(view, R.id.m_rent_list_searchTV, "field 'mRentListSearchTV'", TextView.class);
        view2131297192 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views get no click handling, so findRequiredViewAsType does the lookup and
        // cast in one step and no extra reference is stored.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRentListXpullDownView = Utils.findRequiredViewAsType(source, R.id.m_rent_room_list_XPullDownView, "field 'mRentListXpullDownView'", XPullDownView.class);
        view = Utils.findRequiredView(source, R.id.m_sortTV, "field 'mSortTV' and method 'onViewClicked'");
        target.mSortTV = Utils.castView(view, R.id.m_sortTV, "field 'mSortTV'", TextView.class);
        view2131297204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_roomTypeTV, "field 'mRoomTypeTV' and method 'onViewClicked'");
        target.mRoomTypeTV = Utils.castView(view, R.id.m_roomTypeTV, "field 'mRoomTypeTV'", TextView.class);
        view2131297195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_sectionTV, "field 'mSectionTV' and method 'onViewClicked'");
        target.mSectionTV = Utils.castView(view, R.id.m_sectionTV, "field 'mSectionTV'", TextView.class);
        view2131297199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_moreTV, "field 'mMoreTV' and method 'onViewClicked'");
        target.mMoreTV = Utils.castView(view, R.id.m_moreTV, "field 'mMoreTV'", TextView.class);
        view2131297127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The no-network layout is clickable too; all seven listeners call the same onViewClicked,
        // which must tell them apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.none_net_layout, "field 'mNoneNetView' and method 'onViewClicked'");
        target.mNoneNetView = Utils.castView(view, R.id.none_net_layout, "field 'mNoneNetView'", LinearLayout.class);
        view2131297336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // These image views are bound for field access only and get no listener.
        target.mSortImg = Utils.findRequiredViewAsType(source, R.id.m_sortImg, "field 'mSortImg'", ImageView.class);
        target.mRoomTypeImg = Utils.findRequiredViewAsType(source, R.id.m_roomTypeImg, "field 'mRoomTypeImg'", ImageView.class);
        target.mSectionImg = Utils.findRequiredViewAsType(source, R.id.m_sectionImg, "field 'mSectionImg'", ImageView.class);
        target.mMoreImg = Utils.findRequiredViewAsType(source, R.id.m_moreImg, "field 'mMoreImg'", ImageView.class);
        // The back image is only clicked, never stored on the activity, so its description
        // mentions just the method.
        view = Utils.findRequiredView(source, R.id.m_rent_list_backImg, "method 'onViewClicked'");
        view2131297190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and clearing the field first makes a repeated unbind throw
        // instead of running the cleanup again.
        RentRoomListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.mRentListSearchTV = null;
        target.mRecyclerView = null;
        target.mRentListXpullDownView = null;
        target.mSortTV = null;
        target.mRoomTypeTV = null;
        target.mSectionTV = null;
        target.mMoreTV = null;
        target.mNoneNetView = null;
        target.mSortImg = null;
        target.mRoomTypeImg = null;
        target.mSectionImg = null;
        target.mMoreImg = null;

        // Each listener captured target, so removing it stops the view from holding the activity;
        // the stored reference is then cleared.
        view2131297192.setOnClickListener(null);
        view2131297192 = null;
        view2131297204.setOnClickListener(null);
        view2131297204 = null;
        view2131297195.setOnClickListener(null);
        view2131297195 = null;
        view2131297199.setOnClickListener(null);
        view2131297199 = null;
        view2131297127.setOnClickListener(null);
        view2131297127 = null;
        view2131297336.setOnClickListener(null);
        view2131297336 = null;
        view2131297190.setOnClickListener(null);
        view2131297190 = null;
    }
}
