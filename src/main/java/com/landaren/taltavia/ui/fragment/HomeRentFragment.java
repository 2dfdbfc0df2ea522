/*
 * Shows one page of rent listings inside a ScrollViewPager. loanData prepares the list view, the
 * caller later hands in the items through setAdapterData, and tapping an item opens its room
 * details. initViews registers the page's view with the pager under the position given at
 * construction.
 */
package com.landaren.taltavia.ui.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.HomeRentItemAdapter;
import com.landaren.taltavia.base.fragment.WindowFragment;
import com.landaren.taltavia.bean.HomePageBean;
import com.landaren.taltavia.ui.activity.RoomInfoActivity;
import com.landaren.taltavia.widget.ScrollViewPager;

import java.util.List;

/**
 * The lint check is silenced because of the constructor with arguments. A fragment rebuilt through
 * the empty constructor has position 0 and a null pager, and initViews tolerates that.
 */
@SuppressLint("ValidFragment")
public class HomeRentFragment extends WindowFragment {
    private HomeRentItemAdapter mAdapter;
    @BindView(R.id.m_home_recyclerView)
    RecyclerView mHomeRecyclerView;
    private int position;
    private ScrollViewPager mScrollViewPager;

    public HomeRentFragment() {

    }

    public HomeRentFragment(int position, ScrollViewPager mScrollViewPager) {
        this.position = position;
        this.mScrollViewPager = mScrollViewPager;
    }

    @Override
    protected int getContentView() {
        return R.layout.home_viewpager_fragment_layout;
    }

    @Override
    protected void loanData() {
        // Setup is skipped if the RecyclerView field has not been bound. Nested scrolling is
        // turned off so the list does not start nested scrolls of its own.
        if (mHomeRecyclerView != null) {
            mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            mHomeRecyclerView.setHasFixedSize(true);
            mHomeRecyclerView.setNestedScrollingEnabled(false);
        }


    }

    /**
     * Each call builds a new adapter over the given list and replaces any earlier one.
     * bindToRecyclerView runs before the null check, so this expects the RecyclerView to be bound
     * already.
     */
    public void setAdapterData(List<HomePageBean.DataBean.YoulikeRentBean> mList) {
        mAdapter = new HomeRentItemAdapter(mList);
        mAdapter.bindToRecyclerView(mHomeRecyclerView);
        mAdapter.setEmptyView(R.layout.norderen_empty_layout);
        if (mHomeRecyclerView != null)
            mHomeRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the adapter's current data, and the item's id is
                // passed on with false as the third argument.
                RoomInfoActivity.startRoomInfoActivity(mActivity, mAdapter.getData().get(position).getId(),
                        false);
            }
        });
    }

    @Override
    protected void initViews(View view) {
        if (mScrollViewPager != null)
            mScrollViewPager.setObjectForPosition(view, position);

    }

}
