/*
 * Shows one apartment's details, built from a single detail request keyed by the "house_id" intent
 * extra. initViews builds a room list whose adapter carries the header view (banner, labels,
 * travel times, promotions) and later footers (introduction, facilities), then starts the request.
 * On success the bind methods run in a fixed order: header, rooms, introduction, facilities,
 * location. A second request then fills the list of other apartments. The favorited flag and the
 * media lists are shared between the bind step, the click handlers and the favourite request. Each
 * lifecycle callback this class overrides is passed on to the Mapbox MapView in the main layout.
 */
package com.landaren.taltavia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v4.view.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norderen.library.base.BaseApplication;
import com.norderen.library.base.activity.AbstractTopBarAct;
import com.norderen.library.bean.BaseBean;
import com.norderen.library.bean.ImageBean;
import com.norderen.library.widget.HomeBanner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.ApartmentAdapter;
import com.landaren.taltavia.adapter.FacilityAdapter;
import com.landaren.taltavia.adapter.RoomListAdapter;
import com.landaren.taltavia.adapter.SaleAdapter;
import com.landaren.taltavia.bean.ApartmentDetailBean;
import com.landaren.taltavia.bean.ApartmentListBean;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import holder.BannerViewHolder;

import api.ApiService;

import callback.ApiCallback;

import databinding.ApartmentDetailHeaderBinding;
import databinding.ApartmentDetailMainBinding;
import databinding.ApartmentFacilityBinding;
import databinding.ApartmentIntroBinding;

import share.ShareHelper;

import java.util.ArrayList;
import java.util.List;

import utils.DialogUtils;
import utils.ListUtils;
import utils.ResourceUtils;
import utils.StringUtils;

import banner.ItemFactory;

import decoration.GridSpacingDecoration;

public class ApartmentDetailAct extends AbstractTopBarAct {

    private ApartmentDetailMainBinding mainBinding;
    private ApartmentDetailHeaderBinding headerBinding;
    private ApartmentIntroBinding introBinding;
    private ApartmentFacilityBinding facilityBinding;
    private RoomListAdapter roomListAdapter;
    private ApartmentAdapter apartmentAdapter;
    private String houseId;
    /**
     * Set only by a "1" or "2" favoritesType in bindHeader or by a successful updateFavorite; any
     * other server value leaves it false.
     */
    private boolean favorited;
    private HomeBanner<ImageBean, BannerViewHolder> banner;
    /**
     * Apartment videos plus every room's videos, merged in bindHeader; handed whole to the
     * gallery.
     */
    private List<ImageBean> videoList;
    /**
     * Apartment images parsed from the detail's imgUrl JSON; may be null when that string is null
     * or empty.
     */
    private List<ImageBean> imageList;
    /**
     * Room images collected from each room's imgUrl; stays null when there are no rooms.
     */
    private List<ImageBean> houseList;
    /**
     * Boxed and null until bindLocation runs, so a map tap before the detail arrives passes nulls
     * to MapAct.
     */
    private Double lat, lng;
    /**
     * Builds one BannerViewHolder per banner page; passed to every setPages call.
     */
    private final ItemFactory<BannerViewHolder> bannerViewFactory = BannerViewHolder::new;

    @Override
    protected void initContent() {
        setTopBarTitle(getString(R.string.title_apartment_detail));
    }

    @Override
    protected View createContentView() {
        mainBinding = ApartmentDetailMainBinding.inflate(getLayoutInflater());
        return mainBinding.getRoot();
    }

