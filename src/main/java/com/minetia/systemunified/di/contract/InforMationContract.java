/*
 * Declares one request that takes no input besides its callback and yields an InformationBean,
 * plus the presenter lifecycle calls and a view method for that bean.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.InformationBean;

public interface InforMationContract {
    interface IInforMationModel {
        void RequestInforMationData( InforMationBack callback );
        interface InforMationBack {
            void getInforMationData(InformationBean data);
        }
    }

    interface IInforMationPrsenter{
        void onAttech();
        void onDeatch();
    }
    interface IInforMationViwe       {
        void InforMationData(InformationBean data);
    }
}
