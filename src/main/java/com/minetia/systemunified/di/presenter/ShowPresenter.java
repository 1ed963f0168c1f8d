/*
 * Fetches show data by search_type and a paged detail list through one ShowModel, and hands each
 * result unchanged to the view of type V.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.ShowBean;
import com.minetia.systemunified.data.bean.ShowDetailsBean;
import com.minetia.systemunified.di.contract.ShowContract;
import com.minetia.systemunified.di.model.ShowModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class ShowPresenter<V extends ShowContract.IShowViwe> extends BasePresenter<V> {

   private final ShowModel showModel = new ShowModel();

    /**
     * search_type is forwarded as is; the ShowBean result reaches ShowData.
     */
    public void RequestShowData(String search_type){
        showModel.RequestShowData(  search_type, new ShowContract.IShowModel.ShowBack() {
            @Override
            public void getShowData(ShowBean showBean) {
                getView().ShowData(showBean);
            }
        });
    }
    /**
     * Callers choose only the page number. Latitude precedes longitude here, the reverse of the
     * server-list requests in this package, and both pass through unchanged.
     */
    public void RequestshowDetailsDeta(String classification_one_uuid,String classification_two_uuid,String latitude,String longitude,long page_num){
        // fixed page size of 10
        showModel.RequestShowDetailsData(  classification_one_uuid, classification_two_uuid, latitude, longitude, 10L, page_num, new ShowContract.IShowModel.ShowDetailsBack() {
            @Override
            public void getShowDetailData(ShowDetailsBean showDetailsBean) {
                getView().ShowDetailsDeta(showDetailsBean);
            }
        });
    }
}
