/*
 * Declares one request that takes a FeedBackBean and hands a FeedBackBean back through FeedBack,
 * plus the presenter lifecycle calls and a view method for that bean.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.FeedBackBean;

public interface FeedBackContract {
    interface IFeedBackModel {
        void RequestFeedBackData(FeedBackBean feedBackBean, FeedBack callback );
        interface FeedBack {
            void getFeedBackData(FeedBackBean data);
        }
    }

    interface IFeedBackPrsenter{
        void onAttech();
        void onDeatch();
    }
    interface IFeedBackViwe       {
        void FeedBackData(FeedBackBean data);
    }
}
