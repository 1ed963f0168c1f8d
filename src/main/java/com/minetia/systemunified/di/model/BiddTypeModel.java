/*
 * Implements the bidding classification model: first-level classes are looked up by search type,
 * and second-level classes by search type plus a first-level uuid. Both requests run on the io
 * scheduler and deliver replies on the Android main thread. The error handler is empty, so no
 * callback fires on failure.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.ClassOneBean;
import com.minetia.systemunified.data.bean.ClasstwoBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.BiddTypeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BiddTypeModel implements BiddTypeContract.IBiddTypeModel {
        /**
         * One HttpUtils instance is created with the model and shared by both requests, whereas
         * the other models build a new one per call.
         */
        private HttpUtils httpUtils = new HttpUtils();
    @Override
    public void RequestBiddTypeoneData(String searchType, BiddTypeoneBack biddTypeoneBack) {
        httpUtils.getService(ApiService.class).obtainbiddTypeone(searchType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ClassOneBean>() {
                    @Override
                    public void accept(ClassOneBean classOneBean) throws Exception {
                        biddTypeoneBack.getBiddTypeoneData(classOneBean);
                    }
                }, throwable -> { })
        ;
    }
    @Override
    public void RequestBiddTypetwoData(String searchType, String classificationOneUuid, BiddTypetwoBack biddTypetwoBack) {
        // Sends searchType and classificationOneUuid together; the ClasstwoBean reply goes to
        // biddTypetwoBack.
        httpUtils.getService(ApiService.class).obtainbiddTypeywo(searchType, classificationOneUuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ClasstwoBean>() {
                    @Override
                    public void accept(ClasstwoBean classtwoBean) throws Exception {
                        biddTypetwoBack.getBiddTypetwoData(classtwoBean);
                    }
                }, throwable -> { })
        ;
    }
}
