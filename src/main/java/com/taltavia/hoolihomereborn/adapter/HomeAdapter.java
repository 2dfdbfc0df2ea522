/*
 * Binds the sections of a home feed list, each an IndexBean whose item view type selects a layout
 * registered in the constructor and a bind method chosen in bindItem. Most sections build a nested
 * list or pager from the bean's data entries. A tapped entry's app URL goes to the single
 * OnInsertClickListener, if one is set. The customized banner also runs a caption animation:
 * startProgressAnimation starts a background thread that posts steps to the shared
 * ProgressHandler, which widens one view and fades two text views on the handler's thread. The
 * handler holds weak references to the views last passed to setAnimatedViews, so the most recently
 * bound customized banner is the one animated.
 */
package com.taltavia.hoolihomereborn.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landaren.taltavia.R;
import com.landaren.hooliutil.base.Landaren;
import com.landaren.hooliutil.decoration.OffsetItemDecoration;
import com.landaren.hooliutil.decoration.SpaceItemDecoration;
import com.taltavia.hoolihomereborn.model.IndexBean;
import com.taltavia.hoolihomereborn.model.ServiceBean;
import com.taltavia.hoolihomereborn.util.ItemType;
import com.taltavia.hoolihomereborn.util.image.ImageLoader;
import com.taltavia.hoolihomereborn.widget.AutoScrollViewPager;
import com.taltavia.hoolihomereborn.widget.viewpager.BannerPagerAdapter;
import com.taltavia.hoolihomereborn.widget.viewpager.BezierViewPager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Raw multi-type adapter. Every item must be an IndexBean, because convert casts without a check.
 */
public class HomeAdapter extends BaseMultiItemQuickAdapter {

    /**
     * The single receiver for taps from every section. Each click handler reads this field when
     * the tap happens, so while it is null, taps are ignored.
     */
    private OnInsertClickListener clickListener;
    /**
     * Message codes that the animation thread sends to ProgressHandler.
     */
    protected static final int MSG_HALFWAY = 0x10000;
    protected static final int MSG_PROGRESS = 0x10001;
    /**
     * Built with the no-argument Handler constructor during field initialisation, so it posts to
     * the looper of the thread that constructs the adapter. One instance is shared by every
     * customized banner row.
     */
    private ProgressHandler handler = new ProgressHandler();
    /**
     * The last step written by the animation thread. It is reset to 0 at each start.
     */
    int progress;
    /**
     * Run token. Each start increments it, and a worker keeps posting only while its captured copy
     * still equals this field. It is volatile so that a worker sees a newer start.
     */
    private volatile int animationRun;

