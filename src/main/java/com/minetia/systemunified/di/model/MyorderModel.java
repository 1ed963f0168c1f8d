/*
 * Fetches the order list for a phone number as a SendListBean and delivers it to MyorderBack on
 * the Android main thread.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.SendListBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.MyorderContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyorderModel implements MyorderContract.IMyorderModel{
    private ApiService apiService;

    @Override
    public void RequestMyorderData(String phone, MyorderBack myorderBack) {
        // Each call builds a new service and overwrites the field; nothing else in the class reads
        // it.
        apiService = new HttpUtils().getService(ApiService.class);
        // Errors go to the empty handler, so myorderBack hears only about successful replies.
        apiService.obtainMyOrder(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<SendListBean>() {
                    @Override
                    public void accept(SendListBean sendListBean) throws Exception {
                        myorderBack.getMyorderData(sendListBean);
                    }
                }, throwable -> { });
    }
}
