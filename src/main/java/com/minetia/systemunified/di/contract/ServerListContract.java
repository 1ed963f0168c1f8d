package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.SeverListBean;

/**
 * Service list roles. The list is filtered by first- and second-level classification uuids and
 * by location.
 */
public interface ServerListContract {
    interface  ISeverListPrsenter{
        public  void onAttech();
        public  void onDeatch();
    }
    interface ISeverListViwe {
        void SeverListData(SeverListBean severListBean);
    }
    interface ISeverListModel{
        void RequestSeverListData(String classificationOneUuid,String classificationTwoUuid,String longitude, String latitude,SeverListBack severListBack);
        interface SeverListBack{
            void getSeverListData(SeverListBean severListBean);
        }
    }
}
