/*
 * Shows an order-editing form under a top bar whose back item closes the screen. A tap on the
 * salutation field opens a wheel picker with four fixed choices, while taps on the phone and
 * country fields each start SearchCityActivity for a result. onActivityResult tells the two
 * searches apart by request code and writes the picked item's name back into the field that
 * started the search.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.SortCityBean;
import com.landaren.taltavia.util.wheelUtil.WheelViewUtil;
import com.landaren.taltavia.widget.bar.TopBarItemView;
import com.landaren.taltavia.widget.bar.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class ModifyOrderActivity extends TopBarActivity {
    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.surname_content)
    TextView surnameContent;
    @BindView(R.id.name_content)
    TextView nameContent;
    @BindView(R.id.named_click_tv)
    TextView namedClickTv;
    @BindView(R.id.named_txt)
    TextView namedTxt;
    @BindView(R.id.phone_click_tv)
    TextView phoneClickTv;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.country_click_tv)
    TextView countryClickTv;
    @BindView(R.id.country_txt)
    TextView countryTxt;
    @BindView(R.id.email_edit)
    EditText emailEdit;
    @BindView(R.id.email_txt)
    TextView emailTxt;
    @BindView(R.id.surname_text)
    TextView surnameText;
    @BindView(R.id.modify_confirm_btn)
    TextView modifyConfirmBtn;

    @Override
    protected void initTopBar() {
        setTitle("修改订单");
        // The left top-bar item only calls finish, so leaving through it returns nothing to the
        // caller.
        addLeftItemView(new TopBarView.OnTopBarItemClickListener() {
            @Override
            public void onItemClick(TopBarItemView itemView) {
                finish();
            }
        });
    }


    @Override
    protected int getContentView() {
        return R.layout.norderen_modify_order_act;
    }

    @Override
    protected void initViews() {

    }

    /**
     * A single handler serves all four listed ids and dispatches on view.getId().
     */
    @OnClick({R.id.named_click_tv, R.id.phone_click_tv, R.id.country_click_tv, R.id.modify_confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.named_click_tv:
                // The list is rebuilt on every tap, so the picker always offers these four entries
                // in this order.
                List<String> mList = new ArrayList<>();
                mList.add("Miss");
                mList.add("Mr");
                mList.add("Mrs");
                mList.add("Ms");
                // The callback receives the chosen position and text; only the text is used, and
                // it replaces namedClickTv's label.
                WheelViewUtil.getInstance().showWheelView(mContext, mList, new WheelViewUtil.OnWheelSelectListener() {
                    @Override
                    public void onWheelOk(int selectPos, String selectStr) {
                        namedClickTv.setText(selectStr);
                    }
                });
                break;
            case R.id.phone_click_tv:
                // Request code 34 tags this search so onActivityResult routes its answer to
                // phoneClickTv; it must stay distinct from 51, used for the country field.
                Intent numPageIntent = new Intent(mContext, SearchCityActivity.class);
                startActivityForResult(numPageIntent, 34);
                break;
            case R.id.country_click_tv:
                // Opens the same search screen as the phone field, so only request code 51 tells
                // the two results apart.
                Intent countryPageIntent = new Intent(mContext, SearchCityActivity.class);
                startActivityForResult(countryPageIntent, 51);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is handled, so backing out of the search screen leaves the field
        // showing what it showed before.
        if (resultCode == RESULT_OK) {
            if (requestCode == 34) {
                // The picked item comes back in the 'city_name' extra; when that extra is null,
                // the field's text is left unchanged.
                SortCityBean.DataBean.ListBean cityBean = (SortCityBean.DataBean.ListBean) data.getSerializableExtra("city_name");
                if (cityBean != null) {
                    phoneClickTv.setText(cityBean.getName());
                }
            }
            // This is a separate if rather than an else-if, but because the codes differ at most
            // one branch runs for a given result.
            if (requestCode == 51) {
                SortCityBean.DataBean.ListBean cityBean = (SortCityBean.DataBean.ListBean) data.getSerializableExtra("city_name");
                if (cityBean != null) {
                    countryClickTv.setText(cityBean.getName());
                }
            }
        }
    }

}
