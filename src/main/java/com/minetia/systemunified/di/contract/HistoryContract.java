/*
 * Declares a phone-keyed history fetch and three delete requests, keyed by phone, by a long
 * grabSingleId and by an order-id string. Each request has its own callback, and the view has one
 * method per request.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.DeleteHistory;
import com.minetia.systemunified.data.bean.HistoryBean;
import com.minetia.systemunified.data.bean.HistoryItemBean;

public interface HistoryContract {
    interface IHistoryModel {
        void RequestHistoryData(String phone, HistoryBack callback);
        /**
         * Deletes by phone, while the item delete below takes a long grabSingleId and removeOrder
         * takes an order-id String.
         */
        void RequestDetateHistoryData(String phone, DeleteBack callback);
        interface DeleteBack {
            void getDeleteHistoryData(DeleteHistory data);
        }

        interface HistoryBack {
            void getHistoryData(HistoryBean data);
        }

        /**
         * The id is a primitive long, so no null id can be passed here.
         */
        void RequestHistoryItemDetateData(long grabSingleId, HistoryItemDetateBack callback);
        interface HistoryItemDetateBack {
            void getHistoryItemDetateData(HistoryItemBean data);
        }
        /**
         * Both item deletes deliver a HistoryItemBean, but through separate callback interfaces
         * with different method names.
         */
        void removeOrder(String ordeId, HistorySingleItemDetateBack callback);
        interface HistorySingleItemDetateBack {
            void getHistoryItemSingleDetateData(HistoryItemBean data);
        }

    }

    interface IHistoryPrsenter {
        void onAttech();
        void onDeatch();
    }
    interface IHistoryViwe     {
        void HistoryData(HistoryBean data);
        void HistoryDelete(DeleteHistory data);
        /**
         * Shares HistoryItemBean with HistoryItemSingleDelete, so the method called, not the bean
         * type, tells the two results apart.
         */
        void HistoryItemDelete(HistoryItemBean data);
        void HistoryItemSingleDelete(HistoryItemBean data); //单个删除
    }
}
