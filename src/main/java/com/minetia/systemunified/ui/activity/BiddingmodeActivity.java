/*
 * Runs the screen where a user composes and publishes a bidding post with a title, an address
 * picked on a map screen, a two-level category picked on another screen, a time, a text body and
 * up to six photos. Chosen photos are compressed with Luban and each one is uploaded in its own
 * request through the presenter; every upload response writes the returned server URLs into the
 * adapter's photo entries and installs the publish button's click handler. Publishing checks the
 * location permissions, validates the fields in a fixed order, builds a BiddingBean and sends it
 * through the presenter. A response with code 500 re-enables the button, and any other response
 * opens PayActivity with the category, score, money and the returned commonUuid, then closes this
 * screen. A single AMap location fix requested in initData supplies the latitude and longitude
 * that go into the bean.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.TimePickerView;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.gyf.immersionbar.ImmersionBar;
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

//
//投标页面
//
public class BiddingmodeActivity extends BaseActivty<AdvertisemntContract.IAdvertisemntViwe, AdvertisemntPresenter<AdvertisemntContract.IAdvertisemntViwe>> implements AdvertisemntContract.IAdvertisemntViwe, AMapLocationListener, PhotoListAdapter.PhotoImpl {
    private ImageButton backBiddingmode;
    private TextView addresBiddingmodel;
    private TextView laberBiddingmode;
    private TextView timeLabelBiddingmode;
    private EditText titleBiddingmodel;
    private EditText edMessagebidding;
    private ImageButton ibImgBiddingmode;
    private TextView sendBiddingmodel;
    private String title;
    private String message;
    private String labelText;
    private String needtime;
    /**
     * Category names and uuids come only from the category screen's result (request code 0). The
     * uuids stay null until then, and publishing checks for that null.
     */
    private String address, classificationOneName, classificationTwoName, classificationOneUuid, classificationTwoUuid;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Both buffers stay null until a successful location fix arrives in onLocationChanged. Each
     * later fix replaces them with new buffers.
     */
    private StringBuffer latitude;
    private StringBuffer longitude;
    /**
     * Read from the "book" preferences in initData, defaulting to an empty string. It goes into
     * the bean and is also passed on to PayActivity.
     */
    private String phone;
    /**
     * Set from the map screen's "address" extra (request code 1) and sent as the bean's
     * addressInfo.
     */
    private String chosenAddress;
    /**
     * A detached TextView created on each publish attempt that carries the title. BiddingModelData
     * reads it back as the payment body.
     */
    private TextView titleHolder;
    private String commonUuid;
    private RecyclerView bidd_recy;
    /**
     * Both come from the category screen's result and are forwarded unchanged to PayActivity.
     */
    private String score, money;
    /**
     * Request code for the image selector, kept distinct from 0 (category screen) and 1 (map
     * screen) so onActivityResult can tell the three results apart.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Holds the chosen photos as PhotoBean entries. An entry whose serverurl is still empty is one
     * whose upload response has not arrived yet.
     */
    PhotoListAdapter adapter;


    /**
     * Supplies the presenter that the base activity is built with.
     */
    @Override
    protected AdvertisemntPresenter<AdvertisemntContract.IAdvertisemntViwe> oncreatePresenter() {
        return new AdvertisemntPresenter<>();

    }

    /**
     * Handles an upload response. Only the first list element is read, and each URL it carries
     * fills the first adapter entry whose serverurl is empty. For example, with entries [A set, B
     * empty, C empty] and one URL u returned, B gets u and C waits for its own upload.
     */
    @Override
    public void AdvertisementImgloadListData(List<UploadListBean> list) {
        // Expects at least one element in the list. Any elements after the first are ignored.
        List<String> urlList = list.get(0).getUrlList();
        //把返回的服务器地址依次填入尚未上传的图片
        for (int i = 0; i < urlList.size(); i++) {
            // The break after a fill makes each URL occupy exactly one slot, so two URLs fill two
            // consecutive empty entries rather than one entry twice.
            for (int j = 0; j < adapter.getDatas().size(); j++) {
                if (TextUtils.isEmpty(adapter.getDatas().get(j).serverurl)) {
                    adapter.getDatas().get(j).serverurl = urlList.get(i);
                    break;
                }
            }
        }
        ToastUtil.show("" + list.get(0).getMsg());
        // Closes the loading dialog that was opened when this upload was started in the
        // compression callback.
        LoadingDialogUtil.getInstance().closeCallMsgDialog();
        // The publish handler is set only here, so the button has no handler of this class until
        // the first upload response arrives. Each later response installs a new listener that
        // replaces the previous one.
        Log.d("BiddingmodeActivity", "urlList1:" + urlList);
        /**
         * 确认发布
         */
        sendBiddingmodel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs both fine and coarse location permissions. If only some of them
                // are granted, hasPermission does nothing.
                XXPermissions.with(BiddingmodeActivity.this)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    // A new holder is created on every attempt, so the response
                                    // handler always reads the title of the latest submission.
                                    titleHolder = new TextView(BiddingmodeActivity.this);
                                    String addressText = addresBiddingmodel.getText().toString();
                                    title = titleBiddingmodel.getText().toString();
                                    titleHolder.setText("" + title);
                                    message = edMessagebidding.getText().toString();
                                    needtime = timeLabelBiddingmode.getText().toString();
                                    labelText = laberBiddingmode.getText().toString();
                                    // Validation runs in this order: title, address, category,
                                    // time, content. The first failing check shows its toast and
                                    // nothing is sent. For example, a filled title with the
                                    // address label still showing its placeholder stops at the
                                    // address check.
                                    if (titleBiddingmodel.getText().toString().equals("")) {
                                        ToastUtil.show("标题不能为空");
                                    } else {
                                        // The address label shows this placeholder until the map
                                        // screen returns data, and onActivityResult puts it back
                                        // when that screen returns none. Matching it means no
                                        // address has been chosen.
                                        if ("请选择您的地址".equals(addresBiddingmodel.getText().toString())) {
                                            ToastUtil.show("地址不能为空");
                                        } else {
                                            // Both uuids must be present. They are only assigned
                                            // together, from the category screen's result.
                                            if (classificationOneUuid == null || classificationTwoUuid == null) {
                                                ToastUtil.show("请选择分类");
                                            } else {
                                                // The time label keeps this placeholder until the
                                                // picker writes a formatted time into it.
                                                if ("选择时间".equals(timeLabelBiddingmode.getText().toString())) {
                                                    ToastUtil.show("时间不可为空");
                                                } else {
                                                    if (edMessagebidding.getText().toString().equals("")) {
                                                        ToastUtil.show("内容不能为空");
                                                    } else {
                                                        // Disabled to block repeated submissions while the
                                                        // request is in flight. Only a code-500 response in
                                                        // BiddingModelData enables it again.
                                                        sendBiddingmodel.setEnabled(false);
                                                        BiddingBean biddingBean = new BiddingBean();
                                                        biddingBean.setAddressInfo(chosenAddress);
                                                        biddingBean.setTitle(title);
                                                        biddingBean.setContent(message);
                                                        biddingBean.setClassificationOneName(classificationOneName);
                                                        biddingBean.setClassificationOneUuid(classificationOneUuid);
                                                        biddingBean.setClassificationTwoName(classificationTwoName);
                                                        biddingBean.setClassificationTwoUuid(classificationTwoUuid);
                                                        // If no location fix has arrived yet, these fields
                                                        // are null and the app's default position is sent.
                                                        biddingBean.setLatitudeOne(latitude == null ? "31.491064" : "" + String.valueOf(latitude));
                                                        biddingBean.setLongitudeOne(longitude == null ? "120.311889" : "" + String.valueOf(longitude));
                                                        biddingBean.setPhone(phone);
                                                        // Maps adapter index i to picture slot i+1, covering
                                                        // indexes 0 through 5. Any entry past index 5 is not
                                                        // sent, and openPhoto keeps the count at or below
                                                        // adapter.MAX. An entry whose upload has not
                                                        // returned passes its still-unset serverurl.
                                                        if (adapter.getDatas().size() != 0) {
                                                            for (int i = 0; i < adapter.getDatas().size(); i++) {
                                                                if (i == 0) {
                                                                    biddingBean.setPictureUrl1(adapter.getDatas().get(0).serverurl);
                                                                }
                                                                if (i == 1) {
                                                                    biddingBean.setPictureUrl2(adapter.getDatas().get(1).serverurl);
                                                                }
                                                                if (i == 2) {
                                                                    biddingBean.setPictureUrl3(adapter.getDatas().get(2).serverurl);
                                                                }
                                                                if (i == 3) {
                                                                    biddingBean.setPictureUrl4(adapter.getDatas().get(3).serverurl);
                                                                }
                                                                if (i == 4) {
                                                                    biddingBean.setPictureUrl5(adapter.getDatas().get(4).serverurl);
                                                                }
                                                                if (i == 5) {
                                                                    biddingBean.setPictureUrl6(adapter.getDatas().get(5).serverurl);
                                                                }
                                                            }
                                                        } else {
                                                            // When there are no photos, this toast is shown but
                                                            // the submission still continues below.
                                                            ToastUtil.show("您还没有添加图片,请添加图片");
                                                        }
                                                        // This screen always submits with type "2".
                                                        biddingBean.setType("2");
                                                        biddingBean.setNeedtime(needtime);
                                                        // The request is made only when isConn reports a
                                                        // connection. Otherwise nothing is sent from this
                                                        // branch.
                                                        if (new HttpUtils().isConn(getApplicationContext())) {
                                                            mPresenter.RequestBiddingmodelDta(biddingBean);
                                                        }
                                                    }


                                                }
                                            }
                                        }
                                    }
                                }
                            }


                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // The quick flag selects the toast that tells the user to grant
                                // the permission by hand in settings.
                                if (quick) {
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
     * Required by the view contract. This screen has no use for advertisement data.
     */
    @Override
    public void AdvertisemntData(AdvertsimentBean advertsimentBean) {

    }

    /**
     * Required by the view contract and left empty here.
     */
    @Override
    public void GrabModelData(GrabModelBean grabModelBean) {

    }

    /**
     * 发布投标数据
     *
     * @param response
     */
    @Override
    public void BiddingModelData(BiddingBean response) {
        // Only code 500 counts as a failure. Its message is shown and the button is re-enabled for
        // a retry, and any other code is treated as success.
        if (response.getCode() == 500) {
            ToastUtil.show("" + response.getMsg());
            sendBiddingmodel.setEnabled(true);
        }else{
            // The commonUuid from the server identifies the created post on the payment screen.
            // The body is the title captured on the last publish attempt.
            commonUuid = response.getCommonUuid();
            String body = titleHolder.getText().toString();
            Intent intent = new Intent(BiddingmodeActivity.this, PayActivity.class);
            intent.putExtra("classificationOneUuid", classificationOneUuid);
            intent.putExtra("classificationTwoUuid", classificationTwoUuid);
            intent.putExtra("body", body);
            // PayActivity is opened with type "4", and finish() removes this screen so Back does
            // not return to the submitted form.
            intent.putExtra("type", "4");
            intent.putExtra("commonUuid", commonUuid);
            intent.putExtra("score", score);
            intent.putExtra("money", money);
            intent.putExtra("phone", phone);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because the layout must already be inflated for findViewById
        // in initrec to find the grid.
        initrec();
    }


    /**
     * Sets up the photo grid with three columns and 10dp spacing on both axes. Nested scrolling is
     * turned off so the grid moves with the page around it. The adapter's PhotoImpl callback is
     * this activity, which routes its open() request to the image popup.
     */
    private void initrec() {
        bidd_recy = findViewById(R.id.bidd_recy);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        bidd_recy.setLayoutManager(manager);
        bidd_recy.setNestedScrollingEnabled(false);
        bidd_recy.addItemDecoration(new GridSpaceItemDecoration(3, Utils.dip2px(BiddingmodeActivity.this, 10), Utils.dip2px(BiddingmodeActivity.this, 10)));
        adapter = new PhotoListAdapter(BiddingmodeActivity.this);
        adapter.setImp(this);
        bidd_recy.setAdapter(adapter);
    }

    @Override
    protected int getLayout() {
        // The layout inflated for this screen.
        return R.layout.activity_biddingmode;
    }

    @Override
    protected void initData() {

        // Dark status-bar icons for a light page background.
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        //初始化定位
        try {
            // Creating the client can throw. The exception is only printed, and setup continues
            // with the next lines.
            mLocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a single high-accuracy fix with address lookup and active Wi-Fi scanning, and
        // refuses mock locations. The 2000 ms interval is also set on the options.
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();


        // The phone number is read from the same "book" preferences file as the token. A missing
        // key yields an empty string.
        SharedPreferences sp = getSharedPreferences("book", MODE_PRIVATE);
        String token = sp.getString("sptoken", "");
        phone = sp.getString("phone", "");

        backBiddingmode = findViewById(R.id.back_biddingmode);
        sendBiddingmodel = findViewById(R.id.send_biddingmodel);
        titleBiddingmodel = findViewById(R.id.title_biddingmodel);
        // Titles are capped at 20 characters as they are typed.
        titleBiddingmodel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        addresBiddingmodel = findViewById(R.id.addres_biddingmodel);
        laberBiddingmode = findViewById(R.id.label_biddingmodel);
        timeLabelBiddingmode = findViewById(R.id.time_label_biddingmidel);
        edMessagebidding = findViewById(R.id.ed_message_biddingmodel);
        // The content text is capped at 260 characters.
        edMessagebidding.setFilters(new InputFilter[]{new InputFilter.LengthFilter(260)});
        ibImgBiddingmode = findViewById(R.id.ib_img_biddingmodel);
        backBiddingmode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Picking an address also requires both location permissions. The map screen is opened
        // with request code 1, and its reply is handled in onActivityResult.
        addresBiddingmodel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XXPermissions.with(BiddingmodeActivity.this)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    Intent intent = new Intent(BiddingmodeActivity.this, LocationMapActivity.class);
                                    startActivityForResult(intent, 1);
                                }
                            }


                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                if (quick) {
                                    ToastUtil.show("权限获取失败,请手动设置");
                                } else {
                                    ToastUtil.show("权限获取失败");
                                }
                            }
                        });

            }
        });
        // Opens the category screen with serchType 2 under request code 0. Its result fills the
        // category names, uuids, score and money.
        laberBiddingmode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BiddingmodeActivity.this, BiddTypeActivity.class);
                intent.putExtra("serchType", 2);
                startActivityForResult(intent, 0);
            }
        });
        timeLabelBiddingmode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker shows month, day, hour and minute but not year or seconds, and it
                // opens on the current time. The chosen date is formatted by getTime into the
                // label, which becomes needtime on publish.
                TimePickerView timePickerView = new TimePickerView.Builder(BiddingmodeActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        timeLabelBiddingmode.setText(getTime(date));
                    }
                }).setType(new boolean[]{false, true, true, true, true, false}).build();
                Calendar calendar = Calendar.getInstance();
                timePickerView.setDate(calendar);
                timePickerView.show();
            }
        });
        // Shows the photo-source popup and hides the soft keyboard so the keyboard does not cover
        // the popup.
        ibImgBiddingmode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
                HideKeyboard(v);
            }
        });
    }

    /**
     * 时间格式
     */
    private String getTime(Date date) {
        // Produces a zero-padded month-day and 24-hour time with no year or seconds. Exactly this
        // string is sent as needtime.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        return simpleDateFormat.format(date);
    }

    /**
     * PopupWindow展示选择相机
     */
    private void showPopupWindow() {
        // The popup fills the whole window and is focusable, so a touch outside its buttons does
        // not reach the form underneath. It is anchored to the bottom of the decor view.
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_popcream, null);
        final PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(contentView);
        TextView cancel = contentView.findViewById(R.id.pop_cancel);
        TextView pop_camera = contentView.findViewById(R.id.pop_camera);

        //打开相册
        pop_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPhoto();
                mPopWindow.dismiss();
            }
        });
        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        View rootview = getWindow().getDecorView();
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 打开相册
     */
    private void openPhoto() {
        // Enforces the photo cap. The selector is allowed only the remaining slots, so if MAX is 6
        // as the toast says, four chosen photos leave room for two more.
        if (adapter.getPhotoNum() >= adapter.MAX) {
            ToastUtils.showText(this, "做多可选择6张照片");
        } else {
            ImageSelector.builder()
                    .useCamera(true) // 设置是否使用拍照
                    .setSingle(false)  //设置是否单选
                    .setMaxSelectCount(adapter.MAX - adapter.getPhotoNum()) // 图片的最大选择数量
                    .canPreview(false) //是否可以预览图片
                    .start(this, REQUEST_IMAGE); // 打开相册
        }

    }

    /**
     * Dispatches on the request code. 0 is the category screen, 1 is the map screen and
     * REQUEST_IMAGE is the image selector.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The category result is accepted only with result code 0, which is the value of
        // RESULT_CANCELED. The category screen therefore has to finish with that code for its
        // extras to be read.
        if (requestCode == 0 && resultCode == 0) {
            if (data != null) {
                classificationOneName = data.getStringExtra("classificationOneName");
                classificationOneUuid = data.getStringExtra("classificationOneUuid");
                classificationTwoName = data.getStringExtra("classificationTwoName");
                classificationTwoUuid = data.getStringExtra("classificationTwoUuid");
                score = data.getStringExtra("score");
                money = data.getStringExtra("money");
            }
        }
        // This label refresh runs on every result, not only the category one. With no second-level
        // name the placeholder is shown, and with only a second-level name a fixed first-level
        // name is prefixed.
        if (classificationTwoName == null) {
            laberBiddingmode.setText("选择标签");
        } else if (classificationOneName == null) {
            laberBiddingmode.setText("便民服务" + "/" + classificationTwoName);
        } else {
            laberBiddingmode.setText(classificationOneName + "/" + classificationTwoName);
        }


        // The map result is read without checking resultCode. A null intent resets the
        // placeholder, which the publish check then catches.
        if (requestCode == 1) {
            if (data == null) {

                addresBiddingmodel.setText("请选择您的地址");

            } else {
                chosenAddress = data.getStringExtra("address");
                addresBiddingmodel.setText(chosenAddress);

            }

        }
        // Each selected path is added to the grid first, with only its local path set, and then
        // the whole batch is compressed. Every compressed file triggers its own upload.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            //获取选择器返回的数据
            ArrayList<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            for (int i = 0; i < images.size(); i++) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.file_url = images.get(i);
                adapter.addData(photoBean);
                adapter.notifyDataSetChanged();
            }
            if (new HttpUtils().isConn(getApplicationContext())) {
                // Luban skips compressing files under 100 KB, and compression runs only when a
                // connection is reported.
                Luban.with(this)
                        .load(images)
                        .ignoreBy(100)
                        // 设置忽略大小
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Empty paths and GIF files are excluded from compression.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));

                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                // 压缩开始前调用
                            }

                            // Called once per compressed file. Each file is sent as a single
                            // multipart part under the field name "file", and the loading dialog
                            // stays up until the upload response closes it.
                            @Override
                            public void onSuccess(File file) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                                MultipartBody.Part body =
                                        MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                                List<MultipartBody.Part> parts = new ArrayList<>();
                                parts.add(body);
                                if (new HttpUtils().isConn(getApplicationContext())) {
                                    mPresenter.RequestUploadImgListData(parts);
                                    LoadingDialogUtil.getInstance().showLoadingDialog(BiddingmodeActivity.this);
                                }
                            }

                            // Compression failures are ignored. The affected photo stays in the
                            // grid with no serverurl.
                            @Override
                            public void onError(Throwable e) {
                                // 压缩过程出现问题时调用
                            }
                        }).launch();

            }
        }

    }

    //定位回调接口
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a non-null result with error code 0 is used. Of the whole fix, only latitude and
        // longitude are kept, and they are stored as text for the publish step.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                String date = df.format(new Date(aMapLocation.getTime()));
                aMapLocation.getAltitude();//获取海拔,单位：米
                aMapLocation.getLongitude(); //获取经度
                aMapLocation.getAltitude(); //获取海拔
                aMapLocation.getLongitude(); // 获取经度
                aMapLocation.getAddress();//获取到详细地址
                aMapLocation.getCountry();//国家信息
                aMapLocation.getProvince();//省信息
                aMapLocation.getCity();//城市信息
                aMapLocation.getDistrict();//城区信息
                aMapLocation.getStreet();//街道信息
                aMapLocation.getStreetNum();//街道门牌号信息
                String CityCode = aMapLocation.getCityCode();//城市编码
                String ADCODE = aMapLocation.getAdCode();//地区编码
                StringBuffer buffer = new StringBuffer();
                buffer.append(aMapLocation.getCountry() + aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getProvince() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum());
                // New buffers are created for every fix, so a repeated fix replaces the
                // coordinates rather than appending to them.
                latitude = new StringBuffer();
                latitude.append(aMapLocation.getLatitude());
                longitude = new StringBuffer();
                longitude.append(aMapLocation.getLongitude());
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());

            }
        }
    }

    /**
     * 隐藏键盘
     *
     * @param view 一个view
     */
    public static void HideKeyboard(View view) {
        // Hides the soft keyboard using the window token of the given view, and only when the
        // input method manager reports itself active.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }

    }

    //打开相册
    @Override
    public void open() {
        // Called by the photo adapter and behaves like a tap on the image button: the popup opens
        // and the keyboard hides.
        showPopupWindow();
        HideKeyboard(ibImgBiddingmode);
    }


    /**
     * Encodes the bitmap as JPEG at quality 100 in memory and writes it to external storage under
     * fileName plus a yyyyMMddHHmmss timestamp and ".png". The file is deleted right after the
     * write, and the returned File still refers to that path.
     */
    public static File compressImage(Bitmap image, String fileName) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        fileName += time;
        File file = new File(Environment.getExternalStorageDirectory(), fileName + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
            //写入之后删除
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client holds this screen as its listener.
        mLocationClient.onDestroy();
    }
}
