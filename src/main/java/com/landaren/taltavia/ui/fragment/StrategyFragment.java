/*
 * Shows a strategy home page with three lists (a horizontal recommend list, a vertical news list
 * and a horizontal overseas list) plus a scrolling tip view, all filled from one StrategyIndexBean
 * fetched by CommunityAPI.getStrategyDate. initViews first builds the adapters and click handlers
 * in initPageView, then getDate loads data, and fillData pushes at most five items per list into
 * the adapters and hands the company list to the tip view. A successful response is stored through
 * SPCacheUtil, and that stored bean refills the page when a request reports an error or failure.
 * Item taps open CommunityWebViewActivity with request code 99, and an OK result from it reloads
 * the page; collect toggles in two lists call GeneralApi and flip is_collect on the row in place.
 */
package com.landaren.taltavia.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.HotRecommendAdapter;
import com.landaren.taltavia.adapter.LifeAdapter;
import com.landaren.taltavia.adapter.StrategyAdapter;
import com.landaren.taltavia.api.CommunityAPI;
import com.landaren.taltavia.api.GeneralApi;
import com.landaren.taltavia.base.fragment.WindowFragment;
import com.landaren.taltavia.bean.BaseBean;
import com.landaren.taltavia.bean.StrategyIndexBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.activity.CommunityWebViewActivity;
import com.landaren.taltavia.ui.activity.LifeActivity;
import com.landaren.taltavia.ui.activity.LoginActivity;
import com.landaren.taltavia.ui.activity.StrategyListActivity;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.widget.TipView;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;
import com.landaren.taltavia.widget.pullrefresh.listener.XpullRefreshListener;

import java.util.List;

/**
 * mActivity, showGifLoadingDialog and dismissLoadingDialog are not declared here and are inherited
 * through WindowFragment.
 */
public class StrategyFragment extends WindowFragment {


    /**
     * The view fields are package-private so StrategyFragment_ViewBinding can assign them from the
     * layout and set them back to null in unbind.
     */
    @BindView(R.id.hot_recommend)
    TextView hotRecommend;
    @BindView(R.id.hot_recommend_recyclerview)
    RecyclerView hotRecommendRecyclerview;
    @BindView(R.id.company_news)
    TextView companyNews;
    @BindView(R.id.marquee_text)
    TipView marqueeText;
    @BindView(R.id.abroad_life_text)
    TextView abroadLifeText;
    @BindView(R.id.more_life)
    TextView moreLife;
    @BindView(R.id.life_recyclerview)
    RecyclerView lifeRecyclerview;
    @BindView(R.id.apply_strategy_text)
    TextView applyStrategyText;
    @BindView(R.id.more_strategy)
    TextView moreStrategy;
    @BindView(R.id.strategy_recyclerview)
    RecyclerView strategyRecyclerview;
    @BindView(R.id.refresh_xpulldown)
    XPullDownView refreshXpulldown;

    @Override
    protected int getContentView() {
        // Every id bound below must exist in this layout, or the binding constructor throws.
        return R.layout.norderen_strategy_fragment;
    }

    @Override
    protected void initViews(View view) {
        // initPageView has to run before getDate, because fillData writes into the adapters it
        // creates; passing false makes the first load show the loading dialog.
        initPageView();
        getDate(false);
        refreshXpulldown.setHeader(new NorderenHeader());
        // A pull-down calls getDate(true), which skips the loading dialog; onFinish then closes
        // the pull header through onFinishFreshAndLoad.
        refreshXpulldown.setListener(new XpullRefreshListener() {
            @Override
            public void onRefresh() {
                getDate(true);
            }
        });
    }

    /**
     * Loading is started from initViews, so this hook does nothing.
     */
    @Override
    protected void loanData() {

    }

    private StrategyAdapter strategyAdapter;
    private HotRecommendAdapter recommendAdapter;
    private LifeAdapter lifeAdapter;
    /**
     * These lists hold the full section lists from the last bean given to fillData; they stay null
     * until the first fill, so the adapters below are built from null lists.
     */
    private List<StrategyIndexBean.DataBean.CompanyBean.ListBeanX> pushNewsList;

    private List<StrategyIndexBean.DataBean.RecommendBean.ListBean> recommendList;
    private List<StrategyIndexBean.DataBean.ListBeanXX> strategyList;
    private List<StrategyIndexBean.DataBean.ListBeanXX> lifeList;

