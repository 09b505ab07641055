/*
 * Parking-space entry that supplies its own label text to the wheel picker through TextProvider.
 */
package com.ralveno.property.entity;

import android.text.TextUtils;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

/**
 * 车位
 */
public class ParkingSpace implements TextProvider {

    /**
     * 车位ID
     */
    public String parkingSpaceId;

    public String parkingSpaceName;

    /**
     * 房间号
     */
    public String roomId;

    public String roomInfo;

    @Override
    public String provideText() {
        // roomInfo wins when it has text; a null or empty roomInfo falls back to parkingSpaceName,
        // which may itself be null.
        if (!TextUtils.isEmpty(roomInfo)) {
            return roomInfo;
        } else {
            return parkingSpaceName;
        }
    }
}
