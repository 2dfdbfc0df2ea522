/*
 * Lets the user type a keyword and fetches paged house search results for the configured city into
 * a list. Tapping a result opens either a building's detail screen or a building list for that
 * location, and this screen then closes. Text changes start page 1 after clearing the list, and
 * the adapter's load-more callback raises pageIndex and calls loadSearchResult again with the
 * current text. pageIndex is shared by the load-more path, the result handler and the error
 * handler, which lowers it when a later page fails. searchRequest holds the latest request so new
 * text cancels it, and onDestroy disposes both subscriptions.
 */
package com.taltavia.hoolihomereborn.activity.house;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.common.InputValidator;
import com.landaren.hooliutil.decoration.SpaceItemDecoration;
import com.taltavia.hoolihomereborn.adapter.SearchHouseResultAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.SearchHouseResult;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SearchHouseActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recycler_search)
    RecyclerView recycler_search;

    public static final String EXTRA_LOCATION_ID = "location_id";
    public static final String EXTRA_LOCATION_NAME = "location_name";

    /**
     * Holds every loaded row; later pages are appended, so its size is compared with the server's
     * total count to decide when paging ends.
     */
    private SearchHouseResultAdapter searchAdapter;

    /**
     * Subscription to text changes, alive from initData until onDestroy.
     */
    private Disposable textWatchDisposable;
    /**
     * Latest page request; replaced on each loadSearchResult call and disposed when the text
     * changes so a stale page cannot be appended to a fresh list.
     */
    private Disposable searchRequest;
    /**
     * One-based page number sent as "page": reset to 1 for new text, raised before each load-more
     * request and lowered again if that request fails.
     */
    private int pageIndex = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_house;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recycler_search.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchHouseResultAdapter();
        recycler_search.addItemDecoration(new SpaceItemDecoration(14, 5, 14, 0, 0));
        recycler_search.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Rows whose type is "building" open the detail screen with the row id; any other
                // type is treated as a location and opens the list screen with its id, its name
                // and this screen's own query_filter extra, passed through.
                if ("building".equals(searchAdapter.getData().get(position).getType())) {
                    intent.setClass(SearchHouseActivity.this, BuildingDetailActivity.class);
                    intent.putExtra("ID", searchAdapter.getData().get(position).getId());
                } else {
                    intent.setClass(SearchHouseActivity.this, BuildingListActivity.class);
                    intent.putExtra(EXTRA_LOCATION_ID, searchAdapter.getData().get(position).getId());
                    intent.putExtra(EXTRA_LOCATION_NAME, searchAdapter.getData().get(position).getName());
                    intent.putExtra("query_filter", (Parcelable) getIntent().getParcelableExtra("query_filter"));
                }
                startActivity(intent);
                // Closing the search screen means going back from the opened screen skips the
                // search.
                finish();
            }
        });
        searchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load more only while the box has text; pageIndex is raised first because
                // loadSearchResult reads it when building the params.
                if (InputValidator.isNotEmpty(et_search.getText())) {
                    pageIndex++;
                    loadSearchResult(et_search.getText().toString());
                }
            }
        }, recycler_search);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // skipInitialValue ignores the text emitted on subscribe, and debounce waits for 500 ms
        // without typing, so typing "abc" quickly triggers one search, not three; results are
        // observed on the main thread because they touch the adapter.
        textWatchDisposable = RxTextView.textChanges(et_search)
                .skipInitialValue().debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // Cancel any in-flight page so its result cannot land after the list is
                        // cleared below.
                        if (searchRequest != null && !searchRequest.isDisposed()) {
                            searchRequest.dispose();
                        }
                        searchAdapter.setNewData(null);
                        // An empty box leaves the list empty and sends no request.
                        if (!InputValidator.isNotEmpty(charSequence)) {
                            return;
                        }
                        pageIndex = 1;
                        loadSearchResult(charSequence.toString());
                    }
                });
    }


    @OnClick({R.id.iv_back, R.id.iv_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_map:
                startActivity(new Intent(SearchHouseActivity.this, MapSearchHouseActivity.class));
                break;
            default:
                break;
        }
    }

    private void loadSearchResult(String searchText) {
        // The query carries the city from CityConfig, the text, the current pageIndex as a string
        // and a fixed page size of 10.
        Map<String, String> requestParams = RequestParamsUtil.createParams();
        requestParams.put("cityId", CityConfig.cityId);
        requestParams.put("keywords", searchText);
        requestParams.put("page", pageIndex + "");
        requestParams.put("limit", "10");
        searchRequest = ApiClient.getService().searchHouse(RequestParamsUtil.buildQuery(requestParams))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SearchHouseResult>() {
                    @Override
                    public void accept(SearchHouseResult searchHouseResult) throws Exception {
                        // Only an empty first page switches to the adapter's empty view; any other
                        // page, even an empty one, is appended.
                        if (pageIndex == 1 && searchHouseResult.getList().size() == 0) {
                            searchAdapter.isUseEmpty(true);
                            searchAdapter.setNewData(null);
                        } else {
                            searchAdapter.isUseEmpty(false);
                            searchAdapter.addData(searchHouseResult.getList());
                            // Paging ends when the loaded count equals totalCount, passing true to
                            // loadMoreEnd for 15 or fewer rows and false above that, e.g. 12 rows
                            // gives true and 23 gives false; otherwise loadMoreComplete keeps
                            // load-more active.
                            if (searchAdapter.getData().size() == searchHouseResult.getTotalCount()) {
                                searchAdapter.loadMoreEnd(searchAdapter.getData().size() > 15 ? false : true);
                            } else {
                                searchAdapter.loadMoreComplete();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A first-page failure clears the list and sets an error view as the empty
                        // view; its retry action reuses pageIndex 1 and the box's current text.
                        if (pageIndex == 1) {
                            searchAdapter.setNewData(null);
                            searchAdapter.setEmptyView(createErrorView(throwable, (ViewGroup) recycler_search.getParent(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    searchAdapter.setNewData(null);
                                    if (InputValidator.isNotEmpty(et_search.getText())) {
                                        loadSearchResult(et_search.getText().toString());
                                    }
                                }
                            }));
                        } else if (pageIndex > 1) {
                            // Roll the counter back so the next load-more asks for the same page
                            // again, e.g. page 3 fails, pageIndex returns to 2, and the next
                            // attempt sends 3.
                            pageIndex--;
                            searchAdapter.loadMoreFail();
                            showErrorToast(throwable);
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Dispose both subscriptions so neither callback touches the adapter or views after the
        // activity is gone.
        if (searchRequest != null && !searchRequest.isDisposed()) {
            searchRequest.dispose();
        }
        if (textWatchDisposable != null && !textWatchDisposable.isDisposed()) {
            textWatchDisposable.dispose();
        }
        super.onDestroy();
    }
}
