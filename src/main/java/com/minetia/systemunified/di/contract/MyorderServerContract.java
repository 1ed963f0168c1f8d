package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.BackOrderBean;
import com.minetia.systemunified.data.bean.MyorderServerceBean;
import com.minetia.systemunified.data.bean.SuccessServerBean;

public interface MyorderServerContract {
    interface IMyorderServerModel {
        /**
         * Takes a boxed Long, so the signature accepts null, unlike the keys of the other two
         * requests.
         */
        void RequestMyorderServerData(Long token,MyorderServerBack callback );
        void RequestCancelServerData(BackOrderBean token,CancelServerBack callback );
        void RequestSuccessServerData(String token,SuccessServerBack callback );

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
     * Three outcomes reach the view separately: list data, success and cancellation.
     */
    interface IMyorderServerView       {
        void MyorderServerData(MyorderServerceBean data);
        void MySuccessServer(SuccessServerBean data);
        void MyorderCancelServer(BackOrderBean data);

    }
}
