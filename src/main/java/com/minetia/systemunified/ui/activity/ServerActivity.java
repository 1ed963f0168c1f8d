/*
 * Finds the device location once with the AMap client and uses it to load a list of servers for
 * one second-level classification. initData sets up and starts the one-shot location request,
 * binds the views, and builds the header from intent extras. The list request is made only from
 * onLocationChanged after a successful fix. SeverListData then shows the rows or an empty-state
 * image. Tapping a row opens ServerDetailsActivity with that row's id, distance, photo URL and the
 * two classification ids, and onDestroy releases the location client.
 */
package com.minetia.systemunified.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.SeverListBean;
import com.minetia.systemunified.di.contract.ServerListContract;
import com.minetia.systemunified.di.presenter.ServerListPresenter;
import com.minetia.systemunified.ui.adapter.ServerlistAdapter;
import com.minetia.systemunified.ui.base.BaseActivty;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ServerActivity extends BaseActivty<ServerListContract.ISeverListViwe, ServerListPresenter<ServerListContract.ISeverListViwe>> implements ServerListContract.ISeverListViwe, AMapLocationListener {

    private RecyclerView serverList;
    private TextView tvServername;
    private ImageButton ibBtback;
    private String classificationOneUuid;
    private String classificationTwoUuid;
    private String classificationOneName;
    private ServerlistAdapter serverlistAdapter;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private StringBuffer latitude;
    private StringBuffer longitude;

    @Override
    protected void initData() {
        ImmersionBar.with(ServerActivity.this).statusBarDarkFont(true).statusBarColor(R.color.blue).init();
        //初始化AMapLocationClient，只是对定位做了一些基础的配置，并没有真正执行定位内容
        try {
            mLocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置监听回调
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Address lookup is requested so that a fix can carry country, province, city, district
        // and street fields, which onLocationChanged reads.
        mLocationOption.setNeedAddress(true);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //设置是否开启WIFI扫描
        mLocationOption.setWifiActiveScan(true);
        //设置是否开启模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔，单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位，定位得到位置信息之后，回调onLocationChanged()方法
        mLocationClient.startLocation();
        // initview has to run before the header text is set below, because tvServername is only
        // assigned there.
        initview();
        Intent intent = getIntent();
        // Both classification ids are kept in fields because the location callback and the row
        // click handler read them later; classificationTwoUuid is the one sent with the list
        // request.
        classificationOneUuid = intent.getStringExtra("classificationOneUuid");
        classificationTwoUuid = intent.getStringExtra("classificationTwoUuid");
        intent.getStringExtra("classificationOneName1");
        String classificationOneName = intent.getStringExtra("classificationOneName");
        String title = intent.getStringExtra("title");
        // With no first-level name the header starts with 全部 instead; for example a title of X
        // gives "全部 —  X". A missing title is appended as the text null by string concatenation.
        if (classificationOneName == null) {

            tvServername.setText("全部 —  " + title);
        } else {
            tvServername.setText(classificationOneName + " —  " + title);
        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // For a null location or a nonzero error code, no list request is made at all; errors are
        // only logged under the AmapError tag.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                //定位成功回调信息
                //获取当前定位结果来源，如网络定位结果
                aMapLocation.getLocationType();
                //获取精度信息
                aMapLocation.getAccuracy();
                //获取定位时间
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);
                //海拔
                aMapLocation.getAltitude();
                //获取经度
                aMapLocation.getLongitude();
                //海拔
                aMapLocation.getAltitude();
                //获取经度
                aMapLocation.getLongitude();
                //地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                aMapLocation.getAddress();
                //国家信息
                aMapLocation.getCountry();
                //省信息
                aMapLocation.getProvince();
                //城市信息
                aMapLocation.getCity();
                //城区信息
                aMapLocation.getDistrict();
                //街道信息
                aMapLocation.getStreet();
                //街道门牌号信息
                aMapLocation.getStreetNum();
                //城市编码
                aMapLocation.getCityCode();
                //地区编码
                aMapLocation.getAdCode();
                StringBuffer address = new StringBuffer();
                address.append(aMapLocation.getCountry())
                        .append(aMapLocation.getProvince())
                        .append(aMapLocation.getCity())
                        .append(aMapLocation.getProvince())
                        .append(aMapLocation.getDistrict())
                        .append(aMapLocation.getStreet())
                        .append(aMapLocation.getStreetNum());

                // Latitude and longitude are kept as StringBuffer text of the double values. They
                // are passed to the presenter longitude first, then latitude, after an empty first
                // argument; for example a fix at 31.2, 121.5 sends "121.5" then "31.2".
                latitude = new StringBuffer();
                latitude.append(aMapLocation.getLatitude());
                longitude = new StringBuffer();
                longitude.append(aMapLocation.getLongitude());
                mPresenter.RequestServerListData("", classificationTwoUuid, longitude + "", latitude + "");
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    protected ServerListPresenter<ServerListContract.ISeverListViwe> oncreatePresenter() {
        return new ServerListPresenter<>();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_server;
    }

    @Override
    public void SeverListData(SeverListBean severListBean) {
        // A non-empty rows list hides the no-data image and shows the list. Each result builds a
        // fresh layout manager and adapter, replacing any earlier list.
        if (severListBean.getRows().size() != 0) {
            findViewById(R.id.iv_nodata).setVisibility(View.INVISIBLE);
            serverList.setVisibility(View.VISIBLE);
            serverList.setLayoutManager(new LinearLayoutManager(ServerActivity.this, RecyclerView.VERTICAL, false));
            serverlistAdapter = new ServerlistAdapter(R.layout.item_server_list, severListBean.getRows());
            serverList.setAdapter(serverlistAdapter);
            serverlistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped row's first-level name is stored in the field. The intent carries
                    // the row's serverId as an int extra, its distance and PhotoUrl as given by
                    // the row, and the two classification ids this screen was opened with.
                    classificationOneName = severListBean.getRows().get(position).getClassificationOneName();
                    int serverId = severListBean.getRows().get(position).getServerId();
                    String distance = severListBean.getRows().get(position).getDistance();
                    Intent intent = new Intent(ServerActivity.this, ServerDetailsActivity.class);
                    intent.putExtra("serverId", serverId);
                    intent.putExtra("distance", distance);
                    intent.putExtra("classificationOneUuid", classificationOneUuid);
                    intent.putExtra("classificationTwoUuid", classificationTwoUuid);
                    intent.putExtra("PhotoUrl", severListBean.getRows().get(position).getPhotoUrl());
                    startActivity(intent);
                }
            });
        } else {
            // With no rows the image is shown, and the list is hidden with INVISIBLE, which keeps
            // its layout space.
            findViewById(R.id.iv_nodata).setVisibility(View.VISIBLE);
            serverList.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Looks up the list, header and back button views and makes the back button close the screen;
     * the other methods rely on these fields being set.
     */
    private void initview() {
        serverList = (RecyclerView) findViewById(R.id.server_list);
        tvServername = (TextView) findViewById(R.id.tv_server_name);
        ibBtback = (ImageButton) findViewById(R.id.ib_bt_back);
        ibBtback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client holds this screen as its listener.
        mLocationClient.onDestroy();
    }
}
