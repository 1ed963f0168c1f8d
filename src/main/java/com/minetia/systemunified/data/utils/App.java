/*
 * Runs once when the process starts. onCreate saves the application context, creates and registers
 * the WeChat API object, then asks the location service for one fix. getContext and iwxapi are
 * static and set only in onCreate, so code that runs before it sees null. The fix arrives later
 * through a listener and is then written to preferences. A screen opened before that reads
 * whatever was stored earlier, or nothing.
 */
package com.minetia.systemunified.data.utils;

import android.app.Application;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: registers the app with WeChat, keeps the application context for ToastUtil
 * and stores one location fix in "mode_location" (latitude1/longitude1), which the screens read.
 */
public class App extends Application {
    //微信AppID
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    public static IWXAPI iwxapi;

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        iwxapi.registerApp(WX_APP_ID);
        locateOnce();
    }

    //定位一次,存入mode_location;失败时各页面用自己的默认坐标
    private void locateOnce() {
        AMapLocationClient client;
        try {
            // The constructor can throw; then no fix is requested and nothing is stored.
            client = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Asks for one fix, after which the client stops delivering updates.
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Error code 0 means success. Other results are dropped, so any earlier stored
                // values remain.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    // The doubles are narrowed to float, which keeps about seven significant
                    // digits, so 116.397128 becomes about 116.39713. commit writes synchronously
                    // on the callback thread.
                    getSharedPreferences("mode_location", MODE_PRIVATE).edit()
                            .putFloat("latitude1", (float) aMapLocation.getLatitude())
                            .putFloat("longitude1", (float) aMapLocation.getLongitude())
                            .commit();
                }
            }
        });
        client.startLocation();
    }

    public static Context getContext() {
        return context;
    }
}
