/*
 * Shows a two-pane picker: a country list on the left and, for the selected country, a two-column
 * grid of its cities on the right with a letter sidebar. loadCities fills countryList from the
 * server and selects the first country; selectCountry rebuilds the shared areaItems list into
 * header, picture and plain-city rows and refreshes both adapters. A city tap goes through
 * selectCity, which either posts a CityChangeEvent for the custom-service flow or stores the city
 * on UserManager and opens MainActivity, and then the screen finishes. The screen also finishes
 * when a CityChangeEvent arrives on the bus.
 */
package com.landaren.taltavia.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norderen.library.base.activity.AbstractTopBarAct;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.AreaSelectAdapter;
import com.landaren.taltavia.adapter.CountryAdapter;
import com.norderen.library.bean.CityBean;
import com.landaren.taltavia.bean.CityHeader;
import com.landaren.taltavia.bean.CityItem;
import com.landaren.taltavia.bean.CityPicture;
import com.landaren.taltavia.bean.CountryCityResult;

import api.ApiService;

import callback.ApiCallback;

import databinding.SelectStudyCityBinding;

import event.CityChangeEvent;

import cache.AccountCacheUtil;

import java.util.ArrayList;
import java.util.List;

import utils.ListUtils;
import utils.UserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import bus.EventBusHelper;

/**
 * Describe: 选择学习城市
 */
public class SelectStudyCityAct extends AbstractTopBarAct {
    private SelectStudyCityBinding binding;
    private CountryAdapter countryAdapter;
    /**
     * Country data from the last successful load; null until onSuccess assigns it.
     */
    private List<CountryCityResult> countryList;
    private AreaSelectAdapter areaAdapter;
    /**
     * Backs the city grid; selectCountry refills it in place rather than replacing it, so it stays
     * the list handed to AreaSelectAdapter.
     */
    private final List<MultiItemEntity> areaItems = new ArrayList<>();
    /**
     * Holds the "intent_flag" extra; when it equals CustomServiceAct's simple class name, the
     * screen runs in event-posting mode instead of changing the user's city.
     */
    private String intentFlag;

    @Override
    protected View createContentView() {
        binding = SelectStudyCityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initContent() {
        // The title follows the same flag test as selectCity: the end-city title in custom-service
        // mode, the study-apartment title otherwise.
        setTopBarTitle(CustomServiceAct.class.getSimpleName().equals(intentFlag) ? getString(R.string.title_select_end_city) : getString(R.string.title_select_study_apartment_text));
    }

    @Override
    protected void initViews() {
        // Registration here is paired with the unregister in onDestroy, so the bus never keeps a
        // finished activity.
        EventBusHelper.getDefault().register(this);
        intentFlag = getIntent().getStringExtra("intent_flag");
        binding.llSearch.setOnClickListener(this::onSearchClick);
        // initLists must run before loadCities, because the load callback calls setNewData and
        // selectCountry on the adapters it creates.
        initLists();
        loadCities();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(CityChangeEvent event) {
        // Any CityChangeEvent closes this picker, including the one selectCity posts in
        // custom-service mode.
        if(event != null)finish();
    }

    /**
     * The extra key must match the one initViews reads, or intentFlag stays null and the normal
     * city-change flow runs.
     */
    public static void start(Context context, String intentFlag) {
        Intent intent = new Intent(context, SelectStudyCityAct.class);
        intent.putExtra("intent_flag", intentFlag);
        context.startActivity(intent);
    }

    //初始化数据列表
    private void initLists() {
        //选择国家列表
        countryAdapter = new CountryAdapter(countryList);
        binding.rvCountry.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCountry.setAdapter(countryAdapter);
        countryAdapter.setOnItemClickListener(this::onCountryClick);
        //选择城市列表
        areaAdapter = new AreaSelectAdapter(areaItems);
        // Two columns: picture cities sit side by side, and headers and plain cities fill a whole
        // row (see getAreaSpanSize).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        binding.rvCity.setLayoutManager(gridLayoutManager);
        areaAdapter.setSpanSizeLookup(this::getAreaSpanSize);
        binding.rvCity.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(this::onAreaClick);
    }

    //国家列表点击
    private void onCountryClick(BaseQuickAdapter adapter, View view, int position) {
        // The letter sidebar is shown only if the tapped country has plain-city groups in son; a
        // country with only hot cities hides it.
        binding.sideBar.setVisibility(countryAdapter.getData().get(position).getSon() == null || countryAdapter.getData().get(position).getSon().size() == 0 ? View.GONE : View.VISIBLE);
        selectCountry(position);
    }

    //城市列表每项所占列数：图片城市占一列，其余占满一行
    private int getAreaSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Type 2 (picture) returns span 1 of 2. With a header, three pictures and a header, the
        // rows are: header, two pictures, one picture, header.
        int viewType = areaAdapter.getData().get(position).getItemType();
        if (viewType == 2) {
            return 1;
        }
        return 2;
    }

    //城市列表点击
    private void onAreaClick(BaseQuickAdapter adapter, View view, int position) {
        // Type 3 is a plain city and type 2 a picture city; both unwrap to the same CitysBean and
        // go through selectCity.
        if (areaAdapter.getData().get(position).getItemType() == 3) {
            CityItem cityItem = (CityItem) areaAdapter.getData().get(position);
            CountryCityResult.HotBean.CitysBean citysBean;
            if (cityItem != null && (citysBean = cityItem.getCityInfo()) != null) {
                selectCity(citysBean);
            }
        } else if (areaAdapter.getData().get(position).getItemType() == 2) {
            CityPicture cityPicture = (CityPicture) areaAdapter.getData().get(position);
            CountryCityResult.HotBean.CitysBean citysBean;
            if (cityPicture != null && (citysBean = cityPicture.getCityInfo()) != null) {
                selectCity(citysBean);
            }
        } else {
            return;
        }
        // Runs for city rows only; header rows return above.
        finish();
    }

    //点击切换当前城市
    private void selectCity(CountryCityResult.HotBean.CitysBean cityItem) {

        // Custom-service mode only reports the chosen id and name on the bus and leaves the stored
        // user city untouched.
        if(CustomServiceAct.class.getSimpleName().equals(intentFlag)){
            CityChangeEvent event = new CityChangeEvent();
            event.setCityId(String.valueOf(cityItem.getId()));
            event.setCityName(cityItem.getName());
            EventBusHelper.getDefault().post(event);
        } else {
            // Switching to a differently named city resets the school and the account cache,
            // because they belong to the old city. Picking the same city keeps them.
            if (!cityItem.getName().equals(UserManager.getCityName())) {
                UserManager.setSchoolName("");
                UserManager.setSchoolId(0);
                AccountCacheUtil.clearCache();
            }
            UserManager.setCityId(cityItem.getId());
            UserManager.setCityName(cityItem.getName());
            UserManager.setCountryId(cityItem.getCountryId());
            // MainActivity is started before onAreaClick calls finish, so the user lands there
            // with the new city saved.
            startActivity(new Intent(context, MainActivity.class));
        }
    }

    //点击搜索
    private void onSearchClick(View view) {
        SearchCityAct.start(context, intentFlag);
    }

    //字母导航
    private void scrollToLetter(int firstVisibleItem, String letter) {
        // Scans the rows in order and stops at the first header whose text starts with the letter;
        // if none match, the list does not move.
        for (int i = 0; i < areaAdapter.getData().size(); i++) {
            if (areaAdapter.getData().get(i).getItemType() == 1 &&
                    ((CityHeader) areaAdapter.getData().get(i)).getName().startsWith(letter)) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.rvCity.getLayoutManager();
                if (linearLayoutManager != null) {
                    // An offset of 0 pins the matched header to the top of the grid.
                    linearLayoutManager.scrollToPositionWithOffset(i, 0);
                }
                return;
            }
        }
    }

