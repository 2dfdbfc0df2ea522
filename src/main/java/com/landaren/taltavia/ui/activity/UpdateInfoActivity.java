/*
 * Lets the user edit either the nickname or the signature, chosen by the "info_flag" extra (1 or
 * 2), and prefills the editor from "info_content". initViews shows the matching layout. initTopBar
 * adds a save item that rejects empty text with a toast and otherwise sends the value through
 * AccountApi. On a successful response the cached account is updated if logged in, and the
 * activity returns RESULT_OK with the new value and finishes. getInfoFlag is read in initViews and
 * also drives the title and the save click, so it must be set before either reads it.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.CustomerAccount;
import com.landaren.taltavia.im.event.MineFragmentEvent;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;

import de.greenrobot.event.EventBus;

/**
 * @desc 更新用户信息
 */

public class UpdateInfoActivity extends TopBarActivity {

    @BindView(R.id.m_update_nickname_layout)
    LinearLayout mUpdateNicknameLayout;
    @BindView(R.id.m_update_nickname_edit)
    EditText mUpdateNicknameEdit;
    @BindView(R.id.m_update_sign_edit)
    EditText mUpdateSignEdit;
    @BindView(R.id.m_update_sign_tv)
    TextView mUpdateSignTv;
    @BindView(R.id.m_update_sign_layout)
    LinearLayout mUpdateSignLayout;

    /**
     * 1 edits the nickname, 2 edits the signature; 0 when the extra is absent, in which case no
     * layout branch runs, no title is set and save does nothing.
     */
    private int getInfoFlag;

    /**
     * Character budget for the signature counter, which shows this value minus the current text
     * length.
     */
    private int total_size = 30 ;

    @Override
    protected int getContentView() {
        return R.layout.update_info_act;
    }

    @Override
    protected void initViews() {
        getInfoFlag = getIntent().getIntExtra("info_flag", 0);
        String getContent = getIntent().getStringExtra("info_content");
        switch (getInfoFlag) {
            case 1: // nick name
                mUpdateNicknameLayout.setVisibility(View.VISIBLE);
                mUpdateSignLayout.setVisibility(View.GONE);
                mUpdateSignEdit.setText(getContent);
                // Guarded because getContent is null when the extra is absent, and setSelection
                // needs its length to put the cursor at the end.
                if (!TextUtils.isEmpty(getContent)) {
                    mUpdateNicknameEdit.setText(getContent);
                    mUpdateNicknameEdit.setSelection(getContent.length());
                }
                break;
            case 2: // sign
                // Starts the counter at the full budget, so with no prefill it shows 30.
                mUpdateSignTv.setText(StringUtils.linkString(String.valueOf(total_size), getString(R.string.char_text)));
                mUpdateNicknameLayout.setVisibility(View.GONE);
                mUpdateSignLayout.setVisibility(View.VISIBLE);
                mUpdateSignEdit.setText(getContent);
                if (!TextUtils.isEmpty(getContent)) {
                    mUpdateSignEdit.setText(getContent);
                    mUpdateSignEdit.setSelection(getContent.length());
                    // Prefill changes the counter, e.g. a 5-character signature shows 30 - 5 = 25
                    // remaining.
                    mUpdateSignTv.setText(StringUtils.linkString(String.valueOf(total_size - getContent.length()), getString(R.string.char_text)));
                }
                // Registered after the prefill setText calls, so those calls do not fire it; the
                // counter for the prefill is set by hand above.
                mUpdateSignEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Recomputed after every edit, e.g. 12 characters typed gives 30 - 12 =
                        // 18.
                        mUpdateSignTv.setText(StringUtils.linkString(String.valueOf(total_size-editable.length()), getString(R.string.char_text)));
                    }
                });
                break;
            // TODO：其它信息可添加
        }
    }

    @Override
    protected void initTopBar() {
        // Only flags 1 and 2 set a title; any other value leaves the bar's default.
        if (getInfoFlag == 1) {
            setTitle(getString(R.string.update_nickname_text));
        } else if (getInfoFlag == 2) {
            setTitle(getString(R.string.update_sign_text));
        }
        // TextUtils.isEmpty only rejects null or zero-length text, so whitespace-only input is
        // still sent.
        addRightItemView(getString(R.string.base_save_text), new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                if (getInfoFlag == 1) {
                    String nickNameData = mUpdateNicknameEdit.getText().toString();
                    if (!TextUtils.isEmpty(nickNameData)) {
                        updateNickName(nickNameData);
                    } else {
                        ToastUtil.showShort(getString(R.string.nickname_not_empty_text));
                    }

                } else if (getInfoFlag == 2) {
                    String signData = mUpdateSignEdit.getText().toString();
                    if (!TextUtils.isEmpty(signData)) {
                        updateSign(signData);
                    } else {
                        ToastUtil.showShort(getString(R.string.sign_not_empty));
                    }
                }
            }
        });
    }

    /**
     * 修改昵称
     */
    private void updateNickName(final String nickName) {
        // The loading dialog opens in onBegin and is closed in onFinish, bracketing the request.
        AccountApi.updateUserNickName(nickName, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean result) {
                // Only a non-null result that passes checkSuccess updates anything; otherwise this
                // callback does nothing and the screen stays open.
                if (result != null && result.checkSuccess()) {
                    ToastUtil.showShort(result.getMsg());
                    // Reads the cached account, changes its user name and writes it back, only
                    // when an account is logged in.
                    if (SPCacheUtil.isAccountLogin()) {
                        CustomerAccount account = SPCacheUtil.getAccount();
                        account.setUser_name(nickName);
                        SPCacheUtil.setAccount(account);
                    }
                    // Broadcasts the new nickname over EventBus so subscribers can refresh; the
                    // signature path posts no event.
                    EventBus.getDefault().post(new MineFragmentEvent(nickName));
                    startInfoAct(nickName);
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 修改签名
     */
    private void updateSign(final String sign) {
        // Same flow as updateNickName, but stores the text as the account's introduce and posts no
        // event.
        AccountApi.updateUserSign(sign, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean result) {
                if (result != null && result.checkSuccess()) {
                    if (SPCacheUtil.isAccountLogin()) {
                        CustomerAccount account = SPCacheUtil.getAccount();
                        account.setIntroduce(sign);
                        SPCacheUtil.setAccount(account);
                    }
                    ToastUtil.showShort(result.getMsg());
                    startInfoAct(sign);
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 告诉调接口的返回信息
     *
     * @param data
     */
    private void startInfoAct(String data) {
        // The caller's onActivityResult receives the new text as a String under the key
        // "info_flag".
        Intent intent = new Intent();
        intent.putExtra("info_flag", data);
        setResult(RESULT_OK, intent);
        finish();
    }
}
