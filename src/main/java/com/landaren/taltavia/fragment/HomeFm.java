/*
 * Home screen: a RecyclerView whose adapter carries a top header view (banner, city and search
 * fields, category entries and two list tabs) above an apartment list fetched through ApiService.
 * initView wires the views and starts the first list load with the hot-tab parameters, while
 * loadData fetches the banner entries separately and builds the banner pages and their indicator
 * dots. The hotSelected flag decides the request parameters of loadApartments and the target of
 * the "more" footer, and tab clicks, pull-to-refresh and the footer all read it, so they stay
 * consistent. onResume refreshes the search text and the second tab's label from UserManager.
 */
package com.landaren.taltavia.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norderen.library.base.fragment.AbstractBaseFm;
import com.norderen.library.widget.HomeBanner;
import com.norderen.library.widget.banner.listener.PageChangeListener;
import com.landaren.taltavia.R;
import com.landaren.taltavia.activity.AdWebView;
import com.landaren.taltavia.activity.ApartmentDetailAct;
import com.landaren.taltavia.activity.ApartmentListAct;
import com.landaren.taltavia.activity.ApartmentTopicAct;
import com.landaren.taltavia.activity.CustomServiceAct;
import com.landaren.taltavia.activity.SearchSchoolAct;
import com.landaren.taltavia.activity.SelectStudyCityAct;
import com.landaren.taltavia.adapter.ApartmentAdapter;
import com.landaren.taltavia.bean.ApartmentListBean;
import com.norderen.library.bean.HomeBannerBean;

import holder.BannerItem;

import api.ApiService;

import callback.ApiCallback;
import databinding.FragmentHomeBinding;
import databinding.HomeHeaderBinding;
import databinding.HomeTopBinding;

import java.util.ArrayList;
import java.util.List;

import utils.ListUtils;
import utils.ResourceUtils;
import utils.UserManager;

import banner.ItemFactory;

import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;

public class HomeFm extends AbstractBaseFm {
    private ApartmentAdapter apartmentAdapter;
    private FragmentHomeBinding binding;
    private HomeTopBinding topBinding;
    private HomeHeaderBinding headerBinding;
    private HomeBanner<HomeBannerBean.DataBean.ListBean, BannerItem> homeBanner;
    private List<HomeBannerBean.DataBean.ListBean> banners;
    /**
     * Creates one BannerItem per banner page through its constructor; handed to setPages in
     * setupBanner.
     */
    private final ItemFactory<BannerItem> itemFactory = BannerItem::new;
    /**
     * Dot views rebuilt by setupIndicators and shared with the PageChangeListener, which swaps
     * their drawables as pages change.
     */
    private final ArrayList<ImageView> indicators = new ArrayList<>();
    /**
     * True while the hot tab is selected; starts true to match the initial load with type "1" in
     * initView.
     */
    private boolean hotSelected = true;

    @Override
    protected View createContentView() {
        binding = FragmentHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // Kept invisible until a successful response from either the list request or the banner
        // request sets it VISIBLE.
        binding.recyclerView.setVisibility(View.INVISIBLE);
        topBinding = HomeTopBinding.inflate(getLayoutInflater());
        headerBinding = HomeHeaderBinding.inflate(getLayoutInflater());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with no data; setNewData in loadApartments fills it.
        apartmentAdapter = new ApartmentAdapter(null);

        // The top layout is the adapter's header, so the banner lookup on the next line has to
        // search inside this root and not the fragment layout.
        apartmentAdapter.addHeaderView(topBinding.getRoot());
        homeBanner = topBinding.getRoot().findViewById(R.id.home_banner_top);
        apartmentAdapter.setOnItemClickListener(this::onApartmentItemClick);
        // The "more" layout is not added here; loadApartments attaches it as a footer only when
        // the response reports more than one item in total.
        headerBinding.more.setOnClickListener(this::onMoreClick);
        binding.recyclerView.setAdapter(apartmentAdapter);
        binding.refreshLayout.setHeader(new NorderenHeader());
        binding.refreshLayout.setOnRefereshListener(new XPullDownView.OnRefereshListener() {
            @Override
            public void onRefresh() {
                // Silent, so the pull-to-refresh header shows progress instead of the dialog. It
                // reloads the list of the tab that is currently selected.
                if (hotSelected) {
                    loadApartments(true, "1", "");
                } else if (UserManager.getSchoolId() != 0) {
                    loadApartments(true, "4", "");
                } else {
                    loadApartments(true, "", "-1");
                }
            }
        });
        bindListeners();
        homeBanner.setOnItemClickListener(this::onBannerClick);
        // The first load is not silent, so the progress dialog shows.
        loadApartments(false, "1", "");
    }

