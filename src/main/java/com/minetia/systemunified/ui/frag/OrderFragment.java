/*
 * Builds a three-page order screen. Radio buttons move a pager between the grab-center, colleague
 * and dream tabs, and a filter button on the first page opens a popup of second-level categories.
 * initData reads the saved token and phone and, when online, asks the presenter for the category
 * list. GrabTypeData stores that list for the popup. Choosing a popup row, or the popup's query
 * text, posts an Eventmsg on EventBus. The fragment listens on EventBus from onResume to onDestroy
 * and forwards status-bar callbacks to a SimpleImmersionProxy.
 */
package com.minetia.systemunified.ui.frag;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.EventBean;
import com.minetia.systemunified.data.bean.Eventmsg;
import com.minetia.systemunified.data.bean.GrabCenterBean;
import com.minetia.systemunified.data.bean.MoreTwoBean;
import com.minetia.systemunified.data.bean.ServiceListBean;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.GrabCenterContract;
import com.minetia.systemunified.di.presenter.GrabCenterPresenter;
import com.minetia.systemunified.ui.activity.LoginActivity;
import com.minetia.systemunified.ui.adapter.MoreTwoAdapter;
import com.minetia.systemunified.ui.base.BaseFragment;
import com.minetia.systemunified.ui.tab.GrabCenteFragment;
import com.minetia.systemunified.ui.tab.MyColleagueFragment;
import com.minetia.systemunified.ui.tab.MyDreamFragment;
import com.minetia.systemunified.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter answers through the three IGrabCenterViwe callbacks. Only GrabTypeData keeps its
 * result.
 */
public class OrderFragment extends BaseFragment<GrabCenterContract.IGrabCenterViwe, GrabCenterPresenter<GrabCenterContract.IGrabCenterViwe>> implements  GrabCenterContract.IGrabCenterViwe, SimpleImmersionOwner {
    private TabLayout orderTab;
    private RadioButton myservice, biddservice, adver;
    private List<String> mTitle;
    /**
     * Assigned near the end of initData, after the radio listeners that use it. Those listeners
     * read it only when clicked, so by then it holds the pager.
     */
    NoScrollViewPager view_pager;

    private AMapLocationClient mLocationClient;
    private StringBuffer latitude, longitude;
    private AMapLocationClientOption mLocationOption;
    /**
     * An empty sptoken means no saved login. The filter button and the second and third tabs then
     * start LoginActivity instead of acting. It is read once in initData, and the click handlers
     * compare against that stored value.
     */
    private String sptoken, phone, longitude1, latitude1;
    private List<Fragment> mFragment;
    private ImageButton ibBtorder;
    /**
     * Filled by GrabTypeData and handed to each popup's adapter. Popup clicks index into this same
     * list by position.
     */
    private List<MoreTwoBean.RowsBean> rows;
    /**
     * 首次显示
     */
    private boolean isFirstLoading = true;
    /**
     * The overrides at the end feed it visibility, hidden, activity-created and configuration
     * events, so the library can decide when to apply initImmersionBar.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    /**
     * BaseFragment keeps this presenter as fPresenter. initData uses it for the category request.
     */
    @Override
    protected GrabCenterPresenter<GrabCenterContract.IGrabCenterViwe> oncreatePresenter() {
        return new GrabCenterPresenter<>();
    }

