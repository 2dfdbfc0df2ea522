/*
 * Collects feedback text and an optional contact and posts them when the top-bar send item is
 * tapped. The send handler validates before posting: it acts only when NetWorkUtil reports a
 * mobile network, then requires trimmed text of at least five characters. commit shows a loading
 * dialog for the request, shows the server's message and closes the screen only when the server
 * reports success.
 */
package com.landaren.taltavia.ui.activity;

import android.widget.EditText;

import butterknife.BindView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;

/**
 * 意见反馈
 */
public class AdviceFeedbackActivity extends TopBarActivity {

    @BindView(R.id.adviceback_content_et)
    EditText mContentEt;
    @BindView(R.id.adviceback_address_et)
    EditText mAddressEt;

    @Override
    protected int getContentView() {
        return R.layout.norderen_advice_back_activity;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.AdviceFeedback));
        showLeftItemView(true);
        addRightItemView(getString(R.string.send), new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                String content = mContentEt.getText().toString().trim();
                // With no mobile network the tap does nothing: no validation, no message and no
                // request.
                if (NetWorkUtil.hasMobileNet()) {
                    //校验反馈内容
                    if (StringUtils.isNull(content)) {
                        ToastUtil.showShort(getString(R.string.check_content_null));
                    } else {
                        // Length is counted after trimming, so "abcd" shows the too-short message
                        // and "abcde" is posted.
                        if (content.length() < 5) {
                            ToastUtil.showShort(getString(R.string.content_less_five));
                        } else {
                            //提交
                            commit(content, mAddressEt.getText().toString().trim());
                        }
                    }
                }
            }
        });
    }

    private void commit(String content, String contact) {
        AccountApi.feedBack(content, contact, new SimpleOnHttpTaskListener<BaseBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // The server's message is shown on both outcomes, but the screen stays open unless
                // checkSuccess passes.
                if (bean != null) {
                    //成功后返回
                    if (bean.checkSuccess()) {
                        finish();
                    }
                    ToastUtil.showShort(bean.getMsg());
                }
            }

            // A failed request gives no message; the loading dialog is still closed in onFinish.
            @Override
            public void onFaild(int resposeCode) {

            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }
}
