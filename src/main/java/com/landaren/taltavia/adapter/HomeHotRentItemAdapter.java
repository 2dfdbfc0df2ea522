/*
 * Renders each recommended-rental section as a titled block with a horizontal list of rooms. Every
 * bind creates a new HomeHotRentItemChildAdapter over the section's sub list. The "more" view is
 * routed to this adapter's child-click listener, and a tapped room opens RoomInfoActivity with
 * that room's id.
 */
package com.landaren.taltavia.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.HomePageBean;
import com.landaren.taltavia.ui.activity.RoomInfoActivity;
import com.landaren.taltavia.widget.BetterRecyclerView;

import java.util.List;

public class HomeHotRentItemAdapter extends BaseQuickAdapter<HomePageBean.DataBean.RecRentBean.ListBeanXX, BaseViewHolder> {


    public HomeHotRentItemAdapter(@Nullable List<HomePageBean.DataBean.RecRentBean.ListBeanXX> data) {
        super(R.layout.home_hot_rent_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomePageBean.DataBean.RecRentBean.ListBeanXX item) {

       // A null or empty title becomes empty text.
       helper.setText(R.id.home_item_title, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());

       // Lets clicks on home_item_more reach the listener set through setOnItemChildClickListener
       // on this adapter.
       helper.addOnClickListener(R.id.home_item_more);
       BetterRecyclerView recyclerView = helper.getView(R.id.home_item_recyclerView);

        // A new manager and child adapter are built per bind, so a recycled row never shows an
        // earlier section's rooms.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
       final HomeHotRentItemChildAdapter rentAdapter = new HomeHotRentItemChildAdapter(item.getSub());
        recyclerView.setAdapter(rentAdapter);
        rentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The room is opened only when the section name is non-null; its id is read from
                // rentAdapter's data at the tapped position, with false passed as the last
                // argument.
                if (item.getName()!=null){
                    RoomInfoActivity.startRoomInfoActivity(mContext,  rentAdapter.getData().get(position).getId(),false);
                }

            }
        });
    }
}
