/*
 * Shows the name and a masked ID number from the launching intent after a real-name check fails.
 * Its right button sends the user back to NameAttestationActivity to try again, and the
 * intent_flag the caller supplied decides which extras are passed on.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.ui.fragment.AbroadOrderListFragment;
import com.landaren.taltavia.util.StringUtils;

/**
 * 实名认证错误页面
 */
public class AuthErrorActivity extends TopBarActivity {

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.idcard_tv)
    TextView idcardTv;

    @Override
    protected int getContentView() {
        return R.layout.auth_error_layout;
    }

    @Override
    protected void initViews() {
        String getName = getIntent().getStringExtra("name");
        String getIDCard = getIntent().getStringExtra("id_card");

        nameTv.setText(getName);
        if (!TextUtils.isEmpty(getIDCard)) {
            // Numbers longer than five characters show only their first two and last two
            // characters around ten asterisks, so "ABCDEFG" becomes "AB**********FG". Numbers of
            // five or fewer are shown in full, and an empty or missing number leaves the view
            // unset.
            if (getIDCard.length() > 5) {
                idcardTv.setText(StringUtils.linkString(getIDCard.substring(0, 2), "**********",
                        getIDCard.substring(getIDCard.length() - 2, getIDCard.length())));
            } else {
                idcardTv.setText(getIDCard);
            }
        }
    }

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.base_auth_text));
    }

    @OnClick(R.id.btn_title_right)
    public void onViewClicked() {
        String intentFlag = getIntent().getStringExtra("intent_flag");
        // Both branches pass order_id and intent_flag with FLAG_ACTIVITY_CLEAR_TOP. Callers other
        // than the order list and the pay order detail also get pay_type (0 when absent), while
        // those two get toNextOrderId instead.
        if (!intentFlag.equals(AbroadOrderListFragment.class.getSimpleName())
                && !intentFlag.equals(AbroadPayOrderDetailActivity.class.getSimpleName())) {
            startActivity(new Intent(mContext, NameAttestationActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("order_id", getIntent().getStringExtra("order_id"))
                    .putExtra("intent_flag", getIntent().getStringExtra("intent_flag"))
                    .putExtra("pay_type", getIntent().getIntExtra("pay_type", 0)));
        } else {
            startActivity(new Intent(mContext, NameAttestationActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("order_id", getIntent().getStringExtra("order_id"))
                    .putExtra("intent_flag", getIntent().getStringExtra("intent_flag"))
                    .putExtra("toNextOrderId", getIntent().getStringExtra("toNextOrderId")));
        }
    }
}
