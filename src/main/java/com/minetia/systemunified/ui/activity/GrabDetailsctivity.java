package com.minetia.systemunified.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
    private TextView grabivDetailstype; //服务类型
    private TextView grabivDetailsaddinfo; //详细地址
    private TextView grabivDetailstime; //时间
    private TextView grabivDetailsmessage; //详细信息
    private String commonUuid;
    private RecyclerView grabitemRecy;
    private TextView tvGrabbtcenter;
    private LinearLayout lvDetails;
    private  int grabSingleId;
    private  String phone;
    private String phone1;
    private AMapLocationClient mLocationClient = null;//声明mlocationClien对象
    private AMapLocationClientOption mLocationOption = null;//声明AMapLocation OPtion对象
    /**
     * Read from the "mode_location" preferences as floats. Both are 0 when nothing was saved.
     */
    private float latitude1;
    private float longitude1;
    private String distance;
    private StringBuffer latitude;
    private StringBuffer longitude;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        ImmersionBar.with(GrabDetailsctivity.this).statusBarDarkFont(true).init();
        SharedPreferences modeLocation = this.getSharedPreferences("mode_location", Context.MODE_PRIVATE);
         latitude1 = modeLocation.getFloat("latitude1",0);
         longitude1 = modeLocation.getFloat("longitude1", 0);
        //获取用户信息存储更新操作抢单
        SharedPreferences msg = this.getSharedPreferences("book", Context.MODE_PRIVATE);
        String sptoken = msg.getString("sptoken", "");
        phone = msg.getString("phone", "");


        Intent intent = getIntent();
        commonUuid = intent.getStringExtra("commonUuid");
         // The caller passes the distance as display text. It is shown in parentheses after the
         // address.
         distance = intent.getStringExtra("distance");
        // The details request goes out before initview() looks up the views. GrabCenterDetailsData
        // fills them in when the result arrives.
        mPresenter.RequestGrabCenterDetailsData(commonUuid);
        
        initview();

    }
    private void initview() {
        grabivDetailsphone = findViewById(R.id.grab_iv_details_phone);
        grabtvDetailstitle = findViewById(R.id.grab_tv_details_title);
        ivNOgrabDetails = findViewById(R.id.iv_nograbdetails);
        grabivDetailstype = findViewById(R.id.grab_tv_details_type);
        grabivDetailsaddinfo = findViewById(R.id.grab_tv_details_addinfo);
        grabivDetailstime = findViewById(R.id.grab_tv_details_time);
        grabivDetailsmessage = findViewById(R.id.grab_tv_details_message);
        ImageButton backfinish=findViewById(R.id.back_details);
         grabitemRecy = findViewById(R.id.grab_item_recy);
        tvGrabbtcenter= findViewById(R.id.tv_grab_bt_center);
        lvDetails = findViewById(R.id.lv_details);

        tvGrabbtcenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // phone1 is the order owner's phone, set only by GrabCenterDetailsData when info
                // is non-null, so a tap before that does nothing. Matching the logged-in phone
                // blocks grabbing one's own order.
                if (phone1 == null) {
                    return;
                }
                if (phone1.equals(phone)){
                    ToastUtil.show("不能抢自己");

                }else {
                    EditGrabBean editGrabBean = new EditGrabBean();
                    // grabSingleId stays 0 until details load. It is sent as a string.
                    editGrabBean.setGrabSingleId(grabSingleId+"");
                    // The state "1" is sent as a fixed value, together with the grabbing user's
                    // phone and stored position.
                    editGrabBean.setState("1");
                    editGrabBean.setCommonUuid(commonUuid);
                    editGrabBean.setPhone(phone);
                    // A float converts to text with a decimal point, e.g. 31.5f becomes "31.5" and
                    // an unsaved location becomes "0.0".
                    editGrabBean.setLatitudeOne(latitude1+"");
                    editGrabBean.setLongitudeOne(longitude1+"");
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
        // Null info means there is no order data. The placeholder image shows and the details
        // layout hides.
        if (gecbDetailscenterBean.getInfo()!=null) {
            grabSingleId = gecbDetailscenterBean.getInfo().getGrabSingleId();
            lvDetails.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the hidden view's space in the layout, unlike GONE.
            ivNOgrabDetails.setVisibility(View.INVISIBLE);

            String AddressInfo = gecbDetailscenterBean.getInfo().getAddressInfo();
            String NGDetailsTitle = gecbDetailscenterBean.getInfo().getTitle();
            String NGDetailsTime = gecbDetailscenterBean.getInfo().getNeedtime();
            String NGDetailsMessage = gecbDetailscenterBean.getInfo().getContent();
             phone1 = gecbDetailscenterBean.getInfo().getPhone();
            String ClassificationTwoName = gecbDetailscenterBean.getInfo().getClassificationTwoName();//服务类型

            grabivDetailsaddinfo.setText(AddressInfo+"("+distance+")");
            grabivDetailsmessage.setText(NGDetailsMessage);
            grabivDetailstime.setText(NGDetailsTime);
            Glide.with(GrabDetailsctivity.this).load(gecbDetailscenterBean.getInfo().getPictureUrl1()).into(grabivDetailsphone);
            grabivDetailstype.setText(ClassificationTwoName);
            // The last four digits, e.g. "13800001234" gives "1234".
            String substring = phone1.substring(phone1.length() - 4);//取手机尾号
            grabtvDetailstitle.setText("尾号"+substring);
            grabitemRecy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false));
            // The horizontal list always holds exactly one item, the order info itself.
            ComBiddRecyAdapter grabgrabADRAdapter = new ComBiddRecyAdapter(R.layout.item_combiddrecy, Collections.singletonList(gecbDetailscenterBean.getInfo()));
            grabitemRecy.setAdapter(grabgrabADRAdapter);

            }else {

            ivNOgrabDetails.setVisibility(View.VISIBLE);
            lvDetails.setVisibility(View.INVISIBLE);

        }

    }

    @Override
    public void ComBiddingData(ComBiddBean comBiddBean) {

    }

    @Override
    public void EditgrabData(EditGrabBean editGrabBean) {
        // Success is recognised by the message text "操作成功", not by a code. Only on success does
        // the screen close.
        if ("操作成功".equals(editGrabBean.getMsg())) {
            ToastUtil.show(editGrabBean.getMsg()+"");
            finish();
        }
        else
            ToastUtil.show(editGrabBean.getMsg()+"");


    }
    /**
     * Full-screen popup anchored at the grab button. Its cancel text only dismisses it.
     */
    public void showpopuwindow(){
        View popview = View.inflate(GrabDetailsctivity.this, R.layout.item_popgrab, null);
        TextView cancelorder = popview.findViewById(R.id.tv_grab_cancel);
        final PopupWindow popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置popWindow弹出窗体可点击
        popupWindow.setFocusable(true);
        // Because it is focusable and touchable outside, a tap outside or the back key dismisses
        // it.
        popupWindow.setOutsideTouchable(true);
        // Color 0 is fully transparent. A non-null background is what lets outside touches dismiss
        // the window on older Android versions.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        // 链接到按钮view
        popupWindow.showAtLocation((View) findViewById(R.id.tv_grab_bt_center), Gravity.CENTER_HORIZONTAL, 0, 0);

        cancelorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }

        });
    }
}
