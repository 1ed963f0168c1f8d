/*
 * Submits a feedback entry through ApiService on an io thread and passes the server's reply to the
 * FeedBack callback on the Android main thread. A failed request reaches only the empty error
 * handler, so the callback is then never called.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.FeedBackBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.FeedBackContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FeedBackModel implements FeedBackContract.IFeedBackModel {
    private ApiService apiService;
    @Override
    public void RequestFeedBackData( FeedBackBean feedBackBean, FeedBack feedBack) {
        // Creates a new client on each call and overwrites the field, which no other code here
        // reads.
        apiService = new HttpUtils().getService(ApiService.class);
        Observable<FeedBackBean> observable = apiService.obtainFeedbackAdd(feedBackBean);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<FeedBackBean>() {
                    @Override
                    public void accept(FeedBackBean feedBackBean) throws Exception {
                        feedBack.getFeedBackData(feedBackBean);
                    }
                }, throwable -> { });
    }
}
