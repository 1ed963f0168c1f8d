/*
 * Declares presenter, view and model roles for a sharing flow with three requests: a captcha
 * image, a message sent to a phone, and the share itself. The share request carries the promoting
 * phone, the user's phone, a code and a type, and answers with a FaceAndBean.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.CaptchChaImageBean;
import com.minetia.systemunified.data.bean.FaceAndBean;
import com.minetia.systemunified.data.bean.SendMsgBean;

public interface ShareContract {
    interface  ISharePresenter{
        public void onAttech();
        public void onDeatch();
    }
    interface IShareView{
        void shareData(FaceAndBean faceAndBean);
        void CaptchImageData(CaptchChaImageBean captchChaImageBean);
        void SendMsgData(SendMsgBean sendMsgBean);
    }

    interface IShareModel{
        /**
         * Needs promotionPhone, phone, code and type together.
         */
        void RequesShareData(String promotionPhone,String phone,String code,String type,ShareBack shareBack);
        interface  ShareBack{
            void getShareData(FaceAndBean faceAndBean);
        }
        /**
         * Takes nothing but the callback; the reply is a CaptchChaImageBean.
         */
        void RequestShareCaptchImagedData(ShareCaptchImageBack shareCaptchImageBack);
        interface ShareCaptchImageBack{
            void getCaptchImageData(CaptchChaImageBean captchChaImageBean);
        }
        /**
         * Needs only the phone; the reply arrives as a SendMsgBean through ShareSendMsgBack.
         */
        void RequestShareSendMsgData(String phone, ShareSendMsgBack shareSendMsgBack);
        interface  ShareSendMsgBack{
            void getShareSendMsgData(SendMsgBean sendMsgBean);

        }

    }
}
