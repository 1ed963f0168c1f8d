/*
 * Presenter that requests contribution data for a phone number through ContributionModel and
 * passes the returned bean to the view's ContributionData.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.ContributionBean;
import com.minetia.systemunified.di.contract.ContributionContract;
import com.minetia.systemunified.di.model.ContributionModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class ContributionPresenter<V extends ContributionContract.IContributionViwe> extends BasePresenter<V> {
    private final ContributionModel contributionModel = new ContributionModel();
    /**
     * Nothing is returned here; the view only learns the outcome if the model invokes the
     * callback.
     */
    public void RequestContributionData(String phone){
        contributionModel.RequestContributionData(phone, new ContributionContract.IContributionModel.ContributionBack() {
            @Override
            public void getContributionData(ContributionBean contributionBean) {
                getView().ContributionData(contributionBean);
            }
        });
    }
}
