/*
 * Sends three requests about one grab-center item through a single shared model and hands each
 * reply to the view. The requests are the item's details by a commonUuid, a ComBiddBean submission
 * and an EditGrabBean submission. Each method builds an anonymous callback that passes whatever
 * the model delivers, unchanged, to the matching view method.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.ComBiddBean;
import com.minetia.systemunified.data.bean.EditGrabBean;
import com.minetia.systemunified.data.bean.GecbDetailscenterBean;
import com.minetia.systemunified.di.contract.GrabCenterDetailsContract;
import com.minetia.systemunified.di.model.GrabCenterDetailsModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class GrabCenterDetailsPresenter<I> extends BasePresenter<GrabCenterDetailsContract.IGrabCenterDetailsViwe> {
    /**
     * Created with the presenter and never reassigned, so all three requests go through the same
     * model instance.
     */
    private final GrabCenterDetailsModel grabCenterDetailsModel = new GrabCenterDetailsModel();

    public void RequestGrabCenterDetailsData(String commonUuid) {
        grabCenterDetailsModel.RequestGrabCenterDetailsData(commonUuid, new GrabCenterDetailsContract.IGrabCenterDetailsModel.GrabCenterDetailsBack() {
            @Override
            public void getGrabCenterDetailsData(GecbDetailscenterBean gecbDetailscenterBean) {
                // getView() is called only when the reply arrives, so the reply goes to whatever
                // view the presenter holds at that moment.
                getView().GrabCenterDetailsData(gecbDetailscenterBean);
            }
        });
    }

    public void RequestComBiddData(ComBiddBean comBiddBean) {
        grabCenterDetailsModel.RequestComBiddData(comBiddBean, new GrabCenterDetailsContract.IGrabCenterDetailsModel.ComBiddBack() {
            @Override
            public void getComBiddData(ComBiddBean comBiddBean) {
                getView().ComBiddingData(comBiddBean);
            }
        });
    }

    public void RequestEditgrabData(EditGrabBean editgrab) {
        grabCenterDetailsModel.RequestEditgrabData(editgrab, new GrabCenterDetailsContract.IGrabCenterDetailsModel.EditgrabBack() {
            @Override
            public void getEditgrabData(EditGrabBean editGrabBean) {
                getView().EditgrabData(editGrabBean);
            }
        });
    }
}
