/*
 * Holds one advertisement entry and gives its img value to the XBanner library as the slide image.
 */
package com.ralveno.home.entity;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

public class BannerInfo implements BaseBannerInfo {

    public String id;
    public String name;
    public String type;
    public String url;
    public int adType;
    public String objId;
    public String img;

    @Override
    public String getXBannerUrl() {
        return img;
    }

    /**
     * The banner title is always empty.
     */
    @Override
    public String getXBannerTitle() {
        return "";
    }
}
