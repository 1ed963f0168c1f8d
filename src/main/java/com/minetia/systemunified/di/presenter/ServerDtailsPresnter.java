/*
 * Handles three server-detail requests for a view of type V through one ServerDetailsModel: a
 * detail fetch by integer id, a words query by server and two classification uuids, and a send of
 * a SercerwordBean. Each result is handed unchanged to the matching view method, with the view
 * looked up only when the callback fires.
 */
package com.minetia.systemunified.di.presenter;

import com.minetia.systemunified.data.bean.SercerwordBean;
import com.minetia.systemunified.data.bean.SeverDetailsBean;
import com.minetia.systemunified.data.bean.WordsBean;
import com.minetia.systemunified.di.contract.ServerDetailsContrct;
import com.minetia.systemunified.di.model.ServerDetailsModel;
import com.minetia.systemunified.ui.base.BasePresenter;

public class ServerDtailsPresnter<V extends ServerDetailsContrct.ISeverDetailsViwe> extends BasePresenter<V> {

    private final ServerDetailsModel serverDetailsModel = new ServerDetailsModel();

    /**
     * The id is an int, unlike the string uuids used by the other two requests.
     */
    public void RequestServerDetailsDeta(int serverId){
        serverDetailsModel.RequestSeverDetailsData(serverId, new ServerDetailsContrct.ISeverDetailsModel.SeverDetailsBack() {
            @Override
            public void getSeverDetailsData(SeverDetailsBean severDetailsBean) {
                getView().ServerDetailsData(severDetailsBean);
            }
        });
    }
    public void RequestServerWordsDeta(String server_uuid,String classification_one_uuid,String classification_two_uuid){
        serverDetailsModel.RequestSeverWordsData(server_uuid, classification_one_uuid, classification_two_uuid, new ServerDetailsContrct.ISeverDetailsModel.SeverWordsBack() {
            @Override
            public void getSeverWordsData(WordsBean wordsBean) {
                getView().ServerWordsData(wordsBean);
            }
        });
    }
    /**
     * The callback's parameter shadows the argument of the same name, so the view receives the
     * bean the model returns, which need not be the one sent.
     */
    public void RequestServerWordsendData(SercerwordBean sercerwordBean){
        serverDetailsModel.RequestSeverWordsendData(sercerwordBean, new ServerDetailsContrct.ISeverDetailsModel.SeverWordsendBack() {
            @Override
            public void getSeverWordsednData(SercerwordBean sercerwordBean) {
                getView().ServerWordsenData(sercerwordBean);

            }
        });
    }
}
