/*
 * Shows a payment screen for one service with a choice between WeChat Pay and contribution-points
 * payment. initData reads the stored phone number and the intent extras, then asks the presenter
 * for prices; PayData fills the two radio labels, keeps the prices in score and money, and arms
 * the submit button. Submit calls the presenter for either a WeChat prepay order or a points
 * payment. BackWxData turns the returned order fields into a WeChat PayReq, and JfInteGralPayData
 * reports the points result and closes the screen unless the code is 500.
 */
package com.minetia.systemunified.ui.activity;

import android.app.Activity;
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
import com.minetia.systemunified.di.contract.JfPayContract;
import com.minetia.systemunified.di.presenter.JfPayPresenter;
import com.minetia.systemunified.ui.base.BaseActivty;

public class JfPayActivity extends BaseActivty<JfPayContract.IJfPayViwe, JfPayPresenter<JfPayContract.IJfPayViwe>> implements JfPayContract.IJfPayViwe {

    private RadioButton wxPay, scorePay;
    private String commonUuid;
    private TextView tvWxPayMoney, tvScorePayMoney, tvPaySubmit;
    private String phone;
    private String type;
    private String serverUuid;
    private String body;
    /**
     * Prices as returned in the pricing response; both stay null until PayData stores them, and
     * the submit handler treats null as "nothing to pay".
     */
    private Object score, money;


    @Override
    protected void initData() {
        //状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // The "phone" value from the private "book" preferences is sent with both payment
        // requests; it is an empty string if it was never stored.
        SharedPreferences book = getSharedPreferences("book", Activity.MODE_PRIVATE);
        String sptoken = book.getString("sptoken", "");
        phone = book.getString("phone", "");

        // Views must be bound before any presenter callback touches wxPay, scorePay or
        // tvPaySubmit.
        initView();//控件的初始化

        //请求服务支付界面的数据
        Intent intent = getIntent();
        String classificationone = intent.getStringExtra("classificationOneUuid");
        String classificationtwo = intent.getStringExtra("classificationTwoUuid");
        // serverUuid and body are kept in fields because the submit handler passes them with
        // either payment request.
        serverUuid = intent.getStringExtra("serverUuid");
        body = intent.getStringExtra("body");
        type = intent.getStringExtra("type");
        commonUuid = intent.getStringExtra("commonUuid");

        // Prices are requested by the two classification ids; PayData shows them.
        mPresenter.RequestPayData(classificationone, classificationtwo);

    }

    @Override
    protected JfPayPresenter<JfPayContract.IJfPayViwe> oncreatePresenter() {
        return new JfPayPresenter<>();
    }

    @Override
    public void PayData(PayBean payBean) {

        // Points payment is preselected whenever price data arrives, so submitting without
        // touching the radios pays with points.
        scorePay.setChecked(true);

        String msg = payBean.getMsg();

        // This message is the no-record case: both labels show zero and no submit listener is set,
        // so the button does nothing.
        if (msg.equals("没有匹配的记录")) {
            wxPay.setText("  微信支付 0元");
            scorePay.setText("   贡献值支付 0个");
        } else {
            // Prices are shown and stored only when the intent type is "6"; for any other type the
            // labels keep their layout text and score and money stay null, so submit only shows a
            // toast.
            if ("6".equals(type)) {

                // Both price fields must be non-empty to be used; if either is empty the labels
                // show zero and the fields are left unset.
                if (!payBean.getInfo().getServer_score().equals("") && !payBean.getInfo().getServer_money().equals("")) {
                    score = payBean.getInfo().getServer_score();
                    money = payBean.getInfo().getServer_money();
                    if (score.equals("") && money.equals("")) {
                        wxPay.setText("  微信支付 0元");
                        scorePay.setText("   贡献值支付 0个");
                    } else {
                        wxPay.setText("  微信支付" + money + "元");
                        scorePay.setText("   贡献值支付" + score + "个");
                    }
                } else {
                    wxPay.setText("  微信支付 0元");
                    scorePay.setText("   贡献值支付 0个");
                }


            }

            //确认支付按钮
            tvPaySubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The amount sent is the money field from the response, not the label text.
                    // The order type is always sent as "6".
                    // With no price pair for the type, score and money stay null and nothing is sent.
                    if (wxPay.isChecked()) {
                        //微信支付
                        String wxMoney = wxPay.getText().toString();
                        if (money == null) {
                            ToastUtil.show("不可支付0元");
                        } else {
                            // The empty-string concatenation turns the stored Object into text,
                            // e.g. a money value of 12.5 is sent as "12.5".
                            mPresenter.RequestBackWxData("" + money, body, "6", phone, serverUuid);
                        }

                    } else {
                        //贡献值支付
                        if (score == null) {
                            ToastUtil.show("不可支付0积分");
                        } else {
                            mPresenter.RequestJfInteGralPayData("" + score, body, "6", phone, serverUuid);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void JfInteGralPayData(IntergianBean intergianBean) {
        String msg = intergianBean.getMsg();
        int code = intergianBean.getCode();
        // Code 500 keeps the screen open so the user can retry; any other code shows the server
        // message and closes it.
        if (intergianBean.getCode() == 500) {
            ToastUtil.show("" + msg);
        } else {
            ToastUtil.show("" + msg);
            finish();
        }
    }

    @Override
    public void BackWxData(BackWxBean backWxBean) {
        //注册
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        //判断有没有微信
        boolean wxAppInstalled = wxApi.isWXAppInstalled();

        // Without the WeChat client no order is sent and the screen stays open.
        if (!wxAppInstalled) {
            ToastUtil.show("您还未安装微信客户端");

        } else {
            String appid = backWxBean.getAppid();
            //随机串
            String noncestr = backWxBean.getNoncestr();
            //扩展字段
            String aPackage = backWxBean.getPackageX();
            //商家id
            String partnerid = backWxBean.getPartnerid();
            //预支付id
            String prepayid = backWxBean.getPrepayid();
            //时间戳
            String timestamp = backWxBean.getTimestamp();
            //签名
            String sign = backWxBean.getSign();
            //把它支付的信息封装到PayReq对象里面
            final PayReq payReq = new PayReq();
            // Every PayReq field is copied unchanged from the server response, including the
            // signature, so the app does no signing of its own.
            payReq.appId = appid;
            payReq.nonceStr = noncestr;
            payReq.packageValue = aPackage;
            payReq.partnerId = partnerid;
            payReq.prepayId = prepayid;
            payReq.timeStamp = timestamp;
            payReq.sign = sign;
            // The app id from the response is registered on the local wxApi, but the request
            // itself goes through the application-wide App.iwxapi instance.
            wxApi.registerApp(appid);
            App.iwxapi.sendReq(payReq);
            // The screen closes as soon as the request is handed to WeChat; this activity never
            // sees the payment outcome.
            finish();
        }

    }

    private void initView() {
        ImageButton payBack = findViewById(R.id.pay_back);
        wxPay = findViewById(R.id.wx_pay);
        scorePay = findViewById(R.id.score_pay);
        tvWxPayMoney = findViewById(R.id.wx_pay_money);
        tvScorePayMoney = findViewById(R.id.score_pay_money);
        tvPaySubmit = findViewById(R.id.pay_submit);
        //返回按钮
        payBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //微信支付单选按钮
        wxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two radios are kept exclusive by hand: each click checks itself and clears
                // the other.
                wxPay.setChecked(true);
                scorePay.setChecked(false);
            }
        });

        //贡献值支付
        scorePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scorePay.setChecked(true);
                wxPay.setChecked(false);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_jf_pay;
    }


}
