/*
 * Declares presenter, view and model roles for submitting one SetUnmessageBean; the model sends
 * the bean and hands the reply, of the same type, to SetUnmessageBack, and the view receives it
 * through SetUnmessageData.
 */
package com.minetia.systemunified.di.contract;

import com.minetia.systemunified.data.bean.SetUnmessageBean;

public interface SetUnmessageContract {

    interface  ISetUnmessagePrsenter{
        public  void onAttech();
        public  void onDeatch();
    }
    interface ISetUnmessageViwe {
        void SetUnmessageData(SetUnmessageBean setUnmessageBean);

    }
    interface ISetUnmessageModel{
        void RequestSetUnmessagegData(SetUnmessageBean setUnmessageBean,SetUnmessageBack setUnmessageBack );
        interface  SetUnmessageBack{
            void getSetUnmessageData(SetUnmessageBean setUnmessageBean);
        }
    }
}
