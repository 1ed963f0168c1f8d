/*
 * Declares presenter, view and model roles for three payment requests. Each model request takes a
 * nested callback whose one method receives the same bean type that a matching view method
 * accepts: IntergianBean, BackWxBean or PayBean. The presenter exposes only onAttech and onDeatch,
 * so the link between model callbacks and view methods lives in whatever class implements the
 * presenter.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.BackWxBean;
import com.minetia.systemunified.data.bean.IntergianBean;
import com.minetia.systemunified.data.bean.PayBean;

public interface RegisterPayContract {
    interface  IRegisterPayPrsenter{
        public  void onAttech();
        public  void onDeatch();
    }
    interface IRegisterPayViwe {
        void RegisterInteGralPayData(IntergianBean intergianBean);
        void BackWxData(BackWxBean backWxBean);
        void PayData(PayBean payBean);
    }
    interface IRegisterPayModel{
        /**
         * Identifies the payer by commonUuid and phone; the result arrives through
         * registerinteGralPayBack, not as a return value.
         */
        void RequestRegisterInteGralPayData(String amount, String body, String type, String commonUuid, String phone,RegisterinteGralPayBack registerinteGralPayBack);
        interface RegisterinteGralPayBack{
            void getRegisterInteGralPayData(IntergianBean intergianBean);
        }
        /**
         * Carries serverUuid where the request above carries commonUuid.
         */
        void RequestBackWxData(String amount, String body, String type, String phone, String serverUuid,RegisterBackWxBack registerBackWxBack);
        interface RegisterBackWxBack{
            void getRegisterBackWxpayData(BackWxBean backWxBean);
        }
        /**
         * Unlike the two requests above, this one takes no amount, body or type.
         */
        void RequestPayData(String classificationOneUuid,String classificationTwoUuid,jfPayBack jfPayBack);
        interface jfPayBack{
            void getPayData(PayBean payBean);
        }
    }

}
