/*
 * Shows the full message list in a pull-to-refresh RecyclerView and opens each message's jump URL
 * on tap. Both the first load and every pull refresh set lastId to "0" and call loadMessages.
 * loadMessages signs a request with that id and, on the main thread, rebuilds the shared messages
 * list that the adapter displays. After a non-empty result lastId holds the id of the last
 * message, and a load whose lastId is not "0" appends to the existing items instead of replacing
 * them.
 */
package com.taltavia.hoolihomereborn.activity.service;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.adapter.MsgAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.MsgListBean;
import com.taltavia.hoolihomereborn.util.JumpUtils;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MsgActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }
    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout pull_to_refresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    MsgAdapter adapter;

    /**
     * The same list object is handed to the adapter, so changes here are what the adapter shows
     * after setNewData.
     */
    private List<MsgListBean> messages = new ArrayList<>();
    /**
     * Paging cursor: "0" means start over; any other value is the id of the last loaded message.
     */
    private String lastId;
    @Override
    public void initView(Bundle savedInstanceState) {
        tv_title.setText("消息列表");
        adapter = new MsgAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setNewData(messages);
        pull_to_refresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int state) {

            }

            @Override
            public void onRefresh() {
                lastId="0";
                loadMessages();
            }

            @Override
            public void onMoveRefreshView(int progress) {

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's own data so the position matches what is on screen.
                MsgListBean msgListBean= (MsgListBean) adapter.getData().get(position);
                JumpUtils.jump(MsgActivity.this,msgListBean.getJumpurl());
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        lastId="0";
        loadMessages();
    }
    private void loadMessages() {
        showLoading();
        Map<String,String> param=  RequestParamsUtil.baseParams();
        param.put("id",lastId);
        ApiClient.getInstance().getMsgList(RequestParamsUtil.sign(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MsgListBean>>() {
                    @Override
                    public void accept(List<MsgListBean> msgListBeans) throws Exception {
                        // A "0" cursor replaces the old list; any other value appends the new
                        // page.
                        if(lastId.equals("0"))
                            messages.clear();
                        messages.addAll(msgListBeans);
                        // An empty result switches the adapter to its empty view. Otherwise the
                        // cursor moves on: items with ids "9", "7", "4" leave lastId at "4".
                        if (messages.size() == 0) {
                            adapter.isUseEmpty(true);
                            adapter.setNewData(null);
                        } else {
                            adapter.isUseEmpty(false);
                            adapter.setNewData(messages);
                            lastId = messages.get(messages.size() - 1).getId();
                        }
                        hideLoading();
                        pull_to_refresh.finishRefresh();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure ends the spinner and refresh animation just as success does,
                        // leaving messages and lastId unchanged.
                        hideLoading();
                        pull_to_refresh.finishRefresh();
                        showErrorToast(throwable);
                    }
                });

    }
    @OnClick(R.id.img_close)
    public void onViewClicked() {
        finish();
    }
}
