/*
 * Collects a user's given name, surname and email and creates an account by posting them, together
 * with values carried in the launching Intent, to "/user/add". initViews copies the Intent extras
 * into fields and picks the title from the screen that launched it. The register button handler
 * checks the input and builds the HttpParam, then register sends it. On a successful response the
 * account is cached, an IM login event is sent, a push alias is set and the user is sent on to
 * another screen. No request is sent unless the agreement checkbox flag isEnsure is true.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.api.AccountApi;
import com.landaren.taltavia.base.activity.WindowActivity;
import com.landaren.taltavia.bean.AccountBean;
import com.landaren.taltavia.im.IMManager;
import com.landaren.taltavia.net.okhttp.HttpParam;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.push.JPushTagAliasOperatorHelper;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.StatusBarUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.util.ToastUtil;

/**
 * @描述: 创建账户
 */
public class CreateAccountActivity extends WindowActivity {
    @BindView(R.id.create_account_name_et)
    EditText mName;

    @BindView(R.id.create_account_surname_et)
    EditText mSurname;

    @BindView(R.id.create_account_email_et)
    EditText mEmail;

    @BindView(R.id.creat_account_btn)
    Button mCreatAccountBtn;

    @BindView(R.id.creat_account_cb)
    ImageView mCheckBox;

    @BindView(R.id.creat_account_agreement_part1_txt)
    TextView mAgreementPartOne;

    @BindView(R.id.creat_account_agreement_part2_txt)
    TextView mAgreementPartTwo;

    @BindView(R.id.create_account_title)
    TextView mTitleTxt;

    @BindView(R.id.create_account_back_img)
    ImageView mBackBtn;

    /**
     * Country id, source screen name, code and mobile are copied from the launching Intent in
     * initViews and later sent as request parameters.
     */
    private String mCountryId;

    private String mFrom;

    private String mCode;

    private String mMobile;

    /**
     * Only filled when launched from RegisterActivity; in every other flow it stays null and is
     * never sent.
     */
    private String mPassword;

    /**
     * Read from the "id" extra; when it is empty, no push alias is set after registration.
     */
    private String mJpushCode;