    @Override
    protected void initData() {

        // Token and phone both come from the "book" preferences, and a missing key reads as an
        // empty string.
        sptoken = getActivity().getSharedPreferences("book", Context.MODE_PRIVATE).getString("sptoken", "");


        // Offline, no request is sent, so GrabTypeData is not triggered from here.
        if (new HttpUtils().isConn(getActivity())) {
            //表示网络是打开连接状态,
            phone = getActivity().getSharedPreferences("book", Context.MODE_PRIVATE).getString("phone", "");

            // The category list for this phone number comes back through GrabTypeData.
            fPresenter.RequestTypeGrabData("" + phone);

        }


        ibBtorder = (ImageButton) getView().findViewById(R.id.bt_ib_button);

        ibBtorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every press while logged in builds a new popup through showpopuwindow.
                if (sptoken.equals("")) {

                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);

                } else {
                    showpopuwindow();
                }

            }
        });

        // The list order fixes the page indexes. 0 is grab center, 1 colleague and 2 dream, which
        // is what the radio listeners pass to setCurrentItem.
        mFragment = new ArrayList<>();
        final GrabCenteFragment grabCenterFragment = new GrabCenteFragment();
        final MyColleagueFragment colleagueFragment = new MyColleagueFragment();
        final MyDreamFragment dreamFragment = new MyDreamFragment();
        //Fragment添加至集合
        mFragment.add(grabCenterFragment);
        mFragment.add(colleagueFragment);
        mFragment.add(dreamFragment);

        adver = (RadioButton) getView().findViewById(R.id.adver);
        biddservice = (RadioButton) getView().findViewById(R.id.biddservice);
        myservice = (RadioButton) getView().findViewById(R.id.myservice);
        // The filter button shows only while the first tab's radio is checked, and the listeners
        // below keep that rule on each switch.
        if (adver.isChecked()) {
            ibBtorder.setVisibility(View.VISIBLE);
        } else {
            ibBtorder.setVisibility(View.INVISIBLE);
        }
        adver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passing false switches without the page animation. The first tab needs no login,
                // so there is no token check here.
                view_pager.setCurrentItem(0, false);
                ibBtorder.setVisibility(View.VISIBLE);

            }
        });
        biddservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sptoken.equals("")) {

                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    view_pager.setCurrentItem(1, false);
                    ibBtorder.setVisibility(View.INVISIBLE);
                }
            }
        });
        myservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sptoken.equals("")) {

                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {

                    view_pager.setCurrentItem(2, false);
                    ibBtorder.setVisibility(View.INVISIBLE);
                }

            }
        });



        view_pager = (NoScrollViewPager) getView().findViewById(R.id.view_pager);
        // 设置缓存页面个数
        view_pager.setOffscreenPageLimit(mFragment.size());
        view_pager.setNoScroll(false);
        //添加Viewpager适配器
        view_pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mFragment.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragment.get(position);
            }
        });
        view_pager.setCurrentItem(0);


    }


    /**
     * Left empty. Only GrabTypeData uses its result on this screen.
     */
    @Override
    public void GrabCenterData(GrabCenterBean grabCenterBean) {

    }

    @Override
    public void GrabTypeCenterData(ServiceListBean serviceListBean) {

    }

    @Override
    public void GrabTypeData(MoreTwoBean moreTwoBean) {
        rows = moreTwoBean.getRows();


    }

    /**
     * A new popup and adapter are built on each call. The adapter shows whatever rows holds at
     * that moment.
     */
    public void showpopuwindow() {
        View mPopView = View.inflate(getActivity(), R.layout.item_popmenu, null);
        final PopupWindow popuWindow = new PopupWindow(mPopView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key and touch input while open, so back dismisses it first.
        popuWindow.setFocusable(true);
        RecyclerView typeList = mPopView.findViewById(R.id.pop_two_item);
        TextView tvQuery = mPopView.findViewById(R.id.tv_query);

        tvQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends an Eventmsg with two empty uuids in place of a picked category, then
                // closes the popup.
                EventBus.getDefault().post(new Eventmsg("", ""));
                popuWindow.dismiss();
            }
        });
        popuWindow.setOutsideTouchable(false);
        //设置弹窗背景
        popuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        typeList.setLayoutManager(layoutManager);

        MoreTwoAdapter typeAdapter = new MoreTwoAdapter(R.layout.item_more_grab, rows);
        typeList.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter was built over rows, so the clicked position indexes the same list.
                String classificationOneUuid = rows.get(position).getClassificationOneUuid();
                String classificationTwoUuid = rows.get(position).getClassificationTwoUuid();
                EventBus.getDefault().post(new Eventmsg(classificationOneUuid, classificationTwoUuid));
                popuWindow.dismiss();


            }
        });

        // The anchor view only supplies the window token. With TOP|RIGHT gravity, the popup sits
        // 70 px from the window's right edge and 200 px from its top.
        popuWindow.showAtLocation(ibBtorder, Gravity.TOP | Gravity.RIGHT, 70, 200);
    }

    /**
     * Runs on the main thread because it changes a view. Only the message "200" checks the first
     * tab's radio. setChecked does not fire its click listener, so the pager page and the filter
     * button stay as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean eventBean) {
        if (eventBean.getMsg().equals("200")) {
            adver.setChecked(true);
        }
    }


    /*---------------------------------- 沉浸式 start -----------------------------------------*/
    @Override
    protected int getLayout() {
        return R.layout.item_order;
    }


    @Override
    public void initImmersionBar() {
        // A white status bar with dark icons, fitted so the layout starts below it.
        ImmersionBar.with(getActivity())
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * This and the next overrides each call super and then pass the event to the proxy.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onResume, so events stop once the fragment is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }
    /*---------------------------------- 沉浸式 end -----------------------------------------*/


}
