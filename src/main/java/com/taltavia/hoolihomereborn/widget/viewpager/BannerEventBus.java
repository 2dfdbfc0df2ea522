package com.taltavia.hoolihomereborn.widget.viewpager;

import org.greenrobot.eventbus.EventBus;

/**
 * A bus of its own for the home banners, apart from the app's default EventBus: the feed posts
 * a BannerRefreshEvent and every attached AutoScrollViewPager restarts its scrolling.
 */
public class BannerEventBus {

    private static final EventBus BUS = EventBus.builder().logNoSubscriberMessages(false)
            .sendNoSubscriberEvent(false).build();

    public static EventBus getInstance() {
        return BUS;
    }
}