    private void bindListeners() {
        // The city name is read only here; onResume does not refresh it.
        topBinding.cityText.setText(UserManager.getCityName());
        topBinding.cityText.setOnClickListener(this::onCityClick);

        topBinding.searchText.setOnClickListener(this::onSearchClick);

        topBinding.brandApartment.setOnClickListener(this::onBrandClick);

        topBinding.allCover.setOnClickListener(this::onAllCoverClick);

        topBinding.single.setOnClickListener(this::onSingleClick);

        topBinding.firstService.setOnClickListener(this::onFirstServiceClick);

        topBinding.secondService.setOnClickListener(this::onSecondServiceClick);

        topBinding.hotTab.setOnClickListener(this::onHotTabClick);

        topBinding.schoolTab.setOnClickListener(this::onSchoolTabClick);
    }

    private void onHotTabClick(View view) {
        // Tapping the tab that is already selected does nothing, so no duplicate request is sent.
        if (!hotSelected) {
            topBinding.hotTab.setTextColor(ResourceUtils.getColor(R.color.base_color_333333));
            topBinding.hotIndicator.setVisibility(View.VISIBLE);
            topBinding.schoolTab.setTextColor(ResourceUtils.getColor(R.color.base_color_A3A3A3));
            topBinding.schoolIndicator.setVisibility(View.GONE);
            hotSelected = true;
            loadApartments(false, "1", "");
        }
    }

    private void onSchoolTabClick(View view) {
        if (hotSelected) {
            topBinding.schoolTab.setTextColor(ResourceUtils.getColor(R.color.base_color_333333));
            topBinding.schoolIndicator.setVisibility(View.VISIBLE);
            topBinding.hotTab.setTextColor(ResourceUtils.getColor(R.color.base_color_A3A3A3));
            topBinding.hotIndicator.setVisibility(View.GONE);
            hotSelected = false;
            // Same parameter choice as the refresh listener: type "4" when a school id is set,
            // else orderType "-1".
            if (UserManager.getSchoolId() != 0) {
                loadApartments(false, "4", "");
            } else {
                loadApartments(false, "", "-1");
            }
        }
    }


    private void onCityClick(View view) {
        startActivity(new Intent(activity, SelectStudyCityAct.class));
    }

    private void onSearchClick(View view) {
        // Passes this class's simple name to SearchSchoolAct as the caller identifier.
        SearchSchoolAct.start(activity, HomeFm.class.getSimpleName());
    }

    private void onBrandClick(View view) {
        ApartmentListAct.start(activity, "brand_apartment");
    }

    private void onAllCoverClick(View view) {
        ApartmentListAct.start(activity, "all_cover");
    }

    private void onSingleClick(View view) {
        ApartmentListAct.start(activity, "single");
    }

    private void onFirstServiceClick(View view) {
        CustomServiceAct.start(activity, 101);
    }

    private void onSecondServiceClick(View view) {
        CustomServiceAct.start(activity, 102);
    }

