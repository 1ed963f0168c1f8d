/*
 * Fetches one history record by its uuid through a newly built ApiService, running the request on
 * an io thread and passing the parsed HistoryDetailsBean to the callback on the Android main
 * thread.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.HistoryDetailsBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.HistoryDetailsContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HistoryDetailsModel implements HistoryDetailsContract.IHistoryDetailsModel {
    @Override
    public void RequestHistoryDetailsData(String commonUuid, HistoryDetailsBack historyDetailsBack) {
        ApiService service = new HttpUtils().getService(ApiService.class);
        Observable<HistoryDetailsBean>
        observable = service.obtainHistoryDetaisl(commonUuid);
        // Because the error handler is empty, a failed lookup produces no callback at all, and an
        // exception thrown inside the callback is swallowed the same way.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<HistoryDetailsBean>() {
                    @Override
                    public void accept(HistoryDetailsBean historyDetailsBean) throws Exception {
                        historyDetailsBack.getHistoryDetailsData(historyDetailsBean);
                    }
                }, throwable -> { });
    }
}
