/*
 * Reads the history for a phone number and offers three removals: a delete keyed by the phone, a
 * delete of one item by numeric id, and removal of one order by uuid. Every method builds its own
 * ApiService, so the calls share no state and may run in any order or at the same time. Each
 * request runs on an io thread, and its reply reaches the matching callback on the Android main
 * thread. Failures end in empty handlers with no callback.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.DeleteHistory;
import com.minetia.systemunified.data.bean.HistoryBean;
import com.minetia.systemunified.data.bean.HistoryItemBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.HistoryContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HistoryModel implements HistoryContract.IHistoryModel {
    @Override
    public void RequestHistoryData(String phone, HistoryContract.IHistoryModel.HistoryBack historyBack) {
        ApiService service = new HttpUtils().getService(ApiService.class);
        Observable<HistoryBean> observable = service.obtianHitory(phone);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<HistoryBean>() {
                    @Override
                    public void accept(HistoryBean historyBean) throws Exception {
                        historyBack.getHistoryData(historyBean);
                    }
                }, throwable -> { });

    }

    @Override
    public void RequestDetateHistoryData(String phone, DeleteBack deleteBack) {
        ApiService service = new HttpUtils().getService(ApiService.class);
        // Only the phone number is sent, and no item id narrows this request.
        Observable<DeleteHistory> observable = service.obtainDeleteHistory(phone);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<DeleteHistory>() {
                    @Override
                    public void accept(DeleteHistory deleteHistory) throws Exception {
                        deleteBack.getDeleteHistoryData(deleteHistory);
                    }
                }, throwable -> { });

    }

    @Override
    public void RequestHistoryItemDetateData(long grabSingleId, HistoryItemDetateBack historyItemDetateBack) {
        ApiService service = new HttpUtils().getService(ApiService.class);
        // Takes a long id, where removeOrder takes a uuid string, yet both replies are parsed as
        // HistoryItemBean.
        Observable<HistoryItemBean> observable = service.obtainDeleteItemHistory(grabSingleId);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<HistoryItemBean>() {
                    @Override
                    public void accept(HistoryItemBean historyItemBean) throws Exception {
                        historyItemDetateBack.getHistoryItemDetateData(historyItemBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void removeOrder(String commonUuid, HistorySingleItemDetateBack historyItemDetateBack) {
        // The parameter carries the id-based callback's name, but its type is
        // HistorySingleItemDetateBack.
        ApiService service = new HttpUtils().getService(ApiService.class);
        Observable<HistoryItemBean> observable = service.removeOrder(commonUuid);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<HistoryItemBean>() {
                    @Override
                    public void accept(HistoryItemBean historyItemBean) throws Exception {
                        // Reports through getHistoryItemSingleDetateData, so callers must handle
                        // this separately from the id-based deletion result.
                        historyItemDetateBack.getHistoryItemSingleDetateData(historyItemBean);
                    }
                }, throwable -> { });
    }
}
