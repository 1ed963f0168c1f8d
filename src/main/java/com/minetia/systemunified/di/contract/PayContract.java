/*
 * Declares a price lookup by two classification uuids and two payment requests that share amount,
 * body, type, commonUuid and phone. Each request reports through its own callback, and the view
 * has one method per result type.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.BackWxBean;
import com.minetia.systemunified.data.bean.IntergianBean;
import com.minetia.systemunified.data.bean.PayBean;

public interface PayContract {
    interface IPayModel {
        void RequestPayData(String classificationOneUuid, String classificationTwoUuid, PayBack callback);
        /**
         * Parameter order is amount, body, type, commonUuid, phone; JfPayContract's version puts
         * phone before a serverUuid instead.
         */
        void RequestBackWxData(String amount, String body, String type, String commonUuid, String phone, BackWxBack callback);
        /**
         * Takes the same five strings in the same order as RequestBackWxData.
         */
        void RequestInteGralPayData(String amount,String body,String type,String commonUuid,String phone, InteGralPayBack callback);


        interface PayBack {
            void getPayData(PayBean data);
        }
        interface BackWxBack {
            void getBackWxpayData(BackWxBean data);
        }
        interface InteGralPayBack {
            void getInteGralPayData(IntergianBean data);
        }
    }

    interface IPayPrsenter{
        void onAttech();
        void onDeatch();
    }
    interface IPayViwe       {
        void PayData(PayBean data);
        void BackWxData(BackWxBean data);
        void InteGralPayData(IntergianBean data);

    }
}
