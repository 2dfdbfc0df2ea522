/*
 * Shows one vertical list of all gallery images, with All, video, apartment and room tabs that
 * jump within it. The tabs use section sizes as list offsets, which assumes the all-images list
 * holds the video, apartment and room images in that order. A scroll listener highlights the tab
 * whose range holds the first fully visible item. After a tab tap, a flag mutes that listener for
 * 300 ms so the jump does not move the highlight back. Glide image requests are paused while the
 * list moves and resumed when it is idle.
 */
package com.landaren.taltavia.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norderen.library.base.activity.AbstractTopBarAct;
import com.norderen.library.base.activity.ImageBigAct;
import com.norderen.library.bean.ImageBean;
import com.landaren.taltavia.R;
import com.landaren.taltavia.adapter.ImageListAdapter;

import databinding.ActivityGalleryBinding;

import java.io.Serializable;
import java.util.List;

import utils.ListUtils;

/**
 * @description 图片列表
 */

public class GalleryAct extends AbstractTopBarAct {

    private ActivityGalleryBinding binding;

    /**
     * Kept as a field because the tab jumps and the scroll listener both need its position
     * methods.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Each count stays 0 when its list is missing or empty, which makes that section add nothing
     * to the offsets.
     */
    private int videoCount = 0;
    private int apartmentCount = 0;
    private int roomCount = 0;

    /**
     * True from a tab tap until its delayed reset runs; while it is true, onScrolled changes no
     * highlight.
     */
    private boolean tabScrolling;

    private void highlightAllTab() {
        binding.allTab.setSelected(true);
        binding.videoTab.setSelected(false);
        binding.apartmentTab.setSelected(false);
        binding.roomTab.setSelected(false);
    }

    /**
     * Opens the full-size viewer on the whole list, starting at the tapped position.
     */
    private void onImageClick(List<ImageBean> images, BaseQuickAdapter baseAdapter, View view, int position) {
        ImageBigAct.start(context, images, position);
    }

    private void endAllTabScroll() {
        tabScrolling = false;
    }

    private void onAllTabClick(View v) {
        tabScrolling = true;
        highlightAllTab();
        layoutManager.scrollToPositionWithOffset(0, 0);
        // The reset is posted on the tab view 300 ms later, giving the jump time to finish before
        // scroll-driven highlighting resumes.
        binding.allTab.postDelayed(this::endAllTabScroll, 300);
    }

    private void highlightVideoTab() {
        binding.allTab.setSelected(false);
        binding.videoTab.setSelected(true);
        binding.apartmentTab.setSelected(false);
        binding.roomTab.setSelected(false);
    }

    private void endVideoTabScroll() {
        tabScrolling = false;
    }

    private void onVideoTabClick(View v) {
        tabScrolling = true;
        highlightVideoTab();
        // The video section starts at position 0, the same target as the All tab.
        layoutManager.scrollToPositionWithOffset(0, 0);
        binding.videoTab.postDelayed(this::endVideoTabScroll, 300);
    }

    private void highlightApartmentTab() {
        binding.allTab.setSelected(false);
        binding.videoTab.setSelected(false);
        binding.apartmentTab.setSelected(true);
        binding.roomTab.setSelected(false);
    }

    private void endApartmentTabScroll() {
        tabScrolling = false;
    }

    private void onApartmentTabClick(View v) {
        tabScrolling = true;
        highlightApartmentTab();
        // The apartment section starts after the videos; with 3 videos it starts at position 3.
        layoutManager.scrollToPositionWithOffset(videoCount, 0);
        binding.apartmentTab.postDelayed(this::endApartmentTabScroll, 300);
    }

    private void highlightRoomTab() {
        binding.allTab.setSelected(false);
        binding.videoTab.setSelected(false);
        binding.apartmentTab.setSelected(false);
        binding.roomTab.setSelected(true);
    }

    private void endRoomTabScroll() {
        tabScrolling = false;
    }

    private void onRoomTabClick(View v) {
        tabScrolling = true;
        highlightRoomTab();
        // The room section follows both earlier sections; with 3 videos and 5 apartments it starts
        // at position 8.
        layoutManager.scrollToPositionWithOffset(videoCount + apartmentCount, 0);
        binding.roomTab.postDelayed(this::endRoomTabScroll, 300);
    }

