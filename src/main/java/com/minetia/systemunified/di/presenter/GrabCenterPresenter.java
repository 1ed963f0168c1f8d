/*
 * Loads three things for the grab center through one shared model: a paged list filtered by two
 * classification uuids and a position, a service list for the same two classifications, and a
 * MoreTwoBean keyed by a phone number. Each callback forwards its bean to a separate view method.
 * Only the paged list checks its reply. A null GrabCenterBean is dropped and the view is not
 * called.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.GrabCenterBean;
import com.minetia.systemunified.data.bean.MoreTwoBean;
import com.minetia.systemunified.data.bean.ServiceListBean;
import com.minetia.systemunified.di.contract.GrabCenterContract;
import com.minetia.systemunified.di.model.GrabCenterModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class GrabCenterPresenter<V extends GrabCenterContract.IGrabCenterViwe> extends BasePresenter<V> {
    private final GrabCenterModel grabCenterModel = new GrabCenterModel();

    public void RequestGrabCenterData(String classificationOneUuid, String classificationTwoUuid, String longitudeOne, String latitudeOne, long pageNum) {
        // The page size is fixed here, so callers choose only pageNum and every request asks the
        // model for 10 items.
        long pageSize = 10L;
        // pageSize goes in ahead of pageNum. Both are long, so swapping them still compiles but
        // would ask for page 10 with a size equal to the page number.
        grabCenterModel.RequestGrabCenterData(classificationOneUuid, classificationTwoUuid, longitudeOne, latitudeOne, pageSize, pageNum, new GrabCenterContract.IGrabCenterModel.GrabCentertBack() {
            @Override
            public void getGrabCenterData(GrabCenterBean grabCenterBean) {
                // On a null reply the callback returns without touching the view, so the screen
                // keeps what it already showed.
                if (grabCenterBean != null) {
                    getView().GrabCenterData(grabCenterBean);
                }
            }
        });
    }

    public void RequestTypeGrabCenterData(String classificationOneUuid, String classificationTwoUuid) {
        grabCenterModel.RequestGrabTypeCenterData(classificationOneUuid, classificationTwoUuid, new GrabCenterContract.IGrabCenterModel.GrabTypeCentertBack() {
            @Override
            public void getGrabTypeCenterData(ServiceListBean serviceListBean) {
                getView().GrabTypeCenterData(serviceListBean);
            }
        });
    }

    /**
     * The phone number is the only key here, and the reply type MoreTwoBean is the same one
     * MorePresenter's second-level request delivers.
     */
    public void RequestTypeGrabData(String phone) {
        grabCenterModel.RequestGrabTypeData(phone, new GrabCenterContract.IGrabCenterModel.GrabTypeBack() {
            @Override
            public void getGrabTypeData(MoreTwoBean moreTwoBean) {
                getView().GrabTypeData(moreTwoBean);
            }
        });
    }
}
