/*
 * Handles three user requests for a view of type V through one UserModel: fetching a user by
 * phone, submitting a ModifyBean and uploading multipart image parts. Each result is passed
 * unchanged to the matching view method once the model's callback runs.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.ModifyBean;
import com.minetia.systemunified.data.bean.UploadImgBean;
import com.minetia.systemunified.data.bean.UserBean;
import com.minetia.systemunified.di.contract.UserContract;
import com.minetia.systemunified.di.model.UserModel;
import com.minetia.systemunified.ui.base.BasePresenter;

import java.util.List;

import okhttp3.MultipartBody;

public class UserPresenter<V extends UserContract.IUserView> extends BasePresenter<V> {
    private final UserModel userModel = new UserModel();
          public void RequestUserData(String phone) {
        userModel.RequestUserData(phone, new UserContract.IUserModel.UserBack() {
            @Override
            public void getTUserData(UserBean userBean) {
                getView().UserData(userBean);
            }
        });
    }

   public void RequestUserModifyData(ModifyBean modifyBean){
       userModel.RequestUserModifyData(modifyBean, new UserContract.IUserModel.UserModifyBack() {
           @Override
           public void getUserModifyData(ModifyBean modifyBean) {
               getView().UserModifyData(modifyBean);
           }
       });
   }

   /**
    * The OkHttp multipart parts are handed to the model as one list. The view receives the model's
    * list of UploadImgBean results in a single call to AdvertisementImgloadData.
    */
   public void RequestAdvertisementImageDat(List<MultipartBody.Part> parts){
       userModel.RequestAdvertisementImgloadData(   parts, new UserContract.IUserModel.AdvertisemntImgloadBack() {
           @Override
           public void getAdvertisemntImgloadData(List<UploadImgBean> uploadImgBeans) {
               getView().AdvertisementImgloadData(uploadImgBeans);
           }
       });
   }



}
