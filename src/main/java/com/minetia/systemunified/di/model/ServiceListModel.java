/*
 * Fetches a ServiceListBean for a phone number and hands it to ServiceListBack on the Android main
 * thread.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.ServiceListBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.ServiceListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ServiceListModel implements ServiceListContract.IServiceListModel {
    @Override
    public void RequestServiceListData(String phone,
                                       ServiceListBack serviceListBack) {
        // A new local service on each call, so concurrent calls share nothing in this class.
        ApiService apiService = new HttpUtils().getService(ApiService.class);
        // subscribeOn puts the request on an io thread even though it is written after observeOn;
        // a failure goes to the empty handler and the callback is skipped.
        apiService.obtainServiceList(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ServiceListBean>() {
                    @Override
                    public void accept(ServiceListBean serviceListBean) throws Exception {
                        serviceListBack.getServiceListData(serviceListBean);
                    }
                }, throwable -> { });
    }
}
