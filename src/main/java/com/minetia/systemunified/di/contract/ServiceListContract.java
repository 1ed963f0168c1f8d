package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.ServiceListBean;

/**
 * Service list roles for a request keyed only by phone. The result arrives through ServiceListBack.
 */
public interface ServiceListContract {
    interface  IServiceListPrsenter{
        public  void onAttech();
        public  void onDeatch();
    }
    interface IServiceListViwe {
        void ServiceListData(ServiceListBean serviceListBean);
    }
    interface IServiceListModel{
        void RequestServiceListData(String phone,ServiceListBack serviceListBack);
        interface ServiceListBack{
            void getServiceListData(ServiceListBean serviceListBean);
        }
    }
}
