/*
 * Shows a four-page swipeable guide with a progress bar, and on the last page swaps the bar for a
 * button that leaves the guide. The pager adapter builds one image page per entry in guideImages,
 * and the page listener uses that array's length to spot the last page. Tapping the button marks
 * the guide as seen in env. It then opens MainActivity directly when a city is already set, or
 * first sends the user to CitySelectActivity and finishes when that screen returns.
 */
package com.taltavia.hoolihomereborn.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.base.BaseActivity;

public class GuideActivity extends BaseActivity {

    /**
     * Request code that ties the city picker's result back to onActivityResult.
     */
    public static final int CITY_SELECT_REQUEST_CODE = 1001;

    /**
     * Page order of the guide; its length drives both the adapter's page count and the last-page
     * check.
     */
    private final int[] guideImages = {R.drawable.ic_guide_1, R.drawable.ic_guide_2, R.drawable.ic_guide_3, R.drawable.ic_guide_4};

    @BindView(R.id.vp_splash_content)
    ViewPager mViewPager;

    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    @BindView(R.id.iv_go)
    ImageView iv_go;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewPager.setAdapter(new GuidePagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The last page shows the button instead of progress. Earlier pages fill in
                // quarters: position 0 gives 25, 1 gives 50, 2 gives 75.
                if (position == guideImages.length - 1) {
                    progressbar.setVisibility(View.GONE);
                    iv_go.setVisibility(View.VISIBLE);
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                    iv_go.setVisibility(View.GONE);
                    progressbar.setProgress((position + 1) * 25);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        iv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide is marked as seen before either exit path, so it stays recorded even
                // if the city picker is cancelled.
                env.guideVersion = 1;
                env.updateEntry("guideVersion");

                if (env.cityId != null) {
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                    finish();
                } else {
                    startActivityForResult(new Intent(GuideActivity.this, CitySelectActivity.class), CITY_SELECT_REQUEST_CODE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CITY_SELECT_REQUEST_CODE) {
            // A city pick that returns anything other than RESULT_OK still closes the guide, but
            // without opening MainActivity.
            if (resultCode == Activity.RESULT_OK) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
    }

    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with attachToRoot false and added by hand, so this same view can be
            // returned as the page key and later removed in destroyItem.
            View view = LayoutInflater.from(GuideActivity.this).inflate(R.layout.splash_last_view, container, false);
            ImageView splash_last_img = view.findViewById(R.id.splash_img);

            splash_last_img.setImageResource(guideImages[position]);
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are keyed by their own view, matching what instantiateItem returns.
            return view == object;
        }
    }
}
