/*
 * Forwards two requests to a shared RankingModel and delivers each result to the view of type V.
 * One request fetches a ranking list and the other fetches a single user's data keyed by phone.
 * The view is resolved through getView() inside the callback, at the moment a result arrives.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.UserBean;
import com.minetia.systemunified.data.bean.UserListBean;
import com.minetia.systemunified.di.contract.RankingContract;
import com.minetia.systemunified.di.model.RankingModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class RanKingPresenter<V extends RankingContract.IRankingViwe> extends BasePresenter<V> {
    private final RankingModel rankingModel = new RankingModel();

    public void RequestRanKingData(){
        rankingModel.RequestRankingData(new RankingContract.IRankingModel.RankingBack() {
            @Override
            public void getRankingData(UserListBean userListBean) {
                getView().RankingData(userListBean);
            }
        });
    }
    /**
     * The model's UserBean goes to MyUserData on the view.
     */
    public void RangkingUserData(String phone){
        rankingModel.RequestMyUserData(phone, new RankingContract.IRankingModel.MyUserBack() {
            @Override
            public void getMyUserData(UserBean userBean) {
                getView().MyUserData(userBean);
            }
        });
    }
}
