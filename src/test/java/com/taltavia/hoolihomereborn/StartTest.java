/*
 * Walks a first launch under Robolectric from the splash screen through the guide pager and the
 * city picker to the main screen, checking each hand-off and what is stored on the way.
 * AppTestSupport launches activities, follows the activity one has started, and waits for and
 * clicks visible text. setUp calls its reset before every test. Env.getEnv() is read back to check
 * what the guide and the picker wrote.
 */
package com.taltavia.hoolihomereborn;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.landaren.taltavia.AppTestSupport;
import com.landaren.taltavia.R;
import com.taltavia.hoolihomereborn.activity.common.CitySelectActivity;
import com.taltavia.hoolihomereborn.activity.common.GuideActivity;
import com.taltavia.hoolihomereborn.activity.common.MainActivity;
import com.taltavia.hoolihomereborn.activity.common.SplashActivity;
import com.taltavia.hoolihomereborn.util.Env;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
    }

    @Test
    public void newInstallShowsTheGuideThenAsksForACityThenOpensTheMainScreen() throws Exception {
        Activity splash = AppTestSupport.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity guide = AppTestSupport.follow(splash);
        assertTrue(guide instanceof GuideActivity);
        assertTrue(splash.isFinishing());

        ViewPager pager = guide.findViewById(R.id.vp_splash_content);
        View go = guide.findViewById(R.id.iv_go);
        assertEquals(4, pager.getAdapter().getCount());
        // Index 3 is the last of the 4 pages; there go must show and the progress bar must be
        // gone.
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, go.getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.progressbar).getVisibility());

        // The click must record guide version 1 in Env and start the picker for a result.
        go.performClick();
        assertEquals(1, Env.getEnv().guideVersion);
        // Robolectric only records this start and does not run the picker, so the same intent is
        // used below to launch the picker and to answer the guide.
        Intent next = Shadows.shadowOf(guide).getNextStartedActivityForResult().intent;
        assertEquals(CitySelectActivity.class.getName(), next.getComponent().getClassName());

        // pick Australia, then Sydney: the picker answers OK and the guide opens the main screen
        Activity cities = AppTestSupport.launch(CitySelectActivity.class, next);
        // The country text may not be on screen at once, so the test polls for it before clicking.
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(cities.getWindow().getDecorView()).contains("澳大利亚"));
        AppTestSupport.clickText(cities, "澳大利亚");
        AppTestSupport.clickText(cities, "悉尼");
        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(cities).getResultCode());
        Env env = Env.getEnv();
        // Picking the city must store both ids and names, for city and country, before the picker
        // finishes.
        assertEquals("302", env.cityId);
        assertEquals("悉尼", env.cityName);
        assertEquals("3", env.countryId);
        assertEquals("澳大利亚", env.countryName);

        // The picker's OK is handed to the guide by hand with the request intent; the guide must
        // then finish and open MainActivity showing the picked city.
        Shadows.shadowOf(guide).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(guide.isFinishing());
        Activity main = AppTestSupport.follow(guide);
        assertTrue(main instanceof MainActivity);
        TextView city = main.findViewById(R.id.tv_city);
        assertEquals("悉尼", city.getText().toString());
    }
}
