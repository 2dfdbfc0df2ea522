/*
 * Builds the home screen for a chosen city and fills it from one home-page request. The city comes
 * from the cached city if one exists, otherwise from the fragment arguments, otherwise from a
 * location lookup after a permission check; each path ends in requestData. requestData fetches the
 * page bean, caches it, and hands it to fillData, which fills two ad banners, four navigation
 * tiles, several recommendation lists and two child pager fragments. mCityId and mCityName are
 * shared state: every city change rewrites them, and the click handlers pass them to the
 * activities they open. Bound views can be nulled by onDestroyView, so late network callbacks
 * check them first.
 */
package com.landaren.taltavia.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landaren.taltavia.MainActivity;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.HomeAdAdapter;
import com.landaren.taltavia.adapter.HomeHotBuyItemAdapter;
import com.landaren.taltavia.adapter.HomeHotRentItemAdapter;
import com.landaren.taltavia.adapter.HomeLifeAdapter;
import com.landaren.taltavia.api.MainApi;
import com.landaren.taltavia.base.activity.ZXingScanActivity;
import com.landaren.taltavia.base.fragment.WindowFragment;
import com.landaren.taltavia.bean.CityBean;
import com.landaren.taltavia.bean.HomePageBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.net.okhttp.listener.SimpleOnHttpTaskListener;
import com.landaren.taltavia.ui.activity.AreaSelectActivity;
import com.landaren.taltavia.ui.activity.BuyHouseListActivity;
import com.landaren.taltavia.ui.activity.CommunityWebViewActivity;
import com.landaren.taltavia.ui.activity.HomeSearchActivity;
import com.landaren.taltavia.ui.activity.MapFindHouseAct;
import com.landaren.taltavia.ui.activity.MapSchoolAct;
import com.landaren.taltavia.ui.activity.RentRoomListActivity;
import com.landaren.taltavia.ui.activity.ZXingToWebLoginActivity;
import com.landaren.taltavia.util.DialogUtil;
import com.landaren.taltavia.util.IntentUtils;
import com.landaren.taltavia.util.ListUtils;
import com.landaren.taltavia.util.LocationHelper;
import com.landaren.taltavia.util.LocationUtils;
import com.landaren.taltavia.util.LogUtil;
import com.landaren.taltavia.util.NetWorkUtil;
import com.landaren.taltavia.util.SPCacheUtil;
import com.landaren.taltavia.widget.NorderenDialog;
import com.landaren.taltavia.widget.DividerGrideItem;
import com.landaren.taltavia.widget.HomeBanner;
import com.landaren.taltavia.widget.ScrollViewPager;
import com.landaren.taltavia.widget.banner.BannerImageHolderView;
import com.landaren.taltavia.widget.banner.ConvenientBanner;
import com.landaren.taltavia.widget.banner.holder.CBViewHolderCreator;
import com.landaren.taltavia.widget.banner.listener.OnItemClickListener;
import com.landaren.taltavia.widget.pullrefresh.XPullDownView;
import com.landaren.taltavia.widget.pullrefresh.header.NorderenHeader;
import com.landaren.taltavia.widget.pullrefresh.listener.XpullRefreshListener;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 类 说 明：HomeFragment--- 首页
 */
