/*
 * Screen shown while an order waits for confirmation. It reads the "order_id" extra and offers a
 * top-bar close item and two buttons. The home button opens MainActivity with menuId 0 and
 * finishes. The details button opens OrderDetailsActivity for the order and finishes, but only
 * when an order id was passed.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.util.StringUtils;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;

/**
 * @desc 待确认界面
 */

public class WaitConfirmActivity extends TopBarActivity {

    /**
     * Null when the extra is absent, which disables the details button.
     */
    private String mOrderId;

    @Override
    protected int getContentView() {
        return R.layout.norderen_wait_confirm_act;
    }

    @Override
    protected void initViews() {
        initData();
    }

    private void initData() {
        if (getIntent() != null) {
            mOrderId = getIntent().getStringExtra("order_id");
        }
    }

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.wait_for_apartment_makesure));
        // 右侧显示关闭按钮
        addRightItemView(getString(R.string.end), new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                finish();
            }
        });
    }

    @OnClick({R.id.commit_order_gotohome_btn, R.id.commit_order_check_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_order_gotohome_btn:  // go to home page
                startActivity(new Intent(this, MainActivity.class).putExtra("menuId",0));
                finish();
                break;
            case R.id.commit_order_check_btn:   // go to see order details
                // With no order id this button does nothing and the screen stays.
                if (!StringUtils.isNull(mOrderId)) {
                    // FLAG_ACTIVITY_CLEAR_TOP: if OrderDetailsActivity is already in the task,
                    // activities above it are removed and it is brought forward.
                    startActivity(new Intent(this, OrderDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("order_id", mOrderId));
                    finish();
                }
                break;
        }
    }
}
