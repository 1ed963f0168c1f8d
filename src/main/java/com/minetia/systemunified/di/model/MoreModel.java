/*
 * Loads first-level types by search type, second-level types by a first-level uuid and a
 * second-level name, and a paged, location-based list for a pair of classification uuids. One
 * ApiService, built in the constructor, serves all three methods, so they can be called in any
 * order. Each request runs on an io thread and delivers its bean to the matching callback on the
 * Android main thread. Failures go to empty error handlers.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.MoreOneBean;
import com.minetia.systemunified.data.bean.MoreTwoBean;
import com.minetia.systemunified.data.bean.ShowDetailsBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.MoreContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MoreModel implements MoreContract.IMoreModel {
    HttpUtils httpUtils;
    /**
     * Package-visible and assigned once in the constructor.
     */
    ApiService  service ;

    public MoreModel() {
        this.httpUtils = new HttpUtils();
        this.service = httpUtils.getService(ApiService.class);
    }

    @Override
    public void RequestMoreoneData(String searchType, MoreoneBack moreoneBack) {

        Observable<MoreOneBean> observable = service.obtainMoreOneType(searchType);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<MoreOneBean>() {
                    @Override
                    public void accept(MoreOneBean moreOneBean) throws Exception {
                        moreoneBack.getMoreoneData(moreOneBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void RequestMoretwoData(String classificationOneUuid, String classificationTwoName, MoretwoBack moretwoBack) {
        // Identifies the second level by name, where the list request below uses a uuid.
        Observable<MoreTwoBean> observable = service.obtainMoreTwoType(classificationOneUuid, classificationTwoName);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<MoreTwoBean>() {
                    @Override
                    public void accept(MoreTwoBean moreTwoBean) throws Exception {
                        moretwoBack.getMoretwoData(moreTwoBean);
                    }
                }, throwable -> { });
    }


    @Override
    public void RequestMoreListData(String classificationOneUuid, String classificationTwoUuid, String longitudeOne, String latitudeOne, long pageNum, long pageSize, MoreListBack moreListBack) {
        // Arguments pass through with pageNum before pageSize, the reverse of GrabCenterModel's
        // list call, and both are long, so a swapped call site still compiles.
        Observable<ShowDetailsBean> observable = service.obtainMoreList(classificationOneUuid,classificationTwoUuid,
                longitudeOne,latitudeOne,pageNum,pageSize);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ShowDetailsBean>() {
                    @Override
                    public void accept(ShowDetailsBean showDetailsBean) throws Exception {
                        moreListBack.getMoreListData(showDetailsBean);
                    }
                }, throwable -> { });
    }
}
