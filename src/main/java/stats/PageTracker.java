/*
 * Forwards page start and end, keyed by page name, to JAnalyticsInterface with the application
 * context, so callers need only the name.
 */
package stats;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.norderen.library.base.BaseApplication;

/**
 * Page views, reported to JAnalytics by page name.
 */
public class PageTracker {

    public static void onPageStart(String pageName) {
        JAnalyticsInterface.onPageStart(BaseApplication.getContext(), pageName);
    }

    public static void onPageEnd(String pageName) {
        JAnalyticsInterface.onPageEnd(BaseApplication.getContext(), pageName);
    }
}
