/*
 * Declares the model, presenter and view interfaces for identity checks and ID card image
 * handling. The model takes plain strings or a multipart image part, and each of its five requests
 * reports through its own nested callback. The view has one method per request, each taking that
 * request's result bean, with one extra int parameter on the image upload method.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.AiPersonalBean;
import com.minetia.systemunified.data.bean.AuthenticationBean;
import com.minetia.systemunified.data.bean.ChinaDataUploadBean;
import com.minetia.systemunified.data.bean.OcrIdCardBean;
import com.minetia.systemunified.data.bean.RealnameBean;

import okhttp3.MultipartBody;

public interface AuthenticationContract {
    interface IAuthenticationModel {
        /**
         * The two checks below share key, name and idcard. Only the AI check adds imageId.
         */
        void RequestAuthenticationData(String idNo, String name, String phone, AuthenticationBack callback );
        void RequestPersonalIdCardData(String key, String name, String idcard, PersonalIdCardBack callback );
        void RequestAiPersonalData(String key, String name, String idcard,String imageId, AiPersonalBack callback );
        /**
         * The image is referred to by its imageId here, while RequestChinaUploadImgData uploads it
         * as a multipart part.
         */
        void RequestOcrIdCardData(String key, String imageId, OcridCardBack callback );
        /**
         * @param appKey  是身份证的正面（face）还是反面（back）
         */
        void RequestChinaUploadImgData(String appKey, MultipartBody.Part image, ChinaUploadImgBack callback );

        interface ChinaUploadImgBack {
            void getChinaUploadImgData(ChinaDataUploadBean data);
        }
        interface OcridCardBack {
            void getOcrIdCardData(OcrIdCardBean data);
        }
        interface AuthenticationBack {
            void getAuthenticationData(AuthenticationBean data);
        }
        interface PersonalIdCardBack {
            void getPersonalIdCardData(RealnameBean data);
        }
        /**
         * Its method is named getPersonalData, although the bean it carries is an AiPersonalBean.
         */
        interface AiPersonalBack {
            void getPersonalData(AiPersonalBean data);
        }
    }

    interface IAuthenticationPrsenter {
        void onAttech();
        void onDeatch();
    }
    interface IAuthenticationrViwe {
        void AuthenticationData(AuthenticationBean data);
        void PersonalIdCardData(RealnameBean data);
        void AiPersonalData(AiPersonalBean data);
        void OcrIdCardData(OcrIdCardBean data);
        /**
         * The only view method with a second parameter: an int flag passed along with the
         * ChinaDataUploadBean result.
         */
        void ChinaDataImg(ChinaDataUploadBean data, int flag);
    }
}
