/*
 * Shows a payment screen that offers WeChat Pay or contribution-value (score) payment for one
 * item. initData reads the phone from the "book" preferences and reads the item's category ids,
 * body, type and commonUuid from the launching Intent, then asks the presenter for prices. PayData
 * picks the price pair that matches type, shows it on the two choices, stores it in score and
 * money, and attaches the submit handler. Submitting goes back through the presenter, whose
 * replies arrive in BackWxData or InteGralPayData. BackWxData hands an order to the WeChat SDK and
 * closes the screen; InteGralPayData closes it only when the reply reports success.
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
import com.minetia.systemunified.di.contract.PayContract;
import com.minetia.systemunified.di.presenter.PayPresenter;
import com.minetia.systemunified.ui.base.BaseActivty;

public class PayActivity extends BaseActivty<PayContract.IPayViwe, PayPresenter<PayContract.IPayViwe>> implements PayContract.IPayViwe {

    /**
     * The two payment choices; the click handlers in initView keep exactly one of them checked,
     * and the submit handler branches on which one is.
     */
    private RadioButton wxPay;
    private RadioButton scorePay;
    private TextView tvWxPayMoney;
    private TextView tvScorePayMoney;
    private TextView tvPaySubmit;
    private String body;
    /**
     * Category code from the Intent, "1" to "6"; it selects which price pair PayData reads and is
     * passed on as the category argument of both payment requests.
     */
    private String type;
    private String phone;
    private String commonUuid;
    /**
     * Price pair stored by PayData for the current type; on a first reply they stay null when no
     * record matched, the type is outside 1 to 6, or either price for the type is empty, and a
     * null value blocks submission.
     */
    private Object score;
    private Object money;

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        SharedPreferences book = getSharedPreferences("book", MODE_PRIVATE);
        book.getString("sptoken", "");
        phone = book.getString("phone", "");
        // Views must be bound before the price request below, because PayData writes to wxPay and
        // scorePay.
        initView();
        Intent intent = getIntent();
        //一级的uuid
        String classificationOneUuid = intent.getStringExtra("classificationOneUuid");
        String classificationTwoUuid = intent.getStringExtra("classificationTwoUuid");
        //1工程认证师服务信息，2高级服务工程师服务信息，3地勘服务信息，4打拐 5工程竞价，6资源服务
        body = intent.getStringExtra("body");
        type = intent.getStringExtra("type");
        commonUuid = intent.getStringExtra("commonUuid");
        //支付金额
        mPresenter.RequestPayData(classificationOneUuid, classificationTwoUuid);
        // Score payment is the default choice, so submitting without touching the options takes
        // the contribution-value path.
        scorePay.setChecked(true);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay;
    }

    @Override
    protected PayPresenter<PayContract.IPayViwe> oncreatePresenter() {
        return new PayPresenter<>();
    }

    @Override
    public void PayData(PayBean payBean) {
        // A "no matching record" reply shows zero prices and skips attaching the submit listener,
        // so the button stays inert.
        if (payBean.getMsg().equals("没有匹配的记录")) {
            wxPay.setText("  微信支付 0元");
            scorePay.setText("   贡献值支付 0个");
        }else {
            //判断点击的哪个
            if (type.equals("1")) {
                // Both price fields must be non-empty for the pair to be stored and shown; if
                // either is empty the labels read zero and score and money keep whatever they held
                // before.
                if (!payBean.getInfo().getAd_phone_score().equals("") && !payBean.getInfo().getAd_phone_money().equals("")) {
                 //工程认证师
                    Object priceScore = payBean.getInfo().getAd_phone_score();
                    Object priceMoney = payBean.getInfo().getAd_phone_money();
                    // The raw reply values are kept and only turned into strings with + "" when a
                    // request is sent, so a reply value of 9.9 is sent as "9.9".
                    this.score=priceScore;
                    this.money=priceMoney;
                    if (priceScore.equals("") && priceMoney.equals("")) {
                        wxPay.setText("  微信支付 0元");
                        scorePay.setText("   贡献值支付 0个");
                    } else {
                        // With money 9.9 and score 100 the labels read "  微信支付 9.9元" and "   贡献值支付
                        // 100个".
                        wxPay.setText("  微信支付 " + priceMoney + "元");
                        scorePay.setText("   贡献值支付 " + priceScore + "个");
                    }
                } else {
                    wxPay.setText("  微信支付 0元");
                    scorePay.setText("   贡献值支付 0个");
                }
            } else if (type.equals("2")) {
                if (!payBean.getInfo().getServer_phone_score().equals("") && !payBean.getInfo().getServer_phone_money().equals("")) {
                    Object priceScore = payBean.getInfo().getServer_phone_score();
                    Object priceMoney = payBean.getInfo().getServer_phone_money();
                    this.score=priceScore;
                    this.money=priceMoney;
                    if (priceScore.equals("") && priceMoney.equals("")) {
                        wxPay.setText("  微信支付 0元");
                        scorePay.setText("   贡献值支付 0个");
                    } else {
                        wxPay.setText("  微信支付 " + priceMoney + "元");
                        scorePay.setText("   贡献值支付 " + priceScore + "个");
                    }
                    //高级工程师
                } else {
                    wxPay.setText("  微信支付 0元");
                    scorePay.setText("   贡献值支付 0个");
                }
            } else if (type.equals("3")) {
                if (!payBean.getInfo().getAd_score().equals("") && !payBean.getInfo().getAd_money().equals("")) {
                   //地勘
                    Object priceScore = payBean.getInfo().getAd_score();
                    Object priceMoney = payBean.getInfo().getAd_money();
                    this.score=priceScore;
                    this.money=priceMoney;
                    if (priceScore.equals("") && priceMoney.equals("")) {
                        wxPay.setText("  微信支付 0元");
                        scorePay.setText("   贡献值支付 0个");
                    } else {
                        wxPay.setText("  微信支付 " + priceMoney + "元");
                        scorePay.setText("   贡献值支付 " + priceScore + "个");
                    }
                } else {
                    wxPay.setText("  微信支付 0元");
                    scorePay.setText("   贡献值支付 0个");
                }
            } else if (type.equals("4")) {
                if (!payBean.getInfo().getGrab_score().equals("") && !payBean.getInfo().getGrab_money().equals("")) {
                   //打拐
                    Object priceScore = payBean.getInfo().getGrab_score();
                    Object priceMoney = payBean.getInfo().getGrab_money();
                    this.score=priceScore;
                    this.money=priceMoney;
                    if (priceScore.equals("") && priceMoney.equals("")) {
                        wxPay.setText("  微信支付 0元");
                        scorePay.setText("   贡献值支付 0个");
                    } else {
                        wxPay.setText("  微信支付 " + priceMoney + "元");
                        scorePay.setText("   贡献值支付 " + priceScore + "个");
                    }
                } else {
                    wxPay.setText("  微信支付 0元");
                    scorePay.setText("   贡献值支付 0个");
                }
            } else if ("5".equals(type)) {
                if (!payBean.getInfo().getBidding_score().equals("") && !payBean.getInfo().getBidding_money().equals("")) {
                    //工程竞价
                    Object priceScore = payBean.getInfo().getBidding_score();
                    Object priceMoney = payBean.getInfo().getBidding_money();
                    this.score=priceScore;
                    this.money=priceMoney;
                    if (priceScore.equals("") && priceMoney.equals("")) {
                        wxPay.setText("  微信支付 0元");
                        scorePay.setText("   贡献值支付 0个");
                    } else {
                        wxPay.setText("  微信支付 " + priceMoney + "元");
                        scorePay.setText("   贡献值支付 " + priceScore + "个");
                    }
                } else {
                    wxPay.setText("  微信支付 0元");
                    scorePay.setText("   贡献值支付 0个");
                }
            } else if ("6".equals(type)) {
                if (!payBean.getInfo().getServer_score().equals("") && !payBean.getInfo().getServer_money().equals("")) {
                    //资源
                    Object priceScore = payBean.getInfo().getServer_score();
                    Object priceMoney = payBean.getInfo().getServer_money();
                    this.score=priceScore;
                    this.money=priceMoney;

                    if (priceScore.equals("") && priceMoney.equals("")) {
                        wxPay.setText("  微信支付 0元");
                        scorePay.setText("   贡献值支付 0个");
                    } else {
                        wxPay.setText("  微信支付 " + priceMoney + "元");
                        scorePay.setText("   贡献值支付 " + priceScore + "个");
                    }
                } else {
                    wxPay.setText("  微信支付 0元");
                    scorePay.setText("   贡献值支付 0个");
                }
            }
            // Attached only once prices are known; a later PayData call replaces this listener,
            // and the handler reads score, money and type when clicked, not when attached.
            tvPaySubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //1微信支付 2贡献值支付
                    if (wxPay.isChecked()) {
                        //wx支付
                        String text = wxPay.getText().toString();
                        // A null money means no price was stored for this type, so a toast is
                        // shown instead of contacting the server.
                        if (money == null || money.equals(text)) {
                            ToastUtil.show("不可支付0元");
                        } else {
                            if ("1".equals(type)) {
                                //工程认证师
                                mPresenter.RequestBackWxData(money + "", body, "1", commonUuid, phone);
                            } else if ("2".equals(type)) {
                                //高级工程师
                                mPresenter.RequestBackWxData(money + "", body, "2", commonUuid, phone);
                            } else if ("3".equals(type)) {
                                //地勘
                                mPresenter.RequestBackWxData(money + "", body, "3", commonUuid, phone);
                            } else if ("4".equals(type)) {
                                //打拐
                                mPresenter.RequestBackWxData(money + "", body, "4", commonUuid, phone);
                            } else if ("5".equals(type)) {
                                //工程竞价
                                mPresenter.RequestBackWxData(money + "", body, "5", commonUuid, phone);
                            } else if ("6".equals(type)) {
                                //资源服务
                                mPresenter.RequestBackWxData(money + "", body, "6", commonUuid, phone);
                            }
                        }
                    } else {
                        //积分支付
                        String text = scorePay.getText().toString();
                        // Same guard for score payment: with no stored score nothing is sent.
                        if (score == null || score.equals(text)) {
                            ToastUtil.show("不可支付0积分");
                        } else {
                            if ("1".equals(type)) {
                                //工程认证师
                                mPresenter.RequestInteGralPayData(score + "", body, "1", commonUuid, phone);
                            } else if ("2".equals(type)) {
                                //高级工程师
                                mPresenter.RequestInteGralPayData(score + "", body, "2", commonUuid, phone);
                            } else if ("3".equals(type)) {
                                //地勘
                                mPresenter.RequestInteGralPayData(score + "", body, "3", commonUuid, phone);
                            } else if ("4".equals(type)) {
                                //打拐
                                mPresenter.RequestInteGralPayData(score + "", body, "4", commonUuid, phone);
                            } else if ("5".equals(type)) {
                                //工程竞价
                                mPresenter.RequestInteGralPayData(score + "", body, "5", commonUuid, phone);
                            } else if ("6".equals(type)) {
                                //资源服务
                                mPresenter.RequestInteGralPayData(score + "", body, "6", commonUuid, phone);
                            }
                        }
                    }
                }
            });
        }

    }

    @Override
    public void BackWxData(BackWxBean backWxBean) {
        // This id is used only for the local IWXAPI and its installed-app check; the order itself
        // is registered with the appid from the server reply.
        String appId = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, appId, true);
        //判断是否安装了微信客户端
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("您还未安装微信客户端");
        } else {
            String appid = backWxBean.getAppid();
            String noncestr = backWxBean.getNoncestr();
            String aPackage = backWxBean.getPackageX();
            String partnerid = backWxBean.getPartnerid();
            String prepayid = backWxBean.getPrepayid();
            String timestamp = backWxBean.getTimestamp();
            String sign = backWxBean.getSign();
            //初始化一个PayReq
            PayReq payRequest = new PayReq();
            //配置微信返回的参数
            payRequest.appId = appid;
            payRequest.nonceStr = noncestr;
            payRequest.packageValue = aPackage;
            payRequest.partnerId = partnerid;
            payRequest.prepayId = prepayid;
            payRequest.timeStamp = timestamp;
            payRequest.sign = sign;
            //在支付前注册微信
            api.registerApp(appid);
            //调用微信支付（通过IWXAPI对象）
            App.iwxapi.sendReq(payRequest);
            // Closes as soon as the request is handed to WeChat, before any payment result is
            // known.
            finish();
        }
    }

    @Override
    public void InteGralPayData(IntergianBean intergianBean) {
        String msg = intergianBean.getMsg();
        intergianBean.getCode();
        // Success is recognised only by this exact message text; any other message just shows the
        // toast and leaves the screen open.
        if (msg.equals("贡献值支付成功")) {
            //支付成功，修改本地sp状态
            getSharedPreferences("pay", MODE_PRIVATE)
                    .edit()
                    .putString("pay", "1000")
                    .commit();
            finish();
        }
        // Runs on both paths, so the message is also shown after a successful payment closes the
        // screen.
        ToastUtil.show(msg + "");
    }

    /**
     * Binds the views that PayData and the submit handler use.
     */
    private void initView() {
        ImageButton payBack = findViewById(R.id.pay_back);
        wxPay = findViewById(R.id.wx_pay);
        scorePay = findViewById(R.id.score_pay);
        tvWxPayMoney = findViewById(R.id.wx_pay_money);
        tvScorePayMoney = findViewById(R.id.score_pay_money);
        tvPaySubmit = findViewById(R.id.pay_submit);
        payBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both handlers toggle the pair by hand so that checking one option always clears
                // the other.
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
