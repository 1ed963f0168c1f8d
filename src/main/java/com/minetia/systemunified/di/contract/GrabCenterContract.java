package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.GrabCenterBean;
import com.minetia.systemunified.data.bean.MoreTwoBean;
import com.minetia.systemunified.data.bean.ServiceListBean;

public interface GrabCenterContract {
    interface IGrabCenterModel {
        /**
         * Takes four Strings and two longs before the callback. mines and idsStatus are primitives
         * and cannot be null, so callers must pass a value.
         */
        void RequestGrabCenterData(String type, String status,   String keyword,  String area,
                          long mines,long idsStatus    ,GrabCentertBack callback );

        void RequestGrabTypeCenterData(String token, String typeId, GrabTypeCentertBack callback);

        /**
         * Answers with MoreTwoBean, the same type MoreContract's typeId request returns.
         */
        void RequestGrabTypeData(String token, GrabTypeBack callback);

        interface GrabTypeCentertBack {
            void getGrabTypeCenterData(ServiceListBean data);
        }


        interface GrabTypeBack {
            void getGrabTypeData(MoreTwoBean data);
        }

        interface GrabCentertBack {
            void getGrabCenterData(GrabCenterBean data);
        }

    }

    interface IGrabCenterPrsenter{
        void onAttech();
        void onDeatch();
    }
    interface IGrabCenterViwe       {
        void GrabCenterData(GrabCenterBean data);

        void GrabTypeCenterData(ServiceListBean data);

        void GrabTypeData(MoreTwoBean data);
    }
}
