/*
 * Binds a home-feed style list where every entry carries a view-type value and a JSON string, and
 * each type gets its own layout and rendering branch. The constructor registers one layout per
 * type, and convert() parses the item's JSON into the bean class for that type before filling the
 * recycled view. Nested horizontal or vertical RecyclerViews, a ViewPager and a Banner are built
 * afresh on every bind from the parsed lists. Every clickable element forwards the jump URL of its
 * bean to one shared ItemLisenter, which may be set at any time and is null-checked at each click.
 */
package com.landaren.taltavia.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.taltavia.bean.HomeBannerBean;
import com.landaren.taltavia.bean.MainActivityBean;
import com.landaren.taltavia.bean.MainBean;
import com.landaren.taltavia.bean.MainHeadingBean;
import com.landaren.taltavia.bean.MainHousingApartmentBean;
import com.landaren.taltavia.bean.MainHousingBean;
import com.landaren.taltavia.bean.MainHousingBuyBean;
import com.landaren.taltavia.bean.MainHousingRoomBean;
import com.landaren.taltavia.bean.MainLineBean;
import com.landaren.taltavia.bean.MainToolBoxBean;
import com.landaren.taltavia.net.imageloder.ImageLoader;
import com.landaren.taltavia.util.LayoutUtil;
import com.landaren.taltavia.util.MainType;
import com.landaren.taltavia.util.ScreenUtil;
import com.landaren.taltavia.widget.wheelView.SampleItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type adapter whose items are MainBean.DataBeanXX.DataBeanX entries; each item's type value
 * picks the layout and the switch branch in convert().
 */
public class MainAdapter extends BaseMultiItemQuickAdapter<MainBean.DataBeanXX.DataBeanX, BaseViewHolder> {

    /**
     * Single click sink shared by every branch and helper below; it stays null until
     * setItemLisenter() is called, and each handler checks it at click time, so a listener set
     * after binding still receives clicks.
     */
    ItemLisenter mItemLisenter;

    /**
     * The list is handed to the base adapter, which owns it and calls convert() for each visible
     * position.
     */
    public MainAdapter(List<MainBean.DataBeanXX.DataBeanX> data) {
        super(data);
        // Each call maps one MainType value to the layout inflated for rows of that type; a type
        // left out here has no layout of its own in this adapter.
        addItemType(MainType.MainBanner.getValue(), R.layout.layout_main_banner);
        // CustomizeBanner reuses the MainBanner layout; the two differ only in the setup done in
        // convert().
        addItemType(MainType.CustomizeBanner.getValue(), R.layout.layout_main_banner);
        addItemType(MainType.ToolBoxV4.getValue(), R.layout.layout_tool_box_v4);
        addItemType(MainType.ToolBoxV5.getValue(), R.layout.layout_tool_box_v5);
        addItemType(MainType.BannerHeadLine.getValue(), R.layout.layout_banner_head_line);
        addItemType(MainType.ActivityLumpV1.getValue(), R.layout.layout_activity_lumpv1);
        addItemType(MainType.ActivityLumpV4.getValue(), R.layout.layout_activity_lumpv4);
        addItemType(MainType.HeadingBanner.getValue(), R.layout.layout_heading_banner);
        addItemType(MainType.BannerDrawer.getValue(), R.layout.layout_banner_drawer);
        addItemType(MainType.HousingDrawer.getValue(), R.layout.layout_housing_drawer);
        addItemType(MainType.HousingBanner.getValue(), R.layout.layout_housing_banner);
        addItemType(MainType.RaidersDrawer.getValue(), R.layout.layout_raiders_drawer);
        addItemType(MainType.RaidersBanner.getValue(), R.layout.layout_raiders_banner);
        addItemType(MainType.PartitionLine.getValue(), R.layout.layout_partition_line);
    }

