/*
 * Declares one request keyed by a commonUuid string and answered with a HistoryDetailsBean through
 * HistoryDetailsBack, plus the presenter lifecycle calls and a view method for that bean.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.HistoryDetailsBean;

public interface HistoryDetailsContract {
    interface IHistoryDetailsModel {
        void RequestHistoryDetailsData(String commonUuid, HistoryDetailsBack callback );
        interface HistoryDetailsBack {
            void getHistoryDetailsData(HistoryDetailsBean data);
        }

    }

    interface IHistoryDetailsPrsenter {
        void onAttech();
        void onDeatch();
    }
    interface IHistoryDetailsViwe {
        void HistoryDetailsData(HistoryDetailsBean data);
    }
}
