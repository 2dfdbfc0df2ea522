/*
 * Shows the user's questions and answers as two tabs over one frame and swaps two fragment
 * instances in that frame without any ViewPager. A FragmentStatePagerAdapter only creates
 * fragments and attaches them to the frame; updateFragmentContent asks it for the fragment at a
 * tab position and hides the other one. The question fragment reports both totals through a
 * listener, and that listener rewrites both tab titles. A no-network bar is shown while
 * NetWorkUtil reports no mobile network, and tapping it checks again and reloads the question
 * fragment.
 */
package com.landaren.taltavia.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.ui.fragment.MyAskAndAnswerFragment;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.StringUtils;

/**
 * Instructions ： 我的问答页面
 */
public class MyAskAndAnswerActivity extends TopBarActivity {

    /**
     * The layout must declare at least two tabs, because tabs 0 and 1 are used directly with no
     * null check.
     */
    @BindView(R.id.my_qa_tablayout)
    TabLayout        mTablayout;
    @BindView(R.id.my_qa_frame)
    FrameLayout      mContent;
    @BindView(R.id.none_net_layout)
    LinearLayout     mNoneNetView;

    /**
     * Both fragments are created lazily by the adapter; mAnswerFragment stays null until tab 1 is
     * first selected.
     */
    MyAskAndAnswerFragment mAskFragment;
    MyAskAndAnswerFragment mAnswerFragment;

    @Override
    protected int getContentView() {
        return R.layout.norderen_my_ask_and_answer_activity;
    }

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.mine_ask_text));
        showLeftItemView(true);
    }

    @Override
    protected void initViews() {
        // Gives tab 0 a plain title until the question fragment reports its totals.
        mTablayout.getTabAt(0).setText(R.string.questiono_text);
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateFragmentContent(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Shows tab 0 explicitly, because adding the listener does not fire for the tab that is
        // already selected.
        updateFragmentContent(0);
        setOffNetView();
    }

    /**
     * The adapter is never attached to a pager; getItem is reached only through instantiateItem,
     * and any position other than 0 or 1 yields null.
     */
    FragmentStatePagerAdapter fragments = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    if (mAskFragment == null) {
                        mAskFragment = MyAskAndAnswerFragment.newInstance(position);
                        // Only the question fragment gets this listener, so both titles change
                        // only when it reports; totals "3" and "5" give the question title
                        // followed by "(3)" and the answer title followed by "(5)".
                        mAskFragment.setmTitleNumListener(new MyAskAndAnswerFragment.TitleNumListener() {
                            @Override
                            public void onGetTitleNum(String questionTotal, String answerTotal) {
                                mTablayout.getTabAt(0).setText(StringUtils.linkString(getString(R.string.questiono_text), "(", questionTotal, ")"));
                                mTablayout.getTabAt(1).setText(StringUtils.linkString(getString(R.string.base_ask_text), "(", answerTotal, ")"));
                            }
                        });
                    }
                    fragment = mAskFragment;
                    break;

                case 1:
                    if (mAnswerFragment == null) {
                        mAnswerFragment = MyAskAndAnswerFragment.newInstance(position);
                    }
                    fragment = mAnswerFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    };

    public void updateFragmentContent(int position) {
        // instantiateItem returns the fragment the adapter already holds for this position or
        // builds one through getItem, and finishUpdate commits the pending add to the frame.
        Fragment fragment = (Fragment) fragments.instantiateItem(mContent, position);
        fragments.setPrimaryItem(mContent, 0, fragment);
        fragments.finishUpdate(mContent);
        // On the first call for tab 0, mAnswerFragment is still null, so nothing is hidden.
        Fragment other = position == 0 ? mAnswerFragment : mAskFragment;
        // The isAdded check skips a fragment never attached; commitAllowingStateLoss avoids an
        // exception after state is saved, at the cost that this change may be lost on restore.
        if (other != null && other != fragment && other.isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(other).show(fragment).commitAllowingStateLoss();
        }
    }

    @OnClick(R.id.none_net_layout)
    public void onclick() {
        // Nothing happens while there is still no network, so the bar stays visible.
        if (NetWorkUtil.hasMobileNet()) {
            setOffNetView();
            if (mAskFragment != null) {
                mAskFragment.requestData(false);
            }
        }
    }

    private void setOffNetView() {
        // The bar's visibility depends only on NetWorkUtil.hasMobileNet.
        boolean netState = NetWorkUtil.hasMobileNet();
        if (netState) {
            mNoneNetView.setVisibility(View.GONE);
        } else {
            mNoneNetView.setVisibility(View.VISIBLE);
        }
    }

}
