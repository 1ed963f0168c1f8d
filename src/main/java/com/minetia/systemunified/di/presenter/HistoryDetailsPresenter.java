/*
 * Fetches the details of one history entry by its commonUuid through a single model. The
 * HistoryDetailsBean the callback receives goes directly to the view's HistoryDetailsData, without
 * a null check.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.HistoryDetailsBean;
import com.minetia.systemunified.di.contract.HistoryDetailsContract;
import com.minetia.systemunified.di.model.HistoryDetailsModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class HistoryDetailsPresenter<V extends HistoryDetailsContract.IHistoryDetailsViwe> extends BasePresenter<V> {
    /**
     * Built with the presenter and kept for its lifetime, so repeated detail requests share one
     * model.
     */
    private final HistoryDetailsModel historyDetailsModel = new HistoryDetailsModel();

    public void RequestHistoryDetailsData(String commonUuid) {
        historyDetailsModel.RequestHistoryDetailsData(commonUuid, new HistoryDetailsContract.IHistoryDetailsModel.HistoryDetailsBack() {
            @Override
            public void getHistoryDetailsData(HistoryDetailsBean historyDetailsBean) {
                getView().HistoryDetailsData(historyDetailsBean);
            }
        });
    }
}
