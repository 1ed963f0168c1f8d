/*
 * Shows a list of bidding entries for one commonUuid1 and lets the user pick one. initData reads
 * the saved coordinates, wires the two close controls and asks the presenter for the list.
 * ScreenBiddData then fills the RecyclerView or shows an empty-state image. Tapping a row sends
 * that row's biddingId back through the presenter and closes the screen. ScreenselectData only
 * reports the server message for that selection as a toast.
 */
package com.minetia.systemunified.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.ScreenBean;
import com.minetia.systemunified.data.bean.SuccessServerBean;
import com.minetia.systemunified.data.utils.ToastUtil;
import com.minetia.systemunified.di.contract.ScreenContract;
import com.minetia.systemunified.di.presenter.ScreenPresenter;
import com.minetia.systemunified.ui.adapter.ScreenAdapter;
import com.minetia.systemunified.ui.base.BaseActivty;

public class ScreenActivity extends BaseActivty<ScreenContract.IScreenView, ScreenPresenter<ScreenContract.IScreenView>> implements ScreenContract.IScreenView {

    private RecyclerView screen_recy;
    private ImageView screen_nodata;
    private String commonUuid1;
    private float latitude1;
    private float longitude1;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        screen_recy = findViewById(R.id.screen_recy);
        screen_nodata  = findViewById(R.id.screen_nodata);
        // 读取保存的位置信息
        SharedPreferences sp = getSharedPreferences("mode_location", Context.MODE_PRIVATE);
         // Coordinates come from the mode_location preferences rather than a live fix; when
         // nothing has been saved, both default to 0.0f, which is later sent as the string "0.0".
         latitude1 = sp.getFloat("latitude1", 0.0f);
         longitude1 = sp.getFloat("longitude1", 0.0f);
        // The cancel text and the finish button both just close the screen without sending
        // anything to the presenter.
        TextView tv_cancel_screen = (TextView) findViewById(R.id.tv_cancel_screen);
        tv_cancel_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageButton bt_screen_finish = (ImageButton) findViewById(R.id.bt_screen_finish);
        bt_screen_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        commonUuid1 = intent.getStringExtra("commonUuid1");
        // The first two parameters are passed empty, and the coordinates go as strings built by
        // float concatenation, latitude before longitude; for example a saved latitude of 30.5f
        // becomes "30.5". A missing commonUuid1 extra is passed on as null.
        mPresenter.RequestScreenData("", "", commonUuid1, latitude1 + "", longitude1 + "");
    }

    @Override
    protected ScreenPresenter<ScreenContract.IScreenView> oncreatePresenter() {
        return new ScreenPresenter<>();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_screen;
    }

    @Override
    public void ScreenBiddData(ScreenBean screenBean) {

        // An empty rows list shows the no-data image and hides the list with INVISIBLE, which
        // keeps its space in the layout.
        if (screenBean.getRows().size() == 0) {
            //图片显示
            screen_nodata.setVisibility(View.VISIBLE);
            //不显示原来的布局
            screen_recy.setVisibility(View.INVISIBLE);

        } else {
            screen_nodata.setVisibility(View.INVISIBLE);
            //显示列表
            screen_recy.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on every result, so each call replaces the
            // whole list rather than appending to it.
            screen_recy.setLayoutManager(new LinearLayoutManager(ScreenActivity.this, RecyclerView.VERTICAL, false));
            ScreenAdapter screenAdapter = new ScreenAdapter(R.layout.item_screen, screenBean.getRows());
            screen_recy.setAdapter(screenAdapter);
            screenAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes the same rows list the adapter was built from. The
                    // tapped row's biddingId is sent as a string, and the screen closes right away
                    // without waiting for the selection result.
                    int biddingId = screenBean.getRows().get(position).getBiddingId();
                    mPresenter.RequestScreenSelectData(biddingId + "");
                    finish();
                }
            });
        }
    }

    @Override
    public void ScreenselectData(SuccessServerBean successServerBean) {
        ToastUtil.show(successServerBean.getMsg() + "");
    }
}