    private void onApartmentItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the click listener; a null item opens nothing.
        ApartmentListBean.DataBean.ListBean item = apartmentAdapter.getItem(position);
        if (item != null){
            ApartmentDetailAct.start(activity, item.getId());
        }
    }

    // 点击“更多”根据选择的tab来判断跳到哪个界面
    private void onMoreClick(View view) {
        if (hotSelected) {
            ApartmentListAct.start(activity, "hot_apartment");
        } else {
            // Second tab: "search_school" when a school id is set, otherwise "flash_sale",
            // matching the list the tab loaded.
            if (UserManager.getSchoolId() != 0) {
                ApartmentListAct.start(activity, "search_school");
            } else {
                ApartmentListAct.start(activity, "flash_sale");
            }
        }
    }

    private void onBannerClick(int position) {
        // Indexes the same list that was passed to setPages, so banner positions line up with its
        // entries.
        HomeBannerBean.DataBean.ListBean bean = banners.get(position);
        if (bean != null) {
            // Type 1 opens the URL in AdWebView, 2 opens the linked house detail, 3 opens a topic
            // by the banner id; any other type does nothing.
            switch (bean.getType()) {
                case 1:// h5跳转
                    AdWebView.start(activity, bean.getUrl(), getString(R.string.home_title));
                    break;
                case 2:// 跳转到房源详情
                    ApartmentDetailAct.start(activity, bean.getHouseId());
                    break;
                case 3:
                    ApartmentTopicAct.start(activity, String.valueOf(bean.getId()));
                    break;
            }
        }
    }

    /**
     * silent only skips showDialog in onStart; onFinish still calls dismissDialog and
     * finishRefresh for every load, refresh or not.
     */
    private void loadApartments(boolean silent, String type, String orderType) {
        ApiService.getApartmentList(type, orderType, new ApiCallback<ApartmentListBean>() {
            @Override
            public void onStart() {
                if (!silent) {
                    showDialog();
                }
            }

            @Override
            public void onSuccess(ApartmentListBean bean) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                ApartmentListBean.DataBean data = bean.getData();
                if (data != null) {
                    // Replaces the whole list with the response page; nothing is appended.
                    apartmentAdapter.setNewData(data.getList());
                    ApartmentListBean.DataBean.PagesBean pages = data.getPages();
                    if (pages != null) {
                        // Existing footers are removed first so repeated loads never stack the
                        // "more" footer; e.g. totalCount 5 re-adds it, totalCount 1 leaves none.
                        apartmentAdapter.removeAllFooterView();
                        if (pages.getTotalCount() > 1) {
                            apartmentAdapter.addFooterView(headerBinding.getRoot());
                        } else if (apartmentAdapter.getFooterLayoutCount() > 0) {
                            apartmentAdapter.removeAllFooterView();
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                dismissDialog();
                // Stops the pull-to-refresh animation even when this load was not started by a
                // pull.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void loadData() {
        ApiService.getHomeBanner(new ApiCallback<HomeBannerBean>() {
            @Override
            public void onStart() {
                showDialog();
            }

            @Override
            public void onSuccess(HomeBannerBean bean) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                HomeBannerBean.DataBean data = bean.getData();
                if (data != null) {
                    // The field is overwritten on each banner load; an empty or null list shows
                    // the emptyBanner placeholder and leaves the banner pages untouched.
                    banners = data.getList();
                    if (!ListUtils.isEmpty(banners)) {
                        topBinding.emptyBanner.setVisibility(View.GONE);
                        setupBanner();
                    } else {
                        topBinding.emptyBanner.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }
        });
    }


    private void setupBanner() {
        // With two or more entries the banner loops, can be swiped and shows dots; with exactly
        // one it stays static and the dot row is hidden.
        if (banners.size() > 1) {
            homeBanner.setCanLoop(true);
            homeBanner.setManualPageable(true);
            setupIndicators(new int[]{
                    com.landaren.taltavia.R.drawable.banner_indicator_normal,
                    com.landaren.taltavia.R.drawable.banner_indicator_selected
            });
            topBinding.indicatorLayout.setVisibility(View.VISIBLE);
        } else {
            homeBanner.setCanLoop(false);
            homeBanner.setManualPageable(false);
            topBinding.indicatorLayout.setVisibility(View.GONE);
        }
        homeBanner.setPages(itemFactory, banners);
        homeBanner.startTurning(5000L);
    }

    /**
     * 动态加载指示器的点
     *
     * @param indicatorResIds res数组小点
     */
    public void setupIndicators(int[] indicatorResIds) {
        // Clearing both the layout and the list keeps dots from piling up when the banner is set
        // up again.
        topBinding.indicatorLayout.removeAllViews();
        indicators.clear();
        // With no banner list the dot row is left empty and no page listener is attached.
        if (banners == null) return;

        for (int i = 0; i < banners.size(); i++) {
            ImageView indicator = new ImageView(activity);
            indicator.setPadding(5, 0, 5, 0);
            // Only the first dot gets the selected drawable (index 1), the rest the normal one
            // (index 0); with 3 banners: selected, normal, normal.
            indicator.setImageResource(indicators.isEmpty() ? indicatorResIds[1] : indicatorResIds[0]); // 选中=1
            indicators.add(indicator);
            topBinding.indicatorLayout.addView(indicator);
        }
        // 监听滑动
        PageChangeListener pageChangeListener =
                new PageChangeListener(indicators, indicatorResIds);
        homeBanner.setOnPageChangeListener(pageChangeListener);
        // Applies the current page once at once, so the highlighted dot matches even before the
        // first page change.
        pageChangeListener.onPageSelected(homeBanner.getCurrentItem());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a school chosen elsewhere shows in the search field without
        // reloading the list.
        topBinding.searchText.setText(UserManager.getSchoolName());

        // Only the tab label follows the school id here; the loaded list changes on the next tab
        // click or refresh.
        if (UserManager.getSchoolId() != 0) {
            topBinding.schoolTab.setText(R.string.walk_recet_text);
        } else {
            topBinding.schoolTab.setText(R.string.flash_sale_text);
        }
    }


}
