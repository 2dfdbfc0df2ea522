// Stand-in for youth Banner's OnBannerListener (Banner not served).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
