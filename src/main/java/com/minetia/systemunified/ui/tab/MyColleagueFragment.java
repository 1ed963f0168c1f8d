/*
 * Shows the list returned for the user's phone number and opens a detail screen for a tapped item.
 * initData requests the list once if the network was up and sets up pull-to-refresh. MyorderData,
 * the contract callback, builds a fresh adapter from each non-empty response and switches between
 * the list and the no-data image. onResume reloads on every resume after the first, so returning
 * from a detail screen asks for current data.
 */
package com.minetia.systemunified.ui.tab;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.SendListBean;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.MyorderContract;
import com.minetia.systemunified.di.presenter.MyorderPresenter;
import com.minetia.systemunified.ui.activity.MyorderCombiddActivity;
import com.minetia.systemunified.ui.activity.MyorderDetailsActivity;
import com.minetia.systemunified.ui.adapter.ColleagueAdapter;
import com.minetia.systemunified.ui.base.BaseFragment;

public class MyColleagueFragment
        extends BaseFragment<MyorderContract.IMyorderViwe, MyorderPresenter<MyorderContract.IMyorderViwe>>
        implements MyorderContract.IMyorderViwe {

    private RecyclerView colleagueRecy;
    private ColleagueAdapter colleagueAdapter;


    private StringBuffer longitude;


    private StringBuffer latitude;
    private boolean isFirstLoading = true;
    private SmartRefreshLayout colleage_swip;
    private ImageView iv_collnodata;
    /**
     * Checked once in initData; later resumes and refreshes reuse this value without checking
     * again.
     */
    private boolean conn;
    /**
     * Phone number from the "book" preferences, empty when the key is missing; it is the only
     * argument of every request.
     */
    private String phone;


    @Override
    protected MyorderPresenter<MyorderContract.IMyorderViwe> oncreatePresenter() {
        return new MyorderPresenter<>();
    }

    @Override
    protected int getLayout() {
        return R.layout.mycolleague_fragment;
    }

    @Override
    protected void initData() {
        conn =new HttpUtils().isConn(getActivity());
        SharedPreferences book = getActivity().getSharedPreferences("book", Context.MODE_PRIVATE);
        book.getString("sptoken", "");
        phone = book.getString("phone", "");


        // The first request is sent before the views below are looked up.
        if (conn){
            fPresenter.RequestMyorderData(phone);
        }

        colleagueRecy = (RecyclerView) getActivity().findViewById(R.id.colleague_recy);

        colleage_swip = (SmartRefreshLayout) getActivity().findViewById(R.id.colleage_swip);

        iv_collnodata = (ImageView) getActivity().findViewById(R.id.iv_collnodata);

        colleage_swip.setRefreshHeader(new ClassicsHeader(getActivity()));
        colleage_swip.setRefreshFooter(new ClassicsFooter(getActivity()));
        colleage_swip.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                fPresenter.RequestMyorderData(phone);
                // The header closes 2000 ms after the pull whether or not the response has
                // arrived, and the request does not wait for it.
                colleage_swip.finishRefresh(2000);
            }
        });

        colleage_swip.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more sends no request here; it only closes the footer after 2000 ms.
                colleage_swip.finishLoadMore(2000);

            }
        });
    }

    @Override
    public void MyorderData(SendListBean sendListBean) {
        // An empty list only swaps visibility, and any adapter from an earlier response stays
        // attached to the hidden list.
        if (sendListBean.getList().size() == 0) {
            iv_collnodata.setVisibility(View.VISIBLE);
            colleagueRecy.setVisibility(View.INVISIBLE);
        } else {
            iv_collnodata.setVisibility(View.INVISIBLE);
            colleagueRecy.setVisibility(View.VISIBLE);
            colleagueRecy.refreshDrawableState();
            // Each non-empty response replaces the layout manager and the adapter, so the list
            // shows only this response's items.
            colleagueRecy.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
            colleagueAdapter = new ColleagueAdapter(R.layout.item_advercenterinvisi, sendListBean.getList());
            colleagueRecy.setAdapter(colleagueAdapter);


            colleagueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                private String commonUuid;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Items are read from the list captured with this response, the same one
                    // handed to the adapter, so position picks the tapped row.
                    int grabSingleId = sendListBean.getList().get(position).getGrabSingleId();
                    commonUuid = sendListBean.getList().get(position).getCommonUuid();


                    // Putting the constant first makes a null type simply not match. Only "2" and
                    // "3" open a screen, and each screen gets commonUuid and grabSingleId.
                    if ("2".equals(sendListBean.getList().get(position).getType())) {
                        final Intent intent = new Intent(getActivity(), MyorderDetailsActivity.class);
                        intent.putExtra("commonUuid", commonUuid);
                        intent.putExtra("grabSingleId", grabSingleId);
                        startActivity(intent);

                    } else if ("3".equals(sendListBean.getList().get(position).getType())) {
                       final Intent intent = new Intent(getActivity(), MyorderCombiddActivity.class);
                       intent.putExtra("commonUuid", commonUuid);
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
        // The first resume follows initData, which already sent a request, so only later resumes
        // reload; for example, coming back from a detail screen sends one request if conn was
        // true.
        if (!isFirstLoading){
            if (conn){
                fPresenter.RequestMyorderData(phone);
            }
        }
        isFirstLoading = false;
    }


}
