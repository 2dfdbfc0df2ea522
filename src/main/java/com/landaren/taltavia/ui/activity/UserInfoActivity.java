/*
 * Shows another user's profile: avatar, name and introduction fetched for the "user_id" extra,
 * above two tabs holding the ask and answer fragments. Tab labels are replaced with counts when
 * UserAskEvent or UserAnswerEvent arrives over EventBus. Registration happens in initViews and is
 * undone in onDestroy. The ask button opens AskActivity for this user if logged in. Otherwise it
 * opens LoginActivity with request code 2, and a RESULT_OK for that code continues on to
 * AskActivity.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.CommunityAPI;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.ConsultantInfoBean;
import com.landaren.taltavia.im.event.UserAnswerEvent;
import com.landaren.taltavia.im.event.UserAskEvent;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.net.okhttp.HttpParam;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.fragment.UserAnswerFragment;
import com.landaren.taltavia.ui.fragment.UserAskFragment;
import com.landaren.taltavia.util.SPCacheUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends TopBarActivity {

    @BindView(R.id.user_head)
    ImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_description)
    TextView userDescription;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Index 0 is the ask title and index 1 the answer title, matching the order of fragments.
     */
    private String[] mTitles;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Used both to fetch the profile and as the consultant_id passed to AskActivity.
     */
    private String uid;

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.community_user_info_title));
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_userinfo_act;
    }

    @Override
    protected void initViews() {
        // Needed for the onMessageEvent subscribers to receive events; paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(mContext);
        mTitles = new String[]{getString(R.string.community_user_info_ask_title), getString(R.string.community_user_info_answer_title)};
        uid = getIntent().getStringExtra("user_id");
        // With no id no request is made and the header keeps its layout defaults.
        if (!TextUtils.isEmpty(uid)) {
            getUserInfo(uid);
        }
        // Order matters: tab 0 is asks and tab 1 is answers, which mTitles and the getTabAt calls
        // in the event handlers rely on.
        fragments.add(new UserAskFragment());
        fragments.add(new UserAnswerFragment());
        //设置viewpager一个性的缓存界面个数
        viewpager.setOffscreenPageLimit(1);
        viewpager.setCurrentItem(1);
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        // Builds one tab per adapter page with its page title, so getTabAt(0) and getTabAt(1)
        // exist afterwards.
        tablayout.setupWithViewPager(viewpager);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(UserAskEvent msg) {
        // An empty count leaves the tab label unchanged; otherwise the count is formatted into the
        // ask title string.
        if (!TextUtils.isEmpty(msg.getAskCount())) {
            tablayout.getTabAt(0).setText(String.format(getString(R.string.community_user_info_ask_title), msg.getAskCount()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(UserAnswerEvent msg) {
        if (!TextUtils.isEmpty(msg.getAnswerCount())) {
            tablayout.getTabAt(1).setText(String.format(getString(R.string.community_user_info_answer_title), msg.getAnswerCount()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    /**
     * 获取用户资料
     *
     * @param uid
     */
    private void getUserInfo(String uid) {
        // Profile request path, with the user id sent as "uid".
        HttpParam param = new HttpParam("/faq/advisor-detail");
        param.putParam("uid", uid);
        CommunityAPI.getConsultantInfo(param, new SimpleOnHttpTaskListener<ConsultantInfoBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(ConsultantInfoBean result) {
                // The header is filled only for a non-null result that passes checkSuccess;
                // onFaild is empty, so failures leave it unchanged.
                if (result != null && result.checkSuccess()) {
                    ImageLoader.loadImage(userHead, result.getData().getAvatar());
                    userName.setText(result.getData().getUser_name());
                    userDescription.setText(result.getData().getIntroduce());
                }
            }

            @Override
            public void onFaild(int resposeCode) {

            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Login redirect uses request code 2, the same code onActivityResult checks; the two must
     * change together.
     */
    @OnClick(R.id.goto_ask_btn)
    public void onViewClicked() {
        //判断是否登录
        if (SPCacheUtil.isAccountLogin()) {
            //去提问
            startToAskAct(uid);
        } else {
            //跳到登录页面
            startActivityForResult(new Intent(mContext, LoginActivity.class).putExtra("login_from", UserInfoActivity.class.getSimpleName()), 2);
        }
    }

    /**
     * 去咨询页面提问
     *
     * @param conId
     */
    private void startToAskAct(String conId) {
        Intent intent = new Intent(mContext, AskActivity.class);
        intent.putExtra("consultant_id", conId);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 2 continues to AskActivity with the same uid; a cancelled
        // login stays on this screen.
        if (resultCode == RESULT_OK && requestCode == 2) {
            startToAskAct(uid);
        }
    }
}
