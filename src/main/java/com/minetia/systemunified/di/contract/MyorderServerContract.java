/*
 * Declares three requests: a lookup by grabSingleId, a cancel that takes and returns
 * BackOrderBean, and a completion call by commonUuid returning SuccessServerBean. Each request has
 * its own callback, and the view has one method per result.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.BackOrderBean;
import com.minetia.systemunified.data.bean.MyorderServerceBean;
import com.minetia.systemunified.data.bean.SuccessServerBean;

public interface MyorderServerContract {
    interface IMyorderServerModel {
        /**
         * The id is a boxed Long, so unlike HistoryContract's long id a null can be passed here.
         */
        void RequestMyorderServerData(Long grabSingleId,MyorderServerBack callback );
        void RequestCancelServerData(BackOrderBean backOrderBean,CancelServerBack callback );
        void RequestSuccessServerData(String commonUuid,SuccessServerBack callback );

        interface MyorderServerBack {
            void getMyordeServerData(MyorderServerceBean data);
        }

        interface CancelServerBack {
            void getCancelServerData(BackOrderBean data);
        }
        interface SuccessServerBack {
            void getSuccessServerData(SuccessServerBean data);
        }
    }

    interface IMyorderServerPrsenter{
        void onAttech();
        void onDeatch();
    }
    /**
     * One method per request; the order of the methods differs from the order of the model
     * requests.
     */
    interface IMyorderServerView       {
        void MyorderServerData(MyorderServerceBean data);
        void MySuccessServer(SuccessServerBean data);
        void MyorderCancelServer(BackOrderBean data);

    }
}
