/*
 * Lets a user compose a post with a title, a category chosen on another screen, text content and
 * up to six photos, then submits it and moves on to a payment screen. Picked photos are added to
 * the grid adapter at once, then compressed and each sent as its own one-part multipart upload
 * through the presenter, and upload results fill in the server addresses of photos still lacking
 * one. The send button gets its click handler only inside that upload-result callback, so sending
 * needs at least one upload result first. On send, location permissions are requested, the fields
 * are validated, and a bean is built from the form, the chosen category, the stored phone and the
 * coordinates from a single location fix. A success reply opens PayActivity with the returned id
 * and closes this screen, while a code of 500 shows the message and re-enables sending.
 */
package com.minetia.systemunified.ui.activity;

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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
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
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the presenter's view, the listener for its own location client, and the photo
 * adapter's callback for open().
 */
public class AdvertisementActivity extends BaseActivty<AdvertisemntContract.IAdvertisemntViwe, AdvertisemntPresenter<AdvertisemntContract.IAdvertisemntViwe>> implements AdvertisemntContract.IAdvertisemntViwe, AMapLocationListener, PhotoListAdapter.PhotoImpl {
    private ImageView ivLoading;
    private EditText tvAdvertisementcontent;
    private EditText tvAdvertisementtitle;
    private TextView tvAdvertisementlabel;
    private ImageButton ibAdvertisementcamera;
    private TextView btAdvertisementsend;
    /**
     * Written together in onLocationChanged, each holding one coordinate as decimal text.
     */
    private StringBuffer longitude, latitude;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Keeps the submitted title, because the title field is cleared right after the submit request
     * and AdvertisemntData still needs the title for the payment intent.
     */
    private TextView titleHolder;
    /**
     * Category names and ids copied from the TypeActivity result; any of them is null when that
     * result omits it.
     */
    private String classificationOneUuid, classificationTwoUuid, classificationOneName, classificationTwoName, classificationOneName1;
    /**
     * Id from a successful submit reply, passed on to PayActivity.
     */
    private String commonUuid;
    private String money;
    private String phone;
    private String score;
    /**
     * Request code for the image selector; the category picker uses 0, and onActivityResult tells
     * the two results apart by these codes.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Holds the picked photos; each PhotoBean has a local file_url and, once an upload result
     * reaches it, a serverurl.
     */
    PhotoListAdapter adapter;
    private RecyclerView recy;

