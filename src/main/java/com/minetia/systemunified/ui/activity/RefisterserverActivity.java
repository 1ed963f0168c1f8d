/*
 * Lists the services registered for the current user's phone, or shows a no-data message when
 * there are none. initData reads the phone and binds the views. onResume then requests the list
 * each time the screen comes to the front, so returning to it refreshes the data. ServiceListData
 * chooses between the list and the no-data text based on the reply's total.
 */
package com.minetia.systemunified.ui.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.ServiceListBean;
import com.minetia.systemunified.di.contract.ServiceListContract;
import com.minetia.systemunified.di.presenter.ServiceListPresenter;
import com.minetia.systemunified.ui.adapter.ServiceListAdapter;
import com.minetia.systemunified.ui.base.BaseActivty;

public class RefisterserverActivity extends BaseActivty<ServiceListContract.IServiceListViwe,ServiceListPresenter<ServiceListContract.IServiceListViwe>> implements ServiceListContract.IServiceListViwe {

    private RecyclerView serviceRecy;
    private ImageButton ibRegisterBt;
    private TextView tvNodata;
    private String phone;

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        SharedPreferences book = getSharedPreferences("book", MODE_PRIVATE);
        book.getString("sptoken", "");
        phone = book.getString("phone", "");
        serviceRecy = findViewById(R.id.service_recy);
        ibRegisterBt = findViewById(R.id.ib_register_bt);
        tvNodata = findViewById(R.id.tv_nodata);
        // Despite its id, this button only closes the screen.
        ibRegisterBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relies on phone having been read in initData; it runs on every resume, including the
        // first display.
        mPresenter.RequestServiceListData(phone);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_refisterserver;
    }

    @Override
    protected ServiceListPresenter<ServiceListContract.IServiceListViwe> oncreatePresenter() {
        return new ServiceListPresenter<>();
    }

    @Override
    public void ServiceListData(ServiceListBean serviceListBean) {
        // The choice rests on total, not on the rows list; a total of 0 shows the text instead.
        // INVISIBLE keeps both views' space in the layout, so the screen does not shift when they
        // swap.
        if(serviceListBean.getTotal()!=0){
            tvNodata.setVisibility(View.INVISIBLE);
            serviceRecy.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on each reply, replacing what the previous
            // resume bound.
            serviceRecy.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
            ServiceListAdapter serviceListAdapter = new ServiceListAdapter(R.layout.item_registerservice, serviceListBean.getRows());
            serviceRecy.setAdapter(serviceListAdapter);
        }else{
            tvNodata.setVisibility(View.VISIBLE);
            serviceRecy.setVisibility(View.INVISIBLE);
        }
    }
}
