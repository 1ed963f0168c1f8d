package com.minetia.systemunified.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.MoreOneBean;
import com.minetia.systemunified.data.bean.MoreTwoBean;
import com.minetia.systemunified.data.bean.ShowDetailsBean;
import com.minetia.systemunified.di.contract.MoreContract;
import com.minetia.systemunified.di.presenter.MorePresenter;
import com.minetia.systemunified.ui.adapter.MoreAdapter;
import com.minetia.systemunified.ui.base.BaseActivty;

import java.util.ArrayList;

/**
 * The list of one category pair (extras classificationOneUuid, classificationTwoUuid, title),
 * with the same rows as MoreTypeActivity.
 */
public class MoreActivity extends BaseActivty<MoreContract.IMoreViwe, MorePresenter<MoreContract.IMoreViwe>> implements MoreContract.IMoreViwe {
    private MoreAdapter moreAdapter;

    @Override
    protected MorePresenter<MoreContract.IMoreViwe> oncreatePresenter() {
        return new MorePresenter<>();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_more;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        Intent intent = getIntent();
        TextView tvTitle = findViewById(R.id.tv_more_title);
        tvTitle.setText(intent.getStringExtra("title"));
        ImageButton ibBack = findViewById(R.id.ib_more_back);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView moreRecy = findViewById(R.id.rv_more);
        moreRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        moreAdapter = new MoreAdapter(R.layout.item_more_type, new ArrayList<>());
        moreRecy.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ShowDetailsBean.RowsBean dataBean = (ShowDetailsBean.RowsBean) adapter.getData().get(position);
                Intent intent1 = new Intent(MoreActivity.this, DetailsActivity.class);
                intent1.putExtra("grabSingleId", dataBean.getGrabSingleId());
                intent1.putExtra("distance", dataBean.getDistance());
                startActivity(intent1);
            }
        });
        SharedPreferences mode_location = getSharedPreferences("mode_location", Context.MODE_PRIVATE);
        float latitude1 = mode_location.getFloat("latitude1", 0);
        float longitude1 = mode_location.getFloat("longitude1", 0);
        String oneUuid = intent.getStringExtra("classificationOneUuid");
        String twoUuid = intent.getStringExtra("classificationTwoUuid");
        if (latitude1 == 0 && longitude1 == 0) {
            mPresenter.RequestMoreListData(oneUuid, twoUuid, "120.311889", "31.491064", 1, 10);
        } else {
            mPresenter.RequestMoreListData(oneUuid, twoUuid, longitude1 + "", latitude1 + "", 1, 10);
        }
    }

    @Override
    public void MoreOneData(MoreOneBean moreOneBean) {
    }

    @Override
    public void MoretwotwoData(MoreTwoBean moreTwoBean) {
    }

    @Override
    public void MoreListData(ShowDetailsBean showDetailsBean) {
        if (showDetailsBean.getRows() != null) {
            moreAdapter.getData().addAll(showDetailsBean.getRows());
        }
        moreAdapter.notifyDataSetChanged();
    }
}
