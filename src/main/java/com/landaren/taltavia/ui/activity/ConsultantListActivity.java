/*
 * Shows a paged list of consultants fetched ten at a time, optionally filtered by an industry id,
 * with pull-to-refresh and load-more. The launch extra "show_type" picks the mode. With 1, the
 * confirm button appears and rows become single-select, and the chosen id and name go back as
 * result code 22. With 2, tapping a row opens that consultant's profile. getConsultantList builds
 * each request from the shared industryId and mPage fields, and inputNewDate applies each
 * successful page and advances mPage; refresh, filter events and a successful login all reset
 * mPage to 1 before reloading.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.ConsultantListAdapter;
import com.landaren.taltavia.api.CommunityAPI;
import com.landaren.taltavia.base.activity.TopBarActivity;
import com.landaren.taltavia.bean.ClassifyFieldBean;
import com.landaren.taltavia.bean.ConsultantBean;
import com.landaren.taltavia.im.event.ConsultantEvent;
import com.landaren.taltavia.net.okhttp.HttpParam;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.CommunityFilterUtils;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.util.ToastUtil;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.footer.NorderenFooterView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;
import com.landaren.taltavia.widget.pullrefresh.listener.XpullRefreshListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * 咨询专家列表
 */

public class ConsultantListActivity extends TopBarActivity implements BaseQuickAdapter.RequestLoadMoreListener{
    
    @BindView(R.id.consultant_listView)
    RecyclerView consultantListView;
    @BindView(R.id.btn_line)
    View btnLine;
    @BindView(R.id.btn_ensure)
    TextView btnEnsure;
    @BindView(R.id.consultant_refresh)
    XPullDownView consultantRefresh;
    private ConsultantListAdapter mAdapter;
    private List<ConsultantBean.DataBean.ListBean> mList;
    private CommunityFilterUtils mFilter;
    private String industryId;//类别id
    private List<ClassifyFieldBean.DataBean> fieldList;
    private String consultantId;//选中专家id
    private String consultantName;//选中专家姓名
    /**
     * Next page to request; it is reset to 1 before every refresh and raised by one in
     * inputNewDate after each page that returned items.
     */
    private int mPage = 1;//页数
    /**
     * Replaced in initViews by the "show_type" extra, which defaults to 0 there; only the values 1
     * and 2 change what a row tap does.
     */
    private int showType = -1;//显示的内容,1是选择专家,2是跳转专家主页
    
    @Override
    protected void initTopBar() {
        setTitle(getString(R.string.community_consultant_list_title));
    }

    @Override
    protected int getContentView() {
        return R.layout.norderen_consultant_list_act;
    }

