/*
 * Collects a grab-mode request (type "3") from the screen, attaches photos and the device
 * position, submits it through the presenter and hands the created record to a payment screen. The
 * category and address come back from TypeActivity and LocationMapActivity through
 * onActivityResult. Photos picked with ImageSelector are added to the PhotoListAdapter, compressed
 * with Luban and uploaded one file per request. Each upload reply fills server URLs into photo
 * slots and is also where the submit listener is attached, so submitting works only after at least
 * one upload has answered. A one-shot AMap fix stores the coordinates that the submit step reads,
 * and GrabModelData either re-enables submit on code 500 or opens PayActivity and closes this
 * screen.
 */
package com.minetia.systemunified.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.TimePickerView;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.AdvertsimentBean;
import com.minetia.systemunified.data.bean.BiddingBean;
import com.minetia.systemunified.data.bean.GrabModelBean;
import com.minetia.systemunified.data.bean.UploadListBean;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.data.utils.LoadingDialogUtil;
import com.minetia.systemunified.data.utils.ToastUtil;
import com.minetia.systemunified.data.utils.ToastUtils;
import com.minetia.systemunified.data.utils.Utils;
import com.minetia.systemunified.di.contract.AdvertisemntContract;
import com.minetia.systemunified.di.model.PhotoBean;
import com.minetia.systemunified.di.presenter.AdvertisemntPresenter;
import com.minetia.systemunified.ui.adapter.PhotoListAdapter;
import com.minetia.systemunified.ui.base.BaseActivty;
import com.minetia.systemunified.ui.view.GridSpaceItemDecoration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the presenter's view, as the AMap location listener and as the photo adapter's
 * PhotoImpl callback; its fields are the shared state that these callbacks write and the submit
 * listener reads.
 */