    /**
     * The given view only supplies the context for the input service and the window token whose
     * keyboard is hidden.
     */
    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }

    }

    /**
     * 压缩图片
     * 将bitmap以JPEG格式写入外部存储的文件中
     */
    public static File compressImage(Bitmap bitmap,String nameHead) {
        // Encodes the bitmap at JPEG quality 100 into memory first, then writes all the bytes to
        // the file in one go.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        File file;
        String format = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        // The name is nameHead plus a 14-digit timestamp in whole seconds, so two calls with the
        // same prefix within one second map to the same file and the later write replaces the
        // earlier one.
        file = new File(Environment.getExternalStorageDirectory(),nameHead+ format + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // A failed write is only printed and the File is still returned, so a caller can't
            // assume it exists or is complete.
            e.printStackTrace();
        }
        return file;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the photo grid once the base class's onCreate has returned.
        initrec();
    }


    /**
     * Builds a three-column vertical grid with 10 dp gaps converted to pixels, and turns off
     * nested scrolling for the grid.
     */
    private void initrec() {
        recy = findViewById(R.id.recy);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(gridLayoutManager);
        recy.setNestedScrollingEnabled(false);
        recy.addItemDecoration(new GridSpaceItemDecoration(3, Utils.dip2px(this, 10), Utils.dip2px(this, 10)));
        adapter = new PhotoListAdapter(this);
        // Registers this activity for the adapter's open() callback, which reopens the photo
        // source popup.
        adapter.setImp(this);
        recy.setAdapter(adapter);
    }

    @Override
    public void AdvertisementImgloadListData(List<UploadListBean> uploadListBean) {
        uploadListBean.size();
        // Only element 0 of the result list is read, so the list must hold at least one entry.
        List<String> urlList = uploadListBean.get(0).getUrlList();

        // 将上传后的地址依次填入尚无服务器地址的图片
        for (int i = 0; i < urlList.size(); i++) {
            // Each address goes to the first photo whose serverurl is still empty, matched by
            // position rather than by file. For example, with photos A (address set), B and C
            // (both empty) and a list [u1], B gets u1 and C keeps waiting; an address left over
            // when no photo is empty is dropped.
            for (int j = 0; j < adapter.getDatas().size(); j++) {
                if (TextUtils.isEmpty(adapter.getDatas().get(j).serverurl)) {
                    adapter.getDatas().get(j).serverurl = urlList.get(i);
                    break;
                }
            }

        }
        ToastUtil.show(uploadListBean.get(0).getMsg());
        // Closes the loading dialog that was opened when the upload began.
        LoadingDialogUtil.getInstance().closeCallMsgDialog();
        // The send handler is attached only here and is replaced by an identical one on each later
        // upload result; before any result arrives this class sets no click handler on the send
        // button.
        btAdvertisementsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fine and coarse location must be granted before the form is even checked; a
                // partial grant ends the click with no message.
                XXPermissions.with(AdvertisementActivity.this)
                        .permission(Permission.ACCESS_FINE_LOCATION)
                        .permission(Permission.ACCESS_COARSE_LOCATION)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    String title = tvAdvertisementtitle.getText().toString();
                                    String label = tvAdvertisementlabel.getText().toString();
                                    String content = tvAdvertisementcontent.getText().toString();
                                    // Checks run in the order title, category, content, photos,
                                    // and only the first failure shows its toast. The category
                                    // check compares against the placeholder text, which
                                    // onActivityResult puts back when no category names return.
                                    if ("".equals(title)) {
                                        ToastUtil.show("标题不能为空");
                                    } else if ("选择标签".equals(label)) {
                                        ToastUtil.show("分类不能为空");
                                    } else if ("".equals(content)) {
                                        ToastUtil.show("内容不能为空");
                                    } else {
                                        if (adapter.getDatas().size() != 0) {
                                            // A photo whose upload has not returned has no address yet.
                                            for (PhotoBean photo : adapter.getDatas()) {
                                                if (TextUtils.isEmpty(photo.serverurl)) {
                                                    ToastUtil.show("图片上传中，请稍候");
                                                    return;
                                                }
                                            }
                                            // AdvertisemntData turns the button back on only for a
                                            // code-500 reply; any other reply finishes the screen
                                            // instead.
                                            btAdvertisementsend.setEnabled(false);
                                            //设置提交不能点击
                                            String content1 = tvAdvertisementcontent.getText().toString();
                                            titleHolder = new TextView(AdvertisementActivity.this);
                                            titleHolder.setText(title);
                                            AdvertsimentBean advertsimentBean = new AdvertsimentBean();
                                            // The address text is sent empty, leaving the
                                            // coordinates as the only location data.
                                            advertsimentBean.setAddressInfo("");
                                            advertsimentBean.setTitle(title);
                                            advertsimentBean.setClassificationOneName(classificationOneName);
                                            advertsimentBean.setClassificationOneUuid(classificationOneUuid);
                                            advertsimentBean.setClassificationTwoName(classificationTwoName);
                                            advertsimentBean.setClassificationTwoUuid(classificationTwoUuid);
                                            // Coordinates exist only after a successful location
                                            // callback. Until then the app's default position is sent.
                                            advertsimentBean.setLatitudeOne(latitude == null ? "31.491064" : latitude + "");
                                            advertsimentBean.setLongitudeOne(longitude == null ? "120.311889" : longitude + "");
                                            advertsimentBean.setContent(content1);
                                            advertsimentBean.setPhone(phone);
                                            //判断集合里面是否有图片
                                            if (adapter.getDatas().size() != 0) {
                                                // Only the first six photos map to the six picture
                                                // slots, and later indices are not copied. Each
                                                // photo's upload has returned by now.
                                                for (int i = 0; i < adapter.getDatas().size(); i++) {
                                                    if (i == 0) {
                                                        advertsimentBean.setPictureUrl1(adapter.getDatas().get(i).serverurl);
                                                    }
                                                    if (i == 1) {
                                                        advertsimentBean.setPictureUrl2(adapter.getDatas().get(i).serverurl);
                                                    }
                                                    if (i == 2) {
                                                        advertsimentBean.setPictureUrl3(adapter.getDatas().get(i).serverurl);
                                                    }
                                                    if (i == 3) {
                                                        advertsimentBean.setPictureUrl4(adapter.getDatas().get(i).serverurl);
                                                    }
                                                    if (i == 4) {
                                                        advertsimentBean.setPictureUrl5(adapter.getDatas().get(i).serverurl);
                                                    }
                                                    if (i == 5) {
                                                        advertsimentBean.setPictureUrl6(adapter.getDatas().get(i).serverurl);
                                                    }
                                                }
                                            } else {
                                                ToastUtil.show("您还没有添加图片,请添加图片");
                                            }
                                            advertsimentBean.setPhotoUrl("");
                                            // Every post from this screen is sent with type "1"
                                            // and an empty photoUrl.
                                            advertsimentBean.setType("1");
                                            // Without a connection nothing is sent and the form
                                            // keeps its text.
                                            if (new HttpUtils().isConn(getApplicationContext())) {
                                                mPresenter.RequestAdvertisemntData(advertsimentBean);
                                                // The fields are cleared as soon as the request is
                                                // handed to the presenter, before any reply comes
                                                // back.
                                                tvAdvertisementcontent.setText("");
                                                tvAdvertisementtitle.setText("");
                                            }
                                        } else {
                                            ToastUtil.show("图片不能为空");
                                        }
                                    }
                                }
                            }

                            // Only a permanent denial, with never true, shows a toast; otherwise
                            // the click ends silently.
                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                if (never) {
                                    if (never) {
                                        ToastUtil.show("权限获取失败,请手动设置");

                                    } else {
                                        ToastUtil.show("权限获取失败");
                                    }
                                }
                            }
                        });
            }
        });

    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // The phone stored under "book" defaults to an empty string and is later sent both in the
        // post bean and to PayActivity.
        SharedPreferences book = getSharedPreferences("book", MODE_PRIVATE);
        String sptoken = book.getString("sptoken", "");
        phone = book.getString("phone", "");
        try {
            //初始化定位
            mLocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // High-accuracy mode is paired with setNeedAddress so the fix carries the country,
        // province, city and street fields read in onLocationChanged.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // Once-location asks the client for a single fix, so the coordinates are captured once per
        // screen rather than tracked; the 2-second interval set below belongs to continuous mode.
        mLocationOption.setOnceLocation(true);
        //主动刷新WiFi扫描
        mLocationOption.setWifiActiveScan(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔为2秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        tvAdvertisementtitle = findViewById(R.id.tv_advertisement_title);
        // Length filters cap the title at 20 characters and the content at 260, truncating longer
        // input or pastes.
        tvAdvertisementtitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        tvAdvertisementlabel = findViewById(R.id.tv_advertisement_label);
        tvAdvertisementcontent = findViewById(R.id.tv_advertisement_content);
        tvAdvertisementcontent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(260)});
        ibAdvertisementcamera = findViewById(R.id.ib_advertisement_camera);
        btAdvertisementsend = findViewById(R.id.bt_advertisement_send);
        ImageButton ib_goback = findViewById(R.id.back_Advertisement);
        ib_goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The keyboard is hidden after the popup is shown, with the tapped button lending its
        // window token.
        ibAdvertisementcamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow();
                HideKeyboard(view);
            }
        });
        tvAdvertisementlabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the category picker with request code 0 and serchType 1; its answer is
                // handled in onActivityResult.
                Intent intent = new Intent(AdvertisementActivity.this, TypeActivity.class);
                intent.putExtra("serchType", 1);
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    protected int getLayout() {

        return R.layout.activity_advertisement_v6;
    }

    @Override
    protected AdvertisemntPresenter<AdvertisemntContract.IAdvertisemntViwe> oncreatePresenter() {
        return new AdvertisemntPresenter<>();
    }

    /**
     * Code 500 is the only failure branch here; any other code is treated as success.
     */
    @Override
    public void AdvertisemntData(AdvertsimentBean advertsimentBean) {
        if (advertsimentBean.getCode() == 500) {
            ToastUtil.show("" + advertsimentBean.getMsg());
            btAdvertisementsend.setEnabled(true);
        } else {
            LoadingDialogUtil.getInstance().closeCallMsgDialog();
            commonUuid = advertsimentBean.getCommonUuid();
            // titleHolder is set in the send handler before the request goes out, so it is present
            // by the time a reply arrives.
            String title = this.titleHolder.getText().toString();
            Intent intent = new Intent(AdvertisementActivity.this, PayActivity.class);
            intent.putExtra("classificationOneUuid", classificationOneUuid);
            intent.putExtra("classificationTwoUuid", classificationTwoUuid);
            intent.putExtra("body", title);
            // PayActivity receives type "3", both category ids, the title as body, the returned id
            // and the phone; this screen then finishes, so going back does not return to the
            // emptied form.
            intent.putExtra("type", "3");
            intent.putExtra("commonUuid", commonUuid);
            intent.putExtra("phone", phone);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Inflates a full-screen, focusable popup with a camera choice and a cancel choice, shown at
     * the bottom of the window's decor view.
     */
    private void showPopupWindow() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.item_popcream, null);
        final PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(view);
        TextView pop_cancel = view.findViewById(R.id.pop_cancel);
        TextView pop_camera = view.findViewById(R.id.pop_camera);
        pop_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the selector opens so it is not left over the
                // screen on return.
                mPopWindow.dismiss();
                openPhoto();
            }
        });
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        View rootview = getWindow().getDecorView();
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    private void openPhoto() {
        // The selector's limit is the number of free slots. For example, with adapter.MAX 6 and 4
        // photos, at most 2 more can be picked.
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
     * Handles two independent results told apart by request code: 0 for the category picker and
     * REQUEST_IMAGE for the image selector.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The category branch accepts result code 0 only and needs a non-null intent; score and
        // money are stored alongside the category fields.
        if (requestCode == 0 && resultCode == 0 && data != null) {
            classificationOneName = data.getStringExtra("classificationOneName");
            classificationOneUuid = data.getStringExtra("classificationOneUuid");
            classificationTwoName = data.getStringExtra("classificationTwoName");
            classificationTwoUuid = data.getStringExtra("classificationTwoUuid");
            score = data.getStringExtra("score");
            money = data.getStringExtra("money");
            // No names at all brings back the placeholder, which blocks sending. A missing first
            // name shows as 便民服务, so a first name of null with a second of "X" gives 便民服务/X, while
            // "A" and "B" give A/B; a null second name with first "A" gives "A/null".
            if (classificationTwoName == null && classificationOneName == null) {
                tvAdvertisementlabel.setText("选择标签");
            } else {
                if (classificationOneName == null) {
                    tvAdvertisementlabel.setText("便民服务" + "/" + classificationTwoName);
                } else {
                    tvAdvertisementlabel.setText(classificationOneName + "/" + classificationTwoName);
                }
            }
        }

        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // Get the result list of select image paths
            ArrayList<String> paths = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            // Each path becomes a PhotoBean with only file_url set, so the send check counts it as
            // pending until an address is filled in.
            for (int i = 0; i < paths.size(); i++) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.file_url = paths.get(i);
                adapter.addData(photoBean);
                adapter.notifyDataSetChanged();
            }

            // Compression and upload start only if a connection is found at this moment; otherwise
            // the photos stay in the grid without addresses.
            if (new HttpUtils().isConn(getApplicationContext())) {
                // Luban compresses the whole batch, leaving images under about 100 KB and any path
                // the filter rejects uncompressed.
                Luban.with(this)
                        .load(paths)
                        .ignoreBy(100)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Rejects empty paths and GIFs by a case-insensitive suffix check,
                                // so "A.GIF" is also kept out of compression.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            // Called once per output file, so each photo is uploaded as its own
                            // request with a single part named "file".
                            @Override
                            public void onSuccess(File file) {
                                RequestBody reqFile = RequestBody.create(MediaType.parse("image/png"), file);
                                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), reqFile);
                                List<MultipartBody.Part> list = new ArrayList<>();
                                list.add(body);
                                if (new HttpUtils().isConn(getApplicationContext())) {
                                    mPresenter.RequestUploadImgListData(list);
                                    // Each upload opens the loading dialog, and
                                    // AdvertisementImgloadListData closes it when a result
                                    // arrives.
                                    LoadingDialogUtil.getInstance().showLoadingDialog(AdvertisementActivity.this);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
            }


        }
    }

    /**
     * Stores the coordinates from a successful fix; the other getter calls in this branch read
     * values without keeping them.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location or a nonzero error code leaves the coordinates as they were, and a
        // failure is only logged with its code and info, so the send path then uses its fallback
        // position.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                //定位类型
                aMapLocation.getLocationType();
                aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                df.format(new Date(aMapLocation.getTime()));
                aMapLocation.getAltitude();//海拔
                aMapLocation.getLongitude();//经度
                aMapLocation.getAltitude();//海拔
                aMapLocation.getLongitude();//经度
                aMapLocation.getAddress();
                aMapLocation.getCountry();
                aMapLocation.getProvince();
                aMapLocation.getCity();
                aMapLocation.getDistrict();
                aMapLocation.getStreet();
                aMapLocation.getStreetNum();
                aMapLocation.getCityCode();
                aMapLocation.getAdCode();
                StringBuffer buffer = new StringBuffer();
                buffer.append(aMapLocation.getCountry() + "" + aMapLocation.getProvince() + "" + aMapLocation.getCity() + "" + aMapLocation.getProvince() + "" + aMapLocation.getDistrict() + "" + aMapLocation.getStreet() + "" + aMapLocation.getStreetNum());
                // Fresh buffers replace the earlier ones, so a later fix overwrites the stored
                // text instead of appending to it.
                latitude = new StringBuffer();
                latitude.append(aMapLocation.getLatitude());
                longitude = new StringBuffer();
                longitude.append(aMapLocation.getLongitude());

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }



    /**
     * Adapter callback that behaves like the camera button, with that button lending its window
     * token to hide the keyboard.
     */
    @Override
    public void open() {
        showPopupWindow();
        HideKeyboard(ibAdvertisementcamera);
    }

    /**
     * Required by the view contract; this screen takes no action on bidding results.
     */
    @Override
    public void BiddingModelData(BiddingBean biddingBean) {

    }

    /**
     * Required by the view contract; this screen takes no action on grab results.
     */
    @Override
    public void GrabModelData(GrabModelBean grabModelBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client holds this screen as its listener.
        mLocationClient.onDestroy();
    }
}
