/*
 * Shows the details of one history entry, identified by the "commonUuid" extra that
 * HistoryActivity puts on its intent. initData requests the details by that id and then binds the
 * views, so the reply can arrive after initview has run. HistoryDetailsData fills the text fields
 * from the response's info object, turns the serveType code into a status label and masks the
 * phone number. It then shows the same info object as the single item of a horizontal strip with
 * an indicator. If info is null, nothing is filled and the layout's defaults stay.
 */
package com.minetia.systemunified.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.HistoryDetailsBean;
import com.minetia.systemunified.di.contract.HistoryDetailsContract;
import com.minetia.systemunified.di.presenter.HistoryDetailsPresenter;
import com.minetia.systemunified.ui.adapter.HistoryDetailsImgAdapter;
import com.minetia.systemunified.ui.base.BaseActivty;
import com.minetia.systemunified.ui.view.RecyclerIndicator;

import java.util.Collections;

public class HistoryDetailsActivity extends BaseActivty<HistoryDetailsContract.IHistoryDetailsViwe, HistoryDetailsPresenter<HistoryDetailsContract.IHistoryDetailsViwe>> implements HistoryDetailsContract.IHistoryDetailsViwe {
    private ImageButton backDetailshistory;
    private TextView tvhistorydetailslabel1;
    private TextView tvHistorydetailsphone;
    private TextView tvHistorydetailstype;
    private TextView tvHistorydetailsaddinfo;
    private TextView tvHistorydetailstime;
    private TextView tvHistorydetailsmessage;
    private ImageView ivMyordericon;
    private RecyclerView historyImgRecy;
    private RecyclerIndicator historyIndicator;
    private TextView tv_history_ispublish;

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and that null is passed to the
        // presenter as is.
        String commonUuid = intent.getStringExtra("commonUuid");
        mPresenter.RequestHistoryDetailsData(commonUuid);
        initview();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_history_details;
    }

    @Override
    protected HistoryDetailsPresenter<HistoryDetailsContract.IHistoryDetailsViwe> oncreatePresenter() {
        return new HistoryDetailsPresenter<>();
    }

    private void initview() {
        backDetailshistory = (ImageButton) findViewById(R.id.back_details_history);
        tvhistorydetailslabel1 = (TextView) findViewById(R.id.tv_historydetails_label1);
        tvHistorydetailsphone = (TextView) findViewById(R.id.tv_historydetails_phone);
        tvHistorydetailstype = (TextView) findViewById(R.id.tv_historydetails_type);
        tvHistorydetailsaddinfo = (TextView) findViewById(R.id.tv_historydetails_addinfo);
        tvHistorydetailstime = (TextView) findViewById(R.id.tv_historydetails_time);
        tvHistorydetailsmessage = (TextView) findViewById(R.id.tv_historydetails_message);
        historyImgRecy = (RecyclerView) findViewById(R.id.history_imgrecy);
        historyIndicator = (RecyclerIndicator) findViewById(R.id.history_indicator);
        tv_history_ispublish = (TextView) findViewById(R.id.tv_history_ispublish);

        /**
         *  点击返回按钮
         */
        backDetailshistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Every field below is read from the same info object, and the whole block is skipped when the
     * response carries no info.
     */
    @Override
    public void HistoryDetailsData(HistoryDetailsBean historyDetailsBean) {
        if (historyDetailsBean.getInfo() != null){
            String serveType = historyDetailsBean.getInfo().getServeType();
            // Wraps the second-level classification name in 【】 for the header label. The same name
            // is shown without brackets in the type field below.
            tvhistorydetailslabel1.setText("【"+historyDetailsBean.getInfo().getClassificationTwoName()+"】");
            tvHistorydetailsaddinfo.setText(historyDetailsBean.getInfo().getAddressInfo());
            tvHistorydetailsmessage.setText(historyDetailsBean.getInfo().getContent());
            tvHistorydetailstime.setText(historyDetailsBean.getInfo().getUpdateTime());
            tvHistorydetailstype.setText(historyDetailsBean.getInfo().getClassificationTwoName());
            // Only codes "1" to "4" map to a status label. For any other code, the status view
            // keeps whatever text it already had.
            if (serveType.equals("1")){
                tv_history_ispublish.setText("已完成");
            }else if (serveType.equals("2")){
                tv_history_ispublish.setText("未完成");
            }else if (serveType.equals("3")){
                tv_history_ispublish.setText("取消服务");
            }else if (serveType.equals("4")){
                tv_history_ispublish.setText("已经抢单");
            }
            String phone = historyDetailsBean.getInfo().getPhone();
            // A missing phone clears the field rather than showing a partial number.
            if (phone == null){
                tvHistorydetailsphone.setText("");
            }else {
                // Shows only the last four digits, so "01234567890" gives "尾号7890".
                String number = phone.substring(phone.length() - 4);
                tvHistorydetailsphone.setText("尾号" + number);
            }

            historyImgRecy.setLayoutManager(new LinearLayoutManager(HistoryDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
            // singletonList wraps the single info object, so the adapter's list always holds
            // exactly one item.
            HistoryDetailsImgAdapter historyDetailsImgAdapter = new HistoryDetailsImgAdapter(R.layout.item_combiddrecy, Collections.singletonList(historyDetailsBean.getInfo()));
            historyImgRecy.setAdapter(historyDetailsImgAdapter);
            // Binds the indicator to this RecyclerView so the two stay linked as the strip
            // scrolls.
            historyIndicator.setWithRecyclerView(historyImgRecy, 0);
        }

    }
}
