/*
 * Hosts a two-tab community page (hot answers and latest asks) in a ViewPager linked to a tab bar,
 * plus an ask button that needs login. A tag list is fetched once at start and shown in a classify
 * popup when an EventBus string event "askAndAnswer" arrives. While that popup is open, the back
 * key closes it. A tab index stored in shared preferences under "community_child_page_id" selects
 * the tab on resume and is then removed, so it applies once.
 */
package com.landaren.taltavia.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.api.CommunityAPI;
import com.landaren.taltavia.base.fragment.WindowFragment;
import com.landaren.taltavia.bean.ClassifyFieldBean;
import com.landaren.taltavia.confing.Const;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.activity.AskActivity;
import com.landaren.taltavia.ui.activity.LoginActivity;
import com.landaren.taltavia.util.CommunityFilterUtils;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.SPCacheUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class AskAndAnswerFragment extends WindowFragment implements MainActivity.FragmentBackListener {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btn_ask)
    ImageView btnAsk;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.classify_line)
    View classifyLine;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    private String[] mTitles;
    /**
     * Starts on index 1, the latest-asks page, because fragments are added hot first, then latest.
     */
    private int mCurrentItem = 1;
    private List<Fragment> fragments = new ArrayList<>();
    private CommunityFilterUtils mFilter;
    private List<ClassifyFieldBean.DataBean> mList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.norderen_ask_fragment;
    }

    @Override
    protected void loanData() {

    }

    @Override
    protected void initViews(View view) {
        // Registration here is paired with unregistering in onDestroyView, so events reach the
        // fragment only while its views exist.
        EventBus.getDefault().register(this);
        mTitles = new String[]{getString(R.string.community_hot_search_title), getString(R.string.community_latest_ask_title)};
        fragments.add(new HotAnswerFragment());
        fragments.add(new LatestAskFragment());
        // With two pages, a limit of 1 keeps both child fragments alive while switching.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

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
        });
        viewpager.setCurrentItem(mCurrentItem);
        tablayout.setupWithViewPager(viewpager);
        mFilter = new CommunityFilterUtils(mActivity, classifyLine);
        getTagDate();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering with MainActivity lets it offer the back key to onBackForward first.
        // onDetach clears the listener so a detached fragment is not asked.
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).setBackListener(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).setBackListener(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_ask)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ask:
                if (SPCacheUtil.isAccountLogin()) {
                    startActivity(new Intent(mActivity, AskActivity.class));
                } else {
                    // Request code 0 is not checked in onActivityResult; any OK result opens the
                    // ask screen.
                    startLoginAct(AskAndAnswerFragment.class.getSimpleName(), 0);
                }
                break;
        }
    }

    private void startLoginAct(String intentVal, int requestCode) {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.putExtra("login_from", intentVal);
        startActivityForResult(intent, requestCode);
    }

    private void getTagDate() {
        // Only onSuccess does work; failures leave mList as the empty list it started as.
        CommunityAPI.getTag("4", new SimpleOnHttpTaskListener<ClassifyFieldBean>() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(ClassifyFieldBean bean) {
                // On a non-empty success, mList becomes the response's own list, with a name-only
                // "no tag" entry inserted at index 0 so the popup offers that choice first.
                if (bean != null && bean.checkSuccess() && !ListUtils.isEmpety(bean.getData())) {
                    ClassifyFieldBean.DataBean tagBean = new ClassifyFieldBean.DataBean();
                    mList = bean.getData();
                    tagBean.setName(mActivity.getString(R.string.community_ask_no_tag));
                    mList.add(0, tagBean);
                }
            }

            @Override
            public void onFaild(int resposeCode) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // -1 is the default meaning no pending selection; any stored index of 0 or more switches
        // the tab.
        if (Const.SP.getInt("community_child_page_id", -1) >= 0) {
            setmCurrentItem(Const.SP.getInt("community_child_page_id", -1));
        }
    }

    public void setmCurrentItem(int mCurrentItem) {
        this.mCurrentItem = mCurrentItem;
        viewpager.setCurrentItem(mCurrentItem);
        // The key is removed after use, so a later resume keeps whatever tab the user chose.
        if (Const.SP.getInt("community_child_page_id", -1) >= 0) {
            Const.SP.edit().remove("community_child_page_id").apply();
        }
    }

    @Override
    public boolean onBackForward() {
        // Returning true tells the activity the back key was consumed by closing the popup; false
        // lets the normal back handling run.
        if (mFilter.isShow()) {
            mFilter.hidePopupWindow();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == mActivity.RESULT_OK) {
            // Any OK result is treated as a finished login from the ask button, so it continues
            // straight to the ask screen.
            startActivity(new Intent(mActivity, AskActivity.class));
        }
    }

    /**
     * Delivered on the main thread because it shows a popup. Other strings are ignored, and if
     * tags have not loaded the popup gets an empty list.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(String msg){
        if (!TextUtils.isEmpty(msg)) {
            if ("askAndAnswer".equals(msg)) {
                mFilter.popupClassify(mList);
            }

        }
    }
}
