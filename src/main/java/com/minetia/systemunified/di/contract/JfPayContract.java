/*
 * Declares a price lookup by two classification uuids and two payment requests that share the
 * amount, body, type, phone and serverUuid parameters. The three results (PayBean, BackWxBean,
 * IntergianBean) each have their own callback and a matching view method.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.BackWxBean;
import com.minetia.systemunified.data.bean.IntergianBean;
import com.minetia.systemunified.data.bean.PayBean;

public interface JfPayContract {
    interface IJfPayModel {
        void RequestPayData(String classificationOneUuid, String classificationTwoUuid, jfPayBack callback);
        /**
         * Unlike PayContract's version it takes no commonUuid, and serverUuid comes last before
         * the callback.
         */
        void RequestBackWxData(String amount, String body, String type, String phone, String serverUuid, jfBackWxBack callback);
        void RequestJfInteGralPayData(String amount, String body, String type, String phone, String serverUuid, IJfnteGralPayBack callback  );
        /**
         * The callback interfaces here start with a lower-case letter, unlike those in
         * PayContract.
         */
        interface jfPayBack {
            void getPayData(PayBean data);
        }
        interface jfBackWxBack {
            void getjfBackWxpayData(BackWxBean data);
        }
        interface IJfnteGralPayBack     {
            void getJfInteGralPayData(IntergianBean data);
        }
    }

    interface IJfPayPrsenter{
        void onAttech();
        void onDeatch();
    }
    interface IJfPayViwe       {
        void PayData(PayBean data);
        void BackWxData(BackWxBean data);
        void JfInteGralPayData(IntergianBean data);

    }
}
