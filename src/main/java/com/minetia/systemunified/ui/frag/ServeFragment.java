/*
 * Shows the service screen: a banner of billboard images, a list of first-level categories and a
 * three-column grid of services. initData loads the saved location and token and binds the views.
 * When online, it asks the presenter for categories, banners and an unfiltered service list, which
 * come back through SeverData, SeverBannerData and SeverTwoData. Tapping a category, the search
 * button or 全部 reruns the service request with other filters. Tapping a service opens
 * ServerActivity, or LoginActivity when no token is saved. classificationOneName carries the
 * chosen category between these handlers.
 */
package com.minetia.systemunified.ui.frag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.minetia.systemunified.R;
import com.minetia.systemunified.data.bean.BannerurlBean;
import com.minetia.systemunified.data.bean.ServeiceBean;
import com.minetia.systemunified.data.bean.SeverTwoBean;
import com.minetia.systemunified.data.utils.HttpUtils;
import com.minetia.systemunified.di.contract.SeverContract;
import com.minetia.systemunified.di.presenter.ServerPresenter;
import com.minetia.systemunified.ui.activity.LoginActivity;
import com.minetia.systemunified.ui.activity.ServerActivity;
import com.minetia.systemunified.ui.adapter.SeverAdapter;
import com.minetia.systemunified.ui.adapter.SeverTwoAdapter;
import com.minetia.systemunified.ui.base.BaseFragment;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter delivers its three results through the ISeverViwe callbacks below, each building a
 * fresh adapter.
 */
public class ServeFragment extends BaseFragment<SeverContract.ISeverViwe, ServerPresenter<SeverContract.ISeverViwe>> implements SeverContract.ISeverViwe, SimpleImmersionOwner {
    private RecyclerView severType, severTwotype;
    private Banner severBanner;
    private EditText edServerSearch;


