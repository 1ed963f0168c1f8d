/*
 * Groups model, presenter and view interfaces around three requests: an AddServerBean request, a
 * SetUnmessageBean request and an upload of multipart image parts. Each model request reports its
 * result through a nested single-method callback, and the presenter interface declares only
 * onAttech and onDeatch.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.AddServerBean;
import com.minetia.systemunified.data.bean.SetMessageBean;
import com.minetia.systemunified.data.bean.SetUnmessageBean;
import com.minetia.systemunified.data.bean.UploadListBean;

import java.util.List;

import okhttp3.MultipartBody;

public interface AddServerContract {
    interface IAddServerModel {
        /**
         * The bean passed in is the request, and AddServerBack hands back the same AddServerBean
         * type.
         */
        void RequestAddServerData(AddServerBean addServerBean, AddServerBack callback );
        /**
         * The bean passed in is the request, and SetUnmessageAddBack hands back the same bean
         * type.
         */
        void RequestSetUnmessagegData(SetUnmessageBean setUnmessageBean, SetUnmessageAddBack  callback  );
        /**
         * Declares a List<UploadListBean> return as well as a ServiceImgListBack callback whose
         * list has the same element type.
         */
        List<UploadListBean> RequestServiceImgListData(List<MultipartBody.Part> lists, ServiceImgListBack  callback  );
        interface AddServerBack {
            void getAddServerData(AddServerBean data);
        }
        interface SetUnmessageAddBack {
            void getSetUnmessageData(SetUnmessageBean data);
        }
        interface ServiceImgListBack {
            void getServiceImgListData(List<UploadListBean> data);
        }

    }

    interface IAddServerPrsenter {
        void onAttech();
        void onDeatch();
    }
    interface IAddServerViwe {
        void AddServerData(AddServerBean data);
        /**
         * Takes SetMessageBean, a different type from the SetUnmessageBean that
         * SetUnmessageAddBack delivers.
         */
        void SetUnmessageData(SetMessageBean data);
        void ServiceImglistView(List<UploadListBean> data);
    }
}