    /**
     * Each list is cast to Serializable for the intent extras, so callers must pass a Serializable
     * list type or the cast throws ClassCastException.
     */
    public static void start(Context context, List<ImageBean> videoImages, List<ImageBean> apartmentImages,
                             List<ImageBean> roomImages, List<ImageBean> allImages) {
        Intent intent = new Intent(context, GalleryAct.class);
        intent.putExtra("video_img", (Serializable) videoImages);
        intent.putExtra("apartment_img", (Serializable) apartmentImages);
        intent.putExtra("room_img", (Serializable) roomImages);
        intent.putExtra("all_img", (Serializable) allImages);
        context.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        binding = ActivityGalleryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // These are unchecked casts back to the lists put in by start(); a missing extra gives
        // null.
        List<ImageBean> videoImages = (List<ImageBean>) getIntent().getSerializableExtra("video_img");
        List<ImageBean> apartmentImages = (List<ImageBean>) getIntent().getSerializableExtra("apartment_img");
        List<ImageBean> roomImages = (List<ImageBean>) getIntent().getSerializableExtra("room_img");
        List<ImageBean> allImages = (List<ImageBean>) getIntent().getSerializableExtra("all_img");

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter shows only allImages; the section lists are used just for counts and tab
        // titles.
        ImageListAdapter imageListAdapter = new ImageListAdapter(allImages);
        binding.recyclerView.setAdapter(imageListAdapter);

        imageListAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
            onImageClick(allImages, baseAdapter, view, position);
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only the idle state resumes image loading, so dragging and flinging both pause
                // it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(context).resumeRequests();
                } else {
                    Glide.with(context).pauseRequests();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (tabScrolling) {
                    return;
                }
                // Example with counts 3, 5 and 2: position 0 selects All, 1–2 Video, 3–7 Apartment
                // and 8–9 Room.
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Position 0 always selects All before the section ranges are checked, and a
                // position past every section leaves the highlight as it is.
                if (position == 0) {
                    highlightAllTab();
                } else if (position < videoCount) {
                    highlightVideoTab();
                } else if (position < videoCount + apartmentCount) {
                    highlightApartmentTab();
                } else if (position < videoCount + apartmentCount + roomCount) {
                    highlightRoomTab();
                }
            }
        });

        // All starts highlighted; each visible section tab below is then set to unselected.
        binding.allTab.setSelected(true);

        // An empty section hides its tab. Otherwise the count is stored and the tab takes the
        // title of the section's first image.
        if (ListUtils.isEmpty(videoImages)) {
            binding.videoTab.setVisibility(View.GONE);
        } else {
            videoCount = videoImages.size();
            binding.videoTab.setVisibility(View.VISIBLE);
            binding.videoTab.setText(videoImages.get(0).getTitle());
            binding.videoTab.setSelected(false);
        }

        if (ListUtils.isEmpty(apartmentImages)) {
            binding.apartmentTab.setVisibility(View.GONE);
        } else {
            apartmentCount = apartmentImages.size();
            binding.apartmentTab.setVisibility(View.VISIBLE);
            binding.apartmentTab.setText(apartmentImages.get(0).getTitle());
            binding.apartmentTab.setSelected(false);
        }

        if (ListUtils.isEmpty(roomImages)) {
            binding.roomTab.setVisibility(View.GONE);
        } else {
            roomCount = roomImages.size();
            binding.roomTab.setVisibility(View.VISIBLE);
            binding.roomTab.setText(roomImages.get(0).getTitle());
            binding.roomTab.setSelected(false);
        }

        binding.allTab.setOnClickListener(this::onAllTabClick);
        binding.videoTab.setOnClickListener(this::onVideoTabClick);
        binding.apartmentTab.setOnClickListener(this::onApartmentTabClick);
        binding.roomTab.setOnClickListener(this::onRoomTabClick);
    }

    @Override
    protected void initContent() {
        setTopBarTitle(getString(R.string.title_image_list_text));
    }
}
