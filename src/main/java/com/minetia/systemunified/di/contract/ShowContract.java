/*
 * Declares presenter, view and model roles for a listing screen. RequestShowData loads a ShowBean
 * by search type. RequestShowDetailsData loads a paged ShowDetailsBean for two classification
 * uuids and a location.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.ShowBean;
import com.minetia.systemunified.data.bean.ShowDetailsBean;

public interface ShowContract {
    interface  IShowPrsenter{
        public  void onAttech();
        public  void onDeatch();
    }
    interface IShowViwe {
        void ShowData(ShowBean showBean);
        void ShowDetailsDeta(ShowDetailsBean showDetailsBean);
    }
    interface IShowModel{
        void RequestShowData(String searchType, ShowBack showBack);
        interface  ShowBack{
            void getShowData(ShowBean showBean);
        }
        /**
         * Paging is passed as long values here, unlike the string paging in ScreenContract.
         */
        void RequestShowDetailsData(String classificationOneUuid, String classificationTwoUuid,String latitudeOne,String longitudeOne,long pageSize, long pageNum, ShowDetailsBack showDetailsBack);
        interface  ShowDetailsBack{
            void getShowDetailData(ShowDetailsBean showDetailsBean);
        }
    }
}
