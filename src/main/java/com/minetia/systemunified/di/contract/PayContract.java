package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.BackWxBean;
import com.minetia.systemunified.data.bean.IntergianBean;
import com.minetia.systemunified.data.bean.PayBean;

/**
 * Mirrors JfPayContract method for method, but its callback interfaces are distinct types.
 */
public interface PayContract {
    interface IPayModel {
        void RequestPayData(String token, String memberId, PayBack callback);
        void RequestBackWxData(String token, String orderIds, String create_ips, String front_urls, String back_urls, BackWxBack callback);
        /**
         * amount, selectgoodsIds and ids are all Strings. The contract fixes no numeric type or
         * separator.
         */
        void RequestInteGralPayData(String token,String memberId,String amount,String selectgoodsIds,String ids, InteGralPayBack callback);


        interface PayBack {
            void getPayData(PayBean data);
        }
        interface BackWxBack {
            void getBackWxpayData(BackWxBean data);
        }
        interface InteGralPayBack {
            void getInteGralPayData(IntergianBean data);
        }
    }

    interface IPayPrsenter{
        void onAttech();
        void onDeatch();
    }
    interface IPayViwe       {
        void PayData(PayBean data);
        void BackWxData(BackWxBean data);
        void InteGralPayData(IntergianBean data);

    }
}
