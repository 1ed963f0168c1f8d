/*
 * Declares a two-step exchange: a request that takes a phone and returns SendMsgBean, then a
 * request that takes the phone and a code and returns LoginBean. Each step has its own callback
 * and a matching view method.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.LoginBean;
import com.minetia.systemunified.data.bean.SendMsgBean;

public interface LoginContract {
    interface ILoginModel {
        /**
         * RequesLoginData takes code alongside the phone, while this request takes only the phone.
         */
        void RequesSendMsgData(String phone, SendMsgBack callback );
        void RequesLoginData(String phone, String code, LoginBack callback );
        interface SendMsgBack {
            void getSendMsgData(SendMsgBean data);
        }
        interface LoginBack {
            void getLoginData(LoginBean data);
        }

    }

    interface ILoginPresenter {
        void onAttech();
        void onDeatch();
    }
    /**
     * One view method per request, taking the bean that request's callback delivers.
     */
    interface ILoginView {
        void SendMsgData(SendMsgBean data);
        void LoginData(LoginBean data);
    }
}