    @Override
    protected void initViews() {
        // Registration lets onMessageEvent receive filter changes; onDestroy unregisters.
        EventBus.getDefault().register(this);
        showType = getIntent().getIntExtra("show_type", 0);
        if(showType == 1){
            btnEnsure.setVisibility(View.VISIBLE);
        }
        consultantRefresh.setHeader(new NorderenHeader());
        consultantRefresh.setListener(new XpullRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops any industry filter and restarts from the first page,
                // replacing the list rather than appending to it.
                mPage = 1;
                industryId = "0";
                getConsultantList(true, false);
            }
        });
        consultantListView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter also receives showType; its rows are filled later through setNewData or
        // addData.
        mAdapter = new ConsultantListAdapter(mList, showType);
        mAdapter.setLoadMoreView(new NorderenFooterView());
        consultantListView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, consultantListView);
        // Keeps the load-more footer from firing when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();
        mAdapter.setEmptyView(R.layout.norderen_empty_layout);
        mFilter = new CommunityFilterUtils(mActivity, btnLine);
        // Initial load is neither a refresh nor a load-more, so the loading dialog is shown for
        // it.
        getConsultantList(false, false);
        getTagDate();
    }

    //请求行业列表数据
    private void getTagDate() {
        // Requests the tags for category "4"; on success with data, they are kept in fieldList
        // with a new entry, whose only set field is its name, inserted at index 0.
        CommunityAPI.getTag("4",new SimpleOnHttpTaskListener<ClassifyFieldBean>(){
            @Override
            public void onBegin() {

            }
            
            @Override
            public void onSuccess(ClassifyFieldBean bean) {
                if(bean != null && bean.checkSuccess()){
                    if(!ListUtils.isEmpety(bean.getData())){
                        ClassifyFieldBean.DataBean tagBean = new ClassifyFieldBean.DataBean();
                        fieldList = bean.getData();
                        tagBean.setName(getString(R.string.community_ask_no_tag));
                        fieldList.add(0,tagBean);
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

    //请求咨询专家列表
    private void getConsultantList(final boolean isRefresh, final boolean isLoadMore) {
        HttpParam param = new HttpParam("/faq/advisor-list");
        // A null or empty filter is sent as "0", the same value that refresh and login reset it
        // to.
        if(TextUtils.isEmpty(industryId)){
            industryId = "0";
        }
        param.putParam("industryId",industryId);
        param.putParam("page",String.valueOf(mPage));
        // Page size is fixed at 10; with a total of 25, pages 1 to 3 bring the adapter to 10, 20
        // and 25 items, and the third reaches the total and ends load-more.
        param.putParam("size","10");
        CommunityAPI.getConsultantList(param, new SimpleOnHttpTaskListener<ConsultantBean>(){
            @Override
            public void onBegin() {
                // Only the first load shows the dialog; refresh and load-more rely on their own
                // header and footer indicators.
                if(!isRefresh && !isLoadMore){
                    showGifLoadingDialog();
                }
            }

            @Override
            public void onSuccess(ConsultantBean bean) {
                if(bean != null && bean.checkSuccess()){
                    
                    // An empty load-more page ends loading; any other empty page hides the
                    // RecyclerView and shows a toast. inputNewDate is skipped, so mPage stays put.
                    if(!ListUtils.isEmpety(bean.getData().getList())){
                        consultantListView.setVisibility(View.VISIBLE);
                        inputNewDate(bean, isLoadMore);
                    }else if(isLoadMore){
                        mAdapter.loadMoreEnd();
                    }else{
                        ToastUtil.showShort("暂无符合条件专家");
                        consultantListView.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onFaild(int resposeCode) {

            }

            @Override
            public void onFinish() {
                // Clears the dialog and both pull indicators once the request ends, whether it
                // succeeded or not.
                dismissLoadingDialog();
                consultantRefresh.onFinishFreshAndLoad();
            }
        });
    }

    //填充数据
    private void inputNewDate(ConsultantBean bean,final boolean isLoadMore) {
        // totalSize is the server's count across all pages; it is compared with the adapter size
        // below to decide whether more pages exist.
        int totalSize = bean.getData().getTotal();
        mList = bean.getData().getList();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Mode 1 keeps at most one row checked: tapping an unchecked row clears every row,
                // checks that one and records its id and name; tapping the checked row unchecks it
                // and clears both fields.
                if(showType == 1){
                    //选择专家
                    if(!mAdapter.getData().get(position).isCheckState()){
                        for(ConsultantBean.DataBean.ListBean item : mAdapter.getData()){
                            item.setCheckState(false);
                        }
                        mAdapter.getData().get(position).setCheckState(true);
                        consultantId = mAdapter.getData().get(position).getId(); 
                        consultantName = mAdapter.getData().get(position).getUser_name();
                    }else{
                        mAdapter.getData().get(position).setCheckState(false);
                        consultantId = null;
                        consultantName = null;
                    }
                    // Redraws every row because the previous selection may sit anywhere in the
                    // list.
                    adapter.notifyDataSetChanged();
                    
                }else if(showType == 2){
                    //跳专家主页
                    Intent intent = new Intent(mContext, ConsultantInfoActivity.class);
                    intent.putExtra("user_id", mAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });
        
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child-view action opens AskActivity for that consultant only for a logged-in
                // account; otherwise login starts with request code 2, which onActivityResult
                // handles.
                if(SPCacheUtil.isAccountLogin()){
                    startToAskAct(mAdapter.getData().get(position).getId(),mAdapter.getData().get(position).getUser_name());
                }else{
                    startActivityForResult(new Intent(mContext, LoginActivity.class)
                            .putExtra("login_from", ConsultantListActivity.class.getSimpleName()), 2);
                }
            }
        });
        if(!ListUtils.isEmpety(mList)){
            // The page counter moves past a page only when that page returned items.
            mPage++;
        }
        // Load-more appends; a first load or a refresh replaces the whole list, dropping earlier
        // pages and check states.
        if(isLoadMore){
            mAdapter.addData(bean.getData().getList());
        }else{
            mAdapter.setNewData(mList);
        }
        // Once the adapter holds the server total, the footer shows its end state; otherwise it is
        // reset so the next scroll can request mPage.
        if (mAdapter.getData().size() >= totalSize) {
            mAdapter.loadMoreEnd();
        } else {
            if (ListUtils.isEmpety(mList)) {
                return;
            }
            mAdapter.loadMoreComplete();
        }
    }
    
    /**
     * Filter events arrive on the main thread; the event's industryId replaces the old one and the
     * list restarts at page 1 as a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(ConsultantEvent msg) {
        //筛选广播
        industryId = msg.getIndustryId();
        //刷新
        mPage = 1;
        getConsultantList(true, false);
    }

    //跳转到发起咨询
    private void startToAskAct(String conId, String conName) {
        Intent intent = new Intent(mContext, AskActivity.class);
        intent.putExtra("consultant_id", conId);
        intent.putExtra("consultant_name", conName);
        startActivity(intent);
    }
    
    @OnClick(R.id.btn_ensure)
    public void onClick() {
        Intent intent = new Intent();
        // A selection is required: only a non-empty consultantName sends the id and name back with
        // result code 22 and closes the screen; otherwise a toast is shown.
        if(consultantName != null && !consultantName.equals("")){
            intent.putExtra("consultant_id", consultantId);
            intent.putExtra("consultant_name", consultantName);
            setResult(22,intent);
            finish();
        }else{
            ToastUtil.showShort("请选择专家提问！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Return from the login started by a child-view tap reloads from page 1 with no industry
        // filter.
        if (resultCode == RESULT_OK && requestCode == 2) {
            mPage = 1;
            industryId = "0";
            getConsultantList(true, false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter's load-more footer; requests page mPage and appends the result.
        getConsultantList(false, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }
}
