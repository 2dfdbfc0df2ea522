/*
 * Shows a list of rooms handed over by the caller and opens a room's detail screen when a row is
 * tapped. start() puts the room list and house id into the Intent as extras. initViews() reads
 * them back, builds the adapter with a loading footer, and routes row taps to onRoomItemClick.
 * That handler passes the stored house id together with the tapped room's id.
 */
package com.landaren.taltavia.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norderen.library.base.activity.AbstractTopBarAct;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.RoomListAdapter;
import com.landaren.taltavia.bean.ApartmentDetailBean;

import layout.FooterLoadingBinding;

import databinding.RoomListBinding;

import java.io.Serializable;
import java.util.List;

/**
 * 房间列表
 */
public class RoomListAct extends AbstractTopBarAct {

    private RoomListBinding binding;
    private String houseId;

    /**
     * Reads the item from the typed RoomListAdapter captured in initViews, not from the callback's
     * generic adapter, so no cast is needed. A null item opens nothing.
     */
    private void onRoomItemClick(RoomListAdapter adapter, BaseQuickAdapter baseAdapter, View view, int position) {
        ApartmentDetailBean.DataBean.RoomListBean roomListBean = adapter.getItem(position);
        if (roomListBean != null) {
            RoomDetailAct.start(context, roomListBean.getId(), houseId);
        }
    }

    public static void start(Context context, String houseId, List<ApartmentDetailBean.DataBean.RoomListBean> roomList) {
        Intent intent = new Intent(context, RoomListAct.class);
        // The list is cast to Serializable, so the List the caller passes must implement
        // Serializable or the cast throws before the extra is stored.
        intent.putExtra("data_list", (Serializable) roomList);
        intent.putExtra("house_id", houseId);
        context.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        binding = RoomListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        Intent intent = getIntent();
        // Stays null when there is no Intent, and the adapter is then built with a null list.
        List<ApartmentDetailBean.DataBean.RoomListBean> dataList = null;
        if (intent != null) {
            houseId = intent.getStringExtra("house_id");
            dataList = (List<ApartmentDetailBean.DataBean.RoomListBean>) intent.getSerializableExtra("data_list");
        }
        RoomListAdapter adapter = new RoomListAdapter(dataList);
        FooterLoadingBinding loadingBinding = FooterLoadingBinding.inflate(getLayoutInflater());
        adapter.addFooterView(loadingBinding.getRoot());
        binding.recyclerView.setAdapter(adapter);

        // The lambda captures the local adapter so the click handler can read typed items from it.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            onRoomItemClick(adapter, baseAdapter, view, position);
        });
    }

    @Override
    protected void initContent() {
        setTopBarTitle(getString(R.string.title_room_list_text));
    }
}
