package com.landaren.taltavia.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.base.fragment.TopBarFragment;
import com.landaren.taltavia.bean.MessageCenterBean;
import com.landaren.taltavia.confing.IntentName;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.activity.LoginActivity;
import com.landaren.taltavia.ui.activity.SystemAndQAMsgActivity;
import com.landaren.taltavia.unicorn.UnicornManager;
import com.landaren.taltavia.util.DateUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;

/**
 * 消息中心（主页消息菜单）：系统消息、客服、问答消息、聊天四行。The summary comes from
 * /user/message-center; sys and faq are the unread counts.
 */
public class MessageFragment extends TopBarFragment {

    @BindView(R.id.pullrefresh)
    XPullDownView mPullrefresh;
    @BindView(R.id.sys_hintImg)
    ImageView mSysHintImg;
    @BindView(R.id.sys_msg_time)
    TextView mSyssMsgTime;
    @BindView(R.id.sys_msg_content)
    TextView mSysMsgContent;
    @BindView(R.id.kefu_hintImg)
    ImageView mKefuHintImg;
    @BindView(R.id.kefu_msg_time)
    TextView mKefuMsgTime;
    @BindView(R.id.qa_hintImg)
    ImageView mQaHintImg;
    @BindView(R.id.qa_msg_time)
    TextView mQaMsgTime;
    @BindView(R.id.qa_msg_content)
    TextView mQaMsgContent;
    @BindView(R.id.im_hintImg)
    ImageView mImHintImg;
    @BindView(R.id.im_msg_time)
    TextView mImMsgTime;
    @BindView(R.id.im_msg_content)
    TextView mImMsgContent;

    @Override
    protected int getContentView() {
        return R.layout.norderen_message_fragment;
    }

    @Override
    protected void initViews(View view) {
        mKefuHintImg.setVisibility(View.GONE);
        mImHintImg.setVisibility(View.GONE);
        mPullrefresh.setHeader(new NorderenHeader());
        mPullrefresh.setOnRefereshListener(new XPullDownView.OnRefereshListener() {
            @Override
            public void onRefresh() {
                requestData(true);
            }
        });
    }

    @Override
    protected void initTitleBar() {
        setTitle(getString(R.string.message_title));
        showLeftItemView(false);
    }

    @Override
    protected void loanData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            requestData(false);
        }
    }

    /**
     * Read counts change on the message screens, so the summary is fetched again when the tab is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            requestData(false);
        }
    }

    /**
     * 获取消息中心数据；未登录时只显示空状态
     */
    private void requestData(final boolean isRefresh) {
        if (!SPCacheUtil.isAccountLogin()) {
            showData(null);
            mPullrefresh.onFinishFreshAndLoad();
            return;
        }
        AccountApi.getMsgCenter(new SimpleOnHttpTaskListener<MessageCenterBean>() {
            @Override
            public void onBegin() {
                if (!isRefresh) {
                    showGifLoadingDialog();
                }
            }

            @Override
            public void onSuccess(MessageCenterBean bean) {
                if (mSysHintImg != null) {
                    showData(bean.getData());
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
                if (mPullrefresh != null) {
                    mPullrefresh.onFinishFreshAndLoad();
                }
            }
        });
    }

    private void showData(MessageCenterBean.DataBean data) {
        int sysCount = data == null ? 0 : count(data.getSys());
        int faqCount = data == null ? 0 : count(data.getFaq());
        mSysHintImg.setVisibility(sysCount > 0 ? View.VISIBLE : View.GONE);
        mQaHintImg.setVisibility(faqCount > 0 ? View.VISIBLE : View.GONE);
        if (data != null && !TextUtils.isEmpty(data.getSys_content())) {
            mSysMsgContent.setText(data.getSys_content());
        } else {
            mSysMsgContent.setText(R.string.msg_center_none_sysmsg);
        }
        mSyssMsgTime.setText(data == null || TextUtils.isEmpty(data.getSys_time()) ? "" : DateUtil.getYMD(data.getSys_time()));
        mQaMsgTime.setText(data == null || TextUtils.isEmpty(data.getFaq_time()) ? "" : DateUtil.getYMD(data.getFaq_time()));
        if (faqCount > 0) {
            mQaMsgContent.setText("您有" + faqCount + "条新的问答消息");
        } else {
            mQaMsgContent.setText(R.string.no_ask_answer_msg);
        }
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).showMenuDot(IntentName.BOTTOM_MENU_MSG_PAGE, sysCount + faqCount > 0);
        }
    }

    private static int count(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sys_msg_rl:
                startMsgAct(0);
                break;
            case R.id.qa_msg_rl:
                startMsgAct(1);
                break;
            case R.id.kefu_msg_rl:
                UnicornManager.consultService(mActivity, null, getString(R.string.customService_title), null);
                break;
            case R.id.im_msg_rl:
                // The chat list is the IM service's own screen, which is not rebuilt here.
                break;
        }
    }

    /**
     * position 0 系统消息，1 问答消息；须登录
     */
    private void startMsgAct(int position) {
        if (SPCacheUtil.isAccountLogin()) {
            startActivity(new Intent(mActivity, SystemAndQAMsgActivity.class).putExtra("position", position));
        } else {
            startActivity(new Intent(mActivity, LoginActivity.class));
        }
    }
}
