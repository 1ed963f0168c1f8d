/*
 * Loads a paged screen list by page size, page number, common_uuid and a latitude/longitude pair,
 * and sends a bidding_id selection that returns a SuccessServerBean. Both requests share one
 * service built when the model is constructed, so they can be called in any order.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.ScreenBean;
import com.minetia.systemunified.data.bean.SuccessServerBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.ScreenContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ScreenModel implements ScreenContract.IScreenModel {
    HttpUtils utils=new HttpUtils();
    /**
     * Built during construction from utils, which is declared and initialised first.
     */
    ApiService apiService =utils.getService(ApiService.class);
    @Override
    public void RequestScreenData(String pagesize, String pagenum,
                                  String common_uuid, String latitude_one,
                                  String longitude_one, ScreenBack screenBack) {
        // latitude_one comes before longitude_one, the same order obtainScreen receives them;
        // pagesize and pagenum are passed through as strings without checks.
        apiService.obtainScreen(pagesize,pagenum,common_uuid,latitude_one,longitude_one)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ScreenBean>() {
                    @Override
                    public void accept(ScreenBean screenBean) throws Exception {
                        screenBack.getScreenData(screenBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void RequestScreenselectData(String bidding_id, ScreenselectBack screenselectBack) {
        // On failure the empty handler runs and screenselectBack is not called.
        apiService.obtainScreenSelect(bidding_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<SuccessServerBean>() {
                    @Override
                    public void accept(SuccessServerBean successServerBean) throws Exception {
                        screenselectBack.getScreenselectData(successServerBean);
                    }
                }, throwable -> { });
    }
}
