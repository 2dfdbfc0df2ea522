/*
 * Lists the user's applications. initViews sets up the recycler and its adapter, then
 * loadApplyList fetches the list while a loading state is shown. Tapping a child view of a row
 * opens ApplyDetailAct with that row's id.
 */
package com.landaren.taltavia.activity;

import android.view.View;

import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norderen.library.base.activity.AbstractTopBarAct;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.ApplyListAdapter;
import com.landaren.taltavia.bean.ApplyListBean;

import api.ApiService;

import callback.ApiCallback;

import databinding.ActRecyclerBinding;
import databinding.LayoutEmptyBinding;

import java.util.List;

import utils.ListUtils;

public class ApplyAct extends AbstractTopBarAct {

    private ActRecyclerBinding binding;
    private ApplyListAdapter applyAdapter;

    @Override
    protected View createContentView() {
        binding = ActRecyclerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        applyAdapter = new ApplyListAdapter(null);
        binding.recyclerView.setAdapter(applyAdapter);
        applyAdapter.setOnItemChildClickListener(this::onApplyItemChildClick);

        loadApplyList();
    }

    /**
     * Fires for child views of a row, not for the row itself. The numeric id is converted to a
     * string for ApplyDetailAct.
     */
    private void onApplyItemChildClick(BaseQuickAdapter adapter, View v, int pos) {
        ApplyListBean.DataBean.ListBean bean = applyAdapter.getItem(pos);
        if (bean == null) return;
        ApplyDetailAct.start(context, String.valueOf(bean.getId()));
    }

    @Override
    protected void initContent() {
        setTopBarTitle(getString(R.string.mine_apply));
    }

    /**
     * 加载申请列表
     */
    private void loadApplyList() {
        ApiService.getApplyList(new ApiCallback<ApplyListBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(ApplyListBean result) {
                ApplyListBean.DataBean data = result.getData();
                if (data == null) return;
                List<ApplyListBean.DataBean.ListBean> list = data.getList();
                // An empty list attaches the empty view, and the empty-view count check keeps it
                // from being inflated twice.
                if (ListUtils.isEmpty(list)) {
                    if (applyAdapter.getEmptyViewCount() == 0) {
                        applyAdapter.setEmptyView(LayoutEmptyBinding.inflate(getLayoutInflater()).getRoot());
                    }
                }
                // The new list replaces the rows even when it is empty, which clears any rows
                // shown before.
                applyAdapter.setNewData(list);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }
}
