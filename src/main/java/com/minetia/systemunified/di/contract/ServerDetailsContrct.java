/*
 * Declares presenter, view and model roles for a service detail screen: loading details by numeric
 * id, loading words for a service and its two classification uuids, and sending words. Each
 * request answers through its own nested callback, which carries the bean that the matching view
 * method takes.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.SercerwordBean;
import com.minetia.systemunified.data.bean.SeverDetailsBean;
import com.minetia.systemunified.data.bean.WordsBean;

public interface ServerDetailsContrct {
    interface  ISeverDetailsPrsenter{
        public  void onAttech();
        public  void onDeatch();
    }
    interface ISeverDetailsViwe {
        void  ServerDetailsData(SeverDetailsBean severDetailsBean);
        void  ServerWordsData(WordsBean wordsBean);
        void ServerWordsenData(SercerwordBean sercerwordBean);
    }
    interface ISeverDetailsModel{
        void RequestSeverDetailsData(int id,SeverDetailsBack severDetailsBack);
        interface SeverDetailsBack{
            void getSeverDetailsData(SeverDetailsBean severDetailsBean);
            }
        void RequestSeverWordsData(String serverUuid, String classificationOneUuid,String classificationTwoUuid, SeverWordsBack severWordsBack);
        interface  SeverWordsBack{
            void getSeverWordsData(WordsBean wordsBean);
        }
        /**
         * The same SercerwordBean type is both sent and returned, so the view receives the
         * server's reply in the shape it submitted.
         */
        void RequestSeverWordsendData(SercerwordBean sercerwordBean,SeverWordsendBack severWordsendBack);
        interface SeverWordsendBack{
            void getSeverWordsednData(SercerwordBean sercerwordBean);
        }
    }
}