    /**
     * Flipped by each tap on the checkbox image; starts false, so the user must tap once before
     * registering.
     */
    private boolean isEnsure = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the transparent status bar is set before the base class
        // runs its own onCreate code.
        StatusBarUtil.setStatusBarTrans(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_create_account_activity;
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_90000000), 0);
        mCountryId = getIntent().getStringExtra("country_id");
        mFrom = getIntent().getStringExtra("from");
        // The title depends on the simple class name passed as "from": RegisterActivity gives the
        // register title and keeps the password, LoginSMSActivity gives the complete-info title,
        // and null or any other value keeps the layout's title.
        if (mFrom != null && RegisterActivity.class.getSimpleName().equals(mFrom)) {
            mTitleTxt.setText(getString(R.string.register));
            mPassword = getIntent().getStringExtra("password");
        } else if (mFrom != null && LoginSMSActivity.class.getSimpleName().equals(mFrom)) {
            mTitleTxt.setText(getString(R.string.createAccount_perfectInfo));
        }
        // These extras are read in every flow, whatever the value of "from".
        mCode = getIntent().getStringExtra("code");
        mMobile = getIntent().getStringExtra("mobile");
        mJpushCode = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.create_account_back_img,R.id.creat_account_cb, R.id.creat_account_btn,R.id.creat_account_agreement_part2_txt})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.create_account_back_img:
                finish();
                break;
            case R.id.creat_account_cb:
                isEnsure = !isEnsure;
                // The icon is swapped on each toggle so the image always matches isEnsure.
                mCheckBox.setImageResource(isEnsure ? R.drawable.norderen_checkbox_checked : R.drawable.norderen_checkbox_unchecked);
                break;
            case R.id.creat_account_agreement_part2_txt:
                // The agreement page URL uses the "landaren.api.base" system property as its base
                // and falls back to the given default when the property is not set.
                startActivity(new Intent(this,AdWebViewActivity.class).putExtra("mTitle", getString(R.string.pay_agreement_text)).putExtra("web_url",System.getProperty("landaren.api.base", "https://m.agreement.example") + "/mine/article/2?type=1"));
                break;
            case R.id.creat_account_btn:
                String mName1 = mName.getText().toString().trim();
                String mSurname1 = mSurname.getText().toString().trim();
                String mEmail1 = mEmail.getText().toString().trim();
                // When hasMobileNet returns false, the click does nothing: no toast is shown and
                // no request is sent.
                if (NetWorkUtil.hasMobileNet()) {
                    // The checks run in order and stop at the first failure; the fields were
                    // trimmed, so a field holding only spaces counts as empty.
                    if (TextUtils.isEmpty(mName1)) {
                        ToastUtil.showShort(getString(R.string.createAccount_name));
                        return;
                    }
                    if (TextUtils.isEmpty(mSurname1)) {
                        ToastUtil.showShort(getString(R.string.createAccount_surname));
                        return;
                    }
                    if (TextUtils.isEmpty(mEmail1)) {
                        ToastUtil.showShort(getString(R.string.createAccount_email));
                        return;
                    }
                    // An empty email and a badly formed email show the same message.
                    if (!StringUtils.checkEmail(mEmail1)) {
                        ToastUtil.showShort(getString(R.string.createAccount_email));
                        return;
                    }
                    // The agreement is checked last, so input errors are reported before it.
                    if (!isEnsure) {
                        ToastUtil.showShort("请选择同意用户协议");
                        return;
                    }
                    HttpParam param = new HttpParam("/user/add");
                    param.putParam("code", mCode);
                    param.putParam("countryId", mCountryId);
                    param.putParam("email", mEmail1);
                    param.putParam("mobile", mMobile);
                    param.putParam("nameMing", mName1);
                    param.putParam("nameXing", mSurname1);
                    // The same rule as in initViews decides this: the password is sent only in the
                    // register flow.
                    if (!StringUtils.isNull(mFrom) && mFrom.equals(RegisterActivity.class.getSimpleName())) {
                        param.putParam("password", mPassword);
                    }
                    // These two values are read from the Intent at submit time instead of from
                    // fields.
                    param.putParam("openid", getIntent().getStringExtra("user_id"));
                    param.putParam("source", getIntent().getStringExtra("schoolorcityType"));
                    register(param);
                }
                break;
        }
    }


    /**
     * 注册 创建账户
     *
     * @param param 请求参数
     */
    private void register(HttpParam param) {
        AccountApi.getRegisterAccount(param, new SimpleOnHttpTaskListener<AccountBean>() {
            @Override
            public void onBegin() {
                // The loading dialog opened here is closed in both onFaild and onFinish.
                showLoadingDialog();
            }

            @Override
            public void onSuccess(AccountBean bean) {
                // If the bean is null, the user gets no feedback at all.
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        if (bean.getData() != null) {
                            // The IM login event gets the returned yid and code, and the account
                            // is stored before the alias is set and the next screen opens.
                            IMManager.sendLoginEvent(bean.getData().getYid(), bean.getData().getCode(), 2);
                            SPCacheUtil.setAccount(bean.getData());
                            setJpushAlias(bean.getData().getMobile());
                            String loginFrom = getIntent().getStringExtra("login_from");
                            // Where to go next is decided by "login_from": AdWebViewActivity
                            // reopens the web view with CLEAR_TOP and the original title and URL;
                            // any other value opens MainActivity with menuId 3; null opens
                            // MainActivity with menuId 0.
                            if (loginFrom != null) {
                                if (loginFrom.equals(AdWebViewActivity.class.getSimpleName())) {
                                    startActivity(new Intent(mContext, AdWebViewActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                            .putExtra("mTitle", getIntent().getStringExtra("mTitle"))
                                            .putExtra("web_url", getIntent().getStringExtra("web_url")));
                                } else {
                                    startActivity(new Intent(mContext, MainActivity.class).putExtra("menuId", 3).putExtra("login_from", loginFrom));
                                }
                            } else {
                                startActivity(new Intent(mContext, MainActivity.class).putExtra("menuId", 0));
                            }
                            // Closes this screen so that Back does not return to the filled-in
                            // form.
                            finish();
                        } else {
                            ToastUtil.showShort(getString(R.string.user_info_null_text));
                        }
                    }
                    // Runs for every non-null bean, whether checkSuccess passed or not, so the
                    // server's message is shown after the branches above too.
                    ToastUtil.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFaild(int statusCode) {
                dismissLoadingDialog();
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 设置JPush唯一码
     *
     * @param alias 手机号
     */
    private void setJpushAlias(String alias) {
        // The alias joins the push code and the mobile number through StringUtils.linkString.
        if (!TextUtils.isEmpty(mJpushCode)) {
            JPushTagAliasOperatorHelper.getInstance().setJpushAlias(mContext, StringUtils.linkString(mJpushCode, alias));
        }
    }
}
