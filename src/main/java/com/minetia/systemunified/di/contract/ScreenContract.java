/*
 * Declares presenter, view and model roles for a screen that pages through bidding data and
 * selects one entry. RequestScreenData passes paging and location as strings and answers with a
 * ScreenBean. RequestScreenselectData takes a biddingId and answers with a SuccessServerBean,
 * matching the two view methods.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.ScreenBean;
import com.minetia.systemunified.data.bean.SuccessServerBean;

public interface ScreenContract {
    interface IScreenPrsenter{
        public  void onAttech();
        public  void onDeatch();
    }
    interface IScreenView {
        void ScreenBiddData(ScreenBean screenBean);
        void ScreenselectData(SuccessServerBean successServerBean);
    }
    interface IScreenModel{
        void RequestScreenData(String pageSize, String pageNum, String commonUuid, String latitudeOne, String longitudeOne, ScreenBack screenBack);
        interface  ScreenBack{
            void getScreenData(ScreenBean screenBean);
        }
        void RequestScreenselectData(String biddingId,ScreenselectBack screenselectBack );
        interface ScreenselectBack{
            void getScreenselectData(SuccessServerBean successServerBean);
        }
    }
}
