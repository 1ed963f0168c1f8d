/*
 * Declares presenter, view and model roles for a service page that loads three things: a service
 * list, banner data and a second-level list. The first two requests take only a callback.
 * RequestSeverTwoData filters by a first-level uuid, a second-level name, and longitude and
 * latitude passed as strings.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.BannerurlBean;
import com.minetia.systemunified.data.bean.ServeiceBean;
import com.minetia.systemunified.data.bean.SeverTwoBean;

public interface SeverContract {
    interface  ISeverPrsenter{
        public  void onAttech();
        public  void onDeatch();
    }
    interface ISeverViwe {
        void SeverData(ServeiceBean serveiceBean);
        void SeverBannerData(BannerurlBean bannerurlBean);
        void SeverTwoData(SeverTwoBean severTwoBean);
    }
    interface ISeverModel{
        void RequestSeverData(SeverBack severBack);
        interface SeverBack{
            void getSeverData(ServeiceBean serveiceBean);
        }
        void RequestBannerData(BannerBack bannerBack);
        interface BannerBack{
            void getBannerData(BannerurlBean bannerurlBean);
        }
        /**
         * Takes a second-level name here rather than a second-level uuid.
         */
        void RequestSeverTwoData(String classificationOneUuid,String classificationTwoName,String longitude,String latitude,SeverTwoBack severTwoBack);
        interface SeverTwoBack{
            void getSeverTwoData(SeverTwoBean severTwoBean);
        }
    }
}
