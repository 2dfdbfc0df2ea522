/*
 * Shows a paged, pull-to-refresh list of applications and opens the detail screen for a tapped
 * row. Pull-to-refresh resets page to 1 and load-more increments it, and both then call loadData.
 * loadData replaces the list on page 1 and appends otherwise, showing an empty layout when nothing
 * is there. A failed load-more rolls page back so the next attempt asks for the same page.
 */
package com.taltavia.hoolihomereborn.activity.order;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.decoration.SpaceItemDecoration;
import com.taltavia.hoolihomereborn.adapter.ApplyAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.ApplyListResult;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApplyListActivity extends BaseActivity {
  @BindView(R.id.recycler_view)
  RecyclerView       recyclerView;
  @BindView(R.id.tv_title)
  TextView           tv_title;
  @BindView(R.id.pull_to_refresh)
  QMUIPullRefreshLayout pull_to_refresh;
  /**
   * items is both the list this screen appends to and the list handed to the adapter, and row
   * positions index into it on click.
   */
  private List<ApplyListResult.ListBean> items = new ArrayList<>();
  private ApplyAdapter adapter;
  private int page = 1;
  private Disposable disposable;

  @Override
  public int getLayoutId() {
    return R.layout.activity_apply_list;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    tv_title.setText("申请列表");
    initRecyclerView();
  }

  private void initRecyclerView() {
    adapter = new ApplyAdapter();
    adapter.setNewData(items);
    recyclerView.addItemDecoration(new SpaceItemDecoration(19, 14, 19, 19, 14));
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener((adapter, view, i) -> {
      onItemClick(adapter, view, i);
    });
    pull_to_refresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
      @Override
      public void onRefresh() {
        page = 1;
        loadData();
      }

      @Override
      public void onMoveRefreshView(int i) {

      }

      @Override
      public void onMoveTarget(int i) {

      }
    });
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        page++;
        loadData();
      }
    }, recyclerView);
  }

  private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
    Intent intent = new Intent(this, ApplyDetailActivity.class);
    // The id is turned into a String because ApplyDetailActivity reads EXTRA_ID with
    // getStringExtra.
    intent.putExtra(ApplyDetailActivity.EXTRA_ID, items.get(i).getId() + "");
    startActivity(intent);
  }

  private void loadData() {
    showLoading();
    Map<String, String> params = RequestParamsUtil.createParams();
    params.put("page", page + "");
    // Disposing the earlier request cancels it so a slower old response can't be applied after a
    // newer one, e.g. a refresh started while page 2 is still loading.
    if (disposable != null) {
      disposable.dispose();
    }
    disposable = ApiClient.getApi().getApplyList(RequestParamsUtil.buildRequest(params))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ApplyListResult>() {
          @Override
          public void accept(ApplyListResult result) throws Exception {
            // page is read when the response arrives, not when it was sent. Page 1 clears first so
            // a refresh replaces the rows rather than appending to them.
            if (page == 1) {
              items.clear();
              items.addAll(result.getList());
            } else {
              items.addAll(result.getList());
            }
            if (items == null || items.size() == 0) {
              adapter.setNewData(null);
              adapter.setEmptyView(R.layout.layout_empty, ((ViewGroup) recyclerView.getParent()));
            } else {
              adapter.isUseEmpty(false);
              adapter.setNewData(items);
            }
            // Once page reaches the value reported in the response's pages, e.g. page 3 of 3,
            // loadMoreEnd stops further load-more requests.
            if (page >= result.getPages().getPage()) {
              adapter.loadMoreEnd();
            }
            pull_to_refresh.finishRefresh();
            hideLoading();
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // Only load-more failures roll back. After a failed request for page 3, page returns
            // to 2, so the next load-more asks for 3 again.
            if (page > 1) {
              page--;
              adapter.loadMoreFail();
            }
            pull_to_refresh.finishRefresh();
            hideLoading();
            showErrorToast(throwable);
          }
        });
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    loadData();
  }

  @OnClick(R.id.img_close)
  public void onViewClicked() {
    finish();
  }

  @Override
  protected void onDestroy() {
    // Disposing here stops a pending response from touching views after the activity is destroyed.
    if (disposable != null) {
      disposable.dispose();
    }
    super.onDestroy();
  }
}
