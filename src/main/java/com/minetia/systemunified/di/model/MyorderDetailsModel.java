/*
 * Loads an order's details by common_uuid and posts a BackOrderBean to obtainBackOrder, passing
 * each reply bean to the matching callback on the Android main thread. Both methods read the
 * apiService field, but only RequestMyorderDetailsData assigns it, so a details request has to
 * happen on this instance before a cancel request.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.BackOrderBean;
import com.minetia.systemunified.data.bean.MyorderDetailsBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.MyorderDetailsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

//订单详情
public class MyorderDetailsModel implements MyorderDetailsContract.IMyorderDetailsModel{
    /**
     * Shared by both requests and null until the first details request assigns it.
     */
    private ApiService apiService;
    @Override
    public void RequestMyorderDetailsData(String common_uuid, MyorderDetailsBack myorderDetailsBack) {
        apiService = new HttpUtils().getService(ApiService.class);
        // The work runs on an io thread; a failed request goes to the empty error handler and the
        // callback is not called.
        apiService.obtainMyorderDetailsData(common_uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<MyorderDetailsBean>() {
                    @Override
                    public void accept(MyorderDetailsBean myorderDetailsBean) throws Exception {
                        myorderDetailsBack.getMyorderDetailsData(myorderDetailsBean);
                    }
                }, throwable -> { });
    }
    // Reuses the service created by RequestMyorderDetailsData
    @Override
    public void RequestDetailsCancelServerData(BackOrderBean backOrderBean,DetailsCancelServerBack cancelServerBack) {
        apiService.obtainBackOrder(backOrderBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BackOrderBean>() {
                    @Override
                    public void accept(BackOrderBean backOrderBean) throws Exception {
                        // The bean passed on is the server's reply, which shadows the method's own
                        // backOrderBean parameter.
                        cancelServerBack.getDetailsCancelServerData(backOrderBean);
                    }
                }, throwable -> { });
    }
}
