/*
 * Wraps the entrance list returned by FaceBiz.getEntranceList. Each entry implements
 * BaseBannerInfo so it can be handed to a banner widget, but both banner getters return empty
 * strings, so no image or title comes from these methods.
 */
package com.ralveno.face.entity;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.List;

public class EntranceDevices {

    public List<EntranceDevice> list;

    public static class EntranceDevice implements BaseBannerInfo {
        public String entranceName;
        public String rkeId;
        public String id;
        public int status;
        public String statusName;
        public boolean isOpening; //是否开门中

        @Override
        public String getXBannerUrl() {
            return "";
        }

        @Override
        public String getXBannerTitle() {
            return "";
        }
    }
}
