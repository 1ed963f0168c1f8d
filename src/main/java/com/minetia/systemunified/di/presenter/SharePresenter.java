/*
 * Drives three requests for a view of type V through one ShareModel: sending share info, sending a
 * message to a phone, and fetching a captcha image. Each model result is passed unchanged to the
 * matching view method. The view is fetched with getView() only inside the callback.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.CaptchChaImageBean;
import com.minetia.systemunified.data.bean.FaceAndBean;
import com.minetia.systemunified.data.bean.SendMsgBean;
import com.minetia.systemunified.di.contract.ShareContract;
import com.minetia.systemunified.di.model.ShareModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class SharePresenter<V extends ShareContract.IShareView>extends BasePresenter<V> {
    private final ShareModel shareModel = new ShareModel();
   /**
    * The four strings go to the model in the order promotion_phone, phone, code, type; the
    * FaceAndBean result reaches shareData.
    */
   public void RequestShareInfoFace (String promotion_phone,String phone,String code,String type){
       shareModel.RequesShareData(   promotion_phone,phone,code,type, new ShareContract.IShareModel.ShareBack() {
           @Override
           public void getShareData(FaceAndBean faceAndBean) {
               getView().shareData(faceAndBean);
           }
       });
   }
    public void RequestSharesendMsg(String phone){
        shareModel.RequestShareSendMsgData(phone, new ShareContract.IShareModel.ShareSendMsgBack() {
            @Override
            public void getShareSendMsgData(SendMsgBean sendMsgBean) {
                getView().SendMsgData(sendMsgBean);
            }
        });
    }
    public void RequestShareCaptchImgData(){
        shareModel.RequestShareCaptchImagedData(new ShareContract.IShareModel.ShareCaptchImageBack() {
            @Override
            public void getCaptchImageData(CaptchChaImageBean captchChaImageBean) {
                getView().CaptchImageData(captchChaImageBean);
            }
        });
    }

}