    @Override
    protected void initViews() {
        // The header is inflated before the adapter exists because it is attached as the adapter's
        // header view, so it scrolls together with the rooms.
        initLoadingView();
        headerBinding = ApartmentDetailHeaderBinding.inflate(getLayoutInflater());
        banner = headerBinding.getRoot().findViewById(R.id.banner);
        introBinding = ApartmentIntroBinding.inflate(getLayoutInflater());
        facilityBinding = ApartmentFacilityBinding.inflate(getLayoutInflater());
        headerBinding.locationLayout.setOnClickListener(this::openMap);
        mainBinding.mapLayout.mapCover.setOnClickListener(this::openLocationMap);
        // houseId is read before loadDetail on the last line, because every request and every
        // launched screen uses it.
        houseId = getIntent().getStringExtra("house_id");
        mainBinding.roomList.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; bindRooms fills it once the detail arrives.
        roomListAdapter = new RoomListAdapter(null);
        mainBinding.roomList.setAdapter(roomListAdapter);
        roomListAdapter.addHeaderView(headerBinding.getRoot());
        roomListAdapter.setOnItemChildClickListener(this::reserveRoom);

        mainBinding.apartmentList.setLayoutManager(new LinearLayoutManager(context));
        apartmentAdapter = new ApartmentAdapter(null);
        mainBinding.apartmentList.setAdapter(apartmentAdapter);
        apartmentAdapter.setOnItemClickListener(this::openApartment);
        // Called last because its callbacks use every binding and adapter created above.
        loadDetail();
    }

    /**
     * Fires on a click inside a row rather than on the row itself; a position with no item does
     * nothing.
     */
    private void reserveRoom(BaseQuickAdapter adapter, View itemView, int position) {
        ApartmentDetailBean.DataBean.RoomListBean bean = roomListAdapter.getItem(position);
        if (bean != null) {
            RoomReserveAct.start(context, houseId, bean.getId());
        }
    }

    private void openLocationMap(View view) {
        MapAct.start(context, lat, lng);
    }

    private void openMap(View view) {
        MapAct.start(context, lat, lng);
    }

    /**
     * Passes the full room list, not the first five shown in the header.
     */
    private void openRoomList(List<ApartmentDetailBean.DataBean.RoomListBean> list, View view) {
        RoomListAct.start(context, houseId, list);
    }

    private void openRoomDetail(BaseQuickAdapter adapter, View view, int position) {
        ApartmentDetailBean.DataBean.RoomListBean bean = roomListAdapter.getItem(position);
        if (bean != null) {
            RoomDetailAct.start(context, bean.getId(), houseId);
        }
    }

    /**
     * Passes the house and room lists separately and uncapped, unlike the merged five-item grid
     * built in bindFacilities.
     */
    private void openFacilities(ApartmentDetailBean.DataBean detailBean, View view) {
        ApartmentFacilityAct.start(context, detailBean.getHouseFacility(), detailBean.getRoomFacility());
    }

    /**
     * Hands over the three source lists and the combined banner order built in bindHeader.
     */
    private void openGallery(List<ImageBean> banners, int position) {
        GalleryAct.start(context, videoList, imageList, houseList, banners);
    }

    /**
     * "2" removes the favourite and "1" adds it. When not favorited, a request is sent only if the
     * server reported "1" or "2". Any other favoritesType makes the tap do nothing.
     */
    private void toggleFavorite(ApartmentDetailBean.DataBean detailBean, View view) {
        if (favorited) {
            updateFavorite("2");
        } else {
            if ("2".equals(detailBean.getFavoritesType()) || "1".equals(detailBean.getFavoritesType())) {
                updateFavorite("1");
            }
        }
    }

    private void share(View view) {
        ShareHelper shareHelper = new ShareHelper();
        shareHelper.share(this);
    }

    /**
     * Opens this same activity for another house; start adds FLAG_ACTIVITY_CLEAR_TOP, so an
     * existing instance in the task and everything above it is cleared first.
     */
    private void openApartment(BaseQuickAdapter adapter, View view, int position) {
        ApartmentListBean.DataBean.ListBean bean = apartmentAdapter.getItem(position);
        if (bean != null) {
            start(context, bean.getId());
        }
    }

    /**
     * getMapAsync runs setupMap once the map is ready, which may be after bindLocation returns.
     */
    private void showMapLocation(double lat, double lng) {
        mainBinding.mapLayout.mapView.getMapAsync(mapboxMap -> setupMap(lat, lng, mapboxMap));
    }

