package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.AiPersonalBean;
import com.minetia.systemunified.data.bean.AuthenticationBean;
import com.minetia.systemunified.data.bean.ChinaDataUploadBean;
import com.minetia.systemunified.data.bean.OcrIdCardBean;
import com.minetia.systemunified.data.bean.RealnameBean;

import okhttp3.MultipartBody;

/**
 * Identity-verification roles. Most model requests take plain strings rather than a request bean.
 */
public interface AuthenticationContract {
    interface IAuthenticationModel {
        /**
         * This request and the two below share token, authtoken and orderid. Only the AI request
         * adds entname.
         */
        void RequestAuthenticationData(String token, String authtoken, String orderid, AuthenticationBack callback );
        void RequestPersonalIdCardData(String token, String authtoken, String orderid, PersonalIdCardBack callback );
        void RequestAiPersonalData(String token, String authtoken, String orderid,String entname, AiPersonalBack callback );
        /**
         * The image is passed as a String here, while RequestChinaUploadImgData sends a multipart
         * part.
         */
        void RequestOcrIdCardData(String token, String image, OcridCardBack callback );
        /**
         * @param type  是身份证的正面（face）还是反面（back）
         */
        void RequestChinaUploadImgData(String type, MultipartBody.Part image, ChinaUploadImgBack callback );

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
         * Carries an int beside the upload result that getChinaUploadImgData does not supply, so
         * the caller must provide it.
         */
        void ChinaDataImg(ChinaDataUploadBean data, int i);
    }
}
