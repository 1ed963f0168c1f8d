/*
 * Collects a service registration: a category picked in TypeActivity, an address with coordinates
 * from LocationMapActivity, up to the adapter's MAX photos from ImageSelector, and a free-text
 * description. Photos are uploaded through the presenter as soon as they are picked, and the
 * upload callback stores each returned URL on a photo and only then wires the submit button, which
 * builds an AddServerBean and asks the presenter to add the service. When the add succeeds,
 * AddServerData passes the category ids and the returned commonUuid to RegisterPayActivity with
 * type "6" and closes this screen. The category, coordinate and phone fields are shared state:
 * initData and onActivityResult fill them, and the submit listener reads them. A separate feedback
 * popup sends a SetUnmessageBean through the same presenter.
 */
package com.minetia.systemunified.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.AddServerBean;
import com.minetia.systemunified.data.bean.SetMessageBean;
import com.minetia.systemunified.data.bean.SetUnmessageBean;
import com.minetia.systemunified.data.bean.UploadListBean;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.data.utils.LoadingDialogUtil;
import com.minetia.systemunified.data.utils.ToastUtil;
import com.minetia.systemunified.data.utils.ToastUtils;
import com.minetia.systemunified.data.utils.Utils;
import com.minetia.systemunified.di.contract.AddServerContract;
import com.minetia.systemunified.di.model.PhotoBean;
import com.minetia.systemunified.di.presenter.AddServerPresenter;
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

/**
 * Also implements PhotoListAdapter.PhotoImpl, whose open() callback lets the photo grid reopen the
 * camera/album chooser.
 */
