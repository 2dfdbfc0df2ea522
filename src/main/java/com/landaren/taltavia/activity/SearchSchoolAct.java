/*
 * Searches schools and apartments, then acts on the picked entry in one of two modes set by the
 * intent_flag extra. If the flag equals CustomServiceAct's simple class name, only schools are
 * listed, a picked school is posted as a SchoolChangeEvent, and no history is kept. Otherwise the
 * hint names the current city, saved history appears as a header, and a pick updates the user's
 * school or opens an apartment. On open it loads hot schools with an empty keyword, and a later
 * keyword search replaces them and removes every header.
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
import com.landaren.taltavia.adapter.SearchSchoolAdapter;
import com.landaren.taltavia.bean.SearchSchoolBean;

import api.ApiService;

import callback.ApiCallback;

import databinding.HistoryBinding;
import databinding.HotHeaderBinding;
import databinding.SearchBinding;

import event.SchoolChangeEvent;

import cache.AccountCacheUtil;

import java.util.ArrayList;
import java.util.List;

import utils.ListUtils;
import utils.StringUtils;
import utils.UserManager;

import bus.EventBusHelper;

/**
 * 搜索学校
 */
public class SearchSchoolAct extends AbstractTopBarAct {

    private SearchBinding binding;
    private SearchSchoolAdapter adapter;
    private HistoryBinding historyBinding;
    /**
     * Holds the latest keyword results: schools first, then houses unless in CustomServiceAct
     * mode.
     */
    private List<SearchSchoolBean.DataBean.HouseBean> schoolHouseList;
    private String intentFlag;

    /**
     * Only the non-CustomServiceAct branch of initViews sets this listener, which is also the only
     * place historyBinding is created.
     */
    private void onClearHistoryClick(View view) {
        AccountCacheUtil.clear();
        adapter.removeHeaderView(historyBinding.getRoot());
    }

