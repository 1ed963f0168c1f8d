/*
 * Detail screen for one posted item. initData takes the item id, distance and address text from
 * the launching Intent, clears the "pay" preference flag and asks the presenter for details.
 * DetailsData fills the views, keeps the ids later handlers use and requests the comments, which
 * CommenData shows. Sending a comment goes through the presenter, and SendData reloads both
 * details and comments. The call button opens a confirm popup that starts PayActivity. On return,
 * onResume reads the "pay" flag and may request call permission and dial the poster.
 */
package com.minetia.systemunified.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.CommentBean;
import com.minetia.systemunified.data.bean.DetailsBean;
import com.minetia.systemunified.data.bean.SendClass;
import com.minetia.systemunified.data.utils.ToastUtil;
import com.minetia.systemunified.data.utils.WXManager;
import com.minetia.systemunified.di.contract.DeatilsContrac;
import com.minetia.systemunified.di.presenter.DetailsPresenter;
import com.minetia.systemunified.ui.adapter.DetailsAdapter;
import com.minetia.systemunified.ui.adapter.ImgRecyAdapter;
import com.minetia.systemunified.ui.base.BaseActivty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Serves as the view for DetailsPresenter and as an AMapLocationListener whose callback records
 * coordinates.
 */
public class DetailsActivity extends BaseActivty<DeatilsContrac.IDetailsViwe, DetailsPresenter<DeatilsContrac.IDetailsViwe>>
        implements DeatilsContrac.IDetailsViwe, AMapLocationListener {
    private TextView tvName;
    private TextView tvTitle;
    private TextView tvAddress;
    private TextView tvContent;
    private ImageView iconHead;
    private RecyclerView ImgRecy;
    private TextView tvNum;
    private TextView tvMessage;
    private EditText edSend;
    private ImageButton btPhone;
    /**
     * Written only by onLocationChanged as the text of the latest successful fix, and null until
     * one arrives.
     */
    private StringBuffer latitude;
    private StringBuffer longitude;
    private RecyclerView commentRecy;
    private DetailsAdapter detailsAdapter;
    public ImageView ivDetailsimgbanner;
    private ArrayList<String> images;
    private String commonUuid;
    private String classificationOneUuid ;
    private String classificationTwoUuid ;
    /**
     * Set only by the pay popup's submit handler. The feedback popup passes this field, so it is
     * null until submit has been pressed once.
     */
    private String phone ;
    private String body;
    /**
     * Poster's phone from the details reply. It is used to show the last four digits, to stop
     * users calling themselves and to dial after payment.
     */
    private String posterPhone;
    private ImageButton btFeebbacK;
    private TextView btSendmseeage;
    private DetailsBean.DataBean data;
    /**
     * Item id from the Intent, 0 when the extra is missing. SendData reuses it to reload the
     * details.
     */
    private int grabSingleId;
    private String distance;
    private String addressIndo;
    private TextView tv_service_diatance;

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true).barColor("#294F73").init();///进入储存0元支付请求返回的字符串
        // Resetting the flag to "-1" on entry stops a value left by an earlier screen from
        // starting a call in onResume. onDestroy resets it again.
        getSharedPreferences("pay", MODE_PRIVATE).edit().putString("pay","-1").commit();
        commentRecy = findViewById(R.id.details_commonuuid);
        Intent intent = getIntent();
        grabSingleId = intent.getIntExtra("grabSingleId", 0);
        // Either extra may be null when the sender omitted it, and it is then shown as such in the
        // views.
        distance = intent.getStringExtra("distance");
        addressIndo = intent.getStringExtra("addressIndo");
        // Details are requested once here. DetailsData then starts the comment request with the id
        // it receives.
        mPresenter.RequestDetailsDeta(grabSingleId);
        initview();
    }

    /**
     * 初始化所有控件
     */
    private void initview() {
        btPhone = findViewById(R.id.bt_phone);
        tvName = findViewById(R.id.tv_name);
        tvAddress = findViewById(R.id.tv_addres);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        iconHead = findViewById(R.id.icon_head);
        ImgRecy = findViewById(R.id.img_recy);
        tvNum = findViewById(R.id.tv_service_num);
        tvMessage = findViewById(R.id.bt_message);
        edSend = findViewById(R.id.ed_send);
        btFeebbacK = findViewById(R.id.bt_feebback);
        tv_service_diatance = findViewById(R.id.tv_service_diatance);

        //返回
        ImageView imageView = findViewById(R.id.details_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //发送消息
        tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences book = getSharedPreferences("book", MODE_PRIVATE);
                String sptoken = book.getString("sptoken","");
                // This local phone shadows the field of the same name, so sending a comment leaves
                // the field used by the feedback popup untouched.
                String phone = book.getString("phone","");
                SendClass sendClass = new SendClass();
                sendClass.setCommonUuid(commonUuid);
                sendClass.setAdvertisingName(body);
                String comment = edSend.getText().toString();
                // Only an exactly empty text is rejected; text made of spaces is still sent.
                if ("".equals(comment)){
                    ToastUtil.show("请输入评论内容");
                }else {
                    sendClass.setLeaveMessage(""+comment);
                    sendClass.setPhone(phone);
                    sendClass.setUserUrl("");
                    //发送后刷新数据(SendData)
                    mPresenter.RequestAddsebdData(sendClass);
                    // The box is cleared as soon as the request is handed to the presenter, before
                    // any SendData reply arrives.
                    edSend.setText(null);
                }
            }
        });
        //反馈
        btFeebbacK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showpopuwindowfeedback();
            }
        });

    }

    @Override
    protected DetailsPresenter<DeatilsContrac.IDetailsViwe> oncreatePresenter() {
        return new DetailsPresenter<DeatilsContrac.IDetailsViwe>();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_details;
    }

    /**
     * 详情页大部分数据，详情页评论页面的发单id
     * @param detailsBean
     */

    @Override
    public void DetailsData(DetailsBean detailsBean) {
        // commonUuid, the class ids, body and posterPhone are set here, so the handlers that read
        // them see null until the first response.
        data = detailsBean.getData();
        commonUuid = data.getCommonUuid();
        String pictureUrl1 = data.getPictureUrl1();
        //图片可能为空
        //请求评论列表 showpopuwindow中也用到
        mPresenter.RequestCommentDeta(commonUuid);

        //类别id
        classificationOneUuid = data.getClassificationOneUuid();
        classificationTwoUuid = data.getClassificationTwoUuid();
        //标题
        body = detailsBean.getData().getTitle();
        // The avatar branch tests pictureUrl1 but loads getPhotoUrl. When pictureUrl1 is null the
        // launcher icon is used instead, and both are cropped to a circle.
        if (pictureUrl1 != null) {
            //头像圆形
            Glide.with(DetailsActivity.this)
                    .load(data.getPhotoUrl()).apply(RequestOptions
                    .bitmapTransform(new CircleCrop()))
                    .into(iconHead);
        } else {
            Glide.with(DetailsActivity.this)
                    .load(R.mipmap.ic_launcher).apply(RequestOptions
                    .bitmapTransform(new CircleCrop()))
                    .into(iconHead);
        }
        // posterPhone must be non-null and at least four characters long, or the substring below
        // throws. For a number ending in 4321 the name reads "尾号4321".
        posterPhone = data.getPhone();
//        切割手机号
        String lastFourDigits = posterPhone.substring(posterPhone.length() - 4);
        tvName.setText("尾号"+lastFourDigits);//设置发单人
        tvAddress.setText(data.getClassificationTwoName());//二级分类名称
        tvTitle.setText(data.getTitle());//标题
        // With a send count of 3 and a distance extra of "1.2km" this reads "已发单3单  |  1.2km". A
        // missing extra appears as "null".
        tvNum.setText("已发单" + data.getSendCount() + "单" + "  |" + "  " + distance);
        tv_service_diatance.setText(addressIndo);
        //描述
        tvContent.setText(data.getContent());
        //图片可能为空
        ImgRecy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter is given a one-element list holding the whole data bean, so the item arrives
        // as a single row.
        ImgRecyAdapter adapter = new ImgRecyAdapter(R.layout.item_imgrecy, Collections.singletonList(detailsBean.getData()));
        ImgRecy.setAdapter(adapter);
        //弹出popwindow
        btPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener is attached only when details arrive, so the call button does
                // nothing before the first reply. Each later reply replaces the listener.
                SharedPreferences book = getSharedPreferences("book", MODE_PRIVATE);
                String sptoken = book.getString("sptoken","");
                String loginPhone = book.getString("phone","");
                // A missing login phone reads as "", which differs from any real poster number, so
                // the popup opens.
                if (loginPhone.equals(posterPhone)){
                    ToastUtil.show("不能拨打自己电话");
                }else{
                    showpopuwindow();
                }
            }
        });
    }

    /**
     * 评论
     * @param commentBean
     */
    @Override
    public void CommenData(CommentBean commentBean) {
        // When rows is null the previous adapter stays, so the old list remains. Otherwise a new
        // adapter replaces it on every reply.
        if (commentBean.getRows()!=null){
            //评论可能为null
            commentRecy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            detailsAdapter = new DetailsAdapter(R.layout.item_details_commonuuid, commentBean.getRows());
            commentRecy.setItemAnimator(new DefaultItemAnimator());
            commentRecy.setAdapter(detailsAdapter);
        }

    }
    /**
     * 发送消息
     */
    @Override
    public void SendData(SendClass sendClass) {
        // The server message is shown whatever the code. Both reload requests then run, so the
        // send count and comment list refresh after every send.
        String msg = sendClass.getMsg();
        if (sendClass.getCode()==500){
            ToastUtil.show(msg);
        }else {
            ToastUtil.show(msg);
        }
        mPresenter.RequestDetailsDeta(grabSingleId);
        mPresenter.RequestCommentDeta(commonUuid);
    }

    //默认效果popuwindow
    public void showpopuwindow() {
        View contentView = View.inflate(DetailsActivity.this, R.layout.item_popmoney, null);
        RadioButton rbSubmit = contentView.findViewById(R.id.rb_submit);
        RadioButton rbCancel = contentView.findViewById(R.id.rb_cancel);
        //自定义窗口大小
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAtLocation((View) findViewById(R.id.bt_phone), Gravity.CENTER_HORIZONTAL, 0, 0);

        rbSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences book = getSharedPreferences("book", MODE_PRIVATE);
                String sptoken = book.getString("sptoken", "");
                // The login phone is stored in the field here, which is the value the feedback
                // popup later sends.
                phone = book.getString("phone", "");
                Intent intent = new Intent(DetailsActivity.this, PayActivity.class);
                intent.putExtra("classificationOneUuid", classificationOneUuid);
                intent.putExtra("classificationTwoUuid", classificationTwoUuid);
                // type travels as the string "1", not an int, so the receiver must read it with
                // getStringExtra.
                intent.putExtra("type", "" + 1);
                intent.putExtra("commonUuid", commonUuid);
                intent.putExtra("phone", phone);
                intent.putExtra("body",body);
                startActivity(intent);
                // The popup is dismissed only after PayActivity has been started. On return,
                // onResume checks the "pay" flag that the payment flow leaves.
                popupWindow.dismiss();
            }
        });
        rbCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 反馈窗口
     */
    //默认效果popuwindow

    public void showpopuwindowfeedback() {
        View contentView = View.inflate(DetailsActivity.this, R.layout.item_popfeedback, null);
        RelativeLayout popWexinback = contentView.findViewById(R.id.pop_weixin_back);
        RelativeLayout popPeople = contentView.findViewById(R.id.pop_people_back);
        RelativeLayout popFeedback = contentView.findViewById(R.id.pop_feed_back);
        TextView tvFeedbackCancel = contentView.findViewById(R.id.tv_feedback_cancle);
        //自定义窗口大小
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation((View) findViewById(R.id.bt_phone), Gravity.CENTER_HORIZONTAL, 0, 0);
        //反馈页面
        popFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailsActivity.this, FeedBackActivity.class);
                intent.putExtra("commonUuid", commonUuid);
                // This is the phone field set by the pay popup; if that handler never ran, the
                // extra is null.
                intent.putExtra("phone", phone);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        tvFeedbackCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //分享朋友圈
        popWexinback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bundled image is decoded again on each tap and passed to WXManager. The two
                // share rows differ only in the second argument, 0 here and 1 below.
                Bitmap bmp= BitmapFactory.decodeResource(getResources(), R.mipmap.tyfwandroid);
                WXManager.getInstance(DetailsActivity.this).shareBitmap(bmp,0);
                popupWindow.dismiss();
            }
        });
        //分享好友
        popPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bmp= BitmapFactory.decodeResource(getResources(), R.mipmap.tyfwandroid);
                WXManager.getInstance(DetailsActivity.this).shareBitmap(bmp,1);
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag on exit means a later DetailsActivity instance cannot act on a value
        // meant for this one.
        getSharedPreferences("pay",MODE_PRIVATE).edit().putString("pay","-1").commit();
    }



    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences pay = getSharedPreferences("pay", MODE_PRIVATE);
        String payFlag = pay.getString("pay", "");
        // An empty flag is skipped and only "1000" leads anywhere. The flag is set back to "-1"
        // before asking for permission, so a later resume does not dial again.
        if (!TextUtils.isEmpty(payFlag)){
            if ("1000".equals(payFlag)){
                getSharedPreferences("pay",MODE_PRIVATE).edit().putString("pay","-1").commit();
                XXPermissions.with(DetailsActivity.this)
                        .permission(Permission.CALL_PHONE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                // ACTION_CALL places the call directly, so it is started only when
                                // every requested permission was granted.
                                if (all) {
                                    //判断手机权限再拨打电话
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + posterPhone));
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                // A denial that is not permanent does nothing further. Since the
                                // flag is already reset, the next resume will not ask again.
                                if (never) {
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startApplicationDetails(DetailsActivity.this);
                                }
                            }
                        });
            }
        }
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Null locations are ignored, and only error code 0 counts as a fix. Of the values read,
        // latitude and longitude are the ones kept in fields.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间
                aMapLocation.getAltitude();//获取海拔
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAltitude();//获取海拔
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                aMapLocation.getCountry();//国家信息
                aMapLocation.getProvince();//省信息
                aMapLocation.getCity();//城市信息
                aMapLocation.getDistrict();//城区信息
                aMapLocation.getStreet();//街道信息
                aMapLocation.getStreetNum();//街道门牌号信息
                aMapLocation.getCityCode();//城市编码
                aMapLocation.getAdCode();//地区编码
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(aMapLocation.getCountry() //国家
                        + aMapLocation.getProvince() //省信息
                        + aMapLocation.getCity()//城信息
                        + aMapLocation.getProvince() //省信息
                        + aMapLocation.getDistrict()  //城区信息
                        + aMapLocation.getStreet() //街道信息
                        + aMapLocation.getStreetNum()); //街道门牌号信息

                // New buffers are built for each fix, so the fields always hold just the latest
                // coordinates.
                latitude = new StringBuffer();
                latitude.append(aMapLocation.getLatitude());
                longitude = new StringBuffer();
                longitude.append(aMapLocation.getLongitude());
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }
}
