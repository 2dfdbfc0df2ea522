/*
 * Shows one page of the home screen's ScrollViewPager as a list of YoulikeSellBean items, each
 * opening BuyHouseDetailActivity when tapped. The owner creates it with its page index and pager.
 * initViews then passes the page's root view and index to the pager. loanData configures the
 * RecyclerView, and setAdapterData, called by the owner after the views are bound, fills it.
 */
package com.landaren.taltavia.ui.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.HomeBuyItemAdapter;
import com.landaren.taltavia.base.fragment.WindowFragment;
import com.landaren.taltavia.bean.HomePageBean;
import com.landaren.taltavia.ui.activity.BuyHouseDetailActivity;
import com.landaren.taltavia.widget.ScrollViewPager;

import java.util.List;

/**
 * The constructor with arguments is allowed by this annotation. An instance rebuilt through the
 * no-argument constructor has position 0 and a null pager, so it registers nothing with a pager.
 */
@SuppressLint("ValidFragment")
public class HomeBuyFragment extends WindowFragment{

    @BindView(R.id.m_home_recyclerView)
    RecyclerView  mHomeRecyclerView;
    private HomeBuyItemAdapter mAdapter;
    private int position;

    private ScrollViewPager mScrollViewPager;



    public HomeBuyFragment(){

    }

    public HomeBuyFragment(int position,ScrollViewPager mScrollViewPager){
        this.position=position;
        this.mScrollViewPager=mScrollViewPager;
    }


    @Override
    protected int getContentView() {
        return R.layout.home_viewpager_fragment_layout;
    }

    /**
     * Nested scrolling is turned off so that the list does not scroll on its own inside the
     * scrolling parent.
     */
    @Override
    protected void loanData() {
        if(mHomeRecyclerView!=null) {
            mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            mHomeRecyclerView.setHasFixedSize(true);
            mHomeRecyclerView.setNestedScrollingEnabled(false);
        }

    }

    /**
     * Each call builds a new adapter over mList. bindToRecyclerView runs before setEmptyView
     * because the empty layout is inflated against the bound RecyclerView, so mHomeRecyclerView
     * must already be bound.
     */
    public void setAdapterData(List<HomePageBean.DataBean.YoulikeSellBean> mList){
        mAdapter=new HomeBuyItemAdapter(mList);
        mAdapter.bindToRecyclerView(mHomeRecyclerView);
        mAdapter.setEmptyView(R.layout.norderen_empty_layout);
        if(mHomeRecyclerView!=null) {
            mHomeRecyclerView.setAdapter(mAdapter);
        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives the tapped item's id and this class's simple name.
                BuyHouseDetailActivity.startBuyHouseDetailActivity(mActivity,mAdapter.getData().get(position).getId(), HomeBuyFragment.class.getSimpleName(),false);
            }
        });

    }

    @Override
    protected void initViews(View view) {
        if(mScrollViewPager!=null){
            mScrollViewPager.setObjectForPosition(view,position);
        }

    }
}
