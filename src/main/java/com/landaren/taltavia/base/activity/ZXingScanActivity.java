package com.landaren.taltavia.base.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.landaren.taltavia.R;

/**
 * 扫一扫。The camera is the device's: its decoded text comes from the host, either as the
 * "result_string" extra of the intent that starts this screen or through handleDecode. The result
 * goes back as the callers read it: "result_type" 1 with "result_string", or 2 when nothing was
 * decoded. Back closes the screen with no result.
 */
public class ZXingScanActivity extends TopBarActivity {

    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    @Override
    protected int getContentView() {
        return R.layout.norderen_zxing_scan_activity;
    }

    @Override
    protected void initViews() {
        String text = getIntent().getStringExtra(RESULT_STRING);
        if (text != null) {
            handleDecode(text);
        }
    }

    @Override
    protected void initTopBar() {
        setTitle("扫一扫");
    }

    /**
     * 扫描结果：返回给调用页面并关闭；空文本表示解析失败
     */
    public void handleDecode(String text) {
        Intent data = new Intent();
        if (TextUtils.isEmpty(text)) {
            data.putExtra(RESULT_TYPE, RESULT_FAILED);
        } else {
            data.putExtra(RESULT_TYPE, RESULT_SUCCESS);
            data.putExtra(RESULT_STRING, text);
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