public class GrabmodeActivity extends BaseActivty<AdvertisemntContract.IAdvertisemntViwe,
        AdvertisemntPresenter<AdvertisemntContract.IAdvertisemntViwe>>
        implements
        AdvertisemntContract.IAdvertisemntViwe,
        AMapLocationListener,
        PhotoListAdapter.PhotoImpl
{
    private static List<File> mFlieList;
    private AMapLocationClient mLocationClient;//定位客户端类
    private AMapLocationClientOption mLocationOption;//地址和参数的实体类
    private List<String> list;
    /**
     * Record id returned by a successful grab-mode submission and forwarded to PayActivity.
     */
    private String commonUuid;
    /**
     * Filled, together with money, from the category screen's result extras.
     */
    private String score;
    private String money;

    @Override
    protected int getLayout() {
        return R.layout.activity_grabmode;
    }
    private File file1;
    private EditText grabSendTitle;
    private TextView grabSendAddress;
    private EditText grabSendMessage;
    private ImageButton ibGrabcreacm;

    private ImageButton ibtGrabimg;
    /**
     * Null until the first successful location fix; each fix replaces both buffers with new ones
     * holding the latest latitude and longitude.
     */
    private StringBuffer locatedLatitude;
    private StringBuffer locatedLongitude;
    /**
     * These four are filled from TypeActivity's result; both uuids must be non-null before a
     * submission is built, while the names only shape the category label and are sent as they are.
     */
    private String classificationOneName;
    private String classificationOneUuid;
    private String classificationTwoName;
    private String classificationTwoUuid;
    private RecyclerView grab_recy_img;
    /**
     * Holds one PhotoBean per chosen photo; file_url is the local path, and serverurl stays empty
     * until an upload reply fills it.
     */
    PhotoListAdapter adapter;
    private String address;
    private boolean isFirstLoc = true;// 是否首次定位
    private String latitude;
    private String longitude;
    private TextView tvTypegrab;
    private TextView tvgrabmessage;
    private TextView titleHolder;
    private TextView tvGrab_time;
    /**
     * Phone number read from the "book" preferences in initData, or an empty string when nothing
     * is stored; it is sent with the request and passed to PayActivity.
     */
    private String phone;
    /**
     * Encodes the bitmap as JPEG at quality 100 into memory, then writes those bytes to a file in
     * the external storage root. The file name is name plus a yyyyMMddHHmmss timestamp plus a
     * ".png" extension. A write error is only printed and the same File object is still returned,
     * so the caller can receive a path whose file is absent or incomplete.
     */
    public static File compressImage(Bitmap image,String name) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = name + sdf.format(new Date(System.currentTimeMillis()));
        File tempFile = new File(Environment.getExternalStorageDirectory(), fileName + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(tempFile);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempFile;
    }
    //隐藏键盘 键盘
    public static void HideKeyboard(View v) {
        // Hides the keyboard only when the input method manager reports it active, using the
        // view's application window token.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }
    private void initview() {

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the photo grid and its adapter; the photo callbacks and upload replies all read
        // adapter, so it has to exist before any of them arrive.
        initrec();
    }
    private void initrec() {
        grab_recy_img = (RecyclerView) findViewById(R.id.grab_recy_img);

        // Uses three columns scrolling vertically, with 10dp converted to pixels as both the
        // horizontal and the vertical gap between cells.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        grab_recy_img.setLayoutManager(manager);
        grab_recy_img.setNestedScrollingEnabled(false);
        grab_recy_img.addItemDecoration(new GridSpaceItemDecoration(3, Utils.dip2px(this, 10), Utils.dip2px(this, 10)));

        adapter = new PhotoListAdapter(this);
        // Registers this activity as the adapter's PhotoImpl, so the adapter can call open() to
        // start adding photos.
        adapter.setImp(this);
        grab_recy_img.setAdapter(adapter);


    }
    /**
     * Reads the stored phone number and binds the form views with their length limits and click
     * handlers. Then it configures and starts a single high-accuracy location request, whose
     * result lands in onLocationChanged.
     */
    @Override
    protected void initData() {
        //得到手机号
        SharedPreferences book = getSharedPreferences("book", MODE_PRIVATE);
        phone = book.getString("phone", "");
        //抢模式标题
        grabSendTitle = (EditText) findViewById(R.id.grab_send_title);
        // Caps the title at 20 characters, and below that caps the message at 260.
        grabSendTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        //抢模式地址
        grabSendAddress = (TextView) findViewById(R.id.grab_send_address);
        //抢模式内容
        grabSendMessage = (EditText) findViewById(R.id.grab_send_message);
        grabSendMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(260)});
        ibtGrabimg = (ImageButton) findViewById(R.id.ibt_grab_img);
        tvTypegrab = (TextView) findViewById(R.id.tv_type_grab);
        //抢计费时间
        tvGrab_time = (TextView) findViewById(R.id.tv_grab_time);
        tvgrabmessage = (TextView) findViewById(R.id.tv_grabmessage);
        //添加照片
        ibGrabcreacm = (ImageButton) findViewById(R.id.ib_grab_creacm);
        // The back button only closes this screen; nothing entered on the form is kept.
        ibtGrabimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //类型 tv_type_grab
        tvTypegrab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//选择分类
                Intent i = new Intent(GrabmodeActivity.this, TypeActivity.class);
                // Starts the category picker with serchType 3 under request code 0; its picks
                // arrive in onActivityResult.
                i.putExtra("serchType", 3);
                startActivityForResult(i, 0);
            }
        });

        tvGrab_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker shows month, day, hour and minute only, so the chosen value has no
                // year or seconds. getTime turns it into the "MM-dd HH:mm" text that the submit
                // step later sends as the need time.
                TimePickerView timePickerView = new TimePickerView.Builder(GrabmodeActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tvGrab_time.setText(getTime(date));
                    }
                }).setType(new boolean[]{false, true, true, true, true, false})
                        .build();
                Calendar calendar = Calendar.getInstance();
                // The picker opens at the current moment.
                timePickerView.setDate(calendar);
                timePickerView.show();//弹出时间选择器

            }
        });
        grabSendAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests both location permissions before the map picker opens; when all are
                // granted the picker starts under request code 1, and a partial grant opens
                // nothing.
                XXPermissions.with(GrabmodeActivity.this)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    Intent i = new Intent(GrabmodeActivity.this, LocationMapActivity.class);
                                    startActivityForResult(i, 1);
                                }

                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                // never is true when the system will no longer show the prompt, so
                                // the user is told to grant the permission by hand.
                                if (never) {
                                    ToastUtil.show("权限获取失败,请手动设置");
                                } else {
                                    ToastUtil.show("权限获取失败");
                                }
                            }
                        });
            }
        });

        // Opens the add-photo sheet and hides the keyboard that may be covering it.
        ibGrabcreacm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
                HideKeyboard(v);

            }
        });

        try {
            mLocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(this);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // Uses high-accuracy mode with address data and a single fix, so the listener normally
        // runs once for this screen and the stored coordinates are those of that fix.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();


    }
    @Override
    protected AdvertisemntPresenter<AdvertisemntContract.IAdvertisemntViwe> oncreatePresenter() {

        return new AdvertisemntPresenter<>();
    }

    @Override
    public void AdvertisemntData(AdvertsimentBean advertsimentBean) {

    }

    /**
     * Takes the URL list of the first reply element and puts each URL, in order, into the first
     * adapter item whose serverurl is still empty. Example: with three photos where the first
     * already has a URL and the reply carries one URL, that URL goes to the second photo, and the
     * third waits for a later reply. Because each compressed file is uploaded in its own request,
     * slots are filled in the order the replies arrive.
     */
    @Override
    public void AdvertisementImgloadListData(List<UploadListBean> list ) {
        List<String> urlList = list.get(0).getUrlList();//图片地址
        for (int i = 0; i < urlList.size(); i++) {
            for (int j = 0; j < adapter.getDatas().size(); j++) {
                if (TextUtils.isEmpty(adapter.getDatas().get(j).serverurl)) {
                    adapter.getDatas().get(j).serverurl = urlList.get(i);
                    break;
                }
            }

        }
        ToastUtil.show((list.get(0).getMsg()+""));
        // Closes the loading dialog that was opened when the upload request was sent.
        LoadingDialogUtil.getInstance().closeCallMsgDialog();
        Log.d("BiddingmodeActivity", "urlList1:" + urlList);
        // The submit listener is attached here, after an upload reply; each later reply replaces
        // it with an identical listener.
        tvgrabmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XXPermissions.with(GrabmodeActivity.this)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    // Category uuids from TypeActivity are required first, then a
                                    // chosen time; "选择时间" is the placeholder text the time view
                                    // shows until a time is picked.
                                    if (classificationOneUuid != null && classificationTwoUuid != null) {
                                        String time = tvGrab_time.getText().toString();
                                        if (!"选择时间".equals(time)) {
                                            // list here is this method's upload-reply parameter,
                                            // not the field of the same name.
                                            if (list != null) {
                                                // Submit stays disabled while the request is in
                                                // flight; GrabModelData enables it again only for a
                                                // code 500 reply, and otherwise the screen closes.
                                                tvgrabmessage.setEnabled(false);
                                                String title = grabSendTitle.getText().toString();
                                                String addressText = grabSendAddress.getText().toString();
                                                String content = grabSendMessage.getText().toString();
                                                String label = tvTypegrab.getText().toString();
                                                // titleHolder keeps the title so GrabModelData can read
                                                // it back as the "body" extra after the server
                                                // replies. It must be set before the request is
                                                // sent.
                                                titleHolder = new TextView(GrabmodeActivity.this);
                                                titleHolder.setText(title + "");
                                                GrabModelBean grabModelBean = new GrabModelBean();
                                                grabModelBean.setAddressInfo(addressText);
                                                grabModelBean.setTitle(title);
                                                grabModelBean.setContent(content);
                                                grabModelBean.setNeedtime(time);
                                                //抢模式 3
                                                grabModelBean.setType("3");
                                                grabModelBean.setClassificationOneName(classificationOneName);
                                                grabModelBean.setClassificationOneUuid(classificationOneUuid);
                                                grabModelBean.setClassificationTwoName(classificationTwoName);
                                                grabModelBean.setClassificationTwoUuid(classificationTwoUuid);
                                                // Before the first successful location fix these
                                                // buffers are null, and the app's default position
                                                // is sent.
                                                grabModelBean.setLatitudeOne(locatedLatitude == null ? "31.491064" : locatedLatitude + "");
                                                grabModelBean.setLongitudeOne(locatedLongitude == null ? "120.311889" : locatedLongitude + "");
                                                grabModelBean.setPhone(phone);




                                                // Photos map to picture slots by position: the first
                                                // photo goes to PictureUrl1 and so on through the
                                                // sixth to PictureUrl6, and positions beyond the
                                                // sixth are not sent. A photo whose upload has not
                                                // answered sends its still-empty serverurl. With no
                                                // photos the toast shows, but the request below
                                                // still goes out.
                                                if (adapter.getDatas().size() != 0) {
                                                    //下面添加图片参数
                                                    int photoCount = adapter.getDatas().size();
                                                    for (int j = 0; j < photoCount; j++) {
                                                        if (j == 0) {
                                                            grabModelBean.setPictureUrl1(adapter.getDatas().get(j).serverurl);
                                                        }
                                                        if (j == 1) {
                                                            grabModelBean.setPictureUrl2(adapter.getDatas().get(j).serverurl);
                                                        }
                                                        if (j == 2) {
                                                            grabModelBean.setPictureUrl3(adapter.getDatas().get(j).serverurl);
                                                        }
                                                        if (j == 3) {
                                                            grabModelBean.setPictureUrl4(adapter.getDatas().get(j).serverurl);
                                                        }
                                                        if (j == 4) {
                                                            grabModelBean.setPictureUrl5(adapter.getDatas().get(j).serverurl);
                                                        }
                                                        if (j == 5) {
                                                            grabModelBean.setPictureUrl6(adapter.getDatas().get(j).serverurl);
                                                        }
                                                    }

                                                } else {
                                                    ToastUtil.show("您还没有添加图片,请添加图片");
                                                }
                                                // The request goes out only when HttpUtils reports a
                                                // network connection.
                                                if (new HttpUtils().isConn(getApplicationContext()) == true) {
                                                    mPresenter.RequestGrabmodelData(grabModelBean);
                                                }

                                            }
                                        } else {
                                            ToastUtil.show("时间不能为空");
                                        }
                                    } else {
                                        ToastUtil.show("分类不能为空");
                                    }


                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                if (never) {
                                    ToastUtil.show("权限获取失败,请手动设置");
                                } else {
                                    ToastUtil.show("权限获取失败");
                                }
                            }
                        });

            }
        });
    }

    /**
     * Shows each reply's message the same way whatever its code, and changes nothing else on this
     * screen.
     */
    @Override
    public void BiddingModelData(BiddingBean biddingBean ) {
        Integer code = biddingBean.getCode();
        if(code==500){
            ToastUtil.show(biddingBean.getMsg());
        }else{
            ToastUtil.show(biddingBean.getMsg());
        }
    }

    /**
     * On code 500 the message is shown and submit is enabled again. Any other code is taken as
     * success: the returned commonUuid, the category uuids, the saved title as "body", type "5"
     * and the phone go to PayActivity. This screen then finishes, so going back skips the form.
     */
    @Override
    public void GrabModelData(GrabModelBean grabModelBean) {
        Integer code = grabModelBean.getCode();
        if(code == 500  ){
            Toast.makeText(this,grabModelBean.getMsg(),Toast.LENGTH_SHORT).show();
            tvgrabmessage.setEnabled(true);
        }else{
            commonUuid = grabModelBean.getCommonUuid();
            // Reads the title that the submit step copied into titleHolder before sending.
            String body = titleHolder.getText().toString();
            Intent intent = new Intent(GrabmodeActivity.this, PayActivity.class);
            intent.putExtra("classificationOneUuid", classificationOneUuid);
            intent.putExtra("classificationTwoUuid", classificationTwoUuid);
            intent.putExtra("body", body);
            intent.putExtra("type", "5");
            intent.putExtra("commonUuid", commonUuid);
            intent.putExtra("phone", phone);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Called by the photo adapter through PhotoImpl; it does what the add-photo button does,
     * hiding the keyboard through that button's window.
     */
    @Override
    public void open() {
        showPopupWindow();
        HideKeyboard(ibGrabcreacm);
    }

    //弹框
    void showPopupWindow() {
        //获取活动布局
        View view = LayoutInflater.from(this).inflate(R.layout.item_popcream, null);
        //声明
        final PopupWindow mPopWindow = new android.widget.PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置view
        mPopWindow.setContentView(view);
        //获取activity的根视图
        View rootview = getWindow().getDecorView();
        //findviewbyid
        TextView camera = (TextView) view.findViewById(R.id.pop_camera);
        TextView cancle = (TextView) view.findViewById(R.id.pop_cancel);

        // Choosing the camera option first closes the sheet and then starts the multi-image
        // picker.
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                openPhoto();
            }
        });


        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();

            }
        });

        // The sheet fills the window, is focusable so it takes input, and is shown at the bottom
        // of the activity's decor view.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }
    //添加照片点击事件
    private static final int REQUEST_IMAGE = 2;
    /**
     * Refuses when the adapter already holds MAX photos; otherwise it lets the picker choose only
     * the remaining room, camera included. Example: if MAX were 6 and 4 photos were already added,
     * at most 2 more could be picked. Results return under REQUEST_IMAGE, which is kept apart from
     * code 0 for categories and code 1 for the address.
     */
    private void openPhoto() {
        if (adapter.getPhotoNum() >= adapter.MAX) {
            ToastUtils.showText(GrabmodeActivity.this, "做多可选择" + adapter.MAX + "张照片");
            return;
        }

        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选
                .setMaxSelectCount(adapter.MAX - adapter.getPhotoNum()) // 图片的最大选择数量
                .canPreview(false) //是否可以预览图片
                .start(this, REQUEST_IMAGE); // 打开相册
    }
    //抢模式获取时间
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats the chosen time as a two-digit month and day, then a 24-hour hour and minute.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//普通模式，包括选择地址等等
        super.onActivityResult(requestCode, resultCode, data);
        // The category result is taken only when resultCode is 0 and extras are present; otherwise
        // the earlier picks stay.
        if (requestCode == 0 && resultCode == 0) { // 处理返回的数据
            if (null != data) {
                classificationOneName = data.getStringExtra("classificationOneName");
                classificationOneUuid = data.getStringExtra("classificationOneUuid");
                 classificationTwoName = data.getStringExtra("classificationTwoName");
                 classificationTwoUuid = data.getStringExtra("classificationTwoUuid");
                score = data.getStringExtra("score");
                money = data.getStringExtra("money");

            }

        }

        // Any resultCode is accepted here. A null result puts the prompt back into the address view.
        if (requestCode == 1) {
            if (data == null) {
                grabSendAddress.setText("请选择您的地址");
            } else {

                address = data.getStringExtra("address");
                grabSendAddress.setText(address);
            }

        }

        // The category label is rebuilt after every result, not only category ones. With neither
        // name it shows the prompt, with only the first name missing it uses the fixed "便民服务"
        // first level, and otherwise it shows "first/second".
        if (classificationTwoName == null && classificationOneName == null) {
            tvTypegrab.setText("选择标签");
        } else if (classificationOneName == null) {
            tvTypegrab.setText("便民服务" + "/" + classificationTwoName);

        } else {
            tvTypegrab.setText(classificationOneName + "/" + classificationTwoName);
        }
        // Each selected path becomes a new PhotoBean with an empty serverurl, and the grid is
        // refreshed after every addition; then, when connected, the same paths are compressed and
        // uploaded.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            //获取返回的图片列表
            List<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            // 处理选择的照片的地址
            for (int i = 0; i < images.size(); i++) {
                PhotoBean bean = new PhotoBean();
                bean.file_url = images.get(i);
                adapter.addData(bean);
                adapter.notifyDataSetChanged();
            }
            if (new HttpUtils().isConn(getApplicationContext()) == true) {
                Luban.with(this)
                        .load(images)
                        .ignoreBy(100)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Paths that are empty or end in ".gif", in any letter case, are
                                // left out of compression, and ignoreBy(100) leaves files under
                                // 100 KB uncompressed.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // Each compressed file goes out alone as a multipart part named
                                // "file" with media type image/png, whatever its real format. A
                                // loading dialog is shown per request, and
                                // AdvertisementImgloadListData closes it when the reply arrives.
                                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);

                                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                                List<MultipartBody.Part> list = new ArrayList<>();
                                list.add(body);
                                if (new HttpUtils().isConn(getApplicationContext()) == true) {
                                    //上传图片
                                    mPresenter.RequestUploadImgListData(list);
                                    //加载框
                                    LoadingDialogUtil.getInstance().showLoadingDialog(GrabmodeActivity.this);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        })
                        .launch();
            }

        }
    }
    //定位回调
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only an error code of 0 counts as a fix. For any other code the error is logged and the
        // stored coordinates keep their previous values, or stay null, so that submit falls back
        // to the default position.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAltitude();//获取海拔高度信息，单位米
                amapLocation.getLongitude();//获取经度信息
                amapLocation.getAltitude();//获取海拔高度信息
                amapLocation.getLongitude();//获取经度信息
                amapLocation.getAddress();//地址
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码

                StringBuffer sb = new StringBuffer();
                sb.append(amapLocation.getCountry() + "" + amapLocation.getProvince() + ""
                        + amapLocation.getCity() + "" + amapLocation.getProvince() + ""
                        + amapLocation.getDistrict() + "" + amapLocation.getStreet() + ""
                        + amapLocation.getStreetNum());


                // New buffers are created on every fix, so the submit step sends the latest
                // coordinates as decimal text.
                locatedLatitude = new StringBuffer();
                locatedLatitude.append(amapLocation.getLatitude());


                locatedLongitude = new StringBuffer();
                locatedLongitude.append(amapLocation.getLongitude());

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client holds this screen as its listener.
        mLocationClient.onDestroy();
    }
}
