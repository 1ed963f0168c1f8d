/*
 * Shows the stored user's history data list, or a placeholder image when the server reports a
 * total of zero. initData reads the phone from the "book" preferences, looks up both views and
 * then asks the presenter. The presenter replies through HistoryListData, which switches
 * visibility between the list and the placeholder. The views must be found before the request
 * because the reply uses them.
 */
package com.minetia.systemunified.ui.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.HistoryDataBean;
import com.minetia.systemunified.di.contract.HistoryDataContract;
import com.minetia.systemunified.di.presenter.HistoryDataPresenter;
import com.minetia.systemunified.ui.adapter.HistorydataAdapter;
import com.minetia.systemunified.ui.base.BaseActivty;

public class HistoryDataActivity extends BaseActivty<HistoryDataContract.IHistoryDataViwe, HistoryDataPresenter<HistoryDataContract.IHistoryDataViwe>> implements HistoryDataContract.IHistoryDataViwe {

    private ImageView listNo;
    private RecyclerView historydataRecy;

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        //初始化sp 获取token值
        SharedPreferences sp = getSharedPreferences("book", MODE_PRIVATE);
        String sptoken = sp.getString("sptoken", "");
        // Defaults to an empty string when no phone was saved, and that value goes to the
        // presenter unchanged.
        String phone = sp.getString("phone", "");

        listNo = (ImageView) findViewById(R.id.list_no);
        historydataRecy = (RecyclerView) findViewById(R.id.historydata_recy);
        mPresenter.RequestHistorylistData(phone);

        // The back button only closes this screen.
        ImageButton historydataBack = (ImageButton) findViewById(R.id.bacfind);
        historydataBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_history_data;
    }

    @Override
    protected HistoryDataPresenter<HistoryDataContract.IHistoryDataViwe> oncreatePresenter() {
        return new HistoryDataPresenter<>();
    }

    @Override
    public void HistoryListData(HistoryDataBean historyDataBean) {
        // The server's total count decides which view shows, not the length of the rows list.
        if (historyDataBean.getTotal() != 0){
            historydataRecy.setVisibility(View.VISIBLE);
            // INVISIBLE hides the placeholder but keeps its layout space, unlike GONE.
            listNo.setVisibility(View.INVISIBLE);
            // A new layout manager and adapter are built on every reply, so a repeated call
            // replaces all rows at once.
            historydataRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            HistorydataAdapter historydataAdapter = new HistorydataAdapter(R.layout.item_historydata, historyDataBean.getRows());
            historydataRecy.setAdapter(historydataAdapter);
        }else {
            listNo.setVisibility(View.VISIBLE);
            historydataRecy.setVisibility(View.INVISIBLE);
        }
    }

}
