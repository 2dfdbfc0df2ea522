/*
 * Shows the about screen: a version label, an underlined agreement link and rows that open either
 * a web article or a call dialog. The title and layout come from TopBarActivity's hooks, and
 * ButterKnife binds the views before initViews runs. Clicks are routed by view id: the agreement
 * and FAQ rows start AdWebViewActivity with a URL and a title, and the service row shows a confirm
 * dialog that dials the service phone.
 */
package com.landaren.taltavia.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.util.AppInfoUtil;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.widget.NorderenDialog;

public class AboutActivity extends TopBarActivity {
    @BindView(R.id.about_agreeContent)
    TextView mAgreeContent;
    @BindView(R.id.about_versionCode)
    TextView mVersionCodeTV;

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.set_about_us));
        showRightItemView(true);
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_about_activity;
    }

    @Override
    protected void initViews() {
        // linkString joins the localized prefix with the version name reported by AppInfoUtil to
        // form the label.
        mVersionCodeTV.setText(StringUtils.linkString(getString(R.string.about_us_version_code), AppInfoUtil.getVersionName()));

        //添加下划线
        mAgreeContent.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * A single handler serves all four ids. An id without its own case falls through to default
     * and does nothing.
     */
    @OnClick({R.id.about_agreeContent, R.id.about_us_faq, R.id.about_us_service, R.id.about_us_personal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_agreeContent:
                // The base URL comes from the system property landaren.api.base, with a built-in
                // fallback when it is unset. The article path is appended to it, and the URL and
                // page title go in the extras web_url and mTitle.
                startActivity(new Intent(this, AdWebViewActivity.class).
                        putExtra("web_url", System.getProperty("landaren.api.base", "https://m.company.example") + "/mine/article/2?type=1").
                        putExtra("mTitle", getString(R.string.pay_agreement_text)));
                break;
            case R.id.about_us_faq:
                startActivity(new Intent(this, AdWebViewActivity.class).putExtra("web_url", System.getProperty("landaren.api.base", "https://m.company.example") + "/mine/article/11?type=2").putExtra("mTitle", getString(R.string.about_us_FAQ)));
                break;
            case R.id.about_us_service:
                callPhone();
                break;
            default:
                break;
        }
    }

    private void callPhone() {
        // The dialog text is the localized prefix joined to the service number. Confirming dials
        // the number with every hyphen stripped, so "400-123-4567" becomes "4001234567".
        // Cancelling does nothing.
        NorderenDialog phoneDialog = DialogUtil.showNoTitleDialog(mContext, StringUtils.linkString(getString(R.string.service_phone_text), getString(R.string.service_phone)), new NorderenDialog.OnBtnClickListener() {
            @Override
            public void onEnter(Dialog bulider) {
                DialogUtil.callPhone(mContext, getString(R.string.service_phone).replaceAll("-", ""));
            }

            @Override
            public void onCancle() {

            }
        });
        // The confirm button label is set on the dialog after showNoTitleDialog has built it.
        phoneDialog.setBtnEnterText(getString(R.string.call_phone));
    }
}
