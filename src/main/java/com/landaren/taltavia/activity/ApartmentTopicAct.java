/*
 * Shows one topic page. The id comes from the banner_id extra, the topic is requested with that
 * id, and its house list fills a recycler. A banner image header is added when the response
 * includes a banner. initViews creates the adapter before calling loadTopic, so the callback
 * always has an adapter to fill.
 */
package com.landaren.taltavia.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import android.support.v7.widget.LinearLayoutManager;

import com.norderen.library.base.activity.AbstractTopBarAct;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.TopicAdapter;
import com.landaren.taltavia.bean.TopicBean;

import api.ApiService;

import callback.ApiCallback;

import databinding.ActRecyclerBinding;
import databinding.HeaderTopicBinding;

import com.landaren.taltavia.net.imageloder.ImageLoader;

// 专题页面
public class ApartmentTopicAct extends AbstractTopBarAct {

    private ActRecyclerBinding binding;
    private HeaderTopicBinding headerBinding;
    private TopicAdapter topicAdapter;

    /**
     * 加载专题
     */
    private void loadTopic() {
        Intent intent = getIntent();
        // Without a banner_id extra, getStringExtra returns null, and that null is passed on to
        // the request.
        String id = intent.getStringExtra("banner_id");
        ApiService.getTopic(id, new ApiCallback<TopicBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(TopicBean result) {
                TopicBean.DataBean data = result.getData();
                if (data == null) return;
                TopicBean.DataBean.BannerBean bannerBean = data.getBanner();
                if (bannerBean != null) {
                    // The header is attached only when a banner is present, and each successful
                    // load adds it again.
                    topicAdapter.addHeaderView(headerBinding.getRoot());
                    ImageLoader.load(headerBinding.bannerImage, bannerBean.getImg());
                }
                TopicBean.DataBean.HouseListBean houseListBean = data.getHouseList();
                if (houseListBean != null) {
                    // setNewData replaces any rows already shown.
                    topicAdapter.setNewData(houseListBean.getList());
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * Stores the id under the banner_id key that loadTopic reads.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ApartmentTopicAct.class);
        intent.putExtra("banner_id", id);
        context.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        binding = ActRecyclerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // The header is inflated up front, but it joins the list only once the response has a
        // banner.
        headerBinding = HeaderTopicBinding.inflate(getLayoutInflater());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        topicAdapter = new TopicAdapter(null);
        binding.recyclerView.setAdapter(topicAdapter);

        loadTopic();
    }

    @Override
    protected void initContent() {
        setTopBarTitle(getString(R.string.home_title));
    }
}
