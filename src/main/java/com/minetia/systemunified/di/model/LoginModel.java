/*
 * Sends a phone number to the send-message endpoint and logs in with a phone and a code, each
 * through a newly built ApiService. Requests run on an io thread, and results reach the callbacks
 * on the Android main thread. Because the error handlers are empty, no callback fires when a
 * request fails, so a caller waiting on a login reply gets nothing back on error.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.LoginBean;
import com.minetia.systemunified.data.bean.SendMsgBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.LoginContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LoginModel implements LoginContract.ILoginModel {
    @Override
    public void RequesLoginData(String phone, String code, LoginBack loginBack) {
        ApiService service = new HttpUtils().getService(ApiService.class);
        // Nothing here ties this call to an earlier RequesSendMsgData; the caller supplies the
        // code.
        Observable<LoginBean> observable = service.obtainLogin(phone, code);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean loginBean) throws Exception {
                        loginBack.getLoginData(loginBean);
                    }
                }, throwable -> { });
    }
    @Override
    public void RequesSendMsgData(String phone, SendMsgBack sendMsgBack) {
        ApiService service = new HttpUtils().getService(ApiService.class);
        // Each call gets a separate client, so the two requests share nothing in this class.
        Observable<SendMsgBean> observable = service.obtainSendMsg(phone);
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<SendMsgBean>() {
                    @Override
                    public void accept(SendMsgBean sendMsgBean) throws Exception {
                        sendMsgBack.getSendMsgData(sendMsgBean);
                    }
                }, throwable -> { });
    }
}
