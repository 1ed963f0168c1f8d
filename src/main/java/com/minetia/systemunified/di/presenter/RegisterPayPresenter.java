/*
 * Routes three requests from a view of type V through one shared RegisterPayModel and passes each
 * model result unchanged to the matching view method. No state is kept besides the model. Each
 * callback looks the view up with getView() when it runs.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.BackWxBean;
import com.minetia.systemunified.data.bean.IntergianBean;
import com.minetia.systemunified.data.bean.PayBean;
import com.minetia.systemunified.di.contract.RegisterPayContract;
import com.minetia.systemunified.di.model.RegisterPayModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class RegisterPayPresenter<V extends RegisterPayContract.IRegisterPayViwe> extends BasePresenter<V> {
    private final RegisterPayModel registerPayModel = new RegisterPayModel();
    /**
     * Forwards total_fee, body, type, common_uuid and phone in that order; the result reaches
     * RegisterInteGralPayData.
     */
    public void RequestRegisterInteGralPayData(String total_fee, String body, String type, String common_uuid,String phone){
        registerPayModel.RequestRegisterInteGralPayData(   total_fee,body,  type,common_uuid,phone,new RegisterPayContract.IRegisterPayModel.RegisterinteGralPayBack() {
            @Override
            public void getRegisterInteGralPayData(IntergianBean intergianBean) {
                getView().RegisterInteGralPayData(intergianBean);
            }
        });
    }

    public void RequestPayData(String classification_one_uuid, String classification_two_uuid){
        registerPayModel.RequestPayData(classification_one_uuid, classification_two_uuid, new RegisterPayContract.IRegisterPayModel.jfPayBack() {
            @Override
            public void getPayData(PayBean payBean) {
                getView().PayData(payBean);
            }
        });
    }

    /**
     * Unlike the first request, the fourth and fifth arguments here are phone then server_uuid.
     * They are passed to the model in that same order, so callers must keep them in this position.
     */
    public void RequestBackWxData(String total_fee,String body,String type,String phone,String server_uuid){
        registerPayModel.RequestBackWxData(total_fee,body,type,phone,server_uuid, new RegisterPayContract.IRegisterPayModel.RegisterBackWxBack() {
            @Override
            public void getRegisterBackWxpayData(BackWxBean backWxBean) {
                getView().BackWxData(backWxBean);
            }
        });
    }

}
