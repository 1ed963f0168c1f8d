/*
 * Fetches a history list for one phone number through a single model. The HistoryDataBean reply
 * goes straight to the view's HistoryListData, with no check on the reply.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.HistoryDataBean;
import com.minetia.systemunified.di.contract.HistoryDataContract;
import com.minetia.systemunified.di.model.HistoryDataModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class HistoryDataPresenter<V extends HistoryDataContract.IHistoryDataViwe> extends BasePresenter<V> {
    private final HistoryDataModel historyDataModel = new HistoryDataModel();

    public void RequestHistorylistData(String Phone) {
        historyDataModel.RequestHistoryListData(Phone, new HistoryDataContract.IHistoryDataModel.HistoryDataBack() {
            @Override
            public void getHistoryListData(HistoryDataBean dataBean) {
                // The view is looked up when the reply arrives, not when the request was made.
                getView().HistoryListData(dataBean);
            }
        });
    }
}
