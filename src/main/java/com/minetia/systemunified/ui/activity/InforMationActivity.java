/*
 * Shows a screen of eight aggregate figures fetched from the presenter, under a status bar with
 * dark text and a fixed bar color. initData requests the figures with no arguments, so no user or
 * phone is involved, and it wires the back button. The presenter replies through InforMationData,
 * which writes each value from the response's info object into its own text view. Nothing is
 * cached between calls, so a later reply simply overwrites the displayed values.
 */
package com.minetia.systemunified.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.InformationBean;
import com.minetia.systemunified.di.contract.InforMationContract;
import com.minetia.systemunified.di.presenter.InformationPresenter;
import com.minetia.systemunified.ui.base.BaseActivty;

public class InforMationActivity extends BaseActivty <InforMationContract.IInforMationViwe, InformationPresenter<InforMationContract.IInforMationViwe>> implements InforMationContract.IInforMationViwe {


    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .barColor("#294F73")
                .init();
        // The request is sent before the back button is wired; the reply is handled by
        // InforMationData.
        mPresenter.RequestInforMationData();
        ImageButton historydataBack = (ImageButton) findViewById(R.id.historydata_back);
        historydataBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_infor_mation;
    }

    @Override
    protected InformationPresenter<InforMationContract.IInforMationViwe> oncreatePresenter() {
        return new InformationPresenter<>();
    }

    /**
     * The eight views are looked up again on each callback rather than kept in fields.
     */
    @Override
    public void InforMationData(InformationBean informationBean) {
        TextView totalregistrationscount = (TextView) findViewById(R.id.totalregistrationscount);
        TextView totalfabillcount = (TextView) findViewById(R.id.totalfabillcount);
        TextView totalservicecount = (TextView) findViewById(R.id.totalservicecount);
        TextView contributionvaluecount = (TextView) findViewById(R.id.contributionvaluecount);
        TextView fafangcontributionvaluecount = (TextView) findViewById(R.id.fafangcontributionvaluecount);
        TextView huishoucontributionvaluecount = (TextView) findViewById(R.id.huishoucontributionvaluecount);
        TextView fafangshengyucontributionvaluecount = (TextView) findViewById(R.id.fafangshengyucontributionvaluecount);
        TextView valuationvalue = (TextView) findViewById(R.id.valuationvalue);
        // getInfo() is called for each field without a check, so the response must carry an info
        // object. Values are shown exactly as the getters return them, with no formatting.
        totalregistrationscount.setText(informationBean.getInfo().getTotalRegistrationsCount());
        totalfabillcount.setText(informationBean.getInfo().getTotalFabillCount());
        totalservicecount.setText(informationBean.getInfo().getTotalServiceCount());
        contributionvaluecount.setText(informationBean.getInfo().getContributionValueCount());
        fafangcontributionvaluecount.setText(informationBean.getInfo().getFafangContributionValueCount());
        huishoucontributionvaluecount.setText(informationBean.getInfo().getHuishouContributionValueCount());
        fafangshengyucontributionvaluecount.setText(informationBean.getInfo().getFafangShengyuContributionValueCount());
        valuationvalue.setText(informationBean.getInfo().getValuationValue());
    }
}
