/*
 * Shows a question-and-answer list split into category tabs, with shortcuts to call, read
 * messages, submit an application or contact service. loadData fetches the categories and appends
 * one tab per entry, in cateList order. Selecting a tab fetches that category's entries into
 * qaList, which the adapter displays, and tapping an item opens its jump URL. Both requests go
 * into a CompositeDisposable that is cleared in onDestroyView, so results that arrive after the
 * views are gone are dropped. The message and submit shortcuts need a non-empty token and
 * otherwise open the login screen.
 */
package com.taltavia.hoolihomereborn.fragment.service;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.activity.common.AccountLoginActivity;
import com.taltavia.hoolihomereborn.activity.order.SubmitApplyActivity;
import com.taltavia.hoolihomereborn.activity.service.MessageListActivity;
import com.taltavia.hoolihomereborn.adapter.QAAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseFragment;
import com.taltavia.hoolihomereborn.model.QaCate;
import com.taltavia.hoolihomereborn.model.QaResult;
import com.taltavia.hoolihomereborn.util.JumpUtils;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.landaren.hooliutil.decoration.SpaceItemDecoration;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ServiceFragment extends BaseFragment {


    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in setupRecyclerView, so initView must run before any loadQaList result is
     * delivered.
     */
    private QAAdapter adapter;

    /**
     * The same list instance is given to the adapter and read by the item click listener, so a row
     * position indexes it directly.
     */
    private List<QaResult.ListBean> qaList = new ArrayList<>();
    /**
     * Tab i corresponds to cateList.get(i), because the tabs are appended in the loop that walks
     * this list.
     */
    private List<QaCate.ListBean> cateList = new ArrayList<>();
    /**
     * Final and only cleared, never disposed: a cleared CompositeDisposable still accepts requests
     * made after the view is recreated, while a disposed one would dispose them at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public void initView() {
        // Builds the adapter before the tab listener is attached, so any loadQaList result has an
        // adapter to fill.
        setupRecyclerView();
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tab position indexes cateList; selecting the third tab, for example, loads
                // the list for cateList.get(2).getId().
                loadQaList(cateList.get(tab.getPosition()).getId());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    private void loadQaList(String cateId) {
        Map<String, String> params = RequestParamsUtil.baseParams();
        // The selected category id is sent along with the base request parameters.
        params.put("cateId", cateId);

        disposables.add(ApiClient.getInstance()
                .getQaList(RequestParamsUtil.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QaResult>() {
                    @Override
                    public void accept(QaResult qaResult) throws Exception {
                        // The contents are replaced in place, so the adapter and the click
                        // listener keep pointing at this same list.
                        qaList.clear();
                        qaList.addAll(qaResult.getList());
                        adapter.setNewData(qaList);
                        adapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure qaList keeps the previous category's entries and an error
                        // toast is shown.
                        showErrorToast(throwable);
                    }
                }));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {
        loadCategories();
    }

    private void loadCategories() {
        // hideLoading runs on both success and error, so the indicator is not left on screen.
        showLoading();
        Map<String, String> params = RequestParamsUtil.baseParams();
        disposables.add(ApiClient.getInstance()
                .getQaCategories(RequestParamsUtil.toRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QaCate>() {
                    @Override
                    public void accept(QaCate qaCate) throws Exception {
                        // Refills cateList from the response, then appends one tab per category
                        // labelled with its name.
                        cateList.clear();
                        cateList.addAll(qaCate.getList());
                        for (QaCate.ListBean bean : cateList) {
                            tabLayout.addTab(tabLayout.newTab()
                                    .setText(bean.getName()));
                        }
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showErrorToast(throwable);
                    }
                }));
    }

    @OnClick({R.id.img_phone, R.id.img_message, R.id.tv_submit, R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_phone://打电话
                // CALL_PHONE is requested on every tap, and the result is passed on to
                // showCallDialog.
                new RxPermissions(ServiceFragment.this)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                showCallDialog(granted);
                            }
                        });
                break;
            case R.id.img_message://消息列表
                if (TextUtils.isEmpty(userInfo.token)) {
                    startActivity(new Intent(getContext(), AccountLoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), MessageListActivity.class));
                }
                break;
            case R.id.tv_submit://提交申请
                if (TextUtils.isEmpty(userInfo.token)) {
                    startActivity(new Intent(getContext(), AccountLoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), SubmitApplyActivity.class));
                }
                break;
            case R.id.tv_service://联系客服
                // Posts a plain String on the default bus; handling is left to whichever
                // subscriber takes String events.
                EventBus.getDefault().post("ContactService");
                break;
            default:
                break;
        }
    }

    private void showCallDialog(Boolean granted) throws Exception {
        // When the permission is denied nothing is shown. The message and the tel: URI both join
        // the prefix and the number; for example prefix "+1" and number "5550100" give
        // "tel:+15550100".
        if (granted) {
            new QMUIDialog.MessageDialogBuilder(getContext())
                    .setMessage("拨打电话" + userInfo.serviceMobilePrefix + userInfo.serviceMobile + "?")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    }).addAction("确认", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    // ACTION_CALL dials without further user input, which is why CALL_PHONE is
                    // requested before this dialog appears.
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + userInfo.serviceMobilePrefix + userInfo.serviceMobile));
                    startActivity(intent);
                }
            }).create(com.m7.imkfsdk.R.style.QMUI_Dialog).show();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base teardown, so pending request callbacks cannot touch the tab
        // layout or adapter after the views are destroyed.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * 设置Recycler列表样式
     */
    private void setupRecyclerView() {
        // The adapter starts bound to qaList, which is empty until a category's entries arrive.
        adapter = new QAAdapter();
        adapter.setNewData(qaList);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 0, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes qaList directly, which holds because the adapter displays this
                // same list.
                JumpUtils.openUrl(getActivity(), qaList.get(position).getJumpUrl());
            }
        });
    }
}