    private ImageButton btServerSearch;
    /**
     * classificationTwoName holds the search text last sent, and classificationOneName the tapped
     * category, or null when none is in effect.
     */
    private String classificationOneUuid, classificationTwoName, classificationOneName;
    private SeverAdapter severAdapter;
    private StringBuffer latitude, longitude;
    private SeverTwoAdapter severTwoAdapter;
    private String sptoken;
    /**
     * Read as floats from "mode_location", with 0 when missing. They are sent as text, so a
     * missing value goes out as "0.0".
     */
    private float latitude1, longitude1;
    /**
     * Taken from the first category row in SeverData and sent to ServerActivity only while no
     * category is tapped.
     */
    private String classificationOneName1;
    private int selectposition = 0;
    private ArrayList<String> imagelist;
    private TextView tvQuery, tv_service;
    private boolean upFetchEnable;
    /**
     * Driven by the overrides at the end, so the library applies initImmersionBar at the right
     * visibility changes.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    protected ServerPresenter<SeverContract.ISeverViwe> oncreatePresenter() {
        return new ServerPresenter<>();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initData() {


        // The location is only read here. The value under "mode_location" comes from elsewhere.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("mode_location", Context.MODE_PRIVATE);
        latitude1 = sharedPreferences.getFloat("latitude1", 0);
        longitude1 = sharedPreferences.getFloat("longitude1", 0);

        sptoken = getActivity().getSharedPreferences("book", Context.MODE_PRIVATE).getString("sptoken", "");
        // The views must be bound before the requests, because the callbacks and click handlers
        // fill and read them.
        initview();

        if (new HttpUtils().isConn(getActivity())) {
            //表示网络是打开连接状态,
            fPresenter.RequestSeverData();
            fPresenter.RequestBannerData();
            // An empty uuid and empty name ask for all services, sent with the stored longitude
            // and latitude.
            fPresenter.RequestSeverTwoData("", "", longitude1 + "", latitude1 + "");

        }


    }

    /**
     * Views are found through getActivity(), not this fragment's own view, so each id is looked up
     * in the whole activity hierarchy.
     */
    private void initview() {

        severType = getActivity().findViewById(R.id.server_type);
        severBanner = getActivity().findViewById(R.id.sever_banner);
        severTwotype = getActivity().findViewById(R.id.sever_two_type);
        btServerSearch = getActivity().findViewById(R.id.bt_server_search);
        edServerSearch = getActivity().findViewById(R.id.ed_server_search);
        tv_service = getActivity().findViewById(R.id.tv_service);
        tvQuery = getActivity().findViewById(R.id.query);

//清空条件进行查询
        tvQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This pair of colours marks 全部 as the active filter. A category tap sets the
                // other pair.
                tvQuery.setTextColor(Color.parseColor("#294F73"));
                tvQuery.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                // A selection of -1 clears the category highlight. The request then runs with no
                // category and no search text.
                // Before the categories arrive there is no highlight to clear.
                if (severAdapter != null) {
                    severAdapter.setSelection(-1);
                }
                // No category is picked any more: a service opened now shows "全部".
                classificationOneName = null;
                fPresenter.RequestSeverTwoData("", "", longitude1 + "", latitude1 + "");
                tv_service.setText("全部");

            }
        });
        //根据条件查询
        btServerSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is trimmed, so "  pipe " is sent as "pipe".
                classificationTwoName = edServerSearch.getText().toString().trim();
                tvQuery.setTextColor(Color.parseColor("#294F73"));
                if (severAdapter != null) {
                    severAdapter.setSelection(-1);
                }
                classificationOneName = null;
                tv_service.setText("全部");
                tvQuery.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                // A search drops the category: an empty uuid with the typed text.
                fPresenter.RequestSeverTwoData("", classificationTwoName, longitude1 + "", latitude1 + "");
                // This second setText replaces 全部, so the label ends empty after a search.
                tv_service.setText("");
            }
        });
    }

    @Override
    public void SeverData(final ServeiceBean serveiceBean) {
        List<ServeiceBean.RowsBean> rows = serveiceBean.getRows();
        // The first row's name is kept as the default category name. The grid sends it until the
        // user taps a category.
        classificationOneName1 = serveiceBean.getRows().get(0).getClassificationOneName();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        severType.setLayoutManager(layoutManager);
        // A new adapter is built for each category response, and its click listener closes over
        // this serveiceBean.
        severAdapter = new SeverAdapter(R.layout.item_text_sever, rows);
        severType.setAdapter(severAdapter);
        severAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvQuery.setTextColor(Color.parseColor("#000000"));
                tvQuery.setBackgroundColor(Color.parseColor("#F6F6F6"));
                // The tapped row is stored as the selection, and notifyDataSetChanged redraws the
                // list so it shows.
                severAdapter.setSelection(position);
                severAdapter.notifyDataSetChanged();
                tv_service.setText(serveiceBean.getRows().get(position).getClassificationOneName() + "");
                // classificationOneName stays set until 全部 (tvQuery) or a search sets it back to
                // null. Until then the grid sends the last tapped category's name.
                classificationOneUuid = serveiceBean.getRows().get(position).getClassificationOneUuid();
                classificationOneName = serveiceBean.getRows().get(position).getClassificationOneName();
                // Unlike the search button, this text is not trimmed. The request combines the
                // tapped category's uuid with whatever is in the search box.
                classificationTwoName = edServerSearch.getText().toString();
                fPresenter.RequestSeverTwoData(classificationOneUuid, classificationTwoName, longitude1 + "", latitude1 + "");
            }
        });
        severAdapter.notifyDataSetChanged();
    }

    @Override
    public void SeverTwoData(final SeverTwoBean severTwoBean) {

        // Three columns, so six services fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);

        severTwotype.setLayoutManager(layoutManager);
        // Every response replaces the adapter, and the click handler reads from this response's
        // rows.
        severTwoAdapter = new SeverTwoAdapter(R.layout.item_two_sever, severTwoBean.getRows());
        severTwotype.setAdapter(severTwoAdapter);
        severTwoAdapter.setUpFetchEnable(true);
        severTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // sptoken is read only in initData, so this check uses the value from when the
                // screen was set up.
                if (sptoken.equals("")) {

                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    severTwoAdapter.setSelection(position);
                    severTwoAdapter.notifyDataSetChanged();

                    // Both branches send the tapped service's own first-level uuid. A null name
                    // means no category is picked (none tapped yet, or 全部/search since), so the default first category's name
                    // from SeverData is sent. In this branch the name goes under the key
                    // "classificationOneName1", not "classificationOneName". ServerActivity has to
                    // read both keys.
                    if (classificationOneName == null) {
                        // Both branches start ServerActivity with the same uuids and title. Only
                        // the category-name extra differs.
                        String classificationTwoUuid = severTwoBean.getRows().get(position).getClassificationTwoUuid();

                        Intent intent = new Intent(getActivity(), ServerActivity.class);

                        intent.putExtra("classificationOneUuid", severTwoBean.getRows().get(position).getClassificationOneUuid());

                        intent.putExtra("classificationTwoUuid", classificationTwoUuid);

                        intent.putExtra("classificationOneName1", classificationOneName1);
                        intent.putExtra("title", severTwoBean.getRows().get(position).getClassificationTwoName());

                        startActivity(intent);
                    } else {
                        String classificationTwoUuid = severTwoBean.getRows().get(position).getClassificationTwoUuid();

                        Intent intent = new Intent(getActivity(), ServerActivity.class);

                        intent.putExtra("classificationOneUuid", severTwoBean.getRows().get(position).getClassificationOneUuid());

                        intent.putExtra("classificationTwoUuid", classificationTwoUuid);

                        intent.putExtra("classificationOneName", classificationOneName);
                        intent.putExtra("title", severTwoBean.getRows().get(position).getClassificationTwoName());

                        startActivity(intent);
                    }


                }


            }
        });
        severTwoAdapter.notifyDataSetChanged();
    }

    @Override
    public void SeverBannerData(BannerurlBean bannerurlBean) {
        ArrayList<String> strings = new ArrayList<>();
        imagelist = new ArrayList<>();
        // Only each row's billboard URL is kept, in row order, so the banner shows them in the
        // order the server sent.
        for (int i = 0; i < bannerurlBean.getRows().size(); i++) {
            imagelist.add(bannerurlBean.getRows().get(i).getBillboardUrl());
        }

        severBanner.setImages(imagelist);
        severBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Glide loads each banner path into the ImageView the banner supplies.
                Glide.with(getActivity()).load(path).into(imageView);
            }
        });
        // Autoplay with a 3000 ms delay turns the banner every three seconds. start() comes last,
        // after the images, the loader and the timing are set.
        severBanner.isAutoPlay(true);
        //设置轮播时间
        severBanner.setDelayTime(3000);

        severBanner.start();

    }


    /*---------------------------------- 沉浸式 start -----------------------------------------*/
    @Override
    protected int getLayout() {
        return R.layout.item_serve;
    }


    @Override
    public void initImmersionBar() {
        // A blue status bar with dark icons, fitted so the layout starts below it.
        ImmersionBar.with(getActivity())
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.blue)
                .init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * This and the following overrides call super and then pass the event to the proxy.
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

    /**
     * Only the base teardown runs here. This fragment does not register on EventBus, so there is
     * nothing to unregister.
     */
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
    /*---------------------------------- 沉浸式 end -----------------------------------------*/


}
