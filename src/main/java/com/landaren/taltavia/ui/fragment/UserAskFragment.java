/*
 * Lists the questions asked by the user whose id comes in the activity's "user_id" extra, ten per
 * page, with pull-down refresh and load-more paging. initViews sets up the list and starts the
 * first load, and loanData and lazyData stay empty. Each successful response passes through
 * inputNewData, which replaces or appends rows, moves mPage on only after a non-empty page and
 * posts the total on the EventBus. Tapping a row opens the question screen using the row's own id.
 */
package com.landaren.taltavia.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.CommunityUserAskAdapter;
import com.landaren.taltavia.api.CommunityAPI;
import com.landaren.taltavia.base.fragment.ViewPagerFragment;
import com.landaren.taltavia.bean.UserAskBean;
import com.landaren.taltavia.im.event.UserAskEvent;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.activity.QuestionInfoActivity;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.footer.NorderenFooterView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;
import com.landaren.taltavia.widget.pullrefresh.listener.XpullRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.List;

public class UserAskFragment extends ViewPagerFragment implements BaseQuickAdapter.RequestLoadMoreListener {

  @BindView(R.id.hot_recyclerView)
  RecyclerView askRecyclerView;
  @BindView(R.id.hot_pullrefresh)
  XPullDownView askPullrefresh;
  @BindView(R.id.no_result_layout)
  TextView noResultLayout;
  /**
   * Next page to ask for. It is not lowered on failure because it is only raised after a page with
   * rows.
   */
  private int mPage = 1;
  private CommunityUserAskAdapter mAdapter;
  /**
   * Rows from the most recent response only; null before the first success.
   */
  private List<UserAskBean.DataBean.ListBean> mList;
  private String uId;
  @Override
  protected int getContentView() {
    return R.layout.norderen_user_ask_fragment;
  }

  @Override
  protected void loanData() {

  }

  @Override
  protected void initViews(View view) {
    // Taken once from the hosting activity and sent with every request.
    uId = mActivity.getIntent().getStringExtra("user_id");
    askPullrefresh.setHeader(new NorderenHeader());
    // Refresh resets to page 1 and passes isRefresh true, so no dialog is shown. The header is
    // finished right after the call and again in onFinish.
    askPullrefresh.setListener(new XpullRefreshListener() {
      @Override
      public void onRefresh() {
        mPage = 1;
        getAskList(true, false);
        askPullrefresh.onFinishFreshAndLoad();
      }
    });
    askRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    mAdapter = new CommunityUserAskAdapter(mList);
    mAdapter.setLoadMoreView(new NorderenFooterView());
    askRecyclerView.setAdapter(mAdapter);
    mAdapter.setOnLoadMoreListener(this,askRecyclerView);
    // Keeps load-more from triggering while the rows do not fill the screen.
    mAdapter.disableLoadMoreIfNotFullPage();
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(mActivity, QuestionInfoActivity.class);
        // Uses the row's id as "qid", read from the adapter's current data at that position.
        intent.putExtra("qid", mAdapter.getData().get(position).getId());
        startActivity(intent);
      }
    });
    getAskList(false, false);
  }

  private void getAskList(final boolean isRefresh, final boolean isLoadMore) {
    // The leading "1" and the page size "10" are sent as strings together with the current page.
    CommunityAPI.getUserAskList("1", String.valueOf(mPage), "10", uId, new SimpleOnHttpTaskListener<UserAskBean>() {
      @Override
      public void onBegin() {
        // The dialog appears only for the initial load; refresh and load-more show progress in the
        // header or the footer.
        if (!isRefresh && !isLoadMore) {
          showGifLoadingDialog();
        }
      }

      @Override
      public void onSuccess(UserAskBean userAskBean) {
        if (userAskBean != null) {
          if (userAskBean.checkSuccess()) {
            if (userAskBean.getData() != null) {
              inputNewData(userAskBean, isLoadMore);
            }
          } else {
            ToastUtil.showShort(userAskBean.getMsg());
          }
        }
      }

      @Override
      public void onError(UserAskBean bean) {
        // Only load-more marks the footer as failed; mPage is unchanged, so the retry fetches the
        // same page.
        if (isLoadMore) {
          mAdapter.loadMoreFail();
        }
      }

      @Override
      public void onFaild(int resposeCode) {
        if (isLoadMore) {
          mAdapter.loadMoreFail();
        }
      }

      @Override
      public void onFinish() {
        dismissLoadingDialog();
        // This can be null when the response comes back after unbind has cleared the views.
        if (askPullrefresh != null) {
          askPullrefresh.onFinishFreshAndLoad();
        }
      }
    });
  }

  /**
   * After a page with rows, mPage is raised so the next load asks for the following page. An empty
   * first page or refresh shows the no-result text and hides the list; an empty later page ends
   * paging. The total is posted on every response.
   */
  private void inputNewData(UserAskBean userAskBean, boolean isLoadMore) {
    int totalSize = userAskBean.getData().getTotal();
    mList = userAskBean.getData().getList();
    if (ListUtils.isEmpety(mList)) {
      if (!isLoadMore) {
        noResultLayout.setVisibility(View.VISIBLE);
        askRecyclerView.setVisibility(View.GONE);
      }
    } else {
      noResultLayout.setVisibility(View.GONE);
      askRecyclerView.setVisibility(View.VISIBLE);
    }
    EventBus.getDefault().post(new UserAskEvent(String.valueOf(totalSize)));
    if (!ListUtils.isEmpety(mList)) {
      mPage++;
    }
    if (isLoadMore) {
      mAdapter.addData(userAskBean.getData().getList());
    } else {
      if (!ListUtils.isEmpety(mList)) {
        mAdapter.setNewData(mList);
      }
    }
    // Example: total 12 with pages of 10. Page 1 gives 10 < 12, so loadMoreComplete and mPage 2.
    // Page 2 adds 2, 12 >= 12, so loadMoreEnd. An empty page also ends paging.
    if (mAdapter.getData().size() >= totalSize || ListUtils.isEmpety(mList)) {
      mAdapter.loadMoreEnd();
    } else {
      if (!ListUtils.isEmpety(mList)) {
        mAdapter.loadMoreComplete();
      }
    }
  }
  @Override
  public void onLoadMoreRequested() {
    // Requests the page mPage already points to, raised by the last page that had rows.
    getAskList(false, true);
  }

  @Override
  protected void lazyData() {

  }
}
