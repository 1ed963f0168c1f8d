/*
 * Serves three lookups through one model. It fetches first-level data by a search type,
 * second-level data by a first-level uuid and a second-level name, and a paged list by two uuids
 * and a position. Each reply goes to its own view method.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.MoreOneBean;
import com.minetia.systemunified.data.bean.MoreTwoBean;
import com.minetia.systemunified.data.bean.ShowDetailsBean;
import com.minetia.systemunified.di.contract.MoreContract;
import com.minetia.systemunified.di.model.MoreModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class MorePresenter<V extends MoreContract.IMoreViwe> extends BasePresenter<V> {
    private final MoreModel moreModel = new MoreModel();

    public void RequestMoreOneData(String searchType) {
        moreModel.RequestMoreoneData(searchType, new MoreContract.IMoreModel.MoreoneBack() {
            @Override
            public void getMoreoneData(MoreOneBean moreBean) {
                getView().MoreOneData(moreBean);
            }
        });
    }

    /**
     * The second level is matched by name here, while the list request below takes a second-level
     * uuid.
     */
    public void RequestMoreTwoData(String classificationOneUuid, String classificationTwoName) {
        moreModel.RequestMoretwoData(classificationOneUuid, classificationTwoName, new MoreContract.IMoreModel.MoretwoBack() {
            @Override
            public void getMoretwoData(MoreTwoBean moreTwoBean) {
                getView().MoretwotwoData(moreTwoBean);
            }
        });
    }

    /**
     * Here the caller supplies pageSize as well, unlike GrabCenterPresenter's fixed 10. pageNum
     * comes before pageSize in both this list and the model call.
     */
    public void RequestMoreListData(String oneUuid, String twoUuid, String longitudeOne, String latitudeOne, long pageNum, long pageSize) {
        moreModel.RequestMoreListData(oneUuid, twoUuid, longitudeOne, latitudeOne, pageNum, pageSize, new MoreContract.IMoreModel.MoreListBack() {
            @Override
            public void getMoreListData(ShowDetailsBean showDetailsBean) {
                getView().MoreListData(showDetailsBean);
            }
        });
    }
}
