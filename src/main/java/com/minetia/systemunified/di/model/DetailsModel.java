/*
 * Fetches a details record by grab id, loads its comments by uuid and posts a new entry, each
 * through ApiService. Every request runs on an io thread, and the parsed reply goes to the
 * caller's callback on the Android main thread. Only RequestDetailsData creates the service field,
 * and the other two methods reuse it, so RequestDetailsData must run first on the same instance.
 * Failures go to empty error handlers, so a callback fires only when a response arrives.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.CommentBean;
import com.minetia.systemunified.data.bean.DetailsBean;
import com.minetia.systemunified.data.bean.SendClass;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.DeatilsContrac;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DetailsModel implements DeatilsContrac.IDetailsModel {
    /**
     * Stays null until RequestDetailsData runs, because the comment and send methods read it
     * without creating it.
     */
    private ApiService service;

    @Override
    public void RequestDetailsData(int grabSingleId, DetailsBack detailsBack) {
        // Builds a new client on every call and overwrites the shared field, so later comment and
        // send requests use this instance.
        service = new HttpUtils().getService(ApiService.class);
        Observable<DetailsBean> observable = service.obtainDeatails(grabSingleId);
        // subscribeOn acts on the source wherever it sits in the chain, so the request still runs
        // on an io thread, while observeOn only moves delivery to the main thread.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<DetailsBean>() {
                    @Override
                    public void accept(DetailsBean detailsBean) throws Exception {
                        // RxJava routes an exception thrown by this callback to the empty error
                        // handler, where it is dropped.
                        detailsBack.getDetailsData(detailsBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void RequesCommentData(String commonUuid, CommentBack commentBack) {
        // Throws NullPointerException if RequestDetailsData has not yet set service.
        Observable<CommentBean> observable = service.obtainCommen(commonUuid);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<CommentBean>() {
                    @Override
                    public void accept(CommentBean commentBean) throws Exception {
                        commentBack.getCommentData(commentBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void RequestSendData(SendClass sendClass, SendBack sendBack) {
        Observable<SendClass> observable = service.obtianAddSend(sendClass);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<SendClass>() {
                    @Override
                    public void accept(SendClass sendClass) throws Exception {
                        // This sendClass is the server's reply and shadows the method parameter,
                        // so the callback gets the response, not the object that was sent.
                        sendBack.getSendData(sendClass);
                    }
                }, throwable -> { });
    }
}
