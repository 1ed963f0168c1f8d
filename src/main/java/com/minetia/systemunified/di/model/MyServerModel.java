/*
 * Fetches the server data for a grab-single phone and a longitude/latitude pair, running the
 * request on an io thread and passing the MyServerBean to the callback on the Android main thread.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.MyServerBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.MyServiceContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyServerModel implements MyServiceContract.IMyServerModel {
    private ApiService apiService;
    @Override
    public void RequestServerData(String grabSinglePhone, String longitude, String latitude, MyServerBack myServerBack) {
        // A new client replaces the field on every call, and no other code here reads it.
        apiService = new HttpUtils().getService(ApiService.class);
        Observable<MyServerBean> observable = apiService.obtainMyServer(grabSinglePhone,longitude,latitude);
        // The coordinates are passed as strings without conversion, and a failed request is
        // dropped by the empty handler, so the callback never runs.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<MyServerBean>() {
                    @Override
                    public void accept(MyServerBean myServerBean) throws Exception {
                        myServerBack.getMyServerData(myServerBean);
                    }
                }, throwable -> { });
    }
}
