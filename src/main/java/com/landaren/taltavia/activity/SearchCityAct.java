/*
 * Searches cities by name and applies the chosen city in one of two ways, chosen by the
 * intent_flag extra. If the flag equals CustomServiceAct's simple class name, the city is posted
 * as a CityChangeEvent on the event bus and the screen closes. Otherwise the city becomes the
 * user's current city in UserManager and the main screen opens. Searches run only from the
 * keyboard's search action, and each result set replaces the adapter's list.
 */
package com.landaren.taltavia.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norderen.library.base.activity.AbstractTopBarAct;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.SearchCityAdapter;
import com.landaren.taltavia.bean.SearchCityBean;

import api.ApiService;

import callback.ApiCallback;

import databinding.SearchBinding;

import event.CityChangeEvent;

import cache.AccountCacheUtil;

import utils.StringUtils;
import utils.UserManager;

import bus.EventBusHelper;

/**
 * 搜索城市
 */
public class SearchCityAct extends AbstractTopBarAct {

    private SearchBinding binding;
    private SearchCityAdapter adapter;
    private String intentFlag;

    /**
     * Searches only on the IME search action with non-empty text. Returning false leaves the
     * editor event unconsumed.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String cityName = view.getText().toString();
            if (!StringUtils.isEmpty(cityName)) {
                searchCity(cityName);
            }
        }
        return false;
    }

    private void onCityItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        SearchCityBean.DataBean.ListBean listBean = adapter.getItem(position);
        if (listBean != null) {
            SearchCityBean.DataBean.ListBean.ExtraBean extraBean = listBean.getExtra();
            if (extraBean != null) {
                // The match is on the simple class name, so a caller must pass
                // CustomServiceAct.class.getSimpleName() as the flag to get this branch.
                if (CustomServiceAct.class.getSimpleName().equals(intentFlag)) {
                    CityChangeEvent event = new CityChangeEvent();
                    event.setCityId(String.valueOf(extraBean.getCityId()));
                    event.setCityName(extraBean.getCityName());
                    EventBusHelper.getInstance().post(event);
                } else {
                    // When the chosen city differs from the stored one, the saved school is reset
                    // to an empty name and id 0 and the search history is cleared. Picking the
                    // same city keeps them.
                    if (!extraBean.getCityName().equals(UserManager.getCityName())) {
                        UserManager.setSchoolName("");
                        UserManager.setSchoolId(0);
                        //清除搜索公寓/学校记录
                        AccountCacheUtil.clear();
                    }
                    UserManager.setCityName(extraBean.getCityName());
                    UserManager.setCityId(extraBean.getCityId());
                    UserManager.setCountryId(extraBean.getCountryId());
                    startActivity(new Intent(context, MainActivity.class));
                }
                // Both branches close this screen, but a row whose extra data is null does nothing
                // at all.
                finish();
            }
        }
    }

    public static void start(Context context, String intentFlag) {
        Intent intent = new Intent(context, SearchCityAct.class);
        intent.putExtra("intent_flag", intentFlag);
        context.startActivity(intent);
    }

    private void searchCity(String cityName) {
        ApiService.searchCity(cityName, new ApiCallback<SearchCityBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(SearchCityBean data) {
                SearchCityBean.DataBean bean = data.getData();
                // A response without a data object leaves the previous results on screen.
                if (bean != null) {
                    adapter.setNewData(bean.getList());
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    protected View createContentView() {
        binding = SearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        intentFlag = getIntent().getStringExtra("intent_flag");
        // Makes the search field focusable and focused so the screen opens ready for typing.
        binding.searchInput.setFocusable(true);
        binding.searchInput.setFocusableInTouchMode(true);
        binding.searchInput.requestFocus();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SearchCityAdapter(null);
        binding.recyclerView.setAdapter(adapter);

        binding.searchInput.setOnEditorActionListener((view, actionId, event) -> {
            return onEditorAction(view, actionId, event);
        });
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onCityItemClick(baseQuickAdapter, view, position);
        });
    }

    @Override
    protected void initContent() {
        setTopBarTitle(getString(R.string.title_search_text));
    }
}
