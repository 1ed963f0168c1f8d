/*
 * Home screen that shows a paged grid of categories and a refreshable, paged list of detail rows,
 * both filled by presenter callbacks (ShowData and ShowDetailsDeta). initData asks for the
 * categories, asks for page 1 of rows when a connection is found, and wires the row click,
 * pull-to-refresh, load-more and "more" button. The filter fields (one and two uuids) and page are
 * shared state: a category tap sets the filter and restarts at page 1, refresh restarts at page 1
 * with the current filter, load-more asks for the next page, and an EventBus message "200" clears
 * the filter. Rows from each reply are appended to the adapter's list, so every restart clears
 * that list first.
 */
package com.minetia.systemunified.ui.frag;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.EventBean;
import com.minetia.systemunified.data.bean.ShowBean;
import com.minetia.systemunified.data.bean.ShowDetailsBean;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.data.utils.ToastUtil;
import com.minetia.systemunified.di.contract.ShowContract;
import com.minetia.systemunified.di.presenter.ShowPresenter;
import com.minetia.systemunified.ui.activity.DetailsActivity;
import com.minetia.systemunified.ui.activity.LoginActivity;
import com.minetia.systemunified.ui.activity.MoreTypeActivity;
import com.minetia.systemunified.ui.adapter.ShowAdapter;
import com.minetia.systemunified.ui.adapter.ShowDetailsAdapter;
import com.minetia.systemunified.ui.base.BaseFragment;
import com.minetia.systemunified.ui.view.SpaceItemDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing IShowViwe lets the presenter deliver results to ShowData and ShowDetailsDeta, and
 * ShowAdapterImp routes taps in the category grid to ItemClick.
 */
