package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.SeverListBean;

/**
 * Service list roles. The list is filtered by a first-level classification uuid and paged with
 * string values.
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
        void RequestSeverListData(String key,String classificationOneUuid,String page, String pageSize,SeverListBack severListBack);
        interface SeverListBack{
            void getSeverListData(SeverListBean severListBean);
        }
    }
}
