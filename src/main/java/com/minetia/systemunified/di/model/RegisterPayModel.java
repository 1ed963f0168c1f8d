/*
 * Runs the payment requests used at registration: an integral payment, a PayBean lookup by
 * classification uuids and a payment that returns a BackWxBean. The apiService field is built
 * once, when the object is constructed, and the integral and BackWxBean calls share it, while
 * RequestPayData builds its own service. Each reply reaches its callback on the Android main
 * thread, and failures go to an empty handler that does not call it.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.BackWxBean;
import com.minetia.systemunified.data.bean.IntergianBean;
import com.minetia.systemunified.data.bean.PayBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.RegisterPayContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RegisterPayModel implements RegisterPayContract.IRegisterPayModel {
   /**
    * Package-private and created with the instance; its only use is to build apiService below.
    */
   HttpUtils utils=new HttpUtils();
    /**
     * Depends on utils, which Java initialises first because it is declared first.
     */
    ApiService apiService =utils.getService(ApiService.class);
    @Override
    public void RequestRegisterInteGralPayData(String amount, String body, String type, String commonUuid, String phone, RegisterinteGralPayBack registerinteGralPayBack) {
        // amount, body, type, commonUuid and phone go to obtainzhuceIntegralPay in that order.
        apiService.obtainzhuceIntegralPay(amount,body,type,commonUuid,phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<IntergianBean>() {
                    @Override
                    public void accept(IntergianBean intergianBean) throws Exception {
                        registerinteGralPayBack.getRegisterInteGralPayData(intergianBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void RequestPayData(String classificationOneUuid, String classificationTwoUuid, jfPayBack payBack) {
        // Builds a new service instead of using the field; the request and callback match
        // PayModel.RequestPayData.
        new HttpUtils().getService(ApiService.class)
                .obtainAdvertisementPay(classificationOneUuid,classificationTwoUuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<PayBean>() {
                    @Override
                    public void accept(PayBean payBean) throws Exception {
                        payBack.getPayData(payBean);
                    }
                }, throwable -> { });
    }
    /**
     * phone comes before common_uuid here, the reverse of PayModel.RequestBackWxData. This
     * matches the order obtainBackxufeiWxpay is given, so callers must keep it.
     */
    @Override
    public void RequestBackWxData(String pay_cents,
                                  String remark,
                                  String type,
                                  String phone,
                                  String common_uuid,
                                  RegisterBackWxBack registerBackWxBack) {
        // Uses the service built at construction, so no other method has to run first.
        apiService.obtainBackxufeiWxpay(pay_cents,remark,type,phone,common_uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BackWxBean>() {
                    @Override
                    public void accept(BackWxBean backWxBean) throws Exception {
                        registerBackWxBack.getRegisterBackWxpayData(backWxBean);
                    }
                }, throwable -> { });
    }
}
