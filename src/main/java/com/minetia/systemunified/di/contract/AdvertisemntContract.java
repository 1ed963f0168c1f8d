/*
 * Declares the model, presenter and view interfaces for four requests: an advertisement, a bidding
 * request, a grab request and a multipart image upload. Model results come back through nested
 * callbacks, and the view has four methods, each taking the bean type of one callback.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.AdvertsimentBean;
import com.minetia.systemunified.data.bean.BiddingBean;
import com.minetia.systemunified.data.bean.GrabModelBean;
import com.minetia.systemunified.data.bean.UploadListBean;

import java.util.List;

import okhttp3.MultipartBody;

public interface AdvertisemntContract {
    interface IAdvertisemntModel {
        /**
         * Request and result share AdvertsimentBean, and the bidding and grab requests below
         * follow the same bean-in, bean-out shape.
         */
        void RequestAdvertisemntData(AdvertsimentBean advertsimentBean, AdvertisemntBack callback );
        void RequestBiddingModelData(BiddingBean biddingBean, BiddingModelDataBack callback );
        void RequestGrabModelData(GrabModelBean grabModelBean, GrabModelDataBack callback );
        /**
         * Declares a List<UploadListBean> return as well as an UploadImgListBack callback that
         * receives a list of the same type.
         */
        List<UploadListBean> RequestUploadImgListData(List<MultipartBody.Part> lists, UploadImgListBack callback );

        interface UploadImgListBack {
            void getUoloadImgListData(List<UploadListBean> lists);
        }

        interface AdvertisemntBack {

            void getAdvertisemntData(AdvertsimentBean data);
        }
        interface BiddingModelDataBack{
            void getBiddingModelData(BiddingBean data);
        }
        interface GrabModelDataBack{
            void getGrabModelData(GrabModelBean data);
        }

    }

    interface IAdvertisemntPrsenter {
        void onAttech();
        void onDeatch();
    }
    interface IAdvertisemntViwe {
        void AdvertisemntData(AdvertsimentBean data);
        /**
         * Receives the same UploadListBean list type that UploadImgListBack delivers.
         */
        void AdvertisementImgloadListData(List<UploadListBean> lists);
        void BiddingModelData(BiddingBean data);
        void GrabModelData(GrabModelBean data);
    }
}
