/*
 * Runs a real-name check on an ID card and then on the user's face. The front card picture picked
 * in the popup is compressed and uploaded with flag 1; the returned image id goes to OCR, and the
 * name and ID number it reads are checked by the ID-card request. When that check passes,
 * AiFaceActivity is opened, and its captured image is uploaded with flag 2. The returned id is
 * then compared against the same name and number. A successful comparison sends the final
 * authentication with the stored phone, after which the screen closes. Each step starts from the
 * presenter callback of the step before it, so the calls must happen in this order.
 */
package com.minetia.systemunified.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.sensetime.liveness.motion.ImageManager;
import com.sensetime.senseid.sdk.liveness.interactive.InteractiveLivenessApi;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.AiPersonalBean;
import com.minetia.systemunified.data.bean.AuthenticationBean;
import com.minetia.systemunified.data.bean.ChinaDataUploadBean;
import com.minetia.systemunified.data.bean.OcrIdCardBean;
import com.minetia.systemunified.data.bean.RealnameBean;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.data.utils.HttpUtils2;
import com.minetia.systemunified.data.utils.ToastUtil;
import com.minetia.systemunified.di.contract.AuthenticationContract;
import com.minetia.systemunified.di.presenter.AuthenticationPresenter;
import com.minetia.systemunified.ui.base.BaseActivty;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the view for AuthenticationPresenter. Every network result comes back through one of the
 * contract callbacks below, and each callback starts the next request.
 */
public class CertificationActivity extends BaseActivty<AuthenticationContract.IAuthenticationrViwe, AuthenticationPresenter<AuthenticationContract.IAuthenticationrViwe>> implements AuthenticationContract.IAuthenticationrViwe {
    public static final String EXTRA_RESULT_CODE = "extra_result_code";
    public static final String ARG_SDK_RESULT_CODE = "arg_sdk_result_code";
    public static final String ARG_CLOUD_INGTERNAL_CODE = "arg_cloud_internal_code";


