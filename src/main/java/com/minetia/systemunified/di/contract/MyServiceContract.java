package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.MyServerBean;

public interface MyServiceContract {
    interface IMyServerModel {
        /**
         * page and size are Strings, so any numeric conversion happens outside this contract.
         */
        void RequestServerData(String info, String page,String size, MyServerBack callback );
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
