/*
 * Lets the user pick a location on an AMap map and returns it to the caller. onCreate binds the
 * map, list and search box; initLoc asks for location permission and starts a one-shot fix, which
 * onLocationChanged puts into the shared list mList. The first successful fix also moves the map
 * through the LocationSource listener, starts a nearby POI search and arms the search button.
 * Typing or tapping search runs keyword POI searches whose results onPoiSearched turns into
 * AMapLocation entries in the same list. Tapping a list entry returns its address and coordinates
 * with result code 1 and finishes.
 */
package com.minetia.systemunified.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.LocationInfo;
import com.minetia.systemunified.data.utils.ToastUtil;
import com.minetia.systemunified.ui.adapter.LocateRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocationMapActivity extends AppCompatActivity implements LocationSource, AMapLocationListener, AMap.OnMapClickListener, PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener {

    private MapView mapView;
    private AMap aMap;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    private OnLocationChangedListener mListener = null;
    /**
     * True until the first successful fix; it makes the nearby search and the search-button setup
     * run once per activity.
     */
    private boolean isFirstLoc = true;
    private double latitude;
    private double longitude;
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    /**
     * The same list object is held by the adapter, so every refresh clears or fills it in place
     * and then calls notifyDataSetChanged.
     */
    private List<AMapLocation> mList;
    private LocateRecyclerAdapter mAdapter;
    private int currentPage;
    private EditText edMapSearch;
    private TextView tvBtSearch;
    private RecyclerView mLocateRecycler;
    private ListView mapList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_map);
        //状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        //初始化All控件
        edMapSearch = findViewById(R.id.ed_map_search);
        tvBtSearch = findViewById(R.id.tv_bt_search);
        mapView = (MapView) findViewById(R.id.map);
        mLocateRecycler = findViewById(R.id.locate_recycler);
        // The MapView needs the activity's lifecycle calls starting here with the saved state; the
        // overrides below forward the rest.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        //点击地图选点
        aMap.setOnMapClickListener(this);

        //定位
        initLoc();

        //监听edtext框
        edMapSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The list is emptied at once on each keystroke; the adapter is refreshed only
                // when a new fix or search result refills it.
                mList.clear();
                String infomation = edMapSearch.getText().toString();
                //获取输入的数据进行拼接
                String keyword = String.valueOf(s);
                // Clearing the box runs initLoc again: permissions are re-requested and a new
                // one-shot fix refills the list with the current position. isFirstLoc is already
                // false by then, so no nearby search follows.
                if ("".equals(keyword)) {
                    //初始化定位
                    initLoc();
                } else {
                    // Keyword-only query with no type or city filter, up to 10 items per page at
                    // page currentPage; results arrive in onPoiSearched.
                    query = new PoiSearch.Query(keyword, "", "");
                    query.setPageSize(10);// 设置每页最多返回多少条poiitem
                    query.setPageNum(currentPage);//设置查询页码
                    try {
                        poiSearch = new PoiSearch(LocationMapActivity.this, query);
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }
                    poiSearch.setOnPoiSearchListener(LocationMapActivity.this);
                    poiSearch.searchPOIAsyn();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        UiSettings uiSettings = aMap.getUiSettings();
        aMap.setLocationSource(this);
        uiSettings.setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);

        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        // Custom icon for the blue location dot.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_location));//设置小蓝点的图标
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setLocationSource(this);//设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置自定义按钮
        aMap.setMyLocationEnabled(true);//设置为true表示启动显示定位蓝点
        // Zoom level 18 is a close street-level view.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));//设置缩放级别

        //初始化地址的List集合
        mList = new ArrayList<>();
        //适配器
        mAdapter = new LocateRecyclerAdapter(this, mList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mLocateRecycler.setLayoutManager(linearLayoutManager);
        mLocateRecycler.setAdapter(mAdapter);

        // A tap on an entry, whether the current fix or a POI wrapped by onPoiSearched, moves the
        // map to it and returns it.
        mAdapter.setLocationItemClick(new LocateRecyclerAdapter.OnLocationItemClick() {
            @Override
            public void OnLocationClick(RecyclerView parent, View view, int position, AMapLocation amapLocation) {
                //UI的显示
                MyLocationStyle myLocationStyle = new MyLocationStyle();
                myLocationStyle.strokeColor(Color.BLACK);//设置圆形的边框颜色
                myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));//设置圆形的填充颜色
                myLocationStyle.strokeWidth(1.0f);//设置圆形的边框粗细

                aMap.setMyLocationStyle(myLocationStyle);
                //让地图动起来
                mListener.onLocationChanged(amapLocation);
                //地址信息
                String address = amapLocation.getAddress();
                //纬度
                double latitude = amapLocation.getLatitude();
                //经度
                double longitude = amapLocation.getLongitude();
                //Intent传递
                Intent intent = new Intent();
                intent.putExtra("address", address);
                // The latitude is stored under the key "altitude", so the caller must read that
                // key to get it.
                intent.putExtra("altitude", latitude);
                intent.putExtra("longitude", longitude);
                // Result code 1 with address, latitude and longitude extras.
                setResult(1, intent);
                finish();


            }
        });

    }

    private void initLoc() {
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // Location starts only if every requested permission was granted; a
                        // partial grant starts nothing.
                        if (all) {
                            //初始化定位
                            try {
                                // The client uses the application context, so it does not hold on
                                // to this activity.
                                mLocationClient = new AMapLocationClient(getApplicationContext());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // 设置定位监听
                            mLocationClient.setLocationListener(LocationMapActivity.this);
                            //初始化定位参数
                            mLocationOption = new AMapLocationClientOption();
                            //设置定位模式
                            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                            //设置是否返回地址信息
                            mLocationOption.setNeedAddress(true);
                            //设置一次定位
                            mLocationOption.setOnceLocation(true);
                            //设置是否强制刷新WIFI
                            mLocationOption.setWifiActiveScan(true);
                            //设置定位间隔
                            mLocationOption.setInterval(2000);
                            //设置定位参数
                            mLocationClient.setLocationOption(mLocationOption);
                            //启动定位
                            mLocationClient.startLocation();
                        }

                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // A permanent denial opens the app's system settings page; an ordinary
                        // denial leaves the screen without a fix.
                        if (never) {
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startApplicationDetails(LocationMapActivity.this);
                        }

                    }
                });

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 means a valid fix; any other code is logged with its details and shown
            // as a location-failure toast.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析aMapLocation获取相应内容。
                //定位类型
                int locationType = aMapLocation.getLocationType();
                //纬度
                double latitude = aMapLocation.getLatitude();
                //经度
                double longitude = aMapLocation.getLongitude();
                //精确度
                float accuracy = aMapLocation.getAccuracy();
                //定位时间
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                String time = dateFormat.format(date);
                //地址
                String address = aMapLocation.getAddress();
                //国家
                String country = aMapLocation.getCountry();
                //省信息
                String province = aMapLocation.getProvince();
                //城市信息
                String city = aMapLocation.getCity();
                //区级信息
                String district = aMapLocation.getDistrict();
                //街道信息
                String street = aMapLocation.getStreet();
                //街道门牌号信息
                String streetNum = aMapLocation.getStreetNum();
                //城市编码
                String cityCode = aMapLocation.getCityCode();
                //地区编码
                String adCode = aMapLocation.getAdCode();

                LocationInfo locationInfo = new LocationInfo();
                locationInfo.setAddress(aMapLocation.getAddress());
                locationInfo.setLatitude(latitude);
                locationInfo.setLonTitude(longitude);
                locationInfo.setaMapLocation(aMapLocation);
                // The list is replaced by the single current fix, so any earlier search results
                // disappear.
                mList.clear();

                mList.add(aMapLocation);
                mAdapter.notifyDataSetChanged();
                if (isFirstLoc) {
                    //子层激活
                    mListener.onLocationChanged(aMapLocation);
                    //sb拼接详细地址
                    StringBuffer sb = new StringBuffer();
                    sb.append(aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getProvince() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum());
                    //sb拼接纬度
                    sb.append(aMapLocation.getLatitude());
                    //sb拼接经度
                    sb.append(aMapLocation.getLongitude());
                    //获取当前位置地址
                    PoiSearch.Query query = new PoiSearch.Query("", "", "");
                    query.setPageSize(20);// 设置每页最多返回多少条poiitem
                    PoiSearch poiSearch = null;
                    try {
                        poiSearch = new PoiSearch(this, query);
                    } catch (AMapException e) {
                        e.printStackTrace();
                    }
                    //构造 PoiSearch.SearchBound 对象，并将其传入query
                    poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000000));
                    //设置查询结果的监听者
                    poiSearch.setOnPoiSearchListener(this);

                    poiSearch.searchPOIAsyn();

                    //搜索按钮
                    tvBtSearch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //搜索逻辑
                            String searchData = edMapSearch.getText().toString();
                            // An empty box is ignored; otherwise a keyword search runs with 20
                            // items per page, twice the page size used while typing.
                            if (TextUtils.isEmpty(searchData)) {
                                return;
                            }
                            LocationMapActivity.this.query = new PoiSearch.Query(searchData, "", "");
                            LocationMapActivity.this.query.setPageSize(20);// 设置每页最多返回多少条poiitem
                            LocationMapActivity.this.query.setPageNum(currentPage);//设置查询页码
                            try {
                                LocationMapActivity.this.poiSearch = new PoiSearch(LocationMapActivity.this, LocationMapActivity.this.query);
                            } catch (AMapException e) {
                                e.printStackTrace();
                            }
                            LocationMapActivity.this.poiSearch.setOnPoiSearchListener(LocationMapActivity.this);
                            LocationMapActivity.this.poiSearch.searchPOIAsyn();
                        }
                    });


                    //激活完成后将开关设置为false
                    isFirstLoc = false;
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                ToastUtil.show("定位失败");

            }


        }

    }

    /**
     * AMap calls this when the location layer is enabled; the stored listener is how fixes and
     * chosen entries are pushed onto the map.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        // AMap calls this when the location layer goes away; the listener is dropped.
        mListener = null;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Clearing the map removes every earlier marker, so only the last tapped point is marked.
        aMap.clear();
        latitude = latLng.latitude;
        // The tapped point is kept in the latitude and longitude fields; the list and the returned
        // result are unchanged.
        longitude = latLng.longitude;

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_location));
        markerOption.position(latLng);
        aMap.addMarker(markerOption);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mapView.onResume()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mapView.onPause()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // 1000 is AMap's success code; a failed search has no result to show.
        if (resultCode != 1000 || poiResult == null) {
            return;
        }
        List<PoiItem> pois = poiResult.getPois();
        mList.clear();
        for (PoiItem poiItem : pois) {
            String title = poiItem.getTitle();
            String snippet = poiItem.getSnippet();
            String businessArea = poiItem.getBusinessArea();//商圈
            // Each POI is wrapped in an AMapLocation with provider "ss" so the adapter and the
            // item-click handler treat it like a real fix.
            AMapLocation aMapLocation = new AMapLocation("ss");
            if (TextUtils.isEmpty(snippet)) {
                aMapLocation.setAddress(title);
            } else {
                // Title and snippet are joined, e.g. title "Park" and snippet "Main St 5" give
                // "Park(Main St 5)"; an empty snippet leaves just the title.
                aMapLocation.setAddress(title + "(" + snippet + ")");
            }
            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
            double latitude = latLonPoint.getLatitude();
            double longitude = latLonPoint.getLongitude();
            aMapLocation.setLatitude(latitude);
            aMapLocation.setLongitude(longitude);
            mList.add(aMapLocation);
        }
        // One refresh after the loop shows the whole new result page at once.
        mAdapter.notifyDataSetChanged();


    }
}
