/*
 * Declares a details lookup by commonUuid and a cancel request that takes and returns
 * BackOrderBean. Each request has its own callback, and the view has one method per result type.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.BackOrderBean;
import com.minetia.systemunified.data.bean.MyorderDetailsBean;

public interface MyorderDetailsContract {
    interface IMyorderDetailsModel {
        /**
         * BackOrderBean is both request and result, the same pair that MyorderServerContract's
         * cancel request uses.
         */
        void RequestDetailsCancelServerData(BackOrderBean backOrderBean, DetailsCancelServerBack callback );
        void RequestMyorderDetailsData(String commonUuid, MyorderDetailsBack callback );
        interface DetailsCancelServerBack {
            void getDetailsCancelServerData(BackOrderBean data);
        }
        interface MyorderDetailsBack {
            void getMyorderDetailsData(MyorderDetailsBean data);
        }
    }

    interface IMyorderDetailsPrsenter{
        void onAttech();
        void onDeatch();
    }
    interface IMyorderDetailsViwe       {
        void MyorderDetailsData(MyorderDetailsBean data);
        void MyorderDetailsCancelServer(BackOrderBean data);
    }
}
