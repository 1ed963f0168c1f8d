/*
 * Waits for a one-shot location fix, then asks the presenter for a list using the phone saved in
 * the "book" preferences and the fix's coordinates, and shows the rows or an empty-state image.
 * initData finds the views and starts the location client, onLocationChanged reads the phone and
 * sends the request, and the presenter answers through MyServerData. There is no refresh control,
 * so the list loads once per fix. Tapping a row opens MyorderServerActivity with that row's
 * commonUuid and grabSingleId, and onDestroy releases the location client.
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
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.MyServerBean;
import com.minetia.systemunified.di.contract.MyServiceContract;
import com.minetia.systemunified.di.presenter.MyServerPresenter;
import com.minetia.systemunified.ui.activity.MyorderServerActivity;
import com.minetia.systemunified.ui.adapter.MyServiceAdapter;
import com.minetia.systemunified.ui.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyServerFragment extends BaseFragment<MyServiceContract.IMyServerViwe, MyServerPresenter<MyServiceContract.IMyServerViwe>>
        implements MyServiceContract.IMyServerViwe, AMapLocationListener {
    private RecyclerView myServiceRecy;

    private RecyclerView colleagueRecy;

    /**
     * Created in initData and released in onDestroy; this fragment is registered as its listener.
     */
    private AMapLocationClient mLocationClient;

    private AMapLocationClientOption mLocationOption;

    /**
     * Placeholder image shown instead of the list when the response carries no list.
     */
    private ImageView no_myservier;

    private String phone;


    @Override
    protected int getLayout() {
        return R.layout.myserver_fragment;
    }

    @Override
    protected void initData() {
        // Looked up through the host activity, so these ids must be reachable from the activity's
        // view hierarchy when initData runs.
        myServiceRecy = (RecyclerView) getActivity().findViewById(R.id.my_serverce_recy);

        no_myservier = (ImageView) getActivity().findViewById(R.id.no_myservier);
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
    }

    @Override
    protected MyServerPresenter<MyServiceContract.IMyServerViwe> oncreatePresenter() {
        return new MyServerPresenter<>();
    }

    @Override
    public void MyServerData(final MyServerBean myServerBean) {
        // Only a null list counts as empty here; an empty but non-null list takes the else branch
        // and shows a visible list with no rows.
        if (myServerBean.getList() == null){
            no_myservier.setVisibility(View.VISIBLE);
            myServiceRecy.setVisibility(View.INVISIBLE);
        }else {
            no_myservier.setVisibility(View.INVISIBLE);
            myServiceRecy.setVisibility(View.VISIBLE);
            // The layout manager and adapter are replaced on each response, so a new call swaps in
            // the whole list.
            myServiceRecy.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
            MyServiceAdapter myServiceAdapter = new MyServiceAdapter(R.layout.item_advercenterinvisi, myServerBean.getList());
            myServiceRecy.addItemDecoration(new DividerItemDecoration(getActivity(),LinearLayoutManager.VERTICAL));
            myServiceRecy.setAdapter(myServiceAdapter);

            myServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                // Holds the uuid of the last tapped row; it is overwritten on every click before
                // being put into the intent.
                private String commonUuid;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Both values come from the bean captured for this response, indexed by the
                    // tapped position.
                    int grabSingleId = myServerBean.getList().get(position).getGrabSingleId();
                    commonUuid = myServerBean.getList().get(position).getCommonUuid();
                    Intent intent = new Intent(getActivity(),MyorderServerActivity.class);
                    // The opened activity receives commonUuid as a String extra and grabSingleId
                    // as an int extra under these keys.
                    intent.putExtra("commonUuid",commonUuid);
                    intent.putExtra("grabSingleId",grabSingleId);
                    startActivity(intent);
                }
            });
        }


    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 means success; a null result is ignored and a failure is only logged,
            // so no request is sent and the list stays as it was.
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
                // Coordinates stay local here; nothing keeps them after this call returns.
                StringBuffer latitude = new StringBuffer();
                latitude.append(aMapLocation.getLatitude());
                StringBuffer longitude = new StringBuffer();
                longitude.append(aMapLocation.getLongitude());
                // The phone is read from preferences on every fix rather than stored, so a value
                // saved after initData is still used; a missing entry gives an empty string.
                final SharedPreferences book = getActivity().getSharedPreferences("book", Context.MODE_PRIVATE);
                String phone = book.getString("phone", "");
                // Sends phone, longitude and latitude, in that order, as strings; the presenter
                // replies through MyServerData.
                fPresenter.RequestMyServerData(""+phone,""+longitude,""+latitude);
            } else {
                //定位失败
                Log.e("AmapError","location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client holds this screen as its listener.
        mLocationClient.onDestroy();
    }
}
