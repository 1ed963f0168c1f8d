/*
 * Submits a SetUnmessageBean through a SetUnmessageModel and hands the bean returned by the model
 * to the view's SetUnmessageData.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.SetMessageBean;
import com.minetia.systemunified.data.bean.SetUnmessageBean;
import com.minetia.systemunified.di.contract.SetUnmessageContract;
import com.minetia.systemunified.di.model.SetUnmessageModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class SetUnmessagePresenter<V extends SetUnmessageContract.ISetUnmessageViwe> extends BasePresenter<V> {
    private final SetUnmessageModel setUnmessageModel = new SetUnmessageModel();

    public void RequestSetUnmessageData(SetUnmessageBean setUnmessageBean) {
        setUnmessageModel.RequestSetUnmessagegData(setUnmessageBean, new SetUnmessageContract.ISetUnmessageModel.SetUnmessageBack() {
            @Override
            public void getSetUnmessageData(SetUnmessageBean setUnmessageBean) {
                SetMessageBean setMessageBean = new SetMessageBean();
                // The callback's parameter shadows the request argument, so the view gets the
                // model's returned bean rather than the one passed in.
                getView().SetUnmessageData(setUnmessageBean);
            }
        });

    }
}
