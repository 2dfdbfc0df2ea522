/*
 * Full facility screen: start() puts the house and room facility lists into the intent as
 * Serializable extras under "data_list" and "data", and initViews() reads them back. Each list is
 * shown uncapped in its own five-column grid, unlike the single five-item row on the detail page.
 */
package com.landaren.taltavia.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import android.support.v7.widget.GridLayoutManager;

import com.norderen.library.base.activity.AbstractTopBarAct;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.FacilityAdapter;
import com.landaren.taltavia.bean.ApartmentDetailBean;

import databinding.ApartmentFacilityListBinding;

import decoration.GridSpacingDecoration;

import java.io.Serializable;
import java.util.List;

public class ApartmentFacilityAct extends AbstractTopBarAct {

    private ApartmentFacilityListBinding binding;

    @Override
    protected void initContent() {
        setTopBarTitle(getString(R.string.title_facility_text));
    }

    @Override
    protected View createContentView() {
        binding = ApartmentFacilityListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // The keys must match those used in start(); the casts are unchecked and rely on start()
        // having stored lists of this type.
        List<ApartmentDetailBean.DataBean.HouseFacilityBean> houseFacilities = (List<ApartmentDetailBean.DataBean.HouseFacilityBean>) getIntent().getSerializableExtra("data_list");
        List<ApartmentDetailBean.DataBean.HouseFacilityBean> roomFacilities = (List<ApartmentDetailBean.DataBean.HouseFacilityBean>) getIntent().getSerializableExtra("data");
        // Both grids use the same five columns and spacing decoration as the detail page's
        // facility row, so items line up alike.
        binding.houseFacilityList.setLayoutManager(new GridLayoutManager(context, 5));
        binding.houseFacilityList.addItemDecoration(new GridSpacingDecoration(5, 5, false));
        binding.houseFacilityList.setAdapter(new FacilityAdapter(houseFacilities));
        binding.roomFacilityList.setLayoutManager(new GridLayoutManager(context, 5));
        binding.roomFacilityList.addItemDecoration(new GridSpacingDecoration(5, 5, false));
        binding.roomFacilityList.setAdapter(new FacilityAdapter(roomFacilities));
    }

    public static void start(Context context, List<ApartmentDetailBean.DataBean.HouseFacilityBean> houseFacilities, List<ApartmentDetailBean.DataBean.HouseFacilityBean> roomFacilities) {
        Intent intent = new Intent(context, ApartmentFacilityAct.class);
        // The cast to Serializable throws ClassCastException when the List implementation passed
        // in is not Serializable.
        intent.putExtra("data_list", (Serializable) houseFacilities);
        intent.putExtra("data", (Serializable) roomFacilities);
        context.startActivity(intent);
    }
}
