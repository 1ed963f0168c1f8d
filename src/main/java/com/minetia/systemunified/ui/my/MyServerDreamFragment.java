/*
 * Gets one location fix, then asks the presenter for a list using the saved phone number and the
 * fix's coordinates, and shows the rows or an empty-state image. initData reads the phone, starts
 * a one-shot high-accuracy location request and wires pull-to-refresh. onLocationChanged stores
 * latitude and longitude in fields and makes the first request, and the presenter answers through
 * MydreamData, which rebuilds the list. Pull-to-refresh resends the stored phone and coordinates,
 * so it relies on a fix having arrived first. Tapping a row opens MyorderServerActivity with that
 * row's grabSingleId.
 */
package com.minetia.systemunified.ui.my;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.MydreanBean;
import com.minetia.systemunified.di.contract.MydreamContract;
import com.minetia.systemunified.di.presenter.MydreanPresenter;
import com.minetia.systemunified.ui.activity.MyorderServerActivity;
import com.minetia.systemunified.ui.adapter.MydreamAdapter;
import com.minetia.systemunified.ui.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyServerDreamFragment extends BaseFragment<MydreamContract.IMydreamViwe, MydreanPresenter<MydreamContract.IMydreamViwe>>
        implements MydreamContract.IMydreamViwe,AMapLocationListener {
    private RecyclerView dreamRecy;
    private SmartRefreshLayout dreamSwip;
    /**
     * Phone number read from the "book" preferences in initData; it is an empty string when none
     * is saved, and it is sent as-is in every request.
     */
    private String phone;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Latitude from the latest successful fix, written by onLocationChanged and read by the
     * refresh listener; it stays null until a fix arrives, and "" + null produces the text "null".
     */
    private StringBuffer latitude;
    private ImageView no_mydrea2;
    private StringBuffer longitude;

    @Override
    protected int getLayout() {
        return R.layout.mydream_fragment2;
    }

    @Override
    protected void initData() {
        // The phone is read only here, so this fragment keeps the value that was saved at this
        // point even if the preference changes later.
        final SharedPreferences book = getActivity().getSharedPreferences("book", Context.MODE_PRIVATE);
        phone = book.getString("phone", "");
        //声明AMapLocationClient类对象
        try {
            mLocationClient = new AMapLocationClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //声明AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        // Views are looked up in the host activity's hierarchy rather than in this fragment's own
        // root, so these ids must be reachable from the activity when this runs.
        dreamRecy = (RecyclerView) getActivity().findViewById(R.id.dream_recy);
        dreamSwip = (SmartRefreshLayout) getActivity().findViewById(R.id.dream_swip);
        no_mydrea2 = (ImageView) getActivity().findViewById(R.id.no_mydrea2);
        // Classic header and footer give the refresh layout its visible pull indicators; only a
        // refresh listener is wired, with no load-more handler.
        dreamSwip.setRefreshHeader(new ClassicsHeader(getActivity()));
        dreamSwip.setRefreshFooter(new ClassicsFooter(getActivity()));
        dreamSwip.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resends the stored phone and last coordinates; a refresh does not start a new
                // location fix, so results stay tied to the position from the last callback.
                fPresenter.RequestMydreanData("" + phone, "" + longitude, "" + latitude);
                // Closes the refresh indicator after a fixed 2000 ms delay, independent of when or
                // whether MydreamData is called.
                dreamSwip.finishRefresh(2000);
            }
        });
    }

    @Override
    protected MydreanPresenter<MydreamContract.IMydreamViwe> oncreatePresenter() {
        return new MydreanPresenter<>();
    }

    @Override
    public void MydreamData(final MydreanBean mydreanBean) {
        // A total of 0 counts as empty: the list is hidden (INVISIBLE keeps its space in the
        // layout) and the placeholder image is shown; any other total shows the rows.
        if (mydreanBean.getTotal()==0){
            dreamRecy.setVisibility(View.INVISIBLE);
            no_mydrea2.setVisibility(View.VISIBLE);
        }else {
            dreamRecy.setVisibility(View.VISIBLE);
            no_mydrea2.setVisibility(View.INVISIBLE);
            // The layout manager and adapter are rebuilt on every response, so each refresh
            // replaces the whole list rather than appending to it.
            dreamRecy.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
            MydreamAdapter mydreamAdapter = new MydreamAdapter(R.layout.item_mydream_my, mydreanBean.getRows());
            // 刷新时重复调用，分割线只添加一次
            if (dreamRecy.getItemDecorationCount() == 0) {
                dreamRecy.addItemDecoration(new DividerItemDecoration(getActivity(),LinearLayoutManager.VERTICAL));
            }
            dreamRecy.setAdapter(mydreamAdapter);
            mydreamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from the bean captured by this call, so a click resolves against the
                    // same rows the adapter was built from; position indexes straight into
                    // getRows().
                    int grabSingleId = mydreanBean.getRows().get(position).getGrabSingleId();
                    Intent intent = new Intent(getActivity(),MyorderServerActivity.class);
                    intent.putExtra("grabSingleId",grabSingleId);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored and an error code of 0 means success; in one-shot mode this
        // callback carries the single result of each startLocation.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间
                aMapLocation.getAltitude();//获取高程信息
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAltitude();//获取高程信息
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAddress();//获取地址信息
                aMapLocation.getCountry();//获取国家信息
                aMapLocation.getProvince();//获取省信息
                aMapLocation.getCity();//获取城市信息
                aMapLocation.getDistrict();//获取城区信息
                aMapLocation.getStreet();//获取街道信息
                aMapLocation.getStreetNum();//获取街道门牌号信息
                aMapLocation.getCityCode();//获取城市编码
                aMapLocation.getAdCode();//获取地区编码

                StringBuffer sb = new StringBuffer();
                sb.append(aMapLocation.getCountry()+aMapLocation.getProvince()+aMapLocation.getCity()
                        +aMapLocation.getProvince()+aMapLocation.getDistrict()+aMapLocation.getStreet()+aMapLocation.getStreetNum());
                // Coordinates are kept as text in fields so the refresh listener can resend them;
                // each successful fix replaces both buffers.
                latitude = new StringBuffer();
                latitude.append(aMapLocation.getLatitude());
                longitude = new StringBuffer();
                longitude.append(aMapLocation.getLongitude());
                // First request for the list, triggered by the fix; the answer comes back through
                // MydreamData.
                fPresenter.RequestMydreanData(""+phone,""+longitude,""+latitude);
            } else {
                //定位失败
                Log.e("AmapError","location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }
}
