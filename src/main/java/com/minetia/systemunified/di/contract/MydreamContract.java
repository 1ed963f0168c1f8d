package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.MydreanBean;

public interface MydreamContract {
    interface IMydreamModel {
        /**
         * Same parameter shape as MyServiceContract, with page and size passed as Strings.
         */
        void RequestMydreamData(String info, String page,String size, MydreamBack callback );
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
