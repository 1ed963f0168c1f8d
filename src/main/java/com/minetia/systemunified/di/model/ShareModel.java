/*
 * Wraps three network calls behind the share contract: a share request carrying a promotion phone,
 * phone, code and type, a share SMS send for a phone, and a captcha image fetch. Each method
 * builds an Rx chain on the one ApiService created in the constructor, runs the request on the io
 * scheduler, delivers the result on the Android main thread and hands it to the caller's callback.
 * Errors are consumed by an empty handler, so a failed request never invokes the callback.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.CaptchChaImageBean;
import com.minetia.systemunified.data.bean.FaceAndBean;
import com.minetia.systemunified.data.bean.SendMsgBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.ShareContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ShareModel implements ShareContract.IShareModel {
    HttpUtils utils;
    ApiService apiService;

    /**
     * Builds the ApiService once, so all three requests share the same service instance from
     * HttpUtils.
     */
    public ShareModel() {
        this.utils = new HttpUtils();
        apiService = utils.getService(ApiService.class);
    }

    @Override
    public void RequesShareData(String promotionPhone, String phone, String code, String type, ShareBack shareBack) {
        // subscribeOn takes effect wherever it sits in the chain, so the call runs on io even
        // though observeOn comes first. observeOn moves only result delivery to the main thread,
        // which lets the callback touch views.
        apiService.obtainFaceand(promotionPhone, phone, code, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<FaceAndBean>() {
                    @Override
                    public void accept(FaceAndBean faceAndBean) throws Exception {
                        shareBack.getShareData(faceAndBean);

                    }
                }, throwable -> { });
    }

    @Override
    public void RequestShareSendMsgData(String phone, ShareSendMsgBack shareSendMsgBack) {
        apiService.obtainSendMsgShare(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<SendMsgBean>() {
                    @Override
                    public void accept(SendMsgBean sendMsgBean) throws Exception {
                        shareSendMsgBack.getShareSendMsgData(sendMsgBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void RequestShareCaptchImagedData(ShareCaptchImageBack shareCaptchImageBack) {
        apiService.obtainLoginCaptachImage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<CaptchChaImageBean>() {
                    @Override
                    public void accept(CaptchChaImageBean captchChaImageBean) throws Exception {
                        shareCaptchImageBack.getCaptchImageData(captchChaImageBean);
                    }
                }, throwable -> { });
    }
}
