/*
 * Shows one grab order fetched by its commonUuid and lets the logged-in user claim it. initData
 * reads the user's saved coordinates and phone from preferences and the uuid and a display
 * distance from the intent, requests the details, then binds the views. GrabCenterDetailsData
 * fills the detail panel or shows a placeholder, and stores the grab id and owner phone that the
 * grab button needs. The grab button sends an EditGrabBean to the presenter, and EditgrabData
 * closes the screen on success.
 */
package com.minetia.systemunified.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.ComBiddBean;
import com.minetia.systemunified.data.bean.EditGrabBean;
import com.minetia.systemunified.data.bean.GecbDetailscenterBean;
import com.minetia.systemunified.data.utils.ToastUtil;
import com.minetia.systemunified.di.contract.GrabCenterDetailsContract;
import com.minetia.systemunified.di.presenter.GrabCenterDetailsPresenter;
import com.minetia.systemunified.ui.adapter.ComBiddRecyAdapter;
import com.minetia.systemunified.ui.base.BaseActivty;

import java.util.Collections;

/**
 * 抢单详情
 */
public class GrabDetailsctivity extends BaseActivty<GrabCenterDetailsContract.IGrabCenterDetailsViwe, GrabCenterDetailsPresenter<GrabCenterDetailsContract.IGrabCenterDetailsViwe>> implements GrabCenterDetailsContract.IGrabCenterDetailsViwe {


    private ImageView grabivDetailsphone; //订单商品图片
    private TextView grabtvDetailstitle;//电话尾号
    private ImageView ivNOgrabDetails; //未传入数据时的空白图片
    private TextView grabTvDetailsType; //服务类型
    private TextView grabTvDetailsAddInfo; //详细地址
    private TextView grabTvDetailsTime; //时间
    private TextView grabTvDetailsMessage; //详细信息
    private String commonUuid;
    private RecyclerView grabitemRecy;
    private TextView tvGrabbtcenter;
    private LinearLayout lvDetails;
    /**
     * Copied from the loaded details; stays 0 until GrabCenterDetailsData receives non-null info.
     */
    private  int grabSingleId;
    private  String phone;
    private String ownerPhone;
    private AMapLocationClient mLocationClient = null;//声明mlocationClien对象
    private AMapLocationClientOption mLocationOption = null;//声明AMapLocation OPtion对象
    /**
     * Coordinates saved under "latitude1" and "longitude1" in "mode_location", 0 when absent; they
     * are sent with the grab request.
     */
    private float savedLatitude;
    private float savedLongitude;
    /**
     * Ready-made distance text from the intent, appended in brackets after the address.
     */
    private String distance;
    private StringBuffer latitude;
    private StringBuffer longitude;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        ImmersionBar.with(GrabDetailsctivity.this).statusBarDarkFont(true).init();
        SharedPreferences modeLocation = this.getSharedPreferences("mode_location", Context.MODE_PRIVATE);
         savedLatitude = modeLocation.getFloat("latitude1",0);
         savedLongitude = modeLocation.getFloat("longitude1", 0);
        //获取用户信息存储更新操作抢单
        SharedPreferences book = this.getSharedPreferences("book", Context.MODE_PRIVATE);
        String sptoken = book.getString("sptoken", "");
        phone = book.getString("phone", "");


        Intent intent = getIntent();
        commonUuid = intent.getStringExtra("commonUuid");
         distance = intent.getStringExtra("distance");
        // The response is handled in GrabCenterDetailsData, which writes to views looked up in
        // initview, so those views must be bound before that callback arrives.
        mPresenter.RequestGrabCenterDetailsData(commonUuid);
        