@Deprecated
public class HomeFragment extends WindowFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code passed to EasyPermissions when asking for location; the results come back
     * through onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 1;
    /**
     * City ID used whenever location fails or is refused, together with the live_pool_text name.
     */
    private static final String DEFAULT_CITYID = "254";
    /**
     * Request code for the scanner activity; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_ZXING_CODE = 2;
    @BindView(R.id.home_top_banner)
    HomeBanner homeTopBanner;
    @BindView(R.id.home_city_img)
    ImageView cityImg;
    @BindView(R.id.home_city_TV)
    TextView homeCityTV;
    @BindView(R.id.home_scan_img)
    ImageView homeScanImg;
    @BindView(R.id.home_apartment_tv)
    TextView homeApartmentTV;
    @BindView(R.id.home_apartment_img)
    ImageView homeApartmentImg;
    @BindView(R.id.home_map_tv)
    TextView homeMapTV;
    @BindView(R.id.home_map_img)
    ImageView homeMapImg;
    @BindView(R.id.home_school_tv)
    TextView homeSchoolTV;
    @BindView(R.id.home_school_img)
    ImageView homeSchoolImg;
    @BindView(R.id.home_overseas_tv)
    TextView homeOverseasTV;
    @BindView(R.id.home_overseas_img)
    ImageView homeOverseasImg;
    @BindView(R.id.home_rent_recyclerView)
    RecyclerView homeRentRecyclerView;
    @BindView(R.id.home_buy_recyclerView)
    RecyclerView homeBuyRecyclerView;
    @BindView(R.id.home_banner_bottom)
    HomeBanner mHomeBannerBottom;
    @BindView(R.id.pullrefresh)
    XPullDownView mPullrefresh;
    @BindView(R.id.home_scrollview)
    NestedScrollView mHomeScrollview;
    @BindView(R.id.home_life_recyclerView)
    RecyclerView homeLifeRecyclerView;
    @BindView(R.id.home_viewpager)
    ScrollViewPager mHomeViewpager;
    @BindView(R.id.tv_rent)
    TextView tvRent;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    /**
     * Container for the bottom ad banner; fillData hides it when the bottom ad list is empty.
     */
    @BindView(R.id.bannerlayout)
    FrameLayout bannerlayout;
    /**
     * Shown only when the bottom ad list holds more than one entry, alongside the looping
     * indicator.
     */
    @BindView(R.id.banner_itemview)
    View bannerItemView;

    /**
     * Fine and coarse location; both must be granted before initLocation runs.
     */
    private String[] mNeedPermissionsList;
    /**
     * Page titles, indexed in the same order as viewList: 0 is rent, 1 is buy.
     */
    private String[] tabStr;
    Unbinder unbinder;

    /**
     * Current city name and ID; requestData sends mCityId, and most click handlers forward both as
     * the city_name and city_id extras.
     */
    private String mCityName;
    private String mCityId;

    /**
     * Holder factory shared by the top and bottom banners; each page gets a new
     * BannerImageHolderView.
     */
    private CBViewHolderCreator<BannerImageHolderView> bannerAdapter = new CBViewHolderCreator<BannerImageHolderView>() {
        @Override
        public BannerImageHolderView createHolder() {
            return new BannerImageHolderView();
        }
    };

    /**
     * Kept from the last fillData so the banner click listeners can look up the clicked entry by
     * position.
     */
    private List<HomePageBean.DataBean.TopAdBean.ListBean> topAdList;
    private List<HomePageBean.DataBean.TopAdBean.ListBean> advertList;
    /**
     * Child fragments for the guess-you-like pager; the order must match tabStr and the
     * tv_rent/tv_buy page indexes.
     */
    private List<Fragment> viewList = new ArrayList<>();
    private HomeRentFragment mHomeRentFragment;
    private HomeBuyFragment mHomeBuyFragment;
    private HomeAdAdapter mHomeAdAdapter;
    private HomeLifeAdapter mHomeLifeAdapter;
    /**
     * Top search bar; initViews hides it below API 21.
     */
    @BindView(R.id.home_search_item)
    View homeSearchItem;
    @BindView(R.id.home_ad_recyclerView)
    RecyclerView homeAdRecyclerView;
    /**
     * Header of the guess-you-like section, hidden together with the pager when both child lists
     * are empty.
     */
    @BindView(R.id.guess_live_layout)
    LinearLayout guessLiveLayout;

    @Override
    protected int getContentView() {
        return R.layout.norderen_home_fragment;
    }

    @Override
    protected void loanData() {

    }


    /**
     * Configures the lists, pager and banners, then picks the starting city and triggers the first
     * load or the location flow.
     */
    @Override
    protected void initViews(View view) {

        mNeedPermissionsList = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        tabStr = new String[]{getString(R.string.base_rent_house_text), getString(R.string.base_buy_house_text)};
        //推荐广告
        GridLayoutManager adManager = new GridLayoutManager(mActivity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Two-column grid. As with the other managers here, canScrollVertically returns false so
        // the list does not scroll on its own and the outer NestedScrollView handles vertical
        // scrolling.
        homeAdRecyclerView.setLayoutManager(adManager);
        homeAdRecyclerView.addItemDecoration(new DividerGrideItem(mActivity));
        //推荐热门租房
        LinearLayoutManager rentManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Vertical list for rent recommendations, also unscrollable inside the scroll view.
        homeRentRecyclerView.setLayoutManager(rentManager);
        //推荐热门购
        LinearLayoutManager buyManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeBuyRecyclerView.setLayoutManager(buyManager);

        //推荐生活
        LinearLayoutManager lifeManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The life/news list scrolls horizontally; only its vertical scrolling is disabled.
        homeLifeRecyclerView.setLayoutManager(lifeManager);

        //下拉刷新
        mPullrefresh.setHeader(new NorderenHeader());
        // Pull-to-refresh reloads with isRefresh true, so the pull header shows progress instead
        // of the GIF loading dialog.
        mPullrefresh.setListener(new XpullRefreshListener() {
            @Override
            public void onRefresh() {
                requestData(true);
            }
        });

        // Both child fragments receive the pager and their index; fillData later pushes data
        // straight into these instances.
        viewList.add(mHomeRentFragment = new HomeRentFragment(0, mHomeViewpager));
        viewList.add(mHomeBuyFragment = new HomeBuyFragment(1, mHomeViewpager));
        // A limit of 2 keeps both pages alive, so neither child fragment is torn down when the
        // other page is shown.
        mHomeViewpager.setOffscreenPageLimit(2);
        mHomeViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return viewList.get(position);
            }

            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The title comes from tabStr, so a third fragment in viewList would also need a
                // third title.
                return tabStr[position];
            }
        });

        // The listener reads advertList at click time, so it uses whatever list the latest
        // fillData stored; the empty check covers clicks before any data arrives.
        mHomeBannerBottom
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (!ListUtils.isEmpety(advertList)) {
                            IntentUtils.BannerClickType(mActivity, advertList.get(position), false);
                        }
                    }
                });
        // Same lookup pattern as the bottom banner, against topAdList.
        homeTopBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                if (!ListUtils.isEmpety(topAdList)) {
                    IntentUtils.BannerClickType(mActivity, topAdList.get(position), false);
                }
            }
        });

        //系统版本低于5.0时隐藏顶部搜索栏
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            homeSearchItem.setVisibility(View.GONE);
        } else {

            homeSearchItem.setVisibility(View.VISIBLE);
        }

        //第一次进来城市为空时定位，否则设置缓存的地点
        if (TextUtils.isEmpty(SPCacheUtil.getCityID())) {
            // No cached city: try the caller's arguments. They are used only if both ID and name
            // are non-empty, and they are not written to the cache here.
            mCityId = getArguments().getString("city_id");
            mCityName = getArguments().getString("city_name");
            if (!TextUtils.isEmpty(mCityName) && !TextUtils.isEmpty(mCityId)) {
                homeCityTV.setText(mCityName);
                // Initial loads pass false, so the GIF loading dialog is shown.
                requestData(false);
            } else {
                //初始化定位
                checkPermission();
            }
        } else {
            // A cached city wins over the arguments and over location, so the location flow runs
            // only while no city is cached.
            mCityName = SPCacheUtil.getCityName();
            mCityId = SPCacheUtil.getCityID();
            homeCityTV.setText(mCityName);
            requestData(false);
        }

    }

    /**
     * Starts location directly if both permissions are held; otherwise asks for them, and
     * onPermissionsGranted or onPermissionsDenied continues the flow.
     */
    private void checkPermission() {
        // Example: fine granted but coarse missing fails this check, so both are requested again.
        if (EasyPermissions.hasPermissions(mActivity, mNeedPermissionsList)) {
            initLocation();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "", PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION, mNeedPermissionsList);
        }
    }

    /**
     * Asks LocationUtils for a location, sends the latitude and longitude as strings to
     * MainApi.getCity, and adopts the returned city. Every failure goes through locationError,
     * which applies the default city and offers manual selection.
     */
    private void initLocation() {
        LocationUtils.getInstance(mActivity).initLocation(new LocationHelper() {
            @Override
            public void UpdateLastLocation(Location location) {
                //根据经纬度获取城市
                MainApi.getCity(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), new SimpleOnHttpTaskListener<CityBean>() {
                    // The lookup counts as successful only if data is non-null and status is
                    // exactly "1". Null data, an empty status or any other value all fall to
                    // locationError.
                    @Override
                    public void onSuccess(CityBean bean) {
                        if (bean.getData() != null) {
                            String status = bean.getData().getStatus();
                            if (!TextUtils.isEmpty(status)) {
                                if (status.equals("1")) {
                                    mCityId = bean.getData().getCity_id();
                                    mCityName = bean.getData().getName();
                                    homeCityTV.setText(mCityName);
                                    // The located city is persisted, so on the next launch
                                    // initViews takes the cached branch and skips location. The
                                    // third argument is passed empty.
                                    SPCacheUtil.setCurCity(mCityId, mCityName, "");
                                    requestData(false);
                                } else {
                                    locationError();
                                }
                            } else {
                                locationError();
                            }
                        } else {
                            locationError();
                        }

                    }

                    // A failed city lookup is handled like a bad status.
                    @Override
                    public void onError(CityBean bean) {
                        locationError();
                    }
                });
            }

            // Loads the default city first, so the page has content behind the dialog. Confirming
            // opens AreaSelectActivity; cancelling keeps the default city.
            private void locationError() {
                ErrorLoaction();
                DialogUtil.showNoTitleDialog(mActivity, getString(R.string.location_error_hint_text), new NorderenDialog.OnBtnClickListener() {
                    @Override
                    public void onEnter(Dialog dialog) {
                        startActivity(new Intent(mActivity, AreaSelectActivity.class));
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            }

            // Overrides the LocationHelper callback and is also called by locationError. It sets
            // the fallback icon, the live_pool_text name and DEFAULT_CITYID, then loads that city.
            @Override
            public void ErrorLoaction() {
                cityImg.setImageResource(R.drawable.yingguo_home);
                mCityName = getString(R.string.live_pool_text);
                homeCityTV.setText(mCityName);
                mCityId = DEFAULT_CITYID;
                requestData(false);
            }
        });

    }

    /**
     * Public entry for switching city from outside. It ignores an empty ID and the current ID.
     * Example: with mCityId "254", a call with "254" does nothing, while any other non-empty ID
     * updates the header, persists the city and reloads.
     */
    public void setCityData(String cityId, String cityName) {
        // The equality check avoids a redundant request and dialog when the same city is chosen
        // again.
        if (!TextUtils.isEmpty(cityId) && !cityId.equals(mCityId)) {
            mCityId = cityId;
            mCityName = cityName;
            homeCityTV.setText(mCityName);
            SPCacheUtil.setCurCity(mCityId, mCityName, "");
            requestData(false);
        }
    }

    /**
     * Auto-turning is started after the superclass resumes and stopped before it pauses, so it
     * runs only while the fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        startAndStopBanner(true);
    }

    @Override
    public void onPause() {
        startAndStopBanner(false);
        super.onPause();
    }

    /**
     * Loads the home page for mCityId. Success refreshes the cache before filling the page; errors
     * and failures fill the page from the previous cache if there is one. onFinish closes
     * whichever progress indicator was used.
     */
    private void requestData(final boolean isRefresh) {
        MainApi.MainData(mCityId, new SimpleOnHttpTaskListener<HomePageBean>() {
            @Override
            public void onBegin() {
                // A pull refresh already shows the pull header, so the dialog is only for
                // non-refresh loads.
                if (!isRefresh) {
                    showGifLoadingDialog();
                }
            }

            @Override
            public void onSuccess(HomePageBean bean) {
                if (bean.getData() != null) {
                    // A response is cached and used only if its data is non-null, so a response
                    // with null data leaves the page and cache unchanged.
                    SPCacheUtil.setHomeBeanCache(bean);
                    //填充数据
                    fillData(bean);
                }
            }

            @Override
            public void onError(HomePageBean bean) {
                // The cache is read twice, once to test and once to fill.
                if (SPCacheUtil.getHomeBeanCache() != null) {
                    fillData(SPCacheUtil.getHomeBeanCache());
                }
            }

            @Override
            public void onFaild(int resposeCode) {
                // On a failed request the cached page is filled 100 ms later through a post on the
                // pager, and only while the pager is still bound.
                if (SPCacheUtil.getHomeBeanCache() != null) {
                    NetWorkUtil.hasMobileNet();
                    if (mHomeViewpager != null) {
                        mHomeViewpager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again inside the Runnable because onDestroyView may
                                // unbind the views during the delay, leaving mHomeViewpager null.
                                if (mHomeViewpager != null) {
                                    fillData(SPCacheUtil.getHomeBeanCache());
                                }
                            }
                        }, 100);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Runs after success or error, so both the dialog and the pull header are closed.
                // The null check covers a callback arriving after the views were unbound.
                dismissLoadingDialog();
                if (mPullrefresh != null) {
                    mPullrefresh.onFinishFreshAndLoad();
                }

            }
        });
    }

    /**
     * Fills each section independently from the page bean; bean.getData() must be non-null, which
     * requestData checks before calling. A section whose bean is null is mostly left as it was,
     * except that the rent and buy lists get a null adapter.
     */
    private void fillData(HomePageBean bean) {
        ImageLoader.loadImage(cityImg, bean.getData().getCity_icon());
        HomePageBean.DataBean.TopAdBean topAdBean = bean.getData().getTop_ad();

        //轮播
        if (topAdBean != null) {
            // Stored in the field so the top banner's click listener can resolve positions against
            // the new list.
            topAdList = topAdBean.getList();
            if (!ListUtils.isEmpety(topAdList)) {
                homeTopBanner.setVisibility(View.VISIBLE);
                // Example: three ads get the indicator, looping and manual paging; a single ad is
                // shown as a static page with no indicator and no looping.
                if (topAdList.size() > 1) {
                    homeTopBanner.setPages(bannerAdapter, topAdList)
                            .setPageIndicator(new int[]{R.drawable.lunbo_mr, R.drawable.lunbo})
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                            .setPointViewVisible(true)
                            .setCanLoop(true);
                    homeTopBanner.setManualPageable(true);

                } else {
                    homeTopBanner.setPages(bannerAdapter, topAdList)
                            .setPointViewVisible(false)
                            .setCanLoop(false);
                    homeTopBanner.setManualPageable(false);
                }
            } else {
                homeTopBanner.setVisibility(View.GONE);
            }
        }

        //对必要的数据进行null判断，然后在进行填充数据
        List<HomePageBean.DataBean.TopNavBean> topNavBeanList = bean.getData().getTop_nav();
        // The four tiles are filled only when exactly four entries arrive, in order apartment,
        // map, school, overseas. Example: three entries change no tile, and the tiles keep their
        // earlier text and images.
        if (!ListUtils.isEmpety(topNavBeanList)) {
            if (topNavBeanList.size() == 4) {
                homeApartmentTV.setText(topNavBeanList.get(0).getName());
                ImageLoader.loadImage(homeApartmentImg, topNavBeanList.get(0).getImg_name());
                homeMapTV.setText(topNavBeanList.get(1).getName());
                ImageLoader.loadImage(homeMapImg, topNavBeanList.get(1).getImg_name());
                homeSchoolTV.setText(topNavBeanList.get(2).getName());
                ImageLoader.loadImage(homeSchoolImg, topNavBeanList.get(2).getImg_name());
                homeOverseasTV.setText(topNavBeanList.get(3).getName());
                ImageLoader.loadImage(homeOverseasImg, topNavBeanList.get(3).getImg_name());
            }
        }

        //推荐广告
        HomePageBean.DataBean.MiddleAdBean middleAdBean = bean.getData().getMiddle_ad();
        if (middleAdBean != null) {
            List<HomePageBean.DataBean.TopAdBean.ListBean> middleList = middleAdBean.getList();
            if (!ListUtils.isEmpety(middleList)) {
                // A new HomeAdAdapter is created on every fill. Clicks read from the adapter's own
                // data, so they match what is shown.
                homeAdRecyclerView.setVisibility(View.VISIBLE);
                mHomeAdAdapter = new HomeAdAdapter(middleList);
                homeAdRecyclerView.setAdapter(mHomeAdAdapter);
                mHomeAdAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        IntentUtils.BannerClickType(mActivity, mHomeAdAdapter.getData().get(position), false);
                    }
                });
            } else {
                homeAdRecyclerView.setVisibility(View.GONE);
            }

        }

        //热门租房
        HomePageBean.DataBean.RecRentBean recRentBean = bean.getData().getRec_rent();
        // Rent and buy recommendations clear their list with a null adapter when the section or
        // its list is missing or empty.
        if (recRentBean != null) {
            List<HomePageBean.DataBean.RecRentBean.ListBeanXX> recRentList = recRentBean.getList();
            if (!ListUtils.isEmpety(recRentList)) {
                HomeHotRentItemAdapter mHotRentItemAdapter = new HomeHotRentItemAdapter(recRentList);
                homeRentRecyclerView.setAdapter(mHotRentItemAdapter);
                // A child click in any row opens the full rent list for the current city; the
                // clicked position is not used.
                mHotRentItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mActivity, RentRoomListActivity.class);
                        intent.putExtra("city_id", mCityId);
                        intent.putExtra("city_name", mCityName);
                        startActivity(intent);
                    }
                });
            } else {
                homeRentRecyclerView.setAdapter(null);
            }
        } else {
            homeRentRecyclerView.setAdapter(null);
        }

        //热门购房

        HomePageBean.DataBean.RecSellBean recSellBean = bean.getData().getRec_sell();
        // Same pattern as the rent section, opening BuyHouseListActivity instead.
        if (recSellBean != null) {
            List<HomePageBean.DataBean.RecSellBean.ListBeanXXX> recSellList = recSellBean.getList();
            if (!ListUtils.isEmpety(recSellList)) {
                HomeHotBuyItemAdapter mHotBuyItemAdapter = new HomeHotBuyItemAdapter(recSellList);
                homeBuyRecyclerView.setAdapter(mHotBuyItemAdapter);
                mHotBuyItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mActivity, BuyHouseListActivity.class);
                        intent.putExtra("city_id", mCityId);
                        intent.putExtra("city_name", mCityName);
                        startActivity(intent);
                    }
                });
            } else {
                homeBuyRecyclerView.setAdapter(null);
            }
        } else {
            homeBuyRecyclerView.setAdapter(null);
        }


        //列表广告

        HomePageBean.DataBean.BottomAdBean advertBean = bean.getData().getBottom_ad();
        // Stored for the bottom banner's click listener. If the bottom ad bean is null, the banner
        // and its container keep their previous state.
        if (advertBean != null) {
            advertList = advertBean.getList();
            if (!ListUtils.isEmpety(advertList)) {
                bannerlayout.setVisibility(View.VISIBLE);
                // Two or more ads show bannerItemView, the indicator and looping; exactly one ad
                // hides bannerItemView and disables looping and manual paging.
                if (advertList.size() > 1) {
                    bannerItemView.setVisibility(View.VISIBLE);
                    mHomeBannerBottom.setPages(bannerAdapter, advertList)
                            .setPageIndicator(new int[]{R.drawable.banner_unselect_icon, R.drawable.banner_selected_icon})
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                            .setPointViewVisible(true)
                            .setCanLoop(true);
                    mHomeBannerBottom.setManualPageable(true);

                } else {
                    bannerItemView.setVisibility(View.GONE);
                    mHomeBannerBottom.setPages(bannerAdapter, advertList)
                            .setPointViewVisible(false)
                            .setCanLoop(false);
                    mHomeBannerBottom.setManualPageable(false);
                }
            } else {
                bannerlayout.setVisibility(View.GONE);
            }
        }
        //推荐新闻
        HomePageBean.DataBean.RecNewsBean recNewsBean = bean.getData().getRec_news();
        // Unlike the rent and buy lists, a missing or empty news section leaves the previous
        // adapter and items in place.
        if (recNewsBean != null) {
            List<HomePageBean.DataBean.RecNewsBean.ListBeanXXXXX> recNewList = recNewsBean.getList();
            if (!ListUtils.isEmpety(recNewList)) {
                mHomeLifeAdapter = new HomeLifeAdapter(recNewList);
                homeLifeRecyclerView.setAdapter(mHomeLifeAdapter);
                // Opens the web view with the clicked item's URL, title, info ID and collect flag,
                // plus the fixed to_type value show_two.
                mHomeLifeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent H5Intent = new Intent(mActivity, CommunityWebViewActivity.class);
                        H5Intent.putExtra("web_url", mHomeLifeAdapter.getData().get(position).getH5_url());
                        H5Intent.putExtra("mTitle", mHomeLifeAdapter.getData().get(position).getH5_title());
                        H5Intent.putExtra("info_id", mHomeLifeAdapter.getData().get(position).getInfo_id());
                        H5Intent.putExtra("is_collect", mHomeLifeAdapter.getData().get(position).getIs_collect());
                        H5Intent.putExtra("to_type", "show_two");
                        startActivity(H5Intent);
                    }
                });
            }
        }
        //猜你喜欢
        List<HomePageBean.DataBean.YoulikeRentBean> youlikeRentBeenList = bean.getData().getYoulike_rent();
        // Both child fragments get their lists even when null or empty; visibility below depends
        // on both lists together.
        mHomeRentFragment.setAdapterData(youlikeRentBeenList);
        List<HomePageBean.DataBean.YoulikeSellBean> youlikeSellBeanList = bean.getData().getYoulike_sell();
        mHomeBuyFragment.setAdapterData(youlikeSellBeanList);

        // The section is hidden only when both lists are empty. Example: empty rent but three buy
        // items keeps the pager and header visible.
        if (ListUtils.isEmpety(youlikeRentBeenList) && ListUtils.isEmpety(youlikeSellBeanList)) {
            mHomeViewpager.setVisibility(View.GONE);
            guessLiveLayout.setVisibility(View.GONE);
        } else {
            guessLiveLayout.setVisibility(View.VISIBLE);
            mHomeViewpager.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 开启搜索页（通过startActivity）
     */
    private void startSearchAct() {
        // The from extra carries this class's simple name.
        startActivity(new Intent(mActivity, HomeSearchActivity.class).putExtra("from",
                HomeFragment.class.getSimpleName()));
    }

    /**
     * Hiding or showing the fragment in a transaction does not trigger onPause or onResume, so
     * banner turning is switched here as well.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //消失
        if (hidden) {
            startAndStopBanner(false);
        } else {
            startAndStopBanner(true);
        }
    }

    /**
     * Only the bottom banner is started or stopped here; the top banner's turning is not handled
     * in this class. The null check covers calls after the views were unbound.
     */
    private void startAndStopBanner(boolean isStart) {
        if (null != mHomeBannerBottom) {
            if (isStart) {
                // Passes 4000 to startTurning and 2000 to setScrollDuration on the banner widget.
                mHomeBannerBottom.startTurning(4000);
                mHomeBannerBottom.setScrollDuration(2000);
            } else {
                mHomeBannerBottom.stopTurning();
            }
        }
    }

    /**
     * Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Reached after the user grants the request made in checkPermission.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        initLocation();
    }

    /**
     * On denial no location lookup starts; the default city is shown and its home data requested.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        cityImg.setImageResource(R.drawable.yingguo_home);
        mCityName = getString(R.string.live_pool_text);
        homeCityTV.setText(mCityName);
        mCityId = DEFAULT_CITYID;
        requestData(false);
    }

    /**
     * One handler for all clickable header, tile, tab and scan views, dispatched by view ID.
     */
    @OnClick({R.id.home_search_layout, R.id.home_city_img, R.id.home_city_TV,
            R.id.home_apartment_layout, R.id.home_map_layout, R.id.home_school_layout,
            R.id.home_overseas_layout, R.id.home_life_more_TV, R.id.tv_rent,
            R.id.tv_buy, R.id.home_scan_img})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.home_city_img:
            case R.id.home_city_TV:
                // Picking a city there reaches this fragment through setCityData, which is the
                // public entry for city changes.
                startActivity(new Intent(mActivity, AreaSelectActivity.class));
                break;
            case R.id.home_search_layout:
                startSearchAct();
                break;
            case R.id.home_apartment_layout:
                Intent rentRoomIntent = new Intent(mActivity, RentRoomListActivity.class);
                // CLEAR_TOP is added for the apartment and overseas tiles, so an existing instance
                // of the target activity on the back stack is brought forward.
                rentRoomIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                rentRoomIntent.putExtra("city_name", mCityName);
                rentRoomIntent.putExtra("city_id", mCityId);
                startActivity(rentRoomIntent);
                break;
            case R.id.home_map_layout:
                Intent mapIntent = new Intent();
                mapIntent.setClass(mActivity, MapFindHouseAct.class);
                mapIntent.putExtra("city_name", mCityName);
                mapIntent.putExtra("city_id", mCityId);
                startActivity(mapIntent);
                break;
            case R.id.home_school_layout:
                Intent schoolIntent = new Intent(mActivity, MapSchoolAct.class);
                schoolIntent.putExtra("city_id", mCityId);
                schoolIntent.putExtra("city_name", mCityName);
                startActivity(schoolIntent);
                break;
            case R.id.home_overseas_layout:
                Intent buyHouseIntent = new Intent(mActivity, BuyHouseListActivity.class);
                buyHouseIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                buyHouseIntent.putExtra("city_name", mCityName);
                buyHouseIntent.putExtra("city_id", mCityId);
                startActivity(buyHouseIntent);
                break;
            case R.id.home_life_more_TV:
                // The cast requires the host activity to be MainActivity; menu index 2 is passed
                // to changeMenu.
                MainActivity mainActivity = (MainActivity) mActivity;
                mainActivity.changeMenu(2);
                break;
            case R.id.tv_rent:
                // The tab highlight is switched by hand and then the pager page is set, with index
                // 0 for rent and 1 for buy.
                tvRent.setBackground(getResources().getDrawable(R.drawable.shape_orange_round_viewpager));
                tvBuy.setBackground(getResources().getDrawable(R.drawable.shape_gray_round_viewpager));
                mHomeViewpager.setCurrentItem(0);
                break;
            case R.id.tv_buy:
                tvBuy.setBackground(getResources().getDrawable(R.drawable.shape_orange_round_viewpager));
                tvRent.setBackground(getResources().getDrawable(R.drawable.shape_gray_round_viewpager));
                mHomeViewpager.setCurrentItem(1);
                break;
            case R.id.home_scan_img:
                Intent scanIntent = new Intent(mActivity, ZXingScanActivity.class);
                // Started for a result so onActivityResult can read the scanned text.
                startActivityForResult(scanIntent, REQUEST_ZXING_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * The outcome is read from the extras' result_type rather than from resultCode. Type 1 opens
     * the web login screen with the scanned string as code, type 2 is only logged, and any other
     * value is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ZXING_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.getInt("result_type") == 1) {
                    String resultZxing = bundle.getString("result_string");
                    Intent intent = new Intent(mActivity, ZXingToWebLoginActivity.class);
                    intent.putExtra("code", resultZxing);
                    startActivity(intent);
                } else if (bundle.getInt("result_type") == 2) {
                    LogUtil.d("解析二维码失败");
                }
            }

        }
    }

    /**
     * Binds the ButterKnife fields to the root view returned by the base class; the bound views
     * used throughout depend on this.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Holds the binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder1;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why late callbacks in requestData
        // and startAndStopBanner check for null.
        unbinder1.unbind();
    }
}
