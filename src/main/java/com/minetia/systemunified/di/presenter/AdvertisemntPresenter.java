/*
 * Presenter for advertisement publishing: it sends advertisement, bidding-mode and grab-mode beans
 * and a list of image parts through one AdvertisemntModel, and relays each model callback to the
 * matching view method. Results reach the view only through these callbacks, so getView() is
 * looked up when each response arrives.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.AdvertsimentBean;
import com.minetia.systemunified.data.bean.BiddingBean;
import com.minetia.systemunified.data.bean.GrabModelBean;
import com.minetia.systemunified.data.bean.UploadListBean;
import com.minetia.systemunified.di.contract.AdvertisemntContract;
import com.minetia.systemunified.di.model.AdvertisemntModel;
import com.minetia.systemunified.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class AdvertisemntPresenter<V extends AdvertisemntContract.IAdvertisemntViwe> extends BasePresenter<V> {
    private final AdvertisemntModel advertisemntModel = new AdvertisemntModel();

    /**
     * The view receives the advertisement bean the model passes back.
     */
    public void RequestAdvertisemntData(AdvertsimentBean advertsimentBean) {
        advertisemntModel.RequestAdvertisemntData(advertsimentBean, new AdvertisemntContract.IAdvertisemntModel.AdvertisemntBack() {
            @Override
            public void getAdvertisemntData(AdvertsimentBean advertsimentBean) {
            getView().AdvertisemntData(advertsimentBean);
            }
        });
    }

    /**
     * The bean the model returns, not the one sent, is the one given to the view.
     */
    public void RequestBiddingmodelDta(BiddingBean biddingBean) {
        advertisemntModel.RequestBiddingModelData(biddingBean, new AdvertisemntContract.IAdvertisemntModel.BiddingModelDataBack() {
            @Override
            public void getBiddingModelData(BiddingBean returnedBean) {
                getView().BiddingModelData(returnedBean);
            }
        });
    }

    /**
     * Same relay as bidding mode, for the grab-mode bean.
     */
    public void RequestGrabmodelData(GrabModelBean grabModelBean) {
        advertisemntModel.RequestGrabModelData(grabModelBean, new AdvertisemntContract.IAdvertisemntModel.GrabModelDataBack() {
            @Override
            public void getGrabModelData(GrabModelBean grabModelBean) {
            getView().GrabModelData(grabModelBean);
            }
        });
    }

    /**
     * The model uploads the image parts, and once it reports, the view gets the resulting list of
     * upload beans in a single call.
     */
    public void RequestUploadImgListData(List<MultipartBody.Part> imagelist){
        List<UploadListBean>listBeans=new ArrayList<>();
          advertisemntModel.RequestUploadImgListData(imagelist, new AdvertisemntContract.IAdvertisemntModel.UploadImgListBack() {
              @Override
              public void getUoloadImgListData(List<UploadListBean> uploadListBeans) {
                  getView().AdvertisementImgloadListData(uploadListBeans);

              }
          });

    }

}
