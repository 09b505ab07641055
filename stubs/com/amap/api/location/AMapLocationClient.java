// Stand-in for AMap location (com.amap.api.location): this device has no location fix; startLocation() reports
// error code 12 (location off) on the main looper, unless the system property "amap.city" names a city, which is
// then reported as a fix (error code 0).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    /**
     * The context is ignored in this stub, while the real client uses it to reach the device's
     * location services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        String city = System.getProperty("amap.city");
        AMapLocation location = TextUtils.isEmpty(city)
                ? new AMapLocation(12, "")
                : new AMapLocation(0, city);
        handler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
