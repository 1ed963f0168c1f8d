/*
 * Fetches a SeverListBean for two classification uuids and a location, building a new service for
 * each call and passing the reply to SeverListBack on the Android main thread.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.SeverListBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.ServerListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ServerListModel implements ServerListContract.ISeverListModel {
    @Override
    public void RequestSeverListData(String class_one_uuid,
                                     String class_two_uuid,
                                     String longitude,
                                     String latitude,
                                     SeverListBack severListBack) {
        // Kept local, so the class holds no state between calls.
        ApiService apiService = new HttpUtils().getService(ApiService.class);
        // Here longitude is passed before latitude, the order obtaibSeverList receives them in.
        apiService.obtaibSeverList(class_one_uuid,class_two_uuid,longitude,latitude)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<SeverListBean>() {
                    @Override
                    public void accept(SeverListBean severListBean) throws Exception {
                        // Runs only for a successful reply; a failure ends in the empty error
                        // handler.
                        severListBack.getSeverListData(severListBean);
                    }
                }, throwable -> { });
    }
}
