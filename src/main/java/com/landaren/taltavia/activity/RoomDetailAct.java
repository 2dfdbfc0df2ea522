/*
 * Shows one room's details: a banner of its videos and photos, basic attributes, a list of rent
 * options, and a grid of facilities. The banner and attributes sit in a header and the facilities
 * in a footer of the same scrolling list. The room and house ids arrive as intent extras from
 * start. The content stays hidden until the room data loads, and then each part is filled from one
 * response. Tapping a rent option opens the reservation screen, the footer button opens the house
 * details, and tapping the banner opens the gallery.
 */
package com.landaren.taltavia.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v4.view.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norderen.library.base.activity.AbstractTopBarAct;
import com.norderen.library.bean.ImageBean;
import com.norderen.library.widget.HomeBanner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.FacilityAdapter;
import com.landaren.taltavia.adapter.RentListAdapter;
import com.landaren.taltavia.bean.RoomDetailBean;

import api.ApiService;

import callback.ApiCallback;

import banner.ItemFactory;

import databinding.RoomDetailBinding;
import databinding.RoomDetailFooterBinding;
import databinding.RoomDetailHeaderBinding;

import decoration.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

import utils.ListUtils;
import utils.StringUtils;

import holder.BannerViewHolder;

public class RoomDetailAct extends AbstractTopBarAct {
    private RoomDetailBinding binding;
    private RoomDetailHeaderBinding headerBinding;
    private RoomDetailFooterBinding footerBinding;

    private RentListAdapter rentAdapter;

    private HomeBanner<ImageBean, BannerViewHolder> banner;

    //房间视频
    private List<ImageBean> videoList;
    //房间图片
    private List<ImageBean> imageList;

    /**
     * Passed with the page list to the banner so that it builds a BannerViewHolder for each page.
     */
    private final ItemFactory<BannerViewHolder> bannerCreator = BannerViewHolder::new;

    private int roomId;
    private String houseId;

    /**
     * The room id is an int and the house id a String, under the keys that initViews reads back.
     */
    public static void start(Context context, int roomId, String houseId){
        Intent intent = new Intent(context, RoomDetailAct.class);
        intent.putExtra("room_id", roomId);
        intent.putExtra("house_id", houseId);
        context.startActivity(intent);
    }

    private void onRentItemChildClick(BaseQuickAdapter ada, View view, int position) {
        RoomDetailBean.DataBean.AttrListBean item = (RoomDetailBean.DataBean.AttrListBean)rentAdapter.getItem(position);
        if (item == null){
            return;
        }
        // The tapped item is only checked for null. Every option opens reservation with the same
        // house and room ids.
        RoomReserveAct.start(context, houseId, roomId);
    }

    /**
     * 房源详情
     * @param view 视图
     */
    private void onApartmentClick(View view){
        ApartmentDetailAct.start(context, houseId);
    }

