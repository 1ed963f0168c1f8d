/*
 * Handles user profile calls: fetching a user by phone, sending a modification bean, and uploading
 * a list of multipart image parts. Each call creates its own HttpUtils service, requests on io and
 * delivers on the main thread, with errors dropped. Image uploads run strictly one after another,
 * each started from the previous one's success. The callback receives all collected results once
 * the list is used up.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.ModifyBean;
import com.minetia.systemunified.data.bean.UploadImgBean;
import com.minetia.systemunified.data.bean.UserBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.UserContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class UserModel implements UserContract.IUserModel {
    @Override
    public void RequestUserData(String phone, UserBack userBack) {
        new HttpUtils().getService(ApiService.class).obtainUser(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean userBean) throws Exception {
                        userBack.getTUserData(userBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void RequestUserModifyData(ModifyBean modifyBean, UserModifyBack userModifyBack) {
        new HttpUtils().getService(ApiService.class).obtainModifyUser(modifyBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ModifyBean>() {
                    @Override
                    public void accept(ModifyBean modifyBean) throws Exception {
                        userModifyBack.getUserModifyData(modifyBean);
                    }
                }, throwable -> { });

    }

    @Override
    public void RequestAdvertisementImgloadData(List<MultipartBody.Part> partList, AdvertisemntImgloadBack advertisemntImgloadBack) {
     // Collects upload responses in upload order; the callbacks capture it and pass it whole to
     // the caller.
     List<UploadImgBean> beans = new ArrayList<>();
        ApiService apiService=new HttpUtils().getService(ApiService.class);
        // Self-restarting task: the unqualified run() inside accept resolves to this Runnable,
        // since Consumer has no run method.
        new Runnable() {
            @Override
            public void run() {
                // An empty list starts nothing, so the callback is never called.
                if(partList.size()>0) {
                    // Removes the part from the caller's own list, so the list shrinks as uploads
                    // start; with 3 parts the sizes go 2, 1, 0.
                    MultipartBody.Part part = partList.remove(0);
                    apiService.obtainImgUpload(part)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Consumer<UploadImgBean>() {
                                @Override
                                public void accept(UploadImgBean uploadImgBean) {
                                    beans.add(uploadImgBean);
                                    // Size reaches zero only when the last part's upload succeeds,
                                    // so the callback fires once with every result, and a failed
                                    // upload ends the chain with no callback.
                                    if (partList.size() == 0) {
                                        advertisemntImgloadBack.getAdvertisemntImgloadData(beans);
                                    }
                                    run();
                                }
                            }, throwable -> { });
                }
            }
        }.run();

    }
}
