/*
 * Shows one booked guest's details, taken from a parcelable "info_bean" extra, in six text views
 * below a title set in initTopBar.
 */
package com.landaren.taltavia.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.OrderDetailBean;

public class RoomerInfoActivity extends TopBarActivity{

    @BindView(R.id.name_content)
    TextView nameContent;
    @BindView(R.id.surname_text)
    TextView surnameText;
    @BindView(R.id.surname_content)
    TextView surnameContent;
    @BindView(R.id.named_content)
    TextView namedContent;
    @BindView(R.id.phone_content)
    TextView phoneContent;
    @BindView(R.id.email_content)
    TextView emailContent;
    @BindView(R.id.country_content)
    TextView countryContent;

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.check_in_person_info_text));
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_roomer_info_act;
    }

    @Override
    protected void initViews() {
        // If the extra is absent, the views keep whatever the layout gives them.
        OrderDetailBean.DataBean.BookedBean bookedBean= (OrderDetailBean.DataBean.BookedBean) getIntent().getParcelableExtra("info_bean");
       if (bookedBean!=null){
           // The last name goes into nameContent and the first name into surnameContent.
           // surnameText is bound but never written here.
           nameContent.setText(bookedBean.getLast_name());
           surnameContent.setText(bookedBean.getFirst_name());
           namedContent.setText(bookedBean.getMr_text());
           phoneContent.setText(bookedBean.getMobile());
           emailContent.setText(bookedBean.getEmail());
           countryContent.setText(bookedBean.getCountry_name());
       }
    }
}
