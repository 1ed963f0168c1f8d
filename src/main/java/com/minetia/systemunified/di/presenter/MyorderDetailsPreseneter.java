/*
 * Loads one order's details by commonUuid and submits a cancellation described by a BackOrderBean,
 * both through one shared model. The detail reply goes to MyorderDetailsData and the cancellation
 * reply to MyorderDetailsCancelServer.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.BackOrderBean;
import com.minetia.systemunified.data.bean.MyorderDetailsBean;
import com.minetia.systemunified.di.contract.MyorderDetailsContract;
import com.minetia.systemunified.di.model.MyorderDetailsModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class MyorderDetailsPreseneter<V extends MyorderDetailsContract.IMyorderDetailsViwe> extends BasePresenter<V> {
    private final MyorderDetailsModel myorderDetailsModel = new MyorderDetailsModel();

    public void RequestMyorderDetailsData(String commonUuid) {
        myorderDetailsModel.RequestMyorderDetailsData(commonUuid, new MyorderDetailsContract.IMyorderDetailsModel.MyorderDetailsBack() {
            @Override
            public void getMyorderDetailsData(MyorderDetailsBean myorderdetailsBean) {
                getView().MyorderDetailsData(myorderdetailsBean);
            }
        });
    }

    /**
     * The request and reply share the type BackOrderBean.
     */
    public void RequestCancleServerData(BackOrderBean backOrderBean) {
        myorderDetailsModel.RequestDetailsCancelServerData(backOrderBean, new MyorderDetailsContract.IMyorderDetailsModel.DetailsCancelServerBack() {
            @Override
            public void getDetailsCancelServerData(BackOrderBean backOrderBean) {
                getView().MyorderDetailsCancelServer(backOrderBean);
            }
        });
    }
}
