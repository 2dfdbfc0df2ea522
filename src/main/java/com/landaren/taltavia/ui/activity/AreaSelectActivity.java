/*
 * Lets the user pick a city in two steps: choose a country, then choose a city from that country's
 * list. The country list loads on open, its first entry is marked selected, and once that request
 * finishes the cities for the selected country are fetched, flattened and sorted into the area
 * list. A country tap moves the selection and reloads the cities. A city tap stores the city, the
 * city's name and the country id, then either opens the main screen when the activity was launched
 * from the splash screen, or posts an AreaSelectEvent, and in both cases the activity closes.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.SelectAreaAdapter;
import com.landaren.taltavia.adapter.SelectCountryAdapter;
import com.landaren.taltavia.api.MapApi;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.CitySelectBean;
import com.landaren.taltavia.bean.CountrySelectBean;
import com.landaren.taltavia.im.event.AreaSelectEvent;
import com.landaren.taltavia.net.okhttp.listener.OnHttpTaskListener;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.CharacterParser;
import com.landaren.taltavia.util.CityPinyinComparator;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.wheelView.SampleItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 地区选择
 */

public class AreaSelectActivity extends TopBarActivity {
    @BindView(R.id.recyclerView_area)
    RecyclerView areaRecyclerView;
    @BindView(R.id.recyclerView_country)
    RecyclerView countryRecyclerView;
    private SelectCountryAdapter countryAdapter;
    private SelectAreaAdapter areaAdapter;
    /**
     * Null until the first country response; the selection lives in each bean's select flag, so
     * this list is the single source of which country is chosen.
     */
    List<CountrySelectBean.DataBean.ListBean> countryList;
    private CharacterParser characterParser;
    private CityPinyinComparator pinyinComparator;
    /**
     * The flattened city list shown in the area list; rebuilt on every city load and read by
     * position when a city is tapped.
     */
    private List<CitySelectBean.DataBean.ListBeanX.ListBean> SourceDateList;

    @Override
    protected int getContentView() {
        return R.layout.activity_area_select;
    }

