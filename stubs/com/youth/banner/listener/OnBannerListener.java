// Stand-in for com.youth.banner 1.4.x (not served): tap on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
