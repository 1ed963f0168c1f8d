/*
 * Implements the authentication model with five requests: identity authentication by id number,
 * name and phone; OCR of an id card; an image upload with an app key; a real-name check; and a
 * real-name check that also takes an image id. Each method turns its arguments into one ApiService
 * call, runs it on the io scheduler and hands the reply to its callback on the Android main
 * thread. Error handlers are empty, so a failed call produces no callback.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.AiPersonalBean;
import com.minetia.systemunified.data.bean.AuthenticationBean;
import com.minetia.systemunified.data.bean.ChinaDataUploadBean;
import com.minetia.systemunified.data.bean.OcrIdCardBean;
import com.minetia.systemunified.data.bean.RealnameBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.data.utils.HttpUtils2;
import com.minetia.systemunified.di.contract.AuthenticationContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class AuthenticationModel implements AuthenticationContract.IAuthenticationModel {
    @Override
    public void RequestAuthenticationData(String idNo, String name, String phone , AuthenticationBack authenticationBack) {
        // Arguments pass straight through; the AuthenticationBean reply goes to authenticationBack
        // without any checking here.
        new HttpUtils().getService(ApiService.class).obtainAuthentication(idNo, name,phone )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<AuthenticationBean>() {
                    @Override
                    public void accept(AuthenticationBean authenticationBean) throws Exception {
                        authenticationBack.getAuthenticationData(authenticationBean);
                    }
                }, throwable -> { })
        ;
    }
      /**ocr获取身份证信息*/
    @Override
    public void RequestOcrIdCardData(String key, String imageId, OcridCardBack ocridCardBack) {
        // key is passed unchanged, as it is in the two real-name checks below.
        new HttpUtils().getService(ApiService.class).obtainOcrIdCard(key, imageId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<OcrIdCardBean>() {
                    @Override
                    public void accept(OcrIdCardBean ocrIdCardBean) throws Exception {
                        // Runs on the main thread because of observeOn, so ocridCardBack may touch
                        // views.
                        ocridCardBack.getOcrIdCardData(ocrIdCardBean);
                    }
                }, throwable -> { })
        ;

    }
       /**获取中数检查的数据*/
    @Override
    public void RequestChinaUploadImgData(String appKey, MultipartBody.Part image, ChinaUploadImgBack chinaUploadImgBack) {
        // The image travels as a single multipart part alongside appKey; the reply is a
        // ChinaDataUploadBean.
        new HttpUtils().getService(ApiService.class).obtainChinaDataImg(appKey, image)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ChinaDataUploadBean>() {
                    @Override
                    public void accept(ChinaDataUploadBean chinaDataUploadBean) throws Exception {
                        chinaUploadImgBack.getChinaUploadImgData(chinaDataUploadBean);
                    }
                }, throwable -> { })
        ;
    }
    /**个人实名验证*/
    @Override
    public void RequestPersonalIdCardData(String key, String name, String idcard, PersonalIdCardBack personalIdCardBack) {
        // Sends key, name and idcard; the request below adds imageId to the same three.
        new HttpUtils().getService(ApiService.class).obtainRealName(key, name, idcard)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<RealnameBean>() {
                    @Override
                    public void accept(RealnameBean realnameBean) throws Exception {
                        personalIdCardBack.getPersonalIdCardData(realnameBean);
                    }
                }, throwable -> { })
        ;
    }
    /**Ai个人实名验证*/
    @Override
    public void RequestAiPersonalData(String key, String name, String idcard, String imageId, AiPersonalBack aiPersonalBack) {
        // Unlike every other request in this class, this one obtains ApiService from HttpUtils2
        // rather than HttpUtils.
        new HttpUtils2().getService(ApiService.class).obtainAiPersonal(key, name, idcard, imageId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<AiPersonalBean>() {
                    @Override
                    public void accept(AiPersonalBean aiPersonalBean) throws Exception {
                        aiPersonalBack.getPersonalData(aiPersonalBean);
                    }
                }, throwable -> { })
        ;
    }


}
