/*
 * Loads grab-center details for a uuid, submits a bid and submits an edit through ApiService. Each
 * request runs on an io thread, and the reply goes to its callback on the Android main thread.
 * RequestGrabCenterDetailsData is the only method that creates the shared apiService, so it has to
 * be called before the bid or edit requests on the same instance. Errors, including any exception
 * a callback throws, land in empty handlers, so callbacks run only on success.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.ComBiddBean;
import com.minetia.systemunified.data.bean.EditGrabBean;
import com.minetia.systemunified.data.bean.GecbDetailscenterBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.GrabCenterDetailsContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class GrabCenterDetailsModel implements GrabCenterDetailsContract.IGrabCenterDetailsModel {
    private ApiService apiService;
    @Override
    public void RequestGrabCenterDetailsData(String commonUuid, GrabCenterDetailsBack grabCenterDetailsBack) {
        // Replaced on every details request, so later bid and edit calls use whichever client was
        // set last.
        apiService = new HttpUtils().getService(ApiService.class);
        Observable<GecbDetailscenterBean> observable = apiService.obtainGrabCenterDetaila(commonUuid);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<GecbDetailscenterBean>() {
                    @Override
                    public void accept(GecbDetailscenterBean gecbDetailscenterBean) throws Exception {
                        grabCenterDetailsBack.getGrabCenterDetailsData(gecbDetailscenterBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void RequestComBiddData(ComBiddBean comBiddBean, ComBiddBack comBiddBack) {
        // apiService is still null here until a details request has run, and the call would then
        // throw NullPointerException.
        Observable<ComBiddBean> observable = apiService.obtainComBiddBean(comBiddBean);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ComBiddBean>() {
                    @Override
                    public void accept(ComBiddBean comBiddBean) throws Exception {
                        // The lambda parameter shadows the request argument, so the callback
                        // receives the ComBiddBean the server returned.
                        comBiddBack.getComBiddData(comBiddBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void RequestEditgrabData(EditGrabBean editGrabBean, EditgrabBack editgrabBack) {
        Observable<EditGrabBean> observable = apiService.obtainEditGrab(editGrabBean);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<EditGrabBean>() {
                    @Override
                    public void accept(EditGrabBean editGrabBean) throws Exception {
                        // As with bids, the editGrabBean here is the response, not the bean passed
                        // in.
                        editgrabBack.getEditgrabData(editGrabBean);
                    }
                }, throwable -> { });
    }
}
