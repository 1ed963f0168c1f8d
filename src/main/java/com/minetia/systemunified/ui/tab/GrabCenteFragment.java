/*
 * Shows a paged list of grab-center rows. The list is filtered by two classification ids and sent
 * with the location stored in the "mode_location" preferences. initData wires the list, the click
 * handling and the pull-to-refresh layout. Refresh, load-more and the two EventBus handlers each
 * ask the presenter for a page, and GrabCenterData appends the returned rows and switches between
 * the list and the no-data image. The fields page, classificationOneUuid1 and
 * classificationTwoUuid1 are shared by every request path, and each path that restarts at page 1
 * clears the adapter data first because GrabCenterData only appends.
 */
package com.minetia.systemunified.ui.tab;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.EventBean;
import com.minetia.systemunified.data.bean.Eventmsg;
import com.minetia.systemunified.data.bean.GrabCenterBean;
import com.minetia.systemunified.data.bean.MoreTwoBean;
import com.minetia.systemunified.data.bean.ServiceListBean;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.GrabCenterContract;
import com.minetia.systemunified.di.presenter.GrabCenterPresenter;
import com.minetia.systemunified.ui.activity.ComBiddActivity;
import com.minetia.systemunified.ui.activity.GrabDetailsctivity;
import com.minetia.systemunified.ui.activity.LoginActivity;
import com.minetia.systemunified.ui.adapter.GrabCenterAdapter;
import com.minetia.systemunified.ui.base.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GrabCenteFragment
        extends BaseFragment<GrabCenterContract.IGrabCenterViwe, GrabCenterPresenter<GrabCenterContract.IGrabCenterViwe>>
        implements GrabCenterContract.IGrabCenterViwe {

    private RecyclerView grabRecy;

    private GrabCenterAdapter grabCenterAdapter;

    private AMapLocationClient mLocationClient = null;

    private AMapLocationClientOption mLocationOption = null;

    /**
     * Location read from preferences in initData; the request paths read fresh copies into locals
     * of the same name instead of using these fields.
     */
    private float latitude1;
    private float longitude1;

    private SmartRefreshLayout grab_swip;
    private ImageView iv_nodata_grab;
    private boolean isFirstLoading = true;


    /**
     * Page number sent with each request; reset to 1 on refresh and on filter events, and raised
     * by one on each load-more that has rows to follow.
     */
    private int page = 1;
    private String sptoken, phone;

    private StringBuffer longitude;


    private StringBuffer latitude;

    /**
     * Current filter ids, set only by the Eventmsg handler and null until the first such event;
     * refresh, load-more and the EventBean handler send them as they are, null included.
     */
    private String classificationOneUuid1;
    private String classificationTwoUuid1;
    /**
     * Network state checked once in initData and not updated later; only the EventBean handler
     * consults it.
     */
    private boolean conn;

    private Object classificationOneUuid;
    private Object classificationTwoUuid;


    private ImageButton ibBtorder;

    @Override
    protected GrabCenterPresenter<GrabCenterContract.IGrabCenterViwe> oncreatePresenter() {
        return new GrabCenterPresenter<>();
    }



    @Override
    protected int getLayout() {
        return R.layout.grabcenter_fragment;
    }

    @Override
    protected void initData() {
        // A missing key reads as 0, which the request paths treat as no stored location.
        SharedPreferences mode_location = getActivity().getSharedPreferences("mode_location", Context.MODE_PRIVATE);
        latitude1 = mode_location.getFloat("latitude1", 0);
        longitude1 = mode_location.getFloat("longitude1", 0);

        iv_nodata_grab = getActivity().findViewById(R.id.iv_nodata_grab);
        // sptoken decides in the click handler whether the user is sent to login, and an empty
        // string means no token; the value is the one read here.
        SharedPreferences book = getActivity().getSharedPreferences("book", Context.MODE_PRIVATE);
        sptoken = book.getString("sptoken", "");
        phone = book.getString("phone", "");


        conn =new HttpUtils().isConn(getActivity());

        grabRecy = (RecyclerView) getActivity().findViewById(R.id.grab_recy);
        grabRecy.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        // The adapter starts with an empty list, and later pages are added to it through
        // getData().
        grabCenterAdapter = new GrabCenterAdapter(R.layout.item_advecenter, new ArrayList<>());
        grabRecy.setAdapter(grabCenterAdapter);

        grabCenterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows come from the adapter's own list, so position indexes everything loaded so
                // far across all pages.
                GrabCenterBean.RowsBean rowsBean = (GrabCenterBean.RowsBean) adapter.getData().get(position);
                if (sptoken.equals("")) {     //判断sptoken是否为空
                    final Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    classificationOneUuid = rowsBean.getClassificationOneUuid();
                    classificationTwoUuid = rowsBean.getClassificationTwoUuid();
                    String type = rowsBean.getType();
                    rowsBean.getGrabSingleId();
                    String commonUuid = rowsBean.getCommonUuid();
                    String distance = rowsBean.getDistance();

                    // Only types "2" and "3" open a screen, and both screens get the row's
                    // commonUuid and distance; any other type does nothing.
                    if (type.equals("2")) {
                        Intent intent =  new Intent(getActivity(), GrabDetailsctivity.class);
                        intent.putExtra("commonUuid", commonUuid);
                        intent.putExtra("distance", distance);
                        startActivity(intent);
                    }else if (type.equals("3")){
                        Intent intent = new Intent(getActivity(), ComBiddActivity.class);
                        intent.putExtra("commonUuid", commonUuid);
                        intent.putExtra("distance", distance);
                        startActivity(intent);
                    }
                }
            }
        });

        grab_swip = getActivity().findViewById(R.id.grab_swip);
        // The header serves pull-down refresh and the footer serves pull-up load-more;
        // GrabCenterData closes both when a response arrives.
        grab_swip.setRefreshHeader(new ClassicsHeader(getActivity()));
        grab_swip.setRefreshFooter(new ClassicsFooter(getActivity()));

        grab_swip.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                final SharedPreferences mode_location = getActivity().getSharedPreferences("mode_location", Context.MODE_PRIVATE);
                final float latitude1 = mode_location.getFloat("latitude1", 0);
                final float longitude1 = mode_location.getFloat("longitude1", 0);

                // Clearing before the request matters because GrabCenterData appends; without it,
                // page 1 would be added after the old rows.
                grabCenterAdapter.getData().clear();

                page = 1;
                // A stored location of exactly 0,0 counts as none, and then the default coordinates
                // are sent. Floats become strings by concatenation, so for example 0f gives "0.0".
                if (latitude1 != 0 || longitude1 != 0) {
                    fPresenter.RequestGrabCenterData(classificationOneUuid1, classificationTwoUuid1, longitude1 + "", latitude1 + "", page);
                } else {
                    fPresenter.RequestGrabCenterData(classificationOneUuid1, classificationTwoUuid1, "120.311889", "31.491064", page);
                }
            }
        });
        grab_swip.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With nothing loaded there is no next page to ask for, so the footer is closed at
                // once and page stays unchanged.
                if (grabCenterAdapter.getData().size() == 0) {
                    grab_swip.finishLoadMore();
                } else {
                    // Raised before the request, so after page 1 is shown a pull-up asks for page
                    // 2.
                    page++;
                    final SharedPreferences locationPrefs = getActivity().getSharedPreferences("mode_location", Context.MODE_PRIVATE);
                    final float latitude1 = locationPrefs.getFloat("latitude1", 0);
                    final float longitude1 = locationPrefs.getFloat("longitude1", 0);

                    if (latitude1 != 0 || longitude1 != 0) {
                        fPresenter.RequestGrabCenterData(classificationOneUuid1, classificationTwoUuid1, longitude1 + "", latitude1 + "", page);

                        // Only this branch, with a stored location, also sets the adapter's
                        // header/footer-when-empty flags and redraws before the response arrives.
                        grabCenterAdapter.setHeaderFooterEmpty(true, false);
                        grabCenterAdapter.notifyDataSetChanged();

                    } else {
                        fPresenter.RequestGrabCenterData(classificationOneUuid1, classificationTwoUuid1, "120.311889", "31.491064", page);
                    }
                }
            }
        });

    }
    @Override
    public void GrabCenterData(GrabCenterBean grabCenterBean) {
        // Both are closed because this one callback answers both refresh and load-more.
        grab_swip.finishRefresh();
        grab_swip.finishLoadMore();
        // Rows are appended, so earlier pages stay. A null or empty rows list leaves the data
        // unchanged; for example, a load-more past the last page keeps the current rows.
        if (grabCenterBean.getRows() != null && grabCenterBean.getRows().size() != 0) {
            grabCenterAdapter.getData().addAll(grabCenterBean.getRows());
        }
        // The check covers the whole adapter list, so the no-data image shows only when nothing at
        // all is loaded.
        if (grabCenterAdapter.getData().size() == 0) {
            iv_nodata_grab.setVisibility(View.VISIBLE);
            grabRecy.setVisibility(View.INVISIBLE);
        } else {
            iv_nodata_grab.setVisibility(View.INVISIBLE);
            grabRecy.setVisibility(View.VISIBLE);
        }
        grabCenterAdapter.notifyDataSetChanged();

    }

    @Override
    public void GrabTypeCenterData(ServiceListBean serviceListBean) {

    }

    @Override
    public void GrabTypeData(MoreTwoBean moreTwoBean) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the fragment, and EventBus rejects a second
        // registration of the same subscriber, so registration is checked first. It is undone only
        // in onDestroy, so events still arrive while the fragment is paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Eventmsg event) {
        classificationOneUuid1 = event.getClassificationOneUuid();
        classificationTwoUuid1 = event.getClassificationTwoUuid();
        // A new filter starts again from the first page, at the location stored now.
        page = 1;
        final SharedPreferences mode_location = getActivity().getSharedPreferences("mode_location", Context.MODE_PRIVATE);
        final float latitude1 = mode_location.getFloat("latitude1", 0);
        final float longitude1 = mode_location.getFloat("longitude1", 0);
        // Both ids must be present to filter; otherwise empty strings are sent. This path sends
        // the stored location as read, so 0,0 goes out as "0.0" rather than the default
        // coordinates.
        if (classificationOneUuid1!=null&&classificationTwoUuid1!=null){
            grabCenterAdapter.getData().clear();
            fPresenter.RequestGrabCenterData(classificationOneUuid1,classificationTwoUuid1,longitude1+"",latitude1+"",page);
        }else {
            grabCenterAdapter.getData().clear();
            fPresenter.RequestGrabCenterData("","",longitude1+"",latitude1+"",page);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean eventBean){
        // Only a message of "200" triggers a reload, and only if the network was up when initData
        // ran. The reload keeps the current filter ids and sends the stored location as read.
        if (eventBean.getMsg().equals("200")){
            final SharedPreferences mode_location = getActivity().getSharedPreferences("mode_location", Context.MODE_PRIVATE);
            final float latitude1 = mode_location.getFloat("latitude1", 0);
            final float longitude1 = mode_location.getFloat("longitude1", 0);
            if (conn){
                grabCenterAdapter.getData().clear();
                page = 1;
                fPresenter.RequestGrabCenterData(classificationOneUuid1,classificationTwoUuid1, longitude1 +"",latitude1+"",page);
            }
        }
    }


    @Override
    public void onDestroy() {

        // Unregistering here stops further events from reaching this fragment once it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