    /**
     * Called by the base adapter each time a row is bound or rebound, so every branch rebuilds its
     * listeners, child adapters and pages from the item's JSON on each call. Several branches cast
     * the row's root view to Banner, ImageView or RecyclerView, which holds only if the registered
     * layout has that root type; otherwise the cast throws ClassCastException.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, MainBean.DataBeanXX.DataBeanX item) {
        // Raw JSON payload of the row; depending on the branch it is parsed as an array or as a
        // single object.
        String strContent = item.getData();
        // The holder's view type, not a field read from the item, selects the branch, so it
        // matches the layout that was inflated for this holder.
        switch (MainType.valueOf(helper.getItemViewType())) {
            case MainBanner: {
                // The parsed list is captured by the click handler below, so a click position
                // indexes the same list that was given to setImages().
                List<HomeBannerBean> beans = JSON.parseArray(strContent, HomeBannerBean.class);
                Banner banner = (Banner) helper.getConvertView();
                // Numeric style code passed straight to the Banner library; CustomizeBanner uses a
                // different code.
                banner.setBannerStyle(0);
                banner.setImageLoader(new BannerImageLoader());
                banner.setImages(beans);
                // The Banner reports the tapped page's position, which is used as an index into
                // beans to pick that entry's jump URL.
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        HomeBannerBean homebannerbean = beans.get(position);
                        if (mItemLisenter != null) {
                            mItemLisenter.onItemClick(homebannerbean.getJumpUrl());
                        }
                    }
                });
                // start() is called after images, loader and listener are set, so the banner runs
                // with its full configuration.
                banner.start();
            }
            break;
            case CustomizeBanner: {
                List<HomeBannerBean> beansCustomize = JSON.parseArray(strContent, HomeBannerBean.class);
                Banner bannerCustomize = (Banner) helper.getConvertView();
                // A non-positive height leaves the layout's own size; only positive values are
                // passed on to LayoutUtil.
                if (item.getHeight() > 0)
                    LayoutUtil.setWidthWithHeight(bannerCustomize.getContext(), bannerCustomize, item.getHeight());
                // Style and indicator gravity are numeric codes handed to the Banner library
                // unchanged.
                bannerCustomize.setBannerStyle(1);
                bannerCustomize.setIndicatorGravity(6);
                bannerCustomize.setImageLoader(new BannerImageLoader());
                bannerCustomize.setImages(beansCustomize);
                bannerCustomize.start();
                // Here the click listener is attached after start(); clicks still resolve through
                // beansCustomize by position.
                bannerCustomize.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        HomeBannerBean homebannerbean = beansCustomize.get(position);
                        if (mItemLisenter != null) {
                            mItemLisenter.onItemClick(homebannerbean.getJumpUrl());
                        }
                    }
                });
            }
            break;
            case ToolBoxV4: {
                List<MainToolBoxBean> beansToolBoxV4 = JSON.parseArray(strContent, MainToolBoxBean.class);
                // The tool box shows at most four entries for this type; extra entries in the JSON
                // are ignored by updateToolBox().
                updateToolBox(beansToolBoxV4, 4, helper);
            }
            break;
            case ToolBoxV5: {
                List<MainToolBoxBean> beansToolBoxV5 = JSON.parseArray(strContent, MainToolBoxBean.class);
                // Same as ToolBoxV4 but with five slots, so the layout must contain the fifth set
                // of views.
                updateToolBox(beansToolBoxV5, 5, helper);
            }
            break;
            case BannerHeadLine: {
                List<HomeBannerBean> beansBannerHeadLine = JSON.parseArray(strContent, HomeBannerBean.class);
                // Resizes the row itself before the image is loaded into it.
                if (item.getHeight() > 0)
                    LayoutUtil.setWidthWithHeight(helper.getConvertView().getContext(), helper.getConvertView(), item.getHeight());
                // Only the first entry of the list is shown; an empty list leaves the image
                // untouched.
                if (beansBannerHeadLine.size() > 0) {
                    ImageLoader.loadImage((ImageView) helper.getConvertView(), beansBannerHeadLine.get(0).getImgUrl());
                }
                // The click listener is set even for an empty list, and rechecks the size at click
                // time, so tapping an empty headline does nothing.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (beansBannerHeadLine.size() > 0) {
                            HomeBannerBean homebannerbean = beansBannerHeadLine.get(0);
                            if (mItemLisenter != null) {
                                mItemLisenter.onItemClick(homebannerbean.getJumpUrl());
                            }
                        }
                    }
                });
                break;
            }
            case ActivityLumpV1: {
                // Positive heights resize the row before the images are bound into it.
                if (item.getHeight() > 0)
                    LayoutUtil.setWidthWithHeight(helper.getConvertView().getContext(), helper.getConvertView(), item.getHeight());
                List<MainActivityBean> beansMainActivitys = JSON.parseArray(strContent, MainActivityBean.class);
                // At most two activity images are filled for this type, e.g. a list of three fills
                // img_0 and img_1 only.
                updateActivitys(beansMainActivitys, 2, helper);
                break;
            }
            case ActivityLumpV4: {
                if (item.getHeight() > 0)
                    LayoutUtil.setWidthWithHeight(helper.getConvertView().getContext(), helper.getConvertView(), item.getHeight());
                List<MainActivityBean> beansMainActivityss = JSON.parseArray(strContent, MainActivityBean.class);
                // Up to four slots are filled; a list of two fills img_0 and img_1 and leaves
                // img_2 and img_3 as they are.
                updateActivitys(beansMainActivityss, 4, helper);
                break;
            }
            case HeadingBanner: {
                MainHeadingBean headlineBean = JSON.parseObject(strContent, MainHeadingBean.class);
                // Position 1 shows the left-aligned title; any other value shows the centered one,
                // so exactly one of the two is visible.
                helper.setVisible(R.id.tv_left, headlineBean.getPosition() == 1);
                helper.setVisible(R.id.tv_center, headlineBean.getPosition() != 1);
                // The right-hand "more" block is shown only when isShowMore is exactly 1.
                helper.setVisible(R.id.lin_right, headlineBean.getIsShowMore() == 1);
                // Both title views get the same text, so switching position needs no change here.
                helper.setText(R.id.tv_left, headlineBean.getTitle());
                helper.setText(R.id.tv_center, headlineBean.getTitle());
                helper.setText(R.id.tv_right, headlineBean.getMoreName());
                // The whole heading row is clickable and uses the heading's single jump URL.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemLisenter != null) {
                            mItemLisenter.onItemClick(headlineBean.getJumpUrl());
                        }
                    }
                });
            }
            break;
            case BannerDrawer: {
                List<HomeBannerBean> pages = JSON.parseArray(strContent, HomeBannerBean.class);
                // A ViewPager inside the row shows one ImageView per parsed entry.
                ViewPager viewpager = helper.getView(R.id.viewpager);
                // Keeps up to three pages on each side of the current one alive, so nearby pages
                // are not destroyed and re-added while swiping.
                viewpager.setOffscreenPageLimit(3);
                // ViewPager page margins are given in pixels, so this gap does not scale with
                // screen density.
                viewpager.setPageMargin(20);
                // A new list of page views is built on every bind and handed to a new adapter
                // below, replacing the previous pages.
                List<View> mListViews = new ArrayList<>();
                for (HomeBannerBean bean : pages) {
                    ImageView img = new ImageView(viewpager.getContext());
                    img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoader.loadImageBanner(img, bean.getImgUrl(), 4);
                    // Each page captures its own bean, so its click reports that bean's jump URL
                    // regardless of page position.
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mItemLisenter != null) {
                                mItemLisenter.onItemClick(bean.getJumpUrl());
                            }
                        }
                    });
                    mListViews.add(img);
                }
                // The pager adapter only adds and removes these prebuilt views; it never creates
                // pages itself.
                BannerPagerAdapter adapter = new BannerPagerAdapter(mListViews);
                viewpager.setAdapter(adapter);
            }
            break;
            case HousingDrawer: {
                MainHousingBean mainhousingbean = JSON.parseObject(strContent, MainHousingBean.class);
                // The row's root is itself the horizontal RecyclerView that holds the housing
                // cards.
                RecyclerView listview = (RecyclerView) helper.getConvertView();
                SampleItemDecoration sampleitemdecoration = new SampleItemDecoration();
                // The value returned for 10 is doubled by the left shift, e.g. a return of 30
                // becomes 60, and that doubled value is the spacing passed to the decoration.
                int width = ScreenUtil.getDptoPx(10, listview.getContext()) << 1;
                // Only the third of the four spacing arguments is non-zero.
                sampleitemdecoration.setData((0), (0), (width), (0));
                listview.removeItemDecoration(sampleitemdecoration);
                listview.addItemDecoration(sampleitemdecoration);
                // The JSON object holds a type code and a nested JSON list; 1 parses apartments, 2
                // rooms and 3 buy listings, each with its own bean, adapter and item layout. Any
                // other code sets no adapter, so the list keeps whatever it showed before.
                switch (mainhousingbean.getType()) {
                    case 1: {
                        List<MainHousingApartmentBean> mainhousingapartmentbeans = JSON.parseArray(mainhousingbean.getList(), MainHousingApartmentBean.class);
                        MainHousingApartmentAdapter mainHousingApartmentAdapter = new MainHousingApartmentAdapter(R.layout.item_main_housing_apartment, mainhousingapartmentbeans);
                        // A one-span horizontal staggered grid gives a single row that scrolls
                        // sideways.
                        listview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                        // Child-list clicks use the adapter position as an index into the same
                        // parsed list given to that adapter.
                        mainHousingApartmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                MainHousingApartmentBean mainHousingApartmentBean = mainhousingapartmentbeans.get(position);
                                if (mItemLisenter != null) {
                                    mItemLisenter.onItemClick(mainHousingApartmentBean.getJumpUrl());
                                }
                            }
                        });
                        listview.setAdapter(mainHousingApartmentAdapter);
                    }
                    break;
                    case 2: {
                        // getList() is itself a JSON string and is parsed a second time into the
                        // room beans.
                        List<MainHousingRoomBean> mainhousingroombeans = JSON.parseArray(mainhousingbean.getList(), MainHousingRoomBean.class);
                        MainHousingRoomAdapter mainhousingroomadapter = new MainHousingRoomAdapter(R.layout.item_main_housing_room, mainhousingroombeans);
                        listview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                        mainhousingroomadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                MainHousingRoomBean mainHousingApartmentBean = mainhousingroombeans.get(position);
                                if (mItemLisenter != null) {
                                    mItemLisenter.onItemClick(mainHousingApartmentBean.getJumpUrl());
                                }
                            }
                        });
                        listview.setAdapter(mainhousingroomadapter);
                    }
                    break;
                    case 3: {
                        // Buy listings follow the same pattern as the two cases above with their
                        // own bean and item layout.
                        List<MainHousingBuyBean> mainhousingbuybeans = JSON.parseArray(mainhousingbean.getList(), MainHousingBuyBean.class);
                        MainHousingBuyAdapter mainhousingbuyadapter = new MainHousingBuyAdapter(R.layout.item_main_housing_buy, mainhousingbuybeans);
                        listview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                        mainhousingbuyadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                MainHousingBuyBean mainHousingApartmentBean = mainhousingbuybeans.get(position);
                                if (mItemLisenter != null) {
                                    mItemLisenter.onItemClick(mainHousingApartmentBean.getJumpUrl());
                                }
                            }
                        });
                        listview.setAdapter(mainhousingbuyadapter);
                    }
                    break;
                }
            }
            break;
            case HousingBanner: {
                MainHousingBean mainhousingbean = JSON.parseObject(strContent, MainHousingBean.class);
                // Same type codes as HousingDrawer, but the cards are stacked in a vertical list
                // without a spacing decoration.
                RecyclerView listview = (RecyclerView) helper.getConvertView();
                // LinearLayoutManager defaults to vertical orientation, so items stack top to
                // bottom.
                listview.setLayoutManager(new LinearLayoutManager(listview.getContext()));
                // Type codes other than 1, 2 or 3 leave the list without a new adapter.
                switch (mainhousingbean.getType()) {
                    case 1: {
                        List<MainHousingApartmentBean> mainhousingapartmentbeans = JSON.parseArray(mainhousingbean.getList(), MainHousingApartmentBean.class);
                        MainBannerApartmentAdapter mainHousingApartmentAdapter = new MainBannerApartmentAdapter(R.layout.item_main_banner_apartment, mainhousingapartmentbeans);
                        mainHousingApartmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                MainHousingApartmentBean mainHousingApartmentBean = mainhousingapartmentbeans.get(position);
                                if (mItemLisenter != null) {
                                    mItemLisenter.onItemClick(mainHousingApartmentBean.getJumpUrl());
                                }
                            }
                        });
                        listview.setAdapter(mainHousingApartmentAdapter);
                    }
                    break;
                    case 2: {
                        List<MainHousingRoomBean> mainhousingroombeans = JSON.parseArray(mainhousingbean.getList(), MainHousingRoomBean.class);
                        MainBannerRoomAdapter mainhousingroomadapter = new MainBannerRoomAdapter(R.layout.item_main_banner_room, mainhousingroombeans);
                        mainhousingroomadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                MainHousingRoomBean mainHousingApartmentBean = mainhousingroombeans.get(position);
                                if (mItemLisenter != null) {
                                    mItemLisenter.onItemClick(mainHousingApartmentBean.getJumpUrl());
                                }
                            }
                        });
                        listview.setAdapter(mainhousingroomadapter);
                    }
                    break;
                    case 3: {
                        List<MainHousingBuyBean> mainhousingbuybeans = JSON.parseArray(mainhousingbean.getList(), MainHousingBuyBean.class);
                        MainBannerBuyAdapter mainhousingbuyadapter = new MainBannerBuyAdapter(R.layout.item_main_banner_buy, mainhousingbuybeans);
                        mainhousingbuyadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                MainHousingBuyBean mainHousingApartmentBean = mainhousingbuybeans.get(position);
                                if (mItemLisenter != null) {
                                    mItemLisenter.onItemClick(mainHousingApartmentBean.getJumpUrl());
                                }
                            }
                        });
                        listview.setAdapter(mainhousingbuyadapter);
                    }
                    break;
                }
            }
            break;
            case RaidersDrawer: {
                // Horizontal strip of guide cards, set up exactly like HousingDrawer but parsing
                // the row's JSON directly as a list.
                RecyclerView listview = (RecyclerView) helper.getConvertView();
                SampleItemDecoration sampleitemdecoration = new SampleItemDecoration();
                int width = ScreenUtil.getDptoPx(10, listview.getContext()) << 1;
                sampleitemdecoration.setData((0), (0), (width), (0));
                listview.removeItemDecoration(sampleitemdecoration);
                listview.addItemDecoration(sampleitemdecoration);
                // Unlike the housing branches there is no type code; the payload is the array
                // itself.
                List<MainRaidersDrawerBean> mainraidersdrawerbeans = JSON.parseArray(strContent, MainRaidersDrawerBean.class);
                MainRaidersDrawerAdapter mainraidersdraweradapter = new MainRaidersDrawerAdapter(R.layout.item_main_raiders_drawer, mainraidersdrawerbeans);
                // Single horizontal row, as in the housing drawer.
                listview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                mainraidersdraweradapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        MainRaidersDrawerBean mainHousingApartmentBean = mainraidersdrawerbeans.get(position);
                        if (mItemLisenter != null) {
                            mItemLisenter.onItemClick(mainHousingApartmentBean.getJumpUrl());
                        }
                    }
                });
                listview.setAdapter(mainraidersdraweradapter);
            }
            break;
            case RaidersBanner: {
                // Vertical version of the guide list, reusing the drawer bean class with a
                // different adapter and item layout.
                RecyclerView listview = (RecyclerView) helper.getConvertView();
                listview.setLayoutManager(new LinearLayoutManager(listview.getContext()));
                // The same bean type serves both guide layouts; only the adapter and item layout
                // differ.
                List<MainRaidersDrawerBean> mainraidersbannerbeans = JSON.parseArray(strContent, MainRaidersDrawerBean.class);
                MainRaidersBannerAdapter mainraidersbanneradapter = new MainRaidersBannerAdapter(R.layout.item_main_raiders_banner, mainraidersbannerbeans);
                mainraidersbanneradapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        MainRaidersDrawerBean mainHousingApartmentBean = mainraidersbannerbeans.get(position);
                        if (mItemLisenter != null) {
                            mItemLisenter.onItemClick(mainHousingApartmentBean.getJumpUrl());
                        }
                    }
                });
                listview.setAdapter(mainraidersbanneradapter);
            }
            break;
            case PartitionLine: {
                // The row's root view is the divider itself; its height and color both come from
                // the JSON object.
                View viewBg = helper.getConvertView();
                MainLineBean mainlinebean = JSON.parseObject(strContent, MainLineBean.class);
                // Height is applied in pixels only when positive; zero or negative keeps the
                // layout's height.
                if (mainlinebean.getHeight() > 0) {
                    LayoutUtil.setPxHeight(viewBg.getContext(), viewBg, mainlinebean.getHeight());
                }
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // which would abort this bind.
                viewBg.setBackgroundColor(Color.parseColor(mainlinebean.getColor()));
            }
            break;
        }
    }

    /**
     * Replaces any previous listener; passing null turns all click forwarding off, since each
     * handler skips a null listener.
     */
    public void setItemLisenter(ItemLisenter itemlisenter) {
        this.mItemLisenter = itemlisenter;
    }

