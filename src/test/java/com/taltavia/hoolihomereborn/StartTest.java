package com.taltavia.hoolihomereborn;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.landaren.taltavia.AppTestSupport;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.activity.common.CitySelectActivity;
import com.taltavia.hoolihomereborn.activity.common.GuideActivity;
import com.taltavia.hoolihomereborn.activity.common.SplashActivity;
import com.taltavia.hoolihomereborn.util.Env;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newInstallShowsTheGuideThenAsksForACity() throws Exception {
        Activity splash = AppTestSupport.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity guide = AppTestSupport.follow(splash);
        assertTrue(guide instanceof GuideActivity);
        assertTrue(splash.isFinishing());

        ViewPager pager = guide.findViewById(R.id.vp_splash_content);
        View go = guide.findViewById(R.id.iv_go);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, go.getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.progressbar).getVisibility());

        go.performClick();
        assertEquals(1, Env.getEnv().guideVersion);
        Intent next = Shadows.shadowOf(guide).getNextStartedActivityForResult().intent;
        assertEquals(CitySelectActivity.class.getName(), next.getComponent().getClassName());
    }
}
