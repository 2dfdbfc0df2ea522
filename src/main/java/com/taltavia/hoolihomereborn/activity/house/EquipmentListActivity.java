/*
 * Shows a list of facility equipment passed in the launching Intent. initView reads the
 * serializable list under EXTRA_DATA, hands it to a FacilitiesAdapter on a vertical RecyclerView,
 * and makes the back image finish the activity; initData does nothing. Tapping any row opens
 * OrderDetailActivity with no extras, whichever row was tapped.
 */
package com.taltavia.hoolihomereborn.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.decoration.SpaceItemDecoration;
import com.taltavia.hoolihomereborn.activity.order.OrderDetailActivity;
import com.taltavia.hoolihomereborn.adapter.FacilitiesAdapter;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.FacilitiesEquipmentBean;

import java.util.ArrayList;
import java.util.List;

public class EquipmentListActivity extends BaseActivity {

    public final static String EXTRA_DATA="DATA";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.img_back)
    ImageView img_back;

    private FacilitiesAdapter adapter;
    /**
     * The empty list assigned here is replaced in setupList by whatever the Intent carries, which
     * is null when the extra is absent.
     */
    private List<FacilitiesEquipmentBean> equipmentList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        setupList();

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    private void setupList() {
        // Only the List type is checked by this cast; the element type is not, so a list of other
        // beans fails only when the adapter reads an item.
        equipmentList= (List<FacilitiesEquipmentBean>) getIntent().getSerializableExtra(EXTRA_DATA);
        adapter = new FacilitiesAdapter();
        adapter.setNewData(equipmentList);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(16, 16, 16, 0, 16);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The method reference matches the adapter's item-click callback, so onItemClick receives
        // the adapter, the clicked view and the position.
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent=new Intent(this, OrderDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_equipment_list;
    }
}
