package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.LoginBean;
import com.minetia.systemunified.data.bean.SendMsgBean;

public interface LoginContract {
    interface ILoginModel {
        /**
         * RequesLoginData takes msg alongside the token, while this request takes only the token.
         */
        void RequesSendMsgData(String token, SendMsgBack callback );
        void RequesLoginData(String token, String msg, LoginBack callback );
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
    interface ILoginView {
        void SendMsgData(SendMsgBean data);
        void LoginData(LoginBean data);
    }
}
