/*
 * Queries the grab center list, the type list for a phone and the service list for a pair of
 * classification ids. All three methods share one ApiService, built in the constructor, so they
 * can be called in any order. Each request runs on an io thread, and its parsed reply goes to the
 * matching callback on the Android main thread. Failures go to empty error handlers, so no
 * callback runs when a request fails.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.GrabCenterBean;
import com.minetia.systemunified.data.bean.MoreTwoBean;
import com.minetia.systemunified.data.bean.ServiceListBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.GrabCenterContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GrabCenterModel implements GrabCenterContract.IGrabCenterModel {
    /**
     * Package-visible and set once in the constructor; the methods assume it stays non-null.
     */
    ApiService apiService;
    HttpUtils httpUtils;

    public GrabCenterModel() {
        this.httpUtils = new HttpUtils();
        this.apiService = httpUtils.getService(ApiService.class);
    }

    @Override
    public void RequestGrabCenterData(String classificationOneUuid, String classificationTwoUuid, String longitude, String latitude, long pageSize, long pageNum, GrabCentertBack grabCentertBack) {
        // Arguments pass straight through with pageSize ahead of pageNum, the reverse of
        // MoreModel's list request, and both are long, so swapping them still compiles.
        Observable<GrabCenterBean> observable = apiService.obtainGrabCenter(classificationOneUuid,
                classificationTwoUuid, longitude, latitude, pageSize, pageNum);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<GrabCenterBean>() {
                    @Override
                    public void accept(GrabCenterBean grabCenterBean) throws Exception {
                        grabCentertBack.getGrabCenterData(grabCenterBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void RequestGrabTypeData(String phone, GrabTypeBack grabTypeBack) {
        // The reply is parsed as MoreTwoBean, the same type that MoreModel's second-level request
        // returns.
        Observable<MoreTwoBean>
                observable = apiService.obtainTypeGrab(phone);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<MoreTwoBean>() {
                    @Override
                    public void accept(MoreTwoBean moreTwoBean) throws Exception {
                        grabTypeBack.getGrabTypeData(moreTwoBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void RequestGrabTypeCenterData(String classificationOneUuid, String classificationTwoUuid, GrabTypeCentertBack grabTypeCentertBack) {
        // Unlike the list request, this one sends no location or paging values.
        Observable<ServiceListBean> observable = apiService.obtainGrabTypeCenter(classificationOneUuid,classificationTwoUuid);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ServiceListBean>() {
                    @Override
                    public void accept(ServiceListBean serviceListBean) throws Exception {
                        grabTypeCentertBack.getGrabTypeCenterData(serviceListBean);
                    }
                }, throwable -> { });
    }
}
