/*
 * Handles an order's service stage through one shared model. It loads service data by a boxed Long
 * grabSinglelId, sends a cancellation as a BackOrderBean, and requests success data by commonUuid.
 * Each reply goes to its own view method.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.BackOrderBean;
import com.minetia.systemunified.data.bean.MyorderServerceBean;
import com.minetia.systemunified.data.bean.SuccessServerBean;
import com.minetia.systemunified.di.contract.MyorderServerContract;
import com.minetia.systemunified.di.model.MyorderServerModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class MyorderServerPresenter<V extends MyorderServerContract.IMyorderServerView> extends BasePresenter<V> {
    private final MyorderServerModel myorderServerModel = new MyorderServerModel();

    /**
     * The boxed Long is handed to the model as received, including when it is null.
     */
    public void RequestMyorderServerData(Long grabSinglelId) {
        myorderServerModel.RequestMyorderServerData(grabSinglelId, new MyorderServerContract.IMyorderServerModel.MyorderServerBack() {
            @Override
            public void getMyordeServerData(MyorderServerceBean myorderServerceBean) {
                getView().MyorderServerData(myorderServerceBean);
            }
        });
    }

    /**
     * Uses the same BackOrderBean type as MyorderDetailsPreseneter's cancel, but a different model
     * and view method, so the two screens handle their replies separately.
     */
    public void RequestCancleServerData(BackOrderBean backOrderBean) {
        myorderServerModel.RequestCancelServerData(backOrderBean, new MyorderServerContract.IMyorderServerModel.CancelServerBack() {
            @Override
            public void getCancelServerData(BackOrderBean backOrderBean) {
                getView().MyorderCancelServer(backOrderBean);
            }
        });
    }

    /**
     * Keyed by the order's commonUuid. The reply goes to MySuccessServer.
     */
    public void RequestSuccessServerData(String commonUuid){
        myorderServerModel.RequestSuccessServerData(commonUuid, new MyorderServerContract.IMyorderServerModel.SuccessServerBack() {
            @Override
            public void getSuccessServerData(SuccessServerBean successServerBean) {
                getView().MySuccessServer(successServerBean);
            }
        });
    }
}
