/*
 * Shows a submitted payment proof read-only. The order passed as the "orderBean" extra supplies
 * the house name, the room type label and the list of contract image URLs, which fill a
 * four-column grid. Tapping an image opens ProjectInfoImageActivity at that position with the same
 * list. Without the extra, the views keep their layout defaults and no adapter is set.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.AbroadOrderDetailBean;

import java.util.ArrayList;

public class PaymentProofInfoActivity extends TopBarActivity {
    @BindView(R.id.house_name_content)
    TextView houseNameContent;
    @BindView(R.id.house_type_content)
    TextView houseTypeContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getContentView() {
        return R.layout.norderen_payment_proof_info_act;
    }

    @Override
    protected void initViews() {
        AbroadOrderDetailBean.DataBean.OrderBean orderBean = getIntent().getParcelableExtra("orderBean");
        if (orderBean != null) {
            // The list is cast to ArrayList because putStringArrayListExtra needs that type, and
            // it is final so that the click listener can capture it.
            final ArrayList<String> imageList = (ArrayList<String>) orderBean.getCompact_file();
            houseNameContent.setText(orderBean.getHouse_name());
            houseTypeContent.setText(orderBean.getRoom_type_text());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            recyclerView.setLayoutManager(gridLayoutManager);
            ImageApdater imageApdater = new ImageApdater(imageList);
            recyclerView.setAdapter(imageApdater);
            imageApdater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, ProjectInfoImageActivity.class);
                    // Passes "res" as false, which the viewer launches in PaymentProofActivity do
                    // not set.
                    intent.putExtra("res", false);
                    intent.putStringArrayListExtra("imgs", imageList);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.payment_proof_text));
    }
}
