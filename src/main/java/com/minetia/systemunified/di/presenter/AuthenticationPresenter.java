/*
 * Presenter for identity verification steps: an identity check by id card, name and phone, ID card
 * OCR by key and image id, an image upload with an app key, a name and id card check, and a
 * combined check with an image id. Each method hands its arguments to AuthenticationModel
 * unchanged and forwards the single bean from the model callback to one view method.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.AiPersonalBean;
import com.minetia.systemunified.data.bean.AuthenticationBean;
import com.minetia.systemunified.data.bean.ChinaDataUploadBean;
import com.minetia.systemunified.data.bean.OcrIdCardBean;
import com.minetia.systemunified.data.bean.RealnameBean;
import com.minetia.systemunified.di.contract.AuthenticationContract;
import com.minetia.systemunified.di.model.AuthenticationModel;
import com.minetia.systemunified.ui.base.BasePresenter;

import okhttp3.MultipartBody;

public class AuthenticationPresenter<V extends AuthenticationContract.IAuthenticationrViwe> extends BasePresenter<V> {
    private final AuthenticationModel authenticationModel = new AuthenticationModel();

    public void RequestAuthenticationData(String authenticationIdcard, String userName, String phone) {
        authenticationModel.RequestAuthenticationData(authenticationIdcard, userName, phone, new AuthenticationContract.IAuthenticationModel.AuthenticationBack() {
            @Override
            public void getAuthenticationData(AuthenticationBean authenticationBean) {
               getView().AuthenticationData(authenticationBean);

            }
        });
    }
    public void RequestOcrIdCardData(String key,String imageId) {
        authenticationModel.RequestOcrIdCardData(key, imageId, new AuthenticationContract.IAuthenticationModel.OcridCardBack() {
            @Override
            public void getOcrIdCardData(OcrIdCardBean ocrIdCardBean) {
                getView().OcrIdCardData(ocrIdCardBean);
            }
        });
    }
    /**
     * flag is not sent to the model; the callback captures it and returns it with the upload
     * result, so the view can tell which upload a response belongs to when several are in flight.
     */
    public void RequestChinaUploadData(String appkey,MultipartBody.Part data,final int flag) {
        authenticationModel.RequestChinaUploadImgData(appkey, data, new AuthenticationContract.IAuthenticationModel.ChinaUploadImgBack() {
            @Override
            public void getChinaUploadImgData(ChinaDataUploadBean chinaDataUploadBean) {
                getView().ChinaDataImg(chinaDataUploadBean,flag);
            }
        });
    }
    /**
     * The model's RealnameBean result goes to PersonalIdCardData.
     */
    public void RequestPersonalIdCardData(String key, String name, String idcard) {
        authenticationModel.RequestPersonalIdCardData(key, name, idcard, new AuthenticationContract.IAuthenticationModel.PersonalIdCardBack() {
            @Override
            public void getPersonalIdCardData(RealnameBean realnameBean) {
                getView().PersonalIdCardData(realnameBean);
            }
        });

    }
    /**
     * Takes the same name and id card as RequestPersonalIdCardData plus an image id, and reports
     * through a separate view method.
     */
    public void RequestAiPersonalData(String key,String name,String idcard,String image_id) {
        authenticationModel.RequestAiPersonalData(key, name, idcard, image_id, new AuthenticationContract.IAuthenticationModel.AiPersonalBack() {
            @Override
            public void getPersonalData(AiPersonalBean aiPersonalBean) {
                getView().AiPersonalData(aiPersonalBean);
            }
        });

    }
}
