/*
 * Fetches a contribution list for a phone number through ApiService and hands the ContributionBean
 * to the caller's callback. The request runs on the io scheduler and the callback runs on the
 * Android main thread. The error handler is empty, so a failed request never calls
 * contributionBack.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.ContributionBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.ContributionContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ContributionModel implements ContributionContract.IContributionModel {
    @Override
    public void RequestContributionData(String phone, ContributionBack contributionBack) {
        new HttpUtils().getService(ApiService.class).obtainContributionlist(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ContributionBean>() {
                    @Override
                    public void accept(ContributionBean  contributionBean) throws Exception {
                        contributionBack.getContributionData(contributionBean);
                    }
                }, throwable -> { })
        ;
    }
}
