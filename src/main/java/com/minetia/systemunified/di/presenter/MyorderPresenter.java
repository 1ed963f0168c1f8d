/*
 * Fetches the order list for one phone number through a single model. The SendListBean reply goes
 * unchanged to the view's MyorderData.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.SendListBean;
import com.minetia.systemunified.di.contract.MyorderContract;
import com.minetia.systemunified.di.model.MyorderModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class MyorderPresenter<V extends MyorderContract.IMyorderViwe> extends BasePresenter<V> {
    private final MyorderModel myorderModel = new MyorderModel();

    public void RequestMyorderData(String phone) {
        myorderModel.RequestMyorderData(phone, new MyorderContract.IMyorderModel.MyorderBack() {
            @Override
            public void getMyorderData(SendListBean listBean) {
                // The view is read when the reply arrives.
                getView().MyorderData(listBean);
            }
        });
    }
}
