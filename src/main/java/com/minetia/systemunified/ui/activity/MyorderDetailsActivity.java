/*
 * Shows one order's details and lets the user cancel the order while it is still open. initData
 * takes the order id from the launching intent, requests the details from the presenter, then
 * looks up the views. MyorderDetailsData fills the views and records the order state and the
 * taker's phone in fields. The cancel popup reads that state: only "0" sends a cancel request
 * through the presenter, and any other state shows a toast instead. MyorderDetailsCancelServer
 * shows the server's message and closes the screen unless the code is 500.
 */
package com.minetia.systemunified.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.BackOrderBean;
import com.minetia.systemunified.data.bean.MyorderDetailsBean;
import com.minetia.systemunified.data.utils.ToastUtil;
import com.minetia.systemunified.di.contract.MyorderDetailsContract;
import com.minetia.systemunified.di.presenter.MyorderDetailsPreseneter;
import com.minetia.systemunified.ui.adapter.MyorderImgAdapter;
import com.minetia.systemunified.ui.base.BaseActivty;
import com.minetia.systemunified.ui.view.RecyclerIndicator;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implements two roles: the presenter's view contract, whose callbacks are MyorderDetailsData and
 * MyorderDetailsCancelServer, and the AMap location listener, whose callback is onLocationChanged.
 */
public class MyorderDetailsActivity extends BaseActivty<MyorderDetailsContract.IMyorderDetailsViwe, MyorderDetailsPreseneter<MyorderDetailsContract.IMyorderDetailsViwe>> implements MyorderDetailsContract.IMyorderDetailsViwe, AMapLocationListener {

    private LinearLayout ivLine;

