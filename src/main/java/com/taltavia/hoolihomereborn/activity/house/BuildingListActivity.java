/*
 * Shows a paged list of the current city's buildings, narrowed by five filter panels (house type,
 * room type, rent range, more, sort) whose options and optional preset values arrive in the
 * launching intent. Each panel is inflated once into a shared FrameLayout and shown by
 * toggleFilter, which keeps the open tab in activeFilterTab. Confirming a panel updates its tab's
 * selected state, resets page to 1, calls loadBuildings and closes the panel by clicking the tab
 * again. buildFilterParams turns adapter selections and rent fields into request keys, and
 * buildRequestParams adds paging, city and location. A first page that is empty or fails shows an
 * empty view listing the city buildings that loadCityBuildings fetched.
 */
package com.taltavia.hoolihomereborn.activity.house;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.decoration.SpaceItemDecoration;
import com.taltavia.hoolihomereborn.adapter.BuildingAdapter;
import com.taltavia.hoolihomereborn.adapter.FilterValueAdapter;
import com.taltavia.hoolihomereborn.adapter.FilterValueSelectAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.BuildingListResult;
import com.taltavia.hoolihomereborn.model.FilterInfo;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.widget.RangeSeekBar;
import com.taltavia.hoolihomereborn.widget.filter.FilterTextView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The filter tabs' isSelected state decides which selections buildFilterParams sends, so each
 * panel must set its tab's selected flag before it triggers a reload.
 */
