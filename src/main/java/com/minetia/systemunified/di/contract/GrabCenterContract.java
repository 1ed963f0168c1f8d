/*
 * Declares three lookups: a paged, location-aware list, a list filtered by two classification
 * uuids, and a phone-keyed type request. Each lookup reports through its own callback, and the
 * view has a matching method for each result type: GrabCenterBean, ServiceListBean and
 * MoreTwoBean.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.GrabCenterBean;
import com.minetia.systemunified.data.bean.MoreTwoBean;
import com.minetia.systemunified.data.bean.ServiceListBean;

public interface GrabCenterContract {
    interface IGrabCenterModel {
        /**
         * Location comes as longitude and latitude strings and paging as longs, in the order
         * pageSize then pageNum, the reverse of the order in MoreContract's list request.
         */
        void RequestGrabCenterData(String classificationOneUuid, String classificationTwoUuid,   String longitude,  String latitude,
                          long pageSize,long pageNum    ,GrabCentertBack callback );

        /**
         * Takes the same two classification uuids as the paged request but no location or paging,
         * and answers with a ServiceListBean.
         */
        void RequestGrabTypeCenterData(String classificationOneUuid, String classificationTwoUuid, GrabTypeCentertBack callback);

        /**
         * Answers with MoreTwoBean, the same type MoreContract's second-level request returns.
         */
        void RequestGrabTypeData(String phone, GrabTypeBack callback);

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
