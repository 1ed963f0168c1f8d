package com.minetia.systemunified.data.utils;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: registers the app with WeChat and keeps the application context for
 * ToastUtil.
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
    }

    public static Context getContext() {
        return context;
    }
}