    //获取国家城市列表
    private void loadCities() {
        ApiService.getCityList(new ApiCallback<CityBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(CityBean result) {
                // The field is replaced, so selectCountry and onCountryClick index this new list
                // from now on.
                countryList = result.getData();

                // An empty or missing result leaves both lists as they were, with nothing
                // selected.
                if (!ListUtils.isEmpty(countryList)) {
                    countryList.get(0).setSelect(true);
                    countryAdapter.setNewData(countryList);
                    selectCountry(0);
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    //选择国家展示该国家下面的城市列表
    private void selectCountry(int position) {
        // Clearing first keeps rows from the previous country from mixing with the new ones.
        areaItems.clear();
        List<String> letterList = new ArrayList<>();
        // Exactly one country keeps select true, and CountryAdapter reads this flag to bold and
        // highlight it.
        for (int i = 0; i < countryList.size(); i++) {
            if (i != position) {
                countryList.get(i).setSelect(false);
            }
        }
        CountryCityResult countryCityResult = countryList.get(position);
        countryCityResult.setSelect(true);

        //遍历hot城市列表
        if (!ListUtils.isEmpty(countryCityResult.getHot())) {
            // Hot groups come first. For example, the groups "热门"(A,B) and "L"(X) give the rows
            // Header 热门, Picture A, Picture B, Header L, Item X, and the sidebar letters
            // ["热门","L"].
            for (CountryCityResult.HotBean hotItem : countryCityResult.getHot()) {
                letterList.add(hotItem.getHeader());
                areaItems.add(new CityHeader(hotItem.getHeader()));
                for (CountryCityResult.HotBean.CitysBean cityItem : hotItem.getCitys()) {
                    areaItems.add(new CityPicture(cityItem));
                }
            }
        }

        //遍历普通城市列表
        if (!ListUtils.isEmpty(countryCityResult.getSon())) {
            // The plain groups follow, one header per group and then a CityItem row for each city.
            for (CountryCityResult.HotBean hotItem : countryCityResult.getSon()) {
                letterList.add(hotItem.getHeader());
                areaItems.add(new CityHeader(hotItem.getHeader()));
                for (CountryCityResult.HotBean.CitysBean cityItem : hotItem.getCitys()) {
                    areaItems.add(new CityItem(cityItem));
                }
            }
        }

        // Both adapters need a full refresh: the selection flags changed on every country, and the
        // city rows were rebuilt.
        countryAdapter.notifyDataSetChanged();
        areaAdapter.notifyDataSetChanged();
        // Letters are reset on each country change, so the sidebar always matches the headers now
        // in areaItems.
        binding.sideBar.setLetters(letterList);
        binding.sideBar.setOnLetterChangeListener(this::scrollToLetter);
    }
}
