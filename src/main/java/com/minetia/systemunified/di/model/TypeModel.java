/*
 * Loads first-level classification data for a search type, and second-level data for a chosen
 * first-level id and name. The first method creates the HttpUtils held in the field and the second
 * reuses it, so RequestTypeClassoneData must run before RequestTypeClasstwoData on the same
 * instance. Both make the request on io and deliver on the main thread, and errors are dropped.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.ClassOneBean;
import com.minetia.systemunified.data.bean.ClasstwoBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.TypeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TypeModel implements TypeContract.ITypeModel {
    private  HttpUtils httpUtils;
    @Override
    public void RequestTypeClassoneData(String searchType, TypeClassoneBack typeClassoneBack) {
        // A new HttpUtils replaces the field on every call, and the second-level request depends
        // on this assignment having happened.
        httpUtils = new HttpUtils();
        httpUtils.getService(ApiService.class).obtianAdvertisementone(searchType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ClassOneBean>() {
                    @Override
                    public void accept(ClassOneBean classOneBean) throws Exception {
                        typeClassoneBack.getTypeClassoneData(classOneBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void RequestTypeClasstwoData(String searchType, String classificationOneUuid, String classificationTwoName, TypeClasstwoBack typeClasstwoBack) {
        // Uses the HttpUtils stored by the first-level request rather than creating one.
        httpUtils.getService(ApiService.class).obtianAdvertisementtwo(searchType,classificationOneUuid,classificationTwoName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ClasstwoBean>() {
                    @Override
                    public void accept(ClasstwoBean classtwoBean) throws Exception {
                        typeClasstwoBack.getTypeClasstwoData(classtwoBean);
                    }
                }, throwable -> { });
    }
}
