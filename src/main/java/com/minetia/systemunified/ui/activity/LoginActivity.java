/*
 * A phone and SMS-code login screen built on BaseActivty with a LoginPresenter. Each button checks
 * its fields and passes them to mPresenter, and the replies come back through SendMsgData and
 * LoginData. Empty input never reaches the presenter; it only produces a toast.
 */
package com.minetia.systemunified.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.LoginBean;
import com.minetia.systemunified.data.bean.SendMsgBean;
import com.minetia.systemunified.data.utils.ToastUtil;
import com.minetia.systemunified.di.contract.LoginContract;
import com.minetia.systemunified.di.presenter.LoginPresenter;
import com.minetia.systemunified.ui.base.BaseActivty;

/**
 * Login with phone and SMS code. A successful login stores phone and token in "book" and starts
 * ShowActivity afresh, so the tabs read the new token.
 */
public class LoginActivity extends BaseActivty<LoginContract.ILoginView, LoginPresenter<LoginContract.ILoginView>> implements LoginContract.ILoginView {
    /**
     * These are kept as fields because LoginData reads the phone from edPhone again after the
     * reply arrives.
     */
    private EditText edPhone;
    private EditText edCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter<LoginContract.ILoginView> oncreatePresenter() {
        return new LoginPresenter<>();
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        edPhone = findViewById(R.id.ed_login_phone);
        edCode = findViewById(R.id.ed_login_code);
        ImageButton ibBack = findViewById(R.id.ib_login_back);
        TextView tvGetCode = findViewById(R.id.tv_login_getcode);
        TextView tvLogin = findViewById(R.id.tv_login_submit);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //获取验证码
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = edPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("手机号不能为空");
                } else {
                    // Only the phone is sent. SendMsgData toasts the server's msg whether the code
                    // was sent or refused.
                    mPresenter.RequestSendMsgData(phone);
                }
            }
        });
        //登录
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = edPhone.getText().toString();
                String code = edCode.getText().toString();
                // Either box being blank stops the request. Spaces alone count as content, because
                // isEmpty only checks for null or length zero.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                    ToastUtil.show("手机号和验证码不能为空");
                } else {
                    mPresenter.RequestLoginData(phone, code);
                }
            }
        });
    }

    @Override
    public void SendMsgData(SendMsgBean sendMsgBean) {
        ToastUtil.show(sendMsgBean.getMsg());
    }

    @Override
    public void LoginData(LoginBean loginBean) {
        // Any code other than 200 counts as failure: the server's message is shown and nothing is
        // stored.
        if (loginBean.getCode() != 200) {
            ToastUtil.show(loginBean.getMsg());
            return;
        }
        SharedPreferences.Editor editor = getSharedPreferences("book", MODE_PRIVATE).edit();
        // The phone is read from the field at the moment the reply arrives; the value sent with
        // the request is not kept.
        editor.putString("phone", edPhone.getText().toString());
        editor.putString("sptoken", loginBean.getToken());
        // commit writes synchronously, so phone and sptoken are saved before ShowActivity starts
        // and its tabs read them.
        editor.commit();
        Intent intent = new Intent(LoginActivity.this, ShowActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, including any
        // earlier ShowActivity, so a fresh instance is created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
