/*
 * Searches community content of the kind named by the "search_type" extra, either "faq" or
 * "strategy". On open it loads hot keywords for that kind and the saved search history from
 * SPCacheUtil. Every non-empty edit of the search field saves the text as a history key and
 * requests the first page of results, swapping the default panel for the result list. Result taps
 * open QuestionInfoActivity with the item id for faq, or AdWebViewActivity with the item's H5 url
 * for strategy. Every branch calls equals on the extra, so it must be present.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.CommunitySearchAdapter;
import com.landaren.taltavia.adapter.HistorySearchAdapter;
import com.landaren.taltavia.adapter.StrategyHotSearchAdapter;
import com.landaren.taltavia.api.ApartmanetApi;
import com.landaren.taltavia.api.CommunityAPI;
import com.landaren.taltavia.base.activity.WindowActivity;
import com.landaren.taltavia.bean.CommunitySearchBean;
import com.landaren.taltavia.bean.HomeSearchBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.SPCacheUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 租房攻略，问答搜索结果
 */

public class CommunitySearchActivity extends WindowActivity {

    /**
     * Position ids sent to getSearchRecommend to pick the hot-keyword list for each kind.
     */
    private static final String FAQ_HOT_SEARCH_ID = "13";//问答热门搜索接口Id
    private static final String STRATEGY_HOT_SEARCH_ID = "14";//租房攻略热门搜索接口Id
    /**
     * Page size and page number are sent as strings; only page 1 is ever requested, so at most one
     * page of hits is shown.
     */
    private static final String SIZE = "10";//每页获取条目数
    private static final int mPage = 1;
    /**
     * Sent to getCommunitySearch as "1" or "2" to pick the content kind.
     */
    private static final int ID_TYPE_STRATEGY = 1;
    private static final int ID_TYPE_FAQ = 2;
    @BindView(R.id.ask_search_bar)
    RelativeLayout askSearchBar;
    @BindView(R.id.cancel_search_tv)
    TextView cancelSearchTv;
    @BindView(R.id.ask_search_edit)
    EditText askSearchEdit;
    @BindView(R.id.ask_search_hot)
    TextView askSearchHot;
    @BindView(R.id.ask_search_history_ll)
    LinearLayout askSearchHistoryLl;
    @BindView(R.id.ask_search_hot_gridView)
    TagFlowLayout mHotTagLayout;//热门关键字
    @BindView(R.id.search_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ask_search_ll)
    LinearLayout mParentView;//默认布局（热门搜索，搜索历史）
    @BindView(R.id.no_result_rl)
    RelativeLayout noResultRl;
    @BindView(R.id.no_result_title)
    TextView noResultTitle;
    @BindView(R.id.ask_search_hot_gridView_history)
    TagFlowLayout askSearchHotGridViewHistory;

    /**
     * Left null when search_type is neither "faq" nor "strategy".
     */
    private String mPos_Id;
    private List<CommunitySearchBean.DataBean.ListBean> mResultList = new ArrayList<>();
    private List<HomeSearchBean.DataBean.ListBean> mHotList;
    private String temp;
    private CommunitySearchAdapter mLinkAdapter;
    /**
     * Set only when history existed on open; afterTextChanged checks it before showing the history
     * panel again.
     */
    HistorySearchAdapter adapter;
    private List<String> mHistoryKeys;
    /**
     * Stays 0, sent as "0", when search_type matches neither kind.
     */
    private int searchType;

    @Override
    protected int getContentView() {
        return R.layout.norderen_ask_search_act;
    }

    @Override
    protected void initViews() {

        if (getIntent().getStringExtra("search_type").equals("faq")) {
            askSearchEdit.setHint(getString(R.string.community_ask_edit_text));
        } else if (getIntent().getStringExtra("search_type").equals("strategy")) {
            askSearchEdit.setHint(getString(R.string.community_strategy_edit_text));

        }
        initData();

        mLinkAdapter = new CommunitySearchAdapter(mResultList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mLinkAdapter);
        initListener();

    }

    private void initData() {
        getHotSearch();
        getHistorySeach();
    }

    private void getHistorySeach() {

        mHistoryKeys = SPCacheUtil.getHistorySeach();

        // A null or empty history hides the whole history block, and no history adapter is
        // created.
        if (mHistoryKeys != null && mHistoryKeys.size() > 0) {
            adapter = new HistorySearchAdapter(mContext, mHistoryKeys);
            askSearchHotGridViewHistory.setAdapter(adapter);


        } else {
            askSearchHistoryLl.setVisibility(View.GONE);

        }
    }