    /**
     * Receives the jump URL string of whichever banner, card, image or heading was tapped.
     */
    public interface ItemLisenter {
        void onItemClick(String url);
    }

    /**
     * Fills the first min(list size, num) image slots in order, loading each image and wiring its
     * click to that bean's jump URL. Slots past the end of the list are not touched.
     */
    private void updateActivitys(List<MainActivityBean> beansMainActivitys, int num, BaseViewHolder helper) {
        // Both bounds are checked, so a longer list is cut at num and a shorter list stops early,
        // e.g. size 3 with num 2 runs i = 0 and 1.
        for (int i = 0; i < beansMainActivitys.size() && i < num; i++) {
            MainActivityBean boxBean = beansMainActivitys.get(i);
            // Index i maps to a fixed view id; only indices 0 to 3 have a case, so a num above 4
            // would fill nothing more.
            switch (i) {
                case 0:
                    // Each case captures its own boxBean, so every image's click reports its own
                    // URL.
                    ImageLoader.loadImage((ImageView) helper.getView(R.id.img_0), boxBean.getImgUrl());
                    helper.setOnClickListener(R.id.img_0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mItemLisenter != null) {
                                mItemLisenter.onItemClick(boxBean.getJumpUrl());
                            }
                        }
                    });
                    break;
                case 1:
                    ImageLoader.loadImage((ImageView) helper.getView(R.id.img_1), boxBean.getImgUrl());
                    helper.setOnClickListener(R.id.img_1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mItemLisenter != null) {
                                mItemLisenter.onItemClick(boxBean.getJumpUrl());
                            }
                        }
                    });
                    break;
                case 2:
                    ImageLoader.loadImage((ImageView) helper.getView(R.id.img_2), boxBean.getImgUrl());
                    helper.setOnClickListener(R.id.img_2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mItemLisenter != null) {
                                mItemLisenter.onItemClick(boxBean.getJumpUrl());
                            }
                        }
                    });
                    break;
                case 3:
                    ImageLoader.loadImage((ImageView) helper.getView(R.id.img_3), boxBean.getImgUrl());
                    helper.setOnClickListener(R.id.img_3, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mItemLisenter != null) {
                                mItemLisenter.onItemClick(boxBean.getJumpUrl());
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Fills up to num tool slots with title, icon and a click on the surrounding container, in
     * list order. Slots past the list's length keep their current content.
     */
    private void updateToolBox(List<MainToolBoxBean> beansToolBoxV4, int num, BaseViewHolder helper) {
        // Stops at the shorter of the list and num, e.g. 7 tools with num 5 fill slots 01 to 05.
        for (int i = 0; i < beansToolBoxV4.size() && i < num; i++) {
            MainToolBoxBean boxBean = beansToolBoxV4.get(i);
            // Indices 0 to 4 map to the tv_0N, img_0N and lin_0N view ids; the click goes on the
            // lin container so the whole slot is tappable.
            switch (i) {
                case 0:
                    helper.setText(R.id.tv_01, boxBean.getTitle());
                    ImageLoader.loadImage((ImageView) helper.getView(R.id.img_01), boxBean.getImgUrl());
                    helper.setOnClickListener(R.id.lin_01, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mItemLisenter != null) {
                                mItemLisenter.onItemClick(boxBean.getJumpUrl());
                            }
                        }
                    });
                    break;
                case 1:
                    helper.setText(R.id.tv_02, boxBean.getTitle());
                    ImageLoader.loadImage((ImageView) helper.getView(R.id.img_02), boxBean.getImgUrl());
                    helper.setOnClickListener(R.id.lin_02, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mItemLisenter != null) {
                                mItemLisenter.onItemClick(boxBean.getJumpUrl());
                            }
                        }
                    });
                    break;
                case 2:
                    helper.setText(R.id.tv_03, boxBean.getTitle());
                    ImageLoader.loadImage((ImageView) helper.getView(R.id.img_03), boxBean.getImgUrl());
                    helper.setOnClickListener(R.id.lin_03, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mItemLisenter != null) {
                                mItemLisenter.onItemClick(boxBean.getJumpUrl());
                            }
                        }
                    });
                    break;
                case 3:
                    helper.setText(R.id.tv_04, boxBean.getTitle());
                    ImageLoader.loadImage((ImageView) helper.getView(R.id.img_04), boxBean.getImgUrl());
                    helper.setOnClickListener(R.id.lin_04, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mItemLisenter != null) {
                                mItemLisenter.onItemClick(boxBean.getJumpUrl());
                            }
                        }
                    });
                    break;
                case 4:
                    helper.setText(R.id.tv_05, boxBean.getTitle());
                    ImageLoader.loadImage((ImageView) helper.getView(R.id.img_05), boxBean.getImgUrl());
                    helper.setOnClickListener(R.id.lin_05, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mItemLisenter != null) {
                                mItemLisenter.onItemClick(boxBean.getJumpUrl());
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Minimal PagerAdapter over a fixed list of prebuilt views; each page object is the view
     * itself, which is what isViewFromObject() relies on.
     */
    class BannerPagerAdapter extends PagerAdapter {
        private List<View> mListViews;

        public BannerPagerAdapter(List<View> mListViews) {
            // Keeps the caller's list as given; the page count and pages follow it.
            this.mListViews = mListViews;// 构造方法，参数是页卡
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view when the ViewPager drops it beyond the offscreen limit; the
            // view stays in the list and can be added again.
            container.removeView(mListViews.get(position));// 删除页卡
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) { // 这个方法用来实例化页卡
            // Inserts the prebuilt view at child index 0 and returns it as the page key; the
            // position must be within the list's size or get() throws.
            container.addView(mListViews.get(position), 0);// 添加页卡
            return mListViews.get(position);
        }

        @Override
        public int getCount() {
            // Page count is the number of views built from the parsed banner list, so an empty
            // list gives an empty pager.
            return mListViews.size();// 返回页卡的数量
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem() returns the very view it added.
            return view == object;
        }
    }
}
