/*
 * Shows the home list for the currently selected city. initView sets up pull-to-refresh, the list
 * and its click handler, and opens city selection when the city name or id is empty; initData
 * shows a loader and fetches the data. loadHomeData requests the index for CityInfo.cityId on an
 * IO thread and fills the adapter on the main thread, falling back to an empty layout when there
 * is no data or an error. A successful city pick reloads the list and posts a city-changed event,
 * and onDestroyView drops any pending request.
 */
package com.taltavia.hoolihomereborn.fragment.home;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landaren.taltavia.R;
import com.landaren.hooliutil.base.Landaren;
import com.taltavia.hoolihomereborn.event.CityChangedEvent;
import com.taltavia.hoolihomereborn.event.SearchOpenEvent;
import com.taltavia.hoolihomereborn.activity.common.CitySelectActivity;
import com.taltavia.hoolihomereborn.activity.house.MapSearchHouseActivity;
import com.taltavia.hoolihomereborn.adapter.HomeAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseFragment;
import com.taltavia.hoolihomereborn.model.IndexBean;
import com.taltavia.hoolihomereborn.util.BannerRefreshEvent;
import com.taltavia.hoolihomereborn.util.JumpUtils;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.widget.viewpager.BannerEventBus;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout pull_to_refresh;

    private HomeAdapter adapter;
    /**
     * Holds every in-flight home request so onDestroyView can cancel them before the views they
     * write to are unbound.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Ties city selection results back to onActivityResult; both the startup check and the city
     * label click use it.
     */
    public static final int REQUEST_CODE_CITY = 1001;

    @Override
    public void initView() {
        BannerEventBus.getInstance().post(new BannerRefreshEvent());
        tv_city.setText(CityInfo.cityName);
        // Either field being empty forces a city pick, because loadHomeData sends cityId as the
        // request id; until the pick returns, the label may show an empty name.
        if (TextUtils.isEmpty(CityInfo.cityName)||TextUtils.isEmpty(CityInfo.cityId)){
            startActivityForResult(new Intent(getActivity(), CitySelectActivity.class),REQUEST_CODE_CITY);
        }
        pull_to_refresh.setOnPullListener(new QMUIPullRefreshLayout.OnPullListener() {
            @Override
            public void onMoveTarget(int totalOffset) {

            }

            @Override
            public void onMoveRefreshView(int scaledTouchSlop) {

            }

            @Override
            public void onRefresh() {
                    // Reloads without showLoading; finishRefresh in either result callback ends
                    // the pull animation.
                    loadHomeData();
            }
        });

        // Starts empty; rows arrive only through setNewData in loadHomeData.
        adapter = new HomeAdapter(new ArrayList<>());
        recycler_view.setLayoutManager(new LinearLayoutManager(Landaren.getAppContext()));
        recycler_view.setAdapter(adapter);
        // The string from an insert click is handed to JumpUtils.jump through showMessage.
        adapter.setOnInsertClickListener(s-> {
               showMessage(s);
        });
    }

    private void showMessage(String s){
        JumpUtils.jump(getContext(),s);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
            showLoading();
            loadHomeData();
    }

    private void loadHomeData(){
        // Common request parameters plus the city id read from CityInfo at call time, so a reload
        // after a city change uses the new id.
        Map<String, String> map = RequestParamsUtil.newParams();
        map.put("id", CityInfo.cityId);
        disposables.add(ApiClient.getInstance().getHomeIndex(RequestParamsUtil.buildParams(map))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<List<IndexBean>>) list -> {

                            // A null or empty list clears the rows and shows layout_empty inside
                            // recycler_view's parent; otherwise the empty view is turned off
                            // before the rows are set.
                            if (list == null || list.size() == 0) {
                                adapter.setNewData(null);
                                adapter.setEmptyView(R.layout.layout_empty, (ViewGroup) recycler_view.getParent());
                            } else {
                                adapter.isUseEmpty(false);
                                adapter.setNewData(list);
                            }
                            // Both branches stop the pull animation and hide the loader, whichever
                            // of pull, initData or a city change started the load.
                            pull_to_refresh.finishRefresh();
                            hideLoading();
                        },   throwable -> {
                            // An error whose message is exactly this cast message gets no toast,
                            // but it still ends in the empty state below; any other error is
                            // toasted.
                            if (!"com.google.gson.JsonObject cannot be cast to java.util.List".equals(throwable.getMessage()))
                                showErrorToast(throwable);
                            adapter.setNewData(null);
                            adapter.setEmptyView(R.layout.layout_empty, (ViewGroup) recycler_view.getParent());

                            pull_to_refresh.finishRefresh();
                            hideLoading();

                        }));
    }

    @OnClick({R.id.img_map, R.id.img_search, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_map:
                startActivity(new Intent(getActivity(), MapSearchHouseActivity.class));
                break;
            case R.id.img_search:
                EventBus.getDefault().post(new SearchOpenEvent());
                break;
            case R.id.tv_city:
                startActivityForResult(new Intent(getActivity(), CitySelectActivity.class),REQUEST_CODE_CITY);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CODE_CITY://城市
                // Only a RESULT_OK result acts. The new name and id are read from CityInfo rather
                // than from the result intent; a cancelled pick leaves everything unchanged,
                // including a city that was empty at startup.
                if (resultCode==Activity.RESULT_OK){
                    tv_city.setText(CityInfo.cityName);
                    showLoading();
                    loadHomeData();
                    EventBus.getDefault().post(new CityChangedEvent());
                }
                break;
        }
    }
    @Override
    public void onDestroyView() {
        // clear disposes pending requests so no callback touches the adapter or views after they
        // are unbound, and leaves the container reusable if the view is created again.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain recycler_view, tv_city, pull_to_refresh, img_map and img_search,
        // because HomeFragment_ViewBinding requires each of them.
        return R.layout.fragment_home;
    }

    @Override
    public void initListener() {

    }

}
