/*
 * Shows one grabbed service order and lets the worker call the customer, mark the order done or
 * cancel it. initData reads the order id from the launching intent, asks the presenter for the
 * order and wires the buttons. The presenter answers through MyorderServerData, which fills the
 * views and stores commonUuid and customerPhone for later requests. Both confirmation popups reuse
 * one layout and send commonUuid back through the presenter, and MySuccessServer or
 * MyorderCancelServer close the screen unless the reply carries code 500. As an AMap location
 * listener it also keeps the latest latitude and longitude in two fields.
 */
package com.minetia.systemunified.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.BackOrderBean;
import com.minetia.systemunified.data.bean.MyorderServerceBean;
import com.minetia.systemunified.data.bean.SuccessServerBean;
import com.minetia.systemunified.data.utils.ToastUtil;
import com.minetia.systemunified.di.contract.MyorderServerContract;
import com.minetia.systemunified.di.presenter.MyorderServerPresenter;
import com.minetia.systemunified.ui.adapter.MyorderRecyAdapter;
import com.minetia.systemunified.ui.base.BaseActivty;
import com.minetia.systemunified.ui.view.RecyclerIndicator;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Acts as the contract's view, receiving the presenter's replies in MyorderServerData,
 * MyorderCancelServer and MySuccessServer, and as the listener for AMap location fixes.
 */
public class MyorderServerActivity extends BaseActivty<MyorderServerContract.IMyorderServerView, MyorderServerPresenter<MyorderServerContract.IMyorderServerView>> implements MyorderServerContract.IMyorderServerView, AMapLocationListener {

    private RecyclerIndicator myorderIndicator;
    private RecyclerView myordrRecy;
    /**
     * Order id taken from the "grabSingleId" intent extra; it is 0 when the extra is absent.
     */
    private int grabSingleId;
    private TextView tvDistance;
    private TextView tvOrderservermessage;
    private TextView tvOrderservertype;
    private TextView tvOrderservertime;
    private TextView tvOrderserverphone;
    private TextView tvOrderserveraddinfo;
    private TextView tvOrderserverlabel;
    private String phone;
    /**
     * Order id as reported back by the server in MyorderServerData, kept apart from the id the
     * screen was opened with.
     */
    private int loadedGrabSingleId;
    private TextView tv_orderserver_count;
    /**
     * Order key set by MyorderServerData and sent by both the complete and the cancel request; it
     * stays null until an order with data has loaded.
     */
    private String commonUuid;
    private TextView btConfirmserver;
    private TextView btCancelorderserver;
    /**
     * Full customer phone from the loaded order; it is used for the call and only its last four
     * digits are displayed.
     */
    private String customerPhone;
    /**
     * Latest coordinates from a successful fix, held as text; null until onLocationChanged has run
     * with error code 0.
     */
    private StringBuffer latitude;
    private StringBuffer longitude;
    private String pictureUrl1;
    private TextView tvOrderservertitle;

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        Intent intent = getIntent();
        grabSingleId = intent.getIntExtra("grabSingleId", 0);
        // The id is widened to long for the presenter. The request is issued before initview looks
        // up the views, so MyorderServerData, which writes to those views, relies on its reply
        // arriving after initData returns.
        mPresenter.RequestMyorderServerData((long) grabSingleId);
        initview();

    }

    /**
     * Looks up every view the screen writes to, then sets the button labels and click handlers; it
     * must run before any method that touches these view fields.
     */
    private void initview() {
        tvOrderserverlabel = (TextView) findViewById(R.id.tv_orderserver_label);
        tvOrderservermessage = (TextView) findViewById(R.id.tv_orderserver_message);
        tvOrderserveraddinfo = (TextView) findViewById(R.id.tv_orderserver_addinfo);
        tvOrderserverphone = (TextView) findViewById(R.id.tv_orderserver_phone);
        tvOrderservertime = (TextView) findViewById(R.id.tv_orderserver_time);
        tvOrderservertype = (TextView) findViewById(R.id.tv_orderserver_type);
        myordrRecy = (RecyclerView) findViewById(R.id.myorder_recy);
        myorderIndicator = (RecyclerIndicator) findViewById(R.id.myorder_indicator);
        ImageButton imgBtback = (ImageButton) findViewById(R.id.back_orderserver);
        btConfirmserver = (TextView) findViewById(R.id.bt_confirm_server);
        TextView send_phone = (TextView) findViewById(R.id.tv_send_phone);
        tv_orderserver_count = (TextView) findViewById(R.id.tv_orderserver_count);
        btCancelorderserver = (TextView) findViewById(R.id.bt_cancel_orderserver);
        tvDistance = findViewById(R.id.tv_distance);


        //拨打电话
        send_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CALL_PHONE is requested at tap time because ACTION_CALL dials directly without a
                // dialer screen, and it needs that permission.
                XXPermissions.with(MyorderServerActivity.this)
                        .permission(Manifest.permission.CALL_PHONE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {

                                // The call is placed only when every requested permission was
                                // granted; a partial grant does nothing.
                                if (isAll) {

                                    // customerPhone is filled only after MyorderServerData has received
                                    // order data.
                                    Intent callPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + customerPhone));
                                    startActivity(callPhone);
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {

                                // When quick is true the app's system settings page is opened so
                                // the permission can be switched on there; otherwise the denial is
                                // silently ignored.
                                if (quick) {
                                    XXPermissions.startApplicationDetails(MyorderServerActivity.this);
                                }
                            }
                        });

            }
        });