    /**
     * 加载房间信息
     */
    private void loadRoomDetail(){
        ApiService.getRoomDetail(roomId, new ApiCallback<RoomDetailBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(RoomDetailBean bean) {
                RoomDetailBean.DataBean data = bean.getData();
                // When data is missing, the content stays hidden, but the loading indicator is
                // still cleared in onFinish.
                if (data == null){
                    return;
                }

                showContent();
                rentAdapter.setNewData(data.getAttrList());

                //轮播图
                setupBanner(data);
                setupFacilities(data);
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    /**
     * 房间设施
     * @param roomBean 数据实体
     */
    private void setupFacilities(RoomDetailBean.DataBean roomBean){
        // Sets up a five-column grid for the facility icons inside the footer.
        footerBinding.facilityList.setLayoutManager(new GridLayoutManager(context, 5));
        //添加间距
        footerBinding.facilityList.addItemDecoration(new GridSpacingDecoration(5, 5, false));

        FacilityAdapter facilityAdapter = new FacilityAdapter(roomBean.getRoomFacility());
        footerBinding.facilityList.setAdapter(facilityAdapter);

        footerBinding.apartmentButton.setOnClickListener(this::onApartmentClick);
    }

    /**
     * 轮播图
     * @param roomBean 数据实体
     */
    private void setupBanner(RoomDetailBean.DataBean roomBean){
        //房间视频
        videoList = new Gson().fromJson(roomBean.getVideoUrl(), new TypeToken<List<ImageBean>>(){}.getType());
        //房间图片
        imageList = new Gson().fromJson(roomBean.getImgUrl(), new TypeToken<List<ImageBean>>(){}.getType());
        // A shallow copy, so it holds the same ImageBean objects as imageList. The title set on
        // imageList's first item later therefore also appears in the banner.
        List<ImageBean> allList = imageList == null ? new ArrayList<>() : new ArrayList<>(imageList);

        //设置视频标题
        if (!ListUtils.isEmpty(videoList)){
            String videoTitle = StringUtils.concat(getString(R.string.apartment_video_text), "(", String.valueOf(videoList.size()), ")");
            final ImageBean firstBean = videoList.get(0);
            firstBean.setTitle(videoTitle);
            // Videos are placed before images. For example, 2 videos and 3 images give [v1, v2,
            // i1, i2, i3], with v1 titled with the video count 2 and i1 with the image count 3.
            allList.addAll(0, videoList);
        }

        if (!ListUtils.isEmpty(imageList)){
            String imageTitle = StringUtils.concat(getString(R.string.house_text), "(", String.valueOf(imageList.size()), ")");
            final ImageBean firstBean = imageList.get(0);
            firstBean.setTitle(imageTitle);
        }

        if (!ListUtils.isEmpty(allList)){
            banner.setPages(bannerCreator, allList);
            int total = allList.size();
            // With 5 pages the indicator starts at "1/5", and the banner loops and auto-turns
            // every 5000 ms. With a single page it neither loops nor swipes, and the indicator is
            // hidden.
            if (total > 1){
                headerBinding.pageIndicator.setText(StringUtils.concat("1/" + total));
                headerBinding.pageIndicator.setVisibility(View.VISIBLE);

                banner.setCanLoop(true);
                banner.setManualPageable(true);

                //开启自动轮播
                banner.setAutoTurning(true);
                banner.startTurning(5000L);

            }else {
                banner.setCanLoop(false);
                banner.setManualPageable(false);
                headerBinding.pageIndicator.setVisibility(View.GONE);
            }

            //页码指示器
            banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
                @Override
                public void onPageSelected(int position) {
                    // The position is zero-based, so page 0 shows "1/total".
                    headerBinding.pageIndicator.setText(StringUtils.concat((position + 1) + "/" + total));
                }
            });

            //Banner事件
            banner.setOnItemClickListener(position -> onBannerClick(allList, position));
        }

        // Empty attributes fall back to a fixed text, so no field shows blank.
        headerBinding.nameText.setText(roomBean.getName());
        headerBinding.typeText.setText(StringUtils.isEmpty(roomBean.getTypeText()) ? "无" : roomBean.getTypeText());
        headerBinding.bedTypeText.setText(StringUtils.isEmpty(roomBean.getBedTypeText()) ? "无" : roomBean.getBedTypeText());
        headerBinding.areaText.setText(StringUtils.isEmpty(roomBean.getRoomArea()) ? "无" : roomBean.getRoomArea());
        headerBinding.bathroomText.setText(StringUtils.isEmpty(roomBean.getBathroomTypeText()) ? "无" : roomBean.getBathroomTypeText());
    }

    private void onBannerClick(List<ImageBean> allList, int position){
        List<ImageBean> personal = new ArrayList<>();
        // Passes the full page list with the separate video and image lists. The personal list is
        // always empty here.
        GalleryAct.start(context, videoList, personal, imageList, allList);
    }

    @Override
    protected View createContentView() {
        binding = RoomDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // Hidden until loadRoomDetail succeeds with data, so empty header fields are never shown.
        hideContent();

        // A missing room id defaults to 0.
        roomId = getIntent().getIntExtra("room_id", 0);
        houseId = getIntent().getStringExtra("house_id");

        headerBinding = RoomDetailHeaderBinding.inflate(getLayoutInflater());
        banner = headerBinding.getRoot().findViewById(R.id.banner);
        footerBinding = RoomDetailFooterBinding.inflate(getLayoutInflater());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        rentAdapter = new RentListAdapter(null);
        binding.recyclerView.setAdapter(rentAdapter);

        // Header and footer go through the adapter, so they scroll with the rent options and stay
        // in place when setNewData replaces the items.
        rentAdapter.addHeaderView(headerBinding.getRoot());
        rentAdapter.addFooterView(footerBinding.getRoot());

        //条目点击事件
        rentAdapter.setOnItemChildClickListener((adapter, view, position) -> onRentItemChildClick(adapter, view, position));

        loadRoomDetail();
    }

    @Override
    protected void initContent() {
        setTopBarTitle(getString(R.string.title_room_detail));
    }
}
