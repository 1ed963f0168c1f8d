/*
 * Posts a SetUnmessageBean to obtainAddFeedBack and passes the server's reply, which has the same
 * type, to SetUnmessageBack on the Android main thread.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.SetUnmessageBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.SetUnmessageContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SetUnmessageModel implements SetUnmessageContract.ISetUnmessageModel {
    @Override
    public void RequestSetUnmessagegData(SetUnmessageBean setUnmessageBean, SetUnmessageBack setUnmessageBack) {
        ApiService apiService = new HttpUtils().getService(ApiService.class);
        // The service is built per call, with no shared state; a failed request ends in the empty
        // handler and setUnmessageBack is not called.
        apiService.obtainAddFeedBack(setUnmessageBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<SetUnmessageBean>() {
                    @Override
                    public void accept(SetUnmessageBean setUnmessageBean) throws Exception {
                        // This setUnmessageBean is the reply and shadows the parameter that was
                        // sent.
                        setUnmessageBack.getSetUnmessageData(setUnmessageBean);
                    }
                }, throwable -> { });
    }
}
