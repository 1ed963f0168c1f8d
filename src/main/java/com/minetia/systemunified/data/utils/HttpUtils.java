/*
 * Each instance builds its own Retrofit on the shared OkHttpClient, with Gson for bodies and
 * RxJava2 call adapters, so service methods may return RxJava types.
 */
package com.minetia.systemunified.data.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services on the app server (Api.BASE_Url) and the network check.
 */
public class HttpUtils {
    //所有实例共用一个OkHttpClient
    private static final OkHttpClient client = new OkHttpClient();

    private final Retrofit retrofit;

    public HttpUtils() {
        this(Api.BASE_Url);
    }

    /**
     * Protected, so a subclass can point at another base URL. Retrofit rejects a base URL whose
     * path does not end with a slash.
     */
    protected HttpUtils(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T getService(Class<T> service) {
        // Each call creates a new proxy, so keep the result if it is used often.
        return retrofit.create(service);
    }

    //是否有网络连接
    public boolean isConn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as not connected.
        return info != null && info.isConnected();
    }
}
