package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.ShowBean;
import com.minetia.systemunified.data.bean.ShowDetailsBean;

/**
 * Show list and detail roles.
 */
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
        void RequestShowData(String key, ShowBack showBack);
        interface  ShowBack{
            void getShowData(ShowBean showBean);
        }
        /**
         * Paging here uses long values, while the other contracts pass page values as strings.
         */
        void RequestShowDetailsData(String key, String id,String type,String phone,long page, long pageSize, ShowDetailsBack showDetailsBack);
        interface  ShowDetailsBack{
            void getShowDetailData(ShowDetailsBean showDetailsBean);
        }
    }
}
