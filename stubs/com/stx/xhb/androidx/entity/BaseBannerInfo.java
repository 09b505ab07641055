// Stand-in for XBanner androidx (com.stx.xhb.androidx): a banner page's data.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
