/*
 * Declares one phone-keyed request answered with a SendListBean, the presenter lifecycle calls,
 * and a view method for that bean.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.SendListBean;

public interface MyBiddOrderContract {
    interface IMyorderModel {
        /**
         * The callback parameter type is MyorderContract.IMyorderModel.MyorderBack, not the
         * MyorderBack nested just below.
         */
        void RequestMyorderData(String phone, MyorderContract.IMyorderModel.MyorderBack callback );
        interface MyorderBack {
            void getMyorderData(SendListBean data);
        }
    }

    interface IMyorderPrsenter{
        void onAttech();
        void onDeatch();
    }
    interface IMyBiddOrderViwe       {
        void MyBiddOrderData(SendListBean data);
    }
}