public class HomeFragment extends BaseFragment<ShowContract.IShowViwe, ShowPresenter<ShowContract.IShowViwe>> implements ShowContract.IShowViwe, SimpleImmersionOwner, ShowAdapter.ShowAdapterImp {
    private RecyclerView mRecyclerView;
    private TextView tvInfo;
    private RecyclerView rlvRtinfo;
    private ArrayList<Object> list;
    private int mposition;
    private TextView tv_name;
    private SmartRefreshLayout more_refresh;
    private ShowAdapter showAdapter;
    private ShowDetailsAdapter showDetailsAdapter;
    private ShowDetailsBean.RowsBean clickedRow;
    //广而告之层级id
    private String classificationTwoUuid = "";
    //广而告之层级id
    private String classificationOneUuid = "";
    //广而告之层级Name
    private String classificationTwoName = "";
    private boolean isFirstLoading = true;
    private boolean isFirstLoc = true;
    private ImageView ivNo;
    private LinearLayout tvMore;
    /**
     * Page number sent with each row request, starting at 1; it goes back to 1 whenever the row
     * list is cleared and goes up by one on each load-more.
     */
    private int page = 1;
    /**
     * Read only in initData, so the click handlers compare against the value from that moment; an
     * empty string sends the user to LoginActivity.
     */
    private String sptoken;
    /**
     * Set once in initData; the EventBus reload checks it, while refresh, load-more and ItemClick
     * send their requests without it.
     */
    private boolean network;
    //是否沉浸式,默认true
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Relays the visibility, hide, creation and configuration callbacks overridden below to the
     * immersion library, which works with immersionBarEnabled and initImmersionBar of this
     * fragment.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    protected void initData() {
        // The category request is sent before the connectivity check, so it goes out even when the
        // row request is skipped.
        fPresenter.RequestShowData("1");
        network = new HttpUtils().isConn(getActivity());
        sptoken = getActivity().getSharedPreferences("book", Context.MODE_PRIVATE).getString("sptoken", "");
        if (network) {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("mode_location", Context.MODE_PRIVATE);
            float latitude1 = sharedPreferences.getFloat("latitude1", 0);
            float longitude1 = sharedPreferences.getFloat("longitude1", 0);
            // A stored 0 for either coordinate, which is also the default when nothing was saved,
            // selects the fixed fallback pair; for example latitude1 31.2 with longitude1 0 still
            // sends the fallback. Otherwise the floats are turned into strings by concatenation,
            // so 31.2f is sent as "31.2".
            if (latitude1 == 0 || longitude1 == 0) {
                fPresenter.RequestshowDetailsDeta(classificationOneUuid, classificationTwoUuid, "31.491064", "120.311889", page);

            } else {
                fPresenter.RequestshowDetailsDeta(classificationOneUuid, classificationTwoUuid, latitude1 + "", longitude1 + "", page);
            }
        }else {
            ToastUtil.show("当前没有网络信号");
        }
        // Views are looked up through the activity rather than a view of this fragment, so the
        // fragment's layout must already be in the activity's hierarchy when initData runs, or
        // these calls return null.
        rlvRtinfo = getActivity().findViewById(R.id.rlv_rtinfo);
        rlvRtinfo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list that ShowDetailsDeta later appends to through
        // getData.
        showDetailsAdapter = new ShowDetailsAdapter(R.layout.item_rtinfo, new ArrayList<>());
        rlvRtinfo.setAdapter(showDetailsAdapter);
        showDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (sptoken.equals("")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // The row is taken from the adapter's current data at the clicked position.
                    // clickedRow keeps the last clicked row.
                    clickedRow = (ShowDetailsBean.RowsBean) adapter.getData().get(position);
                    int grabSingleId = clickedRow.getGrabSingleId();
                    String distance = clickedRow.getDistance();
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("grabSingleId", grabSingleId);
                    intent.putExtra("distance", distance);
                    intent.putExtra("addressIndo", clickedRow.getAddressInfo());
                    startActivity(intent);
                }
            }
        });
        tv_name = getActivity().findViewById(R.id.tv_classtwoname);
        more_refresh = getActivity().findViewById(R.id.more_refresh);
        more_refresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        more_refresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        more_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("mode_location", Context.MODE_PRIVATE);
                float latitude1 = sharedPreferences.getFloat("latitude1", 0);
                float longitude1 = sharedPreferences.getFloat("longitude1", 0);
                tv_name.setText("广而告之");
                // The list must be cleared before the page 1 request because ShowDetailsDeta
                // appends; without the clear the first page would appear twice.
                showDetailsAdapter.getData().clear();
                page = 1;
                if (latitude1 == 0 || longitude1 == 0) {
                    fPresenter.RequestshowDetailsDeta(classificationOneUuid, classificationTwoUuid, "31.491064", "120.311889", page);

                } else {
                    fPresenter.RequestshowDetailsDeta(classificationOneUuid, classificationTwoUuid, latitude1 + "", longitude1 + "", page);
                }
            }
        });
        more_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request, so after the initial page 1 the first
                // load-more asks for page 2, the next for page 3.
                page++;
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("mode_location", Context.MODE_PRIVATE);
                float latitude1 = sharedPreferences.getFloat("latitude1", 0);
                float longitude1 = sharedPreferences.getFloat("longitude1", 0);
                tv_name.setText("广而告之");
                if (latitude1 == 0 || longitude1 == 0) {
                    fPresenter.RequestshowDetailsDeta(classificationOneUuid, classificationTwoUuid, "31.491064", "120.311889", page);

                } else {
                    fPresenter.RequestshowDetailsDeta(classificationOneUuid, classificationTwoUuid, latitude1 + "", longitude1 + "", page);
                    // Only in this branch is the adapter told to show its header together with the
                    // empty view (footer not) and redrawn before the reply arrives.
                    showDetailsAdapter.setHeaderFooterEmpty(true, false);
                    showDetailsAdapter.notifyDataSetChanged();
                }
            }

        });
        ivNo = getActivity().findViewById(R.id.iv_no);
        tvMore = getActivity().findViewById(R.id.tv_more);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sptoken.equals("")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), MoreTypeActivity.class);
                    intent.putExtra("serchType", 1);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void ShowData(ShowBean showBean) {//零工
        tvInfo = getActivity().findViewById(R.id.tv_info3);
        showBean.getRows();
        mRecyclerView = getActivity().findViewById(R.id.rlv_shopping);
        // Two rows by five columns laid out horizontally gives ten categories per page; for
        // example 23 categories fill three pages, the last holding three.
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 5, PagerGridLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        // The snap helper makes flings stop on whole pages of the grid instead of between them.
        pageSnapHelper.attachToRecyclerView(mRecyclerView);
        //设置竖直间距
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(5));
        showAdapter = new ShowAdapter(R.layout.item_job, showBean.getRows());
        // Registering this fragment as the adapter's listener is what makes a category tap reach
        // ItemClick.
        showAdapter.setImp(this);
        mRecyclerView.setAdapter(showAdapter);
        showAdapter.notifyDataSetChanged();
    }

    @Override
    public void ShowDetailsDeta(ShowDetailsBean showDetailsBean) {//广而告之
        // Both indicators are stopped on every reply, since it may answer either a refresh or a
        // load-more, and this happens even when no rows came back.
        more_refresh.finishLoadMore();
        more_refresh.finishRefresh();
        // A null or empty row list adds nothing, so an empty later page leaves the rows already
        // shown in place.
        if (showDetailsBean.getRows() != null && showDetailsBean.getRows().size() != 0) {
            showDetailsAdapter.getData().addAll(showDetailsBean.getRows());
        }
        // Visibility is decided by the whole accumulated list, not by this reply: with 10 rows
        // already shown and an empty page 3, the list stays visible and the placeholder image
        // stays hidden.
        if (showDetailsAdapter.getData().size() == 0) {
            ivNo.setVisibility(View.VISIBLE);
            rlvRtinfo.setVisibility(View.GONE);
        } else {
            ivNo.setVisibility(View.GONE);
            rlvRtinfo.setVisibility(View.VISIBLE);
        }
        showDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayout() {
        return R.layout.item_show;
    }

    @Override
    protected ShowPresenter<ShowContract.IShowViwe> oncreatePresenter() {
        return new ShowPresenter<ShowContract.IShowViwe>();
    }

    //接收广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean eventBean) {
        // Only the message "200" is acted on; any other message is ignored.
        if (eventBean.getMsg().equals("200")) {
            //存入二级id
            classificationTwoUuid = null;
            classificationOneUuid = "";
            //存入二级名称
            classificationTwoName = "";
            page = 1;
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("mode_location", Context.MODE_PRIVATE);
            float latitude1 = sharedPreferences.getFloat("latitude1", 0);
            float longitude1 = sharedPreferences.getFloat("longitude1", 0);
            tv_name.setText("广而告之");
            showDetailsAdapter.getData().clear();
            // Unlike refresh and load-more, this reload depends on the connectivity result taken
            // in initData.
            if (network) {
                if (latitude1 == 0 || longitude1 == 0) {
                    fPresenter.RequestshowDetailsDeta("", "", "31.491064", "120.311889", 1);

                } else {
                    fPresenter.RequestshowDetailsDeta("", "", latitude1 + "", longitude1 + "", 1);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void ItemClick(ShowBean.RowsBean showBean) {//二级id
        page = 1;
        showDetailsAdapter.getData().clear();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("mode_location", Context.MODE_PRIVATE);
        float latitude1 = sharedPreferences.getFloat("latitude1", 0);
        float longitude1 = sharedPreferences.getFloat("longitude1", 0);
        // The category name is appended in parentheses to the base title, so a category named
        // "Cleaning" shows the base title followed by "(Cleaning)".
        tv_name.setText("广而告之" + "(" + showBean.getClassificationTwoName() + ")");
        //存入二级名称
        classificationTwoName = showBean.getClassificationTwoName();
        //存入一级id
        classificationOneUuid = showBean.getClassificationOneUuid();
        //存入二级id
        classificationTwoUuid = showBean.getClassificationTwoUuid();
        if (latitude1 == 0 || longitude1 == 0) {
            fPresenter.RequestshowDetailsDeta(classificationOneUuid, classificationTwoUuid, "31.491064", "120.311889", page);

        } else {
            fPresenter.RequestshowDetailsDeta(classificationOneUuid, classificationTwoUuid, latitude1 + "", longitude1 + "", page);
        }
    }

    @Override
    public void initImmersionBar() {
        //方式一：每个页面单独设置沉浸式
        ImmersionBar.with(getActivity())
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true)
                .statusBarColor(R.color.blue)
                .init();
    }


    /**
     * Each of these overrides calls super first and then passes the same event to the proxy so the
     * bar follows visibility, hide and show, and configuration changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
}
