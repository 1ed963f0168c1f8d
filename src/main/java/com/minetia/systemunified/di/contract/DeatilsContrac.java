/*
 * Declares three requests (sending a SendClass, fetching comments by commonUuid and fetching
 * details by an int id), each answered through its own callback. The view has one method per
 * request, taking the same bean type that request's callback delivers.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.CommentBean;
import com.minetia.systemunified.data.bean.DetailsBean;
import com.minetia.systemunified.data.bean.SendClass;

public interface DeatilsContrac {
    interface IDetailsModel {
        /**
         * SendClass is both the request and the result type.
         */
        void RequestSendData(SendClass sendClass, SendBack callback );
        void RequesCommentData(String commonUuid, CommentBack callback );
        /**
         * The only request here keyed by an int id; the comment request uses a commonUuid string.
         */
        void RequestDetailsData(int grabSingleId, DetailsBack callback );
        interface SendBack {
            void getSendData(SendClass data);
        }
        interface CommentBack {
            void getCommentData(CommentBean data);
        }
        interface DetailsBack {
            void getDetailsData(DetailsBean data);
        }
    }

    interface IDetailsPrsenter {
        void onAttech();
        void onDeatch();
    }
    interface IDetailsViwe {
        void SendData(SendClass data);
        void CommenData(CommentBean data);
        void DetailsData(DetailsBean data);
    }
}