    /**
     * Static list that is rebuilt each time a front picture is picked, holding one compressed file
     * per selected path.
     */
    private static List<File> mFlieList;
    private ImageView idCardOne;
    private ImageView idCardTwo;
    /**
     * Images the liveness capture leaves in the ImageManager singleton; only the first one is
     * uploaded.
     */
    private List<byte[]> imageResult;
    /**
     * Request codes for the two gallery pickers; they keep the front and back results apart in
     * onActivityResult.
     */
    private static final int REQUEST_IMAGE =2;
    private static final int REQUEST_IMAGETWO =3;
    private String imageID;
    private List<String> frontImagePaths;
    /**
     * Image id from the latest upload. With flag 1 it feeds OCR, and with flag 2 it feeds the face
     * comparison.
     */
    private String uploadedImageId;
    private ArrayList<String> backImagePaths;
    /**
     * Name and ID number read by OCR. They are reused by the face comparison and the final
     * authentication, so they must be set before the flag 2 upload returns.
     */
    private String name;
    private String idcard;
    private String phone;
    private String img1;
    private String img2;

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        idCardOne =findViewById(R.id.idcard_one);
        idCardTwo =findViewById(R.id.idcard_two);
        TextView btCertification =findViewById(R.id.bt_certification);
        ImageButton ibBack =findViewById(R.id.idcard_back);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a picked front picture there is nothing to compress, so a toast is shown
                // and the chain never starts.
                if (frontImagePaths == null || frontImagePaths.isEmpty()) {
                    ToastUtil.show("请上传身份证照片");
                    return;
                }
                List<File> fileList =new ArrayList<>();
                // Compresses only the first selected path. With ignoreBy(100), files at or under
                // about 100 KB are handed back uncompressed.
                Luban.with(CertificationActivity.this).load(frontImagePaths.get(0)).ignoreBy(100).filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs fail the predicate, so Luban passes them through
                        // without compressing them.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase()
                                .endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }



                    // onStart and onError are empty, so a compression failure ends the flow with
                    // no upload and no message.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSuccess(File savedFile) {
                        MediaType png = MediaType.parse("image/png");
                        RequestBody requestBody = RequestBody.create(png, savedFile);
                        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", savedFile.getName(), requestBody);
                        //判断是不是连接状态
                        if (new HttpUtils().isConn(getApplicationContext())){
                            // Flag 1 marks this upload as the card picture, so ChinaDataImg sends
                            // the returned id on to OCR. If isConn returns false, nothing is sent
                            // and no message is shown.
                            mPresenter.RequestChinaUploadData("YOUR_UPLOAD_APP_KEY",filePart,1);
                        }

                    }
                }).launch();
            }
        });
        idCardOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
        idCardTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopuptwoWindow();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_certification;
    }

    @Override
    protected AuthenticationPresenter<AuthenticationContract.IAuthenticationrViwe> oncreatePresenter() {
        return new AuthenticationPresenter<>();
    }

    @Override
    public void AuthenticationData(AuthenticationBean authenticationBean) {
        ToastUtil.show(authenticationBean.getMsg());
        finish();
    }

    @Override
    public void ChinaDataImg(ChinaDataUploadBean chinaDataUploadBean, int flag) {
        // Stores the upload id first, then chooses the next step by flag. Any flag other than 1 or
        // 2 only logs the id.
        uploadedImageId = chinaDataUploadBean.getData();
        Log.d("ChinaDataImg",flag+": "+uploadedImageId);
        // Flag 2 is the face image from the liveness return. Its id is compared against the name
        // and idcard that OCR stored earlier.
        if(flag==2){
            //判断是不是连接状态
            if (new HttpUtils2().isConn(getApplicationContext())){
                mPresenter.RequestAiPersonalData("YOUR_FACE_COMPARE_APP_KEY",name,idcard,uploadedImageId);
            }
        }else if (flag ==1){
            //判断是不是连接状态
            if (new HttpUtils().isConn(getApplicationContext())){
                // Flag 1 is the ID card picture, so its id is sent to OCR.
                mPresenter.RequestOcrIdCardData("YOUR_UPLOAD_APP_KEY",uploadedImageId);
            }

        }


    }

    @Override
    public void OcrIdCardData(OcrIdCardBean ocrIdCardBean) {
        // Only the code "10000" goes on. Any other code ends the flow silently, and name and
        // idcard keep their old values.
        if (ocrIdCardBean.getCode().equals("10000")){
            name = ocrIdCardBean.getData().getName();
            idcard = ocrIdCardBean.getData().getIdcard();
            // Both fields must be non-empty. If either is blank, a failure toast asks for a new
            // picture instead of calling the verify request.
            if(!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(idcard)){
                //判断是不是连接状态
                if (new HttpUtils().isConn(getApplicationContext())){
                    mPresenter.RequestPersonalIdCardData("YOUR_IDCARD_VERIFY_APP_KEY",name,idcard);
                }
            }else{
                ToastUtil.show("实名认证失败，请检查图片并重新上传");
            }
        }

    }

    @Override
    public void PersonalIdCardData(RealnameBean realnameBean) {
        // When the message matches the success text, face capture starts. Any other message ends
        // the flow without feedback.
        if (realnameBean.getMessage().equals("成功")){
            // Request code 4 comes back through onActivityResult. The liveness upload branch there
            // runs for any RESULT_OK.
            startActivityForResult(new Intent(this, AiFaceActivity.class), 4);
        }
    }

    @Override
    public void AiPersonalData(AiPersonalBean aiPersonalBean) {
        // The success string is written first, so a null message falls to the failure toast
        // instead of throwing.
        if ("成功".equals(aiPersonalBean.getMessage())){
            SharedPreferences sp = getSharedPreferences("book", Context.MODE_PRIVATE);
            phone = sp.getString("phone","");
            // The phone comes from the "book" preferences. If it is empty, the final
            // authentication is skipped with no message.
            if(!TextUtils.isEmpty(phone)){
                mPresenter.RequestAuthenticationData(idcard, name, phone);
            }
        }else{
            ToastUtil.show("实名认证失败，请检查图片并重新上传");
        }
    }


    /**
     * Builds a full-screen, focusable popup at the bottom of the decor view. Its camera entry asks
     * for camera and storage permission, and only when both are granted does it open a
     * single-choice gallery without camera or preview. The pick returns with REQUEST_IMAGE.
     */
    private void showPopupWindow(){
        //  1. 找到要填充的contentView
        final View contentView = LayoutInflater.from(this).inflate(R.layout.item_popcream, null);
        //  2.创建popupWindow对象
        final PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //  3. 设置popupwindow的布局
        mPopWindow.setContentView(contentView);
        final TextView cancel = contentView.findViewById(R.id.pop_cancel);
        final TextView camera = contentView.findViewById(R.id.pop_camera);

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  4. 申请相机和存储权限
                XXPermissions.with(CertificationActivity.this)
                        .permission(Manifest.permission.CAMERA)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                // A partial grant is treated like a denial. noPermission is empty,
                                // so nothing opens and no message appears.
                                if(all){
                                    ArrayList<String> select =  new ArrayList<String>();
                                    ImageSelector.builder()
                                            .useCamera(false) //设置是否使用拍照
                                            .setSingle(true)  //设置是否单选
                                            .setSelected(select) //如果是单选，可以不用设置
                                            .canPreview(false) //是否可以预览图片
                                            .start(CertificationActivity.this, REQUEST_IMAGE); // 打开相册
                                    // The popup is dismissed right after the picker starts. The
                                    // flags and listener set afterwards apply to this already
                                    // dismissed window.
                                    mPopWindow.dismiss();
                                    mPopWindow.setOutsideTouchable(true);
                                    mPopWindow.setFocusable(true);
                                    mPopWindow.setOnDismissListener(()->{showPopupWindow();});
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                            }
                        });
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        //  5. 创建contentView的父布局
        View rootVIew = getWindow().getDecorView();
        //  6. 显示PopupWindow
        mPopWindow.showAtLocation(rootVIew, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same popup as showPopupWindow, but the picker opens without a permission request. Its result
     * arrives with REQUEST_IMAGETWO and sets only the back picture.
     */
    private void showPopuptwoWindow(){
        //  1. 找到要填充的contentView
        final View contentView = LayoutInflater.from(this).inflate(R.layout.item_popcream, null);
        //  2.创建popupWindow对象
        final PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //  3. 设置popupwindow的布局
        mPopWindow.setContentView(contentView);
        final TextView cancel = contentView.findViewById(R.id.pop_cancel);
        final TextView camera = contentView.findViewById(R.id.pop_camera);

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty pre-selected list, so the single-choice picker opens with nothing
                // ticked.
                ArrayList<String> select =  new ArrayList<String>();
                ImageSelector.builder()
                        .useCamera(false) //设置是否使用拍照
                        .setSingle(true)  //设置是否单选
                        .setSelected(select) //如果是单选，可以不用设置
                        .canPreview(false) //是否可以预览图片
                        .start(CertificationActivity.this, REQUEST_IMAGETWO); // 打开相册
                mPopWindow.dismiss();
                mPopWindow.setOutsideTouchable(true);
                mPopWindow.setFocusable(true);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        //  5. 创建contentView的父布局
        View rootVIew = getWindow().getDecorView();
        //  6. 显示PopupWindow
        mPopWindow.showAtLocation(rootVIew, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This check does not look at requestCode. Any RESULT_OK, including a gallery pick,
        // uploads ImageManager's first image whenever that list is non-empty.
        if (resultCode == RESULT_OK) {
            imageResult = ImageManager.getInstance().getImageResult();
            if (null != imageResult && imageResult.size() > 0) {
                byte[] bytes = imageResult.get(0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                FileOutputStream stream = null;
                try {
                    // The file is always named "1.png" in the app's files directory, so each
                    // capture overwrites the one before. If the stream cannot be opened, the
                    // method returns before the gallery branches below.
                    stream = new FileOutputStream(new File(getFilesDir(), "1.png"));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, stream);
                File  file = new File(getFilesDir(), "1.png");
                MediaType png = MediaType.parse("image/png");
                RequestBody requestBody = RequestBody.create(png, file);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                // Flag 2 sends the result to the face-comparison branch of ChinaDataImg. This
                // upload does not check the connection first.
                mPresenter.RequestChinaUploadData("YOUR_UPLOAD_APP_KEY",filePart,2);

            }
        }
        // Keeps the selected paths for the certification button. Each picture is also decoded and
        // compressed into mFlieList under a name like "img0", and the first one is shown in
        // idCardOne.
        if (requestCode == REQUEST_IMAGE&&resultCode == RESULT_OK) {
            // 获取选择器返回的数据
            frontImagePaths = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            //1. 创建新的集合
            mFlieList = new ArrayList<>();
            // With single-choice selection this loop normally runs once, for index 0.
            for (int index = 0; index < frontImagePaths.size(); index++) {
                //2.工具类压缩图片
                android.graphics.Bitmap bitmap = BitmapFactory.decodeFile(frontImagePaths.get(index));
                File tempFile = AdvertisementActivity.compressImage(bitmap, "img" + index);
                mFlieList.add(tempFile);
            }
            //图片信息
            frontImagePaths = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            //显示图片
            idCardOne.setImageBitmap(BitmapFactory.decodeFile(frontImagePaths.get(0)));
        }
        // The back picture is decoded only to fill idCardTwo. Nothing in the certification chain
        // reads backImagePaths.
        if (requestCode == REQUEST_IMAGETWO&&resultCode == RESULT_OK){
            // 获取选择器返回的数据
            backImagePaths = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            //显示图片
            idCardTwo.setImageBitmap(BitmapFactory.decodeFile(backImagePaths.get(0)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the liveness SDK when the activity ends, after the base teardown.
        InteractiveLivenessApi.release();
    }
}
