/*
 * Declares one phone-keyed request whose MyorderBack callback delivers a SendListBean, plus the
 * presenter lifecycle calls and a view method for that bean.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.SendListBean;

public interface MyorderContract {
    interface IMyorderModel {
        void RequestMyorderData(String phone, MyorderBack callback );
        interface MyorderBack {
            void getMyorderData(SendListBean data);
        }
    }

    interface IMyorderPrsenter{
        void onAttech();
        void onDeatch();
    }
    interface IMyorderViwe       {
        void MyorderData(SendListBean data);
    }
}
