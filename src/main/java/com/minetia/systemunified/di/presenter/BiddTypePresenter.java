/*
 * Presenter that loads two levels of bidding categories: first-level data for a search type, then
 * second-level data for a search type and a first-level id. Each result passes from
 * BiddTypeModel's callback to the matching view method.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.ClassOneBean;
import com.minetia.systemunified.data.bean.ClasstwoBean;
import com.minetia.systemunified.di.contract.BiddTypeContract;
import com.minetia.systemunified.di.model.BiddTypeModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class BiddTypePresenter<V extends BiddTypeContract.IBiddTypetViwe> extends BasePresenter<V> {
    private final BiddTypeModel biddTypeModel = new BiddTypeModel();
    public void RequestBiddTypeData(String searchType){
        biddTypeModel.RequestBiddTypeoneData(searchType, new BiddTypeContract.IBiddTypeModel.BiddTypeoneBack() {
            @Override
            public void getBiddTypeoneData(ClassOneBean classOneBean) {
                getView().TBiddypeClassoneData(classOneBean);

            }
        });
    }
    /**
     * classificationOneUuid selects which first-level category's children are fetched, and the
     * result arrives through TBiddypeClasstwoData.
     */
    public void RequestBiddTypeTwoData(String searchType,String classificationOneUuid){
        biddTypeModel.RequestBiddTypetwoData(searchType, classificationOneUuid, new BiddTypeContract.IBiddTypeModel.BiddTypetwoBack() {
            @Override
            public void getBiddTypetwoData(ClasstwoBean classtwoBean) {
              getView().TBiddypeClasstwoData(classtwoBean);
            }
        });

    }
}