    private void initListener() {
        mLinkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // The two checks are separate ifs, but a type can match only one, so each tap
                // opens at most one screen.
                if (getIntent().getStringExtra("search_type").equals("faq")) {
                    startActivity(new Intent(mContext, QuestionInfoActivity.class).putExtra("qid", mLinkAdapter.getData().get(position).getId()));


                }
                if (getIntent().getStringExtra("search_type").equals("strategy")) {
                    startActivity(new Intent(mContext, AdWebViewActivity.class).putExtra("to_type", "show_two")
                            .putExtra("web_url", mLinkAdapter.getData().get(position).getH5_url())
                            .putExtra("mTitle", getString(R.string.community_detail_title)));
                }
            }
        });
        askSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                temp = s.toString();
                // Each edit runs this, so typing "abc" one letter at a time sends three requests
                // and passes "a", "ab" and "abc" to setHistorySeachKey.
                if (temp.length() != 0) {
                    mParentView.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    requestListData(s.toString());


                } else {
                    mParentView.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    // The history panel returns only when history existed on open.
                    if (adapter != null) {
                        askSearchHistoryLl.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        mHotTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Hot tags fill the field only for faq. setText fires the text watcher, which runs
                // the search. Returning false leaves the tag widget's own click handling in place.
                if (!ListUtils.isEmpety(mHotList)) {
                    if (getIntent().getStringExtra("search_type").equals("faq")) {
                        askSearchEdit.setText(mHotList.get(position).getName());
                    }
                }
                return false;
            }
        });
        askSearchHotGridViewHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                if (!ListUtils.isEmpety(mHistoryKeys)) {
                    // Same path as hot tags: the new text fires afterTextChanged, which searches
                    // for it.
                    askSearchEdit.setText(mHistoryKeys.get(position));
                }
                return false;
            }
        });

    }

    private void getHotSearch() {
        if (getIntent().getStringExtra("search_type").equals("strategy")) {
            mPos_Id = STRATEGY_HOT_SEARCH_ID;
            // For strategy the hot tags and their heading are hidden, but the keywords are still
            // fetched below.
            mHotTagLayout.setVisibility(View.GONE);
            askSearchHot.setVisibility(View.GONE);
        } else if (getIntent().getStringExtra("search_type").equals("faq")) {
            mPos_Id = FAQ_HOT_SEARCH_ID;
        }
        // Only a successful reply with a non-empty list sets mHotList and fills the tags; any
        // other reply leaves them as they were.
        ApartmanetApi.getSearchRecommend(mPos_Id, mPage + "", SIZE, new SimpleOnHttpTaskListener<HomeSearchBean>() {

            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(HomeSearchBean bean) {
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        if (bean.getData() != null && !ListUtils.isEmpety(bean.getData().getList())) {
                            mHotList = bean.getData().getList();
                            StrategyHotSearchAdapter strategyHotSearchAdapter = new StrategyHotSearchAdapter(mContext, mHotList);
                            mHotTagLayout.setAdapter(strategyHotSearchAdapter);
                        }
                    }

                }
            }

            @Override
            public void onFaild(int resposeCode) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @OnClick({R.id.cancel_search_tv, R.id.ask_search_clear_edit, R.id.img_del, R.id.search_img_qr_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_search_tv:
                finish();
                break;
            case R.id.ask_search_clear_edit:
                // Resets to the default panel. setText("") then runs afterTextChanged's empty
                // branch, which may show the history block again.
                mResultList.clear();
                mParentView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                noResultRl.setVisibility(View.GONE);
                askSearchEdit.setText("");
                break;
            case R.id.img_del:
                // Wipes the stored history and empties the list shown by the history tags.
                SPCacheUtil.clearSearchKeyHistory();
                mHistoryKeys.clear();
                adapter.notifyDataChanged();
                break;
        }
    }


    private void requestListData(final String searchKey) {

        // The key is saved before the request, so it stays in history even if the request fails.
        setHistoryKey(searchKey);
        if (getIntent().getStringExtra("search_type").equals("strategy")) {
            searchType = ID_TYPE_STRATEGY;

        } else if (getIntent().getStringExtra("search_type").equals("faq")) {
            searchType = ID_TYPE_FAQ;

        }
        CommunityAPI.getCommunitySearch(mPage + "", SIZE, searchKey, searchType + "", new SimpleOnHttpTaskListener<CommunitySearchBean>() {
            @Override
            public void onBegin() {
                showGifLoadingDialog();

            }

            @Override
            public void onSuccess(CommunitySearchBean bean) {
                // Drops replies for text that has since changed; for example, a late answer for
                // "ab" after the field reads "abc" is ignored. onFinish still hides the loading
                // dialog.
                if (!searchKey.equals(askSearchEdit.getText().toString())) {
                    return;
                }
                if (bean != null) {
                    if (bean.checkSuccess()) {
                        if (bean.getData() != null) {
                            // The list is cleared and refilled in place, then handed to the
                            // adapter with setNewData.
                            mResultList.clear();
                            CommunitySearchBean.DataBean data = bean.getData();

                            if (!ListUtils.isEmpety(bean.getData().getList())) {
                                noResultRl.setVisibility(View.GONE);
                                mParentView.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mResultList.addAll(data.getList());
                                askSearchHistoryLl.setVisibility(View.GONE);

                            } else {
                                // No hits shows the no-result view; the default panel stays
                                // hidden, as afterTextChanged left it.
                                mRecyclerView.setVisibility(View.GONE);
                                noResultRl.setVisibility(View.VISIBLE);
                            }
                            if (mLinkAdapter != null) {
                                mLinkAdapter.setNewData(mResultList);
                            }
                        }

                    }

                }

            }

            @Override
            public void onFaild(int resposeCode) {

            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    private void setHistoryKey(String searchKey) {
        SPCacheUtil.setHistorySeachKey(searchKey);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
