/*
 * Requests information data with no arguments from a single model. The InformationBean the
 * callback receives goes to the view's InforMationData, unchanged and unchecked.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.InformationBean;
import com.minetia.systemunified.di.contract.InforMationContract;
import com.minetia.systemunified.di.model.InforMationModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class InformationPresenter<V extends InforMationContract.IInforMationViwe> extends BasePresenter<V> {
    private final InforMationModel inforMationModel = new InforMationModel();

    public void RequestInforMationData() {
        inforMationModel.RequestInforMationData(new InforMationContract.IInforMationModel.InforMationBack() {
            @Override
            public void getInforMationData(InformationBean informationBean) {
                // getView() runs at reply time, so a view swapped after the request still gets the
                // result.
                getView().InforMationData(informationBean);
            }
        });
    }
}