public class RegServerActivity extends BaseActivty<AddServerContract.IAddServerViwe, AddServerPresenter<AddServerContract.IAddServerViwe>>
        implements AddServerContract.IAddServerViwe ,   PhotoListAdapter.PhotoImpl {
    private TextView tvRegister;
    private TextView tvRegistertype;
    private TextView tvAddresstype;
    /**
     * Set only from the map screen's result. Until then latitude and longitude stay 0.0, and they
     * are sent as text such as "0.0".
     */
    private String address;
    private double latitude;
    private double longitude;
    private EditText edServerContent;
    private TextView tvRegittersubmit;
    private ImageButton ibServiceCreame;
                                private RecyclerView bt_register_img;
                                private PhotoListAdapter adapter;
                                /**
                                 * Request code for ImageSelector. It is kept apart from 0, used
                                 * for the category screen, and 1, used for the map screen, so
                                 * onActivityResult can tell the three results apart.
                                 */
                                private static final int REQUEST_IMAGE = 2;
                                /**
                                 * Read from the "book" preferences in initData. It is the empty
                                 * string when no phone has been stored.
                                 */
                                private String phone;
                                 /**
                                  * The four category fields stay null until TypeActivity returns a
                                  * result. They are read when submitting and passed on to the
                                  * payment screen.
                                  */
                                 private String classificationOneName;
                                 private String classificationTwoName;
                                 private String classificationOneUuid;
                                 private String classificationTwoUuid;
                                /**
                                 * The value "1" is treated as verified by onResume. Any other
                                 * value, including null, counts as unverified.
                                 */
                                private String authentication_is;

                                //将图片保存为文件
        public static File compressImage(Bitmap image, String imgeName) {
            // Encodes the bitmap as a JPEG at quality 100 into memory, then writes the bytes to
            // the external storage root. The file name is imgeName followed by a 14-digit
            // yyyyMMddHHmmss timestamp and a ".png" suffix. On a write error the stack trace is
            // printed and the same File object is still returned.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            String timestamp = sdf.format(new Date(System.currentTimeMillis()));
            String fileName = imgeName + timestamp;

            File file = new File(Environment.getExternalStorageDirectory(), fileName + ".png");
            try {
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }

        private ImageButton ibRegisterbt;

       //在oncreat中 初始化recyclerview
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            initrec();
        }

    //初始化recyclerview
    private void initrec() {
            bt_register_img = findViewById(R.id.bt_register_img);
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            bt_register_img.setLayoutManager(manager);
            bt_register_img.setNestedScrollingEnabled(false);
            bt_register_img.addItemDecoration(new GridSpaceItemDecoration(3, Utils.dip2px(RegServerActivity.this, 10), Utils.dip2px(RegServerActivity.this, 10)));
            adapter = new PhotoListAdapter(this);
            // Registers this activity as the adapter's callback, so the adapter can call open() to
            // show the chooser popup.
            adapter.setImp(this);
            bt_register_img.setAdapter(adapter);
        }

        @Override
        protected void initData() {
            Intent intent = getIntent();
            // Must be read before the onResume call below, because that call decides the
            // verification label from this value.
            authentication_is = intent.getStringExtra("authentication_is");
            //沉浸式
       ImmersionBar.with(this).statusBarDarkFont(true).init();

            //本地存储手机号
            SharedPreferences book = getSharedPreferences("book", MODE_PRIVATE);
            phone = book.getString("phone", "");
        //初始化控件
            tvRegistertype = findViewById(R.id.tv_register_type);
            tvAddresstype = findViewById(R.id.tv_address_type);
            tvRegittersubmit = findViewById(R.id.tv_register_submit);
            ibRegisterbt = findViewById(R.id.ib_register_bt);
            edServerContent = findViewById(R.id.ed_service_content);
            ibServiceCreame = findViewById(R.id.ib_service_creame);
            tvRegister = findViewById(R.id.tv_register);
            // Calls onResume directly so the verification label and its click handler are set with
            // authentication_is already filled in.
            onResume();

          //给控件设置监听
        TextView tv_unmessage = findViewById(R.id.tv_unmessage);
            ibRegisterbt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        tv_unmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showpopuwindow();
            }
        });

                ibServiceCreame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      showPopupWindow();
                    }
                });


            ibRegisterbt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            //为选择类型设置跳转事件
            tvRegistertype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        Intent intent = new Intent(RegServerActivity.this, TypeActivity.class);
                        // Request code 0 sends the result to the category branch of
                        // onActivityResult.
                        intent.putExtra("serchType", 1);
                        startActivityForResult(intent, 0);
                    }
            });

            //为选择地址设置跳转事件
                tvAddresstype.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(RegServerActivity.this, LocationMapActivity.class);
                        // Request code 1 sends the result to the address branch of
                        // onActivityResult.
                        startActivityForResult(intent, 1);
                    }
                });

        }

        @Override
        protected int getLayout() {
            return R.layout.activity_reg_server ;
        }


        //初始化P层
        @Override
        protected AddServerPresenter< AddServerContract.IAddServerViwe> oncreatePresenter() {
            return new AddServerPresenter<>();
        }

       //图片上传完成后的回调，拿到图片上传   图片的url中的集合
        @Override
        public void ServiceImglistView(List<UploadListBean> uploadListBean) {
            // Only the first UploadListBean's URL list is used. Each URL is written, in order,
            // into the first adapter entry whose serverurl is still empty. For example, with
            // entries A (already set), B and C (empty) and URLs [u1, u2], B gets u1 and C gets u2.
            // URLs left over once every entry is filled are dropped.
            List<String> urlList = uploadListBean.get(0).getUrlList();
            for (int i = 0; i < urlList.size(); i++) {
                for (int j = 0; j < adapter.getDatas().size(); j++) {
                    if (TextUtils.isEmpty(adapter.getDatas().get(j).serverurl)) {
                        adapter.getDatas().get(j).serverurl = urlList.get(i);
                        break;
                    }

                }
            }
            ToastUtil.show(uploadListBean.get(0).getMsg());
            // Closes the loading dialog that was opened when the upload started in
            // onActivityResult.
            LoadingDialogUtil.getInstance().closeCallMsgDialog();

            // The submit button gets its listener only here, so it does nothing until the first
            // upload completes. Each later upload replaces the listener with an identical one.
            tvRegittersubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String serviceDescription = edServerContent.getText().toString();
                    AddServerBean addServerBean = new AddServerBean();
                    addServerBean.setClassificationOneName(classificationOneName);
                        addServerBean.setAddress(tvAddresstype.getText() + "");
                        addServerBean.setClassificationOneUuid(classificationOneUuid);
                        addServerBean.setClassificationTwoName(classificationTwoName);
                        addServerBean.setClassificationTwoUuid(classificationTwoUuid);
                        addServerBean.setServiceDescription(serviceDescription);
                        addServerBean.setLatitude(latitude + "");
                        addServerBean.setLongitude(longitude + "");
                        // Photo entries map by position to pictureUrl1 through pictureUrl6.
                        // Entries past index 5 are not sent. An entry whose upload returned no URL
                        // is sent with whatever serverurl it holds. With no photos at all, a toast
                        // asks the user to add a picture and nothing is sent.
                        if (adapter.getDatas().size() != 0) {
                            for (int i = 0; i < adapter.getDatas().size(); i++) {
                                if (i == 0) {
                                    addServerBean.setPictureUrl1(adapter.getDatas().get(i).serverurl);
                                }
                                if (i == 1) {
                                    addServerBean.setPictureUrl2(adapter.getDatas().get(i).serverurl);
                                }
                                if (i == 2) {
                                    addServerBean.setPictureUrl3(adapter.getDatas().get(i).serverurl);
                                }
                                if (i == 3) {
                                    addServerBean.setPictureUrl4(adapter.getDatas().get(i).serverurl);
                                }
                                if (i == 4) {
                                    addServerBean.setPictureUrl5(adapter.getDatas().get(i).serverurl);
                                }
                                if (i == 5) {
                                    addServerBean.setPictureUrl6(adapter.getDatas().get(i).serverurl);
                                }
                            }
                        } else {
                            ToastUtil.show("您还没有添加图片,请添加图片");
                            return;
                        }
                        // The ID card number and real name are always sent as empty strings from
                        // this screen.
                        addServerBean.setIdcardNo("");
                        addServerBean.setRealName("");
                        addServerBean.setServerPhone(phone);
                        mPresenter.RequestAddServerData(addServerBean);

                }
            });
        }

        //点击提交回调
        @Override
        public void AddServerData(AddServerBean addServerBean) {
            // commonUuid comes from the server's add response. The payment screen sends it with
            // the payment request to link the payment to this registration.
            String commonUuid = addServerBean.getCommonUuid();
            Intent intent = new Intent(this, RegisterPayActivity.class);
            intent.putExtra("classificationOneUuid", classificationOneUuid);
            intent.putExtra("classificationTwoUuid", classificationTwoUuid);
            // Type "6" is the value RegisterPayActivity checks before it shows the service
            // registration price.
            intent.putExtra("type", "6");
            intent.putExtra("commonUuid", commonUuid);
            intent.putExtra("body", classificationTwoName);

            startActivity(intent);
            finish();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // "1" shows 已认证 (verified) in blue. Otherwise the label shows 未认证 (unverified), and
        // tapping it opens CertificationActivity.
        if ("1".equals(authentication_is)) {
            tvRegister.setText("已认证");
            tvRegister.setTextColor(Color.parseColor("#1E90FF"));
        } else {
             tvRegister.setText("未认证");}
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(authentication_is)) {
                    tvRegister.setText("已认证");
                    tvRegister.setTextColor(Color.parseColor("#1E90FF"));
                    ToastUtil.show("已经实名认证");
                } else {
                    tvRegister.setText("未认证");
                    //未认证时跳转至认证页面
                    Intent intent = new Intent(RegServerActivity.this, CertificationActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
           //选择类型返回后，接收分类数据
            if (requestCode == 0 && resultCode == 0) {
                if (data != null) {
                    classificationOneName = data.getStringExtra("classificationOneName");
                    classificationOneUuid = data.getStringExtra("classificationOneUuid");
                    classificationTwoName = data.getStringExtra("classificationTwoName");
                    classificationTwoUuid = data.getStringExtra("classificationTwoUuid");
                }

                //设置类型name匹配问题
                if (classificationTwoName == null && classificationOneName == null) {
                    tvRegistertype.setText("请选择服务类型");
                } else {
                    tvRegistertype.setText(classificationOneName + "·" + classificationTwoName);
                }

            }
            // The address result is accepted with any result code. A null Intent resets the label
            // but keeps the earlier address and coordinates. Latitude is read from the extra named
            // "altitude", and both coordinates default to 0.0.
            if (requestCode == 1) {
                  if (data == null) {
                      tvAddresstype.setText("请选择您的地址");
                  } else {
                      address = data.getStringExtra("address");
                      latitude = data.getDoubleExtra("altitude", 0.0);
                      longitude = data.getDoubleExtra("longitude", 0.0);
                      tvAddresstype.setText(address);
        }


    }
    //  选择图片后存入adpter中，并上传
            if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
                // Each selected path becomes a PhotoBean added to the grid. All of them are then
                // sent in one multipart upload, each as a part named "file" with media type
                // image/png.
                List<String> selectedPaths = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);

                for (int i = 0; i < selectedPaths.size(); i++) {
                    PhotoBean bean = new PhotoBean();
                    bean.file_url = (selectedPaths.get(i));
                    adapter.addData(bean);
                    adapter.notifyDataSetChanged();
            }
            List<MultipartBody.Part> files = new ArrayList<>();
            for (int i = 0; i < selectedPaths.size(); i++) {
                File file = new File(selectedPaths.get(i));
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("image/png"), file);
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                files.add(body);
            }
            // Without a connection the photos still appear in the grid but are not uploaded. They
            // keep an empty serverurl and the submit listener is not set by them.
            boolean conn = new HttpUtils().isConn(getApplicationContext());
            if (conn) {
                mPresenter.RequestServiceImgListData(files);
                LoadingDialogUtil.getInstance().showLoadingDialog(this);
            }

}}
           //点击相机，最多可选择6张照片
             private void openPhoto() {
                      // The selection limit shrinks by the photos already present. For example,
                      // with MAX at 6 and 4 photos shown, at most 2 more can be picked. At the
                      // limit, only a toast is shown.
                      int photoNum = adapter.getPhotoNum();
                      if (photoNum >= adapter.MAX) {
                          ToastUtils.showText(this, "做多可选择6张照片");
                      } else {
                          ImageSelector.builder()
                                  .useCamera(true)
                                  .setSingle(false)
                                  .setMaxSelectCount(adapter.MAX - adapter.getPhotoNum())
                                  .canPreview(true)
                                  .start(this, REQUEST_IMAGE);
                      }
                  }
         //打开相册的popop
          private void showPopupWindow() {


                // The chooser popup fills the window and is focusable. It is anchored to the
                // bottom of the decor view, and its camera item opens the selector before
                // dismissing the popup.
                View popupView = LayoutInflater.from(this).inflate(R.layout.item_popcream, null);
               PopupWindow mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
              mPopWindow.setContentView(popupView);

              TextView pop_cancel = popupView.findViewById(R.id.pop_cancel);
               TextView pop_camera = popupView.findViewById(R.id.pop_camera);
              pop_camera.setOnClickListener(new View.OnClickListener() {
                   @Override
                 public void onClick(View v) {
                           openPhoto();
                            mPopWindow.dismiss();
                        }
                  });
               pop_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                 public void onClick(View v) {
                 mPopWindow.dismiss();
                  }
                  });
              mPopWindow.showAtLocation(getWindow().getDecorView(),
                       Gravity.BOTTOM,
                        0, 0);
            }
         //评价 SetUn 回调
         @Override
        public void SetUnmessageData(SetMessageBean setMessageBean) {

          }

        //删除调取popuwindow打开相机
       @Override
        public void open() {
                      // Called by PhotoListAdapter through PhotoImpl so the grid can bring up the
                      // same chooser popup as the camera button.
                      showPopupWindow();
                                    }

     //回执意见
    public void showpopuwindow() {

      // Feedback popup. Both the content and the phone field must be non-empty before a
      // SetUnmessageBean is sent.
      View inflate = View.inflate(this, R.layout.item_setup, null);
      final PopupWindow popu = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

      ImageButton unmessageBack = inflate.findViewById(R.id.unmessage_back);
      unmessageBack.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          popu.dismiss();
        }
      });
      final EditText edSetUp = inflate.findViewById(R.id.ed_setup);
      final EditText edPhone = inflate.findViewById(R.id.ed_phone);
      TextView tvMessageSubmit = inflate.findViewById(R.id.tv_message_submit);
      tvMessageSubmit.setOnClickListener( new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          String content = edSetUp.getText().toString();
          String feedbackPhone = edPhone.getText().toString();
          if (TextUtils.isEmpty(feedbackPhone) || TextUtils.isEmpty(content)) {
            ToastUtil.show("手机号和内容不能为空");
            return;
          }
          SetUnmessageBean unmessageBean = new SetUnmessageBean();
          unmessageBean.setFeedbackContent(content);
          unmessageBean.setFeedback_phone(feedbackPhone);
          mPresenter.RequestSetUnmessageData(unmessageBean);

          // The popup closes and the success toast shows right after the request is handed to the
          // presenter. Neither waits for the server's reply; that reply goes to SetUnmessageData.
          popu.dismiss();
          ToastUtil.show("提交成功");
        }
      });
      //设置popuwindow的属性
      popu.setFocusable(true);
      popu.setOutsideTouchable(true);
      // Clipping is disabled and the background is set to transparent, so the full-screen popup
      // can draw over the whole window. It is then anchored to the tv_unmessage view.
      popu.setClippingEnabled(false);
      popu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      popu.showAtLocation((View) findViewById(R.id.tv_unmessage), Gravity.CENTER_HORIZONTAL, 0, 0);

  }
}
