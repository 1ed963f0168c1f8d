/*
 * Declares one request by grabSinglePhone plus longitude and latitude strings, answered with a
 * MyServerBean through MyServerBack, with the presenter lifecycle calls and a matching view
 * method.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.MyServerBean;

public interface MyServiceContract {
    interface IMyServerModel {
        void RequestServerData(String grabSinglePhone, String longitude,String latitude, MyServerBack callback );
        interface MyServerBack {
            void getMyServerData(MyServerBean data);
        }
    }

    interface IMyServerPrsenter{
        void onAttech();
        void onDeatch();
    }
    interface IMyServerViwe {
        void MyServerData(MyServerBean data);
    }
}
