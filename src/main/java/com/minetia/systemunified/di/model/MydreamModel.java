/*
 * Fetches one MydreanBean for a phone number and a longitude/latitude pair from obtainMydream, and
 * hands it to the caller's MydreamBack on the Android main thread.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.MydreanBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.MydreamContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MydreamModel implements MydreamContract.IMydreamModel{
    private ApiService apiService;
    @Override
    public void RequestMydreamData(String grabSinglePhone, String longitude, String latitude, MydreamBack mydreamBack) {
        // A new service is built on every call and stored in the field, replacing any earlier one.
        apiService = new HttpUtils().getService(ApiService.class);
        // The request runs on an io thread; a failure goes to the empty error handler and
        // mydreamBack is not called.
        apiService.obtainMydream(grabSinglePhone,longitude,latitude)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<MydreanBean>() {
                    @Override
                    public void accept(MydreanBean mydreanBean) throws Exception {
                        mydreamBack.getMydreamData(mydreanBean);
                    }
                }, throwable -> { });

    }
}
