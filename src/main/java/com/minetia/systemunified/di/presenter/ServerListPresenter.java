/*
 * Passes a server-list query by two classification uuids and a location to a ServerListModel and
 * gives the result unchanged to the view's SeverListData.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.SeverListBean;
import com.minetia.systemunified.di.contract.ServerListContract;
import com.minetia.systemunified.di.model.ServerListModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class ServerListPresenter<V extends ServerListContract.ISeverListViwe> extends BasePresenter<V> {

  private final ServerListModel serverListModel = new ServerListModel();

  /**
   * Longitude comes before latitude here, and the model receives them in that same order.
   */
  public void RequestServerListData(String classification_one_uuid,String classification_two_uuid,String longitude,String latitude){
      serverListModel.RequestSeverListData(classification_one_uuid, classification_two_uuid, longitude, latitude, new ServerListContract.ISeverListModel.SeverListBack() {
          @Override
          public void getSeverListData(SeverListBean severListBean) {
              getView().SeverListData(severListBean);
          }
      });
  }
}
