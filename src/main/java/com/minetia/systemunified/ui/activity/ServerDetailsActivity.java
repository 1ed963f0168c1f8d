/*
 * Shows one service provider's details screen and lets the user leave a message, navigate there,
 * or pay and then call. initData starts a one-shot AMap location fetch, takes the server id,
 * distance, photo URL and two classification ids from the launching Intent, and asks the presenter
 * for details. When they arrive, ServerDetailsData fills the views, stores the provider's uuid,
 * coordinates, phone and category name in fields, and asks for the message list, which
 * ServerWordsData binds. Posting a message goes through the presenter, and its reply reloads
 * details and messages. The phone button leads through a popup to PayActivity, and onResume dials
 * only after a "pay" preference reads "1000".
 */
package com.minetia.systemunified.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.SercerwordBean;
import com.minetia.systemunified.data.bean.SeverDetailsBean;
import com.minetia.systemunified.data.bean.WordsBean;
import com.minetia.systemunified.data.utils.ToastUtil;
import com.minetia.systemunified.di.contract.ServerDetailsContrct;
import com.minetia.systemunified.di.presenter.ServerDtailsPresnter;
import com.minetia.systemunified.ui.adapter.ServerRecyAdapter;
import com.minetia.systemunified.ui.adapter.WordsAdapter;
import com.minetia.systemunified.ui.base.BaseActivty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ServerDetailsActivity extends BaseActivty<ServerDetailsContrct.ISeverDetailsViwe, ServerDtailsPresnter<ServerDetailsContrct.ISeverDetailsViwe>>implements ServerDetailsContrct.ISeverDetailsViwe, AMapLocationListener {

    private ImageView ivDtailsimg;
    private TextView tvDetailsphone;
    private TextView tvDetalstitls;
    private TextView tvDetalsnum;
    private TextView tvDetalsaddres;
    private TextView tvDetailsnumber;
    private RecyclerView ServerRecy;
    private TextView tvDtailsdescription;
    private RecyclerView rcvWords;
    private TextView tvWordrelease;
    private WordsAdapter wordsAdapter;
    /**
     * Known only after the details reply; it keys the message requests, new messages and the
     * PayActivity extras.
     */
    private String serverUuid;//商家ID
    private String classificationOneUuid;
    private String classificationTwoUuid;
    private ImageButton btServerPhone;
    private ImageButton serverce_finish;
    /**
     * Holds the first-level classification name from the details reply, sent to PayActivity as the
     * "body" extra.
     */
    private String body;
    /**
     * Set from the details reply; masked for display, compared with the user's own phone, and
     * dialed from onResume.
     */
    private String serverPhone;
    private String serverComment;
    private String address;
    private int serverId;
    /**
     * Shown exactly as received in the Intent; nothing here computes it.
     */
    private String distance;
    private String phone;
    private String photoUrl;
    /**
     * Kept as strings and parsed with Double.parseDouble only when the address is tapped.
     */
    private String serverLatitude;
    private String serverLongitude;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Rebuilt on each successful location fix from onLocationChanged.
     */
    private StringBuffer latitude;
    private StringBuffer longitude;
    private SeverDetailsBean.DataBean data;


    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.blue)
                .init();
        // Any exception from building the location client is caught and only printed.
        try {
            mLocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

        //获取跳转的id,跳转过来的服务id
        Intent intent = getIntent();
        // A missing extra gives 0, and that 0 is still sent as the details request id.
        serverId = intent.getIntExtra("serverId", 0);
        //定位距离
        distance = intent.getStringExtra("distance");
        //得到图片
        photoUrl = intent.getStringExtra("PhotoUrl");
        // Kept as given, possibly null, and forwarded to message requests, new messages and
        // PayActivity.
        classificationOneUuid = intent.getStringExtra("classificationOneUuid");
        classificationTwoUuid = intent.getStringExtra("classificationTwoUuid");

        // ServerDetailsData writes to views that initview binds on the next line.
        mPresenter.RequestServerDetailsDeta(serverId);
        //调用initview
        initview();

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_server_details;
    }


    @Override
    protected ServerDtailsPresnter<ServerDetailsContrct.ISeverDetailsViwe> oncreatePresenter() {
        return new ServerDtailsPresnter<>();
    }


    /**
     * Called with the details reply; every later action needs the fields set here.
     */
    @Override
    public void ServerDetailsData(SeverDetailsBean severDetailsBean) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.blue)
                .init();
        //得到描述
        serverComment = severDetailsBean.getData().getServerComment();
        // A null getData() would already fail on the line above, so the reply must carry data.
        data = severDetailsBean.getData();
        serverUuid = data.getServerUuid()
        ;
        //纬度和经度
        serverLatitude = data.getLatitude();
        serverLongitude = data.getLongitude();
        body = data.getClassificationOneName();
        // The message list is requested only here, because serverUuid is first known from this
        // reply.
        mPresenter.RequestServerWordsDeta(serverUuid, classificationOneUuid, classificationTwoUuid);
        // The avatar comes from the Intent's photo URL, not from the reply, and is drawn
        // circle-cropped.
        Glide.with(this).load(photoUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivDtailsimg);
        serverPhone = data.getServerPhone();
        //得到尾号
        String lastFourDigits = serverPhone.substring(serverPhone.length() - 4);
        tvDetailsphone.setText("尾号" + lastFourDigits);

        tvDetalstitls.setText(data.getClassificationTwoName());
        // A null count is shown as 0; for example count 12 with distance "1.2km" gives "已服务12次
        // 距您:1.2km".
        if (data.getServerCount() == null) {
            tvDetalsnum.setText("已服务0次    " + "距您:  " + distance);
        } else {
            tvDetalsnum.setText("已服务" + data.getServerCount() + "次" + "     " + "距您:" + distance);
        }
        address = data.getAddress();

        tvDetalsaddres.setText(data.getAddress());
        tvDtailsdescription.setText(data.getServiceDescription());
        // Only pictureUrl1 decides between the placeholder background and the picture list.
        if (severDetailsBean.getData().getPictureUrl1() == null) {

            ServerRecy.setBackgroundResource(R.mipmap.nodtat);
        } else {
            //平行展示的
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            ServerRecy.setLayoutManager(linearLayoutManager);
            // The adapter gets a one-element list holding the whole data bean, so the row's layout
            // is what shows the pictures.
            ServerRecyAdapter serverRecyAdapter = new ServerRecyAdapter(R.layout.item_serverrecy, Collections.singletonList(severDetailsBean.getData()));
            ServerRecy.setAdapter(serverRecyAdapter);
        }

    }

    /**
     * Each reply builds a new layout manager and adapter, replacing the old list instead of
     * appending to it.
     */
    @Override
    public void ServerWordsData(WordsBean wordsBean) {
        // For example, a total of 3 gives the header "留言(3)".
        tvDetailsnumber.setText("留言(" + wordsBean.getTotal() + ")");
        rcvWords.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        wordsAdapter = new WordsAdapter(R.layout.item_details_server, wordsBean.getRows());
        rcvWords.setAdapter(wordsAdapter);

    }

    /**
     * Called with the reply to a posted message.
     */
    @Override
    public void ServerWordsenData(SercerwordBean sercerwordBean) {

        // Whatever the code, the server's msg is shown and then both details and messages are
        // requested again.
        if (sercerwordBean.getCode() == 500) {
            ToastUtil.show("" + sercerwordBean.getMsg());
        } else {
            ToastUtil.show("" + sercerwordBean.getMsg());
        }
        // ServerDetailsData also issues its own words request, so the list can be fetched more
        // than once per post.
        mPresenter.RequestServerDetailsDeta(serverId);
        mPresenter.RequestServerWordsDeta(serverUuid, classificationOneUuid, classificationTwoUuid);
    }

    /**
     * Used by isAvilible and set as the target package on each navigation Intent.
     */
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";         //高德地图包名
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";           //百度地图包名
    public static final String PN_TENCENT_MAP = "com.tencent.map";            //腾讯地图包名

    /**
     * Binds the views and click listeners; it also caches the user's phone from "book" prefs for
     * new messages.
     */
    private void initview() {
        SharedPreferences book = getSharedPreferences("book", Context.MODE_PRIVATE);
        String token = book.getString("sptoken", "");
        phone = book.getString("phone", "");

        ivDtailsimg = (ImageView) findViewById(R.id.iv_details_img);
        btServerPhone = (ImageButton) findViewById(R.id.bt_server_phone);
        ServerRecy = (RecyclerView) findViewById(R.id.server_recy);
        serverce_finish = (ImageButton) findViewById(R.id.serverce_finish);
        tvDetailsphone = (TextView) findViewById(R.id.tv_Details_phone);
        tvDetalstitls = (TextView) findViewById(R.id.tv_details_title);
        tvDetalsnum = (TextView) findViewById(R.id.tv_details_num);
        tvDetalsaddres = (TextView) findViewById(R.id.tv_details_addres);
        tvDtailsdescription = (TextView) findViewById(R.id.tv_details_description);
        rcvWords = (RecyclerView) findViewById(R.id.rcv_words);

        tvDetailsnumber = (TextView) findViewById(R.id.tv_details_number);
        tvWordrelease = (TextView) findViewById(R.id.tv_word_release);
        //地址点击事件
        TextView tvaddres = (TextView) findViewById(R.id.tv_details_addres);

        // Each of the three map apps that is installed is launched in turn, so several navigation
        // screens can open from one tap. serverLatitude and serverLongitude must parse as numbers.
        tvaddres.setOnClickListener(new View.OnClickListener() {
            private float latitude1;
            private float longitude1;

            @Override
            public void onClick(View v) {
                SharedPreferences mode_location = getSharedPreferences("mode_location",
                        Context.MODE_PRIVATE);
                // The start point comes from "mode_location" prefs, with 0 when absent; a 0
                // latitude makes each open method leave out the start parameters.
                latitude1 = mode_location.getFloat("latitude1", 0);
                longitude1 = mode_location.getFloat("longitude1", 0);
                if (isAvilible(ServerDetailsActivity.this, PN_BAIDU_MAP)) {
                    openBaiduMap(ServerDetailsActivity.this, latitude1, longitude1, "我的位置",
                            Double.parseDouble(serverLatitude), Double.parseDouble(serverLongitude), address);
                }
                if (isAvilible(ServerDetailsActivity.this, PN_TENCENT_MAP)) {
                    openTenCnetMap(ServerDetailsActivity.this, latitude1, longitude1, "我的位置",
                            Double.parseDouble(serverLatitude), Double.parseDouble(serverLongitude), address);
                }
                if (isAvilible(ServerDetailsActivity.this, PN_GAODE_MAP)) {
                    openGaoDeNavi(ServerDetailsActivity.this, latitude1, longitude1, "我的位置",
                            Double.parseDouble(serverLatitude), Double.parseDouble(serverLongitude), address);
                }
            }
        });
        btServerPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断号码
                SharedPreferences book1 = getSharedPreferences("book", Context.MODE_PRIVATE);
                String sptoken = book1.getString("sptoken", "");
                String ownPhone = book1.getString("phone", "");
                // ownPhone defaults to "", so equals never meets null here; a serverPhone that is
                // still null simply fails the match and the popup opens.
                if (ownPhone.equals(serverPhone)) {
                    ToastUtil.show("不能拨打自己电话");

                } else {
                    showpopuwindow();
                }

            }
        });
        serverce_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvWordrelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText etSendWord = (EditText) findViewById(R.id.tv_send_word);
                String message = etSendWord.getText().toString();
                // Only the exact empty string is rejected; a message of spaces is sent.
                if ("".equals(message)) {
                    ToastUtil.show("评论内容不能为空");

                } else {
                    SharedPreferences userUrlPrefs = getSharedPreferences("userUrl", Context.MODE_PRIVATE);
                    String userPhotoUrl = userUrlPrefs.getString("userPhotoUrl", "");
                    SercerwordBean sercerwordBean = new SercerwordBean();
                    sercerwordBean.setLeaveMessage(message);
                    sercerwordBean.setPhone(phone);
                    sercerwordBean.setServiceName("");
                    sercerwordBean.setServerUuid(serverUuid);
                    sercerwordBean.setUserUrl(userPhotoUrl);
                    // Prefixing "" turns a null id into the text "null" instead of a null field.
                    sercerwordBean.setClassification_one_uuid("" + classificationOneUuid);
                    sercerwordBean.setClassification_two_uuid("" + classificationTwoUuid);
                    // Details and messages are requested again once the post is answered
                    // (ServerWordsenData).
                    mPresenter.RequestServerWordsendData(sercerwordBean);
                    // The input is cleared right after the request is sent, before any reply.
                    etSendWord.setText("");
                }
            }
        });


    }

    /**
     * 开启高德地图导航
     *
     * @param activity
     * @param slat     出发地纬度 没有可写0
     * @param slon     出发地经度 没有可写0
     * @param sname    出发地 没有可写""
     * @param dlat     目的地纬度 没有可写0
     * @param dlon     目的地经度 没有可写0
     * @param dname    目的地 没有可写 ""
     */
    public static void openGaoDeNavi(Context activity, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // Builds a route URI: the start parameters are added only when slat is nonzero, then the
        // destination and fixed dev=0 and t=0 are always appended; for example dlat 30.5, dlon
        // 114.3, dname "A" adds "&dlat=30.5&dlon=114.3&dname=A&dev=0&t=0".
        if (isAvilible(activity, "com.autonavi.minimap")) {
            StringBuilder builder = new StringBuilder("amapuri://route/plan?sourceApplication=maxuslife");
            if (0 != slat) {
                builder.append("&sname=").append(sname).append("&slat=").append(slat).append("&slon=")
                        .append(slon);
            }
            builder.append("&dlat=").append(dlat).append("&dlon=").append(dlon)
                    .append("&dname=").append(dname).append("&dev=")
                    .append(0).append("&t=").append(0);

            String url = builder.toString();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.autonavi.minimap");
            // The names are appended without URL encoding, so Uri.parse sees them as typed.
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } else {
            ToastUtil.show("请先安装高德地图客户端");
        }
    }

    /**
     * 开启百度地图导航
     *
     * @param activity
     * @param slat     出发地纬度 没有可写0
     * @param slon     出发地经度 没有可写0
     * @param sname    出发地 没有可写""
     * @param dlat     目的地纬度 没有可写0
     * @param dlon     目的地经度 没有可写0
     * @param dname    目的地 没有可写 ""
     */
    public static void openBaiduMap(Context activity, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // Same URI pattern on a different scheme base; it returns early with a toast when the
        // package is absent.
        if (!isAvilible(activity, "com.baidu.BaiduMap")) {
            ToastUtil.show("请先安装百度地图客户端");
            return;
        }
        StringBuilder builder = new StringBuilder("baidumap://map/direction?destination=latlng:");
        if (0 != slat) {
            builder.append("&sname=").append(sname).append("&slat=").append(slat).append("&slon=")
                    .append(slon);
        }
        builder.append("&dlat=").append(dlat).append("&dlon=").append(dlon)
                .append("&dname=").append(dname).append("&dev=")
                .append(0).append("&t=").append(0);
        String url = builder.toString();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);

    }

    /**
     * 开启腾讯地图导航
     *
     * @param activity
     * @param slat     出发地纬度 没有可写0
     * @param slon     出发地经度 没有可写0
     * @param sname    出发地 没有可写""
     * @param dlat     目的地纬度 没有可写0
     * @param dlon     目的地经度 没有可写0
     * @param dname    目的地 没有可写 ""
     */
    public static void openTenCnetMap(Context activity, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // Same pattern again, with a drive route type fixed in the base URI.
        if (!isAvilible(activity, "com.tencent.map")) {
            ToastUtil.show("请先安装腾讯地图客户端");
            return;
        }
        StringBuilder builder = new StringBuilder("qqmap://map/routeplan?type=drive");
        if (0 != slat) {
            builder.append("&sname=").append(sname).append("&slat=").append(slat).append("&slon=")
                    .append(slon);
        }
        builder.append("&dlat=").append(dlat).append("&dlon=").append(dlon)
                .append("&dname=").append(dname).append("&dev=")
                .append(0).append("&t=").append(0);
        String url = builder.toString();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.tencent.map");
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);


    }

    /**
     * 监测设备应用程序
     *
     * @param context
     * @param packagename
     * @return
     */
    public static boolean isAvilible(Context context, String packagename) {
        // Copies every visible installed package name into a list and checks it for the exact
        // name; a null result gives false. On Android 11 and later, only packages visible to this
        // app under package-visibility rules are listed.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageinfos = packageManager.getInstalledPackages(0);//获取全部应用程序包的信息
        List<String> packagenames = new ArrayList<String>();
        if (packageinfos != null) {
            for (int i = 0; i < packageinfos.size(); i++) {
                packagenames.add(packageinfos.get(i).packageName);
            }
        }
        return packagenames.contains(packagename);
    }

    /**
     * An error code of 0 is treated as success; anything else is only logged. With
     * setOnceLocation(true) this normally runs once per start.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                //定位类型
                int locationType = aMapLocation.getLocationType();
                //获取精度信息
                float accuracy = aMapLocation.getAccuracy();

                //定位的时间
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                String locationTime = simpleDateFormat.format(date);

                //获取海拔的方法
                double altitude = aMapLocation.getAltitude();
                //获取经度的方法
                double longitude = aMapLocation.getLongitude();
                //获取海拔的方法
                double altitude1 = aMapLocation.getAltitude();
                //获取经度的方法
                double longitude1 = aMapLocation.getLongitude();

                //获取地址信息
                String aMapLocationAddress = aMapLocation.getAddress();
                //国家
                String aMapLocationCountry = aMapLocation.getCountry();
                //省份
                String aMapLocationProvince = aMapLocation.getProvince();
                //城市
                String aMapLocationCity = aMapLocation.getCity();
                //城区区域
                String aMapLocationDistrict = aMapLocation.getDistrict();
                //街道信息
                String aMapLocationStreet = aMapLocation.getStreet();
                //获取街道门户牌号码
                String aMapLocationStreetNum = aMapLocation.getStreetNum();
                //城区信息编码
                String aMapLocationCityCode = aMapLocation.getCityCode();
                //地区区域的编码
                String aMapLocationAdCode = aMapLocation.getAdCode();
                //拼接到StringBuffer中
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(aMapLocationCountry + aMapLocationProvince + aMapLocationCity + aMapLocationProvince + aMapLocationDistrict + aMapLocationStreet + aMapLocationStreetNum);
                // New buffers on each fix, so a second fix replaces the coordinates instead of
                // adding to them.
                latitude = new StringBuffer();
                latitude.append(aMapLocation.getLatitude());
                this.longitude = new StringBuffer();
                this.longitude.append(aMapLocation.getLongitude());

            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }

    }

    //popuwondwon
    public void showpopuwindow() {
        // The popup fills the screen and sits centered horizontally over the phone button.
        View contentView = View.inflate(this, R.layout.item_popserver, null);
        //提交
        RadioButton rbsubmite = (RadioButton) contentView.findViewById(R.id.rb_submite);
        //取消
        RadioButton rbcancele = (RadioButton) contentView.findViewById(R.id.rb_cancele);
        //popwind实现
        PopupWindow popuwind = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //获取焦点
        popuwind.setFocusable(true);
        popuwind.setOutsideTouchable(true);
        //背景透明
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // A background drawable lets outside touches dismiss the popup on older Android versions;
        // a transparent one keeps the screen visible.
        popuwind.setBackgroundDrawable(colorDrawable);
        //显示屏幕的哪个位置
        popuwind.showAtLocation((View) findViewById(R.id.bt_server_phone), Gravity.CENTER_HORIZONTAL, 0, 0);
        //点击添加
        rbsubmite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences book = getSharedPreferences("book", Context.MODE_PRIVATE);
                String token = book.getString("sptoken", "");
                phone = book.getString("phone", "");
                Intent intent = new Intent(ServerDetailsActivity.this, PayActivity.class);
                intent.putExtra("classificationOneUuid", classificationOneUuid);
                intent.putExtra("classificationTwoUuid", classificationTwoUuid);
                intent.putExtra("type", "2");
                intent.putExtra("commonUuid", serverUuid);
                intent.putExtra("phone", phone);
                intent.putExtra("body", body);
                // PayActivity gets type "2" and the provider uuid as commonUuid; the pay result
                // comes back through the "pay" preference, which onResume reads.
                startActivityForResult(intent, 5);
                popuwind.dismiss();
            }
        });
        //点击取消
        rbcancele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popuwind.dismiss();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences pay = getSharedPreferences("pay", Context.MODE_PRIVATE);
        String payState = pay.getString("pay", "");
        // "1000" in the "pay" preference is the only value that leads to a call.
        if (!TextUtils.isEmpty(payState) && "1000".equals(payState)) {
            SharedPreferences payPrefs = getSharedPreferences("pay", Context.MODE_PRIVATE);
            // commit writes synchronously, resetting the value to "-1" before the permission
            // request, so returning to this screen again does not dial a second time.
            payPrefs.edit().putString("pay", "-1").commit();
            XXPermissions.with(ServerDetailsActivity.this)
                    // 申请单个权限
                    .permission(Manifest.permission.CALL_PHONE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // ACTION_CALL needs CALL_PHONE, so the call is placed only when every
                            // requested permission is granted.
                            if (isAll) {
                                //实现拨打电话
                                Intent intent = new Intent(Intent.ACTION_CALL, (Uri.parse("tel:" + serverPhone)));
                                startActivity(intent);
                            }

                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // quick means the permission was denied permanently, so the user is
                            // sent to the app's settings page to grant it.
                            if (quick) {
                                //权限被永久拒绝时跳转到应用详情页
                                XXPermissions.startApplicationDetails(ServerDetailsActivity.this);
                            }
                        }
                    });
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the location client, which holds this screen as its listener.
        super.onDestroy();
        // The location client holds this screen as its listener.
        mLocationClient.onDestroy();
    }
}
