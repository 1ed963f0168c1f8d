/*
 * Shows one posted demand, loaded by the commonUuid passed in the intent, and lets the user place
 * a bid on it. initData asks the presenter for details, and GrabCenterDetailsData fills the views
 * and records the poster's phone and uuid. The bid button relies on those values, so it does
 * nothing until the details have arrived. Submitted bids come back through ComBiddingData, which
 * closes the screen on code 200. Location fixes from AMap are kept as text in two buffers.
 */
package com.minetia.systemunified.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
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
import com.minetia.systemunified.ui.view.RecyclerIndicator;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ComBiddActivity extends BaseActivty<GrabCenterDetailsContract.IGrabCenterDetailsViwe, GrabCenterDetailsPresenter<GrabCenterDetailsContract.IGrabCenterDetailsViwe>> implements GrabCenterDetailsContract.IGrabCenterDetailsViwe, AMapLocationListener {
    private LinearLayout llDataDetauls;
    private TextView comTvdetailstitle;
    private TextView comTvdetailstype;
    private TextView comTvdetailsaddinfo;
    private TextView comTvdetailsmessage;
    private TextView comTvdetailsborder;
    private ImageView comIvdetailsphone;
    private TextView comTvdetailsTime;
    private RecyclerView comBiddRecy;
    private RecyclerIndicator comBiddIndicator;
    private EditText biddModel;
    private ImageView ivNoHistory;
    private ImageButton ibBack;
    private TextView tvComBiddbt;
    /**
     * Set from the loaded details, not from the intent. The bid request uses this value.
     */
    private String commonUuid;
    private String distance;
    private String posterPhone;
    private String pictureUrl1;
    /**
     * Text forms of the latest successful AMap fix, filled by onLocationChanged.
     */
    private StringBuffer latitude;
    private StringBuffer longitude;

    @Override
    protected int getLayout() {
        return R.layout.activity_com_bidd;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();//状态栏字体设为深色
        initView();
        Intent intent = getIntent();
        // This local hides the field of the same name. Only the detail request uses the intent
        // value.
        String commonUuid = intent.getStringExtra("commonUuid");
        distance = intent.getStringExtra("distance");
        mPresenter.RequestGrabCenterDetailsData(commonUuid);
        tvComBiddbt = findViewById(R.id.tv_combidd_bt);
        tvComBiddbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("book", Context.MODE_PRIVATE);
                String sptoken = sp.getString("sptoken", "");
                String currentPhone = sp.getString("phone", "");
                EditText editText = findViewById(R.id.ed_bidd);
                // posterPhone is null until the details load, so a tap before then is ignored.
                if (posterPhone == null) {
                    return;
                }
                // A bid by the poster is refused by comparing the poster's phone with the phone
                // saved in "book".
                if(posterPhone.equals(currentPhone)){
                    ToastUtil.show("竞价不能本人填写");
                }else {
                    String bidMoney = editText.getText().toString();
                    // Accepts digits only, with at least one non-zero digit. "0" and "" fail, "05"
                    // and "120" pass, and "1.5" fails because of the dot.
                    Pattern p = Pattern.compile("^[0-9]*[1-9][0-9]*$");
                    Matcher m = p.matcher(bidMoney);
                    // A missing token sends the user to LoginActivity before the amount is
                    // checked.
                    if(sptoken.equals("")){
                            Intent intent = new Intent(ComBiddActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }else if(currentPhone.equals("")){
                        ToastUtil.show("手机号不能为空");
                    }else {
                        // Coordinates come from the "mode_location" preferences. Either one falls
                        // back to 0 if it was never saved, which gives "0.0" in the bean.
                        SharedPreferences locationPrefs = getSharedPreferences("mode_location", Context.MODE_PRIVATE);
                        float latitude = locationPrefs.getFloat("latitude1", 0);
                        float longitude = locationPrefs.getFloat("longitude1", 0);
                        if(m.matches()){
                            ComBiddBean comBiddBean = new ComBiddBean();
                            comBiddBean.setCommonUuid(commonUuid);
                            comBiddBean.setMoney(bidMoney);
                            comBiddBean.setPhone(currentPhone);
                            comBiddBean.setUserName("");
                            comBiddBean.setUserUrl("");
                            // Coordinates are sent as strings, and the user name and picture URL
                            // as empty strings.
                            comBiddBean.setLatitude_one("" + latitude);
                            comBiddBean.setLongitude_one(""+ longitude);
                            mPresenter.RequestComBiddData(comBiddBean);
                        }else{
                            ToastUtil.show("您的竞价必须大于0");
                            return;
                        }

                    }

                }

            }
        });

    }

    @Override
    protected GrabCenterDetailsPresenter<GrabCenterDetailsContract.IGrabCenterDetailsViwe> oncreatePresenter() {
        return new GrabCenterDetailsPresenter<>();
    }

    @Override
    public void GrabCenterDetailsData(GecbDetailscenterBean gecbDetailscenterBean) {
        // A null info shows the empty-state image and hides the detail block.
        if (gecbDetailscenterBean.getInfo()!=null) {
            llDataDetauls.setVisibility(View.VISIBLE);
            ivNoHistory.setVisibility(View.INVISIBLE);
            String pictureUrl1 =  gecbDetailscenterBean.getInfo().getPictureUrl1();
            // Recorded here so that the bid handler can detect a bid by the poster.
            posterPhone = gecbDetailscenterBean.getInfo().getPhone();
            commonUuid = gecbDetailscenterBean.getInfo().getCommonUuid();
            Glide.with(this).load(pictureUrl1).into(comIvdetailsphone);
            String phone = gecbDetailscenterBean.getInfo().getPhone();
            // Shows only the last four characters of the phone, so "13800005678" becomes "5678". A
            // phone shorter than four characters makes substring throw.
            String lastFourDigits = phone.substring(phone.length() - 4);
            comTvdetailstitle.setText("尾号"+lastFourDigits);
            // The distance extra from the intent is appended in parentheses after the address.
            comTvdetailsaddinfo.setText(gecbDetailscenterBean.getInfo().getAddressInfo() + "(" + distance + ")");
            comTvdetailsmessage.setText(gecbDetailscenterBean.getInfo().getContent());
            comTvdetailstype.setText(gecbDetailscenterBean.getInfo().getClassificationTwoName());
            comTvdetailsTime.setText(gecbDetailscenterBean.getInfo().getNeedtime());
            // Horizontal list holding only this one info item, with the indicator bound to it from
            // position 0.
            comBiddRecy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            ComBiddRecyAdapter comBiddRecyAdapter = new ComBiddRecyAdapter(R.layout.item_combiddrecy, Collections.singletonList(gecbDetailscenterBean.getInfo()));
            comBiddRecy.setAdapter(comBiddRecyAdapter);
            comBiddIndicator.setWithRecyclerView(comBiddRecy, 0);
        }else{
            ivNoHistory.setVisibility(View.VISIBLE);
            llDataDetauls.setVisibility(View.INVISIBLE);
            return;
        }
    }

    private void initView() {
        ivNoHistory = findViewById(R.id.iv_nohistory);
        llDataDetauls = findViewById(R.id.data_details);
        comBiddRecy = findViewById(R.id.combidd_item_recy);
        comBiddIndicator = findViewById(R.id.combidd_indicator);
        comIvdetailsphone = findViewById(R.id.com_iv_details_phone);
        comTvdetailstitle = findViewById(R.id.com_tv_details_title);
        comTvdetailstype = findViewById(R.id.com_tv_details_type);
        comTvdetailsaddinfo = findViewById(R.id.com_tv_details_addinfo);
        comTvdetailsmessage = findViewById(R.id.com_tv_details_message);
        comTvdetailsTime = findViewById(R.id.com_tv_details_time);
        biddModel = (EditText) findViewById(R.id.ed_bidd);
        ibBack =findViewById(R.id.back_com_details);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void ComBiddingData(ComBiddBean comBiddBean) {
        // Code 200 closes the screen after the message. Any other code leaves it open so the user
        // can try again.
        if(comBiddBean.getCode()==200){
            ToastUtil.show(""+comBiddBean.getMsg());
            finish();
        }else{
            ToastUtil.show(""+comBiddBean.getMsg());
        }
    }

    @Override
    public void EditgrabData(EditGrabBean editGrabBean) {

    }

    /**
     * Full-screen popup from item_popmoney, anchored to bt_phone. Focusable and outside-touchable,
     * so a tap outside it closes it.
     */
    public void showpopuwindow(){
        View contentView = View.inflate(this,R.layout.item_popmoney,null);
        PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // A background drawable is set, as older platforms require one before an outside touch or
        // back press closes the popup.
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.showAtLocation((View) findViewById(R.id.bt_phone), Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 means the fix succeeded. Any other code is only logged, and the stored
            // coordinates keep their previous values.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源
                aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间
                aMapLocation.getAltitude();//获取高度信息
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAltitude();//获取高度信息
                aMapLocation.getLongitude();//获取经度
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
                sb.append(aMapLocation.getCountry() + aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getProvince() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum());
                // A new buffer is made for each fix, so it holds just the latest latitude and
                // longitude.
                latitude = new StringBuffer();
                latitude.append(aMapLocation.getLatitude());
                longitude = new StringBuffer();
                longitude.append(aMapLocation.getLongitude());

            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());

            }
        }
    }
}
