/*
 * Runs four history operations through one shared model, each with its own callback type and view
 * method. It loads the history for a phone, deletes by phone, deletes an item by a numeric
 * grabSingleId, and removes an order by its commonUuid. The last two both report a HistoryItemBean
 * but to different view methods, so the view can tell which removal finished.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.DeleteHistory;
import com.minetia.systemunified.data.bean.HistoryBean;
import com.minetia.systemunified.data.bean.HistoryItemBean;
import com.minetia.systemunified.di.contract.HistoryContract;
import com.minetia.systemunified.di.model.HistoryModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class HistoryPresenter<V extends HistoryContract.IHistoryViwe> extends BasePresenter<V> {
    private final HistoryModel historyModel = new HistoryModel();

    public void RequestHistoryData(String phone) {
        historyModel.RequestHistoryData(phone, new HistoryContract.IHistoryModel.HistoryBack() {
            @Override
            public void getHistoryData(HistoryBean historyBean) {
                getView().HistoryData(historyBean);

            }
        });
    }

    /**
     * Keyed by phone like the load above, not by an item id. The DeleteHistory reply goes to
     * HistoryDelete.
     */
    public void RequestHistorDeteteData(String phone) {
        historyModel.RequestDetateHistoryData(phone, new HistoryContract.IHistoryModel.DeleteBack() {
            @Override
            public void getDeleteHistoryData(DeleteHistory deleteHistory) {
                getView().HistoryDelete(deleteHistory);
            }
        });
    }

    /**
     * Takes the numeric grabSingleId, while removeOrder below takes the string commonUuid. Callers
     * pick the one that matches the key they hold.
     */
    public void RequestHistoryItemDetateData(long grabSingleId) {
        historyModel.RequestHistoryItemDetateData(grabSingleId, new HistoryContract.IHistoryModel.HistoryItemDetateBack() {
            @Override
            public void getHistoryItemDetateData(HistoryItemBean historyItem) {
                getView().HistoryItemDelete(historyItem);
            }
        });
    }

    public void removeOrder(String commonUuid) {
        historyModel.removeOrder(commonUuid, new HistoryContract.IHistoryModel.HistorySingleItemDetateBack() {
            @Override
            public void getHistoryItemSingleDetateData(HistoryItemBean historyItem) {
                // This is the same bean type as the item delete above, but it reaches
                // HistoryItemSingleDelete, so view code for one removal does not run for the
                // other.
                getView().HistoryItemSingleDelete(historyItem);
            }
        });
    }
}
