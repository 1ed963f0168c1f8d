/*
 * Sends a paged screen query and a single selection by biddingId to one ScreenModel, and forwards
 * each result to the view of type V without change.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.ScreenBean;
import com.minetia.systemunified.data.bean.SuccessServerBean;
import com.minetia.systemunified.di.contract.ScreenContract;
import com.minetia.systemunified.di.model.ScreenModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class ScreenPresenter<V extends ScreenContract.IScreenView> extends BasePresenter<V> {

    private final ScreenModel screenModel = new ScreenModel();
    /**
     * All five values, page size and number included, are passed as strings in the order
     * page_size, page_num, common_uuid, latitude_one, longitude_one; the result goes to
     * ScreenBiddData.
     */
    public void RequestScreenData(String page_size,String page_num,String common_uuid,String latitude_one,String longitude_one){
        screenModel.RequestScreenData(   page_size,page_num,common_uuid,latitude_one,longitude_one, new ScreenContract.IScreenModel.ScreenBack() {
            @Override
            public void getScreenData(ScreenBean screenBean) {
                getView().ScreenBiddData(screenBean);
            }
        });
    }
    /**
     * The model's SuccessServerBean reply is passed to ScreenselectData.
     */
    public void RequestScreenSelectData(String biddingId){
        screenModel.RequestScreenselectData(  biddingId, new ScreenContract.IScreenModel.ScreenselectBack() {
            @Override
            public void getScreenselectData(SuccessServerBean successServerBean) {
                getView().ScreenselectData(successServerBean);
            }
        });
    }
}
