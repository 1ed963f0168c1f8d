/*
 * Sends two payment requests that take the same five arguments (amount, body, type, phone and
 * server uuid) and fetches pay data for a pair of classification ids. The constructor builds a
 * shared apiService, and only RequestJfInteGralPayData uses it. The other two methods build a
 * local client that shadows the field. Each request runs on an io thread, its reply goes to the
 * callback on the Android main thread, and errors end in empty handlers.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.BackWxBean;
import com.minetia.systemunified.data.bean.IntergianBean;
import com.minetia.systemunified.data.bean.PayBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.JfPayContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class JFPayModel implements JfPayContract.IJfPayModel {
    /**
     * Both fields are package-visible and set in the constructor, so they are ready before any
     * request method runs.
     */
    HttpUtils utils;
    ApiService  apiService;

    public JFPayModel() {
       utils  = new HttpUtils();
       apiService = utils.getService(ApiService.class);
    }

    @Override
    public void RequestJfInteGralPayData(String amount, String body, String type, String phone, String serverUuid, IJfnteGralPayBack iJfnteGralPayBack) {
        // This is the only method that uses the client built in the constructor.
        Observable<IntergianBean> observable = apiService.obtianxufeipay(amount, body, type, phone, serverUuid);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<IntergianBean>() {
                    @Override
                    public void accept(IntergianBean intergianBean) throws Exception {
                        iJfnteGralPayBack.getJfInteGralPayData(intergianBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void RequestPayData(String classificationOneUuid, String classificationTwoUuid, jfPayBack payBack) {
        // This local variable hides the field, so the call uses its own client rather than the
        // shared one.
        ApiService apiService = new HttpUtils().getService(ApiService.class);
        Observable<PayBean>
        observable =  apiService.obtainAdvertisementPay(classificationOneUuid,classificationTwoUuid);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<PayBean>() {
                    @Override
                    public void accept(PayBean payBean) throws Exception {
                        payBack.getPayData(payBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void RequestBackWxData(String amount, String body, String type, String phone, String serverUuid, jfBackWxBack backWxBack) {
        ApiService apiService = new HttpUtils().getService(ApiService.class);
         // Takes the same five arguments in the same order as the first payment request, but calls
         // obtainBackxufeiWxpay and parses the reply as BackWxBean.
         Observable<BackWxBean>
                 observable = apiService.obtainBackxufeiWxpay(amount,body,type,phone,serverUuid);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BackWxBean>() {
                    @Override
                    public void accept(BackWxBean backWxBean) throws Exception {
                        backWxBack.getjfBackWxpayData(backWxBean);
                    }
                }, throwable -> { });
    }
}