public class BuildingListActivity extends BaseActivity {


    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.btn_search)
    TextView btn_search;
    @BindView(R.id.tv_house_type)
    FilterTextView tv_house_type;
    @BindView(R.id.tv_rent)
    FilterTextView tv_rent;
    @BindView(R.id.tv_room_type)
    FilterTextView tv_room_type;
    @BindView(R.id.tv_sort)
    FilterTextView tv_sort;
    @BindView(R.id.tv_more)
    FilterTextView tv_more;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Assigned only when the success path builds the empty view; the error path uses a local
     * RecyclerView instead.
     */
    RecyclerView emptyRecyclerView;
    /**
     * Inflated lazily on the first empty or failed first page, then reused by both paths.
     */
    private View emptyView;
    @BindView(R.id.fl_filter_container)
    FrameLayout fl_filter_container;
    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout pull_to_refresh;
    private LayoutInflater layoutInflater;

    // 筛选栏VIew
    private View houseTypeFilterView;
    private View roomTypeFilterView;
    private View rentFilterView;
    private View sortFilterView;
    private View moreFilterView;


    // 每个筛选项对应的Adapter
    private FilterValueAdapter houseTypeAdapter;
    private FilterValueSelectAdapter roomTypeAdapter;
    private RangeSeekBar rentSeekBar;
    private FilterValueSelectAdapter moreAdapter;
    private FilterValueAdapter sortAdapter;


    private String minPriceKey;// 最低价格的key
    private String maxPriceKey; // 最高价格的key
    /**
     * -1 in both price fields means no rent range is chosen; they are sent only while tv_rent is
     * selected.
     */
    private int minPrice = -1;
    private int maxPrice = -1;


    /**
     * Null while no filter panel is open; otherwise it is the tab whose panel is showing.
     */
    private FilterTextView activeFilterTab;

    private Gson gson = new Gson();
    private BuildingAdapter buildingAdapter;
    /**
     * Holds only the city-wide buildings used by the empty view, never the filtered results shown
     * in the main list.
     */
    private List<BuildingListResult.ListBean> buildings = new ArrayList<>();
    private String locationId;
    /**
     * 1-based page number; 1 means replace the list, anything higher means append.
     */
    private int page = 1;
    private Map<String, String> queryMap; // 上个界面传入的筛选条件

    @OnClick({R.id.iv_back, R.id.iv_map_search, R.id.tv_rent, R.id.tv_room_type, R.id.btn_search, R.id.tv_house_type, R.id.iv_delete, R.id.tv_sort, R.id.tv_more, R.id.fl_filter_container})
    public void onViewClicked(View view) {
        // Each filter tab opens or closes its own panel, and the same tab is clicked again in code
        // to close a panel after it is confirmed.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_map_search:
                startActivity(new Intent(this, MapSearchHouseActivity.class));
                break;
            case R.id.btn_search:
                startActivity(new Intent(this, SearchHouseActivity.class));
                break;
            case R.id.tv_house_type:
                toggleFilter(houseTypeFilterView, tv_house_type);
                break;
            case R.id.tv_rent:
                toggleFilter(rentFilterView, tv_rent);
                break;
            case R.id.tv_room_type:
                toggleFilter(roomTypeFilterView, tv_room_type);
                break;
            case R.id.tv_sort:
                toggleFilter(sortFilterView, tv_sort);

                break;
            case R.id.tv_more:
                toggleFilter(moreFilterView, tv_more);
                break;
            case R.id.iv_delete:
                // Clearing the location drops locationId from the next request and reloads from
                // the first page.
                btn_search.setText("");
                iv_delete.setVisibility(View.GONE);
                locationId = null;
                showLoading();
                page = 1;
                loadBuildings();
                break;
            case R.id.fl_filter_container: // 关闭过滤栏
                // Tapping the container outside a panel closes it; toggleFilter sets
                // activeFilterTab whenever it makes the container visible, which this branch
                // depends on.
                fl_filter_container.setVisibility(View.GONE);
                // Restores the tab's closed look: highlighted if its filter is active, normal
                // otherwise.
                if (activeFilterTab.isSelected())
                    activeFilterTab.showSelected();
                else
                    activeFilterTab.showNormal();

                activeFilterTab = null;
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house;
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        layoutInflater = LayoutInflater.from(this);
        buildingAdapter = new BuildingAdapter();
        recyclerView.addItemDecoration(new SpaceItemDecoration(14, 19, 14, 0, 19));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(buildingAdapter);
        // Item clicks in the main list open the detail screen with the current filters attached.
        buildingAdapter.setOnItemClickListener((adapter, view, position) -> openBuildingDetail(adapter, view, position));
        pull_to_refresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int i) {

            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from page 1 so the adapter replaces its data.
                page = 1;
                loadBuildings();
            }

            @Override
            public void onMoveRefreshView(int i) {

            }
        });
        buildingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances page before loading; the error path steps it back if this page fails.
                page++;
                loadBuildings();
            }
        }, recyclerView);
    }

    private void openBuildingDetail(BaseQuickAdapter adapter, View view, int position) {
        // 跳转到详情界面
        Intent intent = new Intent(BuildingListActivity.this, BuildingDetailActivity.class);
        // The filter map goes along as Serializable, which holds because buildFilterParams returns
        // a HashMap.
        intent.putExtra("ID", buildingAdapter.getData().get(position).getHouseId());
        intent.putExtra("MAP",(Serializable) buildFilterParams());
        startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // May be null; every preset read in the setup methods checks for that first.
        queryMap = (Map<String, String>) getIntent().getSerializableExtra("query_map");
        // Runs before loadBuildings so a location passed in the intent is part of the first
        // request.
        handleLocationIntent(getIntent());

        // The intent must carry this extra, since every setup call below dereferences it and its
        // parts.
        FilterInfo filterInfo = getIntent().getParcelableExtra("query_filter");
        // The setup methods must run after queryMap is read, because the room, rent and more
        // panels restore presets from it.
        setupHouseTypeFilter(filterInfo.getType());
        setupRoomTypeFilter(filterInfo.getRoomType());
        setupPriceFilter(filterInfo.getPrice());
        setupMoreFilter(filterInfo.getOther());
        setupSortFilter(filterInfo.getOrder());

        showLoading();
        page = 1;
        // Both requests run at once and may finish in either order; the empty view stays correct
        // either way, since it reads buildings when built and is refreshed here if it already
        // exists.
        loadCityBuildings(); // 加载城市楼盘，列表为空时展示
        loadBuildings();// 该方法会根据页数判断是加载第一页还是更多
    }

    private void loadCityBuildings() {
        Map<String, String> map = RequestParamsUtil.createParams();
        // Only the city is sent, so this list ignores the filters and location.
        map.put("cityId", CityConfig.cityId);
        ApiClient.getApi().getCityBuildings(RequestParamsUtil.buildParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BuildingListResult) o);
                    }

                    public void handleResult(BuildingListResult result) throws Exception {
                        // An empty or null result adds nothing; a non-empty one is appended to
                        // buildings, which the empty view shows.
                        if (result.getList() != null && result.getList().size() > 0) {
                            buildings.addAll(result.getList());
                            // emptyAdapter is null until an empty first page builds the empty
                            // view, which then reads buildings itself.
                            if (emptyAdapter != null)
                                emptyAdapter.setNewData(buildings);
                        }
                    }

                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    // Errors are ignored; the empty view then just shows no city buildings.
                    public void handleError(Throwable e) throws Exception {
                    }
                });
    }

    private void loadBuildings() {
        // Parameters are built at call time, so the current page, filters and locationId decide
        // what is fetched.
        ApiClient.getApi().getBuildings(buildRequestParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BuildingListResult) o);
                    }

                    public void handleResult(BuildingListResult result) throws Exception {
                        // Refresh and loading indicators stop whatever the result.
                        pull_to_refresh.finishRefresh();
                        hideLoading();
                        if (page == 1) {
                            // An empty first page clears the list and shows the empty view
                            // instead.
                            if (result.getList() == null || result.getList().size() == 0) {
                                buildingAdapter.setNewData(null);
                                if (emptyView == null) {
                                    emptyView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_empty_building_list, (ViewGroup) recyclerView.getParent(), false);
                                    emptyRecyclerView = emptyView.findViewById(R.id.recycler_view);
                                    emptyAdapter = new BuildingAdapter();
                                    emptyRecyclerView.addItemDecoration(new SpaceItemDecoration(14, 19, 14, 0, 19));
                                    emptyRecyclerView.setLayoutManager(new LinearLayoutManager(BuildingListActivity.this));
                                    emptyRecyclerView.setAdapter(emptyAdapter);
                                    emptyAdapter.setNewData(buildings);
                                    emptyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            // 跳转到详情界面
                                            Intent intent = new Intent(BuildingListActivity.this, BuildingDetailActivity.class);
                                            intent.putExtra("ID", buildings.get(position).getHouseId());
                                            startActivity(intent);
                                        }
                                    });
                                }
                                // setNewData(null) has just left the adapter with no data, so the
                                // adapter shows this empty view.
                                buildingAdapter.setEmptyView(emptyView);
                            } else {
                                // Turns the empty view off in case an earlier empty result had set
                                // it.
                                buildingAdapter.isUseEmpty(false);
                                buildingAdapter.setNewData(result.getList());
                            }
                        } else {
                            buildingAdapter.isUseEmpty(false);
                            // Later pages append to what is already loaded.
                            buildingAdapter.addData(result.getList());
                            // Paging ends once the loaded count equals the server total. The
                            // argument hides the end footer when 10 or fewer items are loaded:
                            // with a total of 7, page 1 loads 7, page 2 returns nothing, the count
                            // is 7 == 7, and loadMoreEnd(true) hides the footer; with a total of
                            // 23, page 3 brings the count to 23, so loadMoreEnd(false) keeps it
                            // shown.
                            if (buildingAdapter.getData().size() == result.getTotalCount())
                                buildingAdapter.loadMoreEnd(buildingAdapter.getData().size() > 10 ? false : true);
                            else
                                buildingAdapter.loadMoreComplete();
                        }
                    }

                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable e) throws Exception {
                        // Mirrors the success path: a failed first page shows the same lazily
                        // built empty view.
                        pull_to_refresh.finishRefresh();
                        showErrorToast(e);
                        hideLoading();
                        if (page == 1) {
                            buildingAdapter.setNewData(null);
                            if (emptyView == null) {
                                emptyView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_empty_building_list, (ViewGroup) recyclerView.getParent(), false);
                                RecyclerView recycler_view = emptyView.findViewById(R.id.recycler_view);
                                emptyAdapter = new BuildingAdapter();
                                recycler_view.addItemDecoration(new SpaceItemDecoration(14, 19, 14, 0, 19));
                                recycler_view.setLayoutManager(new LinearLayoutManager(BuildingListActivity.this));
                                recycler_view.setAdapter(emptyAdapter);
                                emptyAdapter.setNewData(buildings);
                                emptyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // 跳转到详情界面
                                        Intent intent = new Intent(BuildingListActivity.this, BuildingDetailActivity.class);
                                        intent.putExtra("ID", buildings.get(position).getHouseId());
                                        startActivity(intent);
                                    }
                                });
                            }
                            buildingAdapter.setEmptyView(emptyView);
                        } else {
                            // Steps page back so the next load-more retries the page that failed.
                            page--;
                            buildingAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void setupHouseTypeFilter(FilterInfo.HouseType houseType) {
        // 设置过滤栏数据
        houseTypeFilterView = layoutInflater.inflate(R.layout.layout_house_type_filter, fl_filter_container, false);
        RecyclerView recycler_house_types =
                houseTypeFilterView.findViewById(R.id.recycler_house_type);
        recycler_house_types.setLayoutManager(new LinearLayoutManager(BuildingListActivity.this));
        recycler_house_types.addItemDecoration(new SpaceItemDecoration(14, 0, 14, 0, 0));
        houseTypeAdapter = new FilterValueAdapter();
        // The label is the request key this filter is sent under.
        houseTypeAdapter.setLabel(houseType.getKeys());
        List<FilterInfo.Values> mHouseTypes = houseType.getValues();
        // Integer.MIN_VALUE marks "no restriction"; buildFilterParams skips this filter while that
        // value is selected.
        FilterInfo.Values defaultType = new FilterInfo.Values();
        defaultType.setName("不限");
        defaultType.setValue(Integer.MIN_VALUE);
        // Inserts into the list taken from FilterInfo itself, so the default becomes row 0.
        mHouseTypes.add(0, defaultType); // 默认选择强制插入不限
        houseTypeAdapter.setSelectedValue(Integer.MIN_VALUE);
        houseTypeAdapter.setNewData(mHouseTypes);
        houseTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: the tapped row's value replaces the selection, and the redraw
                // moves the highlight.
                houseTypeAdapter.setSelectedValue(houseTypeAdapter.getData().get(position).getValue());
                houseTypeAdapter.notifyDataSetChanged();
                // Only a real value marks the tab active; choosing the default clears it.
                if (houseTypeAdapter.getSelectedValue() != Integer.MIN_VALUE)
                    tv_house_type.setSelect(true);
                else
                    tv_house_type.setSelect(false);
                showLoading();
                page = 1;
                loadBuildings();
                // activeFilterTab is this panel's tab, so clicking it reaches toggleFilter with
                // the same tab, which hides the container and resets activeFilterTab.
                activeFilterTab.performClick(); // 关闭过滤栏
            }
        });
        recycler_house_types.setAdapter(houseTypeAdapter);
        fl_filter_container.addView(houseTypeFilterView);
    }

    private void setupRoomTypeFilter(FilterInfo.RoomType roomType) {
        roomTypeFilterView = layoutInflater.inflate(R.layout.layout_room_type_filter, fl_filter_container, false);
        RecyclerView recycler_room_types = roomTypeFilterView.findViewById(R.id.recycler_room_type);
        recycler_room_types.setLayoutManager(new LinearLayoutManager(BuildingListActivity.this));
        // Selections map each value group's key to a set of chosen integers.
        roomTypeAdapter = new FilterValueSelectAdapter(roomType.getValues());
        if (queryMap != null) {
            // Expects at least two value groups and restores each from queryMap, where its
            // selection is stored as a JSON array of integers.
            String valueOne = queryMap.get(roomType.getValues().get(0).getKeys());
            if (valueOne != null) {
                String valueJsons = queryMap.get(roomType.getValues().get(0).getKeys());
                // Gson parses a string such as "[1,3]" into a HashSet holding 1 and 3.
                roomTypeAdapter.getSelections().put(roomType.getValues().get(0).getKeys(), gson.fromJson(valueJsons, new TypeToken<HashSet<Integer>>() {
                }.getType()));


            }
            String valueTwo = queryMap.get(roomType.getValues().get(1).getKeys());
            if (valueTwo != null) {
                String valueJsons = queryMap.get(roomType.getValues().get(1).getKeys());
                roomTypeAdapter.getSelections().put(roomType.getValues().get(1).getKeys(), gson.fromJson(valueJsons, new TypeToken<HashSet<Integer>>() {
                }.getType()));
            }
            // The tab is marked selected if either group was preset.
            if (!(valueOne == null && valueTwo == null)) {
                tv_room_type.setSelect(true);
                tv_room_type.showSelected();
            }
        }
        recycler_room_types.setAdapter(roomTypeAdapter);
        recycler_room_types.addItemDecoration(new SpaceItemDecoration(14, 0, 0, 5, 5));
        roomTypeFilterView.findViewById(R.id.btn_room_type_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing resets the selection and redraws but does not reload; results change
                // only after confirming.
                roomTypeAdapter.clearSelections();
                roomTypeAdapter.setNewData(roomType.getValues());
                tv_room_type.setSelect(false);
            }
        });
        roomTypeFilterView.findViewById(R.id.btn_room_type_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tab stays active only if some group still has a chosen value, which also
                // decides whether buildFilterParams sends room types.
                tv_room_type.setSelect(roomTypeAdapter.hasSelection());
                showLoading();
                page = 1;
                loadBuildings();
                activeFilterTab.performClick(); // 关闭过滤栏
            }
        });
        fl_filter_container.addView(roomTypeFilterView);
    }

    private void setupPriceFilter(final FilterInfo.Price price) {
        // Key names the request uses for the lower and upper rent bounds.
        minPriceKey = price.getValues().getMinPrice().getKeys();
        maxPriceKey = price.getValues().getMaxPrice().getKeys();
        rentFilterView = layoutInflater.inflate(R.layout.layout_rent_filter, fl_filter_container, false);
        rentSeekBar = rentFilterView.findViewById(R.id.range_seek_bar);
        rentSeekBar.setRange(price.getValues().getMinPrice().getValue(), price.getValues().getMaxPrice().getValue(), 1, price.getUnit());
        rentSeekBar.setSeekBarResId(R.drawable.ic_seekbar);
        final TextView rangeText = rentFilterView.findViewById(R.id.tv_range);
        // The initial label runs from the minimum to "不限" (no limit).
        rangeText.setText(price.getMoneyUnit() + price.getValues().getMinPrice().getValue() + "—不限");
        rentSeekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max) {
                // Adding 0.5 before the cast rounds non-negative values to the nearest integer,
                // for example 1499.6 becomes 1500.
                int realMaxValue = (int) (max + 0.5);
                String minValue = price.getMoneyUnit() + String.valueOf((int) (min + 0.5));
                // A maximum at or above the configured top shows as "不限" instead of a number.
                String maxValue = realMaxValue >= price.getValues().getMaxPrice().getValue() ? "不限" : price.getMoneyUnit() + String.valueOf(realMaxValue);
                rangeText.setText(minValue + "—" + maxValue);
            }

            @Override
            public void onRangeFinished(RangeSeekBar view, float min, float max) {
                // Stored values update only when dragging ends, not on every move.
                minPrice = (int) (min + 0.5);
                maxPrice = (int) (max + 0.5);
                // A range covering the whole scale counts as no filter, so both bounds go back to
                // -1 and the tab is cleared.
                if (minPrice == price.getValues().getMinPrice().getValue() && maxPrice == price.getValues().getMaxPrice().getValue()) {
                    minPrice = -1;
                    maxPrice = -1;
                    tv_rent.setSelect(false);
                }
            }
        });
        rentFilterView.findViewById(R.id.btn_range_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a full-scale reset both bounds are -1 and equal, so the tab is not marked
                // here.
                if (minPrice != maxPrice) tv_rent.setSelect(true);
                showLoading();
                page = 1;
                loadBuildings();
                activeFilterTab.performClick(); // 关闭过滤栏
            }
        });
        if (queryMap != null) {
            // The max key is read whenever the min key is present, so a preset must contain both
            // as integer strings or the parse calls throw.
            String keysMax = queryMap.get(minPriceKey);
            if (keysMax != null) {
                rentSeekBar.setCurrentRange(Float.parseFloat(queryMap.get(minPriceKey)), Float.parseFloat(queryMap.get(maxPriceKey)), 0);
                rangeText.setText(price.getMoneyUnit() + queryMap.get(minPriceKey) + "—" + price.getMoneyUnit() + queryMap.get(maxPriceKey));
                minPrice = Integer.parseInt(queryMap.get(minPriceKey));
                maxPrice = Integer.parseInt(queryMap.get(maxPriceKey));
                tv_rent.setSelect(true);
                tv_rent.showSelected();
            }
        }
        fl_filter_container.addView(rentFilterView);
    }

    private void setupMoreFilter(final FilterInfo.Other other) {
        moreFilterView = layoutInflater.inflate(R.layout.layout_more_filter, fl_filter_container, false);
        RecyclerView recycler_more = moreFilterView.findViewById(R.id.recycler_more);
        recycler_more.setLayoutManager(new LinearLayoutManager(BuildingListActivity.this));
        // Same single-group restore as the room filter, using only the first value group.
        moreAdapter = new FilterValueSelectAdapter(other.getValues());
        if (queryMap != null) {
            String valueOne = queryMap.get(other.getValues().get(0).getKeys());
            if (valueOne != null) {
                String valueJsons = queryMap.get(other.getValues().get(0).getKeys());
                moreAdapter.getSelections().put(other.getValues().get(0).getKeys(), gson.fromJson(valueJsons, new TypeToken<HashSet<Integer>>() {
                }.getType()));
                tv_more.setSelect(true);
                tv_more.showSelected();
            }
        }
        recycler_more.setAdapter(moreAdapter);
        recycler_more.addItemDecoration(new SpaceItemDecoration(14, 0, 0, 5, 5));
        moreFilterView.findViewById(R.id.btn_more_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with room types, clearing alone does not trigger a reload.
                moreAdapter.clearSelections();
                moreAdapter.setNewData(other.getValues());
                tv_more.setSelect(false);
            }
        });
        moreFilterView.findViewById(R.id.btn_more_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tab's selected state decides whether the more selections are sent at all.
                tv_more.setSelect(moreAdapter.hasSelection());
                showLoading();
                page = 1;
                loadBuildings();
                activeFilterTab.performClick(); // 关闭过滤栏
            }
        });
        fl_filter_container.addView(moreFilterView);
    }

    private void setupSortFilter(FilterInfo.Order order) {
        sortFilterView = layoutInflater.inflate(R.layout.layout_sort_filter, fl_filter_container, false);
        RecyclerView recycler_sort = sortFilterView.findViewById(R.id.recycler_sort);
        recycler_sort.setLayoutManager(new LinearLayoutManager(BuildingListActivity.this));
        recycler_sort.addItemDecoration(new SpaceItemDecoration(14, 0, 14, 0, 0));
        sortAdapter = new FilterValueAdapter();
        sortAdapter.setLabel(order.getKeys());
        List<FilterInfo.Values> values = order.getValues();
        FilterInfo.Values values0 = new FilterInfo.Values();
        values0.setName("综合排序");
        values0.setValue(Integer.MIN_VALUE);
        // Row 0 is the inserted default sort, selected through the same Integer.MIN_VALUE
        // sentinel.
        values.add(0, values0);// 默认选择强制插入综合排序
        sortAdapter.setSelectedValue(Integer.MIN_VALUE);
        sortAdapter.setNewData(values);
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                sortAdapter.setSelectedValue(sortAdapter.getData().get(position).getValue());
                sortAdapter.notifyDataSetChanged();
                // Row 0 is the inserted default, so any other row marks sorting as active.
                if (position != 0)
                    tv_sort.setSelect(true);
                else
                    tv_sort.setSelect(false);
                // Sort's own tab is the open one, so this click closes the panel before the reload
                // starts.
                tv_sort.performClick();
                showLoading();
                page = 1;
                loadBuildings();
            }
        });
        recycler_sort.setAdapter(sortAdapter);
        tv_sort.setImageOnly(true);
        fl_filter_container.addView(sortFilterView);
    }

    private Map<String, String> buildRequestParams() {
        Map<String, String> map = RequestParamsUtil.createParams();
        // Page size 10 is the same threshold loadMoreEnd compares against.
        map.put("limit", "10");
        map.put("page", page + "");
        map.put("cityId", CityConfig.cityId);
        Map<String, String> filterMap = buildFilterParams();
        // Filter entries are copied in after the base keys, so a filter key with the same name
        // would replace one.
        for (Map.Entry<String, String> entry : filterMap.entrySet()) {
            map.put(entry.getKey(), entry.getValue());
        }
        // locationId is null when no location was chosen or it was cleared.
        map.put("locationId", locationId);
        return RequestParamsUtil.buildParams(map);
    }


    /**
     * Builds only the active filters, so an empty map means no filtering; the same map goes to the
     * detail screen.
     */
    private Map<String, String> buildFilterParams() {
        Map<String, String> map = new HashMap<>();
        if (houseTypeAdapter.getSelectedValue() != Integer.MIN_VALUE)
            map.put(houseTypeAdapter.getLabel(), houseTypeAdapter.getSelectedValue() + "");
        // Room and more selections are sent only while their tab is selected, and empty groups are
        // skipped.
        if (tv_room_type.isSelected()) {
            for (Map.Entry<String, Set<Integer>> entry : roomTypeAdapter.getSelections().entrySet()) {
                // Each set becomes a JSON array string; HashSet order is not fixed, so the element
                // order may vary.
                if (entry.getValue().size() > 0)
                    map.put(entry.getKey(), gson.toJson(entry.getValue()));
            }
        }
        if (tv_rent.isSelected()) {
            // Sent as integer strings, for example "1000" and "3000".
            map.put(minPriceKey, String.valueOf(minPrice));
            map.put(maxPriceKey, String.valueOf(maxPrice));
        }
        if (tv_more.isSelected()) {
            for (Map.Entry<String, Set<Integer>> entry : moreAdapter.getSelections().entrySet()) {
                if (entry.getValue().size() > 0)
                    map.put(entry.getKey(), gson.toJson(entry.getValue()));
            }
        }
        if (sortAdapter.getSelectedValue() != Integer.MIN_VALUE)
            map.put(sortAdapter.getLabel(), sortAdapter.getSelectedValue() + "");
        return map;
    }

    /**
     * Three cases: the open tab clicked again closes everything; another tab switches panels
     * without animation; with nothing open the container appears and the panel slides in.
     */
    private void toggleFilter(View filterView, FilterTextView tab) {
        // 先隐藏所有筛选面板
        for (int i = 0; i < fl_filter_container.getChildCount(); i++) {
            fl_filter_container.getChildAt(i).setVisibility(View.GONE);
        }
        if (activeFilterTab != null) {
            if (activeFilterTab == tab) {
                fl_filter_container.setVisibility(View.GONE);
                if (activeFilterTab.isSelected())
                    activeFilterTab.showSelected();
                else
                    activeFilterTab.showNormal();
                activeFilterTab = null;
                return;
            } else {
                if (activeFilterTab.isSelected())
                    activeFilterTab.showSelected();
                else
                    activeFilterTab.showNormal();
                filterView.setVisibility(View.VISIBLE);
            }
        } else {
            fl_filter_container.setVisibility(View.VISIBLE);
            filterView.setVisibility(View.VISIBLE);
            // Before layout the panel's height is still 0, so the animation waits for the first
            // layout pass to slide it down from its own height above to 0.
            filterView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                    .OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ObjectAnimator.ofFloat(filterView, "translationY", -filterView.getHeight(), 0)
                            .setDuration(300).start();
                    // Removing the listener makes the slide run once per opening, not on every
                    // later layout.
                    filterView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        // Reached only when a panel is opened, so the tab always shows expanded while its panel is
        // visible.
        activeFilterTab = tab;
        activeFilterTab.showExpanded();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent reaching this instance may carry a new location, which is applied and
        // loaded from page 1.
        super.onNewIntent(intent);
        handleLocationIntent(intent);
        showLoading();
        page = 1;
        loadBuildings();
    }

    private void handleLocationIntent(Intent intent) {
        // Without a location name the current location and label are kept.
        if (intent.getStringExtra("location_name") != null) {
            iv_delete.setVisibility(View.VISIBLE);
            btn_search.setText(intent.getStringExtra("location_name"));
            locationId = intent.getStringExtra("location_id");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the share library can finish its callbacks.
        UMShareAPI.get(BuildingListActivity.this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * This stays null until an empty or failed first page builds the empty view.
     */
    BuildingAdapter emptyAdapter;


}
