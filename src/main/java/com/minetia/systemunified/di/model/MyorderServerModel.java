/*
 * Handles three requests for an order: fetching service data by grab_single_id, posting a
 * BackOrderBean to obtainBackOrder, and fetching SuccessServerBean data by common_uuid. Each
 * request runs on an io thread and hands its reply bean to its own callback on the Android main
 * thread. The methods need no particular call order, because each one can get a service without
 * the others.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.BackOrderBean;
import com.minetia.systemunified.data.bean.MyorderServerceBean;
import com.minetia.systemunified.data.bean.SuccessServerBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.MyorderServerContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyorderServerModel implements MyorderServerContract.IMyorderServerModel{
    /**
     * Assigned only by RequestMyorderServerData; the other two methods do not read it.
     */
    private ApiService apiService;
    @Override
    public void RequestMyorderServerData(Long grab_single_id, MyorderServerBack myorderServerBack) {
        apiService = new HttpUtils().getService(ApiService.class);
        // grab_single_id is a boxed Long passed to obtainMyorderServer as is; a failure reaches
        // the empty error handler and myorderServerBack is not called.
        apiService.obtainMyorderServer(grab_single_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<MyorderServerceBean>() {
                    @Override
                    public void accept(MyorderServerceBean myorderServerceBean) throws Exception {
                        myorderServerBack.getMyordeServerData(myorderServerceBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void RequestCancelServerData(BackOrderBean backOrderBean,CancelServerBack cancelServerBack) {
        // Builds its own service, so this does not depend on RequestMyorderServerData having run.
        new HttpUtils().getService(ApiService.class).obtainBackOrder(backOrderBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BackOrderBean>() {
                    @Override
                    public void accept(BackOrderBean backOrderBean) throws Exception {
                        // Receives the server's BackOrderBean reply, not the bean that was sent;
                        // the parameter name shadows the outer one.
                        cancelServerBack.getCancelServerData(backOrderBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void RequestSuccessServerData(String common_uuid, SuccessServerBack successServerBack) {
        // Also builds its own service, independent of the other two methods.
        new HttpUtils().getService(ApiService.class).obtainSuccessServerData(common_uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<SuccessServerBean>() {
                    @Override
                    public void accept(SuccessServerBean successServerBean) throws Exception {
                        // As with the other two methods, the callback fires only when the request
                        // succeeds.
                        successServerBack.getSuccessServerData(successServerBean);
                    }
                }, throwable -> { });
    }
}
