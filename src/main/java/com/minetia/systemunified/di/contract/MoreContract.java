package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.MoreOneBean;
import com.minetia.systemunified.data.bean.MoreTwoBean;
import com.minetia.systemunified.data.bean.ShowDetailsBean;

public interface MoreContract {
    interface IMoreModel {
        void RequestMoreoneData(String status,    MoreoneBack callback);
        /**
         * Narrows by typeId and answers with the same MoreTwoBean as GrabCenterContract's type
         * request.
         */
        void RequestMoretwoData(String status, String typeId, MoretwoBack callback);
        /**
         * Takes four Strings and two longs. mines and endTime are primitives and cannot be null.
         */
        void RequestMoreListData(String status,   String type, String keyword, String area,
                          long mines, long endTime, MoreListBack callback);
        interface MoreListBack {
            void getMoreListData(ShowDetailsBean data);
        }
        interface MoretwoBack {
            void getMoretwoData(MoreTwoBean data);
        }
        interface MoreoneBack {
            void getMoreoneData(MoreOneBean data);
        }
    }

    interface IMorePrsenter{
        void onAttech();
        void onDeatch();
    }
    interface IMoreViwe       {
        void MoreOneData(MoreOneBean data);
        void MoretwotwoData(MoreTwoBean data);
        void MoreListData(ShowDetailsBean data);
    }
}
