package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.ScreenBean;
import com.minetia.systemunified.data.bean.SuccessServerBean;

/**
 * Screen page roles. The selection request replies with a SuccessServerBean rather than a
 * ScreenBean.
 */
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
        /**
         * Paging values are passed as strings.
         */
        void RequestScreenData(String key, String type, String classify, String page, String pageSize, ScreenBack screenBack);
        interface  ScreenBack{
            void getScreenData(ScreenBean screenBean);
        }
        void RequestScreenselectData(String key,ScreenselectBack screenselectBack );
        interface ScreenselectBack{
            void getScreenselectData(SuccessServerBean successServerBean);
        }
    }
}
