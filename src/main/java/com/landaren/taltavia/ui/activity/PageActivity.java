/*
 * Displays a list of page items fetched with an id from the launching intent, with pull-to-refresh
 * to reload it. Each response either puts the page name in the title bar or hides that bar, and
 * replaces the adapter's items with its list. Item taps pass their URL to the app router, and the
 * back control closes the screen.
 */
package com.landaren.taltavia.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.MainAdapter;
import com.landaren.taltavia.api.MainApi;
import com.landaren.taltavia.base.activity.BaseActivity;
import com.landaren.taltavia.bean.MainBean;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.RouterUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;
import com.landaren.taltavia.widget.pullrefresh.listener.XpullRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PageActivity extends BaseActivity  implements MainAdapter.ItemLisenter{

    /**
     * The adapter starts from this empty list; later content arrives through setNewData.
     */
    private List<MainBean.DataBeanXX.DataBeanX> data =new ArrayList<>();
    private MainAdapter mMainAdapter;

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.list_view)
    RecyclerView listView;

    @BindView(R.id.pullrefresh)
    XPullDownView pullrefresh;

    private String id="";

    @Override
    protected int getContentView() {
        return R.layout.activity_page;
    }

    @Override
    protected void initViews() {
        listView.setLayoutManager(new LinearLayoutManager(this));
        mMainAdapter = new MainAdapter(data);
        mMainAdapter.setItemLisenter(this);
        listView.setAdapter(mMainAdapter);

       // Read before the first request, which sends it as the page key.
       id=getIntent().getStringExtra("ACTIVITY_ID");

        pullrefresh.setHeader(new NorderenHeader());
        pullrefresh.setListener(new XpullRefreshListener() {
            @Override
            public void onRefresh() {
                requestData(true);
            }
        });
        requestData(false);
    }
    /**
     * isRefresh is true only for pull-to-refresh; the blocking GIF dialog is shown on the first
     * load alone, as the pull header is already on screen during a refresh.
     */
    private void  requestData(final  boolean isRefresh){

        MainApi.ActivityData(id, new SimpleOnHttpTaskListener<MainBean>() {
            @Override
            public void onBegin() {

            if (!isRefresh){
                showGifLoadingDialog();
            }

            }

            @Override
            public void onSuccess(MainBean mainBean) {
                System.out.print(mainBean);
               if (mainBean.getData()!=null){
                   // showTitle 1 puts the page name into the title text; any other value hides the
                   // whole title bar.
                   if (mainBean.getData().getShowTitle()==1){
                       tvTitle.setText(mainBean.getData().getName());
                   }else{
                       rl.setVisibility(View.GONE);
                   }
                   // Items are replaced, not appended, so a refresh shows only the latest list.
                   mMainAdapter.setNewData(mainBean.getData().getData());
               }


            }

            @Override
            public void onError(MainBean mainBean) {
                System.out.print(mainBean);

            }

            @Override
            public void onFaild(int respose) {
                System.out.print(respose);
                if (SPCacheUtil.getHomeBeanCache() != null) {
                    NetWorkUtil.hasMobileNet();
                }
            }

            @Override
            public void onFinish() {
                // Dialog and pull header are both ended here on success and failure alike; the
                // null check keeps a late callback from failing when the pull view is no longer
                // bound.
                dismissLoadingDialog();
                if (pullrefresh!=null)
                pullrefresh.onFinishFreshAndLoad();
            }
        });

    }


    @OnClick({R.id.baocop})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(String url) {
        RouterUtil.routerJump(this,url);
    }


}
