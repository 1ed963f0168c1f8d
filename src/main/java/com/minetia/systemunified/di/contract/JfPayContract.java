package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.BackWxBean;
import com.minetia.systemunified.data.bean.IntergianBean;
import com.minetia.systemunified.data.bean.PayBean;

/**
 * Same three requests as PayContract, but with its own callback interfaces, so a callback of one
 * contract cannot be passed to the other.
 */
public interface JfPayContract {
    interface IJfPayModel {
        void RequestPayData(String token, String memberId, jfPayBack callback);
        void RequestBackWxData(String token, String orderIds, String create_ips, String front_urls, String back_urls, jfBackWxBack callback);
        /**
         * amount travels as a String, so any numeric formatting is up to the caller.
         */
        void RequestJfInteGralPayData(String token, String memberId, String amount, String selectgoodsIds, String ids, IJfnteGralPayBack callback  );
        interface jfPayBack {
            void getPayData(PayBean data);
        }
        interface jfBackWxBack {
            void getjfBackWxpayData(BackWxBean data);
        }
        interface IJfnteGralPayBack     {
            void getJfInteGralPayData(IntergianBean data);
        }
    }

    interface IJfPayPrsenter{
        void onAttech();
        void onDeatch();
    }
    interface IJfPayViwe       {
        void PayData(PayBean data);
        void BackWxData(BackWxBean data);
        void JfInteGralPayData(IntergianBean data);

    }
}
