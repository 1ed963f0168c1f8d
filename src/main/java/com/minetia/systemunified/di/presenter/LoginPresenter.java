/*
 * Handles login in two independent calls on one model. RequestSendMsgData asks for a SendMsgBean
 * for a phone, and RequestLoginData submits a phone with a verification code. Each reply goes to
 * its own view method. The presenter keeps no state between the two, so it does not itself enforce
 * any order between them.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.LoginBean;
import com.minetia.systemunified.data.bean.SendMsgBean;
import com.minetia.systemunified.di.contract.LoginContract;
import com.minetia.systemunified.di.model.LoginModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class LoginPresenter<V extends LoginContract.ILoginView> extends BasePresenter<V> {
    private final LoginModel loginModel = new LoginModel();

    public void RequestLoginData(String phone, String verificationCode) {
        loginModel.RequesLoginData(phone, verificationCode, new LoginContract.ILoginModel.LoginBack() {
            @Override
            public void getLoginData(LoginBean loginBean) {
                // The LoginBean goes to the view as delivered, with no check here.
                getView().LoginData(loginBean);
            }
        });
    }

    public void RequestSendMsgData(String phone) {
        loginModel.RequesSendMsgData(phone, new LoginContract.ILoginModel.SendMsgBack() {
            @Override
            public void getSendMsgData(SendMsgBean sendMsgBean) {
                getView().SendMsgData(sendMsgBean);
            }
        });
    }
}
