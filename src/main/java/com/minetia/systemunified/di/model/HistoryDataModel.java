/*
 * Requests the history list for a phone number on an io thread and hands the reply to the callback
 * on the Android main thread. A new ApiService is built on each call, and errors are dropped by
 * the empty handler, so the callback runs only on success.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.HistoryDataBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.HistoryDataContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HistoryDataModel implements HistoryDataContract.IHistoryDataModel {
    @Override
    public void RequestHistoryListData(String Phone, HistoryDataBack historyDataBack) {
        // The client is local, so repeated calls share no state through this class.
        ApiService service = new HttpUtils().getService(ApiService.class);
        Observable<HistoryDataBean>
        observable = service.obtainHistoryDataList(Phone);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<HistoryDataBean>() {
                    @Override
                    public void accept(HistoryDataBean historyDataBean) throws Exception {
                        historyDataBack.getHistoryListData(historyDataBean);
                    }
                }, throwable -> { });
    }
}
