/*
 * Lets the user pick a country from one list and a city of that country from a second list, with
 * an index bar for jumping through the cities by first letter. initData loads countries with their
 * cities and uses a different endpoint when the starting intent sets SUBMIT_EXTRA. Selecting a
 * country refills the shared cities list that the city adapter shows. In submit mode, tapping a
 * city returns the country id and the city's name and id in the result intent. Otherwise it writes
 * the city and country into env, records which entries changed, and returns RESULT_OK with no
 * data.
 */
package com.taltavia.hoolihomereborn.activity.common;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.adapter.AreaSelectAdapter;
import com.taltavia.hoolihomereborn.adapter.CountryAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.CountryCityResult;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.widget.IndexBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CitySelectActivity extends BaseActivity {
    /**
     * These result keys are used only in submit mode; SUBMIT_EXTRA itself is read from the
     * starting intent and defaults to false.
     */
    public static final String CITY_ID_EXTRA = "CITY_ID";
    public static final String CITY_NAME_EXTRA = "CITY_NAME";
    public static final String COUNTRY_ID_EXTRA = "COUNTRY_ID";
    public static final String SUBMIT_EXTRA = "IS_SUBMIT";
    @BindView(R.id.recycler_view_country)
    RecyclerView recycler_view_country;
    @BindView(R.id.recycler_view_city)
    RecyclerView recycler_view_city;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.index_bar)
    IndexBar index_bar;
    /**
     * Backing lists shared with the adapters are changed in place and followed by
     * notifyDataSetChanged, so the adapters see each update.
     */
    private List<CountryCityResult> countries = new ArrayList<>();
    private List<CountryCityResult.SonBean> cities = new ArrayList<>();

    private CountryAdapter countryAdapter;
    private AreaSelectAdapter cityAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("选择城市");
        initAdapters();
    }

    private void initAdapters() {
        //国家适配器
        countryAdapter = new CountryAdapter(countries);
        recycler_view_country.setLayoutManager(new LinearLayoutManager(this));
        recycler_view_country.setAdapter(countryAdapter);
        countryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectCountry(position);
            }
        });
        //城市适配器
        cityAdapter = new AreaSelectAdapter(cities);
        recycler_view_city.setLayoutManager(new LinearLayoutManager(this));
        recycler_view_city.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The loop writes the extras for the country whose select flag is set;
                // selectCountry leaves exactly one set, so the extras are written once.
                if (getIntent().getBooleanExtra(SUBMIT_EXTRA, false)) {
                    Intent intent = new Intent();
                    for (int i = 0; i < countries.size(); i++) {
                        if (countries.get(i).isSelect()) {
                            intent.putExtra(COUNTRY_ID_EXTRA, countries.get(i).getId());
                            intent.putExtra(CITY_NAME_EXTRA, cityAdapter.getItem(position).getName());
                            intent.putExtra(CITY_ID_EXTRA, cityAdapter.getItem(position).getId());
                        }
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Outside submit mode the choice goes into env rather than into the result,
                    // and the six changed field names are then passed to updateEntries.
                    env.cityId = cityAdapter.getItem(position).getId();
                    env.cityName = cityAdapter.getItem(position).getName();
                    for (int i = 0; i < countries.size(); i++) {
                        if (countries.get(i).isSelect()) {
                            env.countryId = countries.get(i).getId();
                            env.countryName = countries.get(i).getName();
                        }
                    }
                    env.cityLatitude = cityAdapter.getItem(position).getLat();
                    env.cityLongitude = cityAdapter.getItem(position).getLng();
                    env.updateEntries(new String[]{"cityId", "cityName", "cityLatitude", "cityLongitude", "countryId", "countryName"});
                    setResult(RESULT_OK);
                    finish();
                }

            }
        });
    }

    private void selectCountry(int position) {
        // Clears every other flag before setting the chosen one, so one country stays marked as
        // selected.
        cities.clear();
        for (int i = 0; i < countries.size(); i++) {
            if (i != position)
                countries.get(i).setSelect(false);
        }
        countries.get(position).setSelect(true);
        cities.addAll(countries.get(position).getSon());
        countryAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
        // Only consecutive duplicates are collapsed, so the cities must arrive grouped by first
        // word: first words A, A, B, B give [A, B], while A, B, A gives [A, B, A].
        List<String> cityFirstWordList = new ArrayList<>();
        for (CountryCityResult.SonBean bean : cities) {
            if (cityFirstWordList.size() < 1) {
                cityFirstWordList.add(bean.getFirstWord());
            } else if (!cityFirstWordList.get(cityFirstWordList.size() - 1).equals(bean.getFirstWord())) {
                cityFirstWordList.add(bean.getFirstWord());
            }
        }
        index_bar.setLetters(cityFirstWordList);
        index_bar.setOnLetterChangeListener(new IndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(int position, String letter) {
                // Stops at the first city whose first word matches, which puts that group's first
                // row at the top; a letter with no match leaves the list where it is.
                for (int i = 0; i < cityAdapter.getData().size(); i++) {
                    if (cityAdapter.getData().get(i).getFirstWord().equals(letter)) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler_view_city.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadCountries();
    }

    private void loadCountries() {
        // The two branches differ only in the endpoint they call, and each hides the loading
        // indicator on both success and failure.
        showLoading();
        Map<String, String> params = RequestParamsUtil.createParams();
        if (getIntent().getBooleanExtra(SUBMIT_EXTRA, false)) {
            ApiClient.getService().getCountryCitiesForSubmit(RequestParamsUtil.buildParams(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<CountryCityResult>>() {
                        @Override
                        public void accept(List<CountryCityResult> areaItems) throws Exception {
                            // A null or empty response keeps whatever lists were shown before;
                            // otherwise the first country is flagged, and showCountries then
                            // selects position 0 as well.
                            if (null != areaItems && areaItems.size() > 0) {
                                areaItems.get(0).setSelect(true);
                                showCountries(areaItems);
                            }
                            hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failure logs the error and shows a toast, without retrying.
                            Log.d("accept", throwable.toString());
                            showErrorToast(throwable);
                            hideLoading();
                        }
                    });
        } else {
            ApiClient.getService().getCountryCities(RequestParamsUtil.buildParams(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<CountryCityResult>>() {
                        @Override
                        public void accept(List<CountryCityResult> areaItems) throws Exception {
                            if (null != areaItems && areaItems.size() > 0) {
                                areaItems.get(0).setSelect(true);
                                showCountries(areaItems);
                            }
                            hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.d("accept", throwable.toString());
                            showErrorToast(throwable);
                            hideLoading();
                        }
                    });
        }
    }

    private void showCountries(List<CountryCityResult> areaItems) {
        // Refills countries in place and hands that same list to setNewData, so the adapter and
        // the click handlers read one list; this relies on initAdapters having already created
        // both adapters.
        countries.clear();
        countries.addAll(areaItems);
        countryAdapter.setNewData(countries);
        selectCountry(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_select;
    }


    @OnClick(R.id.img_close)
    public void onViewClicked() {
        finish();
    }
}
