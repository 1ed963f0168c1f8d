/*
 * Lets the logged-in user invite another phone number: it loads a captcha value into
 * tv_share_catch, sends an SMS to the typed number and submits an invitation. The user's own phone
 * is read once from the "book" preferences in initData and later compared with the typed number.
 * Each presenter request answers through one of the three IShareView callbacks, which show the
 * server message in a toast or update the captcha text.
 */
package com.minetia.systemunified.ui.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.CaptchChaImageBean;
import com.minetia.systemunified.data.bean.FaceAndBean;
import com.minetia.systemunified.data.bean.SendMsgBean;
import com.minetia.systemunified.data.utils.ToastUtil;
import com.minetia.systemunified.di.contract.ShareContract;
import com.minetia.systemunified.di.presenter.SharePresenter;
import com.minetia.systemunified.ui.base.BaseActivty;

public class FaceInvitationActivity extends BaseActivty<ShareContract.IShareView, SharePresenter<ShareContract.IShareView>> implements ShareContract.IShareView  {


    private TextView tv_share_catch;
    private ImageButton backFinish;
    private TextView tv_share_msg;
    private EditText ed_share_msg;
    private String msg;
    private String code;
    private String inviteMessage;
    private String promotionphone;
    private String phone;
    /**
     * Last captcha value passed to CaptchImageData; the captcha tap handler writes this stored
     * value back into tv_share_catch.
     */
    private String img;

    @Override
    protected int getLayout() {
        return R.layout.activity_face_invitation;
    }

    @Override
    protected void initData() {
        // The captcha request goes out before any view is looked up, so tv_share_catch must be
        // bound before CaptchImageData is called.
        mPresenter.RequestShareCaptchImgData();
        SharedPreferences book = getSharedPreferences("book", MODE_PRIVATE);
        // Defaults to an empty string when no phone is stored, so the self-invite check below
        // compares against "" and never against null.
        phone = book.getString("phone", "");
        backFinish = findViewById(R.id.back_finish);
        tv_share_catch = findViewById(R.id.tv_share_catch);
        tv_share_msg = findViewById(R.id.tv_share_msg);
        EditText ed_share_phone = findViewById(R.id.ed_share_phone);
        ed_share_msg = findViewById(R.id.ed_share_msg);
        TextView tv_shareinfo = findViewById(R.id.tv_shareinfo);

        tv_share_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inviteePhone = ed_share_phone.getText().toString();
                // Only the trimmed length is checked and it must be exactly 11. The untrimmed text
                // held in inviteePhone is what gets sent.
                if (ed_share_phone.getText().toString().trim().length() != 11) {
                    ToastUtil.show("您输入的号码有误,请重新输入");
                    ed_share_phone.requestFocus();
                } else
                    mPresenter.RequestSharesendMsg(inviteePhone);
            }

        });
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        backFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_shareinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               promotionphone = ed_share_phone.getText().toString();
               // The raw field text is compared, so "13800001234" matches a stored "13800001234"
               // but " 13800001234" with a leading space does not.
               if (phone.equals(promotionphone)){
                   ToastUtil.show("不能邀请自己");
               }else {
                   String imgcode=tv_share_catch.getText().toString();

                   inviteMessage = ed_share_msg.getText().toString();

                   // Sends the invitee phone, the user's own phone, the typed message and the
                   // fixed value "7"; the answer arrives in shareData.
                   mPresenter.RequestShareInfoFace(promotionphone, phone, inviteMessage, "7");
               }
            }

        });
    }

    @Override
    protected SharePresenter<ShareContract.IShareView> oncreatePresenter() {
        return new SharePresenter<>();
    }

    @Override
    public void shareData(FaceAndBean faceAndBean) {
        if ("200".equals(faceAndBean.getCode())) {
            ToastUtil.show(faceAndBean.getMsg() + "");
        } else
            ToastUtil.show(faceAndBean.getMsg() + "");
    }

    @Override
    public void SendMsgData(SendMsgBean sendMsgBean) {
        // Both values are kept in fields; whether the code is "500" or not, the user sees the
        // server message.
        msg = sendMsgBean.getMsg();
        code = sendMsgBean.getVerificationCode();
        if ("500".equals(code)) {
            ToastUtil.show(msg + "");
        } else
            ToastUtil.show(msg + "");
    }

    @Override
    public void CaptchImageData(CaptchChaImageBean captchChaImageBean) {
        img = captchChaImageBean.getImg();
        tv_share_catch.setText(img);
        // Each call replaces the previous click listener, so only one refresh handler is attached
        // at a time.
        tv_share_catch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.RequestShareCaptchImgData();   //获取图片
                // This writes the stored img value at once; a refreshed value is shown when
                // CaptchImageData is called with it.
                tv_share_catch.setText(img);
            }

        });
    }
}