        initview();

    }
    private void initview() {
        grabivDetailsphone = findViewById(R.id.grab_iv_details_phone);
        grabtvDetailstitle = findViewById(R.id.grab_tv_details_title);
        ivNOgrabDetails = findViewById(R.id.iv_nograbdetails);
        grabTvDetailsType = findViewById(R.id.grab_tv_details_type);
        grabTvDetailsAddInfo = findViewById(R.id.grab_tv_details_addinfo);
        grabTvDetailsTime = findViewById(R.id.grab_tv_details_time);
        grabTvDetailsMessage = findViewById(R.id.grab_tv_details_message);
        ImageButton backfinish=findViewById(R.id.back_details);
         grabitemRecy = findViewById(R.id.grab_item_recy);
        tvGrabbtcenter= findViewById(R.id.tv_grab_bt_center);
        lvDetails = findViewById(R.id.lv_details);

        tvGrabbtcenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ownerPhone is the order owner's phone, set only by GrabCenterDetailsData when info
                // is non-null, so a tap before that does nothing. Matching the logged-in phone
                // blocks grabbing one's own order.
                if (ownerPhone == null) {
                    return;
                }
                if (ownerPhone.equals(phone)){
                    ToastUtil.show("不能抢自己");

                }else {
                    EditGrabBean editGrabBean = new EditGrabBean();
                    // The int id becomes text, e.g. 42 becomes "42"; the float coordinates are
                    // turned into text the same way, so a missing saved latitude is sent as "0.0".
                    editGrabBean.setGrabSingleId(grabSingleId+"");
                    editGrabBean.setState("1");
                    editGrabBean.setCommonUuid(commonUuid);
                    editGrabBean.setPhone(phone);
                    editGrabBean.setLatitudeOne(savedLatitude+"");
                    editGrabBean.setLongitudeOne(savedLongitude+"");
                    mPresenter.RequestEditgrabData(editGrabBean);
                }

            }
        });
        backfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_grab_details;
    }

    @Override
    protected GrabCenterDetailsPresenter<GrabCenterDetailsContract.IGrabCenterDetailsViwe> oncreatePresenter() {
        return new GrabCenterDetailsPresenter<>();
    }

    @Override
    public void GrabCenterDetailsData(GecbDetailscenterBean gecbDetailscenterBean) {
        // Without info the placeholder is shown and the grab button stays inert, because
        // ownerPhone is never set.
        if (gecbDetailscenterBean.getInfo()!=null) {
            grabSingleId = gecbDetailscenterBean.getInfo().getGrabSingleId();
            lvDetails.setVisibility(View.VISIBLE);
            ivNOgrabDetails.setVisibility(View.INVISIBLE);

            String addressInfo = gecbDetailscenterBean.getInfo().getAddressInfo();
            String title = gecbDetailscenterBean.getInfo().getTitle();
            String needTime = gecbDetailscenterBean.getInfo().getNeedtime();
            String content = gecbDetailscenterBean.getInfo().getContent();
             ownerPhone = gecbDetailscenterBean.getInfo().getPhone();
            String classificationTwoName = gecbDetailscenterBean.getInfo().getClassificationTwoName();//服务类型

            // E.g. address "A路1号" and distance "1.2km" are displayed as "A路1号(1.2km)".
            grabTvDetailsAddInfo.setText(addressInfo+"("+distance+")");
            grabTvDetailsMessage.setText(content);
            grabTvDetailsTime.setText(needTime);
            Glide.with(GrabDetailsctivity.this).load(gecbDetailscenterBean.getInfo().getPictureUrl1()).into(grabivDetailsphone);
            grabTvDetailsType.setText(classificationTwoName);
            // The last four digits, e.g. "13800001234" gives "1234".
            String lastFourDigits = ownerPhone.substring(ownerPhone.length() - 4);//取手机尾号
            // The substring above needs an owner phone of at least four characters; a shorter one
            // makes substring throw StringIndexOutOfBoundsException.
            grabtvDetailstitle.setText("尾号"+lastFourDigits);
            grabitemRecy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false));
            // The adapter gets a one-element list holding the info object, laid out horizontally.
            ComBiddRecyAdapter comBiddRecyAdapter = new ComBiddRecyAdapter(R.layout.item_combiddrecy, Collections.singletonList(gecbDetailscenterBean.getInfo()));
            grabitemRecy.setAdapter(comBiddRecyAdapter);

            }else {

            // No details were returned, so only the placeholder image is visible.
            ivNOgrabDetails.setVisibility(View.VISIBLE);
            lvDetails.setVisibility(View.INVISIBLE);

        }

    }

    @Override
    public void ComBiddingData(ComBiddBean comBiddBean) {

    }

    @Override
    public void EditgrabData(EditGrabBean editGrabBean) {
        // Success is decided by an exact match of the server message text, not by a code; on
        // success the toast is shown and the screen closes, otherwise the message is shown and the
        // user stays on the screen to try again.
        if ("操作成功".equals(editGrabBean.getMsg())) {
            ToastUtil.show(editGrabBean.getMsg()+"");
            finish();
        }
        else
            ToastUtil.show(editGrabBean.getMsg()+"");


    }
    public void showpopuwindow(){
        View popview = View.inflate(GrabDetailsctivity.this, R.layout.item_popgrab, null);
        TextView cancelorder = popview.findViewById(R.id.tv_grab_cancel);
        // Matches the parent in both directions, so the inflated layout covers the window.
        final PopupWindow popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置popWindow弹出窗体可点击
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background set together with the focusable and outside-touchable flags lets a touch
        // outside the content or the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 链接到按钮view
        popupWindow.showAtLocation((View) findViewById(R.id.tv_grab_bt_center), Gravity.CENTER_HORIZONTAL, 0, 0);

        cancelorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the popup; no request is sent.
                popupWindow.dismiss();
            }

        });
    }
}
