/*
 * Declares one phone-keyed request that yields a ContributionBean through ContributionBack, the
 * presenter's two lifecycle calls, and a view method taking the same bean.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.ContributionBean;

public interface ContributionContract {
    interface IContributionModel {
        void RequestContributionData(String phone, ContributionBack callback );
        interface ContributionBack {
            void getContributionData(ContributionBean data);
        }
    }

    interface IContributionPrsenter{
        void onAttech();
        void onDeatch();
    }
    interface IContributionViwe {
        void ContributionData(ContributionBean data);
    }
}
