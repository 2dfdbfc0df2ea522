/*
 * Shows the detail screen for one building and lets the user apply for it, collect it, share it,
 * open its rooms, equipment and surroundings, or start a support chat. initData reads the building
 * id from the intent, and loadDetail fetches the details once. The success handler fills the views
 * and stores fields such as name, imgUrl, cityId, countryId, the price fields, rooms and share.
 * The click handlers later read these fields to build intents for the other screens. The map and
 * the fetch finish in either order, so both schedule a delayed marker update, and
 * updateMapLocation does nothing until the map is ready. The lifecycle overrides forward each
 * callback to the MapView, and onDestroy disposes the pending requests.
 */
package com.taltavia.hoolihomereborn.activity.house;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.base.Landaren;
import com.landaren.hooliutil.decoration.OffsetItemDecoration;
import com.landaren.hooliutil.decoration.SpaceItemDecoration;
import com.taltavia.hoolihomereborn.LandarenApp;
import com.taltavia.hoolihomereborn.activity.common.AccountLoginActivity;
import com.taltavia.hoolihomereborn.activity.common.SiteRoundActivity;
import com.taltavia.hoolihomereborn.activity.order.SubmitApplyActivity;
import com.taltavia.hoolihomereborn.adapter.EquipmentAdapter;
import com.taltavia.hoolihomereborn.adapter.ImagePagerAdapter;
import com.taltavia.hoolihomereborn.adapter.ProductAdapter;
import com.taltavia.hoolihomereborn.adapter.ServiceAdapter;
import com.taltavia.hoolihomereborn.api.ApiClient;
import com.taltavia.hoolihomereborn.base.BaseActivity;
import com.taltavia.hoolihomereborn.model.BuildingDetailResult;
import com.taltavia.hoolihomereborn.model.EquipmentBean;
import com.taltavia.hoolihomereborn.model.FacilitiesEquipmentBean;
import com.taltavia.hoolihomereborn.model.RoomBean;
import com.taltavia.hoolihomereborn.model.ServiceBean;
import com.taltavia.hoolihomereborn.model.SubmitBuildingBean;
import com.taltavia.hoolihomereborn.util.FloatTagUtils;
import com.taltavia.hoolihomereborn.util.RequestParamsUtil;
import com.taltavia.hoolihomereborn.util.StatusBarUtils;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;
import com.taltavia.hoolihomereborn.widget.ExpandableTextView;
import com.taltavia.hoolihomereborn.widget.LandarenBottomSheet;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.moor.imkf.model.entity.CardInfo;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BuildingDetailActivity extends BaseActivity {
    /**
     * Intent key for the building id, which loadDetail sends as the "id" query parameter.
     */
    public static final String ID_EXTRA = "ID";
    /**
     * Intent key for an optional serializable Map<String, String>. loadDetail copies its entries
     * into the detail query after "id", so a matching key replaces the earlier value, including
     * "id" itself.
     */
    public static final String MAP_EXTRA = "MAP";
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Header view whose alpha follows the scroll position in setupScrollListener.
     */
    @BindView(com.m7.imkfsdk.R.id.top)
    View top;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_page_site)
    QMUIRoundButton tv_page_site;
    /**
     * Created in setupImages from imageViews once the detail result has image URLs.
     */
    ImagePagerAdapter pagerAdapter;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.recycler_view_product)
    RecyclerView recyclerViewProduct;
    /**
     * Holds the single detail request so onDestroy can dispose it.
     */
    private Disposable disposable;
    /**
     * Collects every add or remove collection request; onDestroy clears it, which disposes any
     * still running.
     */
    private final CompositeDisposable collectionDisposables = new CompositeDisposable();
    /**
     * Stays null until loadDetail succeeds with a share block. The share button and the
     * support-chat card both check it first.
     */
    private BuildingDetailResult.ShareBean share;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandTextView;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.tv_building_name)
    TextView tv_building_name;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Null until onMapReady runs, and updateMapLocation skips its work while it is null.
     */
    private MapboxMap mapboxMap;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.recycler_view_equipment)
    RecyclerView recycler_view_equipment;
    @BindView(R.id.recycler_view_service)
    RecyclerView recycler_view_service;
    @BindView(R.id.tv_building_address)
    TextView tv_building_address;
    @BindView(R.id.img_tag)
    ImageView img_tag;
    @BindView(R.id.id_building_code)
    TextView id_building_code;
    @BindView(R.id.lin_equipment)
    LinearLayout lin_equipment;
    private String buildingId;
    /**
     * Boxed so that null means the detail has not loaded yet. The map code also treats a value of
     * 0 as no location.
     */
    private Double lng;
    private Double lat;
    /**
     * A value of 1 means the building is collected, and any other value means it is not. It
     * decides which request toggleCollection sends and is updated only when that request succeeds.
     */
    private int collection;
    /**
     * Apply label from the server, shown on tv_submit and passed as the TITLE extra to
     * SubmitApplyActivity.
     */
    private String applyText;
    @BindView(R.id.qmuidemo_floatlayout)
    QMUIFloatLayout qmuidemoFloatlayout;

    /**
     * The same list instance is handed to ProductAdapter, so loadDetail adds into it and calls
     * notifyDataSetChanged instead of replacing the adapter data. onProductClick indexes it by
     * adapter position.
     */
    private ArrayList<RoomBean> rooms = new ArrayList<>();


    /**
     * Pages for the image pager. setupImages appends one view per URL.
     */
    ArrayList<ImageView> imageViews = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_house_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Builds the room list adapter here so productAdapter exists by the time the loadDetail
        // success handler notifies it.
        setupProductList();

        setupScrollListener();
        StatusBarUtils.setEnabled(true);
        // MapView needs onCreate with the saved state before getMapAsync and before the other
        // forwarded lifecycle calls.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull final MapboxMap mapboxMap) {
                // Turns the map into a fixed preview: zoom, scroll, double-tap and all other
                // gestures are off, and the logo and attribution are hidden. Only a tap still
                // reacts.
                mapboxMap.getUiSettings().setZoomGesturesEnabled(false);
                mapboxMap.getUiSettings().setZoomControlsEnabled(false);
                mapboxMap.getUiSettings().setScrollGesturesEnabled(false);
                mapboxMap.getUiSettings().setAllGesturesEnabled(false);
                mapboxMap.getUiSettings().setAttributionEnabled(false);
                mapboxMap.getUiSettings().setDoubleTapGesturesEnabled(false);
                mapboxMap.getUiSettings().setLogoEnabled(false);
                BuildingDetailActivity.this.mapboxMap = mapboxMap;
                // After 200 ms, places the marker if the detail has already supplied coordinates.
                // If the data comes later, the success handler in loadDetail schedules the same
                // step.
                mapView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A zero on either coordinate counts as no location, so no camera move or
                        // marker happens.
                        if (lat != null && lat != 0 && lng != null && lng != 0) {
                            updateMapLocation(lat, lng);
                        }

                    }
                }, 200);
                // A tap anywhere on the preview opens the full surroundings screen.
                mapboxMap.addOnMapClickListener(new MapboxMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(@NonNull LatLng point) {
                        startSiteRound();

                    }
                });
            }
        });

    }

    /**
     * Passes lat and lng as Double extras. They are null if this runs before the detail has
     * loaded.
     */
    private void startSiteRound() {
        Intent intent = new Intent(this, SiteRoundActivity.class);
        intent.putExtra("LAT", lat);
        intent.putExtra("LNG", lng);
        startActivity(intent);
    }

    private void setupScrollListener() {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.d("onScrollChange", "" + scrollX + "/" + scrollY + "/" + oldScrollX + "/" + oldScrollY);
                // Past 300 px the header is fully opaque and the status bar switches to light
                // mode. Below that the status bar uses dark mode and the header fades in
                // proportionally.
                if (scrollY > 300) {
                    com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(BuildingDetailActivity.this);
                    top.setAlpha(1);
                } else {
                    com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(BuildingDetailActivity.this);
                    // Float division of the offset by 300. For example, scrollY 150 gives 150 /
                    // 300 = 0.5, and scrollY 0 gives a fully transparent header.
                    float f = Float.parseFloat("" + scrollY) / Float.parseFloat("" + 300);
                    top.setAlpha(f);
                }
            }
        });
    }

    /**
     * Equipment list from the detail result, passed to EquipmentListActivity. It is null until the
     * detail has loaded.
     */
    List<FacilitiesEquipmentBean> facilitiesEquipments;

    @Override
    public void initData(Bundle savedInstanceState) {
        buildingId = getIntent().getStringExtra(ID_EXTRA);
        loadDetail(buildingId);

    }

    /**
     * Creates one center-cropped ImageView per URL, with a placeholder while loading, and wraps
     * them in the pager. A page-change listener keeps the "current of total" counter in step.
     */
    private void setupImages(final List<String> urls) {

        for (String url : urls) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadWithPlaceholder(url, R.drawable.img_default_up, imageView);
            imageViews.add(imageView);
        }

        pagerAdapter = new ImagePagerAdapter(this, imageViews);
        viewPager.setAdapter(pagerAdapter);
        // The pager starts on its first page, so the counter starts at 1 of urls.size().
        tv_page_site.setText(String.format(getString(R.string.page_site), 1, urls.size()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index is zero-based, so the third page (i = 2) shows 3 of the total.
                tv_page_site.setText(String.format(getString(R.string.page_site), (i + 1), urls.size()));

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    private ProductAdapter productAdapter;

    private void setupProductList() {
        productAdapter = new ProductAdapter();
        productAdapter.setNewData(rooms);
        recyclerViewProduct.addItemDecoration(new SpaceItemDecoration(0, 14, 0, 19, 14));
        recyclerViewProduct.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewProduct.setAdapter(productAdapter);
        // Row clicks go to onProductClick with the adapter position, which matches the index in
        // rooms.
        productAdapter.setOnItemClickListener((adapter, view1, position) -> onProductClick(adapter, view1, position));
    }

    /**
     * Only rooms with status 1 react to a click. A guest with an empty token goes to login. A
     * logged-in user gets a SubmitBuildingBean that merges building fields stored by loadDetail
     * with this room's price, ids and rent period.
     */
    private void onProductClick(BaseQuickAdapter adapter, View view1, int position) {
        if (rooms.get(position).getStatus() == 1) {
            if (TextUtils.isEmpty(env.token)) {
                startActivity(new Intent(this, AccountLoginActivity.class));
            } else {
                Intent intent = new Intent(this, SubmitApplyActivity.class);
                SubmitBuildingBean data = new SubmitBuildingBean();
                data.setHouseId(buildingId);
                data.setName(name);
                data.setImgUrl(imgUrl);
                data.setCityId(cityId);
                data.setCountryId(countryId);
                RoomBean item = rooms.get(position);
                // For example, a money unit "USD", price text "500" and rent unit "month" give
                // "USD 500/month". priceFirst and priceSecond keep the unit and " 500" apart, and
                // their concatenation reproduces the head of the text.
                data.setPriceText(item.getMoneyUnit() + " " + item.getPriceText() + "/" + item.getRentTimeUnit());
                data.setPriceFirst(item.getMoneyUnit());
                data.setPriceSecond(" " + item.getPriceText());
                data.setRoomAttrId(item.getAttrId());
                data.setRoomId(item.getRoomId());
                data.setTime(item.getRentNum());
                data.setTime_start(item.getRentTime());
                intent.putExtra("DATA", data);
                intent.putExtra("TITLE", applyText);
                startActivity(intent);
            }
        }
    }

    /**
     * Full room list from the detail result, separate from rooms. It is sent to
     * ProductListActivity, and the Serializable cast needs the runtime list class to implement
     * Serializable.
     */
    private List<BuildingDetailResult.RoomListBean> roomList;
    private String name;

    /**
     * The login check (empty env.token) guards only apply and collect. The other actions
     * work without login.
     */
    @OnClick({R.id.img_back, R.id.tv_product_more, R.id.tv_submit, R.id.tv_around_more, R.id.ll_site, R.id.img_share, R.id.tv_collection, R.id.lin_equipment, R.id.tv_services})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_product_more:
                Intent intent1 = new Intent(this, ProductListActivity.class);
                // roomList is null if the detail has not loaded yet.
                intent1.putExtra("DATA", (Serializable) roomList);
                intent1.putExtra("NAME", name);
                intent1.putExtra("BUILDING_ID", buildingId);
                intent1.putExtra("IMGURL", imgUrl);
                intent1.putExtra("CITY_ID", cityId);
                intent1.putExtra("COUNTRY_ID", countryId);
                startActivity(intent1);
                break;
            // Applies at building level: it uses the building's price and rent fields and sets no
            // room id or room attribute, unlike onProductClick.
            case R.id.tv_submit:
                if (TextUtils.isEmpty(env.token)) {
                    startActivity(new Intent(this, AccountLoginActivity.class));
                } else {
                    Intent intent = new Intent(this, SubmitApplyActivity.class);
                    SubmitBuildingBean data = new SubmitBuildingBean();
                    data.setHouseId(buildingId);
                    data.setName(name);
                    data.setImgUrl(imgUrl);
                    // Same "unit price/period" format as the room version, built from the
                    // building-level fields.
                    data.setPriceText(priceFirst + " " + priceText + "/" + rentTimeUnit);
                    data.setPriceFirst(priceFirst);
                    data.setPriceSecond(" " + priceText);
                    data.setTime_start(rentTime);
                    data.setTime(rentNum);
                    data.setCityId(cityId);
                    data.setCountryId(countryId);
                    intent.putExtra("DATA", data);
                    intent.putExtra("TITLE", applyText);
                    startActivity(intent);
                }
                break;
            case R.id.tv_around_more:
            case R.id.ll_site:
                startSiteRound();
                break;
            case R.id.img_share:
                // Nothing happens when there is no share data, either before loading or when the
                // server sent none.
                if (share == null) {
                    break;
                }
                // Each sheet item carries a string tag that the click listener maps to a share
                // platform.
                new LandarenBottomSheet.Builder<String>(this)
                        .setTitle("分享")
                        .addItem(R.drawable.ic_weibo, "微博", "1")
                        .addItem(R.drawable.ic_wechat, "微信", "2")
                        .addItem(R.drawable.ic_wechat_circle, "朋友圈", "3")
                        .setOnSheetItemClickListener(new LandarenBottomSheet.Builder.OnSheetItemClickListener<String>() {
                            @Override
                            public void onClick(QMUIBottomSheet sheet, View itemView, String tag) {
                                // Tag "1" maps to Sina Weibo, "2" to WeChat and "3" to WeChat
                                // Moments. These three tags are the only ones the sheet adds.
                                SHARE_MEDIA shareMedia = null;
                                switch (tag) {
                                    case "1":
                                        shareMedia = SHARE_MEDIA.SINA;
                                        break;
                                    case "2":
                                        shareMedia = SHARE_MEDIA.WEIXIN;
                                        break;
                                    case "3":
                                        shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                                        break;
                                }

                                // The share carries the title as text, the remote share image, and
                                // a web link with the share title and description.
                                UMImage umImage = new UMImage(BuildingDetailActivity.this, share.getShareImgUrl());//网络图片

                                UMWeb web = new UMWeb(share.getShareUrl());
                                web.setTitle(share.getShareTitle());
                                web.setDescription(share.getShareContent());
                                new ShareAction(BuildingDetailActivity.this).setPlatform(shareMedia)
                                        .withText(share.getShareTitle())
                                        .withMedia(umImage)
                                        .withMedia(web)
                                        .setCallback(new UMShareListener() {
                                            @Override
                                            public void onStart(SHARE_MEDIA share_media) {

                                            }

                                            @Override
                                            public void onResult(SHARE_MEDIA share_media) {

                                            }

                                            @Override
                                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                            }

                                            @Override
                                            public void onCancel(SHARE_MEDIA share_media) {

                                            }
                                        }).share();
                                // The sheet closes as soon as the share is launched and does not
                                // wait for its result.
                                sheet.dismiss();
                            }
                        })
                        .build().show();
                break;
            case R.id.tv_collection:
                // Collecting needs a logged-in user. Guests are sent to login instead.
                if (TextUtils.isEmpty(env.token)) {
                    startActivity(new Intent(this, AccountLoginActivity.class));
                } else {
                    toggleCollection();
                }
                break;
            case R.id.lin_equipment:
                Intent intent = new Intent(this, EquipmentListActivity.class);
                intent.putExtra("DATA", (Serializable) facilitiesEquipments);
                startActivity(intent);
                break;
            case R.id.tv_services:
                // Opens the customer-service chat. When share data exists, a card with its image,
                // title, content and link is attached.
                com.m7.imkfsdk.KfStartHelper kf = new com.m7.imkfsdk.KfStartHelper(this);
                if (share != null) {
                    kf.setCard(new CardInfo(share.getShareImgUrl(), share.getShareTitle(), share.getShareTitle(), share.getShareContent(), share.getShareUrl()));
                }
                // An empty nickname or user id is replaced with fixed guest values, so the chat
                // starts for users who are not logged in as well.
                kf.initSdkChat("YOUR_KF_ACCESS_ID", TextUtils.isEmpty(env.nickname) ? "未登录用户" : env.nickname, TextUtils.isEmpty(env.userId) ? "unlogin_user" : env.userId, new com.m7.imkfsdk.KfStartHelper.OnLoadingListener() {
                    @Override
                    public void onLoading(boolean canceledByUser) {
                        if (canceledByUser) {
                            showLoading();
                        } else {
                            hideLoading();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Sends remove when collection is 1 and add otherwise, both with category "1". Only success
     * flips the local flag and redraws the button. An error just hides the loading state and
     * leaves the label unchanged.
     */
    private void toggleCollection() {
        if (collection == 1) {
            Map<String, String> params = RequestParamsUtil.createParams();
            // The remove call takes the id wrapped in brackets, for example building id 42 is sent
            // as "[42]". The add call below sends the plain id.
            params.put("hid", "[" + buildingId + "]");
            params.put("cate", "1");
            collectionDisposables.add(ApiClient.getService().removeCollection(RequestParamsUtil.toRequestParams(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonElement>() {
                @Override
                public void accept(JsonElement jsonElement) throws Exception {
                    collection = 0;
                    updateCollectionState(collection);
                    hideLoading();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    hideLoading();
                }
            }));
        } else {
            Map<String, String> params = RequestParamsUtil.createParams();
            params.put("hid", buildingId);
            params.put("cate", "1");
            collectionDisposables.add(ApiClient.getService().addCollection(RequestParamsUtil.toRequestParams(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<JsonElement>() {
                @Override
                public void accept(JsonElement jsonElement) throws Exception {
                    collection = 1;
                    updateCollectionState(collection);
                    hideLoading();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    hideLoading();
                }
            }));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so it receives the outcome of the platform
        // app it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private String imgUrl;
    private String cityId;
    private String countryId;

    /**
     * Shows loading and fetches the detail on the IO scheduler. On the main thread, the success
     * handler fills every section and stores the fields that the click handlers need later. An
     * error shows a toast and closes the screen.
     */
    private void loadDetail(String buildingId) {
        showLoading();
        Map<String, String> params = RequestParamsUtil.createParams();
        params.put("id", buildingId);
        // Unchecked cast: the extra must be a Map with String keys and values, or be absent.
        Map<String, String> extraMap = (Map<String, String>) getIntent().getSerializableExtra(MAP_EXTRA);
        if (extraMap != null) {
            for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        disposable = ApiClient.getService().getBuildingDetail(RequestParamsUtil.toQueryParams(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BuildingDetailResult>() {
            @Override
            public void accept(BuildingDetailResult result) throws Exception {
                // The introduction arrives as HTML and is rendered as styled text.
                expandTextView.setText(Html.fromHtml(result.getIntroduce()));
                tv_building_name.setText(result.getName());
                tv_building_address.setText(String.format(getString(R.string.site), result.getAddress()));

                // Appends to the list the adapter already holds, then refreshes it.
                rooms.addAll(result.getRoomInfos());
                productAdapter.notifyDataSetChanged();
                roomList = result.getRoomList();
                id_building_code.setText(String.format(getString(R.string.building_code), result.getCode()));
                facilitiesEquipments = result.getFacilitiesTags();
                // Sets the collect button from the server's state before any toggle can happen.
                collection = result.getCollection();
                updateCollectionState(collection);
                share = result.getShare();
                applyText = result.getApplyText();
                tv_submit.setText(result.getApplyText());
                // The first image becomes the thumbnail sent to the apply and room-list screens.
                // It stays null when there are no images.
                if (result.getImgs() != null && result.getImgs().size() > 0) {
                    imgUrl = result.getImgs().get(0);
                }
                // Stored as strings because the intents and SubmitBuildingBean take them in that
                // form.
                cityId = result.getCityId() + "";
                countryId = result.getCountryId() + "";
                name = result.getName();
                priceText = result.getPriceText();
                priceFirst = result.getMoneyUnit();
                rentTimeUnit = result.getRentTimeUnit();
                rentNum = result.getRentNum();
                rentTime = result.getRentTime();
                ImageLoader.load(result.getMarketUrl(), img_tag);
                lat = result.getLat();
                lng = result.getLng();

                List<BuildingDetailResult.MarketEquipmentBean> marketTags = result.getMarketTags();
                // Each market tag becomes a tag view in the float layout.
                for (BuildingDetailResult.MarketEquipmentBean item : marketTags) {
                    FloatTagUtils.addTag(qmuidemoFloatlayout, item, LandarenApp.getAppContext());
                }

                // The equipment section hides itself when the list is null or empty.
                setupEquipment(result.getAppfacilitiesTags());

                setupServices(result.getService());
                // Covers the case where the map was ready before the data arrived. If the map is
                // still not ready, the delayed step in onMapReady places the marker instead.
                mapView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (lat != null && lat != 0 && lng != null && lng != 0) {
                            updateMapLocation(lat, lng);
                        }

                    }
                }, 200);
                // The pager and its counter are built only when the result has an image list.
                if (result.getImgs() != null) {
                    setupImages(result.getImgs());
                }
                hideLoading();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showErrorToast(throwable);
                finish();
            }
        });
    }

    /**
     * Moves the camera to zoom 10 with a 30 degree tilt over the point and adds a marker there. It
     * does nothing while mapboxMap is null.
     */
    private void updateMapLocation(double lat, double lng) {
        if (mapboxMap != null) {
            CameraUpdate position = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(new LatLng(lat, lng)) // Sets the new camera position
                    .zoom(10)
                    .tilt(30)
                    .build());
            LatLng point = new LatLng(lat, lng);
            Icon icon = IconFactory.getInstance(Landaren.getAppContext()).fromResource(R.drawable.ic_site_around);
            mapboxMap.moveCamera(position);
            mapboxMap.addMarker(new MarkerOptions().position(point).icon(icon));
        }
    }

    /**
     * State 1 shows the filled icon and the collected label, and any other value shows the outline
     * icon and the collect label. The icon is drawn above the text with 4 px padding.
     */
    private void updateCollectionState(int collection) {
        Drawable imageTop;
        if (collection == 1) {
            imageTop = getResources().getDrawable(R.drawable.ic_collection);
            tv_collection.setText("已收藏");
        } else {
            imageTop = getResources().getDrawable(R.drawable.ic_collect);
            tv_collection.setText("收藏");
        }
        tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, imageTop, null, null);
        tv_collection.setCompoundDrawablePadding(4);
    }

    /**
     * Shows the services as a horizontal list with its own offset decoration.
     */
    private void setupServices(List<ServiceBean> service) {
        ServiceAdapter adapter = new ServiceAdapter();
        adapter.setNewData(service);
        recycler_view_service.addItemDecoration(new OffsetItemDecoration(0, 19, 0, 0, 38));
        recycler_view_service.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycler_view_service.setAdapter(adapter);
    }

    private void setupEquipment(List<EquipmentBean> appfacilitiesTags) {
        // Hides the whole equipment block, including its clickable row, when there is nothing to
        // show.
        if (appfacilitiesTags == null || appfacilitiesTags.size() < 1) {
            lin_equipment.setVisibility(View.GONE);
            return;
        }
        EquipmentAdapter adapter = new EquipmentAdapter();
        adapter.setNewData(appfacilitiesTags);
        recycler_view_equipment.addItemDecoration(new OffsetItemDecoration(0, 19, 0, 0, 37));
        recycler_view_equipment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycler_view_equipment.setAdapter(adapter);
    }

    /**
     * Building-level price and rent fields stored by loadDetail and read only by the tv_submit
     * branch of onViewClicked.
     */
    private String priceFirst;
    private String priceText;
    private String rentNum;
    private String rentTimeUnit;
    private String rentTime;


    /**
     * Each lifecycle override forwards to the MapView, which needs the activity's start, resume,
     * pause, stop and low-memory callbacks to manage its rendering.
     */
    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        // Disposes the requests first so no success handler touches views of a destroyed activity.
        if (disposable != null) {
            disposable.dispose();
        }
        collectionDisposables.clear();
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its camera and state together with the activity state.
        mapView.onSaveInstanceState(outState);
    }
}