    /**
     * Handles taps in the history list. A school entry becomes the user's school and opens the
     * apartment list, and a house entry opens its detail. Any other type opens nothing, but the
     * screen still finishes.
     */
    private void onRecommendItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        SearchSchoolBean.DataBean.HouseBean dataBean = (SearchSchoolBean.DataBean.HouseBean) baseAdapter.getItem(position);
        if (dataBean != null) {
            switch (dataBean.getType()) {
                case "school":
                    UserManager.setSchoolId(dataBean.getId());
                    UserManager.setSchoolName(dataBean.getName());
                    ApartmentListAct.start(context, "search_school");
                    break;
                case "house":
                    ApartmentDetailAct.start(context, String.valueOf(dataBean.getId()));
                    break;
            }
            finish();
        }
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = view.getText().toString();
            if (!StringUtils.isEmpty(keyword)) {
                searchSchools(keyword);
            }
        }
        return false;
    }

    /**
     * Handles taps in the main list. Here an entry of any type other than school or house neither
     * opens anything nor finishes. Outside CustomServiceAct mode it is still saved to history.
     */
    private void onSearchItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        SearchSchoolBean.DataBean.HouseBean dataBean = adapter.getItem(position);
        if (dataBean != null) {
            switch (dataBean.getType()) {
                case "school":
                    if (CustomServiceAct.class.getSimpleName().equals(intentFlag)) {
                        SchoolChangeEvent event = new SchoolChangeEvent();
                        event.setSchoolId(String.valueOf(dataBean.getId()));
                        event.setSchoolName(dataBean.getName());
                        EventBusHelper.getInstance().post(event);
                    } else {
                        UserManager.setSchoolId(dataBean.getId());
                        UserManager.setSchoolName(dataBean.getName());
                        ApartmentListAct.start(context, "search_school");
                    }
                    finish();
                    break;
                case "house":
                    ApartmentDetailAct.start(context, String.valueOf(dataBean.getId()));
                    finish();
                    break;
            }
            // finish() only requests closing and does not end this method, so the tapped entry is
            // still saved. Example: tapping a house in normal mode opens its detail, finishes,
            // then stores it in history.
            if (!CustomServiceAct.class.getSimpleName().equals(intentFlag)) {
                AccountCacheUtil.saveHistory(dataBean);
            }
        }
    }

    private void loadHotSchools() {
        // The empty keyword fetches the initial hot-school data. The hot header is added only when
        // that list has entries.
        ApiService.searchSchools("", new ApiCallback<SearchSchoolBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(SearchSchoolBean data) {
                SearchSchoolBean.DataBean bean = data.getData();
                if (bean != null) {
                    //热门学校
                    List<SearchSchoolBean.DataBean.HouseBean> hotSchoolList = bean.getHot();
                    if (!ListUtils.isEmpty(hotSchoolList)) {
                        HotHeaderBinding headerBinding = HotHeaderBinding.inflate(getLayoutInflater());
                        adapter.addHeaderView(headerBinding.getRoot());
                    }
                    adapter.setNewData(hotSchoolList);
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    public static void start(Context context, String intentFlag) {
        Intent intent = new Intent(context, SearchSchoolAct.class);
        intent.putExtra("intent_flag", intentFlag);
        context.startActivity(intent);
    }

    private void searchSchools(String keyword) {
        ApiService.searchSchools(keyword, new ApiCallback<SearchSchoolBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(SearchSchoolBean data) {
                SearchSchoolBean.DataBean dataBean = data.getData();
                if (dataBean != null) {
                    // Copies the school list so houses can be appended without changing the
                    // response's own list. Both getSchool() and getHouse() must be non-null here,
                    // since the ArrayList copy constructor and addAll both reject null.
                    schoolHouseList = new ArrayList<>(dataBean.getSchool());
                    if (!CustomServiceAct.class.getSimpleName().equals(intentFlag)) {
                        schoolHouseList.addAll(dataBean.getHouse());
                    }
                    // Drops the history and hot headers so only search results show. The history
                    // header is added only in initViews, so after this it stays hidden until the
                    // screen is reopened.
                    if (adapter.getHeaderLayoutCount() > 0) {
                        adapter.removeAllHeaderView();
                    }
                    adapter.setNewData(schoolHouseList);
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
        binding.searchInput.setFocusable(true);
        binding.searchInput.setFocusableInTouchMode(true);
        binding.searchInput.requestFocus();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SearchSchoolAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        // initContent also reads this flag for the title, so it must be set before initContent
        // runs.
        intentFlag = getIntent().getStringExtra("intent_flag");
        if (CustomServiceAct.class.getSimpleName().equals(intentFlag)) {
            binding.searchInput.setHint("搜索学校");
        } else {
            binding.searchInput.setHint(StringUtils.join("搜索", UserManager.getCityName(), "的学校、公寓"));
            historyBinding = HistoryBinding.inflate(getLayoutInflater());
            historyBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            //历史记录
            List<SearchSchoolBean.DataBean.HouseBean> history = AccountCacheUtil.getHistory();
            SearchSchoolAdapter historyAdapter = new SearchSchoolAdapter(history);
            historyBinding.recyclerView.setAdapter(historyAdapter);
            // The history adapter and its listeners are set up even when history is empty; only
            // the header is skipped.
            if (!ListUtils.isEmpty(history)) {
                adapter.addHeaderView(historyBinding.getRoot());
            }
            historyBinding.clearButton.setOnClickListener((view) -> {
                onClearHistoryClick(view);
            });
            historyAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
                onRecommendItemClick(baseAdapter, view, position);
            });
        }

        binding.searchInput.setOnEditorActionListener((view, actionId, event) -> {
            return onEditorAction(view, actionId, event);
        });
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onSearchItemClick(baseQuickAdapter, view, position);
        });
        //热门学校
        loadHotSchools();
    }

    @Override
    protected void initContent() {
        // Shows the select-school title in CustomServiceAct mode and the generic search title
        // otherwise. If intentFlag were still null here, the search title would show.
        setTopBarTitle(getString(CustomServiceAct.class.getSimpleName().equals(intentFlag) ? R.string.title_select_school_text : R.string.title_search_text));
    }
}
