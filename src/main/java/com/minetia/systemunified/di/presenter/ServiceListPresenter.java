/*
 * Looks up a service list for a phone number through a ServiceListModel and delivers the model's
 * ServiceListBean unchanged to the view's ServiceListData.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.ServiceListBean;
import com.minetia.systemunified.di.contract.ServiceListContract;
import com.minetia.systemunified.di.model.ServiceListModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class ServiceListPresenter<V extends ServiceListContract.IServiceListViwe> extends BasePresenter<V> {
 private final ServiceListModel serviceListModel = new ServiceListModel();
 /**
  * The phone string is passed through as is; no checks happen here.
  */
 public void RequestServiceListData(String phone){
     serviceListModel.RequestServiceListData( phone, new ServiceListContract.IServiceListModel.ServiceListBack() {
         @Override
         public void getServiceListData(ServiceListBean serviceListBean) {
             getView().ServiceListData(serviceListBean);
         }
     });
 }


}
