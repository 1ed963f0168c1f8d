/*
 * Sends user feedback: the submit button takes the content and phone fields, rejects either one
 * being empty, and hands a SetUnmessageBean to the presenter. SetUnmessageData shows the server's
 * msg for every reply and closes the screen unless the code is 500, so a failed send can be
 * retried.
 */
package com.minetia.systemunified.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.SetUnmessageBean;
import com.minetia.systemunified.data.utils.ToastUtil;
import com.minetia.systemunified.di.contract.SetUnmessageContract;
import com.minetia.systemunified.di.presenter.SetUnmessagePresenter;
import com.minetia.systemunified.ui.base.BaseActivty;

public class SetUnMessageActivity extends BaseActivty<SetUnmessageContract.ISetUnmessageViwe, SetUnmessagePresenter<SetUnmessageContract.ISetUnmessageViwe>>implements SetUnmessageContract.ISetUnmessageViwe{


    @Override
    protected void initData() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .barColor("#294F73")
                .init();
        // The back button just closes the screen without sending.
        ImageButton setUn_Back = (ImageButton)findViewById(R.id.unmessage_back);
        setUn_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        EditText edSetUp = (EditText) findViewById(R.id.ed_setup);
        EditText edPhone = (EditText) findViewById(R.id.ed_phone);
        TextView tvSubmit = (TextView) findViewById(R.id.tv_message_submit);
        //点击提交
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //存值
                String content = edSetUp.getText().toString();
                // Only truly empty input is rejected; fields with just spaces still pass.
                String phone = edPhone.getText().toString();
                // Both fields are required.
                if(TextUtils.isEmpty(phone)||TextUtils.isEmpty(content)){
                    ToastUtil.show("手机号和内容不能为空");
                }else{
                    //封装传递
                    SetUnmessageBean setUnmessageBean = new SetUnmessageBean();
                    // The presenter receives exactly the two typed values; nothing is trimmed or
                    // formatted here.
                    setUnmessageBean.setFeedbackContent(content);
                    setUnmessageBean.setFeedback_phone(phone);
                    mPresenter.RequestSetUnmessageData(setUnmessageBean);
                }

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set_un_message;
    }

    @Override
    protected SetUnmessagePresenter<SetUnmessageContract.ISetUnmessageViwe> oncreatePresenter() {
        return new SetUnmessagePresenter<>();
    }

    @Override
    public void SetUnmessageData(SetUnmessageBean setUnmessageBean) {
        // Only a code of 500 keeps the screen open for another try; every other code closes it
        // after the toast.
        if (setUnmessageBean.getCode() == 500){
            ToastUtil.show(""+setUnmessageBean.getMsg());
        }else {
            ToastUtil.show(""+setUnmessageBean.getMsg());
            finish();
        }

    }
}
