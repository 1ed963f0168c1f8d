/*
 * Shows the registration fee for the categories passed in the intent and lets the user pay it
 * either through WeChat or with contribution points (贡献值). initData reads the stored phone, binds
 * the views, asks the presenter for prices and preselects points. PayData then writes both prices
 * into the labels and wires the submit button, which sends one of two presenter requests depending
 * on the checked method. The score and money fields are shared between PayData and that submit
 * handler. Both payment callbacks may finish the screen.
 */
package com.minetia.systemunified.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.BackWxBean;
import com.minetia.systemunified.data.bean.IntergianBean;
import com.minetia.systemunified.data.bean.PayBean;
import com.minetia.systemunified.data.utils.App;
import com.minetia.systemunified.data.utils.ToastUtil;
import com.minetia.systemunified.di.contract.RegisterPayContract;
import com.minetia.systemunified.di.presenter.RegisterPayPresenter;
import com.minetia.systemunified.ui.base.BaseActivty;

public class RegisterPayActivity extends BaseActivty<RegisterPayContract.IRegisterPayViwe, RegisterPayPresenter<RegisterPayContract.IRegisterPayViwe>>
        implements RegisterPayContract.IRegisterPayViwe {
    private TextView tvWxPayMoney;
    private TextView tvScorePayMoney;
    private TextView tvPaySubmit;
    private RadioButton wxPay;
    private RadioButton scorePay;
    /**
     * Both fields are filled only by PayData when type is "6" and both server values are
     * non-empty. Otherwise they stay null, and submitting sends the text "null".
     */
    private Object score;
    private Object money;
    private String phone;
    private String body;
    private String type;
    private String commonUuid;
    private String serverUuid;

    @Override
    protected int getLayout() {
        return R.layout.activity_register_pay;
    }
    //初始化数据
    @Override
    protected void initData() {
        //沉浸式
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        //本地存储手机号
           SharedPreferences book = getSharedPreferences("book", MODE_PRIVATE);
           phone = book.getString("phone", "");
            //初始化控件
           initView();


          //点击事件传递过来的参数
        Intent intent = getIntent();
          String classificationOneUuid = intent.getStringExtra("classificationOneUuid");
          String classificationTwoUuid = intent.getStringExtra("classificationTwoUuid");
          serverUuid = intent.getStringExtra("serverUuid");
          body = intent.getStringExtra("body");
          type = intent.getStringExtra("type");
          commonUuid = intent.getStringExtra("commonUuid");

          //初始化金额请求
            mPresenter.RequestPayData(classificationOneUuid, classificationTwoUuid);
            // Points payment is the default choice when the screen opens.
            scorePay.setChecked(true);
        }

        //初始化p层
        @Override
        protected RegisterPayPresenter<RegisterPayContract.IRegisterPayViwe> oncreatePresenter() {
            return new RegisterPayPresenter<>();
        }
        //为金额赋值以及跳转后的实现
        @Override
        public void PayData(PayBean payBean) {
        // 没有匹配的记录 means "no matching record". In that case both labels show zero and the submit
        // button is never wired.
        if (payBean.getMsg().equals("没有匹配的记录")) {
            wxPay.setText("  微信支付 0元");
            scorePay.setText("   贡献值支付 0个");
        } else {
           //如果类型是注册服务的type
           //修改金币赋值页面
            if ("6".equals(type)) {
                // Prices are shown only for type "6", which RegServerActivity sends. Any other
                // type keeps the layout's own label text, but submit still works with null values.
                // For example, money "10" gives the label "  微信支付 10元".
                if (!payBean.getInfo().getServer_score().equals("") && !payBean.getInfo().getServer_money().equals("")) {
                     score = payBean.getInfo().getServer_score();
                     money = payBean.getInfo().getServer_money();
                      if (score.equals("") && money.equals("")) {
                            wxPay.setText("  微信支付 0元");
                            scorePay.setText("   贡献值支付 0个");
                        }
                    else {
                                  wxPay.setText("  微信支付 " + money + "元");
                                  scorePay.setText("   贡献值支付 " + score + "个");
                        }
                    } else {
                                wxPay.setText("  微信支付 0元");
                                scorePay.setText("   贡献值支付 0个");
                    }

            }
            //为提交设置
            tvPaySubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each branch sends a request only when a phone is stored. Both send "6" as
                    // the type and include commonUuid, but the two requests take their arguments
                    // in a different order.
                    if (wxPay.isChecked()) {
                        String text = wxPay.getText().toString();
                        if (!"".equals(phone)) {
                            mPresenter.RequestBackWxData(money + "", body, "6", phone, commonUuid);
                        }
                    } else {
                        if (!"".equals(phone)) {
                            mPresenter.RequestRegisterInteGralPayData(score + "", body, "6", commonUuid, phone);
                        }

                    }
                }
            });
        }
    }

    //为贡献值支付按钮回掉结果
    @Override
    public void RegisterInteGralPayData(IntergianBean intergianBean) {
        String msg = intergianBean.getMsg();
        int code = intergianBean.getCode();
        // Code 500 shows the message and keeps the screen open. Any other code shows the message
        // and closes the screen.
        if (intergianBean.getCode() == 500) {
            ToastUtil.show("" + msg);
        } else {
            ToastUtil.show("" + msg);
            finish();
        }
    }

    //为微信支付按钮回调结果
    @Override
    public void BackWxData(BackWxBean backWxBean) {
        // The pay request fields come from the server's response. The app id from that response is
        // registered, and the request is sent through the app-wide App.iwxapi instance. The screen
        // closes right away without waiting for the payment result.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(RegisterPayActivity.this, "YOUR_WECHAT_APP_ID", true);
        if (iwxapi.isWXAppInstalled()) {
            String appid = backWxBean.getAppid();
            String noncestr = backWxBean.getNoncestr();
            String aPackage = backWxBean.getPackageX();
            String partnerid = backWxBean.getPartnerid();
            String prepayid = backWxBean.getPrepayid();
            String timestamp = backWxBean.getTimestamp();
            String sign = backWxBean.getSign();
            PayReq request = new PayReq();

            request.appId = appid;
            request.nonceStr = noncestr;
            request.packageValue = aPackage;
            request.partnerId = partnerid;
            request.prepayId = prepayid;
            request.timeStamp = timestamp;
            request.sign = sign;
            iwxapi.registerApp(appid);
            App.iwxapi.sendReq(request);
            finish();
        } else{
            ToastUtil.show("您还未安装微信客户端");

        }
    }
    //初始化布局
        private void initView() {
            ImageButton pay_back = findViewById(R.id.pay_back);
            wxPay = findViewById(R.id.wx_pay);
            scorePay = findViewById(R.id.score_pay);
            tvWxPayMoney = findViewById(R.id.wx_pay_money);
            tvScorePayMoney = findViewById(R.id.score_pay_money);
            tvPaySubmit = findViewById(R.id.pay_submit);
            pay_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The two buttons are kept exclusive by hand: each click checks its own button and
            // unchecks the other, so one of the two stays selected.
            wxPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wxPay.setChecked(true);
                    scorePay.setChecked(false);
                }
            });
            scorePay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scorePay.setChecked(true);
                    wxPay.setChecked(false);
                }
            });

        }
    }
