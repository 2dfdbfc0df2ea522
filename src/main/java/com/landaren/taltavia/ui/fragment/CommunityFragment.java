/*
 * Hosts two tabs in a child fragment container, with a segment control to switch between them. A
 * StrategyFragment is shown when currentContent is 4, and an AskAndAnswerFragment when it is 5.
 * changeFragment hides both tabs, then shows or lazily adds the selected one. A one-time tab
 * request stored under "community_page_id" in Const.SP is applied on resume or when the fragment
 * is unhidden, then cleared. The search button opens CommunitySearchActivity for the current tab.
 * The classify button, visible only on tab 5, posts "askAndAnswer" on the default EventBus.
 */
package com.landaren.taltavia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.base.fragment.WindowFragment;
import com.landaren.taltavia.confing.Const;
import com.landaren.taltavia.ui.activity.CommunitySearchActivity;
import com.landaren.taltavia.widget.SegmentView;

import de.greenrobot.event.EventBus;

public class CommunityFragment extends WindowFragment {


    @BindView(R.id.segmentView)
    SegmentView segmentView;
    @BindView(R.id.classify)
    ImageView classify;
    private FragmentManager fragmentManager;

    private StrategyFragment strategyFragment;
    private AskAndAnswerFragment askAndAnswerFragment;


    /**
     * Selected tab code: 4 is the strategy tab and 5 is the Q&A tab. It starts on 4.
     */
    private int currentContent = 4;


    @Override
    protected int getContentView() {
        return R.layout.norderen_community_fragment;
    }

    @Override
    protected void loanData() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // state is intentionally not saved
    }


    @Override
    protected void initViews(View view) {

        // Tabs are added through this fragment's child manager, not the activity's fragment
        // manager.
        fragmentManager = getChildFragmentManager();
        // The tabs are looked up by the tags changeFragment adds them with. This lets tabs already
        // held by the child manager be shown again instead of added a second time.
        if (strategyFragment == null) {
            strategyFragment = (StrategyFragment) fragmentManager.findFragmentByTag("strategy");
        }
        if (askAndAnswerFragment == null) {
            askAndAnswerFragment = (AskAndAnswerFragment) fragmentManager.findFragmentByTag("askAndAnswer");
        }
        changeFragment();

        segmentView.setOnSegmentViewClickListener(new SegmentView.onSegmentViewClickListener() {
            @Override
            public void onSegmentViewClick(View v, int position) {
                // Segment 0 maps to code 4 and segment 1 to code 5. Other positions are ignored.
                switch (position) {
                    case 0:
                        currentContent = 4;
                        changeFragment();
                        classify.setVisibility(View.GONE);
                        break;
                    case 1:
                        currentContent = 5;
                        classify.setVisibility(View.VISIBLE);
                        changeFragment();
                        break;
                }

            }
        });

    }

    /**
     * Both tabs are hidden first, then the selected one is shown, or created and added on first
     * use. If currentContent is neither 4 nor 5, both tabs end up hidden.
     */
    public void changeFragment() {
        FragmentTransaction trans = fragmentManager.beginTransaction();
        hideAllFragments(trans);
        if (currentContent == 4) {
            if (strategyFragment == null) {
                strategyFragment = new StrategyFragment();
                trans.add(R.id.content_view, strategyFragment, "strategy");
            } else {
                trans.show(strategyFragment);
            }
        } else if (currentContent == 5) {
            if (askAndAnswerFragment == null) {
                askAndAnswerFragment = new AskAndAnswerFragment();
                trans.add(R.id.content_view, askAndAnswerFragment, "askAndAnswer");
            } else {
                trans.show(askAndAnswerFragment);
            }
        }
        // commitAllowingStateLoss does not throw if the state has already been saved, as can
        // happen when this is reached from onResume or onHiddenChanged.
        trans.commitAllowingStateLoss();
    }

    private void hideAllFragments(FragmentTransaction trans) {
        if (strategyFragment != null) {
            trans.hide(strategyFragment);
        }
        if (askAndAnswerFragment != null) {
            trans.hide(askAndAnswerFragment);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // -1 means no tab was requested.
        if (Const.SP.getInt("community_page_id", -1) >= 0) {

            showPageIndex(Const.SP.getInt("community_page_id", -1));
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the host switches fragments by hide and show, onResume is not called, so a pending
        // request is also checked here.
        if (!hidden) {
            if (Const.SP.getInt("community_page_id", -1) >= 0) {

                showPageIndex(Const.SP.getInt("community_page_id", -1));
            }
        }
    }


    /**
     * For example, a stored 5 selects segment 2, shows classify and the Q&A tab. The key is then
     * removed, so the next resume reads -1 and changes nothing.
     */
    private void showPageIndex(int index) {

        currentContent = index;
        // 4 and 5 switch the segment, the classify button and the shown tab as the segment clicks
        // do. Other values change currentContent alone.
        if (index == 5) {
            segmentView.setTextView2Selected();
            classify.setVisibility(View.VISIBLE);
            changeFragment();
        } else if (index == 4) {
            segmentView.TextView1Selected();
            classify.setVisibility(View.GONE);
            changeFragment();
        }
        Const.SP.edit().remove("community_page_id").apply();
    }

    @OnClick({R.id.community_search_img, R.id.classify})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.community_search_img:
                // A currentContent other than 4 or 5 launches no search.
                switch (currentContent) {

                    case 4:
                        startActivity(new Intent(mActivity, CommunitySearchActivity.class).putExtra("search_type", "strategy"));
                        break;
                    case 5:
                        startActivity(new Intent(mActivity, CommunitySearchActivity.class).putExtra("search_type", "faq"));
                        break;
                }
                break;
            case R.id.classify:
                // Posts the plain string "askAndAnswer" as the event; subscribers elsewhere
                // receive it as a String.
                EventBus.getDefault().post("askAndAnswer");
                break;

        }
    }


}
