/*
 * Shows the user's saved listings (cate "1") in a paged list with pull-to-refresh and load-more,
 * plus an edit mode for selecting and deleting entries. The same items list backs the adapter, the
 * item clicks, select-all, per-item toggling and deletion. pageIndex holds the page currently
 * wanted, and each response is compared with it so that results for a page that is no longer
 * current are dropped. onResume reloads from page 1 every time the screen becomes visible.
 * Deletion sends the selected house ids to the server and removes them locally only after the call
 * succeeds.
 */
package com.taltavia.hoolihomereborn.activity.mine;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.gson.JsonElement;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.decoration.SpaceItemDecoration;
import com.taltavia.hoolihomereborn.activity.house.BuildingDetailActivity;
import com.taltavia.hoolihomereborn.adapter.CollectionAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.CollectionResult;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.landaren.taltavia.widget.pullrefresh.footer.NorderenFooterView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.img_select)
    QMUIRadiusImageView imgSelect;
    @BindView(R.id.btn_del)
    QMUIRoundButton btnDel;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_del)
    RelativeLayout rlDel;
    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout pull_to_refresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private CollectionAdapter adapter;
    /**
     * One-based page number of the request currently wanted; refresh resets it to 1 and load-more
     * increments it.
     */
    private int pageIndex = 1;
    private LoadMoreView loadMoreView = new NorderenFooterView();
    /**
     * Backing list shared with the adapter; adapter positions index directly into it.
     */
    private List<CollectionResult.ListBean> items = new ArrayList<>();
    /**
     * In edit mode, item taps toggle selection instead of opening the building detail screen.
     */
    private boolean editMode = false;
    /**
     * Select-all state; it flips as a whole and is not recomputed from per-item taps in
     * toggleSelect.
     */
    private boolean allSelected = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        initAdapter();
    }

    private void initAdapter() {
        adapter = new CollectionAdapter();
        adapter.setLoadMoreView(loadMoreView);
        adapter.setNewData(items);
        recyclerView.addItemDecoration(new SpaceItemDecoration(19, 14, 19, 19, 14));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (editMode) {//编辑模式下
                    toggleSelect(position);
                } else {
                    // The adapter holds items itself, so the click position indexes the same entry
                    // here.
                    CollectionResult.ListBean result = items.get(position);
                    Intent intent = new Intent(MyCollectionActivity.this, BuildingDetailActivity.class);
                    intent.putExtra("ID", result.getHouseId());
                    startActivity(intent);
                }
            }
        });
        pull_to_refresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int direction) {

            }

            @Override
            public void onRefresh() {//下拉刷新
                // Load-more is re-enabled because loadMoreEnd may have stopped it when an earlier
                // round reached the total.
                adapter.setEnableLoadMore(true);
                pageIndex = 1;
                loadCollections();
            }

            @Override
            public void onMoveRefreshView(int state) {

            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {//加载更多
                // The page is advanced before the request; if that page fails, the error consumer
                // rolls pageIndex back.
                pageIndex++;
                loadCollections();
            }

        }, recyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume restarts at page 1, which replaces items with fresh data, for example after
        // an entry was removed elsewhere.
        pageIndex = 1;
        loadCollections();
    }

    private void loadCollections() {
        showLoading();

        Map<String, String> map = RequestParamsUtil.getBaseParams();
        map.put("cate", "1");
        // The page is captured so the response can be checked against pageIndex. Example: page 3
        // is loading and the user pulls to refresh, so pageIndex becomes 1. When the page-3
        // response arrives, 3 != 1, so it is discarded.
        final int page = pageIndex;
        map.put("page", page + "");
        ApiClient.getApi().getCollections(RequestParamsUtil.buildParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CollectionResult>() {
                    @Override
                    public void accept(CollectionResult result) throws Exception {
                        if (page != pageIndex) {
                            hideLoading();
                            return;
                        }
                        // Page 1 replaces the whole list; any later page is appended after the
                        // existing entries.
                        if (page == 1) {
                            items.clear();
                            items.addAll(result.getList());
                        } else {
                            items.addAll(result.getList());
                        }

                        // With no entries, the empty layout is attached to the recycler's parent
                        // and the edit button is hidden, since there is nothing to edit.
                        if (items == null || items.size() == 0) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(R.layout.layout_empty, (ViewGroup) recyclerView.getParent());
                            tvEdit.setVisibility(View.GONE);
                        } else {
                            adapter.isUseEmpty(false);
                            adapter.setNewData(items);
                            tvEdit.setVisibility(View.VISIBLE);
                        }

                        // Paging stops once the loaded count reaches the server total. Example:
                        // with a total of 25 and pages of 10, page 3 brings items to 25 and
                        // loadMoreEnd is called.
                        if (items.size() >= result.getTotal()) {
                            adapter.loadMoreEnd();
                        }
                        pull_to_refresh.finishRefresh();
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        pull_to_refresh.finishRefresh();
                        // Only a failed load-more for the page still wanted is rolled back.
                        // Example: if page 3 fails, pageIndex returns to 2, so the next load-more
                        // asks for page 3 again. A failed page 1 changes nothing.
                        if (page > 1 && page == pageIndex) {
                            pageIndex = page - 1;
                            adapter.loadMoreFail();
                        }
                        hideLoading();
                    }
                });
    }

    @OnClick({R.id.img_back, R.id.img_select, R.id.btn_del, R.id.tv_select, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_select:
            case R.id.tv_select:
                // Select-all flips the flag and forces every item to the same state. The delete
                // button is enabled exactly when everything is selected.
                allSelected = !allSelected;
                for (CollectionResult.ListBean result : items) {
                    result.setSelect(allSelected);
                }
                adapter.notifyDataSetChanged();
                imgSelect.setImageResource(allSelected ? R.drawable.ic_collection_select : R.drawable.ic_collection_unselcect);
                btnDel.setEnabled(allSelected);
                break;
            case R.id.btn_del:
                deleteSelected();
                break;
            case R.id.tv_edit:
                // Switching mode toggles the delete bar and the button's label and colour. The
                // adapter receives editMode through setSelectHidden.
                editMode = !editMode;
                adapter.setSelectHidden(editMode);
                adapter.notifyDataSetChanged();
                rlDel.setVisibility(editMode ? View.VISIBLE : View.GONE);
                tvEdit.setText(editMode ? "完成" : "编辑");
                tvEdit.setTextColor(Color.parseColor(editMode ? "#FF523D" : "#999999"));
                // Even when entering edit mode, the edit button is hidden if the list is empty.
                if (items == null || items.size() < 1) {
                    tvEdit.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void deleteSelected() {
        Map<String, String> map = RequestParamsUtil.getBaseParams();

        // Builds the selected house ids as a bracketed, comma-separated list. Example: ids 5 and 9
        // give "[5,9," and then "[5,9]".
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        for (int i = 0; i < items.size(); i++) {
            CollectionResult.ListBean result = items.get(i);
            if (result.isSelect()) {
                buffer.append(result.getHouseId());
                buffer.append(",");
            }
        }

        // A length above 1 means at least one id plus a trailing comma was appended, and that
        // comma is removed. With nothing selected the value stays "[]".
        if (buffer.length() > 1) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        buffer.append("]");
        map.put("hid", buffer.toString());
        map.put("cate", "1");

        ApiClient.getApi().deleteCollections(RequestParamsUtil.buildParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement jsonElement) throws Exception {
                        // Iterates backwards so that removing an entry does not shift the indices
                        // of entries not yet visited.
                        for (int i = items.size() - 1; i > -1; i--) {
                            if (items.get(i).isSelect()) {
                                items.remove(i);
                            }
                        }

                        if (items == null || items.size() == 0) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(R.layout.layout_empty, (ViewGroup) recyclerView.getParent());
                        } else {
                            adapter.isUseEmpty(false);
                            adapter.setNewData(items);
                        }
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showErrorToast(throwable);
                    }
                });
    }

    /**
     * Flips one item's selection and then enables the delete button if any item is selected.
     */
    private void toggleSelect(int position) {
        items.get(position).setSelect(!items.get(position).isSelect());
        adapter.notifyDataSetChanged();
        boolean isFoundSelected = false;
        boolean allFoundSelected = true;
        for (CollectionResult.ListBean result : items) {
            if (result.isSelect()) {
                isFoundSelected = true;
            } else {
                allFoundSelected = false;
            }

            // The scan stops as soon as it has seen both a selected and an unselected item,
            // because further items cannot change the result.
            if (isFoundSelected && allFoundSelected == false) {
                break;
            }
        }

        btnDel.setEnabled(isFoundSelected);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

}
