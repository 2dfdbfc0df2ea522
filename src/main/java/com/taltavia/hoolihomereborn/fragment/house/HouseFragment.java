/*
 * Shows a list of buildings in the current city and lets the user narrow it with five drop-down
 * filter panels (house type, room type, rent range, more options, sort) plus a location chosen on
 * a search screen. All panels are inflated once in initData and stacked inside
 * fl_filter_container; toggleFilter shows at most one of them and tracks its tab in currentFilter.
 * Confirming a panel updates the tab's selected state and calls loadBuildings. buildRequestParams
 * then reads the adapters, the tab states, the price fields and locationId to form the request.
 * Because buildRequestParams reads the filter adapters, initData must have run before any call to
 * loadBuildings or refresh.
 */
package com.taltavia.hoolihomereborn.fragment.house;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.decoration.SpaceItemDecoration;
import com.taltavia.hoolihomereborn.activity.house.BuildingDetailActivity;
import com.taltavia.hoolihomereborn.activity.house.MapSearchHouseActivity;
import com.taltavia.hoolihomereborn.activity.house.SearchHouseActivity;
import com.taltavia.hoolihomereborn.adapter.BuildingAdapter;
import com.taltavia.hoolihomereborn.adapter.FilterValueAdapter;
import com.taltavia.hoolihomereborn.adapter.FilterValueSelectAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseFragment;
import com.taltavia.hoolihomereborn.model.BuildingListResult;
import com.taltavia.hoolihomereborn.model.FilterInfo;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.widget.RangeSeekBar;
import com.taltavia.hoolihomereborn.widget.filter.FilterTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HouseFragment extends BaseFragment {
    /**
     * Request code for the search screen; onActivityResult reacts only to results carrying this
     * code.
     */
    public static final int REQUEST_CODE_SEARCH = 1001;
    @BindView(R.id.fl_filter_container)
    FrameLayout fl_filter_container;
    @BindView(R.id.tv_house_type)
    FilterTextView tv_house_type;
    @BindView(R.id.tv_room_type)
    FilterTextView tv_room_type;
    @BindView(R.id.tv_rent)
    FilterTextView tv_rent;
    @BindView(R.id.tv_more)
    FilterTextView tv_more;
    @BindView(R.id.tv_sort)
    FilterTextView tv_sort;
    @BindView(R.id.btn_search)
    TextView btn_search;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    private BuildingAdapter buildingAdapter;
    /**
     * Tab whose panel is open, or null when fl_filter_container is hidden; every confirm handler
     * calls performClick on it to close the panel.
     */
    private FilterTextView currentFilter;
    private LayoutInflater inflater;
    private View houseTypeView;
    private View roomTypeView;
    private View rentView;
    private View moreView;
    private View sortView;
    private FilterValueAdapter houseTypeAdapter;
    private FilterValueSelectAdapter roomTypeAdapter;
    private FilterValueSelectAdapter moreAdapter;
    private FilterValueAdapter sortAdapter;
    private RangeSeekBar priceSeekBar;
    private String minPriceKey;
    private String maxPriceKey;
    /**
     * Both stay -1 until the first drag of the rent slider ends, so a confirm with no drag sees
     * equal ends and leaves the rent tab unselected.
     */
    private int minSelected = -1;
    private int maxSelected = -1;
    /**
     * Set from the search result and sent with every request; the delete icon resets it to null.
     */
    private String locationId;
    /**
     * Holds every list request so onDestroyView can cancel the ones still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Each filter tab toggles its own panel. The search and map buttons open other screens, and a
     * click on the dimmed container closes the open panel.
     */
    @OnClick({R.id.iv_delete, R.id.tv_house_type, R.id.tv_room_type, R.id.tv_rent, R.id.tv_more, R.id.btn_search, R.id.tv_sort, R.id.fl_filter_container, R.id.iv_map_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_house_type:
                toggleFilter(houseTypeView, tv_house_type);
                break;
            case R.id.tv_room_type:
                toggleFilter(roomTypeView, tv_room_type);
                break;
            case R.id.tv_rent:
                toggleFilter(rentView, tv_rent);
                break;
            case R.id.tv_more:
                toggleFilter(moreView, tv_more);
                break;
            case R.id.tv_sort:
                toggleFilter(sortView, tv_sort);
                break;
            case R.id.btn_search:
                startActivityForResult(new Intent(getContext(), SearchHouseActivity.class), REQUEST_CODE_SEARCH);
                break;
            // Same as closing through toggleFilter: hide the container and return the open tab to
            // its selected or normal look according to its current state.
            case R.id.fl_filter_container:
                fl_filter_container.setVisibility(View.GONE);
                if (currentFilter.isSelected()) {
                    currentFilter.showSelected();
                } else {
                    currentFilter.showNormal();
                }
                currentFilter = null;
                break;
            // Clears the chosen location and reloads the list without the location filter.
            case R.id.iv_delete:
                btn_search.setText("");
                iv_delete.setVisibility(View.GONE);
                locationId = null;
                loadBuildings();
                break;
            case R.id.iv_map_search:
                startActivity(new Intent(getContext(), MapSearchHouseActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house;
    }

    @Override
    public void initViews() {
        // Kept for the setup methods in initData, which inflate each panel from it.
        inflater = LayoutInflater.from(getContext());
        buildingAdapter = new BuildingAdapter();
        recyclerView.addItemDecoration(new SpaceItemDecoration(14, 19, 14, 0, 19));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(buildingAdapter);
        // The position is looked up in the adapter's current data, so it matches the list shown
        // after the latest setNewData.
        buildingAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(getContext(), BuildingDetailActivity.class);
            intent.putExtra("ID", buildingAdapter.getData().get(i).getHouseId());
            startActivity(intent);
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The filter definitions are a JSON literal parsed into FilterInfo, whose sections feed
        // the five setup methods below. Each section gives the request key ("keys"), the choices,
        // and for price the slider bounds (21 to 625).
        String json = "{\"type\":{\"name\":\"类型\",\"keys\":\"type\",\"select\":1,\"values\":[{\"name\":\"Apartment\",\"value\":2}]},\"roomType\":{\"name\":\"户型\",\"values\":[{\"name\":\"Bedroom\",\"keys\":\"bedroom\",\"select\":1,\"values\":[{\"name\":\"Studio\",\"value\":-1},{\"name\":\"3\",\"value\":10}]},{\"name\":\"Bathroom\",\"keys\":\"bathroom\",\"select\":1,\"values\":[{\"name\":\"0\",\"value\":-1},{\"name\":\"3+\",\"value\":6}]}]},\"price\":{\"name\":\"租金\",\"select\":1,\"values\":{\"minPrice\":{\"name\":\"minPrice\",\"value\":21,\"keys\":\"minPrice\"},\"maxPrice\":{\"name\":\"maxPrice\",\"value\":625,\"keys\":\"maxPrice\"}}},\"order\":{\"name\":\"排序\",\"keys\":\"order\",\"select\":1,\"values\":[{\"name\":\"综合排序\",\"value\":\"1\"},{\"name\":\"按热度排序\",\"value\":\"2\"},{\"name\":\"价格有低到高\",\"value\":\"3\"},{\"name\":\"价格由高到低\",\"value\":\"4\"},{\"name\":\"最新\",\"value\":\"5\"}]},\"other\":{\"name\":\"更多\",\"values\":[{\"keys\":\"rentType\",\"name\":\"租赁方式\",\"select\":2,\"values\":[{\"name\":\"整租\",\"value\":1},{\"name\":\"分租\",\"value\":2}]},{\"keys\":\"alias\",\"name\":\"户型别名\",\"select\":2,\"values\":[{\"name\":\"En-suite\",\"value\":2},{\"name\":\"Non-ensuite\",\"value\":4},{\"name\":\"XBYB\",\"value\":3},{\"name\":\"Studio\",\"value\":1}]},{\"keys\":\"buildingTags\",\"name\":\"Building设施\",\"select\":2,\"values\":[{\"name\":\"洗衣房\",\"value\":3},{\"name\":\"电梯\",\"value\":4},{\"name\":\"车库\",\"value\":6},{\"name\":\"自行车库\",\"value\":5}]},{\"keys\":\"itemTags\",\"name\":\"商品设施\",\"select\":2,\"values\":[{\"name\":\"床\",\"value\":22},{\"name\":\"书桌\",\"value\":23},{\"name\":\"衣柜\",\"value\":25},{\"name\":\"淋浴\",\"value\":31},{\"name\":\"浴缸\",\"value\":32},{\"name\":\"烤箱\",\"value\":35},{\"name\":\"微波炉\",\"value\":36},{\"name\":\"灶台\",\"value\":37},{\"name\":\"洗衣机\",\"value\":41},{\"name\":\"窗户\",\"value\":26},{\"name\":\"书架\",\"value\":28},{\"name\":\"浴室柜\",\"value\":33},{\"name\":\"面镜\",\"value\":34},{\"name\":\"沙发\",\"value\":43},{\"name\":\"台灯\",\"value\":45},{\"name\":\"电视\",\"value\":46},{\"name\":\"茶几\",\"value\":44},{\"name\":\"热水器\",\"value\":30},{\"name\":\"阳台\",\"value\":47},{\"name\":\"洗碗机\",\"value\":40},{\"name\":\"床头柜\",\"value\":29},{\"name\":\"烘干机\",\"value\":42},{\"name\":\"厨具\",\"value\":39}]}]}}";
        FilterInfo filterInfo = new Gson().fromJson(json, FilterInfo.class);
        setupHouseTypeFilter(filterInfo.getType());
        setupRoomTypeFilter(filterInfo.getRoomType());
        setupRentFilter(filterInfo.getPrice());
        setupMoreFilter(filterInfo.getOther());
        setupSortFilter(filterInfo.getOrder());
    }

    @Override
    public void refresh() {
        loadBuildings();
    }

    @Override
    public void onDestroyView() {
        // clear() cancels pending requests so their callbacks cannot touch views that are gone.
        // Unlike dispose(), it leaves the container usable when the view is created again.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Runs the request off the main thread and hands the result back to the main thread for
     * adapter updates. Every call starts a new request; earlier ones are not cancelled, so any of
     * them may finish last.
     */
    private void loadBuildings() {
        showLoading();
        disposables.add(ApiClient.getInstance().getBuildingList(buildRequestParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BuildingListResult>() {
                    @Override
                    public void accept(BuildingListResult result) throws Exception {
                        // A null or empty result clears the current items. The loading
                        // indicator is hidden on both success and error.
                        if (result.getList() != null && result.getList().size() > 0) {
                            buildingAdapter.setNewData(result.getList());
                        } else {
                            buildingAdapter.setNewData(new ArrayList<>());
                        }
                        hideLoading();
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                    }
                }));
    }

    /**
     * Single-choice panel: a click on an item selects its value and applies it at once, with no
     * confirm button.
     */
    private void setupHouseTypeFilter(FilterInfo.HouseType houseType) {
        houseTypeView = inflater.inflate(R.layout.layout_house_type_filter, fl_filter_container, false);
        RecyclerView houseTypeRecycler = houseTypeView.findViewById(R.id.recycler_house_type);
        houseTypeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        houseTypeRecycler.addItemDecoration(new SpaceItemDecoration(14, 0, 14, 0, 0));
        houseTypeAdapter = new FilterValueAdapter();
        houseTypeAdapter.setLabel(houseType.getKeys());
        List<FilterInfo.Values> typeValues = houseType.getValues();
        // Integer.MIN_VALUE marks the "no limit" entry
        FilterInfo.Values unlimitValue = new FilterInfo.Values();
        unlimitValue.setName("不限");
        unlimitValue.setValue(Integer.MIN_VALUE);
        // A sentinel entry with value Integer.MIN_VALUE is placed first and starts selected, so at
        // first no type is sent and the tab is not highlighted.
        typeValues.add(0, unlimitValue);
        houseTypeAdapter.setSelectedValue(Integer.MIN_VALUE);
        houseTypeAdapter.setNewData(typeValues);

        houseTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The value is stored rather than the position. buildRequestParams and the
                // highlight check both compare it against the sentinel.
                houseTypeAdapter.setSelectedValue(houseTypeAdapter.getData().get(i).getValue());
                houseTypeAdapter.notifyDataSetChanged();
                if (houseTypeAdapter.getSelectedValue() != Integer.MIN_VALUE) {
                    tv_house_type.setSelect(true);
                } else {
                    tv_house_type.setSelect(false);
                }
                loadBuildings();
                // currentFilter is tv_house_type while this panel is open. Its click reaches
                // toggleFilter with the same tab, which closes the panel.
                currentFilter.performClick();
            }
        });
        houseTypeRecycler.setAdapter(houseTypeAdapter);
        fl_filter_container.addView(houseTypeView);
    }

    /**
     * Multi-choice panel backed by FilterValueSelectAdapter. Choices take effect only when the
     * confirm button is pressed.
     */
    private void setupRoomTypeFilter(FilterInfo.RoomType roomType) {
        roomTypeView = inflater.inflate(R.layout.layout_room_type_filter, fl_filter_container, false);
        RecyclerView roomTypeRecycler = roomTypeView.findViewById(R.id.recycler_room_type);
        roomTypeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        roomTypeAdapter = new FilterValueSelectAdapter(roomType.getValues());
        roomTypeRecycler.setAdapter(roomTypeAdapter);
        roomTypeRecycler.addItemDecoration(new SpaceItemDecoration(14, 0, 0, 5, 5));
        roomTypeView.findViewById(R.id.btn_room_type_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing only resets the selections and the tab. The list is not reloaded until
                // a later request, which then leaves out room-type keys because the tab is no
                // longer selected.
                roomTypeAdapter.clearSelections();
                roomTypeAdapter.setNewData(roomType.getValues());
                tv_room_type.setSelect(false);
            }
        });

        roomTypeView.findViewById(R.id.btn_room_type_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab's selected state is the gate buildRequestParams uses, so an empty
                // selection here removes every room-type key from the next request.
                tv_room_type.setSelect(roomTypeAdapter.hasSelection());
                loadBuildings();
                currentFilter.performClick();
            }
        });
        fl_filter_container.addView(roomTypeView);
    }

    /**
     * The keys of the min and max entries are kept as request parameter names, and their values
     * set the slider bounds.
     */
    private void setupRentFilter(FilterInfo.Price price) {
        minPriceKey = price.getValues().getMinPrice().getKeys();
        maxPriceKey = price.getValues().getMaxPrice().getKeys();
        rentView = inflater.inflate(R.layout.layout_rent_filter, fl_filter_container, false);
        priceSeekBar = rentView.findViewById(R.id.range_seek_bar);
        // The slider spans from the min entry's value to the max entry's value; with the parsed
        // JSON that is 21 to 625.
        priceSeekBar.setRange(price.getValues().getMinPrice().getValue(), price.getValues().getMaxPrice().getValue(), 1, 100);
        final TextView rangeText = rentView.findViewById(R.id.tv_range);
        priceSeekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max) {
                // (int)(x + 0.5) rounds to the nearest integer for the non-negative values the
                // slider gives; for example, 624.6 becomes 625.
                int maxPrice = (int) (max + 0.5);
                String minPriceText = String.valueOf((int) (min + 0.5));
                // When the rounded max reaches the upper bound, the label shows the no-limit text
                // instead of a number; for example, 625 >= 625 gives "100-" followed by that text.
                String maxPriceText = maxPrice >= price.getValues().getMaxPrice().getValue() ? "不限" : String.valueOf(maxPrice);
                rangeText.setText(minPriceText + "-" + maxPriceText);
            }

            @Override
            public void onRangeFinished(RangeSeekBar view, float min, float max) {
                // Only the finished drag is stored, with the same rounding as the label, so
                // intermediate moves never change the request.
                minSelected = (int) (min + 0.5);
                maxSelected = (int) (max + 0.5);
            }
        });
        rentView.findViewById(R.id.btn_range_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab is set to selected only when the two ends differ and the range is
                // narrower than the full slider range. Otherwise it is set back to false.
                tv_rent.setSelect(minSelected != maxSelected && (minSelected > price.getValues().getMinPrice().getValue() || maxSelected < price.getValues().getMaxPrice().getValue()));
                loadBuildings();
                currentFilter.performClick();
            }
        });
        fl_filter_container.addView(rentView);
    }

    /**
     * Same confirm-and-clear flow as the room-type panel, over the groups in the "other" section,
     * each group with its own request key.
     */
    private void setupMoreFilter(final FilterInfo.Other other) {
        moreView = inflater.inflate(R.layout.layout_more_filter, fl_filter_container, false);
        RecyclerView moreRecycler = moreView.findViewById(R.id.recycler_more);
        moreRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        moreAdapter = new FilterValueSelectAdapter(other.getValues());
        moreRecycler.setAdapter(moreAdapter);
        moreRecycler.addItemDecoration(new SpaceItemDecoration(14, 0, 0, 5, 5));
        moreView.findViewById(R.id.btn_more_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setNewData rebinds the original group list so the cleared state is redrawn.
                moreAdapter.clearSelections();
                moreAdapter.setNewData(other.getValues());
                tv_more.setSelect(false);
            }
        });

        moreView.findViewById(R.id.btn_more_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hasSelection decides the tab state, and that state alone decides whether the
                // grouped selections are sent.
                tv_more.setSelect(moreAdapter.hasSelection());
                loadBuildings();
                currentFilter.performClick();
            }
        });
        fl_filter_container.addView(moreView);
    }

    /**
     * Works like the house-type panel: a click applies at once, and a sentinel first entry means
     * no order parameter is sent.
     */
    private void setupSortFilter(FilterInfo.Order order) {
        sortView = inflater.inflate(R.layout.layout_sort_filter, fl_filter_container, false);
        RecyclerView sortRecycler = sortView.findViewById(R.id.recycler_sort);
        sortRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        sortRecycler.addItemDecoration(new SpaceItemDecoration(14, 0, 14, 0, 0));
        sortAdapter = new FilterValueAdapter();
        sortAdapter.setLabel(order.getKeys());
        List<FilterInfo.Values> typeValues = order.getValues();
        FilterInfo.Values unlimitValue = new FilterInfo.Values();
        unlimitValue.setName("不限");
        unlimitValue.setValue(Integer.MIN_VALUE);
        typeValues.add(0, unlimitValue);
        sortAdapter.setSelectedValue(Integer.MIN_VALUE);
        sortAdapter.setNewData(typeValues);
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                sortAdapter.setSelectedValue(sortAdapter.getData().get(i).getValue());
                sortAdapter.notifyDataSetChanged();
                // Position 0 is always the inserted sentinel, so a click on any other row marks
                // the tab as active.
                if (i != 0) {
                    tv_sort.setSelect(true);
                } else {
                    tv_sort.setSelect(false);
                }
                // Closes the sort panel through the tab's bound click before the reload starts.
                tv_sort.performClick();
                loadBuildings();
            }
        });
        sortRecycler.setAdapter(sortAdapter);

        // The sort tab shows only its image, not a text label.
        tv_sort.setImageOnly(true);
        fl_filter_container.addView(sortView);
    }

    /**
     * Builds the request from the base parameters, a page size of 10 and the city. The house-type
     * and sort values are added unless they equal the sentinel. The room-type, rent and more
     * options are added only when their tab is selected.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> params = RequestParamsUtil.getBaseParams();
        params.put("limit", "10");
        params.put("cityId", city.cityId);
        Gson gson = new Gson();
        if (houseTypeAdapter.getSelectedValue() != Integer.MIN_VALUE) {
            params.put(houseTypeAdapter.getLabel(), "" + houseTypeAdapter.getSelectedValue());
        }
        // Only non-empty groups are sent, each as a JSON array; for example, a bedroom set holding
        // 10 becomes bedroom=[10].
        if (tv_room_type.isSelected()) {
            for (Map.Entry<String, Set<Integer>> entry : roomTypeAdapter.getSelections().entrySet()) {
                if (entry.getValue().size() > 0) {
                    params.put(entry.getKey(), gson.toJson(entry.getValue()));
                }
            }
        }

        // Uses the last finished drag values under the key names read from the price section.
        if (tv_rent.isSelected()) {
            params.put(minPriceKey, String.valueOf(minSelected));
            params.put(maxPriceKey, String.valueOf(maxSelected));
        }

        if (tv_more.isSelected()) {
            for (Map.Entry<String, Set<Integer>> entry : moreAdapter.getSelections().entrySet()) {
                if (entry.getValue().size() > 0) {
                    params.put(entry.getKey(), gson.toJson(entry.getValue()));
                }
            }
        }

        // The sort value is sent under the order section's key; for example, choosing the row with
        // value "3" adds that key with the value 3.
        if (sortAdapter.getSelectedValue() != Integer.MIN_VALUE) {
            params.put(sortAdapter.getLabel(), "" + sortAdapter.getSelectedValue());
        }
        // The location is put even when it is null; RequestParamsUtil.encode decides what is
        // finally sent.
        params.put("locationId", locationId);
        return RequestParamsUtil.encode(params);
    }

    /**
     * Handles three cases: no panel open (show the container and slide the panel in), the same tab
     * (close everything), or another tab (switch panels without animation). In every case the
     * previous tab gets back its selected or normal look.
     */
    private void toggleFilter(final View targetFilterView, final FilterTextView targetFilter) {
        // All panels are hidden first, so the target panel is the only child left visible.
        for (int i = 0, count = fl_filter_container.getChildCount(); i < count; i++) {
            View view = fl_filter_container.getChildAt(i);
            view.setVisibility(View.GONE);
        }
        // With the same tab, the method returns before showExpanded, so a second click collapses
        // the tab.
        if (currentFilter != null) {
            if (currentFilter == targetFilter) {
                fl_filter_container.setVisibility(View.GONE);
                if (currentFilter.isSelected()) {
                    currentFilter.showSelected();
                } else {
                    currentFilter.showNormal();
                }
                currentFilter = null;
                return;
            } else {
                // Switching panels keeps the container visible and just swaps which child shows.
                if (currentFilter.isSelected()) {
                    currentFilter.showSelected();
                } else {
                    currentFilter.showNormal();
                }
                targetFilterView.setVisibility(View.VISIBLE);
            }
        } else {
            fl_filter_container.setVisibility(View.VISIBLE);
            targetFilterView.setVisibility(View.VISIBLE);
            // The animation waits for layout because getHeight() is still 0 before it, which would
            // give a slide of zero distance.
            targetFilterView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(targetFilterView, "translationY", -targetFilterView.getHeight(), 0);
                    animator.setDuration(300);
                    animator.start();
                    // The listener removes itself so the slide-in runs once per opening, not on
                    // every later layout pass.
                    targetFilterView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        // Reached when a panel opens or switches, so the target tab is always shown expanded.
        currentFilter = targetFilter;
        currentFilter.showExpanded();
    }

    /**
     * Only a successful search result is handled; data is read without a null check, so the search
     * screen must return an Intent with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SEARCH && resultCode == Activity.RESULT_OK) {
            iv_delete.setVisibility(View.VISIBLE);
            // The location name fills the search button and the delete icon appears; the location
            // id is then used by every later request until it is cleared.
            btn_search.setText(data.getStringExtra("location_name"));
            locationId = data.getStringExtra("location_id");
            loadBuildings();
        }
    }
}
