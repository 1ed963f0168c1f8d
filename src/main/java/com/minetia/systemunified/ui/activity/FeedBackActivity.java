/*
 * Collects feedback tied to the commonUuid intent extra: the user picks one option in a
 * MultiLineRadioGroup, types a phone and a message, and submits. Submission is wired only after a
 * choice is made, because the button's click listener is set inside the group's checked-change
 * callback. The presenter reports back through FeedBackData, which toasts the server message.
 */
package com.minetia.systemunified.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.FeedBackBean;
import com.minetia.systemunified.data.utils.ToastUtil;
import com.minetia.systemunified.di.contract.FeedBackContract;
import com.minetia.systemunified.di.presenter.FeedBackPresenter;
import com.minetia.systemunified.ui.base.BaseActivty;
import com.minetia.systemunified.ui.view.MultiLineRadioGroup;

public class FeedBackActivity extends BaseActivty<FeedBackContract.IFeedBackViwe, FeedBackPresenter<FeedBackContract.IFeedBackViwe>> implements FeedBackContract.IFeedBackViwe {


    private RadioButton rbButton1;
    private RadioButton rbButton2;
    private RadioButton rbButton3;
    private RadioButton rbButton4;
    private RadioButton rbButton5;
    private RadioButton rbButton6;
    private MultiLineRadioGroup multiLineRadioGroup;
    private Button btButtonfeedback;
    private String commonUuid;
    private FeedBackBean feedBackBean;
    private EditText edFeebphone;

    @Override
    protected int getLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initData() {

        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initView();
        Intent intent = getIntent();
        // Null if the caller passed no such extra; it is copied into the bean as it is.
        commonUuid = intent.getStringExtra("commonUuid");
    }

    private void initView() {
        rbButton1 = findViewById(R.id.rb_button1);
        rbButton2 = findViewById(R.id.rb_button2);
        rbButton3 = findViewById(R.id.rb_button3);
        rbButton4 = findViewById(R.id.rb_button4);
        rbButton5 = findViewById(R.id.rb_button5);
        rbButton6 = findViewById(R.id.rb_button6);
        multiLineRadioGroup = findViewById(R.id.rg_button);
        btButtonfeedback = findViewById(R.id.bt_button_feedback);
        findViewById(R.id.pop_finish);

        multiLineRadioGroup.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                // The label of the newly checked button becomes the feedback category, captured by
                // the click listener below.
                String messageselect=((RadioButton) findViewById(checkedId)).getText().toString();
                System.out.println(messageselect);
            // Registering again on every check replaces the old listener, so the last chosen label
            // is the one submitted; until a choice is made, no listener is set on the button here.
            btButtonfeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText edFeebcontent = findViewById(R.id.ed_feeb_content);
                    edFeebphone = findViewById(R.id.ed_feeb_phone);
                     // Both inputs are trimmed, so a field holding only spaces is sent as an empty
                     // string.
                     String  feedbackPhone = edFeebphone.getText().toString().trim();
                     String feedbackContent=edFeebcontent.getText().toString().trim();
                    feedBackBean = new FeedBackBean();
                    feedBackBean.setCommonUuid(commonUuid);
                    feedBackBean.setFeedbackSelect(messageselect);
                    feedBackBean.setFeedbackContent(feedbackContent);
                    feedBackBean.setFeedback_phone(feedbackPhone);
                    mPresenter.RequestFeedBackData(feedBackBean);
                    // The activity closes right after the request is handed to the presenter,
                    // without waiting for FeedBackData.
                    finish();
                }
            });

            }
        });


    }

    @Override
    protected FeedBackPresenter<FeedBackContract.IFeedBackViwe> oncreatePresenter() {
        return new FeedBackPresenter<>();
    }

    @Override
    public void FeedBackData(FeedBackBean feedBackBean) {
        // Code 500 and any other code lead to the same toast of the server message.
        if (feedBackBean.getCode() == 500)
            ToastUtil.show(feedBackBean.getMsg()+"");
        else
            ToastUtil.show(feedBackBean.getMsg()+"");

    }
}
