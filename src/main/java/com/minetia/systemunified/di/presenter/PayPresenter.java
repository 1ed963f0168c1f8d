/*
 * Relays three payment-related requests from a view of type V to one PayModel and hands each model
 * result, unchanged, to the matching view method. Each public method passes its arguments straight
 * through and supplies an anonymous callback. The view is fetched with getView() only when that
 * callback runs, not when the request is made.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.BackWxBean;
import com.minetia.systemunified.data.bean.IntergianBean;
import com.minetia.systemunified.data.bean.PayBean;
import com.minetia.systemunified.di.contract.PayContract;
import com.minetia.systemunified.di.model.PayModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class PayPresenter<V extends PayContract.IPayViwe> extends BasePresenter<V> {


   /**
    * Created once per presenter and shared by all three request methods.
    */
   private final PayModel payModel = new PayModel();

   public void RequestPayData(String classification_one_uuid, String classification_two_uuid){
       payModel.RequestPayData(classification_one_uuid, classification_two_uuid, new PayContract.IPayModel.PayBack() {
           @Override
           public void getPayData(PayBean payBean) {
               getView().PayData(payBean);
           }
       });
   }
   /**
    * Arguments reach the model in the same order they are received: total_fee, body, type,
    * common_uuid, phone.
    */
   public void RequestBackWxData(String total_fee,String body,String type,String common_uuid,String phone){
       payModel.RequestBackWxData(total_fee,body,type,common_uuid,phone, new PayContract.IPayModel.BackWxBack() {
           @Override
           public void getBackWxpayData(BackWxBean backWxBean) {
              getView().BackWxData(backWxBean);
           }
       });
   }

    public void RequestInteGralPayData(String total_fee,String body,String type,String common_uuid,String phone){
        payModel.RequestInteGralPayData(total_fee,body,type,common_uuid,phone, new PayContract.IPayModel.InteGralPayBack() {
            @Override
            public void getInteGralPayData(IntergianBean intergianBean) {
                getView().InteGralPayData(intergianBean);
            }
        });
    }
}
