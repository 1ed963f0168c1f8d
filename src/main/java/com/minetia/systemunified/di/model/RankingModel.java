/*
 * Fetches the whole user list as a UserListBean and a single user by phone as a UserBean, each
 * delivered to its own callback on the Android main thread. Both methods use a local service, so
 * the class holds no state and the calls can come in any order.
 */
package com.minetia.systemunified.di.model;

import com.minetia.systemunified.data.bean.UserBean;
import com.minetia.systemunified.data.bean.UserListBean;
import com.minetia.systemunified.data.utils.ApiService;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.RankingContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RankingModel implements RankingContract.IRankingModel {
    @Override
    public void RequestRankingData(RankingBack rankingBack) {
        // A local variable, not a field, so nothing is shared between the two methods.
        ApiService apiService = new HttpUtils().getService(ApiService.class);
        // obtainUserList takes no arguments; on error rankingBack is not called.
        apiService.obtainUserList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<UserListBean>() {
                    @Override
                    public void accept(UserListBean userListBean) throws Exception {
                        rankingBack.getRankingData(userListBean);
                    }
                }, throwable -> { });
    }

    @Override
    public void RequestMyUserData(String phone, MyUserBack myUserBack) {
        ApiService apiService = new HttpUtils().getService(ApiService.class);
        apiService.obtainUser(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<UserBean>() {
                    @Override
                    public void accept(UserBean userBean) throws Exception {
                        myUserBack.getMyUserData(userBean);
                    }
                }, throwable -> { });
    }
}