    @Override
    protected void initViews() {
        countryRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        countryRecyclerView.addItemDecoration(new SampleItemDecoration());
        // The adapter starts from the still-null country list and gets real data later through
        // setNewData.
        countryAdapter = new SelectCountryAdapter(countryList);
        countryRecyclerView.setAdapter(countryAdapter);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new CityPinyinComparator();
        getCountryData();
        countryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag before setting one, so at most one country is selected and
                // getCityData finds that country's id.
                for (CountrySelectBean.DataBean.ListBean bean : countryList) {
                    bean.setSelect(false);
                }
                countryList.get(position).setSelect(true);
                countryAdapter.setNewData(countryList);
                getCityData();
            }
        });
    }

    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.select_area_title));
        showLeftItemView(true);
    }

    private void getCountryData() {
        MapApi.getCountryList(new SimpleOnHttpTaskListener<CountrySelectBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();
            }

            @Override
            public void onSuccess(CountrySelectBean bean) {
                // Starts from an empty list so that a failed or empty response leaves the list
                // non-null, and the later getCityData then finds no selected country and makes no
                // city request.
                countryList = new ArrayList<>();
                if (bean.checkSuccess() && !ListUtils.isEmpety(bean.getData().getList())) {
                    countryList = bean.getData().getList();
                    if (countryList != null && countryList.size() > 0)
                        countryList.get(0).setSelect(true);
                    countryAdapter.setNewData(countryList);
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
                // Runs after the country request ends, so the first city load uses the country
                // marked selected in onSuccess; if none was marked, nothing is fetched.
                getCityData();
            }
        });
    }

    private void getCityData() {
        // When several beans are selected the last one wins, but the click handler keeps it to
        // one; a null or empty pid skips the request entirely.
        String pid = null;
        if (!ListUtils.isEmpety(countryList))
            for (CountrySelectBean.DataBean.ListBean temp : countryList) {
                if (temp.isSelect()) {
                    pid = temp.getId();
                }
            }
        if (!TextUtils.isEmpty(pid))
            MapApi.getCityList(pid, new OnHttpTaskListener<CitySelectBean>() {
                @Override
                public void onBegin() {
                    showGifLoadingDialog();
                    // Empties the previous country's cities before loading, so stale entries never
                    // sit beside the new ones.
                    clearCityData();
                }

                @Override
                public void onSuccess(final CitySelectBean bean) {
                    if (bean.checkSuccess()) {
                        // An empty city list leaves the area list empty, as cleared in onBegin.
                        if (!ListUtils.isEmpety(bean.getData().getList())) {
                            sortCityData(bean);
                        }
                    } else {
                        // A response that is not successful only shows its message; the area list
                        // stays cleared.
                        ToastUtil.showShort(bean.getMsg());
                    }
                }

                @Override
                public void onError(CitySelectBean bean) {

                }

                @Override
                public void onFaild(int resposeCode) {

                }

                @Override
                public void onFinish() {
                    dismissLoadingDialog();
                }
            });

    }

    private void clearCityData() {
        if (SourceDateList != null) {
            SourceDateList.clear();
        }
        if (areaAdapter != null) {
            areaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The response groups cities under named groups; each city takes its group's name as its sort
     * letters, so a group named B holding two cities gives both the sort letters B.
     */
    private void sortCityData(CitySelectBean sortCityBean) {
        List<CitySelectBean.DataBean.ListBeanX> cityBeenList = sortCityBean.getData().getList();
        if (SourceDateList == null) {
            SourceDateList = new ArrayList<CitySelectBean.DataBean.ListBeanX.ListBean>();
        } else {
            SourceDateList.clear();
        }
        for (CitySelectBean.DataBean.ListBeanX city : cityBeenList) {
            for (CitySelectBean.DataBean.ListBeanX.ListBean cityinfo : city.getList()) {
                // String concatenation turns a null group name into the text null, so only an
                // empty name reaches the "#" fallback in filledData.
                cityinfo.setSortLetters("" + city.getName());
                SourceDateList.add(cityinfo);
            }
        }
        // filledData returns a new list holding the same city objects, which is why the adapter is
        // built from the reassigned field below.
        SourceDateList = filledData(SourceDateList);
        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);
        // A new adapter and layout manager are created on every load, so the click listener below
        // always reads the current SourceDateList.
        areaAdapter = new SelectAreaAdapter(SourceDateList);
        areaRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        areaRecyclerView.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the selected country again at tap time, so the stored and posted
                // country id matches the country shown as selected.
                String pid = null;
                if (!ListUtils.isEmpety(countryList))
                    for (CountrySelectBean.DataBean.ListBean temp : countryList) {
                        if (temp.isSelect()) {
                            pid = temp.getId();
                        }
                    }
                // The chosen city is saved before either branch, so both the main screen and any
                // event receiver can read it.
                SPCacheUtil.setCurCity(SourceDateList.get(position).getId(), SourceDateList.get(position).getName(), pid);
                // The caller marks a splash-screen launch with the intent_flag extra; then there
                // is no earlier screen to notify, so the main screen is opened on menu 0 with
                // CLEAR_TOP.
                if (SplashActivity.class.getSimpleName().equals(getIntent().getStringExtra("intent_flag"))) {
                    Intent mainIntent = new Intent(mContext, MainActivity.class);
                    mainIntent.putExtra("menuId", 0);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainIntent);
                } else {
                    // Otherwise listeners receive the city id, city name and country id in an
                    // event named closeAct.
                    AreaSelectEvent areaselectevent = new AreaSelectEvent("closeAct");
                    areaselectevent.setCityID(SourceDateList.get(position).getId());
                    areaselectevent.setCityName(SourceDateList.get(position).getName());
                    areaselectevent.setCountryID(pid);
                    EventBus.getDefault().post(areaselectevent);
                }
                finish();
            }
        });
    }

    /**
     * 排序字母为空的城市设为 "#"
     */
    private List<CitySelectBean.DataBean.ListBeanX.ListBean> filledData(List<CitySelectBean.DataBean.ListBeanX.ListBean> date) {
        // Mutates the passed cities in place and copies references only; for a city with empty
        // sort letters the result gets "#".
        List<CitySelectBean.DataBean.ListBeanX.ListBean> mSortList = new ArrayList<>();

        for (int i = 0; i < date.size(); i++) {
            if (TextUtils.isEmpty(date.get(i).getSortLetters())) {
                date.get(i).setSortLetters("#");
            }
            mSortList.add(date.get(i));
        }
        return mSortList;

    }
}
