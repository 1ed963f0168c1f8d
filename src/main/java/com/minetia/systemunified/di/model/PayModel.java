/*
 * Runs three payment-related requests. One fetches a PayBean for a pair of classification uuids.
 * The other two both send pay_cents, remark, type, common_uuid and phone in that order, one
 * returning a BackWxBean and the other an IntergianBean. No state is kept between calls: each
 * method builds its own service, runs the request on an io thread and passes the reply to its
 * callback on the Android main thread.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.BackWxBean;
import com.minetia.systemunified.data.bean.IntergianBean;
import com.minetia.systemunified.data.bean.PayBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.PayContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PayModel implements PayContract.IPayModel {
    @Override
    public void RequestPayData(String classificationOneUuid, String classificationTwoUuid, PayBack payBack) {
        // The two classification uuids go to obtainAdvertisementPay in the order they were
        // received.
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

    @Override
    public void RequestBackWxData(String pay_cents, String remark, String type, String common_uuid, String phone, BackWxBack backWxBack) {
        // Arguments are forwarded in signature order; the RegisterPayModel version puts phone
        // before common_uuid instead.
        new HttpUtils().getService(ApiService.class)
                .obtainBackWxpay(pay_cents,remark,type,common_uuid,phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BackWxBean>() {
                    @Override
                    public void accept(BackWxBean backWxBean) throws Exception {
                        backWxBack.getBackWxpayData(backWxBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void RequestInteGralPayData(String pay_cents, String remark, String type, String common_uuid, String phone, InteGralPayBack inteGralPayBack) {
        // Sends the same five arguments as RequestBackWxData, but to obtainIntegralPay; on failure
        // inteGralPayBack is not called.
        new HttpUtils().getService(ApiService.class)
                .obtainIntegralPay(pay_cents,remark,type,common_uuid,phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<IntergianBean>() {
                    @Override
                    public void accept(IntergianBean intergianBean) throws Exception {
                        inteGralPayBack.getInteGralPayData(intergianBean);
                    }
                }, throwable -> { });
    }
}
