/*
 * Declares three lookups: first-level entries by searchType, second-level entries under a
 * first-level uuid, and a paged list located by coordinates. Results come back as MoreOneBean,
 * MoreTwoBean and ShowDetailsBean through separate callbacks, and the view has one method for
 * each.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.MoreOneBean;
import com.minetia.systemunified.data.bean.MoreTwoBean;
import com.minetia.systemunified.data.bean.ShowDetailsBean;

public interface MoreContract {
    interface IMoreModel {
        /**
         * Takes only searchType.
         */
        void RequestMoreoneData(String searchType,    MoreoneBack callback);
        /**
         * Narrows by first-level uuid and second-level name, and answers with the same MoreTwoBean
         * as GrabCenterContract's type request.
         */
        void RequestMoretwoData(String classificationOneUuid, String classificationTwoName, MoretwoBack callback);
        /**
         * Paging order is pageNum then pageSize, the reverse of GrabCenterContract's paged
         * request, and the location parameters are named longitudeOne and latitudeOne.
         */
        void RequestMoreListData(String classificationOneUuid,   String classificationTwoUuid, String longitudeOne, String latitudeOne,
                          long pageNum, long pageSize, MoreListBack callback);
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
