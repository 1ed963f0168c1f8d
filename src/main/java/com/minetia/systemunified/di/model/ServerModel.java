/*
 * Loads the service catalogue, a second-level list for a classification and location, and banner
 * data, passing each reply to its callback on the Android main thread. Only RequestSeverData
 * builds the service and stores it in the shared field; the other two methods reuse it, so
 * RequestSeverData must be called on this instance before either of them.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.BannerurlBean;
import com.minetia.systemunified.data.bean.ServeiceBean;
import com.minetia.systemunified.data.bean.SeverTwoBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.SeverContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ServerModel implements SeverContract.ISeverModel {
    /**
     * Null until RequestSeverData runs; each later call of that method replaces it.
     */
    private ApiService apiService;
    @Override
    public void RequestSeverData(SeverBack severBack) {
        apiService = new HttpUtils().getService(ApiService.class);
        apiService.obtainserverice()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ServeiceBean>() {
                    @Override
                    public void accept(ServeiceBean serveiceBean) throws Exception {
                        severBack.getSeverData(serveiceBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void RequestSeverTwoData(String classificationOneUuid, String classificationTwoName, String longtitude, String latitude, SeverTwoBack severTwoBack) {
        // Relies on the service set by RequestSeverData; the arguments go in the order
        // classification uuid, classification name, longtitude, latitude.
        apiService
                .obtainSeverTwoList(classificationOneUuid, classificationTwoName, longtitude, latitude)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<SeverTwoBean>() {
                    @Override
                    public void accept(SeverTwoBean severTwoBean) throws Exception {
                        severTwoBack.getSeverTwoData(severTwoBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void RequestBannerData(BannerBack bannerBack) {
        // Also relies on RequestSeverData; obtainBannerUrl takes no arguments, and a failure
        // leaves bannerBack uncalled.
        apiService
                .obtainBannerUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BannerurlBean>() {
                               @Override
                               public void accept(BannerurlBean bannerurlBean) throws Exception {
                                   bannerBack.getBannerData(bannerurlBean);
                               }
                           }, throwable -> { });
    }
}