//完成服务
        btConfirmserver.setText("完成服务");
        btConfirmserver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btConfirmserver.setText("完成服务");
                // Nothing is sent on this tap; the complete request goes out only from the popup's
                // submit button.
                showPopWindowSuccess();
            }
        });
//取消服务
        btCancelorderserver.setText("取消服务");
        btCancelorderserver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btCancelorderserver.setText("取消服务");
                // Opens the cancel confirmation; the cancel request itself is sent only from that
                // popup.
                showpopuwindow();
            }
        });
//点击返回
        imgBtback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected int getLayout() {
        return R.layout.activity_myorder_server;

    }

    @Override
    protected MyorderServerPresenter<MyorderServerContract.IMyorderServerView> oncreatePresenter() {

        return new MyorderServerPresenter<>();
    }

    @Override
    public void MyorderServerData(MyorderServerceBean myorderServerceBean) {
        // A reply without data leaves the views at their layout defaults and commonUuid and
        // customerPhone unset.
        if (myorderServerceBean.getData() != null) {
            loadedGrabSingleId = myorderServerceBean.getData().getGrabSingleId();
            customerPhone = myorderServerceBean.getData().getPhone();
            // Takes the last four characters for display: for "12345678901" the length is 11, so
            // start is 7 and the result is "8901", shown as "尾号8901". A phone shorter than four
            // characters makes substring throw, and a null phone fails here as well.
            int start = customerPhone.toString().length() - 4;
            int end = customerPhone.length();
            String lastFourDigits = customerPhone.substring(start, end);
            commonUuid = myorderServerceBean.getData().getCommonUuid();
            tvOrderserverlabel.setText("【" + myorderServerceBean.getData().getClassificationTwoName() + "】");
            tvOrderserveraddinfo.setText(myorderServerceBean.getData().getAddressInfo());
            tvOrderservermessage.setText(myorderServerceBean.getData().getContent());
            tvOrderservertime.setText(myorderServerceBean.getData().getUpdateTime());
            tvOrderservertype.setText(myorderServerceBean.getData().getClassificationTwoName());
            String serverState = myorderServerceBean.getData().getServerState();
            // Maps the server state to a status label: "1" finished, which also hides the complete
            // button, "2" unfinished, "3" cancelled and "4" grabbed; any other value keeps the
            // label from the layout. serverState must be non-null, since equals is called on it.
            if (serverState.equals("1")) {
                tv_orderserver_count.setText("已完成");
                btConfirmserver.setVisibility(View.GONE);
            } else if (serverState.equals("2")) {
                tv_orderserver_count.setText("未完成");
            } else if (serverState.equals("3")) {
                tv_orderserver_count.setText("取消服务");
            } else if (serverState.equals("4")) {
                tv_orderserver_count.setText("已经抢单");
            }
            // The distance is shown exactly as the server sent it, with no unit added; only a
            // missing value gets the "0km" fallback.
            Object distance = myorderServerceBean.getData().getDistance();
            if (distance == null) {
                tvDistance.setText("0km");
            } else {
                tvDistance.setText(distance + "");
            }
            tvOrderserverphone.setText("尾号" + lastFourDigits);
            // The list always holds exactly this one order, laid out horizontally, and the
            // indicator is bound to it starting at position 0.
            myordrRecy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            MyorderRecyAdapter adapter = new MyorderRecyAdapter(R.layout.item_combiddrecy, Collections.singletonList(myorderServerceBean.getData()));
            myordrRecy.setAdapter(adapter);
            myorderIndicator.setWithRecyclerView(myordrRecy, 0);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        }

    }

    @Override
    public void MyorderCancelServer(BackOrderBean backOrderBean) {
        String msg = backOrderBean.getMsg();
        // Code 500 only shows the server message and leaves the screen open; any other code shows
        // the message and finishes the activity.
        if (backOrderBean.getCode() == 500) {
            ToastUtil.show("" + msg);

        } else {
            ToastUtil.show("" + msg);
            finish();
        }
    }

    @Override
    public void MySuccessServer(SuccessServerBean successServerBean) {
        String msg = successServerBean.getMsg();
        // Here the code is compared as a string with the constant first, so a null code does not
        // throw and falls to the else branch, which finishes the screen.
        if ("500".equals(successServerBean.getCode())) {
            ToastUtil.show("" + msg);
        } else {
            ToastUtil.show("" + msg);
            finish();
        }

    }

    /**
     * Builds a full-screen confirmation popup for completing the order. Submit sends commonUuid
     * without dismissing the popup, so it stays up until MySuccessServer finishes the activity or
     * the user presses cancel; a 500 reply leaves it showing.
     */
    public void showPopWindowSuccess() {

        View inflate = View.inflate(this, R.layout.item_popmyorder, null);
        RadioButton rb_submit = inflate.findViewById(R.id.rb_order_submit);
        RadioButton rb_cancel = inflate.findViewById(R.id.rb_order_cancel);
        final PopupWindow success_weindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        success_weindow.setFocusable(true);
        success_weindow.setOutsideTouchable(true);
        success_weindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//窗口背景为透明色，就可以点击区域外消失
        // The anchor view only supplies the window token; the popup is placed with horizontal
        // centering and no offset, and since it is MATCH_PARENT it covers the whole window.
        success_weindow.showAtLocation((View) findViewById(R.id.bt_cancel_orderserver), Gravity.CENTER_HORIZONTAL, 0, 0);
        TextView tvSuccessTitle = inflate.findViewById(R.id.order_title);
        TextView tvSuccesContent = inflate.findViewById(R.id.tv_order_content);
        tvSuccessTitle.setText("完成服务");
        tvSuccesContent.setText("是否确认完成?");
        //完成服务接口
        rb_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // commonUuid is passed on as it is, so it is null if the order had not loaded yet.
                mPresenter.RequestSuccessServerData(commonUuid);
            }
        });
        rb_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                success_weindow.dismiss();
            }
        });
    }

    /**
     * Uses the same popup layout as the completion dialog but keeps the layout's own title and
     * content text. Submit builds a cancel request and dismisses the popup straight away, leaving
     * MyorderCancelServer to report the result and decide whether the screen closes.
     */
    public void showpopuwindow() {
        String s = btCancelorderserver.getText().toString();
        View inflate = View.inflate(this, R.layout.item_popmyorder, null);
        RadioButton rb_submit = inflate.findViewById(R.id.rb_order_submit);
        RadioButton rb_cancel = inflate.findViewById(R.id.rb_order_cancel);
        final PopupWindow cancel_weindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancel_weindow.setFocusable(true);
        cancel_weindow.setOutsideTouchable(true);
        cancel_weindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//窗口背景为透明色，就可以点击区域外消失
        cancel_weindow.showAtLocation((View) findViewById(R.id.bt_cancel_orderserver), Gravity.CENTER_HORIZONTAL, 0, 0);

        rb_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cancel request carries the phone stored under "book" in preferences, not the
                // order's customerPhone. A missing entry sends an empty string.
                SharedPreferences sp = getSharedPreferences("book", MODE_PRIVATE);
                String phone = sp.getString("phone", "");
                BackOrderBean bean = new BackOrderBean();
                bean.setCommonUuid(commonUuid);
                // State "0" is the value this screen sends with every cancel request.
                bean.setState("0");
                bean.setPhone(phone + "");
                mPresenter.RequestCancleServerData(bean);
                cancel_weindow.dismiss();
            }
        });
        rb_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel_weindow.dismiss();
            }
        });

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored.
        if (aMapLocation != null) {

            // Only error code 0 counts as a fix; a non-zero code is logged with its code and info
            // and leaves the previous coordinates in place.
            if (aMapLocation.getErrorCode() == 0) {
                String locationType = " 定位类型        : " + aMapLocation.getLocationType() + "\n";
                //获取当前定位结果来源，如网络定位结果，详见定位类型表
                String accuracy = "  定位精度    :" + aMapLocation.getAccuracy() + "\n";

                Date date = new Date(aMapLocation.getTime());
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                String locationTime = df.format(date);
                String Altitude = "  海拔 " + aMapLocation.getAltitude() + "\n";//海拔『米』
                String Lon = " 经度  :" + aMapLocation.getLongitude() + "\n";
                String Altitude1 = "  海拔 " + aMapLocation.getAltitude() + "\n";//海拔『米』
                String Lon1 = " 经度  :" + aMapLocation.getLongitude() + "\n";//经线
                String latlong = "  lat:" + aMapLocation.getLatitude() + ",long:" + aMapLocation.getLongitude() + "\n";//纬度// 经度
                String adress = "  Adress 地址  :" + aMapLocation.getAddress() + "\n";
                String countrey = "country = " + aMapLocation.getCountry() + "\n";//国    通过经纬度获取到国家名称
                String provivce = "province : " + aMapLocation.getProvince() + "\n";//省
                String city = "  city   :" + aMapLocation.getCity() + "\n";//城市信息
                String district = "  district:" + aMapLocation.getDistrict() + "\n";//城区信息
                String road = "  street   :" + aMapLocation.getStreet() + "\n";//街道信息
                String streetNum = " streetNum    :" + aMapLocation.getStreetNum() + "\n";
                String cityCode = "citycode   :" + aMapLocation.getCityCode() + "\n";//城市编码
                String areaCode = "areacode : " + aMapLocation.getAdCode() + "\n";//地区编码

                StringBuffer stringBuffer = new StringBuffer();
                String address = stringBuffer.append(aMapLocation.getCountry() + aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getProvince() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum()).toString();
                // Each fix replaces both buffers with new ones holding the latest values, so
                // latitude and longitude always come from the same fix.
                latitude = new StringBuffer().append(aMapLocation.getLatitude());
                longitude = new StringBuffer().append(aMapLocation.getLongitude());

            } else {
                //定位失败:

                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());

            }

        }

    }
}
