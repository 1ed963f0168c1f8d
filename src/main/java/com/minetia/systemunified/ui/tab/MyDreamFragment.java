/*
 * Shows a list for the user's phone number and stored location, and opens a server screen for a
 * tapped row. initData reads the phone number and the "mode_location" coordinates once into
 * fields, requests the list if the network was up, and sets up pull-to-refresh. Refresh and later
 * resumes reuse those same field values. MydreamData, the contract callback, builds a fresh
 * adapter from each non-empty response or shows the no-data image.
 */
package com.minetia.systemunified.ui.tab;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.MydreanBean;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.MydreamContract;
import com.minetia.systemunified.di.presenter.MydreanPresenter;
import com.minetia.systemunified.ui.activity.MyorderServerActivity;
import com.minetia.systemunified.ui.adapter.MyonedreamAdapter;
import com.minetia.systemunified.ui.base.BaseFragment;

public class MyDreamFragment
        extends BaseFragment<MydreamContract.IMydreamViwe, MydreanPresenter<MydreamContract.IMydreamViwe>>
        implements MydreamContract.IMydreamViwe  {
    private RecyclerView dreamRecy;

    private ImageView noMyDream;

    private AMapLocationClient mLocationClient = null;

    private AMapLocationClientOption mLocationOption = null;
    /**
     * Read once in initData, where 0 means the key was missing. Requests send longitude first, so
     * 120.3f and 31.5f go out as "120.3" and "31.5".
     */
    private float latitude1;
    private float longitude1;
    private StringBuffer longitude;


    private StringBuffer latitude;
    private boolean isFirstLoading = true;
    private SmartRefreshLayout dream_swip;
    /**
     * Network state from initData only; onResume relies on it without checking again.
     */
    private boolean conn;
    /**
     * Phone number from the "book" preferences, empty when the key is missing.
     */
    private String phone;


    @Override
    protected MydreanPresenter<MydreamContract.IMydreamViwe> oncreatePresenter() {
        return new MydreanPresenter<>();
    }

    @Override
    protected int getLayout() {
        return R.layout.mydream_fragment2;
    }

    @Override

    protected void initData() {
        conn =new HttpUtils().isConn(getActivity());
        SharedPreferences book = getActivity().getSharedPreferences("book", Context.MODE_PRIVATE);
        book.getString("sptoken", "");
        phone = book.getString("phone", "");



        SharedPreferences mode_location = getActivity().getSharedPreferences("mode_location", Context.MODE_PRIVATE);
        latitude1 = mode_location.getFloat("latitude1", 0);
        longitude1 = mode_location.getFloat("longitude1", 0);
        if (conn){
            // no stored location yet: fall back to fixed default coordinates
            if (latitude1 == 0 && longitude1 == 0) {
                fPresenter.RequestMydreanData(phone, "120.311889", "31.491064");
            } else {
                fPresenter.RequestMydreanData(phone, longitude1 + "", latitude1 + "");
            }
        }
        dreamRecy = (RecyclerView) getActivity().findViewById(R.id.dream_recy);

        noMyDream = (ImageView) getActivity().findViewById(R.id.no_mydrea2);

        dream_swip = (SmartRefreshLayout) getActivity().findViewById(R.id.dream_swip);
        dream_swip.setRefreshHeader(new ClassicsHeader(getActivity()));
        dream_swip.setRefreshFooter(new ClassicsFooter(getActivity()));
        dream_swip.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // This uses the location read in initData, not a fresh read. With no stored
                // location the default coordinates are sent, as in initData.
                if (latitude1 != 0 || longitude1 != 0) {
                    fPresenter.RequestMydreanData(phone, longitude1 + "", latitude1 + "");
                } else {
                    fPresenter.RequestMydreanData(phone, "120.311889", "31.491064");
                }
                // The header closes after 2000 ms regardless of when the response comes.
                dream_swip.finishRefresh(2000);
            }
        });


    }


    @Override
    public void MydreamData(MydreanBean mydreanBean) {
        // An empty rows list only swaps visibility, and any earlier adapter stays on the hidden
        // list.
        if (mydreanBean.getRows().size() == 0) {
            noMyDream.setVisibility(View.VISIBLE);
            dreamRecy.setVisibility(View.INVISIBLE);
        } else {
            noMyDream.setVisibility(View.INVISIBLE);
            dreamRecy.setVisibility(View.VISIBLE);
            dreamRecy.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
            MyonedreamAdapter adapter = new MyonedreamAdapter(R.layout.item_mydream_my, mydreanBean.getRows());
            // Each response creates a new adapter, but the divider is added once; without this
            // check, every reload would stack another divider line.
            if (dreamRecy.getItemDecorationCount() == 0) {
                dreamRecy.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            }
            dreamRecy.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only grabSingleId is passed on, read from the rows captured with this
                    // response, and every row opens the same screen whatever its type.
                    int grabSingleId = mydreanBean.getRows().get(position).getGrabSingleId();
                    {
                        final Intent intent = new Intent(getActivity(), MyorderServerActivity.class);
                        intent.putExtra("grabSingleId", grabSingleId);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped since initData already sent a request. As there, a 0,0
        // location sends the default coordinates.
        if (!isFirstLoading){
            if (conn){
                if (latitude1 == 0 && longitude1 == 0) {
                    fPresenter.RequestMydreanData(phone, "120.311889", "31.491064");
                } else {
                    fPresenter.RequestMydreanData(phone,longitude1+"",latitude1+"");
                }
            }
        }
        // Cleared after the check, so only the very first resume is skipped.
        isFirstLoading = false;
    }


}
