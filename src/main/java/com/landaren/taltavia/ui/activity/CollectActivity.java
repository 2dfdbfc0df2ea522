/*
 * Shows the user's collections in two tabs, houses and communities. Each tab is a fragment served
 * by a FragmentStatePagerAdapter and linked to the TabLayout. A no-network banner is shown or
 * hidden from NetWorkUtil.hasMobileNet(). Its retry button checks again and, when a network is
 * reported, hides the banner and asks only the house fragment to reload.
 */
package com.landaren.taltavia.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.ui.fragment.CollectCommunityFragment;
import com.landaren.taltavia.ui.fragment.CollectHouseFragment;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */

public class CollectActivity extends TopBarActivity {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.none_net_layout)
    LinearLayout mNoneNetView;

    /**
     * Page order here must match mTitles: index 0 is houses and index 1 is communities.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] mTitles;
    private CollectHouseFragment mHouseFragment;

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.my_collect_str));
    }

    @Override
    protected int getContentView() {
        return R.layout.tablayout_viewpager_layout;
    }

    @Override
    protected void initViews() {
        mTitles = new String[]{getString(R.string.house_resource_text), getString(R.string.norderen_main_community)};
        mHouseFragment = new CollectHouseFragment();
        fragments.add(mHouseFragment);
        fragments.add(new CollectCommunityFragment());

        viewpager.setScroll(true);
        // With two pages, a limit of 1 keeps the fragment of the other tab alive while one is
        // shown.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setCurrentItem(1);
        viewpager.setAdapter(mApdater);
        tablayout.setupWithViewPager(viewpager);
        setOffNetView();
    }

    @OnClick(R.id.none_net_btn)
    public void onclick() {
        // Retry does nothing while no network is reported, so the banner stays visible.
        if (NetWorkUtil.hasMobileNet()) {
            setOffNetView();
            if (mHouseFragment!=null){
                mHouseFragment.requeseData(false, false);
            }
        }
    }

    private void setOffNetView(){
        if (NetWorkUtil.hasMobileNet()) {
            mNoneNetView.setVisibility(View.GONE);
        }else {
            mNoneNetView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pages and titles are looked up by the same position in fragments and mTitles; both are
     * filled in initViews before this adapter is attached.
     */
    private FragmentStatePagerAdapter mApdater = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    };
}
