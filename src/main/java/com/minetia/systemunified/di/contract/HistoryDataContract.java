/*
 * Declares one phone-keyed request answered with a HistoryDataBean, the presenter lifecycle calls,
 * and a view method that takes the same bean.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.HistoryDataBean;

public interface HistoryDataContract {
    interface IHistoryDataModel {
        void RequestHistoryListData(String phone, HistoryDataBack callback );

        interface HistoryDataBack {
            void getHistoryListData(HistoryDataBean data);
        }
    }

    interface IHistoryDataPrsenter {
        void onAttech();
        void onDeatch();
    }
    interface IHistoryDataViwe {
        void HistoryListData(HistoryDataBean data);
    }
}
