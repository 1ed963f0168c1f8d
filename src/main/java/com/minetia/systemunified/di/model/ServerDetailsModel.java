/*
 * Fetches service details by an int id, fetches WordsBean data for a service and its two
 * classification uuids, and posts a SercerwordBean, sending each reply to its own callback on the
 * Android main thread. All three methods use the apiService field, which only
 * RequestSeverDetailsData sets, so a details request must come first on this instance.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.SercerwordBean;
import com.minetia.systemunified.data.bean.SeverDetailsBean;
import com.minetia.systemunified.data.bean.WordsBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.ServerDetailsContrct;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ServerDetailsModel implements ServerDetailsContrct.ISeverDetailsModel{
    /**
     * Stays null until RequestSeverDetailsData runs; each later details call replaces it.
     */
    private ApiService apiService;
    @Override
    public void RequestSeverDetailsData(int id, SeverDetailsBack severDetailsBack) {
        apiService = new HttpUtils().getService(ApiService.class);
        // Network work runs on an io thread; errors go to the empty handler and severDetailsBack
        // is not called.
        apiService.obtainServerDetails(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<SeverDetailsBean>() {
                    @Override
                    public void accept(SeverDetailsBean severDetailsBean) throws Exception {
                        severDetailsBack.getSeverDetailsData(severDetailsBean);
                    }
                }, throwable -> { });
    }

    // Reuses the service created by RequestSeverDetailsData
    @Override
    public void RequestSeverWordsData(String serviceId, String classification_one_uuid, String classification_two_uuid, SeverWordsBack severWordsBack) {
        apiService.obtainWords(serviceId,classification_one_uuid,classification_two_uuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<WordsBean>() {
                    @Override
                    public void accept(WordsBean wordsBean) throws Exception {
                        severWordsBack.getSeverWordsData(wordsBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void RequestSeverWordsendData(SercerwordBean sercerwordBean, SeverWordsendBack severWordsendBack) {
        // Also depends on the service set by RequestSeverDetailsData; the bean sent and the reply
        // are both of type SercerwordBean.
        apiService.obtianwordsend(sercerwordBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<SercerwordBean>() {
                    @Override
                    public void accept(SercerwordBean sercerwordBean) throws Exception {
                        // The reply bean shadows the sent parameter of the same name.
                        severWordsendBack.getSeverWordsednData(sercerwordBean);
                    }
                }, throwable -> { });
    }
}