    /**
     * Each addItemType call pairs an ItemType's int value with the layout inflated for rows whose
     * getItemViewType returns that value.
     */
    public HomeAdapter(List data) {
        super(data);
        addItemType(ItemType.MainBanner.getValue(), R.layout.layout_main_banner);
        addItemType(ItemType.CustomizeBanner.getValue(), R.layout.layout_customize_banner);
        addItemType(ItemType.ToolBoxV4.getValue(), R.layout.layout_tool_box);
        addItemType(ItemType.ActivityLump.getValue(), R.layout.layout_normal_banner);
        addItemType(ItemType.BuildingBanner.getValue(), R.layout.layout_normal_banner_next);
        addItemType(ItemType.BuildingDrawer.getValue(), R.layout.layout_building_drawer);
        addItemType(ItemType.XX.getValue(), R.layout.layout_xx);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (IndexBean) item);
    }

    @SuppressLint("ResourceAsColor")
    protected void bindItem(BaseViewHolder helper, IndexBean item) {
        // The stored view type is mapped back to its enum constant. A row type with no case below
        // is left exactly as inflated.
        switch (ItemType.fromValue(helper.getItemViewType())) {
            case MainBanner:
                bindMainBanner(item, helper);
                break;
            case CustomizeBanner:
                bindCustomizeBanner(item, helper);
                break;
            case ToolBoxV4:
                bindToolBoxV4(item, helper);
                break;
            case ActivityLump:
                bindActivityLump(item, helper);
                break;
            case BuildingBanner:
                bindBuildingBanner(item, helper);
                break;
            case BuildingDrawer:
                bindBuildingDrawer(item, helper);
                break;
        }
    }

    /**
     * 公寓抽屉
     * @param item
     * @param helper
     */
    private void bindBuildingDrawer(IndexBean item, BaseViewHolder helper) {

        // Each bind creates a fresh BuildingDrawerAdapter, fed with the bean's entries and given a
        // vertical LinearLayoutManager.
        RecyclerView view = helper.getView(R.id.recycler_view);
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_title,item.getTitle());
        BuildingDrawerAdapter adapter = new BuildingDrawerAdapter();
        adapter.setNewData(item.getData());
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(19,0,19,0, Gravity.CENTER);
        view.removeItemDecoration(itemDecoration);
        view.addItemDecoration(itemDecoration);
        view.setLayoutManager(new LinearLayoutManager(Landaren.getAppContext()));
        view.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes item.getData() directly. This works because the nested
                // adapter was given that same list.
                IndexBean.DataBean data = (IndexBean.DataBean) item.getData().get(position);
                if (clickListener!=null){
                    clickListener.onInsertClick(data.getAppUrl());
                }
            }
        });

    }

    /**
     * 楼盘横向列表
     * @param item
     */
    private void bindBuildingBanner(IndexBean item, BaseViewHolder helper) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_title,item.getTitle());
        RecyclerView view = helper.getView(R.id.recycler_view);
        BuildingBannerAdapter adapter = new BuildingBannerAdapter();
        adapter.setNewData(item.getData());
        OffsetItemDecoration itemDecoration = new OffsetItemDecoration(19,12,19,0,-28);
        view.removeItemDecoration(itemDecoration);
        view.addItemDecoration(itemDecoration);
        // Horizontal, non-reversed layout, so entries scroll sideways in data order.
        view.setLayoutManager(new LinearLayoutManager(Landaren.getAppContext(), LinearLayoutManager.HORIZONTAL, false));
        view.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IndexBean.DataBean data = (IndexBean.DataBean) item.getData().get(position);
                if (clickListener!=null){
                    clickListener.onInsertClick(data.getAppUrl());
                }
            }
        });
    }

    /**
     * 活动区
     * @param item
     * @param helper
     */
    private void bindActivityLump(IndexBean item, BaseViewHolder helper) {
        RecyclerView view = helper.getView(R.id.recycler_view);
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_title,item.getTitle());
        ActivityAdapter adapter = new ActivityAdapter();
        adapter.setNewData(item.getData());
        OffsetItemDecoration itemDecoration = new OffsetItemDecoration(19,12,0,0,-10);
        view.removeItemDecoration(itemDecoration);
        view.addItemDecoration(itemDecoration);
        view.setLayoutManager(new LinearLayoutManager(Landaren.getAppContext(), LinearLayoutManager.HORIZONTAL, false));
        view.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IndexBean.DataBean data = (IndexBean.DataBean) item.getData().get(position);
                if (clickListener!=null){
                    clickListener.onInsertClick(data.getAppUrl());
                }
            }
        });
    }

    /**
     * 服务区
     *
     * @param item
     * @param helper
     */
    private void bindToolBoxV4(IndexBean item, BaseViewHolder helper) {
            // This section has no title texts. The nested adapter shows ServiceBean copies of the
            // entries.
            ServiceAdapter serviceAdapter = new ServiceAdapter();
            List<ServiceBean> data = new ArrayList<>();
            // The row's root view must itself be a RecyclerView for this cast to succeed.
            RecyclerView recyclerView = (RecyclerView) helper.itemView;
            // Copies each entry's name and image in the same order, so a tapped position still
            // indexes the matching original entry for its URL.
            for (IndexBean.DataBean dataBean:item.getData()) {
                data.add(new ServiceBean(dataBean.getName(),dataBean.getImg()));
            }
            serviceAdapter.setNewData(data);
            // The column count passed equals the number of entries.
            serviceAdapter.setColumns(data.size(), recyclerView.getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(Landaren.getAppContext(),LinearLayoutManager.HORIZONTAL,false));
            recyclerView.setAdapter(serviceAdapter);
            serviceAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    IndexBean.DataBean data = (IndexBean.DataBean) item.getData().get(position);
                    if (clickListener!=null){
                        clickListener.onInsertClick(data.getAppUrl());
                    }
                }
            });
    }

    /**
     * 定制轮播
     *
     * @param item
     * @param helper
     */
    private void bindCustomizeBanner(final IndexBean item, final BaseViewHolder helper) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_title, item.getTitle());
        final View activityView = helper.getView(R.id.view_activity);
        final TextView buildingNameView = helper.getView(R.id.tv_building_name);
        final TextView descriptionView = helper.getView(R.id.tv_description);

        //设置viewPager
        final List<Object> viewLists = new ArrayList<>();
        for (IndexBean.DataBean dataBean : item.getData()) {
            viewLists.add(dataBean.getImg());
        }
        BezierViewPager viewPager = helper.getView(R.id.view_page);
        // The pager geometry below is derived from the screen width in pixels.
        int screenWidth = QMUIDisplayHelper.getScreenWidth(Landaren.getAppContext());
        final BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(Landaren.getAppContext());
        bannerPagerAdapter.setData(viewLists);
        bannerPagerAdapter.setPageMargin(screenWidth / 25);
        int padding = screenWidth / 8;
        // Worked example with a 1080 px screen and 3 dp = 9 px: padding is 135, and screenWidth /
        // 25 is 43 by integer division. That gives 135 × 0.678 − ((43 × 1.5 + 9) − (43 + 9) ×
        // 0.678) = 91.53 − (73.5 − 35.256) ≈ 53 px.
        int bottomPadding = (int) (padding * 0.678F - ((screenWidth / 25 * 1.5F + QMUIDisplayHelper.dp2px(Landaren.getAppContext(), 3)) - ((screenWidth / 25 + QMUIDisplayHelper.dp2px(Landaren.getAppContext(), 3)) * 0.678F)));
        // The pager spans the full screen width, and its height is 0.678 of that width: 732 px on
        // a 1080 px screen.
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth * 0.678F)));
        // Side padding of one eighth of the width, combined with setClipToPadding(false), lets
        // neighbouring pages show inside the padding.
        viewPager.setPadding(padding, bottomPadding, padding, bottomPadding);
        viewPager.setClipToPadding(false);
        viewPager.setAdapter(bannerPagerAdapter);
        viewPager.setScaleFactor(0.15F);
        bannerPagerAdapter.setOnBannerClickListener(new BannerPagerAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                IndexBean.DataBean data = (IndexBean.DataBean) item.getData().get(position);
                String appUrl = data.getAppUrl();
                if (clickListener!=null){
                    clickListener.onInsertClick(appUrl);
                }
            }
        });
        // Rebinds the shared handler to this row's views. This replaces the views of any banner
        // bound earlier.
        handler.setAnimatedViews(activityView, buildingNameView, descriptionView);

        // The caption starts on the first entry. With no entries, the caption is left unset and no
        // animation starts.
        if (item.getData() != null && item.getData().size() > 0) {
            buildingNameView.setText(((IndexBean.DataBean) item.getData().get(0)).getName());
            descriptionView.setText(((IndexBean.DataBean) item.getData().get(0)).getTitle());
            startProgressAnimation();
        }

        // setOnPageChangeListener keeps a single listener, so rebinding a recycled row replaces
        // the earlier one instead of adding another.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The caption follows the selected page. The position indexes item.getData()
                // because the pages were built from it in order.
                buildingNameView.setText(((IndexBean.DataBean) item.getData().get(position)).getName());
                descriptionView.setText(((IndexBean.DataBean) item.getData().get(position)).getTitle());
                startProgressAnimation();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging hides the caption. Settling re-shows it at alpha 0 and starts a run.
                // Idle re-shows it and also restarts the animation, which fades the views
                // back in.
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (activityView.getVisibility() == View.INVISIBLE) {
                            buildingNameView.setAlpha(0);
                            descriptionView.setAlpha(0);
                            activityView.setVisibility(View.VISIBLE);
                            buildingNameView.setVisibility(View.VISIBLE);
                            descriptionView.setVisibility(View.VISIBLE);
                            startProgressAnimation();
                        }
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        // The visibility guard makes repeated DRAGGING callbacks hide the caption
                        // only once.
                        if (activityView.getVisibility() == View.VISIBLE) {
                            activityView.setVisibility(View.INVISIBLE);
                            buildingNameView.setVisibility(View.INVISIBLE);
                            descriptionView.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        if (activityView.getVisibility() == View.INVISIBLE) {
                            buildingNameView.setAlpha(0);
                            descriptionView.setAlpha(0);
                            activityView.setVisibility(View.VISIBLE);
                            buildingNameView.setVisibility(View.VISIBLE);
                            descriptionView.setVisibility(View.VISIBLE);
                            startProgressAnimation();
                        }
                }


            }
        });


    }


    /**
     * Starts a worker thread that posts 51 steps, 5 ms apart. Each call starts a new thread and
     * stops the posting of any earlier one.
     */
    private void startProgressAnimation() {
        // Clears the shared step before a new run begins.
        progress = 0;
        // Incrementing the token claims this run, and any older worker fails its loop check on its
        // next iteration. An older worker that is mid-sleep may still post the one step it is
        // waiting on.
        final int run = ++animationRun;
        new Thread(new Runnable() {
            public void run() {
                // Iterations i = 0 to 50 give 51 steps, with step = (i + 1) × 2 running from 2 to
                // 102.
                for (int i = 0; i <= 50 && run == animationRun; i++) {
                    try {
                        // A full run lasts about 51 × 5 = 255 ms plus scheduling time.
                        Thread.sleep(5);
                        final int step = (i + 1) * 2;
                        progress = step;

                        // At i == 20 (step 42), the halfway message is sent instead of a progress
                        // message. The handler's case for it changes nothing, so the views keep
                        // step 40's values until step 44 arrives.
                        if (i == 20) {
                            Message msg = new Message();
                            msg.what = MSG_HALFWAY;
                            handler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = MSG_PROGRESS;
                            msg.arg1 = step;
                            handler.sendMessage(msg);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();
    }



    /**
     * 主轮播
     * @param item
     * @param helper
     */
    private void bindMainBanner(final IndexBean item, BaseViewHolder helper) {
        List urlList;
        // imageList and urlList are the same list, a copy of the bean's entries.
        final List imageList = urlList = new ArrayList<>();
        urlList.addAll(item.getData());

        AutoScrollViewPager pager = null;
        pager = helper.getView(R.id.banner);
        final ProgressBar progressBar = helper.getView(R.id.progressbar);
        final ArrayList<QMUIRadiusImageView> images = new ArrayList<>();
        // Creates one rounded, centre-cropped image view per entry with a 5 dp corner radius. Its
        // image is loaded through ImageLoader, with the default banner drawable also passed.
        for (int i = 0; i < urlList.size(); i++) {
            final IndexBean.DataBean dataBean = (IndexBean.DataBean) urlList.get(i);
            QMUIRadiusImageView imageView = new QMUIRadiusImageView(helper.itemView.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setCornerRadius(QMUIDisplayHelper.dp2px(helper.itemView.getContext(), 5));
            ImageLoader.load(dataBean.getImg(), R.drawable.img_default_banner, imageView);
            images.add(imageView);
            // Each listener captures its own entry, so a tap sends that entry's URL.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener!=null){
                        clickListener.onInsertClick(dataBean.getAppUrl());
                    }
                }
            });
        }
        // The pager adapter receives the prebuilt image views, in entry order.
        pager.setAdapter(new BannerImageAdapter(helper.itemView.getContext(), images));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Integer percentage of the page index. With 4 images, page 2 gives 200 / 4 = 50,
                // and the last page gives 75, so the bar never reaches 100.
                progressBar.setProgress(i * 100 / imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    /**
     * Because handlers read the field at click time, setting a listener here also applies to rows
     * bound before this call.
     */
    public void setOnInsertClickListener(OnInsertClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Static, so it holds no reference to the adapter. The views are held weakly so the handler
     * does not keep them alive.
     */
    private static class ProgressHandler extends Handler {

        private WeakReference<View> sizedView;
        private WeakReference<View> fadeViewOne;
        private WeakReference<View> fadeViewTwo;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_PROGRESS:

                    // Skips the step when any of the three views has been garbage-collected.
                    if (Thread.currentThread().isInterrupted() || sizedView.get() == null || fadeViewOne.get() == null || fadeViewTwo.get() == null) {
                        break;
                    }
                    ViewGroup.LayoutParams params = sizedView.get().getLayoutParams();
                    // The width in dp is twice the step, then converted to pixels: step 40 gives
                    // 80 dp, and step 102 gives 204 dp.
                    params.width = QMUIDisplayHelper.dp2px(Landaren.getAppContext(), msg.arg1 * 2);
                    sizedView.get().setLayoutParams(params);//改变颜色条的长度

                    // Alpha is step / 100 + 0.2. Step 2 gives 0.22, and step 40 gives 0.6.
                    fadeViewOne.get().setAlpha((float) (msg.arg1 / 100f + 0.2));//改变透明度
                    fadeViewTwo.get().setAlpha((float) (msg.arg1 / 100f + 0.2));//改变透明度
                    break;
                case MSG_HALFWAY:

                    break;
                default:
                    break;
            }
        }

        /**
         * Wraps each view in a new weak reference, dropping the references to any views set
         * earlier.
         */
        public void setAnimatedViews(View sizedView, View fadeViewOne, View fadeViewTwo) {
            this.sizedView = new WeakReference<>(sizedView);
            this.fadeViewOne = new WeakReference<>(fadeViewOne);
            this.fadeViewTwo = new WeakReference<>(fadeViewTwo);
        }
    }

    /**
     * Receives the app URL of whichever entry was tapped in any section.
     */
    public interface OnInsertClickListener {
        void onInsertClick(String url);
    }


}
