/*
 * Declares one request with the same parameters as MyServiceContract's (grabSinglePhone,
 * longitude, latitude), answered with a MydreanBean, plus the presenter lifecycle calls and a
 * matching view method.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.MydreanBean;

public interface MydreamContract {
    interface IMydreamModel {
        void RequestMydreamData(String grabSinglePhone, String longitude,String latitude, MydreamBack callback );
        interface MydreamBack {
            void getMydreamData(MydreanBean data);
        }
    }

    interface IMydreamPrsenter{
        void onAttech();
        void onDeatch();
    }
    interface IMydreamViwe {
        void MydreamData(MydreanBean data);
    }
}