    private void initPageView() {
        //热门推荐
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotRecommendRecyclerview.setLayoutManager(linearLayoutManager);
        // recommendList is still null here; BaseQuickAdapter treats null data as an empty list,
        // and fillData later replaces the rows through setNewData.
        recommendAdapter = new HotRecommendAdapter(recommendList);
        hotRecommendRecyclerview.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter's current data, so position indexes the at
                // most five items shown, not the full recommendList; recommend rows carry their id
                // in getInfo_id and image in getImg.
                toInfoDetail(recommendAdapter.getData().get(position).getH5_url(),
                        recommendAdapter.getData().get(position).getTitle(),
                        recommendAdapter.getData().get(position).getInfo_id(),
                        recommendAdapter.getData().get(position).getIs_collect(),
                        recommendAdapter.getData().get(position).getImg(),
                        recommendAdapter.getData().get(position).getH5_content(),
                        recommendAdapter.getData().get(position).getH5_title());
            }
        });
        //最新攻略
        strategyRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        // Turning off nested scrolling keeps this vertical list from taking scroll gestures for
        // itself, so it moves with the rest of the page.
        strategyRecyclerview.setNestedScrollingEnabled(false);
        strategyAdapter = new StrategyAdapter(strategyList);
        strategyRecyclerview.setAdapter(strategyAdapter);
        strategyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // News rows keep their id in getId and image in getImg_url, unlike recommend rows.
                toInfoDetail(strategyAdapter.getData().get(position).getH5_url(),
                        strategyAdapter.getData().get(position).getTitle(),
                        strategyAdapter.getData().get(position).getId(),
                        strategyAdapter.getData().get(position).getIs_collect(),
                        strategyAdapter.getData().get(position).getImg_url(),
                        strategyAdapter.getData().get(position).getH5_content(),
                        strategyAdapter.getData().get(position).getH5_title());
            }
        });

        // Any child view the adapter registers for clicks toggles the collect state: a logged-out
        // user is sent to LoginActivity instead, a row with is_collect 1 is uncollected, and any
        // other value is collected.
        strategyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (SPCacheUtil.isAccountLogin()) {
                    if (strategyAdapter.getData().get(position).getIs_collect() == 1) {
                        requestCancelCollect(strategyAdapter.getData().get(position).getId(), adapter, position);
                    } else {
                        requestCollect(strategyAdapter.getData().get(position).getId(), adapter, position);
                    }
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });

        // A separate horizontal layout manager is needed because a LinearLayoutManager can serve
        // only one RecyclerView.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mActivity);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        lifeRecyclerview.setLayoutManager(linearLayoutManager1);
        lifeAdapter = new LifeAdapter(lifeList);
        lifeRecyclerview.setAdapter(lifeAdapter);
        lifeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toInfoDetail(lifeAdapter.getData().get(position).getH5_url(),
                        lifeAdapter.getData().get(position).getTitle(),
                        lifeAdapter.getData().get(position).getId(),
                        lifeAdapter.getData().get(position).getIs_collect(),
                        lifeAdapter.getData().get(position).getImg_url(),
                        lifeAdapter.getData().get(position).getH5_content(),
                        lifeAdapter.getData().get(position).getH5_title());
            }
        });

        // Same toggle as the news list; passing this adapter makes the request callbacks update
        // the overseas rows rather than the news rows.
        lifeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (SPCacheUtil.isAccountLogin()) {
                    if (lifeAdapter.getData().get(position).getIs_collect() == 1) {
                        requestCancelCollect(lifeAdapter.getData().get(position).getId(), adapter, position);
                    } else {
                        requestCollect(lifeAdapter.getData().get(position).getId(), adapter, position);
                    }
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });
    }

    /**
     * Packs the row fields into extras under fixed keys with to_type "show_two"; request code 99
     * is the one onActivityResult checks before reloading.
     */
    public void toInfoDetail(String url, String title, String info_id, int is_collect, String img_url, String content, String h5_title) {
        Intent intent = new Intent(mActivity, CommunityWebViewActivity.class);
        intent.putExtra("to_type", "show_two");

        intent.putExtra("web_url", url);
        intent.putExtra("mTitle", title);
        intent.putExtra("imgs", img_url);
        intent.putExtra("content", content);
        intent.putExtra("info_id", info_id);
        intent.putExtra("is_collect", is_collect);
        intent.putExtra("h5_title", h5_title);

        startActivityForResult(intent, 99);
    }

    /**
     * Fetches every section of the page in one request; isRefresh only decides whether the loading
     * dialog appears.
     */
    private void getDate(boolean isRefresh) {
        CommunityAPI.getStrategyDate(new SimpleOnHttpTaskListener<StrategyIndexBean>() {
            @Override
            public void onBegin() {
                if (!isRefresh) showGifLoadingDialog();
            }

            @Override
            public void onSuccess(StrategyIndexBean bean) {
                // Only a non-null bean that passes checkSuccess fills the page and replaces the
                // cached copy, so a rejected response leaves the current views and cache as they
                // were.
                if (bean != null && bean.checkSuccess()) {
                    if (bean.checkSuccess()) {
                        fillData(bean);
                        SPCacheUtil.setStrategyIndexBean(bean);
                    }
                }
            }

            @Override
            public void onError(StrategyIndexBean bean) {
                // On an error callback the last cached bean, if any, refills the page; with no
                // cache the views keep whatever they show.
                if (SPCacheUtil.getStrategyIndexBean() != null)
                    fillData(SPCacheUtil.getStrategyIndexBean());
            }

            @Override
            public void onFaild(int resposeCode) {
                // A failed request falls back to the cached bean in the same way when one exists.
                if (SPCacheUtil.getStrategyIndexBean() != null) {
                    NetWorkUtil.hasMobileNet();
                    fillData(SPCacheUtil.getStrategyIndexBean());
                }
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
                // refreshXpulldown is set to null by unbind, so this check keeps a response that
                // arrives after the views are released from touching them.
                if (refreshXpulldown != null) {
                    refreshXpulldown.onFinishFreshAndLoad();
                }
            }
        });
    }


    /**
     * Each list section is replaced only when its new list is non-empty, so an empty section keeps
     * its previous items; a list of 8 shows items 0 to 4 through subList(0, 5), while the field
     * keeps all 8.
     */
    private void fillData(StrategyIndexBean bean) {
        if (!ListUtils.isEmpety(bean.getData().getRecommend().getList())) {
            recommendList = bean.getData().getRecommend().getList();
            if (recommendList.size() > 5) {
                recommendAdapter.setNewData(recommendList.subList(0, 5));
            } else {
                recommendAdapter.setNewData(recommendList);
            }
        }

        // The company list is stored even when null or empty, but the tip view is updated only
        // with a non-empty list while it is still bound; it gets the whole list, with no five-item
        // cap.
        pushNewsList = bean.getData().getCompany().getList();
        if (marqueeText != null && pushNewsList != null && !pushNewsList.isEmpty()) {
            marqueeText.setTipList(pushNewsList);
            marqueeText.setonTipMessageClickListener(new TipView.onTipMessageClickListener() {


                @Override
                public void onTipMessageClick(TipView tipView, StrategyIndexBean.DataBean.CompanyBean.ListBeanX tipMessageBean) {
                    toInfoDetail(tipMessageBean.getH5_url(),
                            tipMessageBean.getTitle(),
                            tipMessageBean.getInfo_id(),
                            tipMessageBean.getIs_collect(),
                            tipMessageBean.getImg(),
                            tipMessageBean.getH5_content(),
                            tipMessageBean.getH5_title()
                    );
                }
            });
        }
        // The news section feeds strategyAdapter and the overseas section feeds lifeAdapter, each
        // with the same five-item cap.
        if (!ListUtils.isEmpety(bean.getData().getNews().getList())) {
            strategyList = bean.getData().getNews().getList();
            if (strategyList.size() > 5) {
                strategyAdapter.setNewData(strategyList.subList(0, 5));

            } else {
                strategyAdapter.setNewData(strategyList);
            }
        }

        if (!ListUtils.isEmpety(bean.getData().getOverseas().getList())) {
            lifeList = bean.getData().getOverseas().getList();
            if (lifeList.size() > 5) {
                lifeAdapter.setNewData(lifeList.subList(0, 5));
            } else {
                lifeAdapter.setNewData(lifeList);
            }
        }


    }

    /**
     * Called through the binding's click listeners on the two "more" links; each opens its full
     * list screen.
     */
    @OnClick({R.id.more_life, R.id.more_strategy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_life:
                startActivity(new Intent(mActivity, LifeActivity.class));
                break;
            case R.id.more_strategy:
                startActivity(new Intent(mActivity, StrategyListActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 99, the one toInfoDetail uses, together with RESULT_OK reloads; passing true
        // keeps the loading dialog hidden during the reload.
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            getDate(true);
        }
    }

    /**
     * Sends the fixed type "3" with the item id; position is captured at tap time and used to
     * index the adapter's data when the response arrives.
     */
    private void requestCollect(String hid, final BaseQuickAdapter<StrategyIndexBean.DataBean.ListBeanXX, BaseViewHolder> adapter, final int position) {
        GeneralApi.collect("3",
                hid,
                new SimpleOnHttpTaskListener<BaseBean>() {
                    @Override
                    public void onBegin() {
                        showGifLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        // On success the row is marked collected and the whole list redrawn; a
                        // response that fails checkSuccess leaves the row as it was.
                        if (bean.checkSuccess()) {
                            adapter.getData().get(position).setIs_collect(1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Mirror of requestCollect for uncollecting, with the same type "3" and the same captured
     * position.
     */
    private void requestCancelCollect(String hid, final BaseQuickAdapter<StrategyIndexBean.DataBean.ListBeanXX, BaseViewHolder> adapter, final int position) {
        GeneralApi.cancelCollect("3",
                hid,
                new SimpleOnHttpTaskListener<BaseBean>() {
                    @Override
                    public void onBegin() {
                        showGifLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.checkSuccess()) {
                            // Setting 0 makes the next child click on this row send a collect
                            // request again.
                            adapter.getData().get(position).setIs_collect(0);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
