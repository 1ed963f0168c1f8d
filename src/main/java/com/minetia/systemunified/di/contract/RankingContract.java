/*
 * Declares a ranking request answered with a UserListBean and a phone-keyed user request answered
 * with a UserBean. Each request has its own callback, and the presenter declares only the two
 * lifecycle calls.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.UserBean;
import com.minetia.systemunified.data.bean.UserListBean;

public interface RankingContract {
    interface IRankingModel {
        /**
         * The ranking request takes only the callback, while the user request below needs a phone.
         */
        void RequestRankingData(RankingBack callback);
        void RequestMyUserData(String phone, MyUserBack callback);

        interface RankingBack {
            void getRankingData(UserListBean data);
        }

        interface MyUserBack {
            void getMyUserData(UserBean data);
        }
    }

    interface IRankingPrsenter {
        void onAttech();

        void onDeatch();
    }

    /**
     * Has one method per request, taking the list result and the single-user result respectively.
     */
    interface IRankingViwe {
        void RankingData(UserListBean data);
        void MyUserData(UserBean data);
    }
}
