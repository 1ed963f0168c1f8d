/*
 * The My tab reads the token and phone from the "book" preferences in initData. With no token, it
 * only wires the header to LoginActivity and stops there. With a token, it asks UserPresenter for
 * the user; UserData then fills the header and stores the authentication flag and the avatar URL
 * in preferences. Changing the avatar is a chain of steps: the picker returns a path,
 * onActivityResult uploads the file, AdvertisementImgloadData sends the returned URL as a modify
 * request, and UserModifyData shows the new picture on success.
 */
package com.minetia.systemunified.ui.frag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.ModifyBean;
import com.minetia.systemunified.data.bean.UploadImgBean;
import com.minetia.systemunified.data.bean.UserBean;
import com.minetia.systemunified.data.utils.ToastUtil;
import com.minetia.systemunified.di.contract.UserContract;
import com.minetia.systemunified.di.presenter.UserPresenter;
import com.minetia.systemunified.ui.activity.ContributionActivity;
import com.minetia.systemunified.ui.activity.CurrentServicesActivity;
import com.minetia.systemunified.ui.activity.FaceInvitationActivity;
import com.minetia.systemunified.ui.activity.InforMationActivity;
import com.minetia.systemunified.ui.activity.LoginActivity;
import com.minetia.systemunified.ui.activity.RefisterserverActivity;
import com.minetia.systemunified.ui.activity.RegServerActivity;
import com.minetia.systemunified.ui.activity.SetUpActivity;
import com.minetia.systemunified.ui.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The My tab: the logged-in user's name, phone and avatar, and the user's own screens. Without a
 * token it offers login instead.
 */
public class MyFragment extends BaseFragment<UserContract.IUserView, UserPresenter<UserContract.IUserView>> implements UserContract.IUserView {
    /**
     * The request code for the image picker; onActivityResult accepts a result only when it
     * matches.
     */
    private static final int REQUEST_AVATAR = 0x30;
    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvPhone;
    /**
     * Set from preferences in initData and reused for the modify request after an upload.
     */
    private String phone;
    /**
     * Starts empty, so RegServerActivity gets an empty string if it is opened before UserData
     * arrives.
     */
    private String authentication_is = "";

    @Override
    protected UserPresenter<UserContract.IUserView> oncreatePresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData() {
        // initData runs after the view exists, so getView is not null here.
        View view = getView();
        ivAvatar = view.findViewById(R.id.iv_my_avatar);
        tvName = view.findViewById(R.id.tv_my_name);
        tvPhone = view.findViewById(R.id.tv_my_phone);
        SharedPreferences book = getActivity().getSharedPreferences("book", Context.MODE_PRIVATE);
        String sptoken = book.getString("sptoken", "");
        phone = book.getString("phone", "");
        // Because the default is an empty string, a missing token and a stored empty token both
        // count as logged out.
        if (sptoken.equals("")) {
            //未登录:点击头部去登录
            tvName.setText("点击登录");
            view.findViewById(R.id.ll_my_user).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            });
            // Returning early leaves the avatar and the menu rows without click handlers while
            // logged out.
            return;
        }
        // The stored phone shows at once; UserData later replaces it with the server's value.
        tvPhone.setText(phone);
        // The phone, not the token, identifies the user in this request.
        fPresenter.RequestUserData(phone);
        //更换头像
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker allows one image, with the camera enabled and preview on.
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)
                        .canPreview(true)
                        .start(getActivity(), REQUEST_AVATAR);
            }
        });
        open(view, R.id.tv_my_setup, SetUpActivity.class);
        open(view, R.id.tv_my_contribution, ContributionActivity.class);
        open(view, R.id.tv_my_current_services, CurrentServicesActivity.class);
        open(view, R.id.tv_my_face_invitation, FaceInvitationActivity.class);
        open(view, R.id.tv_my_information, InforMationActivity.class);
        open(view, R.id.tv_my_refisterserver, RefisterserverActivity.class);
        // The flag is read at click time, so the value from the latest UserData reply is what gets
        // sent.
        view.findViewById(R.id.tv_my_regserver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RegServerActivity.class);
                intent.putExtra("authentication_is", authentication_is);
                startActivity(intent);
            }
        });
    }

    /**
     * Binds a plain click that starts a screen needing no extras.
     */
    private void open(View view, int id, Class<? extends Activity> screen) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a null intent are all ignored.
        if (requestCode == REQUEST_AVATAR && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            List<MultipartBody.Part> parts = new ArrayList<>();
            // Each picked path becomes a multipart part named "file"; with setSingle(true) there
            // is one part.
            for (String path : images) {
                File file = new File(path);
                // The part is labelled image/png and carries the local file's name.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
            }
            fPresenter.RequestAdvertisementImageDat(parts);
        }
    }

    @Override
    public void UserData(UserBean userBean) {
        // A reply without userinfo leaves the header as initData set it.
        UserBean.UserinfoBean userinfo = userBean.getUserinfo();
        if (userinfo == null) {
            return;
        }
        tvName.setText(userinfo.getUserName());
        tvPhone.setText(userinfo.getUserPhone());
        authentication_is = userinfo.getAuthentication();
        // The flag is stored in its own "authentication" preferences file, separate from "book".
        getActivity().getSharedPreferences("authentication", Context.MODE_PRIVATE).edit()
                .putString("authentication_is", authentication_is).commit();
        showAvatar(userinfo.getUserPhotoUrl());
    }

    @Override
    public void AdvertisementImgloadData(List<UploadImgBean> uploadImgBean) {
        ModifyBean modifyBean = new ModifyBean();
        // The request pairs the phone from preferences with the first URL the upload returned.
        modifyBean.setUserPhone(phone);
        modifyBean.setUserPhotoUrl(uploadImgBean.get(0).getUrl());
        fPresenter.RequestUserModifyData(modifyBean);
    }

    @Override
    public void UserModifyData(ModifyBean modifyBean) {
        ToastUtil.show(modifyBean.getMsg());
        // The server's message is shown either way; only code 200 switches the avatar to the URL
        // sent back in the reply.
        if (modifyBean.getCode() == 200) {
            showAvatar(modifyBean.getUserPhotoUrl());
        }
    }

    /**
     * Shows the avatar and keeps its URL in "userUrl", where ServerDetailsActivity reads it.
     */
    private void showAvatar(String url) {
        // A null or empty URL is skipped, so the stored URL and the current image stay as they
        // are.
        if (url != null && !url.equals("")) {
            getActivity().getSharedPreferences("userUrl", Context.MODE_PRIVATE).edit()
                    .putString("userPhotoUrl", url).commit();
            // Glide is bound to this fragment, so the load follows the fragment's lifecycle;
            // circleCrop makes the avatar round.
            Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(ivAvatar);
        }
    }
}