    /**
     * Every gesture is turned off so the map is a static preview; taps reach the mapCover view
     * instead. The camera is centred on the point at zoom 10 with a 30-degree tilt, and a red
     * marker is placed on the same point.
     */
    private static void setupMap(double lat, double lng, MapboxMap mapboxMap) {
        mapboxMap.getUiSettings().setAllGesturesEnabled(false);
        mapboxMap.getUiSettings().setScrollGesturesEnabled(false);
        mapboxMap.getUiSettings().setLogoEnabled(false);
        mapboxMap.getUiSettings().setAttributionEnabled(false);
        mapboxMap.getUiSettings().setZoomGesturesEnabled(false);
        mapboxMap.getUiSettings().setDoubleTapGesturesEnabled(false);

        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(new LatLng(lat, lng))
                .zoom(10.0)
                .tilt(30.0)
                .build());
        LatLng location = new LatLng(lat, lng);
        Icon icon = IconFactory.getInstance(BaseApplication.getContext()).fromResource(R.drawable.location_red_ic);
        mapboxMap.moveCamera(cameraUpdate);
        mapboxMap.addMarker(new MarkerOptions().position(location).icon(icon));
    }

    /**
     * labelStyle values 1 to 4 each pick a text and background colour pair; any other value leaves
     * the view's colours unchanged. The returned title is the text the label shows.
     */
    private static CharSequence styleLabel(TextView textView, int i, ApartmentDetailBean.DataBean.LabelBean labelBean) {
        if (labelBean.getLabelStyle() == 1) {
            textView.setTextColor(ResourceUtils.getColor(R.color.base_color_262626));
            textView.setBackgroundColor(ResourceUtils.getColor(R.color.color_E9EEF1));
        } else if (labelBean.getLabelStyle() == 2) {
            textView.setTextColor(ResourceUtils.getColor(R.color.base_theme_color));
            textView.setBackgroundColor(ResourceUtils.getColor(R.color.color_FFE1D5));
        } else if (labelBean.getLabelStyle() == 3) {
            textView.setTextColor(ResourceUtils.getColor(R.color.color_417505));
            textView.setBackgroundColor(ResourceUtils.getColor(R.color.color_DEF9DF));
        } else if (labelBean.getLabelStyle() == 4) {
            textView.setTextColor(ResourceUtils.getColor(R.color.color_4A90E2));
            textView.setBackgroundColor(ResourceUtils.getColor(R.color.color_E2ECF6));
        }
        return labelBean.getTitle();
    }

    private void onPromotionClick(SaleAdapter saleAdapter, BaseQuickAdapter adapter, View view, int position) {
        ApartmentDetailBean.DataBean.PromotionsBean bean = saleAdapter.getItem(position);
        if (bean != null) {
            DialogUtils.showDialog(context, bean.getTitle(), bean.getActivityDetail());
        }
    }

    /**
     * Fills the header and builds the banner. The banner shows videos first, then apartment
     * images, then room images, and the first item of each group carries a "label(count)" title.
     */
    private void bindHeader(ApartmentDetailBean.DataBean detailBean) {
        headerBinding.nameText.setText(detailBean.getName());
        // "1" = favorited, "2" = not favorited
        if ("1".equals(detailBean.getFavoritesType())) {
            headerBinding.collectImage.setImageResource(R.drawable.collect_selected_ic);
            favorited = true;
        } else if ("2".equals(detailBean.getFavoritesType())) {
            headerBinding.collectImage.setImageResource(R.drawable.collect_normal_ic);
            favorited = false;
        }
        // The listener captures this load's detailBean, so toggleFavorite checks the favoritesType
        // the server sent then, not the current flag's source.
        headerBinding.collectImage.setOnClickListener(v -> toggleFavorite(detailBean, v));
        headerBinding.shareButton.setOnClickListener(this::share);
        headerBinding.labelView.setLabels(detailBean.getLabel(), ApartmentDetailAct::styleLabel);
        ApartmentDetailBean.DataBean.TravelBean travelBean = detailBean.getTravel();
        if (travelBean != null) {
            headerBinding.distanceText.setText(travelBean.getSchoolDistance());
            ApartmentDetailBean.DataBean.TravelBean.DurationBean durationBean = travelBean.getDuration();
            if (durationBean != null) {
                // Each travel mode is shown only when its text is non-empty; a null duration
                // object leaves all four views as the layout set them.
                headerBinding.walkText.setVisibility(StringUtils.isEmpty(durationBean.getWalk()) ? View.GONE : View.VISIBLE);
                headerBinding.walkText.setText(durationBean.getWalk());
                headerBinding.rideText.setVisibility(StringUtils.isEmpty(durationBean.getRide()) ? View.GONE : View.VISIBLE);
                headerBinding.rideText.setText(durationBean.getRide());
                headerBinding.busText.setVisibility(StringUtils.isEmpty(durationBean.getBus()) ? View.GONE : View.VISIBLE);
                headerBinding.busText.setText(durationBean.getBus());
                headerBinding.driveText.setVisibility(StringUtils.isEmpty(durationBean.getDrive()) ? View.GONE : View.VISIBLE);
                headerBinding.driveText.setText(durationBean.getDrive());
            }
        }
        List<ApartmentDetailBean.DataBean.PromotionsBean> promotionsList = detailBean.getPromotions();
        // With no promotions the sale list gets no adapter and stays empty.
        if (!ListUtils.isEmpty(promotionsList)) {
            headerBinding.saleList.setLayoutManager(new LinearLayoutManager(context));
            SaleAdapter saleAdapter = new SaleAdapter(promotionsList);
            headerBinding.saleList.setAdapter(saleAdapter);
            saleAdapter.setOnItemClickListener((adapter, view, position) -> onPromotionClick(saleAdapter, adapter, view, position));
        }

        // Gson returns null for a null or empty JSON string, which is why videoList and imageList
        // are null-checked below.
        videoList = new Gson().fromJson(detailBean.getVideoUrl(), new TypeToken<List<ImageBean>>() {
        }.getType());
        imageList = new Gson().fromJson(detailBean.getImgUrl(), new TypeToken<List<ImageBean>>() {
        }.getType());
        List<ApartmentDetailBean.DataBean.RoomListBean> roomList = detailBean.getRoomList();
        // Room media is merged only when rooms exist; videoList is created first if the apartment
        // had no videos, so room videos still get added.
        if (!ListUtils.isEmpty(roomList)) {
            if (videoList == null) {
                videoList = new ArrayList<>();
            }
            if (houseList == null) {
                houseList = new ArrayList<>();
            }
            for (ApartmentDetailBean.DataBean.RoomListBean bean : roomList) {
                String videoUrl = bean.getVideoUrl();
                if (!StringUtils.isEmpty(videoUrl)) {
                    List<ImageBean> tmp = new Gson().fromJson(videoUrl, new TypeToken<List<ImageBean>>() {
                    }.getType());
                    videoList.addAll(tmp);
                }
                String imgUrl = bean.getImgUrl();
                if (!StringUtils.isEmpty(imgUrl)) {
                    List<ImageBean> tmp = new Gson().fromJson(imgUrl, new TypeToken<List<ImageBean>>() {
                    }.getType());
                    houseList.addAll(tmp);
                }
            }
        }
        // Example: 2 apartment images, 1 video and 3 room images give [video, image, image, room,
        // room, room]. The images go in first and the videos are then inserted at index 0 ahead of
        // them.
        List<ImageBean> result = new ArrayList<>();
        if (!ListUtils.isEmpty(imageList)) {
            String imageTitle = StringUtils.concat(getString(R.string.apartment_image_text), "(", String.valueOf(imageList.size()), ")");
            // The title is set on the shared ImageBean, so the gallery receives the same titled
            // objects.
            imageList.get(0).setTitle(imageTitle);
            result.addAll(imageList);
        }
        if (!ListUtils.isEmpty(videoList)) {
            String videoTitle = StringUtils.concat(getString(R.string.apartment_video_text), "(", String.valueOf(videoList.size()), ")");
            videoList.get(0).setTitle(videoTitle);
            result.addAll(0, videoList);
        }
        if (!ListUtils.isEmpty(houseList)) {
            String imageTitle = StringUtils.concat(getString(R.string.house_text), "(", String.valueOf(houseList.size()), ")");
            houseList.get(0).setTitle(imageTitle);
            result.addAll(houseList);
        }
        // With no media at all the banner is left without pages, and no click or page listener is
        // set.
        if (!ListUtils.isEmpty(result)) {
            banner.setPages(bannerViewFactory, result);
            int count = result.size();
            // With 6 pages the counter starts at "1/6", and the banner loops, can be swiped and
            // autoplays every 5000 ms; a single page turns looping and swiping off and hides the
            // counter.
            if (count > 1) {
                headerBinding.pageText.setText(StringUtils.concat(1 + "/" + count));
                headerBinding.pageText.setVisibility(View.VISIBLE);
                banner.setCanLoop(true);
                banner.setManualPageable(true);
                banner.setAutoPlay(true);
                banner.setIntervalTime(5000L);
            } else {
                banner.setCanLoop(false);
                banner.setManualPageable(false);
                headerBinding.pageText.setVisibility(View.GONE);
            }
            banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Pages are zero-based, so selecting index 2 of 6 shows "3/6"; count is
                    // captured from this load.
                    headerBinding.pageText.setText(StringUtils.concat((position + 1) + "/" + count));
                }
            });
            banner.setOnBannerClickListener(position -> openGallery(result, position));
        }
    }

    /**
     * At most five rooms are listed under the header. Example: with 7 rooms, a subList view of the
     * first 5 is shown and the moreRooms button opens all 7.
     */
    private void bindRooms(ApartmentDetailBean.DataBean detailBean) {
        List<ApartmentDetailBean.DataBean.RoomListBean> roomList = detailBean.getRoomList();
        if (!ListUtils.isEmpty(roomList)) {
            headerBinding.roomTitle.setVisibility(View.VISIBLE);
            headerBinding.roomDivider.setVisibility(View.VISIBLE);
            if (roomList.size() > 5) {
                // moreRooms lives in the introduction footer; bindIntroduce adds that footer
                // whenever there are more than five rooms, so this button is always attached when
                // it is made visible.
                introBinding.moreRooms.setVisibility(View.VISIBLE);
                roomListAdapter.setNewData(roomList.subList(0, 5));
            } else {
                introBinding.moreRooms.setVisibility(View.GONE);
                roomListAdapter.setNewData(roomList);
            }
            roomListAdapter.setOnItemClickListener(this::openRoomDetail);
            introBinding.moreRooms.setOnClickListener(v -> openRoomList(roomList, v));
        } else {
            headerBinding.roomTitle.setVisibility(View.GONE);
            headerBinding.roomDivider.setVisibility(View.GONE);
        }
    }

    /**
     * The footer is added when there is introduction text or more than five rooms; the second
     * condition keeps the moreRooms button reachable when the introduction is empty.
     */
    private void bindIntroduce(ApartmentDetailBean.DataBean detailBean) {
        String introduce = detailBean.getIntroduce();
        List<ApartmentDetailBean.DataBean.RoomListBean> roomList = detailBean.getRoomList();
        if (!StringUtils.isEmpty(introduce) || (roomList != null && roomList.size() > 5)) {
            introBinding.introduceText.setText(introduce);
            introBinding.moreInfo.setOnClickListener(v -> openInfo(detailBean, v));
            // Runs before bindFacilities adds its footer, so the introduction sits above the
            // facility grid.
            roomListAdapter.addFooterView(introBinding.getRoot());
        }
    }

    private void openInfo(ApartmentDetailBean.DataBean detailBean, View view) {
        ApartmentInfoAct.start(context, detailBean.getIntroduce(), detailBean.getFacilitiesDescribed(), detailBean.getGeographicalPosition());
    }

    /**
     * Shows a single row of at most five facilities. House facilities come first, and room
     * facilities are appended only when there are fewer than five house items. Example: 3 house
     * and 4 room items merge to 7, and the first 5 (3 house, 2 room) are shown.
     */
    private void bindFacilities(ApartmentDetailBean.DataBean detailBean) {
        facilityBinding.facilityList.setLayoutManager(new GridLayoutManager(context, 5));
        facilityBinding.facilityList.addItemDecoration(new GridSpacingDecoration(5, 5, false));
        BaseQuickAdapter<ApartmentDetailBean.DataBean.HouseFacilityBean, BaseViewHolder> facilityAdapter = new FacilityAdapter(null);
        facilityBinding.facilityList.setAdapter(facilityAdapter);
        List<ApartmentDetailBean.DataBean.HouseFacilityBean> houseList = detailBean.getHouseFacility();
        List<ApartmentDetailBean.DataBean.HouseFacilityBean> roomList = detailBean.getRoomFacility();
        List<ApartmentDetailBean.DataBean.HouseFacilityBean> dataList = new ArrayList<>();
        // With both lists empty the method returns before adding the footer or setting the
        // moreFacility listener.
        if (ListUtils.isEmpty(houseList) && ListUtils.isEmpty(roomList)) {
            return;
        }
        if(!ListUtils.isEmpty(houseList)){
            dataList.addAll(houseList);
            if(houseList.size() < 5 && !ListUtils.isEmpty(roomList)){
                dataList.addAll(roomList);
            }
        }else if(!ListUtils.isEmpty(roomList)){
            dataList.addAll(roomList);
        }

        if (!ListUtils.isEmpty(dataList)) {
            roomListAdapter.addFooterView(facilityBinding.getRoot());
            if (dataList.size() > 5) {
                // subList is a view of dataList; the full lists reach ApartmentFacilityAct through
                // openFacilities instead.
                facilityAdapter.setNewData(dataList.subList(0, 5));
            } else {
                facilityAdapter.setNewData(dataList);
            }
        }

        facilityBinding.moreFacility.setOnClickListener(v -> openFacilities(detailBean, v));
    }

    /**
     * The coordinates are stored first because the two map tap handlers read them later.
     */
    private void bindLocation(ApartmentDetailBean.DataBean detailBean) {
        lat = detailBean.getLat();
        lng = detailBean.getLng();
        showMapLocation(lat, lng);
        mainBinding.mapLayout.addressText.setText(detailBean.getDetailedAddress());
    }

    /**
     * On success showContent runs only when the response holds data, but the apartment list is
     * requested either way. Loading is shown at the start of each request and hidden when it
     * finishes.
     */
    private void loadDetail() {
        ApiService.getApartmentDetail(houseId, new ApiCallback<ApartmentDetailBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(ApartmentDetailBean detailBean) {
                ApartmentDetailBean.DataBean dataBean = detailBean.getData();
                if (dataBean != null) {
                    showContent();
                    bindHeader(dataBean);
                    bindRooms(dataBean);
                    bindIntroduce(dataBean);
                    bindFacilities(dataBean);
                    bindLocation(dataBean);
                }
                // Chained from the detail success, so the other-apartments list never loads when
                // the detail request fails.
                loadApartmentList();
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    private void loadApartmentList() {
        ApiService.getApartmentList(new ApiCallback<ApartmentListBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(ApartmentListBean apartmentListBean) {
                ApartmentListBean.DataBean dataBean = apartmentListBean.getData();
                if (dataBean != null) {
                    // A null data object leaves the previous list untouched.
                    apartmentAdapter.setNewData(dataBean.getList());
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * The Mapbox MapView needs the host's lifecycle events to render and release its resources.
     * Each override here calls super first and then forwards the event to the MapView.
     */
    @Override
    public void onStart() {
        super.onStart();
        mainBinding.mapLayout.mapView.onStart();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mainBinding.mapLayout.mapView.onLowMemory();
    }

    @Override
    public void onResume() {
        super.onResume();
        mainBinding.mapLayout.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mainBinding.mapLayout.mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mainBinding.mapLayout.mapView.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mainBinding.mapLayout.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainBinding.mapLayout.mapView.onDestroy();
    }

    public static void start(Context context, String houseId) {
        Intent intent = new Intent(context, ApartmentDetailAct.class);
        intent.putExtra("house_id", houseId);
        // Reopening an apartment that is already in the task clears that instance and the screens
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The icon and favorited flag change only when the request succeeds, so a failed call leaves
     * the old state. A type of "1" marks the apartment favorited; any other type clears it.
     */
    private void updateFavorite(String type) {
        ApiService.setFavorite(houseId, type, new ApiCallback<BaseBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (type.equals("1")) {
                    headerBinding.collectImage.setImageResource(R.drawable.collect_selected_ic);
                    favorited = true;
                } else {
                    headerBinding.collectImage.setImageResource(R.drawable.collect_normal_ic);
                    favorited = false;
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }
}
