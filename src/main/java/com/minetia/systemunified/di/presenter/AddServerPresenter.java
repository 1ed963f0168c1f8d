/*
 * Presenter that forwards add-service actions to AddServerModel and pushes each model callback
 * result to the attached view: submitting a service, uploading a list of service image parts, and
 * setting a message state. Each request passes an anonymous callback that calls getView() when the
 * model answers, so the view is read at response time, not at request time.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.AddServerBean;
import com.minetia.systemunified.data.bean.SetMessageBean;
import com.minetia.systemunified.data.bean.SetUnmessageBean;
import com.minetia.systemunified.data.bean.UploadListBean;
import com.minetia.systemunified.di.contract.AddServerContract;
import com.minetia.systemunified.di.model.AddServerModel;
import com.minetia.systemunified.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class AddServerPresenter<V extends AddServerContract.IAddServerViwe> extends BasePresenter<V> {
    /**
     * One model instance per presenter serves all three requests.
     */
    private final AddServerModel addServerModel = new AddServerModel();

    public void RequestAddServerData(AddServerBean addServerBean){
        addServerModel.RequestAddServerData(addServerBean, new AddServerContract.IAddServerModel.AddServerBack() {
            @Override
            public void getAddServerData(AddServerBean addServerBean) {
                getView().AddServerData(addServerBean);
            }
        });
    }
    /**
     * The image parts go to the model as given, and the view receives the model's list of upload
     * results in one call.
     */
    public void RequestServiceImgListData(List<MultipartBody.Part> imagelist){
        List<UploadListBean> listBeans=new ArrayList<>();
        addServerModel.RequestServiceImgListData(imagelist, new AddServerContract.IAddServerModel.ServiceImgListBack() {
            @Override
            public void getServiceImgListData(List<UploadListBean> uploadListBeans) {
                getView().ServiceImglistView(uploadListBeans);

            }
        });
    }
    public void RequestSetUnmessageData(SetUnmessageBean setUnmessageBean){
        addServerModel.RequestSetUnmessagegData(setUnmessageBean, new AddServerContract.IAddServerModel.SetUnmessageAddBack() {
            @Override
            public void getSetUnmessageData(SetUnmessageBean setUnmessageBean) {
                getView().SetUnmessageData(new SetMessageBean());
            }
        });

    }
}
