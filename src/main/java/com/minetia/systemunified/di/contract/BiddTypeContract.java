package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.ClassOneBean;
import com.minetia.systemunified.data.bean.ClasstwoBean;

public interface BiddTypeContract {
    interface IBiddTypeModel {
        void RequestBiddTypeoneData(String token, BiddTypeoneBack callback);

        /**
         * Takes mid besides the token, while the ClassOneBean request takes only the token.
         */
        void RequestBiddTypetwoData(String token, String mid, BiddTypetwoBack callback);

        interface BiddTypeoneBack {
            void getBiddTypeoneData(ClassOneBean data);
        }
        interface BiddTypetwoBack {
            void getBiddTypetwoData(ClasstwoBean data);
        }
    }

    interface IBiddTypePrsenter {
        void onAttech();
        void onDeatch();
    }
    interface IBiddTypetViwe {
        void TBiddypeClassoneData(ClassOneBean data);
        void TBiddypeClasstwoData(ClasstwoBean data);
    }
}
