/*
 * Lists the user's saved houses in a RecyclerView. Tapping a row opens that house's detail page,
 * and tapping a row's child view cancels the saving. A cancel sends a request and, on success,
 * reloads the whole list from the server instead of removing the row locally. An empty-state view
 * is attached the first time a loaded list is empty.
 */
package com.landaren.taltavia.activity;

import android.view.View;

import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norderen.library.base.activity.AbstractTopBarAct;
import com.norderen.library.bean.BaseBean;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.CollectAdapter;
import com.landaren.taltavia.bean.CollectListBean;

import api.ApiService;

import callback.ApiCallback;

import databinding.ActivityCollectBinding;
import databinding.LayoutEmptyBinding;

import utils.ListUtils;

/**
 * @description 房源收藏
 */

public class CollectAct extends AbstractTopBarAct {

    private ActivityCollectBinding binding;

    /**
     * Created with no data in initViews; loadCollections later replaces its contents.
     */
    private CollectAdapter adapter;

    /**
     * The adapter parameter shadows the field, so the item is read through this.adapter.
     */
    private void onCancelClick(BaseQuickAdapter adapter, View view, int position) {
        CollectListBean.DataBean.ListBean listBean = this.adapter.getItem(position);
        if (listBean != null) {
            // The numeric house id is sent as a string.
            cancelCollection(String.valueOf(listBean.getHouseId()));
        }
    }

    private void openApartment(BaseQuickAdapter baseAdapter, View view, int position) {
        CollectListBean.DataBean.ListBean listBean = adapter.getItem(position);
        if (listBean != null) {
            ApartmentDetailAct.start(context, String.valueOf(listBean.getHouseId()));
        }
    }

    private void loadCollections() {
        ApiService.getCollectList(new ApiCallback<CollectListBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(CollectListBean result) {
                CollectListBean.DataBean data = result.getData();
                if (data == null) {
                    return;
                }
                // The empty view is inflated only while the adapter has none, so reloads after a
                // cancel do not inflate it again.
                if (ListUtils.isEmpty(data.getList()) && adapter.getEmptyViewCount() == 0) {
                    adapter.setEmptyView(LayoutEmptyBinding.inflate(getLayoutInflater()).getRoot());
                }
                // setNewData replaces the whole list; an empty list then shows the empty view.
                adapter.setNewData(data.getList());
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * Passes the house id and the fixed second argument "2"; a successful response triggers a full
     * reload.
     */
    private void cancelCollection(String id) {
        ApiService.cancelCollect(id, "2", new ApiCallback<BaseBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(BaseBean result) {
                // The reload starts its own loading cycle while this request's onFinish still
                // calls hideLoading.
                loadCollections();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    @Override
    protected View createContentView() {
        binding = ActivityCollectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A null list gives an adapter with no rows until the first load finishes.
        adapter = new CollectAdapter(null);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onCancelClick(adapter, view, position);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openApartment(adapter, view, position);
        });

        loadCollections();
    }

    @Override
    protected void initContent() {
        setTopBarTitle(getString(R.string.mine_collect));
    }
}
