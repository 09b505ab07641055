// Stand-in for AMap location (com.amap.api.location): a location result (error code 0 = fix, 12 = location off).
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final String city;

    AMapLocation(int errorCode, String city) {
        this.errorCode = errorCode;
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }
}
