/*
 * Requests server data for a phone at a given longitude and latitude from one model. The
 * MyServerBean reply is passed to the view's MyServerData.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.MyServerBean;
import com.minetia.systemunified.di.contract.MyServiceContract;
import com.minetia.systemunified.di.model.MyServerModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class MyServerPresenter<V extends MyServiceContract.IMyServerViwe> extends BasePresenter<V> {
    private final MyServerModel myServerModel = new MyServerModel();

    /**
     * Longitude comes before latitude and both are Strings, so a swap compiles without error.
     */
    public void RequestMyServerData(String phone, String longitude, String latitude) {
        myServerModel.RequestServerData(phone, longitude, latitude, new MyServiceContract.IMyServerModel.MyServerBack() {
            @Override
            public void getMyServerData(MyServerBean myServerBean) {
                getView().MyServerData(myServerBean);
            }
        });
    }
}
