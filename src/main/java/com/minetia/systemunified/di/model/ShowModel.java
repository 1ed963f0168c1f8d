/*
 * Fetches show listings for a search type, and paged show details filtered by two classification
 * ids and a coordinate pair, both through one shared ApiService. Requests run on the io scheduler
 * and results reach the given callback on the Android main thread. Errors go to an empty handler,
 * so on failure the callback stays silent.
 */
package com.minetia.systemunified.di.model;

import android.content.Context;

import com.minetia.systemunified.data.bean.ShowBean;
import com.minetia.systemunified.data.bean.ShowDetailsBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.ShowContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ShowModel implements ShowContract.IShowModel {
    private HttpUtils utils;
    private Context context;
    private ApiService apiService;

    /**
     * The ApiService is built once here and reused by both requests.
     */
    public ShowModel() {
        this.utils = new HttpUtils();
        this.apiService = utils.getService(ApiService.class);
    }

    @Override
    public void RequestShowData(String searchType, ShowBack showBack) {
        apiService.obtainshow(searchType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ShowBean>() {
                    @Override
                    public void accept(ShowBean showBean) throws Exception {
                        showBack.getShowData(showBean);

                    }
                }, throwable -> { });
    }

    @Override
    public void RequestShowDetailsData(String classificationOneUuid, String classificationTwoUuid, String latitudeOne, String longitudeOne, long pageSize, long pageNum, ShowDetailsBack showDetailsBack) {
        // Arguments go to the service in the order they arrive, and pageSize and pageNum are
        // passed as unchanged longs, so page numbering is set by the caller.
        apiService.obtainshowDetails(classificationOneUuid,classificationTwoUuid,latitudeOne,longitudeOne,pageSize,pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ShowDetailsBean>() {
                    @Override
                    public void accept(ShowDetailsBean showDetailsBean) throws Exception {
                        showDetailsBack.getShowDetailData(showDetailsBean);
                    }
                }, throwable -> { });
    }
}
