/*
 * Shows a fixed about screen with a title, version text, website text and the service phone number
 * from CityConfig, and handles taps on its rows. The service row first asks for the CALL_PHONE
 * permission through RxPermissions and opens the dialer only when it is granted. The website row
 * opens a browser, and the agreement row opens WebActivity with CityConfig.serviceAgreement. The
 * question row does nothing, and initData has nothing to load.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.activity.common.WebActivity;
import com.taltavia.hoolihomereborn.activity.house.CityConfig;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.util.TitleBarUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_website)
    TextView tv_website;


    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarUtils.setTitle(this, "关于Dwello ");
        tv_version.setText("版本号3.6.5");
        tv_website.setText("www.estate-portal.example");
        // The displayed number puts a space between prefix and number, while the dial URI below
        // joins them without one.
        tv_service.setText(CityConfig.serviceMobilePrefix + " " + CityConfig.serviceMobile);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @OnClick({R.id.ll_service, R.id.ll_website, R.id.tv_question, R.id.tv_service_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_service:
                // The permission result arrives asynchronously, so the break runs before the
                // dialer opens; a denial does nothing, and ACTION_DIAL only fills in the number
                // without placing the call.
                new RxPermissions(this).request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + CityConfig.serviceMobilePrefix + CityConfig.serviceMobile);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.ll_website:
                // Hands the address to whatever app handles ACTION_VIEW for it.
                Uri uri = Uri.parse("http://www.estate-portal.example");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.tv_question:
                // no action
                break;
            case R.id.tv_service_agreement:
                Intent intent = new Intent(this, WebActivity.class);
                // The agreement address is passed under the "URL" extra key.
                intent.putExtra("URL", CityConfig.serviceAgreement);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
