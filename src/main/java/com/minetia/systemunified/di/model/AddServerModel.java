/*
 * Implements the add-service model by sending requests through the ApiService built by HttpUtils
 * and passing each reply to the caller's callback. Each method builds a fresh HttpUtils, runs the
 * request on the RxJava io scheduler and delivers emissions on the Android main thread, so
 * callbacks may update views directly. Errors go to an empty handler, so a failed request invokes
 * no callback.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.AddServerBean;
import com.minetia.systemunified.data.bean.SetUnmessageBean;
import com.minetia.systemunified.data.bean.UploadListBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.AddServerContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class AddServerModel implements AddServerContract.IAddServerModel {

    @Override
    public void RequestAddServerData(AddServerBean addServerBean, AddServerBack addServerBack) {
        // subscribeOn applies to the whole chain wherever it appears, so the request still runs on
        // the io scheduler even though observeOn is listed first.
        new HttpUtils().getService(ApiService.class).obtainAddServer(addServerBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<AddServerBean>() {
                    @Override
                    public void accept(AddServerBean addServerBean) throws Exception {
                        addServerBack.getAddServerData(addServerBean);
                    }
                }, throwable -> { })
        ;
    }



    @Override
    public void RequestSetUnmessagegData(SetUnmessageBean setUnmessageBean, SetUnmessageAddBack setUnmessageAddBack) {
        // Sends the feedback bean through obtainAddFeedBack; the reply has the same
        // SetUnmessageBean type and goes unchanged to setUnmessageAddBack.
        new HttpUtils().getService(ApiService.class).obtainAddFeedBack(setUnmessageBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<SetUnmessageBean>() {
                    @Override
                    public void accept(SetUnmessageBean setUnmessageBean) throws Exception {
                        setUnmessageAddBack.getSetUnmessageData(setUnmessageBean);
                    }
                }, throwable -> { })
        ;
    }

    @Override
    public   List<UploadListBean>    RequestServiceImgListData(List<MultipartBody.Part> imageList, ServiceImgListBack serviceImgListBack) {
      // Collects every UploadListBean the upload emits. The callback gets this same list after
      // each addition, so with two emissions it is called twice, first with one entry and then
      // with two.
      List<UploadListBean> beans = new ArrayList<>();
        new HttpUtils().getService(ApiService.class).obtainuploadImgList(imageList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<UploadListBean>() {
                    @Override
                    public void accept(UploadListBean uploadListBean) throws Exception {
                        beans.add(uploadListBean);
                        serviceImgListBack.getServiceImgListData(beans);
                    }
                }, throwable -> { });
        return  null;
    }
}
