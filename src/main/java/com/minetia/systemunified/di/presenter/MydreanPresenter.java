/*
 * Requests data for a phone at a given longitude and latitude from one model. The MydreanBean the
 * callback receives is handed to the view's MydreamData.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.MydreanBean;
import com.minetia.systemunified.di.contract.MydreamContract;
import com.minetia.systemunified.di.model.MydreamModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class MydreanPresenter<V extends MydreamContract.IMydreamViwe> extends BasePresenter<V> {
    private final MydreamModel mydreamModel = new MydreamModel();

    public void RequestMydreanData(String phone, String longitude, String latitude) {
        mydreamModel.RequestMydreamData(phone, longitude, latitude, new MydreamContract.IMydreamModel.MydreamBack() {
            @Override
            public void getMydreamData(MydreanBean mydreanBean) {
                // The bean reaches the view unchanged and without a null check.
                getView().MydreamData(mydreanBean);
            }
        });
    }
}
