/*
 * Lets the user pick a first-level category and then a second-level one, and returns both to the
 * caller. initData asks the presenter for first-level data only when HttpUtils reports a
 * connection. The answer arrives in TBiddypeClassoneData, which fills the vertical list and
 * requests the second level of the first row. Each first-level tap requests that row's second
 * level, and TBiddypeClasstwoData rebuilds the three-column grid. A grid tap finishes the activity
 * with the chosen names, uuids, score and money, while back and cancel finish without result data.
 */
package com.minetia.systemunified.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.ClassOneBean;
import com.minetia.systemunified.data.bean.ClasstwoBean;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.BiddTypeContract;
import com.minetia.systemunified.di.presenter.BiddTypePresenter;
import com.minetia.systemunified.ui.adapter.AdvertisementoneAdapter;
import com.minetia.systemunified.ui.adapter.TypeTwoAdapter;
import com.minetia.systemunified.ui.base.BaseActivty;

public class BiddTypeActivity extends BaseActivty<BiddTypeContract.IBiddTypetViwe, BiddTypePresenter<BiddTypeContract.IBiddTypetViwe>>
        implements BiddTypeContract.IBiddTypetViwe {
    private ImageButton bidd_back_feed;
    private boolean upFetchEnable;
    private RecyclerView bidd_typeone;
    private RecyclerView bidd_typetwo;
    private AdvertisementoneAdapter advertisementoneAdapter;
    private TypeTwoAdapter typeTwoAdapter;
    private TextView bidd_tv_cancle;
    private String serchType;
    /**
     * With defaultClassificationOneUuid, holds the first row's pair, which is sent when the user
     * picks a second level without tapping any first-level row.
     */
    private String defaultClassificationOneName;
    private String classificationTwoName;
    /**
     * Name of the tapped first-level row; while it is null, the default pair is sent at result
     * time.
     */
    private String classificationOneName;
    private String classificationTwoUuid;
    private String defaultClassificationOneUuid;
    private String classificationOneUuid;

    @Override
    protected int getLayout() {
        return R.layout.activity_bidd_type;
    }

    @Override
    protected void initData() {
        //沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        Intent intent = getIntent();

        serchType = intent.getStringExtra("serchType");
        // Without a connection no request is made and both lists stay empty, though back and
        // cancel still work.
        if (new HttpUtils().isConn(getApplicationContext())) {
            mPresenter.RequestBiddTypeData("2");
        }
        bidd_typeone = findViewById(R.id.bidd_typeone);
        bidd_typetwo = findViewById(R.id.bidd_typetwo);
        bidd_back_feed = findViewById(R.id.bidd_back_feed);
        bidd_back_feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and cancel finish without setResult, so the caller receives no extras.
                finish();
            }
        });
        bidd_tv_cancle = findViewById(R.id.bidd_tv_cancle);
        bidd_tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected BiddTypePresenter<BiddTypeContract.IBiddTypetViwe> oncreatePresenter() {
        return new BiddTypePresenter<>();
    }

    /**
     * Rows must not be empty. The first row is the default first-level choice, kept in the
     * defaultClassificationOne fields. Its second level is requested at once.
     */
    @Override
    public void TBiddypeClassoneData(ClassOneBean classOneBean) {
        /**
         * 拿数据
         */
        defaultClassificationOneUuid = classOneBean.getRows().get(0).getClassificationOneUuid();
        defaultClassificationOneName = classOneBean.getRows().get(0).getClassificationOneName();
        // The second level for the default row is requested right away, so the grid can show
        // before any first-level tap.
        mPresenter.RequestBiddTypeTwoData("1",defaultClassificationOneUuid);
        bidd_typeone.setLayoutManager(new LinearLayoutManager(BiddTypeActivity.this, RecyclerView.VERTICAL, false));
        advertisementoneAdapter = new AdvertisementoneAdapter(R.layout.item_advertisement_text, classOneBean.getRows());
        bidd_typeone.setAdapter(advertisementoneAdapter);
        //点击item 选中项背景变色，并请求对应的二级分类
        advertisementoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setSelection plus a full redraw moves the highlight. The tapped choice goes into
                // the fields without the default prefix, which stay null until the first tap.
                advertisementoneAdapter.setSelection(position);
                advertisementoneAdapter.notifyDataSetChanged();
                classificationOneName = classOneBean.getRows().get(position).getClassificationOneName();
                classificationOneUuid = classOneBean.getRows().get(position).getClassificationOneUuid();
                classOneBean.getRows().get(position).getSearchType();

                // Each tap issues a fresh second-level request, whose response replaces the grid
                // through TBiddypeClasstwoData.
                mPresenter.RequestBiddTypeTwoData("1",classificationOneUuid);



            }
        });

    }

    @Override
    public void TBiddypeClasstwoData(ClasstwoBean classtwoBean) {
        // Every response builds a new three-column layout manager and adapter, so any earlier grid
        // selection is discarded.
        bidd_typetwo.setLayoutManager(new GridLayoutManager(BiddTypeActivity.this, 3));
        typeTwoAdapter = new TypeTwoAdapter(R.layout.item_advertisement_typetwo, classtwoBean.getRows());
        bidd_typetwo.setAdapter(typeTwoAdapter);

        typeTwoAdapter.setUpFetchEnable(true);
        typeTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the tapped cell, then reads its name, uuid, score and money for the
                // result.
                typeTwoAdapter.setSelection(position);
                typeTwoAdapter.notifyDataSetChanged();
                classificationTwoName = classtwoBean.getRows().get(position).getClassificationTwoName();
                classificationTwoUuid = classtwoBean.getRows().get(position).getClassificationTwoUuid();
                String score = classtwoBean.getRows().get(position).getScore();
                String money = classtwoBean.getRows().get(position).getMoney();
                //直接在这里setResult

            if (classificationOneName == null) {
                    // 未选择一级分类时使用默认的第一项
                    Intent intent = new Intent();
                    // With no first-level tap, a tap on grid cell 4 sends the first row's name and
                    // uuid together with cell 4's name, uuid, score and money.
                    intent.putExtra("classificationOneName",defaultClassificationOneName);
                    intent.putExtra("classificationOneUuid",defaultClassificationOneUuid);
                    intent.putExtra("classificationTwoName", classificationTwoName);
                    intent.putExtra("classificationTwoUuid", classificationTwoUuid);
                    intent.putExtra("score", score);
                    intent.putExtra("money",money);
                    // Both branches use result code 0, the value of RESULT_CANCELED, so the caller
                    // tells a pick apart by the extras, not by RESULT_OK.
                    setResult(0, intent);
                    finish();
                }else {
                    Intent intent = new Intent();
                    // After any first-level tap, the tapped pair is sent instead; the two branches
                    // differ only in these two extras.
                    intent.putExtra("classificationOneName",classificationOneName);
                    intent.putExtra("classificationOneUuid",classificationOneUuid);
                    intent.putExtra("classificationTwoName", classificationTwoName);
                    intent.putExtra("classificationTwoUuid", classificationTwoUuid);
                    intent.putExtra("score", score);
                    intent.putExtra("money",money);
                    setResult(0, intent);
                    finish();
                }



            }
        });

    }


}
