/*
 * Sends payment requests through one shared model. There is an integral pay request, a pay lookup
 * by two classification uuids, and a second five-argument request whose reply is a BackWxBean.
 * Each request has its own callback type, and each reply bean reaches a different view method
 * unchanged.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.BackWxBean;
import com.minetia.systemunified.data.bean.IntergianBean;
import com.minetia.systemunified.data.bean.PayBean;
import com.minetia.systemunified.di.contract.JfPayContract;
import com.minetia.systemunified.di.model.JFPayModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class JfPayPresenter<V extends JfPayContract.IJfPayViwe> extends BasePresenter<V> {

    private final JFPayModel jfPayModel = new JFPayModel();

    /**
     * All five parameters are Strings, so the compiler cannot catch them being passed in the wrong
     * order. They go to the model in the order listed here.
     */
    public void RequestJfInteGralPayData(String Amount, String body, String type, String phone, String serverUuid) {
        jfPayModel.RequestJfInteGralPayData(Amount, body, type, phone, serverUuid, new JfPayContract.IJfPayModel.IJfnteGralPayBack() {
            @Override
            public void getJfInteGralPayData(IntergianBean intergianBean) {
                getView().JfInteGralPayData(intergianBean);
            }
        });
    }

    /**
     * Needs no amount or phone, only the two classification uuids. The PayBean reply goes to
     * PayData.
     */
    public void RequestPayData(String classificationOneUuid, String classificationTwoUuid) {
        jfPayModel.RequestPayData(classificationOneUuid, classificationTwoUuid,new JfPayContract.IJfPayModel.jfPayBack() {
            @Override
            public void getPayData(PayBean payBean) {
                getView().PayData(payBean);
            }
        });
    }

    /**
     * Same argument order as the first request. The result goes to BackWxData.
     */
    public void RequestBackWxData(String Amount, String body, String type, String phone, String serverUuid) {
        jfPayModel.RequestBackWxData(Amount, body, type, phone, serverUuid, new JfPayContract.IJfPayModel.jfBackWxBack() {
            @Override
            public void getjfBackWxpayData(BackWxBean backWxBean) {
                // BackWxData is not the view method used for the integral pay reply, even though
                // both requests take identical arguments.
                getView().BackWxData(backWxBean);
            }
        });
    }
}
