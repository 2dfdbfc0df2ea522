/*
 * Lets the user pick a room offering, grouped into tabs by the room lists passed in the Intent.
 * initView builds the adapter over the shared rooms list and wires the back button; initData then
 * reads the groups and building details, adds one tab per group and loads the first group's rooms.
 * Selecting a tab refills rooms in place from that group. Tapping a row packs the building details
 * and the chosen room's price, ids and rent terms into a SubmitBuildingBean for
 * SubmitApplyActivity. initData depends on initView having run first, because it calls
 * notifyDataSetChanged on the adapter that initView creates.
 */
package com.taltavia.hoolihomereborn.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.decoration.SpaceItemDecoration;
import com.taltavia.hoolihomereborn.activity.order.SubmitApplyActivity;
import com.taltavia.hoolihomereborn.adapter.ProductAdapter;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.BuildingDetailResult;
import com.taltavia.hoolihomereborn.model.RoomBean;
import com.taltavia.hoolihomereborn.model.SubmitBuildingBean;

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends BaseActivity{

    /**
     * EXTRA_DATA also keys the outgoing SubmitBuildingBean, so the receiving activity must read it
     * under this same string.
     */
    public final static String EXTRA_BUILDING_ID = "BUILDING_ID";
    public final static String EXTRA_DATA = "DATA";
    public final static String EXTRA_IMG_URL = "IMGURL";
    public final static String EXTRA_CITY_ID = "CITY_ID";
    public final static String EXTRA_COUNTRY_ID = "COUNTRY_ID";
    public final static String EXTRA_NAME = "NAME";

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private List<BuildingDetailResult.RoomListBean> roomList;
    private String buildingId, name, imgUrl, cityId, countryId;

    private ProductAdapter adapter;
    /**
     * Handed to the adapter once in setupRecyclerView and afterwards only changed in place,
     * followed by notifyDataSetChanged, so the list the adapter was given stays the one shown.
     */
    private ArrayList<RoomBean> rooms = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        setupRecyclerView();

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The caller must supply a non-empty list: null makes setupTabs throw
        // NullPointerException, and an empty list makes get(0) below throw
        // IndexOutOfBoundsException.
        roomList = (List<BuildingDetailResult.RoomListBean>) getIntent().getSerializableExtra(EXTRA_DATA);
        buildingId = getIntent().getStringExtra(EXTRA_BUILDING_ID);
        name = getIntent().getStringExtra(EXTRA_NAME);
        imgUrl = getIntent().getStringExtra(EXTRA_IMG_URL);
        cityId = getIntent().getStringExtra(EXTRA_CITY_ID);
        countryId = getIntent().getStringExtra(EXTRA_COUNTRY_ID);

        // Tabs are added before the listener is attached, so the automatic selection of the first
        // added tab fires no onTabSelected; the first group is loaded by hand below instead.
        setupTabs();

        // Group 0 matches the tab that TabLayout selects by default; for example, with groups [A,
        // B], tab A is selected and A's list fills rooms.
        rooms.addAll(roomList.get(0).getList());
        adapter.notifyDataSetChanged();
    }

    private void setupTabs() {
        for (BuildingDetailResult.RoomListBean room : roomList
                ) {
            tabLayout.addTab(tabLayout.newTab().setText(room.getName()));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clear then addAll keeps the same list instance; for example, switching from tab
                // 0 with 3 rooms to tab 1 with 5 rooms leaves rooms holding exactly tab 1's 5
                // entries.
                rooms.clear();
                // The tab position indexes roomList directly, which holds because tabs were added
                // in roomList order and none are removed.
                rooms.addAll(roomList.get(tab.getPosition()).getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void setupRecyclerView() {
        adapter = new ProductAdapter();
        adapter.setNewData(rooms);

        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(14, 0, 14, 19, 19);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * position indexes rooms, which at click time holds the currently selected tab's list.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(ProductListActivity.this, SubmitApplyActivity.class);
        SubmitBuildingBean bean = new SubmitBuildingBean();

        bean.setHouseId(buildingId);
        bean.setName(name);
        bean.setImgUrl(imgUrl);
        bean.setCityId(cityId);
        bean.setCountryId(countryId);

        RoomBean room = rooms.get(position);

        // Example: unit "$", price text "1200" and rent unit "month" give "$ 1200/month"; the same
        // parts are also stored split, as priceFirst "$" and priceSecond " 1200".
        bean.setPriceText(room.getMoneyUnit() + " " + room.getPriceText() + "/" + room.getRentTimeUnit());
        bean.setPriceFirst(room.getMoneyUnit());
        bean.setPriceSecond(" " + room.getPriceText());
        bean.setRoomAttrId(room.getAttrId());
        bean.setRoomId(room.getRoomId());
        // The rent count goes to time and the rent time goes to time_start, so the names differ
        // between RoomBean and the outgoing bean.
        bean.setTime(room.getRentNum());
        bean.setTime_start(room.getRentTime());

        intent.putExtra(EXTRA_DATA, bean);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_list;
    }
}