    /**
     * Order id from the intent's "commonUuid" extra. It is used in both the details request and
     * the cancel request.
     */
    private String orderUuid;
    private TextView tvMyorderlabe1;
    private TextView tvMyordertitle;
    private TextView tvMyorderphone;
    private ImageButton backDetailsmyorder;
    private TextView tvMyordertype;
    private TextView tvMyorderaddinfo;
    private TextView tvMyordertime;
    private TextView tvMyordermessage;
    private TextView tvMyorderbt;
    private ImageView ivMyordericon;
    private String commonUuid;
    private RecyclerIndicator indicator;
    private RecyclerView myorderImgRecy;
    /**
     * The taker's full phone text. It is null until a reply carries one, and concatenations made
     * before then produce the text "null".
     */
    private String phone;
    /**
     * Both coordinate buffers are replaced on every successful location fix, so each holds the
     * latest value as text.
     */
    private StringBuffer longitude;
    private StringBuffer latitude;
    private TextView tvCanalaedetails;
    private int grabSingleId;
    private ImageView ivNoDetails;
    private TextView tv_order_phone;
    private TextView tv_order_complete;

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        Intent intent = getIntent();
        // A missing "commonUuid" extra leaves orderUuid null. A missing "grabSingleId" defaults
        // to 0.
        orderUuid = intent.getStringExtra("commonUuid");
        grabSingleId = intent.getIntExtra("grabSingleId", 0);
        // The request goes out before initView looks up the views that MyorderDetailsData writes
        // to, so the reply must arrive after initView returns.
        mPresenter.RequestMyorderDetailsData(orderUuid);
        initView();

    }

    private void initView() {
        backDetailsmyorder = (ImageButton) findViewById(R.id.back_details_myorder);

        tvMyordertitle = (TextView) findViewById(R.id.tv_myorder_title);

        tvMyorderphone = (TextView) findViewById(R.id.tv_myorder_phone);

        tvMyordertype = (TextView) findViewById(R.id.tv_myorder_type);
        tvMyorderaddinfo = (TextView) findViewById(R.id.tv_myorder_addinfo);
        tvMyordertime = (TextView) findViewById(R.id.tv_myorder_time);
        tvMyordermessage = (TextView) findViewById(R.id.tv_myorder_message);
        tvCanalaedetails = (TextView) findViewById(R.id.tv_cancel_details);

        tvMyorderlabe1 = (TextView) findViewById(R.id.tv_myorder_label1);
        myorderImgRecy = (RecyclerView) findViewById(R.id.myorderimg_recy);
        indicator = (RecyclerIndicator) findViewById(R.id.myorderimg_indertain);
        ivNoDetails = (ImageView) findViewById(R.id.iv_nodetails);

        ivLine = (LinearLayout) findViewById(R.id.iv_line);

        tv_order_phone = (TextView) findViewById(R.id.tv_order_phone);

        tv_order_complete = (TextView) findViewById(R.id.tv_order_complete);


        tv_order_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling needs CALL_PHONE. The call is placed only when every requested
                // permission is granted; a permanent denial opens the app's system settings, and a
                // plain denial does nothing.
                XXPermissions.with(MyorderDetailsActivity.this)
                        .permission(Manifest.permission.CALL_PHONE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    // ACTION_CALL places the call directly, using the phone stored
                                    // by MyorderDetailsData.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                if (never) {
                                    XXPermissions.startApplicationDetails(MyorderDetailsActivity.this);
                                }
                            }
                        });

            }
        });


        backDetailsmyorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvCanalaedetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new confirmation popup.
                showpopuwindow();
            }
        });
    }

    @Override
    protected MyorderDetailsPreseneter<MyorderDetailsContract.IMyorderDetailsViwe> oncreatePresenter() {
        return new MyorderDetailsPreseneter<>();
    }


    /**
     * Order state from the latest details reply. It is null until a reply arrives, and the cancel
     * popup treats any value other than "0", null included, as already taken.
     */
    private String state;
    @Override
    public void MyorderDetailsData(MyorderDetailsBean myorderDetailsBean) {
        // A fixed server message marks a missing record, and only the empty-state image is shown.
        // Any other message requires a non-null getInfo(), and a null getMsg() makes equals throw.
        if (myorderDetailsBean.getMsg().equals("没有匹配的记录")) {
            ivNoDetails.setVisibility(View.VISIBLE);
            ivLine.setVisibility(View.GONE);
        } else {
             // The state is saved before any view is touched, so the cancel check sees it even if
             // a later line in this branch throws.
             state = myorderDetailsBean.getInfo().getState();
            ivNoDetails.setVisibility(View.GONE);
            ivLine.setVisibility(View.VISIBLE);
            tvMyorderlabe1.setText("【" + myorderDetailsBean.getInfo().getClassificationOneName() + "】");
            tvMyorderaddinfo.setText(myorderDetailsBean.getInfo().getAddressInfo());
            tvMyordermessage.setText(myorderDetailsBean.getInfo().getContent());
            tvMyordertime.setText(myorderDetailsBean.getInfo().getNeedtime());
            tvMyordertype.setText(myorderDetailsBean.getInfo().getClassificationTwoName());
            // A null taker phone shows a placeholder and hides the call button. Otherwise the full
            // number is kept for calling and cancelling, and only its tail is displayed.
            Object grabSinglePhone = myorderDetailsBean.getInfo().getGrabSinglePhone();
            if (grabSinglePhone == null) {
                tvMyorderphone.setText("暂无接单");
            } else {
                phone = grabSinglePhone.toString();
                // The number's last four digits.
                String lastFourDigits = phone.substring(phone.length() - 4);
                tvMyorderphone.setText("尾号" + lastFourDigits);
            }
            if (grabSinglePhone == null) {
                tv_order_phone.setVisibility(View.GONE);
            }
            myorderImgRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // A one-element list wraps the whole info object, so the horizontal list has exactly
            // one item, and the indicator is tied to it.
            MyorderImgAdapter detailsImgAdapter = new MyorderImgAdapter(R.layout.item_myorderimg, Collections.singletonList(myorderDetailsBean.getInfo()));
            myorderImgRecy.setAdapter(detailsImgAdapter);
            indicator.setWithRecyclerView(myorderImgRecy, 0);

            // Values "1" to "4" of serveType each set a status label. Any other value leaves the
            // label unchanged, and a null serveType throws on equals.
            String serveType = myorderDetailsBean.getInfo().getServeType();
            if (serveType.equals("1")) {
                tv_order_complete.setText("已完成");
            } else if (serveType.equals("2")) {
                tv_order_complete.setText("未完成");
            } else if (serveType.equals("3")) {
                tv_order_complete.setText("取消服务");
            } else if (serveType.equals("4")) {
                tv_order_complete.setText("已经抢单");
            }

        }
    }

    @Override
    public void MyorderDetailsCancelServer(BackOrderBean backOrderBean) {

        String msg = backOrderBean.getMsg();
        // Code 500 only shows the message and keeps the screen open. Any other code shows the
        // message and then finishes the activity.
        if (backOrderBean.getCode() == 500) {
            ToastUtil.show("" + msg);
        } else {
            ToastUtil.show("" + msg);
            finish();
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_myorder_details;
    }


    public void showpopuwindow() {


        View view = View.inflate(this, R.layout.item_popmyorder, null);

        RadioButton rbOrderSubmit = (RadioButton) view.findViewById(R.id.rb_order_submit);
        RadioButton rbOrderCancel = (RadioButton) view.findViewById(R.id.rb_order_cancel);

        // A new full-screen popup is created on every call. Being focusable with a background set
        // lets the back key close it, and the cancel label serves only to reach its window.
        PopupWindow popu = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popu.setFocusable(true);
        popu.setOutsideTouchable(true);
        popu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popu.showAtLocation((View) findViewById(R.id.tv_cancel_details), Gravity.CENTER_HORIZONTAL, 0, 0);

        rbOrderSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling equals on the literal keeps a null state from throwing. Before the
                // details arrive, or when the state is not "0", no request is sent and the user
                // sees a toast instead.
                if ("0".equals(state)){
                    // The request carries the order id, state "1" and the phone as text. Unlike a
                    // direct close, the screen stays open until MyorderDetailsCancelServer decides
                    // from the response code.
                    BackOrderBean backOrderBean = new BackOrderBean();
                    backOrderBean.setCommonUuid(orderUuid);
                    backOrderBean.setState("1");
                    backOrderBean.setPhone("" + phone);
                    mPresenter.RequestCancleServerData(backOrderBean);
                }else {
                    ToastUtil.show("已经抢单");
                }
                // The popup closes on both branches, whether or not a request was sent.
                popu.dismiss();
            }


        });


        rbOrderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popu.dismiss();
            }
        });


    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix is ignored. Error code 0 means success; any other code is logged with its
        // error text.
        if (aMapLocation != null) {

            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                aMapLocation.getAccuracy();//获取精度信息

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间
                aMapLocation.getAltitude();//获取海拔
                aMapLocation.getLongitude();//获取经度

                aMapLocation.getAltitude();
                aMapLocation.getLongitude();
                aMapLocation.getAddress();//地址
                aMapLocation.getCountry();//国家信息
                aMapLocation.getProvince();//省信息
                aMapLocation.getCity();//城市信息
                aMapLocation.getDistrict();//城区信息
                aMapLocation.getStreet();//街道信息
                aMapLocation.getStreetNum();//街道门牌号信息
                aMapLocation.getCityCode();//城市编码
                aMapLocation.getAdCode();//地区编码

                StringBuffer sb = new StringBuffer();
                sb.append(aMapLocation.getCountry() + "" + aMapLocation.getProvince() + ""
                        + aMapLocation.getCity() + "" + aMapLocation.getProvince() + ""
                        + aMapLocation.getDistrict() + "" + aMapLocation.getStreet() + ""
                        + aMapLocation.getStreetNum());
                // New buffers replace the old ones on each fix. A double such as 39.9 is stored as
                // the text "39.9".
                latitude = new StringBuffer();
                latitude.append(aMapLocation.getLatitude() + "");
                longitude = new StringBuffer();
                longitude.append(aMapLocation.getLongitude() + "");

            } else {
                //定位失败时，
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }

    }
}
