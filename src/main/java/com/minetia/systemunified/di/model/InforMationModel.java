/*
 * Loads the information list, which takes no arguments, through a newly built ApiService. The
 * request runs on an io thread, the InformationBean reaches the callback on the Android main
 * thread, and failures go only to the empty error handler.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.InformationBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.InforMationContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class InforMationModel implements InforMationContract.IInforMationModel {
    @Override
    public void RequestInforMationData(InforMationBack inforMationBack) {
        ApiService service = new HttpUtils().getService(ApiService.class);
        Observable<InformationBean>
        observable = service.obtainInforMationList();
        // Delivering on the main thread lets the callback update views directly without posting
        // back to the UI thread.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<InformationBean>() {
                    @Override
                    public void accept(InformationBean informationBean) throws Exception {
                        inforMationBack.getInforMationData(informationBean);
                    }
                }, throwable -> { });
    }
}
