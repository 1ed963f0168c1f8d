/*
 * Presenter that submits a feedback bean through FeedBackModel and forwards the bean from the
 * model callback to the view's FeedBackData.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.FeedBackBean;
import com.minetia.systemunified.di.contract.FeedBackContract;
import com.minetia.systemunified.di.model.FeedBackModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class FeedBackPresenter<V extends FeedBackContract.IFeedBackViwe> extends BasePresenter<V> {
    private final FeedBackModel feedBackModel = new FeedBackModel();

    /**
     * The callback parameter shadows the argument, so the view receives the model's bean, not the
     * one passed in.
     */
    public void RequestFeedBackData(FeedBackBean feedBackBean) {
        feedBackModel.RequestFeedBackData(feedBackBean, new FeedBackContract.IFeedBackModel.FeedBack() {
            @Override
            public void getFeedBackData(FeedBackBean feedBackBean) {
                getView().FeedBackData(feedBackBean);
            }
        });
    }
}
