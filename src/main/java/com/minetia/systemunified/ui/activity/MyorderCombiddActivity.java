/*
 * Shows one order's details on a bidding screen. initData takes the order id from the launching
 * intent, asks the presenter for the details, then looks up the views. The presenter answers
 * through MyorderDetailsData, which either shows the empty-state image or fills the views and
 * stores the taker's phone. That stored phone is later used by the call button and by the cancel
 * request. The cancel popup sends its request through the presenter and closes the screen at once;
 * MyorderDetailsCancelServer then shows the server's message as a toast, and location fixes only
 * refresh the latitude and longitude fields.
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
public class MyorderCombiddActivity extends BaseActivty<MyorderDetailsContract.IMyorderDetailsViwe, MyorderDetailsPreseneter<MyorderDetailsContract.IMyorderDetailsViwe>> implements MyorderDetailsContract.IMyorderDetailsViwe, AMapLocationListener {

    private LinearLayout ivLine;

    /**
     * Order id from the intent's "commonUuid" extra. It is used in the details request, passed to
     * ScreenActivity and placed in the cancel request.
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
     * The taker's full phone text. It stays null until MyorderDetailsData finds one, and the
     * string concatenations that use it before then produce the text "null".
     */
    private String phone;
    /**
     * Both coordinate buffers are replaced with new ones on every successful location fix, so each
     * holds the text of the latest value.
     */
    private StringBuffer longitude;
    private StringBuffer latitude;
    private TextView tvCanalaedetails;
    private int grabSingleId;
    private ImageView ivNoDetails;
    private TextView tv_combidd_phone;
    private TextView tv_myorder_bidd;
    private TextView tv_combidd_complete;

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // A missing "commonUuid" extra leaves orderUuid null, and it is sent to the presenter as
        // is. A missing "grabSingleId" defaults to 0.
        Intent intent = getIntent();
        orderUuid = intent.getStringExtra("commonUuid");
        grabSingleId = intent.getIntExtra("grabSingleId", 0);
        // The request is sent before initView looks up the views, and MyorderDetailsData writes to
        // those views, so the reply must not be delivered before initView returns.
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

        tv_combidd_phone = (TextView) findViewById(R.id.tv_combidd_phone);

        tv_myorder_bidd = (TextView) findViewById(R.id.tv_myorder_bidd);

        tv_combidd_complete = (TextView) findViewById(R.id.tv_combidd_complete);


        tv_combidd_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling needs the CALL_PHONE runtime permission. The call is placed only when
                // every requested permission is granted; a permanent denial opens the app's system
                // settings page instead, and a plain denial does nothing.
                XXPermissions.with(MyorderCombiddActivity.this)
                        .permission(Manifest.permission.CALL_PHONE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    // ACTION_CALL places the call directly, without passing
                                    // through the dialer, and uses the phone stored by
                                    // MyorderDetailsData.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                if (never) {
                                    XXPermissions.startApplicationDetails(MyorderCombiddActivity.this);
                                }
                            }
                        });

            }
        });


        tv_myorder_bidd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the bidding screen for this order. The extra key here is "commonUuid1",
                // not the "commonUuid" key this activity itself reads.
                Intent intent = new Intent(MyorderCombiddActivity.this, ScreenActivity.class);
                intent.putExtra("commonUuid1", orderUuid);
                startActivity(intent);
            }
        });

        ivLine = (LinearLayout) findViewById(R.id.iv_line);
        backDetailsmyorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvCanalaedetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds and shows a new confirmation popup.
                showpopuwindow();
            }
        });
    }

    @Override
    protected MyorderDetailsPreseneter<MyorderDetailsContract.IMyorderDetailsViwe> oncreatePresenter() {
        return new MyorderDetailsPreseneter<>();
    }

    @Override
    public void MyorderDetailsData(MyorderDetailsBean myorderDetailsBean) {
        // A fixed server message marks a missing record: the empty-state image replaces the detail
        // block and nothing else is bound. Any other message is treated as carrying info, so
        // getInfo() must be non-null there, and a null getMsg() makes equals throw.
        if (myorderDetailsBean.getMsg().equals("没有匹配的记录")) {
            ivNoDetails.setVisibility(View.VISIBLE);
            ivLine.setVisibility(View.GONE);
        } else {
            ivNoDetails.setVisibility(View.GONE);
            ivLine.setVisibility(View.VISIBLE);
            tvMyorderlabe1.setText("【" + myorderDetailsBean.getInfo().getClassificationOneName() + "】");
            tvMyorderaddinfo.setText(myorderDetailsBean.getInfo().getAddressInfo());
            tvMyordermessage.setText(myorderDetailsBean.getInfo().getContent());
            tvMyordertime.setText(myorderDetailsBean.getInfo().getNeedtime());
            tvMyordertype.setText(myorderDetailsBean.getInfo().getClassificationTwoName());
            // Type "1" and type "2" each select a mode title. Any other value leaves the title as
            // the layout set it.
            if ("1".equals(myorderDetailsBean.getInfo().getType())) {
                tvMyordertitle.setText("抢单模式");
            } else if ("2".equals(myorderDetailsBean.getInfo().getType())) {
                tvMyordertitle.setText("竞价模式");
            }

            // A null taker phone means no one has taken the order: the label shows a placeholder,
            // and the second check below hides the call button and clears its text.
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
                tv_combidd_phone.setVisibility(View.GONE);
                tv_combidd_phone.setText("");
            }
            myorderImgRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // The adapter gets a one-element list that holds the whole info object, so the
            // horizontal list shows a single item, and the indicator is tied to that list.
            MyorderImgAdapter detailsImgAdapter = new MyorderImgAdapter(R.layout.item_myorderimg, Collections.singletonList(myorderDetailsBean.getInfo()));
            myorderImgRecy.setAdapter(detailsImgAdapter);
            indicator.setWithRecyclerView(myorderImgRecy, 0);

            // Values "1" to "4" of serveType each map to a status label. Any other value keeps the
            // label's previous text, and a null serveType makes equals throw.
            String serveType = myorderDetailsBean.getInfo().getServeType();
            if (serveType.equals("1")) {
                tv_combidd_complete.setText("已完成");
            } else if (serveType.equals("2")) {
                tv_combidd_complete.setText("未完成");
            } else if (serveType.equals("3")) {
                tv_combidd_complete.setText("取消服务");
            } else if (serveType.equals("4")) {
                tv_combidd_complete.setText("已经抢单");
            }

        }
    }

    @Override
    public void MyorderDetailsCancelServer(BackOrderBean backOrderBean) {

        // Both branches show the server's message. The "" + prefix turns a null msg into the text
        // "null" instead of passing null to the toast.
        String msg = backOrderBean.getMsg();
        if (backOrderBean.getCode() == 500) {
            ToastUtil.show("" + msg);
        } else {
            ToastUtil.show("" + msg);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_myorder_combidd;
    }


    /**
     * Each call inflates a new full-screen popup. Making it focusable and giving it a background
     * lets the back key dismiss it.
     */
    public void showpopuwindow() {
        View view = View.inflate(this, R.layout.item_popmyorder, null);

        RadioButton rbOrderSubmit = (RadioButton) view.findViewById(R.id.rb_order_submit);
        RadioButton rbOrderCancel = (RadioButton) view.findViewById(R.id.rb_order_cancel);

        PopupWindow popu = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popu.setFocusable(true);
        popu.setOutsideTouchable(true);
        popu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The cancel label is used only to reach its window; the popup is centred horizontally
        // with zero offsets.
        popu.showAtLocation((View) findViewById(R.id.tv_cancel_details), Gravity.CENTER_HORIZONTAL, 0, 0);

        rbOrderSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request carries the order id, state "1" and the phone as text. finish() runs
                // right after sending, so the activity is already closing when
                // MyorderDetailsCancelServer reports back.
                BackOrderBean backOrderBean = new BackOrderBean();
                backOrderBean.setCommonUuid(orderUuid);
                backOrderBean.setState("1");
                backOrderBean.setPhone("" + phone);
                mPresenter.RequestCancleServerData(backOrderBean);
                finish();
                popu.dismiss();
            }


        });


        rbOrderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing the popup leaves the order untouched.
                popu.dismiss();
            }
        });


    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix is ignored. Error code 0 means success; any other code is logged together
        // with its error text.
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
                // New buffers replace the fields, so each fix overwrites the previous one. The
                // doubles are stored in their standard string form; for example, 39.9 becomes
                // "39.9".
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
