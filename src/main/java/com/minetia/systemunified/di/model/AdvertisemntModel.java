/*
 * Implements the advertisement model: uploading advertisement images, submitting an advertisement,
 * and sending bidding and grab requests. Each method builds a new HttpUtils, obtains ApiService,
 * runs the call on the io scheduler, and hands each reply to the given callback on the Android
 * main thread. Failures reach an empty error handler, so the callback is skipped.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.AdvertsimentBean;
import com.minetia.systemunified.data.bean.BiddingBean;
import com.minetia.systemunified.data.bean.GrabModelBean;
import com.minetia.systemunified.data.bean.UploadListBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.AdvertisemntContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class AdvertisemntModel implements AdvertisemntContract.IAdvertisemntModel {
    private boolean hasFinish = false;
    /**广告的图片上传 */
    @Override
    public List<UploadListBean> RequestUploadImgListData(List<MultipartBody.Part> imageList, UploadImgListBack imgListBack) {
         // Shared by the subscriber and the return value. Entries arrive later on the main thread,
         // so the returned list fills in only as upload replies come back. The callback receives
         // this same list each time, for example one entry after the first reply and two after the
         // second.
         List<UploadListBean> beans = new ArrayList<>();
        // The whole image list goes out in one request, and each emission from it is appended to
        // beans.
        new HttpUtils().getService(ApiService.class).obtainuploadImgList(imageList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<UploadListBean>() {
                    @Override
                    public void

                    accept(UploadListBean uploadListBean) throws Exception {
                        beans.add(uploadListBean);
                        imgListBack.getUoloadImgListData(beans);
                    }
                }, throwable -> { });


        return  beans;  }
           /**广告 */
    @Override
    public void RequestAdvertisemntData(AdvertsimentBean advertsimentBean, AdvertisemntBack advertisemntBack) {
        new HttpUtils().getService(ApiService.class).obtainAdvertiment(advertsimentBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<AdvertsimentBean>() {
                    @Override
                    public void accept(AdvertsimentBean advertsimentBean) throws Exception {
                        advertisemntBack.getAdvertisemntData(advertsimentBean);
                    }
                }, throwable -> { })
        ;
    }
    /**竞价 */
    @Override
    public void RequestBiddingModelData(BiddingBean biddingBean, BiddingModelDataBack biddingModelDataBack) {
        // The reply is typed as BiddingBean, the same type as the request body, and is passed
        // unchanged to biddingModelDataBack.
        new HttpUtils().getService(ApiService.class).obtainBiddingmodel(biddingBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BiddingBean>() {
                    @Override
                    public void accept(BiddingBean biddingBean) throws Exception {
                        biddingModelDataBack.getBiddingModelData(biddingBean);
                    }
                }, throwable -> { })
        ;
    }
    /**抢单 */
    @Override
    public void RequestGrabModelData(GrabModelBean grabModelBean, GrabModelDataBack grabModelDataBack) {
        // As with bidding, the request body and the reply share the GrabModelBean type.
        new HttpUtils().getService(ApiService.class).obtainGrabModel(grabModelBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<GrabModelBean>() {
                    @Override
                    public void accept(GrabModelBean grabModelBean) throws Exception {
                        grabModelDataBack.getGrabModelData(grabModelBean);
                    }
                }, throwable -> { })
        ;
    }
}
