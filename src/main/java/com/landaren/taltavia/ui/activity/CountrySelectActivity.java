/*
 * Lets the user pick a country and then an area within it, while a header shows the city name for
 * the device's current location. initViews sets up the list and header, then starts both the
 * location lookup and the country request. The location fix is turned into a city name through
 * MainApi.getCity, and the country list arrives through MapApi. Tapping a country opens
 * AreaSelectActivity with request code 99 and remembers the tapped position, so a successful
 * return can mark that country as selected.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.location.Location;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.CountrySelectAdapter;
import com.landaren.taltavia.api.MainApi;
import com.landaren.taltavia.api.MapApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.CityBean;
import com.landaren.taltavia.bean.CountrySelectBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.LocationHelper;
import com.landaren.taltavia.util.LocationUtils;

import java.util.ArrayList;
import java.util.List;

//国家选择
public class CountrySelectActivity extends TopBarActivity {
    @BindView(R.id.country_RecyclerView)
    RecyclerView countryRecyclerView;
    List<CountrySelectBean.DataBean.ListBean> countryList;
    private CountrySelectAdapter mAdapter;
    private TextView locationName;
    /**
     * Index into the adapter data of the last tapped country, read back in onActivityResult to
     * mark that row.
     */
    private int curClickPos;

    @Override
    protected int getContentView() {
        return R.layout.norderen_country_select_act;
    }

    @Override
    protected void initViews() {
        countryRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CountrySelectAdapter(countryList);
        // The header holds the location label and sits above the country rows.
        View viewHeader = LayoutInflater.from(mActivity).inflate(R.layout.norderen_country_select_header_layout, null);
        locationName = viewHeader.findViewById(R.id.location_name);
        mAdapter.addHeaderView(viewHeader);
        countryRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                curClickPos = position;
                Intent intent = new Intent(mContext, AreaSelectActivity.class);
                intent.putExtra("country_id", mAdapter.getData().get(position).getId());
                startActivityForResult(intent, 99);
            }
        });

        initLocation();
        getCountryData();
    }

    private void initLocation() {
        LocationUtils locationUtils = LocationUtils.getInstance(mContext);
        //开始定位 
        locationUtils.initLocation(new LocationHelper() {
            @Override
            public void UpdateLastLocation(Location location) {
                Double lat = location.getLatitude();
                //经度
                Double lng = location.getLongitude();
                // The coordinates are sent as decimal strings to resolve a city name.
                MainApi.getCity(String.valueOf(lat), String.valueOf(lng), new SimpleOnHttpTaskListener<CityBean>() {
                    @Override
                    public void onSuccess(CityBean bean) {
                        String addr = null;
                        if(bean.getData() != null){
                            // A missing data object, an empty name, an error response or a failed
                            // location fix all fall back to location_error_text.
                            addr = TextUtils.isEmpty(bean.getData().getName()) ? getString(R.string.location_error_text) : bean.getData().getName();
                            locationName.setText(addr);
                        }else{
                            locationName.setText(R.string.location_error_text);
                        }
                    }

                    @Override
                    public void onError(CityBean bean) {
                        locationName.setText(R.string.location_error_text);
                    }
                });
            }

            @Override
            public void ErrorLoaction() {
                locationName.setText(R.string.location_error_text);
            }
        });
    }

    private void getCountryData() {
        MapApi.getCountryList(new SimpleOnHttpTaskListener<CountrySelectBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(CountrySelectBean bean) {
                // The list is reset first; the adapter gets new data only when the response
                // succeeds with a non-empty list, and otherwise keeps what it already shows.
                countryList = new ArrayList<>();
                if (bean.checkSuccess() && !ListUtils.isEmpety(bean.getData().getList())) {
                    countryList = bean.getData().getList();
                    mAdapter.setNewData(countryList);
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.select_country_title));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 99) {
            // Only a successful area selection marks the country; the flag stays on that row until
            // the list data is replaced.
            mAdapter.getData().get(curClickPos).setSelect(true);
            mAdapter.notifyDataSetChanged();
        }
    }
}
