/*
 * Runs a full-screen, swipeable intro of four pages built from one shared layout, with a row of
 * indicator dots that follows the current page. The first three pages show images from imagesIds.
 * Tapping the last page's image opens AreaSelectActivity and finishes this activity. An EventBus
 * subscription also finishes it when a "closeAct" tag arrives. While building the pages it writes
 * two preference values, and onDestroy unregisters from EventBus and empties the shared page
 * arrays.
 */
package com.landaren.taltavia.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.landaren.taltavia.R;
import com.landaren.taltavia.base.activity.BaseActivity;
import com.landaren.taltavia.confing.Const;
import com.landaren.taltavia.im.event.AreaSelectEvent;
import com.landaren.taltavia.util.AppInfoUtil;
import com.landaren.taltavia.widget.banner.listener.CBPageChangeListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity {

    /**
     * Four ids, so four pages and four indicator dots. Only the first three ids are loaded into
     * page images; the last page gets no drawable from this array in this code.
     */
    private final int[] imagesIds = new int[]{
            R.mipmap.load1, R.mipmap.load2, R.mipmap.load3, R.mipmap.load4
    };

    /**
     * Page views keyed by position 0 to 3. The adapter holds this same array object, so clearing
     * it in onDestroy also empties the adapter.
     */
    private SparseArray<View> viewSparseArray = new SparseArray<>();
    private SparseArray<Drawable> viewDrableArray = new SparseArray<>();

    @BindView(R.id.splash_ll)
    LinearLayout mSplashLl;
    @BindView(R.id.vp_splash_content)
    ViewPager mViewPager;

    private ArrayList<ImageView> mPointViews = new ArrayList<>();

    @Override
    protected int getContentView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//强制全屏display
        return R.layout.activity_splash_layout;
    }

    @Override
    protected void initViews() {
        // Registration is paired with unregister in onDestroy; onMessageEvent can only fire while
        // the activity is registered.
        EventBus.getDefault().register(this);
        for (int i = 0; i < imagesIds.length; i++) {
            View view = getLayoutInflater().inflate(R.layout.splash_last_view, null);
            ImageView splashImg = view.findViewById(R.id.splash_img);
            // The last page is the only one with a click action. Its image is not set here, only
            // the listener that leaves the intro.
            if (i == imagesIds.length - 1) {//最后一项
                splashImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the simple class name "SplashActivity" as intent_flag, so
                        // AreaSelectActivity can tell where it was opened from.
                        startActivity(new Intent(SplashActivity.this, AreaSelectActivity.class).putExtra("intent_flag", SplashActivity.class.getSimpleName()));
                        finish();
                    }
                });
                viewSparseArray.put(i, view);
            } else {
                // A drawable that fails to load is logged and its page stays in the pager without
                // an image, so the page count stays at four.
                try {
                    Drawable drawable = mContext.getResources().getDrawable(imagesIds[i]);
                    viewDrableArray.put(i, drawable);
                    splashImg.setImageDrawable(drawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                splashImg.setOnClickListener(null);
                viewSparseArray.put(i, view);
            }
        }
        // Both values are written once the pages are built, before the user reaches the last page.
        Const.SP.edit().putBoolean("splash_show", false).apply();
        Const.SP.edit().putString("save_versionname", AppInfoUtil.getVersionName()).apply();

        mViewPager.setAdapter(new SplashAdapter(viewSparseArray));
        // Index 0 is the dot for an unselected page and index 1 the dot for the current page, as
        // setPageIndicator uses them.
        setPageIndicator(new int[]{R.drawable.splash_dark_point_shap, R.drawable.splash_light_point_shap});
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(AreaSelectEvent msg) {
        // Any other close tag is ignored, so only "closeAct" ends the intro from outside.
        if (msg.getCloseTag().equals("closeAct")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the shared arrays also leaves the adapter with a count of 0.
        if (viewSparseArray != null) {
            viewSparseArray.clear();
            viewSparseArray = null;
        }
        if (viewDrableArray != null) {
            viewDrableArray.clear();
            viewDrableArray = null;
        }
    }

    /**
     * Serves prebuilt views instead of inflating them per page. getCount uses the array size, so
     * keys must run from 0 without gaps for get(position) to find each page.
     */
    static class SplashAdapter extends PagerAdapter {

        SparseArray<View> viewSparseArray;

        public SplashAdapter(SparseArray<View> viewSparseArray) {
            this.viewSparseArray = viewSparseArray;
        }

        @Override
        public int getCount() {
            return viewSparseArray.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A View can have only one parent, and addView throws if it still has one. If the page
            // is still attached, that parent's children are all removed before the page is added
            // to the container.
            ViewGroup viewGroup = (ViewGroup) viewSparseArray.get(position).getParent();
            if (viewGroup != null) {
                viewGroup.removeAllViews();
            }
            container.addView(viewSparseArray.get(position));
            return viewSparseArray.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewSparseArray.get(position));
        }
    }

    /**
     * 设置指示器
     */
    public void setPageIndicator(int[] page_indicatorId) {
        mSplashLl.removeAllViews();
        mPointViews.clear();

        if (imagesIds != null) {
            for (int count = 0; count < imagesIds.length; count++) {
                ImageView pointView = new ImageView(this);
                // Padding of 10 pixels on the left and right spaces the dots apart in the row.
                pointView.setPadding(10, 0, 10, 0);
                if (mPointViews.isEmpty()) {
                    pointView.setImageResource(page_indicatorId[1]);
                } else {
                    pointView.setImageResource(page_indicatorId[0]);
                }
                mPointViews.add(pointView);
                mSplashLl.addView(pointView);
            }
            CBPageChangeListener pageChangeListener = new CBPageChangeListener(mPointViews, page_indicatorId);
            // Replaces any earlier page-change listener on the pager with this indicator listener.
            mViewPager.setOnPageChangeListener(pageChangeListener);
            pageChangeListener.onPageSelected(mViewPager.getCurrentItem());
            if (pagerListener != null) {
                pageChangeListener.setOnPageChangeListener(pagerListener);
            }
        }
    }

    /**
     * Listener whose three callbacks are all empty; setPageIndicator passes it to the indicator
     * listener.
     */
    ViewPager.OnPageChangeListener pagerListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };
}
