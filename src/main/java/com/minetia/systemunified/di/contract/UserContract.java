/*
 * Declares presenter, view and model roles for user data: loading a user by phone, submitting a
 * ModifyBean and uploading advertisement images. Unlike the other contracts here, the presenter
 * methods are named Attech and deatch.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.ModifyBean;
import com.minetia.systemunified.data.bean.UploadImgBean;
import com.minetia.systemunified.data.bean.UserBean;

import java.util.List;

import okhttp3.MultipartBody;

public interface UserContract {
    interface  IUserPresenter{
        public void Attech();
        public void deatch();
    }
    interface IUserView {
        void UserData(UserBean userBean);
        void UserModifyData(ModifyBean modifyBean);
        void AdvertisementImgloadData(List<UploadImgBean> uploadImgBeans);
    }
    interface IUserModel{
        void RequestUserData(String phone,UserBack userBack);
            interface  UserBack{
                void getTUserData(UserBean userBean);
            }
        void RequestUserModifyData(ModifyBean modifyBean,UserModifyBack userModifyBack);
            interface UserModifyBack{
                void getUserModifyData(ModifyBean modifyBean);
        }
        /**
         * Uploads the images as OkHttp multipart parts and answers with a list of UploadImgBean
         * rather than a single bean.
         */
        void RequestAdvertisementImgloadData(List<MultipartBody.Part> imageList, AdvertisemntImgloadBack advertisemntImgloadBack);
        interface AdvertisemntImgloadBack { void getAdvertisemntImgloadData(List<UploadImgBean> uploadImgBeans); }
    }
}
