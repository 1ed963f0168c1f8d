/*
 * Declares a two-level classification lookup: a request by searchType returns ClassOneBean, and a
 * request by searchType plus a first-level uuid returns ClasstwoBean. The presenter declares only
 * the two lifecycle calls.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.ClassOneBean;
import com.minetia.systemunified.data.bean.ClasstwoBean;

public interface BiddTypeContract {
    interface IBiddTypeModel {
        void RequestBiddTypeoneData(String searchType, BiddTypeoneBack callback);

        /**
         * Takes classificationOneUuid besides searchType, while the ClassOneBean request takes
         * only searchType.
         */
        void RequestBiddTypetwoData(String searchType, String classificationOneUuid, BiddTypetwoBack callback);

        interface BiddTypeoneBack {
            void getBiddTypeoneData(ClassOneBean data);
        }
        interface BiddTypetwoBack {
            void getBiddTypetwoData(ClasstwoBean data);
        }
    }

    interface IBiddTypePrsenter {
        void onAttech();
        void onDeatch();
    }
    /**
     * One method per level, each taking the bean its model callback delivers.
     */
    interface IBiddTypetViwe {
        void TBiddypeClassoneData(ClassOneBean data);
        void TBiddypeClasstwoData(ClasstwoBean data);
    }
}
