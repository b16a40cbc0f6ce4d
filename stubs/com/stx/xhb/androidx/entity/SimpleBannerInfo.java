// Stand-in for XBanner's SimpleBannerInfo (not served): base of a banner item, giving its image and title.
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo {
    public SimpleBannerInfo() {
    }

    public abstract Object getXBannerUrl();

    public String getXBannerTitle() {
        return null;
    }
}
