/*
 * Shows the logged-in user's contribution figures. initData reads the phone saved in the "book"
 * preferences and asks the presenter for data with it. The reply arrives in ContributionData,
 * which fills the three amount views and wires the two history links to other screens.
 */
package com.minetia.systemunified.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.ContributionBean;
import com.minetia.systemunified.di.contract.ContributionContract;
import com.minetia.systemunified.di.presenter.ContributionPresenter;
import com.minetia.systemunified.ui.base.BaseActivty;

/**
 * Acts as the view for ContributionContract, so the presenter built in oncreatePresenter can call
 * ContributionData with its result.
 */
public class ContributionActivity extends BaseActivty<ContributionContract.IContributionViwe, ContributionPresenter<ContributionContract.IContributionViwe>> implements ContributionContract.IContributionViwe {
    private ImageButton ibcontributionBack;
    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        SharedPreferences book = getSharedPreferences("book", MODE_PRIVATE);
        String sptoken = book.getString("sptoken","");
        String phone = book.getString("phone","");
        // If no phone was ever stored, getString returns the "" default and the request is sent
        // with an empty phone.
        mPresenter.RequestContributionData(phone);
        //标题栏
        ibcontributionBack = findViewById(R.id.contribution_back);
        ibcontributionBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected ContributionPresenter<ContributionContract.IContributionViwe> oncreatePresenter() {
        return new ContributionPresenter<ContributionContract.IContributionViwe>();
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_contribution;
    }
    @Override
    public void ContributionData(ContributionBean contributionBean) {
        TextView tv_points_money = findViewById(R.id.tv_points_money);
        TextView tv_entry_money = findViewById(R.id.tv_entry_money);
        TextView tv_out_money = findViewById(R.id.tv_out_money);
        TextView tv_history_data = findViewById(R.id.tv_history_data);
        TextView tv_history_king = findViewById(R.id.tv_history_king);
        // Each null amount is shown as "0", so the view never keeps stale text; a non-null value,
        // even "", is shown as it is.
        if (contributionBean.getThedayInbalance()!=null){
            tv_entry_money.setText(contributionBean.getThedayInbalance());
        }else {
            tv_entry_money.setText("0");
        }
        if (contributionBean.getPointsbalance()!=null){
            tv_points_money.setText(contributionBean.getPointsbalance());
        }else {
            tv_points_money.setText("0");
        }
        if (contributionBean.getThedayOutbalance()!=null){
            tv_out_money.setText(contributionBean.getThedayOutbalance());
        }else {
            tv_out_money.setText("0");
        }
        //跳转历史数据
        tv_history_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ContributionActivity.this,HistoryDataActivity.class);
                startActivity(intent);
            }
        });
        //跳转贡献王榜
        tv_history_king.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ContributionActivity.this,RanKingActivity.class);
                startActivity(intent);
            }
        });
    }



}
