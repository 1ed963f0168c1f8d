/*
 * Presenter for a detail page: it loads details by numeric id, loads comments by a uuid, and
 * submits a new comment object, relaying each model callback bean to one view method.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.CommentBean;
import com.minetia.systemunified.data.bean.DetailsBean;
import com.minetia.systemunified.data.bean.SendClass;
import com.minetia.systemunified.di.contract.DeatilsContrac;
import com.minetia.systemunified.di.model.DetailsModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class DetailsPresenter<V extends DeatilsContrac.IDetailsViwe> extends BasePresenter<V> {
    private final DetailsModel detailsModel = new DetailsModel();
    /**
     * grabSingleId is an int here and is passed to the model unchanged.
     */
    public void RequestDetailsDeta(int grabSingleId){
        detailsModel.RequestDetailsData(grabSingleId, new DeatilsContrac.IDetailsModel.DetailsBack() {
            @Override
            public void getDetailsData(DetailsBean detailsBean) {
                getView().DetailsData(detailsBean);
            }
        });
    }
    public void RequestCommentDeta(String commonUuid){
        detailsModel.RequesCommentData(commonUuid, new DeatilsContrac.IDetailsModel.CommentBack() {
            @Override
            public void getCommentData(CommentBean commentBean) {
              getView().CommenData(commentBean);
            }
        });
    }
    /**
     * The callback parameter shadows the argument sent, so the view gets the SendClass the model
     * hands back.
     */
    public void RequestAddsebdData(SendClass sendClass){
        detailsModel.RequestSendData(sendClass, new DeatilsContrac.IDetailsModel.SendBack() {
            @Override
            public void getSendData(SendClass sendClass) {
                getView().SendData(sendClass);
            }
        });

    }

}
