package com.taltavia.hoolihomereborn.util;

/**
 * Sent on the banner bus when the home feed is shown again; the banners restart their scrolling.
 */
public class BannerRefreshEvent {
}
