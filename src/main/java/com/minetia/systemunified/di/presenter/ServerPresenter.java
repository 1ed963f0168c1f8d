/*
 * Serves three reads for a view of type V from one shared ServerModel: a parameterless SeverData
 * fetch, a SeverTwoData query and a banner fetch. Each passes its result unchanged to the matching
 * view method through an anonymous callback that looks the view up when it runs.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.BannerurlBean;
import com.minetia.systemunified.data.bean.ServeiceBean;
import com.minetia.systemunified.data.bean.SeverTwoBean;
import com.minetia.systemunified.di.contract.SeverContract;
import com.minetia.systemunified.di.model.ServerModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class ServerPresenter<V extends SeverContract.ISeverViwe> extends BasePresenter<V> {

   private final ServerModel serverModel = new ServerModel();

   public void RequestSeverData(){
       serverModel.RequestSeverData(new SeverContract.ISeverModel.SeverBack() {
           @Override
           public void getSeverData(ServeiceBean serveiceBean) {
               getView().SeverData(serveiceBean);
           }
       });
   }
    /**
     * The second argument is a classification_two_name rather than a uuid, and longitude precedes
     * latitude; all four go to the model in the order given.
     */
    public void RequestSeverTwoData(String classification_one_uuid, String classification_two_name, String longitude, String latitude){
        serverModel.RequestSeverTwoData(   classification_one_uuid, classification_two_name, longitude, latitude, new SeverContract.ISeverModel.SeverTwoBack() {
            @Override
            public void getSeverTwoData(SeverTwoBean severTwoBean) {
                getView().SeverTwoData(severTwoBean);
            }
        });
    }


    public void RequestBannerData(){
        serverModel.RequestBannerData(new SeverContract.ISeverModel.BannerBack() {
            @Override
            public void getBannerData(BannerurlBean bannerurlBean) {
                getView().SeverBannerData(bannerurlBean);
            }
        });
    }
}
