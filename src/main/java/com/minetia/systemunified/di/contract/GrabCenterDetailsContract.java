/*
 * Declares three requests: an edit that takes and returns EditGrabBean, a bid that takes and
 * returns ComBiddBean, and a details lookup by commonUuid that returns GecbDetailscenterBean. The
 * view has one method per result.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.ComBiddBean;
import com.minetia.systemunified.data.bean.EditGrabBean;
import com.minetia.systemunified.data.bean.GecbDetailscenterBean;

public interface GrabCenterDetailsContract {
    interface IGrabCenterDetailsModel {
        /**
         * Bean in and same bean type out; RequestComBiddData follows the same shape.
         */
        void RequestEditgrabData(EditGrabBean editGrabBean, EditgrabBack callback );
        void RequestComBiddData(ComBiddBean comBiddBean, ComBiddBack callback );
        void RequestGrabCenterDetailsData(String commonUuid, GrabCenterDetailsBack callback );

        interface EditgrabBack {
            void getEditgrabData(EditGrabBean data);
        }

        interface GrabCenterDetailsBack {
            void getGrabCenterDetailsData(GecbDetailscenterBean data);
        }
        interface ComBiddBack {
            void getComBiddData(ComBiddBean data);
        }

    }

    interface IGrabCenterDetailsPrsenter{
        void onAttech();
        void onDeatch();
    }
    interface IGrabCenterDetailsViwe       {
        void EditgrabData(EditGrabBean data);
        void GrabCenterDetailsData(GecbDetailscenterBean data);
        /**
         * The view method is named ComBiddingData, while the callback is getComBiddData; both
         * carry ComBiddBean.
         */
        void ComBiddingData(ComBiddBean data);
    }
}
